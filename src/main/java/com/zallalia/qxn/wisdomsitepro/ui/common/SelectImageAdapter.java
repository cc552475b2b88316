/*
 * Keeps the picked paths in the base adapter's list and works out the add tile from the list's
 * size alone, so the tile needs no entry of its own. The owner sets selectImageCallback to handle
 * addImage and viewImage; with no callback set, taps do nothing.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.content.Context;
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
 * 选择图片的网格：本地图片路径，最后一格是“添加”（满 MAX_COUNT 张时不显示）。
 * A tap on an image asks the callback to preview it, a tap on the add tile to pick more.
 */
public class SelectImageAdapter extends BaseRecyclerAdapter<String, SelectImageAdapter.ViewHolder> {

    public static final int MAX_COUNT = 9;

    private SelectImageCallback selectImageCallback;

    public SelectImageAdapter(Context context) {
        super(context);
    }

    public SelectImageCallback getSelectImageCallback() {
        return selectImageCallback;
    }

    public void setSelectImageCallback(SelectImageCallback selectImageCallback) {
        this.selectImageCallback = selectImageCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Example: 3 paths give 4 cells, the fourth being the add tile. 9 paths give 9 cells and
        // no tile, as does any count from 9 up.
        return count < MAX_COUNT ? count + 1 : count;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // super.getItemCount() is the path count, so only the cell just past the last path
        // matches. Once MAX_COUNT paths are held, no position reaches it.
        if (position == super.getItemCount()) {
            // Both branches set the image and the click listener, because holders are recycled
            // between the add tile and image cells.
            holder.ivImg.setImageResource(R.mipmap.ic_add_file);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectImageCallback != null) {
                        selectImageCallback.addImage();
                    }
                }
            });
        } else {
            GlideHelper.loadImage(mContext, holder.ivImg, new File(getItem(position)));
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectImageCallback != null) {
                        // The index is read at click time, not captured from position, so it stays
                        // right after items move. It is RecyclerView.NO_POSITION (-1) while the
                        // holder is detached from the data.
                        selectImageCallback.viewImage(holder.getAdapterPosition());
                    }
                }
            });
        }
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
