/*
 * Collects the fields of a new receipt or payment contract, validates them and submits them with
 * any attached images. The contract kind comes from the "type" extra, and it picks both the title
 * and which contract-type settings the type picker offers. On save, the data runs in a fixed
 * chain: checkData, then prepareSubmit, then image compression, upload and showUploadInfo, and
 * last doSubmit and addContract, which ends in showContractAddSuccess. With no images the chain
 * skips straight to doSubmit. imagePaths, fileEntities and contractTypeList are shared across
 * these callbacks, and initData relies on initUI having already created imageAdapter.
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
import cdsp.android.util.KeyboardUtil
import cdsp.android.util.ToastUtils

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractAddContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractSettingContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant
import com.zallalia.qxn.wisdomsitepro.data.event.ContractListEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractSettingInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.CommonModel
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractAddPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractSettingPresenter
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper
import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.util.Calendar
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

/**
 * 新增收款/付款合同
 */
class ContractAddActivity : BaseActivity(), ContractSettingContract.View,
    ContractAddContract.View, ImageCompressorContract.View, UploadContract.View {

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView

    @BindView(R.id.tv_right)
    lateinit var rightText: TextView

    /**
     * Each ContractInputView exposes a text content. The type and date items also keep state in
     * their tag: the chosen contract type id and a Calendar, respectively.
     */
    @BindView(R.id.item_contract_name)
    lateinit var contractNameItem: ContractInputView

    @BindView(R.id.item_contract_number)
    lateinit var contractNumberItem: ContractInputView

    @BindView(R.id.item_contract_type)
    lateinit var contractTypeItem: ContractInputView

    @BindView(R.id.item_unit_a_name)
    lateinit var unitANameItem: ContractInputView

    @BindView(R.id.item_unit_a_person_name)
    lateinit var unitAPersonNameItem: ContractInputView

    @BindView(R.id.item_unit_b_name)
    lateinit var unitBNameItem: ContractInputView

    @BindView(R.id.item_unit_b_person_name)
    lateinit var unitBPersonNameItem: ContractInputView

    @BindView(R.id.item_money)
    lateinit var moneyItem: ContractInputView

    @BindView(R.id.edt_remark)
    lateinit var remarkEdit: EditText

    @BindView(R.id.item_whether_important)
    lateinit var whetherImportantItem: ContractInputView

    @BindView(R.id.item_date)
    lateinit var dateItem: ContractInputView

    @BindView(R.id.rv_images)
    lateinit var imagesRV: RecyclerView

    /**
     * All four presenters are built and registered with addPresenter in initData, so they must not
     * be touched before it runs.
     */
    private lateinit var settingPresenter: ContractSettingPresenter
    private lateinit var contractAddPresenter: ContractAddPresenter
    private lateinit var compressorPresenter: ImageCompressorPresenter
    private lateinit var uploadPresenter: UploadPresenter
    private lateinit var imageAdapter: SelectImageAdapter
    /**
     * This is a var because picker and preview results replace the whole list in onActivityResult
     * rather than editing it.
     */
    private var imagePaths = ArrayList<String>()
    /**
     * Holds the uploaded file records for the current save attempt. prepareSubmit clears it,
     * showUploadInfo appends to it, and doSubmit sends it.
     */
    private val fileEntities = ArrayList<FileEntity>()
    /**
     * Stays null until the first showSettingList arrives. While it is null, showContractTypeDialog
     * refetches instead of opening a picker.
     */
    private var contractTypeList: List<ContractSettingInfo>? = null

    private var contractType = TYPE_RECEIPT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_collection_contract)
    }

    override fun initUI() {
        // A missing extra defaults to receipt. Any value other than TYPE_RECEIPT is treated as a
        // payment contract here and in doSubmit.
        contractType = intent.getIntExtra("type", TYPE_RECEIPT)
        titleText.text = if (contractType == TYPE_RECEIPT) "新增收款合同" else "新增付款合同"
        rightText.text = "保存"

        // The Calendar stored in the tag is cast back and mutated by showTimeDialog. The displayed
        // content is set separately as a yyyy-MM-dd string.
        dateItem.setTag(Calendar.getInstance())

        dateItem.content = DateUtils.calendar2str(Calendar.getInstance(), "yyyy-MM-dd")
        imagesRV.let {
            it.isNestedScrollingEnabled = false
            // Thumbnails are laid out in four columns.
            it.layoutManager = GridLayoutManager(this, 4)
            imageAdapter = SelectImageAdapter(this)
            it.adapter = imageAdapter
        }
    }

    override fun initData() {
        settingPresenter = ContractSettingPresenter(this, ContractModel.newInstance())
        contractAddPresenter = ContractAddPresenter(this, ContractModel.newInstance())
        compressorPresenter = ImageCompressorPresenter(this, CommonModel.newInstance())
        uploadPresenter = UploadPresenter(this, CommonModel.newInstance())
        addPresenter(compressorPresenter)
        addPresenter(uploadPresenter)
        addPresenter(contractAddPresenter)
        addPresenter(settingPresenter)
        // The settings are fetched up front so the type picker usually has data by the time the
        // user opens it.
        settingPresenter.getContractSettingList(UserManager.getInstance().projectId)
        imageAdapter.selectImageCallback = object : SelectImageCallback {
            override fun viewImage(position: Int) {
                PhotoPickerHelper.startPreview(
                    this@ContractAddActivity,
                    REQUEST_IMAGE_PREVIEW_CODE,
                    imagePaths,
                    position
                )
            }

            // Runtime image permission is requested first. Only on grant does the picker open,
            // seeded with the current imagePaths; on denial an error is shown.
            override fun addImage() {
                AndPermission.with(this@ContractAddActivity)
                    .runtime()
                    .permission(*PermissionConstant.PERMISSIONS_OF_IMAGE)
                    .onGranted {
                        PhotoPickerHelper.startPicker(
                            this@ContractAddActivity,
                            REQUEST_IMAGE_PICK_CODE,
                            imagePaths
                        )
                    }
                    .onDenied {
                        showError("用户已禁止访问图片权限")
                    }
                    .start()
            }
        }
    }

    @OnClick(
        R.id.tv_back,
        R.id.tv_right,
        R.id.item_contract_type,
        R.id.item_whether_important,
        R.id.item_date
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_right -> {
                if (checkData()) {
                    // 检查图片
                    prepareSubmit()
                }
            }
            R.id.item_contract_type -> showContractTypeDialog()
            R.id.item_whether_important -> {
                KeyboardUtil.closeKeyboard(this)
                // Index 0 is preselected and maps to "是"; any other index becomes "否", which
                // doSubmit later converts to 1 or 2.
                PickerDialogHelper.showPickerOption(
                    this,
                    listOf("是", "否"),
                    0,
                    false
                ) { option1, _, _, _ ->
                    whetherImportantItem.content = if (option1 == 0) "是" else "否"
                }
            }
            R.id.item_date -> showTimeDialog()
        }
    }

    /**
     * Fields are checked in on-screen order, and the first empty one shows its message and stops
     * the check. The date and images are not checked, since initUI always fills the date and
     * images are optional.
     */
    private fun checkData(): Boolean {
        if (contractNameItem.content.isEmpty()) {
            showError("请输入合同名称")
            return false
        }
        if (contractNumberItem.content.isEmpty()) {
            showError("请输入合同编号")
            return false
        }
        // The pattern matches a single character in the CJK Unified Ideographs range, and find()
        // searches anywhere in the string. For example, "AB-01" passes, while "AB合01" is rejected.
        val p = Pattern.compile("[\u4e00-\u9fa5]")
        if (p.matcher(contractNumberItem.content).find()) {
            showError("合同编号不能输入中文")
            return false
        }
        if (contractTypeItem.content.isEmpty()) {
            showError("请选择合同类型")
            return false
        }
        if (unitANameItem.content.isEmpty()) {
            showError("请输入甲方单位名称")
            return false
        }
        if (unitAPersonNameItem.content.isEmpty()) {
            showError("请输入甲方代表名称")
            return false
        }
        if (unitBNameItem.content.isEmpty()) {
            showError("请输入乙方单位名称")
            return false
        }
        if (unitBPersonNameItem.content.isEmpty()) {
            showError("请输入乙方代表名称")
            return false
        }
        if (moneyItem.content.isEmpty()) {
            showError("请输入合同金额")
            return false
        }
        // The remark is trimmed only for this emptiness check. doSubmit sends the untrimmed text.
        if (remarkEdit.text.toString().trim().isEmpty()) {
            showError("请输入备注")
            return false
        }
        if (whetherImportantItem.content.isEmpty()) {
            showError("请选择是否为重大合同")
            return false
        }
        return true
    }

    private fun prepareSubmit() {
        // Clearing here keeps a repeated save from sending entities left over from an earlier
        // attempt.
        fileEntities.clear()
        if (imagePaths.isEmpty()) {
            doSubmit()
        } else {
            // Compression runs asynchronously. Its result comes back in showCompressFilePaths,
            // which continues the chain toward doSubmit.
            compressorPresenter.compressorImages(imagePaths)
        }
    }

    private fun doSubmit() {
        // "是" maps to 1 and anything else to 2. In the same way, receipt maps to 1 and payment to
        // 2, the same codes that showContractTypeDialog filters on.
        val important = if (whetherImportantItem.content == "是") 1 else 2
        val type = if (contractType == TYPE_RECEIPT) 1 else 2
        // The tag is set together with the content in showContractTypeDialog, so once checkData
        // has confirmed the content is non-empty, the tag holds the chosen id.
        val contractTypeId = contractTypeItem.tag as String

        // The constructor arguments are positional, so their order must match ContractInfo's
        // parameter list exactly.
        val info = ContractDetail.ContractInfo(
            remarkEdit.text.toString(),
            important,
            dateItem.content,
            unitBPersonNameItem.content,
            unitAPersonNameItem.content,
            unitANameItem.content,
            unitBNameItem.content,
            contractNameItem.content,
            moneyItem.content,
            "",
            contractNumberItem.content,
            type,
            contractTypeId
        )
        // fileEntities is empty when no images were attached.
        contractAddPresenter.addContract(UserManager.getInstance().projectId, info, fileEntities)
    }

    override fun showSettingList(list: List<ContractSettingInfo>) {
        // Only caches the list. No dialog is opened, so after a refetch the user must tap the type
        // item again.
        contractTypeList = list
    }

    override fun showSettingSuccess() {
        // do nothing
    }

    private fun showContractTypeDialog() {
        if (contractTypeList == null) {
            settingPresenter.getContractSettingList(UserManager.getInstance().projectId)
            return
        }
        // Receipt contracts offer only entries with contractType 1, and payment contracts only
        // entries with 2.
        val list = if (contractType == TYPE_RECEIPT)
            contractTypeList!!.filter { it.contractType == 1 }
        else
            contractTypeList!!.filter { it.contractType == 2 }
        val typeList = list.map { it.contractChildrenName }
        if (typeList.isEmpty()) {
            ToastUtils.showShort("暂无合同类型，请到合同设置中设置合同类型")
            return
        }
        PickerDialogHelper.showPickerOption(
            this,
            typeList,
            0,
            true
        ) { option1, _, _, _ ->
            contractTypeItem.content = typeList[option1]
            // typeList is mapped from list, so both share indices; option1 therefore picks the
            // matching contractTypeId.
            contractTypeItem.tag = list[option1].contractTypeId
        }
    }

    private fun showTimeDialog() {
        // Fast repeated taps are ignored so that stacked picker dialogs are not opened.
        if (isFastDoubleClick()) {
            return
        }
        // The same Calendar instance is mutated on confirm, so the picker reopens at the last
        // chosen date.
        val calendar = dateItem.tag as Calendar
        PickerDialogHelper.showTimePicker(
            this,
            calendar,
            true
        ) { date, _ ->
            calendar.time = date
            dateItem.tag = calendar
            dateItem.content = DateUtils.date2str(date, "yyyy-MM-dd")
        }
    }

    /**
     * Compressed paths are wrapped as Files and uploaded. Upload results arrive in showUploadInfo.
     */
    override fun showCompressFilePaths(data: List<String>) {
        val files = ArrayList<File>()
        data.forEach {
            files.add(File(it))
        }
        uploadPresenter.upload(UserManager.getInstance().projectId, files)
    }

    /**
     * Each returned entity is stamped with the current project id and collected, and the contract
     * is then submitted with them.
     */
    override fun showUploadInfo(entities: List<FileEntity>) {
        entities.forEach {
            it.projId = UserManager.getInstance().projectId
            fileEntities.add(it)
        }
        doSubmit()
    }

    override fun showContractAddSuccess() {
        ToastUtils.showShort("新增成功")
        // A ContractListEvent is posted for its subscribers before this screen closes.
        EventBus.getDefault().post(ContractListEvent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. Both handled cases replace imagePaths with the returned
        // list and reload the thumbnails.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_IMAGE_PICK_CODE -> {
                    imagePaths = data!!.getStringArrayListExtra("select_result")!!
                    imageAdapter.loadData(imagePaths)
                }
                REQUEST_IMAGE_PREVIEW_CODE -> {
                    imagePaths =
                        data!!.getStringArrayListExtra("preview_result")!!
                    imageAdapter.loadData(imagePaths)
                }
                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * These codes are used only for the intent extra. They are translated into 1 and 2 for
         * filtering and submission.
         */
        const val TYPE_RECEIPT = 100
        const val TYPE_PAY = 200

        /**
         * Request codes used to tell picker results from preview results in onActivityResult.
         */
        const val REQUEST_IMAGE_PREVIEW_CODE = 1
        const val REQUEST_IMAGE_PICK_CODE = 2

        /**
         * Puts the "type" extra that initUI reads to choose between receipt and payment.
         */
        fun startActivity(context: Context, type: Int) {
            context.startActivity(Intent(context, ContractAddActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }
}
