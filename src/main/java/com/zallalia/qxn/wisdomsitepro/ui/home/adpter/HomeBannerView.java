/*
 * Banner page holder for the cdsp banner library. createView inflates one page and binds
 * ivBannerItem through ButterKnife, and UpdateUI then sets that image, so createView must run
 * before UpdateUI.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdsp.android.banner.holder.Holder;

import com.zallalia.qxn.wisdomsitepro.R;

public class HomeBannerView implements Holder<Integer> {
    @BindView(R.id.iv_banner_item)
    ImageView ivBannerItem;

    @Override
    public View createView(Context context) {
        // With a null parent, the root's layout_* attributes from item_home_banner are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        ivBannerItem.setImageResource(data);
    }
}
