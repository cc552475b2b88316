/*
 * Holds one mobile enforcement device: its ID, account, name, and the ID and name of its
 * organization. It implements Parcelable, so it can be passed between Android components.
 * writeToParcel writes the five strings in field order, and the protected Parcel constructor reads
 * them back in that order. The getters return "" in place of null.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 移动执法设备。
 * Parcelable because AddEditDeviceActivity receives it as the "content" extra.
 */
public class DeviceListInfo implements Parcelable {
    private String id;
    private String account;//设备账号
    private String name;//设备名称
    private String organizationId;//所属组织ID
    private String organizationName;//所属项目

    public DeviceListInfo() {
    }

    /**
     * The reads follow writeToParcel exactly: id, account, name, organizationId, organizationName.
     * A field added to one method must be added at the same position in the other.
     */
    protected DeviceListInfo(Parcel in) {
        id = in.readString();
        account = in.readString();
        name = in.readString();
        organizationId = in.readString();
        organizationName = in.readString();
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOrganizationId() {
        return organizationId == null ? "" : organizationId;
    }

    public String getOrganizationName() {
        return organizationName == null ? "" : organizationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(account);
        dest.writeString(name);
        dest.writeString(organizationId);
        dest.writeString(organizationName);
    }

    /**
     * Android uses CREATOR to rebuild a DeviceListInfo and arrays of them from a parcel.
     */
    public static final Creator<DeviceListInfo> CREATOR = new Creator<DeviceListInfo>() {
        @Override
        public DeviceListInfo createFromParcel(Parcel in) {
            return new DeviceListInfo(in);
        }

        @Override
        public DeviceListInfo[] newArray(int size) {
            return new DeviceListInfo[size];
        }
    };
}
