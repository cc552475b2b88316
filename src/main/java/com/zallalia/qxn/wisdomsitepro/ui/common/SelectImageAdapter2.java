/*
 * Feeds an image-picker grid with one cell per image path plus a trailing "add" cell. The base
 * adapter holds the path list, and getItemCount adds one extra slot for the add button.
 * onBindViewHolder tells the two cases apart by position. Taps are forwarded to a
 * SelectImageCallback2 that the caller sets with setSelectImageCallback. setUpdate switches
 * loading between passing the raw path string and wrapping it in a local File.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.BaseRecyclerAdapter;

import com.zallalia.qxn.wisdomsitepro.R;

import java.io.File;
import java.util.List;

public class SelectImageAdapter2 extends BaseRecyclerAdapter<String, SelectImageAdapter2.ViewHolder> {

    /**
     * The constructor overwrites this default, so the add cell's limit is always the
     * caller-supplied max.
     */
    private int max = Integer.MAX_VALUE;
    private SelectImageCallback2 selectImageCallback;
    /**
     * When true, paths are given to GlideHelper as strings; when false, each path is wrapped in a
     * File. It only affects rows bound after it changes.
     */
    private boolean isUpdate;

    public SelectImageAdapter2(Context context, List<String> data, int max) {
        super(context);
        loadData(data);
        this.max = max;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    @Override
    public SelectImageAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_image2,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One slot more than the data count; that extra last position is the add cell, e.g. two
        // images give three cells.
        return super.getItemCount() + 1;
    }

    public void setSelectImageCallback(SelectImageCallback2 selectImageCallback) {
        this.selectImageCallback = selectImageCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivImg = holder.ivImg;
        ImageView unSelectImg = holder.unSelectImg;
        // super.getItemCount() is the real image count, so this position is the extra slot after
        // the last image.
        if (position == super.getItemCount()) {
            // The add button shows only while images are below max, e.g. with max 3 it shows for 2
            // images and is hidden for 3.
            if (super.getItemCount() < max) {
                ivImg.setImageResource(R.mipmap.ic_add_file);
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectImageCallback != null) {
                            selectImageCallback.addImage();
                        }
                    }
                });
            } else {
                ivImg.setVisibility(View.GONE);
            }
            // The add cell never offers the remove button, whether or not the add icon is visible.
            unSelectImg.setVisibility(View.GONE);
        } else {
            // Both views are made visible again because a recycled holder may have been the hidden
            // add cell.
            ivImg.setVisibility(View.VISIBLE);
            unSelectImg.setVisibility(View.VISIBLE);
            if (isUpdate) {
                GlideHelper.loadImage(mContext, ivImg, getItem(position));
            } else {
                GlideHelper.loadImage(mContext, ivImg, new File(getItem(position)));
            }
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectImageCallback != null) {
                        // position is captured at bind time, so the callback receives the index
                        // this row had when it was last bound.
                        selectImageCallback.viewImage(position);
                    }
                }
            });
            // Removal is left to the callback; the adapter itself does not change its data here.
            unSelectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectImageCallback != null) {
                        selectImageCallback.unSelectImage(position);
                    }
                }
            });
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }


    /**
     * ButterKnife.bind fills ivImg and unSelectImg through the matching ViewBinding class, so
     * these fields must stay non-private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView ivImg;

        @BindView(R.id.iv_unselect_img)
        ImageView unSelectImg;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

}
