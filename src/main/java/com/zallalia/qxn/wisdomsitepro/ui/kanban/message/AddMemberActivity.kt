/*
 * Shows a form for adding a person to a department, or for editing an existing one when a
 * VisitorInfo arrives in the launching intent. Saving first validates the fields. If an avatar
 * must be sent, a chain runs: compressorPresenter shrinks the picked image, showCompressFilePaths
 * uploads the result, and showUploadInfo submits the form through seeUnitPresenter. Otherwise the
 * update is submitted at once. State shared along this chain lives in imagePaths, hasChangeAvatar
 * and fileEntities. On success an AddMemberEvent is posted on EventBus and the screen closes.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import cdsp.android.glide.GlideHelper
import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.ToastUtils
import cdsp.android.util.ValidationUtils

import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.SeeUnitContract
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant
import com.zallalia.qxn.wisdomsitepro.data.event.AddMemberEvent
import com.zallalia.qxn.wisdomsitepro.data.kanban.SeeUnitInfo
import com.zallalia.qxn.wisdomsitepro.data.kanban.VisitorInfo
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.CommonModel
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.SeeUnitPresenter
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView
import com.yanzhenjie.permission.AndPermission

import java.io.File

import org.greenrobot.eventbus.EventBus

class AddMemberActivity : BaseActivity(), ImageCompressorContract.View, UploadContract.View, SeeUnitContract.View {


    companion object {

        /**
         * Request code for the photo picker, matched again in onActivityResult so that only picker
         * results are handled here.
         */
        private const val SELECT_CODE = 300

        /**
         * 打开添加人员界面
         */
        fun startActivity(context: Context, deptId: String, visitorInfo: VisitorInfo?) {
            val intent = Intent(context, AddMemberActivity::class.java)
            // startActivity always supplies "id", which initUI reads with a non-null assertion,
            // and "visitorInfo", which may be null for add mode.
            intent.putExtra("id", deptId)
            intent.putExtra("visitorInfo", visitorInfo)
            context.startActivity(intent)
        }
    }

    lateinit var titleText: TextView
    lateinit var nameItem: InputItemView
    lateinit var idNumberItem: InputItemView
    lateinit var phoneItem: InputItemView
    lateinit var genderItem: InputItemView
    lateinit var unitItem: InputItemView
    lateinit var jobItem: InputItemView
    lateinit var roleItem: InputItemView
    lateinit var avatarImage: ImageView

    private lateinit var compressorPresenter: ImageCompressorPresenter
    private lateinit var seeUnitPresenter: SeeUnitPresenter
    private lateinit var uploadPresenter: UploadPresenter

    /**
     * Set only once a picture is picked; in edit mode it decides whether the avatar is re-uploaded
     * or the old photo id is kept.
     */
    private var hasChangeAvatar = false

    private var visitorInfo: VisitorInfo? = null
    /**
     * Replaced wholesale by the picker result; checkData requires it to be non-empty in add mode.
     */
    private var imagePaths = ArrayList<String>()
    /**
     * Upload results for the current save; doSubmit methods read only its first entry as the photo
     * id.
     */
    private val fileEntities = ArrayList<FileEntity>()

    private var deptId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_member)
    }

    override fun initUI() {
        intent.run {
            // Throws if the intent lacks "id", so the activity must be opened with that extra.
            deptId = getStringExtra("id")!!
            visitorInfo = getParcelableExtra<VisitorInfo>("visitorInfo")
        }

        // A null visitorInfo means add mode, otherwise edit mode, matching isEditMode.
        titleText.text = if (visitorInfo == null) "新增人员" else "编辑人员"

    }

    override fun initData() {
        compressorPresenter = ImageCompressorPresenter(this, CommonModel.newInstance())
        uploadPresenter = UploadPresenter(this, CommonModel.newInstance())
        //创建presenter
        seeUnitPresenter = SeeUnitPresenter(this, ContactsModel.newInstance())
        addPresenter(seeUnitPresenter)
        addPresenter(uploadPresenter)
        addPresenter(compressorPresenter)


        // Pre-fills the form only in edit mode; this relies on initUI having already read
        // visitorInfo from the intent.
        visitorInfo?.let {
            nameItem.content = it.name
            idNumberItem.content = it.idcard
            phoneItem.content = it.phone
            genderItem.content = it.sex
            unitItem.content = it.unit
            jobItem.content = it.job
            roleItem.content = it.role

            // The stored photo is a file id, turned into a download URL for the preview.
            GlideHelper.loadImage(this, avatarImage, HostConfig2.getFileDownUrl(it.photo))
        }
    }

    @OnClick(
        R.id.tv_back,
        R.id.btn_save,
        R.id.iv_avatar,
        R.id.item_gender,
        R.id.item_role
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            // doSave runs only if every checkData rule passes.
            R.id.btn_save -> if (checkData()) doSave()
            R.id.iv_avatar -> {
                AndPermission.with(this)
                    .runtime()
                    .permission(*PermissionConstant.PERMISSIONS_OF_IMAGE)
                    .onGranted {
                        // Passes SELECT_CODE so the picked paths come back through
                        // onActivityResult.
                        PhotoPickerHelper.startPicker(this, SELECT_CODE, null, 1, false, true)
                    }
                    .onDenied {
                        showError("用户已禁止访问图片权限")
                    }
                    .start()
            }
            R.id.item_gender -> {
                // The picker reports an index: 0 gives "男", any other index gives "女".
                PickerDialogHelper.showPickerOption(
                    this,
                    listOf("男", "女"),
                    0, true
                ) { options1, option2, options3, v ->
                    genderItem.setContent(if (options1 == 0) "男" else "女")
                }
            }
            R.id.item_role -> {
                val roleList = listOf("勘察", "设计", "政府部门", "供应商", "其他")
                PickerDialogHelper.showPickerOption(
                    this,
                    roleList,
                    0, true
                ) { options1, option2, options3, v ->
                    roleItem.setContent(roleList[options1])
                }
            }
            else -> {
            }
        }

    }

    private fun doSave() {
        // Clears results from any earlier save attempt so a retry does not carry old photo ids.
        fileEntities.clear()
        if (isEditMode()) {
            doUpdate()
        } else {
            // Add mode always uploads an avatar, since checkData has already ensured imagePaths is
            // non-empty.
            compressorPresenter.compressorImages(imagePaths)
        }

    }

    private fun doUpdate() {
        // Without a new picture, the update skips compression and upload and keeps the existing
        // photo.
        if (hasChangeAvatar) {
            compressorPresenter.compressorImages(imagePaths)
        } else {
            doSubmitForUpdate()
        }
    }

    private fun isEditMode(): Boolean {
        return visitorInfo != null
    }

    /**
     * Checks fields in order and stops at the first failure, showing its message. Unit and job are
     * optional.
     */
    private fun checkData(): Boolean {
        if (TextUtils.isEmpty(nameItem.content)) {
            showError("请填写姓名")
            return false
        }

        if (TextUtils.isEmpty(idNumberItem.content)) {
            showError("请填写身份证号")
            return false
        }

        // ValidationUtils.isIDCard returns an error message, and an empty string means the number
        // is accepted.
        val idCard = ValidationUtils.isIDCard(idNumberItem.content)
        if (idCard.isNotEmpty()) {
            showError(idCard)
            return false
        }

        if (TextUtils.isEmpty(phoneItem.content)) {
            showError("请填写联系电话")
            return false
        }

        if (!ValidationUtils.isMobile(phoneItem.content)) {
            showError("请填写正确的联系电话")
            return false
        }

        if (TextUtils.isEmpty(genderItem.content)) {
            showError("请选择性别")
            return false
        }

        if (TextUtils.isEmpty(roleItem.content)) {
            showError("请选择访客角色")
            return false
        }

        // An avatar is required only when adding; an edited person keeps their stored photo.
        if (visitorInfo == null && imagePaths.isEmpty()) {
            showError("请上传头像")
            return false
        }

        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_CODE) {
            if (data != null) {
                // Overwrites any earlier pick and previews its first path; the result extra must
                // be present or this throws.
                imagePaths = data.getStringArrayListExtra("select_result")!!
                hasChangeAvatar = true
                GlideHelper.loadImage(this, avatarImage, imagePaths[0])
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Second step of the chain. With null data nothing is uploaded, and the chain stops here
     * without a submit.
     */
    override fun showCompressFilePaths(data: MutableList<String>?) {
        data?.run {
            val projId = UserManager.getInstance().projectId


            uploadPresenter.upload(projId, map { File(it) })
        }
    }

    override fun showUploadInfo(data: MutableList<FileEntity>?) {

        data?.run {
            forEach {
                // Each uploaded file is tagged with the current project's id and code before it is
                // collected.
                it.projId = UserManager.getInstance().projectId
                it.projCode = UserManager.getInstance().projectCode
                fileEntities.add(it)
            }
        }

        // Last step of the chain: submission follows the same add or edit choice that doSave made.
        if (isEditMode()) {
            doSubmitForUpdate()
        } else {
            doSubmitForAdd()
        }
    }

    private fun doSubmitForAdd() {
        // Maps role labels to the numbers sent to the server; for example, picking "设计" sends "2",
        // and "其他" sends "0".
        val roleMap = mapOf(
            "勘察" to 1,
            "设计" to 2,
            "政府部门" to 3,
            "供应商" to 4,
            "其他" to 0
        )

        val params = HashMap<String, Any>()
        params["name"] = nameItem.content
        params["idcard"] = idNumberItem.content
        params["phone"] = phoneItem.content
        params["sex"] = genderItem.content
        params["unit"] = unitItem.content
        params["job"] = jobItem.content
        params["role"] = roleMap[roleItem.content].toString()
        params["projId"] = UserManager.getInstance().projectId
        params["deptId"] = deptId
        // The first uploaded file's id, or an empty string if the upload returned no files.
        params["photo"] = fileEntities.firstOrNull()?.fileId ?: ""

        seeUnitPresenter.insertVisitor(params)
    }

    private fun doSubmitForUpdate() {
        val roleMap = mapOf(
            "勘察" to 1,
            "设计" to 2,
            "政府部门" to 3,
            "供应商" to 4,
            "其他" to 0
        )

        val params = HashMap<String, Any>()
        params["name"] = nameItem.content
        params["idcard"] = idNumberItem.content
        params["phone"] = phoneItem.content
        params["sex"] = genderItem.content
        params["unit"] = unitItem.content
        params["job"] = jobItem.content
        params["role"] = roleMap[roleItem.content].toString()
        params["projId"] = UserManager.getInstance().projectId
        params["deptId"] = deptId
        // Only reached in edit mode, where visitorInfo is non-null, so the record's id identifies
        // what to update.
        params["id"] = visitorInfo!!.id
        if (hasChangeAvatar) {
            // A new picture sends the freshly uploaded id; otherwise the previously stored photo
            // id is resent unchanged.
            params["photo"] = fileEntities.firstOrNull()?.fileId ?: ""
        } else {
            params["photo"] = visitorInfo!!.photo
        }


        seeUnitPresenter.updateVisitor(params)
    }

    override fun showInsertVisitorSuccess() {
        ToastUtils.showShort("保存成功")
        // Notifies EventBus subscribers that a member was added, then closes the form.
        EventBus.getDefault().post(AddMemberEvent())
        finish()
    }

    override fun showUpdateVisitorSuccess() {
        ToastUtils.showShort("编辑成功")
        // Posts the same event as an add, so subscribers cannot tell an edit from an add.
        EventBus.getDefault().post(AddMemberEvent())
        finish()
    }

    /**
     * Required by SeeUnitContract.View. This activity calls only insertVisitor and updateVisitor,
     * so these callbacks do nothing.
     */
    override fun showVisitorList(data: PageInfo<VisitorInfo>?) {

    }

    override fun showSeeUnitList(data: MutableList<SeeUnitInfo>?) {

    }

}
