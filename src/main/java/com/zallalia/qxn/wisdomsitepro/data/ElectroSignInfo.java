/*
 * Holds a watermark or electronic-signature record: an id, a user account, and used and total
 * counts. Getters and setters of the text fields both turn null into an empty string, so the
 * getters never return null.
 */
package com.zallalia.qxn.wisdomsitepro.data;

/**
 * @remark: 电子签名和水印信息
 */
public class ElectroSignInfo {
    /**
     * 水印或电子签名的id信息
     */
    private String markSignaId;
    /**
     * 获取已经使用的数量
     */
    private int usedNum;
    /**
     * 获取总共的数量
     */
    private int allNum;

    private String userAccunt;

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public String getUserAccunt() {
        return userAccunt == null ? "" : userAccunt;
    }

    public void setUserAccunt(String userAccunt) {
        // Normalizing on write too means the field itself holds an empty string after a null is
        // set, not only what the getter reports.
        this.userAccunt = userAccunt == null ? "" : userAccunt;
    }

    /**
     * Counts are plain ints that read 0 until set.
     */
    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public String getMarkSignaId() {
        return markSignaId == null ? "" : markSignaId;
    }

    public void setMarkSignaId(String markSignaId) {
        this.markSignaId = markSignaId == null ? "" : markSignaId;
    }


}
