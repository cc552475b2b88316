/*
 * RecyclerView adapter for product rows. For each bound row, BaseQuickAdapter calls convert, which
 * loads the rounded main image and fills name and description. It then hands the row to
 * initListener to set the action label and click target. HardwareProductAdapter and
 * SoftwareProductAdapter override initListener to force one action regardless of type.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.glide.GlideHelper;
import cdsp.android.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

    public ProductListAdapter(int layoutResId, List<ProductInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductInfo item) {
        ImageView ivApplication = holder.getView(R.id.iv_application);
        TextView tvInstall = holder.getView(R.id.tv_install);
        // The corner radius is 2 dp, converted to pixels by DisplayUtils for the current screen.
        GlideHelper.loadRadiusImage(mContext, ivApplication, item.getGoodsMainImage(), DisplayUtils.dip2px(mContext, 2));
        holder.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_desc, item.getGoodsBriefDescription());
        // The whole row (itemView) is the click target; tv_install only carries the label.
        initListener(item, tvInstall, holder.itemView);
    }

    /**
     * The item parameter is final so the anonymous listeners can read it when the click happens.
     */
    protected void initListener(final ProductInfo item, TextView tvAction, View actionView) {
        // Type 1 gets the view action and type 2 the install action. Any other type sets neither
        // label nor listener.
        switch (item.getType()) {
            case 1://硬件
                tvAction.setText("查看");
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewH5Util.viewHardwareInfo(mContext, item.getId(), item.getGoodsName(), item.getGoodsMainImage());
                    }
                });
                break;
            case 2://软件
                tvAction.setText("安装");
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewH5Util.viewSoftwareInfo(mContext, item.getId(), item.getGoodsName(), item.getGoodsMainImage());
                    }
                });
                break;
        }
    }
}
