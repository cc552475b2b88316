// Stand-in for Umeng social (com.umeng.socialize, not served): the sign-in/share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    DINGTALK
}
