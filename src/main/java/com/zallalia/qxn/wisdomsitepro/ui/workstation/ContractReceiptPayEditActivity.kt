/*
 * Loads one existing contract receipt or payment record, lets the user edit its fields, plan, date
 * and images, and then saves or deletes it. initUI sets the labels from contractType. initData
 * creates the presenters and requests the detail. showReceiptPayDetail fills the form, seeds the
 * server image lists and then requests the plan list. Saving runs checkData, then prepareSubmit,
 * then optional compression and upload, then doSubmit, and ends in showReceiptPayEditSuccess.
 * imagePaths keeps server download URLs ahead of local picks, and serverFileList mirrors those
 * URLs as entities.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation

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

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.PlanListContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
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
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ChooseImageAdapter
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractDetailActivity
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractInputView
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractReceiptPayContract
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper

import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * Implements four presenter views, so each presenter reports its results back through the matching
 * override below.
 */
class ContractReceiptPayEditActivity : BaseActivity(), PlanListContract.View,
        ImageCompressorContract.View, UploadContract.View, ContractReceiptPayContract.View {

    /**
     * The presenters are created in initData and must not be touched before it runs.
     */
    private lateinit var compressorPresenter: ImageCompressorPresenter
    private lateinit var uploadPresenter: UploadPresenter
    private lateinit var planListPresenter: PlanListPresenter
    private lateinit var receiptPayPresenter: ContractReceiptPayPresenter

    /** 合同类型 */
    private var contractType = 1
    /** 收款id */
    private var paymentId: String = ""
    /**-----------------图片上传-----------------*/
    private val imagePaths = ArrayList<String>()
    /**
     * Images already stored on the server that are still attached; they are resubmitted as-is, and
     * their count limits how many new images can be picked.
     */
    private val serverFileList = ArrayList<FileEntity>()
    /**
     * Rebuilt on every save attempt, with newly uploaded files first and server files appended in
     * doSubmit.
     */
    private val fileEntities = ArrayList<FileEntity>()
    private lateinit var chooseImageAdapter: ChooseImageAdapter
    /**-----------------计划------------------*/
    private var contractId: String? = null
    /**
     * Stays null until showPlanList delivers a result; showPlanDialog fetches the list while it is
     * null.
     */
    private var planList: List<PlanInfo>? = null
    /**
     * Seeded from the loaded detail or chosen in the dialog; checkData requires it to be non-null,
     * which is why doSubmit can use !!.
     */
    private var selectPlanInfo: PlanInfo? = null

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.et_name)
    lateinit var nameItem: ContractInputView
    @BindView(R.id.et_money)
    lateinit var moneyItem: ContractInputView
    @BindView(R.id.item_plan)
    lateinit var planItem: ContractInputView
    @BindView(R.id.tv_title_remark)
    lateinit var remarkTitleText: TextView
    @BindView(R.id.et_remark)
    lateinit var remarkEdit: EditText
    @BindView(R.id.item_unit)
    lateinit var unitItem: ContractInputView
    @BindView(R.id.item_person)
    lateinit var personItem: ContractInputView
    @BindView(R.id.item_date)
    lateinit var dateItem: ContractInputView
    @BindView(R.id.rv_images)
    lateinit var imagesRV: RecyclerView
    @BindView(R.id.tv_delete)
    lateinit var deleteText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_receipt_pay_edit)
    }

    override fun initUI() {
        // Any value other than 1 gets the payment labels below.
        contractType = intent.getIntExtra("contractType", 1)
        // Throws if the extra is missing; the companion startActivity always supplies it.
        paymentId = intent.getStringExtra("paymentId")!!
        if (contractType == 1) {
            titleText.text = "编辑合同收款"
            nameItem.setTitle("*合同收款名称")
            moneyItem.setTitle("*合同收款金额(元)")
            planItem.setTitle("*对应收款计划")
            remarkTitleText.text = "*收款详情"
            unitItem.setTitle("*收款单位")
            personItem.setTitle("*收款人")
            dateItem.setTitle("*收款日期")
            deleteText.text = "删除合同收款"
        } else {
            titleText.text = "编辑合同付款"
            nameItem.setTitle("*合同付款名称")
            moneyItem.setTitle("*合同付款金额(元)")
            planItem.setTitle("*对应付款计划")
            remarkTitleText.text = "*付款详情"
            unitItem.setTitle("*付款单位")
            personItem.setTitle("*付款人")
            dateItem.setTitle("*付款日期")
            deleteText.text = "删除合同付款"
        }
        rightText.text = "保存"
        // showTimeDialog reads this tag back as a Calendar, so it must be set before any tap on
        // the date item; it starts at the current time, not the loaded date.
        dateItem.tag = Calendar.getInstance()

        // The image grid shows four thumbnails per row.
        imagesRV.layoutManager = GridLayoutManager(this, 4)
        // Starts empty and is filled once the detail arrives.
        chooseImageAdapter = ChooseImageAdapter(null)
        imagesRV.adapter = chooseImageAdapter
    }

    override fun initData() {
        // The presenters are built before the detail request at the end of this method, because
        // its callback immediately uses planListPresenter.
        planListPresenter = PlanListPresenter(this, ContractModel.newInstance())
        compressorPresenter = ImageCompressorPresenter(this, CommonModel.newInstance())
        uploadPresenter = UploadPresenter(this, CommonModel.newInstance())
        receiptPayPresenter = ContractReceiptPayPresenter(this, ContractModel.newInstance())
        addPresenter(receiptPayPresenter)
        addPresenter(compressorPresenter)
        addPresenter(uploadPresenter)
        addPresenter(planListPresenter)

        chooseImageAdapter.setCallback(object : ChooseImageAdapter.Callback {
            override fun addImage() {
                AndPermission.with(this@ContractReceiptPayEditActivity)
                        .runtime()
                        .permission(*PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted {
                            // Only local paths are passed as the preselection, so the picker
                            // re-shows earlier local picks. Its limit excludes server images: with
                            // 3 server files, up to 6 can be selected.
                            val originPaths = imagePaths.filterTo(ArrayList()) { !it.startsWith("http") }
                            PhotoPickerHelper.startPicker(this@ContractReceiptPayEditActivity,
                                    SELECT_CODE, originPaths, 9 - serverFileList.size,
                                    true,
                                    true)
                        }
                        .onDenied { showError("用户已禁止访问图片权限") }
                        .start()
            }

            override fun deleteImage(position: Int) {
                // If the tapped item is a server URL containing a file's id, the matching entity
                // is dropped so it is not resubmitted.
                for (fileEntity in serverFileList) {
                    if (chooseImageAdapter.getItem(position)!!.startsWith("http")
                            && chooseImageAdapter.getItem(position)!!.contains(fileEntity.fileId)) {
                        serverFileList.remove(fileEntity)

                        // Breaking right after the removal avoids a
                        // ConcurrentModificationException on the next loop step.
                        break
                    }
                }
                // The adapter entry is removed whether it was a server image or a local one.
                chooseImageAdapter.remove(position)
                chooseImageAdapter.notifyDataSetChanged()
            }

            override fun previewImage(position: Int) {
                PhotoPickerHelper.startPreview(this@ContractReceiptPayEditActivity,
                        chooseImageAdapter.getItem(position))
            }
        })

        receiptPayPresenter.getReceiptPayDetail(paymentId)
    }

    @OnClick(R.id.tv_back, R.id.item_plan, R.id.item_date, R.id.tv_right, R.id.tv_delete)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.item_plan -> showPlanDialog()
            R.id.item_date -> showTimeDialog()
            R.id.tv_delete -> receiptPayPresenter.deleteReceiptPay(paymentId)
            R.id.tv_right -> if (checkData()) {
                prepareSubmit()
            }
        }
    }

    /**
     * Fields are checked in display order, and only the first missing one is reported; the date
     * field is not among them.
     */
    private fun checkData(): Boolean {
        return when {
            nameItem.getContent().isEmpty() -> {
                showError("请输入合同名称")
                false
            }
            moneyItem.getContent().isEmpty() -> {
                showError("请输入合同金额")
                false
            }
            selectPlanInfo == null -> {
                showError("请选择对应计划")
                false
            }
            remarkEdit.text.toString().isEmpty() -> {
                showError("请输入详情")
                false
            }
            unitItem.getContent().isEmpty() -> {
                showError("请输入单位")
                false
            }
            personItem.getContent().isEmpty() -> {
                showError(if (contractType == 1) "请输入收款人" else "请输入付款人")
                false
            }
            else -> true
        }
    }

    private fun prepareSubmit() {
        // Clearing first keeps a repeated save from sending entities twice.
        fileEntities.clear()
        val originPaths = imagePaths.filter { !it.startsWith("http") }
        // Paths without an http prefix are new local images that must be compressed and uploaded
        // before submitting; if there are none, the record is submitted directly.
        if (originPaths.isEmpty()) {
            doSubmit()
        } else {
            compressorPresenter.compressorImages(originPaths)
        }
    }

    private fun doSubmit() {
        // With 2 new uploads and 1 remaining server file, 3 entities are sent.
        fileEntities.addAll(serverFileList)
        receiptPayPresenter.editReceiptPay(UserManager.getInstance().projectId,
                paymentId, contractType, nameItem.getContent(), moneyItem.getContent(),
                selectPlanInfo!!.id, selectPlanInfo!!.name, remarkEdit.text.toString(), unitItem.getContent(),
                personItem.getContent(), dateItem.getContent(), fileEntities)
    }

    override fun showPlanList(list: List<PlanInfo>) {
        planList = list
    }

    /**
     * The compressed paths are wrapped as File objects for upload, and the result comes back in
     * showUploadInfo.
     */
    override fun showCompressFilePaths(data: MutableList<String>) {
        val list = ArrayList<File>()
        data.forEach { list.add(File(it)) }
        uploadPresenter.upload(UserManager.getInstance().projectId, list)
    }

    /**
     * A null result submits with only the server files; each uploaded entity is tagged with the
     * current project id.
     */
    override fun showUploadInfo(entities: MutableList<FileEntity>?) {
        entities?.forEach {
            it.projId = UserManager.getInstance().projectId
            fileEntities.add(it)
        }
        doSubmit()
    }

    override fun showReceiptPayEditSuccess() {
        ToastUtils.showShort("编辑成功")
        // Posting the event lets any subscribed screens refresh their receipt or payment data.
        EventBus.getDefault().post(ContractReceiptPayEvent())
        finish()
    }

    override fun showReceiptPayDeleteSuccess() {
        ToastUtils.showShort("删除成功")
        EventBus.getDefault().post(ContractReceiptPayEvent())
        // With CLEAR_TOP plus SINGLE_TOP, Android returns to an existing ContractDetailActivity in
        // the task, closing the screens above it instead of stacking a new copy.
        val intent = Intent(this, ContractDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun showReceiptPayDetail(detail: ReceiptPayDetail?) {
        // A null detail leaves the form blank.
        if (detail == null) return
        nameItem.setContent(detail.eceiptPayName)
        dateItem.setContent(detail.eceiptPayDate)
        moneyItem.setContent(detail.eceiptPayMoney)
        // A PlanInfo is rebuilt from the stored plan name and id, so saving works without
        // reopening the plan dialog; a null name becomes an empty string.
        selectPlanInfo = PlanInfo(
                if (detail.eceiptPayPlanName == null) "" else detail.eceiptPayPlanName,
                detail.eceiptPayPlanId)
        planItem.setContent(selectPlanInfo!!.name)
        remarkEdit.setText(detail.eceiptPayMsg)
        unitItem.setContent(detail.eceiptPayUnit)
        personItem.setContent(detail.eceiptPayPeople)
        // Only image files are kept in serverFileList and shown, so a later save sends only those.
        detail.files?.filter { it.isImageFile() }?.forEach {
            serverFileList.add(it)
            imagePaths.add(HostConfig2.getFileDownUrl(it.fileId))
        }
        chooseImageAdapter.setNewData(imagePaths)

        contractId = detail.contractId
        // Loads the plans for this contract; it requires detail to carry a contractId.
        planListPresenter.getPlanList(contractId!!, contractType)
    }

    /**
     * 选择对应计划
     */
    private fun showPlanDialog() {
        // If the plans are not loaded yet, they are requested, and the user has to tap again once
        // they arrive.
        if (planList != null) {
            val names = planList!!.map {
                return@map it.name
            }
            if (names.isEmpty()) {
                ToastUtils.showShort("暂无对应计划")
                return
            }
            PickerDialogHelper.showPickerOption(this@ContractReceiptPayEditActivity,
                    names, 0, true, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    // options1 indexes planList directly, because names was mapped from it in the
                    // same order.
                    selectPlanInfo = planList!![options1]
                    planItem.setContent(selectPlanInfo!!.name)
                }
            })
        } else {
            if (contractId != null) {
                planListPresenter.getPlanList(contractId!!, contractType)
            }
        }
    }

    private fun showTimeDialog() {
        // Repeated quick taps are ignored so that only one picker opens.
        if (isFastDoubleClick()) {
            return
        }
        // The same Calendar instance is mutated on selection, so the picker reopens at the last
        // chosen date.
        val calendar = dateItem.tag as Calendar
        PickerDialogHelper.showTimePicker(this, calendar,
                true, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                calendar.setTime(date)

                dateItem.tag = calendar
                dateItem.setContent(DateUtils.date2str(date, "yyyy-MM-dd"))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                SELECT_CODE -> {
                    // The picker returns the full local selection, including the preselected
                    // paths, so the list is rebuilt as server URLs followed by that selection
                    // rather than appended to.
                    imagePaths.clear()
                    serverFileList.forEach { imagePaths.add(HostConfig2.getFileDownUrl(it.fileId)) }
                    val list = data.getStringArrayListExtra("select_result")
                    imagePaths.addAll(list!!)
                    chooseImageAdapter.setNewData(imagePaths)
                }
            }
        }
    }

    /**
     * These remaining callbacks are required by the contract view, but this screen does not use
     * them.
     */
    override fun showTotalMoney(money: String?) {}

    override fun showReceiptPayAddSuccess() {}

    override fun showReceiptPayList(info: PageInfo<ReceiptPayInfo>) {}

    companion object {
        /**
         * The request code used for the photo picker and matched in onActivityResult.
         */
        const val SELECT_CODE = 100

        /**
         * Opens the editor with both extras that initUI reads.
         */
        fun startActivity(context: Context, contractType: Int, paymentId: String) {
            val intent = Intent(context, ContractReceiptPayEditActivity::class.java)
            intent.putExtra("contractType", contractType)
            intent.putExtra("paymentId", paymentId)
            context.startActivity(intent)
        }
    }

}
