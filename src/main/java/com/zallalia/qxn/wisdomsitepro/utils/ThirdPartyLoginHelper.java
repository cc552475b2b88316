/*
 * Starts WeChat authorization through the UMShareAPI platform-info call and Alipay authorization
 * through AuthTask.authV2. For Alipay the SDK's answer map is parsed into an AuthResult on a
 * worker thread, then the outcome is posted to the main looper. There a success goes to
 * onAuthSuccess; a failure goes to onAuthFailed, followed by a short toast of the memo unless the
 * listener returns true.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cdsp.android.util.ToastUtils;

import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权：微信走友盟的授权接口，支付宝用服务端给的授权信息串经支付宝授权 SDK 授权。
 */
public class ThirdPartyLoginHelper {

    /**
     * 微信授权，结果（含 unionid）回到 listener
     */
    public static void weiXinAuth(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 支付宝授权：授权信息串交给支付宝授权 SDK（在子线程里等它的回答），结果回到主线程的 listener
     *
     * @param infoStr 服务端返回的授权信息串
     */
    public static void aliPayAuth(final Activity activity, final String infoStr, final AuthListener listener) {
        // authV2 waits for Alipay's answer, so it runs on a new thread instead of the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AuthResult result = new AuthResult(new AuthTask(activity).authV2(infoStr, true));
                // Posting to the main looper lets the listener and ToastUtils touch views; each
                // aliPayAuth call ends in exactly one of the two callbacks.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess()) {
                            listener.onAuthSuccess(result);
                        } else if (!listener.onAuthFailed(result)) {
                            // onAuthFailed 返回 true 表示调用方已自行提示
                            ToastUtils.showShort(result.getMemo());
                        }
                    }
                });
            }
        }).start();
    }

    public interface AuthListener {
        /**
         * @return true 调用方已处理失败提示
         */
        boolean onAuthFailed(AuthResult resultInfo);

        void onAuthSuccess(AuthResult resultInfo);
    }

    /**
     * 支付宝授权结果：resultStatus 为 9000 且 result 里 result_code 为 200 时成功，user_id 为支付宝用户
     */
    public static class AuthResult {
        private String resultStatus;
        private String resultCode;
        private String userId;
        private String memo;

        public AuthResult(Map<String, String> answer) {
            resultStatus = answer.get("resultStatus");
            memo = answer.get("memo");
            String result = answer.get("result");
            // A null "result" is split as an empty string, leaving resultCode and userId null, so
            // isSuccess is false. For "result_code=200&user_id=u1" each pair's value is the text
            // after its first '='. A pair without '=' has indexOf -1, so its value is the whole
            // pair, but it matches neither prefix and is ignored.
            for (String pair : (result == null ? "" : result).split("&")) {
                String value = pair.substring(pair.indexOf('=') + 1);
                if (pair.startsWith("result_code=")) {
                    resultCode = value;
                } else if (pair.startsWith("user_id=")) {
                    userId = value;
                }
            }
        }

        public boolean isSuccess() {
            // The constants are compared first, so null fields give false instead of throwing.
            return "9000".equals(resultStatus) && "200".equals(resultCode);
        }

        public String getUserId() {
            return userId;
        }

        public String getMemo() {
            return memo;
        }
    }
}
