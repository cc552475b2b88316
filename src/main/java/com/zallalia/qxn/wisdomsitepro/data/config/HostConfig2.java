/*
 * Builds server URLs. The base address is picked once between a debug host and a release host and
 * passed through BackendSetting. getFileDownUrl appends the download path and the file id to that
 * base.
 */
package com.zallalia.qxn.wisdomsitepro.data.config;

import com.zallalia.qxn.wisdomsitepro.WindomSiteApp;
import com.zallalia.qxn.wisdomsitepro.http.BackendSetting;

/**
 * 项目业务服务地址（看板、工作台、OA、设备、合同等）。路径以 "/" 开头，直接拼在地址后。
 */
public class HostConfig2 {

    /**
     * 测试服务器服务地址
     */
    private static final String HOST_DEBUG_2 = "http://10.2.100.240:8093";

    /**
     * 正式环境地址
     */
    private static final String HOST_RELEASE_2 = "http://203.0.113.10:8093";

    // 文件下载
    private static final String FILE_DOWN_URL = "/file/download?fileId=";

    /**
     * 当前地址。Kotlin 调用方直接读取该字段。首次使用本类时按 WindomSiteApp.isDebug() 选定，
     * 再经 BackendSetting（系统属性 backend.url）指向配置的服务器；getHost2() 每次按当前设置取值，
     * 设置在类加载后不变时两者一致。
     */
    public static String host2 = BackendSetting.url(WindomSiteApp.isDebug() ? HOST_DEBUG_2 : HOST_RELEASE_2);

    public static String getHost2() {
        // host2 is public and not final, so a value assigned to it is picked up here on the next
        // call.
        return BackendSetting.url(host2);
    }

    /**
     * 文件的下载（查看）地址
     */
    public static String getFileDownUrl(String fileId) {
        // fileId is appended as given, without encoding. For fileId "42", the result is the host
        // followed by "/file/download?fileId=42".
        return getHost2() + FILE_DOWN_URL + fileId;
    }
}
