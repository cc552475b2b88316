/*
 * Represents one approver with an account, a display name and a status string, and can travel
 * through an Android Parcel. writeToParcel writes approver, approverName and taskStatus as three
 * strings, and the protected Parcel constructor reads them back in the same order. The no-argument
 * constructor leaves all three null, which the getters report as "". CREATOR rebuilds single
 * objects and arrays.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 审批人。
 * Parcelable so it can travel inside RepayDetailInfo; writeToParcel and the Parcel
 * constructor list the same fields in the same order.
 */
public class CheckPersonInfo implements Parcelable {
    private String approver;//审批人账号
    private String approverName;//审批人姓名
    private String taskStatus;//审批状态，"4"表示已处理

    public CheckPersonInfo() {
    }

    /**
     * The reads must match writeToParcel one for one. A field added to only one side, or added in
     * a different place, shifts every later value into the wrong field.
     */
    protected CheckPersonInfo(Parcel in) {
        approver = in.readString();
        approverName = in.readString();
        taskStatus = in.readString();
    }

    public String getApprover() {
        return approver == null ? "" : approver;
    }

    public String getApproverName() {
        return approverName == null ? "" : approverName;
    }

    /**
     * Returns a string code, so compare it with equals("4") rather than as a number; a missing
     * status reads as "".
     */
    public String getTaskStatus() {
        return taskStatus == null ? "" : taskStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(approver);
        dest.writeString(approverName);
        dest.writeString(taskStatus);
    }

    public static final Creator<CheckPersonInfo> CREATOR = new Creator<CheckPersonInfo>() {
        @Override
        public CheckPersonInfo createFromParcel(Parcel in) {
            return new CheckPersonInfo(in);
        }

        @Override
        public CheckPersonInfo[] newArray(int size) {
            return new CheckPersonInfo[size];
        }
    };
}
