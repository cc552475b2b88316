/*
 * Base screen for a product market: a grid of product classes above a product list, plus a search
 * bar. Subclasses set mMarketType, mMarketTitle and mJumpStr before calling super.initUI. initData
 * requests the classes and products for that market, and opens a search when the intent carries a
 * keyword. The class grid starts collapsed to 8 entries and can be expanded. Search results
 * replace the product list until onSearchReset restores it, and tapping a class opens
 * ProductListActivity for that class.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.zallalia.qxn.wisdomsitepro.http.contract.home.ProductMarketContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductClassesInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.home.ProductMarketPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.home.adpter.ProductClassesAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.home.adpter.ProductListAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.CommonSearchUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductMarketActivity extends BaseActivity implements
        CommonSearchUtil.OnSearchListener, ProductMarketContract.View {

    /**
     * Optional intent extra; when it is non-empty, a search runs as soon as the screen loads.
     */
    public static final String KEYWORD = "keyword";

    RecyclerView rvClasses;
    TextView tvExpand;
    ImageView ivExpand;
    LinearLayout layoutExpand;
    TextView tvSoftwareMarketTitle;
    RecyclerView rvSoftware;

    private Context mContext;
    /**
     * Starts false, so the class grid begins collapsed and the first toggle expands it.
     */
    private boolean mIsExpand;
    /**
     * The full class list from the last non-empty showClassesList. mInitClassesList is a subList
     * view of its first 8 entries and stays null when there are 8 or fewer.
     */
    private List<ProductClassesInfo> mClassesList = new ArrayList<>();
    private List<ProductClassesInfo> mInitClassesList;
    /**
     * Every product delivered by showProductList; onSearchReset puts this list back into the
     * adapter.
     */
    private List<ProductInfo> mProductList = new ArrayList<>();
    private ProductClassesAdapter mClassesAdapter;
    private ProductListAdapter mProductAdapter;
    private ProductMarketPresenter mPresenter;

    /**
     * Set by subclasses before super.initUI; the presenter calls and the ProductListActivity
     * extras both carry it.
     */
    protected int mMarketType;
    protected String mJumpStr;
    protected String mMarketTitle;

    private CommonSearchUtil mSearchUtil;
    /**
     * True while search results are on screen; showProductList then stores new products without
     * showing them.
     */
    private boolean mShowingSearchResult;

    /**
     * Market type codes; ProductListActivity treats 1 as hardware and any other value as software.
     */
    public static final int HARDWARE_TYPE = 1;
    public static final int SOFTWARE_TYPE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_market);
    }

    @Override
    protected void initUI() {
        // Four columns, so the 8-entry collapsed view fills two rows.
        rvClasses.setLayoutManager(new GridLayoutManager(this, 4));
        mClassesAdapter = new ProductClassesAdapter(R.layout.item_product_classes, new ArrayList<ProductClassesInfo>());
        rvClasses.setAdapter(mClassesAdapter);

        rvSoftware.setLayoutManager(new LinearLayoutManager(this));
        mProductAdapter = new ProductListAdapter(R.layout.layout_single_application, new ArrayList<>());
        rvSoftware.setAdapter(mProductAdapter);

        mSearchUtil = new CommonSearchUtil(this, "搜索");
        mSearchUtil.setSearchListener(this);

        // mMarketTitle comes from the subclass and is restored by onSearchReset after a search.
        tvSoftwareMarketTitle.setText(mMarketTitle);
    }

    @Override
    protected void initData() {
        // Kept for the class-tap listener below, where this would refer to the anonymous listener.
        mContext = this;
        mPresenter = new ProductMarketPresenter(this, HomeModel.newInstance());
        addPresenter(mPresenter);

        // Both requests use mMarketType, so they depend on the subclass's initUI having set it
        // first.
        mPresenter.getClassesList(mMarketType);
        mPresenter.getProductList(mMarketType);

        String keyword = getIntent().getStringExtra(KEYWORD);
        // The normal product request above still runs. Since showProductList won't overwrite
        // visible search results, the search result stays on screen whichever response arrives
        // first, as long as the search returns matches.
        if (!TextUtils.isEmpty(keyword)) {
            mSearchUtil.setEditSearchText(keyword);
            mPresenter.searchProduct(mMarketType, keyword);
        }

        mClassesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductClassesInfo item = (ProductClassesInfo) adapter.getItem(position);
                // A null item makes the tap do nothing.
                if (item != null) {
                    String classesId = item.getId();
                    String classesName = item.getTypeName();
                    Intent intent = new Intent(mContext, ProductListActivity.class);
                    intent.putExtra(ProductListActivity.PRODUCT_CLASSES_NAME, classesName);
                    intent.putExtra(ProductListActivity.PRODUCT_CLASSES_ID, classesId);
                    // Forwarding the market type lets ProductListActivity pick the matching
                    // adapter and query the same market.
                    intent.putExtra(ProductListActivity.PRODUCT_MARKET_TYPE, mMarketType);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * ProductMarketActivity_ViewBinding passes the tapped view. The expand text and the expand
     * icon both toggle the grid.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_expand:
            case R.id.iv_expand:
                toggle();
                break;
            default:
                break;
        }
    }

    /**
     * 收起、展开切换
     */
    private void toggle() {
        // Each branch updates the label, icon and data first, then flips the flag, so the flag
        // records the state now on screen.
        if (mIsExpand) {
            hide();
            mIsExpand = false;
        } else {
            showMore();
            mIsExpand = true;
        }
    }

    private void showMore() {
        tvExpand.setText("收起");
        ivExpand.setImageResource(R.mipmap.ic_market_hide);
        // Shows every class in the grid.
        mClassesAdapter.replaceData(mClassesList);
    }

    private void hide() {
        tvExpand.setText("更多");
        ivExpand.setImageResource(R.mipmap.ic_market_show_more);
        // Goes back to the first 8 classes. This is only reachable while the expand control is
        // visible, which happens only when more than 8 classes arrived and mInitClassesList was
        // set.
        mClassesAdapter.replaceData(mInitClassesList);
    }

    @Override
    public void onSearch(String keyword) {
        mPresenter.searchProduct(mMarketType, keyword);
    }

    @Override
    public void onSearchReset() {
        // Restores the market title, clears the search flag and shows every stored product again.
        tvSoftwareMarketTitle.setText(mMarketTitle);
        mShowingSearchResult = false;
        mProductAdapter.replaceData(mProductList);
    }

    @Override
    public void showClassesList(List<ProductClassesInfo> classesInfos) {
        // Example: 12 classes keep the first 8 in mInitClassesList, show only those, and leave the
        // expand control visible. With 5 classes, all 5 are shown and the control is hidden.
        // addData appends, so this relies on the adapter starting empty, as initUI creates it.
        if (classesInfos != null && !classesInfos.isEmpty()) {
            mClassesList.clear();
            mClassesList.addAll(classesInfos);
            if (classesInfos.size() > 8) {
                mInitClassesList = mClassesList.subList(0, 8);

                mClassesAdapter.addData(mInitClassesList);
            } else {
                mClassesAdapter.addData(mClassesList);

                layoutExpand.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProductList(List<ProductInfo> productInfos) {
        // A null or empty batch is ignored.
        if (productInfos != null && !productInfos.isEmpty()) {
            // mProductList keeps growing across calls, while the adapter shows only the latest
            // batch unless search results are showing.
            mProductList.addAll(productInfos);

            if (!mShowingSearchResult) {
                mProductAdapter.replaceData(productInfos);
            }
        }
    }

    @Override
    public void showSearchResult(List<ProductInfo> productInfos) {
        // A null result is ignored. An empty one shows a toast and leaves the current list and
        // title unchanged. A non-empty one retitles the screen, sets the search flag and shows
        // only the matches.
        if (productInfos != null) {
            if (productInfos.isEmpty()) {
                ToastUtils.showShort("当前搜索暂无数据");
            } else {
                tvSoftwareMarketTitle.setText("搜索结果");
                mShowingSearchResult = true;
                mProductAdapter.replaceData(productInfos);
            }
        }
    }
}
