// Stand-in for the Alipay auth SDK (com.alipay.sdk.app, not served): a plain stand-in for the
// sign-in service. No Alipay app or service is here, so an authorisation answers "not available"
// (resultStatus 4000) unless a test sets the answer that the service would give.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> answer;

    public AuthTask(Activity activity) {
    }

    /** The service's answer to the auth info string: resultStatus, result ("key=value&..."), memo. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        if (answer != null) {
            result.putAll(answer);
        } else {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "支付宝授权不可用");
        }
        return result;
    }

    /** Sets the answer that the authorisations give from now on; null: "not available" again. */
    public static void setAnswer(Map<String, String> serviceAnswer) {
        answer = serviceAnswer;
    }
}
