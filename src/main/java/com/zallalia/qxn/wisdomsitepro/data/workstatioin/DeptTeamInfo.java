/*
 * Holds a department with its ID, its name and the teams under it. Getters turn null strings into
 * "" and a null team list into an empty list.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门及其班组
 */
public class DeptTeamInfo {
    private String id;//部门ID
    private String name;//部门名称
    private List<LmTeamListBean> lmTeamList;//部门下的班组

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * When the list is null, each call returns a new empty ArrayList. Items added to that result
     * are not kept in this department.
     */
    public List<LmTeamListBean> getLmTeamList() {
        return lmTeamList == null ? new ArrayList<>() : lmTeamList;
    }

    /**
     * 班组
     */
    public static class LmTeamListBean {
        private String id;//班组ID
        private String name;//班组名称

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
