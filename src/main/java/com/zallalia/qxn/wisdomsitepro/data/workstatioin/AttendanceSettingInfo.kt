/*
 * Holds attendance check-in settings (address, allowed range, coordinates, date and start/end
 * times) that Gson fills from JSON keys differing from the property names. The same values are
 * flattened into an Android Parcel and rebuilt from it, so writeToParcel and createFromParcel must
 * keep one field order.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * endTime and startTime carry no SerializedName, so Gson matches them by their own property names.
 */
data class AttendanceSettingInfo(
        /**
         * 打卡地址
         */
        @SerializedName("attendanceAddress")
        var address: String = "",
        /**
         * 范围
         */
        @SerializedName("attendanceArea")
        var range: Int = 0,
        /**
         * 纬度
         */
        @SerializedName("attendanceLatitude")
        var latitude: Double = 0.0,
        /**
         * 经度
         */
        @SerializedName("attendanceLongitude")
        var longitude: Double = 0.0,
        /**
         * 打卡日期
         */
        @SerializedName("attendanceTime")
        var date: String = "",
        var endTime: String = "",
        var startTime: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AttendanceSettingInfo> {
        override fun createFromParcel(parcel: Parcel): AttendanceSettingInfo {
            // Reads in exactly the order writeToParcel writes: string, int, two doubles, three
            // strings; any null string read throws NullPointerException through !!.
            return AttendanceSettingInfo(parcel.readString()!!, parcel.readInt(), parcel.readDouble(),
                    parcel.readDouble(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AttendanceSettingInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(range)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(date)
        parcel.writeString(endTime)
        parcel.writeString(startTime)
    }
}
