/*
 * Holds two string constants: a base URL passed through BackendSetting.url and a mobile API path.
 */
package com.fenmevo;

import com.zallalia.qxn.wisdomsitepro.http.BackendSetting;

public class ConstantSDK {

    public static final String LOAD_URL = BackendSetting.url("http://192.168.1.193:8080/umsp");

    // umsp接口
    public static final String ADD_URL = "/api/mobile";

}
