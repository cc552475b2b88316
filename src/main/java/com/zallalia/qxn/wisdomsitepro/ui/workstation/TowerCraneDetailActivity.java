/*
 * Detail screen for one tower crane, started through startActivity with an equipment id and a
 * display name as extras. initUI sets the item titles and shows the passed name at once. initData
 * creates TowerCranePresenter and asks it for the data of equipId, and the reply arrives in
 * showTowerCraneData. That method fills the driver and time items, hands angle, amplitude and arm
 * length to the overlook view and replaces the adapter's rows with seven formatted sensor values.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TowerCraneContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.TowerCraneInfo;
import com.zallalia.qxn.wisdomsitepro.model.TowerCraneModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.TowerCranePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.TowerCraneDataAdapter;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;
import com.zallalia.qxn.wisdomsitepro.view.TowerCraneOverlookView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tower crane's live state: driver card, data time, running time, the jib seen from above and
 * the sensor values.
 */
public class TowerCraneDetailActivity extends BaseActivity implements TowerCraneContract.View {

    TextView titleText;
    RecyclerView recyclerView;
    ItemView nameItem;
    ItemView cardNoItem;
    ItemView timeItem;
    ItemView operateTimeItem;
    TowerCraneOverlookView overlookView;

    private TowerCranePresenter towerCranePresenter;
    private TowerCraneDataAdapter dataAdapter;

    /**
     * Either extra may be null; initUI then falls back to the title 塔吊详情 and initData passes a
     * null id to the presenter.
     */
    public static void startActivity(Context context, String equipId, String name) {
        Intent intent = new Intent(context, TowerCraneDetailActivity.class);
        intent.putExtra("equipId", equipId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_crane_detail);
    }

    @Override
    protected void initUI() {
        String name = getIntent().getStringExtra("name");
        // An empty or missing name keeps the generic title, while the name item below still gets
        // the raw value.
        titleText.setText(TextUtils.isEmpty(name) ? "塔吊详情" : name);
        nameItem.setTitle("塔吊名称");
        nameItem.setContent(name);
        cardNoItem.setTitle("司机卡号");
        timeItem.setTitle("数据时间");
        operateTimeItem.setTitle("运行时长");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; showTowerCraneData supplies them later through
        // setNewData.
        recyclerView.setAdapter(dataAdapter = new TowerCraneDataAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(towerCranePresenter = new TowerCranePresenter(this, TowerCraneModel.newInstance()));
        towerCranePresenter.getTowerCraneData(getIntent().getStringExtra("equipId"));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void showTowerCraneData(TowerCraneInfo info) {
        // A null reply leaves every item and the overlook view as they were.
        if (info == null) {
            return;
        }
        // A reply without a name keeps the name that came in the Intent.
        if (!TextUtils.isEmpty(info.name)) {
            nameItem.setContent(info.name);
        }
        cardNoItem.setContent(info.cardNo);
        timeItem.setContent(info.time);
        operateTimeItem.setContent(info.operateTime);
        overlookView.setData(info.angle, info.amplitude, info.armLength);
        List<TowerCraneDataAdapter.Data> rows = new ArrayList<>();
        // Angle and amplitude get their unit appended directly, while the five rows after them go
        // through value(), which turns an empty reading into --.
        rows.add(new TowerCraneDataAdapter.Data("回转角度", info.angle + "°"));
        rows.add(new TowerCraneDataAdapter.Data("幅度", info.amplitude + "m"));
        rows.add(new TowerCraneDataAdapter.Data("高度", value(info.height, "m")));
        rows.add(new TowerCraneDataAdapter.Data("吊重", value(info.weight, "t")));
        rows.add(new TowerCraneDataAdapter.Data("力矩", value(info.moment, "%")));
        rows.add(new TowerCraneDataAdapter.Data("风速", value(info.windSpeed, "m/s")));
        rows.add(new TowerCraneDataAdapter.Data("倾角", value(info.obliquity, "°")));
        // setNewData replaces the whole list, so each reply redraws all seven rows instead of
        // adding to them.
        dataAdapter.setNewData(rows);
    }

    /**
     * Formats one reading: an empty or null value gives "--", anything else the value followed by
     * its unit, e.g. "12.5" with "t" gives "12.5t".
     */
    private static String value(String value, String unit) {
        return TextUtils.isEmpty(value) ? "--" : value + unit;
    }
}
