/*
 * Parcelable record of account credentials, a call target and a server ip and port, passed between
 * Android components. The ip and port keep their field defaults unless they are read from a
 * parcel.
 */
package com.galbetra.mst;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileLawAVInfo implements Parcelable {
    public String account;
    public String pwd;
    public String callUserId;
    public String e164;
    public String ip = "203.0.113.10";
    public String port = "9999";

    public MobileLawAVInfo() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, because a Parcel has no
     * field names and any mismatch shifts every later value.
     */
    protected MobileLawAVInfo(Parcel in) {
        account = in.readString();
        pwd = in.readString();
        callUserId = in.readString();
        e164 = in.readString();
        ip = in.readString();
        port = in.readString();
    }

    /**
     * This constructor leaves ip and port at their initial values.
     */
    public MobileLawAVInfo(String account, String pwd, String callUserId, String e164) {
        this.account = account;
        this.pwd = pwd;
        this.callUserId = callUserId;
        this.e164 = e164;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(pwd);
        dest.writeString(callUserId);
        dest.writeString(e164);
        dest.writeString(ip);
        dest.writeString(port);
    }
    /**
     * Android's Parcelable mechanism looks up this static field to rebuild single instances and
     * arrays of this type.
     */
    public static final Creator<MobileLawAVInfo> CREATOR = new Creator<MobileLawAVInfo>() {
        @Override
        public MobileLawAVInfo createFromParcel(Parcel in) {
            return new MobileLawAVInfo(in);
        }

        @Override
        public MobileLawAVInfo[] newArray(int size) {
            return new MobileLawAVInfo[size];
        }
    };
}
