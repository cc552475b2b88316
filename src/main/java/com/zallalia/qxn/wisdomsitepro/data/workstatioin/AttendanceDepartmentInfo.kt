/*
 * Holds a department's id, name and count as a record that can be checked and sent in a Parcel.
 * The checked flag is shared by the CheckableEntity accessors and the parcel form.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

import android.os.Parcel
import android.os.Parcelable
import com.zallalia.qxn.wisdomsitepro.data.common.CheckableEntity

/**
 * 考勤部门
 */
data class AttendanceDepartmentInfo(
        var deptId: String,
        var deptName: String,
        var count: Int,
        var isCheck: Boolean = false
) : CheckableEntity, Parcelable {

    override fun isChecked(): Boolean = isCheck
    override fun setChecked(checked: Boolean) {
        isCheck = checked
    }

    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in that
     * order. The flag is sent as an Int, 1 for checked and 0 otherwise.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deptId)
        writeString(deptName)
        writeInt(count)
        writeInt((if (isCheck) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceDepartmentInfo> = object : Parcelable.Creator<AttendanceDepartmentInfo> {
            // The !! makes a null id or name in the parcel throw instead of building a record.
            override fun createFromParcel(source: Parcel): AttendanceDepartmentInfo = AttendanceDepartmentInfo(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    0 != source.readInt()
            )
            override fun newArray(size: Int): Array<AttendanceDepartmentInfo?> = arrayOfNulls(size)
        }
    }
}
