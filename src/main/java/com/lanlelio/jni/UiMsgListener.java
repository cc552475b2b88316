/*
 * Declares the callbacks through which the call engine's replies reach the UI. Most take an int
 * ack for a command that UiSendMsg sent, and some add the settings or lists that were read back.
 * Others report incoming call requests, group and member changes, and recording events.
 */
package com.lanlelio.jni;

import com.lanlelio.v2.bean.MembInfo;

import java.util.List;

/**
 * Answers of the call engine to the commands of UiSendMsg, plus the incoming call requests and the
 * recording events. An ack of 0 means success. MstApp calls these on the thread of its UI handler.
 */
public interface UiMsgListener {

    void requestBroadCastAck(int ack);

    void stopBroadCastAck(int ack);

    void sendDeviceId2UcmAck(int ack);

    void dropCallAck(int ack);

    void getTermNameAck(int ack, String name);

    void startRcdAck(int ack);

    void setUcmCfgAck(int ack);

    void setFtpCfgAck(int ack);

    void stopRcvVidFlowAck(int ack);

    void stopPreviewMTDevAck(int ack);

    void startTalkBackAck(int ack);

    void joinGroupAck(int ack);

    void getMedRealTimeDataAck(int ack, MstApp.MedRealTimeData medRealTimeData);

    void startRcvVidFlowAck(int ack);

    void requestTalkAck(int ack);

    void releaseTalkAck(int ack);

    void setRecordCfgAck(int ack);

    /**
     * Unlike the other acks, the outcome arrives as the boolean success together with the file
     * name, not as an int ack.
     */
    void startPhotoGraphAck(String fileName, boolean success, boolean custId);

    void callTermAck(int ack, int callId);

    void talkToAck(int ack, String info);

    void setSoftInfoAck(int ack);

    void startPreviewMTDevAck(int ack);

    void getGkCfgAck(int ack, int gkRegister, String gkIp, String gkId, String h323Id, String h323Pwd);

    void getEmergencyCallAck(int ack, int enable, String number1, String number2);

    void setEmergencyCallCfgAck(int ack);

    void startUpFileAck(int ack);

    void getRecordCfgAck(int ack, int autoRcdEn, int audProt, int audBitrate, int vidProt, int vidBitrate,
                         int vidFmt, int vidFrameRate, int storeTimePerF);

    /**
     * UiSendMsg.ReportCallResultCmd answers this request, according to its own comment, and has
     * matching callId and e164 parameters for doing so.
     */
    void noticeRequestCall(boolean isGroupCall, int callId, int confType, String confName, int confId, String toE164);

    void setPttCfgAck(int ack);

    void setStoreCfgAck(int ack);

    void getPttCfgAck(int ack, int arg1, int arg2, int arg3);

    void setTermNameAck(int ack);

    void endTalkToAck(int ack);

    void exitGroupAck(int ack);

    void startFileDownloadAck(int ack);

    void stopUpFileAck(int ack);

    void stopRcdAck(int ack);

    void setGkCfgAck(int ack);

    void giveVideoAlarmAck(int ack);

    void getStorageCfgAck(int ack, int arg1, int arg2);

    void notifyStartMediaPreview(int previewType, boolean isBroadcast);

    void getUcmCfgAck(int ack, String ucmIp, int port, String user, String pwd, int ucmEn);

    void setCallCfgAck(int ack);

    void setPhotoGraphCfgAck(int ack);

    void getCallCfgAck(int ack, int transQuality, int audProt, int callBand, int vidFmt, int frameRate,
                       int recvVidStreamFlag);

    void getRemDevicePosInfoAck(int ack, MstApp.RemoteDevsPosInfo remoteDevsPosInfo);

    void setLocationCfgAck(int ack);

    /**
     * Has no ack parameter, unlike startTalkBackAck, so only the arrival of the reply is reported.
     */
    void stopTalkBackAck();

    /**
     * Also comes without an ack: autoHdEn and locateIp are the values themselves.
     */
    void getLocationIpAck(int autoHdEn, String locateIp);

    void setShieldCfgAck(int ack);

    void getFtpCfgAck(int ack, String ip, String user, String pwd);

    void flowCtrlAck(int ack);

    void notifyEndMediaPreview(int previewType);

    void noticeSilenceState(String grpId, boolean silence);

    void setMuteCfgAck(int ack);

    /**
     * grpId is an int here, while JoinGroupCmd, noticeSilenceState and noticeGrpInfoChanged carry
     * the group id as a String.
     */
    void refreshGroupMemberOnlineState(int grpId, int membId, String membName, int state1, int state2,
                                       int state3, String e164);

    /**
     * Reports the result of UiSendMsg.RequestCallCmd, as that method's comment states.
     */
    void noticeCallResult(boolean isGroup, int isCaller, int opType, int callId, int errCode);

    void getLocationModeAck(int ack, int arg1, int arg2, int arg3, int arg4);

    void setMobileDataAck(int ack);

    /**
     * Members arrive as a List of MembInfo beans next to the count num, unlike the array form of
     * getSpeakersInGroupAck.
     */
    void getGroupMemberAck(int ack, int num, List<MembInfo> list);

    void getMobileDataAck(int ack, int state);

    /** msg is a MediaMsgListener.MediaEvent ordinal. */
    void onMediaRecordEvent(int msg, int ext);

    void getPhotoGraphCfgAck(int ack, int photoFmt);

    void switchGroupAck(int ack);

    /**
     * Speaker data arrives as three separate arrays, ids, e164s and status, next to the count num.
     */
    void getSpeakersInGroupAck(int ack, int num, int[] ids, String[] e164s, int[] status);

    void repGetPttCapError(int error);

    /**
     * Uses the same separate-array form as getSpeakersInGroupAck, with devIds and names.
     */
    void repSpkRightList(int num, int[] devIds, String[] names, int[] status);

    void repSpkRightState(int state);

    void repRecordVideo(int ret);

    void repRecordAudio(int ret);

    void repReqPwd(int ack, int flag);

    void repMTPreviewError();

    void repUserListChanged(int opType, String e164, String display, String ip, int devType, int flag);

    /** type 1 is a video package, 2 an audio package. */
    void onMediaRecordPackage(int type, String fileName);

    /**
     * The group id is a String here, the same form that JoinGroupCmd writes as a 32-byte field.
     */
    void noticeGrpInfoChanged(String grpId, String grpName);
}
