/*
 * Shows the signed-in user's attendance as a month calendar with monthly totals and a footer
 * holding one day's clock-in details. initData builds two presenters and asks them for the avatar
 * file, the month totals and the per-day records; the presenters answer through showFiles,
 * showPersonalMonthStatistics and showMonthStatistics. showMonthStatistics stores each day's
 * record as JSON in a calendar scheme, and the select listener decodes that JSON back into the
 * footer. Changing month fetches new per-day records, and a StatisticsRefreshEvent reloads both
 * the totals and the per-day records.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.glide.GlideHelper
import cdsp.android.ui.base.BaseFragment
import cdsp.android.util.GsonUtils

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.common.QueryFileContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AttendanceStatisticsContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
import com.zallalia.qxn.wisdomsitepro.data.event.StatisticsRefreshEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceMonthStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceMonthStatisticsInfo2
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel
import com.zallalia.qxn.wisdomsitepro.model.CommonModel
import com.zallalia.qxn.wisdomsitepro.presenter.common.QueryFilePresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AttendanceStatisticsPresenter
import com.zallalia.qxn.wisdomsitepro.utils.getWeekString
import com.scwang.smartrefresh.layout.util.DensityUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的统计
 */
class StatisticsFragment : BaseFragment(), QueryFileContract.View, AttendanceStatisticsContract.View {

    /**
     * Marker colours for calendar days: NORMAL_COLOR when a record's isNormal is 1,
     * EXCEPTION_COLOR for any other value.
     */
    companion object {
        val TAG = StatisticsFragment::class.java.name
        val NORMAL_COLOR = Color.parseColor("#37C171")
        val EXCEPTION_COLOR = Color.parseColor("#fe7b24")
    }

    @BindView(R.id.iv_avatar)
    lateinit var avatarImage: ImageView
    @BindView(R.id.tv_month_day)
    lateinit var monthDayText: TextView
    @BindView(R.id.tv_lunar)
    lateinit var lunarText: TextView
    @BindView(R.id.calendar_view)
    lateinit var calendarView: CalendarView
    @BindView(R.id.tv_total_hours)
    lateinit var totalHoursText: TextView
    @BindView(R.id.tv_attendance_day)
    lateinit var attendanceDayText: TextView
    @BindView(R.id.tv_exception_day)
    lateinit var exceptionDayText: TextView
    @BindView(R.id.tv_clock_count)
    lateinit var clockCountText: TextView
    @BindView(R.id.tv_name)
    lateinit var nameText: TextView
    @BindView(R.id.tv_job)
    lateinit var jobText: TextView
    @BindView(R.id.tv_to_work_clock_time)
    lateinit var toWorkClockTimeText: TextView
    @BindView(R.id.tv_to_work_address)
    lateinit var toWorkAddressText: TextView
    @BindView(R.id.tv_off_work_clock_time)
    lateinit var offWorkClockTimeText: TextView
    @BindView(R.id.tv_off_work_address)
    lateinit var offWorkAddressText: TextView
    @BindView(R.id.fl_footer)
    lateinit var footerLayout: LinearLayout
    @BindView(R.id.tv_year)
    lateinit var yearText: TextView
    @BindView(R.id.sv)
    lateinit var scrollView: ScrollView
    @BindView(R.id.tv_department_statistics)
    lateinit var departmentStatisticsText: TextView

    /**
     * Overwritten from the calendar in initUI and again on every day selection, and shown in
     * yearText.
     */
    private var year: Int = 2018
    private lateinit var queryFilePresenter: QueryFilePresenter
    private lateinit var attendanceStatisticsPresenter: AttendanceStatisticsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_statistics, container, false)
    }

    override fun initUI() {
       // Only project managers see the entry that opens DepartmentStatisticsActivity.
       if (UserManager.getInstance().isProjectManager) {
           departmentStatisticsText.visibility = View.VISIBLE
       }else {
           departmentStatisticsText.visibility = View.GONE
       }
        nameText.text = UserManager.getInstance().userName
        // Shows the department name and role name joined by a full-width colon.
        jobText.text = (UserManager.getInstance().loginInfo.deptName +
                "：" + UserManager.getInstance().loginInfo.roleName)
        monthDayText.text = calendarView.curMonth.toString() + "月"
        year = calendarView.curYear
        yearText.text = year.toString()
        val instance = java.util.Calendar.getInstance()
        // Limits the calendar to one year back from today: if today is day D of month M in year Y,
        // the range runs from D/M/(Y-1) to D/M/Y. Calendar.MONTH counts from zero, so one is
        // added.
        calendarView.setRange(instance.get(java.util.Calendar.YEAR) - 1, instance.get(java.util.Calendar.MONTH) + 1,
                instance.get(java.util.Calendar.DAY_OF_MONTH),
                instance.get(java.util.Calendar.YEAR), instance.get(java.util.Calendar.MONTH) + 1, instance.get(java.util.Calendar.DAY_OF_MONTH))
        // Posted so it runs after layout, when scrollView.height has been measured; the footer
        // then fills the scroll view's height less 0.5dp.
        footerLayout.post {
            val layoutParams = footerLayout.layoutParams
            layoutParams.height = scrollView.height - DensityUtil.dp2px(0.5f)
            footerLayout.layoutParams = layoutParams
        }
    }

    override fun initData() {
        // Skipped if already registered, because EventBus throws on a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        queryFilePresenter = QueryFilePresenter(this@StatisticsFragment, CommonModel.newInstance())
        attendanceStatisticsPresenter = AttendanceStatisticsPresenter(this, AttendanceModel.newInstance())
        addPresenter(attendanceStatisticsPresenter)
        addPresenter(queryFilePresenter)
        // The avatar arrives later through showFiles.
        queryFilePresenter.queryFile(UserManager.getInstance().userId)

        initListener()

        // The month totals always use the calendar's current month, while the per-day records
        // follow the month passed in.
        getPersonMonthCount()
        getMonthStatistics(calendarView.curYear, calendarView.curMonth)
    }

    private fun initListener() {
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {

            }

            // Fills the header and the footer from the selected day; the footer data comes only
            // from the JSON that showMonthStatistics stored as that day's scheme.
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                monthDayText.text = "${calendar.month}月"
                year = calendar.year
                yearText.text = year.toString()
                lunarText.text = calendar.getWeekString()
                // A day with no scheme resets the footer to its empty state.
                if (!calendar.scheme.isNullOrEmpty()) {
                    // Decodes the record that showMonthStatistics serialized with
                    // GsonUtils.toJSON.
                    val info = GsonUtils.fromJson(calendar.scheme,
                            AttendanceMonthStatisticsInfo2::class.java)
                    var toWorkNonerange: Int
                    var offWorkNonerange: Int = 0
                    var count = 0
                    // Defaults shown when a punch is missing: "not clocked" for the time and
                    // "none" for the address.
                    var toWorkTime = "未打卡";var toWorkAddress = "无"
                    var offWorkTime = "未打卡"; var offWorkAddress = "无"
                    if (!info.startTime.isNullOrEmpty()) {
                        // count adds one for each punch present, so it is 0, 1 or 2.
                        count += 1
                        toWorkTime = info.startTime
                        toWorkAddress = info.startAddress
                        // A range flag of 0 puts the out-of-range icon at the right of the time
                        // text; any other value gives resource 0, which clears the icon.
                        toWorkNonerange = if (info.startRang == 0) {
                            R.mipmap.ic_attendance_out_range
                        } else {
                            0
                        }
                    }else {
                        toWorkNonerange = 0
                    }

                    if (!info.endTime.isNullOrEmpty()) {
                        count += 1
                        offWorkTime = info.endTime
                        offWorkAddress = info.endAddress

                        offWorkNonerange = if (info.endRang == 0) {
                            R.mipmap.ic_attendance_out_range
                        } else {
                            0
                        }
                    }
                    // The callback runs synchronously, so the text is set before this method
                    // returns.
                    calculateTimeLength(info) { hours, minutes ->
                        clockCountText.text = "今日打卡${count}次，共计${hours}小时${minutes}分钟"
                    }

                    toWorkClockTimeText.text = "上班打卡 $toWorkTime"
                    toWorkClockTimeText.setCompoundDrawablesWithIntrinsicBounds(0,0,toWorkNonerange,0)
                    toWorkAddressText.text = toWorkAddress

                    offWorkClockTimeText.text = "下班打卡 $offWorkTime"
                    offWorkClockTimeText.setCompoundDrawablesWithIntrinsicBounds(0,0,offWorkNonerange,0)
                    offWorkAddressText.text = offWorkAddress
                } else {
                    clockCountText.text = "今日打卡0次，共计0小时0分钟"
                    toWorkClockTimeText.text = "上班打卡 未打卡"
                    toWorkClockTimeText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    toWorkAddressText.text = "无"
                    offWorkClockTimeText.text = "下班打卡 未打卡"
                    offWorkClockTimeText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    offWorkAddressText.text = "无"
                }
            }
        })

        // Each month the user moves to triggers a new per-day query, and the reply replaces the
        // calendar's schemes.
        calendarView.setOnMonthChangeListener {year, month ->
            getMonthStatistics(year, month)
        }
    }

    /**
     * 获取个人月度统计
     */
    private fun getPersonMonthCount() {
        // Zero-pads the month to two digits (3 becomes "03", 11 stays "11") so the query date
        // reads year-MM-01.
        val month = if (calendarView.curMonth >= 10) { calendarView.curMonth.toString() } else { "0${calendarView.curMonth}" }
        attendanceStatisticsPresenter.getPersonalMonthStatistics(UserManager.getInstance().projectId,
                UserManager.getInstance().userId,
                "${calendarView.curYear}-$month-01")
    }

    /**
     * 获取指定月份统计数据
     */
    private fun getMonthStatistics(year: Int, month: Int) {
        // Uses the same padding as getPersonMonthCount, so the request always asks for the first
        // day of that month.
        val startTime = if (month >= 10) { month.toString() } else { "0${month}" }
        attendanceStatisticsPresenter.getMonthStatistics(UserManager.getInstance().projectId,
                UserManager.getInstance().userId,
                "$year-$startTime-01")
    }

    /**
     * Works out the time between start and end punches as hours and minutes, and passes 0 and 0
     * when either punch is missing or lacks a colon.
     */
    private fun calculateTimeLength(info: AttendanceMonthStatisticsInfo2, action: (hours: Int, minutes: Int) -> Unit) {
        val toWorkTime = info.startTime
        val offWorkTime = info.endTime
        var hours = 0
        var minutes = 0
        if (!toWorkTime.isNullOrEmpty() && !offWorkTime.isNullOrEmpty()) {

            if (toWorkTime.contains(":") && offWorkTime.contains(":")) {
                // Each value is hours times 60 plus minutes. The first is taken from endTime and
                // the second from startTime, so the difference is end minus start.
                val toWorkTimeMinutes = offWorkTime.split(":")[0].toInt() * 60 + offWorkTime.split(":")[1].toInt()
                val offWorkTimeMinutes = toWorkTime.split(":")[0].toInt() * 60 + toWorkTime.split(":")[1].toInt()
                // Example: a start of 08:30 and an end of 17:45 give 1065 - 510 = 555 minutes,
                // which is 9 hours 15 minutes. An end earlier than the start makes both parts
                // negative, and a non-numeric part makes toInt throw.
                val timeDiff = toWorkTimeMinutes - offWorkTimeMinutes
                hours = timeDiff / 60
                minutes = timeDiff % 60
            }

        }

        action.invoke(hours, minutes)
    }

    /**
     * 更新头像
     */
    override fun showFiles(fileEntities: MutableList<FileEntity>?) {
        // Uses only the last file in the list; a null or empty list leaves the current image
        // unchanged.
        fileEntities?.let {
            it.lastOrNull()?.let {
                GlideHelper.loadCircleImage(context, avatarImage, HostConfig2.getFileDownUrl(it.fileId), R.mipmap.ic_head_default)
            }
        }
    }


    @OnClick(R.id.fl_today, R.id.iv_today, R.id.tv_department_statistics)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.fl_today, R.id.iv_today -> {
                // Both today controls return the calendar to the current day.
                calendarView.scrollToCurrent(true)
            }
            R.id.tv_department_statistics -> {
                startActivity(Intent(context, DepartmentStatisticsActivity::class.java))
            }
        }
    }

    /**
     * Builds a calendar day whose scheme text is the day's record as JSON, which onCalendarSelect
     * later parses.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.day = day
        calendar.month = month
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    /**************************************** interface implements ****************************************/

    override fun showPersonalMonthStatistics(info: AttendanceMonthStatisticsInfo?) {
        // A null result leaves the previous totals on screen.
        info?.let {
            totalHoursText.text = info.countMonthTime.toString()
            attendanceDayText.text = info.countAtteDay.toString()
            exceptionDayText.text = info.countUnusuallDay.toString()
        }
    }

    override fun showMonthStatistics(info: List<AttendanceMonthStatisticsInfo2>?) {
        // Keys are the scheme calendar's own string form, so a later record with the same key
        // replaces an earlier one.
        val map = LinkedHashMap<String, Calendar>()

        // Keeps only dates with exactly three dash-separated parts; each part must parse as an
        // integer, or toInt throws.
        info?.filter { it.date.contains("-") && it.date.split("-").size == 3 }
                ?.forEach {
                    val time = it.date.split("-")
                    val years = time[0].toInt()
                    val months = time[1].toInt()
                    val days = time[2].toInt()
                    val toWorkColor = if (it.isNormal == 1) NORMAL_COLOR else EXCEPTION_COLOR

                    val s = GsonUtils.toJSON(it)
                    // Builds two equal calendars for the same day, one used for its key and one
                    // stored as the value.
                    map[getSchemeCalendar(years, months, days, toWorkColor, s).toString()] = getSchemeCalendar(years, months, days, toWorkColor, s)
                }

        // Replaces all existing schemes; a null list clears every day's marker.
        calendarView.setSchemeDate(map)

        // Scrolls back to the selected day after the scheme data is replaced.
        val selectedCalendar = calendarView.selectedCalendar
        calendarView.scrollToCalendar(selectedCalendar.year,
                selectedCalendar.month, selectedCalendar.day)
    }

    /**
     * Delivered on the main thread because the handler starts presenter calls that later update
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: StatisticsRefreshEvent) {
        calendarView?.let {
            getPersonMonthCount()
            // Reloads the per-day records for the month of the selected day, which can differ from
            // the month used for the totals.
            getMonthStatistics(it.selectedCalendar.year, it.selectedCalendar.month)
        }
    }


    override fun onDestroy() {
        // Pairs with the registration in initData so the bus no longer delivers events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
