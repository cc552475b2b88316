// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// a failure with the toolkit's error code.
package com.lorvatix.util.pki;

public class PKIException extends Exception {

    private final String errCode;

    public PKIException(String errCode, String errDesc) {
        super(errCode + " " + errDesc);
        this.errCode = errCode;
    }

    public PKIException(String errCode, String errDesc, Exception cause) {
        super(errCode + " " + errDesc, cause);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
