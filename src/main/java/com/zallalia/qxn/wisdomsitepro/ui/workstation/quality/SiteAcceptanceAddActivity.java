/*
 * Collects one concrete acceptance record for a pour and submits it with site photos. initUI
 * titles the fields, passes four of them to setPickers and registers the image group
 * "siteAcceptance"; initData creates the presenter that submitting uses. A submit click validates
 * the form and then uploads the photos. onImagesUploaded builds the parameter map and calls
 * addQualityRecord with first argument 1, and showAddSuccess closes the screen.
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
 * 混凝土现场验收: a concrete pour's acceptance record with site photos ("上传图片").
 */
public class SiteAcceptanceAddActivity extends BaseUploadActivity implements QualityRecordContract.View {

    /**
     * Package-private so the compression test form can reuse it; a change here changes the grades
     * both forms offer and the values they send.
     */
    static final List<String> STRENGTH_GRADES = Arrays.asList("C15", "C20", "C25", "C30", "C35", "C40", "C45",
            "C50", "C55", "C60");
    private static final List<String> CONCRETE_TYPES = Arrays.asList("商品混凝土", "现场搅拌混凝土");

    TextView titleText;
    InputItemView pouringPartItem;
    InputItemView concreteSupplierItem;
    InputItemView siteBuildersItem;
    InputItemView siteSupervisionPersonnelItem;
    InputItemView laborOperatorItem;
    InputItemView numberItem;
    InputItemView weatherItem;
    LinearLayout contentLayout;
    RecyclerView recyclerView;
    ScrollView scrollView;
    InputItemView concreteTypeItem;
    InputItemView strengthGradeItem;
    InputItemView pouringTimeItem;
    InputItemView finishTimeItem;

    /**
     * Created in initData and used only when submitting.
     */
    private QualityRecordPresenter recordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_acceptance_add);
    }

    @Override
    protected void initUI() {
        titleText.setText("混凝土现场验收");
        pouringPartItem.setTitle("浇筑部位");
        concreteSupplierItem.setTitle("混凝土供应商");
        siteBuildersItem.setTitle("现场施工员");
        siteSupervisionPersonnelItem.setTitle("现场监理");
        laborOperatorItem.setTitle("劳务作业人员");
        numberItem.setTitle("方量（m³）");
        weatherItem.setTitle("天气");
        concreteTypeItem.setTitle("混凝土类型");
        strengthGradeItem.setTitle("强度等级");
        pouringTimeItem.setTitle("浇筑时间");
        finishTimeItem.setTitle("完成时间");
        setPickers(concreteTypeItem, strengthGradeItem, pouringTimeItem, finishTimeItem);
        addImageGroup(recyclerView, "siteAcceptance");
    }

    @Override
    protected void initData() {
        addPresenter(recordPresenter = new QualityRecordPresenter(this, SafeModel.newInstance()));
    }

    public void onViewClicked(View view) {
        // Back always works; any other tap is dropped during a rapid repeat, so a double tap
        // cannot open two pickers or submit twice.
        if (view.getId() != R.id.tv_back && isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_concrete_type:
                showOptions(CONCRETE_TYPES, concreteTypeItem);
                break;
            case R.id.item_strength_grade:
                showOptions(STRENGTH_GRADES, strengthGradeItem);
                break;
            case R.id.item_pouring_time:
                showTime(pouringTimeItem);
                break;
            case R.id.item_finish_time:
                showTime(finishTimeItem);
                break;
            case R.id.tv_upload:
                pickImages(0);
                break;
            case R.id.btn_submit:
                if (checkData()) {
                    uploadImages();
                }
                break;
        }
    }

    private void showOptions(final List<String> options, final InputItemView itemView) {
        // Preselects the current value: "C30" is index 3, and an empty or unknown value gives -1,
        // raised to 0, so the picker starts at "C15".
        PickerDialogHelper.showPickerOption(this, options, Math.max(0, options.indexOf(itemView.getContent())), true,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        itemView.setContent(options.get(options1));
                    }
                });
    }

    private void showTime(final InputItemView itemView) {
        // Unlike the compression form's dates, these times keep the hour and minute, as the format
        // below shows.
        PickerDialogHelper.showDatePicker(this, Calendar.getInstance(), true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                itemView.setContent(DateUtils.date2str(date, "yyyy-MM-dd HH:mm"));
            }
        });
    }

    /**
     * Stops at the first empty required field and shows its message. Pouring part, concrete type,
     * strength grade and pouring time are required; finish time and the other text fields may stay
     * empty.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(pouringPartItem.getContent().trim())) {
            showError("请输入浇筑部位");
            return false;
        }
        if (TextUtils.isEmpty(concreteTypeItem.getContent())) {
            showError("请选择混凝土类型");
            return false;
        }
        if (TextUtils.isEmpty(strengthGradeItem.getContent())) {
            showError("请选择强度等级");
            return false;
        }
        if (TextUtils.isEmpty(pouringTimeItem.getContent())) {
            showError("请选择浇筑时间");
            return false;
        }
        return true;
    }

    @Override
    protected void onImagesUploaded(List<FileEntity> files) {
        // Text values are sent trimmed and picker values as stored, so the times keep their
        // "yyyy-MM-dd HH:mm" form.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pouringPart", pouringPartItem.getContent().trim());
        params.put("concreteSupplier", concreteSupplierItem.getContent().trim());
        params.put("siteBuilders", siteBuildersItem.getContent().trim());
        params.put("siteSupervisionPersonnel", siteSupervisionPersonnelItem.getContent().trim());
        params.put("laborOperator", laborOperatorItem.getContent().trim());
        params.put("number", numberItem.getContent().trim());
        params.put("weather", weatherItem.getContent().trim());
        params.put("concreteType", concreteTypeItem.getContent());
        params.put("strengthGrade", strengthGradeItem.getContent());
        params.put("pouringTime", pouringTimeItem.getContent());
        params.put("finishTime", finishTimeItem.getContent());
        // The first argument 1 keeps this record kind apart from the compression form's 2; the
        // project id comes from UserManager's current state.
        recordPresenter.addQualityRecord(1, UserManager.getInstance().getProjectId(), params, files);
    }

    @Override
    public void showAddSuccess() {
        ToastUtils.showShort("提交成功");
        finish();
    }
}
