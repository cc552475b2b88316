/*
 * Wraps departments as rows of a sectioned list from the BRVAH adapter library. One constructor
 * makes a header row from a title, the other a content row holding a Dept. Dept's getters turn a
 * null id or name into an empty string, while num and type are returned as stored.
 */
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
     * A num of -1 means the row shows no count. type: 1 项目部 2 劳务公司 3 访客单位.
     */
    public static class Dept {
        private String id;//部门ID
        private String name;//部门名称
        private int num;//人数
        private int type;//部门类型

        /**
         * Leaves num at 0, which is a real count of zero rather than the -1 no-count value, and
         * leaves type at 0.
         */
        public Dept() {
        }

        public Dept(String id, String name, int num, int type) {
            this.id = id;
            this.name = name;
            this.num = num;
            this.type = type;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public int getNum() {
            return num;
        }
    }
}
