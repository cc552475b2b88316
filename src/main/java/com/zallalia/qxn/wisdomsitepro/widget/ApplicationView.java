/*
 * A clickable card that shows one product. The init method inflates the single-application layout
 * into the view itself, and ButterKnife fills the view fields through ApplicationView_ViewBinding.
 * After that, initInfo fills in the name, the description and the rounded image. initInfo also
 * uses the product type to choose the action label and to wire the content area to the hardware or
 * the software detail page.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdsp.android.glide.GlideHelper;
import cdsp.android.util.DisplayUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;

public class ApplicationView extends FrameLayout {

    TextView tvName;
    TextView tvInstall;
    TextView tvDesc;
    ImageView ivApplication;
    View dividerLine;
    RelativeLayout contentLayout;


    public ApplicationView(Context context) {
        this(context, null);
    }

    public ApplicationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplicationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated with this as its root, so its views become children of this
     * FrameLayout and can be found from it. Binding must come after inflation, or the fields stay
     * null.
     */
    private void init(Context context) {
        View rootView = inflate(context, R.layout.layout_single_application, this);
        ButterKnife.bind(this, rootView);
        this.setClickable(true);
    }

    public void initInfo(final ProductInfo info) {
        tvName.setText(info.getGoodsName());
        tvDesc.setText(info.getGoodsBriefDescription());
        // The corner radius is 2dp converted to pixels for the current screen density.
        GlideHelper.loadRadiusImage(getContext(), ivApplication, info.getGoodsMainImage(), DisplayUtils.dip2px(getContext(), 2));
        final String id = info.getId();

        // Type 1 opens the hardware info page and type 2 the software info page. Any other type
        // leaves the label and the click listener as an earlier call set them.
        switch (info.getType()) {


            case 1:
                tvInstall.setText("查看");
                contentLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewH5Util.viewHardwareInfo(getContext(), id, info.getGoodsName(), info.getGoodsMainImage());
                    }
                });
                break;
            case 2:
                tvInstall.setText("安装");
                contentLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewH5Util.viewSoftwareInfo(getContext(), id, info.getGoodsName(), info.getGoodsMainImage());
                    }
                });
                break;
        }
    }

    public void hideDividerLine() {
        dividerLine.setVisibility(INVISIBLE);
    }
}
