package com.lanlelio.jni;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGLContext;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewGroup;

import com.lanlelio.media.IViewVideoCapture;
import com.lanlelio.v2.bean.RecordVideoParam;
import com.lanlelio.v2.debug.MLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Commands of the UI to the call engine. Call, group and registration commands are marshalled as
 * Parcels in the layout MstApp reads the replies in (message id, total length, the -1 of
 * writeByteArray(null), then the fields; strings as fixed-width UTF-8 fields of whole ints, IPv4
 * addresses as one int) and go to the native side through MstApp.JniCmd; the answers come back
 * through MstApp.DealUiMsg. Camera, encoder and decoder commands are handled on the Java side by
 * MstApp and Media.
 */
public class UiSendMsg {
    private static final String TAG = "UiSendMsg";

    private static UiSendMsg sInstance;

    private final MstApp mApp;
    private final Context mContext;

    private UiSendMsg(MstApp app, Context context) {
        mApp = app;
        mContext = context.getApplicationContext();
    }

    public static synchronized UiSendMsg getInstance(MstApp app, Context context) {
        if (sInstance == null) {
            sInstance = new UiSendMsg(app, context);
        }
        return sInstance;
    }

    /*
     * Calls
     */

    /**
     * 呼叫终端：ip 与 e164 至少给出一个
     */
    public void Call(String ip, String e164, int callProt, String name, int bandWidth, int mediaType) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_CallTermCmd));
        p.writeInt(ipToInt(ip));
        writeString(p, e164, 32);
        p.writeInt(callProt);
        writeString(p, name, 32);
        p.writeInt(bandWidth);
        p.writeInt(mediaType);
        send(p);
    }

    /**
     * 向平台用户发起呼叫请求，结果由 noticeCallResult 返回
     */
    public void RequestCallCmd(int callType, boolean isVideo, int calledUserId, int confId) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_RequestCallCmd));
        p.writeInt(callType);
        p.writeInt(isVideo ? 1 : 0);
        p.writeInt(calledUserId);
        p.writeInt(confId);
        send(p);
    }

    /**
     * 应答 noticeRequestCall 通知的呼入请求
     */
    public void ReportCallResultCmd(int callType, int calledUserId, boolean accept, int callId, int reason, String e164) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_ReportCallResultCmd));
        p.writeInt(callType);
        p.writeInt(calledUserId);
        p.writeInt(accept ? 1 : 0);
        p.writeInt(callId);
        p.writeInt(reason);
        writeString(p, e164, 32);
        send(p);
    }

    /**
     * 与对方通话：ucmIp 为 UCM 服务器地址，e164 为对方号码
     */
    public void TalkToCmd(int callId, String ucmIp, String e164) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_TalkToCmd));
        p.writeInt(callId);
        p.writeInt(ipToInt(ucmIp));
        writeString(p, e164, 32);
        send(p);
    }

    public void EndTalkToCmd() {
        send(begin(exId(MsgEnum.ExMsgId.MsgId_Ex_EndTalkToCmd)));
    }

    /**
     * 挂断呼叫
     */
    public void Drop(int callId, boolean notifyPeer) {
        Parcel p = begin(pubId(MsgEnum.PubMsgId.MsgId_Pub_DropCallCmd));
        p.writeInt(callId);
        p.writeInt(notifyPeer ? 1 : 0);
        send(p);
    }

    /*
     * Push-to-talk in a group
     */

    public void RequestTalk(int type) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_RequestTalkCmd));
        p.writeInt(type);
        send(p);
    }

    public void ReleaseTalk(int type) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_ReleaseTalkCmd));
        p.writeInt(type);
        send(p);
    }

    public void JoinGroupCmd(String grpId) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_JoinGroupCmd));
        writeString(p, grpId, 32);
        send(p);
    }

    public void ExitGroupCmd() {
        send(begin(exId(MsgEnum.ExMsgId.MsgId_Ex_ExitGroupCmd)));
    }

    /*
     * Registration
     */

    /**
     * UCM 注册配置：enable 1 注册，0 注销
     */
    public void SetUcmCfg(String ip, int port, int userId, String account, String nickName, String authCode,
                          String e164, int enable, String deviceId) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_SetUcmCfgCmd));
        p.writeInt(ipToInt(ip));
        p.writeInt(port);
        p.writeInt(userId);
        writeString(p, account, 32);
        writeString(p, nickName, 32);
        writeString(p, authCode, 64);
        writeString(p, e164, 32);
        p.writeInt(enable);
        writeString(p, deviceId, 64);
        send(p);
    }

    /**
     * GK 注册配置：enable 1 注册，0 注销
     */
    public void SetGKCfg(String gkIp, String e164, String userName, String password, int enable, int port) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_SetGkCfgCmd));
        p.writeInt(ipToInt(gkIp));
        writeString(p, e164, 32);
        writeString(p, userName, 32);
        writeString(p, password, 32);
        p.writeInt(enable);
        p.writeInt(port);
        send(p);
    }

    public void SetTermNameCfg(String name) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_SetTermNameCmd));
        writeString(p, name, 32);
        send(p);
    }

    /**
     * MstApp sends this once the engine reports start state 0.
     */
    public void SendLoginMsg(int type) {
        Parcel p = begin(exId(MsgEnum.ExMsgId.MsgId_Ex_SendLoginCmd));
        p.writeInt(type);
        send(p);
    }

    /*
     * Camera, encoders and decoder (Java side)
     */

    /**
     * Opens the camera at the size of vidFmt, previewing into surface.
     */
    public void OpenCapCmd(int cameraId, boolean isUsbCamera, int vidFmt, int frameRate, SurfaceTexture surface,
                           IViewVideoCapture.UsbDisconnetCallback usbDisconnetCallback) {
        // {height, width}; camera sizes are given landscape
        int[] wh = mApp.GetWidthAndHeightByFmt(vidFmt);
        boolean isFront = false;
        if (!isUsbCamera && cameraId >= 0 && cameraId < Camera.getNumberOfCameras()) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            isFront = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        int ret = media().OpenVideoCapture(cameraId, isFront, wh[1], wh[0], frameRate, surface, usbDisconnetCallback);
        MLog.i(TAG, "OpenCapCmd cameraId = " + cameraId + ", ret = " + ret);
    }

    public void CloseCapCmd() {
        media().CloseVideoCapture();
    }

    public void SetGLContext(EGLContext eglContext, int textureId) {
        mApp.setGLContext(eglContext, textureId);
    }

    /**
     * flag 1 reopens the network encoder during a call or preview, 2 closes it.
     */
    public void OpenVidEnc(int flag, RecordVideoParam recordVideoParam) {
        mApp.OpenVidEnc(flag, recordVideoParam);
    }

    public void AsyncHandleVideoFrame(SurfaceTexture surfaceTexture) {
        media().AsyncHandleVideoFrame(surfaceTexture);
    }

    public void SetLocPreviewDegree(int degree) {
        media().SetLocPreviewDegree(degree);
    }

    public void cameraFocus(MotionEvent event, ViewGroup viewGroup) {
        media().cameraFocus(event, viewGroup);
    }

    public void SetDecodeSurface(Surface surface) {
        mApp.SetDecodeSurface(surface);
    }

    public int ReOpenVidDec() {
        return mApp.ReOpenVidDec();
    }

    public void CloseVidDec() {
        media().CloseVideoDecoder();
    }

    /**
     * Re-applies the audio state after the headset was plugged or unplugged.
     */
    public void SetAecResetCmd() {
        media().SetAecResetCmd();
    }

    private Media media() {
        return Media.getInstance(mContext);
    }

    /*
     * Marshalling
     */

    private static int exId(MsgEnum.ExMsgId id) {
        return id.ordinal() + MsgEnum.Mcv_ExMsgBegin;
    }

    private static int pubId(MsgEnum.PubMsgId id) {
        return id.ordinal() + MsgEnum.Mcv_AllModMsgBegin;
    }

    /**
     * Header: id, total length (filled by send), and the -1 that writeByteArray(null) writes.
     */
    private static Parcel begin(int msgId) {
        Parcel p = Parcel.obtain();
        p.writeInt(msgId);
        p.writeInt(0);
        p.writeByteArray(null);
        return p;
    }

    private void send(Parcel p) {
        int length = p.dataSize();
        p.setDataPosition(4);
        p.writeInt(length);
        byte[] data = p.marshall();
        p.recycle();
        mApp.JniCmd(data);
    }

    /**
     * A string field of len bytes (a multiple of 4): UTF-8, NUL padded, cut to len - 1 bytes, as
     * len / 4 little-endian ints, the reverse of MstApp.getparcelstringForUTF.
     */
    private static void writeString(Parcel p, String s, int len) {
        ByteBuffer buf = ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN);
        if (s != null) {
            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
            buf.put(bytes, 0, Math.min(bytes.length, len - 1));
        }
        buf.rewind();
        for (int i = 0; i < len / 4; i++) {
            p.writeInt(buf.getInt());
        }
    }

    /**
     * "a.b.c.d" as the int MstApp.intToIP reads back; 0 for null or anything else.
     */
    private static int ipToInt(String ip) {
        if (ip == null) {
            return 0;
        }
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return 0;
        }
        int value = 0;
        try {
            for (String part : parts) {
                int b = Integer.parseInt(part);
                if (b < 0 || b > 255) {
                    return 0;
                }
                value = (value << 8) | b;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return value;
    }
}
