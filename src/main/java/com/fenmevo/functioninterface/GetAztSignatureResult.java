/*
 * Callback for electronic signing: resulting file URL on success, failure reason otherwise.
 */
package com.fenmevo.functioninterface;

/**
 * 电子签章的回调
 */
public interface GetAztSignatureResult {
    void onSuccess(String fileUrl); // 成功回调
    void onErro(String ErroMg);  //失败原因
}
