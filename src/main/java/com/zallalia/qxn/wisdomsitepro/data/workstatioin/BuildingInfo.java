package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.List;

/**
 * 楼栋。
 * Public fields read by SafeProtectionAdapter; the protection (安全防护) of the building is kept on
 * the record itself.
 */
public class BuildingInfo {
    public String id;
    public String buildName;//楼栋名称
    public int floors;//楼层数
    public String defendContent;//防护情况，空为未添加
    public List<FileEntity> file;//防护图片
}
