// Stand-in for Umeng social (com.umeng.socialize, not served): platform keys, kept as given; no
// platform is reached with them.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;
    private static String dingKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setDing(String key) {
        dingKey = key;
    }
}
