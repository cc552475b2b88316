/*
 * Shows department attendance statistics in a list, in one of two modes, clocked in or not clocked
 * in, chosen by an int argument. newInstance stores the mode in arguments, initUI reads it and
 * hides the time and work-length headers, initData builds the adapter for that mode, and
 * updateData fills the list and headcount. updateData force-unwraps adapter, so initData must run
 * before it.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import cdsp.android.ui.base.BaseFragment

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.DepartmentClockAdapter

class DepartmentClockFragment : BaseFragment() {

    companion object {
        /**
         * Use this factory so that initUI's arguments!! finds the "type" key.
         */
        fun newInstance(type: Int): DepartmentClockFragment {
            return DepartmentClockFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }

        const val CLOCK = 1
        const val NOT_CLOCK = 2
    }

    private var adapter: DepartmentClockAdapter? = null
    /**
     * Stays CLOCK until initUI copies the argument in.
     */
    private var type = CLOCK

    @BindView(R.id.rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.tv_lock_time_1)
    lateinit var lockTime1Text: TextView

    @BindView(R.id.tv_lock_time_2)
    lateinit var lockTime2Text: TextView

    @BindView(R.id.tv_work_length)
    lateinit var workLength: TextView

    @BindView(R.id.tv_clock_info)
    lateinit var clockInfoText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_deapartment_clock, container, false)
    }

    override fun initUI() {
        recyclerView.isFocusable = false
        arguments!!.run {
            type = getInt("type")
        }
        // Only NOT_CLOCK hides the two clock-time headers and the work-length header.
        if (type == NOT_CLOCK) {
            lockTime1Text.visibility = View.GONE
            lockTime2Text.visibility = View.GONE
            workLength.visibility = View.GONE
        }
        recyclerView.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return true
                }
            }
    }

    override fun initData() {
        // The adapter takes the mode it is built with, so it matches the argument only if initUI
        // has already run.
        adapter = DepartmentClockAdapter(datas = ArrayList(), type = type)
        recyclerView.adapter = adapter
    }

    fun updateData(list: List<AttendanceDepartmentStatisticsInfo>?) {
        // Skips the update when the fragment is not attached to an activity.
        if (activity == null) return
        // For a null or empty list the adapter is cleared and the count shows 0.
        if (list.isNullOrEmpty()) {
            adapter!!.setNewData(null)
            clockInfoText.text =
                "${if (type == CLOCK) "已打卡人数：" else "未打卡人数："}0${"人"}"
        } else {
            // For example, 3 entries in CLOCK mode give "已打卡人数：3人".
            clockInfoText.text =
                "${if (type == CLOCK) "已打卡人数：" else "未打卡人数："}${list.size}${"人"}"
            adapter!!.setNewData(list)
        }
    }
}
