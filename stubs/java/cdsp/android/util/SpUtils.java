// Stand-in for the maker's cdsp.android base framework (not available): the app's key-value
// store over one SharedPreferences file, including the saved user token and JWT token.
package cdsp.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import cdsp.android.base.BaseApplication;

public final class SpUtils {

    private static final String SP_NAME = "cdsp_sp";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_JWT_USER_TOKEN = "jwt_user_token";
    private static final String KEY_JWT_USER_TOKEN_EXPIRE_TIME = "jwt_user_token_expire_time";
    private static final String KEY_JWT_USER_TOKEN_KEEP_TIME = "jwt_user_token_keep_time";

    private SpUtils() {
    }

    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores an Integer, Long, Float or Boolean as that type and anything else as its text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN, "");
    }

    public static void putUserToken(String token) {
        put(KEY_USER_TOKEN, token);
    }

    public static String getJwtUserToken() {
        return getString(KEY_JWT_USER_TOKEN, "");
    }

    public static void putJwtUserToken(String jwtToken) {
        put(KEY_JWT_USER_TOKEN, jwtToken);
    }

    public static void putJwtUserTokenExpireTime(long expireTime) {
        put(KEY_JWT_USER_TOKEN_EXPIRE_TIME, expireTime);
    }

    public static void putJwtUserTokenKeepTime(long keepTime) {
        put(KEY_JWT_USER_TOKEN_KEEP_TIME, keepTime);
    }
}
