/*
 * Shows a paged, filterable list of hazard records for the current project, and opens a review or
 * detail screen when an item is tapped. Pull-to-refresh and load-more both call the presenter's
 * getDangerList with the stored filter fields. showDangerList replaces or appends adapter data
 * according to loadType, and hideProgress reads the same field to stop the matching spinner. The
 * filter popup keeps its pending choices in view tags and copies them into startTime, endTime,
 * status and createUserId only on confirm or reset, then triggers a refresh. Any DangerEvent
 * posted on EventBus also refreshes the list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;
import cdsp.android.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.SafeBehaviorStarListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.DangerEvent;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerListAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 隐患排查
 */
public class DangerListFragment extends BaseFragment implements SafeBehaviorStarListContract.View {
    /**
     * These four views are package-private because DangerListFragment_ViewBinding assigns them
     * directly from the inflated layout.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;
    TextView filterText;
    private SafeBehaviorStarListPresenter safeBehaviorStarListPresenter;
    private DangerListAdapter dangerListAdapter;
    /**
     * 144 marks a pull-to-refresh and 128 a load-more; hideProgress and showDangerList treat any
     * value other than 144, including the initial 0, as load-more.
     */
    private int loadType;
    /**
     * Next page number to request on load-more; set to 2 after a refresh result and raised by one
     * after each appended page.
     */
    private int page;
    /**
     * Filter values sent with every request; they change only when the popup's confirm or reset
     * button is pressed.
     */
    private String startTime = "";
    private String endTime = "";
    private String createUserId = "";
    /**
     * 0 means no status filter; the confirm handler maps the unaudited chip to 1, the not-danger
     * chip to 2 and the danger chip to 3.
     */
    private int status = 0;


    public static DangerListFragment newInstance() {
        return new DangerListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_danger_list, container, false);
    }

    @Override
    protected void initUI() {
        // Guarded because EventBus throws when the same subscriber registers twice; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; initData needs it to exist already when it attaches the
        // item click listener.
        recyclerView.setAdapter(dangerListAdapter = new DangerListAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(safeBehaviorStarListPresenter = new SafeBehaviorStarListPresenter(this, SafeBehaviorStarModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always asks for page 1 with 10 items, whatever the current page value
                // is.
                safeBehaviorStarListPresenter.getDangerList(UserManager.getInstance().getProjectId(), createUserId, startTime, endTime, status, 1, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                // Example: after a refresh page is 2, so this fetches items 11 to 20, and
                // showDangerList then moves page to 3.
                safeBehaviorStarListPresenter.getDangerList(UserManager.getInstance().getProjectId(), createUserId, startTime, endTime, status, page, 10);
            }
        });
        dangerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DangerInfo dangerInfo = dangerListAdapter.getItem(position);
                String dangerId = dangerInfo.getId();
                // Records with verifyStatus 1 open the review screen; any other value opens the
                // detail screen.
                if (dangerInfo.getVerifyStatus() == 1)
                    DangerReviewActivity.startActivity(getActivity(), dangerId);
                else
                    DangerDetailActivity.startActivity(getActivity(), dangerId);
            }
        });
        // Starts the first load through the refresh listener set above, so it must come after that
        // listener is registered.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty placeholder when the adapter holds zero items.
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Stops the spinner that matches the request kind recorded in loadType.
        if (loadType == 144)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                showFilterWindow();
                break;
        }
    }

    /**
     * Builds a fresh popup each time, so its tags start null; the stored filters are painted back
     * onto it before any click handlers are attached.
     */
    private void showFilterWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.window_danger_filter, null);
        WisdomPopupWindow popupWindow = SelectWindowHelper.showWindow(getContext(), filterText, contentView);

        TextView startTimeText = contentView.findViewById(R.id.tv_start_time);
        TextView endTimeText = contentView.findViewById(R.id.tv_end_time);
        TextView unauditedText = contentView.findViewById(R.id.tv_unaudited);
        TextView dangerText = contentView.findViewById(R.id.tv_danger);
        TextView notDangerText = contentView.findViewById(R.id.tv_not_danger);
        TextView allDangerText = contentView.findViewById(R.id.tv_all_danger);
        TextView myselfDangerText = contentView.findViewById(R.id.tv_myself_danger);

        startTimeText.setText(startTime);
        endTimeText.setText(endTime);

        // Restores the highlighted status chip from the stored status; status 0 leaves all three
        // chips unselected.
        if (status == 1) {
            changeTextView(unauditedText, dangerText, notDangerText);
        } else if (status == 2) {
            changeTextView(notDangerText, unauditedText, dangerText);
        } else if (status == 3) {
            changeTextView(dangerText, notDangerText, unauditedText);
        }

        // An empty createUserId highlights the all chip; otherwise the mine chip is highlighted.
        if (TextUtils.isEmpty(createUserId)) {
            changeTextView(allDangerText, myselfDangerText, myselfDangerText);
        } else {
            changeTextView(myselfDangerText, allDangerText, allDangerText);
        }

        // Picked dates go only into the popup's text views; they reach startTime and endTime when
        // confirm is pressed.
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(startTimeText);
            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(endTimeText);
            }
        });

        // Each status chip toggles itself and clears the other two, so at most one of the three
        // holds a tag.
        unauditedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(unauditedText, dangerText, notDangerText);
            }
        });

        dangerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(dangerText, unauditedText, notDangerText);
            }
        });

        notDangerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(notDangerText, dangerText, unauditedText);
            }
        });

        // The same view is passed twice because this group has only two chips.
        allDangerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(allDangerText, myselfDangerText, myselfDangerText);
            }
        });

        myselfDangerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(myselfDangerText, allDangerText, allDangerText);
            }
        });

        // Clears every chip's tag, colour and background and empties both date texts, while the
        // popup stays open.
        contentView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimeText.setText("");
                endTimeText.setText("");
                // Reset clears the stored filter fields at once and reloads the list from page 1.
                unauditedText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                dangerText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                notDangerText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                allDangerText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                myselfDangerText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));

                unauditedText.setTextColor(Color.parseColor("#999999"));
                dangerText.setTextColor(Color.parseColor("#999999"));
                notDangerText.setTextColor(Color.parseColor("#999999"));
                allDangerText.setTextColor(Color.parseColor("#999999"));
                myselfDangerText.setTextColor(Color.parseColor("#999999"));

                unauditedText.setTag(null);
                dangerText.setTag(null);
                notDangerText.setTag(null);
                allDangerText.setTag(null);
                myselfDangerText.setTag(null);

                startTime = "";
                endTime = "";
                status = 0;
                createUserId = "";
                refreshLayout.autoRefresh();
            }
        });

        // Copies the popup state into the stored filters, reloads from page 1 and closes the
        // popup.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTime = startTimeText.getText().toString();
                endTime = endTimeText.getText().toString();
                status = 0;
                // A non-null tag marks the selected chip, and status stays 0 when none is
                // selected. Example: a selected danger chip gives status 3.
                if (unauditedText.getTag() != null) {
                    status = 1;
                } else if (dangerText.getTag() != null) {
                    status = 3;
                } else if (notDangerText.getTag() != null) {
                    status = 2;
                }

                // If neither the all chip nor the mine chip is selected, createUserId keeps its
                // previous value.
                if (allDangerText.getTag() != null) {
                    createUserId = "";
                } else if (myselfDangerText.getTag() != null) {
                    createUserId = UserManager.getInstance().getUserId();
                }

                refreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Marks textView as selected, or as unselected if it already was, and always clears the two
     * other views. A selected view has a non-null tag (an empty string), orange text and the
     * selected background. An unselected view has a null tag, grey text and the unselected shape.
     * Example: tapping a chip that is already selected sets its tag back to null, which leaves the
     * whole group unselected.
     */
    private void changeTextView(TextView textView, TextView oTextView1, TextView oTextView2) {
        oTextView1.setTag(null);
        oTextView2.setTag(null);
        oTextView1.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        oTextView2.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        oTextView1.setTextColor(Color.parseColor("#999999"));
        oTextView2.setTextColor(Color.parseColor("#999999"));
        if (textView.getTag() != null) {
            textView.setTag(null);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        } else {
            textView.setTag("");
            textView.setTextColor(Color.parseColor("#F0732F"));
            textView.setBackground(getResources().getDrawable(R.drawable.shape_behavior_selected));
        }
    }

    /**
     * 显示时间选择器
     */
    private void showTimeDialog(final TextView textView) {
        // Returns without opening a picker when isFastDoubleClick reports true.
        if (isFastDoubleClick())
            return;
        PickerDialogHelper.showTimePicker(getContext(), Calendar.getInstance(), true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the chosen day as yyyy-MM-dd, the same text that confirm later copies
                // into startTime or endTime.
                textView.setText(DateUtils.date2str(date, "yyyy-MM-dd"));
            }
        });
    }

    private void test() {
        List<DangerInfo> dangerInfoList = new ArrayList<>();
        dangerInfoList.add(new DangerInfo());
        dangerInfoList.add(new DangerInfo());
        dangerInfoList.add(new DangerInfo());
        dangerListAdapter.setNewData(dangerInfoList);
    }

    @Override
    public void showActivityList(PageInfo<ActivityInfo> pageInfo) {

    }

    @Override
    public void showPointList(PageInfo<PointInfo> pointInfoPageInfo) {

    }


    @Override
    public void showDangerList(PageInfo<DangerInfo> dangerInfoPageInfo) {
        // A refresh replaces the list and sets page to 2 as the next page to load; a load-more
        // appends its items and advances page.
        if (loadType == 144) {
            dangerListAdapter.setNewData(dangerInfoPageInfo.getList());
            page = 2;
        } else {
            dangerListAdapter.addData(dangerInfoPageInfo.getList());
            page++;
        }
        // Load-more stays enabled only while the reported total exceeds the items shown. Example:
        // with a total of 25, showing 10 keeps it enabled; after the third page all 25 are shown
        // and it is turned off.
        refreshLayout.setEnableLoadMore(dangerInfoPageInfo.getTotal() > dangerListAdapter.getItemCount());
    }

    /**
     * Delivered on the main thread so the refresh can touch the views; any DangerEvent reloads the
     * list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DangerEvent dangerEvent) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initUI so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
