/*
 * Shows the current project's design-sketch images in a two-column grid that reloads on
 * pull-to-refresh. initData registers a BrandPresenter and a refresh listener that requests board
 * type TYPE_DESIGN_SKETCH, then starts a refresh at once. showBrandInfo swaps in the image list.
 * hideProgress ends the refresh animation and shows or hides the no-data view based on the
 * adapter's item count.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.BrandContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.BrandInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.BrandPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.BrandImageAdapter;

/**
 * 效果图：the images of the design-sketch board (BrandInfo.TYPE_DESIGN_SKETCH); pull to
 * reload.
 */
public class ProjectEffectActivity extends BaseActivity implements BrandContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    ViewGroup llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BrandImageAdapter imageAdapter;
    private BrandPresenter brandPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_effect);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("效果图");
        // Only pull-down refresh is used; loading further pages is switched off.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(imageAdapter = new BrandImageAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(brandPresenter = new BrandPresenter(this, ProjectModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                brandPresenter.getBrandInfo(UserManager.getInstance().getProjectId(), BrandInfo.TYPE_DESIGN_SKETCH);
            }
        });
        // autoRefresh fires the listener set just above, so the first load takes the same path as
        // a manual pull; the listener has to be set before this call.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showBrandInfo(BrandInfo info) {
        // A null answer empties the grid rather than keeping the old images.
        imageAdapter.setNewData(info == null ? null : info.file);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The pull animation ends whenever progress is hidden, whether or not showBrandInfo ran
        // before it.
        refreshLayout.finishRefresh();
        // This is judged from the adapter, so if no new data arrived, the images already on screen
        // decide it; with zero items the no-data view is shown.
        llNoData.setVisibility(imageAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
