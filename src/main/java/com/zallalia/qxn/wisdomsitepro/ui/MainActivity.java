/*
 * Runs the app's five-tab main screen. Each tab radio button carries a fragment TAG. Checking a
 * tab shows its fragment, adding it on first use, and unchecking the previous tab hides that tab's
 * fragment. On start it does four things: it loads the area list if AreaCache is empty, asks for
 * location permission and stores the first province and city fix on WindomSiteApp, requests update
 * info, and checks a saved login by JWT or, when there is no JWT, by device. A failed login check
 * clears the login and posts a LoginEvent. EventBus registration in initUI is paired with
 * unregistration in onDestroy.
 */
package com.zallalia.qxn.wisdomsitepro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.AppUtils;
import cdsp.android.util.SpUtils;
import cdsp.android.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.WindomSiteApp;
import com.zallalia.qxn.wisdomsitepro.cache.AreaCache;
import com.zallalia.qxn.wisdomsitepro.data.event.LoginEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.MessageSwitchEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.PushEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.SwitchFragmentEvent;
import com.zallalia.qxn.wisdomsitepro.http.contract.common.AreaContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.UpdateContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.AreaInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UpdateInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.CheckJwtTokenContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.CheckLoginContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.common.AreaPresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.CheckJwtTokenPresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.CheckLoginPresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.UpdatePresenter;
import com.zallalia.qxn.wisdomsitepro.manager.AMapManager;
import com.zallalia.qxn.wisdomsitepro.manager.BuglyManager;
import com.zallalia.qxn.wisdomsitepro.manager.MiPushManager;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.main.HomeFragment;
import com.zallalia.qxn.wisdomsitepro.ui.main.KanBanFragment;
import com.zallalia.qxn.wisdomsitepro.ui.main.MessageContainerFragment;
import com.zallalia.qxn.wisdomsitepro.ui.main.MineFragment;
import com.zallalia.qxn.wisdomsitepro.ui.main.WorkstationFragment;
import com.zallalia.qxn.wisdomsitepro.ui.mine.UpdateService;
import com.zallalia.qxn.wisdomsitepro.utils.AreaUtils;
import com.zallalia.qxn.wisdomsitepro.utils.LoginUtil;
import com.zallalia.qxn.wisdomsitepro.utils.UpdateDialogUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view callbacks of four presenters plus the AMap location listener, so presenter
 * results and location fixes all arrive on this activity.
 */
public class MainActivity extends BaseActivity implements AreaContract.View, AMapLocationListener,
        UpdateContract.View, CheckJwtTokenContract.View, CheckLoginContract.View {

    @BindView(R.id.rb_home)
    RadioButton marketRB;
    @BindView(R.id.rb_kanBan)
    RadioButton kanBanRB;
    @BindView(R.id.rb_workstation)
    RadioButton workstationProject;
    @BindView(R.id.rb_mine)
    RadioButton mineRB;
    @BindView(R.id.rb_message)
    RadioButton messageRB;
    @BindView(R.id.ll_container)
    LinearLayout containerLayout;

    private FragmentManager fragmentManager;
    /**
     * Button of the tab now shown. showFragment unchecks it before switching, which calls
     * onCheckedChanged with false and hides its fragment.
     */
    private CompoundButton selectView;

    private AreaPresenter areaPresenter;
    private UpdatePresenter mUpdatePresenter;

    /**
     * Built once in initData. The download click handler puts the URL and app name extras on this
     * same intent before starting the service.
     */
    private Intent mUpdateService;

    /**
     * Set true in every onResume and false only in onDestroy. It is not cleared in onPause.
     */
    public static boolean isMainActivityOn;

    /**
     * Milliseconds of the last back press that showed the exit hint. Because it starts at 0, the
     * first press always only shows the hint.
     */
    long touchTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isMainActivityOn = true;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected void initUI() {
        // The @Subscribe methods below receive nothing before this call. Registering also delivers
        // any sticky PushEvent already posted.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // showFragment uses each tag both as the fragment-manager tag and as the class name for
        // Fragment.instantiate, so each TAG must equal its fragment's class name.
        messageRB.setTag(MessageContainerFragment.TAG);
        marketRB.setTag(HomeFragment.TAG);
        kanBanRB.setTag(KanBanFragment.TAG);
        workstationProject.setTag(WorkstationFragment.TAG);
        mineRB.setTag(MineFragment.TAG);

        // Checking the kanban tab calls onCheckedChanged(true), so its fragment is the first one
        // added. The tags must be set before this line, or showFragment would read a null tag.
        kanBanRB.setChecked(true);
    }

    @Override
    protected void initData() {
        areaPresenter = new AreaPresenter(this, CommonModel.newInstance());
        addPresenter(areaPresenter);
        // 获取城市数据，缓存
        if (AreaCache.getAreaList().size() == 0) {
            areaPresenter.getAreaList();
        }
        // 初始化定位
        doLocation();
        // 检查版本更新
        mUpdateService = new Intent(this, UpdateService.class);
        // The update presenter reports back through handleUpdate, which compares version codes.
        mUpdatePresenter = new UpdatePresenter(this, CommonModel.newInstance());
        addPresenter(mUpdatePresenter);
        mUpdatePresenter.getUpdateInfo(1); // 1: the Android app
        BuglyManager.getInstance().checkUpgrade(false, false);
        // 启动时校验保存的登录（jwt），有效则续期，失效则退出登录
        if (UserManager.getInstance().isLogin() && !TextUtils.isEmpty(SpUtils.getJwtUserToken())) {
            // The JWT check reports to dealCheckJwtTokenSuccess or dealCheckJwtTokenFail.
            CheckJwtTokenPresenter checkJwtTokenPresenter = new CheckJwtTokenPresenter(this, LoginModel.newInstance());
            addPresenter(checkJwtTokenPresenter);
            checkJwtTokenPresenter.checkJwtToken();
        } else if (UserManager.getInstance().isLogin()) {
            // 没有jwt时按设备校验登录
            CheckLoginPresenter checkLoginPresenter = new CheckLoginPresenter(this, LoginModel.newInstance());
            // The device check reports to dealLoginSuccess or dealLoginFail. A user who is not
            // logged in gets neither check.
            addPresenter(checkLoginPresenter);
            checkLoginPresenter.checkLogin();
        }
    }

    @Override
    public void dealLoginSuccess(LoginInfo info) {
        new LoginUtil().saveLoginInfo(info);
    }

    @Override
    public void dealLoginFail() {
        // Device-check failure takes the same logout path as an invalid JWT.
        dealCheckJwtTokenFail();
    }

    @Override
    public void dealCheckJwtTokenSuccess(LoginInfo info) {
        new LoginUtil().saveLoginInfo(info);
        new LoginUtil().saveJwtTokenInfo(info);
    }

    @Override
    public void dealCheckJwtTokenFail() {
        // Resets the login info and blanks the stored JWT, so the TextUtils.isEmpty test in
        // initData finds no token. It then posts LoginEvent, which onRefreshEvent here also
        // receives.
        new LoginUtil().resetLoginInfo();
        SpUtils.putJwtUserToken("");
        EventBus.getDefault().post(new LoginEvent());
    }

    private void doLocation() {
        // Asks for the location permission group at runtime. Only when it is granted does this
        // activity register as a listener and start AMap location, with results sent to
        // onLocationChanged. Denial only shows a toast.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        AMapManager.getInstance().addLocationListener(MainActivity.this);
                        AMapManager.getInstance().startLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtils.showShort("您当前未设置位置相关权限");
                    }
                })
                .start();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at t=10000 shows the hint and stores
        // 10000. A press at 11500 gives 1500, so the activity finishes. A press at 12500 instead
        // gives 2500, which shows the hint again and restarts the window.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - touchTime) >= 2000) {
            Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
            touchTime = currentTime;
        } else {
            MainActivity.this.finish();
            System.exit(0);
        }
    }

    @OnCheckedChanged({R.id.rb_home, R.id.rb_kanBan, R.id.rb_workstation, R.id.rb_mine, R.id
            .rb_message})
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only a checked button sets the status bar color and shows its fragment. An unchecked one
        // just hides its fragment.
        if (isChecked) {
            if (button.getId() == R.id.rb_kanBan) {
                // The kanban tab gets the project color only for a logged-in user who has a
                // project. onRefreshEvent applies the same rule after a LoginEvent.
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().hasProject()) {
                    setStatusColorByResource(R.color.project_fragment_status_bar_color);
                } else {
                    setStatusColorByResource(R.color.color_main);
                }
            } else {
                setStatusColorByResource(R.color.color_main);
            }
            showFragment(button);
        } else {
            hideFragment(button);
        }
    }

    /**
     * Unchecking the previous button first runs onCheckedChanged with false, which hides that
     * button's fragment. The new fragment is then added if absent, or shown if hidden. A fragment
     * that is already visible is left alone.
     */
    private void showFragment(CompoundButton compoundButton) {
        if (null != selectView) {
            selectView.setChecked(false);
        }
        selectView = compoundButton;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String tag = (String) compoundButton.getTag();
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // Fragment.instantiate treats the tag as a class name. The same tag is registered so
            // that later calls find this instance.
            fragmentTransaction.add(R.id.fl_content, Fragment.instantiate(this, tag), tag);
            fragmentTransaction.commitAllowingStateLoss();
        } else if (fragmentManager.findFragmentByTag(tag).isHidden()) {
            fragmentTransaction.show(fragmentManager.findFragmentByTag(tag));
            fragmentTransaction.commitAllowingStateLoss();
            // onResume is called directly on the re-shown fragment, because show() alone does not
            // call onResume.
            fragmentManager.findFragmentByTag(tag).onResume();
        }
    }

    /**
     * Hides the fragment only if it exists and is visible, so a null button or a fragment never
     * added does nothing. Fragments are hidden, not removed, so each one keeps its state across
     * tab switches.
     */
    private void hideFragment(CompoundButton compoundButton) {
        if (null != compoundButton) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            String tag = (String) compoundButton.getTag();
            if (fm.findFragmentByTag(tag) != null && !fm.findFragmentByTag(tag).isHidden()) {
                fragmentTransaction.hide(fm.findFragmentByTag(tag));
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(LoginEvent userEvent) {
        // Only sets the project color. When the condition fails, the current color is kept.
        if (kanBanRB.isChecked() && UserManager.getInstance().isLogin() && UserManager.getInstance().hasProject()) {
            setStatusColorByResource(R.color.project_fragment_status_bar_color);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event) {
        // A whichFragment of 1 checks the home tab and 2 checks the message tab. Other values do
        // nothing. Checking a button runs onCheckedChanged, which switches the fragment.
        switch (event.whichFragment) {
            case 1:
                marketRB.setChecked(true);
                break;
            case 2:
                messageRB.setChecked(true);
                // Posted sticky, so subscribers that register after this call still receive the
                // latest MessageSwitchEvent.
                EventBus.getDefault().postSticky(new MessageSwitchEvent());
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent event) {
        // Because the subscription is sticky, a PushEvent posted before this activity registered
        // is delivered at registration. Its content goes to MiPushManager with this activity as
        // context.
        MiPushManager.getInstance().handleContent(this, event.getContent());
    }

    @Override
    protected void onDestroy() {
        isMainActivityOn = false;
        EventBus.getDefault().unregister(this);
        // The listener is also removed here because onLocationChanged removes it only after a
        // successful fix.
        AMapManager.getInstance().removeLocationListener(this);
        AMapManager.getInstance().stopLocation();
        super.onDestroy();
    }

    @Override
    public void showAreaList(PageInfo<AreaInfo> pageInfo) {
        // The received page is not read here. Only AreaUtils.newInstance is called.
        AreaUtils.newInstance();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null results and nonzero error codes return early with the listener still registered.
        // Location keeps running until a fix with error code 0 arrives or onDestroy stops it.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        // 省份信息
        WindomSiteApp.getInstance().mProvinceName = aMapLocation.getProvince();
        // 城市信息
        WindomSiteApp.getInstance().mCityName = aMapLocation.getCity();

        // 移除定位监听&关闭定位
        AMapManager.getInstance().removeLocationListener(this);
        // The listener is removed after the first successful callback, so only the first fix is stored.
        AMapManager.getInstance().stopLocation();
    }

    @Override
    public void handleUpdate(final UpdateInfo data) {
        // The dialog appears only when the server's version code is higher than the installed one:
        // installed 12 and server 13 shows it, while 13 against 13 does nothing.
        if (AppUtils.getAppVersionCode() < data.getVersionCode()) {
            UpdateDialogUtil.show(this, data.getVersionName(), false, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UpdateDialogUtil.dismiss();
                    if (!UpdateDialogUtil.isUrlStr(data.getDownUrl())) {
                        showError("下载链接不正确");
                        return;
                    }
                    // The storage permission is requested only after the URL check passes.
                    // UpdateService starts only if the permission is granted.
                    AndPermission.with(MainActivity.this)
                            .runtime()
                            .permission(Permission.Group.STORAGE)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // The extras go on the shared mUpdateService intent, so a
                                    // repeated click overwrites them before startService.
                                    mUpdateService.putExtra("download_url",
                                            data.getDownUrl());
                                    mUpdateService.putExtra("app_name", "紫建造");
                                    startService(mUpdateService);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    showError("文件读取权限获取不到");
                                }
                            })
                            .start();
                }
            });
        }
    }
}
