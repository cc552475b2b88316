/*
 * Product list adapter whose rows always get the "查看" (view) label and open hardware details,
 * whatever the item's type. Image, name and description binding is inherited from
 * ProductListAdapter.convert.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home.adpter;

import android.view.View;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;

import java.util.List;

public class HardwareProductAdapter extends ProductListAdapter {

    public HardwareProductAdapter(int layoutResId, List<ProductInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void initListener(ProductInfo item, TextView tvAction, View actionView) {
        tvAction.setText("查看");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewH5Util.viewHardwareInfo(mContext, item.getId(), item.getGoodsName(), item.getGoodsMainImage());
            }
        });
    }
}
