/*
 * Chooses the server base addresses and file-upload endpoints the app calls. Each public getter
 * asks WindomSiteApp.isDebug() on every call to pick the debug or release string, then passes that
 * string through BackendSetting.url before returning it. The debug flag is therefore read fresh
 * each time, and any rewriting of the address is left to BackendSetting. Upload endpoints are
 * selected by an int type code that two parallel switch helpers map to concrete addresses.
 */
package com.zallalia.qxn.wisdomsitepro.http;

import com.zallalia.qxn.wisdomsitepro.WindomSiteApp;

public class HostConfig {

    /**
     * 测试服务器服务地址
     */
    private static String HOST_DEBUG = "http://10.2.100.253:8083/member-app/";
    /**
     * Second base address, returned by getHost2 in debug builds; HOST_RELEASE_2 is its release
     * counterpart.
     */
    private static String HOST_DEBUG_2 = "http://10.2.100.17:8083/";
    /**
     * Public and non-final, unlike the release pic address, so other classes can read or reassign
     * it, and getPicUrl returns its current value.
     */
    public static String HOST_DEBUG_PIC = "http://pic-test.example/";

    /**
     * 正式环境地址
     */
    private static final String HOST_RELEASE = "http://app-host.example/";
    private static final String HOST_RELEASE_2 = "http://shop-host.example/";
    private static final String HOST_RELEASE_PIC = "https://pic-host.example/";



    public static String getHost() {
        // The debug/release choice is made first, so both branches go through the same
        // BackendSetting.url step.
        return BackendSetting.url(WindomSiteApp.isDebug() ? HOST_DEBUG : HOST_RELEASE);
    }

    public static String getHost2() {
        return BackendSetting.url(WindomSiteApp.isDebug() ? HOST_DEBUG_2 : HOST_RELEASE_2);
    }

    public static String getPicUrl() {
        return BackendSetting.url(WindomSiteApp.isDebug() ? HOST_DEBUG_PIC : HOST_RELEASE_PIC);
    }

    //文件服务地址
    private static final String DEBUG_UPLOAD_SINGLE_PUBLIC_URL = "http://10.2.100.253:8060/file-server/file/upload.do";
    private static final String DEBUG_UPLOAD_SINGLE_PRIVATE_URL = "http://10.2.100.253:8060/file-server/file/pUpload.do";
    private static final String DEBUG_UPLOAD_PUBLIC_URL = "http://10.2.100.253:8060/file-server/file/batchUpload.do";
    private static final String DEBUG_UPLOAD_PRIVATE_URL = "http://10.2.100.253:8060/file-server/file/batchPUpload.do";
    private static final String RELEASE_UPLOAD_SINGLE_PUBLIC_URL = "http://upload-host.example/file/upload.do";
    private static final String RELEASE_UPLOAD_SINGLE_PRIVATE_URL = "http://upload-host.example/file/pUpload.do";
    private static final String RELEASE_UPLOAD_PUBLIC_URL = "http://upload-host.example/file/batchUpload.do";
    private static final String RELEASE_UPLOAD_PRIVATE_URL = "http://upload-host.example/file/batchPUpload.do";


    // type: 1 单文件公开, 2 单文件私有, 3 批量公开, 4 批量私有
    public static String getUploadUrl(int type) {
        // For a type outside 1 to 4, the helper keeps its initial empty string, and that value
        // still goes through BackendSetting.url.
        return BackendSetting.url(WindomSiteApp.isDebug() ? getDebugUrl(type) : getReleaseUrl(type));
    }

    /**
     * Maps a type code to a debug upload endpoint. Its cases must stay in step with getReleaseUrl
     * so that a code means the same kind of upload in both builds.
     */
    private static String getDebugUrl(int type) {
        String url = "";
        switch (type) {
            case 1:
                url = DEBUG_UPLOAD_SINGLE_PUBLIC_URL;
                break;
            case 2:
                url = DEBUG_UPLOAD_SINGLE_PRIVATE_URL;
                break;
            case 3:
                url = DEBUG_UPLOAD_PUBLIC_URL;
                break;
            case 4:
                url = DEBUG_UPLOAD_PRIVATE_URL;
                break;
        }
        return url;
    }

    /**
     * Release counterpart of getDebugUrl, using the same 1 to 4 mapping and the same empty
     * default.
     */
    private static String getReleaseUrl(int type) {
        String url = "";
        switch (type) {
            case 1:
                url = RELEASE_UPLOAD_SINGLE_PUBLIC_URL;
                break;
            case 2:
                url = RELEASE_UPLOAD_SINGLE_PRIVATE_URL;
                break;
            case 3:
                url = RELEASE_UPLOAD_PUBLIC_URL;
                break;
            case 4:
                url = RELEASE_UPLOAD_PRIVATE_URL;
                break;
        }
        return url;
    }
}
