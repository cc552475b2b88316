/*
 * Form base for creating an approval request: it collects photos, approvers and copy-to people and
 * turns them into request parameters. initUI wires three grids and their adapters, initData
 * registers the compress, upload and create presenters, and onActivityResult routes results from
 * the picker screens back into the image list and the two person adapters. doComplete either goes
 * straight to doPost or chains compress, upload and doPost through the presenter callbacks
 * showCompressFilePaths and showUploadInfo. createGeneral, run by the right-hand title button, is
 * an empty protected hook here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CreateGeneralContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CreateGeneralPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter2;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback2;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter.PersonItem;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.SelectApproverAdaer;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseCreateActivity extends BaseActivity implements SelectImageCallback2, CreateGeneralContract.View, ImageCompressorContract.View, UploadContract.View {

    /**
     * The four request codes are distinct so onActivityResult can tell which screen returned: 100
     * and 200 come from the person picker, 300 and 400 from photo preview and photo picking.
     */
    private static final int REQUEST_CODE_CHECK_PERSON = 100;
    private static final int REQUEST_CODE_COPY_PERSON = 200;

    private static final int PREVIEW_CODE = 300;
    private static final int SELECT_CODE = 400;
    TextView tvTitle;
    ImageView ivBack;
    TextView tvRight;
    RecyclerView rvSelectImage;
    RecyclerView rvApprover;
    RecyclerView rvCopyTo;
    protected UploadPresenter uploadPresenter;
    /**
     * Current photo paths in display order. The list is handed to the picker and preview as the
     * starting selection and replaced wholesale by their result lists, so unSelectImage positions
     * index into it.
     */
    protected ArrayList<String> imagePaths = new ArrayList<>();
    protected SelectImageAdapter2 imageAdapter;
    protected SelectApproverAdaer approverAdapter;
    protected SelectApproverAdaer copyToAdapter;
    /**
     * These hold only the list from the most recent picker return, not everything shown in the
     * adapters; doPost reads ids from the adapters instead.
     */
    protected List<PersonItem> checkPersonList = new ArrayList<>();
    protected List<PersonItem> copyPersonList = new ArrayList<>();
    protected HashMap<String, Object> httpParams;
    protected CreateGeneralPresenter createGeneralPresenter;
    private ImageCompressorPresenter compressorPresenter;

    @Override
    protected void initUI() {
        tvRight.setText("完成");
        rvSelectImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new SelectImageAdapter2(this, new ArrayList<String>(), 12);
        imageAdapter.setSelectImageCallback(this);
        rvSelectImage.setAdapter(imageAdapter);

        // Approvers use four columns and copy-to people six; tapping an adapter's add item opens
        // the matching person picker.
        rvApprover.setLayoutManager(new GridLayoutManager(this, 4));
        approverAdapter = new SelectApproverAdaer(this, new ArrayList<PersonItem>(), 5, false);
        approverAdapter.setOnApproverAddListener(new SelectApproverAdaer.OnApproverAddListener() {
            @Override
            public void onApproverAdd() {
                addCheckPerson();
            }
        });
        rvApprover.setAdapter(approverAdapter);

        rvCopyTo.setLayoutManager(new GridLayoutManager(this, 6));
        copyToAdapter = new SelectApproverAdaer(this, new ArrayList<PersonItem>(), 5, true);
        copyToAdapter.setOnApproverAddListener(new SelectApproverAdaer.OnApproverAddListener() {
            @Override
            public void onApproverAdd() {
                addCopyPerson();
            }
        });
        rvCopyTo.setAdapter(copyToAdapter);
    }

    /**
     * 增加审批人
     */
    private void addCheckPerson() {
        // The picker's result comes back to onActivityResult under REQUEST_CODE_CHECK_PERSON;
        // addCopyPerson does the same with REQUEST_CODE_COPY_PERSON.
        SelectReceiverActivity.startActivity(this, "选择审批人", false, 4, REQUEST_CODE_CHECK_PERSON);
    }

    /**
     * 增加抄送人
     */
    private void addCopyPerson() {
        SelectReceiverActivity.startActivity(this, "选择抄送人", true, 4, REQUEST_CODE_COPY_PERSON);
    }

    @Override
    protected void initData() {
        // Each presenter is registered through addPresenter and also kept in a field, because
        // later steps call compressorPresenter, uploadPresenter and createGeneralPresenter
        // directly.
        addPresenter(compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance()));
        addPresenter(uploadPresenter = new UploadPresenter(this, CommonModel.newInstance()));
        addPresenter(createGeneralPresenter = new CreateGeneralPresenter(this, OAModel.newInstance()));
    }

    @Override
    public void viewImage(int position) {
        PhotoPickerHelper.startPreview(this, PREVIEW_CODE, imagePaths, position);
    }

    @Override
    public void addImage() {
        // The picker opens only after the image permissions are granted at runtime; a denial shows
        // an error and leaves imagePaths unchanged.
        AndPermission.with(this)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PhotoPickerHelper.startPicker(BaseCreateActivity.this, SELECT_CODE, imagePaths);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showError("用户已禁止访问图片权限");
                    }
                })
                .start();
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled screen changes nothing. Photo results
        // replace the list. Person results are appended to the end of the adapter only when none
        // of the returned people is already in it; otherwise the whole batch is dropped, with a
        // toast naming the first clash.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_CODE) {
            imagePaths = data.getStringArrayListExtra("select_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == Activity.RESULT_OK && requestCode == PREVIEW_CODE) {
            imagePaths = data.getStringArrayListExtra("preview_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHECK_PERSON) {
            // Example: approvers shown are A and B, and the picker returns C and B. containsPerson
            // finds B, so neither C nor B is added, yet checkPersonList already holds [C, B].
            checkPersonList = data.getParcelableArrayListExtra("extra_result");
            PersonItem personItem = containsPerson(approverAdapter, checkPersonList);
            if (personItem != null) {
                ToastUtils.showShort(personItem.name + "已经存在列表，选取失败");
            } else {
                approverAdapter.insertData(approverAdapter.getData().size(), checkPersonList);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_COPY_PERSON) {
            copyPersonList = data.getParcelableArrayListExtra("extra_result");
            PersonItem personItem = containsPerson(copyToAdapter, copyPersonList);
            if (personItem != null) {
                ToastUtils.showShort(personItem.name + "已经存在列表，选取失败");
            } else {
                copyToAdapter.insertData(copyToAdapter.getData().size(), copyPersonList);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Ids are compared with TextUtils.equals, looping over the incoming list first. It returns the
     * adapter's copy of the first incoming person already present, or null when there is no
     * overlap or the incoming list is empty.
     */
    public PersonItem containsPerson(SelectApproverAdaer adaer, List<PersonItem> personItems) {
        for (PersonItem item : personItems) {
            for (PersonItem subItem : adaer.getData()) {
                if (TextUtils.equals(subItem.id, item.id)) {
                    return subItem;
                }
            }
        }
        return null;
    }

    @Override
    public void unSelectImage(final int position) {
        // The position is captured when the dialog opens; confirming removes that entry, redraws
        // the grid and closes the dialog.
        DialogUtil.show(this, "您确认要删除这张图片吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePaths.remove(position);
                imageAdapter.loadData(imagePaths);
                DialogUtil.dismiss();
            }
        });
    }

    /**
     * Click target wired by the view binding for both title buttons: back closes the screen, and
     * the right-hand button runs createGeneral.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                createGeneral();
                break;
            default:
                break;
        }
    }

    /**
     * 处理创建大类
     */
    protected void createGeneral() {
    }

    /**
     * 处理数据
     */
    protected void doComplete() {
        // With photos, the post waits until compression and upload finish, and doPost receives the
        // uploaded file JSON. Without photos, doPost runs at once with null, so no "file" key is
        // put.
        if (isSelectImg()) {
            compressImg();
        } else {
            doPost(null);
        }
    }

    /**
     * 是否选取了图片
     */
    protected boolean isSelectImg() {
        return !imagePaths.isEmpty();
    }

    /**
     * 是否选取了审批人
     */
    protected boolean isSelectCheckPerson() {
        return !checkPersonList.isEmpty();
    }

    /**
     * 是否选择了抄送人
     */
    protected boolean isSelectCopyPerson() {
        return !copyPersonList.isEmpty();
    }

    /**
     * 压缩图片
     */
    protected void compressImg() {
        // The call is asynchronous; compressed paths arrive in showCompressFilePaths, which passes
        // them to uploadFile.
        compressorPresenter.compressorImages(imagePaths);
    }

    @Override
    public void dealResult() {
    }

    @Override
    public void showCompressFilePaths(List<String> compressFilePaths) {
        uploadFile(compressFilePaths);
    }


    /**
     * 文件上传
     */
    private void uploadFile(List<String> paths) {
        // Each compressed path becomes a File in the same order, and all are uploaded under the
        // current project id; the resulting file records come back in showUploadInfo.
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        uploadPresenter.upload(UserManager.getInstance().getProjectId(), files);
    }

    @Override
    public void showUploadInfo(List<FileEntity> fileEntities) {
        doPost(getImgJsonArray(fileEntities));
    }

    /**
     * 组装图片json
     */
    protected JSONArray getImgJsonArray(List<FileEntity> fileEntities) {

        // Every entity is stamped with the session's project id before serializing, so the JSON's
        // projId never reflects the value returned by the upload. The entities passed in are
        // changed too.
        for (FileEntity entity : fileEntities) {
            entity.setProjId(UserManager.getInstance().getProjectId());
        }

        // Each entity becomes one object with the seven keys below. A JSONException stops the
        // loop, and the array built so far is still returned.
        JSONArray jsonArray = new JSONArray();
        try {
            for (FileEntity entity : fileEntities) {
                JSONObject json = new JSONObject();
                json.put("fileExt", entity.fileExt);
                json.put("fileId", entity.fileId);
                json.put("fileName", entity.fileName);
                json.put("fileSize", entity.fileSize);
                json.put("type", entity.type);
                json.put("projCode", entity.projCode);
                json.put("projId", entity.projId);
                jsonArray.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 提交参数
     */
    protected void doPost(JSONArray imgJsonArray) {
        // The map is replaced, not cleared, on each call, so keys from an earlier submit never
        // carry over.
        httpParams = new HashMap<>();
        if (imgJsonArray != null) {
            httpParams.put("file", imgJsonArray);
        }
        // approverIds is always put, as an empty list when no approver was picked; ids follow the
        // adapter's display order.
        List<String> approveIds = new ArrayList<>();
        for (PersonItem personItem : approverAdapter.getData()) {
            approveIds.add(personItem.id);
        }
        httpParams.put("approverIds", approveIds);
        // The ids come from copyToAdapter, and the key is added only when it holds copy-to people.
        if (!copyToAdapter.getData().isEmpty()) {
            List<String> copyTo = new ArrayList<>();
            for (PersonItem personItem : copyToAdapter.getData()) {
                copyTo.add(personItem.id);
            }
            httpParams.put("partUserIds", copyTo);
        }
        // projId and userId come from the logged-in session, not from the form.
        httpParams.put("projId", UserManager.getInstance().getProjectId());
        httpParams.put("userId", UserManager.getInstance().getUserAccount());
    }
}
