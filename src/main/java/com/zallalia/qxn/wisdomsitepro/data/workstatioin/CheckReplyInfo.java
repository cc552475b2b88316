package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.List;

/**
 * 检查的整改回复。file holds every attachment; FileEntity.type tells its part: rectify (整改照片),
 * report (整改报告), plan (整改方案), measure (整改措施), money (整改资金).
 */
public class CheckReplyInfo {
    public String id;
    public String checkId;//所属检查
    public String rectifyContent;//整改情况
    public String isPlan;//是否有整改方案：是/否
    public String isMeasure;//是否有整改措施：是/否
    public String money;//整改资金
    public int auditStatus;//0待审核 1合格 2不合格
    public String auditOpinion;//审核意见
    public String auditUserName;
    public String auditTime;
    public String superviseStatus;//监督意见状态，空为无
    public String superviseOpinion;
    public String createUserId;
    public String createUserName;
    public String createTime;
    public List<FileEntity> file;
}
