/*
 * Declares the calls made into the media engine, grouped by comment into audio capture and
 * playback, audio codecs, transport, recording, video capture, video codecs and display, and
 * commands that are only acknowledged. Long-lived objects are passed in as parameters: listeners
 * and callbacks for transport events, recording, USB disconnect and photos, a SurfaceTexture for
 * capture, a Surface for decoding, and an EGLContext with a WaterMarkFactory for each video
 * encoder. MediaEvent holds the event codes reported back.
 */
package com.lanlelio.jni;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.view.Surface;

import com.lanlelio.gles.WaterMarkFactory;
import com.lanlelio.media.IViewMediaTransport;
import com.lanlelio.media.IViewVideoCapture;
import com.lanlelio.media.JMediaRecorderListener;

/**
 * The media engine as MstApp drives it: audio and video capture, codecs, the network transport
 * and the recorders. Media is the implementation. Unless noted, an int result is 0 on success.
 */
public interface MediaMsgListener {

    /**
     * Events of the transport and the recorders. The ordinals are the event codes, so the order
     * must not change.
     */
    enum MediaEvent {
        /**
         * Code 0.
         */
        ME_OK,
        ME_RECORD_ERR,
        /**
         * Codes 2 to 4 are the file errors of a recording.
         */
        ME_FILE_DISK_FULL,
        ME_FILE_CREATE_FAIL,
        ME_FILE_WRITE_FAIL,
        ME_AUDIO_DONOT_SUPPORT,
        /**
         * Code 6.
         */
        ME_RECORD_END,
        ME_PLAY_ERR,
        ME_FILE_OPEN_FAIL,
        ME_FILE_READ_FAIL,
        /**
         * Code 10, with ME_REQUEST_IFRAME at 11.
         */
        ME_FIRST_IFRAME_DECODED,
        ME_REQUEST_IFRAME,
        ME_FILE_DURATION,
        /**
         * The last constant, code 13; a new event appended after it takes 14 and moves no existing
         * code.
         */
        ME_NETWORK_CHANGE
    }

    // audio capture and playback
    int OpenAudioCapture();

    /**
     * Returns a boolean rather than the int status that the other audio capture calls return.
     */
    boolean startAudioCapture();

    int CloseAudioCapture();

    /**
     * Another boolean result, outside the int convention.
     */
    boolean setAudioPlayNeedRecheckTimeStamp(boolean needRecheck);

    int OpenAudioOut();

    int CloseAudioOut();

    int SwitchBlueTooth(int port);

    int SelectAudioInput(int port);

    int SetShieldCmd(int shield);

    int SetMuteCmd(int mute);

    int SetAecCmd(boolean aec);

    int SetAecResetCmd();

    // audio codecs
    int OpenAudioDecoder(int prot, int samp, int bit, boolean endian);

    int CloseAudioDecoder();

    int OpenAudioEncoder(int prot, int samp, int bit, boolean endian);

    int OpenAudioRecEncoder(int prot);

    int CloseAudioEncoder();

    int CloseAudioRecEncoder();

    int Aud_GetDecStatCmd(MstApp.AGetCodecStat decStat);

    int Aud_GetEncStatCmd(MstApp.AGetCodecStat encStat);

    // transport
    int CreateTrans(IViewMediaTransport.MediaTransportEventReceiver listener);

    int CloseTrans();

    /**
     * Takes the remote address as an int, while MediaState.CallJoinCmd keeps remoteIp as a String.
     */
    int OpenVideoRemChannel(int ip, int localPort, int remPort, int prot, int width, int height);

    int CloseVideoRemChannel();

    int OpenAudioRemChannel(int ip, int localPort, int remPort, int prot, int width, int height);

    int CloseAudioRemChannel();

    int StartSendMedDataCmd(int type);

    int StopSendMedDataCmd(int type);

    void SetProcVideoData(boolean isOpen);

    int SetVideoRemRTPAddr();

    int SetAudioRemRTPAddr();

    // recording
    boolean IsRecording();

    int StartAudioCmd(String file, int maxSize, JMediaRecorderListener listener);

    /**
     * Takes a folder rather than a file, unlike StartAudioCmd.
     */
    int StartRecordCmd(String folderPath, int fileLen, int preTime, boolean startNow, JMediaRecorderListener listener);

    int StopPreviewRecord();

    int StopRecordCmd();

    int StopRecordAudioCmd();

    int setRecordPreTime(int time);

    int setRecordAutoUploadTime(int time);

    void setRecordFileFormat(int format);

    int SetRecordStrategy();

    // video capture
    int OpenVideoCapture(int cameraId, boolean isFront, int width, int height, int frameRate,
                         SurfaceTexture surface, IViewVideoCapture.UsbDisconnetCallback usbDisconnet);

    int CloseVideoCapture();

    /**
     * void, so the picture goes to the callback rather than back to the caller.
     */
    void takePicture(IViewVideoCapture.TakePicCallback callback);

    int SetLocPreviewDegree(int degree);

    int setFlashlight(int index);

    void setPicDegree(int degree);

    // video codecs and display
    int OpenVideoEncoder(int width, int height, int frameRate, int bitRate, int prot, EGLContext context,
                         WaterMarkFactory waterMarkFactory);

    /**
     * The same arguments as OpenVideoEncoder plus iFrameInterval. The factory is called on the
     * encoder's GL thread, and createWaterMarkDrawer may return null for no watermark.
     */
    int OpenVideoRecordEncoder(int width, int height, int frameRate, int bitRate, int iFrameInterval, int prot,
                               EGLContext context, WaterMarkFactory waterMarkFactory);

    int CloseVideoEncoder();

    int CloseVideoRecordEncoder();

    void CloseVideoEncoderInRecording();

    int ResetVideoEncoder(int prot, int width, int height, int bitRate, int isSendImmed);

    int StartVideoEncoder();

    int StopVideoEncoder();

    int SetVideoEncoderBitrate(int prot, int bps);

    int GetVideoEncoderBitrate();

    void SetEncoderOriention(int degree);

    /**
     * Shares its name with VidMsgId.MsgId_Vid_FastUpdatePic, wire id 5006.
     */
    int Vid_FastUpdatePic();

    int Vid_GetEncStatCmd(MstApp.VGetCodecStat encStat);

    int Vid_GetDecStatCmd(MstApp.VGetCodecStat decStat);

    /**
     * Its parameters match the fields of MediaState.VidOpenDecCmd, the record that the decoder is
     * reopened from.
     */
    int OpenVideoDecoder(int width, int height, int bitRate, int frameRate, Surface surface);

    int CloseVideoDecoder();

    void ClearScreenCmd(boolean s);

    int OpenVideoDisp();

    int CloseVideoDisp();

    int SetVideoDispMode();

    // commands of the engine that the Java side acknowledges only
    int BeginLocPreviewCmd();

    /**
     * These names match PubMsgId constants, for example MsgId_Pub_SetLocPreviewCmd, wire id 1089.
     */
    int SetLocPreviewCmd();

    int StopLocPreviewCmd();

    int SetRemPreviewCmd();

    int BeginRemPreviewCmd();

    int StopRemPreviewCmd();

    int EnterPhotoGraphModeCmd();

    int PhotographCmd();

    int QuitPhotoGraphModeCmd();

    int ReStartCapCmd();

    int Med_SetCfgCmd();

    int SetVidOutCmd();

    int SetAudOutCmd();

    int SelVidInSrcCmd();

    int SetDisplaySurfaceCmd();

    int SelectWatchCall();

    int RepLocalInfo();

    int NotifyMachineInfo();

    int ExitApp();
}
