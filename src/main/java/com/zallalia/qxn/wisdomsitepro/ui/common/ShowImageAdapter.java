/*
 * The URL is built once per bind and shared by the image load and the preview, so both show the
 * same file. getItemCount is not overridden, so there is one cell per FileEntity and no add cell.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.BaseRecyclerAdapter;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;

/**
 * 展示已上传图片的网格（只读）：按 fileId 从服务器下载地址加载；点击打开图片预览。
 */
public class ShowImageAdapter extends BaseRecyclerAdapter<FileEntity, ShowImageAdapter.ViewHolder> {

    public ShowImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // url is final so the click listener can capture it. A recycled holder gets a new listener
        // on each bind, so a tap opens the item bound last.
        final String url = HostConfig2.getFileDownUrl(getItem(position).getFileId());
        GlideHelper.loadImage(mContext, holder.ivImg, url);
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the context passed to the constructor. The image location goes in
                // the "picPath" extra.
                Intent intent = new Intent(mContext, PreviewPictureActivity.class);
                intent.putExtra("picPath", url);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;

        ViewHolder(View view) {
            super(view);
            ivImg = (ImageView) view.findViewById(R.id.image);
        }
    }
}
