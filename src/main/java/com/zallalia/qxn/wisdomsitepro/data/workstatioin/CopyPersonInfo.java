/*
 * Represents one carbon-copy recipient, an account and a display name, and can travel through an
 * Android Parcel. writeToParcel writes partUserId and then partUserName, and the protected Parcel
 * constructor reads them back in that order. Fields start as null and the getters turn that into
 * "". CREATOR lets Android recreate objects and arrays of them.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 抄送人。
 * Parcelable so it can travel inside RepayDetailInfo; writeToParcel and the Parcel
 * constructor list the same fields in the same order.
 */
public class CopyPersonInfo implements Parcelable {
    private String partUserId;//抄送人账号
    private String partUserName;//抄送人姓名

    public CopyPersonInfo() {
    }

    /**
     * The order of these reads must mirror writeToParcel; swapping the two lines would put the
     * name into the ID and the ID into the name.
     */
    protected CopyPersonInfo(Parcel in) {
        partUserId = in.readString();
        partUserName = in.readString();
    }

    public String getPartUserId() {
        return partUserId == null ? "" : partUserId;
    }

    public String getPartUserName() {
        return partUserName == null ? "" : partUserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partUserId);
        dest.writeString(partUserName);
    }

    public static final Creator<CopyPersonInfo> CREATOR = new Creator<CopyPersonInfo>() {
        @Override
        public CopyPersonInfo createFromParcel(Parcel in) {
            return new CopyPersonInfo(in);
        }

        @Override
        public CopyPersonInfo[] newArray(int size) {
            return new CopyPersonInfo[size];
        }
    };
}
