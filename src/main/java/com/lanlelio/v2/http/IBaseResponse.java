package com.lanlelio.v2.http;

/**
 * Envelope of the call platform's REST answers: code "200" with data on success.
 */
public class IBaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
