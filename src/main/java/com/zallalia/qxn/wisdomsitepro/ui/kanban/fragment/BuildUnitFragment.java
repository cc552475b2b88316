/*
 * Shows one unit from a FivePartyInfo as eleven titled rows. The host may call updateUIForDetail
 * before or after the views are bound. The call always stores the unit in info and writes the rows
 * only if they exist, and initUI replays the stored unit after setting the titles, so the order of
 * the host call and view creation does not matter. showSubData belongs to the shared interface but
 * does nothing here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.FivePartyInfo;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

/**
 * 五方单位：建设单位。The host passes the unit through updateUIForDetail; it has no sub list.
 */
public class BuildUnitFragment extends BaseFragment implements DataInterface {

    @BindView(R.id.item_unit_name)
    ItemView nameItem;
    @BindView(R.id.item_address)
    ItemView addressItem;
    @BindView(R.id.item_grade)
    ItemView gradeItem;
    @BindView(R.id.item_certificate_no)
    ItemView certificateNoItem;
    @BindView(R.id.item_legal_person)
    ItemView legalPersonNameItem;
    @BindView(R.id.item_legal_person_phone)
    ItemView legalPersonPhoneItem;
    @BindView(R.id.item_legal_person_idcard)
    ItemView legalPersonIdcardItem;
    @BindView(R.id.item_proj_manager)
    ItemView projManagerItem;
    @BindView(R.id.item_proj_manager_phone)
    ItemView projManagerPhoneItem;
    @BindView(R.id.item_proj_manager_idcard)
    ItemView projManagerIdcard;
    @BindView(R.id.item_org_code)
    ItemView orgCodeItem;

    /**
     * Holds the last unit handed over by the host. It is null until the first updateUIForDetail
     * call, and initUI reads it to fill rows that were not yet bound.
     */
    private FivePartyInfo info;

    /**
     * No arguments bundle is used; the data comes only through updateUIForDetail.
     */
    public static BuildUnitFragment newInstance() {
        return new BuildUnitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_build_unit, container, false);
    }

    @Override
    protected void initUI() {
        // The titles are fixed text set in code, so the rows show labels even before any unit has
        // arrived.
        nameItem.setTitle("单位名称");
        addressItem.setTitle("单位地址");
        gradeItem.setTitle("资质等级");
        certificateNoItem.setTitle("资质证书编号");
        legalPersonNameItem.setTitle("法人");
        legalPersonPhoneItem.setTitle("法人电话");
        legalPersonIdcardItem.setTitle("法人身份证号");
        projManagerItem.setTitle("项目负责人");
        projManagerPhoneItem.setTitle("项目负责人电话");
        projManagerIdcard.setTitle("项目负责人身份证号");
        orgCodeItem.setTitle("统一社会信用代码");
        // A unit that arrived before the views existed is shown now.
        if (info != null) {
            updateUIForDetail(info);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void updateUIForDetail(FivePartyInfo fivePartyInfo) {
        info = fivePartyInfo;
        // nameItem stands for all the bound views: null means binding has not happened yet, so
        // only info is kept and initUI draws the unit later.
        if (nameItem == null) {
            return;
        }
        // Fields are passed to setContent as they are, nulls included.
        nameItem.setContent(fivePartyInfo.unitName);
        addressItem.setContent(fivePartyInfo.address);
        gradeItem.setContent(fivePartyInfo.grade);
        certificateNoItem.setContent(fivePartyInfo.certificateNo);
        legalPersonNameItem.setContent(fivePartyInfo.legalPerson);
        legalPersonPhoneItem.setContent(fivePartyInfo.legalPersonPhone);
        legalPersonIdcardItem.setContent(fivePartyInfo.legalPersonIdcard);
        projManagerItem.setContent(fivePartyInfo.projManager);
        projManagerPhoneItem.setContent(fivePartyInfo.projManagerPhone);
        projManagerIdcard.setContent(fivePartyInfo.projManagerIdcard);
        orgCodeItem.setContent(fivePartyInfo.orgCode);
    }

    @Override
    public void showSubData(FivePartyInfo fivePartyInfo) {
    }
}
