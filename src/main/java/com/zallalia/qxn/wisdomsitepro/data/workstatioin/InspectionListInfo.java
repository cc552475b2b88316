/*
 * Holds one inspection record (its ID, pass status, checker and rectifier IDs and rectification
 * progress) and passes it between Android components as a Parcel. writeToParcel writes the five
 * fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two methods must change together.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 巡检记录。
 * Parcelable because InspectionWebDetailActivity receives it as the "info" extra.
 */
public class InspectionListInfo implements Parcelable {
    private String checkId;//巡检ID
    private int checkStatus;//1已合格
    private String checkUser;//检查人ID
    private String reformUser;//整改人ID
    /**
     * Stored as given; nothing here clamps it to 0-100.
     */
    private int reformRate;//整改进度 0-100

    public InspectionListInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (string, int, string, string, int); any
     * mismatch would shift every later value.
     */
    protected InspectionListInfo(Parcel in) {
        checkId = in.readString();
        checkStatus = in.readInt();
        checkUser = in.readString();
        reformUser = in.readString();
        reformRate = in.readInt();
    }

    /**
     * A null ID survives the Parcel round trip as null, and the getter still turns it into "".
     */
    public String getCheckId() {
        return checkId == null ? "" : checkId;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCheckUser() {
        return checkUser == null ? "" : checkUser;
    }

    public String getReformUser() {
        return reformUser == null ? "" : reformUser;
    }

    public int getReformRate() {
        return reformRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkId);
        dest.writeInt(checkStatus);
        dest.writeString(checkUser);
        dest.writeString(reformUser);
        dest.writeInt(reformRate);
    }

    public static final Creator<InspectionListInfo> CREATOR = new Creator<InspectionListInfo>() {
        @Override
        public InspectionListInfo createFromParcel(Parcel in) {
            return new InspectionListInfo(in);
        }

        @Override
        public InspectionListInfo[] newArray(int size) {
            return new InspectionListInfo[size];
        }
    };
}
