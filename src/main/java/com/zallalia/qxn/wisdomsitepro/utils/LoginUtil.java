/*
 * Turns a login or registration response into stored session state and then the next screen.
 * loginSuccess and registerSuccess act only when the response carries a non-empty token; they
 * write the token, user fields and JWT fields through SpUtils and UserInfoCache, then login()
 * finishes the held activity, opening MainActivity first unless it is already active. In
 * loginSuccess, a response whose type is 0 stores only the token and moves to RegisterRoleActivity
 * instead. The methods that start or finish screens need the activity given to the constructor.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cdsp.android.base.AppManager;
import cdsp.android.logging.Logger;
import cdsp.android.util.SpUtils;

import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.data.event.LoginEvent;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.ui.MainActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.RegisterRoleActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {

    private static final String TAG = "LoginUtil";

    /**
     * Activity that starts the next screen and then finishes itself; the no-argument constructor
     * leaves it null, so that instance can only use the methods that write storage.
     */
    private FragmentActivity mContext;

    public LoginUtil() {

    }

    public LoginUtil(FragmentActivity context) {
        this.mContext = context;
    }

    /**
     * 保存登录信息
     *
     * @param loginInfo
     */
    public void saveLoginInfo(LoginInfo loginInfo) {
        SpUtils.putUserToken(loginInfo.getToken());
        UserInfoCache.saveUserType(loginInfo.getType());
        UserInfoCache.saveUserRole(loginInfo.getRole());
        UserInfoCache.saveSysRole(loginInfo.getSysRole());
        UserInfoCache.saveUserAccount(loginInfo.getUserAccount());
        UserInfoCache.saveUserPhone(loginInfo.getMobile());
        if (!TextUtils.isEmpty(loginInfo.getMobile())) {
            UserInfoCache.saveUserPhone(loginInfo.getMobile());
        }
        if (!TextUtils.isEmpty(loginInfo.getName())) {
            UserInfoCache.saveUserName(loginInfo.getName());
        }
        // Posted after every field is written, so subscribers that read the cache see the new
        // values.
        EventBus.getDefault().post(new LoginEvent());
    }

    /**
     * 保存jwt Token
     *
     * @param jwtToken
     */

    public void saveJwtTokenInfo(LoginInfo jwtToken) {
        SpUtils.putJwtUserToken(jwtToken.getJwtToken());
        SpUtils.putJwtUserTokenExpireTime(jwtToken.getJwtTokenExpireAt());
        SpUtils.putJwtUserTokenKeepTime(jwtToken.getTokenLiveMilliSeconds());
    }

    /**
     * 重置登录信息
     */
    public void resetLoginInfo() {
        // Clears only the token and phone; type, role, name and the JWT fields keep their stored
        // values.
        SpUtils.putUserToken("");
        UserInfoCache.saveUserPhone("");
    }

    /**
     * 启动注册角色身份页
     *
     * @param token
     */
    public void startRegisterRoleActivity(String token) {
        // Only the token is stored here; the other fields are written by a later saveLoginInfo
        // call.
        SpUtils.putUserToken(token);
        Intent intent = new Intent(mContext, RegisterRoleActivity.class);
        mContext.startActivity(intent);
        mContext.finish();
    }

    /**
     * 注册成功
     *
     * @param registerInfo
     */
    public void registerSuccess(LoginInfo registerInfo) {
        if (!TextUtils.isEmpty(registerInfo.getToken())) {
            saveLoginInfo(registerInfo);
            saveJwtTokenInfo(registerInfo);
            login();
        }
    }

    /**
     * 登录成功
     *
     * @param loginInfo
     */
    public void loginSuccess(LoginInfo loginInfo, String account) {
        String token = loginInfo.getToken();
        if (!TextUtils.isEmpty(token)) {
            if (!TextUtils.isEmpty(account)) {
                LatelyNumbersUtil.setPhoneNumber(account);
            }
            // Type 0 sends the user to role registration; any other value, for example 1, saves
            // everything and goes to the home page.
            if (loginInfo.getType() != 0) {
                // 保存Token
                saveLoginInfo(loginInfo);
                saveJwtTokenInfo(loginInfo);
                // 进入首页
                login();
            } else {
                // 进入注册选取身份页
                startRegisterRoleActivity(token);
            }
        }
    }

    /**
     * 登录
     */
    public void login() {
        Logger.d(TAG, "login");
        // If MainActivity is already active, finishing the current screen returns to it rather
        // than starting a second copy.
        if (AppManager.getAppManager().isActivityActive(MainActivity.class)) {
            mContext.finish();
        } else {
            // 进入首页
            mContext.startActivity(new Intent(mContext, MainActivity.class));
            mContext.finish();
        }
    }
}
