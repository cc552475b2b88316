/*
 * Purchase-request detail screen. initData requests the detail by the inherited id and applyType.
 * The presenter answers through showDetail, which fills the fields and passes the approval lists
 * and status to the base class. showFile sorts file entries into one downloadable attachment and
 * images. Tapping the attachment name downloads it once into the app cache and opens it; pending
 * downloads carry TAG and are cancelled in onDestroy.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.util.OpenFileUtil;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.WindomSiteApp;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.PurchaseDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PurchaseDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.PurchaseDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class ApplyPurchaseDetailActivity extends BaseDetailActivity implements PurchaseDetailContract.View {

    /**
     * No view is looked up in this class; these fields must be assigned before showDetail,
     * showFile or onViewClicked use them.
     */
    ImageView ivBack;
    ImageView ivCheckPersonAvatar;
    TextView tvCheckPersonName;
    TextView tvCheckOpinion;
    TextView tvCheckDate;
    RelativeLayout layoutCheckOpinion;
    TextView tvCheckPass;
    TextView tvCheckFail;
    LinearLayout layoutCheck;
    ImageView ivCheckStatus;
    TextView tvRight;
    TextView tvApplyDateTitle;
    TextView tvApplyDate;
    TextView tvApplyDeptTitle;
    TextView tvApplyDept;
    TextView tvApplyPersonTitle;
    TextView tvApplyPerson;
    TextView tvApplyReasonTitle;
    TextView tvApplyReason;
    TextView tvPayTypeTitle;
    TextView tvPayType;
    TextView tvPurchaseTypeTitle;
    TextView tvPurchaseType;
    TextView tvRemarkTitle;
    TextView tvRemark;
    TextView tvAttachmentTitle;
    TextView tvAttachmentName;
    TextView tvOpinionTitle;
    TextView tvCheckDeliver;

    protected PurchaseDetailPresenter purchaseDetailPresenter;

    protected PurchaseDetailInfo purchaseDetailInfo;

    /**
     * attachmentDownPath is set by showFile; attachmentPath stays empty until a download succeeds.
     */
    private String attachmentDownPath;
    private String attachmentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_purchase_detail);
    }

    @Override
    protected void initUI() {
        super.initUI();

    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(purchaseDetailPresenter = new PurchaseDetailPresenter(this, OAModel.newInstance()));
        purchaseDetailPresenter.getPurchaseDetail(id, String.valueOf(applyType));
    }

    public void downFile() {
        // Keeps only the file-name part of the shown name, so "../docs/quote.pdf" is saved as
        // "quote.pdf" directly in the cache directory.
        String fileName = localFileName(tvAttachmentName.getText().toString());
        OkGoHelper.getInstance().downloadFile(attachmentDownPath, TAG, new FileCallback(WindomSiteApp.getApplication().getCacheDir().getAbsolutePath(), fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                // The progress shown by onViewClicked is hidden on both success and error.
                hideProgress();
                attachmentPath = response.body().getAbsolutePath();
                openFile();
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                hideProgress();
                showError("文件下载失败");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
            }
        });
    }

    /**
     * Returns the last path segment of name, or null when that segment is "." or "..".
     */
    private static String localFileName(String name) {
        String base = new File(name).getName();
        if (".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_attachment_name:
                // An empty path means nothing has been downloaded yet. The first tap downloads and
                // opens on success, and later taps reopen the cached file.
                if (TextUtils.isEmpty(attachmentPath)) {
                    showProgress("文件下载中...");
                    downFile();
                } else {
                    openFile();
                }
                break;
        }
    }

    private void openFile() {
        // If no installed app can open the file, the exception is only printed and the user sees
        // nothing.
        try {
            startActivity(OpenFileUtil.openFile(this, attachmentPath));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDetail(PurchaseDetailInfo purchaseDetailInfo) {
        this.purchaseDetailInfo = purchaseDetailInfo;
        // The shared approval and participant sections are shown before this screen's own fields
        // are filled.
        showBaseUI(purchaseDetailInfo.getId(), purchaseDetailInfo.getApprovalVOList(), purchaseDetailInfo.getParticipantVOList());

        tvApplyDate.setText(purchaseDetailInfo.getCreateTime());
        tvApplyPerson.setText(purchaseDetailInfo.getCreateUserName());
        tvApplyDept.setText(purchaseDetailInfo.getApplyDeptName());
        tvApplyReason.setText(purchaseDetailInfo.getApplyExcuse());
        tvPurchaseType.setText(purchaseDetailInfo.getBuyTypeName());
        tvPayType.setText(purchaseDetailInfo.getPayTypeName());
        // The remark title and text hide together when there is no remark.
        if (TextUtils.isEmpty(purchaseDetailInfo.getRemark())) {
            tvRemarkTitle.setVisibility(View.GONE);
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemarkTitle.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(purchaseDetailInfo.getRemark());
        }
        showUI(purchaseDetailInfo.getRelStatus());

    }

    /**
     * It dereferences purchaseDetailInfo, so it must only run after showDetail has stored it.
     */
    public void showAdviceInfo() {
        tvCheckPersonName.setText(purchaseDetailInfo.getApproverName());
        tvCheckOpinion.setText(purchaseDetailInfo.getAdvise());
        tvCheckDate.setText(purchaseDetailInfo.getApproveTime());
    }

    @Override
    protected void showFile(List<FileEntity> list) {
        // An empty list hides both the image and the attachment sections.
        if (list.isEmpty()) {
            tvImgTitle.setVisibility(View.GONE);
            rvApplyImage.setVisibility(View.GONE);
            tvAttachmentTitle.setVisibility(View.GONE);
            tvAttachmentName.setVisibility(View.GONE);
        } else {
            FileEntity fileEntity;
            // A single entry is either the attachment or an image, so one section is shown and the
            // other hidden.
            if (list.size() == 1) {
                fileEntity = list.get(0);
                if (TextUtils.equals(fileEntity.getType(), "ctms_oa_purchase_attachment")) {
                    tvAttachmentTitle.setVisibility(View.VISIBLE);
                    tvAttachmentName.setVisibility(View.VISIBLE);
                    tvImgTitle.setVisibility(View.GONE);
                    rvApplyImage.setVisibility(View.GONE);
                    tvAttachmentName.setText(fileEntity.getFileName());
                    attachmentDownPath = HostConfig2.getFileDownUrl(fileEntity.getFileId());
                } else {
                    tvImgTitle.setVisibility(View.VISIBLE);
                    rvApplyImage.setVisibility(View.VISIBLE);
                    tvAttachmentTitle.setVisibility(View.GONE);
                    tvAttachmentName.setVisibility(View.GONE);
                    imageAdapter.loadData(list);
                }
            } else {
                // With several entries, each attachment-type entry overwrites the name and URL, so
                // the last one wins. Images are appended one at a time: [image, attachment, image]
                // adds two images and shows the attachment. Sections are not hidden here, so any
                // section without entries keeps its earlier visibility.
                for (int i = 0; i < list.size(); i++) {
                    fileEntity = list.get(i);
                    if (TextUtils.equals(fileEntity.getType(), "ctms_oa_purchase_attachment")) {
                        tvAttachmentTitle.setVisibility(View.VISIBLE);
                        tvAttachmentName.setVisibility(View.VISIBLE);
                        tvAttachmentName.setText(fileEntity.getFileName());
                        attachmentDownPath = HostConfig2.getFileDownUrl(fileEntity.getFileId());
                    } else {
                        tvImgTitle.setVisibility(View.VISIBLE);
                        rvApplyImage.setVisibility(View.VISIBLE);
                        imageAdapter.insertData(imageAdapter.getData().size(), fileEntity);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any download still running under this screen's tag, so its callbacks cannot run
        // after teardown.
        OkGoHelper.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
