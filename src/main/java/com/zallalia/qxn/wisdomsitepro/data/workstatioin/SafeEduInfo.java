package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 安全教育。
 * Parsed as PageInfo<SafeEduInfo> by SafeEduPresenter; fields are public and may be null.
 */
public class SafeEduInfo {
    public String id;
    public String presentationName;//培训名称
    public String presentationDate;//培训日期
    public String trainer;//培训人
    public int isReport;//1已上报
}
