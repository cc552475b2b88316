/*
 * Collects a progress description, a date and a set of picked images, then publishes them as one
 * project progress record through three asynchronous steps that hand off to each other. The 下一步
 * click validates the form and starts image compression. showCompressFilePaths passes the
 * compressed files to the upload presenter. showUploadInfo turns the returned file entities into a
 * JSON array and sends the record. delaAddProgressResult confirms, notifies the EventBus and
 * closes. imagePaths is shared by the grid adapter, the picker and the preview, and each of them
 * replaces it with the whole list it returns.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProjectProgressAddContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.ProjectProgressAddInfo;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.data.event.ProjectProgressEvent;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ProjectProgressAddPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 新增形象进度（旧版表单）：images, the progress date and its description. 下一步 compresses and
 * uploads the images and publishes the progress, as AddProgressActivity does.
 */
public class AddProjectImageProgressActivity extends BaseActivity implements ImageCompressorContract.View,
        UploadContract.View, ProjectProgressAddContract.View {

    /**
     * Request codes that let onActivityResult tell a picker result from a preview result; both
     * results carry a full replacement list under different extra keys.
     */
    private static final int SELECT_CODE = 0x41;
    private static final int PREVIEW_CODE = 0x42;

    TextView tvTitle;
    RecyclerView rlImages;
    ItemView dateItem;
    EditText progressEdit;

    private SelectImageAdapter imageAdapter;
    /**
     * Current selection, handed to both the picker and the preview; a successful result from
     * either one replaces this reference and reloads the grid.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Cleared at the start of every submit attempt and filled in showUploadInfo with the entities
     * the upload returned.
     */
    private List<FileEntity> fileEntities = new ArrayList<>();
    private ImageCompressorPresenter compressorPresenter;
    private UploadPresenter uploadPresenter;
    private ProjectProgressAddPresenter progressAddPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project_image_progress);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("新增形象进度");
        dateItem.setTitle("进度日期");
        dateItem.setShowArrow(true);
        // The date row starts at today; Calendar.MONTH is zero-based, so month 0 is written as
        // "01", and the day is padded to two digits.
        Calendar today = Calendar.getInstance();
        dateItem.setContent(String.format(Locale.CHINA, "%04d-%02d-%02d", today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)));
        rlImages.setNestedScrollingEnabled(false);
        // Shows the selected images in a four-column grid; the adapter's callback routes taps to
        // preview or to adding more images.
        rlImages.setLayoutManager(new GridLayoutManager(this, 4));
        rlImages.setAdapter(imageAdapter = new SelectImageAdapter(this));
        imageAdapter.setSelectImageCallback(new SelectImageCallback() {
            @Override
            public void viewImage(int pos) {
                PhotoPickerHelper.startPreview(AddProjectImageProgressActivity.this, PREVIEW_CODE, imagePaths, pos);
            }

            @Override
            public void addImage() {
                // The picker opens only after the image permissions are granted; on denial an
                // error is shown and the selection is left unchanged.
                AndPermission.with(AddProjectImageProgressActivity.this)
                        .runtime()
                        .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                PhotoPickerHelper.startPicker(AddProjectImageProgressActivity.this, SELECT_CODE, imagePaths);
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

    @Override
    protected void initData() {
        // Each presenter drives one step of the submit chain: compressing, uploading, then adding
        // the progress record.
        addPresenter(compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance()));
        addPresenter(uploadPresenter = new UploadPresenter(this, CommonModel.newInstance()));
        addPresenter(progressAddPresenter = new ProjectProgressAddPresenter(this, ProjectModel.newInstance()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_date:
                // The dialog opens on today's date, not on the date already shown; the listener
                // adds 1 to the zero-based month, as initUI does.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        dateItem.setContent(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_next:
                // The description is checked before the images, and no compression or network work
                // starts until both checks pass.
                if (TextUtils.isEmpty(progressEdit.getText().toString().trim())) {
                    showError("请输入形象进度描述");
                } else if (imagePaths.isEmpty()) {
                    showError("请选择图片");
                } else {
                    // Clearing here means that a retry after an earlier failed attempt does not
                    // keep entities from that attempt.
                    fileEntities.clear();
                    compressorPresenter.compressorImages(imagePaths);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCompressFilePaths(List<String> pathList) {
        // Wraps each compressed path as a File and uploads them all under the current project id.
        List<File> files = new ArrayList<>();
        for (String path : pathList) {
            files.add(new File(path));
        }
        uploadPresenter.upload(UserManager.getInstance().getProjectId(), files);
    }

    @Override
    public void showUploadInfo(List<FileEntity> entities) {
        // Each entity gets the current project id before it is serialised; if a JSONException
        // occurs, the array keeps only the objects added before it and the record is still sent.
        JSONArray array = new JSONArray();
        try {
            for (FileEntity entity : entities) {
                entity.projId = UserManager.getInstance().getProjectId();
                fileEntities.add(entity);
                JSONObject object = new JSONObject();
                object.put("fileExt", entity.fileExt);
                object.put("fileId", entity.fileId);
                object.put("fileName", entity.fileName);
                object.put("fileSize", entity.fileSize);
                object.put("projCode", entity.projCode);
                object.put("projId", entity.projId);
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The description and date are read when the upload answers, not when 下一步 was tapped, so
        // any edit made in between is what gets sent.
        ProjectProgressAddInfo info = new ProjectProgressAddInfo();
        info.projId = UserManager.getInstance().getProjectId();
        info.progressExplain = progressEdit.getText().toString().trim();
        info.progressDate = dateItem.getContent();
        info.createUserId = UserManager.getInstance().getUserId();
        info.createUserName = UserManager.getInstance().getUserName();
        info.file = array;
        progressAddPresenter.addProjectProgress(info);
    }

    @Override
    public void delaAddProgressResult() {
        // On success a ProjectProgressEvent is posted on the default EventBus for any subscriber
        // before this screen closes.
        ToastUtils.showShort("发布成功");
        EventBus.getDefault().post(new ProjectProgressEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both result types are checked only with RESULT_OK; cancelled or unrelated results go to
        // the superclass and the selection stays as it was.
        if (resultCode == RESULT_OK && requestCode == SELECT_CODE) {
            imagePaths = data.getStringArrayListExtra("select_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == RESULT_OK && requestCode == PREVIEW_CODE) {
            imagePaths = data.getStringArrayListExtra("preview_result");
            imageAdapter.loadData(imagePaths);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
