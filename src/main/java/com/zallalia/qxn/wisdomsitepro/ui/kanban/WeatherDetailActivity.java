/*
 * A screen for recording, editing or viewing one day's site weather record, with photos and a
 * summary of the day's staffing and construction logs. initUI reads the launch extras and locks
 * every input, then initData asks WeatherPresenter for the day's detail and the first page of
 * logs; showWeatherDetail then picks one of three image adapters and unlocks editing only when
 * allowed. Saving is a callback chain: checkData, then startCommit compresses local images,
 * showCompressFilePaths uploads them, showUploadInfo collects the results and doSubmit sends
 * everything through saveWeather. The four weather choices are stored as WeatherItem tags on their
 * TextViews, which validation, submission and the WeatherView icons all read.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;
import cdsp.android.util.DisplayUtils;
import cdsp.android.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.WeatherContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherEvent;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo2;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherRecorderInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.WeatherItem;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.WeatherPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.WeatherLogAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.WeatherLogDetailAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ConstructLogDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ChooseImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.WeatherSelectAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.KotlinExtensionKt;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;
import com.zallalia.qxn.wisdomsitepro.view.WeatherView;
import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeatherDetailActivity extends BaseActivity implements ImageCompressorContract.View, UploadContract.View, WeatherContract.View {

    /**
     * Request codes that onActivityResult uses to tell the photo picker and preview results apart;
     * CHOOSE_SELECT_CODE is used only when an existing record is being edited.
     */
    private static final int CHOOSE_SELECT_CODE = 400;
    private static final int PREVIEW_CODE = 200;
    private static final int SELECT_CODE = 300;

    /**
     * The extra keys "calendar", "canEdit" and "weatherInfo" must match the keys initUI reads. The
     * calendar is required, because initUI formats it without a null check, and weather supplies
     * default temperature and wind values for a new record.
     */
    public static void startActivity(Context context, Calendar calendar, boolean hasEditPriority, WeatherInfo2.Item weather) {
        Intent intent = new Intent(context, WeatherDetailActivity.class);
        intent.putExtra("calendar", calendar);
        intent.putExtra("canEdit", hasEditPriority);
        intent.putExtra("weatherInfo", weather);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;

    @BindView(R.id.tv_date)
    TextView dateText;
    @BindView(R.id.tv_place)
    TextView placeText;
    @BindView(R.id.tv_choose_weather_title)
    TextView chooseWeatherTitleText;
    @BindView(R.id.tv_weather1)
    TextView weather1Text;
    @BindView(R.id.tv_weather2)
    TextView weather2Text;
    @BindView(R.id.tv_weather3)
    TextView weather3Text;
    @BindView(R.id.tv_weather4)
    TextView weather4Text;
    @BindView(R.id.et_morning_temperature)
    EditText morningTemperatureEdit;
    @BindView(R.id.et_afternoon_temperature)
    EditText afternoonTemperatureEdit;
    @BindView(R.id.et_morning_wind)
    EditText morningWindEdit;
    @BindView(R.id.et_afternoon_wind)
    EditText afternoonWindEdit;
    @BindView(R.id.et_remark)
    EditText remarkEdit;
    @BindView(R.id.et_tower_exception)
    EditText towerExceptionEdit;
    @BindView(R.id.et_elevator_exception)
    EditText elevatorExceptionEdit;
    @BindView(R.id.et_concrete_exception)
    EditText concreteExceptionEdit;
    @BindView(R.id.et_steel_exception)
    EditText steelExceptionEdit;
    @BindView(R.id.rv_image)
    RecyclerView imageRV;

    @BindView(R.id.weather_view)
    WeatherView weatherView;
    //工作日志
    @BindView(R.id.tv_project_total)
    TextView projectTotalText;
    @BindView(R.id.tv_labour_number)
    TextView labourNumberText;
    @BindView(R.id.tv_log_number)
    TextView logNumberText;
    @BindView(R.id.rv_log)
    RecyclerView logRV;
    @BindView(R.id.tv_more_log)
    TextView moreLogText;

    private SelectImageAdapter selectImageAdapter;
    private ImageCompressorPresenter compressorPresenter;
    private UploadPresenter uploadPresenter;
    /**
     * FileEntity list sent with a save. startCommit clears it, and it is filled with fresh uploads
     * plus serverFileList.
     */
    private List<FileEntity> fileEntities = new ArrayList<>();
    private WeatherLogAdapter weatherLogAdapter;
    /**
     * Cache of the log detail list, filled by showWeatherLogDetail, so that later taps on the
     * detail button reopen the dialog without another request.
     */
    private List<WeatherLogDetail> logDetails;
    private WeatherInfo2.Item weatherInfo;
    private List<FileEntity> serverFileList = new ArrayList<>();//已经上传到服务器的图片的FileEntity
    /**
     * Paths of the chosen images. For a new record these are local paths only. When an existing
     * record is edited, the list holds server download URLs starting with "http" followed by newly
     * picked local paths, and that prefix is how the code tells the two apart.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Day being recorded, formatted "yyyy-MM-dd". It is the key for every detail, log and save
     * request.
     */
    private String weatherDate;
    /**
     * Weather code to display item lookup. The codes run from 100 to 112 and match the numeric
     * strings the server returns in the weatherOne to weatherFour fields.
     */
    private SparseArray<WeatherItem> showWeatherMap = new SparseArray<>();
    private boolean hasEditPriority;//有无编辑权限
    /**
     * Id of the existing record, or empty for a new one. doSubmit sends it as "id", and a
     * non-empty value makes saving ask for confirmation first.
     */
    private String weatherId = "";
    private ChooseImageAdapter chooseImageAdapter;
    private ShowImageAdapter showImageAdapter;
    //工作日志
    private int loadType;
    private WeatherPresenter weatherPresenter;
    /**
     * Next log page to request. It starts at 1 and is incremented after each page arrives.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail);
    }

    @Override
    protected void initUI() {
        // Lock every input before the saved record is known. showWeatherDetail unlocks them once
        // it knows whether the record may be edited.
        setUi(false);
        titleText.setText("记录天气");
        rightText.setText("保存");
        weatherInfo = getIntent().getParcelableExtra("weatherInfo");
        hasEditPriority = getIntent().getBooleanExtra("canEdit", false);
        Calendar calendar = (Calendar) getIntent().getSerializableExtra("calendar");
        // This date string is the key for every server request on this screen, so its format must
        // stay "yyyy-MM-dd".
        weatherDate = DateUtils.calendar2str(calendar, "yyyy-MM-dd");
        dateText.setText(weatherDate + " " + KotlinExtensionKt.getWeekString(calendar));
        placeText.setText(UserManager.getInstance().getProjectName());

        // Nested scrolling is turned off on both lists so that they move with the surrounding page
        // instead of scrolling on their own.
        imageRV.setNestedScrollingEnabled(false);
        logRV.setNestedScrollingEnabled(false);
        logRV.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration logDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        logDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_weather_detail_log_divider));
        logRV.addItemDecoration(logDecoration);
        // Photo grid with four columns. Its adapter is set later by showWeatherDetail, depending
        // on whether the record is new, editable or read-only.
        imageRV.setLayoutManager(new GridLayoutManager(this, 4));
    }

    /**
     * Registers every weather code the screen can display. showWeather and addBitmapToList look
     * codes up here, so this must run before the detail response is handled; initData calls it
     * first for that reason.
     */
    private void initWeatherMap() {
        showWeatherMap.put(100, new WeatherItem(100, "晴", R.mipmap.ic_weather_show_sunny));
        showWeatherMap.put(101, new WeatherItem(101, "阴", R.mipmap.ic_weather_show_overcast));
        showWeatherMap.put(102, new WeatherItem(102, "多云", R.mipmap.ic_weather_show_cloudy));
        showWeatherMap.put(103, new WeatherItem(103, "小雨", R.mipmap.ic_weather_show_small_rain));
        showWeatherMap.put(104, new WeatherItem(104, "中雨", R.mipmap.ic_weather_show_middle_rain));
        showWeatherMap.put(105, new WeatherItem(105, "大雨", R.mipmap.ic_weather_show_big_rain));
        showWeatherMap.put(106, new WeatherItem(106, "暴雨", R.mipmap.ic_weather_show_rainstorm));
        showWeatherMap.put(107, new WeatherItem(107, "雪", R.mipmap.ic_weather_show_snow));
        showWeatherMap.put(108, new WeatherItem(108, "雾", R.mipmap.ic_weather_show_fog));
        showWeatherMap.put(109, new WeatherItem(109, "霾", R.mipmap.ic_weather_show_haze));
        showWeatherMap.put(110, new WeatherItem(110, "冰冻", R.mipmap.ic_weather_show_frozen));
        showWeatherMap.put(111, new WeatherItem(111, "风", R.mipmap.ic_weather_show_wind));
        showWeatherMap.put(112, new WeatherItem(112, "雷电", R.mipmap.ic_weather__show_thunder));
    }

    /**
     * Image adapter for a new record, where every image is local. Selection and preview both
     * replace imagePaths with the list returned by the picker.
     */
    private void setImageAdapter() {
        imageRV.setAdapter(selectImageAdapter = new SelectImageAdapter(this));
        selectImageAdapter.setSelectImageCallback(new SelectImageCallback() {
            @Override
            public void addImage() {
                // The picker opens only once runtime image permission is granted. A refusal shows
                // an error and leaves the selection unchanged.
                AndPermission.with(WeatherDetailActivity.this)
                        .runtime()
                        .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // Passes the current selection so the picker can preselect it,
                                // with a cap of 9 images in total.
                                PhotoPickerHelper.startPicker(WeatherDetailActivity.this, SELECT_CODE, imagePaths, 9, true, true);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                showError("用户已禁止访问图片权限");
                            }
                        })
                        .start();
            }

            @Override
            public void viewImage(int position) {
                PhotoPickerHelper.startPreview(WeatherDetailActivity.this, PREVIEW_CODE, imagePaths, position, true);
            }
        });
    }

    /**
     * Image adapter for editing an existing record. Server images appear as download URLs next to
     * newly picked local files, and serverFileList tracks which server files are kept.
     */
    private void setChooseImageAdapter() {
        imageRV.setAdapter(chooseImageAdapter = new ChooseImageAdapter(null));
        chooseImageAdapter.setCallback(new ChooseImageAdapter.Callback() {
            @Override
            public void previewImage(int position) {
                PhotoPickerHelper.startPreview(WeatherDetailActivity.this, chooseImageAdapter.getItem(position));
            }

            @Override
            public void deleteImage(int position) {
                // When the deleted item is a server URL, drop the FileEntity whose fileId appears
                // in that URL so doSubmit no longer sends it. Deleting a local path leaves
                // serverFileList unchanged.
                for (FileEntity fileEntity : serverFileList) {
                    if (chooseImageAdapter.getItem(position).startsWith("http")) {
                        if (chooseImageAdapter.getItem(position).contains(fileEntity.fileId)) {
                            serverFileList.remove(fileEntity);
                            break;
                        }
                    }
                }
                chooseImageAdapter.remove(position);
                chooseImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void addImage() {
                AndPermission.with(WeatherDetailActivity.this)
                        .runtime()
                        .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // Only local paths are passed back to the picker as preselected,
                                // because server URLs cannot be picked again.
                                ArrayList<String> localImages = new ArrayList<>();
                                for (String s : imagePaths) {
                                    if (!s.startsWith("http")) {
                                        localImages.add(s);
                                    }
                                }
                                // The cap leaves room for the server images already kept. For
                                // example, 3 remaining server files allow up to 6 new local
                                // images, keeping the total at 9.
                                PhotoPickerHelper.startPicker(WeatherDetailActivity.this, CHOOSE_SELECT_CODE, localImages, 9 - serverFileList.size(), true, true);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                showError("用户已禁止访问图片权限");
                            }
                        })
                        .start();
            }
        });
    }

    @Override
    protected void initData() {
        initWeatherMap();
        // The compressor and upload presenters share CommonModel, while the weather presenter uses
        // ProjectModel. All three are registered with addPresenter on the base activity.
        compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance());
        uploadPresenter = new UploadPresenter(this, CommonModel.newInstance());
        addPresenter(weatherPresenter = new WeatherPresenter(this, ProjectModel.newInstance()));
        addPresenter(compressorPresenter);
        addPresenter(uploadPresenter);
        logRV.setAdapter(weatherLogAdapter = new WeatherLogAdapter(null));
        weatherLogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the construction log detail for the tapped row, using its id.
                WeatherLogInfo log = weatherLogAdapter.getItem(position);
                ConstructLogDetailActivity.startActivity(WeatherDetailActivity.this, log.getId());

            }
        });
        // The detail and the first page of five logs are requested in parallel. Their answers come
        // back through showWeatherDetail and showWeatherLogList.
        weatherPresenter.getWeatherDetail(UserManager.getInstance().getProjectId(), weatherDate);
        weatherPresenter.getWeatherLog(UserManager.getInstance().getProjectId(), weatherDate, 1, 5);
        // Marks that no log page has arrived yet. showWeatherLogList changes it to 0x80.
        loadType = 0x90;
    }

    /**
     * First step of the save chain. Server URLs are skipped because those files are already stored
     * and reach the request through serverFileList. With no local images, compression and upload
     * are bypassed by calling showCompressFilePaths(null) directly.
     */
    private void startCommit() {
        // Cleared here so that a repeated save does not carry entities left over from an earlier
        // attempt.
        fileEntities.clear();
        List<String> localImages = new ArrayList<>();
        for (String s : imagePaths) {
            if (!s.startsWith("http")) {
                localImages.add(s);
            }
        }
        if (!localImages.isEmpty()) {
            compressorPresenter.compressorImages(localImages);
        } else {
            showCompressFilePaths(null);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_weather1, R.id.tv_weather2, R.id.tv_weather3, R.id.tv_weather4, R.id.tv_more_log, R.id.tv_see_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_more_log:
                // After the first page has arrived, ask for the page counter's value; for example,
                // once page 1 has loaded the counter is 2. Before any page has arrived, page 1 is
                // asked for again.
                if (loadType == 0x80) {
                    weatherPresenter.getWeatherLog(UserManager.getInstance().getProjectId(), weatherDate, page, 5);
                } else {
                    weatherPresenter.getWeatherLog(UserManager.getInstance().getProjectId(), weatherDate, 1, 5);
                }
                break;
            case R.id.tv_right:
                // Validation comes first. Updating an existing record, shown by a non-empty
                // weatherId, needs confirmation in a dialog, while a new record goes straight to
                // startCommit.
                if (checkData()) {
                    if (!TextUtils.isEmpty(weatherId)) {
                        new AlertDialog.Builder(this)
                                .setMessage("您已修改了晴雨表内容，确定提交吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startCommit();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    } else {
                        startCommit();
                    }
                }
                break;
            case R.id.tv_weather1:
                showDialog(weather1Text);
                break;
            case R.id.tv_weather2:
                showDialog(weather2Text);
                break;
            case R.id.tv_weather3:
                showDialog(weather3Text);
                break;
            case R.id.tv_weather4:
                showDialog(weather4Text);
                break;
            case R.id.tv_see_detail:
                // Uses the cached details if they were loaded before, including an empty list;
                // otherwise it fetches them, and showWeatherLogDetail opens the dialog when they
                // arrive.
                if (logDetails != null) {
                    showLogDialog(logDetails);
                } else {
                    weatherPresenter.getWeatherLogDetail(UserManager.getInstance().getProjectId(), weatherDate);
                }
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, so only one error shows at a time.
     * A weather slot counts as filled only when its TextView carries a WeatherItem tag. The text
     * on screen does not count. Remarks and the four abnormality fields are optional.
     */
    private boolean checkData() {
        if (weather1Text.getTag() == null) {
            showError("请选择天气1");
            return false;
        }
        if (weather2Text.getTag() == null) {
            showError("请选择天气2");
            return false;
        }
        if (weather3Text.getTag() == null) {
            showError("请选择天气3");
            return false;
        }
        if (weather4Text.getTag() == null) {
            showError("请选择天气4");
            return false;
        }
        if (TextUtils.isEmpty(morningTemperatureEdit.getText())) {
            showError("请填写上午温度");
            return false;
        }
        if (TextUtils.isEmpty(afternoonTemperatureEdit.getText())) {
            showError("请填写下午温度");
            return false;
        }
        if (TextUtils.isEmpty(morningWindEdit.getText())) {
            showError("请填写上午风力");
            return false;
        }
        if (TextUtils.isEmpty(afternoonWindEdit.getText())) {
            showError("请填写下午风力");
            return false;
        }
        return true;
    }

    @Override
    public void showCompressFilePaths(List<String> imagePaths) {
        if (imagePaths != null) {
            List<File> files = new ArrayList<>();
            for (String imagePath : imagePaths) {
                files.add(new File(imagePath));
            }
            uploadPresenter.upload(UserManager.getInstance().getProjectId(), files);
        } else {
            showUploadInfo(null);
        }
    }

    @Override
    public void showUploadInfo(List<FileEntity> list) {
        // A null list means nothing was uploaded. Each uploaded entity is stamped with the project
        // id before being added to fileEntities.
        if (list != null) {
            for (FileEntity fileEntity : list) {
                fileEntity.projId = UserManager.getInstance().getProjectId();
                fileEntities.add(fileEntity);
            }
        }
        doSubmit();
    }

    /**
     * Final step of the save chain. Server files that were kept are added after the fresh uploads,
     * and the four weather tags are cast to WeatherItem; checkData has already made sure none of
     * them is null. All numeric fields are sent as the raw text that was entered.
     */
    private void doSubmit() {
        fileEntities.addAll(serverFileList);
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", UserManager.getInstance().getProjectId());
        // Empty for a new record and the existing id for an update.
        params.put("id", weatherId);
        params.put("userAccount", UserManager.getInstance().getUserAccount());
        params.put("createUserId", UserManager.getInstance().getUserId());
        params.put("weatherDate", weatherDate);
        params.put("weatherOne", ((WeatherItem) weather1Text.getTag()).code);
        params.put("weatherTwo", ((WeatherItem) weather2Text.getTag()).code);
        params.put("weatherThree", ((WeatherItem) weather3Text.getTag()).code);
        params.put("weatherFour", ((WeatherItem) weather4Text.getTag()).code);
        params.put("temperatureAm", morningTemperatureEdit.getText().toString());
        params.put("temperaturePm", afternoonTemperatureEdit.getText().toString());
        params.put("windPowerAm", morningWindEdit.getText().toString());
        params.put("windPowerPm", afternoonWindEdit.getText().toString());
        params.put("remarks", remarkEdit.getText().toString());
        params.put("towerCraneAbnormal", towerExceptionEdit.getText().toString());
        params.put("elevatorAbnormal", elevatorExceptionEdit.getText().toString());
        params.put("concreteAbnormal", concreteExceptionEdit.getText().toString());
        params.put("steelProductsAbnormal", steelExceptionEdit.getText().toString());
        weatherPresenter.saveWeather(params, fileEntities);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Selection and preview results replace imagePaths with the returned list. This path is
        // reached only through the new-record adapter.
        if (resultCode == RESULT_OK && requestCode == SELECT_CODE) {
            imagePaths = data.getStringArrayListExtra("select_result");
            selectImageAdapter.loadData(imagePaths);
        } else if (resultCode == RESULT_OK && requestCode == PREVIEW_CODE) {
            imagePaths = data.getStringArrayListExtra("preview_result");
            selectImageAdapter.loadData(imagePaths);
        } else if (resultCode == RESULT_OK && requestCode == CHOOSE_SELECT_CODE) {
            // The list is rebuilt as server URLs from serverFileList followed by the newly picked
            // local paths. Any earlier local picks are dropped unless the picker returned them
            // again, since they were offered to it as preselected.
            imagePaths.clear();
            for (FileEntity fileEntity : serverFileList) {
                imagePaths.add(HostConfig2.getFileDownUrl(fileEntity.fileId));
            }
            imagePaths.addAll(data.getStringArrayListExtra("select_result"));
            chooseImageAdapter.setNewData(imagePaths);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Weather picker for one of the four slots. The tapped WeatherItem becomes the slot's text,
     * highlight and tag, and WeatherView is then redrawn from all four slots in their order.
     */
    private void showDialog(final TextView textView) {
        final WisdomDialog dialog = new WisdomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_weather, null);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Five-column grid for the weather choices, and the dialog width is the screen width minus
        // 30dp.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        final WeatherSelectAdapter adapter = new WeatherSelectAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                WeatherItem weather = adapter.getItem(position);
                textView.setText(weather.name);
                textView.setBackgroundResource(R.drawable.shape_weather_choose_select);
                textView.setTag(weather);
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                addBitmapToList(weather1Text, bitmaps);
                addBitmapToList(weather2Text, bitmaps);
                addBitmapToList(weather3Text, bitmaps);
                addBitmapToList(weather4Text, bitmaps);
                weatherView.showData(bitmaps);
                dialog.dismiss();
            }
        });

        dialog.config(view,
                Gravity.CENTER,
                WisdomDialog.AnimType.CENTER,
                DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(this, 30),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true).setDimAmount(0.4f).show();
    }

    /**
     * Appends the icon for one slot, or null when the slot is empty, so the list always keeps four
     * entries lined up by position. The icon comes from showWeatherMap for the tag's code, not
     * from the picked item's own drawable.
     */
    private void addBitmapToList(TextView textView, List<Bitmap> list) {
        if (textView.getTag() != null) {
            WeatherItem weatherItem = (WeatherItem) textView.getTag();
            list.add(BitmapFactory.decodeResource(getResources(), showWeatherMap.get(weatherItem.code).drawableId));
        } else {
            list.add(null);
        }
    }

    @Override
    public void showSaveWeatherSuccess() {
        ToastUtils.showShort("保存成功");
        // The event is posted before finish() so that other listening screens can refresh once the
        // save succeeds.
        EventBus.getDefault().post(new WeatherEvent());
        finish();
    }

    @Override
    public void showWeatherDetail(WeatherDetail weatherDetail) {
        // An empty id means nothing is saved for this day yet. The form then becomes editable,
        // given edit permission, and is prefilled from the launch weather data.
        if (TextUtils.isEmpty(weatherDetail.getId())) {
            weatherId = "";
            setUi(true);
            setImageAdapter();
            if (weatherInfo != null) {
                morningTemperatureEdit.setText(weatherInfo.tmpMin);
                afternoonTemperatureEdit.setText(weatherInfo.tmpMax);
                // The wind range keeps the part after the dash for both fields. For example, "3-4"
                // fills both with "4", and a value without a dash leaves both fields empty.
                if (weatherInfo.windPower != null && weatherInfo.windPower.contains("-")) {
                    String windPower = weatherInfo.windPower.split("-")[1];
                    morningWindEdit.setText(windPower);
                    afternoonWindEdit.setText(windPower);
                }
            }
        } else {
            // An existing record can be edited only when isOverTime is 0 and the user has edit
            // permission. Otherwise the photos are shown read-only through ShowImageAdapter.
            if (weatherDetail.getIsOverTime() == 0 && hasEditPriority) {
                setUi(true);
                setChooseImageAdapter();
                // Each server file is recorded twice: as a FileEntity kept for resubmission and as
                // a download URL for display. deleteImage and onActivityResult depend on the two
                // lists staying paired this way.
                for (FileEntity fileEntity : weatherDetail.getFile()) {
                    serverFileList.add(fileEntity);
                    imagePaths.add(HostConfig2.getFileDownUrl(fileEntity.fileId));
                }
                chooseImageAdapter.setNewData(imagePaths);
            } else {
                setUi(false);
                imageRV.setAdapter(showImageAdapter = new ShowImageAdapter(this));
                showImageAdapter.loadData(weatherDetail.getFile());
            }
            weatherId = weatherDetail.getId();
            // The bitmap list is filled in slot order, one entry per slot, even when a code cannot
            // be read.
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            showWeather(weather1Text, weatherDetail.getWeatherOne(), bitmaps);
            showWeather(weather2Text, weatherDetail.getWeatherTwo(), bitmaps);
            showWeather(weather3Text, weatherDetail.getWeatherThree(), bitmaps);
            showWeather(weather4Text, weatherDetail.getWeatherFour(), bitmaps);

            weatherView.showData(bitmaps);
            morningTemperatureEdit.setText(weatherDetail.getTemperatureAm());
            afternoonTemperatureEdit.setText(weatherDetail.getTemperaturePm());
            morningWindEdit.setText(weatherDetail.getWindPowerAm());
            afternoonWindEdit.setText(weatherDetail.getWindPowerPm());
            remarkEdit.setText(weatherDetail.getRemarks());
            towerExceptionEdit.setText(weatherDetail.getTowerCraneAbnormal());
            elevatorExceptionEdit.setText(weatherDetail.getElevatorAbnormal());
            concreteExceptionEdit.setText(weatherDetail.getConcreteAbnormal());
            steelExceptionEdit.setText(weatherDetail.getSteelProductsAbnormal());
        }
        // The staff summary lines are filled for both new and existing records. The actual worker
        // count and the number of missing logs are highlighted in red.
        projectTotalText.setText("项目经理部总人数：" + weatherDetail.getProjMemberTotal() + "人");
        labourNumberText.setText(new SpanUtils().append("当日劳务工人总人数：应到" + weatherDetail.getLabourShouldArrive() +
                "人，实到").append(weatherDetail.getLabourTrueArrive()).setForegroundColor(Color.parseColor("#FC554F")).append("人").create());
        logNumberText.setText(new SpanUtils().append("当日项目经理部施工日志份数：" + weatherDetail.getLogSubmit() + "份，还差")
                .append(weatherDetail.getLogNoSubmit()).setForegroundColor(Color.parseColor("#FC554F"))
                .append("份未提交").create());
    }

    /**
     * Parses the stored code string and looks it up in showWeatherMap. A code that is not a number
     * or not in the map leaves the slot untagged and adds a null bitmap, so checkData will require
     * the user to pick that slot again before saving.
     */
    private void showWeather(TextView textView, String weather, List<Bitmap> bitmaps) {
        WeatherItem weatherItem = null;
        try {
            int number = Integer.parseInt(weather);
            weatherItem = showWeatherMap.get(number);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (weatherItem != null) {
            textView.setText(weatherItem.name);
            textView.setBackgroundResource(R.drawable.shape_weather_choose_select);
            textView.setTag(weatherItem);
            bitmaps.add(BitmapFactory.decodeResource(getResources(), weatherItem.drawableId));
        } else {
            bitmaps.add(null);
        }
    }

    /**
     * Editing needs both the caller's condition and hasEditPriority, so setUi(true) still locks
     * the form for a user without edit permission. The save button and the weather prompt are
     * hidden, not just disabled.
     */
    private void setUi(boolean canEdit) {
        canEdit = canEdit && hasEditPriority;//有编辑权限且未超时可编辑
        boolean finalCanEdit = canEdit;
        rightText.setVisibility(finalCanEdit ? View.VISIBLE : View.GONE);
        chooseWeatherTitleText.setVisibility(finalCanEdit ? View.VISIBLE : View.GONE);
        weather1Text.setEnabled(finalCanEdit);
        weather2Text.setEnabled(finalCanEdit);
        weather3Text.setEnabled(finalCanEdit);
        weather4Text.setEnabled(finalCanEdit);
        morningTemperatureEdit.setEnabled(finalCanEdit);
        afternoonTemperatureEdit.setEnabled(finalCanEdit);
        morningWindEdit.setEnabled(finalCanEdit);
        afternoonWindEdit.setEnabled(finalCanEdit);
        remarkEdit.setEnabled(finalCanEdit);
        towerExceptionEdit.setEnabled(finalCanEdit);
        elevatorExceptionEdit.setEnabled(finalCanEdit);
        concreteExceptionEdit.setEnabled(finalCanEdit);
        steelExceptionEdit.setEnabled(finalCanEdit);
    }

    private void showLogDialog(List<WeatherLogDetail> logs) {
        // An empty list shows a notice instead of an empty dialog.
        if (logs.size() == 0) {
            ToastUtils.showShort("暂无详情信息");
            return;
        }
        final WisdomDialog dialog = new WisdomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_weather_log, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The dialog shows a three-column grid of log details, and the row count below relies on
        // that column count.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        WeatherLogDetailAdapter adapter = new WeatherLogDetailAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(logs);
        // The row count is size / 3 rounded up, so a partly filled last row counts. 7 logs give 3
        // rows and 30 logs give 10 rows. Height is rows × 40dp + 70dp, so
        // 10 rows make 470dp.
        int line = (logs.size() + 2) / 3;
        int height = line * DisplayUtils.dip2px(this, 40) + DisplayUtils.dip2px(this, 70);
        int screenHeight = DisplayUtils.getScreenHeight();
        // When the estimate exceeds 60% of the screen, the list is fixed at 300dp. At a density of
        // 3 on a 2000px screen, 10 rows make 1410px, which is over 1200px, so the list is capped
        // at 900px.
        if (height > screenHeight * 0.6) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.height = DisplayUtils.dip2px(this, 300);
            recyclerView.setLayoutParams(params);
        }
        dialog.config(view,
                Gravity.CENTER,
                WisdomDialog.AnimType.CENTER,
                DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(this, 30),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true).setDimAmount(0.4f).show();
    }

    @Override
    public void showWeatherLogList(PageInfo<WeatherLogInfo> pageInfo) {
        // From now on, "more" asks for the next page rather than restarting. Rows are appended, so
        // the counter must stay in step with the pages already shown.
        loadType = 0x80;
        weatherLogAdapter.addData(pageInfo.getList());
        page++;
        // The "more" button stays visible while the server's total is greater than the number of
        // rows already loaded. For example, a total of 12 with 10 rows keeps it visible, and 12
        // rows hides it.
        moreLogText.setVisibility(pageInfo.getTotal() > weatherLogAdapter.getItemCount() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWeatherLogDetail(List<WeatherLogDetail> logDetails) {
        // The result is cached before the dialog opens, so later taps on the detail button reuse
        // it without another request.
        this.logDetails = logDetails;
        showLogDialog(logDetails);
    }

    @Override
    public void showWeatherRecorder(WeatherRecorderInfo weatherRecorderInfo) {
    }

    @Override
    public void showAddWeatherRecorderSuccess() {
    }
}
