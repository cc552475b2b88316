/*
 * Shows departments for selection, each as its name with head count and a right-side drawable that
 * reflects isCheck. The adapter only reads isCheck; it never changes it or refreshes rows itself.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentInfo

class SelectDepartmentAdapter(layout: Int = R.layout.adapter_select_department,
                              datas: MutableList<AttendanceDepartmentInfo>) : BaseQuickAdapter<AttendanceDepartmentInfo, BaseViewHolder>(layout, datas) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: AttendanceDepartmentInfo) {
        val textView = helper.getView<TextView>(R.id.tv_department)
        textView.text = "${item.deptName}（${item.count}人）"
        if (item.isCheck) {
            // Passing 0 for the left, top and bottom slots clears them, so only the right drawable
            // is set.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_attendance_selected, 0)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_attendance_unselected, 0)
        }
    }
}
