/*
 * Runs one user's attendance clock screen: it loads the avatar, the project's attendance rule and
 * the chosen day's clock records through three presenters, follows location fixes and lets the
 * user clock in or out. Control runs from initData to getAttendanceSetting and showSetting, which
 * requests the records; showClockInfo then starts a ticking clock seeded from server time and
 * fills the morning and evening rows. Location callbacks compare each fix with the rule's centre
 * and range to pick the in-range or out-of-range styling. A tap on the clock area passes through
 * canClock before doClock posts the record. Refresh events, a successful clock and a resume after
 * the screen went off all re-query the records and the rule.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance

import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cdsp.android.glide.GlideHelper
import cdsp.android.ui.base.BaseFragment
import cdsp.android.util.DateUtils
import cdsp.android.util.ToastUtils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.common.QueryFileContract
import com.zallalia.qxn.wisdomsitepro.contract.kanban.AttendanceSettingContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AttendanceClockContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
import com.zallalia.qxn.wisdomsitepro.data.event.AttendanceEvent
import com.zallalia.qxn.wisdomsitepro.data.event.StatisticsRefreshEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceClockInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceSettingInfo
import com.zallalia.qxn.wisdomsitepro.manager.AMapManager
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel
import com.zallalia.qxn.wisdomsitepro.model.CommonModel
import com.zallalia.qxn.wisdomsitepro.presenter.common.QueryFilePresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AttendanceClockPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AttendanceSettingPresenter
import com.zallalia.qxn.wisdomsitepro.ui.workstation.AttendanceLocationActivity

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClockFragment : BaseFragment(), QueryFileContract.View, AttendanceSettingContract.View, AttendanceClockContract.View {

    lateinit var avatarImage: ImageView
    lateinit var nameText: TextView
    lateinit var jobText: TextView
    lateinit var toWorkTimeText: TextView
    lateinit var toWorkClockTimeText: TextView
    lateinit var dotMorningView: View
    lateinit var toWorkAddressText: TextView
    lateinit var offWorkTimeText: TextView
    lateinit var offWorkClockTimeText: TextView
    lateinit var offWorkAddressText: TextView
    lateinit var offWorkDotView: View
    lateinit var clockText: TextView
    lateinit var clockTimeText: TextView
    lateinit var locationInfoText: TextView
    lateinit var relocateText: TextView
    /**
     * Tap target for clocking; its background shows whether the last fix was in range, and it is
     * hidden when a past date is selected.
     */
    lateinit var clockRL: RelativeLayout
    lateinit var relocateLayout: LinearLayout
    /**
     * Text shows the chosen day as yyyy.MM.dd, while the tag holds the same day as yyyy-MM-dd,
     * which is the value every getAttendanceClock request sends; the tag is cast to String, so
     * initUI must set it before any request runs.
     */
    lateinit var attendanceDateText: TextView
    private lateinit var queryFilePresenter: QueryFilePresenter
    private lateinit var presenter: AttendanceSettingPresenter
    /**
     * Stays null until showSetting accepts a rule with non-zero coordinates; location handling,
     * the relocate button and clocking all depend on it.
     */
    private var attendanceSettingInfo: AttendanceSettingInfo? = null
    /**
     * Last successful fix received after the rule loaded; canOffWorkClock and doClock dereference
     * it and rely on canClock having checked it first.
     */
    private var currentLocationInfo: AMapLocation? = null
    private lateinit var clockPresenter: AttendanceClockPresenter
    /**
     * Records for the selected date; it is replaced only by a non-null response, so a null
     * response keeps the previous records.
     */
    private var attendanceClockInfo: AttendanceClockInfo? = null
    /**
     * Server-based time in milliseconds. Zero means the ticker has not started yet; each tick adds
     * the tick interval, and every clock-info response resets it to nowDate.
     */
    private var currentTimeMilliseconds: Long = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by ScreenReceiver when the screen turns off and cleared in onResume after it triggers a
     * refresh.
     */
    private var isScreenOff: Boolean = false
    private lateinit var screenReceiver: ScreenReceiver
    /**
     * Failed fixes are ignored, and so is every fix until settings have loaded, so
     * currentLocationInfo stays null until then. That makes canClock refuse with the location error.
     */
    private val listener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation) {
            if (location.errorCode != AMapLocation.LOCATION_SUCCESS) {
                return
            }
            attendanceSettingInfo?.let {
                currentLocationInfo = location
                // Distance and range are compared in whatever units calculateDistance and the rule
                // use; for example, with range 300, a distance of 120 takes the in-range branch
                // and 450 takes the field-clock branch.
                if (AMapManager.getInstance().calculateDistance(LatLng(it.latitude, it.longitude), LatLng(location.latitude, location.longitude))
                        <= it.range) {
                    // Only the in-range branch recomputes the morning or evening label; the
                    // out-of-range branch always overrides it with the field-clock label.
                    changeClockText()
                    clockRL.setBackground(ContextCompat.getDrawable(context!!, R.mipmap.bg_clock_normal))
                    relocateText.setText("去重新定位")
                    locationInfoText.setText("已进入考勤范围")
                    locationInfoText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_location_right, 0, 0, 0)
                } else {
                    clockRL.setBackground(ContextCompat.getDrawable(context!!, R.mipmap.bg_clock_exception))
                    clockText.setText("外勤打卡")
                    relocateText.setText("查看考勤范围")
                    locationInfoText.setText("当前不在考勤范围内")
                    locationInfoText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_location_outrange, 0, 0, 0)
                }
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_clock, container, false)
    }

    override fun initUI() {
        nameText.setText(UserManager.getInstance().userName)
        val deptName = UserManager.getInstance().loginInfo.deptName
        // Department and role are shown only for a non-empty department name; otherwise jobText
        // keeps whatever the layout gives it.
        if (deptName.length > 0) {
            jobText.setText("${UserManager.getInstance().loginInfo.deptName}：${UserManager.getInstance().loginInfo.roleName}")
        }
        locationInfoText.setText("正在定位中...")
        attendanceDateText.text = DateUtils.formatDate(Date(), "yyyy.MM.dd")
        attendanceDateText.tag = DateUtils.formatDate(Date(), "yyyy-MM-dd")
        var drawable = ContextCompat.getDrawable(attendanceDateText.context, R.mipmap.ic_arrow_down)
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // users of the same arrow resource.
        drawable = DrawableCompat.wrap(drawable!!.mutate())
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor("#61739C")))
        attendanceDateText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        toWorkClockTimeText.visibility = View.GONE
        toWorkAddressText.visibility = View.GONE
        offWorkClockTimeText.visibility = View.GONE
        offWorkAddressText.visibility = View.GONE


    }

    /**
     * Presenters must exist before queryFile and getAttendanceSetting run. The location listener
     * is attached here, but the listener ignores fixes until showSetting stores a rule.
     */
    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AMapManager.getInstance().addLocationListener(listener)
        queryFilePresenter = QueryFilePresenter(this, CommonModel.newInstance())
        presenter = AttendanceSettingPresenter(this, AttendanceModel.newInstance())
        clockPresenter = AttendanceClockPresenter(this, AttendanceModel.newInstance())
        addPresenter(clockPresenter)
        addPresenter(presenter)
        addPresenter(queryFilePresenter)
        queryFilePresenter.queryFile(UserManager.getInstance().userId)
        presenter.getAttendanceSetting(UserManager.getInstance().projectId)

        //屏幕关闭广播
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        this.screenReceiver = ScreenReceiver()
        // The receiver is registered on the host activity, and onDestroy unregisters it from that
        // same activity.
        activity?.registerReceiver(screenReceiver, filter)

    }


    /**
     * Lets the user pick a day from one year back up to today, then reloads that day's records.
     * Only today's date keeps the clock and relocate controls visible, so past days are view-only.
     */
    private fun showDateDialog() {
        val instance = Calendar.getInstance()
        val dialog = DatePickerDialog(getContext()!!, R.style.ThemeDialog, { datePicker, year, month, dayOfMonth ->
            Calendar.getInstance().apply {
                set(year, month, dayOfMonth)
                attendanceDateText.text = DateUtils.formatDate(Date(timeInMillis), "yyyy.MM.dd")
                attendanceDateText.tag = DateUtils.formatDate(Date(timeInMillis), "yyyy-MM-dd")
                // This compares display strings, so the selected day counts as today only when
                // both format to the same yyyy.MM.dd text.
                if (DateUtils.formatDate(Date(), "yyyy.MM.dd") == attendanceDateText.text.toString()) {
                    relocateLayout.visibility = View.VISIBLE
                    clockRL.visibility = View.VISIBLE
                } else {
                    relocateLayout.visibility = View.GONE
                    clockRL.visibility = View.GONE
                }
                clockPresenter.getAttendanceClock(UserManager.getInstance().projectId, UserManager.getInstance().userId, attendanceDateText.tag as String)
            }
        }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH))
        // maxDate must be read before the shared Calendar is moved back a year, because minDate
        // reuses that same instance.
        dialog.datePicker.maxDate = instance.timeInMillis
        instance.add(Calendar.YEAR, -1)
        dialog.datePicker.minDate = instance.timeInMillis
        dialog.show()
    }


    /**
     * Only the last entity is used as the avatar; a null or empty list leaves the default head
     * image.
     */
    override fun showFiles(fileEntities: MutableList<FileEntity>?) {
        fileEntities?.lastOrNull()?.let {
            GlideHelper.loadCircleImage(context, avatarImage, HostConfig2.getFileDownUrl(it.fileId), R.mipmap.ic_head_default)
        }
    }

    /**
     * Runs a one-hour CountDownTimer whose onFinish starts a new one, so the clock keeps going;
     * countDownTimer always points at the newest timer for onDestroy to cancel. Time advances by
     * adding tickInterval rather than reading the device clock. For example, with nowDate 08:59:58
     * and an interval of 1000, two ticks display 09:00:00.
     */
    private fun showCurrentTime(tickInterval: Long) {
        countDownTimer = object : CountDownTimer(60 * 60 * 1000, tickInterval) {
            override fun onFinish() {
                showCurrentTime(tickInterval)
            }

            override fun onTick(millisUntilFinished: Long) {
                currentTimeMilliseconds += tickInterval
                // After the fragment loses its activity, time still advances but the views are
                // left alone.
                if (activity == null) {
                    return
                }
                clockTimeText.setText(DateUtils.formatDate(Date(currentTimeMilliseconds), "HH:mm:ss"))
                handle()

            }

        }.start()

    }

    override fun showUpdateAttendanceSetting() {

    }

    /**
     * A missing rule, or a latitude or longitude of exactly 0, is treated as unset. The dialog
     * cannot be cancelled. Project managers and role code 5 are sent to the settings screen;
     * everyone else only closes it. In both cases the host activity finishes.
     */
    override fun showSetting(attendanceSettingInfo: AttendanceSettingInfo?) {
        if (attendanceSettingInfo == null || attendanceSettingInfo.latitude == 0.toDouble() || attendanceSettingInfo.longitude == 0.toDouble()) {
            //经纬度为0 视为无参数 要求设置了才可以
            val message = if (UserManager.getInstance().isProjectManager || UserManager.getInstance().roleCode == 5) "当前项目还未设置考勤规则，请先设置考勤规则" else "当前项目还未设置考勤规则,请联系项目经理设置考勤规则"
            val buttonText = if (UserManager.getInstance().isProjectManager || UserManager.getInstance().roleCode == 5) "前往" else "确定"
            AlertDialog.Builder(context!!)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(buttonText, { dialog, which ->
                        when (UserManager.getInstance().isProjectManager || UserManager.getInstance().roleCode == 5) {
                            true -> startActivity(Intent(context, AttendanceSettingActivity::class.java))
                            false -> {}
                        }
                        activity?.finish()
                        dialog?.dismiss()
                    })
                    .show()
            return
        }
        // Records are requested for the date in the tag, and the rule is stored, which lets later
        // location fixes start counting.
        clockPresenter.getAttendanceClock(UserManager.getInstance().projectId, UserManager.getInstance().userId, attendanceDateText.tag as String)
        this.attendanceSettingInfo = attendanceSettingInfo
        toWorkTimeText.text = "上班时间" + attendanceSettingInfo.startTime
        offWorkTimeText.text = "下班时间" + attendanceSettingInfo.endTime
    }

    /**
     * Reloads the records and rule through onRefreshEvent directly, and also posts
     * StatisticsRefreshEvent for other subscribers.
     */
    override fun showClockSuccess() {
        ToastUtils.showShort("打卡成功")
        onRefreshEvent(AttendanceEvent())
        //更新看板统计数据
        EventBus.getDefault().post(StatisticsRefreshEvent())
    }

    /**
     * The first non-null response, while currentTimeMilliseconds is still 0, starts the ticker and
     * sets the button label. Each response after that only resyncs the time and redraws the rows.
     */
    override fun showClockInfo(attendanceClockInfo: AttendanceClockInfo?) {
        attendanceClockInfo?.let {
            this.attendanceClockInfo = it
            if (currentTimeMilliseconds == 0L) {
                currentTimeMilliseconds = it.nowDate
                showCurrentTime(1000)
                changeClockText()
            }
            currentTimeMilliseconds = it.nowDate
            toWorkClockTimeText.visibility = View.GONE
            toWorkAddressText.visibility = View.GONE
            offWorkClockTimeText.visibility = View.GONE
            offWorkAddressText.visibility = View.GONE
            // With size 0 the recursive null call does nothing, so all four detail views stay
            // hidden; one or two records are drawn; larger lists match no branch and stay hidden
            // too.
            when (it.list.size) {
                0 -> showClockInfo(null)
                1 -> showClock(it.list[0] as AttendanceClockInfo.ClockInfo)
                2 -> {
                    showClock(it.list[0] as AttendanceClockInfo.ClockInfo)
                    showClock(it.list[1] as AttendanceClockInfo.ClockInfo)
                }
            }
        }
    }

    /**
     * Without records the label follows AM or PM of server time. With records, canToWorkClock
     * decides, which also switches to the evening label once a morning record is in range.
     */
    private fun changeClockText() {
        when (attendanceClockInfo) {
            null -> when (isAm(currentTimeMilliseconds)) {
                true -> {
                    clockText.setText("上班打卡")
                    dotMorningView.setBackground(resources.getDrawable(R.drawable.bg_clock_blue_circle))
                    offWorkDotView.setBackground(resources.getDrawable(R.drawable.bg_clock_grey_circle))
                }
                false ->{
                    clockText.setText("下班打卡")
                    dotMorningView.setBackground(resources.getDrawable(R.drawable.bg_clock_grey_circle))
                    offWorkDotView.setBackground(resources.getDrawable(R.drawable.bg_clock_blue_circle))
                }

            }
            else -> when (canToWorkClock()) {
                true -> {
                    clockText.setText("上班打卡")
                    dotMorningView.setBackground(resources.getDrawable(R.drawable.bg_clock_blue_circle))
                    offWorkDotView.setBackground(resources.getDrawable(R.drawable.bg_clock_grey_circle))
                }
                false -> {
                    clockText.setText("下班打卡")
                    dotMorningView.setBackground(resources.getDrawable(R.drawable.bg_clock_grey_circle))
                    offWorkDotView.setBackground(resources.getDrawable(R.drawable.bg_clock_blue_circle))
                }
            }
        }

    }

    /**
     * isMorning 1 fills the morning row; any other value fills the evening row.
     */
    private fun showClock(clockInfo: AttendanceClockInfo.ClockInfo?) {
        clockInfo?.let {
            when (it.isMorning) {
                1 -> {
                    toWorkClockTimeText.visibility = View.VISIBLE
                    toWorkAddressText.visibility = View.VISIBLE
                    toWorkClockTimeText.text = "打卡时间" + it.attendanceTime
                    toWorkAddressText.text = it.address
                    updateAttendanceState(it, toWorkClockTimeText)
                }
                else -> {
                    offWorkClockTimeText.visibility = View.VISIBLE
                    offWorkAddressText.visibility = View.VISIBLE
                    offWorkClockTimeText.text = "打卡时间" + it.attendanceTime
                    offWorkAddressText.text = it.address
                    updateAttendanceState(it, offWorkClockTimeText)
                }

            }
        }
    }

    /**
     * Converts HH:mm to minutes for comparison. For example, a morning clock at 09:05 is 545
     * against a 09:00 start of 540, so the late icon is shown. An evening clock at 17:20 is 1040
     * against a 17:30 end of 1050, so the early-leave icon is shown. Equal minutes show no icon,
     * and an out-of-range record always gets the out-range icon.
     */
    private fun updateAttendanceState(clockInfo: AttendanceClockInfo.ClockInfo, textView: TextView) {
        when (clockInfo.isInRang) {
            1 -> {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // A time without a colon leaves the icon cleared; the same applies to the rule
                // times below, and there is no late or early check until the rule has loaded.
                if (!clockInfo.attendanceTime.contains(":")) {
                    return
                }
                val clockTime = clockInfo.attendanceTime.split(":").let { Integer.parseInt(it[0]) * 60 + Integer.parseInt(it[1]) }
                attendanceSettingInfo?.let {
                    when (clockInfo.isMorning) {
                        1 -> {
                            if (!it.startTime.contains(":")) {
                                return
                            }
                            val standTime = it.startTime.split(":").let { Integer.parseInt(it[0]) * 60 + Integer.parseInt(it[1]) }
                            if (clockTime > standTime) {
                                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_attendance_late, 0)
                            }

                        }
                        0 -> {
                            if (!it.endTime.contains(":")) {
                                return
                            }
                            val standTime = it.endTime.split(":").let { Integer.parseInt(it[0]) * 60 + Integer.parseInt(it[1]) }
                            if (clockTime < standTime) {
                                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_attendance_leave_early, 0)
                            }
                        }
                    }
                }
            }
            else -> textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_attendance_out_range, 0)
        }
    }

    private fun handle() {
        attendanceClockInfo?.let {

        }
    }

    /**
     * Uses Calendar's default time zone, so AM means before local noon.
     */
    private fun isAm(timeMillis: Long): Boolean {
        val instance = Calendar.getInstance()
        instance.timeInMillis = timeMillis
        return instance.get(Calendar.AM_PM) == Calendar.AM
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_attendance_date -> {
                showDateDialog()
            }
            // Opens the location screen with request code 100, passing the time, the rule and the
            // records; both the rule and the records must have loaded.
            R.id.tv_relocate -> {
                when (attendanceSettingInfo == null || attendanceClockInfo == null) {
                    true -> showError("获取考勤设置失败")
                    else -> AttendanceLocationActivity.startActivity(activity!!, currentTimeMilliseconds, attendanceSettingInfo!!, attendanceClockInfo!!, 100)

                }

            }
            R.id.rl_clock -> if (canClock()) {
                doClock()
            }
        }
    }

    /**
     * Checks run in order, and only the first failing check shows its message. The
     * morning-or-evening check is chosen by the AM or PM of server time.
     */
    private fun canClock(): Boolean {
        if (attendanceSettingInfo == null) {
            showError("考勤规则获取失败，无法打卡")
            return false
        }
        if (attendanceClockInfo == null) {
            showError("考勤信息获取失败，无法打卡")
            return false
        }
        if (currentLocationInfo == null) {
            showError("定位失败,无法打卡")
            return false
        }
        if (isAm(currentTimeMilliseconds) && !canToWorkClock()) {
            showError("无法进行打卡")
            return false
        }
        if (!isAm(currentTimeMilliseconds) && !canOffWorkClock()) {
            showError("无法进行打卡")
            return false
        }
        return true
    }

    /**
     * Afternoon or two records gives false, and no records gives true. With one record, morning
     * clocking is allowed again only when that record is a morning one made out of range, so it
     * can be redone.
     */
    private fun canToWorkClock(): Boolean {
        if (!isAm(currentTimeMilliseconds)) {
            return false
        }
        if (attendanceClockInfo!!.list.size == 2) {
            return false
        }
        if (attendanceClockInfo!!.list.size == 1) {
            (attendanceClockInfo!!.list[0] as AttendanceClockInfo.ClockInfo).let {
                if (it.isMorning == 0) {
                    return false
                }
                if (it.isInRang == 1) {
                    return false
                }
                return true
            }
        }
        return true
    }

    /**
     * Morning gives false. With one record, a morning record or an out-of-range evening record
     * allows clocking. An in-range evening record, or two records, allows it before the end time,
     * and after the end time only when the current fix lies within range. No records gives true.
     */
    private fun canOffWorkClock(): Boolean {
        if (isAm(currentTimeMilliseconds)) {
            return false
        }
        if (attendanceClockInfo!!.list.size == 1) {
            (attendanceClockInfo!!.list[0] as AttendanceClockInfo.ClockInfo).let {
                if (it.isMorning == 1) {
                    return true
                }
                if (it.isInRang == 0) {
                    return true
                }
                //当前时间未到下班时间点
                if (isBeforeTime(attendanceSettingInfo!!.endTime)) {
                    return true
                }
                //只判断距离
                return (AMapManager.getInstance().calculateDistance(LatLng(attendanceSettingInfo!!.latitude, attendanceSettingInfo!!.longitude),
                        LatLng(currentLocationInfo!!.latitude, currentLocationInfo!!.longitude))
                        <= attendanceSettingInfo!!.range)
            }
        }
        if (attendanceClockInfo!!.list.size == 2) {
            if (isBeforeTime(attendanceSettingInfo!!.endTime)) {
                return true
            }
            return (AMapManager.getInstance().calculateDistance(LatLng(attendanceSettingInfo!!.latitude, attendanceSettingInfo!!.longitude),
                    LatLng(currentLocationInfo!!.latitude, currentLocationInfo!!.longitude))
                    <= attendanceSettingInfo!!.range)
        }
        return true
    }

    /**
     * Compares the server time's hour and minute with endTime, and the bound is inclusive. With
     * 17:30, the time 17:30 gives true, 17:31 gives false and 16:59 gives true. A value without a
     * colon counts as still before.
     */
    private fun isBeforeTime(endTime: String): Boolean {
        if (!endTime.contains(":") || endTime.split(":").size < 2) {
            return true
        }
        val hour = Integer.parseInt(endTime.split(":")[0])
        val minute = Integer.parseInt(endTime.split(":")[1])
        val instance = Calendar.getInstance()
        instance.timeInMillis = currentTimeMilliseconds
        return if (instance.get(Calendar.HOUR_OF_DAY) < hour) {
            true
        } else (instance.get(Calendar.HOUR_OF_DAY) == hour && instance.get(Calendar.MINUTE) <= minute)

    }

    /**
     * Sends the clock using the current fix. The in-range flag is recomputed here, and the morning
     * flag comes from AM or PM of server time.
     */
    private fun doClock() {
        val address = currentLocationInfo!!.address
        val latitude = currentLocationInfo!!.latitude
        val longitude = currentLocationInfo!!.longitude
        val inRang = if ((AMapManager.getInstance().calculateDistance(LatLng(attendanceSettingInfo!!.latitude, attendanceSettingInfo!!.longitude),
                        LatLng(currentLocationInfo!!.latitude, currentLocationInfo!!.longitude))
                        <= attendanceSettingInfo!!.range)) 1 else 0
        val isMorning = if (isAm(currentTimeMilliseconds)) 1 else 0
        // With one record in the same half-day, its id is reused; a different half-day sends an
        // empty id. For example, a morning record followed by an afternoon clock sends empty. With
        // two records, the last evening record's id is sent, or empty if none exists.
        val recordId = if (attendanceClockInfo!!.list.size == 1) {
            if (isMorning != (attendanceClockInfo!!.list[0] as AttendanceClockInfo.ClockInfo).isMorning) {
                ""
            } else {
                (attendanceClockInfo!!.list[0] as AttendanceClockInfo.ClockInfo).id
            }
        } else if (attendanceClockInfo!!.list.size == 2) {
            attendanceClockInfo!!.list.lastOrNull { it.isMorning == 0 }?.id ?: ""
        } else {
            ""
        }
        clockPresenter.doAttendanceClock(UserManager.getInstance().projectId, address, latitude, longitude, UserManager.getInstance().userId, "", inRang, recordId, isMorning)
    }

    /**
     * Reloads only when the screen went off since the last resume.
     */
    override fun onResume() {
        super.onResume()
        if (isScreenOff) {
            onRefreshEvent(AttendanceEvent())
            isScreenOff = false
        }
    }

    /**
     * Cancels the timer, detaches the location listener and unregisters from EventBus and the
     * screen receiver, undoing what initData and showClockInfo set up.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        AMapManager.getInstance().removeLocationListener(listener)
        EventBus.getDefault().unregister(this)
        activity?.unregisterReceiver(screenReceiver)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, and also called directly by showClockSuccess and onResume. A
     * valid rule makes showSetting request the records a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: AttendanceEvent) {
        clockPresenter.getAttendanceClock(UserManager.getInstance().projectId, UserManager.getInstance().userId, attendanceDateText.tag as String)
        presenter.getAttendanceSetting(UserManager.getInstance().projectId)
    }

    fun test() {
        toWorkTimeText.text = "上班时间09:00"
        toWorkClockTimeText.text = "打卡时间08:30"
        toWorkAddressText.text = "示例广场A座"
        offWorkTimeText.text = "下班时间17:30"
        offWorkClockTimeText.text = "打卡时间18:30"
        offWorkAddressText.text = "示例广场A座"
        clockText.text = "下班打卡"
        clockTimeText.text = "11:45:33"
        locationInfoText.text = "已进入考勤范围示例广场A座"
        clockRL.setBackground(ContextCompat.getDrawable(context!!, R.mipmap.bg_clock_normal))
        showCurrentTime(1000)
        for (i in 1..20 step 2) {
        }
    }

    /**
     * Declared inner so it can set the fragment's isScreenOff; it reacts only to
     * ACTION_SCREEN_OFF.
     */
    private inner class ScreenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                isScreenOff = true
            }
        }
    }

    companion object {
        /**
         * Holds the fully qualified class name.
         */
        val TAG: String = ClockFragment::class.java.name
    }

}
