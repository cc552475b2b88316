/*
 * Serializable record for one batch-validation entry, pairing a document's signature information
 * string with its status string; both are plain fields, null until set.
 */
package com.fenmevo.bean;

import java.io.Serializable;

/**
 * 批量验证pdf包bean
 */
public class BatchValidationBean implements Serializable {

    private String DOCSIGNINFO;

    private String DOCSTATUS;

    public String getDOCSIGNINFO() {
        return DOCSIGNINFO;
    }

    public void setDOCSIGNINFO(String DOCSIGNINFO) {
        this.DOCSIGNINFO = DOCSIGNINFO;
    }

    public String getDOCSTATUS() {
        return DOCSTATUS;
    }

    public void setDOCSTATUS(String DOCSTATUS) {
        this.DOCSTATUS = DOCSTATUS;
    }
}
