/*
 * Builds a new safety or quality log, chosen by the "type" extra, from a date, weather,
 * construction part, construction progress, status and an optional handling note, plus site
 * photos. Date and weather come from picker dialogs, and the other fields are typed. Submit runs
 * checkData and then uploadImages, and onImagesUploaded sends every field with the uploaded files
 * and the current project id to SafeQualityLogPresenter.addLog. showAddSuccess then returns
 * RESULT_OK and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.util.DateUtils;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeQualityLogContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeQualityLogInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeQualityLogPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.BaseUploadActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增安全日志 (type 1) / 质量日志 (type 2) with site photos. Returns RESULT_OK once saved.
 */
public class AddSafeQualityLogActivity extends BaseUploadActivity implements SafeQualityLogContract.View {

    /**
     * Fixed weather choices; the picker returns an index into this list, which onViewClicked turns
     * back into the text stored in weatherItem.
     */
    static final List<String> WEATHERS = Arrays.asList("晴", "多云", "阴", "小雨", "中雨", "大雨", "雷阵雨", "雪", "雾", "霾");

    TextView titleText;
    InputItemView dateItem;
    InputItemView weatherItem;
    InputItemView constructionSiteItem;
    EditText constructionDynamicItem;
    TextView statusTitleText;
    EditText statusEdit;
    TextView handleSituationTitleText;
    EditText handleSituationEdit;
    TextView imagesTitleText;
    RecyclerView imagesRV;

    private SafeQualityLogPresenter logPresenter;
    /**
     * Set from the intent in initUI and passed unchanged as the first argument of addLog.
     */
    private int type;

    public static void startActivityForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, AddSafeQualityLogActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_safe_quality_log);
    }

    @Override
    protected void initUI() {
        // A missing extra falls back to TYPE_SAFE, so only an explicit TYPE_QUALITY gives the
        // quality texts below.
        type = getIntent().getIntExtra("type", SafeQualityLogActivity.TYPE_SAFE);
        boolean quality = type == SafeQualityLogActivity.TYPE_QUALITY;
        titleText.setText(quality ? "新增质量日志" : "新增安全日志");
        dateItem.setTitle("日期");
        // The date starts as today in yyyy-MM-dd form, the same form the picker writes; weather
        // has no default and must be picked before submit.
        dateItem.setContent(DateUtils.date2str(new Date(), "yyyy-MM-dd"));
        weatherItem.setTitle("天气");
        constructionSiteItem.setTitle("施工部位");
        constructionDynamicItem.setHint("请输入施工动态");
        statusTitleText.setText(quality ? "质量状况" : "安全状况");
        statusEdit.setHint(quality ? "请输入质量状况" : "请输入安全状况");
        handleSituationTitleText.setText("问题处理情况");
        handleSituationEdit.setHint("请输入问题处理情况（选填）");
        imagesTitleText.setText("现场图片");
        setPickers(dateItem, weatherItem);
        addImageGroup(imagesRV, "log");
    }

    @Override
    protected void initData() {
        addPresenter(logPresenter = new SafeQualityLogPresenter(this, SafeModel.newInstance()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_date:
                if (isFastDoubleClick()) {
                    return;
                }
                // The picker opens at the current time, not at the date already shown, and the
                // chosen date replaces the content in yyyy-MM-dd form.
                PickerDialogHelper.showTimePicker(this, Calendar.getInstance(), true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dateItem.setContent(DateUtils.date2str(date, "yyyy-MM-dd"));
                    }
                });
                break;
            case R.id.item_weather:
                if (isFastDoubleClick()) {
                    return;
                }
                // Index 0 (晴) is preselected; options1 is the row picked, so 3 gives 小雨.
                PickerDialogHelper.showPickerOption(this, WEATHERS, 0, true, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        weatherItem.setContent(WEATHERS.get(options1));
                    }
                });
                break;
            case R.id.tv_submit:
                // The upload starts only when the click is not a fast repeat and every required
                // field passed checkData.
                if (!isFastDoubleClick() && checkData()) {
                    uploadImages();
                }
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing its message; the
     * handling note is optional and is not checked. Typed fields are trimmed first, so spaces
     * alone count as empty.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(dateItem.getContent())) {
            showError("请选择日期");
            return false;
        }
        if (TextUtils.isEmpty(weatherItem.getContent())) {
            showError("请选择天气");
            return false;
        }
        if (TextUtils.isEmpty(constructionSiteItem.getContent().trim())) {
            showError("请输入施工部位");
            return false;
        }
        if (TextUtils.isEmpty(constructionDynamicItem.getText().toString().trim())) {
            showError("请输入施工动态");
            return false;
        }
        if (TextUtils.isEmpty(statusEdit.getText().toString().trim())) {
            // The hint already reads 请输入安全状况 or 请输入质量状况 depending on type, so reusing it as the
            // error keeps the message matched to the log kind.
            showError(statusEdit.getHint().toString());
            return false;
        }
        return true;
    }

    @Override
    protected void onImagesUploaded(List<FileEntity> files) {
        // The same trimming as in checkData is applied, so what is saved is what was checked; the
        // project id is read at send time.
        logPresenter.addLog(type, UserManager.getInstance().getProjectId(), dateItem.getContent(),
                weatherItem.getContent(), constructionSiteItem.getContent().trim(),
                constructionDynamicItem.getText().toString().trim(), statusEdit.getText().toString().trim(),
                handleSituationEdit.getText().toString().trim(), files);
    }

    @Override
    public void showAddSuccess() {
        ToastUtils.showShort("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLogList(PageInfo<SafeQualityLogInfo> pageInfo) {
    }

    @Override
    public void showLogDetail(SafeQualityLogInfo info) {
    }
}
