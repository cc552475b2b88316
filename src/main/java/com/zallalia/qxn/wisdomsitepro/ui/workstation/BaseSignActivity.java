/*
 * Base screen for publishing a record either directly or with an electronic signature on a PDF. A
 * publish tap calls the subclass hook checkAndPostData: directly for a plain publish, or after
 * file permission is granted for a signed one, with isPublishWithSign set to match. In signed
 * mode, publishSuccess asks the presenter to create a certificate. The certificate callback stores
 * the signer data and downloads the PDF, and the download listener opens it in the signing SDK. A
 * handwritten signature uploads the signed file, and the upload callback closes the document and
 * runs publishDirectSuccess, so both paths end in the same hook.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Intent;
import android.view.View;

import cdsp.android.logging.Logger;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.FileUtils;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.AztReaderBeans;
import com.fenmevo.bean.AztReaderUiBean;
import com.fenmevo.functioninterface.GetAztHandwrittenResult;
import com.fenmevo.functioninterface.GetOpenPDFResult;
import com.fenmevo.functioninterface.SelectedItemIndex;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.Constant;
import com.zallalia.qxn.wisdomsitepro.contract.common.SignCAContract;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PublishResultInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SignCAInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.SignCAPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.MyPdfDownloadFile;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.ebookdroid.pdfdroid.analysis.Xmlread;

/**
 * 基类-电子签章界面
 */

public class BaseSignActivity extends BaseActivity implements SignCAContract.View {
    /**
     * Remote PDF path from the publish result. It is downloaded once the certificate callback
     * arrives.
     */
    private String pdfPath;//完整文件下载路径
    private String localPDFPath;//PDF文件本地路径
    /**
     * Set by the publish buttons and read in publishSuccess to choose between signing and
     * finishing directly.
     */
    protected boolean isPublishWithSign;//是否需要进行电子签名
    private SignCAPresenter signCAPresenter;
    private int signCount;
    /**
     * Saved from the publish result. The signed file is uploaded under this id.
     */
    private String noticeId;
    private String signer;
    /**
     * Certificate data and password from the certificate callback. They must be set before the
     * handwriting event fires, which holds because the download only starts after they are stored.
     */
    private String certData;
    private String certPwd;
    private MyPdfDownloadFile downloadFileHelper;

    @Override
    protected void initUI() {

    }


    @Override
    protected void initData() {
        //下载文件工具
        downloadFileHelper = new MyPdfDownloadFile(new DownloadFileListener());
        // Registering the presenter through addPresenter ties it to the base activity's lifecycle
        // handling.
        signCAPresenter = new SignCAPresenter(this, InspectionModel.newInstance());
        addPresenter(signCAPresenter);
    }

    /**
     * 创建电子证书回调函数
     */
    @Override
    public void showCreateCAResult(SignCAInfo info) {
        //保存签名证书信息
        signer = info.getSigner();
        // Stored before the download starts, so a signing event can never see these values still
        // unset from this flow.
        certData = info.getDfxData();
        certPwd = info.getDfxPwd();

        showProgress("正在下载PDF文档中...");

        // The PDF is saved under a fixed folder in the cache root, and the listener receives the
        // final destination path.
        String saveDir = Constant.Cache.SDCardRoot + File.separator + "BlueCollar";
        // 下载文件
        downloadFileHelper.download(pdfPath, saveDir);
    }


    /**
     * 发布数据后需要请求电子签名的直接进行电子签名，否则直接进行下一步操作
     */
    protected void publishSuccess(PublishResultInfo result) {
        // A plain publish skips certificate creation and goes straight to the completion hook.
        if (isPublishWithSign) {
            this.pdfPath = result.getPdfPath();
            this.noticeId = result.getNoticeId();
            // Certificate creation uses the current account, the notice id from the result and the
            // current project id. The reply arrives in showCreateCAResult.
            String userId = UserManager.getInstance().getUserAccount();
            signCAPresenter.createCA(userId, noticeId, UserManager.getInstance().getProjectId());
        } else {
            publishDirectSuccess();
        }
    }

    /**
     * Completion hook for subclasses. It is reached after a direct publish or after the signed PDF
     * is uploaded.
     */
    protected void publishDirectSuccess() {
    }

    /**
     * Hook that runs when the user confirms the no-revoke dialog.
     */
    protected void publishDirect() {

    }


    /**
     * 上传PDF成功回调
     */
    @Override
    public void showUploadPdfResult(String message) {
        //上传完成后关闭该PDF页面
        AZTPDFSignSDK.closeDoc(BaseSignActivity.this);

        // The signed path ends in the same completion hook as a direct publish.
        publishDirectSuccess();
    }


    /**
     * 打开PDF文档
     */
    private void openDoc(String filePath) {
        FileUtils.getFileNameByPath(filePath);
        List<AztReaderUiBean> list = new ArrayList<>();
        AztReaderUiBean bean1 = new AztReaderUiBean();
        bean1.setFunctionImg(R.drawable.azt_write);
        bean1.setFunctionTxt("手写签名");
        list.add(bean1);
        AztReaderBeans aztReaderBeans = new AztReaderBeans();
        aztReaderBeans.setUiBeans(list);
        aztReaderBeans.setShowNumber(1);

        // The signing callback receiver is registered only once, even if several documents are
        // opened. onDestroy unregisters it.
        if (receiver == null) {
            receiver = AZTPDFSignSDK.registerSignCallback(BaseSignActivity.this);
        }

        // The toolbar has a single handwriting button, and the show count is set to 1.
        AZTPDFSignSDK.setToolbarButtons(aztReaderBeans);

        AZTPDFSignSDK.openDoc(this, filePath, "", new GetOpenPDFResult() {
            @Override
            public void openPDFResult(boolean b, String p1) {
                Logger.d("pdf文档打开成功");
            }
        });


        //获取签章事件
        AZTPDFSignSDK.getEvent(new SelectedItemIndex() {
            @Override
            public void onItemClick(int position, int innerposition, String p1) {
                // Only the event with position 1 and inner position 0 starts handwriting. All
                // other toolbar events are ignored.
                if (position == 1 && innerposition == 0) {
                    String locationType = "2";
                    String signText = ("");
                    String signname = ("");
                    String reason = ("");
                    String dateTime = ("");
                    // The signer value, converted by getFromBASE64ByteEncode, goes in as the
                    // digest argument, together with the stored certificate data and password.
                    // Page 1 and stamp height 160 are passed as is.
                    String filedigest = Xmlread.getFromBASE64ByteEncode(signer);
                    int pageNumber = 1;
                    int stampHeight = 160;
                    //开启手写签名
                    AZTPDFSignSDK.handwritten(BaseSignActivity.this, signText, signname, reason, dateTime, locationType, filedigest, certData, certPwd, pageNumber, "", stampHeight, new GetAztHandwrittenResult() {
                        @Override
                        public void onSuccess(String p1) {
                            Logger.d("pdf文档签名成功");

                            // The SDK returns the path of the signed file, and that file is
                            // uploaded under the saved notice id.
                            File file = new File(p1);
                            //上传签名后的PDF
                            signCAPresenter.uploadPDF(noticeId, file);
                        }

                        @Override
                        public void onErro(String p1) {
                            // On failure, the error is only logged. The document stays open and
                            // the user can try again.
                            Logger.d("pdf文档签名失败 --> " + p1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Inner class so it can update the activity's progress, path and document state when a
     * download finishes.
     */
    class DownloadFileListener implements DownloadFile.Listener {

        @Override
        public void onSuccess(String url, String destinationPath) {
            hideProgress();
            // The progress dialog closes before the viewer opens, and the downloaded path is kept
            // in localPDFPath.
            localPDFPath = destinationPath;
            openDoc(destinationPath);

        }

        @Override
        public void onFailure(Exception e) {
            // On failure, the user sees an error and the flow stops. No document is opened.
            showError("PDF文档下载失败");
            hideProgress();
        }

        @Override
        public void onProgressUpdate(int progress, int total) {

        }
    }

    /**
     * Created on the first openDoc call. It stays null if no document was ever opened.
     */
    AZTPDFSignSDK.AztAnySignBroadcastReceiver receiver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接受返回结果
        if (1 == requestCode) {
            //接收返回的文件路径和签署状态
            if (1 == resultCode) {
                // Only request code 1 with result code 1 is inspected. Its path and sign status
                // are logged and not acted on.
                if (data != null) {
                    String filePath = data.getStringExtra("PdfFilePath");
                    String istrueSign = data.getStringExtra("signStatus");
                    Logger.d("filePath --> " + filePath + ",signStatus --> " + istrueSign);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check skips unregistering when openDoc never ran.
        if (receiver != null) {
            AZTPDFSignSDK.signCallbackDestory(this, receiver);
        }
        // Assumes initData already created the download helper.
        downloadFileHelper.release();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_direct:
                // A direct publish needs no file permission, so the flag is cleared and the
                // subclass check runs immediately.
                isPublishWithSign = false;
                checkAndPostData();
                break;
            case R.id.tv_publish_by_sign:
                // A signed publish first needs file read and write permission, because the PDF is
                // downloaded to storage.
                checkFilePermission();
                break;
            default:
                break;
        }
    }

    /**
     * Subclass hook that validates and posts the data. Its result is expected to lead to
     * publishSuccess.
     */
    protected void checkAndPostData() {
    }

    /**
     * 申请读写文件权限
     */
    private void checkFilePermission() {
        AndPermission.with(this)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_FILE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The flag is set only after permission is granted. If permission is
                        // denied, nothing is posted.
                        isPublishWithSign = true;
                        checkAndPostData();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showError("用户已禁止文件读写权限,无法进行电子签名");
                    }
                })
                .start();
    }

    /**
     * 显示购买签章次数弹框
     */
    protected void showPurchaseDialog(String appId) {
        // Confirming opens the info page for the given app id and closes the dialog.
        DialogUtil.show(BaseSignActivity.this, "当前用户使用次数已用完，请购买签章次数", v -> {
            ViewH5Util.viewSoftwareInfo(BaseSignActivity.this, appId, "电子签章", "");
            DialogUtil.dismiss();
        });
    }

    /**
     * 显示不允许撤销弹框
     */
    protected void showSignTipsDialog() {
        // The dialog closes before publishDirect runs, so the hook starts with no dialog showing.
        DialogUtil.show(BaseSignActivity.this, "进行下发后，不能进行撤回，是否确定要进行下发", v -> {
            DialogUtil.dismiss();
            publishDirect();
        });
    }


}
