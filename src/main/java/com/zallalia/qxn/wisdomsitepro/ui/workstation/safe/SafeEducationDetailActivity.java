/*
 * Shows one safety education record as label and value rows in a TowerCraneDataAdapter list. The
 * static startActivity puts the record id in the Intent, initData reads it back and asks the
 * presenter for the detail, and showEducationDetail builds the rows. The contract's other two
 * callbacks are empty here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeDiscloseContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeEducationDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeTechnologyDetail;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeDisclosePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.TowerCraneDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One safety education record, row by row: name, date, trainer, reported, content, then the
 * trained teams.
 */
public class SafeEducationDetailActivity extends BaseActivity implements SafeDiscloseContract.View {

    TextView tvTitle;
    RecyclerView recyclerView;

    private SafeDisclosePresenter disclosePresenter;
    private TowerCraneDataAdapter rowAdapter;

    /**
     * The "id" extra key must match the one read back in initData.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, SafeEducationDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_education_detail);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("安全教育详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rowAdapter = new TowerCraneDataAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(disclosePresenter = new SafeDisclosePresenter(this, SafeModel.newInstance()));
        // getStringExtra returns null when the screen was started without the id extra.
        disclosePresenter.getEducationDetail(getIntent().getStringExtra("id"));
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void showEducationDetail(SafeEducationDetailInfo info) {
        // A null detail leaves the list as it was, with no rows.
        if (info == null) {
            return;
        }
        List<TowerCraneDataAdapter.Data> rows = new ArrayList<>();
        rows.add(new TowerCraneDataAdapter.Data("培训名称", CheckListAdapter.text(info.presentationName)));
        rows.add(new TowerCraneDataAdapter.Data("培训日期", CheckListAdapter.text(info.presentationDate)));
        rows.add(new TowerCraneDataAdapter.Data("培训人", CheckListAdapter.text(info.trainer)));
        // Only the value 1 reads as "是". Any other value reads as "否".
        rows.add(new TowerCraneDataAdapter.Data("是否上报", info.isReport == 1 ? "是" : "否"));
        rows.add(new TowerCraneDataAdapter.Data("培训内容", CheckListAdapter.text(info.presentationInfo)));
        // A null persons list adds no team rows. Otherwise each person adds one row labelled
        // "参训班组", with the labour company and team name joined by a space, so two persons give
        // seven rows in all.
        if (info.persons != null) {
            for (SafeEducationDetailInfo.Person person : info.persons) {
                rows.add(new TowerCraneDataAdapter.Data("参训班组",
                        CheckListAdapter.text(person.laborCom) + " " + CheckListAdapter.text(person.teamName)));
            }
        }
        // The built rows replace any earlier rows completely.
        rowAdapter.setNewData(rows);
    }

    /**
     * Technology detail and add success do not apply to an education record.
     */
    @Override
    public void showTechnologyDetail(SafeTechnologyDetail detail) {
    }

    @Override
    public void showAddSuccess() {
    }
}
