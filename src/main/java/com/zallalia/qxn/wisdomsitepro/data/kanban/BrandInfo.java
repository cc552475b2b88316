package com.zallalia.qxn.wisdomsitepro.data.kanban;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.List;

/**
 * 九牌一图中一块牌子的内容。type：1 工程概况 2 消防保卫 3 安全生产 4 文明施工 5 农民工维权
 * 6 施工现场平面图 7 效果图。Every page shows content and the images in file; the unit, contact and
 * institution fields are used by the overview and the migrant-worker board.
 */
public class BrandInfo {
    public static final int TYPE_OVERVIEW = 1;
    public static final int TYPE_FIRE_PROTECTION = 2;
    public static final int TYPE_SAFE_PRODUCT = 3;
    public static final int TYPE_CIVILIZED_CONSTRUCTION = 4;
    public static final int TYPE_MIGRANT_WORKERS = 5;
    public static final int TYPE_SITE_LAYOUT = 6;
    public static final int TYPE_DESIGN_SKETCH = 7;

    public String content;//内容
    public List<FileEntity> file;//图片
    public String unitName;//建设单位
    public String header;//建设单位负责人
    public String phone;//建设单位电话
    public String constructionUnit;//施工单位
    public String enterpriseHeader;//施工企业负责人
    public String enterprisePhone;//施工企业负责人电话
    public String pm;//项目经理
    public String pmPhone;//项目经理电话
    public String laborHeader;//劳资专管员
    public String laborPhone;//劳资专管员电话
    public String supervisorUnit;//监理单位
    public String supervisorName;//总监
    public String supervisorPhone;//总监电话
    public String departmentName;//劳动保障监察部门
    public String departmentAddress;//监察部门地址
    public String departmentPhone;//监察部门电话
    public String institutionName;//工程质量安全监督机构
    public String institutionAddress;//监督机构地址
    public String institutionPhone;//监督机构电话
}
