/*
 * Holds the member type choices offered to users: a list of organization types and a list of
 * personal jobs. Each entry is a name, an int value and a description, so the two nested beans
 * share one shape but stay separate types.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

import java.util.List;

/**
 * 会员类型：单位类型（types）和个人职业（jobs）
 */
public class MemberTypeInfo {

    /**
     * Either list stays null until set; nothing here fills in an empty default.
     */
    private List<TypesBean> types;
    private List<JobsBean> jobs;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public List<JobsBean> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobsBean> jobs) {
        this.jobs = jobs;
    }

    public static class TypesBean {
        private String name;
        /**
         * value is an int kept beside name and desc; the bean does not tie it to either of them.
         */
        private int value;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Has the same fields as TypesBean; keeping it a separate class lets the types and jobs lists
     * be typed apart.
     */
    public static class JobsBean {
        private String name;
        private int value;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
