/*
 * Binds each FileEntity row in three steps: it turns the fileId into a download URL with
 * HostConfig2.getFileDownUrl, loads that URL into the row image with GlideHelper, and wires a tap
 * that hands the same URL to the preview screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cdsp.android.glide.GlideHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.ui.common.PreviewPictureActivity;

import java.util.List;

/**
 * Grid of server images (by fileId) for the brand pages and notice attachments; a tap opens the
 * image in PreviewPictureActivity.
 */
public class BrandImageAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {

    public BrandImageAdapter(List<FileEntity> data) {
        super(R.layout.adapter_brand_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileEntity item) {
        // The URL is computed once per bind and is final, so the click listener below captures
        // this row's URL and not a later row's.
        final String url = HostConfig2.getFileDownUrl(item.getFileId());
        GlideHelper.loadImage(mContext, (ImageView) helper.getView(R.id.iv_image), url,
                R.mipmap.default_error, R.mipmap.default_error);
        // The listener is replaced on every bind, so a recycled view always opens the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PreviewPictureActivity.class);
                // The URL travels to the preview screen under the picPath key.
                intent.putExtra("picPath", url);
                mContext.startActivity(intent);
            }
        });
    }
}
