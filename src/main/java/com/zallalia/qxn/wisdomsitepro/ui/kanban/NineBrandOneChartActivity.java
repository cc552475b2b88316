/*
 * Shows the menu of the project's boards and opens the page for the tapped entry. Clicks on the
 * back button and on every menu item go through onViewClicked, which switches on the view id.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.BrandInfo;

/**
 * 九牌一图：the menu of the project's boards; each entry opens its page.
 */
public class NineBrandOneChartActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_brand_one_chart);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("九牌一图");
    }

    /**
     * There is nothing to load here; the menu is fixed in the layout.
     */
    @Override
    protected void initData() {
    }

    /**
     * Each id listed here needs a case below, or tapping it does nothing. The layout must contain
     * all of these ids for the binding to succeed.
     */
    @OnClick({R.id.tv_back, R.id.item_project_overview, R.id.item_manager_phone, R.id.item_fire_protection,
            R.id.item_safe_product, R.id.item_civilized_construction, R.id.item_site_layout,
            R.id.item_migrant_workers, R.id.item_project_progress, R.id.item_five_part,
            R.id.item_project_design_sketch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_project_overview://工程概况
                startActivity(new Intent(this, ProjectOverviewBrandActivity.class));
                break;
            case R.id.item_manager_phone://管理人员
                startActivity(new Intent(this, ManagerPeopleActivity.class));
                break;
            // The three text-and-image boards share BrandActivity and differ only in title and
            // BrandInfo type, which BrandActivity uses as the board to fetch.
            case R.id.item_fire_protection://消防保卫
                BrandActivity.startActivity(this, "消防保卫", BrandInfo.TYPE_FIRE_PROTECTION);
                break;
            case R.id.item_safe_product://安全生产
                BrandActivity.startActivity(this, "安全生产", BrandInfo.TYPE_SAFE_PRODUCT);
                break;
            case R.id.item_civilized_construction://文明施工
                BrandActivity.startActivity(this, "文明施工", BrandInfo.TYPE_CIVILIZED_CONSTRUCTION);
                break;
            // The site-layout board has its own page, which always asks for TYPE_SITE_LAYOUT and
            // shows its images in a refreshable grid.
            case R.id.item_site_layout://施工现场平面布置图
                startActivity(new Intent(this, ConstructionSiteActivity.class));
                break;
            case R.id.item_migrant_workers://农民工维权告示牌
                startActivity(new Intent(this, PeasantBrandActivity.class));
                break;
            case R.id.item_project_progress://项目进度
                startActivity(new Intent(this, ProgressStatisticsActivity.class));
                break;
            case R.id.item_five_part://五方单位
                startActivity(new Intent(this, FivePartyActivity.class));
                break;
            case R.id.item_project_design_sketch://效果图
                startActivity(new Intent(this, ProjectEffectActivity.class));
                break;
            // Not reached for any of the ids bound above.
            default:
                break;
        }
    }
}
