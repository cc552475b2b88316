/*
 * Shows one safety technical briefing chosen by the id extra. initData sends two requests with
 * that id: the briefing details through SafeDisclosePresenter and its attached files through
 * QueryFilePresenter. Each answer fills only its own views, so they may arrive in either order.
 * showTechnologyDetail also joins the briefed teams and their leaders into two text rows.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.QueryFileContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeDiscloseContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeEducationDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeTechnologyDetail;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.QueryFilePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeDisclosePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ImageGridHelper;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

import java.util.List;

/**
 * One technical briefing (安全技术交底) with the teams briefed and its photos (the files related to
 * the briefing's id).
 */
public class SafeTechnologyDetailActivity extends BaseActivity implements SafeDiscloseContract.View,
        QueryFileContract.View {

    TextView titleText;
    ItemView nameItem;
    ItemView dateItem;
    ItemView partItem;
    ItemView personItem;
    ItemView safePersonItem;
    ItemView teamItem;
    ItemView teamHeadItem;
    ItemView whetherReportItem;
    TextView contentText;
    RecyclerView imagesRV;

    private SafeDisclosePresenter disclosePresenter;
    private QueryFilePresenter queryFilePresenter;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, SafeTechnologyDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_technology_detail);
    }

    @Override
    protected void initUI() {
        titleText.setText("安全技术交底详情");
        nameItem.setTitle("交底名称");
        dateItem.setTitle("交底日期");
        partItem.setTitle("交底部位");
        personItem.setTitle("交底人");
        safePersonItem.setTitle("安全员");
        teamItem.setTitle("被交底班组");
        teamHeadItem.setTitle("班组负责人");
        whetherReportItem.setTitle("是否上报");
    }

    @Override
    protected void initData() {
        // The same id keys both the briefing and its files.
        String id = getIntent().getStringExtra("id");
        addPresenter(disclosePresenter = new SafeDisclosePresenter(this, SafeModel.newInstance()));
        addPresenter(queryFilePresenter = new QueryFilePresenter(this, CommonModel.newInstance()));
        disclosePresenter.getTechnologyDetail(id);
        queryFilePresenter.queryFile(id);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void showTechnologyDetail(SafeTechnologyDetail detail) {
        // A null detail leaves the rows with only the titles from initUI.
        if (detail == null) {
            return;
        }
        nameItem.setContent(detail.presentationName);
        dateItem.setContent(detail.presentationDate);
        partItem.setContent(detail.presentationPosition);
        personItem.setContent(detail.presentationPerson);
        safePersonItem.setContent(detail.safetyOfficer);
        // Only 1 reads as "是"; 0 or any other value reads as "否".
        whetherReportItem.setContent(detail.isReport == 1 ? "是" : "否");
        contentText.setText(detail.presentationInfo);
        StringBuilder teams = new StringBuilder();
        StringBuilder heads = new StringBuilder();
        if (detail.persons != null) {
            for (SafeTechnologyDetail.Person person : detail.persons) {
                // The separator goes into both builders at once, so the nth team and the nth
                // leader sit in matching places.
                if (teams.length() > 0) {
                    teams.append("、");
                    heads.append("、");
                }
                // Each team reads "laborCom teamName". Two persons A/T1/P1 and B/T2/P2 give teams
                // "A T1、B T2" and leaders "P1、P2".
                teams.append(CheckListAdapter.text(person.laborCom)).append(" ").append(CheckListAdapter.text(person.teamName));
                heads.append(CheckListAdapter.text(person.teamPerson));
            }
        }
        // With persons null or empty, both rows get empty text.
        teamItem.setContent(teams);
        teamHeadItem.setContent(heads);
    }

    @Override
    public void showFiles(List<FileEntity> files) {
        // The file list goes straight to ImageGridHelper, which lays out the photo grid.
        ImageGridHelper.show(imagesRV, files);
    }

    @Override
    public void showEducationDetail(SafeEducationDetailInfo info) {
    }

    @Override
    public void showAddSuccess() {
    }
}
