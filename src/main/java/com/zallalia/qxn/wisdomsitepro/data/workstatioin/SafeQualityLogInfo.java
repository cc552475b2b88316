/*
 * Holds one safety or quality log entry as public fields with no getters, so any missing string or
 * image list is null and must be checked.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.List;

/**
 * 安全日志、质量日志
 */
public class SafeQualityLogInfo {
    public String id;
    public String logDate;//日期
    public String weather;//天气
    public String constructionSite;//施工部位
    public String constructionDynamic;//施工动态
    /**
     * One field serves both log kinds; which kind this entry is, is not stored here.
     */
    public String statusContent;//安全（质量）状况
    public String handleSituation;//问题处理情况
    public String createUserName;//记录人
    public String createTime;
    public List<FileEntity> file;//图片
}
