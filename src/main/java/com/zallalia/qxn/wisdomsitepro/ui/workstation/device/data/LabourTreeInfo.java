package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

import java.util.List;

/**
 * 劳务人员树：单位 → 班组 → 人员。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class LabourTreeInfo {
    private String id;//单位ID
    private String label;//单位名称
    private List<Children> children;//班组

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<Children> getChildren() {
        return children;
    }

    /**
     * 班组或人员；班组的 children 是人员。
     */
    public static class Children {
        private String id;
        private String label;//名称
        private List<Children> children;//下级（班组下的人员）

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public List<Children> getChildren() {
            return children;
        }
    }
}
