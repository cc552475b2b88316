/*
 * Loads one labourer by the id extra through LabourPresenter, and fills labelled ItemView rows
 * once showPersonDetail delivers the result. The identity and work rows are set once. Each of the
 * five history sections shows a single record, chosen by that section's counter in shown and
 * wrapped over the section's list inside pick. A title click toggles its section's layout, and an
 * arrow click raises that section's counter and redraws all histories from the stored detail.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.LabourContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendRecordInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LaborPersonDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PayrollInfo;
import com.zallalia.qxn.wisdomsitepro.model.LabourModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.LabourPresenter;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

import java.util.List;

/**
 * 劳务人员详情: identity and work information, then the credit, skill, labour contract, injury and
 * work experience records. A section title folds its section; a section's arrow shows its next
 * record.
 */
public class LaborPersonDetailActivity extends BaseActivity implements LabourContract.View {

    /**
     * These views are read and written here but never looked up in this class, so they must be
     * assigned before initUI runs.
     */
    TextView tvTitle;
    LinearLayout idCardLayout;
    LinearLayout workCardLayout;
    LinearLayout creditHistoryLayout;
    LinearLayout skillHistoryLayout;
    LinearLayout labourContractLayout;
    LinearLayout injuryHistoryLayout;
    LinearLayout workExperienceLayout;
    ItemView nameItem;
    ItemView sexItem;
    ItemView nationItem;
    ItemView birthdayItem;
    ItemView orgItem;
    ItemView endDateItem;
    ItemView idCardItem;
    ItemView addressItem;
    ItemView phoneItem;
    ItemView teamItem;
    ItemView inDataItem;
    ItemView outDateItem;
    ItemView noItem;
    ItemView socialPersonItem;
    ItemView emergencyPersonItem;
    ItemView emergencyPhoneItem;
    ItemView subUnitItem;
    ItemView subUnitPersonItem;
    ItemView subUnitPhone;
    ItemView workTypeItem;
    ItemView isUploadItem;
    ItemView isPoorItem;
    /**
     * Each record counter like this one gets its text from pick, such as 第2/3条, or 暂无记录 when the
     * list is empty.
     */
    TextView tvCreditHistoryNum;
    ItemView creditNameItem;
    ItemView creditTypeItem;
    ItemView creditDescripeItem;
    ItemView creditProjectItem;
    ItemView creditSubUnitItem;
    ItemView creditPriceUnitItem;
    ItemView creditDate;
    ItemView creditRemarkItem;
    TextView tvSkillHistoryNum;
    ItemView skillNameItem;
    ItemView skillOrgItem;
    ItemView skillDateItem;
    ItemView skillRemarkItem;
    TextView tvLaborContractNum;
    ItemView contractNameItem;
    ItemView contractIdCardItem;
    ItemView contractConstructionUnitItem;
    ItemView contractSubUnitItem;
    ItemView contractDateItem;
    ItemView contractStartDateItem;
    ItemView contractEndDateItem;
    ItemView contractPayItem;
    TextView tvInjuryHistoryNum;
    ItemView injuryDateItem;
    ItemView injuryAddressItem;
    ItemView injuryTypeItem;
    ItemView injuryReasonItem;
    ItemView injuryDieSituationItem;
    ItemView injuryWorkLevelItem;
    ItemView injuryAgeItem;
    ItemView injuryEducationItem;
    TextView tvWorkExperienceNum;
    ItemView experienceProjectItem;
    ItemView experienceSubUnitItem;
    ItemView experienceWorkTimeItem;
    ItemView experienceTeamItem;
    /**
     * These are the section titles. Clicking one of their ids toggles the layout under it through
     * fold.
     */
    TextView tvIdCard;
    TextView tvWorkCard;
    TextView tvCreditHistory;
    TextView tvSkillHistory;
    TextView tvLabourContract;
    TextView tvWorkInjuryHistory;
    TextView tvWorkExperience;

    private LabourPresenter labourPresenter;
    /**
     * Stays null until showPersonDetail gets a non-null result; next returns early while it is
     * null, and showHistories reads it without a check.
     */
    private LaborPersonDetail detail;
    /**
     * The record shown in each history section: credit, skill, contract, injury, experience.
     */
    private final int[] shown = new int[5];

    /**
     * Puts the person id under the key that initData reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, LaborPersonDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labor_person_detail);
    }

    @Override
    protected void initUI() {
        // The labels are set in code before any data arrives, so even empty sections show them.
        tvTitle.setText("人员详情");
        tvIdCard.setText("身份证信息");
        tvWorkCard.setText("工作信息");
        tvCreditHistory.setText("诚信记录");
        tvSkillHistory.setText("技能证书");
        tvLabourContract.setText("劳动合同");
        tvWorkInjuryHistory.setText("工伤记录");
        tvWorkExperience.setText("工作经历");
        // Rows and titles pair by position, so both lists must stay in the same order when a row
        // is added.
        titles(new ItemView[]{nameItem, sexItem, nationItem, birthdayItem, orgItem, endDateItem, idCardItem, addressItem},
                "姓名", "性别", "民族", "出生日期", "发证机关", "有效期至", "身份证号", "住址");
        titles(new ItemView[]{phoneItem, teamItem, inDataItem, outDateItem, noItem, socialPersonItem, emergencyPersonItem,
                        emergencyPhoneItem, subUnitItem, subUnitPersonItem, subUnitPhone, workTypeItem, isUploadItem, isPoorItem},
                "联系电话", "班组", "进场日期", "出场日期", "工号", "社保情况", "紧急联系人", "紧急联系电话", "分包单位",
                "分包单位负责人", "分包单位电话", "工种", "是否上报", "是否贫困户");
        titles(new ItemView[]{creditNameItem, creditTypeItem, creditDescripeItem, creditProjectItem, creditSubUnitItem,
                        creditPriceUnitItem, creditDate, creditRemarkItem},
                "记录名称", "类型", "描述", "项目", "分包单位", "奖惩单位", "日期", "备注");
        titles(new ItemView[]{skillNameItem, skillOrgItem, skillDateItem, skillRemarkItem},
                "证书名称", "发证机构", "发证日期", "备注");
        titles(new ItemView[]{contractNameItem, contractIdCardItem, contractConstructionUnitItem, contractSubUnitItem,
                        contractDateItem, contractStartDateItem, contractEndDateItem, contractPayItem},
                "姓名", "身份证号", "施工单位", "分包单位", "签订日期", "开始日期", "结束日期", "工资标准");
        titles(new ItemView[]{injuryDateItem, injuryAddressItem, injuryTypeItem, injuryReasonItem, injuryDieSituationItem,
                        injuryWorkLevelItem, injuryAgeItem, injuryEducationItem},
                "发生日期", "发生地点", "工伤类型", "原因", "伤亡情况", "伤残等级", "年龄", "文化程度");
        titles(new ItemView[]{experienceProjectItem, experienceSubUnitItem, experienceWorkTimeItem, experienceTeamItem},
                "项目", "分包单位", "工作时间", "班组");
        // Listed in section order 0 to 4, the same indexes that onViewClicked passes to next and
        // showHistories passes to pick.
        int[] arrows = {R.id.iv_credit_history_arrow_down, R.id.iv_skill_history_arrow_down,
                R.id.iv_labour_contract_arrow_down, R.id.iv_injury_history_arrow_down, R.id.iv_work_experience_arrow_down};
        for (int arrow : arrows) {
            ((ImageView) findViewById(arrow)).setImageResource(R.mipmap.ic_next_record);
        }
    }

    /**
     * Walks the items array, so titles needs at least as many entries: a shorter list throws
     * ArrayIndexOutOfBoundsException, and extra titles are ignored.
     */
    private static void titles(ItemView[] items, String... titles) {
        for (int i = 0; i < items.length; i++) {
            items[i].setTitle(titles[i]);
        }
    }

    @Override
    protected void initData() {
        addPresenter(labourPresenter = new LabourPresenter(this, LabourModel.newInstance()));
        // The answer arrives through showPersonDetail; the attendance and payroll callbacks of the
        // same contract are not used here.
        labourPresenter.getPersonDetail(getIntent().getStringExtra("id"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_id_card:
                // Only visibility changes; the rows keep their content while folded.
                fold(idCardLayout);
                break;
            case R.id.tv_work_card:
                fold(workCardLayout);
                break;
            case R.id.tv_credit_history:
                fold(creditHistoryLayout);
                break;
            case R.id.tv_skill_history:
                fold(skillHistoryLayout);
                break;
            case R.id.tv_labour_contract:
                fold(labourContractLayout);
                break;
            case R.id.tv_work_injury_history:
                fold(injuryHistoryLayout);
                break;
            case R.id.tv_work_experience:
                fold(workExperienceLayout);
                break;
            case R.id.iv_credit_history_arrow_down:
                // Arrow ids map to indexes into shown, in the same order as in showHistories.
                next(0);
                break;
            case R.id.iv_skill_history_arrow_down:
                next(1);
                break;
            case R.id.iv_labour_contract_arrow_down:
                next(2);
                break;
            case R.id.iv_injury_history_arrow_down:
                next(3);
                break;
            case R.id.iv_work_experience_arrow_down:
                next(4);
                break;
        }
    }

    /**
     * Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE, and a VISIBLE layout
     * becomes GONE.
     */
    private static void fold(View layout) {
        layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void next(int section) {
        if (detail == null) {
            return;
        }
        // The counter grows with no cap because pick reduces it modulo the list size. All five
        // sections are redrawn, though only one changed.
        shown[section]++;
        showHistories();
    }

    @Override
    public void showPersonDetail(LaborPersonDetail data) {
        // A null result leaves the screen and any earlier detail as they were.
        if (data == null) {
            return;
        }
        // Stored first because showHistories and later arrow clicks read the histories from it.
        detail = data;
        nameItem.setContent(data.name);
        sexItem.setContent(data.sex);
        nationItem.setContent(data.nation);
        birthdayItem.setContent(data.birthday);
        orgItem.setContent(data.org);
        endDateItem.setContent(data.endDate);
        idCardItem.setContent(data.idCard);
        addressItem.setContent(data.address);
        phoneItem.setContent(data.phone);
        teamItem.setContent(data.teamName);
        inDataItem.setContent(data.inDate);
        outDateItem.setContent(data.outDate);
        noItem.setContent(data.no);
        socialPersonItem.setContent(data.socialPerson);
        emergencyPersonItem.setContent(data.emergencyPerson);
        emergencyPhoneItem.setContent(data.emergencyPhone);
        subUnitItem.setContent(data.subUnit);
        subUnitPersonItem.setContent(data.subUnitPerson);
        subUnitPhone.setContent(data.subUnitPhone);
        workTypeItem.setContent(data.workType);
        isUploadItem.setContent(data.isUpload);
        isPoorItem.setContent(data.isPoor);
        // On the first result every counter is 0, so each section opens on its first record.
        showHistories();
    }

    /**
     * Shows record shown[i] of each history (wrapping around), or empties the section when there
     * is none.
     */
    private void showHistories() {
        // A null pick means the section has no records, and then every row of the section is
        // blanked with an empty string instead of keeping the previous record.
        LaborPersonDetail.Credit credit = pick(detail.creditList, 0, tvCreditHistoryNum);
        creditNameItem.setContent(credit != null ? credit.name : "");
        creditTypeItem.setContent(credit != null ? credit.type : "");
        creditDescripeItem.setContent(credit != null ? credit.describe : "");
        creditProjectItem.setContent(credit != null ? credit.project : "");
        creditSubUnitItem.setContent(credit != null ? credit.subUnit : "");
        creditPriceUnitItem.setContent(credit != null ? credit.prizeUnit : "");
        creditDate.setContent(credit != null ? credit.date : "");
        creditRemarkItem.setContent(credit != null ? credit.remark : "");

        LaborPersonDetail.Skill skill = pick(detail.skillList, 1, tvSkillHistoryNum);
        skillNameItem.setContent(skill != null ? skill.name : "");
        skillOrgItem.setContent(skill != null ? skill.org : "");
        skillDateItem.setContent(skill != null ? skill.date : "");
        skillRemarkItem.setContent(skill != null ? skill.remark : "");

        LaborPersonDetail.LabourContract contract = pick(detail.contractList, 2, tvLaborContractNum);
        contractNameItem.setContent(contract != null ? contract.name : "");
        contractIdCardItem.setContent(contract != null ? contract.idCard : "");
        contractConstructionUnitItem.setContent(contract != null ? contract.constructionUnit : "");
        contractSubUnitItem.setContent(contract != null ? contract.subUnit : "");
        contractDateItem.setContent(contract != null ? contract.date : "");
        contractStartDateItem.setContent(contract != null ? contract.startDate : "");
        contractEndDateItem.setContent(contract != null ? contract.endDate : "");
        contractPayItem.setContent(contract != null ? contract.pay : "");

        LaborPersonDetail.Injury injury = pick(detail.injuryList, 3, tvInjuryHistoryNum);
        injuryDateItem.setContent(injury != null ? injury.date : "");
        injuryAddressItem.setContent(injury != null ? injury.address : "");
        injuryTypeItem.setContent(injury != null ? injury.type : "");
        injuryReasonItem.setContent(injury != null ? injury.reason : "");
        injuryDieSituationItem.setContent(injury != null ? injury.dieSituation : "");
        injuryWorkLevelItem.setContent(injury != null ? injury.workLevel : "");
        injuryAgeItem.setContent(injury != null ? injury.age : "");
        injuryEducationItem.setContent(injury != null ? injury.education : "");

        LaborPersonDetail.Experience experience = pick(detail.experienceList, 4, tvWorkExperienceNum);
        experienceProjectItem.setContent(experience != null ? experience.project : "");
        experienceSubUnitItem.setContent(experience != null ? experience.subUnit : "");
        experienceWorkTimeItem.setContent(experience != null ? experience.workTime : "");
        experienceTeamItem.setContent(experience != null ? experience.teamName : "");
    }

    /**
     * Example: with shown[section] at 4 and a list of 3, the index is 4 % 3 = 1 and the label
     * reads 第2/3条. A null or empty list sets 暂无记录 and returns null, which each caller checks.
     */
    private <T> T pick(List<T> list, int section, TextView numText) {
        if (list == null || list.isEmpty()) {
            numText.setText("暂无记录");
            return null;
        }
        int index = shown[section] % list.size();
        numText.setText("第" + (index + 1) + "/" + list.size() + "条");
        return list.get(index);
    }

    /**
     * Not used by this screen.
     */
    @Override
    public void showAttendList(PageInfo<AttendRecordInfo> pageInfo) {
    }

    @Override
    public void showPayrollList(PageInfo<PayrollInfo> pageInfo) {
    }
}
