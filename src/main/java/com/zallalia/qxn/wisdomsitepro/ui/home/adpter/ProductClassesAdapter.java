/*
 * RecyclerView adapter for product categories built on BaseQuickAdapter. The base class inflates
 * layoutResId for each row and calls convert, which writes the category name into tv_name and
 * loads the logo image into iv_classes through GlideHelper.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home.adpter;

import android.widget.ImageView;

import cdsp.android.glide.GlideHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductClassesInfo;

import java.util.List;

public class ProductClassesAdapter extends BaseQuickAdapter<ProductClassesInfo, BaseViewHolder> {

    public ProductClassesAdapter(int layoutResId, List<ProductClassesInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductClassesInfo item) {
        ImageView ivClasses = holder.getView(R.id.iv_classes);
        holder.setText(R.id.tv_name, item.getTypeName());
        GlideHelper.loadImage(mContext, ivClasses, item.getLogoImage());
    }
}
