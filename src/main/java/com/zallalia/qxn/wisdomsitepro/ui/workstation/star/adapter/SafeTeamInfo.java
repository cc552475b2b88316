package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

/**
 * One member of an activity's safety team: the leader's name, teamType 1 for 组长 (others
 * 副组长) and the user record with photo and role.
 */
public class SafeTeamInfo {

    private User user;
    private String teamLeaderName;
    private int teamType;

    /**
     * Never returns null: a missing user yields a fresh empty User.
     */
    public User getUser() {
        return user == null ? new User() : user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getTeamLeaderName() {
        return teamLeaderName == null ? "" : teamLeaderName;
    }

    public void setTeamLeaderName(String teamLeaderName) {
        this.teamLeaderName = teamLeaderName;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    /**
     * String getters return "" for null. type 2 users have their photo under bluePhoto.
     */
    public static final class User {

        private String roleName;
        private String photo;
        private String bluePhoto;
        private int type;

        public String getRoleName() {
            return roleName == null ? "" : roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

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
    }
}
