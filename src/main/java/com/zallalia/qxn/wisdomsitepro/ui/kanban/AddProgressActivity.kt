/*
 * Screen for posting a project progress entry made of a text description and a set of images.
 * Tapping the right-hand title text checks the input and then runs a chain of presenter callbacks.
 * The images are compressed, the compressed files are uploaded, the returned file records are
 * stamped with the current project id and turned into JSON, and the entry is submitted. On success
 * it shows a toast, posts a ProjectProgressEvent on the default EventBus and closes. The selected
 * path list is replaced whenever the picker or preview screen returns RESULT_OK.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban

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
import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseActivity
import cdsp.android.util.ToastUtils
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProjectProgressAddContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.ProjectProgressAddInfo
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant
import com.zallalia.qxn.wisdomsitepro.data.event.ProjectProgressEvent
import com.zallalia.qxn.wisdomsitepro.manager.UserManager
import com.zallalia.qxn.wisdomsitepro.model.CommonModel
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ProjectProgressAddPresenter
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper
import com.yanzhenjie.permission.AndPermission
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class AddProgressActivity : BaseActivity(), ImageCompressorContract.View, UploadContract.View, ProjectProgressAddContract.View {
    companion object {
        /**
         * The two request codes let onActivityResult tell a picker result from a preview result,
         * since both deliver an updated path list.
         */
        const val REQUEST_IMAGE_PICK_CODE = 0x14
        const val REQUEST_IMAGE_PREVIEW_CODE = 0x0a
        fun startActivity(context: Context) {
            Intent(context, AddProgressActivity::class.java).let { context.startActivity(it) }
        }
    }

    @BindView(R.id.tv_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_right)
    lateinit var rightText: TextView
    @BindView(R.id.edit_content)
    lateinit var contentEdit: EditText
    @BindView(R.id.rv_images)
    lateinit var imagesRV: RecyclerView
    private lateinit var imageAdapter: SelectImageAdapter

    private lateinit var compressorPresenter: ImageCompressorPresenter
    private lateinit var uploadPresenter: UploadPresenter
    /**
     * Replaced, not edited in place, by each picker or preview result; this same list feeds the
     * adapter, the picker, the preview and compression on submit.
     */
    private var imagePaths = ArrayList<String>()
    /**
     * Collects upload results for one submit attempt; prepareSubmit clears it so a repeated tap
     * does not send records from an earlier attempt.
     */
    private val fileEntities = ArrayList<FileEntity>()
    private lateinit var progressAddPresenter: ProjectProgressAddPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_progress)
    }


    override fun initUI() {
        titleText.text = "新增工程形象进度"
        rightText.text = "发布"
        imagesRV.isNestedScrollingEnabled = false
        // Four thumbnails per row.
        imagesRV.layoutManager = GridLayoutManager(this@AddProgressActivity, 0x04)
        imageAdapter = SelectImageAdapter(this@AddProgressActivity)
        imagesRV.adapter = imageAdapter
    }

    override fun initData() {
        compressorPresenter = ImageCompressorPresenter(this, CommonModel.newInstance())
        uploadPresenter = UploadPresenter(this, CommonModel.newInstance())
        progressAddPresenter = ProjectProgressAddPresenter(this, ProjectModel.newInstance())

        addPresenter(progressAddPresenter)
        addPresenter(compressorPresenter)
        addPresenter(uploadPresenter)

        imageAdapter.setSelectImageCallback(object : SelectImageCallback {
            override fun viewImage(position: Int) {
                PhotoPickerHelper.startPreview(this@AddProgressActivity, REQUEST_IMAGE_PREVIEW_CODE, imagePaths, position)
            }

            override fun addImage() {
                // The picker opens only after the runtime image permissions are granted; a denial
                // shows an error and leaves the selection as it is.
                AndPermission.with(this@AddProgressActivity).runtime().permission(*PermissionConstant.PERMISSIONS_OF_IMAGE).onGranted {
                    PhotoPickerHelper.startPicker(this@AddProgressActivity, REQUEST_IMAGE_PICK_CODE, imagePaths)
                }.onDenied {
                    showError("用户已禁止访问图片权限")
                }.start()
            }
        })
    }

    @OnClick(R.id.tv_back, R.id.tv_right)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_back -> finish()
            R.id.tv_right -> {
                // Submission starts only when there is a description and at least one image.
                if (checkData()) {
                    prepareSubmit()
                }
            }
        }
    }

    private fun checkData(): Boolean {
        // Only an empty field is rejected; text made only of spaces passes.
        if (contentEdit.text.toString().isEmpty()) {
            showError("请输入形象进度描述")
            return false
        }
        if (imagePaths.isEmpty()) {
            showError("请选择图片")
            return false
        }
        return true
    }

    private fun prepareSubmit() {
        // Starts step one of the chain; the compressed paths come back in showCompressFilePaths.
        fileEntities.clear()
        compressorPresenter.compressorImages(imagePaths)
    }

    private fun doSubmit() {
        val info = ProjectProgressAddInfo()
        info.progressExplain = contentEdit.text.toString()
        info.createUserName = UserManager.getInstance().userName
        info.createUserId = UserManager.getInstance().userId
        info.projId = UserManager.getInstance().projectId
        info.progressDate = ""

        // Each uploaded file becomes one object with six fields. If a JSONException is thrown, the
        // loop stops and the array is still submitted with the objects added before the failure.
        val jsonArray = JSONArray()
        try {
            for (entity in fileEntities) {
                val jsonObject = JSONObject()
                jsonObject.put("fileExt", entity.fileExt)
                jsonObject.put("fileId", entity.fileId)
                jsonObject.put("fileName", entity.fileName)
                jsonObject.put("fileSize", entity.fileSize)
                jsonObject.put("projCode", entity.projCode)
                jsonObject.put("projId", entity.projId)
                jsonArray.put(jsonObject)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        info.file = jsonArray

        progressAddPresenter.addProjectProgress(info)
    }

    /**
     * Step two: wraps each compressed path in a File and uploads the batch under the current
     * project id.
     */
    override fun showCompressFilePaths(data: List<String>) {
        val list = ArrayList<File>()
        for (path in data) {
            list.add(File(path))
        }
        uploadPresenter.upload(UserManager.getInstance().projectId, list)
    }

    /**
     * Step three: gives every returned record the current project id, then submits. doSubmit
     * therefore runs only after the upload presenter reports back.
     */
    override fun showUploadInfo(entities: List<FileEntity>) {
        for (entity in entities) {
            entity.projId = (UserManager.getInstance().projectId)
            fileEntities.add(entity)
        }
        doSubmit()
    }

    /**
     * Final step: the EventBus event lets other screens that subscribe to it refresh after a
     * successful post.
     */
    override fun delaAddProgressResult() {
        ToastUtils.showShort("发布成功")
        EventBus.getDefault().post(ProjectProgressEvent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or preview leaves the current selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_IMAGE_PICK_CODE -> {
                    // The !! operators throw if the result intent or its "select_result" extra is
                    // missing.
                    imagePaths = data!!.getStringArrayListExtra("select_result")!!
                    imageAdapter.loadData(imagePaths)
                }
                REQUEST_IMAGE_PREVIEW_CODE -> {
                    // The preview screen returns the list under "preview_result", for example
                    // after images were removed there.
                    imagePaths = data!!.getStringArrayListExtra("preview_result")!!
                    imageAdapter.loadData(imagePaths)
                }
                else -> {
                }
            }
        }
    }
}
