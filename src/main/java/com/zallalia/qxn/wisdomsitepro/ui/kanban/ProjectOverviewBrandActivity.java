/*
 * Builds the project overview board from plain TextViews added in code. initUI fills the base
 * section once from UserManager's project name and the login info's project address and dates.
 * initData asks BrandPresenter for the TYPE_OVERVIEW board, and showBrandInfo rebuilds the unit,
 * supervising-institution and description sections and replaces the image grid. Every line is made
 * by createText, so all share one padding, size and colour; section titles differ only in colour.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.BrandContract;
import com.zallalia.qxn.wisdomsitepro.data.common.LoginInfo2;
import com.zallalia.qxn.wisdomsitepro.data.kanban.BrandInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.BrandPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.BrandImageAdapter;

/**
 * 工程概况牌：the project's base data (from the login info), then its units, supervision
 * institution, description and images from the overview board (BrandInfo.TYPE_OVERVIEW).
 */
public class ProjectOverviewBrandActivity extends BaseActivity implements BrandContract.View {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.ll_base)
    LinearLayout baseLayout;
    @BindView(R.id.ll_unit)
    LinearLayout unitLayout;
    @BindView(R.id.ll_institution)
    LinearLayout institutionLayout;
    @BindView(R.id.content)
    LinearLayout contentLayout;
    @BindView(R.id.rl_images)
    RecyclerView imagesRV;

    private BrandImageAdapter imageAdapter;
    private BrandPresenter brandPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_overview_brand);
    }

    @Override
    protected void initUI() {
        titleText.setText("工程概况");
        imagesRV.setNestedScrollingEnabled(false);
        imagesRV.setLayoutManager(new GridLayoutManager(this, 3));
        imagesRV.setAdapter(imageAdapter = new BrandImageAdapter(null));

        // The login info or its project may be null; each row then receives a null value and shows
        // "--".
        LoginInfo2.Project project = UserManager.getInstance().getLoginInfo() == null ? null
                : UserManager.getInstance().getLoginInfo().project;
        addSection(baseLayout, "基本信息");
        // The project name comes from UserManager, not from the project object, so this row does
        // not depend on project being non-null.
        addRow(baseLayout, "项目名称", UserManager.getInstance().getProjectName());
        addRow(baseLayout, "项目地址", project == null ? null : project.projAddress);
        addRow(baseLayout, "开工日期", project == null ? null : project.startDate);
        addRow(baseLayout, "竣工日期", project == null ? null : project.endDate);
    }

    @Override
    protected void initData() {
        addPresenter(brandPresenter = new BrandPresenter(this, ProjectModel.newInstance()));
        showProgress("加载中...");
        brandPresenter.getBrandInfo(UserManager.getInstance().getProjectId(), BrandInfo.TYPE_OVERVIEW);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showBrandInfo(BrandInfo info) {
        // Clearing first lets repeated answers rebuild the sections without duplicating rows. The
        // base section is left alone, since only initUI writes it.
        unitLayout.removeAllViews();
        institutionLayout.removeAllViews();
        contentLayout.removeAllViews();
        if (info == null) {
            // A null answer leaves the three sections empty and keeps whatever images the grid
            // already holds.
            return;
        }
        addSection(unitLayout, "参建单位");
        addRow(unitLayout, "建设单位", info.unitName);
        addRow(unitLayout, "施工单位", info.constructionUnit);
        addRow(unitLayout, "监理单位", info.supervisorUnit);
        addRow(unitLayout, "项目经理", info.pm);
        addSection(institutionLayout, "监督机构");
        addRow(institutionLayout, "名称", info.institutionName);
        addRow(institutionLayout, "地址", info.institutionAddress);
        addRow(institutionLayout, "电话", info.institutionPhone);
        addSection(contentLayout, "工程简介");
        // A null label makes this row show the description text alone, or "--" when it is empty.
        addRow(contentLayout, null, info.content);
        imageAdapter.setNewData(info.file);
    }

    private void addSection(LinearLayout layout, String title) {
        TextView textView = createText();
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_main));
        layout.addView(textView);
    }

    /**
     * One "label：value" line; an empty value shows "--", a null label shows the value alone.
     */
    private void addRow(LinearLayout layout, String label, String value) {
        TextView textView = createText();
        String shown = TextUtils.isEmpty(value) ? "--" : value;
        // For example, ("地址", "") gives "地址：--" and (null, "text") gives just "text".
        textView.setText(label == null ? shown : label + "：" + shown);
        layout.addView(textView);
    }

    private TextView createText() {
        TextView textView = new TextView(this);
        // Padding is derived from 8dp converted to pixels: twice that on the sides and half of it
        // above and below.
        int padding = DisplayUtils.dip2px(this, 8);
        textView.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        // The size is set in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_grey_333333));
        return textView;
    }
}
