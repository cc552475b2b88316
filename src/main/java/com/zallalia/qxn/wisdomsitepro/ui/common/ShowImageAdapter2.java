/*
 * Works like the uploaded-image grid but over plain local file paths. Glide loads each image from
 * a File, and a tap starts PreviewPictureActivity with the raw path string under "picPath". There
 * is one cell per path and no add cell.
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

import java.io.File;

/**
 * 展示本地图片的网格（只读）：图片路径；点击打开图片预览。
 */
public class ShowImageAdapter2 extends BaseRecyclerAdapter<String, ShowImageAdapter2.ViewHolder> {

    public ShowImageAdapter2(Context context) {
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
        // path is final so each click listener can capture it. Rebinding a recycled holder
        // replaces the listener, so a tap opens the path bound last.
        final String path = getItem(position);
        // Glide gets a File while the preview gets the path string; both name the same file on
        // disk.
        GlideHelper.loadImage(mContext, holder.ivImg, new File(path));
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PreviewPictureActivity.class);
                intent.putExtra("picPath", path);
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
