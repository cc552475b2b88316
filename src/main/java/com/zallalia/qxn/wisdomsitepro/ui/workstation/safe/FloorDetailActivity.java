/*
 * Shows a building's protection details and leads to adding or editing them. initData loads the
 * building by id, and showBuildingDetail switches between the empty state with "添加防护" and the
 * content state with "编辑", the text and a photo banner. The add and the edit screen are both
 * started with EDIT_CODE, so RESULT_OK from either reloads the building.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.banner.ConvenientBanner;
import cdsp.android.banner.holder.CBViewHolderCreator;
import cdsp.android.banner.holder.Holder;
import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeProtectionContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.BuildingInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeProtectionPresenter;

import java.util.ArrayList;

/**
 * A building's protection: its description and photos. Without one, "添加防护" adds it; with one,
 * "编辑" changes it.
 */
public class FloorDetailActivity extends BaseActivity implements SafeProtectionContract.View {

    /**
     * One request code for adding and editing, since onActivityResult reloads the same way for
     * both.
     */
    private static final int EDIT_CODE = 100;

    TextView titleText;
    TextView rightText;
    TextView addText;
    LinearLayout noDataLayout;
    TextView defendText;
    ConvenientBanner banner;
    LinearLayout contentLayout;

    private SafeProtectionPresenter protectionPresenter;
    private String id;
    private BuildingInfo buildingInfo;

    public static void startActivity(Context context, String id, String buildName) {
        Intent intent = new Intent(context, FloorDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("buildName", buildName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floor_detail);
    }

    @Override
    protected void initUI() {
        id = getIntent().getStringExtra("id");
        String buildName = getIntent().getStringExtra("buildName");
        // Falls back to "安全防护" when no building name was passed.
        titleText.setText(TextUtils.isEmpty(buildName) ? "安全防护" : buildName);
        rightText.setText("编辑");
        addText.setText("添加防护");
        // Both buttons and the content start hidden until showBuildingDetail knows whether
        // protection exists.
        rightText.setVisibility(View.GONE);
        addText.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        addPresenter(protectionPresenter = new SafeProtectionPresenter(this, SafeModel.newInstance()));
        protectionPresenter.getBuildingDetail(id);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add:
                AddSafeProtectionActivity.startActivityForResult(this, id, EDIT_CODE);
                break;
            case R.id.tv_right:
                // Editing needs the loaded record; before it arrives the tap does nothing.
                if (buildingInfo != null) {
                    EditSafeProtectionActivity.startActivityForResult(this, buildingInfo, EDIT_CODE);
                }
                break;
        }
    }

    @Override
    public void showBuildingDetail(BuildingInfo info) {
        if (info == null) {
            return;
        }
        buildingInfo = info;
        // Protection counts as present only when defendContent is non-empty; photos alone don't
        // count.
        boolean hasProtection = !TextUtils.isEmpty(info.defendContent);
        noDataLayout.setVisibility(hasProtection ? View.GONE : View.VISIBLE);
        addText.setVisibility(hasProtection ? View.GONE : View.VISIBLE);
        rightText.setVisibility(hasProtection ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(hasProtection ? View.VISIBLE : View.GONE);
        defendText.setText(info.defendContent);
        // The banner gets an empty list when file is null, and is hidden unless at least one photo
        // exists.
        banner.setPages(new CBViewHolderCreator<ImageHolder>() {
            @Override
            public ImageHolder createHolder() {
                return new ImageHolder();
            }
        }, info.file != null ? info.file : new ArrayList<FileEntity>());
        banner.setVisibility(info.file != null && !info.file.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBuildingList(PageInfo<BuildingInfo> pageInfo) {
    }

    @Override
    public void showSubmitSuccess() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_CODE && resultCode == Activity.RESULT_OK) {
            protectionPresenter.getBuildingDetail(id);
        }
    }

    /**
     * One banner page: the photo loaded from the file store.
     */
    private static class ImageHolder implements Holder<FileEntity> {

        /**
         * createView stores the view here so UpdateUI can fill it; each holder owns one page's
         * view.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, FileEntity data) {
            // Loads the image from the download URL that HostConfig2 builds from the file id.
            GlideHelper.loadImage(context, imageView, HostConfig2.getFileDownUrl(data.getFileId()));
        }
    }
}
