/*
 * Every String field starts as an empty string rather than null. The attachment array file stays
 * null until a JSONArray is assigned.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

import org.json.JSONArray;

/**
 * 新增工程进度的提交内容
 */
public class ProjectProgressAddInfo {

    public String projId = "";// 项目id
    public String progressExplain = "";// 进度说明
    public String progressDate = "";// 进度日期
    public String createUserId = "";// 创建人id
    public String createUserName = "";// 创建人姓名
    public JSONArray file;// 附件（fileExt、fileId、fileName、fileSize、projCode、projId）
}
