package com.lanlelio.jni;

import com.lanlelio.gles.AbstractDrawer;

/**
 * Notifications of the call engine that are not answers to a command: registration states, call
 * states, group changes and file transfers. MstApp calls these on the thread of its UI handler.
 * The two drawer getters give the watermark drawn into the network and the record video (null
 * for none).
 */
public interface MsgNotifyListener {

    void repAdded2Grp(String e164, String grpId, int membNum);

    void handDifNetCall(String arg1, String arg2);

    void reqUcmConfPwdCmd();

    void repDelFromGrp(String grpId);

    void repDownFileFromUcm(String fileName, String path, int state);

    void repUpdateProc(int state, int current, int total);

    void repRemoteReqCall(int termId, String name);

    void repRemoteReqCall245(int termId);

    void repCallInType(int type);

    void repFileTransPercent(int fileType, int percent, int state);

    void repH323Call();

    void notifyBroadcastEnded();

    void repGraphUploadFinish();

    void repStartGraphUpload();

    void repGroupsChanged(int count);

    void notifyCurBroadcastTerm(int termId, String name);

    void repChanOpened(int chanType, int isSend, int ackId);

    void notifyIpChanged(String ip);

    void repGkRegState(int state);

    AbstractDrawer getRencordWaterMarkDrawer();

    AbstractDrawer getNetWaterMarkDrawer();

    void repCallJoin(int callId, int callProt, String remoteIp, String callName, String confNum);

    /** ack 0 with ucmRegState 1 is a successful registration; ucmRegState 2 is a lost network. */
    void repReg2UcmState(int ack, int ucmRegState);

    /** 0 once the engine has started. */
    void repSysStartState(int sysStartState);

    /** callStatus 4 is connected, 5 ended, anything else dropped. */
    void repCallState(int callId, int callStatus);
}
