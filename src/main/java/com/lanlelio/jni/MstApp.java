/*
 * Bridges a native media and signalling core to Java listeners through one eagerly created
 * singleton. Native code hands over marshalled Parcel byte arrays on two paths. DealUiMsg posts
 * them to a Handler, which decodes call, group, configuration and status replies into
 * UiMsgListener and MsgNotifyListener callbacks. DealMediaMsg decodes audio, video and channel
 * commands at once into MediaMsgListener calls and returns an int ack. Both paths read the id at
 * offset 0 and the body from offset 12, and statistics replies go back through MedSendMsg2Mc with
 * the same header. The call, PTT and preview flags set by replies decide when the recording
 * methods may close capture and encoders.
 */
package com.lanlelio.jni;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.view.Surface;

import com.lanlelio.gles.AbstractDrawer;
import com.lanlelio.gles.WaterMarkFactory;
import com.lanlelio.media.IViewMediaTransport;
import com.lanlelio.media.JMediaRecorderListener;
import com.lanlelio.v2.bean.MembInfo;
import com.lanlelio.v2.bean.RecordVideoParam;
import com.lanlelio.v2.common.MyState;
import com.lanlelio.v2.debug.MLog;
import com.lanlelio.v2.util.AppConfig;
import com.lanlelio.v2.util.http.JsonUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * No method locks its fields. UI replies are decoded on mUiHandler's looper, while DealMediaMsg
 * and the recording methods run on whatever thread calls them, and both paths read and write the
 * same flags and shared scratch objects.
 */
public class MstApp {

    /**
     * Filled in place by the terminal-position reply (extended ordinal 235) and handed to the
     * listener by reference. Index i of every array describes the same device. The arrays are
     * replaced only when a reply carries a positive count and a zero ack; otherwise the listener
     * sees the arrays left by the previous report, or null before the first one.
     */
    public class RemoteDevsPosInfo{
        public double distance;
        public int devsNum;
        public boolean [] IsEast;
        public boolean [] IsNorth;
        public int [] devId;
        public String [] altitude;
        public String [] longtitude;
        public String [] names;
        public String [] account;
        public String [] latitude;
    }
    /**
     * Filled by extended ordinal 83 in wire order, which differs from the declaration order here:
     * each video direction's frame rate is read after its loss counters. The same instance is
     * reused for every report, so a listener that keeps it sees later reports overwrite it.
     */
    public class MedRealTimeData {
        public int ASendprot;
        public int ASendbitRate;
        public int ASendtotalPack;
        public int ASendtotalLen;
        public int ASendlossRate;
        public int ASendtotalLostPack;

        public int ARcvprot;
        public int ARcvbitRate;
        public int ARcvtotalPack;
        public int ARcvtotalLen;
        public int ARcvlossRate;
        public int ARcvtotalLostPack;

        public int VSendprot;
        public int VSendvidFmt;
        public int VSendsetframe;
        public int VSendframeRate;
        public int VSendbitRate;
        public int VSendtotalPack;
        public int VSendtotalLen;
        public int VSendlossRate;
        public int VSendtotalLostPack;
        public int VRcvprot;
        public int VRcvvidFmt;
        public int VRcvsetframe;
        public int VRcvframeRate;
        public int VRcvbitRate;
        public int VRcvtotalPack;
        public int VRcvtotalLen;
        public int VRcvlossRate;
        public int VRcvtotalLostPack;
    }

    public class TermianlCallCfg {
    }


    /**
     * Scratch holder that the media listener fills with video encoder or decoder statistics.
     * dealVidMsg then writes its twelve ints into a 60-byte reply, putting realFps before
     * frameRate.
     */
    class VGetCodecStat {
        int ackId;
        int codecNum;
        int frameRate;
        int realFps;
        int height;
        int width;
        int bitRate;
        int prot;
        int totalPack;
        int totalLen;
        int lossRate;
        int totalLostPack;
    }

    /**
     * Scratch holder for audio codec statistics. Its eight ints follow a 12-byte header, so 12 + 8
     * × 4 gives the 44-byte reply length used by dealAudMsg.
     */
    class AGetCodecStat {
        int ackId;
        int codecNum;
        int prot;
        int bitRate;
        int totalPack;
        int totalLen;
        int lossRate;
        int totalLostPack;
    }

    /**
     * The only constant this class assigns is DeviceType_Phone, which it gives to every group
     * member decoded from extended ordinal 219.
     */
    public enum DeviceType {
        DeviceType_Normal,
        DeviceType_Phone,
        DeviceType_MT100,
        DeviceType_MT200,
        DeviceType_MT300,
        DeviceType_PC,
        DeviceType_Cnt,
        Mine
    }

    /**
     * Ordinals are compared with the int event codes that the media transport reports (see
     * mMediaTransportEventReceiver). The constant order must therefore match the sender's
     * numbering, and inserting or reordering constants changes which event triggers an I-frame
     * request.
     */
    public enum MediaEvent {
        ME_OK,
        ME_RECORD_ERR,
        ME_FILE_DISK_FULL,
        ME_FILE_CREATE_FAIL,
        ME_FILE_WRITE_FAIL,
        ME_AUDIO_DONOT_SUPPORT,
        ME_RECORD_END,
        ME_PLAY_ERR,
        ME_FILE_OPEN_FAIL,
        ME_FILE_READ_FAIL,
        ME_FIRST_IFRAME_DECODED,
        ME_REQUEST_IFRAME,
        ME_FILE_DURATION,
        ME_NETWORK_CHANGE
    }

    /**
     * Shared scratch instances, reused for every statistics request and every position or
     * real-time report, not allocated per message.
     */
    VGetCodecStat vGetCodecStat = new VGetCodecStat();
    AGetCodecStat aGetCodecStat = new AGetCodecStat();
    RemoteDevsPosInfo remoteDevsPosInfo = new RemoteDevsPosInfo();
    MedRealTimeData medRealTimeData = new MedRealTimeData();

    /**
     * Created during class initialization. The private constructor keeps it the only instance.
     * mUiHandler's no-argument Handler binds to the looper of the thread that initializes the
     * class, so that thread must have a Looper or construction throws.
     */
    private static final MstApp INSTANCE = new MstApp();
    private final MediaState mMediaState = MediaState.getInstance();
    /**
     * Compared in the registration-state report (extended ordinal 251): a report whose state and
     * ack both equal these values is not forwarded to msgNotifyListener.
     */
    private int ucmstate = -1;
    private int ucmAck = 0;
    private final static String TAG = "MstApp";
    /**
     * Network encoder settings, starting at 512 * 1000 = 512000 bits per second, format index 0
     * and 30 fps. OpenVidEnc reopens the encoder with whatever the last MsgId_Vid_OpenEncCmd
     * stored here, or with these defaults if none has arrived.
     */
    private int mNetVEncoderBitrate = 512 * 1000;
    private int mNetVEncodeFmt = 0;
    private int mNetVEncoderFps = 30;
    /**
     * mIsCalling is recomputed as mIsPTT || mIsTalkTo || mIsH323Call after each change to those
     * flags; closeRecordEnc and stopRecAudio also OR in vidPreview. It decides whether OpenVidEnc
     * reopens the network encoder and whether stopping a recording may close audio capture.
     */
    private boolean mIsCalling = false;
    private boolean mIsH323Call = false;
    private boolean mIsPTT = false;
    private boolean mIsTalkTo = false;
    /**
     * mPreviewType holds the last preview type received. The start and end handlers map type 0 to
     * vidPreview, 1 to talkPreview and 2 to audPreview, and mIsBePreview stays true until all
     * three are false.
     */
    private int mPreviewType = 0;
    private boolean mIsBePreview = false;
    private boolean vidPreview = false;
    private boolean talkPreview = false;
    private boolean audPreview = false;
    /**
     * Shared ack that every dealVidMsg case assigns and that method returns. dealAudMsg declares a
     * local of the same name, which shadows this field there.
     */
    private int msgAck = 1;

    /**
     * Set only after every System.loadLibrary call in load has returned, so a second init skips
     * loading.
     */
    private boolean mIsLoadLib = false;
    /**
     * Set from the start result of startRecord and startRecordAudio and cleared by the stop
     * methods. While it is true, MsgId_Aud_CloseEncCmd closes the encoder but leaves audio capture
     * open for the recorder.
     */
    private boolean mAudioIsRecording = false;//is recording audio

    private boolean mIsOpenVideoRecEncocder = false;
    /**
     * Set when the speaker list (extended ordinal 240) contains UcmUsr. Cleared by the
     * registration-state, release-talk and stop-broadcast replies. The end-talk-to handler stops
     * sending media only while it is false.
     */
    private boolean mIsPTTSpeaking = false;
    /**
     * Account name stored by the SDK configuration reply (extended ordinal 189). The speaker-list
     * handler compares each speaker name against it.
     */
    private String UcmUsr = "";

    public static MstApp getInstance() {
        return INSTANCE;
    }

    /**
     * Id of the media message that DealMediaMsg is decoding. It is kept in a field but only read
     * within that call.
     */
    private int mMediaMsgID = 0;
    /**
     * uiMsgListener and msgNotifyListener are set through the register methods. mediaMsgListener
     * has no setter and is fetched lazily from Media.getInstance in DealMediaMsg, so methods that
     * call it without a null check need a media message to have arrived first.
     */
    private UiMsgListener uiMsgListener;
    private MediaMsgListener mediaMsgListener;
    private MsgNotifyListener msgNotifyListener;

    /**
     * Returns null until DealMediaMsg has run once and obtained a non-null Media instance.
     */
    public MediaMsgListener getMediaMsgListener(){
        return mediaMsgListener;
    }

    /**
     * mSurface is the decoder output set by SetDecodeSurface. mEglContext and mTexId are set
     * together by setGLContext and passed to every network and record video encoder open.
     */
    private Surface mSurface;
    private EGLContext mEglContext;
    private int mTexId;//openGL的纹理ID
    private Context mContext;

    /**
     * Rejects null, so init's listener check fails only when registration was skipped entirely.
     */
    public void registerOnMsgNotifyListener(MsgNotifyListener notifyListener) {
        if(notifyListener == null){
            throw new NullPointerException("notifyListener can not be null!");
        }

        msgNotifyListener = notifyListener;
    }

    public void registerOnUiMsgListener(UiMsgListener uiMsgListener) {
        if (uiMsgListener == null) {
            throw new NullPointerException("uiMsgListener can not be null!");
        }
        this.uiMsgListener = uiMsgListener;
    }

    private MstApp() {
    }

    private String intToIP(int ip) {
        StringBuffer temp = new StringBuffer("");
        temp.append(String.valueOf(ip >>> 24)).append(".").//
                append(String.valueOf((ip & 0x00FFFFFF) >>> 16)).append(".")//
                .append(String.valueOf((ip & 0x0000FFFF) >>> 8)).append(".")//
                .append(String.valueOf((ip & 0x000000FF)));
        return temp.toString();
    }

    /**
     * Throws IllegalStateException before doing any work unless both listeners are registered. It
     * creates uISendMsg synchronously, then returns without waiting while a computation thread
     * does the native start-up in order: package lookup, library load, prepare shell,
     * initActivity, asset copy, module threads. An exception anywhere from the prepare shell
     * onward ends the process with System.exit(0).
     */
    public void init(Context context) {
        if(null == uiMsgListener){
            throw new IllegalStateException("uiMsgListener is null!");
        }

        if(null == msgNotifyListener){
            throw new IllegalStateException("msgNotifyListener is null!");
        }

        this.mContext = context;
        //初始化sendUiHandler
        uISendMsg = UiSendMsg.getInstance(MstApp.getInstance(), mContext);

        // The emitter is never signalled; the Single only serves to run this block on a
        // computation thread.
        Single.create(new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> emitter) throws Exception {
                // Stays empty if the package lookup throws. It is still passed to the prepare
                // shell and used in the asset target path.
                String pkName = "";
                try {
                    PackageManager pm = mContext.getPackageManager();
                    PackageInfo pkgInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
                    pkName = pkgInfo.packageName;
                } catch (PackageManager.NameNotFoundException e) {
                    MLog.e(TAG, "error:", e);
                }

                // The native methods called below need the libraries loaded first; load returns at
                // once if they already are.
                load();

                try {
                    // The second prepare-shell argument is "1" only for the two Build.MODEL values
                    // listed and "0" for every other device.
                    boolean small = "A2000".equals(Build.MODEL) || "A3000".equals(Build.MODEL);
                    if(small){
                        runPrepareShell(pkName,"1");
                    }else{
                        runPrepareShell(pkName,"0");
                    }

                    initActivity();
                    try {
                        // FileOutputStream needs this directory to exist already. If it does not,
                        // the IOException ends the copy loop and start-up continues with
                        // startModulesThread.
                        String path = "/data/data/" + pkName + "/bin/";
                        MLog.e(TAG, "file is not exist");
                        AssetManager asset = context.getAssets();
                        // Each asset is copied in 1024-byte chunks. read returns how many bytes it
                        // actually filled, and only that many are written, so the last partial
                        // chunk is not padded.
                        byte bt[] = new byte[1024];
                        int index = 0;

                        // copy the bundled config files into the app's bin directory
                        for (String st : asset.list("myconfig")) {

                            InputStream is = asset.open("myconfig/" + st);
                            FileOutputStream fos = null;
                            try {
                                // Opening the stream creates the target file or truncates an
                                // existing one, so every start overwrites the bin copies with the
                                // bundled assets.
                                fos = new FileOutputStream(new File(path + st));

                                while ((index = is.read(bt)) != -1) {
                                    fos.write(bt, 0, index);
                                }
                                fos.flush();
                            } finally {
                                // Nested finally blocks close the input even if writing failed,
                                // and close the output even if closing the input threw.
                                try {
                                    is.close();
                                } finally {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        // An IOException stops copying the remaining assets, but start-up goes on.
                        e.printStackTrace();
                    } catch (IllegalArgumentException ex) {
                        MLog.e(TAG, "error:", ex);
                    }

                    // 0 means the native module threads started. Any other value is only logged,
                    // and init carries on.
                    int nRet = startModulesThread();
                    if (0 == nRet) {
                        MLog.i(TAG, "startmodulesthread suc!");
                    } else {
                        MLog.e(TAG, "startmodulesthread faild!");
                    }
                    MLog.i(TAG, "init RunPrepareShell: " + pkName);

                } catch (Exception e) {
                    // Reached for any Exception from the prepare shell, initActivity or the module
                    // start; the process then exits with status 0.
                    MLog.e(TAG, "init initActivity fail!", e);
                    System.exit(0);
                }
            }
        }).subscribeOn(Schedulers.computation()).subscribe();
    }

    /**
     * 退出应用程序
     */
    public void exit(){
        // The media listener hears first, then the native side tears down through exitActivity.
        // With no media listener, only the native exit runs.
        if (mediaMsgListener != null){
            mediaMsgListener.ExitApp();
        }
        exitActivity();
    }

    /**
     * 接收拍照结果
     */
    public void takePicResult(boolean type, String sFileName, boolean bCustId) {
        // Passes the file name before the type, the reverse of this method's parameter order. The
        // result is dropped when no UI listener is registered.
        if(null != uiMsgListener)
            uiMsgListener.startPhotoGraphAck(sFileName,type,bCustId);
    }

    /**
     * Created in init. A system-start report with value 0 calls SendLoginMsg on it, so that report
     * depends on init having run.
     */
    public UiSendMsg uISendMsg;

    /**
     * Native entry for UI-bound messages. The bytes are unmarshalled into a freshly obtained
     * Parcel, and ownership passes to mUiHandler, which decodes and recycles it on its looper
     * thread. The Message keeps what = 0, so it never matches the two recorder codes.
     */
    void DealUiMsg(byte[] by) {
        //获取parcel类型数据
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(by, 0, by.length);

        Message msg =  Message.obtain();
        msg.obj = parcel;
        mUiHandler.sendMessage(msg);
    }

    /**
     * Codes for recorder callbacks posted by the JMediaRecorderListener instances in startRecord
     * and startRecordAudio. Those messages carry ints and a String rather than a Parcel, so
     * handleMessage tests for them first and returns.
     */
    private static final int MEDIA_RECORD_STATE_MSG  = 102;
    private static final int MEDIA_RECORD_PACKAGE_MSG = 103;

    /**
     * Decodes messages on this handler's looper thread. Recorder events go straight to the UI
     * listener; every other message must hold a Parcel from DealUiMsg, which is read, dispatched
     * by id range and then recycled here.
     */
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MEDIA_RECORD_STATE_MSG){
                if (null != uiMsgListener)
                    uiMsgListener.onMediaRecordEvent(msg.arg1,msg.arg2);
                return;
            }else if(msg.what == MEDIA_RECORD_PACKAGE_MSG){
                if (null != uiMsgListener)
                    uiMsgListener.onMediaRecordPackage(msg.arg1,(String)msg.obj);
                return;
            }

            // A message without a Parcel is ignored.
            if (msg.obj == null)
                return;
            Parcel parcel = null;
            try {
                parcel = (Parcel) msg.obj;
            } catch (Exception e) {
                MLog.e(TAG, "类型转换异常",e);
                return;
            }
            parcel.setDataPosition(0);

            // Only the id is taken from the header. The absolute reposition that follows skips the
            // rest of the 12 bytes whatever the reads have consumed.
            int MsgId = parcel.readInt();
            // message body starts after the 12-byte header
            parcel.setDataPosition(12);

            // Ids are global: each module owns a range that starts at an Mcv_*MsgBegin constant,
            // and subtracting that start gives the index into the matching MsgEnum enum. Example:
            // Mcv_ExMsgBegin + 80 becomes index 80, the call-state report. Only public and
            // extended ids are decoded on this path; anything else is logged and dropped.
            if((MsgId >= MsgEnum.Mcv_AllModMsgBegin)
                    && (MsgId < MsgEnum.Mcv_ExMsgBegin)){
                //公共消息定义
                MsgId = MsgId - MsgEnum.Mcv_AllModMsgBegin;
                dealUIPubMsg(MsgId, parcel);
            }else if((MsgId >= MsgEnum.Mcv_ExMsgBegin)
                    && (MsgId < MsgEnum.Mcv_CcMsgBegin)){
                MsgId  =  MsgId - MsgEnum.Mcv_ExMsgBegin;
                dealUIExMsg(MsgId, parcel);
            }else{
                MLog.e(TAG,"unknown msg!");
            }

            // Recycling returns the Parcel to the pool. Listeners receive only values read from
            // it, never the Parcel itself.
            parcel.setDataPosition(0);
            parcel.recycle();
        }
    };


    /**
     * Decodes an extended-range body. Since exMsgIds[msgId].ordinal() equals msgId, the enum
     * lookup only serves as a bounds check and a readable log name; the switch runs on plain
     * numbers. Parcel reads are positional, so each case must read fields in exact wire order, and
     * leaving out one read shifts every later field.
     */
    private void dealUIExMsg(int msgId, Parcel parcel) {

        MsgEnum.ExMsgId[] exMsgIds = MsgEnum.ExMsgId.values();
        if (msgId < 0 || msgId >= exMsgIds.length) {
            MLog.e(TAG, "dealUIExMsg unknown msgId: " + msgId);
            return;
        }
        MsgEnum.ExMsgId exMsgId = exMsgIds[msgId];
        MLog.i(TAG, "dealUIExMsg exMsgId = " + exMsgId.toString());

        // Returns before the switch when no notify listener is registered, even for cases that
        // only use uiMsgListener. The cases that call msgNotifyListener can therefore rely on it
        // being set.
        if(null == msgNotifyListener){
            MLog.e(TAG,"dealUIExMsg msgNotifyListener==null");
            return;
        }

        // case labels are MsgEnum.ExMsgId ordinals
        switch(exMsgId.ordinal()){
            // Recomputes mIsCalling from the three call flags without reading the body.
            case 305:
                mIsCalling = (mIsPTT||mIsTalkTo||mIsH323Call)? true : false;
                break;
            case 34:
                if(null != uiMsgListener){
                    uiMsgListener.setTermNameAck(parcel.readInt());
                }
                break;
            // Layout: ack, one skipped int, then a 32-byte name field.
            case 32: {
                mMediaState.ackid = parcel.readInt();
                parcel.readInt();
                String str = getparcelstringForUTF(parcel, 32);
                if(null != uiMsgListener){
                    uiMsgListener.getTermNameAck(mMediaState.ackid,str);
                }
                break;
            }
            // Reads an ack, an IP int for intToIP, then two 32-byte strings. Java evaluates the
            // arguments left to right, so writing the reads inline keeps them in wire order.
            case 197:
                if(null != uiMsgListener){
                    uiMsgListener.getFtpCfgAck(parcel.readInt(), intToIP(parcel.readInt()),
                            getparcelstringForUTF(parcel, 32),
                            getparcelstringForUTF(parcel, 32));
                }
                break;
            case 195:
                if(null != uiMsgListener){
                    uiMsgListener.setFtpCfgAck(parcel.readInt());
                }
                break;
            case 171:
                if(null != uiMsgListener){
                    uiMsgListener.setRecordCfgAck(parcel.readInt());
                }
                break;
            // Reads eleven ints into the shared record configuration, discarding the fifth and
            // sixth.
            case 173:
                mMediaState.ackid = parcel.readInt();
                mMediaState.medRecordCfg.autoRcdEn = parcel.readInt();
                mMediaState.medRecordCfg.audprot = parcel.readInt();
                mMediaState.medRecordCfg.audBitrate = parcel.readInt();
                parcel.readInt();
                parcel.readInt();
                mMediaState.medRecordCfg.vidProt = parcel.readInt();
                mMediaState.medRecordCfg.vidBitrate = parcel.readInt();
                mMediaState.medRecordCfg.vidfmt = parcel.readInt();
                mMediaState.medRecordCfg.vidframeRate = parcel.readInt();
                // The frame-rate int is still read so that storeTimePerF comes from the right
                // offset; the stored rate is then set to 15, and that is what getRecordCfgAck
                // reports.
                mMediaState.medRecordCfg.vidframeRate = 15;
                mMediaState.medRecordCfg.storeTimePerF = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.getRecordCfgAck(mMediaState.ackid,
                            mMediaState.medRecordCfg.autoRcdEn,
                            mMediaState.medRecordCfg.audprot,
                            mMediaState.medRecordCfg.audBitrate,
                            mMediaState.medRecordCfg.vidProt,
                            mMediaState.medRecordCfg.vidBitrate,
                            mMediaState.medRecordCfg.vidfmt,
                            mMediaState.medRecordCfg.vidframeRate,
                            mMediaState.medRecordCfg.storeTimePerF);
                }
                break;
            // Every report clears mIsPTTSpeaking, and any state other than 1 also clears the
            // preview type and mIsBePreview. The report is forwarded unless both state and ack
            // equal ucmstate and ucmAck.
            case 251: {//ucm 注册状态
                int ack = parcel.readInt();
                int state = parcel.readInt();
                mIsPTTSpeaking = false;
                if(state != 1){
                    mPreviewType = 0;
                    mIsBePreview = false;
                }
                boolean up = true;
                if(state==ucmstate && ack==ucmAck ){
                    up = false;
                }
                if(up){
                    if(null != msgNotifyListener){
                        msgNotifyListener.repReg2UcmState(ack, state);
                    }
                }
                break;
            }
            /**
             * 收到sdk配置
             */
            case 189: {
                // Layout: ack, server IP int, port, 32-byte user, 64-byte password, enable flag.
                // UcmUsr keeps the user for the speaker-list match.
                mMediaState.ackid = parcel.readInt();
                String srvip = intToIP(parcel.readInt());
                int port = parcel.readInt();
                UcmUsr = getparcelstringForUTF(parcel, 32);
                String pwd = getparcelstringForUTF(parcel, 64);
                int ucmEn = parcel.readInt();
                MLog.i(TAG, "ackid: " + mMediaState.ackid + ", ucmIp: " + srvip + ", UcmUsr: " + UcmUsr + ", ucmEn: " + ucmEn);
                if(null != uiMsgListener){
                    uiMsgListener.getUcmCfgAck(mMediaState.ackid, srvip, port, UcmUsr, pwd, ucmEn);
                }
                break;
            }
            /**设置sdk配置应答**/
            case 187:
                if(null != uiMsgListener)
                    uiMsgListener.setUcmCfgAck(parcel.readInt());
                break;
            case 239:
                if(null != uiMsgListener){
                    // Four ints passed through in wire order, relying on left-to-right evaluation
                    // of the arguments.
                    uiMsgListener.getPttCfgAck(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt());
                }
                break;
            case 237:
                if(null != uiMsgListener){
                    uiMsgListener.setPttCfgAck(parcel.readInt());
                }
                break;
            case 18: {
                // The three tv-wall ints are read only to reach the local IP; the listener
                // receives the first flag and the formatted IP.
                int autoHdEn = parcel.readInt();
                int tvWallIp = parcel.readInt();
                int tvWallPort = parcel.readInt();
                int tvWallNum = parcel.readInt();
                String locateIp = intToIP(parcel.readInt());
                if(null != uiMsgListener){
                    uiMsgListener.getLocationIpAck(autoHdEn,locateIp);
                }
                break;
            }
            case 208:
                if(null != uiMsgListener){
                    uiMsgListener.setLocationCfgAck(parcel.readInt());
                }
                break;
            case 210:
                if(null != uiMsgListener){
                    // Five ints passed through in wire order.
                    uiMsgListener.getLocationModeAck(parcel.readInt(), parcel.readInt(),
                            parcel.readInt(), parcel.readInt(), parcel.readInt());
                }
                break;
            case 191:
                if(null != uiMsgListener){
                    uiMsgListener.setEmergencyCallCfgAck(parcel.readInt());
                }
                break;
            case 193:
                if(null != uiMsgListener){
                    uiMsgListener.getEmergencyCallAck(parcel.readInt(), parcel.readInt(),
                            getparcelstringForUTF(parcel, 32), getparcelstringForUTF(parcel, 32));
                }
                break;
            case 26: {
                // gkTtl and gkPort are read to keep the offsets aligned but are not passed to
                // getGkCfgAck.
                mMediaState.ackid = parcel.readInt();
                int gkregsiter = parcel.readInt();
                String gkIp = intToIP(parcel.readInt());
                int gkTtl = parcel.readInt();
                int gkPort = parcel.readInt();
                String gkId = getparcelstringForUTF(parcel, 32);
                String h323Id = getparcelstringForUTF(parcel, 32);
                String h323Pwd = getparcelstringForUTF(parcel, 32);

                if(null != uiMsgListener){
                    uiMsgListener.getGkCfgAck(mMediaState.ackid,gkregsiter,gkIp,gkId,h323Id,h323Pwd);
                }
                break;
            }
            case 28:
                if(null != uiMsgListener){
                    uiMsgListener.setGkCfgAck(parcel.readInt());
                }
                break;
            case 175:
                if(null != uiMsgListener){
                    uiMsgListener.setStoreCfgAck(parcel.readInt());
                }
                break;
            case 177: {
                int storeAck = parcel.readInt();
                int storeArg1 = parcel.readInt();
                int storeArg2 = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.getStorageCfgAck(storeAck, storeArg1, storeArg2);
                }
                break;
            }
            /**设置软件信息应答**/
            case 275:
            {
                if (null != uiMsgListener) {
                    uiMsgListener.setSoftInfoAck(parcel.readInt());
                }
                break;
            }
            /**设置移动网络的应答**/
            case 291: {
                if (null != uiMsgListener) {
                    uiMsgListener.setMobileDataAck(parcel.readInt());
                }
                break;
            }
            /**获取移动网络的应答**/
            case 293: {
                if (null != uiMsgListener) {
                    uiMsgListener.getMobileDataAck(parcel.readInt(), parcel.readInt());
                }
                break;
            }
            case 131: {
                if (null != uiMsgListener) {
                    uiMsgListener.startRcdAck(parcel.readInt());
                }
                break;
            }
            case 133: {
                MLog.i(TAG, "MsgId_Ex_StopRecordAck");
                break;
            }

            /**请求获取终端位置信息**/
            case 235:{
                // Layout: ack, a double distance, a device count, then fixed 124-byte entries: id
                // 4, account 32, name 32, latitude 16, north flag 4, longitude 16, east flag 4,
                // altitude 16.
                int ack2 = parcel.readInt();
                remoteDevsPosInfo.distance = parcel.readDouble();
                // The claimed count is capped by what the rest of the body can hold. Example: a
                // claimed 50 devices with 500 bytes left gives min(50, 500 / 124) = 4 entries.
                remoteDevsPosInfo.devsNum = boundedCount(parcel, parcel.readInt(), 124);
                MLog.i(TAG, "devnum: " + remoteDevsPosInfo.devsNum + ", distance: " +
                        remoteDevsPosInfo.distance + ", ret2: " + ack2);

                // The count and arrays are only trusted when the ack is 0; distance and devsNum
                // are updated even when it is not.
                if(remoteDevsPosInfo.devsNum > 0 && ack2 == 0) {
                    remoteDevsPosInfo.names = new String[remoteDevsPosInfo.devsNum];
                    remoteDevsPosInfo.latitude = new String[remoteDevsPosInfo.devsNum];
                    remoteDevsPosInfo.IsNorth = new boolean[remoteDevsPosInfo.devsNum];
                    remoteDevsPosInfo.altitude = new String[remoteDevsPosInfo.devsNum];
                    remoteDevsPosInfo.IsEast = new boolean[remoteDevsPosInfo.devsNum];
                    remoteDevsPosInfo.longtitude = new String[remoteDevsPosInfo.devsNum];
                    remoteDevsPosInfo.devId = new int[remoteDevsPosInfo.devsNum];
                    remoteDevsPosInfo.account = new String[remoteDevsPosInfo.devsNum];

                    for (int i = 0; i < remoteDevsPosInfo.devsNum; i++) {
                        remoteDevsPosInfo.devId[i] = parcel.readInt();

                        remoteDevsPosInfo.account[i] = getparcelstringForUTF(parcel, 32);
                        remoteDevsPosInfo.names[i] = getparcelstringForUTF(parcel, 32);
                        remoteDevsPosInfo.latitude[i] = getparcelstringForUTF(parcel, 16);
                        // Any positive int means north; 0 and negative values mean south. The east
                        // flag below follows the same rule.
                        remoteDevsPosInfo.IsNorth[i] = parcel.readInt() > 0 ? true : false;
                        remoteDevsPosInfo.longtitude[i] = getparcelstringForUTF(parcel, 16);
                        remoteDevsPosInfo.IsEast[i] = parcel.readInt() > 0 ? true : false;
                        remoteDevsPosInfo.altitude[i] = getparcelstringForUTF(parcel, 16);
                    }
                }
                if(null != uiMsgListener)
                    uiMsgListener.getRemDevicePosInfoAck(ack2,remoteDevsPosInfo);
                break;
            }

            case 199: {
                if (null != uiMsgListener)
                    uiMsgListener.startUpFileAck(parcel.readInt());
            }
            break;
            case 231: {
                if(null != msgNotifyListener){
                    msgNotifyListener.repGraphUploadFinish();
                }
            }
            break;
            case 201: {
                if (null != uiMsgListener)
                    uiMsgListener.stopUpFileAck(parcel.readInt());
            }
            break;
            case 230: {
                if(null != msgNotifyListener){
                    msgNotifyListener.repStartGraphUpload();
                }
            }
            break;
            case 206: {
                if(null != msgNotifyListener){
                    msgNotifyListener.repFileTransPercent(parcel.readInt(), parcel.readInt(),parcel.readInt());
                }
            }
            break;
            case 203: {
                if (null != uiMsgListener)
                    uiMsgListener.startFileDownloadAck(parcel.readInt());
            }
            break;
            case 167:{
                if(null != uiMsgListener)
                    uiMsgListener.setPhotoGraphCfgAck(parcel.readInt());
            }
            break;
            case 169:{
                mMediaState.ackid = parcel.readInt();
                mMediaState.photoFmt = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.getPhotoGraphCfgAck(mMediaState.ackid,mMediaState.photoFmt);
                }
            }
            break;

            case 30: {
                // Reads the ack and 17 ints into callCfg. Seven values reach getCallCfgAck; the
                // rest stay in mMediaState.
                mMediaState.ackid = parcel.readInt();
                mMediaState.callCfg.audProt = parcel.readInt();
                mMediaState.callCfg.vidProt = parcel.readInt();
                mMediaState.callCfg.vidFmt = parcel.readInt();
                mMediaState.callCfg.frameRate = parcel.readInt();
                mMediaState.callCfg.callBand = parcel.readInt();
                mMediaState.callCfg.secVidFlag = parcel.readInt();
                mMediaState.callCfg.secProt = parcel.readInt();
                mMediaState.callCfg.secFmt = parcel.readInt();
                mMediaState.callCfg.vidQuality = parcel.readInt();
                mMediaState.callCfg.answerMode = parcel.readInt();
                mMediaState.callCfg.waitTime = parcel.readInt();
                mMediaState.callCfg.transQuality = parcel.readInt();
                mMediaState.callCfg.bitRT = parcel.readInt();
                mMediaState.callCfg.bitRD = parcel.readInt();
                mMediaState.callCfg.bitSC = parcel.readInt();
                mMediaState.callCfg.bitRE = parcel.readInt();
                mMediaState.callCfg.recvVidStreamFlag = parcel.readInt();

                MLog.i(TAG,mMediaState.ackid+"#"+mMediaState.callCfg.audProt+"#"+mMediaState.callCfg.vidProt+"#"+mMediaState.callCfg.callBand+
                        "##"+ mMediaState.callCfg.recvVidStreamFlag);
                if(null != uiMsgListener) {
                    uiMsgListener.getCallCfgAck(mMediaState.ackid, mMediaState.callCfg.transQuality, mMediaState.callCfg.audProt, mMediaState.callCfg.callBand,
                            mMediaState.callCfg.vidFmt, mMediaState.callCfg.frameRate, mMediaState.callCfg.recvVidStreamFlag);
                }
            }
            break;
            case 77: {
                // ackid is read first; the second int is read inside the argument list.
                mMediaState.ackid = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.callTermAck(mMediaState.ackid, parcel.readInt());
                }
            }
            break;
            case 83: {
                // Reads 30 ints after the ack: audio send and receive, six each, then video send
                // and receive, nine each, with each video group ending in its frame rate.
                int realTimeAck = parcel.readInt();
                if (medRealTimeData == null) {
                    medRealTimeData = new MedRealTimeData();
                }
                medRealTimeData.ASendprot = parcel.readInt();
                medRealTimeData.ASendbitRate = parcel.readInt();
                medRealTimeData.ASendtotalPack = parcel.readInt();
                medRealTimeData.ASendtotalLen = parcel.readInt();
                medRealTimeData.ASendlossRate = parcel.readInt();
                medRealTimeData.ASendtotalLostPack = parcel.readInt();
                medRealTimeData.ARcvprot = parcel.readInt();
                medRealTimeData.ARcvbitRate = parcel.readInt();
                medRealTimeData.ARcvtotalPack = parcel.readInt();
                medRealTimeData.ARcvtotalLen = parcel.readInt();
                medRealTimeData.ARcvlossRate = parcel.readInt();
                medRealTimeData.ARcvtotalLostPack = parcel.readInt();
                medRealTimeData.VSendprot = parcel.readInt();
                medRealTimeData.VSendvidFmt = parcel.readInt();
                medRealTimeData.VSendsetframe = parcel.readInt();
                medRealTimeData.VSendbitRate = parcel.readInt();
                medRealTimeData.VSendtotalPack = parcel.readInt();
                medRealTimeData.VSendtotalLen = parcel.readInt();
                medRealTimeData.VSendlossRate = parcel.readInt();
                medRealTimeData.VSendtotalLostPack = parcel.readInt();
                medRealTimeData.VSendframeRate = parcel.readInt();
                medRealTimeData.VRcvprot = parcel.readInt();
                medRealTimeData.VRcvvidFmt = parcel.readInt();
                medRealTimeData.VRcvsetframe = parcel.readInt();
                medRealTimeData.VRcvbitRate = parcel.readInt();
                medRealTimeData.VRcvtotalPack = parcel.readInt();
                medRealTimeData.VRcvtotalLen = parcel.readInt();
                medRealTimeData.VRcvlossRate = parcel.readInt();
                medRealTimeData.VRcvtotalLostPack = parcel.readInt();
                medRealTimeData.VRcvframeRate = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.getMedRealTimeDataAck(realTimeAck, medRealTimeData);
                }
            }
            break;
            case 80: {
                // Only callStatus 4 sets mIsH323Call; any other status clears it. mIsCalling is
                // recomputed before the notify listener hears the new state.
                MyState.getInstance().callParams.setH323CallAck(parcel.readInt());
                mMediaState.callid = parcel.readInt();
                mMediaState.callState.supportSecVidEn = parcel.readInt();
                mMediaState.callState.callStatus = parcel.readInt();
                mIsH323Call = mMediaState.callState.callStatus == 4;
                mIsCalling = (mIsPTT||mIsTalkTo||mIsH323Call)? true : false;
                MLog.i(TAG, "MsgId_Ex_RepCallStat mIsCalling =  " + mIsCalling + ",callStatus = " + mMediaState.callState.callStatus);
                if(null != msgNotifyListener){
                    msgNotifyListener.repCallState(mMediaState.callid,mMediaState.callState.callStatus);
                }
                break;
            }
            case 350: {
                if(null != msgNotifyListener){
                    msgNotifyListener.repH323Call();
                }
                break;
            }
            case 90: {
                // A start state of 0 sends the login message through uISendMsg before the listener
                // is told.
                int sysStateStart  = parcel.readInt();
                MLog.i(TAG, "MsgId_Ex_RepSysStartStat = " + sysStateStart);
                if(sysStateStart == 0)
                    uISendMsg.SendLoginMsg(0);

                if(null != msgNotifyListener){
                    msgNotifyListener.repSysStartState(sysStateStart);
                }
                break;
            }

            case 78: {
                // Layout: call id, remote IP int, 32-byte call name, 32-byte terminal name,
                // 64-byte display, protocol int, 64-byte conference number. termName and display
                // are stored but not passed to repCallJoin.
                mMediaState.callid =  parcel.readInt();
                mMediaState.callJoinCmd.remoteIp = intToIP(parcel.readInt());
                mMediaState.callJoinCmd.callName = getparcelstringForUTF(parcel, 32);
                mMediaState.callJoinCmd.termName = getparcelstringForUTF(parcel, 32);
                mMediaState.callJoinCmd.display = getparcelstringForUTF(parcel, 64);
                mMediaState.callJoinCmd.callProt = parcel.readInt();
                mMediaState.callJoinCmd.confnum = getparcelstringForUTF(parcel, 64);
                MLog.e(TAG, "mMediaState.callid: " + mMediaState.callid);
                MLog.e(TAG, "mMediaState.callJoinCmd.remoteIp: " + mMediaState.callJoinCmd.remoteIp);
                MLog.e(TAG, "mMediaState.callJoinCmd.callName: " + mMediaState.callJoinCmd.callName);
                MLog.e(TAG, " mMediaState.callJoinCmd.termName: " + mMediaState.callJoinCmd.termName);
                MLog.e(TAG, "mMediaState.callJoinCmd.display: " + mMediaState.callJoinCmd.display);
                MLog.e(TAG, " mMediaState.callJoinCmd.callProt: " + mMediaState.callJoinCmd.callProt);
                MLog.e(TAG, "MsgId_Ex_CallJoinCmd confnum: " + mMediaState.callJoinCmd.confnum);

                if(null != msgNotifyListener){
                    msgNotifyListener.repCallJoin(mMediaState.callid,mMediaState.callJoinCmd.callProt,mMediaState.callJoinCmd.remoteIp,
                            mMediaState.callJoinCmd.callName,mMediaState.callJoinCmd.confnum);
                }
            }
            break;

            case 353: {
                // Two 64-byte string fields, passed in wire order.
                String difNetArg1 = getparcelstringForUTF(parcel, 64);
                String difNetArg2 = getparcelstringForUTF(parcel, 64);
                if(null != msgNotifyListener){
                    msgNotifyListener.handDifNetCall(difNetArg1, difNetArg2);
                }
            }
            break;

            case 268: {
                int ret = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.repRecordVideo(ret);
                }
            }
            break;

            case 269: {
                int ret = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.repRecordAudio(ret);
                }
            }
            break;

            case 249: {
                // The preview flags change only when a UI listener is registered. A type other
                // than 0, 1 or 2 still sets mIsBePreview without setting any per-type flag.
                mPreviewType = parcel.readInt();
                boolean isBroadcast = parcel.readInt()>0?true:false;

                if(null != uiMsgListener){
                    mIsBePreview = true;
                    switch (mPreviewType){
                        case 0:
                            vidPreview = true;
                            break;
                        case 1:
                            talkPreview = true;
                            break;
                        case 2:
                            audPreview = true;
                            break;
                        default:
                            break;
                    }
                    MLog.i(TAG, "MsgId_Ex_NotifyStartMediaPreview type: " + mPreviewType + ", broadCastVideo: " + isBroadcast);
                    uiMsgListener.notifyStartMediaPreview(mPreviewType,isBroadcast);
                }
                break;
            }
            case 250:
                // mIsBePreview is cleared only once all three per-type flags are false, so ending
                // one preview type leaves it set while another type is active. An unknown type
                // clears nothing.
                mPreviewType = parcel.readInt();
                if(null != uiMsgListener){
                    switch (mPreviewType){
                        case 0:
                            vidPreview = false;
                            break;
                        case 1:
                            talkPreview = false;
                            break;
                        case 2:
                            audPreview = false;
                            break;
                    }
                    if(!talkPreview&&!vidPreview&&!audPreview){
                        mIsBePreview = false;
                    }
                    uiMsgListener.notifyEndMediaPreview(mPreviewType);
                    MLog.i(TAG, "MsgId_Ex_NotifyEndMediaPreview type: " + mPreviewType);
                }
                break;
            case 283:{
                if(null != uiMsgListener){
                    uiMsgListener.startPreviewMTDevAck(parcel.readInt());
                }
                break;
            }
            case 285:{
                if(null != uiMsgListener){
                    uiMsgListener.stopPreviewMTDevAck(parcel.readInt());
                }
                break;
            }
            case 286:{
                if(null != uiMsgListener){
                    uiMsgListener.repMTPreviewError();
                }
                break;
            }
            case 287:{
                if(null != uiMsgListener){
                    uiMsgListener.repGetPttCapError(parcel.readInt());
                }
                break;
            }
            case 277:{
                if(null != uiMsgListener){
                    uiMsgListener.giveVideoAlarmAck(parcel.readInt());
                }
                break;
            }

            case 279: {
                if (null != uiMsgListener) {
                    uiMsgListener.sendDeviceId2UcmAck(parcel.readInt());
                }
                break;
            }
            case 308:{
                msgNotifyListener.reqUcmConfPwdCmd();
                break;
            }
            case 295:{
                // An ack of 0 means the group was joined and sets mIsPTT; any other value clears
                // it. Values above 181 are reported as 1, and values up to 181, negatives
                // included, pass through unchanged.
                int ackr = parcel.readInt();
                if(ackr == 0){
                    mIsPTT = true;
                }else {
                    mIsPTT = false;
                }
                mIsCalling = (mIsPTT||mIsTalkTo||mIsH323Call)? true : false;
                if (ackr > 181) ackr = 1;
                uiMsgListener.joinGroupAck(ackr);
                break;
            }
            case 219: {
                if (uiMsgListener != null) {
                    // Entries are 96 bytes: id 4, 48-byte name, one skipped int, in-group flag,
                    // alarming flag, 32-byte E164. Example: 300 bytes left after the count caps a
                    // claimed 10 members at 300 / 96 = 3.
                    int ack = parcel.readInt();
                    int num = boundedCount(parcel, parcel.readInt(), 96);
                    MLog.i(TAG, "MsgId_Ex_GetGrpMembsAck ackId: " + ack + ", num: " + num);

                    List<MembInfo> membInfoList = new ArrayList<>();

                    for (int i = 0; i < num; i++) {
                        MembInfo membInfo = new MembInfo();
                        membInfo.id = parcel.readInt();

                        membInfo.membName = getparcelstringForUTF(parcel, 48);
                        parcel.readInt();
                        membInfo.deviceType = DeviceType.DeviceType_Phone;
                        membInfo.inGroup = parcel.readInt()>0?true:false;
                        membInfo.alarming = parcel.readInt()>0?true:false;
                        membInfo.setE164(getparcelstringForUTF(parcel, 32));
                        membInfoList.add(membInfo);
                    }
                    uiMsgListener.getGroupMemberAck(ack,num,membInfoList);
                }
                break;
            }
            case 297:{
                // Leaving the group clears mIsPTT whatever the reply value is.
                mIsPTT = false;
                mIsCalling = (mIsPTT||mIsTalkTo||mIsH323Call) ? true : false;
                uiMsgListener.exitGroupAck(parcel.readInt());
                break;
            }
            case 221:{
                mMediaState.ackid = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.switchGroupAck(mMediaState.ackid);
                }
                break;
            }
            case 223:{
                mMediaState.ackid = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.requestTalkAck(mMediaState.ackid);
                }
                break;
            }
            case 225:{
                mMediaState.ackid = parcel.readInt();
                // Releasing talk clears mIsPTTSpeaking before the ack is reported; the
                // stop-broadcast reply below does the same.
                mIsPTTSpeaking = false;
                if(null != uiMsgListener){
                    uiMsgListener.releaseTalkAck(mMediaState.ackid);
                }
                break;
            }
            case 227:{
                mMediaState.ackid = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.requestBroadCastAck(mMediaState.ackid);
                }
                break;
            }
            case 229:{
                mMediaState.ackid = parcel.readInt();
                mIsPTTSpeaking = false;
                if(null != uiMsgListener){
                    uiMsgListener.stopBroadCastAck(mMediaState.ackid);
                }
                break;
            }
            case 299: {
                // An ack of 0 starts a talk-to session. The 100-byte string is read after the ack,
                // inside the argument list.
                int talkAck = parcel.readInt();
                if(talkAck == 0){
                    mIsTalkTo = true;
                }else{
                    mIsTalkTo = false;
                }
                mIsCalling = (mIsPTT||mIsTalkTo||mIsH323Call)?true:false;
                uiMsgListener.talkToAck(talkAck,getparcelstringForUTF(parcel,100));
                break;
            }
            case 301:{
                // Once the session ends, media sending stops only when the local side is neither
                // PTT-speaking nor in a talk preview. Stream 1 always stops then; stream 2 stops
                // only if no video preview is running either. In dealPubMsg, starting audio
                // sending uses stream 1 and starting video sending uses stream 2.
                MLog.i(TAG,"MsgId_Ex_EndTalkToAck");
                mIsTalkTo = false;
                mIsCalling = (mIsPTT||mIsTalkTo||mIsH323Call)? true : false;
                uiMsgListener.endTalkToAck(parcel.readInt());
                if(!mIsPTTSpeaking&&!talkPreview){
                    if(!vidPreview){
                        mediaMsgListener.StopSendMedDataCmd(2);
                    }
                    mediaMsgListener.StopSendMedDataCmd(1);
                }

                break;
            }
            case 243:{
                // Same 96-byte entry as the member list: id, 48-byte E164 field, skipped int,
                // status, skipped int, and a 32-byte string that is read and discarded.
                int ack = parcel.readInt();
                String grpId = getparcelstringForUTF(parcel, 32);
                int spkrnum = boundedCount(parcel, parcel.readInt(), 96);
                MLog.i(TAG, "MsgId_Ex_GetSpksInGrpAck, ack: " + ack + ", grpId: " + grpId + ", num: " + spkrnum);

                int []  ids = new int[spkrnum];
                String[] e164s = new String[spkrnum];
                int[] status = new int[spkrnum];

                for(int i = 0; i < spkrnum; i++){
                    ids[i] = parcel.readInt();
                    e164s[i] = getparcelstringForUTF(parcel, 48);
                    parcel.readInt();
                    status[i] = parcel.readInt();
                    parcel.readInt();
                    getparcelstringForUTF(parcel, 32);
                }

                if(null != uiMsgListener){
                    uiMsgListener.getSpeakersInGroupAck(ack,spkrnum,ids,e164s,status);
                }

                break;
            }
            case 246: {
                // Layout: op type, 32-byte E164, 100-byte display, 32-byte IP string, device type,
                // flag.
                int opType = parcel.readInt();
                String E164 = getparcelstringForUTF(parcel, 32);
                String display =getparcelstringForUTF(parcel, 100);
                String ip = getparcelstringForUTF(parcel, 32);
                int devType = parcel.readInt();
                int flag = parcel.readInt();
                MLog.i(TAG, "MsgId_Ex_RepUserListChanged");
                if(null != uiMsgListener){
                    uiMsgListener.repUserListChanged(opType,E164,display,ip,devType,flag);
                }
                break;
            }
            case 335: {
                // grpId is parsed with Integer.valueOf, so a non-numeric id throws
                // NumberFormatException out of handleMessage.
                String grpId = getparcelstringForUTF(parcel, 32);
                int membId = parcel.readInt();
                String membName = getparcelstringForUTF(parcel, 100);
                int state1 = parcel.readInt();
                int state2 = parcel.readInt();
                int state3 = parcel.readInt();
                String e164 = getparcelstringForUTF(parcel, 32);
                if(null != uiMsgListener){
                    uiMsgListener.refreshGroupMemberOnlineState(Integer.valueOf(grpId), membId, membName,
                            state1, state2, state3, e164);
                }
                break;
            }
            case 241:{
                int spkrightstate = parcel.readInt();
                if(null != uiMsgListener){
                    uiMsgListener.repSpkRightState(spkrightstate);
                }
                break;
            }
            case 240:{
                // Every speaker gets status 1 whatever the wire holds; the three ints and the
                // 32-byte string after each name are skipped. A name equal to UcmUsr sets
                // mIsPTTSpeaking, which stays set until a later reply clears it.
                int spknum = boundedCount(parcel, parcel.readInt(), 96);
                int [] devs = new int[spknum];
                String [] strs = new String[spknum];
                int [] statuss = new int[spknum];
                for(int i = 0; i < spknum; i++){
                    devs[i] = parcel.readInt();
                    strs[i] = getparcelstringForUTF(parcel, 48);
                    MLog.i(TAG, "name: " + strs[i] + ", user: " + UcmUsr);
                    if (strs[i].equals(UcmUsr))
                        mIsPTTSpeaking = true;
                    statuss[i] = 1;
                    parcel.readInt();
                    parcel.readInt();
                    parcel.readInt();
                    getparcelstringForUTF(parcel, 32);
                }

                if(null != uiMsgListener){
                    uiMsgListener.repSpkRightList(spknum,devs,strs,statuss);
                }

                break;
            }
            case 339: {
                int talkbackAck = parcel.readInt();
                MLog.i(TAG,"MsgId_Ex_StartTalkbackAck talkbackAck: " + talkbackAck);
                uiMsgListener.startTalkBackAck(talkbackAck);
                break;
            }

            case 341:{
                MLog.i(TAG,"MsgId_Ex_StopTalkbackAck");
                uiMsgListener.stopTalkBackAck();
                break;
            }
            case 244: {
                String e164 = getparcelstringForUTF(parcel, 32);
                String grpid = getparcelstringForUTF(parcel, 100);
                int membNum = parcel.readInt();
                if(null != msgNotifyListener){
                    msgNotifyListener.repAdded2Grp(e164,grpid,membNum);
                }
                break;
            }
            case 245: {
                String grpid = getparcelstringForUTF(parcel, 32);
                if(null != msgNotifyListener){
                    msgNotifyListener.repDelFromGrp(grpid);
                }
                break;
            }

            case 247:{
                int termId = parcel.readInt();
                String broadcastsp = getparcelstringForUTF(parcel, 100);
                if(null != msgNotifyListener){
                    msgNotifyListener.notifyCurBroadcastTerm(termId,broadcastsp);
                }
                break;
            }
            case 248:{
                if(null != msgNotifyListener){
                    msgNotifyListener.notifyBroadcastEnded();
                }
                break;
            }
            case 329:{
                String grpid = getparcelstringForUTF(parcel, 32);
                String grpName = getparcelstringForUTF(parcel, 100);
                uiMsgListener.noticeGrpInfoChanged(grpid,grpName);
                break;
            }
            case 328:{
                String grpid = getparcelstringForUTF(parcel, 32);
                int silence = parcel.readInt();
                uiMsgListener.noticeSilenceState(grpid,silence>0?true:false);
                break;
            }
            /**
             *实时通讯
             */
            case 336:{
                int callId = parcel.readInt();
                // Only a value of exactly 1 marks a group call; the same test is used for the
                // call-result notice below.
                boolean isGroupCall = parcel.readInt()==1;
                int confType = parcel.readInt();
                String confName = getparcelstringForUTF(parcel, 100);
                int confId = parcel.readInt();
                String toE164 = getparcelstringForUTF(parcel, 56);
                uiMsgListener.noticeRequestCall(isGroupCall,callId,confType,confName,confId,toE164);
                break;
            }
            case 337: {
                int isCaller = parcel.readInt();
                int opType = parcel.readInt();
                boolean isGroup = parcel.readInt()==1;
                int callid = parcel.readInt();
                int errCode = parcel.readInt();
                uiMsgListener.noticeCallResult(isGroup,isCaller,opType,callid,errCode);
                break;
            }

            case 258:{
                String ip = intToIP(parcel.readInt());
                if(("0.0.0.0").equals(ip)){
                    MLog.e(TAG,"locatip=null");
                    ip="";
                }
                if(null != msgNotifyListener){
                    msgNotifyListener.notifyIpChanged(ip);
                }
                break;
            }

            case 179:{
                // Channel type, send flag and ack id, passed in wire order.
                int chanType = parcel.readInt();
                int isSend = parcel.readInt();
                int ackId = parcel.readInt();
                MLog.i(TAG, "MsgId_EX_RepChanOpened chanType: " + chanType + ", issend: " + isSend);
                if(null != msgNotifyListener){
                    msgNotifyListener.repChanOpened(chanType,isSend,ackId);
                }
                break;
            }
            case 349:{
                int sipid = parcel.readInt();
                if(null != msgNotifyListener){
                    msgNotifyListener.repCallInType(sipid);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Same lookup scheme as dealUIExMsg, but over PubMsgId. Unlike that method, it goes ahead
     * without a notify listener and checks each listener inside the case that uses it.
     */
    private void dealUIPubMsg(int msgId, Parcel parcel) {
        //获取实际的ID
        MsgEnum.PubMsgId[] pubMsgIds = MsgEnum.PubMsgId.values();
        if (msgId < 0 || msgId >= pubMsgIds.length) {
            MLog.e(TAG, "dealUIPubMsg unknown msgId: " + msgId);
            return;
        }
        MsgEnum.PubMsgId pubMsgId = pubMsgIds[msgId];
        MLog.i(TAG,"dealUIPubMsg pubMsgId: " + pubMsgId.toString());

        // case labels are MsgEnum.PubMsgId ordinals
        switch(pubMsgId.ordinal()){
            case 17:{
                //收到GK注册状态
                int state = parcel.readInt();
                /**GK终端注册状态**/
                if(null != msgNotifyListener){
                    msgNotifyListener.repGkRegState(state);
                }
                break;
            }

            case 47: {
                //收到请求密码
                int flag = parcel.readInt();
                // The flag comes before the ack number on the wire, and repReqPwd takes them in
                // the reverse order.
                int acknum = parcel.readInt();

                if(null != uiMsgListener){
                    uiMsgListener.repReqPwd(acknum,flag);
                }
                break;
            }
            case 21:{
                // The ack id is read first; setCallCfgAck receives the second int.
                mMediaState.ackid = parcel.readInt();

                if(null != uiMsgListener) {
                    uiMsgListener.setCallCfgAck(parcel.readInt());
                }
                break;
            }
            case 106: {
                // uiMsgListener is called here without a null check.
                uiMsgListener.startRcvVidFlowAck(parcel.readInt());
                break;
            }
            case 108: {
                uiMsgListener.stopRcvVidFlowAck(parcel.readInt());
                break;
            }
            case 23:{
                if(null != uiMsgListener){
                    uiMsgListener.dropCallAck(parcel.readInt());
                }
                break;
            }
            /**设置静音成功/失败**/
            case 82:{
                if(null != uiMsgListener) {
                    uiMsgListener.setMuteCfgAck(parcel.readInt());
                }
                break;
            }
            /**设置码控成功/失败**/
            case 84: {
                if(null != uiMsgListener) {
                    uiMsgListener.setShieldCfgAck(parcel.readInt());
                }
                break;
            }
            case 183:{
                uiMsgListener.flowCtrlAck(parcel.readInt());
                break;
            }
            case 51:{
                // Terminal id followed by a 32-byte name field.
                int termId = parcel.readInt();
                String remoteReqCallName = getparcelstringForUTF(parcel, 32);
                if(null != msgNotifyListener){
                    msgNotifyListener.repRemoteReqCall(termId, remoteReqCallName);
                }
                break;
            }
            case 52:{
                int termId = parcel.readInt();
                if(null != msgNotifyListener) {
                    msgNotifyListener.repRemoteReqCall245(termId);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads a fixed-size byte field carried as ints: ipLen / 4 ints are read and put back
     * little-endian, matching the native little-endian order Android Parcel ints use, so the
     * original bytes return in order. The bytes are then decoded as UTF-8, and trim strips the
     * zero padding. Example: a 32-byte field holding "abc" and 29 zero bytes takes 8 reads and
     * yields "abc". ipLen must be a multiple of 4, as 16, 32, 48, 56, 64 and 100 all are.
     */
    private String getparcelstringForUTF(Parcel parcel, int ipLen) {
        ByteBuffer buf2 = ByteBuffer.allocate(ipLen);
        int t = ipLen/4;
        buf2.order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < t; i++) {
            buf2.putInt(parcel.readInt());
        }
        String str2 = "";
        try {
            str2 = new String(buf2.array(), "UTF-8").trim();
        }catch (UnsupportedEncodingException e){
            MLog.e(TAG,"error:",e);
        }
        buf2.clear();
        return str2;
    }

    /**
     * Returns 0 for a zero or negative count. Otherwise it returns the smaller of the claimed
     * count and the number of whole entrySize-byte entries left. Callers pass parcel.readInt() as
     * the argument, so dataAvail is measured after the count is consumed. Example: count 5, 200
     * bytes left, entrySize 96 gives min(5, 2) = 2.
     */
    private int boundedCount(Parcel parcel, int count, int entrySize) {
        if (count <= 0) {
            return 0;
        }
        return Math.min(count, parcel.dataAvail() / entrySize);
    }

    public int[] GetWidthAndHeightByFmt(int nFmt)
    {
        // Returns {height, width}, and callers that need width first pass wh[1], wh[0]. An index
        // outside VidFmt falls back to {480, 640}, the same as VidFmt_Vga and the default branch.
        // Example: the index of VidFmt_720 yields {720, 1280}.
        int[] wh = {0,0};
        StructEnum.VidFmt[] fmts = StructEnum.VidFmt.values();
        if (nFmt < 0 || nFmt >= fmts.length) {
            wh[0] = 480; wh[1] = 640;
            return wh;
        }
        StructEnum.VidFmt fmt = fmts[nFmt];
        switch(fmt) {
            case VidFmt_Cif:    wh[0] = 288; wh[1] = 352; break;
            case VidFmt_480:   wh[0] = 480; wh[1] = 720; break;
            case VidFmt_4Cif:   wh[0] = 576; wh[1] = 704; break;
            case VidFmt_576:    wh[0] = 576; wh[1] = 720; break;
            case VidFmt_720:    wh[0] = 720; wh[1] = 1280; break;
            case VidFmt_1080:   wh[0] = 1080; wh[1] = 1920; break;
            case VidFmt_Vga:    wh[0] = 480; wh[1] = 640; break;
            case VidFmt_Svga:   wh[0] = 1024; wh[1] = 1280; break;
            case VidFmt_Uxga:   wh[0] = 1200; wh[1] = 1600; break;
            case VidFmt_Qxga:   wh[0] = 1536; wh[1] = 2048; break;
            case VidFmt_Qsxga:  wh[0] = 1936; wh[1] = 2592; break;
            case VidFmt_Wxga:   wh[0] = 1200; wh[1] = 1600; break;
            case VidFmt_Wxga_800:   wh[0] = 800; wh[1] = 1280; break;
            case VidFmt_Wxga_900:   wh[0] = 900; wh[1] = 1440; break;
            case VidFmt_2M_4B3:   wh[0] = 1200; wh[1] = 1600; break;
            case VidFmt_5M_4B3:   wh[0] = 1944; wh[1] = 2592; break;
            case VidFmt_3D2M_4B3:   wh[0] = 1536; wh[1] = 2048; break;
            case VidFmt_4M_16B9:   wh[0] = 1440; wh[1] = 2560; break;
            case VidFmt_8M_4B3:   wh[0] = 2448; wh[1] = 3264; break;
            case VidFmt_3288X2468:   wh[0] = 2468; wh[1] = 3288; break;
            case VidFmt_12D5M_4B3:   wh[0] = 3072; wh[1] = 4096; break;
            case VidFmt_Auto:   wh[0] = 1080; wh[1] = 1920; break;

            default:			wh[0] = 480; wh[1] = 640; break;
        }
        return wh;
    }

    /**
     * 回调上层mediamsg
     * **/
    int DealMediaMsg(byte[] by) {
        // Native entry for media commands, handled synchronously; the int returned is the caller's
        // ack. The media listener is fetched on first use, and if none is available the message is
        // not parsed and -1 is returned. Ids outside the four handled ranges also give -1, while
        // the sub-handlers return 1 for indexes they do not know.
        if(mediaMsgListener==null)
            mediaMsgListener = Media.getInstance(mContext);
        if (mediaMsgListener == null) {
            return -1;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(by, 0, by.length);
        parcel.setDataPosition(0);

        // Same 12-byte header layout as the UI path: id at offset 0, body from offset 12.
        mMediaMsgID = parcel.readInt();
        parcel.setDataPosition(12);
        int ret = -1;

        MLog.i(TAG,"DealMediaMsg by.length = " + by.length +", mMediaMsgID = " +mMediaMsgID);

        if((mMediaMsgID >= MsgEnum.Mcv_AllModMsgBegin)
                && (mMediaMsgID < MsgEnum.Mcv_ExMsgBegin)){
            //公共消息定义
            ret = dealPubMsg(mMediaMsgID - MsgEnum.Mcv_AllModMsgBegin, parcel);

        }else if((mMediaMsgID >= MsgEnum.Mcv_AudMsgBegin)
                && (mMediaMsgID < MsgEnum.Mcv_VidMsgBegin)){
            //音频消息定义 Audio messages
            ret = dealAudMsg(mMediaMsgID - MsgEnum.Mcv_AudMsgBegin, parcel);

        }else if((mMediaMsgID >= MsgEnum.Mcv_VidMsgBegin)
                && (mMediaMsgID < MsgEnum.Mcv_MedMsgBegin)){
            //视频消息定义
            ret = dealVidMsg(mMediaMsgID - MsgEnum.Mcv_VidMsgBegin, parcel);

        }else if((mMediaMsgID >= MsgEnum.Mcv_MedMsgBegin)
                && (mMediaMsgID < MsgEnum.Mcv_NteMsgBegin)){
            //媒体内部消息Media internal msgs
            ret = dealMedMsg(mMediaMsgID - MsgEnum.Mcv_MedMsgBegin, parcel);

        }else{
            MLog.e(TAG, "DealMediaMsg unknown msgId");
        }
        // The parcel belongs to this call and is recycled before returning, so no handler may keep
        // it.
        parcel.recycle();
        return ret;
    }

    /**
     * Media-side handling of public-range commands. Most cases call one listener method and return
     * its result. Ids without a case return 1, and the start and stop record commands (ordinals
     * 127 and 129) return 0 without acting.
     */
    private int dealPubMsg(int msgId, Parcel parcel) {
        MsgEnum.PubMsgId[] pubMsgIds = MsgEnum.PubMsgId.values();
        if (msgId < 0 || msgId >= pubMsgIds.length) {
            MLog.e(TAG, "dealPubMsg unknown msgId: " + msgId);
            return 1;
        }
        MsgEnum.PubMsgId pubMsgId = pubMsgIds[msgId];
        MLog.i(TAG,"dealPubMsg pubMsgId: " + pubMsgId.toString());
        int ack = 0;
        // case labels are MsgEnum.PubMsgId ordinals
        switch( pubMsgId.ordinal() )
        {
            case 161:{//获取本地对象信息Get local display information
                ack = mediaMsgListener.RepLocalInfo();
                break;
            }
            /**设置混音参数** 上层通知回调**/
            case 75:
            {
                ack = mediaMsgListener.SetAudOutCmd();
                break;
            }
            /**设置预览分辩率** 上层通知回调**/
            case 89: {
                ack = mediaMsgListener.SetLocPreviewCmd();
                break;
            }
            /**打开本地显示**/
            case 91:{
                ack = mediaMsgListener.BeginLocPreviewCmd();
                break;
            }
            /**关闭本地显示**/
            case 93:{
                ack = mediaMsgListener.StopLocPreviewCmd();
                break;
            }
            /**设置远程显示**/
            case 95:{//Set remote display
                ack = mediaMsgListener.SetRemPreviewCmd();
                break;
            }
            /**打开远程显示**/
            case 97:{//Open remote display
                ack = mediaMsgListener.BeginRemPreviewCmd();
                break;
            }
            /**关闭远程显示**/
            case 99:{//关闭远程显示close remote display screen
                ack = mediaMsgListener.StopRemPreviewCmd();
                break;
            }
            /**重启视频流**/
            case 149:{
                ack = mediaMsgListener.ReStartCapCmd();
                break;
            }
            case 168:{
                ack = mediaMsgListener.EnterPhotoGraphModeCmd();
                break;
            }
            case 170:{
                ack = mediaMsgListener.QuitPhotoGraphModeCmd();
                break;
            }
            case 151:{
                ack = mediaMsgListener.PhotographCmd();
                break;
            }
            case 175:{
                ack = mediaMsgListener.SetDisplaySurfaceCmd();
                break;
            }
            case 181:{
                ack = mediaMsgListener.NotifyMachineInfo();
                break;
            }

            case 55:{
                ack = mediaMsgListener.SelVidInSrcCmd();
                break;
            }
            case 83: {
                // Two leading ints are read and discarded before the mode; the mute command below
                // has the same layout.
                int[] rereport = {0,0};
                for(int i = 0; i < 2; i++){
                    rereport[i] = parcel.readInt();
                }
                int mode = parcel.readInt();
                ack = mediaMsgListener.SetShieldCmd(mode);
                break;
            }
            /**设置静音** 上层通知回调**/
            case 81: {
                int[] reReport = {0,0};
                for(int i = 0; i < 2; i++){
                    reReport[i] = parcel.readInt();
                }
                int mode = parcel.readInt();
                ack = mediaMsgListener.SetMuteCmd(mode);
                break;
            }
            /**开始发送音频数据通知*/
            case 132:{
                // Skips one int, then reads the media type. The transport is created with
                // mMediaTransportEventReceiver before sending starts, so I-frame requests can come
                // back. Type 0 starts capture and then stream 1. Type 1 starts stream 2 and,
                // during a talk-to session, asks for an I-frame at once. Any other type acks 1.
                parcel.readInt();
                int type = parcel.readInt();
                MLog.i(TAG,"MsgId_StartSendMedDataCmd type: " + (type==1?"VID":"AUD"));
                mediaMsgListener.CreateTrans(mMediaTransportEventReceiver);
                switch (type){
                    case 0:
                        mediaMsgListener.startAudioCapture();
                        ack = mediaMsgListener.StartSendMedDataCmd(1);
                        break;
                    case 1:
                        ack = mediaMsgListener.StartSendMedDataCmd(2);
                        MLog.i(TAG, "MsgId_StartSendMedDataCmd: mIsTalkTo" + mIsTalkTo);
                        if (mIsTalkTo) {
                            reqIFrame(2);
                        }
                        break;
                    default:
                        ack = 1;
                        break;
                }
                break;
            }
            case 134:{
                // Same layout as the start command: type 0 stops stream 1, type 1 stops stream 2,
                // anything else acks 1.
                parcel.readInt();
                int type = parcel.readInt();
                MLog.i(TAG,"MsgId_StopSendMedDataCmd type: " + (type==1?"VID":"AUD"));
                switch (type)
                {
                    case 0:
                        ack = mediaMsgListener.StopSendMedDataCmd(1);
                        break;
                    case 1:
                        ack = mediaMsgListener.StopSendMedDataCmd(2);
                        break;
                    default:
                        ack = 1;
                        break;
                }
                break;
            }
            case 77:{
                parcel.readInt();
                // One skipped int, then the device id passed to SelectAudioInput.
                int deviceId = parcel.readInt();
                ack = mediaMsgListener.SelectAudioInput(deviceId);
                break;
            }
            case 127:{
                MLog.i(TAG,"MsgId_StartRecordCmd");
                break;
            }
            case 129:{
                break;
            }
            default:{
                ack = 1;
                break;
            }
        }

        return ack;
    }

    /**
     * Cached on first use, because Enum.values() returns a new array copy on every call; medMsgIds
     * below is cached the same way.
     */
    private MsgEnum.AudMsgId[] audMsgIds;
    /**
     * Audio commands. The index is bounds-checked against AudMsgId, listed commands with no
     * handling here ack 1 like unknown ids, and otherwise the result of the last listener call is
     * the ack.
     */
    private int dealAudMsg(int msgId, Parcel parcel) {
        if(null == audMsgIds) {
            audMsgIds = MsgEnum.AudMsgId.values();
        }
        if (msgId < 0 || msgId >= audMsgIds.length) {
            MLog.e(TAG, "dealAudMsg msgId = " + msgId);
            return 1;
        }
        MsgEnum.AudMsgId audMsgId = audMsgIds[msgId];
        MLog.i(TAG,"dealAudMsg audMsgId: " + audMsgId.toString());

        int msgAck = 0;
        switch (audMsgId) {
            case MsgId_Aud_OpenCapCmd:
            {
                msgAck = mediaMsgListener.OpenAudioCapture();
                break;
            }
            case MsgId_Aud_CloseCapCmd:
            {
                msgAck = mediaMsgListener.CloseAudioCapture();
                break;
            }
            case MsgId_Aud_OpenPlayCmd:{
                msgAck = mediaMsgListener.OpenAudioOut();
                break;
            }
            case MsgId_Aud_ClosePlayCmd:{
                msgAck = mediaMsgListener.CloseAudioOut();
                break;
            }
            case MsgId_Aud_OpenDecCmd:{
                for (int i = 0; i < 4; i++) {
                    parcel.readInt(); //rereport
                }

                // Layout after the four skipped ints: protocol, sample rate, endian flag (any
                // non-zero is true), one skipped int, bitrate.
                int audProt = parcel.readInt();
                int srate = parcel.readInt();

                boolean endian = parcel.readInt() == 0 ? false : true; //endian
                parcel.readInt();

                int bitrate = parcel.readInt();

                // A bitrate of 0 falls back to 64000.
                if(bitrate == 0){
                    bitrate = 64000;
                }
                // The output opens first, and the decoder opens only if that returned 0, so a
                // failed output leaves the decoder closed and its error becomes the ack.
                msgAck = mediaMsgListener.OpenAudioOut();
                if(msgAck!=0){
                    MLog.e(TAG, "OpenAudioOut failed!");
                    break;
                }
                msgAck = mediaMsgListener.OpenAudioDecoder(audProt, srate, bitrate, endian);
                MLog.i(TAG, "OpenAudDec ack = " + msgAck);
                break;
            }
            case MsgId_Aud_CloseDecCmd: {
                msgAck = mediaMsgListener.CloseAudioDecoder();
                MLog.i(TAG, "CloseAudDec ack = " + msgAck);
                mediaMsgListener.CloseAudioOut();
                break;
            }
            case MsgId_Aud_OpenEncCmd:{
                for (int i = 0; i < 4; i++) {
                    parcel.readInt(); //rereport
                }

                // Layout after the four skipped ints: protocol, sample rate, endian flag (true
                // only for positive values), one skipped int, bitrate.
                int port = parcel.readInt();
                int sampleRate1 = parcel.readInt();

                boolean endian1 = parcel.readInt() > 0 ? true : false; //endian
                parcel.readInt();
                int bitr = parcel.readInt();

                msgAck = mediaMsgListener.OpenAudioCapture();
                if(msgAck != 0){
                    MLog.e(TAG,"Aud_OpenCapCmd Fail! before OpenAudioEncoder!");
                    break;
                }
                // Any existing encoder is closed before the new one opens, so a repeated command
                // reconfigures instead of stacking encoders. This runs only after capture opened
                // successfully.
                mediaMsgListener.CloseAudioEncoder();
                MLog.e(TAG, "Aud_OpenAudioEncoder port = " + port + " , sampleRate1 =" + sampleRate1
                        + " , bitr = " + bitr + " , endi = " + endian1);
                msgAck = mediaMsgListener.OpenAudioEncoder(port, sampleRate1, bitr, endian1);
                break;
            }
            case MsgId_Aud_CloseEncCmd:{
                // Capture stays open while a recording uses it (mAudioIsRecording). Otherwise
                // capture is closed too, and its result replaces the encoder ack.
                msgAck = mediaMsgListener.CloseAudioEncoder();
                if(msgAck !=0 ){
                    MLog.e(TAG,"CloseAudioCapture failed before CloseAudioEncoder!");
                }
                if(!mAudioIsRecording) {
                    msgAck = mediaMsgListener.CloseAudioCapture();
                    MLog.i(TAG, "CloseAudioCapture ack = " + msgAck);
                }
                break;
            }
            case MsgId_Aud_GetDecStatCmd: {
                // The listener fills aGetCodecStat, and a new message is built from it: the
                // MsgId_Aud_GetDecStatAck id in the audio range, length 44, and a null byte array
                // that Parcel writes as one int, giving a 12-byte header; 12 + 8 × 4 = 44. The
                // bytes go back through MedSendMsg2Mc, while the caller still gets the listener's
                // ack.
                msgAck = mediaMsgListener.Aud_GetDecStatCmd(aGetCodecStat);
                Parcel data = Parcel.obtain();
                data.writeInt(MsgEnum.AudMsgId.MsgId_Aud_GetDecStatAck.ordinal() + MsgEnum.Mcv_AudMsgBegin);
                data.writeInt(44);
                data.writeByteArray(null);
                data.writeInt(aGetCodecStat.ackId);
                data.writeInt(aGetCodecStat.codecNum);
                data.writeInt(aGetCodecStat.prot);
                data.writeInt(aGetCodecStat.bitRate);
                data.writeInt(aGetCodecStat.totalPack);
                data.writeInt(aGetCodecStat.totalLen);
                data.writeInt(aGetCodecStat.lossRate);
                data.writeInt(aGetCodecStat.totalLostPack);

                byte[] tempArray = data.marshall();
                data.recycle(); // 回收

                MLog.i(TAG, "MsgId_Aud_GetDecStatAck ack: " + msgAck + ", prot: " + aGetCodecStat.prot +
                        ", bitRate: " + aGetCodecStat.bitRate + ", totalPack: " + aGetCodecStat.totalPack +
                        ", totalLen: " + aGetCodecStat.totalLen + ", lossRate: " + aGetCodecStat.lossRate + ", lostPack: " + aGetCodecStat.totalLostPack);
                MedSendMsg2Mc(tempArray);
                break;
            }
            case MsgId_Aud_GetEncStatCmd: {
                // Same 44-byte reply layout as the decoder case, under the encoder-statistics ack
                // id.
                msgAck = mediaMsgListener.Aud_GetEncStatCmd(aGetCodecStat);
                Parcel data = Parcel.obtain();
                data.writeInt(MsgEnum.AudMsgId.MsgId_Aud_GetEncStatAck.ordinal() + MsgEnum.Mcv_AudMsgBegin);
                data.writeInt(44);
                data.writeByteArray(null);
                data.writeInt(aGetCodecStat.ackId);
                data.writeInt(aGetCodecStat.codecNum);
                data.writeInt(aGetCodecStat.prot);
                data.writeInt(aGetCodecStat.bitRate);
                data.writeInt(aGetCodecStat.totalPack);
                data.writeInt(aGetCodecStat.totalLen);
                data.writeInt(aGetCodecStat.lossRate);
                data.writeInt(aGetCodecStat.totalLostPack);

                byte[] tempArray = data.marshall();
                data.recycle(); // 回收

                MLog.i(TAG, "MsgId_Aud_GetEncStatAck ack: " + msgAck + ", prot: " + aGetCodecStat.prot +
                        ", bitRate: " + aGetCodecStat.bitRate + ", totalPack: " + aGetCodecStat.totalPack +
                        ", totalLen: " + aGetCodecStat.totalLen + ", lossRate: " + aGetCodecStat.lossRate + ", lostPack: " + aGetCodecStat.totalLostPack);
                MedSendMsg2Mc(tempArray);
                break;
            }

            case MsgId_Aud_SwitchBlueToothCmd: {
                // The switch value is passed to SwitchBlueTooth as read.
                int bSwitch = parcel.readInt();
                msgAck = mediaMsgListener.SwitchBlueTooth(bSwitch);
                break;
            }

            // Commands recognised but not handled here; they ack 1, like ids the switch does not
            // list.
            case MsgId_Aud_StartRcdCmd:
            case MsgId_Aud_StopRcdCmd:
            case MsgId_Aud_ConfigCmd:
            case MsgId_Aud_PausePlayCmd:
            case MsgId_Aud_ResumePlayCmd:
            case MsgId_Aud_StartPlayCmd:
            case MsgId_Aud_StopPlayCmd:
            case MsgId_Aud_PlayEndRpt:
            case MsgId_Aud_RepOpenDecRlt:
            case MsgId_Aud_RepOpenEncRlt:
            case MsgId_Aud_AecCmd:
            case MsgId_Aud_DebugCmd:
            case MsgId_Aud_ResetDecCmd:
            case MsgId_Aud_SetQosCmd:
            case MsgId_Aud_GetIoParamCmd: {
                msgAck = 1;
                break;
            }

            default:{
                MLog.e(TAG, "dealAudMsg msgId = " + msgId);
                msgAck = 1;
                break;
            }
        }
        MLog.i(TAG, "dealAudMsg msgAck = " + msgAck);
        return msgAck;
    }

    //JNI
    private native int MedSendMsg2Mc(byte[] m);
    /**
     * The Java wrappers runPrepareShell and startModulesThread below forward to RunPrepareShell
     * and StartModulesThread; MedSendMsg2Mc sends marshalled reply bytes back to the native side.
     */
    native void JniCmd(byte[] m);
    /**
     * The second argument is the "1" or "0" chosen in init from Build.MODEL.
     */
    native void RunPrepareShell(String pkName, String isPT100);
    native int StartModulesThread();
    native void initActivity();
    native void exitActivity();

    /**
     * Loads the native libraries in the order listed, picking one of two core-library variants
     * from MyState's IsHzszT8 flag. Any Exception ends the process with System.exit(0).
     */
    void load () {
        MLog.i(TAG, "load lib  mIsLoadLib = " + mIsLoadLib);
        if (mIsLoadLib)
            return;
        try {
            System.loadLibrary("Ice");
            System.loadLibrary("OpenAPIComm");
            System.loadLibrary("UCMClientCommonReqProxy");
            System.loadLibrary("UCMClientConfReqProxy");
            System.loadLibrary("UCMClientPTTReqProxy");
            System.loadLibrary("UCMPTTConfProxy");
            if(MyState.getInstance().IsHzszT8) {
                System.loadLibrary("ifreecomm_mc_mt100d");
            }else {
                System.loadLibrary("ifreecomm_mc");
            }
            System.loadLibrary("ifreecomm_h323cc");
            System.loadLibrary("Osd_Jni");
            mIsLoadLib = true;
        } catch (Exception e) {
            MLog.e(TAG,"loadLibrary fail!",e);
            System.exit(0);
        }
    }


    /**
     * Starts the command through Runtime.exec and returns at once, without waiting for the process
     * or reading its output. A failure to start is only logged.
     */
    void RunLinuxCmd(String cmd) {
        try {
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            MLog.e(TAG,"error:",e);
        }
    }

    /**
     * Returns the native start result, which init treats as success when it is 0.
     */
    int startModulesThread(){
        return StartModulesThread();
    }

    void runPrepareShell(String pkName,String isPT100){
        RunPrepareShell(pkName,isPT100);
    }

    /**
     * Sends a fast-update-picture request to the native side.
     */
    private int reqIFrame(int stream) {
        // Builds a 16-byte MsgId_Vid_FastUpdatePic message and sends it to the native side: a
        // 12-byte header (id, length, and the null byte array written as one int) plus a one-int
        // body. It always returns 0.
        MLog.i(TAG, "reqIFrame stream: " + stream);
        Parcel data = Parcel.obtain();
        data.setDataPosition(0);
        data.writeInt(MsgEnum.VidMsgId.MsgId_Vid_FastUpdatePic.ordinal() + MsgEnum.Mcv_VidMsgBegin);
        data.writeInt(16);
        data.writeByteArray(null);
        data.writeInt(2);
        byte[] tempArray = data.marshall();
        data.recycle(); // 回收

        MedSendMsg2Mc(tempArray);
        return 0;
    }

    /**
     * Stores the surface for the next decoder open. null is stored too, and ReOpenVidDec then does
     * not reopen.
     */
    void SetDecodeSurface(Surface mSurface){
        if (mSurface == null) {
            MLog.e(TAG, "remote surface == null");
        }
        this.mSurface = mSurface;
    }

    /**
     * Every later network or record encoder open uses these values; until this is called, mTexId
     * is 0 and mEglContext is null.
     */
    void setGLContext(EGLContext mEglContext, int mTexId) {
        this.mTexId = mTexId;
        this.mEglContext = mEglContext;
    }

    /**
     * Always closes the decoder first. It then reopens with the size, bitrate and fps saved by the
     * last MsgId_Vid_OpenDecCmd and with the current surface. Without a positive width and height
     * and a surface it only logs and returns 0, leaving the decoder closed.
     */
    int ReOpenVidDec() {
        MLog.i(TAG, "ReOpenVidDec");
        Media.getInstance(mContext).CloseVideoDecoder(); // before open need close first!!!
        if(mMediaState.vid_OpenDecCmdClass.width > 0 &&
                mMediaState.vid_OpenDecCmdClass.height > 0 && mSurface != null)
            return Media.getInstance(mContext).OpenVideoDecoder(mMediaState.vid_OpenDecCmdClass.width,
                    mMediaState.vid_OpenDecCmdClass.height, mMediaState.vid_OpenDecCmdClass.bitrate, mMediaState.vid_OpenDecCmdClass.fps,mSurface);
        MLog.e(TAG,"ReOpenVidDec re-open video decoder failed! check width or height or surface:w :" + mMediaState.vid_OpenDecCmdClass.width + " h :"
                + mMediaState.vid_OpenDecCmdClass.height + " bit :" + mMediaState.vid_OpenDecCmdClass.bitrate + " mSurface" + mSurface);
        return 0;
    }

    /**
     * Video commands. The index is bounds-checked against VidMsgId; each case assigns the shared
     * msgAck field, which is returned.
     */
    private int dealVidMsg(int msgId, Parcel parcel) {
        MsgEnum.VidMsgId[] vidMsgIds = MsgEnum.VidMsgId.values();
        if (msgId < 0 || msgId >= vidMsgIds.length) {
            MLog.e(TAG, "dealVidMsg unknown msgId: " + msgId);
            return 1;
        }
        MsgEnum.VidMsgId vidMsgId = vidMsgIds[msgId];

        MLog.i(TAG,"dealVidMsg receive vidMsgId: "+vidMsgId.toString()+", msgId = "+msgId+", vidMsgId = "+vidMsgId);

        switch(vidMsgId)
        {
            case MsgId_Vid_OpenEncCmd:
            {
                // Layout: skipped int, format index, skipped int, bitrate, fps. The format,
                // bitrate and fps stay in fields so OpenVidEnc can reopen the encoder with them
                // later.
                parcel.readInt();
                mNetVEncodeFmt = parcel.readInt();

                MLog.i(TAG,"MsgId_Vid_OpenEncCmd vidfmt = " + mNetVEncodeFmt);
                int [] wh = GetWidthAndHeightByFmt(mNetVEncodeFmt);
                parcel.readInt();
                mNetVEncoderBitrate = parcel.readInt();
                mNetVEncoderFps = parcel.readInt();
                mNetVEncoderFps = 15;
                // Closing first makes a repeated command replace the encoder rather than open a
                // second one.
                mediaMsgListener.CloseVideoEncoder();

                MLog.i(TAG,"MsgId_Vid_OpenEncCmd: "+ mIsCalling + "&" + mIsBePreview + "&" + wh[1] +"&"+wh[0]);
                // GetWidthAndHeightByFmt returns {height, width}, so the landscape branch passes
                // width first and the portrait branch passes height first.
                boolean isLandscape = EncoderOrientation.instance().isEncoderLandscape();
                if(isLandscape) {
                    msgAck = mediaMsgListener.OpenVideoEncoder(wh[1], wh[0], mNetVEncoderFps, mNetVEncoderBitrate, mTexId,mEglContext,netWaterMarkFactory);
                }else{
                    msgAck = mediaMsgListener.OpenVideoEncoder(wh[0], wh[1], mNetVEncoderFps, mNetVEncoderBitrate, mTexId,mEglContext,netWaterMarkFactory);
                }
                msgAck = 0;

                break;
            }
            case MsgId_Vid_CloseEncCmd: {
                msgAck = mediaMsgListener.CloseVideoEncoder();
                MLog.i("MstAppMstApp", "CloseVidEnc ack = " + msgAck);
                break;
            }
            case MsgId_Vid_OpenDecCmd: {
                MLog.i(TAG, "MsgId_Vid_OpenDecCmd");

                // Layout: port (logged), format index, two ints that are only logged, bitrate,
                // fps, stream id. Storing height and width here lets ReOpenVidDec reopen at the
                // same size.
                MLog.i(TAG, "MsgId_Vid_OpenDecCmd vidPort = " + parcel.readInt());

                int[] wh = GetWidthAndHeightByFmt(parcel.readInt());
                mMediaState.vid_OpenDecCmdClass.height = wh[0];
                mMediaState.vid_OpenDecCmdClass.width = wh[1];
                MLog.i(TAG, "MsgId_Vid_OpenDecCmd readInt = " + parcel.readInt());

                MLog.i(TAG, "MsgId_Vid_OpenDecCmd readInt = " + parcel.readInt());

                mMediaState.vid_OpenDecCmdClass.bitrate = parcel.readInt();

                mMediaState.vid_OpenDecCmdClass.fps = parcel.readInt();
                int isStream = parcel.readInt();

                MLog.i(TAG, "MsgId_Vid_OpenDecCmd w: " + wh[1] + ", h: " + wh[0] + ", bitr: "
                        + mMediaState.vid_OpenDecCmdClass.bitrate + ", surface: " + mSurface + ", StreamId: " + isStream);
                mMediaState.vid_OpenDecCmdClass.surface = mSurface;
                // Closed first, so the open replaces any previous decoder; the decoder receives
                // width, then height.
                mediaMsgListener.CloseVideoDecoder();
                msgAck = mediaMsgListener.OpenVideoDecoder(wh[1], wh[0], mMediaState.vid_OpenDecCmdClass.bitrate,
                        mMediaState.vid_OpenDecCmdClass.fps, mSurface);
                msgAck = 0;

                break;
            }
            case MsgId_Vid_CloseDecCmd: {
                msgAck = mediaMsgListener.CloseVideoDecoder();
                MLog.i(TAG, "CloseVidDec ack = " + msgAck);
                break;
            }
            case MsgId_Vid_SetOutModeCmd: {
                //设置视频输出模式 Set video output mode
                msgAck = mediaMsgListener.SetVideoDispMode();
                break;
            }
            case MsgId_Vid_StartEncCmd: {
                msgAck = mediaMsgListener.StartVideoEncoder();
                break;
            }
            case MsgId_Vid_FastUpdatePic: {
                msgAck = mediaMsgListener.Vid_FastUpdatePic();
                break;
            }
            case MsgId_Vid_StopEncCmd: {
                msgAck = mediaMsgListener.StopVideoEncoder();
                break;
            }
            case MsgId_Vid_GetEncStatCmd: {
                msgAck = mediaMsgListener.Vid_GetEncStatCmd(vGetCodecStat);
                Parcel data = Parcel.obtain();
                // 60 = 12-byte header + 12 ints × 4. realFps is written before frameRate, so the
                // receiver must expect that order; the decoder reply below uses the same layout.
                data.writeInt(MsgEnum.VidMsgId.MsgId_Vid_GetEncStatAck.ordinal() + MsgEnum.Mcv_VidMsgBegin);
                data.writeInt(60);
                data.writeByteArray(null);
                data.writeInt(vGetCodecStat.ackId);
                data.writeInt(vGetCodecStat.codecNum);
                data.writeInt(vGetCodecStat.realFps);
                data.writeInt(vGetCodecStat.frameRate);
                data.writeInt(vGetCodecStat.height);
                data.writeInt(vGetCodecStat.width);
                data.writeInt(vGetCodecStat.bitRate);
                data.writeInt(vGetCodecStat.prot);
                data.writeInt(vGetCodecStat.totalPack);
                data.writeInt(vGetCodecStat.totalLen);
                data.writeInt(vGetCodecStat.lossRate);
                data.writeInt(vGetCodecStat.totalLostPack);

                byte[] tempArray = data.marshall();
                data.recycle(); // 回收
                MLog.i(TAG, "MsgId_Vid_GetEncStatAck ack " + msgAck + " height: " + vGetCodecStat.height
                        + " width: " + vGetCodecStat.width + " totalPack: " + vGetCodecStat.totalPack + " totalLen: "
                        + vGetCodecStat.totalLen + " lossRate: " + vGetCodecStat.lossRate + " totalLostPack: " + vGetCodecStat.totalLostPack);
                MedSendMsg2Mc(tempArray);
                break;
            }
            case MsgId_Vid_GetDecStatCmd: {
                msgAck = mediaMsgListener.Vid_GetDecStatCmd(vGetCodecStat);
                Parcel data = Parcel.obtain();
                data.writeInt(MsgEnum.VidMsgId.MsgId_Vid_GetDecStatAck.ordinal() + MsgEnum.Mcv_VidMsgBegin);
                data.writeInt(60);
                data.writeByteArray(null);
                data.writeInt(vGetCodecStat.ackId);
                data.writeInt(vGetCodecStat.codecNum);
                data.writeInt(vGetCodecStat.realFps);
                data.writeInt(vGetCodecStat.frameRate);
                data.writeInt(vGetCodecStat.height);
                data.writeInt(vGetCodecStat.width);
                data.writeInt(vGetCodecStat.bitRate);
                data.writeInt(vGetCodecStat.prot);
                data.writeInt(vGetCodecStat.totalPack);
                data.writeInt(vGetCodecStat.totalLen);
                data.writeInt(vGetCodecStat.lossRate);
                data.writeInt(vGetCodecStat.totalLostPack);

                byte[] tempArray = data.marshall();
                data.recycle(); // 回收
                MLog.e(TAG, "MsgId_Vid_GetDecStatAck ack " + msgAck + ", height: " + vGetCodecStat.height +
                        ", width: " + vGetCodecStat.width + ", totalPack: " + vGetCodecStat.totalPack + ", totalLen: " + vGetCodecStat.totalLen +
                        ", lossRate: " + vGetCodecStat.lossRate + ", totalLostPack: " + vGetCodecStat.totalLostPack);
                MedSendMsg2Mc(tempArray);
                break;
            }
            case MsgId_Vid_RstEncParamCmd: {
                // Skips one int, then reads the bitrate and two further values. The two middle
                // arguments of ResetVideoEncoder are fixed at 0.
                parcel.readInt();
                int ibitr = parcel.readInt();
                int rstArg1 = parcel.readInt();
                int rstArg2 = parcel.readInt();
                msgAck = mediaMsgListener.ResetVideoEncoder(ibitr, 0, 0, rstArg1, rstArg2);
                break;
            }
            case MsgId_VidMc_OpenDispCmd: {
                msgAck = mediaMsgListener.OpenVideoDisp();
                break;
            }
            case MsgId_VidMc_CloseDispCmd: {
                msgAck = mediaMsgListener.CloseVideoDisp();
            }
            break;
            default:
                msgAck = 1;
                break;
        }
        return msgAck;
    }

    private MsgEnum.MedMsgId[] medMsgIds;
    private int dealMedMsg(int msgId, Parcel parcel) {
        if(null == medMsgIds) {
            medMsgIds = MsgEnum.MedMsgId.values();
        }
        if (msgId < 0 || msgId >= medMsgIds.length) {
            MLog.e(TAG, "dealMedMsg unknown msgId: " + msgId);
            return 1;
        }
        MsgEnum.MedMsgId medMsgId = medMsgIds[msgId];
        MLog.i(TAG,"dealMedMsg medMsgId: " + medMsgId.toString());
        // ack starts at 1, so the channel placeholder cases that only break return 1, like unknown
        // ids.
        int ack = 1;
        switch(medMsgId){
            case MsgId_Med_SetARemRTPAddrCmd:{
                ack = mediaMsgListener.SetAudioRemRTPAddr();
                break;
            }
            case MsgId_Med_SetVRemRTPAddrCmd:{
                ack = mediaMsgListener.SetVideoRemRTPAddr();
                break;
            }
            case MsgId_Med_SelWatchCallCmd:{
                ack = mediaMsgListener.SelectWatchCall();
                break;
            }
            case MsgId_Med_GetFileMedInfoCmd:{
                break;
            }
            case MsgId_Med_OpenALocChannelCmd:{
                break;
            }
            case MsgId_Med_OpenVLocChannelCmd:{
                break;
            }
            case MsgId_Med_CloseALocChannelCmd:{
                break;
            }
            case MsgId_Med_CloseVLocChannelCmd:{
                break;
            }
            case MsgId_Med_OpenARemChannelCmd:{
                // Layout: skipped int, local IP (logged), port, skipped int, audio protocol,
                // sample rate, two skipped ints, four direction values, bitrate, skipped int,
                // quality, call protocol.
                parcel.readInt();
                MLog.i(TAG, "ip: " + intToIP(parcel.readInt()));
                int alocPort = parcel.readInt();

                parcel.readInt();
                int locAudProt = parcel.readInt();
                int locsamplerate = parcel.readInt();
                for(int i = 0; i < 2; i++){
                    parcel.readInt();
                }

                int abitRT = parcel.readInt();
                int abitRD = parcel.readInt();
                int abitSC = parcel.readInt();
                int abitRE = parcel.readInt();
                // direction flags: RT=0x01, RD=0x02, SC=0x04, RE=0x08
                int direction = 0;
                // Only whether each value is positive matters. Example: RT 1, RD 0, SC 3, RE 0
                // gives 0x01 | 0x04 = 0x05.
                direction |= abitRT > 0 ? 0x01 : 0x00;
                direction |= abitRD > 0 ? 0x02 : 0x00;
                direction |= abitSC > 0 ? 0x04 : 0x00;
                direction |= abitRE > 0 ? 0x08 : 0x00;
                int bitrate = parcel.readInt();
                parcel.readInt();
                int tranquality = parcel.readInt();
                int callProt = parcel.readInt();
                MLog.i(TAG, "OpenARemChannelCmd callprot = " + callProt + ", alocPort = " + alocPort + ", abitreate = " + bitrate);
                // The transport is created before any sending starts. Call protocol 0 starts audio
                // sending on stream 1 here; other protocols leave it to the start-send command.
                // AEC is switched on for the call, whereas the recording paths switch it off.
                mediaMsgListener.CreateTrans(mMediaTransportEventReceiver);
                if (callProt == 0) {
                    mediaMsgListener.StartSendMedDataCmd(1);
                }
                mediaMsgListener.SetAecCmd(true);
                ack = mediaMsgListener.OpenAudioRemChannel(locAudProt, alocPort, locsamplerate, bitrate, direction, tranquality);
                break;
            }
            case MsgId_Med_OpenVRemChannelCmd:{
                parcel.readInt();
                MLog.i(TAG, "OpenVRemChannelCmd locIp: " + intToIP(parcel.readInt()));
                int vlocPort = parcel.readInt();

                parcel.readInt();
                int locVidProt = parcel.readInt();
                int locVidfmt = parcel.readInt();
                for(int i = 0; i < 2; i++){
                    parcel.readInt();
                }

                int vbitRT = parcel.readInt();
                int vbitRD = parcel.readInt();
                int vbitSC = parcel.readInt();
                int vbitRE = parcel.readInt();
                MLog.i(TAG, "OpenVRemChannelCmd vbitRT: " + vbitRT + " vbitRD:" + vbitRD + " vbitSC:" + vbitSC + " vbitRE:" + vbitRE);
                // Same four-bit mask as audio, plus one rule: a vbitRD of 2 or more (vbitRD >> 1 >
                // 0) adds 0x10 and forces 0x04. Example: RT 1, RD 2, SC 0, RE 0 gives 0x01 | 0x02
                // | 0x10 | 0x04 = 0x17.
                int direct1 = 0;
                direct1 |= vbitRT > 0 ? 0x01 : 0x00;
                direct1 |= vbitRD > 0 ? 0x02 : 0x00;
                direct1 |= vbitSC > 0 ? 0x04 : 0x00;
                direct1 |= vbitRE > 0 ? 0x08 : 0x00;
                if (vbitRD >> 1 > 0) {
                    direct1 |= 0x10;
                    direct1 |= 0x04;
                }
                int bitrate = parcel.readInt();
                parcel.readInt();
                int destranquality = parcel.readInt();
                int callprot = parcel.readInt();
                MLog.i(TAG, "OpenVRemChannelCmd callprot1 = " + callprot);
                mediaMsgListener.CreateTrans(mMediaTransportEventReceiver);
                // Call protocol 0 starts video sending on stream 2.
                if (callprot == 0) {
                    mediaMsgListener.StartSendMedDataCmd(2);
                }
                ack = mediaMsgListener.OpenVideoRemChannel(locVidProt, vlocPort, locVidfmt, bitrate, direct1, destranquality);
                break;
            }
            case MsgId_Med_CloseARemChannelCmd:{
                // Sending on the channel's stream stops only when no PTT session is active, while
                // the transport closes either way; the video close below does the same with stream
                // 2.
                ack = mediaMsgListener.CloseAudioRemChannel();
                if (!mIsPTT) {
                    mediaMsgListener.StopSendMedDataCmd(1);
                }
                mediaMsgListener.CloseTrans();
                break;
            }
            case MsgId_Med_CloseVRemChannelCmd:{
                ack = mediaMsgListener.CloseVideoRemChannel();
                if(!mIsPTT){
                    mediaMsgListener.StopSendMedDataCmd(2);
                }
                mediaMsgListener.CloseTrans();
                break;
            }
            case MsgId_Med_SetRcdStrategyCmd:{
                ack = mediaMsgListener.SetRecordStrategy();
                break;
            }
            //设置码率等级
            case MsgId_Med_SetVidBitrateLevelCmd:{
                break;
            }
            case MsgId_Med_SetCfgCmd:{
                ack = mediaMsgListener.Med_SetCfgCmd();
                break;
            }
            default:{
                MLog.e(TAG, "dealMedMsg unknown msgId: " + msgId);
                break;
            }
        }
        return ack;
    }

    /**
     * Flag 1 reopens the network encoder with the last OpenEncCmd settings, but only while a call
     * or a remote preview is active, closing it first. Flag 2 closes it. Any other flag, or no
     * media listener, does nothing.
     */
    void OpenVidEnc(int flag, RecordVideoParam recordVideoParam) {
        if(null != mediaMsgListener) {
            if (1 == flag) { // 打开
                if(mIsCalling||mIsBePreview){
                    mediaMsgListener.CloseVideoEncoder();
                    int[] params = GetWidthAndHeightByFmt(mNetVEncodeFmt);
                    int vencAck;
                    boolean isLandscape = EncoderOrientation.instance().isEncoderLandscape();
                    if(isLandscape){
                        vencAck = mediaMsgListener.OpenVideoEncoder(params[1], params[0], mNetVEncoderFps, mNetVEncoderBitrate, mTexId,mEglContext,netWaterMarkFactory);
                    }else {
                        vencAck = mediaMsgListener.OpenVideoEncoder(params[0], params[1], mNetVEncoderFps, mNetVEncoderBitrate, mTexId,mEglContext,netWaterMarkFactory);
                    }
                    MLog.i(TAG, "Open video encoder(>= android4.3) ack = " + vencAck);
                }

            } else if (2 == flag) {
                mediaMsgListener.CloseVideoEncoder();
            }
        }
    }

    public boolean setPreRecordTime(int second) {

        int ret = 0;

        // Returns true when the listener returns 0, and also when there is no media listener,
        // since ret then stays 0; setAutoUploadRecordTime below works the same way.
        if (mediaMsgListener != null) {
             ret = mediaMsgListener.setRecordPreTime(second);
        }

        return ret == 0 ? true : false;
    }

    public boolean setAutoUploadRecordTime(int second) {

        int ret = 0;

        if (mediaMsgListener != null) {
             ret = mediaMsgListener.setRecordAutoUploadTime(second);
        }

        return ret == 0 ? true : false;
    }

    /**
     * With isRecord and a non-zero configured pre-record time, capture and encoders are taken as
     * already open, and only StartRecordCmd runs. Otherwise audio capture, the audio record
     * encoder and the video record encoder open in that order, and the first non-zero ack is
     * reported and returns false. mediaMsgListener is called without a null check.
     */
    public boolean startRecord(String path, RecordVideoParam param, boolean isRecord) {
        MLog.i(TAG,"isRecord: "+isRecord);
        boolean preRecord = false;
        int preTime = AppConfig.getInstance().getRecordVideoParam().getPreTime();
        MLog.i(TAG,"preTime: "+preTime);
        if(isRecord&&preTime!=0){
            //如有预录时间，则不开启编码
            preRecord = true;
        }


        int openAck ;
        if(!preRecord) {
            openAck = mediaMsgListener.OpenAudioCapture();
            if (openAck != 0) {
                if (null != uiMsgListener)
                    uiMsgListener.startRcdAck(openAck);
                return false;
            }

            openAck = mediaMsgListener.OpenAudioRecEncoder(8);
            if (openAck != 0) {
                if (null != uiMsgListener)
                    uiMsgListener.startRcdAck(openAck);
                return false;
            }
            // AEC is switched off for recording; opening a remote audio channel switches it back
            // on.
            mediaMsgListener.SetAecCmd(false);

            MLog.i(TAG, "startRecord : param" + JsonUtil.parseObject2Str(param));
            // Landscape passes the height as the width argument, like the network encoder swap.
            if (EncoderOrientation.instance().isRecEncoderLandscape()) {
                openAck = mediaMsgListener.OpenVideoRecordEncoder(param.getHeight(), param.getWidth(), param.getFrame(), param.getBit(), param.getiFrameSpace(), mTexId,mEglContext,recordWaterMarkFactory);
            } else {
                openAck = mediaMsgListener.OpenVideoRecordEncoder(param.getWidth(), param.getHeight(), param.getFrame(), param.getBit(), param.getiFrameSpace(), mTexId,mEglContext,recordWaterMarkFactory);
            }

            if (openAck != 0) {
                if (null != uiMsgListener)
                    uiMsgListener.startRcdAck(openAck);
                return false;
            }
        }


        // Recorder callbacks are posted to mUiHandler, and its 102/103 branch runs the UI listener
        // on that looper. A package event carries arg1 1 for video recordings; startRecordAudio
        // uses 2.
        openAck = mediaMsgListener.StartRecordCmd(path, param.getPackageSpace(),param.getPreTime(),isRecord,new JMediaRecorderListener() {

            @Override
            public void onMediaRecorderEvent(int msg, int ext) {
                mUiHandler.obtainMessage(MEDIA_RECORD_STATE_MSG,msg,ext).sendToTarget();
            }

            @Override
            public void notifyPackage(String packageName) {
                MLog.e(TAG,"notifyPackage: "+packageName+",isExits: "+new File(packageName).exists());
                mUiHandler.obtainMessage(MEDIA_RECORD_PACKAGE_MSG,1,0,packageName).sendToTarget();
            }
        });
        // A successful start marks audio as in use by the recorder, so MsgId_Aud_CloseEncCmd keeps
        // capture open until a stop method clears the flag.
        mAudioIsRecording = (openAck == 0);

        // On failure both record encoders are closed, while audio capture stays open.
        if (0 != openAck) {
            mediaMsgListener.CloseVideoRecordEncoder();
            mediaMsgListener.CloseAudioRecEncoder();
        }

        // The start ack is reported here only for isRecord starts; the earlier open failures are
        // reported either way.
        if (null != uiMsgListener && isRecord)
            uiMsgListener.startRcdAck(openAck);
        return openAck == 0 ? true : false;
    }

    /**
     * Stops the pre-recording and closes the record encoders. It returns true only when the last
     * call in closeRecordEnc returned 0, because the StopPreviewRecord ack is logged and then
     * replaced. With no media listener nothing runs and it returns false. No stop ack goes to the
     * UI listener.
     */
    public boolean stopRecReleaseRec() {
        MLog.i(TAG,"mediaMsgListener is null: "+(mediaMsgListener != null));
        int ack = -1;
        if (mediaMsgListener != null) {
            //stop preview record.
            ack = mediaMsgListener.StopPreviewRecord();
            MLog.i(TAG, "stopRec --> StopRecordCmd ack = " + ack);
            ack = closeRecordEnc();
            mAudioIsRecording = false;
        }

        return ack != 0 ? false :true;
    }

    /**
     * Closes both record encoders, then recomputes mIsCalling with vidPreview included, so capture
     * closes only when no call, PTT, talk-to or video preview still needs it. The ack returned
     * comes from the last call made: the capture close if it ran, otherwise the audio encoder
     * close.
     */
    private int closeRecordEnc(){
        int ack = mediaMsgListener.CloseVideoRecordEncoder();
        MLog.i(TAG, "stopRec --> CloseVideoRecordEncoder ack = " + ack);
        ack = mediaMsgListener.CloseAudioRecEncoder();
        MLog.i(TAG, "stopRec --> CloseAudioRecEncoder ack = " + ack);
        mIsCalling = (mIsPTT || mIsTalkTo || mIsH323Call||vidPreview);
        MLog.i(TAG, "mIsCalling: " + mIsCalling);
        if (!mIsCalling) {
            ack = mediaMsgListener.CloseAudioCapture();
            MLog.i(TAG, "stopRec CloseAudioCapture ack = " + ack);
        }
        return ack;
    }

    /**
     * Always reports its result through stopRcdAck, which is -1 when there is no media listener.
     */
    public boolean stopRec() {
        MLog.e(TAG,"stopRec run");
        int ack = -1;
        if (mediaMsgListener != null) {
            ack = mediaMsgListener.StopRecordCmd();
            MLog.i(TAG, "stopRec --> StopRecordCmd ack = " + ack);
            // Any other non-zero stop ack still goes through closeRecordEnc, whose result replaces
            // it.
            if(ack==2){
                ack = 0;// 2: keep the encoders open
            }else {
                ack = closeRecordEnc();
            }
            mAudioIsRecording = false;
        }

        if (null != uiMsgListener)
            uiMsgListener.stopRcdAck(ack);
        return ack == 0 ? true : false;
    }

    /**
     * Audio-only version of startRecord without the pre-record branch: it opens capture and the
     * audio record encoder, switches AEC off, then starts the recorder. Unlike startRecord, it
     * always reports the start ack. mediaMsgListener is used without a null check.
     */
    public boolean startRecordAudio(String path,int dur){

        int openAck = mediaMsgListener.OpenAudioCapture();
        if (openAck != 0) {
            if (null != uiMsgListener)
                uiMsgListener.startRcdAck(openAck);
            return false;
        }

        openAck = mediaMsgListener.OpenAudioRecEncoder(8);
        if (openAck != 0) {
            if (null != uiMsgListener)
                uiMsgListener.startRcdAck(openAck);
            return false;
        }
        mediaMsgListener.SetAecCmd(false);


        openAck = mediaMsgListener.StartAudioCmd(path,dur,new JMediaRecorderListener() {

            @Override
            public void onMediaRecorderEvent(int msg, int ext) {
                mUiHandler.obtainMessage(MEDIA_RECORD_STATE_MSG,msg,ext).sendToTarget();
            }

            @Override
            public void notifyPackage(String packageName) {
                // arg1 2 tells the UI listener the package came from an audio recording.
                mUiHandler.obtainMessage(MEDIA_RECORD_PACKAGE_MSG,2,0,packageName).sendToTarget();
            }
        });
        mAudioIsRecording = (openAck == 0);

        if (0 != openAck) {
            mediaMsgListener.CloseAudioRecEncoder();
        }

        if (null != uiMsgListener)
            uiMsgListener.startRcdAck(openAck);
        MLog.e("JViewRecorder","startRecordAudio ack: "+openAck);
        return openAck == 0 ? true : false;
    }

    /**
     * Encoders and capture are closed only when no pre-record time is configured; otherwise the
     * returned ack is the StopRecordAudioCmd result and the encoders stay open.
     */
    public boolean stopRecAudio() {
        int ack = -1;
        if (mediaMsgListener != null) {
            ack = mediaMsgListener.StopRecordAudioCmd();
            MLog.i(TAG, "stopRec --> StopRecordCmd ack = " + ack);
            // As in closeRecordEnc, capture is kept open while a call, PTT, talk-to or video
            // preview needs it.
            if(AppConfig.getInstance().getRecordVideoParam().getPreTime() == 0) {
                ack = mediaMsgListener.CloseAudioRecEncoder();
                MLog.i(TAG, "stopRec --> CloseAudioRecEncoder ack = " + ack);
                mIsCalling = (mIsPTT || mIsTalkTo || mIsH323Call||vidPreview);
                MLog.i(TAG, "mIsCalling: " + mIsCalling);
                if (!mIsCalling) {
                    ack = mediaMsgListener.CloseAudioCapture();
                    MLog.i(TAG, "stopRec CloseAudioCapture ack = " + ack);
                }
            }


        }
        // Cleared even when there is no media listener.
        mAudioIsRecording = false;
        if (null != uiMsgListener)
            uiMsgListener.stopRcdAck(ack);
        return ack == 0 ? true :false;
    }

    /**
     * Only ME_REQUEST_IFRAME is acted on, and para is passed on as the stream. delay starts at 0,
     * so the first request always goes out; later requests within 2000 ms of the last one sent are
     * dropped, not queued.
     */
    IViewMediaTransport.MediaTransportEventReceiver mMediaTransportEventReceiver = new IViewMediaTransport.MediaTransportEventReceiver() {
        @Override
        public void onMediaTransportEvent(int what, int para) {
            // throttle I-frame requests to one every 2 seconds
            if(what == MediaEvent.ME_REQUEST_IFRAME.ordinal()){
               if(System.currentTimeMillis()-delay>2000) {
                   reqIFrame(para);
                   delay = System.currentTimeMillis();
               }
            }
        }
    };

    /**
     * Millisecond timestamp of the last I-frame request sent from a transport event; reqIFrame
     * calls from the start-send path do not update it.
     */
    private long delay = 0;

    /**
     * The drawer is fetched from msgNotifyListener each time an encoder asks for one, so it
     * follows the current listener. It is null when no notify listener is registered.
     */
    private WaterMarkFactory netWaterMarkFactory = new WaterMarkFactory() {
        @Override
        public AbstractDrawer createWaterMarkDrawer() {
            if (msgNotifyListener == null) return null;
            return msgNotifyListener.getNetWaterMarkDrawer();
        }
    };

    /**
     * Same lookup for the record encoders, using the listener's record drawer.
     */
    private WaterMarkFactory recordWaterMarkFactory = new WaterMarkFactory() {
        @Override
        public AbstractDrawer createWaterMarkDrawer() {
            if (msgNotifyListener == null) return null;
            return msgNotifyListener.getRencordWaterMarkDrawer();
        }
    };

}
