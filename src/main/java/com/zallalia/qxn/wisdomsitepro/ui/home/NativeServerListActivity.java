/*
 * Lists local service providers filtered by province, city and search text, with pull-to-refresh
 * and paging. initData picks the region from names the app already holds or from a one-shot
 * location fix, then triggers a refresh. The region picker and the search box change the filter
 * and reload page 1. Every request goes through the presenter, which answers through
 * showServerList and hideProgress. mRefreshLoadType, set just before each request, tells those
 * callbacks whether to replace or append rows and which indicator to stop.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;
import cdsp.android.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.WindomSiteApp;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.NativeServerContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.NativeServerInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.home.NativeServerPresenter;
import com.zallalia.qxn.wisdomsitepro.manager.AMapManager;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ApplyPlatformActivity;
import com.zallalia.qxn.wisdomsitepro.utils.CommonSearchUtil;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;
import com.zallalia.qxn.wisdomsitepro.widget.PickAreaWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

public class NativeServerListActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, CommonSearchUtil.OnSearchListener, NativeServerContract.View,
        OfflineMapManager.OfflineMapDownloadListener, AMapLocationListener {

    /**
     * Intent extra for an initial search text; when present it fills the search box and filters
     * the first request.
     */
    public static final String SEARCH_NAME = "searchName";
    ImageView ivBack;
    TextView tvApply;
    RecyclerView recyclerView;
    LinearLayout llNoData;
    SmartRefreshLayout refreshLayout;
    RelativeLayout layout_address;
    TextView tvAddress;
    TextView jumpText;

    private NativeServerAdapter mAdapter;
    private NativeServerPresenter mPresenter;
    private CommonSearchUtil mSearchUtil;

    private String mSearchName;
    /**
     * Next page for load more: a successful refresh sets it to 2 and each successful load more
     * adds one, so a failed load more retries the same page.
     */
    private int mCurrentPage = 1;
    // 144: refresh, 128: load more
    private int mRefreshLoadType;
    /**
     * Offline map tables used to turn province and city names into codes; the province table also
     * feeds the region picker.
     */
    private ArrayList<OfflineMapCity> mCityList;
    private ArrayList<OfflineMapProvince> mProvinceList;
    /**
     * Region codes sent with every request; the picker sets either one to null to widen the
     * filter, and a name missing from the tables gives an empty string.
     */
    private String mCityId;
    private String mProvinceId;

    private PickAreaWindow mPickAreaWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nativt_service_list);
    }

    @Override
    protected void initUI() {
        //给TextView添加下划线
        jumpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new NativeServerAdapter(R.layout.item_native_server_list, new ArrayList<NativeServerInfo>());
        recyclerView.setAdapter(mAdapter);

        // Load more stays off until showServerList finds that more items remain than are shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        mSearchUtil = new CommonSearchUtil(this, "搜索");
        mSearchUtil.setSearchListener(this);

        // A tap opens the tapped provider's page with its id, name and image; a null item is
        // ignored.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NativeServerInfo info = (NativeServerInfo) adapter.getItem(position);
                if (info != null) {
                    ViewH5Util.viewNativeServerInfo(
                            NativeServerListActivity.this,
                            info.getId(),
                            info.getProvidersName(),
                            info.getProvidersImages()
                    );
                }
            }
        });


    }

    @Override
    protected void initData() {
        String province_name = WindomSiteApp.getInstance().mProvinceName;
        String city_name = WindomSiteApp.getInstance().mCityName;

        // This uses mSearchUtil, so initUI must have run before initData.
        mSearchName = getIntent().getStringExtra(SEARCH_NAME);
        if (!TextUtils.isEmpty(mSearchName)) {
            mSearchUtil.setEditSearchText(mSearchName);
        }

        // Both tables are loaded before the lookups below; this activity is passed as the download
        // listener, but no download is started here.
        OfflineMapManager amapManage = new OfflineMapManager(this, this);
        mProvinceList = amapManage.getOfflineMapProvinceList();
        mCityList = amapManage.getOfflineMapCityList();

        // The presenter must exist before autoRefresh, because the resulting onRefresh calls it.
        mPresenter = new NativeServerPresenter(this, HomeModel.newInstance());
        addPresenter(mPresenter);

        //已有省市信息时直接使用
        if (!TextUtils.isEmpty(city_name) && !TextUtils.isEmpty(province_name)) {
            mProvinceId = getProvinceCodeByName(province_name);
            mCityId = getCityCodeByName(city_name);
            String address = province_name + city_name;
            tvAddress.setText(address);
            refreshLayout.autoRefresh();
        } else { //定位
            // With no stored names, location permission is asked for. If granted, a fix starts and
            // its result arrives in onLocationChanged. If denied, the screen shows the nationwide
            // label and refreshes at once with no region filter.
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.LOCATION)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            showProgress("正在定位中...");
                            AMapManager.getInstance().addLocationListener(NativeServerListActivity.this);
                            AMapManager.getInstance().startLocation();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            ToastUtils.showShort("您当前未设置位置相关权限");
                            tvAddress.setText("全国");
                            refreshLayout.autoRefresh();
                        }
                    })
                    .start();
        }
    }

    /**
     * Type 128 with mCurrentPage, so showServerList appends the result.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mRefreshLoadType = 128;
        mPresenter.getServerList(mCurrentPage, mProvinceId, mCityId, mSearchName);
    }

    /**
     * Type 144 and always page 1, so showServerList replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRefreshLoadType = 144;
        mPresenter.getServerList(1, mProvinceId, mCityId, mSearchName);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view is shown whenever the adapter holds no rows; then type 144 ends the
        // refresh and any other value ends load more.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (mRefreshLoadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showServerList(PageInfo<NativeServerInfo> info) {
        // A refresh replaces the rows, scrolls to the top and makes page 2 next; a load more
        // advances the page and appends.
        if (mRefreshLoadType == 144) {
            mAdapter.replaceData(info.getList());
            recyclerView.scrollToPosition(0);
            mCurrentPage = 2;
        } else {
            mCurrentPage++;
            mAdapter.addData(mAdapter.getItemCount(), info.getList());
        }

        // Load more stays enabled only while the reported total exceeds the rows shown. For
        // example, with 10-row pages and a total of 25, the counts go 10, then 20 (both still on),
        // then 25 (off).
        if (info.getTotal() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Click target wired by the view binding; applying needs a logged-in user, otherwise the login
     * screen opens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jump:
                startActivity(new Intent(this, ApplyPlatformActivity.class));
                break;
            case R.id.tv_apply:
                if (UserManager.getInstance().isLogin()) {
                    ViewH5Util.applyPlatform(this, "serviceProviderRegister/toRegister", "本地服务商申请信息");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.layout_address:
                pickAddress();
                break;
            default:
                break;
        }
    }

    /**
     * The first call builds the picker from the province table, shows it under the address bar and
     * wires its listeners; later calls only show the same window again.
     */
    private void pickAddress() {
        if (mPickAreaWindow == null) {
            mPickAreaWindow = new PickAreaWindow(this, mProvinceList);
            if (!mPickAreaWindow.isPopupWindow()) {
                DisplayUtils.hideSoftInputFromWindow(this);
                mPickAreaWindow.showAsDropDown(layout_address, 0, 1);
            }
            mPickAreaWindow.registerDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPickAreaWindow.onWindowClose();
                }
            });
            // The current address label is passed in only when the window is built, not on later
            // openings.
            mPickAreaWindow.setLocationAddress(tvAddress.getText().toString());
            mPickAreaWindow.setOnAreaPickListener(new PickAreaWindow.OnAreaPickListener() {
                @Override
                public void onAreaPick(String province, String provinceCode, String city, String cityCode) {
                    // An empty city means a whole province or nationwide was picked, and
                    // nationwide clears both codes. The all-cities entry filters by province only,
                    // and any other city filters by both. For example, a province with its
                    // all-cities entry sets mProvinceId to the province code, sets mCityId to null
                    // and shows only the province name.
                    if (TextUtils.isEmpty(city)) {
                        if (TextUtils.equals(province, "全国")) {
                            mProvinceId = null;
                        } else {
                            mProvinceId = provinceCode;
                        }
                        mCityId = null;
                        tvAddress.setText(province);
                    } else if (TextUtils.equals(city, "全部")) {
                        mProvinceId = provinceCode;
                        mCityId = null;
                        tvAddress.setText(province);
                    } else {
                        mProvinceId = provinceCode;
                        mCityId = cityCode;
                        String address = province + city;
                        tvAddress.setText(address);
                    }
                    refreshLayout.autoRefresh();
                    mPickAreaWindow.close();
                }
            });
        } else {
            mPickAreaWindow.showAsDropDown(layout_address, 0, 1);
        }
    }

    /**
     * Reloads page 1 through the presenter directly rather than autoRefresh; type 144 makes the
     * result replace the list, and the key is kept for later refreshes and load mores.
     */
    @Override
    public void onSearch(String key) {
        mSearchName = key;
        mRefreshLoadType = 144;
        mPresenter.getServerList(1, mProvinceId, mCityId, key);
    }

    /**
     * Drops the text filter and reloads page 1 with only the region filter.
     */
    @Override
    public void onSearchReset() {
        mSearchName = null;
        mRefreshLoadType = 144;
        mPresenter.getServerList(1, mProvinceId, mCityId, null);
    }

    /**
     * Closes the progress shown when locating began and takes the region from a successful fix. It
     * then stops locating, so only one result is used, and refreshes either way.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        hideProgress();
        if (aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            // Without a fix, both ids stay null, so the list is not filtered by region.
            tvAddress.setText("全国");
        } else {
            mProvinceId = getProvinceCodeByName(aMapLocation.getProvince());
            mCityId = getCityCodeByName(aMapLocation.getCity());
            String address = aMapLocation.getProvince() + aMapLocation.getCity();
            tvAddress.setText(address);
        }
        AMapManager.getInstance().stopLocation();
        refreshLayout.autoRefresh();
    }

    /**
     * Linear search of the province table by exact name, returning the first match's code or an
     * empty string; province_name must not be null because equals is called on it.
     */
    public String getProvinceCodeByName(String province_name) {
        for (OfflineMapProvince info : mProvinceList) {
            if (province_name.equals(info.getProvinceName())) {
                return info.getProvinceCode();
            }
        }
        return "";
    }

    /**
     * Same search over the city table, returning the matching city's adcode or an empty string;
     * city_name must not be null.
     */
    public String getCityCodeByName(String city_name) {
        for (OfflineMapCity info : mCityList) {
            if (city_name.equals(info.getCity())) {
                return info.getAdcode();
            }
        }
        return "";
    }

    /**
     * Download callbacks required by the listener interface; nothing here starts a download, so
     * they stay empty.
     */
    @Override
    public void onCheckUpdate(boolean hasNew, String name) {

    }

    @Override
    public void onDownload(int status, int completeCode, String name) {

    }

    @Override
    public void onRemove(boolean success, String name, String describe) {

    }

    @Override
    protected void onDestroy() {
        // Undoes the addLocationListener registration made after permission was granted.
        AMapManager.getInstance().removeLocationListener(this);
        if (mPickAreaWindow != null) {
            mPickAreaWindow = null;
        }
        super.onDestroy();
    }

    /**
     * Each row shows the provider image with 2 dp rounded corners, the provider name and the
     * service address.
     */
    public static class NativeServerAdapter extends BaseQuickAdapter<NativeServerInfo, BaseViewHolder> {

        public NativeServerAdapter(int layoutResId, List<NativeServerInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NativeServerInfo item) {
            ImageView ivServer = helper.getView(R.id.iv_server);
            GlideHelper.loadRadiusImage(mContext, ivServer, item.getProvidersImages(), DisplayUtils.dip2px(mContext, 2.0F));
            helper.setText(R.id.tv_name, item.getProvidersName())
                    .setText(R.id.tv_area, item.getServiceAddress());
        }
    }
}
