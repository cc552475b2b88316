/*
 * Runs an attendance clock-in screen on an AMap map. It draws the configured attendance point with
 * a circle of the allowed range, follows the device location and, on submit, sends a clock record
 * through AttendanceClockPresenter. Each location fix stores currentLocationInfo, moves a marker,
 * compares the distance with the range to set submitText's tag, and asks for a reverse-geocoded
 * address for addressText. A CountDownTimer moves currentTimeMilliseconds forward from the time
 * passed in the intent and redraws submitText with that tag. canClock decides whether doClock may
 * run, based on the AM/PM half of that clock and the records already in attendanceClockInfo.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.DateUtils
import cdsp.android.util.DisplayUtils
import cdsp.android.util.ToastUtils

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AttendanceClockContract
import com.zallalia.qxn.wisdomsitepro.data.event.AttendanceEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceClockInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceSettingInfo
import com.zallalia.qxn.wisdomsitepro.manager.AMapManager
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AttendanceClockPresenter
import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

class AttendanceLocationActivity : BaseActivity(), AttendanceClockContract.View {

    companion object {

        /**
         * Puts the start time, settings and existing clock records under the keys "time", "data"
         * and "attendanceClockInfo", which initUI reads back. The caller receives the outcome
         * through requestCode.
         */
        fun startActivity(activity: Activity, currentTimeMilliseconds: Long, attendanceSettingInfo: AttendanceSettingInfo, attendanceClockInfo: AttendanceClockInfo, requestCode: Int) {
            val intent = Intent(activity, AttendanceLocationActivity::class.java)
            intent.putExtra("time", currentTimeMilliseconds);
            intent.putExtra("data", attendanceSettingInfo);
            intent.putExtra("attendanceClockInfo", attendanceClockInfo)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView

    @BindView(R.id.map_view)
    lateinit var mapView: MapView

    @BindView(R.id.tv_address)
    lateinit var addressText: TextView

    @BindView(R.id.tv_submit)
    lateinit var submitText: TextView

    @BindView(R.id.tv_remark)
    lateinit var remarkText: TextView

    private lateinit var aMap: AMap

    private lateinit var attendanceSettingInfo: AttendanceSettingInfo

    /**
     * Existing clock records: their list size and isMorning/isInRang flags decide which clock is
     * allowed. If this is null, canClock refuses to clock.
     */
    private var attendanceClockInfo: AttendanceClockInfo? = null

    /**
     * Holds the last non-zero fix from the map listener. It stays null until the first fix, so
     * canClock rejects a submit made before then.
     */
    private var currentLocationInfo: Location? = null

    private var infoWindowView: View? = null

    private var myLocationMarker: Marker? = null

    /**
     * The relocate button sets this back to true, so the next fix re-centres the camera.
     */
    private var isFirstLocate = true

    /**
     * The clock that is shown and sent with the record. It starts from the intent's "time" extra
     * and only moves forward by the timer's ticks; the system time is not read again.
     */
    private var currentTimeMilliseconds = System.currentTimeMillis()

    private var countDownTimer: CountDownTimer? = null

    private lateinit var clockPresenter: AttendanceClockPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_location)
        // MapView must receive onCreate with the saved state before its map is used. The lifecycle
        // overrides at the end forward the other calls.
        mapView.onCreate(savedInstanceState)
    }

    override fun initUI() {
        titleText.text = "考勤打卡"
        // The settings extra is required, and !! throws if it is missing. The clock info may be
        // null and is checked later in canClock.
        attendanceSettingInfo = intent.getParcelableExtra("data")!!
        attendanceClockInfo = intent.getParcelableExtra("attendanceClockInfo")
        currentTimeMilliseconds = intent.getLongExtra("time", System.currentTimeMillis())
        aMap = mapView.map
        // This is the default tag before any in-range fix, so the timer's label ends in "外勤打卡"
        // until a location inside the range arrives.
        submitText.tag = "外勤打卡"
    }

    override fun initData() {
        setUpMap()
        setLocationStyle()
        initListener()

        // Clock requests go through this presenter, and success comes back through
        // showClockSuccess.
        clockPresenter = AttendanceClockPresenter(this, AttendanceModel.newInstance())
        addPresenter(clockPresenter)

        val lat = attendanceSettingInfo.latitude
        val lng = attendanceSettingInfo.longitude
        val attendanceLatLng = LatLng(lat, lng)
        addAttendancePlace(attendanceLatLng, attendanceSettingInfo.range)
        // Starts the one-second ticker that keeps the submit label's time current.
        showCurrentTime(1000)
    }

    private fun setUpMap() {
        aMap.mapType = AMap.MAP_TYPE_NORMAL
        aMap.uiSettings.isMyLocationButtonEnabled = false// 设置默认定位按钮是否显示
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isCompassEnabled = true
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.uiSettings.isTiltGesturesEnabled = false
        // Turns on the map's location layer, whose updates drive the listener set in initListener.
        aMap.isMyLocationEnabled = true
    }


    private fun setLocationStyle() {
        val locationStyle = MyLocationStyle()
        locationStyle.myLocationType(3)
        locationStyle.strokeColor(Color.TRANSPARENT)// 设置边框颜色
        locationStyle.strokeWidth(0F)// 设置边框宽度
        locationStyle.radiusFillColor(Color.TRANSPARENT)
        // Location updates come every 2000 ms. The built-in indicator is hidden because
        // initListener draws its own avatar marker.
        locationStyle.interval(2000)
        locationStyle.showMyLocation(false)
        aMap.myLocationStyle = locationStyle
    }

    private fun addAttendancePlace(latLng: LatLng, range: Int) {
        val optionsMarker = MarkerOptions()
                .position(latLng)
                .snippet("考勤地点")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.bg_location_outline)))

        val marker = aMap.addMarker(optionsMarker)
        marker.isClickable = false
        // The circle's radius is the same range value that the distance checks compare against, so
        // the drawn area matches the zone for a normal clock.
        aMap.addCircle(
                CircleOptions()
                        .center(latLng)
                        .radius(range.toDouble())
                        .fillColor(Color.argb(10, 0, 0, 180))
                        .strokeColor(Color.argb(180, 3, 145, 255))
                        .strokeWidth(5f)
        )

    }

    private fun initListener() {
        aMap.setOnMyLocationChangeListener { location ->
            if (location != null) {
                // A fix with exactly 0.0 in either coordinate is ignored, so it never reaches
                // currentLocationInfo.
                if (location.latitude != 0.0 && location.longitude != 0.0) {
                    currentLocationInfo = location
                    val point = LatLonPoint(location.latitude, location.longitude)
                    val latLng = LatLng(location.latitude, location.longitude)

                    if (isFirstLocate) {
                        isFirstLocate = false
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
                        aMap.animateCamera(cameraUpdate)
                    }

                    // The avatar marker is created on the first usable fix; later fixes only move
                    // it.
                    if (myLocationMarker == null) {
                        val oMarker = MarkerOptions()
                                .position(latLng)
                                .snippet("我的位置")
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_circle_avatar)))
                        myLocationMarker = aMap.addMarker(oMarker)
                    }
                    myLocationMarker!!.position = latLng
                    val attendanceLatLng = LatLng(attendanceSettingInfo.latitude, attendanceSettingInfo.longitude)
                    val distance = AMapManager.getInstance().calculateDistance(latLng, attendanceLatLng)
                    // Example with range 300: a distance of 250 sets the tag "正常打卡" and shows the
                    // info window, while a distance of 350 sets "外勤打卡" and hides it. The timer
                    // appends this tag on each tick.
                    if (distance <= attendanceSettingInfo.range) {
                        submitText.text = DateUtils.formatDate(Date(currentTimeMilliseconds), "HH:mm:ss") + " 正常打卡"
                        submitText.tag = "正常打卡"
                        if (!myLocationMarker!!.isInfoWindowShown) {
                            myLocationMarker!!.showInfoWindow()
                        }
                    } else {
                        submitText.text = DateUtils.formatDate(Date(currentTimeMilliseconds), "HH:mm:ss") + " 外勤打卡"
                        submitText.tag = "外勤打卡"
                        myLocationMarker!!.hideInfoWindow()
                    }
                    myLocationMarker!!.isClickable = false

                    // Every fix starts a new lookup. addressText changes only on result code 1000
                    // with a non-null address; otherwise it keeps the previous text, which doClock
                    // sends.
                    AMapManager.getInstance().reverseGeocode(this, point, 200, object : GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, resultCode: Int) {
                            // 1000 表示逆地理编码成功
                            if (resultCode == 1000) {
                                if (regeocodeResult != null) {
                                    if (regeocodeResult.regeocodeAddress != null) {
                                        addressText.text = regeocodeResult.regeocodeAddress.formatAddress
                                    }
                                }
                            }
                        }

                        override fun onGeocodeSearched(geocodeResult: GeocodeResult, resultCode: Int) {}
                    })
                }
            }
        }

        aMap.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker?): View? {
                return null
            }

            // One inflated view is reused for every marker's info window. In this code only
            // myLocationMarker calls showInfoWindow.
            override fun getInfoWindow(marker: Marker): View {
                if (infoWindowView == null) {
                    infoWindowView = layoutInflater.inflate(R.layout.view_info_window, null)
                }
                return infoWindowView!!
            }
        })
    }

    private fun showRemarkDialog() {
        val dialog = WisdomDialog(this)
        // The width is the screen width less DisplayUtils.dip2px(this, 48f), which leaves a margin
        // around the centred dialog.
        val dialogWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(this, 48f)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_attendance_remark, null)
        val contentText = dialogView.findViewById<EditText>(R.id.et_content)!!
        // Pre-fills the field with the current remark. Confirming copies the edited text back into
        // remarkText, which doClock sends with the record.
        contentText.setText(remarkText.text.toString())
        val sureText = dialogView.findViewById<TextView>(R.id.tv_sure)!!
        val cancelText = dialogView.findViewById<TextView>(R.id.tv_cancel)!!
        sureText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                remarkText!!.text = contentText.text.toString()
                dialog.dismiss()
            }
        })
        cancelText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        dialog.config(dialogView, Gravity.CENTER, WisdomDialog.AnimType.NONE, dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT, true)
                .setDimAmount(0.4f)
                .show()
    }

    private fun showCurrentTime(interval: Long) {
        // Each timer runs for 3600000 ms (one hour), then onFinish starts a new one and stores it
        // in countDownTimer. Ticking continues until onDestroy cancels the current timer.
        countDownTimer = object : CountDownTimer(3600000, interval) {
            override fun onFinish() {
                showCurrentTime(interval)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adds the interval instead of reading the clock. For example, starting at
                // 08:59:58 with an interval of 1000, the labels read 08:59:59 and then 09:00:00.
                currentTimeMilliseconds += interval
                if (!isDestroy) {
                    submitText.text = DateUtils.formatDate(Date(currentTimeMilliseconds), "HH:mm:ss") + " " + submitText.tag
                }
            }
        }
        countDownTimer?.start()
    }

    @OnClick(R.id.tv_back, R.id.tv_relocate, R.id.tv_remark, R.id.tv_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            // Only resets the flag; the camera moves when the next location fix arrives.
            R.id.tv_relocate -> isFirstLocate = true
            R.id.tv_remark -> showRemarkDialog()
            R.id.tv_submit -> {
                if (canClock()) {
                    doClock()
                }
            }
        }
    }

    /**
     * isEffective is 1 when the fix is within range. patrolId examples: with one record whose
     * isMorning equals isAmTime, it is that record's id, and with a mismatch it is "". With two
     * records, it is the id of the last record whose isMorning is 0, or "" if there is none. Any
     * other size gives "".
     */
    private fun doClock() {
        val address = addressText.text.toString()
        val lat = currentLocationInfo!!.latitude
        val lng = currentLocationInfo!!.longitude
        val distance = AMapManager.getInstance().calculateDistance(LatLng(attendanceSettingInfo.latitude, attendanceSettingInfo.longitude), LatLng(lat, lng))
        val isEffective = if (distance <= attendanceSettingInfo.range) 1 else 0
        val isAmTime = if (isAm(currentTimeMilliseconds)) 1 else 0
        val patrolId = if (attendanceClockInfo!!.list.size == 1) {
            if (isAmTime == attendanceClockInfo!!.list[0].isMorning) {
                attendanceClockInfo!!.list[0].id
            } else {
                ""
            }
        } else if (attendanceClockInfo!!.list.size == 2) {
            val index = attendanceClockInfo!!.list.indexOfLast {
                it.isMorning == 0
            }
            if (index != -1) {
                attendanceClockInfo!!.list[index].id
            } else {
                ""
            }
        } else {
            ""
        }
        clockPresenter.doAttendanceClock(UserManager.getInstance().projectId, address, lat, lng, UserManager.getInstance().userId, remarkText.text.toString(), isEffective, patrolId, isAmTime)
    }

    /**
     * The null checks run first because canToWorkClock, canOffWorkClock and doClock dereference
     * attendanceClockInfo and currentLocationInfo with !!.
     */
    private fun canClock(): Boolean {
        if (attendanceClockInfo == null) {
            showError("考勤信息获取失败，无法打卡")
            return false
        }
        if (currentLocationInfo == null) {
            showError("定位失败,无法打卡")
            return false
        }
        if (isAm(currentTimeMilliseconds)) {
            if (!canToWorkClock()) {
                showError("无法进行上班打卡")
                return false
            }
        } else {
            if (!canOffWorkClock()) {
                showError("无法进行下班打卡")
                return false
            }
        }
        return true

    }

    /**
     * An AM clock is allowed when there are no records, or when there is one morning record whose
     * isInRang is not 1. It is refused when there are two records, one afternoon record, or one
     * in-range morning record.
     */
    private fun canToWorkClock(): Boolean {
        if (!isAm(currentTimeMilliseconds)) {
            return false
        }
        if (attendanceClockInfo!!.list.size == 2) {
            return false
        }
        if (attendanceClockInfo!!.list.size == 1) {
            if (attendanceClockInfo!!.list[0].isMorning == 0) {
                return false
            } else if (attendanceClockInfo!!.list[0].isInRang == 1) {
                return false
            } else {
                //外勤就让打
            }
        }
        return true
    }

    /**
     * A PM clock is allowed with one morning record, or with one afternoon record that has
     * isInRang 0. With one in-range afternoon record, or with two records, it is allowed only
     * before endTime or within range. Any other count is allowed.
     */
    private fun canOffWorkClock(): Boolean {
        if (isAm(currentTimeMilliseconds)) {
            return false
        }
        if (attendanceClockInfo!!.list.size == 1) {
            if (attendanceClockInfo!!.list[0].isMorning == 1) {
                //上班,没有下班，上班可以不在考勤范围
                return true
            } else {
                if (attendanceClockInfo!!.list[0].isInRang == 0) {
                    //上班是外勤，第二次外勤无所谓
                    return true
                }
                //上班范围内，当前也是范围内
                return isBeforeTime(attendanceSettingInfo.endTime) || AMapManager.getInstance().calculateDistance(LatLng(attendanceSettingInfo.latitude, attendanceSettingInfo.longitude), LatLng(currentLocationInfo!!.latitude, currentLocationInfo!!.longitude)) <= attendanceSettingInfo.range
            }
        } else if (attendanceClockInfo!!.list.size == 2) {
            return isBeforeTime(attendanceSettingInfo.endTime) || AMapManager.getInstance().calculateDistance(LatLng(attendanceSettingInfo.latitude, attendanceSettingInfo.longitude), LatLng(currentLocationInfo!!.latitude, currentLocationInfo!!.longitude)) <= attendanceSettingInfo.range
            //上班和下班
        } else {
            return true
        }
    }

    /**
     * For endTime "18:00": 17:59 and 18:00 return true, and 18:01 returns false. A string without
     * ":" returns true, and a non-numeric hour or minute makes toInt throw.
     */
    private fun isBeforeTime(endTime: String): Boolean {
        if (endTime.contains(":")) {
            if (endTime.split(":").size >= 2) {
                val hour = endTime.split(":")[0].toInt()
                val minute = endTime.split(":")[1].toInt()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTimeMilliseconds
                if (calendar.get(Calendar.HOUR_OF_DAY) < hour) {
                    return true
                } else if (calendar.get(Calendar.HOUR_OF_DAY) == hour && calendar.get(Calendar.MINUTE) <= minute) {
                    return true
                } else {
                    //下班时间已过
                    return false
                }
            } else {
                return true
            }
        } else {
            return true
        }
    }

    /**
     * Uses Calendar.getInstance's default time zone, so 00:00–11:59 local time counts as AM.
     */
    private fun isAm(currentTimeMillis: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeMillis
        return calendar.get(Calendar.AM_PM) == Calendar.AM
    }

    /**
     * Empty: this screen does not use clock info pushed through the contract.
     */
    override fun showClockInfo(info: AttendanceClockInfo?) {

    }

    override fun showClockSuccess() {
        // Posts an AttendanceEvent so EventBus subscribers can react before this activity closes.
        EventBus.getDefault().post(AttendanceEvent())
        ToastUtils.showShort("打卡成功")
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        // Cancels the ticker so that onFinish does not start a new timer after destruction.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
