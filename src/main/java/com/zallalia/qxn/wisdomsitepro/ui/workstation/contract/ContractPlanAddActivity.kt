/*
 * Lets the user create a new plan for an existing contract, with a name, amount, date, remark and
 * attached images, and submits it through ContractPlanPresenter. Saving runs as a chain of view
 * callbacks: checkData validates the form, then prepareSubmit either submits at once or sends the
 * images to ImageCompressorPresenter. The compressed paths go to UploadPresenter, and the returned
 * FileEntity list is collected in fileEntities before doSubmit sends the plan. On success an event
 * is posted on EventBus and the screen closes. imagePaths is shared by the image adapter, the
 * picker and preview screens, and the compression step.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.DateUtils
import cdsp.android.util.ToastUtils

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractPlanContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant
import com.zallalia.qxn.wisdomsitepro.data.event.ContractPlanAddEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.CommonModel
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractPlanPresenter
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper

import com.yanzhenjie.permission.AndPermission

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ContractPlanAddActivity : BaseActivity(), ContractPlanContract.View, ImageCompressorContract.View, UploadContract.View {

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView

    @BindView(R.id.item_plan_name)
    lateinit var planNameItem: ContractInputView
    @BindView(R.id.item_plan_money)
    lateinit var planMoneyItem: ContractInputView
    @BindView(R.id.item_plan_date)
    lateinit var planDateItem: ContractInputView
    @BindView(R.id.tv_remark_title)
    lateinit var remarkTitleText: TextView
    @BindView(R.id.et_plan_remark)
    lateinit var remarkEdit: EditText
    @BindView(R.id.rv_contract_img)
    lateinit var imagesRV: RecyclerView

    /**
     * The plan type read from the launch intent. The value 1 selects one set of labels and any
     * other value selects the other; the same value is passed unchanged to addContractPlan.
     */
    private var contractType: Int = 1
    private lateinit var contractId: String

    private lateinit var imageAdapter: SelectImageAdapter
    private lateinit var contractPlanPresenter: ContractPlanPresenter
    private lateinit var compressorPresenter: ImageCompressorPresenter
    private lateinit var uploadPresenter: UploadPresenter

    /**
     * A var because each pick or preview result replaces the whole list rather than changing it.
     * The current list is also handed to the picker and preview screens as the starting selection.
     */
    private var imagePaths = ArrayList<String>()
    /**
     * Attachments returned by the upload for the current save attempt; they are forwarded to
     * addContractPlan.
     */
    private val fileEntities = ArrayList<FileEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_plan_add)
    }

    override fun initUI() {
        contractType = intent.getIntExtra("contractType", 1)
        // The activity must be started with a "contractId" extra, as startActivity in the
        // companion does; without it the !! throws here.
        contractId = intent.getStringExtra("contractId")!!
        // Only the labels differ between the two plan types; the fields, validation and submit
        // path are the same.
        if (contractType == 1) {
            titleText.text = "\u65b0\u589e\u6536\u6b3e\u8ba1\u5212"
            planNameItem.setTitle("*\u6536\u6b3e\u8ba1\u5212\u540d\u79f0")
            planMoneyItem.setTitle("*\u8ba1\u5212\u6536\u6b3e\u91d1\u989d")
            remarkTitleText.text = "*\u6536\u6b3e\u8be6\u60c5"
        } else {
            titleText.text = "\u65b0\u589e\u4ed8\u6b3e\u8ba1\u5212"
            planNameItem.setTitle("*\u4ed8\u6b3e\u8ba1\u5212\u540d\u79f0")
            planMoneyItem.setTitle("*\u8ba1\u5212\u4ed8\u6b3e\u91d1\u989d")
            remarkTitleText.text = "*\u4ed8\u6b3e\u8be6\u60c5"
        }
        rightText.text = "\u4fdd\u5b58"

        // Turns off nested scrolling so the image grid does not take scroll gestures from an
        // enclosing scroll container.
        imagesRV.isNestedScrollingEnabled = false
        imagesRV.layoutManager = GridLayoutManager(this, 4)
        imageAdapter = SelectImageAdapter(this)
        imagesRV.adapter = imageAdapter

        // The selected plan date is kept as a Calendar in the item's tag
        planDateItem.tag = Calendar.getInstance()
        // The tag and the shown text both start at the current date, so a save without opening the
        // picker sends today's date formatted as yyyy-MM-dd.
        planDateItem.setContent(DateUtils.calendar2str(Calendar.getInstance(), "yyyy-MM-dd"))
    }

    override fun initData() {
        imageAdapter.setSelectImageCallback(object : SelectImageCallback {
            override fun viewImage(position: Int) {
                PhotoPickerHelper.startPreview(
                        this@ContractPlanAddActivity, REQUEST_IMAGE_PREVIEW_CODE,
                        imagePaths, position
                )
            }

            override fun addImage() {
                // The picker opens only after the image permissions in
                // PermissionConstant.PERMISSIONS_OF_IMAGE are granted; a denial shows an error and
                // leaves imagePaths unchanged.
                AndPermission.with(this@ContractPlanAddActivity)
                        .runtime()
                        .permission(*PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted {
                            PhotoPickerHelper.startPicker(
                                    this@ContractPlanAddActivity, REQUEST_IMAGE_PICK_CODE, imagePaths
                            )
                        }
                        .onDenied { showError("\u7528\u6237\u5df2\u7981\u6b62\u8bbf\u95ee\u56fe\u7247\u6743\u9650") }
                        .start()
            }
        })

        // Each presenter is built with this activity as its view, so its results come back through
        // the show* callbacks below.
        contractPlanPresenter = ContractPlanPresenter(this, ContractModel.newInstance())
        compressorPresenter = ImageCompressorPresenter(this, CommonModel.newInstance())
        uploadPresenter = UploadPresenter(this, CommonModel.newInstance())

        addPresenter(compressorPresenter)
        addPresenter(uploadPresenter)
        addPresenter(contractPlanPresenter)
    }

    @OnClick(R.id.tv_back, R.id.tv_right, R.id.item_plan_date)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            // Save runs only when checkData passes; otherwise checkData has already shown the
            // reason.
            R.id.tv_right -> if (checkData()) {
                prepareSubmit()
            }
            R.id.item_plan_date -> showTimeDialog()
        }
    }

    /**
     * Clearing first keeps attachments from an earlier attempt out of this one. With no images the
     * compress and upload steps are skipped; with images, doSubmit is reached later from
     * showUploadInfo.
     */
    private fun prepareSubmit() {
        fileEntities.clear()
        if (imagePaths.isNotEmpty()) {
            compressorPresenter.compressorImages(imagePaths)
        } else {
            doSubmit()
        }
    }

    /**
     * Reads the form when it runs, not when save was tapped, so edits made while images upload are
     * included. planDate is the formatted text, not the Calendar in the tag.
     */
    private fun doSubmit() {
        val projectId = UserManager.getInstance().projectId
        val planDate = planDateItem.content
        val planMoney = planMoneyItem.content
        val remark = remarkEdit.text.toString()
        val planName = planNameItem.content
        contractPlanPresenter.addContractPlan(
                projectId, contractId, planDate, planMoney, remark, planName, contractType, fileEntities
        )
    }

    /**
     * Checks name, then amount, then remark, and stops at the first empty one with its own
     * message. Only emptiness is checked, so a value made only of spaces passes.
     */
    private fun checkData(): Boolean {
        if (planNameItem.content.isEmpty()) {
            showError("\u8bf7\u8f93\u5165\u8ba1\u5212\u540d\u79f0")
            return false
        }

        if (planMoneyItem.content.isEmpty()) {
            showError("\u8bf7\u8f93\u5165\u91d1\u989d")
            return false
        }

        if (remarkEdit.text.toString().isEmpty()) {
            showError("\u8bf7\u8f93\u5165\u8be6\u60c5")
            return false
        }
        return true
    }

    private fun showTimeDialog() {
        // Returns early when isFastDoubleClick reports a repeated tap, so one tap opens one
        // picker.
        if (isFastDoubleClick()) {
            return
        }

        // The picker opens at the date held in the tag, which is the last date the user picked.
        val calendar = planDateItem.tag as Calendar
        PickerDialogHelper.showTimePicker(this, calendar, true, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, view: View?) {
                // The same Calendar object is changed in place, so the tag already holds the new
                // date; the call below stores that same object again.
                calendar.time = date
                this@ContractPlanAddActivity.planDateItem.setTag(calendar)
                planDateItem.setContent(DateUtils.date2str(date, "yyyy-MM-dd"))
            }
        })
    }

    /**
     * The posted ContractPlanAddEvent lets other screens react to the new plan before this one
     * closes.
     */
    override fun showAddPlanSuccess() {
        ToastUtils.showShort("\u65b0\u589e\u6210\u529f")
        EventBus.getDefault().post(ContractPlanAddEvent())
        finish()
    }

    /**
     * Turns the compressed paths into Files and uploads them under the current project id.
     */
    override fun showCompressFilePaths(data: List<String>) {
        val files = ArrayList<File>()
        for (filePath in data) {
            files.add(File(filePath))
        }

        val projectId = UserManager.getInstance().projectId
        uploadPresenter.upload(projectId, files)
    }

    override fun showUploadInfo(entities: List<FileEntity>) {
        for (entity in entities) {
            // Each returned entity is given the current project id before it is added to the
            // attachments sent with the plan.
            entity.projId = UserManager.getInstance().projectId
            fileEntities.add(entity)
        }

        // Submits once for the whole list delivered by this callback.
        doSubmit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled picker, leave the current images as
        // they are.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_IMAGE_PICK_CODE -> {
                    // The picker returns the full selection, so it replaces imagePaths and the
                    // grid is reloaded from it.
                    imagePaths = data!!.getStringArrayListExtra("select_result")!!
                    imageAdapter.loadData(imagePaths)
                }
                REQUEST_IMAGE_PREVIEW_CODE -> {
                    // The preview screen returns the list left after preview, which replaces the
                    // current one in the same way.
                    imagePaths = data!!.getStringArrayListExtra("preview_result")!!
                    imageAdapter.loadData(imagePaths)
                }
            }
        }
    }

    override fun showDeletePlanSuccess() {

    }

    override fun showPlanList(pageInfo: PageInfo<ContractPlanInfo>) {

    }

    override fun showPlanDetail(detail: ContractPlanDetail) {

    }

    override fun showEditPlanSuccess() {

    }

    override fun showPlanTotalMoney(money: String) {

    }

    companion object {

        const val REQUEST_IMAGE_PICK_CODE = 20
        const val REQUEST_IMAGE_PREVIEW_CODE = 10

        /**
         * Puts both extras that initUI reads; contractType decides which labels are shown.
         */
        fun startActivity(context: Context, contractType: Int, contractId: String) {
            val intent = Intent(context, ContractPlanAddActivity::class.java)
            intent.putExtra("contractType", contractType)
            intent.putExtra("contractId", contractId)
            context.startActivity(intent)
        }
    }
}
