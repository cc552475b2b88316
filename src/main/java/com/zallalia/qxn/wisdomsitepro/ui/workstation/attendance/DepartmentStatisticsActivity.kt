/*
 * Day-by-day attendance view for a set of departments. initData registers the calendar listener
 * and asks the presenter for the project's departments. showDepartmentList stores them and
 * requests statistics, and every later calendar pick or department choice returned from
 * SelectDepartmentActivity requests them again through getStatistics. The presenter replies
 * through showDepartmentStatistics, which splits the records and pushes each half to one of the
 * two DepartmentClockFragment pages behind the tabs. The departments field is the one piece of
 * state every request reads.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AttendanceDepartmentStatisticsContract
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AttendanceDepartmentStatisticsPresenter
import com.zallalia.qxn.wisdomsitepro.ui.adapter.BaseFragmentPagerAdapter
import com.zallalia.qxn.wisdomsitepro.utils.getWeekString
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView

import org.json.JSONArray

/**
 * 部门考勤统计: the clock-in records of the chosen departments on the day picked in the calendar,
 * split into those who clocked in and those who did not. All departments of the project are
 * chosen at first; tv_item_department opens SelectDepartmentActivity to change them.
 */
class DepartmentStatisticsActivity : BaseActivity(), AttendanceDepartmentStatisticsContract.View {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the department picker's answer.
         */
        const val SELECT_DEPARTMENT_CODE = 100
    }

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.scrollView)
    lateinit var scrollView: NestedScrollView
    @BindView(R.id.tv_item_department)
    lateinit var departmentItem: InputItemView
    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.viewpager)
    lateinit var viewpager: ViewPager
    @BindView(R.id.tv_month_day)
    lateinit var monthDayText: TextView
    @BindView(R.id.tv_year)
    lateinit var yearText: TextView
    @BindView(R.id.tv_lunar)
    lateinit var lunarText: TextView
    @BindView(R.id.calendarView)
    lateinit var calendarView: CalendarView

    /**
     * Both pages are created with the activity and kept in fields, so results can be pushed to
     * them directly through updateData.
     */
    private val clockFragment = DepartmentClockFragment.newInstance(DepartmentClockFragment.CLOCK)
    private val notClockFragment = DepartmentClockFragment.newInstance(DepartmentClockFragment.NOT_CLOCK)
    private val titles = listOf("已打卡", "未打卡")
    /**
     * Starts empty, so a statistics request made before the department list arrives clears both
     * pages instead of calling the presenter.
     */
    private var departments: List<AttendanceDepartmentInfo> = ArrayList()
    private lateinit var presenter: AttendanceDepartmentStatisticsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_department_statistics)
    }

    override fun initUI() {
        titleText.text = "部门统计"
        // Days from one year ago up to today can be picked, as in StatisticsFragment.
        val instance = java.util.Calendar.getInstance()
        // java.util.Calendar months start at 0, hence the +1 for the calendar view's month
        // arguments; both ends use the same month and day, one year apart.
        calendarView.setRange(instance.get(java.util.Calendar.YEAR) - 1, instance.get(java.util.Calendar.MONTH) + 1,
                instance.get(java.util.Calendar.DAY_OF_MONTH),
                instance.get(java.util.Calendar.YEAR), instance.get(java.util.Calendar.MONTH) + 1, instance.get(java.util.Calendar.DAY_OF_MONTH))
        // The header shows the calendar's initial selection before any select event arrives.
        showDate(calendarView.selectedCalendar)
        viewpager.adapter = BaseFragmentPagerAdapter(supportFragmentManager,
                listOf<Fragment>(clockFragment, notClockFragment), titles)
        tabLayout.setupWithViewPager(viewpager)
    }

    override fun initData() {
        presenter = AttendanceDepartmentStatisticsPresenter(this, AttendanceModel.newInstance())
        addPresenter(presenter)
        // Registered only after presenter is assigned, so a select event can never reach
        // getStatistics while the lateinit presenter is unset.
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {
            }

            // isClick is ignored, so selections not made by a tap refresh the header and lists the
            // same way as taps do.
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                showDate(calendar)
                getStatistics()
            }
        })
        presenter.getDepartmentList(UserManager.getInstance().projectId)
    }

    private fun showDate(calendar: Calendar) {
        monthDayText.text = "${calendar.month}月${calendar.day}日"
        yearText.text = calendar.year.toString()
        lunarText.text = calendar.getWeekString()
    }

    /**
     * Asks for the chosen departments' records on the selected day ("yyyy-MM-dd"). With no
     * department chosen both lists are emptied.
     */
    private fun getStatistics() {
        if (departments.isEmpty()) {
            showDepartmentStatistics(ArrayList())
            return
        }
        val selected = calendarView.selectedCalendar
        // Month and day are zero-padded to two digits, e.g. month 3 and day 7 become 03 and 07.
        val date = String.format("%d-%02d-%02d", selected.year, selected.month, selected.day)
        // The department ids are sent as one JSON array in list order.
        presenter.getDepartmentStatistics(date, JSONArray(departments.map { it.deptId }))
    }

    @OnClick(R.id.tv_item_department, R.id.tv_back, R.id.fl_today)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_item_department -> SelectDepartmentActivity.startActivity(this, SELECT_DEPARTMENT_CODE)
            // Scrolls the calendar back to today with animation.
            R.id.fl_today -> calendarView.scrollToCurrent(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_DEPARTMENT_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns its choice as a Parcelable list under the key data.
            val list = data.getParcelableArrayListExtra<AttendanceDepartmentInfo>("data")
            // Submitting with nothing checked keeps the departments chosen before.
            if (!list.isNullOrEmpty()) {
                departments = list
                // Names are joined with 、, e.g. departments A and B show as A、B.
                departmentItem.content = list.joinToString("、") { it.deptName }
                getStatistics()
            }
        }
    }

    override fun showDepartmentList(list: List<AttendanceDepartmentInfo>) {
        departments = list
        // The full list stands for every department, so it is labelled 全部部门; an empty list leaves
        // the item blank.
        departmentItem.content = if (list.isEmpty()) "" else "全部部门"
        getStatistics()
    }

    /**
     * A record with neither a to-work nor an off-work time is a person who has not clocked in.
     */
    override fun showDepartmentStatistics(list: List<AttendanceDepartmentStatisticsInfo>) {
        // partition puts matching records first, so notClocked gets those with both times missing,
        // and a record with only one of the two times counts as clocked.
        val (notClocked, clocked) = list.partition { it.startTime.isNullOrEmpty() && it.endTime.isNullOrEmpty() }
        clockFragment.updateData(clocked)
        notClockFragment.updateData(notClocked)
    }
}
