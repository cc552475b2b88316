/*
 * Callback for handwritten signing: success message, or the failure reason.
 */
package com.fenmevo.functioninterface;

/**
 * 手写签名的回调
 */
public interface GetAztHandwrittenResult {
    void onSuccess(String msg);  // 成功回调
    void onErro(String Erromsg);  //失败原因
}
