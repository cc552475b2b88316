/*
 * Holds one feed entry: a numeric type, the verifying user's name, an activity id, content, report
 * time and the User who made it. The nested User carries a name, role name, numeric type and two
 * photo strings. Getters turn null strings into empty strings and a null user into a fresh User,
 * so callers can chain getUser().getName() without null checks.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

public class DynamicInfo {
    /**
     * This entry type is separate from User.type; both are primitives that read 0 until set.
     */
    private int type;
    private String verifyUserName;
    private String actionId;
    private String content;
    private String reportTime;
    private User user;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVerifyUserName() {
        return verifyUserName == null ? "" : verifyUserName;
    }

    public void setVerifyUserName(String verifyUserName) {
        this.verifyUserName = verifyUserName;
    }

    public String getActionId() {
        return actionId == null ? "" : actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReportTime() {
        return reportTime == null ? "" : reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Returns a new User when none is set, so every field of the result is empty or 0. That
     * instance is not stored, so setting values on it does not change this entry.
     */
    public User getUser() {
        return user == null ? new User() : user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static final class User {
        private String name;
        private int type;
        private String roleName;
        private String photo;
        /**
         * photo and bluePhoto are independent strings; each getter falls back to an empty string
         * only for its own field.
         */
        private String bluePhoto;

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

        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
