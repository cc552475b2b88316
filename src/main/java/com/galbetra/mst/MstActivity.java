/*
 * Drives a one-screen talk client: it logs in to a platform over HTTP, registers with UCM and GK
 * servers through the MstApp command interface, joins a group and places a call, then shows local
 * camera preview and remote video. The chain is started by the call or login button and then moves
 * forward through callbacks. The steps are loginPlatform, loginUcm with a local broadcast from
 * repReg2UcmState to dismissReceiver, queryGroup, joinGroup, autoCall, and noticeCallResult, which
 * sends TalkToCmd. State shared across these steps lives in the terminalInfo, inConference, callId
 * and bJoinGroup fields and in the MyState singleton. Once UCM registration succeeds, a background
 * thread opens an MQTT session that publishes online and offline status for the device.
 */
package com.galbetra.mst;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cdsp.android.ui.widget.MLoadingDialog;

import com.lanlelio.gles.AbstractDrawer;
import com.lanlelio.jni.EncoderOrientation;
import com.lanlelio.jni.MsgNotifyListener;
import com.lanlelio.jni.MstApp;
import com.lanlelio.jni.UiMsgListener;
import com.lanlelio.media.CameraUtils;
import com.lanlelio.media.IViewVideoCapture;
import com.lanlelio.v2.bean.DeviceOnLineOffLine;
import com.lanlelio.v2.bean.GroupList.GroupContent;
import com.lanlelio.v2.bean.GroupList.GroupPage;
import com.lanlelio.v2.bean.LoginPlatformParam;
import com.lanlelio.v2.bean.MembInfo;
import com.lanlelio.v2.bean.TerminalInfoNoDao;
import com.lanlelio.v2.common.MyState;
import com.lanlelio.v2.debug.MLog;
import com.lanlelio.v2.e.SoliderDeviceType;
import com.lanlelio.v2.e.TerminalPlatformType;
import com.lanlelio.v2.http.IFreeApi;
import com.lanlelio.v2.rx.RxUtil;
import com.lanlelio.v2.util.AppConfig;
import com.lanlelio.v2.util.DeviceUtil;
import com.lanlelio.v2.util.PackageUtil;
import com.lanlelio.v2.util.ScreenParam;
import com.lanlelio.v2.util.http.JsonUtil;
import com.tencent.mars.xlog.Xlog;
import com.zallalia.qxn.wisdomsitepro.http.BackendSetting;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MstActivity extends AppCompatActivity {
    /**
     * Log tag used by every MLog call in this class.
     */
    private static final String                    TAG           = "MainActivity";
    private              TerminalInfoNoDao         terminalInfo;
                         /**
                          * Package-private MQTT client, set by startMQTTConnection and used by
                          * connect and publishToTopic; each new connection first disconnects and
                          * unregisters the previous client.
                          */
                         MqttAndroidClient         mqttAndroidClient;
    private              LinearLayout              loginLayout;
    private              EditText                  accout;
    private              EditText                  pass;
    private              EditText                   serverIp;
    private              EditText                   port;
    /**
     * Read from the launching intent under the key "info". When it is non-null, loginPlatform
     * takes its credentials instead of the text fields, and autoCall and noticeCallResult read its
     * callUserId and e164.
     */
    private              MobileLawAVInfo            mobileLawAVInfo;

    /**
     * Static flag that this class only clears, in notifyEndMediaPreview; other code may read or
     * set it.
     */
    public static boolean IsBePreview = false;
    /**
     * One or more ASCII digits; used with matches(), so the whole string must be digits and an
     * empty string fails.
     */
    static final Pattern  digitPattern  = Pattern.compile("[0-9]+");
    private      FrameLayout                   mRootGLViewFl;
    private      GLSurfaceView                 glsfv;
    private      Surface                       sf;
    private      GLSurfaceRenderer             mRenderer;
    /**
     * Static camera index cycled by switchCamera through 0, 1 and 2, and passed to the renderer's
     * orientation setup; being static, it keeps its value across instances of this activity.
     */
    public static int                             cameraId   = 0;
    /**
     * Shared state singleton; its sysStartState must be 0 before loginPlatform proceeds.
     */
    private      MyState sta    = MyState.getInstance();
    /**
     * Call id recorded when repCallState reports status 4; the H.323 button passes it to Drop to
     * hang up.
     */
    private      int                         callId;
    /**
     * Set true on status 4 or an auto-answered incoming call, false on any other status or a
     * cancelled request. It decides the H.323 button's action and whether a new decode surface
     * reopens video.
     */
    private      boolean                     inConference   = false;
    /**
     * True after joinGroup succeeds; unRegisterUser exits the group only when it is set, then
     * clears it.
     */
    private      boolean                     bJoinGroup;
    private      HeadsetPlugReceiver         headsetPlugReceiver;
    private      Button                        btPttCall;
    private      Button                      btLogin;
    private      TextureView                   textureView;
    private      Button                        btH323Call;
    private      EditText                   callNum;
    private      TextView                   statusText;

    private TextView callBtn;

    /**
     * Hides the manual login form and pre-fills its fields, so login normally runs from the launch
     * info. It also wires the call button, whose label acts as its state.
     */
    private void handle() {
        loginLayout.setVisibility(View.GONE);
        accout.setText("demo");
        pass.setText("PASSWORD_PLACEHOLDER");
        serverIp.setText("203.0.113.10");
        port.setText("9999");
        mobileLawAVInfo = getIntent().getParcelableExtra("info");
        callBtn = findViewById(R.id.btn_call);
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is rewritten by repCallState, joinGroup and the delayed reset below,
                // so it tells whether the next press starts the login-and-call chain or tears the
                // session down.
                if (callBtn.getText().toString().equals("呼叫")) {
                    MLoadingDialog.show(MstActivity.this, "呼叫中...");
                    // Starts the chain loginPlatform, loginUcm, queryGroup, joinGroup and
                    // autoCall; the loading dialog stays up until UCM registration reports back or
                    // login fails.
                    loginPlatform();
                } else {
                    // Tear-down order: end the talk, leave the group and unregister GK and UCM,
                    // then show a loading dialog.
                    MstApp.getInstance().uISendMsg.EndTalkToCmd();
                    unRegisterUser();
                    MLoadingDialog.show(MstActivity.this, "注销中...");
                    // After a fixed 3000 ms the label returns to the call state and the dialog
                    // closes, whatever the servers answered.
                    callBtn.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callBtn.setText("呼叫");
                            MLoadingDialog.dismiss();
                        }
                    }, 3000);
                }
            }
        });
    }

    /**
     * Entry point for other screens; the extra key "info" must match the key handle() reads back.
     */
    public static void startActivity(Context context, MobileLawAVInfo mobileLawAVInfo) {
        Intent intent = new Intent(context, MstActivity.class);
        intent.putExtra("info", mobileLawAVInfo);
        context.startActivity(intent);
    }

    /**
     * 向对方用户发起呼叫
     */
    private void autoCall() {
        // Requires mobileLawAVInfo to be non-null and callUserId to be a decimal integer;
        // otherwise Integer.parseInt throws NumberFormatException. Reached from joinGroup's
        // success path.
        MstApp.getInstance().uISendMsg.RequestCallCmd(0, true, Integer.parseInt(mobileLawAVInfo.callUserId), 666);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below. handle() runs early because it
        // looks up callBtn, which the callbacks registered later update.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mst);
        EncoderOrientation.instance().setEncoderOrientation(true);
        loginLayout = findViewById(R.id.login_layout);
        accout = findViewById(R.id.et_accout);
        pass = findViewById(R.id.et_pwd);
        serverIp = findViewById(R.id.et_ip);
        port = findViewById(R.id.et_port);
        statusText = findViewById(R.id.text_status);
        // Camera switching is ignored while MyState reports a camera being opened; see
        // switchCamera.
        findViewById(R.id.switchCamera).setOnClickListener(v -> {
            switchCamera();
        });
        handle();
        ScreenParam.init(MstActivity.this);
        logInit();
        AppConfig.init(MstActivity.this);
        callNum = findViewById(R.id.text_call_num);
        btH323Call = findViewById(R.id.bt_h323_call);
        btH323Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no active call, the typed text is parsed as IP, E.164 or IP##E.164 by
                // videoCall; during a call, the same button drops the call recorded in callId.
                if (!inConference) {
                    String string_H323_call_num = callNum.getText().toString().trim();
                    videoCall(string_H323_call_num);
                } else {
                    MstApp.getInstance().uISendMsg.Drop(callId, true);
                }
            }
        });
        btPttCall = findViewById(R.id.bt_ptt_call);
        // Press-to-talk: a press requests the floor and a release or cancel gives it up. Returning
        // true from ACTION_DOWN is what makes Android deliver the later UP or CANCEL to this
        // listener.
        btPttCall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return requestTalk();
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        return releaseTalk();
                }
                return false;
            }
        });
        btLogin = findViewById(R.id.bt_login);
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label flips to the logout text only in dismissReceiver after UCM
                // registration succeeds, and back in unRegisterUser.
                if (btLogin.getText().toString().equals("登录")) {
                    loginPlatform();
                } else {
                    unRegisterUser();
                }
            }
        });
        // Only repReg2UcmState, repSysStartState and repCallState act; every other notification is
        // left empty.
        MstApp.getInstance().registerOnMsgNotifyListener(new MsgNotifyListener() {
            @Override
            public void repAdded2Grp(String s, String s1, int i) {
            }

            @Override
            public void handDifNetCall(String s, String s1) {
            }

            @Override
            public void reqUcmConfPwdCmd() {
            }

            @Override
            public void repDelFromGrp(String s) {
            }

            @Override
            public void repDownFileFromUcm(String s, String s1, int i) {
            }

            @Override
            public void repUpdateProc(int i, int i1, int i2) {
            }

            @Override
            public void repRemoteReqCall(int i, String s) {
            }

            @Override
            public void repRemoteReqCall245(int i) {
            }

            @Override
            public void repCallInType(int i) {
            }

            @Override
            public void repFileTransPercent(int i, int i1, int i2) {
            }

            @Override
            public void repH323Call() {
            }

            @Override
            public void notifyBroadcastEnded() {
            }

            @Override
            public void repGraphUploadFinish() {
            }

            @Override
            public void repStartGraphUpload() {
            }

            @Override
            public void repGroupsChanged(int i) {
            }

            @Override
            public void notifyCurBroadcastTerm(int i, String s) {
            }

            @Override
            public void repChanOpened(int chanType, int isSend, int ackId) {
            }

            @Override
            public void notifyIpChanged(String string) {
            }

            @Override
            public void repGkRegState(int i) {
            }

            @Override
            public AbstractDrawer getRencordWaterMarkDrawer() {
                return null;
            }

            @Override
            public AbstractDrawer getNetWaterMarkDrawer() {
                return null;
            }

            @Override
            public void repCallJoin(int i, int i1, String s, String s1, String s2) {
            }

            //注册
            @Override
            public void repReg2UcmState(int sta, int ucmRegState) {
                // The broadcast goes out only when sta is 0, and its flag is true only when
                // ucmRegState is also 1. For example, (0,1) sends true, (0,0) sends false, and
                // (1,0) sends nothing and shows the failure toast. With ucmRegState 2 it is only
                // logged.
                MLog.i(TAG, "RepReg2UcmState, ackId: " + sta + ", ucmRegState: " + ucmRegState);
                Intent intent = new Intent("action.Login.dismiss");
                if (sta == 0) {
                    intent.putExtra("IS_LOGIN_SUCCESS_KEY", (ucmRegState == 1 && sta == 0 ? true : false));
                    LocalBroadcastManager.getInstance(MstActivity.this).sendBroadcast(intent);
                }

                if (sta != 0 && ucmRegState == 0) {
                    showToast("注册UCM失败");
                } else if (ucmRegState == 2) {
                    MLog.i(TAG, "网络中断状态：" + ucmRegState);
                }
            }

            @Override
            public void repSysStartState(int sysStartState) {
                // Stored for loginPlatform, which refuses to start until this value is 0.
                sta.sysStartState = sysStartState;
                MLog.i(TAG, "repSysStartState = " + sysStartState);
            }

            @Override
            public void repCallState(int callid, int callStatus) {// 当前会议状态
                MLog.i(TAG, "callid = " + callid + ", callStatus = " + callStatus);
                // Status 4 marks the call as joined and records callid. Status 5 and every other
                // value both end the session state, differing only in the toast, so any status
                // other than 4 clears inConference.
                if (callStatus == 4) {
                    inConference = true;
                    callId = callid;
                    showToast("入会成功");
                    btH323Call.setText("挂断");
                    textureView.setVisibility(View.GONE);
                    textureView.setVisibility(View.VISIBLE);
                    callBtn.setText("挂断");
                } else if (callStatus == 5) {
                    inConference = false;
                    showToast("通话结束");
                    btH323Call.setText("H323呼叫");
                    callBtn.setText("呼叫");
                    textureView.setVisibility(View.GONE);
                    statusText.setText("");
                    statusText.setVisibility(View.GONE);
                } else {
                    inConference = false;
                    showToast("呼叫被挂断");
                    btH323Call.setText("H323呼叫");
                    textureView.setVisibility(View.GONE);
                    callBtn.setText("呼叫");
                    statusText.setText("");
                    statusText.setVisibility(View.GONE);
                }

            }
        });
        // Of the UI acknowledgements, only requestTalkAck, releaseTalkAck, talkToAck,
        // noticeRequestCall, endTalkToAck, stopTalkBackAck, notifyEndMediaPreview and
        // noticeCallResult have bodies.
        MstApp.getInstance().registerOnUiMsgListener(new UiMsgListener() {
            @Override
            public void requestBroadCastAck(int i) {
            }

            @Override
            public void stopBroadCastAck(int i) {
            }

            @Override
            public void sendDeviceId2UcmAck(int i) {
            }

            @Override
            public void dropCallAck(int i) {
            }

            @Override
            public void getTermNameAck(int i, String s) {
            }

            @Override
            public void startRcdAck(int i) {
            }

            @Override
            public void setUcmCfgAck(int i) {
            }

            @Override
            public void setFtpCfgAck(int i) {
            }

            @Override
            public void stopRcvVidFlowAck(int i) {
            }

            @Override
            public void stopPreviewMTDevAck(int i) {
            }

            @Override
            public void startTalkBackAck(int i) {
            }

            @Override
            public void joinGroupAck(final int i) {

            }

            @Override
            public void getMedRealTimeDataAck(final int i, final MstApp.MedRealTimeData medRealTimeData) {
            }

            @Override
            public void startRcvVidFlowAck(int i) {
            }

            @Override
            public void requestTalkAck(int ack) {
                // Only ack 0 counts as having the floor; it shows a toast and plays a short sound.
                if (ack == 0) {
                    try {
                        showToast("申请话权成功");
                        // MediaPlayer.create returns a player that is already prepared, or null on
                        // failure, so the explicit start() below begins playback. The completion
                        // listener releases the player once the sound ends.
                        MediaPlayer mp = MediaPlayer.create(MstActivity.this, R.raw.chess);
                        if (mp != null) {
                            mp.setLooping(false);
                            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            mp.start();
                        }

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void releaseTalkAck(int i) {
                showToast("释放话权成功");
            }

            @Override
            public void setRecordCfgAck(int i) {
            }

            @Override
            public void startPhotoGraphAck(String s, boolean b, boolean b1) {
            }

            @Override
            public void callTermAck(int i, int i1) {
            }

            @Override
            public void talkToAck(int ack, String info) {
                MLog.i(TAG, "TalkToAck  ----> " + info);
            }

            @Override
            public void setSoftInfoAck(int i) {
            }

            @Override
            public void startPreviewMTDevAck(int i) {
            }

            @Override
            public void getGkCfgAck(int i, int i1, String s, String s1, String s2, String s3) {
            }

            @Override
            public void getEmergencyCallAck(int i, int i1, String s, String s1) {
            }

            @Override
            public void setEmergencyCallCfgAck(int i) {
            }

            @Override
            public void startUpFileAck(int i) {
            }

            @Override
            public void getRecordCfgAck(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
            }

            // Incoming calls are always answered at once. The first argument of
            // ReportCallResultCmd is 1 for callType 1 and 0 for every other type; the remaining
            // arguments are passed through unchanged.
            @Override
            public void noticeRequestCall(final boolean isRequest, int callType, final int calledUserId, final String callerName, final int callId, final String calle164) {
                MLog.i(TAG, "callType = " + callType + ",calle164 = " + calle164);
                if (isRequest) {
                    MLog.i(TAG, "calledUserId = " + calledUserId);
                    showToast("调度台请求呼入");
                    showToast("自动接听");
                    if (callType == 1) {
                        MstApp.getInstance().uISendMsg.ReportCallResultCmd(1, calledUserId, true, callId, 3, calle164);
                    } else {
                        MstApp.getInstance().uISendMsg.ReportCallResultCmd(0, calledUserId, true, callId, 3, calle164);
                    }
                    // The video decoder is reopened and the GLSurfaceView is paused and resumed,
                    // which rebuilds its EGL context and render thread for the new call.
                    MstApp.getInstance().uISendMsg.ReOpenVidDec();
                    inConference = true;
                    statusText.setText("通话:" + callerName);
                    glsfv.onPause();
                    glsfv.onResume();
                    textureView.setVisibility(View.GONE);
                    textureView.setVisibility(View.VISIBLE);
                } else {

                    showToast("请求呼入取消");
                    inConference = false;
                    statusText.setText("");
                    statusText.setVisibility(View.GONE);
                }
            }

            @Override
            public void setPttCfgAck(int i) {
            }

            @Override
            public void setStoreCfgAck(int i) {
            }

            @Override
            public void getPttCfgAck(int i, int i1, int i2, int i3) {
            }

            @Override
            public void setTermNameAck(int i) {
            }

            // Also reached from stopTalkBackAck and from a failed noticeCallResult, both passing
            // 1. The dialog cannot be cancelled, so its only button finishing the activity is the
            // only way out.
            @Override
            public void endTalkToAck(int ack) {
                MLog.i(TAG, "TalkToAck  ----> " + ack);
                textureView.setVisibility(View.GONE);
                statusText.setText("");
                statusText.setVisibility(View.GONE);
                new AlertDialog.Builder(MstActivity.this).setMessage("此次通话已被挂断，请退出重试?").setCancelable(false).setPositiveButton("退出", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                }).show();
            }

            @Override
            public void exitGroupAck(int i) {
            }

            @Override
            public void startFileDownloadAck(int i) {
            }

            @Override
            public void stopUpFileAck(int i) {
            }

            @Override
            public void stopRcdAck(int i) {
            }

            @Override
            public void setGkCfgAck(int i) {
            }

            @Override
            public void giveVideoAlarmAck(int i) {
            }

            @Override
            public void getStorageCfgAck(int i, int i1, int i2) {
            }

            @Override
            public void notifyStartMediaPreview(int i, boolean b) {
            }

            @Override
            public void getUcmCfgAck(int i, String s, int i1, String s1, String s2, int i2) {
            }

            @Override
            public void setCallCfgAck(int i) {
            }

            @Override
            public void setPhotoGraphCfgAck(int i) {
            }

            @Override
            public void getCallCfgAck(int i, int i1, int i2, int i3, int i4, int i5, int i6) {
            }

            @Override
            public void getRemDevicePosInfoAck(int i, MstApp.RemoteDevsPosInfo remoteDevsPosInfo) {
            }

            @Override
            public void setLocationCfgAck(int i) {
            }

            @Override
            public void stopTalkBackAck() {
                // A stop of talk-back is handled exactly like an ended talk: hide video and offer
                // to exit.
                endTalkToAck(1);
            }

            @Override
            public void getLocationIpAck(int i, String s) {
            }

            @Override
            public void setShieldCfgAck(int i) {
            }

            @Override
            public void getFtpCfgAck(int i, String s, String s1, String s2) {
            }

            @Override
            public void flowCtrlAck(int i) {
            }

            @Override
            public void notifyEndMediaPreview(int i) {
                // Clears the static preview flag shared with other code.
                IsBePreview = false;
                MLog.i(TAG, "NotifyEndMediaPreview");
            }

            @Override
            public void noticeSilenceState(String s, boolean b) {
            }

            @Override
            public void setMuteCfgAck(int i) {
            }

            @Override
            public void refreshGroupMemberOnlineState(int i, int i1, String s, int i2, int i3, int i4, String s1) {
            }

            @Override
            public void noticeCallResult(boolean b, final int mCallId, int i, int srcId, final int failRet) {
                // Reply to the call placed by autoCall. On success the talk is opened toward the
                // source id on the UCM host; on failure the session ends through endTalkToAck.
                MLog.i(TAG, "发起方接收呼叫结果回调:call=" + b + "  failRet = " + failRet);
                if (b) {
                    // Keeps the text before the last colon, so a UCM address like "host:7000"
                    // yields "host". The address must contain a colon; otherwise lastIndexOf
                    // returns -1 and substring throws. This callback also needs terminalInfo set
                    // by a successful platform login.
                    String ucmIpAddress = terminalInfo.getUcmIpAddress().substring(0, terminalInfo.getUcmIpAddress().lastIndexOf(":"));
                    MstApp.getInstance().uISendMsg.TalkToCmd(srcId, ucmIpAddress, mobileLawAVInfo.e164);
                } else {
                    endTalkToAck(1);
                }
            }

            @Override
            public void getLocationModeAck(int i, int i1, int i2, int i3, int i4) {
            }

            @Override
            public void setMobileDataAck(int i) {
            }

            @Override
            public void getGroupMemberAck(int i, int i1, List<MembInfo> list) {
            }

            @Override
            public void getMobileDataAck(int i, int i1) {
            }

            @Override
            public void onMediaRecordEvent(int i, int i1) {
            }

            @Override
            public void getPhotoGraphCfgAck(int i, int i1) {
            }

            @Override
            public void switchGroupAck(int i) {
            }

            @Override
            public void getSpeakersInGroupAck(int i, int i1, int[] ints, String[] strings, int[] ints1) {
            }

            @Override
            public void repGetPttCapError(int i) {
            }

            @Override
            public void repSpkRightList(int i, int[] ints, String[] strings, int[] ints1) {
            }

            @Override
            public void repSpkRightState(int i) {
            }

            @Override
            public void repRecordVideo(int i) {
            }

            @Override
            public void repRecordAudio(int i) {
            }

            @Override
            public void repReqPwd(int i, int i1) {
            }

            @Override
            public void repMTPreviewError() {
            }

            @Override
            public void repUserListChanged(int i, String s, String s1, String s2, int i1, int i2) {
            }

            @Override
            public void onMediaRecordPackage(int i, String s) {
            }

            @Override
            public void noticeGrpInfoChanged(String s, String s1) {
            }
        });
        // Both listeners are registered before the native app is initialised, and initUI comes
        // after, so the texture view and GL view exist before any call callback touches them.
        MstApp.getInstance().init(this);
        initUI();
        registerHeadsetPlugReceiver();
    }

    /**
     * ip匹配
     *
     * @param ip
     * @return
     */
    public static boolean isIpRightfull(String ip) {
        // Null or empty input returns false without running the regex. The pattern is compiled on
        // every call.
        if (ip != null && ip.length() > 0) {
            String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\.(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
            return Pattern.compile(regex).matcher(ip).matches();
        } else {
            return false;
        }
    }

    /**
     * E164号码匹配
     *
     * @param digit
     * @return
     */
    public static boolean isE164(String digit) {
        // Passing null makes the matcher throw NullPointerException; videoCall only passes pieces
        // of String.split, which are never null.
        return digitPattern.matcher(digit).matches();
    }

    /**
     * 视频呼叫
     */
    public void videoCall(String call_number) {
        // split drops trailing empty strings, so "host##" gives one part and is treated like
        // "host". "a##b##c" gives three parts and is rejected, and an empty input gives one empty
        // part that fails both checks.
        String ret[] = call_number.split("##");
        if (ret.length == 2) {
            if (isIpRightfull(ret[0])) {
                if (isE164(ret[1])) {
                    // Two parts need a valid IP first and digits second; each failure has its own
                    // toast, and no call is made.
                    MstApp.getInstance().uISendMsg.Call(ret[0], ret[1], 0, null, 0, 1);
                } else {
                    showToast("请输入IP+\"##\"+E164号");
                }
            } else {
                showToast("请输入正确的IP");
            }
        } else if (ret.length == 1) {
            // A single part is tried as an IP first and then as digits, so an input valid as both
            // kinds cannot occur, since an IP always contains dots.
            if (isIpRightfull(ret[0])) {
                MstApp.getInstance().uISendMsg.Call(ret[0], null, 0, null, 0, 1);
            } else if (isE164(ret[0])) {
                MstApp.getInstance().uISendMsg.Call(null, ret[0], 0, null, 0, 1);
            } else {
                showToast("请输入IP或（IP+\\\"##\\\"+E164号）或E164、昵称");
            }
        } else {
            showToast("请输入IP或（IP+\\\"##\\\"+E164号）或E164、昵称");
        }
    }


    // 切换摄像头：前置 -> 后置 -> 外接USB摄像头（存在时）-> 前置
    private void switchCamera() {
        // The flag acts as a lock: this method sets it and ignores presses while it stays set, so
        // clearing it is up to whoever finishes opening the camera.
        if (MyState.getInstance().isOpeningCamera) {
            return;
        }
        MyState.getInstance().isOpeningCamera = true;

        // The cycle is 0 to 1; 1 goes to 2 only when an external USB camera is detected, otherwise
        // back to 0; 2 or any other value goes to 0.
        if (cameraId == 0) {
            cameraId = 1;
        } else if (cameraId == 1) {
            boolean isExternalCamera = CameraUtils.isExistExternalUsbCamera(this);
            if (isExternalCamera) {
                cameraId = 2;
            } else {
                cameraId = 0;
            }
        } else {
            cameraId = 0;
        }
        // The orientation is updated for the new id before the renderer's command thread is told
        // to act, so the reopened camera uses the matching rotation.
        mRenderer.setCameraDisplayOrientation(getWindowManager().getDefaultDisplay().getRotation(), cameraId);

        mRenderer.getThreadCommand().handleCommand(2);
    }


    private void initUI() {
        mRootGLViewFl = findViewById(R.id.fl_root_local_preview);
        // The GL preview view is created in code and added to fill its frame layout.
        glsfv = new GLSurfaceView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        glsfv.setLayoutParams(params);
        mRootGLViewFl.addView(glsfv);

        // GLSurfaceView requires the OpenGL ES version to be chosen before setRenderer is called,
        // so these two calls must stay in this order.
        glsfv.setEGLContextClientVersion(2);
        // Set the Renderer for drawing on the GLSurfaceView
        mRenderer = new GLSurfaceRenderer(MstActivity.this, glsfv, new IViewVideoCapture.UsbDisconnetCallback() {

            @Override
            public void usbDisconnet() {
            }
        });
        mRenderer.setCameraDisplayOrientation(getWindowManager().getDefaultDisplay().getRotation(), cameraId);
        glsfv.setRenderer(mRenderer);
        // Render the view only when there is a change in the drawing data
        glsfv.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        textureView = (TextureView) findViewById(R.id.textureView1);
        // Remote video is decoded onto this TextureView's surface. The decoder gets a Surface
        // whenever the texture becomes available and loses it, with decoding closed, when the
        // texture is destroyed.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture arg0) {
                // 设置 surface
                MstApp.getInstance().uISendMsg.SetDecodeSurface(null);
                //关闭解码
                MstApp.getInstance().uISendMsg.CloseVidDec();
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture arg0, int arg1, int arg2) {
                // A fresh Surface wraps each new texture; video is reopened only while a call is
                // active, so creating the view outside a call only sets the target.
                sf = new Surface(arg0);
                // 设置 surface
                MstApp.getInstance().uISendMsg.SetDecodeSurface(sf);
                if (inConference) {
                    // 重新打开视频
                    MstApp.getInstance().uISendMsg.ReOpenVidDec();
                }

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture arg0, int arg1, int arg2) {
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture arg0) {

            }
        });
    }

    //注销：退出群组，并注销GK和UCM
    private void unRegisterUser() {
        if (bJoinGroup) {
            MstApp.getInstance().uISendMsg.ExitGroupCmd();
            bJoinGroup = false;
            btPttCall.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(terminalInfo.getGkIpAddress()) && terminalInfo.getGkIpAddress().contains(":")) {
            // Cuts at the last colon, while subIp at login cuts at the first; for a plain
            // "host:port" both give "host". Configs are skipped when the address is empty or has
            // no colon.
            String currentGkIp = terminalInfo.getGkIpAddress().substring(0, terminalInfo.getGkIpAddress().lastIndexOf(":"));
            MstApp.getInstance().uISendMsg.SetGKCfg(currentGkIp, terminalInfo.getE164(), terminalInfo.getUserName(), terminalInfo.getPassword(), 0, 6010);
        }
        if (!TextUtils.isEmpty(terminalInfo.getUcmIpAddress()) && terminalInfo.getUcmIpAddress().contains(":")) {
            String ipAddress = terminalInfo.getUcmIpAddress().substring(0, terminalInfo.getUcmIpAddress().lastIndexOf(":"));
            MstApp.getInstance().uISendMsg.SetUcmCfg(ipAddress, 6010, terminalInfo.getUserInfoDto().getId().intValue(), terminalInfo.getUserInfoDto().getAccount(),
                    terminalInfo.getUserInfoDto().getNickName(), terminalInfo.getUcmAuthCode(), terminalInfo.getE164(),
                    0, "");
        }
        btLogin.setText("登录");
    }

    /**
     * 登录平台
     */
    private void loginPlatform() {
        // Requires MyState.sysStartState to be 0, which repSysStartState sets; any other value
        // shows a toast and closes the loading dialog.
        MLog.i(TAG, "状态u：" + sta.sysStartState);
        if (sta.sysStartState != 0) {
            showToast("系统还未启动");
            MLoadingDialog.dismiss();
            return;
        }

        String ip;
        String port;
        String account;
        String pwd;
        // With launch info present, the text fields are ignored. Without it, an empty IP or port
        // returns with no message, while empty account or password go through unchecked.
        if (mobileLawAVInfo != null) {
            ip = mobileLawAVInfo.ip;
            port = mobileLawAVInfo.port;
            account = mobileLawAVInfo.account;
            pwd = mobileLawAVInfo.pwd;
        } else {
            ip = serverIp.getText().toString().trim();
            if (TextUtils.isEmpty(ip)) {
                return;
            }
            port = this.port.getText().toString().trim();
            if (TextUtils.isEmpty(port)) {
                return;
            }

            account = accout.getText().toString().trim();
            pwd = pass.getText().toString().trim();
        }


        // Retrofit is re-initialised against the chosen server before the login service is
        // fetched, so each login can target a different host.
        IFreeApi.initRetrofit(ip, port);
        LoginPlatformParam param = new LoginPlatformParam();
        param.setAccount(account);
        param.setPassword(pwd);
        param.setMachineId(DeviceUtil.getDeviceId(this));
        param.setDeviceName(SoliderDeviceType.MT300.name());
        param.setDeviceType(SoliderDeviceType.MT300.name());
        param.setType("Soldier");
        param.setVersion("" + PackageUtil.getVersionCode(this));
        param.setPlatform(TerminalPlatformType.Android);

        // handleCode runs first so server error codes become errors on the failure consumer; the
        // scheduler helper then sets the threads for the request and the callbacks.
        IFreeApi.getIFreeService().loginPlatformNoDAO(param)
                .compose(RxUtil.handleCode())
                .compose(RxUtil.rxIoSchedulerHelper())
                .subscribe(new Consumer<TerminalInfoNoDao>() {
                    @Override
                    public void accept(TerminalInfoNoDao terminalInfo) throws Exception {
                        // Stored before anything else because loginUcm, registerGk,
                        // unRegisterUser, noticeCallResult and the MQTT code all read this field.
                        MstActivity.this.terminalInfo = terminalInfo;
                        showToast("登录平台成功");
                        Log.e("mstdev", "登录平台成功" + terminalInfo.toString());
                        // The token saved here is presumably what MyState.getTokenHeaders supplies
                        // to queryGroup and joinGroup.
                        AppConfig.getInstance().setString("TOKEN", terminalInfo.getUserInfoDto().getToken());
                        MstApp.getInstance().uISendMsg.SetTermNameCfg(MstActivity.this.terminalInfo.getUserInfoDto().getNickName());
                        //注册ucm
                        loginUcm(terminalInfo);
                        //注册GK
                        registerGk(terminalInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.i(TAG, "fail 执行了！！！！！！！！！", throwable);
                        showToast("登录失败");
                        MLoadingDialog.dismiss();
                    }
                });
    }

    //注册UCM
    private void loginUcm(TerminalInfoNoDao terminalInfo) {
        // Registers with UCM using the host part of the UCM address and this device's id; the
        // result arrives later through repReg2UcmState.
        MLog.i(TAG, "loginUcm");
        String account = terminalInfo.getUserInfoDto().getAccount();
        String ipAddress = subIp(terminalInfo.getUcmIpAddress());
        // Account and host are saved in AppConfig before the command is sent.
        AppConfig.getInstance().setString("ucm_account", account);
        AppConfig.getInstance().setString("ucm_ip", ipAddress);
        if (MstApp.getInstance().uISendMsg != null) {
            // The receiver is registered before SetUcmCfg, so the broadcast sent from
            // repReg2UcmState cannot arrive before anyone listens. If uISendMsg is null, neither
            // step happens and the loading dialog stays up.
            LocalBroadcastManager.getInstance(this).registerReceiver(dismissReceiver, new IntentFilter("action.Login.dismiss"));
            MstApp.getInstance().uISendMsg.SetUcmCfg(ipAddress, 6010, terminalInfo.getUserInfoDto().getId().intValue(), account,
                    terminalInfo.getUserInfoDto().getNickName(), terminalInfo.getUcmAuthCode(),
                    terminalInfo.getE164(), 1, DeviceUtil.getDeviceId(this));
        }
    }

    /**
     * 动态注册广播
     */
    private BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals("action.Login.dismiss")) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                boolean isLoginSuccess = intent.getBooleanExtra("IS_LOGIN_SUCCESS_KEY", false);
                if (isLoginSuccess) {
                    showToast("注册UCM成功");
                    btLogin.setText("注销");
                    MLoadingDialog.dismiss();
                    // On success the chain continues with the group query. MQTT runs on its own
                    // thread so creating and connecting the client does not block this callback.
                    queryGroup();
                    new Thread() {
                        @Override
                        public void run() {
                            startMQTTConnection();
                        }
                    }.start();


                } else {
                    showToast("注册UCM失败");
                    MLoadingDialog.dismiss();
                }
            }
        }
    };

    /**
     * 注册GK服务器
     *
     * @param terminalInfo
     */
    private void registerGk(TerminalInfoNoDao terminalInfo) {
        // The intranet address is passed first and the external one second. When both are empty
        // nothing is registered and the method returns quietly.
        String currentGkIp = compareGkAddress(terminalInfo.getGkIntranetIpAddress(), terminalInfo.getGkIpAddress());
        if (TextUtils.isEmpty(currentGkIp)) {
            MLog.i(TAG, "返回的内外网GK地址均为空 不注册GK");
            return;
        }
        MLog.i(TAG, "currentGkIp:" + currentGkIp + "," + terminalInfo.getE164() + "," + terminalInfo.getUserName());
        MstApp.getInstance().uISendMsg.SetGKCfg(currentGkIp, terminalInfo.getE164(), terminalInfo.getUserName(), terminalInfo.getPassword(), 1, 6010);
    }

    /**
     * 比较内外网GK IP
     *
     * @param ip_intranet
     * @param gk_intranet
     * @return
     */
    private String compareGkAddress(String ip_intranet, String gk_intranet) {
        // Returns null only when both addresses are empty. With no intranet address, the external
        // one is used directly.
        if (TextUtils.isEmpty(ip_intranet) && TextUtils.isEmpty(gk_intranet)) {
            return null;
        }
        String result;
        //返回的GK内网地址不存在
        if (TextUtils.isEmpty(ip_intranet)) {
            MLog.i(TAG, "GK内网未配置,直接用外网");
            result = subIp(gk_intranet);
            return result;
        }
        // The phone's IP is cut before its last dot and compared as a text prefix. For phone IP
        // "A.B.C.D" the prefix is "A.B.C", and an intranet address starting with it wins;
        // otherwise the external address is used.
        String phoneTerminalIp = AppConfig.getInstance().getIp();
        //手机IP与GK内网地址处于同一网段
        if (ip_intranet.startsWith(phoneTerminalIp.substring(0, phoneTerminalIp.lastIndexOf(".")))) {
            MLog.i(TAG, "使用内网GK地址");
            result = subIp(ip_intranet);
        } else {
            result = subIp(gk_intranet);
        }

        return result;
    }

    /**
     * 截取IP，返回地址
     *
     * @param ip
     * @return
     */
    private String subIp(String ip) {
        // Empty or null gives null. Otherwise everything from the first colon is dropped, so
        // "host:1719" becomes "host" and "host" is unchanged.
        if (TextUtils.isEmpty(ip)) {
            return null;
        }
        return ip.contains(":") ? ip.substring(0, ip.indexOf(":")) : ip;
    }

    /**
     * Runs after UCM registration succeeds. Only the first group in the page is joined; a null
     * page or null content ends silently and an empty list shows a toast.
     */
    public void queryGroup() {
        IFreeApi.getIFreeService().queryMyGroupList(MyState.getTokenHeaders(), 100)
                .compose(RxUtil.handleCode())
                .compose(RxUtil.rxIoSchedulerHelper())
                .subscribe(new Consumer<GroupPage>() {
                    @Override
                    public void accept(GroupPage groupPage) throws Exception {
                        if (null == groupPage || groupPage.getContent() == null) {
                            return;
                        }
                        if (groupPage.getContent().size() == 0) {
                            showToast("暂无可加入的群组");
                            return;
                        }
                        joinGroup(groupPage.getContent().get(0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.i(TAG, "queryGroup onFailed", throwable);
                    }
                });
    }

    /**
     * The server-side join runs first. Only on its success is the group joined locally, the
     * press-to-talk button shown and bJoinGroup set, and then autoCall places the call, so a
     * failed join stops the chain here.
     */
    private void joinGroup(final GroupContent groupContent) {
        showToast("正在加入群组:" + groupContent.getName());
        IFreeApi.getIFreeService().callGroup(MyState.getTokenHeaders(), groupContent.getId())
                .compose(RxUtil.handleCode())
                .compose(RxUtil.rxIoSchedulerHelper())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showToast("加入群组成功");
                        MstApp.getInstance().uISendMsg.JoinGroupCmd(String.valueOf(groupContent.getId()));
                        btPttCall.setVisibility(View.VISIBLE);
                        bJoinGroup = true;
                        callBtn.setText("注销");
                        autoCall();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.i(TAG, "queryGroup onFailed", throwable);
                        showToast("加入群组失败");
                    }
                });
    }


    /**
     * Both talk methods always return true so the touch listener consumes the event and keeps the
     * gesture.
     */
    public boolean requestTalk() {
        MLog.i(TAG, "MotionEvent.ACTION_DOWN ");
        MstApp.getInstance().uISendMsg.RequestTalk(0);
        return true;
    }

    public boolean releaseTalk() {
        MLog.i(TAG, "MotionEvent.ACTION_UP");
        MstApp.getInstance().uISendMsg.ReleaseTalk(0);
        return true;
    }

    /**
     * MQTT连接
     */
    private void startMQTTConnection() {
        String serverUrl = BackendSetting.mqtt("tcp://" + terminalInfo.getMqttIpAddress());
        // A previous client is disconnected and its resources unregistered before being replaced,
        // so repeated logins do not leave old clients registered.
        if (mqttAndroidClient != null) {
            try {
                mqttAndroidClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttAndroidClient.unregisterResources();
        }
        // The E.164 number is the MQTT client id and state is kept only in memory; all four
        // callbacks are empty, so incoming messages are ignored.
        mqttAndroidClient = new MqttAndroidClient(getApplicationContext(), serverUrl, terminalInfo.getE164(), new MemoryPersistence());
        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
            }

            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        // Clean session with automatic reconnect; Paho reads the timeout and keep-alive values in
        // seconds, here 10 and 30.
        mqttConnectOptions.setCleanSession(true);
        mqttConnectOptions.setAutomaticReconnect(true);//设置自动重连
        mqttConnectOptions.setConnectionTimeout(10);
        mqttConnectOptions.setKeepAliveInterval(30);


        // The last-will message marks the device offline with the connect time. The broker sends
        // it at QoS 2, not retained, to the same topic used for the online message if the client
        // drops without a normal disconnect.
        DeviceOnLineOffLine deviceOnLineOffLine = new DeviceOnLineOffLine("offline", DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString(), "willMessage");
        mqttConnectOptions.setWill(terminalInfo.getPublishDeviceOnLineOffLineTopic(), JsonUtil.parseObject2Str(deviceOnLineOffLine).getBytes(), 2, false);
        try {
            connect(mqttConnectOptions);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private void connect(final MqttConnectOptions mqttConnectOptions) throws MqttException {
        MLog.i(TAG, "连接消息服务器");
        // On success, messages published while disconnected are buffered in memory, dropping the
        // oldest when full, and an online status is published at QoS 1.
        IMqttActionListener iMqttActionListener = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                MLog.i(TAG, "连接消息服务器成功");
                // We will set up a DisconnectBufferOptions instance to enable the Buffering of messages and to set other Buffering options.
                DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                disconnectedBufferOptions.setBufferEnabled(true);
                disconnectedBufferOptions.setPersistBuffer(false);
                disconnectedBufferOptions.setDeleteOldestMessages(true);
                mqttAndroidClient.setBufferOpts(disconnectedBufferOptions);
                DeviceOnLineOffLine deviceOnLineOffLine = new DeviceOnLineOffLine("online", DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString(), "normalMessage");
                publishToTopic(terminalInfo.getPublishDeviceOnLineOffLineTopic(), JsonUtil.parseObject2Str(deviceOnLineOffLine), 1);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                // On failure the same options are used to connect again at once, with no delay, so
                // attempts repeat until one succeeds or connect throws.
                MLog.i(TAG, "连接消息服务器失败", exception);
                try {
                    connect(mqttConnectOptions);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        };
        mqttAndroidClient.connect(mqttConnectOptions, null, iMqttActionListener);
    }

    /**
     * 消息发布(主题，消息，消息等级)
     *
     * @param topicName
     * @param message
     * @param qos
     */
    void publishToTopic(final String topicName, final String message, final int qos) {
        // An empty topic or message is dropped silently. Messages are sent not retained, and both
        // results are only logged.
        if (TextUtils.isEmpty(topicName) || TextUtils.isEmpty(message)) {
            return;
        }

        MLog.i(TAG, "publishToTopic, topicName: " + topicName + ", message: " + message);

        // Requires mqttAndroidClient to exist; any exception, including a NullPointerException
        // when it does not, is caught and logged.
        try {
            mqttAndroidClient.publish(topicName, message.getBytes(), qos, false, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    MLog.i(TAG, "消息发布成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    MLog.i(TAG, "消息发布失败", exception);
                }
            });

        } catch (Exception e) {
            MLog.i(TAG, "消息发布异常", e);
        }
    }

    /**
     * Loads the native libraries xlog needs before opening the appender and installing Xlog as the
     * log implementation; logging also goes to the console.
     */
    private void logInit() {
        // 加载 xlog 所需的 so 动态库
        System.loadLibrary("stlport_shared");
        System.loadLibrary("marsxlog");
        Xlog.setConsoleLogOpen(true);
        Xlog.appenderOpen(0, 0, "", "", "log", "");
        com.tencent.mars.xlog.Log.setLogImp(new Xlog());
    }

    /*
     * 接收耳机插入或拔出的广播
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // For headset plug broadcasts, Android puts 0 in "state" when unplugged and 1 when
            // plugged. Either change resets echo cancellation; a missing extra or any other value
            // does nothing.
            if (intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", 0);
                if (0 == state || 1 == state) {
                    synchronized (intent) {
                        if (MstApp.getInstance().uISendMsg != null) {
                            MstApp.getInstance().uISendMsg.SetAecResetCmd();
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy through unregisterHeadsetPlugReceiver.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    private void unregisterHeadsetPlugReceiver() {
        // Nulling the field afterwards makes a second call a no-op instead of unregistering twice.
        if (headsetPlugReceiver != null) {
            MLog.i(TAG, "unregisterReceiver headsetPlugReceiver");
            synchronized (headsetPlugReceiver) {
                unregisterReceiver(headsetPlugReceiver);
            }
            headsetPlugReceiver = null;
        }
    }

    /**
     * Removes the headset receiver and shuts down the native app, then ends the whole process, so
     * nothing survives this activity.
     */
    @Override
    protected void onDestroy() {
        com.tencent.mars.xlog.Log.e(TAG, "onDestroy");
        unregisterHeadsetPlugReceiver();
        MstApp.getInstance().exit();
        //关闭本应用
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }

    /**
     * Short toast helper used by every status message in this class.
     */
    private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

}
