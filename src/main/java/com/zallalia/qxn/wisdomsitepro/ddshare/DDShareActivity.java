package com.zallalia.qxn.wisdomsitepro.ddshare;

import com.umeng.socialize.media.DingCallBack;

//用来接收钉钉发送的回调信息。
public class DDShareActivity extends DingCallBack {
}
