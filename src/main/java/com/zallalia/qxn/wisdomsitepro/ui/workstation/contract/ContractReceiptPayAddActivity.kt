/*
 * Screen for adding a new contract receipt (when contractType is 1) or contract payment (any other
 * value), with optional attached images. initUI reads the launch extras and sets the labels, and
 * initData creates the presenters and starts loading the contract's plans. Saving runs checkData
 * and then prepareSubmit. With images, the flow goes compressor → showCompressFilePaths → upload →
 * showUploadInfo → doSubmit; without images, prepareSubmit calls doSubmit directly. The callbacks
 * pass data through the shared fields imagePaths, fileEntities, selectPlanInfo and planList, and
 * showReceiptPayAddSuccess ends the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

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

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.PlanListContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant
import com.zallalia.qxn.wisdomsitepro.data.event.ContractReceiptPayEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PlanInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.CommonModel
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractReceiptPayPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.PlanListPresenter
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper

import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * 合同收款付款 新增
 */
class ContractReceiptPayAddActivity : BaseActivity(), ContractReceiptPayContract.View, ImageCompressorContract.View, UploadContract.View, PlanListContract.View {

    /**
     * Request codes that onActivityResult uses to tell a preview result from a picker result.
     */
    companion object {
        const val REQUEST_IMAGE_PREVIEW_CODE = 10// 图片预览
        const val REQUEST_IMAGE_PICK_CODE = 20// 图片选择

        /**
         * 启动当前Activity
         *
         * @param contractType 合同类型
         * @param contractId   合同ID
         */
        fun startActivity(context: Context, contractType: Int, contractId: String) {
            // The extra keys here must match the ones read in initUI.
            val intent = Intent(context, ContractReceiptPayAddActivity::class.java)
            intent.putExtra("contractType", contractType)
            intent.putExtra("contractId", contractId)
            context.startActivity(intent)
        }
    }

    private lateinit var receiptPayPresenter: ContractReceiptPayPresenter
    private lateinit var compressorPresenter: ImageCompressorPresenter
    private lateinit var uploadPresenter: UploadPresenter
    private lateinit var planListPresenter: PlanListPresenter
    /**
     * Defaults to 1, the same default initUI passes to getIntExtra, so a missing extra is treated
     * as a receipt.
     */
    private var contractType = 1
    private lateinit var contractId: String
    /**
     * Null means the plan list has not arrived yet, and empty means it arrived with no plans;
     * showPlanDialog treats these two cases differently.
     */
    private var planList: List<PlanInfo>? = null

    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.item_name)
    lateinit var nameItem: ContractInputView
    @BindView(R.id.item_money)
    lateinit var moneyItem: ContractInputView
    @BindView(R.id.item_plan)
    lateinit var planItem: ContractInputView
    @BindView(R.id.item_unit)
    lateinit var unitItem: ContractInputView
    @BindView(R.id.item_person)
    lateinit var personItem: ContractInputView
    @BindView(R.id.item_date)
    lateinit var dateItem: ContractInputView
    @BindView(R.id.tv_remark_title)
    lateinit var remarkTitleText: TextView
    @BindView(R.id.et_remark)
    lateinit var remarkEdit: EditText
    @BindView(R.id.rv_images)
    lateinit var imagesRV: RecyclerView

    /**
     * Set only by the plan picker; checkData rejects a null value, which is what the !! calls in
     * doSubmit rely on.
     */
    private var selectPlanInfo: PlanInfo? = null
    private lateinit var imageAdapter: SelectImageAdapter

    /**
     * A var because onActivityResult replaces the whole list with the result from the picker or
     * preview screen. The current list is passed to both screens so they open with the existing
     * selection.
     */
    private var imagePaths = arrayListOf<String>()
    /**
     * Filled by showUploadInfo and emptied at the start of every prepareSubmit, so a repeated save
     * does not send the same files twice.
     */
    private val fileEntities = arrayListOf<FileEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_receipt_pay_add)
    }

    override fun initUI() {
        contractType = intent.getIntExtra("contractType", 1)
        // Throws if the activity was started without a contractId extra.
        contractId = intent.getStringExtra("contractId")!!
        if (contractType == 1) {
            titleText.text = "新增合同收款"
            nameItem.title = "*合同收款名称"
            moneyItem.title = "*合同收款金额(元)"
            planItem.title = "*对应收款计划"
            remarkTitleText.text = "*收款详情"
            unitItem.title = "*收款单位"
            personItem.title = "*收款人"
            dateItem.title = "*收款日期"
        } else {
            titleText.text = "新增合同付款"
            nameItem.title = "*合同付款名称"
            moneyItem.title = "*合同付款金额(元)"
            planItem.title = "*对应付款计划"
            remarkTitleText.text = "*付款详情"
            unitItem.title = "*付款单位"
            personItem.title = "*付款人"
            dateItem.title = "*付款日期"
        }

        rightText.text = "保存"

        imagesRV.isNestedScrollingEnabled = false
        imagesRV.layoutManager = GridLayoutManager(this, 4)
        imageAdapter = SelectImageAdapter(this)
        imagesRV.adapter = imageAdapter

        // The tag holds the Calendar that showTimeDialog edits, and the content starts as today in
        // yyyy-MM-dd form, so the date field has a value even if the picker is never opened.
        dateItem.tag = Calendar.getInstance()
        dateItem.content = DateUtils.calendar2str(Calendar.getInstance(), "yyyy-MM-dd")
    }

    override fun initData() {
        receiptPayPresenter = ContractReceiptPayPresenter(this, ContractModel.newInstance())
        compressorPresenter = ImageCompressorPresenter(this, CommonModel.newInstance())
        uploadPresenter = UploadPresenter(this, CommonModel.newInstance())
        planListPresenter = PlanListPresenter(this, ContractModel.newInstance())

        addPresenter(planListPresenter)
        addPresenter(compressorPresenter)
        addPresenter(uploadPresenter)
        addPresenter(receiptPayPresenter)

        imageAdapter.setSelectImageCallback(object : SelectImageCallback {
            override fun viewImage(position: Int) {
                PhotoPickerHelper.startPreview(this@ContractReceiptPayAddActivity, REQUEST_IMAGE_PREVIEW_CODE, imagePaths, position)
            }

            override fun addImage() {
                // The image picker opens only after the runtime image permissions are granted,
                // starting from the current imagePaths; a denial only shows an error.
                AndPermission.with(this@ContractReceiptPayAddActivity).runtime().permission(*PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted(object : Action<List<String>> {
                            override fun onAction(data: List<String>?) {
                                PhotoPickerHelper.startPicker(this@ContractReceiptPayAddActivity, REQUEST_IMAGE_PICK_CODE, imagePaths)
                            }
                        })
                        .onDenied(object : Action<List<String>> {
                            override fun onAction(data: List<String>?) {
                                showError("用户已禁止访问图片权限")
                            }
                        })
                        .start()
            }
        })

        // Requests the plans as soon as the screen starts so the picker has data; the result
        // arrives asynchronously in showPlanList.
        planListPresenter.getPlanList(contractId, contractType)
    }

    @OnClick(R.id.tv_back, R.id.item_plan, R.id.item_date, R.id.tv_right)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.item_plan -> {
                showPlanDialog()
            }
            R.id.item_date -> {
                showTimeDialog()
            }
            R.id.tv_right -> {
                if (checkData()) {
                    prepareSubmit()
                }
            }
        }
    }

    private fun showPlanDialog() {
        // While the list is still null, a tap repeats the request instead of opening a dialog, so
        // the user has to tap again once showPlanList has stored the result.
        if (planList != null) {
            if (planList!!.isEmpty()) {
                showError("无对应计划！")
            } else {
                PickerDialogHelper.showPickerOption(this, planList!!.map { it.name }, 0, true, object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, view: View?) {
                        // options1 indexes planList directly because the option labels were mapped
                        // from planList in the same order.
                        selectPlanInfo = planList!![options1]
                        planItem.content = selectPlanInfo!!.name
                    }
                })
            }
        } else {
            planListPresenter.getPlanList(contractId, contractType)
        }
    }

    /**
     * 数据校验
     */
    private fun checkData(): Boolean {
        // Checks run in this order and stop at the first failure, so only one message appears per
        // save. The amount is only checked for emptiness, not for number format, and the date is
        // not checked at all.
        when {
            nameItem.content.isEmpty() -> {
                showError("请输入合同名称")
                return false
            }
            moneyItem.content.isEmpty() -> {
                showError("请输入合同金额")
                return false
            }
            selectPlanInfo == null -> {
                showError("请选择对应计划")
                return false
            }
            remarkEdit.text.toString().isEmpty() -> {
                showError("请输入详情")
                return false
            }
            unitItem.content.isEmpty() -> {
                showError("请输入单位")
                return false
            }
            personItem.content.isEmpty() -> {
                showError(if (contractType == 1) "请输入收款人" else "请输入付款人")
                return false
            }
            else -> return true
        }
    }

    private fun prepareSubmit() {
        // Clearing here, before any asynchronous step, means fileEntities holds only the uploads
        // from this attempt.
        fileEntities.clear()
        // With images, submission waits for the compress and upload callbacks; without them, the
        // record is sent straight away with an empty file list.
        if (imagePaths.isNotEmpty()) {
            compressorPresenter.compressorImages(imagePaths)
        } else {
            doSubmit()
        }
    }

    private fun doSubmit() {
        // Sends the current project id together with both the id and the name of the selected
        // plan, and the date as the displayed yyyy-MM-dd string.
        receiptPayPresenter.addReceiptPay(UserManager.getInstance().projectId,
                contractId, contractType, nameItem.content, moneyItem.content, selectPlanInfo!!.id, selectPlanInfo!!.name,
                remarkEdit.text.toString(), unitItem.content, personItem.content, dateItem.content, fileEntities)
    }

    private fun showTimeDialog() {
        // Ignores rapid repeated taps so the picker does not open twice.
        if (isFastDoubleClick()) {
            return
        }
        // The same Calendar object is updated in place and stored back, so the next time the
        // picker opens it starts on the last chosen date.
        val calendar = dateItem.tag as Calendar
        PickerDialogHelper.showTimePicker(this, calendar, true, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                calendar.time = date
                dateItem.tag = calendar
                dateItem.content = DateUtils.date2str(date, "yyyy-MM-dd")
            }
        })
    }

    /**
     * Second step of the image flow: each compressed path becomes a File, and all of them are
     * uploaded under the current project id.
     */
    override fun showCompressFilePaths(data: List<String>) {
        val files = arrayListOf<File>()
        for (str in data) {
            files.add(File(str))
        }
        uploadPresenter.upload(UserManager.getInstance().projectId, files)
    }

    /**
     * Final step of the image flow: each returned entity is stamped with the project id before
     * being collected. For example, two selected images give two compressed paths, one upload, and
     * two entities in fileEntities, and then the record is submitted.
     */
    override fun showUploadInfo(entities: List<FileEntity>) {
        for (entity in entities) {
            entity.projId = UserManager.getInstance().projectId
            fileEntities.add(entity)
        }
        doSubmit()
    }

    /**
     * Posts the event so any subscribers can react to the new record, then closes the screen.
     */
    override fun showReceiptPayAddSuccess() {
        ToastUtils.showShort("新增成功")
        EventBus.getDefault().post(ContractReceiptPayEvent())
        finish()
    }

    /**
     * Only stores the list; the user sees it the next time they tap the plan item.
     */
    override fun showPlanList(list: List<PlanInfo>) {
        this.planList = list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the previous selection is kept. In either branch, the
        // returned list replaces imagePaths entirely and the grid is reloaded from it.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_IMAGE_PREVIEW_CODE -> {
                    imagePaths = data!!.getStringArrayListExtra("preview_result")!!
                    imageAdapter.loadData(imagePaths)
                }
                REQUEST_IMAGE_PICK_CODE -> {
                    imagePaths = data!!.getStringArrayListExtra("select_result")!!
                    imageAdapter.loadData(imagePaths)
                }
            }
        }
    }

    override fun showReceiptPayList(info: PageInfo<ReceiptPayInfo>) {
    }

    override fun showReceiptPayDetail(detail: ReceiptPayDetail?) {
    }

    override fun showReceiptPayDeleteSuccess() {
    }

    override fun showReceiptPayEditSuccess() {
    }

    override fun showTotalMoney(money: String?) {
    }
}
