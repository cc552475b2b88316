/*
 * Shows the project's mobile law events in a paged list with pull-to-refresh, load more, a filter
 * popup and long-press delete. Each refresh or load-more request first records loadType and then
 * asks MobileLawEventPresenter for events. The presenter's callbacks use loadType to decide
 * whether to replace or append rows and which indicator to stop. The filters title, reporter,
 * startTime and endTime are shared by both kinds of request and change only through the popup's
 * finish or reset buttons, and a MobileLawEvent on the EventBus also triggers a refresh.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;
import cdsp.android.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawEventContract;
import com.zallalia.qxn.wisdomsitepro.data.event.MobileLawEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventFileUploadInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventUploadResult;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawEventPresenter;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventListFragment extends BaseFragment implements MobileLawEventContract.View {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;
    TextView filterText;

    private MobileLawEventPresenter mobileLawEventPresenter;
    private EventListAdapter eventListAdapter;
    /**
     * Sent as the fourth getEventList argument on load more; set to 1 after each refresh and
     * increased by one after each appended batch.
     */
    private int page;
    /**
     * 144 marks a refresh and 128 a load more; it is written just before each request and read
     * when the results and progress callbacks arrive, so it must match the request in flight.
     */
    private int loadType;

    /*查询条件*/
    private String title = "";
    private String reporter = "";
    private String startTime = "";
    private String endTime = "";

    /**
     * Position of the row whose delete was confirmed; it stays -1 until the first delete, so
     * showDeleteSuccess does nothing before then.
     */
    private int deletePosition = -1;

    public static EventListFragment newInstance() {
        return new EventListFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_list, container, false);
    }

    @Override
    protected void initUI() {
        // The check keeps a repeated initUI call from registering this fragment twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Load more stays off until showEventList finds more events on the server than rows shown.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void initData() {
        // The presenter is created before the listeners below, which call it, and before
        // autoRefresh starts the first request.
        mobileLawEventPresenter = new MobileLawEventPresenter(this, MobileLawModel.newInstance());
        addPresenter(mobileLawEventPresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(eventListAdapter = new EventListAdapter(null));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 144: refresh
                loadType = 144;
                // A refresh always passes 0 where load more passes the page counter, with 10 and
                // the current filters; the two trailing empty strings are the same on every
                // request.
                mobileLawEventPresenter.getEventList(UserManager.getInstance().getProjectId(),title,10,0,startTime,endTime,reporter,"","");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 128: load more
                loadType = 128;
                mobileLawEventPresenter.getEventList(UserManager.getInstance().getProjectId(),title,10,page,startTime,endTime,reporter,"","");
            }
        });
        eventListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobileLawDetailEventActivity.startActivity(getContext(), eventListAdapter.getItem(position).getId());
            }
        });
        eventListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showDialog(position,eventListAdapter.getItem(position).getId());
                // Returning true consumes the long press so it is not also handled as a normal
                // item click.
                return true;
            }
        });
        // Called last so the refresh listener, adapter and presenter are all in place when the
        // first load begins.
        refreshLayout.autoRefresh();
    }

    /**
     * The position and id are captured when the dialog opens; the row is removed only later, in
     * showDeleteSuccess, once the presenter reports success.
     */
    private void showDialog(final int position, final String id) {
        final WisdomDialog dialog = new WisdomDialog(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_mobile_law_delete, null);
        v.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deletePosition = position;
                mobileLawEventPresenter.deleteEvent(id);
            }
        });
        dialog.config(v, Gravity.CENTER, WisdomDialog.AnimType.CENTER, -1, -2, true)
                .setDimAmount(0.4f).show();
    }

    public void onViewClicked(View view) {
        int i = view.getId();
        // Only the filter text is handled; any other id is ignored.
        if (i == R.id.tv_filter) {
            showFilterWindow();
            return;
        }
    }


    private void showFilterWindow() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.window_mobile_law_filter, null);
        WisdomPopupWindow popupWindow = SelectWindowHelper.showWindow(getContext(), filterText, v);

        EditText titleEdit = v.findViewById(R.id.et_title);
        EditText reportPersonEdit = v.findViewById(R.id.et_report_person);
        TextView startTimeText = v.findViewById(R.id.tv_start_time);
        TextView endTimeText = v.findViewById(R.id.tv_end_time);

        // The popup opens showing the filters in force, so an earlier search can be adjusted
        // rather than retyped.
        titleEdit.setText(title);
        reportPersonEdit.setText(reporter);
        startTimeText.setText(startTime);
        endTimeText.setText(endTime);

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

        // Reset clears both the inputs and the stored filters, then refreshes so the unfiltered
        // list reloads from the first batch.
        v.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleEdit.setText("");
                reportPersonEdit.setText("");
                startTimeText.setText("");
                endTimeText.setText("");

                title = "";
                reporter = "";
                startTime = "";
                endTime = "";
                refreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });

        // Only here do the typed values become the active filters; closing the popup any other way
        // keeps the previous filters.
        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = titleEdit.getText().toString();
                reporter = reportPersonEdit.getText().toString();
                startTime = startTimeText.getText().toString();
                endTime = endTimeText.getText().toString();
                refreshLayout.autoRefresh();
                popupWindow.dismiss();

            }
        });
    }

    private void showTimeDialog(final TextView dateText) {
        // No picker opens when isFastDoubleClick returns true.
        if (isFastDoubleClick()) {
            return;
        }

        PickerDialogHelper.showTimePicker(getContext(), Calendar.getInstance(), true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is written as zero-padded year-month-day, and this text becomes
                // startTime or endTime once finish is pressed.
                dateText.setText(DateUtils.date2str(date, "yyyy-MM-dd"));
            }
        });
    }

    @Override
    public void showEventList(MobileLawEventInfo info) {
        // Any loadType other than 144, including the initial 0, appends rather than replaces.
        if (loadType == 144) {
            eventListAdapter.setNewData(info.getContent());
            page = 1;
        } else {
            eventListAdapter.addData(info.getContent());
            page++;
        }

        // Example: with a total of 25, a refresh shows 10 rows and sets page to 1, and two
        // load-mores append 10 and then 5 rows and move page to 3; load more is then switched off
        // because 25 is not greater than 25.
        refreshLayout.setEnableLoadMore(info.getTotal() > eventListAdapter.getItemCount());
    }

    @Override
    public void showEventDetail(MobileLawEventDetail detail) {

    }

    @Override
    public void showDeleteSuccess() {
        if(deletePosition!=-1){
            // Removing from the backing list and then notifying the removal takes out just that
            // row instead of redrawing the whole list.
            eventListAdapter.getData().remove(deletePosition);
            eventListAdapter.notifyItemRemoved(deletePosition);
        }
    }

    @Override
    public void showAddSuccess() {

    }

    @Override
    public void showUploadInfo(EventFileUploadInfo info) {

    }

    @Override
    public void showUploadResult(EventUploadResult result) {

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state layout shows whenever the adapter holds no rows, and this is checked
        // after every request finishes.
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Stops the indicator that the current request started, chosen by the loadType that
        // request set.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initUI, so the bus stops delivering events once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so autoRefresh can touch the refresh layout whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MobileLawEvent event) {
        refreshLayout.autoRefresh();
    }
}
