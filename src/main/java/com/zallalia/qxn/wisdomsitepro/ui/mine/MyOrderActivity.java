/*
 * Lists the user's orders for one chosen project, with pull-to-refresh, load more and a project
 * picker. Orders start with the project id stored on the user, and the picker's names are fetched
 * on the first tap of the project row. Picking a project swaps mProjectId and reloads from page 1.
 * The mRefreshLoadType and mCurrentPage fields are shared between the refresh listener methods and
 * the result callbacks showOrderList and hideProgress, which either replace or append rows and end
 * the matching animation.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.contract.GetProjectListContract;
import com.zallalia.qxn.wisdomsitepro.data.ProjectInfo;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.MyOrderContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.OrderInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.MyOrderPresenter;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.GetProjectListPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.DateUtil;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements
        OnRefreshLoadMoreListener,
        GetProjectListContract.View,
        MyOrderContract.View {

    /**
     * Fields from tvTitle to refreshLayout are assigned by the binding class before use.
     */
    TextView tvTitle;
    TextView tvProjectName;
    RecyclerView recyclerView;
    TextView tvNoData;
    FrameLayout llNoData;
    SmartRefreshLayout refreshLayout;

    private MyOrderAdapter mAdapter;
    private GetProjectListPresenter mProjectListPresenter;
    private MyOrderPresenter mOrderPresenter;

    /**
     * Filled once by showProjectList; while empty, a tap on the project row fetches names instead
     * of opening the picker.
     */
    private List<String> mProjectNameList;
    /**
     * Next page for load more; set to 2 after each refresh, since a refresh fetches page 1.
     */
    private int mCurrentPage = 1;

    /**
     * 144 after onRefresh, 128 after onLoadMore; the result callbacks branch on it.
     */
    private int mRefreshLoadType;

    private String mUserAccount;
    private String mProjectId;
    /**
     * Maps project name to project id for the picker; a repeated name keeps the id of its last
     * entry.
     */
    private Map<String, String> mProjectInfoMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("我的订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyOrderAdapter(R.layout.item_my_order_list, new ArrayList<OrderInfo>());
        recyclerView.setAdapter(mAdapter);
        // Load more stays off until showOrderList sees a total above the rows shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        String projectName = UserManager.getInstance().getProjectName();
        tvProjectName.setText(projectName);
        // The tag holds the picker's selected index as an Integer; pickProject casts it to set the
        // initial selection, so it must never be set to another type.
        tvProjectName.setTag(0);
    }

    @Override
    protected void initData() {
        mProjectNameList = new ArrayList<>();
        mUserAccount = UserManager.getInstance().getUserAccount();
        mProjectId = UserManager.getInstance().getProjectId();
        addPresenter(mProjectListPresenter = new GetProjectListPresenter(this, ProjectModel.newInstance()));
        addPresenter(mOrderPresenter = new MyOrderPresenter(this, PersonalModel.newInstance()));
        // Triggers onRefresh, so the first page loads with the stored project id.
        refreshLayout.autoRefresh();
    }


    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_pick_project:
                // The first tap fetches the project list, and showProjectList then opens the
                // picker; later taps open it directly.
                if (mProjectNameList.isEmpty()) {
                    mProjectListPresenter.getProjectList(mUserAccount, UserInfoCache.getUserPhone());
                } else {
                    pickProject();
                }
                break;
        }
    }

    private void pickProject() {
        PickerDialogHelper.showPickerOption(this,
                mProjectNameList,
                (Integer) tvProjectName.getTag(),
                false,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes mProjectNameList, which the map lookup below then turns
                        // into an id.
                        String projectName = mProjectNameList.get(options1);
                        tvProjectName.setTag(options1);
                        tvProjectName.setText(projectName);
                        mProjectId = mProjectInfoMap.get(projectName);
                        // Reloads page 1 for the newly chosen project.
                        refreshLayout.autoRefresh();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 128: load more
        mRefreshLoadType = 128;
        // Example: after a refresh mCurrentPage is 2, so this fetches page 2, and a successful
        // result raises it to 3.
        mOrderPresenter.getOrderList(mCurrentPage, mProjectId, mUserAccount);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 144: refresh
        mRefreshLoadType = 144;
        mOrderPresenter.getOrderList(1, mProjectId, mUserAccount);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();

        // Shows the empty view exactly when the adapter has no rows after the load ends.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);

        // Only 144 ends the refresh animation; every other value ends load more.
        if (mRefreshLoadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showOrderList(PageInfo<OrderInfo> pageInfo) {
        // With no page data, rows, mCurrentPage and the load-more switch are all left as they
        // were.
        if (pageInfo == null) {
            return;
        }

        if (mRefreshLoadType == 144) {
            // A refresh replaces all rows and scrolls back to the top so the new first page is in
            // view.
            mAdapter.replaceData(pageInfo.getList());
            recyclerView.scrollToPosition(0);
            mCurrentPage = 2;
        } else {
            mCurrentPage++;
            // Inserting at the current item count appends the new page after the existing rows.
            mAdapter.addData(mAdapter.getItemCount(), pageInfo.getList());
        }
        // Example: total 23 with 20 rows shown keeps load more on; after the next page brings 23
        // rows, it turns off.
        if (pageInfo.getTotal() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showProjectList(List<ProjectInfo> list) {
        // A response arriving after the name list is filled is ignored, so entries are appended once.
        if (!mProjectNameList.isEmpty()) {
            return;
        }
        // Each name is added to the picker list and mapped to its id, keeping list order for the
        // picker indexes.
        for (ProjectInfo project : list) {
            mProjectNameList.add(project.getProjName());
            mProjectInfoMap.put(project.getProjName(), project.getProjId());
        }
        pickProject();
    }

    /**
     * Binds one order per row from item_my_order_list, including image, text fields and a status
     * icon.
     */
    class MyOrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

        public MyOrderAdapter(int layoutResId, List<OrderInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderInfo orderInfo) {
            ImageView ivProduct = holder.getView(R.id.iv_product);
            // Loads the goods' main image into iv_product with a small corner radius.
            GlideHelper.loadRadiusImage(mContext,
                    ivProduct,
                    orderInfo.getGoodsMainImage(),
                    DisplayUtils.dip2px(mContext, 2.0F));

            holder.setText(R.id.tv_name, orderInfo.getGoodsName())
                    .setText(R.id.tv_customer, "订购用户：" + orderInfo.getUserName())
                    .setText(R.id.tv_project_name, "关联项目：" + orderInfo.getProjName())
                    .setText(R.id.tv_order_date, "订购日期：" + DateUtil.formatYMDHM(orderInfo.getPlayTime()))
                    .setText(R.id.tv_end_date, "到期日期：" + DateUtil.formatYMDHM(orderInfo.getExpireTime()));

            String orderStatus = orderInfo.getStatusName();
            int status = -1;
            // Maps the status string to an icon case: "1" gives 2, "2" gives 1, "3" gives 0; any
            // other string keeps -1.
            switch (orderStatus) {
                case "1":
                    status = 2;
                    break;
                case "2":
                    status = 1;
                    break;
                case "3":
                    status = 0;
                    break;
            }
            // Case 0 shows the in-use icon, 1 the nearly-expired icon and 2 the expired icon; -1
            // sets no image on iv_status.
            switch (status) {
                case 0:
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_my_order_using);
                    break;
                case 1:
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_my_order_being_over_date);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_my_order_over_date);
                    break;
            }

        }

    }

}
