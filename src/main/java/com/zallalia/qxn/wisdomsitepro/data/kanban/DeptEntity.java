package com.zallalia.qxn.wisdomsitepro.data.kanban;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 部门分组列表的一行：标题行只带 header，内容行在 t 里带一个部门。
 */
public class DeptEntity extends SectionEntity<DeptEntity.Dept> {

    public DeptEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DeptEntity(Dept dept) {
        super(dept);
    }

    /**
     * A num of -1 means the row shows no count.
     */
    public static class Dept {
        private String name;//部门名称
        private int num;//人数

        public String getName() {
            return name == null ? "" : name;
        }

        public int getNum() {
            return num;
        }
    }
}
