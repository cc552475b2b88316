package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import android.view.View;
import android.widget.ImageView;

import cdsp.android.glide.GlideHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;

import java.util.List;

/**
 * Image grid of an edit screen: server URLs ("http...") and local paths in one list, each with a
 * delete button, and a trailing add tile while fewer than MAX_COUNT images are shown.
 */
public class ChooseImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public static final int MAX_COUNT = 9;

    private Callback callback;

    public ChooseImageAdapter(List<String> data) {
        super(R.layout.item_choose_image, data);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return mData.size() < MAX_COUNT ? super.getItemCount() + 1 : super.getItemCount();
    }

    /**
     * The add tile is a row of the item layout, not the base adapter's footer or loading row.
     */
    @Override
    public int getItemViewType(int position) {
        int dataPosition = position - getHeaderLayoutCount();
        return dataPosition == mData.size() ? getDefItemViewType(dataPosition) : super.getItemViewType(position);
    }

    /**
     * item is null for the add tile, the position after the last image.
     */
    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        if (item == null) {
            helper.setImageResource(R.id.image, R.mipmap.ic_add_file);
            helper.setGone(R.id.iv_delete, false);
            helper.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.addImage();
                    }
                }
            });
            return;
        }
        GlideHelper.loadImage(mContext, (ImageView) helper.getView(R.id.image), item);
        helper.setGone(R.id.iv_delete, true);
        helper.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.previewImage(helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.deleteImage(helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
    }

    public interface Callback {

        void addImage();

        /**
         * position of the image in the data list
         */
        void deleteImage(int position);

        void previewImage(int position);
    }
}
