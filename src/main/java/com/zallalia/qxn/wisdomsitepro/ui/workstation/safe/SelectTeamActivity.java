package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AuthorityContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeptTeamInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.TeamLeader;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.AuthorityModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AuthorityPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one or more teams of the project (every department's teams in one list). The result holds
 * the parallel lists "teamIds", "teamNames" and "laborComs" (the team's department).
 */
public class SelectTeamActivity extends BaseActivity implements AuthorityContract.View {

    TextView titleText;
    RecyclerView recyclerView;

    private AuthorityPresenter authorityPresenter;
    private TeamAdapter teamAdapter;

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectTeamActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_team);
    }

    @Override
    protected void initUI() {
        titleText.setText("选择班组");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(teamAdapter = new TeamAdapter());
        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamRow row = teamAdapter.getItem(position);
                if (row != null) {
                    row.checked = !row.checked;
                    teamAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        addPresenter(authorityPresenter = new AuthorityPresenter(this, AuthorityModel.newInstance()));
        authorityPresenter.getDeptTeamList(UserManager.getInstance().getProjectId(), true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                ArrayList<String> teamIds = new ArrayList<>();
                ArrayList<String> teamNames = new ArrayList<>();
                ArrayList<String> laborComs = new ArrayList<>();
                for (TeamRow row : teamAdapter.getData()) {
                    if (row.checked) {
                        teamIds.add(row.teamId);
                        teamNames.add(row.teamName);
                        laborComs.add(row.deptName);
                    }
                }
                if (teamIds.isEmpty()) {
                    showError("请选择班组");
                    return;
                }
                Intent data = new Intent();
                data.putStringArrayListExtra("teamIds", teamIds);
                data.putStringArrayListExtra("teamNames", teamNames);
                data.putStringArrayListExtra("laborComs", laborComs);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void showDeptTeamList(List<DeptTeamInfo> deptTeams) {
        List<TeamRow> rows = new ArrayList<>();
        if (deptTeams != null) {
            for (DeptTeamInfo dept : deptTeams) {
                for (DeptTeamInfo.LmTeamListBean team : dept.getLmTeamList()) {
                    rows.add(new TeamRow(dept.getName(), team.getId(), team.getName()));
                }
            }
        }
        teamAdapter.setNewData(rows);
        if (rows.isEmpty()) {
            showError("暂无班组");
        }
    }

    @Override
    public void showTeamLeader(TeamLeader teamLeader) {
    }

    static class TeamRow {
        final String deptName;
        final String teamId;
        final String teamName;
        boolean checked;

        TeamRow(String deptName, String teamId, String teamName) {
            this.deptName = deptName;
            this.teamId = teamId;
            this.teamName = teamName;
        }
    }

    private static class TeamAdapter extends BaseQuickAdapter<TeamRow, BaseViewHolder> {

        TeamAdapter() {
            super(R.layout.adapter_select_team, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamRow item) {
            helper.setText(R.id.tv_title, item.deptName + " - " + item.teamName);
            ((CheckBox) helper.getView(R.id.cb_select)).setChecked(item.checked);
        }
    }
}
