/*
 * Shows the personal page: either login and sign-up prompts, or the signed-in user's name, phone,
 * avatar and certification state, above a list of menu items. Login state is judged only by
 * whether SpUtils holds a non-empty user token. onResume checks it each time and either reloads
 * the item list or asks UserInfoPresenter for the user, and showUserInfo passes a received user to
 * setUserInfo. setUserInfo writes the phone, info flag and certification flag into UserInfoCache,
 * which onViewClicked later reads to choose a screen. initData creates the presenter and initUI
 * the adapter, and onResume uses both.
 */
package com.zallalia.qxn.wisdomsitepro.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.BaseRecyclerAdapter;
import cdsp.android.ui.base.BaseFragment;
import cdsp.android.util.SpUtils;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.PersonalItemCache;
import com.zallalia.qxn.wisdomsitepro.cache.UserCache;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.UserInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.BaseItemEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UserInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.UserInfoPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.RegisterActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ApplyPlatformActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.RegisterInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SettingActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ShareDownloadQrcodeActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SwitchProjectActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.UserGuideActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.VerifyActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.adapter.PersonalItemAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.ShareUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

public class MineFragment extends BaseFragment implements UserInfoContract.View {
    public static final String TAG = MineFragment.class.getName();

    /**
     * Filled in by MineFragment_ViewBinding and set back to null by its unbind.
     */
    ImageView ivPersonalHead;
    LinearLayout llLoginSignUp;
    RelativeLayout layoutHead;
    TextView tvPersonalName;
    TextView tvIsVerify;
    TextView tvPersonalPhone;
    RelativeLayout llPersonalInfo;
    LinearLayout llVerify;
    RecyclerView rlItem;

    /**
     * Built in initData with this fragment as its view.
     */
    private UserInfoPresenter userInfoPresenter;
    private PersonalItemAdapter itemAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token means no user is signed in, so the profile block is hidden, the login
        // prompts are shown and the list is rebuilt from PersonalItemCache.
        if (TextUtils.isEmpty(SpUtils.getUserToken())) {
            llPersonalInfo.setVisibility(View.GONE);
            llLoginSignUp.setVisibility(View.VISIBLE);
            PersonalItemCache.initItemData();
            itemAdapter.loadData(PersonalItemCache.item);
        } else {
            // The profile views are filled by showUserInfo, the View method that receives a user,
            // not here.
            userInfoPresenter.queryUser();
            llPersonalInfo.setVisibility(View.VISIBLE);
            llLoginSignUp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initUI() {
        rlItem.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = new PersonalItemAdapter(getContext());
        rlItem.setAdapter(itemAdapter);
        // Items are matched by title against three fixed strings, and those three open without any
        // login check. Any other title needs a token. For example, tapping such an item with an
        // empty token opens LoginActivity instead of the item's getClazz class.
        itemAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                BaseItemEntity itemEntity = itemAdapter.getItem(position);
                // A switch on a String calls hashCode on it, so a null title throws
                // NullPointerException.
                switch (itemEntity.getTitle()) {
                    case "我的申请":
                        startActivity(new Intent(getContext(), itemEntity.getClazz()));
                        break;
                    case "紫建造二维码":
                        startActivity(new Intent(getContext(), ShareDownloadQrcodeActivity.class));
                        break;
                    case "推荐给朋友":
                        // The invite dialog opens only when the storage permission group is
                        // granted at runtime. If it is denied, a toast is shown instead.
                        AndPermission.with(getActivity())
                                .runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        ShareUtil.showInviteDialog(getActivity());
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        ToastUtils.showShort("请在设置中打开文件读取权限");
                                    }
                                })
                                .start();
                        break;
                    default:
                        if (TextUtils.isEmpty(SpUtils.getUserToken())) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), itemEntity.getClazz()));
                        }
                        break;
                }
            }
        });
        // Both checks are needed: setUserInfo with null would clear the cached phone. The header
        // is filled from UserCache only when a token and a cached user both exist.
        if (!TextUtils.isEmpty(SpUtils.getUserToken())
                && UserCache.getUserInfo() != null) {
            setUserInfo(UserCache.getUserInfo());
        }
    }

    @Override
    protected void initData() {
        userInfoPresenter = new UserInfoPresenter(this, PersonalModel.newInstance());
        addPresenter(userInfoPresenter);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    /**
     * Only 1 counts as certified. Any other value, 0 or an unknown code, shows the uncertified
     * text and the verify row. The value is saved to UserInfoCache either way.
     */
    public void showIsCertification(int isCert) {
        if (isCert == 1) {
            tvIsVerify.setText("已实名");
            llVerify.setVisibility(View.GONE);
        } else {
            tvIsVerify.setText("未实名");
            llVerify.setVisibility(View.VISIBLE);
        }
        UserInfoCache.saveIsCert(isCert);
    }

    /**
     * Type 1 reads from getPerson and type 2 from getCompany. Any other type skips the avatar and
     * certification and sets the name to empty. A missing name falls back to the nickname, and a
     * name over 10 characters is cut: a 13-character name becomes its first 10 characters plus
     * "...". With null info the cached phone is cleared. In every case the phone text and the item
     * list are refreshed.
     */
    private void setUserInfo(UserInfo info) {
        String userPhone = "";
        String userName = "";
        String headImg = "";
        if (info != null) {
            if (1 == info.getType()) {
                UserInfoCache.saveIsInfo(info.getPerson().getIsInfo());
                UserInfoCache.saveUserPhone(TextUtils.isEmpty(info.getPerson().getLoginMobile()) ? "" : info.getPerson().getLoginMobile());
                // The avatar URL is the host's picture base joined directly to the server's image
                // path. The default head drawable is passed along with it.
                headImg = HostConfig.getPicUrl() + info.getPerson().getHeaderImg();
                GlideHelper.loadCircleImage(mContext, ivPersonalHead, headImg, R.mipmap.ic_personal_head);
                userName = info.getPerson().getName();
                if (TextUtils.isEmpty(userName)) {
                    userName = info.getPerson().getNickname();
                }
                showIsCertification(info.getPerson().getIsCert());
            } else if (2 == info.getType()) {
                UserInfoCache.saveIsInfo(info.getCompany().getIsInfo());
                UserInfoCache.saveUserPhone(TextUtils.isEmpty(info.getCompany().getLoginMobile()) ? "" : info.getCompany().getLoginMobile());
                headImg = HostConfig.getPicUrl() + info.getCompany().getHeaderImg();
                GlideHelper.loadCircleImage(mContext, ivPersonalHead, headImg, R.mipmap.ic_personal_head);
                userName = info.getCompany().getName();
                if (TextUtils.isEmpty(userName)) {
                    userName = info.getCompany().getNickname();
                }
                showIsCertification(info.getCompany().getIsCert());
            }
            // The null check matters because the nickname fallback may itself be null.
            if (userName != null && userName.length() > 10) {
                userName = userName.substring(0, 10) + "...";
            }
            tvPersonalName.setText(userName);
        } else {
            UserInfoCache.saveUserPhone("");
        }
        // The phone is read back from UserInfoCache, not from info, so for an unknown type the
        // previously cached phone is shown. userPhone is still empty here, and it is shown only
        // when the cache is empty.
        tvPersonalPhone.setText(TextUtils.isEmpty(UserInfoCache.getUserPhone()) ? userPhone : UserInfoCache.getUserPhone());
        PersonalItemCache.initItemData();
        itemAdapter.loadData(PersonalItemCache.item);
    }

    /**
     * Routes the clicks bound by MineFragment_ViewBinding. Head, verify and switch-project clicks
     * send a signed-out user to LoginActivity first. The other cases open their screen without
     * checking the token.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.tv_sign_up:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.iv_personal_head:
                if (TextUtils.isEmpty(SpUtils.getUserToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), RegisterInfoActivity.class));
                }
                break;
            case R.id.tv_to_verify:
                if (TextUtils.isEmpty(SpUtils.getUserToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // Reads the flag saved by setUserInfo. 0 sends the user to fill in the
                    // registration info before verification.
                    if (UserInfoCache.getIsInfo() == 0) {
                        showError("请完善用户信息");
                        startActivity(new Intent(getActivity(), RegisterInfoActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), VerifyActivity.class));
                    }
                }
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.layout_switch_project:
                if (handleBeforeJump()) {
                    startActivity(new Intent(getActivity(), SwitchProjectActivity.class));
                }
                break;
            case R.id.layout_user_guide:
                startActivity(new Intent(getActivity(), UserGuideActivity.class));
                break;
            case R.id.layout_enter_market:
                startActivity(new Intent(getActivity(), ApplyPlatformActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when a token exists. Otherwise it opens LoginActivity itself, so the
     * caller only has to skip its own jump.
     */
    private boolean handleBeforeJump() {
        if (TextUtils.isEmpty(SpUtils.getUserToken())) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return false;
        }
        return true;
    }
}
