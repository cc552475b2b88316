/*
 * Holds the reply of a multi-file upload as a plain bean made of a status code, a message and a
 * list of file addresses.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

import java.util.List;

/**
 * 多文件上传结果（不在ResponseData中）：code为0表示成功，result为各文件的地址，顺序同上传顺序
 */
public class UploadInfo {

    private int code;
    private String msg;
    /**
     * The list stays null when the reply carries no result, so check code before reading it.
     */
    private List<String> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
