/*
 * Shows a settings list and a logout action. onResume rebuilds the list from the login state and
 * the cached phone, and each item carries the activity it opens. Item clicks open that activity
 * when logged in and the login screen otherwise. Logout runs through LogoutPresenter; on success,
 * dealLogoutResult clears the stored login values, closes all activities and starts MainActivity.
 * SettingAdapter only draws rows.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cdsp.android.base.AppManager;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.UserCache;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.LogoutContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.SettingItemEntity;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.LogoutPresenter;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.MainActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置：修改密码、修改手机号、绑定账号、意见反馈，以及退出登录。
 * 未登录时各项先去登录，也不显示退出登录。
 */
public class SettingActivity extends BaseActivity implements LogoutContract.View {

    /**
     * Package-private so SettingActivity_ViewBinding can assign these views.
     */
    TextView titleText;
    RecyclerView recyclerView;
    TextView logoutText;

    private SettingAdapter mAdapter;
    private LogoutPresenter logoutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initUI() {
        titleText.setText("设置");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first onResume fills the list.
        mAdapter = new SettingAdapter(R.layout.item_setting, null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SettingItemEntity item = mAdapter.getItem(position);
                // A null item or an item with no target class opens nothing.
                if (item == null || item.getClazz() == null) {
                    return;
                }
                // Login is checked at click time rather than when the list was built, so a
                // logged-out user is sent to login even if the state changed in between.
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(SettingActivity.this, item.getClazz()));
                } else {
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected void initData() {
        addPresenter(logoutPresenter = new LogoutPresenter(this, PersonalModel.newInstance()));
    }

    /**
     * 每次回到本页重建列表，手机号和登录状态可能在别的页面变了
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new list each time, so returning from SafeActivity or from logging in shows the
        // current phone and rows.
        List<SettingItemEntity> list = new ArrayList<>();
        list.add(new SettingItemEntity("修改密码", "", ResetPasswordActivity.class));
        // 与我的页面的安全中心一致：登录后没有手机号时不能修改手机号
        if (!UserManager.getInstance().isLogin() || !TextUtils.isEmpty(UserInfoCache.getUserPhone())) {
            // The row appears when logged out, or when logged in with a phone; it is left out only
            // when logged in with an empty phone.
            list.add(new SettingItemEntity("修改手机号", UserInfoCache.getUserPhone(), SafeActivity.class));
        }
        list.add(new SettingItemEntity("绑定账号", "", BindAccountActivity.class));
        list.add(new SettingItemEntity("意见反馈", "", true, FeedBackActivity.class));
        mAdapter.setNewData(list);
        // Hidden when logged out, so doLogout can be reached only from a logged-in state.
        logoutText.setVisibility(UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_logout:
                // The result arrives as dealLogoutResult or showError, and both hide the progress
                // indicator.
                logoutPresenter.doLogout();
                break;
        }
    }

    /**
     * 退出成功：清除登录信息（token、手机号、jwt、用户缓存、当前项目），回到未登录的首页
     */
    @Override
    public void dealLogoutResult() {
        hideProgress();
        new LoginUtil().resetLoginInfo();
        SpUtils.putJwtUserToken("");
        UserCache.setUserInfo(null);
        UserManager.getInstance().saveLoginInfo(null);
        // All activities are closed before MainActivity starts, so the back stack keeps no screen
        // from the old session.
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showError(String msg) {
        // Overridden so a failed logout also hides the progress indicator before the message
        // appears.
        hideProgress();
        super.showError(msg);
    }

    /**
     * Static, so it holds no reference to the activity; click handling is attached in initUI.
     */
    static class SettingAdapter extends BaseQuickAdapter<SettingItemEntity, BaseViewHolder> {

        SettingAdapter(int layoutResId, @Nullable List<SettingItemEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SettingItemEntity item) {
            // Views are reused, so all four views are set on every bind and nothing carries over
            // from a previous item.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_detail, item.getDetail())
                    .setGone(R.id.view_margin, item.isShowMargin())
                    .setVisible(R.id.iv_arrow, item.getShowArrow());
        }
    }
}
