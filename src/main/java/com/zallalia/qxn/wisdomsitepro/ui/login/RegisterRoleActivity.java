/*
 * Hosts the role-choice screen: a ViewPager holding a company fragment and a personal registration
 * fragment under a sliding tab strip. initUI hides the back icon, sets the title and builds the
 * pager. When the launching intent carries both an SMS code and a mobile number, they are passed
 * on to both fragments. Back presses are ignored.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegisterRoleActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * The order must match tabTitle: position 0 is the company fragment and position 1 the
     * personal one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitle = new ArrayList<>(Arrays.asList("我是企业", "我是个人"));


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_view_pager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("请选择您的身份");
        setViewPager();
    }

    private void setViewPager() {
        String smsCodeFromLogin = getIntent().getStringExtra("SmsCodeFromLogin");
        String mobileFromLogin = getIntent().getStringExtra("MobileFromLogin");

        RegisterPersonalFragment personalFragment = new RegisterPersonalFragment();
        RegisterCompanyFragment companyFragment = new RegisterCompanyFragment();
        // Both fragments share one Bundle. Type is 1, which the company fragment needs before it
        // will submit. The code and mobile are added only when both extras are non-empty;
        // otherwise the fragments default them to empty and register the role directly.
        Bundle bundle = new Bundle();
        bundle.putInt("Type", 1);
        if (!TextUtils.isEmpty(smsCodeFromLogin) && !TextUtils.isEmpty(mobileFromLogin)) {
            bundle.putString("SmsCodeToComplete", smsCodeFromLogin);
            bundle.putString("MobileToComplete", mobileFromLogin);
        }
        personalFragment.setArguments(bundle);
        companyFragment.setArguments(bundle);
        fragments.add(companyFragment);
        fragments.add(personalFragment);

        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitle));
        tabLayout.setViewPager(viewPager);
    }

    /**
     * super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
