/*
 * Shows a paged, filterable list of security check records for the current project and opens one
 * record's detail screen when a row is tapped. Every load goes through
 * SecurityCheckPresenter.getSecurityList using the filter fields held in this activity. Results
 * return through showSecurityList, and hideProgress then ends the refresh or load-more animation.
 * The loadType and page fields carry the paging state between those calls. A filter popup edits
 * copies of the filter values, and a posted AddSecurityCheckEvent triggers a reload so new records
 * appear.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.content.Intent;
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

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.SecurityCheckContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.SecurityCheckPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.adapter.SecurityCheckListAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.AddSecurityCheckEvent;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityCheckListInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityItemInfo;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityCheckListActivity extends BaseActivity implements SecurityCheckContract.View {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    ViewGroup noDataLayout;

    /**
     * Created in initUI with no data. initData attaches the click listener to it, so initUI must
     * have run before initData.
     */
    private SecurityCheckListAdapter securityCheckListAdapter;

    private SecurityCheckPresenter securityCheckPresenter;
    /**
     * Set to 144 before a pull-to-refresh request and to 128 before a load-more request.
     * showSecurityList and hideProgress branch on it, so it must be written before each request is
     * sent.
     */
    private int loadType;

    /**
     * These are the committed filter values sent with every request. An empty string, or status 0,
     * leaves that field unfiltered, and status goes out as text, so 0 is sent as "0".
     */
    private String startTime = "", endTime = "", deviceName = "", person = "";
    private int status;

    /**
     * This is the page number the next load-more asks for. It is set to 2 after a refresh returns
     * page 1 and goes up by one after each appended page.
     */
    private int page;
    @BindView(R.id.tv_filter)
    TextView filterText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_check_list);
    }

    @Override
    protected void initUI() {
        titleText.setText("安检记录");
        rightText.setText("新增");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        securityCheckListAdapter = new SecurityCheckListAdapter(null);
        recyclerView.setAdapter(securityCheckListAdapter);

        // Load-more stays off until the first response shows whether the total exceeds the rows
        // already loaded.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // Unregistered in onDestroy, so events are delivered only while this screen exists.
        EventBus.getDefault().register(this);

        securityCheckPresenter = new SecurityCheckPresenter(this, DeviceModel.newInstance());
        addPresenter(securityCheckPresenter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with 10 rows, so it replaces whatever was shown
                // under the old filter.
                loadType = 144;
                securityCheckPresenter.getSecurityList(UserManager.getInstance().getProjectId(), startTime, endTime,
                        status + "", deviceName, person, 1, 10);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page with the same filter, so the appended rows continue the
                // current result set.
                loadType = 128;
                securityCheckPresenter.getSecurityList(UserManager.getInstance().getProjectId(), startTime, endTime,
                        status + "", deviceName, person, page, 10);
            }
        });

        securityCheckListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row by its adapter position and hands only its id to the detail
                // screen, which loads the rest itself.
                SecurityCheckListInfo securityCheckListInfo = securityCheckListAdapter.getItem(position);
                SecurityDetailActivity.startActivity(SecurityCheckListActivity.this, securityCheckListInfo.getId());
            }
        });

        // Fires the refresh listener above, so the first page loads without a pull gesture.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, AddSecurityCheckActivity.class));
                break;
            case R.id.tv_filter:
                showFilterWindow();
                break;
        }
    }

    /**
     * The popup edits its own views. The filter fields change only on confirm or reset, and both
     * reload the list.
     */
    private void showFilterWindow() {
        View window = LayoutInflater.from(this).inflate(R.layout.window_security_check_list, null);
        WisdomPopupWindow popupWindow = SelectWindowHelper.showWindow(this, filterText, window);

        TextView startTimeText = (TextView) window.findViewById(R.id.tv_start_time);
        TextView endTimeText = (TextView) window.findViewById(R.id.tv_end_time);
        TextView completeText = (TextView) window.findViewById(R.id.tv_complete);
        TextView notCompleteText = (TextView) window.findViewById(R.id.tv_not_complete);
        TextView otherText = (TextView) window.findViewById(R.id.tv_other);
        EditText deviceNameEdit = (EditText) window.findViewById(R.id.et_device_name);
        EditText personEdit = (EditText) window.findViewById(R.id.et_person);

        // Fills the popup from the committed filter, so reopening it shows the active values and
        // not abandoned edits.
        startTimeText.setText(startTime);
        endTimeText.setText(endTime);
        deviceNameEdit.setText(deviceName);
        personEdit.setText(person);

        // Restores the highlight for the committed status. Status 0 matches no case and leaves all
        // three options unselected.
        switch (status) {
            //完成
            case 1:
                changeTextView(completeText, otherText, notCompleteText);
                break;
            //未完成
            case 2:
                changeTextView(notCompleteText, otherText, completeText);
                break;
            case 3:
                changeTextView(otherText, completeText, notCompleteText);
                break;
        }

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

        completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(completeText, otherText, notCompleteText);
            }
        });
        otherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(otherText, completeText, notCompleteText);
            }
        });
        notCompleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(notCompleteText, otherText, completeText);
            }
        });
        window.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimeText.setText("");
                endTimeText.setText("");
                deviceNameEdit.setText("");
                personEdit.setText("");

                // Reset writes the cleared filter into the fields right away and reloads the list
                // from page 1, so later pages match the rows already shown.
                completeText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                otherText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                notCompleteText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                otherText.setTextColor(Color.parseColor("#999999"));
                completeText.setTextColor(Color.parseColor("#999999"));
                notCompleteText.setTextColor(Color.parseColor("#999999"));
                otherText.setTag(null);
                completeText.setTag(null);
                notCompleteText.setTag(null);

                startTime = "";
                endTime = "";
                deviceName = "";
                person = "";
                status = 0;
                refreshLayout.autoRefresh();
            }
        });
        window.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTime = startTimeText.getText().toString();
                endTime = endTimeText.getText().toString();
                deviceName = deviceNameEdit.getText().toString();
                person = personEdit.getText().toString();

                // changeTextView clears the other two tags whenever one option is toggled on, so
                // at most one tag is set here. If none is set, status stays 0.
                status = 0;
                if (completeText.getTag() != null) {
                    status = 1;
                } else if (notCompleteText.getTag() != null) {
                    status = 2;
                } else if (otherText.getTag() != null) {
                    status = 3;
                }
                // Refreshing from page 1 resets paging for the new filter before the popup closes.
                refreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * A non-null tag marks the selected option. Both other options are always cleared, and the
     * first one toggles, so tapping a selected option deselects it. For example, tapping
     * "complete" twice sets its tag to "" and then back to null, which leaves status 0 on confirm.
     */
    private void changeTextView(TextView textView, TextView textView1, TextView textView2) {
        textView1.setTag(null);
        textView2.setTag(null);
        textView1.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        textView2.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));

        textView1.setTextColor(Color.parseColor("#999999"));
        textView2.setTextColor(Color.parseColor("#999999"));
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

    private void showTimeDialog(TextView textView) {
        // Returns without opening a picker when isFastDoubleClick reports a repeated tap.
        if (isFastDoubleClick()) {
            return;
        }
        PickerDialogHelper.showTimePicker(this, Calendar.getInstance(), true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is shown as yyyy-MM-dd, and confirming copies that text straight
                // into startTime or endTime.
                textView.setText(DateUtils.date2str(date, "yyyy-MM-dd"));
            }
        });
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Checks the adapter count after the data is applied, so an empty first page shows the
        // no-data layout.
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Only the animation matching the request that was sent is finished.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddSecurityCheckEvent event) {
        // Reloads from page 1 so that a newly added record appears, using the current filter.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showSecurityList(PageInfo<SecurityCheckListInfo> securityCheckListInfoPage) {
        // On a refresh the rows are replaced and page becomes 2. On a load-more the rows are
        // appended, so with 10 rows per page, loading page 2 gives 20 rows and sets page to 3.
        if (loadType == 144) {
            securityCheckListAdapter.setNewData(securityCheckListInfoPage.getList());
            page = 2;
        } else {
            securityCheckListAdapter.addData(securityCheckListInfoPage.getList());
            page++;
        }
        // With a total of 25, load-more stays on at 10 and 20 rows and turns off at 25.
        refreshLayout.setEnableLoadMore(securityCheckListInfoPage.getTotal() > securityCheckListAdapter.getItemCount());
    }

    /**
     * Left empty because this screen only requests the list.
     */
    @Override
    public void showSecurityDetail(SecurityDetail securityDetail) {

    }

    @Override
    public void showSecurityItemList(List<SecurityItemInfo> securityItemInfoList) {

    }

    @Override
    public void showAddSecurityCheckSuccess() {

    }
}
