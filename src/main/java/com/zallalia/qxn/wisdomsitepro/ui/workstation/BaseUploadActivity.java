package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the forms that submit a record with images. Each image grid (addImageGroup) picks and
 * previews local images; uploadImages() compresses and uploads every group's images in one go and
 * hands the uploaded files, each stamped with its group's type and the current project, to
 * onImagesUploaded. A form without images gets an empty list there at once.
 */
public abstract class BaseUploadActivity extends BaseActivity implements ImageCompressorContract.View,
        UploadContract.View {

    /**
     * Group i picks with request code SELECT_CODE + i and previews with PREVIEW_CODE + i.
     */
    private static final int SELECT_CODE = 300;
    private static final int PREVIEW_CODE = 400;

    private final List<ImageGroup> groups = new ArrayList<>();
    /**
     * The type of each image sent, in upload order.
     */
    private final List<String> uploadTypes = new ArrayList<>();
    private ImageCompressorPresenter compressorPresenter;
    private UploadPresenter uploadPresenter;

    /**
     * Shows a 4-column grid of the picked images in recyclerView. type is put on every file
     * uploaded from it.
     */
    protected void addImageGroup(RecyclerView recyclerView, String type) {
        final int index = groups.size();
        final ImageGroup group = new ImageGroup(type, new SelectImageAdapter(this));
        groups.add(group);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(group.adapter);
        group.adapter.setSelectImageCallback(new SelectImageCallback() {
            @Override
            public void viewImage(int pos) {
                PhotoPickerHelper.startPreview(BaseUploadActivity.this, PREVIEW_CODE + index, group.paths, pos, true);
            }

            @Override
            public void addImage() {
                pickImages(index);
            }
        });
    }

    /**
     * Makes each item a picker row: its text is not typed, and a tap reaches the row's click
     * handler.
     */
    protected static void setPickers(InputItemView... items) {
        for (InputItemView item : items) {
            item.setEnable(false);
        }
    }

    /**
     * Opens the picker for the group added index-th, with its images already chosen.
     */
    protected void pickImages(final int index) {
        AndPermission.with(this).runtime().permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PhotoPickerHelper.startPicker(BaseUploadActivity.this, SELECT_CODE + index,
                                groups.get(index).paths, SelectImageAdapter.MAX_COUNT, true, true);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showError("用户已禁止访问图片权限");
                    }
                }).start();
    }

    protected void uploadImages() {
        if (compressorPresenter == null) {
            addPresenter(compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance()));
            addPresenter(uploadPresenter = new UploadPresenter(this, CommonModel.newInstance()));
        }
        List<String> paths = new ArrayList<>();
        uploadTypes.clear();
        for (ImageGroup group : groups) {
            for (String path : group.paths) {
                paths.add(path);
                uploadTypes.add(group.type);
            }
        }
        if (paths.isEmpty()) {
            onImagesUploaded(new ArrayList<FileEntity>());
        } else {
            compressorPresenter.compressorImages(paths);
        }
    }

    /**
     * The uploaded files of every group, in group order.
     */
    protected abstract void onImagesUploaded(List<FileEntity> files);

    @Override
    public void showCompressFilePaths(List<String> pathList) {
        List<File> files = new ArrayList<>();
        for (String path : pathList) {
            files.add(new File(path));
        }
        uploadPresenter.upload(UserManager.getInstance().getProjectId(), files);
    }

    @Override
    public void showUploadInfo(List<FileEntity> list) {
        List<FileEntity> files = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FileEntity fileEntity = list.get(i);
                fileEntity.type = i < uploadTypes.size() ? uploadTypes.get(i) : null;
                fileEntity.projId = UserManager.getInstance().getProjectId();
                fileEntity.projCode = UserManager.getInstance().getProjectCode();
                files.add(fileEntity);
            }
        }
        onImagesUploaded(files);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int select = requestCode - SELECT_CODE;
        int preview = requestCode - PREVIEW_CODE;
        if (resultCode == Activity.RESULT_OK && data != null && select >= 0 && select < groups.size()) {
            groups.get(select).setPaths(data.getStringArrayListExtra("select_result"));
        } else if (resultCode == Activity.RESULT_OK && data != null && preview >= 0 && preview < groups.size()) {
            groups.get(preview).setPaths(data.getStringArrayListExtra("preview_result"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static class ImageGroup {
        final String type;
        final SelectImageAdapter adapter;
        ArrayList<String> paths = new ArrayList<>();

        ImageGroup(String type, SelectImageAdapter adapter) {
            this.type = type;
            this.adapter = adapter;
        }

        void setPaths(ArrayList<String> paths) {
            this.paths = paths != null ? paths : new ArrayList<String>();
            adapter.loadData(this.paths);
        }
    }
}
