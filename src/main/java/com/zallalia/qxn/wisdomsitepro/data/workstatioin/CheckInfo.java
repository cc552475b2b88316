package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.google.gson.annotations.SerializedName;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.List;

/**
 * 检查记录（安全检查、质量检查）。
 * Parsed as PageInfo<CheckInfo> by CheckListPresenter and as one record by CheckDetailPresenter.
 * Fields are public and may be null.
 */
public class CheckInfo {
    public String id;
    public String code;//检查编号
    public String checkName;//检查名称
    public String projName;//项目名称
    public String checkDate;//检查日期
    /**
     * 隐患等级, kept under "objName": the list request filters by it through its objName field.
     */
    @SerializedName("objName")
    public String dangerLevel;
    public String checkPosition;//检查部位
    public String rectifyType;//整改类型
    public String rectifyUnit;//整改单位
    public String rectifyDetail;//整改要求
    public String taskStatus;//0待整改 1待审核 2已合格
    public String createUserName;//检查人
    public List<FileEntity> file;//图片及附件
}
