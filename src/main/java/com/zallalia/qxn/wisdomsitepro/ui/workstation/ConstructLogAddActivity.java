/*
 * Collects one construction log's fields and photos and submits them for the current project.
 * Date, weather and wind are picker rows. The emergency row opens a description box, shown only
 * while "有" is chosen. Submitting runs checkData and then the base class's uploadImages. Its
 * callback, onImagesUploaded, sends every field and the uploaded files to
 * ConstructLogAddPresenter. showAddSuccess then returns RESULT_OK, which the list screen answers
 * by reloading.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.util.DateUtils;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ConstructLogAddContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ConstructLogModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ConstructLogAddPresenter;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 施工日志新增: date, weather, wind, temperature, an emergency (described when there was one),
 * production and quality/safety notes, and site photos.
 */
public class ConstructLogAddActivity extends BaseUploadActivity implements ConstructLogAddContract.View {

    private static final List<String> WEATHERS = Arrays.asList("晴", "多云", "阴", "小雨", "中雨", "大雨", "雷阵雨", "雪",
            "雾", "霾");
    private static final List<String> WIND_LEVELS = Arrays.asList("0级", "1级", "2级", "3级", "4级", "5级", "6级",
            "7级", "8级", "9级", "10级", "11级", "12级");
    /**
     * Index 0 means no emergency and index 1 means one occurred; showOptions relies on this order
     * when it decides whether to show the description box.
     */
    private static final List<String> EMERGENCY = Arrays.asList("无", "有");

    TextView tvTitle;
    EditText etEmergency;
    RecyclerView rlImages;
    EditText etProduction;
    EditText etSecurity;
    LinearLayout llEmergency;
    InputItemView temperatureItem;
    InputItemView emergencyItem;
    TextView tvBack;
    TextView tvSubmit;
    InputItemView itemDate;
    InputItemView itemWeather;
    InputItemView itemWindLevel;

    private ConstructLogAddPresenter logPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construct_log_add);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("新增施工日志");
        itemDate.setTitle("日期");
        // The date defaults to today in yyyy-MM-dd, so the date check passes unless the picker
        // sets an empty value.
        itemDate.setContent(DateUtils.date2str(new Date(), "yyyy-MM-dd"));
        itemWeather.setTitle("天气");
        itemWindLevel.setTitle("风力");
        temperatureItem.setTitle("气温（℃）");
        emergencyItem.setTitle("突发事件");
        emergencyItem.setContent(EMERGENCY.get(0));
        // emergencyItem is made non-typed here and given its own click listener, which is why it
        // is not passed to setPickers below.
        emergencyItem.setEnable(false);
        emergencyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptions(EMERGENCY, emergencyItem);
            }
        });
        llEmergency.setVisibility(View.GONE);
        etEmergency.setHint("请描述突发事件");
        etProduction.setHint("请输入生产情况");
        etSecurity.setHint("请输入质量安全情况");
        setPickers(itemDate, itemWeather, itemWindLevel);
        // The photos form the only image group, so every uploaded file is stamped with the type
        // "constructLog".
        addImageGroup(rlImages, "constructLog");
    }

    @Override
    protected void initData() {
        addPresenter(logPresenter = new ConstructLogAddPresenter(this, ConstructLogModel.newInstance()));
    }

    public void onViewClicked(View view) {
        // Every click except back returns early when isFastDoubleClick reports true, so a quick
        // second tap on submit does not start a second upload.
        if (view.getId() != R.id.tv_back && isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_date:
                PickerDialogHelper.showTimePicker(this, Calendar.getInstance(), true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        itemDate.setContent(DateUtils.date2str(date, "yyyy-MM-dd"));
                    }
                });
                break;
            case R.id.item_weather:
                showOptions(WEATHERS, itemWeather);
                break;
            case R.id.item_wind_level:
                showOptions(WIND_LEVELS, itemWindLevel);
                break;
            case R.id.tv_submit:
                if (checkData()) {
                    uploadImages();
                }
                break;
        }
    }

    private void showOptions(final List<String> options, final InputItemView itemView) {
        // The picker opens on the row's current value. A value not in the list, such as an empty
        // row where indexOf returns -1, falls back to the first option; a wind row showing "3级"
        // opens on index 3.
        PickerDialogHelper.showPickerOption(this, options, Math.max(0, options.indexOf(itemView.getContent())), true,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        itemView.setContent(options.get(options1));
                        if (itemView == emergencyItem) {
                            // Only the emergency row drives the box. Choosing "无" hides it again,
                            // and a hidden box is neither checked nor submitted.
                            llEmergency.setVisibility(options1 == 1 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /**
     * The checks run in this order and stop at the first failure with its message: date, weather,
     * the emergency description when its box is shown, then production. Wind, temperature and
     * quality notes may stay empty.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(itemDate.getContent())) {
            showError("请选择日期");
            return false;
        }
        if (TextUtils.isEmpty(itemWeather.getContent())) {
            showError("请选择天气");
            return false;
        }
        if (llEmergency.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etEmergency.getText().toString().trim())) {
            showError("请描述突发事件");
            return false;
        }
        if (TextUtils.isEmpty(etProduction.getText().toString().trim())) {
            showError("请输入生产情况");
            return false;
        }
        return true;
    }

    @Override
    protected void onImagesUploaded(List<FileEntity> files) {
        // Text typed into the box before switching back to "无" is dropped, and an empty string is
        // sent instead.
        String emergency = llEmergency.getVisibility() == View.VISIBLE ? etEmergency.getText().toString().trim() : "";
        // This runs after the uploads finish, or at once when no photos were picked, so files
        // holds uploaded file entities rather than local paths.
        logPresenter.addConstructLog(UserManager.getInstance().getProjectId(), itemDate.getContent(),
                itemWeather.getContent(), itemWindLevel.getContent(), temperatureItem.getContent().trim(), emergency,
                etProduction.getText().toString().trim(), etSecurity.getText().toString().trim(), files);
    }

    @Override
    public void showAddSuccess() {
        ToastUtils.showShort("提交成功");
        // RESULT_OK is what makes the list screen that started this one reload.
        setResult(RESULT_OK);
        finish();
    }
}
