package com.lanlelio.v2.http;

/**
 * A REST answer whose code is not "200", with the server's code and message.
 */
public class ApiException extends Exception {
    public ApiException(String code, String msg) {
        super(code + ": " + msg);
    }
}
