/*
 * Runs the new-report screen: a title, a content text, up to nine images and a list of report
 * recipients. On the confirm tap, checkData validates the form. The flow then compresses the
 * images through compressorPresenter and uploads the results through uploadPresenter. Finally
 * reportInsertPresenter sends the text, the recipient ids and the collected file entities. Each
 * stage continues in the view callback of the previous one: showCompressFilePaths, then
 * showUploadInfo, then doSubmit. A successful insert posts an OAReportEvent and finishes the
 * activity.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.ReportInsertContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.data.event.OAReportEvent;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ReportInsertPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateReportActivity extends BaseActivity implements ImageCompressorContract.View,
        UploadContract.View, ReportInsertContract.View {
    /**
     * Codes for the image preview, the image picker and the recipient selector results.
     */
    private static final int PREVIEW_CODE = 100;
    private static final int SELECT_CODE = 101;
    private static final int REQUEST_CODE_REPORT = 200;

    TextView titleText;
    TextView rightText;
    EditText titleEdit;
    EditText contentEdit;
    RecyclerView imagesRV;
    InputItemView personItem;

    private SelectImageAdapter imageAdapter;
    /**
     * Replaced as a whole by the list the picker or preview returns, not edited in place.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageCompressorPresenter compressorPresenter;
    private UploadPresenter uploadPresenter;
    private ReportInsertPresenter reportInsertPresenter;
    /**
     * Collects the uploaded entities for one submit; cleared before each attempt.
     */
    private List<FileEntity> fileEntities = new ArrayList<>();
    /**
     * Ids of the chosen recipients; the size is shown on personItem.
     */
    private List<String> reportPersonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_report);
    }

    @Override
    protected void initUI() {
        titleText.setText("新建汇报");
        rightText.setText("完成");
        // Nested scrolling is off so the four-column grid scrolls with its parent instead of on
        // its own.
        imagesRV.setNestedScrollingEnabled(false);
        imagesRV.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void initData() {
        compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance());
        uploadPresenter = new UploadPresenter(this, CommonModel.newInstance());
        reportInsertPresenter = new ReportInsertPresenter(this, OAModel.newInstance());
        // All three presenters are registered with the base activity.
        addPresenter(reportInsertPresenter);
        addPresenter(compressorPresenter);
        addPresenter(uploadPresenter);

        imagesRV.setAdapter(imageAdapter = new SelectImageAdapter(this));
        imageAdapter.setSelectImageCallback(new SelectImageCallback() {
            @Override
            public void viewImage(int position) {
                // Opens the preview at the tapped position; the edited list comes back under
                // PREVIEW_CODE.
                PhotoPickerHelper.startPreview(CreateReportActivity.this,
                        PREVIEW_CODE, imagePaths, position, true);
            }

            @Override
            public void addImage() {
                // The picker opens only after the image permissions are granted at runtime, with
                // at most 9 images, starting from the current selection. A denial shows an error
                // instead.
                AndPermission.with(CreateReportActivity.this)
                        .runtime()
                        .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                PhotoPickerHelper.startPicker(CreateReportActivity.this,
                                        SELECT_CODE, imagePaths, 9, true, true);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showError("用户已禁止访问图片权限");
                            }
                        }).start();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_person:
                // The selected people come back under REQUEST_CODE_REPORT.
                SelectReceiverActivity.startActivity(CreateReportActivity.this,
                        "选择汇报对象",
                        true,
                        4,
                        REQUEST_CODE_REPORT);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Stale entities are cleared first, so a repeated tap does not submit entities from
                // an earlier attempt. Without images, compression and upload are skipped: a null
                // path list leads through showUploadInfo(null) straight to doSubmit.
                if (checkData()) {
                    if (imagePaths.size() > 0) {
                        fileEntities.clear();
                        compressorPresenter.compressorImages(imagePaths);
                    } else {
                        fileEntities.clear();
                        showCompressFilePaths(null);
                    }
                }
                break;
            default:
                break;
        }
    }

    private boolean checkData() {
        // Checks stop at the first failure. Text is not trimmed, so spaces alone pass the check.
        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
            showError("请输入标题");
            return false;
        }
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            showError("请输入内容");
            return false;
        }
        // personItem holds content only after a recipient result has set "N人" on it.
        if (TextUtils.isEmpty(personItem.getContent())) {
            showError("请选择汇报对象");
            return false;
        }
        return true;
    }

    @Override
    public void showCompressFilePaths(List<String> compressFilePaths) {
        // Each compressed path becomes a File, and all are uploaded under the current project id.
        if (compressFilePaths != null) {
            List<File> files = new ArrayList<>();
            for (String path : compressFilePaths) {
                files.add(new File(path));
            }
            uploadPresenter.upload(UserManager.getInstance().getProjectId(), files);
        } else {
            // A null list means there were no images, so the flow goes straight to submitting
            // without uploading.
            showUploadInfo(null);
        }
    }

    @Override
    public void showUploadInfo(List<FileEntity> fileEntities) {
        // The parameter shadows the field, so this.fileEntities is the accumulating list. Each
        // entity is stamped with the project id before it is kept.
        if (fileEntities != null) {
            for (FileEntity entity : fileEntities) {
                entity.projId = UserManager.getInstance().getProjectId();
                this.fileEntities.add(entity);
            }
        }
        doSubmit();
    }

    private void doSubmit() {
        // The submit uses the text as typed, untrimmed, together with the current recipient ids
        // and entities.
        reportInsertPresenter.insertReport(UserManager.getInstance().getProjectId(),
                titleEdit.getText().toString(),
                contentEdit.getText().toString(),
                reportPersonList,
                fileEntities);
    }


    @Override
    public void showReportInsertSuccess() {
        EventBus.getDefault().post(new OAReportEvent());
        ToastUtils.showShort("新建成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == SELECT_CODE) {
            // The picker returns the full new selection, which replaces the list and refreshes the
            // grid.
            imagePaths = data.getStringArrayListExtra("select_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == RESULT_OK && requestCode == PREVIEW_CODE) {
            // Preview may remove images, so its returned list also replaces the current one.
            imagePaths = data.getStringArrayListExtra("preview_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_REPORT) {
            // Cleared first so a new selection replaces the earlier one instead of adding to it.
            reportPersonList.clear();
            List<SelectReceiverAdapter.PersonItem> temp = data.getParcelableArrayListExtra("extra_result");
            for (SelectReceiverAdapter.PersonItem item : temp) {
                reportPersonList.add(item.id);
            }
            // The count is shown: three people gives "3人".
            personItem.setContent(reportPersonList.size() + "人");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
