/*
 * Shows one safety or quality log fetched by id. initUI sets the fixed labels, choosing the title
 * and status label by the type extra. initData then asks SafeQualityLogPresenter for the log with
 * that type and id. showLogDetail writes each field into its row and hands the attachments to
 * ImageGridHelper.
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
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeQualityLogContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeQualityLogInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeQualityLogPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ImageGridHelper;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

/**
 * One safety log (type 1) or quality log (type 2).
 */
public class SafeQualityLogDetailActivity extends BaseActivity implements SafeQualityLogContract.View {

    TextView titleText;
    ItemView personItem;
    ItemView dateItem;
    ItemView weatherItem;
    ItemView constructionSiteItem;
    ItemView constructionDynamicItem;
    TextView statusTitleText;
    TextView statusContentText;
    TextView handleSituationTitleText;
    TextView handleSituationContentText;
    TextView imageTitleText;
    RecyclerView imagesRV;

    private SafeQualityLogPresenter logPresenter;
    /**
     * Comes from the type extra. Only TYPE_QUALITY switches the labels to the quality wording, and
     * the value is also sent with the detail request.
     */
    private int type;

    public static void startActivity(Context context, int type, String id) {
        Intent intent = new Intent(context, SafeQualityLogDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_quality_log_detail);
    }

    @Override
    protected void initUI() {
        // Defaults to TYPE_SAFE when the launcher gave no type.
        type = getIntent().getIntExtra("type", SafeQualityLogActivity.TYPE_SAFE);
        boolean quality = type == SafeQualityLogActivity.TYPE_QUALITY;
        titleText.setText(quality ? "质量日志详情" : "安全日志详情");
        personItem.setTitle("记录人");
        dateItem.setTitle("日期");
        weatherItem.setTitle("天气");
        constructionSiteItem.setTitle("施工部位");
        constructionDynamicItem.setTitle("施工动态");
        statusTitleText.setText(quality ? "质量状况" : "安全状况");
        handleSituationTitleText.setText("问题处理情况");
        imageTitleText.setText("现场图片");
    }

    @Override
    protected void initData() {
        addPresenter(logPresenter = new SafeQualityLogPresenter(this, SafeModel.newInstance()));
        // Sends whatever id extra the intent carries, or null when none was put.
        logPresenter.getLogDetail(type, getIntent().getStringExtra("id"));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void showLogDetail(SafeQualityLogInfo info) {
        // A null result leaves the rows with only the titles set in initUI.
        if (info == null) {
            return;
        }
        personItem.setContent(info.createUserName);
        dateItem.setContent(info.logDate);
        weatherItem.setContent(info.weather);
        constructionSiteItem.setContent(info.constructionSite);
        constructionDynamicItem.setContent(info.constructionDynamic);
        statusContentText.setText(info.statusContent);
        handleSituationContentText.setText(info.handleSituation);
        // Attachments go to ImageGridHelper, which decides the grid's content and visibility.
        ImageGridHelper.show(imagesRV, info.file);
        // The image title copies the grid's visibility as ImageGridHelper left it, so the title
        // and grid show or hide together.
        imageTitleText.setVisibility(imagesRV.getVisibility());
    }

    @Override
    public void showLogList(PageInfo<SafeQualityLogInfo> pageInfo) {
    }

    @Override
    public void showAddSuccess() {
    }
}
