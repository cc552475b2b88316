/*
 * Collects one compression and impermeability test record and submits it with report photos.
 * initUI titles the fields, passes six of them to setPickers and registers the image group
 * "compression"; initData creates the presenter that submitting uses. A submit click validates the
 * form and then starts the image upload. onImagesUploaded builds the parameter map from the fields
 * and calls addQualityRecord with first argument 2, and showAddSuccess closes the screen. Picker
 * fields get their values from fixed lists or a date picker, while the others are free text that
 * is trimmed.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.quality;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cdsp.android.util.DateUtils;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.QualityRecordContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.QualityRecordPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.BaseUploadActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 抗压抗渗试验: a concrete sample's compression and impermeability test record with photos of the
 * test report ("上传图片").
 */
public class CompressionAndImpermeabilityAddActivity extends BaseUploadActivity implements QualityRecordContract.View {

    /**
     * The shown choice is also the stored value: the picked string itself goes into the request,
     * not its index.
     */
    private static final List<String> IMPERMEABILITY_GRADES = Arrays.asList("P6", "P8", "P10", "P12");
    private static final List<String> MAINTENANCE_MODES = Arrays.asList("标准养护", "同条件养护");
    private static final List<String> APPEARANCES = Arrays.asList("合格", "不合格");

    TextView titleText;
    InputItemView checkNumberItem;
    InputItemView entrustmentUnitItem;
    InputItemView witnessUnitItem;
    InputItemView witnessPersonItem;
    InputItemView usePartItem;
    InputItemView sampleNameItem;
    InputItemView ageItem;
    InputItemView checkResultItem;
    InputItemView checkUnitItem;
    LinearLayout contentLayout;
    RecyclerView recyclerView;
    ScrollView scrollView;
    InputItemView strengthGradeItem;
    InputItemView impermeabilityGradeItem;
    InputItemView maintenanceModeItem;
    InputItemView formingDateItem;
    InputItemView checkDateItem;
    InputItemView appearanceQuality;

    /**
     * Created in initData and used only by onImagesUploaded, so initData must have run before any
     * submit.
     */
    private QualityRecordPresenter recordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compression_and_impermeability_add);
    }

    @Override
    protected void initUI() {
        titleText.setText("抗压抗渗试验");
        checkNumberItem.setTitle("检测编号");
        entrustmentUnitItem.setTitle("委托单位");
        witnessUnitItem.setTitle("见证单位");
        witnessPersonItem.setTitle("见证人");
        usePartItem.setTitle("使用部位");
        sampleNameItem.setTitle("样品名称");
        ageItem.setTitle("龄期（天）");
        checkResultItem.setTitle("检测结果");
        checkUnitItem.setTitle("检测单位");
        strengthGradeItem.setTitle("强度等级");
        impermeabilityGradeItem.setTitle("抗渗等级");
        maintenanceModeItem.setTitle("养护方式");
        formingDateItem.setTitle("成型日期");
        checkDateItem.setTitle("检测日期");
        appearanceQuality.setTitle("外观质量");
        // These six get their values from the pickers opened in onViewClicked, so checkData and
        // the parameter map read them untrimmed.
        setPickers(strengthGradeItem, impermeabilityGradeItem, maintenanceModeItem, formingDateItem, checkDateItem,
                appearanceQuality);
        addImageGroup(recyclerView, "compression");
    }

    @Override
    protected void initData() {
        addPresenter(recordPresenter = new QualityRecordPresenter(this, SafeModel.newInstance()));
    }

    public void onViewClicked(View view) {
        // The back button always works; any other click is dropped while isFastDoubleClick reports
        // a rapid repeat, so one tap cannot open two pickers or submit twice.
        if (view.getId() != R.id.tv_back && isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_strength_grade:
                // The grades come from SiteAcceptanceAddActivity's shared list, so both forms
                // offer the same grades.
                showOptions(SiteAcceptanceAddActivity.STRENGTH_GRADES, strengthGradeItem);
                break;
            case R.id.item_Impermeability_grade:
                showOptions(IMPERMEABILITY_GRADES, impermeabilityGradeItem);
                break;
            case R.id.item_maintenance_mode:
                showOptions(MAINTENANCE_MODES, maintenanceModeItem);
                break;
            case R.id.item_appearance_quality:
                showOptions(APPEARANCES, appearanceQuality);
                break;
            case R.id.item_forming_date:
                showDate(formingDateItem);
                break;
            case R.id.item_check_date:
                showDate(checkDateItem);
                break;
            case R.id.tv_upload:
                pickImages(0);
                break;
            case R.id.btn_submit:
                // Photos are uploaded only after the checks pass; the record itself is sent later,
                // from onImagesUploaded.
                if (checkData()) {
                    uploadImages();
                }
                break;
        }
    }

    private void showOptions(final List<String> options, final InputItemView itemView) {
        // Preselects the current value: "P10" gives index 2, while an empty or unknown value gives
        // indexOf -1, which Math.max raises to 0, the first choice.
        PickerDialogHelper.showPickerOption(this, options, Math.max(0, options.indexOf(itemView.getContent())), true,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the same list the picker was built from, so it maps
                        // straight back to a choice.
                        itemView.setContent(options.get(options1));
                    }
                });
    }

    private void showDate(final InputItemView itemView) {
        // Starts at the current moment and keeps only the year, month and day of the pick.
        PickerDialogHelper.showTimePicker(this, Calendar.getInstance(), true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                itemView.setContent(DateUtils.date2str(date, "yyyy-MM-dd"));
            }
        });
    }

    /**
     * Checks run in field order and stop at the first failure, which shows its own message. Only
     * the check number, sample name, strength grade, check date and check result are required.
     * Text fields are trimmed, so spaces alone fail.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(checkNumberItem.getContent().trim())) {
            showError("请输入检测编号");
            return false;
        }
        if (TextUtils.isEmpty(sampleNameItem.getContent().trim())) {
            showError("请输入样品名称");
            return false;
        }
        if (TextUtils.isEmpty(strengthGradeItem.getContent())) {
            showError("请选择强度等级");
            return false;
        }
        if (TextUtils.isEmpty(checkDateItem.getContent())) {
            showError("请选择检测日期");
            return false;
        }
        if (TextUtils.isEmpty(checkResultItem.getContent().trim())) {
            showError("请输入检测结果");
            return false;
        }
        return true;
    }

    @Override
    protected void onImagesUploaded(List<FileEntity> files) {
        // Text values are sent trimmed and picker values as stored; optional fields that were
        // never filled are still sent with whatever their items hold.
        HashMap<String, Object> params = new HashMap<>();
        params.put("checkNumber", checkNumberItem.getContent().trim());
        params.put("entrustmentUnit", entrustmentUnitItem.getContent().trim());
        params.put("witnessUnit", witnessUnitItem.getContent().trim());
        params.put("witnessPerson", witnessPersonItem.getContent().trim());
        params.put("usePart", usePartItem.getContent().trim());
        params.put("sampleName", sampleNameItem.getContent().trim());
        params.put("age", ageItem.getContent().trim());
        params.put("checkResult", checkResultItem.getContent().trim());
        params.put("checkUnit", checkUnitItem.getContent().trim());
        params.put("strengthGrade", strengthGradeItem.getContent());
        params.put("impermeabilityGrade", impermeabilityGradeItem.getContent());
        params.put("maintenanceMode", maintenanceModeItem.getContent());
        params.put("formingDate", formingDateItem.getContent());
        params.put("checkDate", checkDateItem.getContent());
        params.put("appearanceQuality", appearanceQuality.getContent());
        // The first argument 2 keeps this record kind apart from the site acceptance form, which
        // passes 1; the current project id ties the record to the project.
        recordPresenter.addQualityRecord(2, UserManager.getInstance().getProjectId(), params, files);
    }

    @Override
    public void showAddSuccess() {
        // Closing after the toast means the same entries cannot be submitted again from this
        // screen.
        ToastUtils.showShort("提交成功");
        finish();
    }
}
