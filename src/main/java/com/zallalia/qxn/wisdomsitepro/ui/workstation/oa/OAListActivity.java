/*
 * Base tabbed screen for the OA approval lists, with three fixed tab titles over a ViewPager whose
 * pages come from the fragments list. initUI calls the init hook before setViewPager, so a
 * subclass has to fill fragments inside init for them to reach the pager adapter. createOA and
 * gotoHelp are hooks run by the right and help icons, and both do nothing here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.adapter.BaseFragmentPagerAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description OA审批
 */
public class OAListActivity extends BaseActivity {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    ImageView ivBack;
    ImageView ivRight;
    ImageView ivHelp;
    TextView tvTitle;

    /**
     * Empty here; pages must be added by a subclass in init.
     */
    protected ArrayList<Fragment> fragments = new ArrayList<>();
    protected List<String> tabTitle = new ArrayList<>(Arrays.asList("我收到的","我提交的","抄送我的"));

    private Paint mTextPaint;

    {
        // The instance initializer runs before any constructor body, so the paint exists before
        // getTitleTextSize can be called.
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_oa);
    }

    @Override
    protected void initUI() {
        init();
        setViewPager();
    }

    protected void init() {}

    @Override
    protected void initData() {}

    /**
     * Measures a tab title at the tab layout's current text size and converts the pixel width to
     * dp; pos must be a valid index into tabTitle.
     */
    public float getTitleTextSize(int pos) {
        mTextPaint.setTextSize(tabLayout.getTextsize());
        return DensityUtil.px2dp(
                (int) mTextPaint.measureText(tabTitle.get(pos))
        );
    }

    private void setViewPager() {
        viewPager.setAdapter(
                new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitle));
        tabLayout.setViewPager(viewPager); //和ViewPager绑定
        // Keeps up to three pages on each side alive, so moving among the three tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                createOA();
                break;
            case R.id.iv_help:
                gotoHelp();
                break;
        }
    }

    protected void createOA() {
    }

    protected void gotoHelp() {
    }
}
