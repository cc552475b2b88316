/*
 * Shows one reported danger and lets a user with operation authority review it. initData sends two
 * independent requests: the danger detail, which returns through showDangerDetail and reveals the
 * review section and submit button only when the authority value is 1, and the department/team
 * list, which returns through showDeptTeamList into parallel name and id lists. Each choice in the
 * review-state and send-inspect pickers re-runs handleUiForReviewState to show or hide the
 * dependent items. Picking a team requests its leader, which arrives in showTeamLeader. Submit
 * runs checkData, then doSubmit calls verifyDanger, and showVerifyDangerSuccess posts a
 * DangerEvent and closes the page.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.ui.widget.DividerGridItemDecoration;
import cdsp.android.util.DateUtils;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.SafeBehaviorStarDangerContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AuthorityContract;
import com.zallalia.qxn.wisdomsitepro.data.event.DangerEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeptTeamInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.TeamLeader;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.AuthorityModel;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AuthorityPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarDangerDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.SelectListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerDetail;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 安全行为之星-隐患审核页面
 */

public class DangerReviewActivity extends BaseActivity implements SafeBehaviorStarDangerContract.View, AuthorityContract
        .View {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_activity_name)
    TextView activityNameText;
    @BindView(R.id.tv_reporter)
    TextView reporterText;
    @BindView(R.id.tv_report_time)
    TextView reportTimeText;
    @BindView(R.id.tv_danger_level)
    TextView dangerLevelText;
    @BindView(R.id.tv_danger_category)
    TextView dangerCategoryText;
    @BindView(R.id.tv_danger_type)
    TextView dangerTypeText;
    @BindView(R.id.tv_danger_project)
    TextView dangerProjectText;
    @BindView(R.id.tv_danger_content)
    TextView dangerContentText;
    @BindView(R.id.tv_remark)
    TextView remarkText;
    @BindView(R.id.rl_images)
    RecyclerView imagesRV;
    @BindView(R.id.item_review_state)
    InputItemView reviewStateItem;
    @BindView(R.id.item_send_inspect)
    InputItemView sendInspectItem;
    @BindView(R.id.item_check_type)
    InputItemView checkTypeItem;
    @BindView(R.id.item_team_leader)
    InputItemView teamLeaderItem;
    @BindView(R.id.item_rectify_team)
    InputItemView rectifyTeamItem;
    @BindView(R.id.item_end_date)
    InputItemView endDateItem;
    @BindView(R.id.ll_danger)
    LinearLayout dangerLayout;
    @BindView(R.id.btn_submit)
    Button submitBtn;

    /**
     * Danger id read from the "id" extra in initData; it is sent with both the detail request and
     * verifyDanger.
     */
    private String id;
    /**
     * Department id of the last department picked in the team picker, looked up by its index in
     * options1Ids; it is submitted only when sending to inspection.
     */
    private String labourCompanyId;
    /**
     * Check type id returned by SelectListActivity through onActivityResult; it is also passed
     * back to that activity as the current selection.
     */
    private String checkTypeID;
    private ShowImageAdapter adapter;
    /**
     * Date picker bounds, set in initData: from the current moment to ten years later.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    // 与整改班组集合对应的数据
    private List<String> options1Items = new ArrayList<>();
    /**
     * Team names per department; entry i holds the teams of department options1Items.get(i), which
     * gives the two wheels of the team picker.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    // Ids aligned by index with options1Items and options2Items.
    private List<String> options1Ids = new ArrayList<>();
    /**
     * Team ids shaped exactly like options2Items, so the same two indexes pick a name and its id.
     */
    private List<List<String>> options2Ids = new ArrayList<>();

    private SafeBehaviorStarDangerDetailPresenter detailPresenter;
    private AuthorityPresenter authorityPresenter;

    /**
     * The "id" extra key must match the one read in initData.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, DangerReviewActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danger_review);
    }

    @Override
    protected void initUI() {
        titleText.setText("审核");
        // Attached images are laid out four per row.
        imagesRV.setLayoutManager(new GridLayoutManager(this, 4));
        imagesRV.addItemDecoration(new DividerGridItemDecoration(this, ContextCompat.getDrawable(this, R.drawable.divider_of_select_image)));
        imagesRV.setAdapter(adapter = new ShowImageAdapter(this));
        // The image grid does not scroll on its own, so it scrolls together with the enclosing
        // page.
        imagesRV.setNestedScrollingEnabled(false);

        // 先隐藏整个隐患部分，根据隐患详情中是否有审核权限判断是否进一步显示
        dangerLayout.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);

        // 根据审核状态处理其他界面的UI显示
        handleUiForReviewState(false, false);
    }

    @Override
    protected void initData() {
        // Both presenters are registered through addPresenter before any request is made on them.
        addPresenter(authorityPresenter = new AuthorityPresenter(this, AuthorityModel.newInstance()));
        addPresenter(detailPresenter = new SafeBehaviorStarDangerDetailPresenter(this, SafeBehaviorStarModel.newInstance()));

        // The end-date item's tag holds the Calendar that showDateDialog casts and reuses, so it
        // must be set before the date item can be tapped.
        endDateItem.setTag(Calendar.getInstance());
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10);

        id = getIntent().getStringExtra("id");
        // The detail and team-list requests are independent, and their callbacks may arrive in
        // either order.
        detailPresenter.getDangerDetail(UserManager.getInstance().getProjectId(), id);
        authorityPresenter.getDeptTeamList(UserManager.getInstance().getProjectId(), false);
    }

    @OnClick({R.id.tv_back, R.id.item_review_state, R.id.item_send_inspect, R.id.item_check_type, R.id
            .item_rectify_team, R.id.item_end_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_review_state:
                showOptionDialog(Arrays.asList("隐患", "非隐患"), reviewStateItem);
                break;
            case R.id.item_send_inspect:
                showOptionDialog(Arrays.asList("是", "否"), sendInspectItem);
                break;
            case R.id.item_check_type:
                // Request code 100 must match the check in onActivityResult, which reads the
                // chosen name and id from the result.
                SelectListActivity.startActivity(this, "检查类型", checkTypeID, 8, 100);
                break;
            case R.id.item_rectify_team:
                showGroupLeaderSelect();
                break;
            case R.id.item_end_date:
                showDateDialog();
                break;
            case R.id.btn_submit:
                if (checkData()) {
                    doSubmit();
                }
                break;
            default:
                break;
        }
    }

    private void showGroupLeaderSelect() {
        // The picker needs at least one department and one team list; both lists are filled only
        // by showDeptTeamList.
        if (options1Items.isEmpty() || options2Items.isEmpty()) {
            ToastUtils.showShort("暂无整改班组");
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the department index and options2 is the team index. The department
                // id is stored even when that department has no teams; in that case only the shown
                // team name is cleared.
                List<String> list2 = options2Items.get(options1);
                labourCompanyId = options1Ids.get(options1);
                if (!list2.isEmpty()) {
                    String groupName = list2.get(options2);
                    // For example, options1 = 1 and options2 = 2 gives the name
                    // options2Items.get(1).get(2) and the id options2Ids.get(1).get(2).
                    String id = options2Ids.get(options1).get(options2);
                    rectifyTeamItem.setContent(groupName);
                    rectifyTeamItem.setTag(id);

                    // 清空班组负责人，获取该班组对应的班组负责人
                    teamLeaderItem.setContent("");
                    authorityPresenter.getTeamLeader(id, UserManager.getInstance().getProjectId());
                } else {
                    rectifyTeamItem.setContent("");
                }
            }
        }).setSubmitColor(ContextCompat.getColor(this, R.color.color_main))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_main))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_main))
                .isDialog(true)
                .setOutSideCancelable(false)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_main))
                .build();
        pickerView.setPicker(options1Items, options2Items);
        pickerView.show();
    }

    private void doSubmit() {
        // The review state maps to 3 for "隐患" and to 2 otherwise. isSendInspect becomes 1 only for
        // a danger sent to inspection, and only then are the check type, department, team and end
        // date filled. For example, "隐患" with "否" sends 3 and 0 with all strings empty.
        int isDanger = 0;
        int isSendInspect = 0;
        String checkType = "";
        // This local shadows the field, which is why the field is read through this. below.
        String labourCompanyId = "";
        String teamId = "";
        String teamName = "";
        String endTime = "";
        if (reviewStateItem.getContent().equals("隐患")) {
            isDanger = 3;
        } else {
            isDanger = 2;
        }
        if (isDanger == 3 && sendInspectItem.getContent().equals("是")) {
            isSendInspect = 1;
        }
        if (isSendInspect == 1) {
            checkType = this.checkTypeID;
            labourCompanyId = this.labourCompanyId;
            endTime = endDateItem.getContent();
            teamName = rectifyTeamItem.getContent();
            // The team id comes from the tag set in the team picker, not from the shown name.
            teamId = (String) rectifyTeamItem.getTag();
        }
        detailPresenter.verifyDanger(UserManager.getInstance().getProjectId(), id, isDanger,
                isSendInspect, checkType, labourCompanyId, teamId, teamName, endTime);
    }

    private void showOptionDialog(final List<String> list, final InputItemView inputItemView) {
        // A fast repeated tap is ignored so that only one picker opens.
        if (isFastDoubleClick()) {
            return;
        }
        // The picker opens at index 0, the first option in the list.
        PickerDialogHelper.showPickerOption(this, list, 0, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Both items are read again after the update, so the visibility reflects their
                // combination whichever item changed.
                inputItemView.setContent(list.get(options1));

                boolean isHiddenDanger = reviewStateItem.getContent().equals("隐患");
                boolean isSendInspect = sendInspectItem.getContent().equals("是");
                handleUiForReviewState(isHiddenDanger, isSendInspect);
            }
        });
    }

    /**
     * When not a danger, every dependent item is hidden. When a danger, the send-inspect item
     * shows, and the four inspection items show only if sending is also chosen. The values entered
     * stay in the items even while they are hidden.
     */
    private void handleUiForReviewState(boolean isHiddenDanger, boolean isSendInspect) {
        // 先根据隐患/非隐患展示：隐患 ->展示是否下发安全巡检部分；非隐患->直接提交，不做任何其他操作
        if (isHiddenDanger) {
            sendInspectItem.setVisibility(View.VISIBLE);

            // 再根据是否下发安全巡检用以展示其下的检查类型、班组负责人、整改班组与整改截止日期
            if (isSendInspect) {
                checkTypeItem.setVisibility(View.VISIBLE);
                teamLeaderItem.setVisibility(View.VISIBLE);
                rectifyTeamItem.setVisibility(View.VISIBLE);
                endDateItem.setVisibility(View.VISIBLE);
            } else {
                checkTypeItem.setVisibility(View.GONE);
                teamLeaderItem.setVisibility(View.GONE);
                rectifyTeamItem.setVisibility(View.GONE);
                endDateItem.setVisibility(View.GONE);
            }
        } else {
            sendInspectItem.setVisibility(View.GONE);
            checkTypeItem.setVisibility(View.GONE);
            teamLeaderItem.setVisibility(View.GONE);
            rectifyTeamItem.setVisibility(View.GONE);
            endDateItem.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in screen order, and the first empty field shows its error and stops. Any
     * state other than "非隐患" needs a send-inspect answer, and any answer other than "否" also needs
     * the four inspection fields.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(reviewStateItem.getContent())) {
            showError("请选择审核状态");
            return false;
        }
        if (!reviewStateItem.getContent().equals("非隐患")) {
            if (TextUtils.isEmpty(sendInspectItem.getContent())) {
                showError("请选择是否下发至安全巡检");
                return false;
            }
            if (!sendInspectItem.getContent().equals("否")) {
                if (TextUtils.isEmpty(checkTypeItem.getContent())) {
                    showError("请选择检查类型");
                    return false;
                }
                if (TextUtils.isEmpty(rectifyTeamItem.getContent())) {
                    showError("请选择整改班组");
                    return false;
                }
                // The leader is filled only by showTeamLeader; after trimming, a blank name counts
                // as missing.
                if (TextUtils.isEmpty(teamLeaderItem.getContent().trim())) {
                    showError("无对应的班组负责人");
                    return false;
                }
                if (TextUtils.isEmpty(endDateItem.getContent())) {
                    showError("请选择整改截止日期");
                    return false;
                }
            }
        }
        return true;
    }

    private void showDateDialog() {
        if (isFastDoubleClick()) {
            return;
        }
        // The same Calendar object is updated and stored again, so the picker reopens on the last
        // chosen date.
        final Calendar calendar = (Calendar) endDateItem.getTag();
        PickerDialogHelper.showTimePicker(this, calendar, startCalendar, endCalendar,
                true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        calendar.setTime(date);
                        endDateItem.setTag(calendar);
                        // The yyyy-MM-dd text is what doSubmit sends as the end time.
                        endDateItem.setContent(DateUtils.date2str(date, "yyyy-MM-dd"));
                    }
                });
    }

    @Override
    public void showDangerDetail(DangerDetail detail) {
        // A null detail leaves the review section and submit button hidden.
        if (detail == null) return;

        // 标题与是否显示隐患部分，1->有权限，可点击隐患部分选择审核；其他->无权限，仅查看
        if (detail.getOperationAuthority() == 1) {
            dangerLayout.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
            titleText.setText("审核");
        } else {
            titleText.setText("详情");
        }

        activityNameText.setText("所属活动：" + detail.getActionName());
        reporterText.setText("上报人：" + detail.getReportName());
        reportTimeText.setText("上报时间：" + detail.getReportTime());
        dangerLevelText.setText("隐患级别：" + detail.getHiddenDangerLevel());
        dangerCategoryText.setText("隐患类别：" + detail.getHiddenDangerCategory());
        dangerTypeText.setText("隐患类型：" + detail.getHiddenDangerType());
        dangerProjectText.setText("隐患项目：" + detail.getProject());
        dangerContentText.setText("隐患内容：" + detail.getContent());
        remarkText.setText("备注：" + detail.getRemark());
        // The detail's files fill the image grid through the adapter.
        adapter.loadData(detail.getFile());
    }

    @Override
    public void showVerifyDangerSuccess() {
        ToastUtils.showShort("提交成功");
        // The DangerEvent is posted before finish() so that any subscriber can update its own view
        // of the danger.
        EventBus.getDefault().post(new DangerEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 100 is handled here; every other result goes to the
        // superclass.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String name = data.getStringExtra("dataName");
            checkTypeID = data.getStringExtra("dataId");
            checkTypeItem.setContent(name);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showDeptTeamList(List<DeptTeamInfo> deptTeams) {
        // Each department adds one entry to every one of the four lists, which keeps them aligned
        // by index. For example, department A with teams t1 and t2 and department B with none
        // gives names [A, B] and teams [[t1, t2], []]. Results are appended to what the lists
        // already hold.
        for (DeptTeamInfo deptTeam : deptTeams) {
            // 这里将部门名称与部门ID按下标对应存储，方便之后取值操作
            String k = deptTeam.getName();
            String v = deptTeam.getId();
            options1Items.add(k);
            options1Ids.add(v);

            // 将该部门下的整改班组名称与整改班组ID分别存入List中（一一对应）
            List<DeptTeamInfo.LmTeamListBean> lmTeamList = deptTeam.getLmTeamList();
            List<String> lmTeamName = new ArrayList<>();
            List<String> lmTeamIds = new ArrayList<>();
            for (DeptTeamInfo.LmTeamListBean lmTeam : lmTeamList) {
                String name = lmTeam.getName();
                String id = lmTeam.getId();
                lmTeamName.add(name);
                lmTeamIds.add(id);
            }
            options2Items.add(lmTeamName);
            options2Ids.add(lmTeamIds);
        }
    }

    @Override
    public void showTeamLeader(TeamLeader teamLeader) {
        // A null leader leaves the item empty, so checkData stops on the missing-leader message.
        if (teamLeader != null) {
            teamLeaderItem.setContent(teamLeader.getName());
            teamLeaderItem.setTag(teamLeader.getId());
        }
    }

}
