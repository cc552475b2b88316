/*
 * Shows a unit as nineteen titled rows plus a list of its sub units, fed through the two
 * DataInterface calls: updateUIForDetail fills the rows and showSubData fills the list. Both calls
 * store the unit in info first and draw only when the views exist; a non-null nameItem and a
 * non-null subAdapter mark that. initUI sets the titles, creates the sub-list adapter and then
 * replays both calls with the stored unit, so data sent before the views were ready still appears.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.FivePartyInfo;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.FivePartySubAdapter;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

/**
 * 五方单位：施工单位，含技术负责人、建造师信息，下方列出分包单位（subList）。
 */
public class ConstructionUnitFragment extends BaseFragment implements DataInterface {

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

    @BindView(R.id.item_skill_manager)
    ItemView skillManagerItem;
    @BindView(R.id.item_skill_manager_phone)
    ItemView skillManagerPhoneItem;
    @BindView(R.id.item_skill_manager_idcard)
    ItemView skillManagerIdcardItem;
    @BindView(R.id.item_build_grade)
    ItemView buildGradeItem;
    @BindView(R.id.item_code)
    ItemView codeItem;
    @BindView(R.id.item_proj_skill_manager)
    ItemView projSkillManagerItem;
    @BindView(R.id.item_proj_skill_name)
    ItemView projSkillNameItem;
    @BindView(R.id.item_proj_skill_idcard)
    ItemView projSkillIdcardItem;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared by both data calls, and the later of the two wins. initUI passes it to both calls, so
     * after a replay the rows and the list show the same unit.
     */
    private FivePartyInfo info;
    /**
     * Created in initUI and null before that, which showSubData checks.
     */
    private FivePartySubAdapter subAdapter;

    public static ConstructionUnitFragment newInstance() {
        return new ConstructionUnitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_construction_unit, container, false);
    }

    @Override
    protected void initUI() {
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
        // These eight titles go beyond the eleven shared with the other unit fragments.
        skillManagerItem.setTitle("技术负责人");
        skillManagerPhoneItem.setTitle("技术负责人电话");
        skillManagerIdcardItem.setTitle("技术负责人身份证号");
        buildGradeItem.setTitle("建造师等级");
        codeItem.setTitle("建造师注册编号");
        projSkillManagerItem.setTitle("项目技术负责人职称");
        projSkillNameItem.setTitle("项目技术负责人");
        projSkillIdcardItem.setTitle("项目技术负责人身份证号");
        // Nested scrolling is turned off, so the sub list does not dispatch nested-scroll events
        // to an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty and is filled only through showSubData, either from the host or
        // from the replay below.
        recyclerView.setAdapter(subAdapter = new FivePartySubAdapter(null));
        // A unit that arrived before the views existed is shown now.
        if (info != null) {
            // The rows are filled first, then the sub list, and both read the same stored unit.
            updateUIForDetail(info);
            showSubData(info);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void updateUIForDetail(FivePartyInfo fivePartyInfo) {
        info = fivePartyInfo;
        // A null nameItem means the views are not bound yet; the unit is kept in info for initUI.
        if (nameItem == null) {
            return;
        }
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
        skillManagerItem.setContent(fivePartyInfo.skillManager);
        skillManagerPhoneItem.setContent(fivePartyInfo.skillManagerPhone);
        skillManagerIdcardItem.setContent(fivePartyInfo.skillManagerIdcard);
        buildGradeItem.setContent(fivePartyInfo.buildGrade);
        // code feeds the 建造师注册编号 row and projSkillManager feeds the 项目技术负责人职称 row, matching the
        // titles set in initUI.
        codeItem.setContent(fivePartyInfo.code);
        projSkillManagerItem.setContent(fivePartyInfo.projSkillManager);
        projSkillNameItem.setContent(fivePartyInfo.projSkillName);
        projSkillIdcardItem.setContent(fivePartyInfo.projSkillIdcard);
    }

    @Override
    public void showSubData(FivePartyInfo fivePartyInfo) {
        // Storing first means a sub list that arrives before initUI is not lost, because initUI
        // calls showSubData again with it.
        info = fivePartyInfo;
        if (subAdapter != null) {
            // setNewData replaces the whole list, so sub units of an earlier unit do not linger.
            subAdapter.setNewData(fivePartyInfo.subList);
        }
    }
}
