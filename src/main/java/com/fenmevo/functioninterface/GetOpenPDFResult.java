package com.fenmevo.functioninterface;

/**
 * 打开pdf结果的回调
 */
public interface GetOpenPDFResult {
    /**
     * pdfUrl comes with either state, naming the document the result concerns.
     */
    void openPDFResult(boolean state, String pdfUrl);  //state-true 打开成功 state-false 打开失败
}
