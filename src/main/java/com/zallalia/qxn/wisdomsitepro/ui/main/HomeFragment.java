/*
 * Drives the home screen: a looping image banner, a search bar whose background fades in with
 * scrolling, shortcut tiles that open other screens, and two product lists filled from the home
 * presenter. initData creates the presenter and starts a pull-to-refresh. onRefresh asks the
 * presenter for home data, the presenter answers through showHomeUI, and hideProgress ends the
 * refresh animation. The scanner tile asks for camera permission and starts the scan screen for a
 * result. onActivityResult then opens the scanned text in a web view, adding the user's account
 * details when it points at one of the configured hosts.
 */
package com.zallalia.qxn.wisdomsitepro.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.banner.ConvenientBanner;
import cdsp.android.banner.holder.CBViewHolderCreator;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.ui.base.BaseFragment;
import cdsp.android.util.DisplayUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.HomeContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.HomeInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.SearchActivity;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.home.HomePresenter;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.common.QRCodeScanActivity;
import com.zallalia.qxn.wisdomsitepro.ui.common.WebViewActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.HardwareMarketActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.NativeServerListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.RankListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.SoftwareMarketActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.adpter.HomeBannerView;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ApplyPlatformActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.UserGuideActivity;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;
import com.zallalia.qxn.wisdomsitepro.widget.ApplicationView;
import com.zallalia.qxn.wisdomsitepro.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment implements ObservableScrollView.ScrollViewListener,
        OnRefreshListener, HomeContract.View {
    public static final String TAG = HomeFragment.class.getName();
    /**
     * Request code matched in onActivityResult to recognise the result of the QR scanner screen.
     */
    private static final int REQUEST_SCAN_QR_CODE = 1000;
    public static final int DEFAULT_PRODUCT_NUM = 3;

    /**
     * These view fields are package-private and unset here because HomeFragment_ViewBinding
     * assigns them from the inflated layout and clears them on unbind.
     */
    TextView etSearch;
    ConvenientBanner convenientBanner;
    LinearLayout layoutRecommendApp;
    LinearLayout layoutHotApp;
    RelativeLayout layoutSearch;
    SmartRefreshLayout refreshLayout;
    ObservableScrollView scrollView;

    /**
     * Three local banner images, passed to the banner as its page data and shown in this order.
     */
    private List<Integer> mBannerResList = new ArrayList<>(Arrays.asList(R.mipmap.ic_home_banner1,
            R.mipmap.ic_home_banner2, R.mipmap.ic_home_banner3));
    /**
     * Scroll distance in pixels over which the search bar fades from clear to opaque; set in
     * initData from 138 dp.
     */
    private int mBannerHeight;
    private HomePresenter mPresenter;
    /**
     * Last colour applied to the search bar background by onScrollChanged.
     */
    private int mStatusArgb;

    /**
     * Returns the fully opaque form of the colour the search bar fades toward.
     */
    public int getStatusArgb() {
        return Color.argb(255, 85, 47, 240);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initUI() {
        // Scroll listener drives the search bar fade and the refresh listener loads data;
        // load-more is turned off so only pull-to-refresh is offered.
        scrollView.setScrollViewListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        initBanner();
    }

    private void initBanner() {
        // Each page gets a HomeBannerView holder fed one drawable id from mBannerResList; looping
        // lets the last page wrap round to the first.
        convenientBanner.setPages(new CBViewHolderCreator<HomeBannerView>() {
            @Override
            public HomeBannerView createHolder() {
                return new HomeBannerView();
            }
        }, mBannerResList)
                .setCanLoop(true);

        // Pages turn automatically every 3000 ms; the indicator array gives the unselected dot
        // image first, then the selected one.
        convenientBanner.startTurning(3000)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    protected void initData() {
        // Converted to pixels so the fade in onScrollChanged compares the same units as the scroll
        // offset y.
        mBannerHeight = DisplayUtils.dip2px(getActivity(), 138);
        mPresenter = new HomePresenter(this, HomeModel.newInstance());
        addPresenter(mPresenter);
        // autoRefresh makes the refresh layout call onRefresh, which uses mPresenter, so the
        // presenter must be created and registered before this line.
        refreshLayout.autoRefresh();
    }

    /**
     * Single click handler that the view binding attaches to the search field and every tile; each
     * view id opens its own screen or web page, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                Intent intent1 = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_scan_qr_code:
                // The scanner starts only once the camera permission group is granted at runtime;
                // a denial shows an error message instead.
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Started for a result so the scanned text comes back to
                                // onActivityResult under REQUEST_SCAN_QR_CODE.
                                startActivityForResult(new Intent(getActivity(),
                                        QRCodeScanActivity.class), REQUEST_SCAN_QR_CODE);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showError("获取摄像头权限出错，请打开相应权限！");
                            }
                        }).start();
                break;
            case R.id.layout_software:
                Intent intent2 = new Intent(getActivity(), SoftwareMarketActivity.class);
                startActivity(intent2);
                break;
            case R.id.layout_hardware:
                Intent intent3 = new Intent(getActivity(), HardwareMarketActivity.class);
                startActivity(intent3);
                break;
            case R.id.layout_native_service:
                Intent intent4 = new Intent(getActivity(), NativeServerListActivity.class);
                startActivity(intent4);
                break;
            case R.id.layout_ranking_list:
                Intent intent5 = new Intent(getActivity(), RankListActivity.class);
                startActivity(intent5);
                break;
            case R.id.layout_pact_manager:
                ViewH5Util.viewContractManager(getActivity());
                break;
            case R.id.layout_labour_manager:
                ViewH5Util.viewLabourManager(getActivity());
                break;
            case R.id.layout_user_guide:
                Intent intent8 = new Intent(getActivity(), UserGuideActivity.class);
                startActivity(intent8);
                break;
            case R.id.layout_enter_market:
                Intent intent10 = new Intent(getActivity(), ApplyPlatformActivity.class);
                startActivity(intent10);
                break;
        }
    }

    /**
     * Besides the base behaviour, stops the pull-to-refresh animation so the spinner ends when the
     * presenter finishes loading.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshLayout.finishRefresh();
    }

    /**
     * Fades the search bar in as the page scrolls: clear at the top, opaque past the banner
     * height, and linear in between.
     */
    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY) {
        BaseActivity parentActivity = (BaseActivity) getActivity();
        //滑动为初始状态
        if (y <= 0) {
            mStatusArgb = Color.argb(0, 85, 47, 240);
            layoutSearch.setBackgroundColor(mStatusArgb);
        } else if (y <= mBannerHeight) {
            // Alpha is the fraction of the banner height scrolled, scaled to 0–255; e.g. with
            // mBannerHeight 414 px and y 207, 207/414 = 0.5, times 255 = 127.5, cast to 127.
            int alpha = (int) (((float) y / mBannerHeight) * 255);
            mStatusArgb = Color.argb(alpha, 85, 47, 240);
            layoutSearch.setBackgroundColor(mStatusArgb);
        } else {
            // Past the banner the bar stays fully opaque however far the user scrolls.
            int alpha = 255;
            mStatusArgb = Color.argb(alpha, 85, 47, 240);
            layoutSearch.setBackgroundColor(mStatusArgb);
        }
    }

    /**
     * Only requests data; the reply arrives through showHomeUI and hideProgress.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getHomeInfo();
    }

    /**
     * Rebuilds the hot and recommended lists with one ApplicationView per product; a null or empty
     * list leaves that section's current rows in place rather than clearing it.
     */
    @Override
    public void showHomeUI(HomeInfo homeInfo) {
        List<ProductInfo> hotGoods = homeInfo.getHotGoods();
        List<ProductInfo> orderGoods = homeInfo.getOrderGoods();
        if (hotGoods != null && !hotGoods.isEmpty()) {
            // Old rows are removed first so repeated refreshes do not stack duplicates.
            layoutHotApp.removeAllViews();
            int size = hotGoods.size();
            for (int i = 0; i < size; i++) {
                ProductInfo productInfo = hotGoods.get(i);
                ApplicationView applicationView = new ApplicationView(getActivity());
                applicationView.initInfo(productInfo);
                // The last row hides its divider so no line hangs under the final item; with a
                // single product that one row counts as last.
                if (i == size - 1) {
                    applicationView.hideDividerLine();
                }
                layoutHotApp.addView(applicationView);
            }
        }
        if (orderGoods != null && !orderGoods.isEmpty()) {
            layoutRecommendApp.removeAllViews();
            for (int i = 0; i < orderGoods.size(); i++) {
                ProductInfo productInfo = orderGoods.get(i);
                ApplicationView applicationView = new ApplicationView(getActivity());
                applicationView.initInfo(productInfo);
                if (i == orderGoods.size() - 1) {
                    applicationView.hideDividerLine();
                }
                layoutRecommendApp.addView(applicationView);
            }
        }
    }

    /**
     * Handles only a successful scan; other request codes or a cancelled scan go to the base
     * class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SCAN_QR_CODE) {
            String qrText = data.getStringExtra("key_scan_result");
            // When an account is set and the text starts with either configured host, account,
            // project id and user name are appended URL-encoded, each prefixed by an ampersand so
            // they join an existing query string.
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserAccount())
                    && (qrText.startsWith(HostConfig.getHost()) || qrText.startsWith(HostConfig.getHost2()))) {
                String userInfo = "&userAccount=" + Uri.encode(UserManager.getInstance().getUserAccount()) +
                        "&appId=" + Uri.encode(UserManager.getInstance().getProjectId()) +
                        "&userName=" + Uri.encode(UserManager.getInstance().getUserName());
                qrText = qrText + userInfo;
            }
            // Opens the scanned text, changed or not, in the in-app web view.
            WebViewActivity.startActivity(getActivity(), "扫描结果", qrText);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
