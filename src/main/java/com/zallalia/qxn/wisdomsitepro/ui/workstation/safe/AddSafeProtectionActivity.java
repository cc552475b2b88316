/*
 * Collects a protection description and photos for the record whose id arrives in the "id" extra,
 * and saves them through SafeProtectionPresenter. Submit checks the text and calls uploadImages;
 * the save request is sent later from onImagesUploaded with the resulting file list, and
 * showSubmitSuccess returns RESULT_OK to the caller and closes.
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

import java.util.List;

/**
 * 添加防护: a building's protection description with photos. Returns RESULT_OK once saved.
 */
public class AddSafeProtectionActivity extends BaseUploadActivity implements SafeProtectionContract.View {

    TextView titleText;
    EditText contentEdit;
    TextView imageText;
    RecyclerView imageRV;

    private SafeProtectionPresenter protectionPresenter;
    private String id;

    /**
     * Callers should start the screen here so the "id" extra read in initUI is set; without that
     * extra, id is null and updateProtection receives null.
     */
    public static void startActivityForResult(Activity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, AddSafeProtectionActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_safe_protection);
    }

    @Override
    protected void initUI() {
        id = getIntent().getStringExtra("id");
        titleText.setText("添加防护");
        contentEdit.setHint("请输入防护情况");
        imageText.setText("防护图片");
        addImageGroup(imageRV, "protection");
    }

    @Override
    protected void initData() {
        // The presenter reference is kept in a field because onImagesUploaded calls it after the
        // upload; addPresenter registers the same instance with the base class.
        addPresenter(protectionPresenter = new SafeProtectionPresenter(this, SafeModel.newInstance()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                if (isFastDoubleClick()) {
                    return;
                }
                // Text made only of spaces also counts as empty because it is trimmed first, and
                // the same trimmed text is what gets saved.
                if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                    showError("请输入防护情况");
                    return;
                }
                // Nothing is saved here: the upload runs first, and onImagesUploaded carries its
                // files into updateProtection.
                uploadImages();
                break;
        }
    }

    @Override
    protected void onImagesUploaded(List<FileEntity> files) {
        protectionPresenter.updateProtection(id, contentEdit.getText().toString().trim(), files);
    }

    @Override
    public void showSubmitSuccess() {
        ToastUtils.showShort("保存成功");
        // RESULT_OK lets the caller of startActivityForResult see in onActivityResult that a
        // record was saved.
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
