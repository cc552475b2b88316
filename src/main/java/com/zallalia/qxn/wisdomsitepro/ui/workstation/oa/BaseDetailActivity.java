/*
 * Base for approval detail screens. initData reads the record's id, project id and user id from
 * the launching intent and registers a file-query presenter and a check presenter; initUI sets up
 * grids for attachments, approvers and copy-to people. Callers pass the file id and person lists
 * to showBaseUI, which starts the file query and fills the person grids; files arrive later
 * through showFile. When an approve, revoke or deliver action finishes, the matching callback
 * posts a CheckCommonEvent on EventBus and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.contract.common.QueryFileContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckCommonContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.event.CheckCommonEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckPersonInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CopyPersonInfo;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.QueryFilePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CheckCommonPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ShowApproverAdaer;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ShowPartnerAdaer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseDetailActivity extends BaseActivity implements CheckCommonContract.View {

    TextView tvTitle;
    TextView tvImgTitle;
    RecyclerView rvApplyImage;
    RecyclerView rvCheckPerson;
    RecyclerView rvCopyPerson;
    LinearLayout layoutCopyTo;
    protected QueryFilePresenter queryFilePresenter;
    protected ShowImageAdapter imageAdapter;
    protected String id;
    protected String projId;
    protected String userId;
    protected int applyType;
    protected CheckCommonPresenter checkCommonPresenter;
    private ShowApproverAdaer checkAdapter;
    private ShowPartnerAdaer copyAdapter;

    @Override
    protected void initUI() {
        tvTitle.setText("详情");
        rvApplyImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ShowImageAdapter(this);
        rvApplyImage.setAdapter(imageAdapter);
        rvCheckPerson.setLayoutManager(new GridLayoutManager(this, 4));
        checkAdapter = new ShowApproverAdaer(this, new ArrayList<CheckPersonInfo>());
        rvCheckPerson.setAdapter(checkAdapter);
        rvCopyPerson.setLayoutManager(new GridLayoutManager(this, 6));
        copyAdapter = new ShowPartnerAdaer(this, new ArrayList<CopyPersonInfo>());
        rvCopyPerson.setAdapter(copyAdapter);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        projId = getIntent().getStringExtra("projId");
        userId = getIntent().getStringExtra("userId");
        // The inline file view's progress and error callbacks do nothing, so a failed query shows
        // no message and leaves the attachment section as it was; only showFiles is forwarded.
        addPresenter(queryFilePresenter = new QueryFilePresenter(new QueryFileContract.View() {
            @Override
            public void showProgress(String message) {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void showError(String errorMsg) {

            }

            @Override
            public void showFiles(List<FileEntity> list) {
                showFile(list);
            }
        }, CommonModel.newInstance()));

        addPresenter(checkCommonPresenter = new CheckCommonPresenter(this, OAModel.newInstance()));
    }

    protected void showFile(List<FileEntity> list) {
        // An empty result hides both the attachment title and its grid, and a non-empty one shows
        // them again, so the section follows each query result.
        if (list.isEmpty()) {
            tvImgTitle.setVisibility(View.GONE);
            rvApplyImage.setVisibility(View.GONE);
        } else {
            tvImgTitle.setVisibility(View.VISIBLE);
            rvApplyImage.setVisibility(View.VISIBLE);
            imageAdapter.loadData(list);
        }
    }

    /**
     * 父UI显示
     *
     * @param fileId
     * @param checkPersonInfos
     * @param copyPersonInfos
     */
    public void showBaseUI(String fileId, List<CheckPersonInfo> checkPersonInfos, List<CopyPersonInfo> copyPersonInfos) {
        // The file query is asynchronous, so attachments may appear after the person grids are
        // filled. When the copy-to list is empty the block is hidden and copyAdapter keeps
        // whatever it held before.
        queryFilePresenter.queryFile(fileId);
        checkAdapter.loadData(checkPersonInfos);
        if (copyPersonInfos.isEmpty()) {
            layoutCopyTo.setVisibility(View.GONE);
        } else {
            layoutCopyTo.setVisibility(View.VISIBLE);
            copyAdapter.loadData(copyPersonInfos);
        }
    }

    @Override
    public void dealCheckResult() {
        // Flag 1 marks a finished approval, while revocation and delivery both post flag 2, so a
        // listener cannot tell those two apart by the flag alone.
        CheckCommonEvent event = new CheckCommonEvent();
        event.setEventFlag(1);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void dealRevocationResult() {
        CheckCommonEvent event = new CheckCommonEvent();
        event.setEventFlag(2);
        EventBus.getDefault().post(event);
        finish();
    }

    protected void showUI(int applyType) {
    }

    @Override
    public void dealDeliverResult() {
        CheckCommonEvent event = new CheckCommonEvent();
        event.setEventFlag(2);
        EventBus.getDefault().post(event);
        finish();
    }
}
