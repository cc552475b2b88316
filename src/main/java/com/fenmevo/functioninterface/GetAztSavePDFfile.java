/*
 * Callback for saving the PDF: file URL on success, error message otherwise.
 */
package com.fenmevo.functioninterface;

/**
 * 保存pdf的回调
 */
public interface GetAztSavePDFfile {
    void onSuccess(String fileUrl); // 成功回调
    void onErro(String ErroMg);  //失败原因
}
