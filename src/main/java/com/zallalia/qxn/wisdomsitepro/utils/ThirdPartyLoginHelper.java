package com.zallalia.qxn.wisdomsitepro.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cdsp.android.util.ToastUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方授权：微信走友盟的授权接口，支付宝用服务端给的授权信息串授权。
 * 支付宝的授权 SDK 不在工程里，支付宝授权一律回答授权失败（不可用）。
 */
public class ThirdPartyLoginHelper {

    /**
     * 微信授权，结果（含 unionid）回到 listener
     */
    public static void weiXinAuth(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 支付宝授权
     *
     * @param infoStr 服务端返回的授权信息串
     */
    public static void aliPayAuth(Activity activity, String infoStr, final AuthListener listener) {
        final AuthResult result = new AuthResult("", "支付宝授权不可用");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // onAuthFailed 返回 true 表示调用方已自行提示
                if (!listener.onAuthFailed(result)) {
                    ToastUtils.showShort(result.getMemo());
                }
            }
        });
    }

    public interface AuthListener {
        /**
         * @return true 调用方已处理失败提示
         */
        boolean onAuthFailed(AuthResult resultInfo);

        void onAuthSuccess(AuthResult resultInfo);
    }

    /**
     * 支付宝授权结果
     */
    public static class AuthResult {
        private String userId;
        private String memo;

        public AuthResult(String userId, String memo) {
            this.userId = userId;
            this.memo = memo;
        }

        public String getUserId() {
            return userId;
        }

        public String getMemo() {
            return memo;
        }
    }
}
