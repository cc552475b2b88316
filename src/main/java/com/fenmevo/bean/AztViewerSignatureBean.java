/*
 * Carries the parameters of a signing request: app id, license, service address, user data,
 * certificate, seal image and where to place the seal. The constructor trims several strings and
 * then normalizes positionType from positionStr: type 3 is parsed into page, x and y, an empty
 * keyword for type 2 drops to type 1, and other types pass through unchanged. After construction
 * the getters and setters are plain field access and never repeat that normalization.
 */
package com.fenmevo.bean;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * 电子签章阅读器参数
 * positionType: 位置类型，2：指定关键字（positionStr 为空时改为 1），3：指定位置印章（positionStr 规则为 页码&x&y）
 */
public class AztViewerSignatureBean implements Serializable {
    private String appid;               //appid
    private String license;             //授权码
    private String serviceUrl;          //服务地址
    private String useId;               //用户名userID
    private String userType;            //用户类型
    private String signer = "";         //签署人，默认为空
    private String certData;            //证书数据
    private String certPassword;        //证书密码
    private int signType;               //签章类型
    private int positionType;           //位置类型
    private String positionStr;         //位置参数

    private int limitHeight = 150;      //裁剪的高度

    /**
     * These stay 0 unless the type 3 string parses into exactly three parts with x not "0".
     */
    public int page = 0, x = 0, y = 0;  //指定位置签章时，从 页码&x&y 解析出的值

    private int sealType;              // 印章类别
    private byte[] sealImg;             // 印章图片


    public AztViewerSignatureBean(String appid, String license, String serviceUrl, String useId,
                                  String userType, String signer, String certData, String certPassword, int signType,
                                  int positionType, String positionStr, int limitHeight, int sealType, byte[] sealImg) {

        // trim() is called on appid, license, serviceUrl, useId and positionStr, so each must be
        // non-null or the constructor throws NullPointerException.
        this.appid = appid.trim();
        this.license = license.trim();
        this.serviceUrl = serviceUrl.trim();
        this.useId = useId.trim();
        this.userType = userType;
        this.signer = signer;
        this.certData = certData;
        this.certPassword = certPassword;
        this.signType = signType;
        this.positionType = positionType;

        this.positionStr = positionStr.trim();
        this.limitHeight = limitHeight;

        if (this.positionType == 3) {    //指定位置签章
            String patterStr = "&";     //参数1 页码，参数2 横坐标，参数3 纵坐标
            Pattern pattern = Pattern.compile(patterStr);
            // Pattern.split drops trailing empty strings, so "2&100&" yields two parts and falls
            // back to type 1, while "1&100&200" gives page 1, x 100, y 200.
            String[] strArr = pattern.split(this.positionStr);

            // A wrong part count downgrades the request to type 1 instead of failing.
            if (strArr.length != 3) {
                this.positionType = 1;
            } else {
                // Only the exact text "0" matches; "00" passes this check and is parsed as x 0.
                if (strArr[1].equals("0")) {            //x值为0，不进行指定位置加章
                    this.positionType = 1;
                } else {
                    // parseInt does not trim, so parts like "a" or " 5" throw
                    // NumberFormatException out of the constructor.
                    this.page = Integer.parseInt(strArr[0]);
                    this.x = Integer.parseInt(strArr[1]);
                    this.y = Integer.parseInt(strArr[2]);
                }
            }
        } else if (this.positionType == 2) {                                         //指定关键字添加印章
            // positionStr is already trimmed, so a keyword of only spaces also counts as empty and
            // falls back to type 1.
            if (this.positionStr.equals("") || null == this.positionStr) {          //关键字为空，改为类型1
                this.positionType = 1;
            }
        }

        this.sealType = sealType;
        this.sealImg = sealImg;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public String getPositionStr() {
        return positionStr;
    }

    /**
     * Only the string is replaced; page, x, y and positionType keep the values the constructor
     * derived.
     */
    public void setPositionStr(String positionStr) {
        this.positionStr = positionStr;
    }

    public int getLimitHeight() {
        return limitHeight;
    }

    public void setLimitHeight(int limitHeight) {
        this.limitHeight = limitHeight;
    }

    // 指定坐标
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    // 印章信息
    public int getSealType() {
        return sealType;
    }

    public void setSealType(int sealType) {
        this.sealType = sealType;
    }

    /**
     * Returns the same array the constructor stored, so changes by the caller alter the bean's
     * seal image.
     */
    public byte[] getSealImg() {
        return sealImg;
    }

    public void setSealImg(byte[] sealImg) {
        this.sealImg = sealImg;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSigner() {
        return signer;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }

    public String getCertData() {
        return certData;
    }

    public void setCertData(String certData) {
        this.certData = certData;
    }

    public String getCertPassword() {
        return certPassword;
    }

    public void setCertPassword(String certPassword) {
        this.certPassword = certPassword;
    }
}
