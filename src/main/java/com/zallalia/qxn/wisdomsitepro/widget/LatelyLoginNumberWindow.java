/*
 * A full-width popup that lists recently used login numbers. init inflates and binds the layout,
 * creates the popup, then loads the list into a LatelyLoginNumberAdapter. A tapped row first
 * closes the popup, then passes the same view and position to the caller's listener, so that
 * listener must not be null.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import cdsp.android.ui.BaseRecyclerAdapter;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.adapter.LatelyLoginNumberAdapter;

import java.util.List;

public class LatelyLoginNumberWindow extends BaseWindow {

    RecyclerView rvNumbers;

    private Context mContext;
    private List<String> mNumbers;
    private BaseRecyclerAdapter.OnItemViewClickListener onItemViewClickListener;
    private LatelyLoginNumberAdapter mAdapter;

    public LatelyLoginNumberWindow(Context context, List<String> numbers, BaseRecyclerAdapter.OnItemViewClickListener listener) {
        mContext = context;
        mNumbers = numbers;
        onItemViewClickListener = listener;
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_lately_login_number, null);
        ButterKnife.bind(this, rootView);
        // Creating the popup before the recycler is set up works because the popup holds this same
        // root view.
        initPopupWindow2(rootView);


        rvNumbers.setLayoutManager(new LinearLayoutManager(mContext));
        rvNumbers.setAdapter(mAdapter = new LatelyLoginNumberAdapter(mContext));
        mAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Because the popup closes before forwarding, the caller's handler runs after the
                // popup has been dismissed.
                close();
                onItemViewClickListener.onViewClick(view, position);
            }
        });


        mAdapter.loadData(mNumbers);
    }

}
