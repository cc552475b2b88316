/*
 * Lets a user pick a company role from a row of tags and submit it. The tags come from a
 * member-type query. initData sets up three presenters and starts that query. The result comes
 * back through dealMemberType, which fills the name list and the two lookup maps, then installs
 * the tag adapter and the selection listener. Picking a tag sets mIndustry, which doRegister
 * checks before it either completes the account info or registers the role. Both success callbacks
 * hand the returned LoginInfo to LoginUtil.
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

public class RegisterCompanyFragment extends BaseFragment implements SmsCodeContract.View,
        RegisterRoleContract.View, MemberTypeContract.View, CompleteInfoContract.View {

    private static final int GROUP_VALUE = 6;
    TagFlowLayout tagImportantRole;
    TextView tvMoreRole;
    TagFlowLayout tagNormalRole;
    Button btnSure;
    TextView tvIndustryDesc;

    private RegisterRolePresenter registerRolePresenter;
    private MemberTypePresenter memberTypePresenter;
    private CompleteInfoPresenter completeInfoPresenter;
    private RoleTagAdapter mImportantRoleAdapter;
    private RoleTagAdapter mNormalRoleAdapter;

    private List<String> memberTypeName = new ArrayList<>();
    /**
     * Maps each type name to the numeric value sent as industry. Because it is keyed by name, two
     * types with the same name keep only the later value, while memberTypeName still lists both.
     */
    private Map<String, Integer> memberTypes = new HashMap<>();
    private Map<String, String> mDescMap = new HashMap<>();
    private LoginUtil loginUtil;

    private int mImportantRoleIndex = -1;
    private int mNormalRoleIndex = -1;
    /**
     * Is -1 until a tag is picked, and goes back to -1 when the pick is cleared. doRegister will
     * not submit while it is -1.
     */
    private Integer mIndustry = -1;
    /**
     * Comes from the "Type" argument. getInt returns 0 when the key is absent, and doRegister only
     * submits when the value is 1.
     */
    private int mType;
    private String mMobile;
    private String mSmsCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_role, container, false);
    }

    @Override
    protected void initData() {
        // Each presenter gets its own LoginModel and this fragment as its view. That is how
        // dealMemberType, dealRegisterResult and dealCompleteResult get called back.
        memberTypePresenter = new MemberTypePresenter(this, LoginModel.newInstance());
        registerRolePresenter = new RegisterRolePresenter(this, LoginModel.newInstance());
        completeInfoPresenter = new CompleteInfoPresenter(this, LoginModel.newInstance());
        addPresenter(memberTypePresenter);
        addPresenter(registerRolePresenter);
        addPresenter(completeInfoPresenter);
        loginUtil = new LoginUtil(getActivity());
        memberTypePresenter.queryMemberType();
        // getArguments() must not be null, so the fragment has to be created with an argument
        // bundle, as RegisterRoleActivity does. Mobile and code default to empty strings, which
        // sends doRegister down the role-registration branch.
        mType = getArguments().getInt("Type");
        mMobile = getArguments().getString("MobileToComplete", "");
        mSmsCode = getArguments().getString("SmsCodeToComplete", "");
    }

    @Override
    protected void initUI() {
    }

    /**
     * The view binding attaches this handler to both tv_more_role and btn_sure. Only the btn_sure
     * id leads to an action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                doRegister();
                break;
        }
    }

    private void doRegister() {
        // Stops a submit when no role is selected.
        if (mIndustry == -1) {
            showError("请选择您的身份");
            return;
        }
        if (mType == 1) {
            // Complete the account info when arriving from login with mobile and sms code, otherwise register the role
            if (!TextUtils.isEmpty(mMobile) && !TextUtils.isEmpty(mSmsCode)) {
                // Company submissions send type 2 in both branches; the personal fragment sends 1.
                CompleteInfoEntity completeInfoEntity = new CompleteInfoEntity.Builder()
                        .code(mSmsCode)
                        .industry(mIndustry)
                        .mobile(mMobile)
                        .type(2)
                        .build();
                completeInfoPresenter.doCompleteInfo(completeInfoEntity);
            } else {
                registerRolePresenter.registerRole(2, mIndustry);
            }
        }
    }

    @Override
    public void dealMemberType(MemberTypeInfo memberTypeInfo) {
        // Clearing the list and the value map keeps a repeated query response from appending
        // duplicates. mDescMap entries are overwritten by name instead.
        memberTypeName.clear();
        memberTypes.clear();
        for (MemberTypeInfo.TypesBean typesBean : memberTypeInfo.getTypes()) {
            memberTypes.put(typesBean.getName(), typesBean.getValue());
            memberTypeName.add(typesBean.getName());
            mDescMap.put(typesBean.getName(), typesBean.getDesc());
        }
        // The adapter is built on memberTypeName, so tag position i is memberTypeName.get(i). The
        // listener relies on that match.
        mNormalRoleAdapter = new RoleTagAdapter(getActivity(), memberTypeName);
        tagNormalRole.setAdapter(mNormalRoleAdapter);
        tagNormalRole.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position the iterator yields is used. Example: picking the tag at
                // position 2 reads memberTypeName.get(2), looks up its value in memberTypes for
                // mIndustry, and adds its desc after the register_role_desc string in
                // tvIndustryDesc.
                if (selectPosSet.iterator().hasNext()) {
                    mNormalRoleIndex = selectPosSet.iterator().next();
                    mIndustry = memberTypes.get(memberTypeName.get(mNormalRoleIndex));
                    String desc = getString(R.string.register_role_desc) + mDescMap.get(memberTypeName.get(mNormalRoleIndex));
                    tvIndustryDesc.setText(desc);
                } else {
                    // An empty set means the tag was deselected. The description is cleared and
                    // mIndustry is reset so doRegister blocks.
                    tvIndustryDesc.setText("");
                    mIndustry = -1;
                }
            }
        });
    }


    @Override
    public void dealRegisterResult(LoginInfo loginInfo) {
        // Both result paths end the same way: a message through showError, then LoginUtil takes
        // the returned LoginInfo.
        showError("注册成功");
        loginUtil.registerSuccess(loginInfo);
    }

    @Override
    public void dealCompleteResult(LoginInfo loginInfo) {
        showError("注册成功");
        loginUtil.registerSuccess(loginInfo);
    }

}
