package com.lanlelio.jni;

import android.view.Surface;

/**
 * Last values reported by the call engine, kept in one process-wide object. MstApp fills the
 * groups as the matching replies arrive, and ReOpenVidDec reopens the decoder from
 * vid_OpenDecCmdClass.
 */
public class MediaState {

    private static final MediaState INSTANCE = new MediaState();

    /** Ack id of the last reply read. */
    public int ackid;
    /** Id of the current call. */
    public int callid;
    /** Photo format from the photo configuration reply. */
    public int photoFmt;

    public final MedRecordCfg medRecordCfg = new MedRecordCfg();
    public final CallCfg callCfg = new CallCfg();
    public final CallState callState = new CallState();
    public final CallJoinCmd callJoinCmd = new CallJoinCmd();
    public final VidOpenDecCmd vid_OpenDecCmdClass = new VidOpenDecCmd();

    private MediaState() {
    }

    public static MediaState getInstance() {
        return INSTANCE;
    }

    /** Recording configuration. */
    public static class MedRecordCfg {
        public int autoRcdEn;
        public int audprot;
        public int audBitrate;
        public int vidProt;
        public int vidBitrate;
        public int vidfmt;
        public int vidframeRate;
        public int storeTimePerF;
    }

    /** Call configuration. */
    public static class CallCfg {
        public int audProt;
        public int vidProt;
        public int vidFmt;
        public int frameRate;
        public int callBand;
        public int secVidFlag;
        public int secProt;
        public int secFmt;
        public int vidQuality;
        public int answerMode;
        public int waitTime;
        public int transQuality;
        public int bitRT;
        public int bitRD;
        public int bitSC;
        public int bitRE;
        public int recvVidStreamFlag;
    }

    /** State of the current call; callStatus 4 means connected, 5 ended. */
    public static class CallState {
        public int supportSecVidEn;
        public int callStatus;
    }

    /** Far end of a call that joined. */
    public static class CallJoinCmd {
        public String remoteIp;
        public String callName;
        public String termName;
        public String display;
        public int callProt;
        public String confnum;
    }

    /** Parameters of the last open-decoder command. */
    public static class VidOpenDecCmd {
        public int width;
        public int height;
        public int bitrate;
        public int fps;
        public Surface surface;
    }
}
