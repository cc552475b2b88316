/*
 * Shows one safety hazard, identified by the id put in the Intent by startActivity. initData
 * requests the check detail as TYPE_SAFE, and showCheckDetail writes the findings as multi-line
 * text and puts only the image attachments in a grid. The image heading is hidden when there are
 * no images, and the reply and submit callbacks do nothing here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckReplyInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CheckDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ImageGridHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One hazard of the ledger: the check's findings as text and its photos.
 */
public class SafeHiddenAccountDetailActivity extends BaseActivity implements CheckDetailContract.View {

    TextView titleText;
    TextView detailText;
    RecyclerView imagesRV;
    TextView imageTitleText;

    private CheckDetailPresenter checkDetailPresenter;

    /**
     * The "id" extra key must match the one read in initData.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, SafeHiddenAccountDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_hidden_account_detail);
    }

    @Override
    protected void initUI() {
        titleText.setText("隐患详情");
    }

    @Override
    protected void initData() {
        addPresenter(checkDetailPresenter = new CheckDetailPresenter(this, SafeModel.newInstance()));
        // TYPE_SAFE makes the presenter load a safety check rather than another module's check.
        checkDetailPresenter.getCheckDetail(CheckListActivity.TYPE_SAFE, getIntent().getStringExtra("id"));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void showCheckDetail(CheckInfo info) {
        // A null detail leaves the text and grid empty.
        if (info == null) {
            return;
        }
        // Each field goes through CheckListAdapter.text, while the status is turned from
        // taskStatus into text by statusText.
        detailText.setText("检查名称：" + CheckListAdapter.text(info.checkName)
                + "\n检查编号：" + CheckListAdapter.text(info.code)
                + "\n检查日期：" + CheckListAdapter.text(info.checkDate)
                + "\n检查人：" + CheckListAdapter.text(info.createUserName)
                + "\n隐患等级：" + CheckListAdapter.text(info.dangerLevel)
                + "\n检查部位：" + CheckListAdapter.text(info.checkPosition)
                + "\n整改类型：" + CheckListAdapter.text(info.rectifyType)
                + "\n整改单位：" + CheckListAdapter.text(info.rectifyUnit)
                + "\n整改要求：" + CheckListAdapter.text(info.rectifyDetail)
                + "\n整改状态：" + CheckListAdapter.statusText(info.taskStatus));
        List<FileEntity> images = new ArrayList<>();
        // A null file list simply yields no images.
        if (info.file != null) {
            for (FileEntity file : info.file) {
                // Attachments that are not images are left out of the grid.
                if (file.isImageFile()) {
                    images.add(file);
                }
            }
        }
        ImageGridHelper.show(imagesRV, images);
        // The heading follows the filtered list, so a check with only non-image files shows no
        // image section.
        imageTitleText.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Replies and submits are not shown in the ledger detail.
     */
    @Override
    public void showReplyList(List<CheckReplyInfo> replies) {
    }

    @Override
    public void showSubmitSuccess() {
    }
}
