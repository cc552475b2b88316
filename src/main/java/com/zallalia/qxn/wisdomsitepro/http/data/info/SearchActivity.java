/*
 * Runs a keyword search across software, hardware and native services and shows a short preview of
 * each. CommonSearchUtil calls back onSearch, which stores the keyword and asks SearchPresenter to
 * search. The presenter answers through showSearchResult, which fills three RecyclerViews with at
 * most two rows each. The tv_show_* links open the full software market, hardware market or
 * service list with the last keyword. SearchActivity_ViewBinding injects the views, and the
 * adapters created in initUI must exist before showSearchResult runs.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.SearchContract;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.home.SearchPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.home.HardwareMarketActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.NativeServerListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.SoftwareMarketActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.adpter.ProductListAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.CommonSearchUtil;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索选择
 */

public class SearchActivity extends BaseActivity implements CommonSearchUtil.OnSearchListener,
        SearchContract.View {
    ImageView ivBack;
    RecyclerView rvSoftware;
    TextView tvShowSoftware;
    TextView tvRight;
    LinearLayout layoutSoftware;
    RecyclerView rvHardware;
    TextView tvShowHardware;
    LinearLayout layoutHardware;
    RecyclerView rvNativeServer;
    TextView tvShowNativeServer;
    LinearLayout layoutNativeServer;

    /**
     * Holds the last submitted keyword, or null after a reset. onViewClicked forwards it as an
     * extra only when it is non-empty.
     */
    private String mKeyword;

    private SearchPresenter mPresenter;
    private ProductListAdapter mSoftwareAdapter;
    private ProductListAdapter mHardwareAdapter;
    /**
     * Reuses the adapter nested in NativeServerListActivity, so service hits here use that list's
     * row layout.
     */
    private NativeServerListActivity.NativeServerAdapter mServerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initUI() {
        // The back icon is hidden and tv_right is shown instead. Clicking tv_right finishes the
        // activity in onViewClicked.
        ivBack.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);

        rvSoftware.setLayoutManager(new LinearLayoutManager(this));
        rvHardware.setLayoutManager(new LinearLayoutManager(this));
        rvNativeServer.setLayoutManager(new LinearLayoutManager(this));
        mSoftwareAdapter = new ProductListAdapter(R.layout.layout_single_application, new ArrayList<>());
        rvSoftware.setAdapter(mSoftwareAdapter);
        mHardwareAdapter = new ProductListAdapter(R.layout.layout_single_application, new ArrayList<>());
        rvHardware.setAdapter(mHardwareAdapter);
        mServerAdapter = new NativeServerListActivity.NativeServerAdapter(R.layout.item_native_server_list, new ArrayList<>());
        rvNativeServer.setAdapter(mServerAdapter);

        // The search helper reports through onSearch and onSearchReset and is only held in a local
        // here.
        CommonSearchUtil searchUtil = new CommonSearchUtil(this, "搜索");
        searchUtil.setSearchListener(this);

        // 本地服务
        mServerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                NativeServerInfo item = (NativeServerInfo) quickAdapter.getItem(position);
                // The null check skips a position that does not map to an item.
                if (null != item) {
                    ViewH5Util.viewNativeServerInfo(SearchActivity.this, item.getId(),
                            item.getProvidersName(), item.getProvidersImages());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // onSearch calls mPresenter directly, so this must be set before the first search arrives.
        mPresenter = new SearchPresenter(this, HomeModel.newInstance());
        addPresenter(mPresenter);
    }

    /**
     * SearchActivity_ViewBinding wires this to the three tv_show_* links and tv_right. Software
     * and hardware pass the keyword under "keyword", native services under "searchName". With no
     * keyword, the target starts without that extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_software:
                Intent in1 = new Intent(this, SoftwareMarketActivity.class);
                if (!TextUtils.isEmpty(mKeyword)) {
                    in1.putExtra("keyword", mKeyword);
                }
                startActivity(in1);
                break;
            case R.id.tv_show_hardware:
                Intent in2 = new Intent(this, HardwareMarketActivity.class);
                if (!TextUtils.isEmpty(mKeyword)) {
                    in2.putExtra("keyword", mKeyword);
                }
                startActivity(in2);
                break;
            case R.id.tv_show_native_server:
                Intent in3 = new Intent(this, NativeServerListActivity.class);
                if (!TextUtils.isEmpty(mKeyword)) {
                    in3.putExtra("searchName", mKeyword);
                }
                startActivity(in3);
                break;
            case R.id.tv_right:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearch(String key) {
        // The keyword is stored before the request, so a link tapped while the search is pending
        // already carries it.
        mKeyword = key;
        mPresenter.search(key);
    }

    @Override
    public void onSearchReset() {
        // Clearing the keyword means later link clicks start the lists without a search extra.
        mKeyword = null;
        resetUi();
    }

    /**
     * 恢复到初始状态
     */
    private void resetUi() {
        // Only the section containers are hidden. The adapters keep their old rows until the next
        // result replaces them.
        layoutSoftware.setVisibility(View.GONE);
        layoutHardware.setVisibility(View.GONE);
        layoutNativeServer.setVisibility(View.GONE);
    }

    @Override
    public void showSearchResult(SearchResultInfo result) {
        // These getters return a new empty list for a missing field, so the isEmpty checks below
        // never see null.
        List<ProductInfo> softwareList = result.getSoftList();
        List<ProductInfo> hardwareList = result.getHardList();
        List<NativeServerInfo> nativeServList = result.getServiceList();

        if (softwareList.isEmpty() && hardwareList.isEmpty() && nativeServList.isEmpty()) {
            // When all three are empty, the sections are hidden and the toast is shown.
            resetUi();
            ToastUtils.showShort("当前搜索暂无数据");
        } else {
            // Each section is decided on its own. For example, 3 software, 0 hardware and 1
            // service hits show two software rows with the link, hide hardware, and show one
            // service row without its link.
            showSoftware(softwareList);
            showHardware(hardwareList);
            showNativeServer(nativeServList);
        }
    }

    private void showHardware(List<ProductInfo> hardwareList) {
        if (hardwareList.isEmpty()) {
            layoutHardware.setVisibility(View.GONE);
        } else {
            layoutHardware.setVisibility(View.VISIBLE);
            // The threshold is 2. One item shows its single row and no link, while 2 or more show
            // the first two via subList(0, 2) plus the link. At exactly 2 the link still appears,
            // though no item is left out.
            if (hardwareList.size() < 2) {
                tvShowHardware.setVisibility(View.GONE);
                mHardwareAdapter.replaceData(hardwareList);
            } else {
                tvShowHardware.setVisibility(View.VISIBLE);
                mHardwareAdapter.replaceData(hardwareList.subList(0, 2));
            }
        }
    }

    /**
     * Follows the same rule as showHardware, using the software views.
     */
    private void showSoftware(List<ProductInfo> softwareList) {
        if (softwareList.isEmpty()) {
            layoutSoftware.setVisibility(View.GONE);
        } else {
            layoutSoftware.setVisibility(View.VISIBLE);
            if (softwareList.size() < 2) {
                tvShowSoftware.setVisibility(View.GONE);
                mSoftwareAdapter.replaceData(softwareList);
            } else {
                tvShowSoftware.setVisibility(View.VISIBLE);
                mSoftwareAdapter.replaceData(softwareList.subList(0, 2));
            }
        }
    }

    /**
     * Follows the same rule as showHardware, using the native-service adapter and views.
     */
    private void showNativeServer(List<NativeServerInfo> nativeServList) {
        if (nativeServList.isEmpty()) {
            layoutNativeServer.setVisibility(View.GONE);
        } else {
            layoutNativeServer.setVisibility(View.VISIBLE);
            if (nativeServList.size() < 2) {
                tvShowNativeServer.setVisibility(View.GONE);
                mServerAdapter.replaceData(nativeServList);
            } else {
                tvShowNativeServer.setVisibility(View.VISIBLE);
                mServerAdapter.replaceData(nativeServList.subList(0, 2));
            }
        }
    }
}
