/*
 * Collects a leave request made of a type, a reason and a start and end time, and submits it on
 * top of BaseCreateActivity. The type comes back from SelectListActivity through onActivityResult
 * into leaveTypeID. Each time row opens a date-time picker whose callback stores the chosen Date,
 * which keeps the start no later than the end, and writes the formatted text into the row.
 * createGeneral reads those row texts, so the times sent are exactly what the rows show. doPost
 * posts the four values to the leave save path, and dealResult broadcasts a LeaveOAEvent and
 * closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.util.DateUtils;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.LeaveOAEvent;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class CreateLeaveActivity extends BaseCreateActivity {
    ImageView ivBack;
    TextView tvTitle;
    TextView etReason;
    ImageView ivLeaveTypeNext;
    TextView tvLeaveType;
    RelativeLayout layoutLeaveType;
    ImageView ivStartDateNext;
    TextView tvStartDate;
    RelativeLayout layoutStartDate;
    ImageView ivEndDateNext;
    TextView tvEndDate;
    RelativeLayout layoutEndDate;

    private static final String Leave_insert_url = "/leave/save";

    private static final int REQUEST_CODE_TYPE = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_leave);
    }

    @Override
    protected void initUI() {
        super.initUI();
        tvTitle.setText("新建请假");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Base handling runs first. The type row passes the current leaveTypeID to the picker list,
     * and that value is null until a type has been chosen.
     */
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);

        switch (view.getId()) {
            case R.id.layout_leave_type:
                SelectListActivity.startActivity(this, "选择请假类别", leaveTypeID, 7, REQUEST_CODE_TYPE);
                break;
            case R.id.layout_start_date:
                showStartTimeDialog();
                break;
            case R.id.layout_end_date:
                showEndTimeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The last accepted picks, null until chosen. Each picker callback compares against the other
     * date to refuse an inverted range.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Returns early on a rapid repeat tap. The Calendar kept in the row's tag seeds the picker and
     * is updated in place after a valid pick; if the tag is null it stays null and is set back as
     * null.
     */
    private void showStartTimeDialog() {
        if (isFastDoubleClick()) {
            return;
        }
        final Calendar calendar = (Calendar) tvStartDate.getTag();

        PickerDialogHelper.showDatePicker(this, calendar, true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only a start strictly after the end is refused. With an end of 10:00, a start of
                // 10:00 is kept, while 10:01 shows the error and leaves the previous start in
                // place.
                if (endDate != null && date.after(endDate)) {
                    showError("您选择的开始时间在结束时间之后，请重新选择");
                } else {
                    startDate = date;
                    if (calendar != null) {
                        calendar.setTime(date);
                    }
                    tvStartDate.setTag(calendar);
                    // This text is what createGeneral later sends as startTime, so this pattern
                    // sets the format the server receives.
                    tvStartDate.setText(DateUtils.date2str(date, "yyyy-MM-dd HH:mm"));
                }

            }
        });
    }

    private void showEndTimeDialog() {
        if (isFastDoubleClick()) {
            return;
        }
        final Calendar calendar = (Calendar) tvEndDate.getTag();

        PickerDialogHelper.showDatePicker(this, calendar, true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Mirrors the start check: an end strictly before startDate is refused, and an
                // equal time is kept.
                if (startDate != null && date.before(startDate)) {
                    showError("您选择的结束时间在开始时间之前，请重新选择");
                } else {
                    endDate = date;
                    if (calendar != null) {
                        calendar.setTime(date);
                    }
                    tvEndDate.setTag(calendar);
                    tvEndDate.setText(DateUtils.date2str(date, "yyyy-MM-dd HH:mm"));
                }

            }
        });
    }

    /**
     * super.onActivityResult runs only for results this screen does not take, so the base still
     * sees every other request code and any result that is not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TYPE) {
            String typeName = data.getStringExtra("dataName");
            leaveTypeID = data.getStringExtra("dataId");
            tvLeaveType.setText(typeName);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private String leaveTypeID;
    private String reason;
    private String startTime;
    private String endTime;

    /**
     * Checks type, reason, start text and end text in order and stops at the first empty one with
     * its own message. In this class the time texts are set only by the picker callbacks.
     */
    @Override
    protected void createGeneral() {
        if (TextUtils.isEmpty(leaveTypeID)) {
            showError("请选择请假类型");
            return;
        }
        reason = etReason.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            showError("请填写请假原因");
            return;
        }
        startTime = tvStartDate.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            showError("请选择请假开始时间");
            return;
        }

        endTime = tvEndDate.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            showError("请选择请假结束时间");
            return;
        }
        doComplete();
    }

    @Override
    protected void doPost(JSONArray mCopyToSelectArray) {
        super.doPost(mCopyToSelectArray);
        httpParams.put("type", leaveTypeID);
        httpParams.put("reason", reason);
        httpParams.put("startTime", startTime);
        httpParams.put("endTime", endTime);
        createGeneralPresenter.createGeneral(Leave_insert_url, httpParams);
    }

    @Override
    public void dealResult() {
        ToastUtils.showShort("新增成功");
        LeaveOAEvent event = new LeaveOAEvent();
        event.setEventFlag(1);
        EventBus.getDefault().post(event);
        finish();
    }
}
