/*
 * Callback for batch validation: result message on success, error text on failure.
 */
package com.fenmevo.functioninterface;

/**
 * 批量验证
 */
public interface GetAztBatchValidationResult {
    void onSuccess(String msg); // 批量验证的结果
    void onErro(String Erromsg); // 批量验证失败
}
