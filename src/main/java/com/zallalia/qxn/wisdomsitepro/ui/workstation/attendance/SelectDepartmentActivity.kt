/*
 * Lets the user pick departments from a list loaded for the current project and hands the checked
 * ones back to the calling screen as an activity result. initUI hides the header toggle and
 * footer, and initData creates the presenter and adapter and requests the department list. Tapping
 * a row or the choose-all toggle flips isCheck flags, and updateUi then recomputes the footer
 * totals and the toggle icon. hideProgress shows the controls only when the list has data. Submit
 * returns the checked items with RESULT_OK.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import cdsp.android.ui.base.BaseActivity

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AttendanceDepartmentStatisticsContract
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AttendanceDepartmentStatisticsPresenter
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.SelectDepartmentAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SelectDepartmentActivity : BaseActivity(), AttendanceDepartmentStatisticsContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_department)
    }

    companion object {
        /**
         * The caller gets the selection in onActivityResult under this requestCode, as a
         * parcelable ArrayList stored under the "data" extra.
         */
        fun startActivity(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SelectDepartmentActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.tv_department)
    lateinit var departmentText: TextView
    @BindView(R.id.tv_choose_all)
    lateinit var chooseAllText: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.footer_layout)
    lateinit var footerLayout: LinearLayout
    @BindView(R.id.tv_info)
    lateinit var infoText: TextView
    @BindView(R.id.ll_no_data)
    lateinit var llNoData: ViewGroup

    @BindView(R.id.tv_submit)
    lateinit var submitText: TextView

    private lateinit var presenter: AttendanceDepartmentStatisticsPresenter
    private lateinit var adapter: SelectDepartmentAdapter

    override fun initUI() {
        titleText.text = "选择部门"
        // Both gestures are turned off, so the list is loaded only once, from initData.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)

        // The header and footer controls stay hidden until hideProgress finds data in the adapter.
        hideAll()

        recyclerView.layoutManager = LinearLayoutManager(this)

    }

    override fun initData() {
        presenter = AttendanceDepartmentStatisticsPresenter(this, AttendanceModel.newInstance())
        addPresenter(presenter)

        // The adapter starts empty; showDepartmentList fills it once the presenter delivers
        // results.
        adapter = SelectDepartmentAdapter(datas = ArrayList())
        recyclerView.adapter = adapter
        // A tap flips only that row's flag, so only that row is redrawn, and updateUi then
        // refreshes the footer and the choose-all state.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as AttendanceDepartmentInfo?
            item?.let {
                it.isCheck = !it.isCheck
                adapter.notifyItemChanged(position)
                updateUi()
            }
        }

        val projectId = UserManager.getInstance().projectId
        presenter.getDepartmentList(projectId)
    }

    @OnClick(R.id.tv_back, R.id.tv_choose_all, R.id.tv_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_choose_all -> {
                // Every item is set to the new state, so notifyDataSetChanged is used because any
                // row may change.
                if (isCheckAll) {
                    chooseAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_attendance_unselected, 0)
                    isCheckAll = false
                    for (info in adapter.data) {
                        info.isCheck = false
                    }
                } else {
                    chooseAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_attendance_selected, 0)
                    isCheckAll = true
                    for (info in adapter.data) {
                        info.isCheck = true
                    }
                }
                adapter.notifyDataSetChanged()
                updateUi()
            }
            R.id.tv_submit -> {
                val intent = Intent()
                // The filter returns a plain List, so it is copied into an ArrayList because the
                // intent extra needs one. If nothing is checked, an empty list is still returned
                // with RESULT_OK.
                val list = ArrayList(adapter.data.filter {
                    it.isCheck
                })
                intent.putParcelableArrayListExtra("data", list)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Tracks the choose-all icon; updateUi resets it from the items after every change.
     */
    private var isCheckAll = false

    /**
     * Left empty because this screen only needs the department list.
     */
    override fun showDepartmentStatistics(list: List<AttendanceDepartmentStatisticsInfo>) {
    }

    override fun showDepartmentList(list: List<AttendanceDepartmentInfo>) {
        // The new list replaces the old data, but updateUi is not called here, so the footer text
        // is set only after the first toggle.
        adapter.setNewData(list)
    }

    private fun updateUi() {
        val ar = adapter.data.filter {
            it.isCheck
        }
        // For example, two checked departments with counts 5 and 3 give "已选择：2部门（8人）".
        val count = ar.sumBy {
            it.count
        }
        // keep the "choose all" toggle state in line with the items' check state
        val allChecked = adapter.data.all {
            it.isCheck
        }
        isCheckAll = allChecked
        chooseAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (allChecked) R.mipmap.ic_attendance_selected else R.mipmap.ic_attendance_unselected, 0)
        infoText.text = "已选择：${ar.size}部门（${count}人）"
    }

    override fun hideProgress() {
        super.hideProgress()
        // If the list is still empty when loading ends, only the no-data view is shown and the
        // controls stay hidden.
        if (adapter.data.isNotEmpty()) {
            showAll()
            llNoData.visibility = View.GONE
        } else {
            llNoData.visibility = View.VISIBLE
        }
    }

    private fun hideAll() {
        departmentText.visibility = View.GONE
        chooseAllText.visibility = View.GONE
        footerLayout.visibility = View.GONE
    }

    private fun showAll() {
        departmentText.visibility = View.VISIBLE
        chooseAllText.visibility = View.VISIBLE
        footerLayout.visibility = View.VISIBLE
    }
}
