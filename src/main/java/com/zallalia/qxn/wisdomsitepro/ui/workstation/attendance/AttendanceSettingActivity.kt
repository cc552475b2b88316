/*
 * An attendance-settings screen that loads a project's saved check-in schedule through the
 * presenter, lets the user edit it, and submits it back. Work start and end times, weekdays,
 * workplace location and radius are each chosen in a picker or dialog, and the result is shown as
 * text in an InputItemView. The submit path reads those texts back, so checkData must pass before
 * doSubmit runs. The chosen location is kept in workplacePoiItem, and the selected range index is
 * kept in rangeItem's tag.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.DateUtils
import cdsp.android.util.ToastUtils

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.kanban.AttendanceSettingContract
import com.zallalia.qxn.wisdomsitepro.data.event.AttendanceEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceSettingInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AttendanceSettingPresenter
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

class AttendanceSettingActivity : BaseActivity(), AttendanceSettingContract.View {

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.item_to_work)
    lateinit var toWorkItem: InputItemView
    @BindView(R.id.item_off_work)
    lateinit var offWorkItem: InputItemView
    @BindView(R.id.item_period)
    lateinit var periodItem: InputItemView
    @BindView(R.id.item_place)
    lateinit var placeItem: InputItemView
    @BindView(R.id.item_range)
    lateinit var rangeItem: InputItemView

    private lateinit var presenter: AttendanceSettingPresenter

    /**
     * The seven weekday labels, in the same order as checkedItems; the final character of each
     * label is what gets stored and matched.
     */
    private val periodItems = arrayOf<CharSequence>("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    /**
     * Tick state for the period dialog, with the same index as periodItems; it is shared between
     * the dialog and showSetting, so ticks persist between openings.
     */
    private val checkedItems = booleanArrayOf(false, false, false, false, false, false, false)
    /**
     * Radius options, each a number followed by a one-character unit suffix that doSubmit strips.
     */
    private val rangeItems = arrayOf<CharSequence>("100米", "150米", "200米", "300米", "500米", "700米")

    /**
     * Set either from the loaded setting or from the place-picker result; null means no place has
     * been chosen yet.
     */
    private var workplacePoiItem: PoiItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_setting)
    }

    override fun initUI() {
        titleText.text = "考勤设置"
        rightText.text = "保存"
    }

    override fun initData() {
        presenter = AttendanceSettingPresenter(this, AttendanceModel.newInstance())
        addPresenter(presenter)
        presenter.getAttendanceSetting(UserManager.getInstance().projectId)
        // The tag holds the index of the selected range option
        rangeItem.tag = 0
    }

    /**
     * Single ButterKnife click handler for the back button, the save button and all five setting
     * rows.
     */
    @OnClick(R.id.tv_back, R.id.tv_right, R.id.item_to_work, R.id.item_off_work, R.id.item_period, R.id.item_place, R.id.item_range)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_right -> if (checkData()) {
                doSubmit()
            }
            R.id.item_to_work -> showTimeDialog(toWorkItem, true)
            R.id.item_off_work -> showTimeDialog(offWorkItem, false)
            R.id.item_period -> showPeriodDialog()
            // Request code 100 is matched in onActivityResult; the current location, if any, is
            // passed so the picker can start there.
            R.id.item_place -> AttendancePlaceSettingActivity.startActivity(this, 100,
                    workplacePoiItem?.let { LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude) })
            R.id.item_range -> showRangeDialog()
            else -> {
            }
        }
    }

    private fun doSubmit() {
        val settingInfo = AttendanceSettingInfo().apply {
            startTime = toWorkItem.content
            endTime = offWorkItem.content
            date = periodItem.content
            // checkData has already rejected a null workplacePoiItem, so these non-null assertions
            // hold on the submit path.
            address = workplacePoiItem!!.title
            latitude = workplacePoiItem!!.latLonPoint.latitude
            longitude = workplacePoiItem!!.latLonPoint.longitude
            // Drops the trailing unit character and parses the number, e.g. "150米" becomes 150.
            range = rangeItem.content.substring(0, rangeItem.content.length - 1).toInt()
        }
        presenter.updateAttendanceSetting(settingInfo, UserManager.getInstance().projectId)
    }

    /**
     * Checks the fields in screen order and reports only the first missing one, so one error shows
     * per save attempt.
     */
    private fun checkData(): Boolean {
        if (toWorkItem.content.isEmpty()) {
            showError("请选择上班时间")
            return false
        }
        if (offWorkItem.content.isEmpty()) {
            showError("请选择下班时间")
            return false
        }
        if (periodItem.content.isEmpty()) {
            showError("请选择考勤日期")
            return false
        }
        if (workplacePoiItem == null) {
            showError("请选择考勤地点")
            return false
        }
        if (rangeItem.content.isEmpty()) {
            showError("请选择有效范围")
            return false
        }
        return true
    }

    private fun showTimeDialog(itemView: InputItemView, forMorning: Boolean) {
        if (isFastDoubleClick()) {
            return
        }

        // The picked Date is read only for its hour and minute, and it is stored as "HH:mm".
        PickerDialogHelper.showHourMinutePicker(this, true, OnTimeSelectListener { date, v ->
            val c = Calendar.getInstance()
            c.timeInMillis = date.time
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)

            // A start time must fall before noon, e.g. 11:59 passes and 12:00 is rejected.
            if (forMorning && hour >= 12) {
                showError("上班时间不能大于12点")
                return@OnTimeSelectListener
            }
            // An end time must be after 12:00 exactly, e.g. 12:00 is rejected and 12:01 passes.
            if (!forMorning && (hour < 12 || (hour == 12 && minute == 0))) {
                showError("下班时间不能小于12点")
                return@OnTimeSelectListener
            }

            itemView.content = DateUtils.date2str(date, "HH:mm")
        })
    }

    private fun showPeriodDialog() {
        AlertDialog.Builder(this)
                .setTitle("考勤日期")
                .setMultiChoiceItems(periodItems, checkedItems) { dialog, which, isChecked ->
                    checkedItems[which] = isChecked
                }
                .setPositiveButton("确定") { _, _ ->
                    val selectedList = periodItems.filterIndexed { i, _ -> checkedItems[i] }.map { it.last() }
                    // For example, ticking the first and third days gives their last characters
                    // joined by the separator, and then a fixed prefix is added.
                    val content = selectedList.joinToString(separator = "、")
                    // With nothing ticked the row is cleared, so checkData will later block the
                    // save.
                    if (content.isEmpty()) {
                        periodItem.content = ""
                    } else {
                        periodItem.content = "每周$content"
                    }
                }
                .setNegativeButton("取消", null)
                .show()
    }

    private fun showRangeDialog() {
        // The tag is always an Int here because initData sets it to 0 and later writes store
        // dialog indices.
        var selectIndex = rangeItem.tag as Int
        AlertDialog.Builder(this)
                .setTitle("考勤范围")
                .setSingleChoiceItems(rangeItems, selectIndex) { dialog, which ->
                    selectIndex = which
                }
                .setPositiveButton("确定") { _, _ ->
                    rangeItem.content = rangeItems[selectIndex].toString()
                    // Remembers the index so the next dialog opens with this option preselected.
                    rangeItem.tag = selectIndex
                }
                .setNegativeButton("取消", null)
                .show()
    }

    override fun showUpdateAttendanceSetting() {
        ToastUtils.showShort("设置成功！")
        // Other screens subscribed to AttendanceEvent on the default bus can refresh before this
        // screen closes.
        EventBus.getDefault().post(AttendanceEvent())
        finish()
    }

    override fun showSetting(setting: AttendanceSettingInfo?) {
        if (setting != null) {
            toWorkItem.content = setting.startTime
            offWorkItem.content = setting.endTime
            periodItem.content = setting.date
            val savedDate = setting.date.orEmpty()
            // Rebuilds the ticks from the saved text by checking whether it contains each label's
            // final character.
            periodItems.forEachIndexed { i, item -> checkedItems[i] = savedDate.contains(item.last()) }
            placeItem.content = setting.address
            rangeItem.content = "${setting.range}米"
            // For example, range 200 gives "200米" at index 2; a value not in the list leaves the
            // tag unchanged.
            val rangeIndex = rangeItems.indexOfFirst { it.toString() == rangeItem.content }
            if (rangeIndex >= 0) {
                rangeItem.tag = rangeIndex
            }

            // A PoiItem is built from the saved coordinates with the address used as both title
            // and snippet, so submit and the place picker work without a new selection.
            workplacePoiItem = PoiItem("", LatLonPoint(setting.latitude, setting.longitude),
                    setting.address, setting.address)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only a successful result for request 100 with data updates the place; anything else
            // goes to the base class.
            resultCode == Activity.RESULT_OK && requestCode == 100 && data != null -> {
                workplacePoiItem = data.getParcelableExtra("data") as PoiItem?
                placeItem.content = workplacePoiItem!!.title
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
