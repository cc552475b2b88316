/*
 * Static facade that drives an in-app PDF viewer through broadcasts. openDoc backs up the file and
 * hands the backup path to JarOpenPDFSignInface. Each command method keeps its callback, if it has
 * one, in a static field, then sends action "AztAnysign_function" with an int "key" naming the
 * operation, delivered only within this app's package. Results return on action
 * "AztAnysign_select_position" to the receiver from registerSignCallback, which uses
 * "azt_viewer_function_tag" to pick the matching stored callback. Each callback slot holds one
 * listener, so a newer call of the same kind replaces the older listener before its result
 * arrives.
 */
package com.fenmevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.fenmevo.bean.AztFunctionTag;
import com.fenmevo.bean.AztReaderBeans;
import com.fenmevo.bean.AztViewerAnnotBean;
import com.fenmevo.bean.AztViewerSignatureBean;
import com.fenmevo.functioninterface.GetAztAnnotImageResult;
import com.fenmevo.functioninterface.GetAztBatchValidationResult;
import com.fenmevo.functioninterface.GetAztHandwrittenResult;
import com.fenmevo.functioninterface.GetAztSavePDFfile;
import com.fenmevo.functioninterface.GetAztSignatureResult;
import com.fenmevo.functioninterface.GetOpenPDFResult;
import com.fenmevo.functioninterface.GetShowDialogResult;
import com.fenmevo.functioninterface.SelectedItemIndex;
import com.fenmevo.tool.AztFileUtils;

import java.io.IOException;

import org.ebookdroid.openApp.service.JarOpenPDFSignInface;

public class AZTPDFSignSDK {

    /**
     * Toolbar configuration handed to aztOpenPDF. It stays null until setToolbarButtons is called,
     * and null is what gets passed in that case.
     */
    private static AztReaderBeans beans;

    /**
     * Only documents opened after this call see the new value, because openDoc reads the field
     * when the backup callback runs.
     */
    public static void setToolbarButtons(AztReaderBeans beans){
        AZTPDFSignSDK.beans = beans;
    }

    /**
     *  打开文档
     * @param pdfPath 文档路径
     * @param titleName 标题
     * @param openPDFResult 结果回调
     */
    public static void openDoc(Context applicationContext , String pdfPath , String titleName ,GetOpenPDFResult openPDFResult)  {
        // An IOException from the steps below does not reach the caller; it is reported through
        // openPDFResult as false with the exception text.
        try {
            // A null, empty or whitespace-only path such as "  " fails here, before any viewer
            // service is created.
            if (pdfPath == null || pdfPath.trim().equals("")){
                openPDFResult.openPDFResult(false , "pdf路径为空");
                return;
            }
            // Declared final so that the anonymous backup callback below can use it.
            final JarOpenPDFSignInface openPdfService = new JarOpenPDFSignInface(applicationContext);

            if (AztFileUtils.fileExists(pdfPath)){
                // The viewer opens the static AztFileUtils.backupFilePath, not pdfPath itself, and
                // only after the backup reports success.
                AztFileUtils.fileOldBackup(pdfPath, new AztFileUtils.GetOldBackupResult() {
                    @Override
                    public void onResult(Boolean oldBackup) {
                        if (oldBackup){
                            // True is reported before aztOpenPDF runs, so it means the backup
                            // succeeded, not that the viewer has opened.
                            openPDFResult.openPDFResult(true , "");

                            openPdfService.aztOpenPDF(AztFileUtils.backupFilePath, titleName, beans);
                        }else {
                            openPDFResult.openPDFResult(false , "操作文件备份失败");
                        }
                    }
                });
            }else {
                openPDFResult.openPDFResult(false , "找不到此PDF文件");
            }

        } catch (IOException e) {
            e.printStackTrace();
            openPDFResult.openPDFResult(false , e.toString());
        }
    }

    /**
     * Slot for the signature listener. onReceive calls it without a null check, so signature must
     * have been called before any azt_Signature result arrives.
     */
    private static GetAztSignatureResult signatureResult ;
    /**
     * 签章
     * @param signer 签章人
     * @param reason 原因
     * @param location 地点
     * @param contact 联系方式
     * @param fieldName 域名字
     * @param fontName 字体路径
     * @param signText 首字母
     * @param imagePath 签章图片路径
     * @param width  宽
     * @param height 高
     * @param password 签章密码
     * @param pageIndex 页码
     * @param resultCallBack 结果回调
     */
    public static void signature(Context applicationContext , String signer , String reason , String location , String contact, String fieldName,
                String fontName,String signText , String imagePath , int width ,int height , String password, int pageIndex , byte[] streamPhoto ,
                GetAztSignatureResult resultCallBack){
        signatureResult = resultCallBack;

        // Here pageIndex goes in the 13th constructor position with 0 in the 12th; handwritten
        // passes them the other way round.
        AztViewerSignatureBean data = new AztViewerSignatureBean(signer, reason, location , contact,fieldName , fontName , signText,imagePath, width, height, password,0,pageIndex , streamPhoto) ;

        Intent intent = new Intent();
        // Key 1 selects signing. The bean travels under "azt_signature_data", and the result comes
        // back later with tag azt_Signature.
        intent.putExtra("key",1);
        intent.putExtra("azt_signature_data",data);
        intent.setAction("AztAnysign_function");
        // Restricting the broadcast to this app's package keeps receivers in other apps from
        // getting it.
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * Slot for the handwritten-signature listener. onReceive calls it with no null check when a
     * result tagged azt_Handwritten arrives.
     */
    private static GetAztHandwrittenResult writtenResult ;
    /**
     * 手写签名
     * @param signer 签字人
     * @param reason 原因
     * @param location 地点
     * @param contact 联系人
     * @param fieldName 域名字
     * @param fontName 字体路径
     * @param signText 首字母
     * @param imgUrl 手写签名图路径
     * @param height 高
     * @param password 签名密码
     * @param pageIndex 页码
     * @param resultCallBack 结果回调
     */
    public static void handwritten(Context applicationContext , String signer , String reason , String location , String contact, String fieldName ,
                       String fontName ,String signText , String imgUrl , int height , String password, int pageIndex , GetAztHandwrittenResult resultCallBack){
        writtenResult = resultCallBack;
        // Width is 0 and the photo bytes are null, so only imgUrl and height describe the image.
        AztViewerSignatureBean data = new AztViewerSignatureBean(signer, reason, location , contact,fieldName , fontName , signText,imgUrl, 0,height, password,pageIndex,0 , null) ;

        Intent intent = new Intent();
        // Key 2 selects handwritten signing, with the bean under "azt_handwritten_data".
        intent.putExtra("key",2);
        intent.putExtra("azt_handwritten_data",data);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * 设置删除的签名签字人
     * @param signer 签字人
     */
    public static void setDeleSignatureSigner(Context applicationContext , String signer){
        Intent intent = new Intent();
        // Key 9 carries only the signer string and stores no callback, so no result is delivered
        // for it.
        intent.putExtra("key",9);
        intent.putExtra("deleSignatureSigner",signer);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * Slot for the batch-validation listener, read when a result tagged azt_BatchValidation
     * arrives.
     */
    private static GetAztBatchValidationResult batchValidationResult ;
    /**
     * 批量验证
     * @param resultCallBack 结果回调
     */
    public static void batchValidation(Context applicationContext,GetAztBatchValidationResult resultCallBack) {
        batchValidationResult = resultCallBack;
        Intent intent = new Intent();
        // Key 3 carries no payload; the outcome arrives as resultBool with resultSuccess or
        // resultErro.
        intent.putExtra("key",3);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * 分享文档
     */
    public static void shareDoc(Context applicationContext){
        Intent intent = new Intent();
        // Key 4 stores no callback, so the receiver has nothing to report for sharing.
        intent.putExtra("key",4);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * 关闭文档
     */
    public static void closeDoc(Context applicationContext){
        Intent intent = new Intent();
        // Key 5 stores no callback either.
        intent.putExtra("key",5);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * Slot for the annotation listener, read when a result tagged azt_AnnotImage arrives.
     */
    private static GetAztAnnotImageResult annotImageResult ;
    /**
     * 标注
     */
    public static void notation(Context applicationContext , int pageIndex, String pageColor , GetAztAnnotImageResult resultCallBack){
        annotImageResult = resultCallBack;
        AztViewerAnnotBean data = new AztViewerAnnotBean(pageIndex,pageColor) ;
        Intent intent = new Intent();
        // Key 6 sends the page index and color in an AztViewerAnnotBean under "azt_notation_data".
        intent.putExtra("key",6);
        intent.putExtra("azt_notation_data",data);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * 设置编辑标注权限
     */
    public static void setEditNotationPermissions(Context applicationContext , int pageIndex, String pageColor){
        AztViewerAnnotBean data = new AztViewerAnnotBean(pageIndex,pageColor) ;
        Intent intent = new Intent();
        // Key 10 reuses the "azt_notation_data" extra name from notation, so only the key tells
        // the two requests apart; no callback is stored.
        intent.putExtra("key",10);
        intent.putExtra("azt_notation_data",data);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * Slot for the save listener, read when a result tagged azt_SavePDFfile arrives.
     */
    private static GetAztSavePDFfile savePDFfileResult;
    /**
     * 保存文档
     * @param resultCallBack 结果回调
     */
    public static void saveDoc(Context applicationContext,GetAztSavePDFfile resultCallBack) {
        savePDFfileResult = resultCallBack;
        Intent intent = new Intent();
        intent.putExtra("key",7);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * Slot for the dialog listener. Unlike the other result listeners, it receives only the
     * boolean, not a message.
     */
    private  static GetShowDialogResult showDialogResult;
    /**
     * 提示框
     */
    public static void showMessage(Context applicationContext,String title,String message,GetShowDialogResult resultCallBack) {
        showDialogResult = resultCallBack;
        Intent intent = new Intent();
        // Key 8 carries the title and message as separate string extras.
        intent.putExtra("key",8);
        intent.putExtra("azt_message",message);
        intent.putExtra("azt_title",title);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * 等待框
     */
    public static void showWaitingDialog(Context applicationContext,boolean showWaitingDialog) {
        Intent intent = new Intent();
        // Key 11 carries the flag under "azt_showWaitingDialog" and stores no callback.
        intent.putExtra("key",11);
        intent.putExtra("azt_showWaitingDialog",showWaitingDialog);
        intent.setAction("AztAnysign_function");
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * 注册广播
     */
    public static  AztAnySignBroadcastReceiver registerSignCallback(Context applicationContext) {
        // The one action it listens for carries every result, not only item selections.
        AztAnySignBroadcastReceiver broadcastReceiver = new AztAnySignBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("AztAnysign_select_position");
        // The flag overload exists from API 33; RECEIVER_NOT_EXPORTED stops other apps from
        // delivering broadcasts to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            applicationContext.registerReceiver(broadcastReceiver, intentFilter);
        }
        // The caller must keep this instance, because signCallbackDestory needs the same object to
        // unregister it.
        return broadcastReceiver;
    }

    /**
     * 注销广播
     */
    public static void signCallbackDestory(Context applicationContext,AztAnySignBroadcastReceiver broadcastReceiver) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The static callbacks keep their values afterwards.
        applicationContext.unregisterReceiver(broadcastReceiver);
    }

    private static SelectedItemIndex selectedItemIndex ;
    /**
     * Stores the selection listener. onReceive checks this one for null before using it.
     */
    public static void getEvent(SelectedItemIndex event) {
        selectedItemIndex = event;
    }

    public static class  AztAnySignBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing tag reads as 0, which is handled only if some AztFunctionTag constant
            // equals 0.
            int functionTag = intent.getIntExtra("azt_viewer_function_tag",0);

            boolean resultBool = false ; String resultSuccess = null , resultErro = null;

            // The result extras are read for every tag except selection. A missing "resultBool"
            // counts as failure, and a missing string gives null.
            if (functionTag != AztFunctionTag.selectedItemIndex_position){
                resultBool = intent.getBooleanExtra("resultBool",false);
                resultSuccess = intent.getStringExtra("resultSuccess");
                resultErro = intent.getStringExtra("resultErro");
            }

            if (functionTag == AztFunctionTag.selectedItemIndex_position){//SelectedItemIndex
                if (selectedItemIndex != null) {
                    // Missing "messageType" and "position" default to 0, and a missing "message"
                    // is passed on as null.
                    int whichTypeButton = intent.getIntExtra("messageType", 0);
                    int index = intent.getIntExtra("position", 0);
                    String message = intent.getStringExtra("message");
                    selectedItemIndex.onItemClick(whichTypeButton, index, message);
                }
            }else if (functionTag == AztFunctionTag.azt_Signature){//签名
                // Each result branch below follows one pattern: true calls onSuccess with
                // resultSuccess, otherwise onErro with resultErro.
                if (resultBool){
                    signatureResult.onSuccess(resultSuccess);
                }else {
                    signatureResult.onErro(resultErro);
                }
            }else if (functionTag == AztFunctionTag.azt_Handwritten){//手写
                if (resultBool){
                    writtenResult.onSuccess(resultSuccess);
                }else {
                    writtenResult.onErro(resultErro);
                }
            }else if (functionTag == AztFunctionTag.azt_BatchValidation){//批量验证
                if (resultBool){
                    batchValidationResult.onSuccess(resultSuccess);
                }else {
                    batchValidationResult.onErro(resultErro);
                }
            }else if (functionTag == AztFunctionTag.azt_AnnotImage){//标注
                if (resultBool){
                    annotImageResult.onSuccess(resultSuccess);
                }else {
                    annotImageResult.onErro(resultErro);
                }
            }else if (functionTag == AztFunctionTag.azt_SavePDFfile){//保存PDF
                if (resultBool){
                    savePDFfileResult.onSuccess(resultSuccess);
                }else {
                    savePDFfileResult.onErro(resultErro);
                }
            }else if (functionTag == AztFunctionTag.azt_ShowDialog){//message
                // Only the boolean is forwarded; any result strings in the intent are ignored.
                showDialogResult.onDialogClick(resultBool);
            }
        }
    }
}
