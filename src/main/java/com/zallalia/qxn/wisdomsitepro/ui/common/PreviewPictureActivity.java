/*
 * Shows one image full-screen, titled "图片预览". Its path is read from the "picPath" intent extra in
 * initUI and loaded with GlideHelper. The back button finishes the activity.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * 图片预览
 */
public class PreviewPictureActivity extends BaseActivity {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_picture);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("图片预览");
        // getStringExtra returns null when the launching intent carries no "picPath" extra.
        String picPath = getIntent().getStringExtra("picPath");
        GlideHelper.loadImage(this, ivPicture, picPath);
    }

    @Override
    protected void initData() {

    }

    /**
     * This method is wired to the iv_back view by the ButterKnife binding class.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
