/*
 * Edits one user or resume field described by an EditInfoItemEntity passed in the intent. initUI
 * reads the extras and configures the screen: title, hint, length limit, keyboard type and
 * prefilled text. Region ids can come from a comma-separated "area" extra. On submit, postInfo
 * sends the trimmed text under the entity's JSON key to ModifyUserInfoPresenter.updateUserInfo
 * together with resumeId. When region ids are present, they are sent as provinceId, cityId and
 * districtId. A successful update sets RESULT_OK and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.http.RequestParams;
import cdsp.android.http.ResponseData;
import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.ModifyUserInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.EditInfoItemEntity;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.ModifyUserInfoPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 保存用户修改信息
 */
public class ModifyInfoActivity extends BaseActivity implements ModifyUserInfoContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_modify_title)
    TextView tvModifyTitle;
    @BindView(R.id.edit_modify)
    EditText editModify;

    /**
     * Read from the "editinfo" extra. It supplies the title, hint, maximum length, initial text
     * and request key.
     */
    private EditInfoItemEntity infoItemEntity;

    private ModifyUserInfoPresenter modifyUserInfoPresenter;
    private String resumeId;
    /**
     * Region ids in order province, city, district; an empty list means no region parameters are
     * sent.
     */
    private List<String> areaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("编辑");
        // Every later step in initUI calls methods on this entity, so a missing "editinfo" extra
        // makes them throw NullPointerException.
        infoItemEntity = (EditInfoItemEntity) getIntent().getSerializableExtra("editinfo");
        String area = getIntent().getStringExtra("area");
        String areaString = getIntent().getStringExtra("areaString");
        resumeId = getIntent().getStringExtra("resumeId");
        if (!TextUtils.isEmpty(area)) {
            // For example, "11,1101,110105" splits into three ids. Arrays.asList gives a
            // fixed-size list.
            areaList = Arrays.asList(getIntent().getStringExtra("area").split(","));
            tvModifyTitle.setText(infoItemEntity.getTitle() + "  " + areaString);
        } else {
            tvModifyTitle.setText(infoItemEntity.getTitle());
        }
        // Only the "昵称" field uses the entity's own hint; every other field gets the generic
        // "请输入".
        editModify.setHint(TextUtils.equals("昵称", infoItemEntity.getTitle()) ?
                infoItemEntity.getHint() : "请输入");

        // A max length of -1 means no length filter is installed.
        if (infoItemEntity.getMaxLength() != -1) {
            editModify.setFilters(new InputFilter[]{new InputFilter.LengthFilter(infoItemEntity.getMaxLength())});
        }

        if (TextUtils.equals("工龄(年)", infoItemEntity.getTitle())){
            editModify.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Any title containing "电话", or exactly "手机号", gets the phone keypad. This check runs
        // after the numeric one, so it decides if both match.
        if (infoItemEntity.getTitle().contains("电话")  || TextUtils.equals("手机号", infoItemEntity.getTitle())){
            editModify.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        // The current value is prefilled only for non-region edits, and the cursor is placed after
        // the text.
        if (!TextUtils.isEmpty(infoItemEntity.getDetail()) && TextUtils.isEmpty(areaString)) {
            editModify.setText(infoItemEntity.getDetail());
            editModify.setSelection(infoItemEntity.getDetail().length());
        }
    }

    @Override
    protected void initData() {
        modifyUserInfoPresenter = new ModifyUserInfoPresenter(this, PersonalModel.newInstance());
        addPresenter(modifyUserInfoPresenter);
    }

    @Override
    public void showModifyResult(ResponseData data) {
        showError("修改成功");
        // RESULT_OK tells the calling screen that the value was saved.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void postInfo() {
        // Trimmed so whitespace-only input is rejected with a prompt naming the field.
        String content = editModify.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showError("请输入" + infoItemEntity.getTitle());
            return;
        }
        // For example, areaList ["a","b"] sends provinceId a and cityId b with no districtId; the
        // edited value is always added under getJsonStr.
        if (areaList.size() > 0) {
            RequestParams param = new RequestParams();
            param.put("provinceId", areaList.get(0));
            if (areaList.size() > 1) {
                param.put("cityId", areaList.get(1));
            }
            if (areaList.size() > 2) {
                param.put("districtId", areaList.get(2));
            }
            param.put(infoItemEntity.getJsonStr(), content);
            modifyUserInfoPresenter.updateUserInfo(param, resumeId);
        } else {
            RequestParams param = new RequestParams();
            param.put(infoItemEntity.getJsonStr(), content);
            modifyUserInfoPresenter.updateUserInfo(param, resumeId);
        }
    }

    /**
     * Back closes the screen without saving; submit runs postInfo.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                postInfo();
                break;
            default:
                break;
        }
    }
}
