/*
 * Collects a rectification reply for a check: a required description, five photo groups, yes/no
 * choices for plan and measure, and an amount. Submitting checks the description and starts
 * BaseUploadActivity's image upload. onImagesUploaded then drops the plan or measure files whose
 * section is hidden and hands everything to CheckDetailPresenter.submitReply. Success sets
 * RESULT_OK and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckReplyInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CheckDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.BaseUploadActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ImageGridHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 立即整改: the rectification reply to a check, with photos of the work and of the report, and,
 * when chosen, the plan and measure documents and the money spent. Returns RESULT_OK once sent.
 */
public class CheckImmediateRectifyActivity extends BaseUploadActivity implements CheckDetailContract.View {

    /**
     * FileEntity.type of each part of a reply.
     */
    public static final String FILE_RECTIFY = "rectify";
    public static final String FILE_REPORT = "report";
    public static final String FILE_PLAN = "plan";
    public static final String FILE_MEASURE = "measure";
    public static final String FILE_MONEY = "money";

    /**
     * Index 0 is "是" and index 1 is "否"; showYesNo relies on this order to decide visibility.
     */
    private static final List<String> YES_NO = Arrays.asList("是", "否");

    TextView titleText;
    EditText rectifyEdit;
    RecyclerView rectifyRV;
    RecyclerView reportRV;
    RecyclerView planRV;
    RecyclerView measureRV;
    RecyclerView moneyRV;
    InputItemView moneyItem;
    LinearLayout planLayout;
    LinearLayout measureLayout;
    InputItemView planItem;
    InputItemView measureItem;

    private CheckDetailPresenter checkDetailPresenter;
    private int type;
    private String checkId;

    public static void startActivityForResult(Activity activity, int type, String checkId, int requestCode) {
        Intent intent = new Intent(activity, CheckImmediateRectifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("checkId", checkId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_immediate_rectify);
    }

    @Override
    protected void initUI() {
        type = getIntent().getIntExtra("type", CheckListActivity.TYPE_SAFE);
        // Read from the "checkId" extra that startActivityForResult writes, not the "id" key the
        // detail screen uses.
        checkId = getIntent().getStringExtra("checkId");
        titleText.setText("立即整改");
        // Both choices start at "否" with their sections hidden, so the two stay in step from the
        // start.
        planItem.setContent("否");
        measureItem.setContent("否");
        planLayout.setVisibility(View.GONE);
        measureLayout.setVisibility(View.GONE);
        setPickers(planItem, measureItem);
        // Each RecyclerView is registered under a type constant; onImagesUploaded filters plan and
        // measure files by these same constants.
        addImageGroup(rectifyRV, FILE_RECTIFY);
        addImageGroup(reportRV, FILE_REPORT);
        addImageGroup(planRV, FILE_PLAN);
        addImageGroup(measureRV, FILE_MEASURE);
        addImageGroup(moneyRV, FILE_MONEY);
    }

    @Override
    protected void initData() {
        addPresenter(checkDetailPresenter = new CheckDetailPresenter(this, SafeModel.newInstance()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_plan:
                showYesNo(planItem, planLayout);
                break;
            case R.id.item_measure:
                showYesNo(measureItem, measureLayout);
                break;
            case R.id.tv_submit:
                // Guards against a double tap sending two replies.
                if (isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(rectifyEdit.getText().toString().trim())) {
                    showError("请输入整改情况");
                    return;
                }
                // Only the upload starts here; the reply itself is sent from onImagesUploaded.
                uploadImages();
                break;
        }
    }

    /**
     * "是" shows the part's documents, "否" hides them (and they are not sent).
     */
    private void showYesNo(final InputItemView itemView, final LinearLayout layout) {
        // The picker opens on the current choice, which for the initial "否" is index 1.
        PickerDialogHelper.showPickerOption(this, YES_NO, YES_NO.indexOf(itemView.getContent()), true,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        itemView.setContent(YES_NO.get(options1));
                        // options1 of 0 means "是" and shows the section; onImagesUploaded later
                        // reads this visibility to decide which files to send.
                        layout.setVisibility(options1 == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onImagesUploaded(List<FileEntity> files) {
        // A section can be opened, filled and closed again; its files are removed here whenever it
        // ends up hidden.
        if (planLayout.getVisibility() != View.VISIBLE) {
            files.removeAll(ImageGridHelper.ofType(files, FILE_PLAN));
        }
        if (measureLayout.getVisibility() != View.VISIBLE) {
            files.removeAll(ImageGridHelper.ofType(files, FILE_MEASURE));
        }
        // Sends the trimmed description, the two 是/否 texts as displayed, the amount text and the
        // remaining files; the money photos are never filtered out.
        checkDetailPresenter.submitReply(type, UserManager.getInstance().getProjectId(), checkId,
                rectifyEdit.getText().toString().trim(), planItem.getContent(), measureItem.getContent(),
                moneyItem.getContent(), files);
    }

    @Override
    public void showSubmitSuccess() {
        // RESULT_OK lets the detail screen reload its replies.
        ToastUtils.showShort("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The shared contract also serves the detail screen; this screen loads nothing, so these
     * callbacks stay empty.
     */
    @Override
    public void showCheckDetail(CheckInfo checkInfo) {
    }

    @Override
    public void showReplyList(List<CheckReplyInfo> replies) {
    }
}
