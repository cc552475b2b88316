/*
 * Shows the migrant-worker rights notice board for the current project as "label：value" lines, a
 * free-text body and a three-column image grid. initUI builds the grid and fills every line from
 * an empty BrandInfo, so placeholders appear at once. initData then asks BrandPresenter for the
 * board of type TYPE_MIGRANT_WORKERS under the current project id. The presenter answers through
 * showBrandInfo, which overwrites every line. showBrandInfo relies on initUI having run first,
 * because imageAdapter is created there.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.BrandContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.BrandInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.BrandPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.BrandImageAdapter;

/**
 * 农民工维权告示牌：the units, the people responsible with their phones, the labour inspection
 * department and the supervision institution (BrandInfo.TYPE_MIGRANT_WORKERS).
 */
public class PeasantBrandActivity extends BaseActivity implements BrandContract.View {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_unit_name)
    TextView unitNameText;
    @BindView(R.id.tv_header)
    TextView headerText;
    @BindView(R.id.tv_phone)
    TextView phoneText;
    @BindView(R.id.tv_construction_unit)
    TextView constructionUnitText;
    @BindView(R.id.tv_enterprise_header)
    TextView enterpriseHeaderText;
    @BindView(R.id.tv_enterprise_phone)
    TextView enterprisePhoneText;
    @BindView(R.id.tv_pm)
    TextView pmText;
    @BindView(R.id.tv_pm_phone)
    TextView pmPhoneText;
    @BindView(R.id.tv_labor_header)
    TextView laborHeaderText;
    @BindView(R.id.tv_labor_phone)
    TextView laborPhoneText;
    @BindView(R.id.tv_supervisor_unit)
    TextView supervisorUnitText;
    @BindView(R.id.tv_supervisor_name)
    TextView supervisorNameText;
    @BindView(R.id.tv_supervisor_phone)
    TextView supervisorPhoneText;
    @BindView(R.id.tv_department_name)
    TextView departmentNameText;
    @BindView(R.id.tv_department_address)
    TextView departmentAddressText;
    @BindView(R.id.tv_department_phone)
    TextView departmentPhoneText;
    @BindView(R.id.tv_institution_name)
    TextView institutionNameText;
    @BindView(R.id.tv_institution_address)
    TextView institutionAddressText;
    @BindView(R.id.tv_institution_phone)
    TextView institutionPhoneText;
    @BindView(R.id.tv_content)
    TextView contentText;
    @BindView(R.id.rl_images)
    RecyclerView imagesRV;

    /**
     * Created in initUI with no items; showBrandInfo hands it each new image list.
     */
    private BrandImageAdapter imageAdapter;
    /**
     * Registered with addPresenter in initData and given this activity as its view, so results
     * come back through showBrandInfo.
     */
    private BrandPresenter brandPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peasant_brand);
    }

    @Override
    protected void initUI() {
        titleText.setText("农民工维权告示牌");
        // Turning nested scrolling off keeps the grid from handling nested scrolls itself, which
        // matters when it sits inside another scrolling container.
        imagesRV.setNestedScrollingEnabled(false);
        imagesRV.setLayoutManager(new GridLayoutManager(this, 3));
        imagesRV.setAdapter(imageAdapter = new BrandImageAdapter(null));
        // An empty BrandInfo makes every line read "label：--" and clears the body and images
        // before any answer arrives; for example, the phone line shows "联系电话：--".
        showBrandInfo(new BrandInfo());
    }

    @Override
    protected void initData() {
        addPresenter(brandPresenter = new BrandPresenter(this, ProjectModel.newInstance()));
        showProgress("加载中...");
        // The project id is read from UserManager at call time, so the board belongs to whichever
        // project is current when the activity opens.
        brandPresenter.getBrandInfo(UserManager.getInstance().getProjectId(), BrandInfo.TYPE_MIGRANT_WORKERS);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showBrandInfo(BrandInfo info) {
        // A null answer is treated like an empty board, so every line falls back to "--" instead
        // of keeping earlier values.
        if (info == null) {
            info = new BrandInfo();
        }
        set(unitNameText, "建设单位", info.unitName);
        set(headerText, "负责人", info.header);
        set(phoneText, "联系电话", info.phone);
        set(constructionUnitText, "施工单位", info.constructionUnit);
        set(enterpriseHeaderText, "企业负责人", info.enterpriseHeader);
        set(enterprisePhoneText, "联系电话", info.enterprisePhone);
        set(pmText, "项目经理", info.pm);
        set(pmPhoneText, "联系电话", info.pmPhone);
        set(laborHeaderText, "劳资专管员", info.laborHeader);
        set(laborPhoneText, "联系电话", info.laborPhone);
        set(supervisorUnitText, "监理单位", info.supervisorUnit);
        set(supervisorNameText, "总监理工程师", info.supervisorName);
        set(supervisorPhoneText, "联系电话", info.supervisorPhone);
        set(departmentNameText, "劳动保障监察部门", info.departmentName);
        set(departmentAddressText, "地址", info.departmentAddress);
        set(departmentPhoneText, "投诉电话", info.departmentPhone);
        set(institutionNameText, "工程质量安全监督机构", info.institutionName);
        set(institutionAddressText, "地址", info.institutionAddress);
        set(institutionPhoneText, "投诉电话", info.institutionPhone);
        // Unlike the labelled lines, an empty body shows nothing rather than "--".
        contentText.setText(TextUtils.isEmpty(info.content) ? "" : info.content);
        // Replaces the grid's images with this board's file list, so images from a previous answer
        // are not kept.
        imageAdapter.setNewData(info.file);
    }

    private void set(TextView textView, String label, String value) {
        // Joins label and value with a full-width colon and turns an empty or null value into
        // "--". For example, ("负责人", null) gives "负责人：--" and ("联系电话", "123") gives "联系电话：123".
        textView.setText(label + "：" + (TextUtils.isEmpty(value) ? "--" : value));
    }
}
