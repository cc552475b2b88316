/*
 * Packs a timestamp and a list of clock records into an Android Parcel through hand-written
 * Parcelable code, and maps two JSON keys for Gson. The outer writeToParcel writes nowDate, then
 * the list size, then each ClockInfo inline. Its CREATOR reads these back in the same order and
 * hands each element to ClockInfo's CREATOR. Any change to the order in which fields are written
 * must be made to the matching read as well, or every later value is misread.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttendanceClockInfo(
    var nowDate: Long,
    var list: ArrayList<ClockInfo>
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android framework
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttendanceClockInfo> {
            override fun createFromParcel(parcel: Parcel): AttendanceClockInfo {
                val nowDate = parcel.readLong()
                val list = ArrayList<ClockInfo>()
                // The count is read once, when the range is built, so a stored size of 2 gives
                // exactly two element reads.
                for (i in 0 until parcel.readInt()) {
                    list.add(ClockInfo.CREATOR.createFromParcel(parcel))
                }
                return AttendanceClockInfo(nowDate, list)
            }

            override fun newArray(size: Int): Array<AttendanceClockInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(nowDate)
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    data class ClockInfo(
        var id: String,
        var attendanceTime: String,
        var address: String,
        @SerializedName("attendanceLatitude")
        var latitude: Double,
        @SerializedName("attendanceLongitude")
        var longitude: Double,
        var isMorning: Int,
        var isInRang: Int,
        var attendanceRemarks: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ClockInfo> {
                override fun createFromParcel(parcel: Parcel): ClockInfo {
                    // Reads fields in writeToParcel's order. The first three strings use !!, so a
                    // null there throws, while remarks may be null.
                    return ClockInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ClockInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(attendanceTime)
            parcel.writeString(address)
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeInt(isMorning)
            parcel.writeInt(isInRang)
            parcel.writeString(attendanceRemarks)
        }
    }
}
