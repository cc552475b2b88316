/*
 * Holds one entry of the points ranking: the current score as a string and a nested User with
 * display details. User's string getters map null to an empty string. Its type is an int, so it
 * reads as 0 when never set.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

/**
 * 积分排行
 */

public class RankInfo {

    private User user;
    private String nowRewardScore;

    public User getUser() {
        // While user is null, each call builds and returns a new empty User. Values set on that
        // returned object are not stored here and are lost.
        return user == null ? new User() : user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Returned exactly as set, null included; there is no empty-string fallback here.
     */
    public String getNowRewardScore() {
        return nowRewardScore;
    }

    public void setNowRewardScore(String nowRewardScore) {
        this.nowRewardScore = nowRewardScore;
    }

    public static final class User {

        private String name;
        private String roleName;
        private String deptName;
        private String photo;
        private String bluePhoto;
        private int type;

        public String getBluePhoto() {
            return bluePhoto == null ? "" : bluePhoto;
        }

        public void setBluePhoto(String bluePhoto) {
            this.bluePhoto = bluePhoto;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoleName() {
            return roleName == null ? "" : roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getDeptName() {
            return deptName == null ? "" : deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
