/*
 * Lists two concrete record forms as rows and opens the matching entry form when a row is tapped.
 * initUI dereferences tvTitle and recyclerView, so both must be set before it runs; onViewClicked
 * just closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.quality;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.TowerCraneDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 混凝土质量资料: the concrete records that can be entered, a row each.
 */
public class BaseQualityInforOfMixedSoilActivity extends BaseActivity {

    TextView tvTitle;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_quality_infor_of_mixed_soil);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("混凝土质量资料");
        // Row order matters, because the click handler goes by position and not by the row text.
        List<TowerCraneDataAdapter.Data> rows = new ArrayList<>();
        rows.add(new TowerCraneDataAdapter.Data("混凝土现场验收", "填写 >"));
        rows.add(new TowerCraneDataAdapter.Data("抗压抗渗试验", "填写 >"));
        TowerCraneDataAdapter adapter = new TowerCraneDataAdapter(rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Position 0 opens the site acceptance form, and any other position (here only 1)
                // opens the compression and impermeability test form. Adding a row means changing
                // this choice as well.
                startActivity(new Intent(BaseQualityInforOfMixedSoilActivity.this, position == 0
                        ? SiteAcceptanceAddActivity.class : CompressionAndImpermeabilityAddActivity.class));
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
