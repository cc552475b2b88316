/*
 * Shows the user's projects as a single-choice list and switches the account to the chosen one. On
 * load it asks GetProjectListPresenter for the list, pre-checks the row whose id equals the active
 * project id, and lets a row tap move the single check mark. Submit sends the checked row to
 * SwitchProjectPresenter; on success GetProjectDetailPresenter fetches that project's detail,
 * which is saved through UserManager before a ProjectSwitchEvent is posted and the screen closes.
 * A contact button asks ExamNumPresenter for contact data shown in a dialog, and any
 * ProjectSwitchEvent received reloads the list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;
import cdsp.android.util.KeyboardUtil;
import cdsp.android.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.contract.ExamNumContract;
import com.zallalia.qxn.wisdomsitepro.contract.GetProjectDetailContract;
import com.zallalia.qxn.wisdomsitepro.contract.GetProjectListContract;
import com.zallalia.qxn.wisdomsitepro.contract.SwitchProjectContract;
import com.zallalia.qxn.wisdomsitepro.data.ProjectDetail;
import com.zallalia.qxn.wisdomsitepro.data.ProjectInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.ProjectSwitchEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ExceedNumInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.ExamNumPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.GetProjectDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.GetProjectListPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.SwitchProjectPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;
import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each implemented View contract is the callback side of one presenter created in initData; the
 * presenters report results through the show* methods below.
 */
public class SwitchProjectActivity extends BaseActivity implements GetProjectListContract.View,
        GetProjectDetailContract.View, SwitchProjectContract.View, ExamNumContract.View {
    /**
     * These four views are assigned and later set back to null by
     * SwitchProjectActivity_ViewBinding, which also routes clicks to onViewClicked.
     */
    TextView tvTitle;
    TextView tvRight;
    TextView tvTips;
    RecyclerView rvProject;

    private SwitchProjectAdapter projectAdapter;
    /**
     * Id of the project that was active when initData ran; it decides which row starts checked and
     * which row shows tv_current_project. Until initData replaces it, it matches no project.
     */
    private String currentProjectId = "";

    private SwitchProjectPresenter switchProjectPresenter;
    private GetProjectListPresenter getProjectListPresenter;
    private GetProjectDetailPresenter getProjectDetailPresenter;
    private ExamNumPresenter examNumPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_project);
    }

    @Override
    protected void initUI() {
        // Needed for onProjectSwitchEvent to receive events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText("项目选择");
        tvTips.setText(new SpanUtils()
                .append("温馨提示：").setForegroundColor(ContextCompat.getColor(this, R.color.color_yellow))
                .append("您选择的项目，可在\"看板\"、\"工作台\"中操作对应的项")
                .create());
        tvRight.setText("添加项目");
    }

    @Override
    protected void initData() {
        currentProjectId = UserManager.getInstance().getProjectId();
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; showProjectList fills it with setNewData.
        projectAdapter = new SwitchProjectAdapter(R.layout.item_switch_project, null);
        rvProject.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectInfo info = projectAdapter.getData().get(position);
                // Tapping the row that is already checked does nothing, so a tap can never leave
                // the list with no row checked.
                if (info.isChecked()) {
                    return;
                }
                // Clearing every row first keeps at most one row checked, which getCheckedProject
                // relies on.
                for (ProjectInfo info1 : projectAdapter.getData()) {
                    info1.setChecked(false);
                }
                info.setChecked(true);
                // A full refresh is used because two rows change: the old checked row and the new
                // one.
                projectAdapter.notifyDataSetChanged();
            }
        });
        getProjectListPresenter = new GetProjectListPresenter(this, ProjectModel.newInstance());
        addPresenter(getProjectListPresenter);
        getProjectDetailPresenter = new GetProjectDetailPresenter(this, ProjectModel.newInstance());
        addPresenter(getProjectDetailPresenter);
        // The list arrives asynchronously in showProjectList.
        getProjectListPresenter.getProjectList(UserManager.getInstance().getUserAccount(), UserInfoCache.getUserPhone());
        switchProjectPresenter = new SwitchProjectPresenter(this, ProjectModel.newInstance());
        addPresenter(switchProjectPresenter);
        examNumPresenter = new ExamNumPresenter(this, ContactsModel.newInstance());
        addPresenter(examNumPresenter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, NewProjectActivity.class));
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_contact:
                // The request uses the project active in UserManager, not the row currently
                // checked in the list.
                examNumPresenter.examNum(UserManager.getInstance().getProjectId());
                break;
            default:
                break;
        }
    }

    /**
     * 提交切换项目
     */
    private void submit() {
        // getCheckedProject is null when no row matched currentProjectId and the user has not
        // tapped one yet.
        if (getCheckedProject() == null) {
            ToastUtils.showShort("请选择要切换的项目");
        } else {
            switchProjectPresenter.switchProject(getCheckedProject().getUserAccount(), getCheckedProject().getProjId());
        }
    }

    /**
     * Scans the rows in order and returns the first checked one, or null if none is checked or the
     * list is empty.
     */
    private ProjectInfo getCheckedProject() {
        for (ProjectInfo info : projectAdapter.getData()) {
            if (info.isChecked()) {
                return info;
            }
        }
        return null;
    }

    @Override
    public void showProjectList(List<ProjectInfo> projectList) {
        // Marks only the first project whose id equals currentProjectId, then stops, so at most
        // one row starts checked.
        for (ProjectInfo info : projectList) {
            if (info.getProjId().equals(currentProjectId)) {
                info.setChecked(true);
                break;
            }
        }
        projectAdapter.setNewData(projectList);
    }

    @Override
    public void showSwitchProjectSuccess() {
        // Second step of the switch: after the server accepts the change, the detail is fetched
        // with the checked row's account, token and project id. It relies on the same row still
        // being checked as when submit ran.
        getProjectDetailPresenter.getProjectDetail(getCheckedProject().getUserAccount(), getCheckedProject().getToken(), getCheckedProject().getProjId(), 0);
    }

    @Override
    public void showProjectDetail(ProjectDetail data) {
        // A response missing the detail itself, its user or its project counts as a failed switch,
        // and nothing is saved.
        if (data == null || data.user == null || data.project == null) {
            showError("切换项目失败!");
            return;
        }
        ToastUtils.showShort("切换项目成功!");
        // The login info is saved before the event is posted, so subscribers that read UserManager
        // see the new project.
        UserManager.getInstance().saveLoginInfo(data);
        EventBus.getDefault().post(new ProjectSwitchEvent());
        finish();
    }

    @Override
    public void showExamNum(ExceedNumInfo info) {
        showDialog(info);
    }


    /**
     * 超过添加项目数量的联系方式弹框
     */
    private void showDialog(ExceedNumInfo exceedNumInfo) {
        final WisdomDialog dialog = new WisdomDialog(this);
        // The dialog content is inflated without a parent because WisdomDialog.config receives the
        // view and its size below.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_exceed_num, null);
        final TextView msgText = view.findViewById(R.id.tv_msg);
        final TextView phoneText = view.findViewById(R.id.tv_phone);
        final TextView qqText = view.findViewById(R.id.tv_qq);
        msgText.setVisibility(View.GONE);
        msgText.setText(exceedNumInfo.getMsg());
        phoneText.setText(exceedNumInfo.getPhone());
        qqText.setText(exceedNumInfo.getQq());
        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneText.getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        });
        qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy target is the text currently in qqText, which showDialog filled from
                // ExceedNumInfo.getQq.
                KeyboardUtil.clip(SwitchProjectActivity.this, qqText.getText().toString());
                ToastUtils.showShort("复制成功");
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog width is the screen width minus DisplayUtils.dip2px(this, 32). Its height
        // wraps its content.
        final int width = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(this, 32);
        dialog.config(view, Gravity.CENTER, WisdomDialog.AnimType.CENTER, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .setDimAmount(0.4f).show();
    }

    /**
     * Binds one ProjectInfo to one row. Its check box mirrors isChecked, while the list's click
     * listener in initData changes that flag.
     */
    private class SwitchProjectAdapter extends BaseQuickAdapter<ProjectInfo, BaseViewHolder> {

        SwitchProjectAdapter(int id, List<ProjectInfo> data) {
            super(id, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProjectInfo info) {
            // TextUtils.equals also accepts null ids. The tv_current_project mark follows
            // currentProjectId, not the checked row, so it stays on the original project while the
            // user picks another.
            holder.setText(R.id.cb_project_name, info.getProjName())
                    .setText(R.id.tv_creator, info.getCreatUserName())
                    .setText(R.id.tv_my_role, "我的角色：" + info.getRoleName())
                    .setText(R.id.tv_manager, "项目经理：" + info.getManageName())
                    .setText(R.id.tv_create_date, "开通日期：" + info.getStartDate())
                    .setText(R.id.tv_phone, "手机号：" + info.getPhone())
                    .setText(R.id.tv_num, "当前版本上限量：" + info.getNum() + "人")
                    .setVisible(R.id.tv_current_project, TextUtils.equals(info.getProjId(), currentProjectId));
            // The check box is set from the model on every bind, so recycled rows do not keep a
            // stale state.
            CheckBox checkBox = holder.getView(R.id.cb_project_name);
            checkBox.setChecked(info.isChecked());
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly once the reloaded list
     * arrives. currentProjectId is not re-read here, so rows are still compared with the id read
     * in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectSwitchEvent(ProjectSwitchEvent event) {
        getProjectListPresenter.getProjectList(UserManager.getInstance().getUserAccount(), UserInfoCache.getUserPhone());
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
