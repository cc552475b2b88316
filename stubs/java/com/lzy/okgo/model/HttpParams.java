// Stand-in for OkGo (com.lzy.okgo, not served): the text fields and files of one form request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {

    private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    private final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, File file) {
        fileParams.put(key, file);
    }

    /**
     * The text fields, in the order they were put.
     */
    public LinkedHashMap<String, String> getUrlParams() {
        return urlParams;
    }

    /**
     * The files, in the order they were put.
     */
    public LinkedHashMap<String, File> getFileParams() {
        return fileParams;
    }
}
