/*
 * Edits one existing collection or payment contract plan: it loads the plan by id, fills the form
 * and an image grid, lets the user change fields and images, and saves the result. Images exist in
 * two forms: server files kept in serverFileList and shown as download URLs, and newly picked
 * local paths, where any imagePaths entry not starting with "http" counts as local. Saving runs a
 * chain of presenter callbacks: local images are compressed, the compressed files are uploaded,
 * the returned entities are joined with the kept server files in fileEntities, and only then is
 * the edit request sent. A successful edit or delete posts ContractPlanAddEvent and closes the
 * screen.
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
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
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
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ChooseImageAdapter
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper

import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * Implements the view side of three presenter contracts, so the show* methods below are where
 * asynchronous results come back into this screen.
 */
class ContractPlanEditActivity : BaseActivity(), ContractPlanContract.View, ImageCompressorContract.View, UploadContract.View {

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
    @BindView(R.id.et_remark)
    lateinit var remarkEdit: EditText
    @BindView(R.id.tv_delete)
    lateinit var deleteText: TextView
    @BindView(R.id.img_rv)
    lateinit var imagesRV: RecyclerView
    @BindView(R.id.tv_remark_title)
    lateinit var remarkTitleText: TextView
    private lateinit var contractPlanPresenter: ContractPlanPresenter
    private lateinit var compressorPresenter: ImageCompressorPresenter
    private lateinit var uploadPresenter: UploadPresenter
    private lateinit var chooseImageAdapter: ChooseImageAdapter
    /**
     * The value 1 selects the collection labels in initUI and any other value selects the payment
     * labels; it is also sent unchanged with the edit request.
     */
    private var contractType = 1
    private var planId = ""
    /**
     * Server image files still attached to the plan; its size limits how many new images may be
     * picked, and its entries are appended to fileEntities on every submit.
     */
    private val serverFileList = ArrayList<FileEntity>()
    /**
     * What the image grid shows: download URLs for server files first, then local paths, told
     * apart only by the "http" prefix.
     */
    private val imagePaths = ArrayList<String>()
    /**
     * Files sent with the edit request; cleared at the start of each submit, then filled with
     * upload results first and server files last.
     */
    private val fileEntities = ArrayList<FileEntity>()

    companion object {
        const val SELECT_CODE = 100
        // Callers must pass a planId, because initUI asserts that the extra is non-null.
        fun startActivity(context: Context, contractType: Int, planId: String) {
            val intent = Intent(context, ContractPlanEditActivity::class.java)
            intent.putExtra("contractType", contractType)
            intent.putExtra("planId", planId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_plan_edit)
    }

    override fun initUI() {
        contractType = intent.getIntExtra("contractType", 1)
        planId = intent.getStringExtra("planId")!!
        rightText.text = "保存"
        if (contractType == 1) {
            titleText.text = "编辑收款计划"
            planNameItem.setTitle("*收款计划名称")
            planMoneyItem.setTitle("*计划收款金额")
            remarkTitleText.text = "*收款详情"
            deleteText.text = "删除收款计划"
        } else {
            titleText.text = "编辑付款计划"
            planNameItem.setTitle("*付款计划名称")
            planMoneyItem.setTitle("*计划付款金额")
            remarkTitleText.text = "*付款详情"
            deleteText.text = "删除付款计划"
        }
        // The tag holds the Calendar that the date picker starts from and writes back to,
        // beginning at the current time.
        planDateItem.tag = Calendar.getInstance()
        imagesRV.layoutManager = GridLayoutManager(this, 4)
        // The adapter is created here, so initUI must run before initData, which attaches the
        // callback to it.
        chooseImageAdapter = ChooseImageAdapter(null)
        imagesRV.adapter = chooseImageAdapter
    }

    override fun initData() {
        contractPlanPresenter = ContractPlanPresenter(this, ContractModel.newInstance())
        compressorPresenter = ImageCompressorPresenter(this, CommonModel.newInstance())
        uploadPresenter = UploadPresenter(this, CommonModel.newInstance())
        addPresenter(compressorPresenter)
        addPresenter(uploadPresenter)
        addPresenter(contractPlanPresenter)
        chooseImageAdapter.setCallback(object : ChooseImageAdapter.Callback {
            override fun addImage() {
                AndPermission.with(this@ContractPlanEditActivity)
                        .runtime()
                        .permission(*PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted {
                            val list = ArrayList<String>()
                            imagePaths.forEach {
                                // Only local picks are handed back to the picker as its current
                                // selection, while server URLs stay fixed.
                                if (!it.startsWith("http")) {
                                    list.add(it)
                                }
                            }
                            // The limit leaves room for the kept server images: with 3 server
                            // files the picker allows 6 more, for at most 9 in total.
                            PhotoPickerHelper.startPicker(this@ContractPlanEditActivity,
                                    SELECT_CODE,
                                    list,
                                    9 - serverFileList.size,
                                    true,
                                    true)
                        }
                        .onDenied { showError("用户已禁止访问图片权限") }
                        .start()
            }

            override fun deleteImage(position: Int) {
                for (fileEntity in serverFileList) {
                    // A server image is matched by its URL containing the file id, so its entity
                    // is dropped from serverFileList and no longer sent; local entries find no
                    // match and only leave the grid.
                    if (chooseImageAdapter.getItem(position)!!.startsWith("http") && chooseImageAdapter.getItem(position)!!.contains(fileEntity.fileId)) {
                        serverFileList.remove(fileEntity)
                        break
                    }
                }
                chooseImageAdapter.remove(position)
                chooseImageAdapter.notifyDataSetChanged()
            }

            override fun previewImage(position: Int) {
                PhotoPickerHelper.startPreview(this@ContractPlanEditActivity, chooseImageAdapter.getItem(position))
            }
        })
        // The result arrives in showPlanDetail.
        contractPlanPresenter.getContractPlanDetail(planId)
    }

    @OnClick(R.id.tv_back, R.id.tv_right, R.id.item_plan_date, R.id.tv_delete)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_right -> {
                if (checkData()) {
                    prepareSubmit()
                }
            }
            R.id.item_plan_date -> showTimeDialog()
            // Deletes without a confirmation step; success comes back through
            // showDeletePlanSuccess.
            R.id.tv_delete -> {
                contractPlanPresenter.deleteContractPlan(planId)
            }
        }
    }

    /**
     * Checks name, amount and detail text in that order and reports only the first empty one; the
     * date and images are not required.
     */
    private fun checkData(): Boolean {
        if (planNameItem.content.isEmpty()) {
            showError("请输入计划名称")
            return false
        }
        if (planMoneyItem.content.isEmpty()) {
            showError("请输入金额")
            return false
        }
        if (remarkEdit.text.toString().isEmpty()) {
            showError("请输入详情")
            return false
        }
        return true
    }

    private fun showTimeDialog() {
        // Ignores a quickly repeated tap so that only one picker opens.
        if (isFastDoubleClick) {
            return
        }
        val calendar = planDateItem.tag as Calendar
        PickerDialogHelper.showTimePicker(this, calendar, true, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // The same Calendar instance is changed in place, so the next picker opens at the
                // chosen date, and the form shows that date as year-month-day text.
                calendar.time = date
                planDateItem.tag = calendar
                planDateItem.content = DateUtils.date2str(date, "yyyy-MM-dd")
            }

        })
    }

    /**
     * Separates the local paths from imagePaths. With none, the edit is sent at once; otherwise
     * compression starts and showCompressFilePaths continues the chain.
     */
    private fun prepareSubmit() {
        // Cleared before any upload results are added, so a repeated save does not carry entities
        // over from an earlier attempt.
        fileEntities.clear()
        val fileList = ArrayList<String>()
        imagePaths.forEach {
            if (!it.startsWith("http")) {
                fileList.add(it)
            }
        }
        if (fileList.isEmpty()) {
            doSubmit()
        } else {
            compressorPresenter.compressorImages(fileList)
        }
    }

    private fun doSubmit() {
        // Server files are added after any uploaded ones, so the request carries both kinds.
        fileEntities.addAll(serverFileList)
        // The date is sent as the text shown in planDateItem, not as the Calendar in its tag.
        contractPlanPresenter.editContractPlan(UserManager.getInstance().projectId,
                "",
                planId,
                planDateItem.content,
                planMoneyItem.content,
                remarkEdit.text.toString(),
                planNameItem.content,
                contractType,
                fileEntities)
    }

    override fun showPlanDetail(detail: ContractPlanDetail) {
        planNameItem.setContent(detail.planName)
        planMoneyItem.setContent(detail.money)
        planDateItem.setContent(detail.date)
        remarkEdit.setText(detail.planMsg)
        // Only image files are kept, and a null file list adds nothing; each kept file is stored
        // both as an entity and as its download URL, so server URLs lead imagePaths.
        detail.files?.filter { it.isImageFile }
                ?.forEach {
                    serverFileList.add(it)
                    imagePaths.add(HostConfig2.getFileDownUrl(it.fileId))
                }
        chooseImageAdapter.setNewData(imagePaths)
    }

    /**
     * Turns the compressed paths into Files and uploads them under the current project;
     * showUploadInfo receives the result.
     */
    override fun showCompressFilePaths(data: List<String>) {
        val list = ArrayList<File>()
        data.forEach {
            list.add(File(it))
        }
        uploadPresenter.upload(UserManager.getInstance().projectId, list)
    }

    /**
     * A null result adds nothing, and the edit is still sent with the server files alone.
     */
    override fun showUploadInfo(entities: List<FileEntity>?) {
        entities?.forEach {
            it.projId = UserManager.getInstance().projectId
            fileEntities.add(it)
        }
        doSubmit()
    }

    override fun showEditPlanSuccess() {
        ToastUtils.showShort("编辑成功")
        // Notifies any EventBus subscriber of the change, even though the event type names an add.
        EventBus.getDefault().post(ContractPlanAddEvent())
        finish()
    }

    override fun showDeletePlanSuccess() {
        ToastUtils.showShort("删除成功")
        EventBus.getDefault().post(ContractPlanAddEvent())
        // CLEAR_TOP together with SINGLE_TOP returns to an existing ContractDetailActivity in the
        // task. It finishes the activities above it and delivers this intent to that instance
        // rather than creating a new one.
        val intent = Intent(this, ContractDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the picker request replaces the grid content.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == SELECT_CODE) {
            // server images first, then the newly picked local images
            imagePaths.clear()
            // Earlier local paths are discarded, and the list returned by the picker replaces them
            // entirely.
            serverFileList.forEach {
                imagePaths.add(HostConfig2.getFileDownUrl(it.fileId))
            }
            // Throws if the result lacks the select_result extra.
            imagePaths.addAll(data.getStringArrayListExtra("select_result")!!)
            chooseImageAdapter.setNewData(imagePaths)
        }
    }

    override fun showAddPlanSuccess() {

    }

    override fun showPlanTotalMoney(money: String) {

    }

    override fun showPlanList(pageInfo: PageInfo<ContractPlanInfo>) {

    }

}
