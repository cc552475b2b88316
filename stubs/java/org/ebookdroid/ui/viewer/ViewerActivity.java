// Stand-in for the AnySign PDF viewer screen (org.ebookdroid, outside code and a renderer that
// can't be had): shows the document's name and the toolbar that the SDK set, hears the SDK's
// requests (action "AztAnysign_function", int "key" 1-11) and answers them on
// "AztAnysign_select_position" as AZTPDFSignSDK's receiver reads them. Pages are not rendered and
// images are not merged into the PDF: a seal or handwritten image is written beside the document
// (<document>.stamp<n>.png) and the answer names the document. Batch verification checks that each
// seal and handwritten signature image placed in this session is still unchanged.
package org.ebookdroid.ui.viewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratetro.azt.handnote.HandNoteActivity;
import com.dratetro.systemGetApp.GetAPPActivity;
import com.fenmevo.adapter.HorizontalAdapter;
import com.fenmevo.bean.AztFunctionTag;
import com.fenmevo.bean.AztReaderBeans;
import com.fenmevo.bean.AztViewerAnnotBean;
import com.fenmevo.bean.AztViewerSignatureBean;
import com.fenmevo.bean.BatchValidationBean;
import com.fenmevo.tool.AztFileUtils;
import com.fenmevo.tool.BitmapUtils;
import com.fenmevo.tool.httpHelper.GsonHelper;
import com.fenmevo.view.dialog.WaitingDialog;
import com.quaralia.frame_zjoa.R;

import org.ebookdroid.pdfdroid.analysis.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ViewerActivity extends Activity {

    public static final String EXTRA_PATH = "azt_viewer_path";
    public static final String EXTRA_TITLE = "azt_viewer_title";
    public static final String EXTRA_BEANS = "azt_viewer_beans";

    /** Request action of the SDK and reply action to it. */
    public static final String ACTION_FUNCTION = "AztAnysign_function";
    public static final String ACTION_REPLY = "AztAnysign_select_position";

    /** messageType of a toolbar tap; position is the button's index in the SDK's list. */
    public static final int MESSAGE_TOOLBAR_BUTTON = 1;

    private static final int REQUEST_HANDWRITTEN = 2;
    private static final int REQUEST_NOTATION = 6;

    private String path;
    private AztReaderBeans beans;
    private TextView statusView;
    private Dialog waitingDialog;
    /** limitHeight of the pending handwritten request. */
    private int handwrittenLimitHeight;
    private int stampCount;
    /** The seal and handwritten signature images placed, by their paths. */
    private final Map<String, byte[]> signatures = new LinkedHashMap<String, byte[]>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onFunction(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(EXTRA_PATH);
        beans = (AztReaderBeans) getIntent().getSerializableExtra(EXTRA_BEANS);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title == null || title.length() == 0 ? new File(path).getName() : title);
        root.addView(titleView);
        statusView = new TextView(this);
        statusView.setText(new File(path).getName() + "（" + new File(path).length() + " 字节）");
        root.addView(statusView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (beans != null && beans.getUiBeans() != null) {
            GridView toolbar = new GridView(this);
            toolbar.setNumColumns(Math.max(1, beans.getShowNumber()));
            toolbar.setAdapter(new HorizontalAdapter(this, beans.getUiBeans(), beans.getShowNumber()));
            toolbar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = reply(AztFunctionTag.selectedItemIndex_position);
                    intent.putExtra("messageType", MESSAGE_TOOLBAR_BUTTON);
                    intent.putExtra("position", position);
                    intent.putExtra("message", beans.getUiBeans().get(position).getFunctionTxt());
                    sendBroadcast(intent);
                }
            });
            root.addView(toolbar);
        }
        setContentView(root);

        waitingDialog = new Dialog(this, R.style.loading_dialog);
        WaitingDialog.createCustomDialog(this, waitingDialog);

        IntentFilter filter = new IntentFilter(ACTION_FUNCTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        if (waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void onFunction(Intent intent) {
        switch (intent.getIntExtra("key", 0)) {
            case 1: {// 签章
                AztViewerSignatureBean bean = (AztViewerSignatureBean) intent.getSerializableExtra("azt_signature_data");
                byte[] seal = bean == null ? null : bean.getSealImg();
                if (seal == null || seal.length == 0) {
                    sendResult(AztFunctionTag.azt_Signature, false, null, "没有印章图片");
                } else {
                    stamp(AztFunctionTag.azt_Signature, seal, "已加盖印章");
                }
                break;
            }
            case 2: {// 手写签名
                AztViewerSignatureBean bean = (AztViewerSignatureBean) intent.getSerializableExtra("azt_handwritten_data");
                handwrittenLimitHeight = bean == null ? 0 : bean.getLimitHeight();
                startHandNote(REQUEST_HANDWRITTEN, false, bean == null ? 0 : bean.getPage());
                break;
            }
            case 3:// 批量验证
                verifySignatures();
                break;
            case 4: {// 分享
                Intent share = new Intent(this, GetAPPActivity.class);
                share.putExtra("m_fileName", path);
                startActivity(share);
                break;
            }
            case 5:// 关闭
                finish();
                break;
            case 6:// 标注
                startHandNote(REQUEST_NOTATION, true, 0);
                break;
            case 7:// 保存
                if (new File(path).exists()) {
                    sendResult(AztFunctionTag.azt_SavePDFfile, true, path, null);
                } else {
                    sendResult(AztFunctionTag.azt_SavePDFfile, false, null, "找不到此PDF文件");
                }
                break;
            case 8:// 提示框
                new AlertDialog.Builder(this)
                        .setTitle(intent.getStringExtra("azt_title"))
                        .setMessage(intent.getStringExtra("azt_message"))
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendResult(AztFunctionTag.azt_ShowDialog, true, null, null);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendResult(AztFunctionTag.azt_ShowDialog, false, null, null);
                            }
                        })
                        .show();
                break;
            case 9:// 可删除签名的签字人
                statusView.setText("可删除签名的签字人：" + intent.getStringExtra("deleSignatureSigner"));
                break;
            case 10: {// 标注权限
                AztViewerAnnotBean bean = (AztViewerAnnotBean) intent.getSerializableExtra("azt_notation_data");
                if (bean != null) {
                    statusView.setText("标注权限：类别 " + bean.getAnnotType() + "，作者 " + bean.getAnnotAuthor());
                }
                break;
            }
            case 11:// 等待框
                if (intent.getBooleanExtra("azt_showWaitingDialog", false)) {
                    waitingDialog.show();
                } else if (waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /** The whole screen is the writing area, as a full-screen page would be. */
    private void startHandNote(int requestCode, boolean annotImage, int page) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Intent intent = new Intent(this, HandNoteActivity.class);
        intent.putExtra("filename", new File(path).getName());
        intent.putExtra("isIdeaOrWriteSign", "2");
        intent.putExtra("annotImage", annotImage);
        intent.putExtra("page", page);
        intent.putExtra("viewWidth", (float) metrics.widthPixels);
        intent.putExtra("viewHeight", (float) metrics.heightPixels);
        intent.putExtra("screenheight", metrics.heightPixels);
        startActivityForResult(intent, requestCode);
    }

    /** HandNoteActivity answers 3 (signature) or 13 (annotation), with null handWrittenData when cancelled. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        byte[] image = data == null ? null : data.getByteArrayExtra("handWrittenData");
        if (requestCode == REQUEST_HANDWRITTEN) {
            if (image == null) {
                sendResult(AztFunctionTag.azt_Handwritten, false, null, "取消手写签名");
            } else {
                stamp(AztFunctionTag.azt_Handwritten, BitmapUtils.writeSmall(image, handwrittenLimitHeight), "已加手写签名");
            }
        } else if (requestCode == REQUEST_NOTATION) {
            if (image == null) {
                sendResult(AztFunctionTag.azt_AnnotImage, false, null, "取消标注");
            } else {
                stamp(AztFunctionTag.azt_AnnotImage, image, "已加标注");
            }
        }
    }

    /** Writes the image beside the document (next free number) and answers with the document's path. */
    private void stamp(int tag, byte[] image, String done) {
        String imagePath;
        do {
            stampCount++;
            imagePath = path + ".stamp" + stampCount + ".png";
        } while (new File(imagePath).exists());
        if (AztFileUtils.writeFile(imagePath, image)) {
            if (tag != AztFunctionTag.azt_AnnotImage) {
                signatures.put(imagePath, image);
            }
            statusView.setText(done + "：" + new File(imagePath).getName());
            sendResult(tag, true, path, null);
        } else {
            sendResult(tag, false, null, "保存图片失败");
        }
    }

    /** Answers the names of the signatures and "有效" when each image is unchanged, else "无效". */
    private void verifySignatures() {
        if (signatures.isEmpty()) {
            sendResult(AztFunctionTag.azt_BatchValidation, false, null, "文档中没有签名");
            return;
        }
        StringBuilder names = new StringBuilder();
        boolean intact = true;
        for (Map.Entry<String, byte[]> signature : signatures.entrySet()) {
            intact &= Arrays.equals(signature.getValue(), FileUtils.getPDFFileData(new File(signature.getKey())));
            names.append(names.length() == 0 ? "" : ",").append(new File(signature.getKey()).getName());
        }
        BatchValidationBean bean = new BatchValidationBean();
        bean.setDOCSIGNINFO(names.toString());
        bean.setDOCSTATUS(intact ? "有效" : "无效");
        sendResult(AztFunctionTag.azt_BatchValidation, true, GsonHelper.getInstance().toJson(bean), null);
    }

    private Intent reply(int tag) {
        Intent intent = new Intent(ACTION_REPLY);
        intent.setPackage(getPackageName());
        intent.putExtra("azt_viewer_function_tag", tag);
        return intent;
    }

    private void sendResult(int tag, boolean ok, String success, String error) {
        Intent intent = reply(tag);
        intent.putExtra("resultBool", ok);
        intent.putExtra("resultSuccess", success);
        intent.putExtra("resultErro", error);
        sendBroadcast(intent);
    }
}
