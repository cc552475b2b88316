/*
 * Shows the signed-in account's registration details as an editable list and routes each row tap
 * to the matching editor. The list comes first from the cached user, then again from the user
 * query sent on every resume, which arrives through showUserInfo. setUserInfo rebuilds the shared
 * list for either a personal (type 1) or company (type 2) account, stores the nickname-edit count
 * and the info-complete flag, and refreshes the verification row. Member types are loaded once in
 * initUI into two parallel lists that later feed an option picker, whose choice is sent through
 * the inherited update presenter.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.glide.GlideHelper;
import cdsp.android.http.RequestParams;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.UserCache;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.MemberTypeContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.EditInfoItemEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.MemberTypeInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UserInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UserPersonalInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.MemberTypePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.mine.adapter.EditInfoItemAdapter;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class RegisterInfoActivity extends BaseInfoActivity implements MemberTypeContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_is_verify)
    TextView tvIsVerify;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_verify)
    ImageView ivVerify;

    /**
     * Request code checked in onActivityResult; a RESULT_OK reply under it closes this screen too.
     */
    private static final int REQUEST_SELECT_USER_TYPE = 34;
    /**
     * Result code sent to the caller whenever this screen is left by the back arrow or the system
     * back key.
     */
    public static final int RESULT_FINISH = 51;

    private int mType;
    private String mName;
    private String mAvatar;
    /**
     * Company description HTML; the list row only shows a placeholder, and this text goes to the
     * description screen.
     */
    private String mHtmlText;

    private MemberTypePresenter memberTypePresenter;
    /**
     * typeList and memberTypeName are parallel: index i in the picker's names is entry i here,
     * which is how a picked position becomes a type value.
     */
    private List<MemberTypeInfo.TypesBean> typeList = new ArrayList<>();
    private List<String> memberTypeName = new ArrayList<>();
    /**
     * When set, the member-type picker opens for selectItem as soon as the type list arrives in
     * dealMemberType.
     */
    private boolean isSelectType = false;
    private EditInfoItemEntity selectItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_info);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on each resume so edits made in child screens show up on return; the reply
        // comes back through showUserInfo.
        userInfoPresenter.queryUser();
    }

    @Override
    protected void initUI() {
        tvTitle.setText("注册信息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new EditInfoItemAdapter(this));
        adapter.setOnItemViewClickListener(this);
        // Fills the list right away from the cached user, before any network reply.
        setUserInfo(UserCache.getUserInfo());

        addPresenter(memberTypePresenter = new MemberTypePresenter(this, LoginModel.newInstance()));
        memberTypePresenter.queryMemberType();
    }

    @Override
    public void showUserInfo(UserInfo info) {
        setUserInfo(info);
    }

    @Override
    public void showIsCertification(int Certification) {
        // Only the value 1 counts as verified; it disables the verify row and hides its icon, so
        // the verification screen can no longer be opened. Any other value enables both.
        if (Certification == 1) {
            tvIsVerify.setText("已实名");
            llVerify.setEnabled(false);
            ivVerify.setVisibility(View.GONE);
        } else {
            tvIsVerify.setText("未实名");
            llVerify.setEnabled(true);
            ivVerify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        String title = adapter.getItem(position).getTitle();
        // Rows are matched by their visible title, so renaming a title in setUserInfo changes
        // which branch it takes.
        if (TextUtils.equals("昵称", title)) {
            // The nickname edit count from the server: 0 opens the editor, 1 means the single
            // allowed change is used up, and any other value is reported as a data error.
            if (updateNickNameNum == 0) {
                toModifyInfoActivity(adapter.getItem(position));
            } else if (1 == updateNickNameNum) {
                showError("昵称只能被修改一次");
            } else {
                showError("获取网络数据出错！请稍后重试！");
            }
        } else if (TextUtils.equals("性别", title)) {
            updateSex(adapter.getItem(position));
        } else if (title.contains("地址")) {
            showAddressPicker(adapter.getItem(position));
        } else if (TextUtils.equals("企业简介", title)) {
            CompanyDescActivity2.startActivity(this, "企业简介", mHtmlText);
        } else {
            toModifyInfoActivity(adapter.getItem(position));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.ll_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result is set before finish so the caller receives it.
                setResult(RESULT_FINISH);
                finish();
                break;
            case R.id.iv_head:
                selectPic();
                break;
            case R.id.ll_verify:
                // Verification is blocked while the cached info-complete flag is 0, so it needs a
                // prior setUserInfo to have saved that flag.
                if (UserInfoCache.getIsInfo() == 0)
                    showError("请完善用户信息");
                else
                    startActivity(new Intent(this, VerifyActivity.class));
                break;
        }
    }

    @Override
    public void dealMemberType(MemberTypeInfo data) {
        // Replaces the type list while names are appended, so both lists line up only when this
        // runs once.
        typeList = data.getTypes();
        for (MemberTypeInfo.TypesBean type : data.getTypes()) {
            memberTypeName.add(type.getName());
        }
        if (isSelectType) {
            // The flag is cleared before opening the picker so a later reply does not reopen it.
            isSelectType = false;
            updateMemberType(selectItem);
        }
    }

    private void updateMemberType(EditInfoItemEntity item) {
        PickerDialogHelper.showPickerOption(this, memberTypeName, true
                , (OnOptionsSelectListener) (options1, option2, options3, v) -> {
                    RequestParams params = new RequestParams();
                    // Picker position options1 indexes typeList directly, since the names were
                    // added in the same order; the row's JSON key becomes the request field name.
                    params.put(item.getJsonStr(), typeList.get(options1).getValue());
                    modifyUserInfoPresenter.updateUserInfo(params, "");
                });
    }

    @Override
    protected void setUserInfo(UserInfo data) {
        // Types other than 1 and 2 leave the list and views untouched.
        if (1 == data.getType()) {
            updateNickNameNum = data.getPerson().getIsUpdate();
            UserInfoCache.saveIsInfo(data.getPerson().getIsInfo());
            GlideHelper.loadCircleImage(this, ivHead, HostConfig.getPicUrl() + data.getPerson().getHeaderImg(), R.mipmap.ic_head_default);
            UserPersonalInfo userInfo = data.getPerson();
            // Names longer than four characters are cut to their first four before display, e.g. a
            // six-character name keeps characters 0 to 3; the shortened person is written back
            // into data.
            if (!TextUtils.isEmpty(userInfo.getName()) && userInfo.getName().length() > 4) {
                userInfo.setName(userInfo.getName().substring(0, 4));
                data.setPerson(userInfo);
            }
            // Cleared first because this runs on every resume reply, so rows are rebuilt instead
            // of piling up.
            list.clear();
            list.add(new EditInfoItemEntity("昵称", data.getPerson().getNickname(), "", 20, "nickname", true, -1));
            list.add(new EditInfoItemEntity("姓名", data.getPerson().getName(), "必填", 4, "name", true, -1));
            list.add(new EditInfoItemEntity("性别", data.getPerson().getSexName(), "必填", -1, "sex", true, -1));
            list.add(new EditInfoItemEntity("地址", data.getPerson().getAddress(), "必填", -1, "street", true, -1));
            list.add(new EditInfoItemEntity("账号类型", data.getPerson().getJobName(), "必填", -1, null, false, -1));
            list.add(new EditInfoItemEntity("邮箱", data.getPerson().getEmail(), "选填", -1, "email", true, -1));
            list.add(new EditInfoItemEntity("工作年限", data.getPerson().getJobNum(), "选填", -1, "jobNum", true, -1));
            adapter.loadData(list);

            showIsCertification(data.getPerson().getIsCert());
        } else if (2 == data.getType()) {
            updateNickNameNum = data.getCompany().getIsUpdate();
            UserInfoCache.saveIsInfo(data.getCompany().getIsInfo());
            // The avatar path is joined to the picture host, e.g. host plus a relative image path
            // from the server.
            mAvatar = HostConfig.getPicUrl() + data.getCompany().getHeaderImg();
            mName = data.getCompany().getName();
            GlideHelper.loadCircleImage(this, ivHead, mAvatar, R.mipmap.ic_head_default);
            list.clear();
            list.clear();
            list.add(new EditInfoItemEntity("昵称", data.getCompany().getNickname(), "", 20, "nickname", true, -1));
            list.add(new EditInfoItemEntity("账号类型", data.getCompany().getTypeName(), "必填", -1, null, false, -1));
            list.add(new EditInfoItemEntity("单位名称", data.getCompany().getName(), "必填", 20, "name", true, -1));
            list.add(new EditInfoItemEntity("单位地址", data.getCompany().getAddress(), "必填", 30, "street", true, -1));
            list.add(new EditInfoItemEntity("联系人", data.getCompany().getLinker(), "必填", 4, "linker", true, -1));
            list.add(new EditInfoItemEntity("联系电话", data.getCompany().getMobile(), "必填", 11, "mobile", true, -1));
            list.add(new EditInfoItemEntity("职务", data.getCompany().getJob(), "选填", -1, "job", true, -1));
            list.add(new EditInfoItemEntity("邮箱", data.getCompany().getEmail(), "选填", -1, "email", true, -1));
            list.add(new EditInfoItemEntity("企业官网", data.getCompany().getWebUrl(), "选填", -1, "webUrl", true, -1));
            list.add(new EditInfoItemEntity("主营业务", data.getCompany().getBizss(), "选填", -1, "bizss", true, -1));
            // Kept for the description row's tap, which passes it to CompanyDescActivity2.
            mHtmlText = data.getCompany().getDescription();
            list.add(new EditInfoItemEntity("企业简介", "请点击查看", "选填", -1, "description", true, -1));

            adapter.loadData(list);

            showIsCertification(data.getCompany().getIsCert());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_USER_TYPE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super so the back key returns the same result code as the back arrow.
        setResult(RESULT_FINISH);
        super.onBackPressed();
    }
}
