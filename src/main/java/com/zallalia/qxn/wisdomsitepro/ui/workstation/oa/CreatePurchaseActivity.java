/*
 * Runs the create-purchase-request screen on top of BaseCreateActivity. The department, purchase
 * type and payment type are picked in SelectListActivity, which returns a dataName and a dataId.
 * One file can be attached through the system picker. Submitting runs createGeneral, which
 * validates the form and then calls doComplete. When an attachment exists, showUploadInfo runs
 * twice: the first call uploads the file and sets isUploadAttachment, and the second appends the
 * uploaded entities and posts to PURCHASE_INSERT_URL. dealResult then broadcasts a PurchaseOAEvent
 * and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.logging.Logger;
import cdsp.android.util.FileUtils;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.event.PurchaseOAEvent;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatePurchaseActivity extends BaseCreateActivity {


    /**
     * Each selector and the file picker has its own request code, so onActivityResult can tell the
     * results apart.
     */
    private static final int REQUEST_CODE_DEPT = 1000;

    private static final int REQUEST_CODE_PURCHASE_TYPE = 2000;
    private static final int REQUEST_CODE_PAY_TYPE = 3000;
    private static final int REQUEST_CODE_FILE = 4000;
    /**
     * Relative endpoint handed to createGeneralPresenter in doPost.
     */
    private static final String PURCHASE_INSERT_URL = "/buy/insert";

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivDeptNext;
    TextView tvApplyDept;
    RelativeLayout layoutSelectDept;
    ImageView ivPurchaseTypeNext;
    TextView tvPurchaseType;
    EditText etRemark;
    EditText etApplyReason;
    RelativeLayout layoutSelectPurchaseType;
    ImageView ivPayTypeNext;
    TextView tvPayType;
    TextView tvAttachmentName;
    RelativeLayout layoutPayType;

    private String applyDeptId;
    private String buyTypeId;
    private String payTypeId;
    private String applyReason;
    private List<String> filePaths = new ArrayList<>();
    /**
     * Only one attachment is kept; picking another file overwrites this path and the label shown.
     */
    private String attachmentPath;
    /**
     * Built by the first showUploadInfo pass from the image entities, then extended with the
     * attachment entities on the second pass.
     */
    private JSONArray jsonArray;
    /**
     * False means the attachment has not been sent yet in this submit. True means the next
     * showUploadInfo call carries the attachment's upload result.
     */
    private boolean isUploadAttachment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_purchase);
    }

    @Override
    protected void initUI() {
        super.initUI();
        tvTitle.setText("新建采购申请");
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onViewClicked(View view) {
        // The base class handles its own shared views first; the switch below only reacts to this
        // screen's rows.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_select_dept:
                //申请部门
                SelectListActivity.startActivity(this, "选择申请部门", applyDeptId, 1, REQUEST_CODE_DEPT);
                break;
            case R.id.layout_select_purchase_type:
                //采购类别
                SelectListActivity.startActivity(this, "选择采购类别", buyTypeId, 5, REQUEST_CODE_PURCHASE_TYPE);
                break;
            case R.id.layout_pay_type:
                //支付方式
                SelectListActivity.startActivity(this, "选择支付方式", payTypeId, 6, REQUEST_CODE_PAY_TYPE);
                break;
            case R.id.layout_choose_attachment:
                //选择附件
                chooseAttachment();
                break;
            default:
                break;
        }
    }

    private void chooseAttachment() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every branch returns, so super only sees other request codes or non-OK results.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILE) {
            Uri uri;
            if (data.getData() != null) {
                uri = data.getData();
                // The content URI is turned into a filesystem path because the upload later builds
                // a File from it.
                attachmentPath = FileUtils.getFileAbsolutePath(CreatePurchaseActivity.this, uri);
                filePaths.add(attachmentPath);
                Logger.d("选择的文件路径=" + uri.getPath());
                // The label shows only the part after the last slash: "/sdcard/Download/quote.pdf"
                // gives "quote.pdf". A path with no slash gives index -1 + 1 = 0, so the whole
                // string is shown.
                String fileName = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);
                tvAttachmentName.setText(fileName);
                return;
            } else {
                showError("选取附件失败");
                return;
            }
        }
        // The selector's result pairs a display name for the label with an id that doPost sends.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DEPT) {
            String name = data.getStringExtra("dataName");
            applyDeptId = data.getStringExtra("dataId");
            tvApplyDept.setText(name);
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PURCHASE_TYPE) {
            String name = data.getStringExtra("dataName");
            buyTypeId = data.getStringExtra("dataId");
            tvPurchaseType.setText(name);
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PAY_TYPE) {
            String name = data.getStringExtra("dataName");
            payTypeId = data.getStringExtra("dataId");
            tvPayType.setText(name);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void createGeneral() {
        // Checks run in form order and stop at the first missing value. payTypeId is not checked
        // here and may still be null when posted.
        if (TextUtils.isEmpty(applyDeptId)) {
            showError("请选择申请部门");
            return;
        }
        // Trimming makes a whitespace-only reason fail the check; the trimmed text is what doPost
        // sends.
        applyReason = etApplyReason.getText().toString().trim();
        if (TextUtils.isEmpty(applyReason)) {
            showError("请填写申请事由");
            return;
        }
        if (TextUtils.isEmpty(buyTypeId)) {
            showError("请选择采购类别");
            return;
        }

        doComplete();

    }

    /**
     * Without images the attachment still goes up: showUploadInfo starts from an empty image list.
     * Each submit starts over, so a retry after a failed upload sends the attachment again.
     */
    @Override
    protected void doComplete() {
        isUploadAttachment = false;
        // With images selected, the base flow runs instead; showUploadInfo below still checks
        // attachmentPath whenever it is called.
        if (!isSelectImg() && !TextUtils.isEmpty(attachmentPath)) {
            showUploadInfo(new ArrayList<FileEntity>());
        } else {
            super.doComplete();
        }
    }

    @Override
    protected void doPost(JSONArray imgsOrFilesArr) {
        // super fills the shared httpParams first, and the purchase fields are then added to the
        // same map.
        super.doPost(imgsOrFilesArr);
        httpParams.put("applyDeptId", applyDeptId);
        httpParams.put("applyExcuse", applyReason);
        httpParams.put("buyType", buyTypeId);
        httpParams.put("payType", payTypeId);
        // The remark is sent only when not empty; it is not trimmed, so a remark of spaces is
        // still sent.
        if (!TextUtils.isEmpty(etRemark.getText().toString())) {
            httpParams.put("remark", etRemark.getText().toString());
        }
        createGeneralPresenter.createGeneral(PURCHASE_INSERT_URL, httpParams);


    }

    @Override
    public void showUploadInfo(List<FileEntity> fileEntities) {

        // No attachment, so the image entities become the file array and are posted in a single
        // pass.
        if (TextUtils.isEmpty(attachmentPath)) {
            //没有附件，直接提交
            jsonArray = getImgJsonArray(fileEntities);
            doPost(jsonArray);
        } else {
            // Second pass: each uploaded attachment entity is tagged with a fixed type and
            // appended to the array that already holds the image entries. If a JSONException
            // occurs, the post goes ahead with whatever was appended before it.
            if (isUploadAttachment) {
                try {
                    for (FileEntity fileEntity : fileEntities) {
                        JSONObject object = new JSONObject();
                        object.put("fileExt", fileEntity.fileExt);
                        object.put("fileId", fileEntity.fileId);
                        object.put("fileName", fileEntity.fileName);
                        object.put("fileSize", fileEntity.fileSize);
                        object.put("type", "ctms_oa_purchase_attachment");
                        object.put("projCode", fileEntity.projCode);
                        object.put("projId", fileEntity.projId);
                        jsonArray.put(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // First pass with an attachment: keep the image array, upload the single file
                // under the current project id, and return without posting.
                jsonArray = getImgJsonArray(fileEntities);

                List<File> files = new ArrayList<>();
                files.add(new File(attachmentPath));

                uploadPresenter.upload(UserManager.getInstance().getProjectId(), files);
                isUploadAttachment = true;
                return;
            }

            //有附件上传完附件
            doPost(jsonArray);
        }
    }

    @Override
    public void dealResult() {
        ToastUtils.showShort("新增成功");
        PurchaseOAEvent purchaseOAEvent = new PurchaseOAEvent();
        // Flag 1 is what subscribers receive from this screen.
        purchaseOAEvent.setEventFlag(1);
//       发布刷新事件
        EventBus.getDefault().post(purchaseOAEvent);
        finish();
    }
}
