/*
 * Lets a user pick a personal job role from tags and submit it. The tags come from the jobs list
 * of a member-type query. initData sets up the presenters and starts the query; dealMemberType
 * then fills the lookups and installs the tag listener that updates mIndustry. doRegister either
 * completes the account info, when a mobile and SMS code were passed in, or registers the role.
 * Unlike the company fragment, it starts with a default industry, so a user can submit without
 * picking anything.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.CompleteInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.MemberTypeContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.RegisterRoleContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.SmsCodeContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.CompleteInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.MemberTypeInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.CompleteInfoPresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.MemberTypePresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.RegisterRolePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.login.adapter.RoleTagAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.LoginUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RegisterPersonalFragment extends BaseFragment implements SmsCodeContract.View,
        RegisterRoleContract.View, MemberTypeContract.View, CompleteInfoContract.View {
    /**
     * Starting value for mIndustry, so doRegister can submit before any tag is picked.
     */
    private static final int WORKER_VALUE = 15;
    TagFlowLayout tagPersonalRole;
    Button btnSure;
    TextView tvIndustryDesc;

    private LoginUtil loginUtil;
    private RegisterRolePresenter registerRolePresenter;
    private MemberTypePresenter memberTypePresenter;
    private CompleteInfoPresenter completeInfoPresenter;
    private RoleTagAdapter mTagAdapter;
    private String mIntentSrc;
    private String mMobile;
    private String mSmsCode;

    private List<String> memberTypeName = new ArrayList<>();
    private Map<String, Integer> memberTypes = new HashMap<>();
    private Map<String, String> mDescMap = new HashMap<>();
    /**
     * Becomes -1 only when the user clears the selected tag, and that is the only case doRegister
     * rejects.
     */
    private int mIndustry = WORKER_VALUE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_role, container, false);
    }

    @Override
    protected void initData() {
        // Each presenter gets its own LoginModel and this fragment as its view, which is how the
        // deal* callbacks below are reached.
        memberTypePresenter = new MemberTypePresenter(this, LoginModel.newInstance());
        registerRolePresenter = new RegisterRolePresenter(this, LoginModel.newInstance());
        completeInfoPresenter = new CompleteInfoPresenter(this, LoginModel.newInstance());
        addPresenter(memberTypePresenter);
        addPresenter(registerRolePresenter);
        addPresenter(completeInfoPresenter);
        loginUtil = new LoginUtil(getActivity());
        memberTypePresenter.queryMemberType();
        // Needs a non-null argument bundle. No "Type" is read here, so personal submission does
        // not depend on it. Empty defaults send doRegister down the role-registration branch.
        mMobile = getArguments().getString("MobileToComplete", "");
        mSmsCode = getArguments().getString("SmsCodeToComplete", "");
    }

    @Override
    protected void initUI() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                doRegister();
                break;
        }
    }

    private void doRegister() {
        // Stops a submit only after the user has cleared the tag selection.
        if (mIndustry == -1) {
            showError("请选择您的身份");
            return;
        }
        // Complete the account info when arriving from login with mobile and sms code, otherwise register the role
        if (!TextUtils.isEmpty(mMobile) && !TextUtils.isEmpty(mSmsCode)) {
            // Personal submissions send type 1 in both branches.
            CompleteInfoEntity completeInfoEntity = new CompleteInfoEntity.Builder()
                    .code(mSmsCode)
                    .industry(mIndustry)
                    .mobile(mMobile)
                    .type(1)
                    .build();
            completeInfoPresenter.doCompleteInfo(completeInfoEntity);
        } else {
            registerRolePresenter.registerRole(1, mIndustry);
        }
    }

    @Override
    public void dealMemberType(MemberTypeInfo memberTypeInfo) {
        // Clearing the list and the value map keeps a repeated response from adding duplicate
        // tags. mDescMap entries are overwritten by name instead.
        memberTypeName.clear();
        memberTypes.clear();
        for (MemberTypeInfo.JobsBean jobsBean : memberTypeInfo.getJobs()) {
            memberTypes.put(jobsBean.getName(), jobsBean.getValue());
            mDescMap.put(jobsBean.getName(), jobsBean.getDesc());
            memberTypeName.add(jobsBean.getName());
        }
        // Tag position i matches memberTypeName.get(i), which the listener depends on.
        mTagAdapter = new RoleTagAdapter(getActivity(), memberTypeName);
        tagPersonalRole.setAdapter(mTagAdapter);
        tagPersonalRole.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position the iterator yields is used. Example: picking position 0
                // sets mIndustry to memberTypes' value for memberTypeName.get(0) and shows
                // register_role_desc followed by that name's desc.
                if (selectPosSet.iterator().hasNext()) {
                    int index = selectPosSet.iterator().next();
                    mIndustry = memberTypes.get(memberTypeName.get(index));
                    String desc = getString(R.string.register_role_desc) + mDescMap.get(memberTypeName.get(index));
                    tvIndustryDesc.setText(desc);
                } else {
                    // Deselecting clears the text and sets mIndustry to -1, so doRegister then
                    // blocks.
                    tvIndustryDesc.setText("");
                    mIndustry = -1;
                }
            }
        });
    }

    @Override
    public void dealRegisterResult(LoginInfo loginInfo) {
        // Registration and completion both report success through showError, then pass the
        // LoginInfo to LoginUtil.
        showError("注册成功");
        loginUtil.registerSuccess(loginInfo);
    }

    @Override
    public void dealCompleteResult(LoginInfo loginInfo) {
        showError("注册成功");
        loginUtil.registerSuccess(loginInfo);
    }


}
