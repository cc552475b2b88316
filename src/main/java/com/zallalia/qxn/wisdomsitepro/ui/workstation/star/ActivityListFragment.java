/*
 * Lists safety-behaviour star activities in pages of 10 inside a pull-to-refresh layout, with a
 * popup filter on date range, status and name. Refresh and load-more both ask the presenter for a
 * page using the committed filters. loadType records which of the two is in flight, so
 * showActivityList knows whether to replace or append and hideProgress knows which animation to
 * stop. page holds the next page for load-more. The popup edits its own views, and confirm copies
 * them into the filter fields before refreshing, while reset clears both the views and the fields
 * at once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseFragment;
import cdsp.android.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.SafeBehaviorStarListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityListAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.PointInfo;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityListFragment extends BaseFragment implements SafeBehaviorStarListContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_layout)
    ViewGroup noDataLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_filter)
    TextView filterText;

    private SafeBehaviorStarListPresenter safeBehaviorStarListPresenter;
    private ActivityListAdapter activityListAdapter;
    // 144 = refresh, 128 = load more
    private int loadType;
    /**
     * Next page number for load-more: set to 2 after a refresh and incremented after each appended
     * page.
     */
    private int page;
    
    /**
     * Committed filters sent with every request; empty strings and status 0 are the values reset
     * restores, and status 1, 2 or 3 matches the not-started, ongoing or finished option in the
     * popup.
     */
    private String startTime = "";
    private String endTime = "";
    private int status;
    private String activityName = "";

    public static ActivityListFragment newInstance() {
        return new ActivityListFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_list, container, false);
    }

    @Override
    protected void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, and load-more stays off until showActivityList finds the total
        // exceeds the loaded count.
        activityListAdapter = new ActivityListAdapter(null);
        recyclerView.setAdapter(activityListAdapter);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        safeBehaviorStarListPresenter = new SafeBehaviorStarListPresenter(this, SafeBehaviorStarModel.newInstance());
        addPresenter(safeBehaviorStarListPresenter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always asks for page 1; this local variable is separate from the page
                // field, which showActivityList resets.
                int page = 1;
                int pageSize = 10;
                safeBehaviorStarListPresenter.getActivityList(UserManager.getInstance().getProjectId(),startTime,endTime,status,activityName, page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                int pageSize = 10;
                // Load-more sends the page field, which is the page after those already shown.
                safeBehaviorStarListPresenter.getActivityList(UserManager.getInstance().getProjectId(),startTime,endTime,status,activityName, page, pageSize);
            }
        });
        activityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem uses the clicked adapter position, so the detail screen opens for that
                // row's activity id.
                ActivityInfo activityInfo = activityListAdapter.getItem(position);
                ActivityDetailActivity.startActivity(getActivity(),activityInfo.getId());
            }
        });
        // autoRefresh fires the onRefresh listener set above, so the first page loads only if the
        // listeners are already in place.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view shows whenever the adapter holds no items. A loadType of 144 then stops
        // the refresh header, and any other value stops the load-more footer.
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                showFilterWindow();
                break;
            default:
                break;
        }
    }

    private void showFilterWindow() {
        // The popup content is inflated fresh on each open, so its initial state comes only from
        // the committed fields.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.window_activity_filter, null);
        final WisdomPopupWindow popupWindow = SelectWindowHelper.showWindow(getContext(), filterText, contentView);
        final TextView startTimeText = (TextView) contentView.findViewById(R.id.tv_start_time);
        final TextView endTimeText = (TextView) contentView.findViewById(R.id.tv_end_time);
        final TextView notStartText = (TextView) contentView.findViewById(R.id.tv_not_start);
        final TextView ongoingText = (TextView) contentView.findViewById(R.id.tv_ongoing);
        final TextView finishText = (TextView) contentView.findViewById(R.id.tv_finish);
        final EditText editText = (EditText) contentView.findViewById(R.id.et_activity);
        
        // The popup shows the committed filters. Edits take effect when the confirm button is
        // tapped, and a reset at once.
        startTimeText.setText(startTime);
        endTimeText.setText(endTime);
        // In a fresh popup every tag is null, so changeTextView marks the saved status as selected
        // rather than toggling it off.
        if (status == 1) {
            changeTextView(notStartText, ongoingText, finishText);
        } else if (status == 2) {
            changeTextView(ongoingText, notStartText, finishText);
        } else if (status == 3) {
            changeTextView(finishText, notStartText, ongoingText);
        }
        editText.setText(activityName);
        
        // The pickers write the chosen date only into the popup's text; the fields change on
        // confirm.
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(startTimeText);
            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(endTimeText);
            }
        });
        notStartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextView(notStartText,ongoingText, finishText);
            }
        });
        ongoingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextView(ongoingText, notStartText,finishText);
            }
        });
        finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextView(finishText, notStartText, ongoingText);
            }
        });
        View viewById2 = contentView.findViewById(R.id.tv_reset);
        viewById2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the committed filters at once and reloads the list from page 1.
                startTimeText.setText("");
                endTimeText.setText("");
                // A null tag is the unselected state that both confirm and changeTextView read.
                // Reset leaves the popup open.
                notStartText.setTag(null);
                ongoingText.setTag(null);
                finishText.setTag(null);
                notStartText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                ongoingText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                finishText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                notStartText.setTextColor(Color.parseColor("#999999"));
                ongoingText.setTextColor(Color.parseColor("#999999"));
                finishText.setTextColor(Color.parseColor("#999999"));
                editText.setText("");
                startTime = "";
                endTime = "";
                status = 0;
                activityName = "";
                refreshLayout.autoRefresh();


            }
        });
        View viewById3 = contentView.findViewById(R.id.tv_sure);
        viewById3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are taken as shown, either "yyyy-MM-dd" or empty. Status comes from
                // the first option with a non-null tag, checked in the order not-started, ongoing,
                // finished; changeTextView keeps at most one option tagged, and with none tagged
                // the status stays 0.
                startTime = startTimeText.getText().toString();
                endTime = endTimeText.getText().toString();
                status = 0;
                if (notStartText.getTag() != null) {
                    status = 1;
                }else if (ongoingText.getTag() != null) {
                    status = 2;
                }else if (finishText.getTag() != null) {
                    status = 3;
                }

                activityName = editText.getText().toString();
                
                // The refresh reads the fields just set, so it reloads page 1 with the new
                // filters.
                refreshLayout.autoRefresh();
                popupWindow.dismiss();

            }
        });


    }

    // Toggles selectView and clears the selection of the other two
    private void changeTextView(TextView selectView, TextView unSelectView, TextView otherUnSelectView) {
        unSelectView.setTag(null);
        otherUnSelectView.setTag(null);
        unSelectView.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        otherUnSelectView.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        unSelectView.setTextColor(Color.parseColor("#999999"));
        otherUnSelectView.setTextColor(Color.parseColor("#999999"));
        // A non-null tag marks the selected option, and only its nullness is ever read, not its
        // value. Tapping a selected option again clears it, so confirm then sends status 0.
        if (selectView.getTag() != null) {
            selectView.setTag(null);
            selectView.setTextColor(Color.parseColor("#999999"));
            selectView.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        } else {
            selectView.setTag("");
            selectView.setTextColor(Color.parseColor("#F0732F"));
            selectView.setBackground(getResources().getDrawable(R.drawable.shape_behavior_selected));
        }
    }
    private void showTimeDialog(final TextView textView) {
        // Returns early when isFastDoubleClick reports a repeated tap, so a quick double tap does
        // not open a second picker.
        if (isFastDoubleClick()) {
            return;
        }
        // The picker opens at the current time, and the chosen date is shown as "yyyy-MM-dd".
        PickerDialogHelper.showTimePicker(getContext(), Calendar.getInstance(), true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtils.date2str(date, "yyyy-MM-dd"));
            }
        });
    }

    private void test() {
        List<ActivityInfo> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ActivityInfo activityInfo = new ActivityInfo();
            list.add(activityInfo);
        }
        activityListAdapter.setNewData(list);
    }



    @Override
    public void showActivityList(PageInfo<ActivityInfo> actionPage) {
        // A refresh replaces the list and sets page to 2 because page 1 was just loaded, while
        // load-more appends and advances. For example, with a total of 25: after the refresh 10 <
        // 25, so load-more turns on; page 2 brings 20 < 25; page 3 brings 25, which is not more
        // than 25, so load-more turns off.
        if (loadType == 144) {
            activityListAdapter.setNewData(actionPage.getList());
            page = 2;
        } else {
            activityListAdapter.addData(actionPage.getList());
            page++;
        }
        refreshLayout.setEnableLoadMore(actionPage.getTotal() > activityListAdapter.getItemCount());
    }

    /**
     * The danger and point callbacks come from the shared list contract; this fragment shows
     * activities only, so they do nothing.
     */
    @Override
    public void showDangerList(PageInfo<DangerInfo> dangerPage) {

    }

    @Override
    public void showPointList(PageInfo<PointInfo> integralPage) {

    }
}
