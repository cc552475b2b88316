/*
 * Holds two separate groupings read as a tree: companyList, where each entry has an id, a name and
 * a team list, and projList, where each entry has an id, a name and a user list. All four classes
 * are plain getter/setter holders. Setters store exactly what they are given, null included. Every
 * getter turns a null field into "" or a new empty list, so callers can walk getCompanyList() then
 * getLmTeamList(), or getProjList() then getInUserList(), without null checks.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.ArrayList;
import java.util.List;

public class ProjLabourInfo {

    /**
     * Null until setCompanyList is called; the getter hides that null from readers.
     */
    private List<LabourInfo> companyList;
    private List<ProjInfo> projList;

    public List<LabourInfo> getCompanyList() {
        // A non-null field is returned as the stored instance, so edits to it change this object.
        // A null field yields a new ArrayList that is not kept, so items added to it are lost
        // unless it is passed back through setCompanyList.
        return companyList == null ? new ArrayList<>() : companyList;
    }

    public void setCompanyList(List<LabourInfo> companyList) {
        this.companyList = companyList;
    }

    public List<ProjInfo> getProjList() {
        // Same rule as getCompanyList: a list added to while the field is null is thrown away
        // after the call.
        return projList == null ? new ArrayList<>() : projList;
    }

    public void setProjList(List<ProjInfo> projList) {
        this.projList = projList;
    }

    /**
     * One entry of companyList. Its id and name read as "" when unset, and getLmTeamList gives a
     * fresh, unstored empty list when the field is null.
     */
    public static class LabourInfo {

        private String id;
        private String name;
        private List<LabourPersonInfo> lmTeamList;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<LabourPersonInfo> getLmTeamList() {
            return lmTeamList == null ? new ArrayList<>() : lmTeamList;
        }

        public void setLmTeamList(List<LabourPersonInfo> lmTeamList) {
            this.lmTeamList = lmTeamList;
        }
    }

    /**
     * One entry of a LabourInfo team list. parentId is held as a plain string and is not checked
     * against any LabourInfo id here, so any such match is left to the caller.
     */
    public static class LabourPersonInfo {

        private String id;
        private String parentId;
        private String teamLeaderAccount;
        private String teamLeader;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId == null ? "" : parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getTeamLeaderAccount() {
            return teamLeaderAccount == null ? "" : teamLeaderAccount;
        }

        public void setTeamLeaderAccount(String teamLeaderAccount) {
            this.teamLeaderAccount = teamLeaderAccount;
        }

        public String getTeamLeader() {
            return teamLeader == null ? "" : teamLeader;
        }

        public void setTeamLeader(String teamLeader) {
            this.teamLeader = teamLeader;
        }
    }

    /**
     * One entry of projList, shaped like LabourInfo but holding ProjPersonInfo entries in
     * inUserList.
     */
    public static class ProjInfo {

        private String id;
        private String name;
        private List<ProjPersonInfo> inUserList;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * When inUserList is null this returns a new list on each call, so two calls never return
         * the same instance.
         */
        public List<ProjPersonInfo> getInUserList() {
            return inUserList == null ? new ArrayList<>() : inUserList;
        }

        public void setInUserList(List<ProjPersonInfo> inUserList) {
            this.inUserList = inUserList;
        }
    }

    /**
     * One entry of a ProjInfo user list. deptId is a free string with no link enforced to any
     * other object in this file.
     */
    public static class ProjPersonInfo {

        private String id;
        private String deptId;
        private String userAccount;
        private String name;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeptId() {
            return deptId == null ? "" : deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getUserAccount() {
            return userAccount == null ? "" : userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
