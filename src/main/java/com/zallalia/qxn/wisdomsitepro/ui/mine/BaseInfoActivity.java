/*
 * Shared base for profile-editing screens. It builds province, city and county picker data from
 * the area cache, offers pickers for sex, job status, birthday and address, and posts each choice
 * through ModifyUserInfoPresenter together with resumeId. An avatar change runs as a chain:
 * selectPic asks for camera and storage permissions and opens a single-image picker,
 * onActivityResult hands the path to uploadPic, Luban compresses the file, UploadPresenter uploads
 * it, and showUploadSingleResult saves the returned value as headerImg. showModifyResult, and an
 * OK return from ModifyInfoActivity opened with REQUEST_UPDATE_INFO, both set mIsUpdate and
 * re-query the user. initData must run before any picker is shown, because it creates the
 * presenters and fills the address lists.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import cdsp.android.http.RequestParams;
import cdsp.android.http.ResponseData;
import cdsp.android.ui.BaseRecyclerAdapter;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.foamtrace.photopicker.PhotoPickerManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.zallalia.qxn.wisdomsitepro.cache.AreaCache;
import com.zallalia.qxn.wisdomsitepro.cache.Constant;
import com.zallalia.qxn.wisdomsitepro.http.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.ModifyUserInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.UserInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.EditInfoItemEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.AreaInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UploadInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UploadSingleInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UserInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.ModifyUserInfoPresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.UserInfoPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.mine.adapter.EditInfoItemAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.FileUtil;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Subclasses must implement setUserInfo; the presenters' results arrive on this activity through
 * the view contracts it implements.
 */
public abstract class BaseInfoActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemViewClickListener, UserInfoContract.View, UploadContract.View, ModifyUserInfoContract.View {

    public EditInfoItemAdapter adapter;
    public List<EditInfoItemEntity> list = new ArrayList<>();
    public UserInfoPresenter userInfoPresenter;
    public UploadPresenter uploadPresenter;
    /**
     * Holds the picker's last selection. It is passed back to the picker as the preselection and
     * replaced on each OK result, and uploadPic reads only index 0.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    public ModifyUserInfoPresenter modifyUserInfoPresenter;
    public int updateNickNameNum = -1;
    public List<String> sexList = new ArrayList<>(Arrays.asList("女", "男"));
    public List<String> jobStatusList = new ArrayList<>(Arrays.asList("没有工作", "工作中", "准备换工作"));
    /**
     * Starts empty; it is the second argument of every updateUserInfo call and is passed to
     * ModifyInfoActivity.
     */
    public String resumeId = "";
    private static final int REQUEST_UPDATE_INFO = 17;//更新信息的请求码
    /**
     * Set by showModifyResult and by an OK result for REQUEST_UPDATE_INFO; nothing in this class
     * resets it.
     */
    protected boolean mIsUpdate;//信息是否更新过

    /**
     * The three lists are parallel: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the counties of city c, matching how showAddressPicker
     * indexes them.
     */
    List<String> options1Items = new ArrayList<>();//省份级列表
    List<List<String>> options2Items = new ArrayList<>();//市级列表
    List<List<List<String>>> options3Items = new ArrayList<>();//县级列表

    /**
     * Keyed by display name, except areaMap, which is keyed by "province,city,county" names. A key
     * that appears twice keeps only the id of the last entry added.
     */
    Map<String, String> provinceMap = new HashMap<>();//enname——areaid省份
    Map<String, String> cityMap = new HashMap<>();
    Map<String, String> areaMap = new HashMap<>();

    @Override
    protected void initData() {
        // Runs first so the address lists are filled before any picker can be opened.
        initAddressPicker();
        addPresenter(userInfoPresenter = new UserInfoPresenter(this, PersonalModel.newInstance()));
        addPresenter(uploadPresenter = new UploadPresenter(this, CommonModel.newInstance()));
        addPresenter(modifyUserInfoPresenter = new ModifyUserInfoPresenter(this, PersonalModel.newInstance()));
    }

    /**
     * 上传头像返回结果
     *
     * @param info 返回信息
     */
    @Override
    public void showUploadSingleResult(UploadSingleInfo info) {
        // info.getResult() is stored as headerImg, so the avatar update only starts after the
        // upload has returned.
        RequestParams params = new RequestParams();
        params.put("headerImg",info.getResult());
        modifyUserInfoPresenter.updateUserInfo(params,resumeId);
    }

    @Override
    public void showUploadResult(UploadInfo info) {

    }

    @Override
    public void showModifyResult(ResponseData data) {
        // showError is used here only to display the success message.
        showError("修改成功");
        mIsUpdate = true;
        // Re-queries so the screen reflects the saved values.
        userInfoPresenter.queryUser();
    }

    public void showIsCertification(int isCertification) {

    }

    /**
     * 更新性别
     *
     * @param item
     */
    public void updateSex(EditInfoItemEntity item) {
        PickerDialogHelper.showPickerOption(this, sexList, false, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                RequestParams params = new RequestParams();
                // The chosen index itself is sent: 0 for the first sexList entry, 1 for the
                // second.
                params.put(item.getJsonStr(), options1);
                modifyUserInfoPresenter.updateUserInfo(params, resumeId);
            }
        });
    }

    /**
     * 就职状态
     *
     * @param item
     */
    public void updateJobStatus(EditInfoItemEntity item) {
        PickerDialogHelper.showPickerOption(this, jobStatusList, false, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Shifts the 0-based picker index so the first entry is sent as 1 and the third as
                // 3.
                options1 = options1 + 1;//转换状态
                RequestParams params = new RequestParams();
                params.put(item.getJsonStr(), options1);
                modifyUserInfoPresenter.updateUserInfo(params, resumeId);
            }
        });
    }
    /**
     * 更改生日
     * 可选范围从1900年到当前日期
     *
     * @param item
     */
    public void updateBirthday(EditInfoItemEntity item) {
        Calendar startDate = Calendar.getInstance();
        Calendar startDate2 = Calendar.getInstance();
        // Calendar months are 0-based, so this lower bound is 1 January 1900. endDate is the
        // current moment.
        startDate2.set(1900,0,1);
        Calendar endDate = Calendar.getInstance();
        PickerDialogHelper.showTimePicker(this, startDate, startDate2, endDate, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                RequestParams params = new RequestParams();
                // Only the day is sent, formatted as yyyy-MM-dd.
                params.put(item.getJsonStr(), DateUtils.date2str(date, "yyyy-MM-dd"));
                modifyUserInfoPresenter.updateUserInfo(params, resumeId);
            }
        });
    }

    /**
     * 基本地址
     */

    private void initAddressPicker() {
        // Each AreaInfo is a province whose getList() holds cities, and each city has its own
        // getList() of counties. One pass fills the three parallel option lists and the name-to-id
        // maps.
        List<AreaInfo> areaInfoList = AreaCache.getAreaList();
        for (AreaInfo areaInfo : areaInfoList) {
            options1Items.add(areaInfo.getName());

            provinceMap.put(areaInfo.getName(), areaInfo.getAreaid());

            List<String> options2Array = new ArrayList<>();
            List<List<String>> options3Array = new ArrayList<>();
            // A province with no cities still gets one "" city and one list holding one "" county,
            // so every province has a valid position 0 in the lower levels.
            if (areaInfo.getList() == null || areaInfo.getList().size() == 0) {
                List<String> defaultOptions = new ArrayList<>();
                options2Array.add("");
                defaultOptions.add("");
                options3Array.add(defaultOptions);
            } else {
                List<AreaInfo> cityList = areaInfo.getList();
                for (AreaInfo cityInfo : cityList) {
                    String cityName = cityInfo.getName();
                    cityMap.put(cityInfo.getName(), cityInfo.getAreaid());

                    List<String> defaultCity = new ArrayList<>();
                    options2Array.add(cityName);
                    // A null county list is replaced with an empty one, so such a city adds an
                    // empty county list and no areaMap entries.
                    for (AreaInfo area : cityInfo.getList() != null ? cityInfo.getList() : new ArrayList<AreaInfo>()) {
                        if (cityInfo.getList() != null && cityInfo.getList().size() != 0) {
                            defaultCity.add(area.getName());
                            // Keyed by the full name path, so counties with the same name under
                            // different cities get separate entries; province A, city B, county C
                            // gives the key "A,B,C".
                            areaMap.put(areaInfo.getName() + "," + cityName + "," + area.getName(), area.getAreaid());
                        } else {
                            defaultCity.add("");
                        }
                    }
                    options3Array.add(defaultCity);
                }
            }
            // Added once per province, which keeps both lists aligned with options1Items by index.
            options2Items.add(options2Array);
            options3Items.add(options3Array
            );
        }
    }

    public void showAddressPicker(EditInfoItemEntity itemEntity) {
        PickerDialogHelper.showAddressPicker(BaseInfoActivity.this, 0, false, options1Items, options2Items, options3Items, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Names are read back from the lists by the picker's indices and then mapped to
                // ids through the maps.
                String area1 = options1Items.get(options1);
                String area2 = options2Items.get(options1).get(options2);

                String area3 = "";
                String enName = "";
                if (area2.isEmpty()) {
                    // A province without cities has only "" placeholders, so only its own id is sent.
                    enName = provinceMap.get(area1);
                } else if (-1 != options3) {
                    area3 = options3Items.get(options1).get(options2).get(options3);
                    // For province A, city B and county C the ids are joined as "idA,idB,idC", and
                    // areaString becomes "ABC".
                    enName = provinceMap.get(area1) + "," + cityMap.get(area2) + "," + areaMap.get(area1 + "," + area2 + "," + area3);
                } else {
                    enName = provinceMap.get(area1) + "," + cityMap.get(area2);
                }
                Intent intent = new Intent(BaseInfoActivity.this, ModifyInfoActivity.class);
                intent.putExtra("editinfo", itemEntity);
                intent.putExtra("area", enName);
                intent.putExtra("areaString", area1 + area2 + area3);
                // Started without a request code, so returning from it does not reach the
                // REQUEST_UPDATE_INFO case in onActivityResult.
                startActivity(intent);
            }
        });
    }

    /**
     * 选择头像图片
     */

    protected void selectPic() {
        // All three permissions must be granted before the picker opens; otherwise only an error
        // message is shown.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Single-select with a limit of 1 and filePaths as the preselection;
                        // request code 0 is matched in onActivityResult.
                        PhotoPickerIntent intent = PhotoPickerManager.newInstance().craeteSelectImgsIntent(BaseInfoActivity.this, SelectModel.SINGLE, 1, filePaths, true);
                        startActivityForResult(intent, 0);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 用户拒绝了权限
                        showError("用户已禁止访问图片权限");
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // The picker's selection replaces filePaths; a missing or empty list skips the
                    // upload.
                    filePaths = data.getStringArrayListExtra("select_result");
                    if (filePaths != null && !filePaths.isEmpty()) {
                        uploadPic();
                    }
                    break;
                case REQUEST_UPDATE_INFO:
                    mIsUpdate = true;
                    // An OK return from ModifyInfoActivity means the profile may have changed, so
                    // it is fetched again.
                    userInfoPresenter.queryUser();
                    break;
            }
        }
    }

    /**
     * 上传头像
     */
    public void uploadPic() {
        // Compression writes into Constant.Cache.SDCardRoot, so the upload only proceeds when that
        // folder exists.
        if (FileUtil.isFolderExists(Constant.Cache.SDCardRoot)) {
            Luban.with(this)
                    .load(filePaths.get(0))
                    .ignoreBy(100)
                    .setTargetDir(Constant.Cache.SDCardRoot)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            showProgress("图片处理中");
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is uploaded; its result arrives in
                            // showUploadSingleResult, which saves it as the avatar.
                            uploadPresenter.uploadSinglePublic(file, "MEMBER", false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError("图片处理失败");
                            // Hides the progress shown in onStart when compression fails.
                            hideProgress();
                        }
                    })
                    .launch();
        } else {
            showError("文件打开失败");
        }
    }

    public void toModifyInfoActivity(EditInfoItemEntity itemEntity) {
        Intent intent = new Intent(this, ModifyInfoActivity.class);
        intent.putExtra("editinfo", itemEntity);
        intent.putExtra("resumeId", resumeId);
        // REQUEST_UPDATE_INFO makes onActivityResult refresh the user when the editor returns OK.
        startActivityForResult(intent, REQUEST_UPDATE_INFO);
    }

    /**
     * Implemented by subclasses to display a loaded UserInfo.
     */
    protected abstract void setUserInfo(UserInfo info);

}
