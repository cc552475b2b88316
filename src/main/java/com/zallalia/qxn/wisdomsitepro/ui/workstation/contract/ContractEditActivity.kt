/*
 * Edits an existing contract. It loads the contract detail and the contract-type settings at the
 * same time, fills the form, and lets the user pick a type, sign date and major-contract flag, and
 * add or remove images. Saving first validates the form. It then compresses and uploads any new
 * local images, merges the returned file entries with the server images still kept, and submits
 * the edit. On success it posts list-refresh events and closes. The image state is shared across
 * several callbacks: imagePaths holds what the grid shows, and entries starting with "http" are
 * server images while all others are local paths. initUI must run before initData, because
 * initData uses the adapter that initUI creates.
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
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractDetailContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractEditContract
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractSettingContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant
import com.zallalia.qxn.wisdomsitepro.data.event.ContractFinalAccountEvent
import com.zallalia.qxn.wisdomsitepro.data.event.ContractListEvent
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractSettingInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.CommonModel
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractDetailPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractEditPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ContractSettingPresenter
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ChooseImageAdapter
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper
import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

/**
 *  合同信息编辑页面
 */
class ContractEditActivity : BaseActivity(), ContractDetailContract.View,
        ContractSettingContract.View, ImageCompressorContract.View, UploadContract.View, ContractEditContract.View {

    /**
     * SELECT_CODE is the request code for the photo picker, and onActivityResult matches on it.
     */
    companion object {
        const val SELECT_CODE = 100
        /**
         * The extras written here are read back in initData, and contractId must be present or
         * initData throws. A type of 1 picks contract category 1; any other value picks category 2
         * for both the type picker and the saved contractTypeId.
         */
        fun startActivity(context: Context, contractId: String, type: Int) {
            val intent = Intent(context, ContractEditActivity::class.java)
            intent.putExtra("contractId", contractId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Keeps 1 when the launching intent carries no type extra.
     */
    private var type = 1
    private lateinit var contractId: String
    private var detail: ContractDetail? = null
    /**
     * Server-side image files the user has kept. Deleting a server image removes it here, and its
     * size is subtracted from the 9-image limit when the picker opens.
     */
    val serverFileList = ArrayList<FileEntity>()
    /**
     * Grid contents: download URLs for the kept server images first, then local paths chosen in
     * the picker.
     */
    val imagePaths = ArrayList<String>()

    private lateinit var contractDetailPresenter: ContractDetailPresenter
    private lateinit var settingPresenter: ContractSettingPresenter
    private lateinit var compressorPresenter: ImageCompressorPresenter
    private lateinit var uploadPresenter: UploadPresenter
    private lateinit var editPresenter: ContractEditPresenter
    /**
     * Built only at save time from newly uploaded entries plus serverFileList. prepareSubmit
     * clears it first so a repeated save does not send duplicates.
     */
    private val fileEntities = ArrayList<FileEntity>()

    /**
     * Stays null until showSettingList delivers the settings. showContractTypeDialog treats null
     * as not loaded yet.
     */
    private var contractTypeList: List<ContractSettingInfo>? = null

    private lateinit var chooseImageAdapter: ChooseImageAdapter

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.item_contract_type)
    lateinit var contractTypeItem: ContractInputView
    @BindView(R.id.remark_edit)
    lateinit var remarkEdit: EditText
    @BindView(R.id.images_rv)
    lateinit var imagesRV: RecyclerView
    @BindView(R.id.item_date)
    lateinit var dateItem: ContractInputView
    @BindView(R.id.item_contract_name)
    lateinit var contractNameItem: ContractInputView
    @BindView(R.id.item_contract_number)
    lateinit var contractNumberItem: ContractInputView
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
    @BindView(R.id.item_whether_important)
    lateinit var whetherImportantItem: ContractInputView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_edit)
    }

    override fun initUI() {
        titleText.text = "合同信息编辑"
        rightText.text = "保存"
        // The Calendar kept in the tag holds the date picker's state. It starts at the current
        // time, and showTimeDialog casts it back to Calendar.
        dateItem.tag = Calendar.getInstance()

        imagesRV.layoutManager = GridLayoutManager(this, 4)
        chooseImageAdapter = ChooseImageAdapter(null)
        imagesRV.adapter = chooseImageAdapter
    }

    override fun initData() {
        // The !! throws if the activity was started without a contractId extra.
        contractId = intent.getStringExtra("contractId")!!
        type = intent.getIntExtra("type", 1)

        contractDetailPresenter = ContractDetailPresenter(this, ContractModel.newInstance())
        settingPresenter = ContractSettingPresenter(this, ContractModel.newInstance())
        compressorPresenter = ImageCompressorPresenter(this, CommonModel.newInstance())
        uploadPresenter = UploadPresenter(this, CommonModel.newInstance())
        editPresenter = ContractEditPresenter(this, ContractModel.newInstance())
        addPresenter(editPresenter)
        addPresenter(compressorPresenter)
        addPresenter(uploadPresenter)
        addPresenter(settingPresenter)
        addPresenter(contractDetailPresenter)
        // Both requests go out together. Their results arrive through showContractDetail and
        // showSettingList in either order.
        contractDetailPresenter.getContractDetail(contractId)
        val projectId = UserManager.getInstance().projectId
        settingPresenter.getContractSettingList(projectId)

        chooseImageAdapter.setCallback(object : ChooseImageAdapter.Callback {

            override fun addImage() {
                AndPermission.with(this@ContractEditActivity)
                        .runtime()
                        .permission(*PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted {
                            // Only local paths are passed as the preselection, so the picker
                            // returns the full set of local images and onActivityResult can
                            // replace them wholesale.
                            val s = ArrayList<String>()
                            imagePaths.forEach {
                                if (!it.startsWith("http")) {
                                    s.add(it)
                                }
                            }
                            // The selectable count is whatever is left of 9 after the server
                            // images. For example, with 3 kept server images the picker allows 6.
                            PhotoPickerHelper.startPicker(this@ContractEditActivity, SELECT_CODE, s, 9 - serverFileList.size, true, true)
                        }
                        .onDenied {
                            showError("用户已禁止访问图片权限")
                        }.start()

            }

            override fun deleteImage(position: Int) {
                // A server entry is removed only when the item at this position is a URL
                // containing that entry's fileId. Local paths hit continue on every pass, so no
                // server entry is removed for them. The break stops iteration right after the
                // removal, so the loop never advances over the modified list.
                for (serverFile in serverFileList) {
                    if (!chooseImageAdapter.getItem(position)!!.startsWith("http")) {
                        continue
                    }
                    if (chooseImageAdapter.getItem(position)!!.contains(serverFile.fileId)) {
                        serverFileList.remove(serverFile)
                        break
                    }
                }
                chooseImageAdapter.remove(position)
                chooseImageAdapter.notifyDataSetChanged()
            }

            override fun previewImage(position: Int) {
                PhotoPickerHelper.startPreview(this@ContractEditActivity, chooseImageAdapter.getItem(position))
            }
        })
    }

    /**
     * Copies the detail fields into the form and seeds the image grid with the contract's existing
     * images.
     */
    override fun showContractDetail(detail: ContractDetail) {
        this.detail = detail
        detail.let {
            contractNameItem.content = it.contractInfo.contractName
            contractNumberItem.content = it.contractInfo.contractCode
            contractTypeItem.content = it.contractInfo.contractChildrenName
            contractTypeItem.tag = it.contractInfo.contractTypeId
            unitANameItem.content = it.contractInfo.unitA
            unitAPersonNameItem.content = it.contractInfo.unitADeputyName
            unitBNameItem.content = it.contractInfo.unitB
            unitBPersonNameItem.content = it.contractInfo.unitBDeputyName
            moneyItem.content = it.contractInfo.contractMoney
            dateItem.content = it.contractInfo.signDate
            remarkEdit.setText(it.contractInfo.note)
            // An isMajorContract value of 1 shows 是, and any other value shows 否.
            if (it.contractInfo.isMajorContract == 1) {
                whetherImportantItem.content = "是"
            } else {
                whetherImportantItem.content = "否"
            }
            // Only image files are collected. The file list sent by doSubmit therefore contains
            // only images plus new uploads.
            it.contractFiles?.filter { it1 -> it1.isImageFile }?.forEach { it1 ->
                serverFileList.add(it1)
                imagePaths.add(HostConfig2.getFileDownUrl(it1.fileId))
            }
        }
        chooseImageAdapter.setNewData(imagePaths)
    }

    private fun showContractTypeDialog() {
        val list = contractTypeList
        // If the settings have not arrived yet, the list is requested again and no dialog opens. A
        // later tap shows the dialog once showSettingList has stored the result.
        if (list == null) {
            val projectId = UserManager.getInstance().projectId
            settingPresenter.getContractSettingList(projectId)
            return
        }
        val itemList: List<String?>
        val settingList: List<ContractSettingInfo>
        // The category shown matches the type extra: type 1 keeps settings with contractType 1,
        // and anything else keeps contractType 2.
        if (type == 1) {
            settingList = list.filter { it.contractType == 1 }
            itemList = settingList.map { it.contractChildrenName }
        } else {
            settingList = list.filter { it.contractType == 2 }
            itemList = settingList.map { it.contractChildrenName }
        }

        // An empty filtered list shows a toast telling the user to set up contract types first,
        // and no picker opens.
        if (itemList.isEmpty()) {
            ToastUtils.showShort("暂无合同类型，请到合同设置中设置合同类型")
            return
        }
        PickerDialogHelper.showPickerOption(this, itemList, 0, true,
                OnOptionsSelectListener { options1, _, _, _ ->
                    contractTypeItem.content = itemList[options1]
                    // Name and id are taken from the same index of the filtered lists, so they
                    // stay paired. doSubmit later reads this tag as a String.
                    contractTypeItem.tag = settingList[options1].contractTypeId
                })
    }

    override fun showSettingList(list: List<ContractSettingInfo>) {
        this.contractTypeList = list
    }

    override fun showSettingSuccess() {

    }

    @OnClick(R.id.tv_back, R.id.item_contract_type, R.id.tv_right, R.id.item_date, R.id.item_whether_important)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.item_contract_type -> showContractTypeDialog()
            R.id.tv_right -> {
                // Saving starts only after every field passes validation.
                if (checkData()) {
                    prepareSubmit()
                }
            }
            R.id.item_date -> {
                showTimeDialog()
            }
            R.id.item_whether_important -> {
                // Picker index 0 maps to 是 and index 1 maps to 否. doSubmit compares against 是 to
                // derive the flag.
                PickerDialogHelper.showPickerOption(this, listOf("是", "否"), 0, false,
                        OnOptionsSelectListener { options1, _, _, _ ->
                            whetherImportantItem.content = if (options1 == 0) "是" else "否"
                        })
            }
            else -> {
            }
        }
    }

    /**
     * Checks the fields in a fixed order, shows the message for the first failure and stops. Only
     * the remark is trimmed, so the other fields accept whitespace-only content.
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

        // Any single character in the CJK ideograph range fails the check. For example, HT-001
        // passes, while HT合同 fails.
        val pattern = Pattern.compile("[\u4E00-\u9FA5]")
        val matcher = pattern.matcher(contractNumberItem.content)
        if (matcher.find()) {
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

        val remark = remarkEdit.text.toString()
        if (remark.trim().isEmpty()) {
            showError("请输入备注")
            return false
        }

        if (whetherImportantItem.content.isEmpty()) {
            showError("请选择是否为重大合同")
            return false
        }
        return true
    }

    private fun showTimeDialog() {
        // Returns early on a rapid second tap, so two pickers do not stack.
        if (isFastDoubleClick) {
            return
        }
        // The same Calendar instance is updated with the selection, so the next dialog opens on
        // the last chosen date.
        val tag = dateItem.tag as Calendar
        PickerDialogHelper.showTimePicker(this, tag, true,
                OnTimeSelectListener { date, v ->
                    tag.time = (date)
                    dateItem.tag = (tag)
                    // The yyyy-MM-dd text is the value doSubmit sends as the sign date.
                    dateItem.content = DateUtils.date2str(date, "yyyy-MM-dd")
                })
    }

    private fun prepareSubmit() {
        fileEntities.clear()
        // Local images are the entries not starting with "http"; server images are already
        // uploaded.
        val list = imagePaths.filter { !it.startsWith("http") }
        if (list.isEmpty()) {
            // With no new images the edit goes straight out. Otherwise the chain runs compress,
            // then showCompressFilePaths, then upload, then showUploadInfo, and ends in doSubmit.
            doSubmit()
        } else {
            compressorPresenter.compressorImages(list)
        }
    }

    private fun doSubmit() {

        // 是 maps to 1 and anything else to 2, whereas showContractDetail reads only 1 as major.
        val isMajorContract = if (whetherImportantItem.content == "是") 1 else 2
        // Any type other than 1 sends 2.
        val contractTypeId = if (type == 1) 1 else 2
        // The tag comes from showContractDetail or the type picker, and checkData has already
        // ensured a type name is shown.
        val contractChildrenId = contractTypeItem.tag as String
        // Arguments are positional. Several are plain strings, so swapping two names would compile
        // yet send values in the wrong slots.
        val contractInfo =
                ContractDetail.ContractInfo(
                        remarkEdit.text.toString(), isMajorContract, dateItem.content,
                        unitBPersonNameItem.content, unitAPersonNameItem.content, unitANameItem.content,
                        unitBNameItem.content, contractNameItem.content, moneyItem.content,
                        "", contractNumberItem.content, contractTypeId, contractChildrenId)

        // When reached through showUploadInfo, fileEntities already holds the new uploads, and the
        // kept server files are appended after them.
        fileEntities.addAll(serverFileList)
        val projectId = UserManager.getInstance().projectId
        editPresenter.editContract(projectId, contractId, contractInfo, fileEntities)
    }

    /**
     * Turns the compressed paths into File objects and hands them to the upload, whose result
     * returns through showUploadInfo.
     */
    override fun showCompressFilePaths(data: List<String>) {
        val files = data.map { File(it) }
        uploadPresenter.upload(UserManager.getInstance().projectId, files)
    }

    /**
     * Each uploaded entry is stamped with the current project id. Null data adds nothing, and the
     * submission still proceeds with the kept server images only.
     */
    override fun showUploadInfo(data: List<FileEntity>?) {
        data?.let {
            it.forEach { fileEntity ->
                fileEntity.projId = UserManager.getInstance().projectId
                fileEntities.add(fileEntity)
            }
        }
        doSubmit()
    }

    /**
     * Posts both events so other screens can refresh, then closes this screen.
     */
    override fun showContractEditSuccess() {
        ToastUtils.showShort("编辑成功")
        EventBus.getDefault().post(ContractListEvent())
        EventBus.getDefault().post(ContractFinalAccountEvent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing result leaves the current images untouched.
        if (resultCode != RESULT_OK || data == null) {
            return
        }
        if (requestCode == SELECT_CODE) {
            // The list is rebuilt as server URLs followed by the picker's full local selection.
            // Since the picker received the earlier local paths as preselection, nothing is
            // duplicated. For example, 2 server images plus 3 returned paths give 5 items.
            imagePaths.clear()
            serverFileList.forEach {
                imagePaths.add(HostConfig2.getFileDownUrl(it.fileId))
            }
            imagePaths.addAll(data.getStringArrayListExtra("select_result")!!)
            chooseImageAdapter.setNewData(imagePaths)
        }
    }

}
