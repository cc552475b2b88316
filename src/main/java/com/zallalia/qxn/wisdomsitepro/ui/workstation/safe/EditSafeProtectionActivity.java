/*
 * Edits an existing building protection record. The launcher packs the record's id, text and saved
 * files into the intent. On submit the text is checked, any newly picked photos are uploaded
 * through BaseUploadActivity, and onImagesUploaded sends either those uploads or the saved files
 * to SafeProtectionPresenter.updateProtection. The list and detail callbacks of the contract stay
 * empty because this screen only saves.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeProtectionContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.BuildingInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeProtectionPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.BaseUploadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑防护: changes a building's protection description. Photos picked here replace the saved
 * ones; without new photos the saved ones stay. Returns RESULT_OK once saved.
 */
public class EditSafeProtectionActivity extends BaseUploadActivity implements SafeProtectionContract.View {

    TextView titleText;
    EditText contentText;
    RecyclerView imageRV;
    TextView imageText;

    private SafeProtectionPresenter protectionPresenter;
    private String id;
    /**
     * Saved files read from the intent; sent again unchanged when no new photos are picked.
     */
    private ArrayList<FileEntity> savedFiles;

    public static void startActivityForResult(Activity activity, BuildingInfo info, int requestCode) {
        Intent intent = new Intent(activity, EditSafeProtectionActivity.class);
        intent.putExtra("id", info.id);
        intent.putExtra("defendContent", info.defendContent);
        // Copied into an ArrayList because putParcelableArrayListExtra takes that type; a null
        // file list becomes an empty one, so the extra is always present.
        intent.putParcelableArrayListExtra("file",
                info.file != null ? new ArrayList<>(info.file) : new ArrayList<FileEntity>());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_safe_protection);
    }

    @Override
    protected void initUI() {
        id = getIntent().getStringExtra("id");
        savedFiles = getIntent().getParcelableArrayListExtra("file");
        // Falls back to an empty list if the extra is missing, so later checks never meet null.
        if (savedFiles == null) {
            savedFiles = new ArrayList<>();
        }
        titleText.setText("编辑防护");
        contentText.setText(getIntent().getStringExtra("defendContent"));
        // Example: with 3 saved photos the label reads "防护图片（已有3张，重新选择将替换）".
        imageText.setText(savedFiles.isEmpty() ? "防护图片" : "防护图片（已有" + savedFiles.size() + "张，重新选择将替换）");
        addImageGroup(imageRV, "protection");
    }

    @Override
    protected void initData() {
        addPresenter(protectionPresenter = new SafeProtectionPresenter(this, SafeModel.newInstance()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Guards against a double tap saving twice.
                if (isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(contentText.getText().toString().trim())) {
                    showError("请输入防护情况");
                    return;
                }
                // Only the upload starts here; the save itself happens in onImagesUploaded.
                uploadImages();
                break;
        }
    }

    @Override
    protected void onImagesUploaded(List<FileEntity> files) {
        // An empty upload result means no new photos, so the saved list is sent again; any new
        // photo replaces the whole saved set.
        protectionPresenter.updateProtection(id, contentText.getText().toString().trim(),
                files.isEmpty() ? savedFiles : files);
    }

    @Override
    public void showSubmitSuccess() {
        ToastUtils.showShort("保存成功");
        // RESULT_OK makes FloorDetailActivity reload the building.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showBuildingList(PageInfo<BuildingInfo> pageInfo) {
    }

    @Override
    public void showBuildingDetail(BuildingInfo info) {
    }
}
