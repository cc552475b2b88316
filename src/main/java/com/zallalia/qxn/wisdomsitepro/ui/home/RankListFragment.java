/*
 * One ranking list inside RankListActivity's pager. newInstance stores the rank type in the
 * fragment's arguments. initData reads the type back and asks RankListPresenter for either the
 * newest products or the purchase ranking. showRankList replaces the adapter contents with each
 * delivered list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.RankListContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.home.RankListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.home.adpter.ProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends BaseFragment implements RankListContract.View {

    private static final String RANK_TYPE = "rankType";

    public static final int NEAR_DATE_TYPE = 1;
    public static final int ORDER_TYPE = 2;

    RecyclerView recyclerView;

    private int mRankType;
    private ProductListAdapter mAdapter;

    /**
     * The type goes into the arguments bundle rather than a field, so it is still available when
     * the framework recreates the fragment.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RANK_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false inflates without attaching, leaving attachment to the fragment's
        // container.
        return inflater.inflate(R.layout.fragment_rank_list, container, false);
    }

    @Override
    protected void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProductListAdapter(R.layout.layout_single_application, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // A missing argument reads as 0.
        mRankType = getArguments().getInt(RANK_TYPE);

        RankListPresenter presenter = new RankListPresenter(this, HomeModel.newInstance());
        addPresenter(presenter);

        // Only type 1 requests the latest products. Every other value, including ORDER_TYPE 2 and
        // a missing argument, requests the purchase ranking.
        if (mRankType == NEAR_DATE_TYPE) {
            presenter.getLatestProductList();
        } else {
            presenter.getPurchaseProductList();
        }
    }

    @Override
    public void showRankList(List<ProductInfo> productInfos) {
        // Each delivery replaces the current rows rather than appending. This needs initUI to have
        // created mAdapter.
        mAdapter.replaceData(productInfos);
    }
}
