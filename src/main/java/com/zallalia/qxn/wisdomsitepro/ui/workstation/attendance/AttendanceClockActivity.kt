/*
 * Hosts two fragments, one for clocking in and one for statistics, and switches between them with
 * two radio buttons. Each button's tag is used both to find a fragment in the manager and as the
 * class name for `Fragment.instantiate`. `initData` starts location updates and requests location
 * permission. If permission is granted, the clock button is checked and its fragment appears; if
 * it is denied, the activity closes. `onDestroy` stops the location updates.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant
import com.zallalia.qxn.wisdomsitepro.manager.AMapManager
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class AttendanceClockActivity : BaseActivity() {
    /**
     * Assigned in `initData`, so any call to `showFragment` before that throws, because of the
     * `!!`.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Holds the button whose fragment is currently shown; null until the first fragment is shown.
     */
    private var selectView: CompoundButton? = null

    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.rb_clock)
    lateinit var clockRb: RadioButton
    @BindView(R.id.rb_statistics)
    lateinit var statisticsRb: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_clock)
    }

    override fun initUI() {
        titleText.text = "考勤打卡"
        rightText.text = "设置"
        // The `!!` on the next line throws if `getInstance` returns null.
        val userManager: UserManager? = UserManager.getInstance()
        // Only role code 5 or a project manager may open the attendance settings
        if (userManager!!.roleCode == 5 || userManager.isProjectManager) {
            rightText.visibility = View.VISIBLE
        } else {
            rightText.visibility = View.GONE
        }
    }

    override fun initData() {
        AMapManager.getInstance().startLocation()
        fragmentManager = supportFragmentManager
        // Because `showFragment` passes these tags to `Fragment.instantiate`, each one must be a
        // fragment class name.
        clockRb.tag = ClockFragment.TAG
        statisticsRb.tag = StatisticsFragment.TAG
        // Runs last, so no fragment is shown until permission is granted.
        requestPermission()
    }

    private fun requestPermission() {
        AndPermission
                .with(this)
                .runtime()
                .permission(*PermissionConstant.PERMISSIONS_OF_LOCATION)
                .onGranted(Action<List<String>> { clockRb.isChecked = true })
                .onDenied(
                        Action<List<String>> {
                            showError("用户已禁止定位权限,无法使用考勤功能！")
                            finish()
                        })
                .start()
    }

    /**
     * Adds the tagged fragment the first time; later calls only show it again if it is hidden,
     * then call its `onResume` directly.
     */
    private fun showFragment(curView: CompoundButton) {
        // Unchecking the previous button fires `onCheckedChanged` with false, so its fragment is
        // hidden. For example, when statistics is checked while clock is selected, the clock
        // fragment is hidden and then the statistics fragment is added or shown.
        selectView?.isChecked = false
        selectView = curView
        val transaction = fragmentManager!!.beginTransaction()
        val tag = curView.tag as String
        if (fragmentManager!!.findFragmentByTag(tag) == null) {
            transaction.add(R.id.fl_content, Fragment.instantiate(this, tag), tag)
            // `commitAllowingStateLoss` still commits after the activity state is saved, but the
            // change may be lost if the state is restored.
            transaction.commitAllowingStateLoss()
        } else {
            val fragment = fragmentManager!!.findFragmentByTag(tag)
            if (fragment!!.isHidden) {
                transaction.show(fragmentManager!!.findFragmentByTag(tag)!!)
                transaction.commitAllowingStateLoss()
                fragmentManager!!.findFragmentByTag(tag)!!.onResume()
            }
        }
    }

    /**
     * Does nothing if `initData` has not yet set the manager, if the fragment was never added, or
     * if it is already hidden.
     */
    private fun hideFragment(lastView: CompoundButton) {
        val fragmentManager = this.fragmentManager
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            val tag = lastView.tag as String
            if (fragmentManager.findFragmentByTag(tag) != null) {
                val fragment = fragmentManager.findFragmentByTag(tag)
                if (!fragment!!.isHidden) {
                    transaction.hide(fragmentManager.findFragmentByTag(tag)!!)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Both buttons report every change of their checked state here, and the state decides whether
     * to show or hide.
     */
    @OnCheckedChanged(R.id.rb_clock, R.id.rb_statistics)
    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            showFragment(buttonView)
        } else {
            hideFragment(buttonView)
        }
    }

    @OnClick(R.id.tv_back, R.id.tv_right)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            // The settings entry is only visible to users who passed the role check in `initUI`.
            R.id.tv_right -> startActivity(Intent(this@AttendanceClockActivity, AttendanceSettingActivity::class.java))
        }
    }

    override fun onDestroy() {
        // Pairs with `startLocation` in `initData`.
        AMapManager.getInstance().stopLocation()
        super.onDestroy()
    }
}
