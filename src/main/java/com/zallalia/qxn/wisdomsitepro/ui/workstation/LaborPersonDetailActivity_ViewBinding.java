/*
 * Connects the views of a worker-detail screen's layout to fields of LaborPersonDetailActivity and
 * sends clicks on thirteen of them to that activity's onViewClicked method. The binding
 * constructor looks up each view by id under a root view and stores it in the activity's matching
 * field. For each clickable view it sets a debouncing listener and keeps the view in a private
 * field. unbind() reverses this once: it clears every activity field, then detaches each listener
 * and drops the kept views. A second unbind() call is rejected.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

/**
 * One instance serves one activity. It is built after the content view is in place and its
 * unbind() is called once, when the views should be released.
 */
public class LaborPersonDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null from construction until unbind(), and
     * unbind() uses the null state to detect a second call.
     */
    private LaborPersonDetailActivity target;

    /**
     * These thirteen fields hold the views that received click listeners. Seven of those views
     * also have a field on the activity; the back text and the five arrow icons do not. The
     * listeners can only be detached in unbind() through these references.
     */
    private View view2131297820;
    private View view2131298206;
    private View view2131297718;
    private View view2131298111;
    private View view2131297868;
    private View view2131298210;
    private View view2131298207;
    private View view2131297640;
    private View view2131296950;
    private View view2131297016;
    private View view2131296981;
    private View view2131296977;
    private View view2131297029;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set. Otherwise the first required lookup fails with an IllegalStateException.
     */
    public LaborPersonDetailActivity_ViewBinding(LaborPersonDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in a fixed order and stops at the first missing or wrongly typed view. The
     * activity may then have some fields set and others not. Each quoted description string only
     * feeds the exception message, naming the field or method that needed the view.
     */
    public LaborPersonDetailActivity_ViewBinding(final LaborPersonDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view by id under source and casts it to the given class
        // in one step. The activity's field type must accept that class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.idCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'idCardLayout'", LinearLayout.class);
        // Clickable views that also have a field take two steps. findRequiredView returns a plain
        // View, so the same object can be cast into the activity field and also kept here for
        // unbind().
        view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard' and method 'onViewClicked'");
        // castView fails with an IllegalStateException naming this field if the view found for
        // tv_id_card is not a TextView.
        target.tvIdCard = Utils.castView(view, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        view2131297820 = view;
        // Every listener in this constructor calls the same onViewClicked(View). The activity
        // tells the sources apart by the clicked view, so a tap on tv_id_card arrives with that
        // TextView and its id. The debouncing base class drops a second click that comes before
        // its posted re-enable has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target here is the final constructor parameter, so each listener holds a
                // reference to the activity until unbind() clears the listener.
                target.onViewClicked(clicked);
            }
        });
        // Same pattern for the work card entry: the activity field and the kept view point to the
        // same TextView.
        view = Utils.findRequiredView(source, R.id.tv_work_card, "field 'tvWorkCard' and method 'onViewClicked'");
        target.tvWorkCard = Utils.castView(view, R.id.tv_work_card, "field 'tvWorkCard'", TextView.class);
        view2131298206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The layout that goes with the work card entry. It is bound by type only and gets no
        // listener.
        target.workCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_work_card, "field 'workCardLayout'", LinearLayout.class);
        // Credit history follows the same pattern: the heading text is clickable, and its layout
        // and count text are bound separately further down.
        view = Utils.findRequiredView(source, R.id.tv_credit_history, "field 'tvCreditHistory' and method 'onViewClicked'");
        target.tvCreditHistory = Utils.castView(view, R.id.tv_credit_history, "field 'tvCreditHistory'", TextView.class);
        view2131297718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.creditHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_credit_history, "field 'creditHistoryLayout'", LinearLayout.class);
        // Skill history follows the same three-part pattern: a clickable TextView, a LinearLayout,
        // and later a count TextView.
        view = Utils.findRequiredView(source, R.id.tv_skill_history, "field 'tvSkillHistory' and method 'onViewClicked'");
        target.tvSkillHistory = Utils.castView(view, R.id.tv_skill_history, "field 'tvSkillHistory'", TextView.class);
        view2131298111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.skillHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_skill_history, "field 'skillHistoryLayout'", LinearLayout.class);
        // Labour contract heading: a clickable TextView, stored in the activity and kept for
        // unbind().
        view = Utils.findRequiredView(source, R.id.tv_labour_contract, "field 'tvLabourContract' and method 'onViewClicked'");
        target.tvLabourContract = Utils.castView(view, R.id.tv_labour_contract, "field 'tvLabourContract'", TextView.class);
        view2131297868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.labourContractLayout = Utils.findRequiredViewAsType(source, R.id.ll_labour_contract, "field 'labourContractLayout'", LinearLayout.class);
        // Work injury heading. Its matching layout field on the activity is injuryHistoryLayout,
        // bound just below.
        view = Utils.findRequiredView(source, R.id.tv_work_injury_history, "field 'tvWorkInjuryHistory' and method 'onViewClicked'");
        target.tvWorkInjuryHistory = Utils.castView(view, R.id.tv_work_injury_history, "field 'tvWorkInjuryHistory'", TextView.class);
        view2131298210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.injuryHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_injury_history, "field 'injuryHistoryLayout'", LinearLayout.class);
        // Work experience heading, the last of the seven views bound both as a field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_work_experience, "field 'tvWorkExperience' and method 'onViewClicked'");
        target.tvWorkExperience = Utils.castView(view, R.id.tv_work_experience, "field 'tvWorkExperience'", TextView.class);
        view2131298207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.workExperienceLayout = Utils.findRequiredViewAsType(source, R.id.ll_work_experience, "field 'workExperienceLayout'", LinearLayout.class);
        // From here to the count texts, each ItemView is bound by id only, with no listener. A
        // missing id or a view that is not an ItemView still aborts binding.
        target.nameItem = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'nameItem'", ItemView.class);
        target.sexItem = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'sexItem'", ItemView.class);
        target.nationItem = Utils.findRequiredViewAsType(source, R.id.item_nation, "field 'nationItem'", ItemView.class);
        target.birthdayItem = Utils.findRequiredViewAsType(source, R.id.item_birthday, "field 'birthdayItem'", ItemView.class);
        target.orgItem = Utils.findRequiredViewAsType(source, R.id.item_org, "field 'orgItem'", ItemView.class);
        target.endDateItem = Utils.findRequiredViewAsType(source, R.id.item_end_date, "field 'endDateItem'", ItemView.class);
        target.idCardItem = Utils.findRequiredViewAsType(source, R.id.item_id_card, "field 'idCardItem'", ItemView.class);
        target.addressItem = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'addressItem'", ItemView.class);
        target.phoneItem = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'phoneItem'", ItemView.class);
        target.teamItem = Utils.findRequiredViewAsType(source, R.id.item_team, "field 'teamItem'", ItemView.class);
        target.inDataItem = Utils.findRequiredViewAsType(source, R.id.item_in_date, "field 'inDataItem'", ItemView.class);
        target.outDateItem = Utils.findRequiredViewAsType(source, R.id.item_out_date, "field 'outDateItem'", ItemView.class);
        target.noItem = Utils.findRequiredViewAsType(source, R.id.item_no, "field 'noItem'", ItemView.class);
        target.socialPersonItem = Utils.findRequiredViewAsType(source, R.id.item_social_person, "field 'socialPersonItem'", ItemView.class);
        target.emergencyPersonItem = Utils.findRequiredViewAsType(source, R.id.item_emergency_person, "field 'emergencyPersonItem'", ItemView.class);
        target.emergencyPhoneItem = Utils.findRequiredViewAsType(source, R.id.item_emergency_phone, "field 'emergencyPhoneItem'", ItemView.class);
        target.subUnitItem = Utils.findRequiredViewAsType(source, R.id.item_sub_unit, "field 'subUnitItem'", ItemView.class);
        target.subUnitPersonItem = Utils.findRequiredViewAsType(source, R.id.item_sub_unit_person, "field 'subUnitPersonItem'", ItemView.class);
        target.subUnitPhone = Utils.findRequiredViewAsType(source, R.id.item_sub_unit_phone, "field 'subUnitPhone'", ItemView.class);
        target.workTypeItem = Utils.findRequiredViewAsType(source, R.id.item_work_type, "field 'workTypeItem'", ItemView.class);
        target.isUploadItem = Utils.findRequiredViewAsType(source, R.id.item_is_upload, "field 'isUploadItem'", ItemView.class);
        target.isPoorItem = Utils.findRequiredViewAsType(source, R.id.item_is_poor, "field 'isPoorItem'", ItemView.class);
        // The credit section's count TextView, followed by the ItemViews for one credit record's
        // fields.
        target.tvCreditHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_credit_history_num, "field 'tvCreditHistoryNum'", TextView.class);
        target.creditNameItem = Utils.findRequiredViewAsType(source, R.id.item_credit_name, "field 'creditNameItem'", ItemView.class);
        target.creditTypeItem = Utils.findRequiredViewAsType(source, R.id.item_credit_type, "field 'creditTypeItem'", ItemView.class);
        target.creditDescripeItem = Utils.findRequiredViewAsType(source, R.id.item_credit_describe, "field 'creditDescripeItem'", ItemView.class);
        target.creditProjectItem = Utils.findRequiredViewAsType(source, R.id.item_credit_project, "field 'creditProjectItem'", ItemView.class);
        target.creditSubUnitItem = Utils.findRequiredViewAsType(source, R.id.item_credit_sub_unit, "field 'creditSubUnitItem'", ItemView.class);
        target.creditPriceUnitItem = Utils.findRequiredViewAsType(source, R.id.item_credit_prize_unit, "field 'creditPriceUnitItem'", ItemView.class);
        target.creditDate = Utils.findRequiredViewAsType(source, R.id.item_credit_date, "field 'creditDate'", ItemView.class);
        target.creditRemarkItem = Utils.findRequiredViewAsType(source, R.id.item_credit_remark, "field 'creditRemarkItem'", ItemView.class);
        // The skill section's count text and its record items. They follow the same order as the
        // credit block above.
        target.tvSkillHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_skill_history_num, "field 'tvSkillHistoryNum'", TextView.class);
        target.skillNameItem = Utils.findRequiredViewAsType(source, R.id.item_skill_name, "field 'skillNameItem'", ItemView.class);
        target.skillOrgItem = Utils.findRequiredViewAsType(source, R.id.item_skill_org, "field 'skillOrgItem'", ItemView.class);
        target.skillDateItem = Utils.findRequiredViewAsType(source, R.id.item_skill_date, "field 'skillDateItem'", ItemView.class);
        target.skillRemarkItem = Utils.findRequiredViewAsType(source, R.id.item_skill_remark, "field 'skillRemarkItem'", ItemView.class);
        // The labour contract section's count text and contract detail items.
        target.tvLaborContractNum = Utils.findRequiredViewAsType(source, R.id.tv_labour_contract_num, "field 'tvLaborContractNum'", TextView.class);
        target.contractNameItem = Utils.findRequiredViewAsType(source, R.id.item_contract_name, "field 'contractNameItem'", ItemView.class);
        target.contractIdCardItem = Utils.findRequiredViewAsType(source, R.id.item_contract_id_card, "field 'contractIdCardItem'", ItemView.class);
        target.contractConstructionUnitItem = Utils.findRequiredViewAsType(source, R.id.item_contract_construction_unit, "field 'contractConstructionUnitItem'", ItemView.class);
        target.contractSubUnitItem = Utils.findRequiredViewAsType(source, R.id.item_contract_sub_unit, "field 'contractSubUnitItem'", ItemView.class);
        target.contractDateItem = Utils.findRequiredViewAsType(source, R.id.item_contract_date, "field 'contractDateItem'", ItemView.class);
        target.contractStartDateItem = Utils.findRequiredViewAsType(source, R.id.item_contract_start_date, "field 'contractStartDateItem'", ItemView.class);
        target.contractEndDateItem = Utils.findRequiredViewAsType(source, R.id.item_contract_end_date, "field 'contractEndDateItem'", ItemView.class);
        target.contractPayItem = Utils.findRequiredViewAsType(source, R.id.item_pay, "field 'contractPayItem'", ItemView.class);
        // The injury section's count text and injury detail items.
        target.tvInjuryHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_injury_history_num, "field 'tvInjuryHistoryNum'", TextView.class);
        target.injuryDateItem = Utils.findRequiredViewAsType(source, R.id.item_injury_date, "field 'injuryDateItem'", ItemView.class);
        target.injuryAddressItem = Utils.findRequiredViewAsType(source, R.id.item_injury_address, "field 'injuryAddressItem'", ItemView.class);
        target.injuryTypeItem = Utils.findRequiredViewAsType(source, R.id.item_injury_type, "field 'injuryTypeItem'", ItemView.class);
        target.injuryReasonItem = Utils.findRequiredViewAsType(source, R.id.item_injury_reason, "field 'injuryReasonItem'", ItemView.class);
        target.injuryDieSituationItem = Utils.findRequiredViewAsType(source, R.id.item_injury_die_situation, "field 'injuryDieSituationItem'", ItemView.class);
        target.injuryWorkLevelItem = Utils.findRequiredViewAsType(source, R.id.item_injury_work_level, "field 'injuryWorkLevelItem'", ItemView.class);
        target.injuryAgeItem = Utils.findRequiredViewAsType(source, R.id.item_injury_age, "field 'injuryAgeItem'", ItemView.class);
        target.injuryEducationItem = Utils.findRequiredViewAsType(source, R.id.item_injury_education, "field 'injuryEducationItem'", ItemView.class);
        // The work experience section's count text and its four items, the last field-only
        // bindings before the click-only views.
        target.tvWorkExperienceNum = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_num, "field 'tvWorkExperienceNum'", TextView.class);
        target.experienceProjectItem = Utils.findRequiredViewAsType(source, R.id.item_experience_project, "field 'experienceProjectItem'", ItemView.class);
        target.experienceSubUnitItem = Utils.findRequiredViewAsType(source, R.id.item_experience_sub_unit, "field 'experienceSubUnitItem'", ItemView.class);
        target.experienceWorkTimeItem = Utils.findRequiredViewAsType(source, R.id.item_experience_work_time, "field 'experienceWorkTimeItem'", ItemView.class);
        target.experienceTeamItem = Utils.findRequiredViewAsType(source, R.id.item_experience_team, "field 'experienceTeamItem'", ItemView.class);
        // The back text has no activity field, so the description names only the method. The view
        // is kept only so unbind() can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The first of five arrow icons, one for each section. Each is bound only for clicks, and
        // each sends its own view to onViewClicked so the activity can tell which section was
        // tapped.
        view = Utils.findRequiredView(source, R.id.iv_credit_history_arrow_down, "method 'onViewClicked'");
        view2131296950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Arrow for the skill history section; it is handled like the credit arrow above.
        view = Utils.findRequiredView(source, R.id.iv_skill_history_arrow_down, "method 'onViewClicked'");
        view2131297016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Arrow for the labour contract section.
        view = Utils.findRequiredView(source, R.id.iv_labour_contract_arrow_down, "method 'onViewClicked'");
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Arrow for the injury history section.
        view = Utils.findRequiredView(source, R.id.iv_injury_history_arrow_down, "method 'onViewClicked'");
        view2131296977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Arrow for the work experience section, the last listener set. Only after this line are
        // all thirteen kept-view fields non-null.
        view = Utils.findRequiredView(source, R.id.iv_work_experience_arrow_down, "method 'onViewClicked'");
        view2131297029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the references this binding created so the activity's views and listeners can be
     * released. It may be called only once per instance.
     */
    @Override
    public void unbind() {
        // Copies target into a local because the field is cleared before the activity's fields are
        // nulled.
        LaborPersonDetailActivity target = this.target;
        // A second call finds target null and throws, so releasing the views happens only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else marks this binding as spent, even if a later line
        // throws.
        this.target = null;

        // Sets every activity field set by the constructor back to null. After this, activity code
        // that reads any of them gets null.
        target.tvTitle = null;
        target.idCardLayout = null;
        target.tvIdCard = null;
        target.tvWorkCard = null;
        target.workCardLayout = null;
        target.tvCreditHistory = null;
        target.creditHistoryLayout = null;
        target.tvSkillHistory = null;
        target.skillHistoryLayout = null;
        target.tvLabourContract = null;
        target.labourContractLayout = null;
        target.tvWorkInjuryHistory = null;
        target.injuryHistoryLayout = null;
        target.tvWorkExperience = null;
        target.workExperienceLayout = null;
        target.nameItem = null;
        target.sexItem = null;
        target.nationItem = null;
        target.birthdayItem = null;
        target.orgItem = null;
        target.endDateItem = null;
        target.idCardItem = null;
        target.addressItem = null;
        target.phoneItem = null;
        target.teamItem = null;
        target.inDataItem = null;
        target.outDateItem = null;
        target.noItem = null;
        target.socialPersonItem = null;
        target.emergencyPersonItem = null;
        target.emergencyPhoneItem = null;
        target.subUnitItem = null;
        target.subUnitPersonItem = null;
        target.subUnitPhone = null;
        target.workTypeItem = null;
        target.isUploadItem = null;
        target.isPoorItem = null;
        target.tvCreditHistoryNum = null;
        target.creditNameItem = null;
        target.creditTypeItem = null;
        target.creditDescripeItem = null;
        target.creditProjectItem = null;
        target.creditSubUnitItem = null;
        target.creditPriceUnitItem = null;
        target.creditDate = null;
        target.creditRemarkItem = null;
        target.tvSkillHistoryNum = null;
        target.skillNameItem = null;
        target.skillOrgItem = null;
        target.skillDateItem = null;
        target.skillRemarkItem = null;
        target.tvLaborContractNum = null;
        target.contractNameItem = null;
        target.contractIdCardItem = null;
        target.contractConstructionUnitItem = null;
        target.contractSubUnitItem = null;
        target.contractDateItem = null;
        target.contractStartDateItem = null;
        target.contractEndDateItem = null;
        target.contractPayItem = null;
        target.tvInjuryHistoryNum = null;
        target.injuryDateItem = null;
        target.injuryAddressItem = null;
        target.injuryTypeItem = null;
        target.injuryReasonItem = null;
        target.injuryDieSituationItem = null;
        target.injuryWorkLevelItem = null;
        target.injuryAgeItem = null;
        target.injuryEducationItem = null;
        target.tvWorkExperienceNum = null;
        target.experienceProjectItem = null;
        target.experienceSubUnitItem = null;
        target.experienceWorkTimeItem = null;
        target.experienceTeamItem = null;

        // Each kept view has its listener set to null and is then dropped. Clearing the listener
        // removes its captured reference to the activity. Dropping the field removes this object's
        // reference to the view.
        view2131297820.setOnClickListener(null);
        view2131297820 = null;
        view2131298206.setOnClickListener(null);
        view2131298206 = null;
        view2131297718.setOnClickListener(null);
        view2131297718 = null;
        view2131298111.setOnClickListener(null);
        view2131298111 = null;
        view2131297868.setOnClickListener(null);
        view2131297868 = null;
        view2131298210.setOnClickListener(null);
        view2131298210 = null;
        view2131298207.setOnClickListener(null);
        view2131298207 = null;
        // The back text's listener is removed the same way as the heading texts', even though the
        // activity never held the view.
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        // The five arrow icons are released last, in the same order they were bound.
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131296977.setOnClickListener(null);
        view2131296977 = null;
        // After this line all thirteen kept-view fields are null, matching the null target.
        view2131297029.setOnClickListener(null);
        view2131297029 = null;
    }
}
