/*
 * Holds the reply of a single-file upload: a status code, a message and one file address as a
 * String, the single-file counterpart of UploadInfo's list.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

/**
 * 单文件上传结果（不在ResponseData中）：code为0表示成功，result为文件地址
 */
public class UploadSingleInfo {

    private int code;
    private String msg;
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
