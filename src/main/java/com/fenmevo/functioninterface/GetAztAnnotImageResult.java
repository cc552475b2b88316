package com.fenmevo.functioninterface;

/**
 * 添加 图签的回调
 */
public interface GetAztAnnotImageResult {
    /**
     * fileUrl gives the resulting file, and ErroMg gives the failure text.
     */
    void onSuccess(String fileUrl); // 成功回调
    void onErro(String ErroMg);  //失败原因
}
