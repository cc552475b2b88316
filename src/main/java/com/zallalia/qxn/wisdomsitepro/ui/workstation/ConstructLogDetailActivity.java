/*
 * Shows one construction log, fetched by the id passed in the intent, and then its photos.
 * initData asks ConstructLogDetailPresenter for the log. showDetail fills the header and sections,
 * and only then asks QueryFilePresenter for the files stored under the log's id; these arrive in
 * showFiles. The emergency, production and quality texts fold and unfold when their section titles
 * are tapped.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.QueryFileContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ConstructLogDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ConstructLogDetail;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.ConstructLogModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.QueryFilePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ConstructLogDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;

import java.util.List;

/**
 * 施工日志详情: one log's header, weather, emergency, production and quality texts, and its
 * photos. Tapping a section's title folds or unfolds its text.
 */
public class ConstructLogDetailActivity extends BaseActivity implements ConstructLogDetailContract.View,
        QueryFileContract.View {

    TextView tvBack;
    TextView tvTitle;
    TextView tvProjectName;
    TextView tvProjectHeader;
    TextView tvNumber;
    TextView tvDate;
    TextView tvWeather;
    TextView tvWindLevel;
    TextView tvShowEmergency;
    TextView tvEmergencyDetailText;
    TextView tvEmergencyDetail;
    RecyclerView recyclerView;
    LinearLayout llEmergency;
    TextView tvProductionText;
    TextView tvProductionDetail;
    TextView tvQualityText;
    TextView tvQualityDetail;
    TextView temperatureText;

    private ShowImageAdapter imageAdapter;
    private ConstructLogDetailPresenter constructLogDetailPresenter;
    private QueryFilePresenter queryFilePresenter;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ConstructLogDetailActivity.class);
        intent.putExtra("id", id);
        // The new-task flag lets a caller pass a Context that is not an Activity, since Android
        // requires it when starting an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construct_log_detail);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("施工日志");
        // Photos are shown in a four-column grid, matching the add screen's picker grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(imageAdapter = new ShowImageAdapter(this));
    }

    @Override
    protected void initData() {
        addPresenter(constructLogDetailPresenter = new ConstructLogDetailPresenter(this, ConstructLogModel.newInstance()));
        addPresenter(queryFilePresenter = new QueryFilePresenter(this, CommonModel.newInstance()));
        // The log id comes from the "id" extra written by startActivity, so both places must use
        // the same key.
        constructLogDetailPresenter.getConstructLogDetail(getIntent().getStringExtra("id"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_emergency_detail_text:
                toggle(tvEmergencyDetail);
                break;
            case R.id.tv_production_text:
                toggle(tvProductionDetail);
                break;
            case R.id.tv_quality_text:
                toggle(tvQualityDetail);
                break;
        }
    }

    private void toggle(View view) {
        // The state flips between VISIBLE and GONE; a view that is INVISIBLE becomes VISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDetail(ConstructLogDetail detail) {
        tvProjectName.setText(detail.getProjName());
        tvProjectHeader.setText("施工日志");
        // Each header field shows the detail's value as it is, after its label, so a null value is
        // shown as the text "null".
        tvNumber.setText("编号：" + detail.getNumber());
        tvDate.setText("日期：" + detail.getRecordDate());
        tvWeather.setText("天气：" + detail.getWeather());
        tvWindLevel.setText("风力：" + detail.getWindLevel());
        temperatureText.setText("气温：" + detail.getTemperature());
        // The emergency section shows only when the log records one.
        boolean hasEmergency = !TextUtils.isEmpty(detail.getEmergency());
        // TextUtils.isEmpty treats a null emergency the same as an empty one. The box, its title
        // and its text all change together, so the text starts unfolded whenever an emergency is
        // recorded.
        tvShowEmergency.setText(hasEmergency ? "突发事件：有" : "突发事件：无");
        llEmergency.setVisibility(hasEmergency ? View.VISIBLE : View.GONE);
        tvEmergencyDetailText.setVisibility(hasEmergency ? View.VISIBLE : View.GONE);
        tvEmergencyDetail.setVisibility(hasEmergency ? View.VISIBLE : View.GONE);
        tvEmergencyDetail.setText(detail.getEmergency());
        tvProductionDetail.setText(detail.getProduction());
        tvQualityDetail.setText(detail.getQuality());
        // The photos are stored against the log's id.
        queryFilePresenter.queryFile(detail.getId());
    }

    @Override
    public void showFiles(List<FileEntity> files) {
        // An empty list hides the grid instead of leaving a blank area. The adapter still receives
        // the list, so no earlier images remain.
        recyclerView.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
        imageAdapter.loadData(files);
    }
}
