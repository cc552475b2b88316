/*
 * Shows the products of one product class within a market. The launching intent supplies the class
 * name, class id and market type. initUI titles the screen and picks a hardware or software
 * adapter from the market type. initData then asks ProductListPresenter for that class's products,
 * and showProductList appends each non-empty batch and hides the no-data placeholder. The back
 * button, wired by ProductListActivity_ViewBinding, finishes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.ProductListContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.home.ProductListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.home.adpter.HardwareProductAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.home.adpter.ProductListAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.home.adpter.SoftwareProductAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity implements ProductListContract.View {

    /**
     * Intent extra keys; ProductMarketActivity fills all three when it opens this screen from a
     * class tap.
     */
    public static final String PRODUCT_CLASSES_NAME = "classesName";
    public static final String PRODUCT_CLASSES_ID = "classesId";
    public static final String PRODUCT_MARKET_TYPE = "marketType";
    /**
     * These three view fields are assigned by ProductListActivity_ViewBinding, and initUI and
     * showProductList dereference them.
     */
    TextView tvTitle;
    RecyclerView rvProduct;
    FrameLayout llNoData;

    protected ProductListAdapter mAdapter;
    /**
     * Market type taken from the intent in initUI; initAdapter and initData both read it, so
     * initUI must run before initData.
     */
    private int mMarketTypMe;
    private ProductListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
    }

    @Override
    protected void initUI() {
        String classesName = getIntent().getStringExtra(PRODUCT_CLASSES_NAME);
        // A missing extra yields null here.
        tvTitle.setText(classesName);

        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        // Defaults to 0 when the extra is absent, which initAdapter treats as the software market.
        mMarketTypMe = getIntent().getIntExtra(PRODUCT_MARKET_TYPE, 0);

        // Must come after mMarketTypMe is read and before setAdapter, because mAdapter is null
        // until initAdapter assigns it.
        initAdapter();
        rvProduct.setAdapter(mAdapter);
    }

    protected void initAdapter() {
        // market type 1 is the hardware market, anything else is software
        if (mMarketTypMe == 1) {
            mAdapter = new HardwareProductAdapter(R.layout.layout_single_application, new ArrayList<>());
        } else {
            mAdapter = new SoftwareProductAdapter(R.layout.layout_single_application, new ArrayList<>());
        }
    }

    @Override
    protected void initData() {
        // May be null if the launcher omitted the class id; it is passed to the presenter
        // unchanged.
        String classesId = getIntent().getStringExtra(PRODUCT_CLASSES_ID);

        mPresenter = new ProductListPresenter(this, HomeModel.newInstance());
        addPresenter(mPresenter);

        // Example: a tap in the hardware market passes type 1 and the tapped class's id, so only
        // that class's hardware products are requested.
        mPresenter.getProductListByType(mMarketTypMe, classesId);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProductList(List<ProductInfo> productInfos) {
        // A null or empty result changes nothing, so the no-data placeholder stays visible.
        // addData appends, so repeated deliveries accumulate in the list.
        if (productInfos != null && !productInfos.isEmpty()) {
            mAdapter.addData(productInfos);

            llNoData.setVisibility(View.GONE);
        }
    }
}
