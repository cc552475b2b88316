/*
 * Describes one visitor record and makes it Parcelable so it can pass through an Android Parcel.
 * The protected constructor reads the eleven strings in the same order writeToParcel writes them,
 * and the two must stay matched or values shift into the wrong fields. Most getters turn null into
 * "", while getName returns the stored value as is and getRole turns a code into a display label.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class VisitorInfo implements Parcelable {
    private String photo;
    private String id;
    private String deptId;//部门ID
    private String name;//访客姓名
    private String phone;//访客电话
    private String idcard;
    private String sex;//访客性别
    private String job;//访客工作岗位
    private String role;//访客类型
    private String createTime;//查看日期
    private String unit;//单位

    public VisitorInfo() {
    }

    /**
     * Read order is id, deptId, name, phone, idcard, sex, job, role, createTime, photo, unit, so
     * photo comes tenth even though it is declared first.
     */
    protected VisitorInfo(Parcel in) {
        id = in.readString();
        deptId = in.readString();
        name = in.readString();
        phone = in.readString();
        idcard = in.readString();
        sex = in.readString();
        job = in.readString();
        role = in.readString();
        createTime = in.readString();
        photo = in.readString();
        unit = in.readString();
    }

    public String getPhoto() {
        return Objects.isNull(photo) ? "" : photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getId() {
        return Objects.isNull(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptId() {
        return Objects.isNull(deptId) ? "" : deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Unlike the other getters, this returns null when name was never set.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return Objects.isNull(phone) ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return Objects.isNull(idcard) ? "" : idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getSex() {
        return Objects.isNull(sex) ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getJob() {
        return Objects.isNull(job) ? "" : job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * Maps the stored role code to a label: "0" to "4" each give a fixed Chinese label, for
     * example "3" gives 政府部门, while null or any other code falls through the switch and returns
     * "". The raw code cannot be read back through this getter.
     */
    public String getRole() {
        String roleType = "";
        // Null is swapped for "" first because switching on a null String throws
        // NullPointerException.
        switch (this.role == null ? "" : this.role) {
            case "0":
                roleType = "其他";
                break;
            case "1":
                roleType = "勘察";
                break;
            case "2":
                roleType = "设计";
                break;
            case "3":
                roleType = "政府部门";
                break;
            case "4":
                roleType = "供应商";
                break;
        }
        return roleType;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCreateTime() {
        return Objects.isNull(createTime) ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUnit() {
        return Objects.isNull(unit) ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written too; Parcel.writeString accepts null and readString returns it
        // as null.
        dest.writeString(id);
        dest.writeString(deptId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(idcard);
        dest.writeString(sex);
        dest.writeString(job);
        dest.writeString(role);
        dest.writeString(createTime);
        dest.writeString(photo);
        dest.writeString(unit);
    }

    /**
     * Android uses CREATOR to rebuild VisitorInfo objects and arrays from a Parcel.
     */
    public static final Creator<VisitorInfo> CREATOR = new Creator<VisitorInfo>() {
        @Override
        public VisitorInfo createFromParcel(Parcel in) {
            return new VisitorInfo(in);
        }

        @Override
        public VisitorInfo[] newArray(int size) {
            return new VisitorInfo[size];
        }
    };
}
