/*
 * Wraps a workbench entry for a sectioned list. The two-argument constructor builds a title row
 * that holds only a header; the other builds a content row that carries one ProItemEntity.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 工作台分组列表的一行：标题行只带 header，内容行在 t 里带一个应用图标。
 */
public class ApplicationItemEntity extends SectionEntity<ProItemEntity> {

    public ApplicationItemEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ApplicationItemEntity(ProItemEntity item) {
        super(item);
    }
}
