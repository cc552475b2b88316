/*
 * Media is one process-wide object that owns the whole media pipeline: audio capture and playback,
 * a network audio encoder and a recording one, the audio decoder, camera capture, a network and a
 * recording texture video encoder, the video decoder, two file recorders and the network
 * transport. Each Open/Close pair creates or removes one stage and links it to the stages next to
 * it through register/unregister listener calls. Captured audio then flows from capture to encoder
 * to transport or recorder, and received frames flow from transport to decoder to player or
 * surface. Opens depend on order: the audio encoder needs capture, the audio decoder needs
 * playback, and remote channels need CreateTrans first. Shared state is split across mStatusLock
 * for the mStatus bits, separate locks for each video codec path and the transport, and the
 * instance monitor for most audio methods.
 */
package com.lanlelio.jni;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.opengl.EGLContext;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewGroup;

import com.lanlelio.gles.WaterMarkFactory;
import com.lanlelio.media.IViewMediaTransport;
import com.lanlelio.media.IViewVideoCapture;
import com.lanlelio.media.IViewVideoDecoder;
import com.lanlelio.media.IViewVideoEncoder;
import com.lanlelio.media.JAudioCapture;
import com.lanlelio.media.JAudioDecoder;
import com.lanlelio.media.JAudioEncoder;
import com.lanlelio.media.JAudioPlay;
import com.lanlelio.media.JMediaRecorderListener;
import com.lanlelio.media.JViewAudio;
import com.lanlelio.media.JViewRecorder;
import com.lanlelio.media.TextureMovieEncoder;
import com.lanlelio.v2.debug.MLog;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class Media implements MediaMsgListener {
    public static final int AUD_CAP = 0; /* 音频采集通道 */
    public static final int AUD_PLAY = 1; /* 音频播放通道 */
    /**
     * These are bit flags. A remote channel ORs its flag into mChannelFlag when it opens and
     * clears it when it closes. The same values are the type argument of StartSendMedDataCmd and
     * StopSendMedDataCmd.
     */
    public static final int CHANNEL_AUDIO = 0x01;
    public static final int CHANNEL_VIDEO = 0x02;
    /**
     * Status values are separate bits of mStatus, so several can be set at once. With recording
     * and transport both on, mStatus is 0x01 | 0x02 = 0x03. STATUS_STOPPING_VENC adds 0x04 only
     * while stopTextureEncoder runs.
     */
    public static final int STATUS_IDLE = 0x00;
    public static final int STATUS_RECORDING = 0x01;
    public static final int STATUS_TRANSPORT = 0x02;
    public static final int STATUS_STOPPING_VENC = 0x04;
    private static final String TAG = "MST-Media";
    /**
     * getInstance(Context) sets the static mFileFormat to FF_MPEG4. That value makes
     * OpenAudioRecEncoder replace any requested prot with 8.
     */
    public static final int FF_DEFAULT = 0;
    public static final int FF_MPEG4 = 1;
    private static int mFileFormat = FF_DEFAULT;
    /**
     * These source ids are also the port numbers taken by SwitchBlueTooth and SelectAudioInput.
     * Their 0..2 range check matches these three values.
     */
    public static final int AUD_SOURCE_MIC = 0;
    public static final int AUD_SOURCE_LINE = 1;
    public static final int AUD_SOURCE_BLUETOOTH = 2;

    /**
     * Capture and playback share one PCM setup: 16000 Hz, stereo, 16-bit. Both JAudioCapture and
     * JAudioPlay receive these values when they are opened.
     */
    private static int mSampleRateInHz = 16000;
    private static int mChannelConfig = AudioFormat.CHANNEL_IN_STEREO;
    private static int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * volatile makes the unlocked first check in getInstance see the reference only after it is
     * fully set up. The reference is written last, after the codec flags and status are set.
     */
    private static volatile Media sInstance;
    private Context mContext;

    /**
     * The first caller builds the instance under the class lock. It logs each MediaCodecList
     * entry, enables decoder mode and surface encoding, sets the file format to MPEG4 and resets
     * the status. The context argument is used only by that first call; later calls return the
     * existing instance and ignore it.
     */
    public static Media getInstance(Context context){
        if (sInstance == null) {
            synchronized (Media.class) {
                // Checked again under the lock, and published only once set up: MstApp's start-up
                // thread and the main thread may both ask first, and both must get the one instance.
                if (sInstance != null) {
                    return sInstance;
                }
                Media media = new Media(context);

                // The codec list is only written to the log. Nothing chosen below depends on which
                // codecs are present.
                int codecCount = MediaCodecList.getCodecCount();
                for (int i = 0; i < codecCount; i++) {
                    MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                    String codecName = info.getName();
                    android.util.Log.i(TAG, "support MediaCodec name = " + codecName);
                }
                // Both flags are set unconditionally here. The singleton therefore reports true
                // from IsCanUseGLMediacode and builds video decoders in decoder mode, while an
                // instance made with the public constructor keeps both false.
                media.mIsMediaCodecDec = true;
                media.mIsCanUseSurfaceMediaCodec = true;
                mFileFormat = FF_MPEG4;
                media.mStatus = STATUS_IDLE;
                sInstance = media;
            }
        }
        return sInstance;
    }

    /**
     * 返回已创建的实例，未调用过 getInstance(Context context) 时为空
     *
     * @return 当前实例
     */
    public static Media getInstance(){
        return sInstance;
    }

    /**
     * Returns the surface-encoding flag. It is false on a directly constructed instance and true
     * on the one built by getInstance(Context).
     */
    public boolean IsCanUseGLMediacode() {
        return mIsCanUseSurfaceMediaCodec;
    }

    // 是否开启解码器模式，或者图片显示模式
    private boolean mIsMediaCodecDec = false;
    /**
     * Capture source starts as line-in while mCurPort starts at the mic. The two fields are
     * independent, and only mAudioSource is passed to JAudioCapture.
     */
    private int mAudioSource = AUD_SOURCE_LINE;
    /**
     * Playback stream type. SwitchBlueTooth changes it and forwards it to an open player, and
     * OpenAudioOut reads it for each new player.
     */
    private int mStreamType = AudioManager.STREAM_MUSIC;
    private JAudioCapture mAudioCapture = null;
    private JAudioPlay mAudioPlay = null;
    /**
     * mAudioEnc is the network audio encoder and mAudioRecordEnc the file-recording one. Both can
     * listen to the same capture at the same time.
     */
    private JAudioEncoder mAudioEnc = null;
    private JAudioEncoder mAudioRecordEnc = null;
    private JAudioDecoder mAudioDec = null;
    private JViewAudio mAudio = null;
    private IViewVideoCapture mVideoCapture = null;
    /**
     * Two texture pipelines exist side by side. mTextureEnc and mVideoEnc feed the network.
     * mTextureEncRecord and mVideoEncRecord feed the video recorder. Each pair is created together
     * and cleared together.
     */
    private TextureMovieEncoder mTextureEnc = null;
    private TextureMovieEncoder mTextureEncRecord = null;
    private IViewVideoEncoder mVideoEnc = null;
    private IViewVideoEncoder mVideoEncRecord = null;
    private IViewVideoDecoder mVideoDec = null;
    private JViewRecorder mRec = null;
    private IViewMediaTransport mTransport = null;
    /**
     * Preview rotation is applied only when a capture is created. Picture rotation is applied at
     * creation and also pushed to an open capture by setPicDegree.
     */
    private int mPreviewDegree = 0;
    private int mPicDegree = 90;
    /**
     * mWidth and mHeight hold the recording encoder size, and mWidth1 and mHeight1 hold the
     * network encoder size. Each pair is written when its encoder is first opened.
     */
    private int mWidth = 640;
    private int mHeight = 480;
    private int mWidth1 = 0;
    private int mHeight1 = 0;
    /**
     * Network encoder bitrate. It is set by OpenVideoEncoder, returned by GetVideoEncoderBitrate,
     * and reset to 0 by CloseVideoEncoder.
     */
    private int mVideoNetBitrate = 0;
    /**
     * mAProt and mEndian are copied from OpenAudioEncoder. mAProt is reported by
     * Aud_GetEncStatCmd, and mEndian is reused by the fallback branch of OpenAudioRecEncoder.
     */
    private int mAProt = 0;
    private boolean mEndian = false;
    /**
     * No method in this class assigns mVProt, so both video stat methods report its initial value,
     * 1.
     */
    private int mVProt = 1;
    private int mStatus = STATUS_IDLE;
    private final Object mStatusLock = new Object();
    /**
     * Handle of the pending 500 ms timer that turns on audio sending. StopSendMedDataCmd and
     * CloseTrans dispose it, so a timer still pending cannot switch sending back on after a stop.
     */
    private Disposable sendAudioDataDisposable;
    /**
     * Encoder rotation after SetEncoderOriention snaps it to a multiple of 90 in 0..270.
     */
    private int mEncRotationDegree = 90;
    /**
     * Log level passed to IViewMediaTransport when CreateTrans builds it.
     */
    private int LogLevel = 4;
    /**
     * mAec is the echo-cancellation switch for the encoder and player. mEnabledAec and mEnabledAns
     * are per-port switches: true only for the mic port, and pushed only to the network encoder.
     */
    private boolean mAec = false;
    private boolean mEnabledAec = true;
    private boolean mEnabledAns = true;
    /* 信道挂载标志 */
    private int mChannelFlag = 0; /* 见宏定义 CHANNEL_XXX */
    /* 静音控制标志 */
    private boolean mMute = false;
    /* 音频采集屏蔽标志 */
    private boolean mShield = false;
    /* 码流信息 */
    private IViewMediaTransport.StatInfo mStatInfo = null;
    /* 当前音频端口 */
    private int mCurPort = AUD_SOURCE_MIC;
    /* 音频增益系数 */
    private int mEnlarge = 0;
    /**
     * Separate locks let the decode path, both encode paths and transport calls run without
     * blocking each other. stopTextureEncoder takes mStatusLock while its callers hold
     * mVideoEncoderLock; keep that order if more nesting is added.
     */
    private final Object mVideoEncoderLock = new Object(); /* 视频编码锁 */
    private final Object mVideoEncoderRecLock = new Object();
    private final Object mTransportLock = new Object(); /* 传输模块锁 */
    private final Object mVideoDecoderLock = new Object(); /* 视频解码锁 */

    /**
     * Kept even with no transport, so CreateTrans can apply it to a transport created later.
     */
    private boolean mIsNetworkCheck = true;

    /**
     * Starts true, so AsyncHandleVideoFrame gives no frames to the network encoder until
     * StartSendMedDataCmd(CHANNEL_VIDEO) clears it.
     */
    private boolean mNetworkEncodePause = true;

    private boolean mIsCanUseSurfaceMediaCodec = false;

    /**
     * Only stores the context. The codec flags and file format are set by getInstance(Context),
     * not here.
     */
    public Media(Context context) {
        mContext = context;
    }

    /**
     * Each status query and update holds mStatusLock, so changing one bit cannot lose another.
     * With mStatus 0x03, clearInRecording leaves 0x02 and transport stays set.
     */
    private boolean isInRecording() {
        synchronized (mStatusLock) {
            if ((mStatus & STATUS_RECORDING) != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isInTransport() {
        synchronized (mStatusLock) {
            if ((mStatus & STATUS_TRANSPORT) != 0) {
                return true;
            }
        }
        return false;
    }

    private void setInRecording() {
        synchronized (mStatusLock) {
            mStatus |= STATUS_RECORDING;
        }
    }

    private void setInTransport() {
        synchronized (mStatusLock) {
            mStatus |= STATUS_TRANSPORT;
        }
    }

    private void clearInRecording() {
        synchronized (mStatusLock) {
            mStatus &= ~STATUS_RECORDING;
        }
    }

    private void clearInTransport() {
        synchronized (mStatusLock) {
            mStatus &= ~STATUS_TRANSPORT;
        }
    }

    /**
     * Stops and drops the network encoder's texture encoder. STATUS_STOPPING_VENC is set only
     * while stop() runs. AsyncHandleVideoFrame checks it, so no frame is handed to an encoder that
     * is shutting down.
     */
    private void stopTextureEncoder() {
        synchronized (mStatusLock) {
            mStatus |= STATUS_STOPPING_VENC;
        }
        // Both callers hold mVideoEncoderLock around this call. mTextureEnc is used without a null
        // check, so it must be non-null on entry. Callers clear mVideoEnc themselves.
        mTextureEnc.stop();
        synchronized (mStatusLock) {
            mStatus &= ~STATUS_STOPPING_VENC;
        }
        mTextureEnc = null;
    }

    /*************************************************
     函数功能: 打开音频采集设备
     *************************************************/
    @Override
    public synchronized int OpenAudioCapture() {
        // Returns 0 both on a fresh open and when a capture already exists. Returns 1 on failure,
        // after closing the half-opened capture and clearing the field so a later call can retry.
        if (mAudioCapture != null) {
            Log.e(TAG, "OpenAudioCapture: Audio Capture already has been opened");
            return 0;
        }

        mAudioCapture = new JAudioCapture(mAudioSource, mSampleRateInHz, mChannelConfig,
                mAudioFormat);
        if (mAudioCapture == null) {
            MLog.e(TAG, "OpenAudioCapture new mAudioCapture fail!");
            return 1;
        }
        int ret = mAudioCapture.OpenCapture();
        if (ret != 0) {
            MLog.e(TAG, "OpenAudioCapture OpenCapture fail! ret " + ret);
            mAudioCapture.closeCapture();
            mAudioCapture = null;
            return 1;
        }

        // Through this listener the capture asks whether playback is running and can ask the
        // player to recheck its timestamp. mAudioPlay is read when the listener is called, so a
        // player opened after the capture is still seen.
        mAudioCapture.setPlayStateListener(new JAudioCapture.AudioPlayStateListener() {
            @Override
            public boolean isPlaying() {
                if (mAudioPlay != null && mAudioPlay.isPlaying()) {
                    return true;
                }
                return false;
            }

            @Override
            public void setPlayNeedRecheckTimeStamp(boolean needRecheck) {
                Media.this.setAudioPlayNeedRecheckTimeStamp(needRecheck);
            }
        });

        // Re-applies the stored shield flag, so a SetShieldCmd made while capture was closed takes
        // effect now.
        mAudioCapture.setShield(mShield);
        MLog.e(TAG, "OpenAudioCapture open ok");
        return 0;
    }

    @Override
    public boolean setAudioPlayNeedRecheckTimeStamp(boolean needRecheck) {
        // Returns false when no player is open; the recheck request is then dropped.
        if (mAudioPlay != null) {
            mAudioPlay.setPlayNeedRecheckTimeStamp(needRecheck);
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean startAudioCapture() {
        // Only starts a capture that is already open. OpenAudioEncoder and OpenAudioRecEncoder
        // also call startCapture themselves after wiring.
        if (mAudioCapture == null) {
            Log.w(TAG, "startAudioCapture mAudioCapture is null,please check logic");
            return false;
        }
        return mAudioCapture.startCapture();
    }

    /*************************************************
     函数功能: 关闭音频采集设备
     *************************************************/
    @Override
    public synchronized int CloseAudioCapture() {
        if (mAudioCapture == null) {
            MLog.e(TAG, "CloseAudioCapture:Audio capture has been closed!");
            return 0;
        }

        // Both encoders are detached from the capture before it closes. The encoders stay open and
        // must be closed with their own Close methods.
        if (mAudioEnc != null) {
            mAudioCapture.unregisterAudioCapListener(mAudioEnc);
        }

        if (mAudioRecordEnc != null) {
            mAudioCapture.unregisterAudioCapListener(mAudioRecordEnc);
        }

        mAudioCapture.closeCapture();
        mAudioCapture = null;
        MLog.e(TAG, "CloseAudioCapture close ok");
        return 0;
    }

    /*************************************************
     函数功能: 打开音频播放设备
     *************************************************/
    @Override
    public int OpenAudioOut() {
        // The new player receives the current network encoder, which may be null. OpenAudioEncoder
        // hands the encoder over later if the player is opened first.
        if (mAudioPlay != null) {
            MLog.w(TAG, "OpenAudioOut: Audio out already has been opened");
            return 0;
        }
        mAudioPlay = new JAudioPlay(mStreamType, mSampleRateInHz, mChannelConfig, mAudioFormat,
                mAudioEnc);
        if (mAudioPlay == null) {
            MLog.v(TAG, "OpenAudioOut new mAudioPlay fail!");
            return 1;
        }

        // AEC and mute come from the stored fields. Settings changed while the player was closed
        // therefore apply when it opens.
        mAudioPlay.setAec(mAec);

        int ret = mAudioPlay.OpenPlay();
        // On a failed open the player is stopped and dropped, and 1 is returned. The decoder and
        // encoder opens return -1 instead.
        if (ret != 0) {
            MLog.v(TAG, "OpenAudioOut OpenPlay fail! ret " + ret);
            mAudioPlay.stopPlay();
            mAudioPlay = null;
            return 1;
        }

        // Lets the player ask the capture to recheck its timestamps. It pairs with the
        // capture-side listener set in OpenAudioCapture, and does nothing while no capture is
        // open.
        mAudioPlay.setCaptureListener(new JAudioPlay.CaptureListener() {
            @Override
            public void setCaptureNeedRecheckTimeStamp(boolean needRecheck) {
                if (mAudioCapture != null) {
                    mAudioCapture.setCaptureNeedRecheckTimeStamp(needRecheck);
                }
            }
        });


        mAudioPlay.setMute(mMute);
        MLog.i(TAG, "OpenAudioOut open ok");
        return 0;
    }

    /*************************************************
     函数功能: 关闭音频播放设备
     *************************************************/
    @Override
    public synchronized int CloseAudioOut() {
        if (mAudioPlay == null) {
            MLog.w(TAG, "CloseAudioOut:Audio out has been closed!");
            return 0;
        }

        // Close the audio decoder before this. CloseAudioDecoder unregisters itself from
        // mAudioPlay, which this method sets to null.
        mAudioPlay.stopPlay();

        mAudioPlay = null;
        return 0;
    }

    /*************************************************
     函数功能: 打开音频解码器
     *************************************************/
    @Override
    public synchronized int OpenAudioDecoder(int prot, int samp, int bit, boolean endian) {
        // Returns 0 if a decoder already exists and -1 without an open player. prot, samp, bit and
        // endian describe the incoming stream. The output format (rate, channels, frame length,
        // gap, bps) is read from the open player.
        if (mAudioDec != null) {
            MLog.w(TAG, "OpenAudioDecoder: Audio decoder already exist!");
            return 0;
        }
        if (mAudioPlay == null) {
            MLog.e(TAG, "OpenAudioDecoder mAudioPlay is null");
            return -1;
        }
        MLog.e(TAG, "OpenAudioDecoder prot: " + prot + " samp: " + samp + " bit: " + bit + " endian: " + endian);
        //这里是根据播放的音频属性传递给解码层,如需更改这里自定义传递参数即可
        mAudioDec = new JAudioDecoder(prot, samp, bit,
                mAudioPlay.GetSampleRate(),
                mAudioPlay.GetChanNum(),
                mAudioPlay.GetDataLen(),
                endian,
                mAudioPlay.GetGap(),
                mAudioPlay.GetBps());
        if (mAudioDec == null) {
            MLog.e(TAG, "OpenAudioDecoder new mAudioDec fail");
            return -1;
        }
        int ret = mAudioDec.open();
        if (ret != 0) {
            MLog.e(TAG, "OpenAudioDecoder mAudioDec fail  ret " + ret);
            mAudioDec = null;
            return -1;
        }
        // 音频解码器
        mAudioDec.registerAudioOut(mAudioPlay);
        // 音频通信模块
        if (mTransport != null) {
            MLog.e(TAG, "OpenAudioDecoder mTransport registerOnAudioFrameListener");
            mTransport.registerOnAudioFrameListener(mAudioDec);
        }

        mAudioPlay.startPlay();

        MLog.e(TAG, "OpenAudioDecoder open success");
        return 0;
    }

    /*************************************************
     函数功能: 关闭音频解码器
     *************************************************/
    @Override
    public synchronized int CloseAudioDecoder() {
        if (mAudioDec == null) {
            MLog.w(TAG, "CloseAudioDecoder:Audio decoder has been closed!");
            return 0;
        }

        // The decoder is unhooked from the transport and player before close, so no new frame is
        // handed to a closed decoder.
        if (mTransport != null) {
            mTransport.unregisterOnAudioFrameListener(mAudioDec);
        }
        mAudioDec.unregisterAudioOut(mAudioPlay);

        mAudioDec.close();

        mAudioDec = null;
        MLog.i(TAG, "CloseAudioDecoder close ok");
        return 0;
    }

    /*************************************************
     函数功能: AudioEncoder初始化
     *************************************************/
    @Override
    public synchronized int OpenAudioEncoder(int prot, int samp, int bit, boolean endian) {
        // Returns 0 if already open and -1 without capture or on failure. The encoder's input
        // format comes from the open capture, and mEnlarge is passed as the gain factor.
        if (mAudioEnc != null) {
            MLog.w(TAG, "OpenAudioEncoder:Audio encoder already exist.");
            return 0;
        }
        if (mAudioCapture == null) {
            MLog.e(TAG, "OpenAudioEncoder mAudioCapture is null");
            return -1;
        }
        MLog.i(TAG, "OpenAudioEncoder:prot: " + prot + " samp: " + samp + " bit: " + bit + " endian: " + endian + " " + Build.MODEL);
        mAudioEnc = new JAudioEncoder(prot, samp, bit,
                mAudioCapture.GetSampleRate(),
                mAudioCapture.GetChanNum(),
                mAudioCapture.GetDataLen(),
                endian,
                mAudioCapture.GetGap(),
                mAudioCapture.GetBps(), mEnlarge);
        if (mAudioEnc == null) {
            MLog.e(TAG, "OpenAudioEncoder new mAudioEnc fail");
            return -1;
        }
        int ret = mAudioEnc.openEncoder();
        if (ret != 0) {
            MLog.e(TAG, "OpenAudioEncoder openEncoder fail  ret " + ret);
            mAudioEnc = null;
            return -1;
        }

        // 音频采集
        mAudioCapture.registerAudioCapListener(mAudioEnc);
        // 编好的音频资源，立刻通过该接口传输出去
        if (mTransport != null) {
            mAudioEnc.registerAudioEncListener(mTransport);
        }
        // 音频播放采集
        if (mAudioPlay != null) {
            mAudioPlay.setAudioEncoder(mAudioEnc);
        }

        // 这几项重要参数，在接下来调用时使用
        mAProt = prot;
        mEndian = endian;
        mAudioCapture.startCapture();
        // AEC and the per-port AEC/ANS switches are pushed after opening. Values set earlier by
        // SetAecCmd, SwitchBlueTooth or SelectAudioInput therefore apply to the new encoder.
        mAudioEnc.setAec(mAec);
        mAudioEnc.notifyAec(mEnabledAec);
        mAudioEnc.notifyAns(mEnabledAns);
        MLog.i(TAG, "OpenAudioEncoder open ok");
        return 0;
    }

    /*************************************************
     函数功能: 录像用 AudioEncoder初始化
     *************************************************/
    @Override
    public int OpenAudioRecEncoder(int prot) {
        // Returns 0 if already open, and -1 without capture or when the encoder fails to open.
        if (mAudioRecordEnc != null) {
            MLog.w(TAG, "OpenAudioRecEncoder: Audio record encoder already exist.");
            return 0;
        }
        if (mAudioCapture == null) {
            MLog.e(TAG, "OpenAudioRecEncoder: mAudioCapture is null");
            return -1;
        }
        // With no transport, the network encoder's output has nowhere to go, so it is detached
        // from capture. It stays open and still referenced by mAudioEnc.
        if (mTransport == null && mAudioEnc != null) {
            mAudioCapture.unregisterAudioCapListener(mAudioEnc);
            MLog.e(TAG, "OpenAudioRecEncoder: ----------unregister network audio encoder--------");
        }

        // When mFileFormat is FF_MPEG4, prot becomes 8 and the first branch runs. The prot 10
        // branch also requires FF_MPEG4, so with FF_DEFAULT every prot goes to the switch branch.
        if (mFileFormat == FF_MPEG4) {
            prot = 8;
        }
        if (prot == 8 && mFileFormat == FF_MPEG4) {
            // Fixed parameters are used here: prot 8, sample rate 16000, bit rate 64000, endian
            // false. They are independent of the network encoder settings.
            mAudioRecordEnc = new JAudioEncoder(
                    8,
                    16000,
                    64000,
                    mAudioCapture.GetSampleRate(),
                    mAudioCapture.GetChanNum(),
                    mAudioCapture.GetDataLen(),
                    false,
                    mAudioCapture.GetGap(),
                    mAudioCapture.GetBps(),
                    mEnlarge);
            MLog.e(TAG, "OpenAudioRecEncoder:-----------open aac encoder---------");
        } else if (prot == 10 && mFileFormat == FF_MPEG4) {
            mAudioRecordEnc = new JAudioEncoder(
                    0,
                    8000,
                    64000,
                    mAudioCapture.GetSampleRate(),
                    mAudioCapture.GetChanNum(),
                    mAudioCapture.GetDataLen(),
                    false,
                    mAudioCapture.GetGap(),
                    mAudioCapture.GetBps(),
                    mEnlarge);
            MLog.e(TAG, "OpenAudioRecEncoder:-----------open g711a encoder---------");
        } else {
            // The fallback picks rate and bit rate by prot: 0 or 1 give 8000/64000, 10 gives
            // 32000/48000, and any other prot passes 0/0. Endianness is the value saved by
            // OpenAudioEncoder.
            int newSamp = 0;
            int newBit = 0;
            switch (prot) {
                case 0:
                case 1:
                    newSamp = 8000;
                    newBit = 64000;
                    break;
                case 10:
                    newSamp = 32000;
                    newBit = 48000;
                    break;
                default:
                    break;
            }

            mAudioRecordEnc = new JAudioEncoder(prot, newSamp, newBit,
                    mAudioCapture.GetSampleRate(),
                    mAudioCapture.GetChanNum(),
                    mAudioCapture.GetDataLen(),
                    mEndian,
                    mAudioCapture.GetGap(),
                    mAudioCapture.GetBps(), mEnlarge);
        }
        if (mAudioRecordEnc == null) {
            MLog.e(TAG, "OpenAudioRecEncoder: new mAudioRecordEnc fail");
            return -1;
        }

        int ret = mAudioRecordEnc.openEncoder();
        if (ret != 0) {
            MLog.e(TAG, "OpenAudioRecEncoder: openEncoder fail  ret " + ret);
            mAudioRecordEnc = null;
            return -1;
        }
        // Only capture is wired here. StartRecordCmd attaches the recorder only when it creates
        // mRec, so open this encoder before starting a video recording.
        mAudioCapture.registerAudioCapListener(mAudioRecordEnc);
        mAudioCapture.startCapture();
        MLog.i(TAG, "OpenAudioRecEncoder: open ok");
        return 0;
    }

    /*************************************************
     函数功能: AudioEncoder反初始化
     *************************************************/
    @Override
    public synchronized int CloseAudioEncoder() {
        // Returns 0 when already closed. Otherwise the encoder is removed from every holder first:
        // player, capture, transport, video recorder and audio-only recorder. closeEncoder runs
        // only after that.
        if (mAudioEnc == null) {
            MLog.w(TAG, "CloseAudioEncoder:Audio encoder has been closed!");
            return 0;
        }

        if (mAudioPlay != null) {
            mAudioPlay.setAudioEncoder(null);
        }
        if (mAudioCapture != null) {
            mAudioCapture.unregisterAudioCapListener(mAudioEnc);
        }

        if (mTransport != null) {
            mAudioEnc.unregisterAudioEncListener(mTransport);
        }

        if (mRec != null) {
            mAudioEnc.unregisterAudioEncListener(mRec);
        }
        if (mAudio != null) {
            mAudioEnc.unregisterAudioEncListener(mAudio);
        }
        mAudioEnc.closeEncoder();

        mAudioEnc = null;
        MLog.i(TAG, "CloseAudioEncoder close ok");
        return 0;
    }

    @Override
    public synchronized int CloseAudioRecEncoder() {
        // Returns 0 either way. The audio-only recorder mAudio is not unregistered here;
        // StopRecordAudioCmd removes it from both encoders.
        if (mAudioRecordEnc != null) {
            MLog.i(TAG, "CloseAudioRecEncoder run");
            if (mAudioCapture != null) {
                mAudioCapture.unregisterAudioCapListener(mAudioRecordEnc);
            }
            if (mRec != null) {
                mAudioRecordEnc.unregisterAudioEncListener(mRec);
            }
            mAudioRecordEnc.closeEncoder();
            mAudioRecordEnc = null;
        } else {
            MLog.w(TAG, "CloseAudioRecEncoder: Audio record encoder has been closed!");
        }
        MLog.e(TAG, "Close Audio Rec Encoder finish");
        return 0;
    }

    /*************************************************
     函数功能: 获取音频解码信息
     *************************************************/
    @Override
    public int Aud_GetDecStatCmd(MstApp.AGetCodecStat decStat) {
        // Returns -1 without a transport. Otherwise it refreshes the shared mStatInfo with
        // getStatInfo type 3 under the transport lock and copies its counters. The four methods
        // use types 0 video encode, 1 video decode, 2 audio encode, 3 audio decode.
        if (mTransport == null || mStatInfo == null) {
            return -1;
        }

        synchronized (mTransportLock) {
            decStat.ackId = mTransport.getStatInfo(3, mStatInfo);
        }

        decStat.codecNum = 2;
        // codecNum is 2 for decode stats and 1 for encode stats. prot falls back to 0 when no
        // audio decoder is open.
        decStat.prot = mAudioDec != null ? mAudioDec.getProt() : 0;
        decStat.bitRate = mStatInfo.bitRate;
        decStat.totalPack = mStatInfo.totalPack;
        decStat.totalLen = mStatInfo.totalLen;
        decStat.lossRate = mStatInfo.lostRate;
        decStat.totalLostPack = mStatInfo.totalLostPack;
        return decStat.ackId;
    }

    @Override
    public int SetRecordStrategy() {
        // Only logs and returns 0.
        MLog.i(TAG, "SetRecordStrategy TODO");
        return 0;
    }


    /*************************************************
     函数功能: 获取音频编码信息
     *************************************************/
    @Override
    public int Aud_GetEncStatCmd(MstApp.AGetCodecStat encStat) {
        if (mTransport == null || mStatInfo == null) {
            return -1;
        }

        synchronized (mTransportLock) {
            encStat.ackId = mTransport.getStatInfo(2, mStatInfo);
        }

        encStat.codecNum = 1;
        encStat.prot = mAProt;
        encStat.bitRate = mStatInfo.bitRate;
        encStat.totalPack = mStatInfo.totalPack;
        encStat.totalLen = mStatInfo.totalLen;
        encStat.lossRate = mStatInfo.lostRate;
        encStat.totalLostPack = mStatInfo.totalLostPack;
        return encStat.ackId;
    }

    /*************************************************
     函数功能: 音频输入端口切换
     *************************************************/
    @Override
    public synchronized int SwitchBlueTooth(int port) {
        // Returns 2 for a port outside 0..2 and 0 when the port is unchanged. Mic and line use
        // STREAM_MUSIC and bluetooth uses stream 6. AEC and ANS are enabled only for the mic, and
        // the new switches are pushed to the network encoder at once.
        if ((port < 0) || (port > 2)) {
            MLog.e(TAG, "SwitchBlueTooth: param error! port = " + port);
            return 2;
        }

        if (mCurPort == port) {
            MLog.e(TAG, "SwitchBlueTooth: no need switch! port = " + port);
            return 0;
        }

        MLog.e(TAG, "SwitchBlueTooth:  port = " + port);
        mCurPort = port;
        if (mCurPort == AUD_SOURCE_MIC || mCurPort == AUD_SOURCE_LINE) {
            mStreamType = AudioManager.STREAM_MUSIC;
        } else {
            mStreamType = 6; /* 蓝牙 SCO 流 */
        }
        if (mCurPort == AUD_SOURCE_MIC) {
            mEnabledAec = true;
            mEnabledAns = true;
        } else {
            mEnabledAec = false;
            mEnabledAns = false;
        }
        if (null != mAudioEnc) {
            mAudioEnc.notifyAec(mEnabledAec);
            mAudioEnc.notifyAns(mEnabledAns);
        }

        // Output is switched before input. A positive result from either switch returns 1, and a
        // failed output switch skips the input switch. The port, stream type and AEC/ANS flags are
        // already updated when 1 is returned.
        if ((mAudioPlay != null) && (mAudioPlay.SwitchBlueTooth(mStreamType) > 0)) {
            MLog.e(TAG, "SwitchBlueTooth: switch out port fail! port = " + mCurPort);
            return 1;
        }

        if ((mAudioCapture != null) && (mAudioCapture.switchBlueTooth() > 0)) {
            MLog.e(TAG, "SwitchBlueTooth: switch in fail! port = " + mCurPort);
            return 1;
        }

        return 0;
    }

    /*************************************************
     函数功能: 音频输入端选择
     *************************************************/
    @Override
    public synchronized int SelectAudioInput(int port) {
        // Same range and no-change checks as SwitchBlueTooth, with the same return codes. Only the
        // port and the AEC/ANS switches change; the stream type and the open devices are
        // untouched.
        if ((port < 0) || (port > 2)) {
            MLog.e(TAG, "SelectAudioInput(): param error! port = " + port);
            return 2;
        }

        if (mCurPort == port) {
            MLog.e(TAG, "SelectAudioInput(): no need! port = " + port);
            return 0;
        }
        mCurPort = port;
        if (port == AUD_SOURCE_MIC) {
            mEnabledAec = true;
            mEnabledAns = true;
        } else {
            mEnabledAec = false;
            mEnabledAns = false;
        }

        MLog.e(TAG, "SelectAudioInput():  mCurPort = " + mCurPort);
        if (mAudioEnc != null) {
            mAudioEnc.notifyAec(mEnabledAec);
            mAudioEnc.notifyAns(mEnabledAns);
        }

        return 0;
    }

    /*************************************************
     函数功能: SHIELD  设置音频采集启用/屏蔽
     *************************************************/
    @Override
    public synchronized int SetShieldCmd(int shield) {

        MLog.e(TAG, "SetShieldCmd shield " + shield);

        // Any nonzero value shields capture. The flag is kept so OpenAudioCapture applies it to a
        // capture opened later.
        mShield = shield != 0;

        if (mAudioCapture != null) {
            mAudioCapture.setShield(mShield);
        }

        return 0;
    }

    /*************************************************
     函数功能: Mute  设置静音/非静音
     *************************************************/
    @Override
    public synchronized int SetMuteCmd(int mute) {
        MLog.e(TAG, "SetMuteCmd mute " + mute);
        // Any nonzero value mutes. The flag is kept so OpenAudioOut applies it to a player opened
        // later.
        mMute = mute != 0;
        if (mAudioPlay != null) {
            mAudioPlay.setMute(mMute);
        }
        return 0;
    }

    /*************************************************
     函数功能: AudioPlay 静音状态
     *************************************************/
    public boolean isMuteState() {
        // Reads the player's own mute state. It returns false when no player is open, even if
        // mMute is true.
        if (mAudioPlay != null && mAudioPlay.isMute()) {
            return true;
        }
        return false;
    }

    @Override
    public synchronized int SetAecCmd(boolean aec) {
        MLog.e(TAG, "SetAecCmd aec: " + aec);
        // Returns early when nothing changes. Only turning AEC on is pushed to the open encoder
        // and player. Turning it off only updates mAec, which encoders and players opened later
        // read.
        if (aec == mAec) {
            MLog.i(TAG, "SetAecCmd same, do not needed set!!!");
            return 0;
        }
        mAec = aec;
        if (mAec) {
            if (mAudioEnc != null) {
                mAudioEnc.setAec(aec);
            }

            if (mAudioPlay != null) {
                mAudioPlay.setAec(mAec);
            }
        }

        return 0;
    }

    @Override
    public synchronized int SetAecResetCmd() {

        MLog.e(TAG, "SetAecResetCmd mAec = " + mAec);
        // With AEC on, this re-applies the player's current mute state through SetMuteCmd, which
        // also rewrites mMute. A muted player gives SetMuteCmd(1). With no player, isMuteState is
        // false, so mMute becomes false. The nested synchronized call is safe because the monitor
        // is reentrant.
        if (mAec) {
            SetMuteCmd(isMuteState() ? 1 : 0);
        }

        return 0;
    }

    public synchronized long GetEnergy(int channel) {
        // AUD_CAP reads capture energy and AUD_PLAY reads playback energy. Any other channel
        // value, or a closed device, gives 0.
        long energy = 0;
        if (AUD_CAP == channel) {
            if (mAudioCapture != null) {
                energy = mAudioCapture.getEnergy();
            }
        } else if (AUD_PLAY == channel) {
            if (mAudioPlay != null) {
                energy = mAudioPlay.getEnergy();
            }
        }
        return energy;
    }

    /*************************************************
     函数功能: 视频远端通道开启
     *************************************************/
    @Override
    public int OpenVideoRemChannel(int ip, int localPort, int remPort, int prot, int width, int height) {
        // Returns -1 without a transport. Receive opens before send, and the fourth argument is
        // always 0. The CHANNEL_VIDEO bit set here makes CloseTrans refuse to close until
        // CloseVideoRemChannel clears it.
        if (mTransport == null) {
            MLog.e(TAG, "open vrem channel when transport not start!!!");
            return -1;
        }

        mTransport.openVideoRcvChannel(ip, localPort, remPort, 0, prot, width, height);
        if (ip != 2130706433) /* 127.0.0.1 时收发端口互换 */ {
            mTransport.openVideoSendChannel(ip, localPort, remPort, 0, prot, width, height);
        } else {
            mTransport.openVideoSendChannel(ip, remPort, localPort, 0, prot, width, height);
        }
        mChannelFlag |= CHANNEL_VIDEO;
        MLog.e(TAG, "OpenVideoRemChannel:----------open video remote channel success-------");
        return 0;
    }

    /*************************************************
     函数功能: 视频远端通道关闭
     *************************************************/
    @Override
    public int CloseVideoRemChannel() {
        // Closes send before receive and clears the video bit, even if the channel was never
        // opened. With flags 0x03 this leaves 0x01, so CloseTrans still waits for the audio
        // channel.
        if (mTransport == null) {
            MLog.e(TAG, "mTransport is null when close vrem channel!!!");
            return 0;
        }

        mTransport.closeVideoSendChannel();

        mTransport.closeVideoRcvChannel();

        mChannelFlag &= ~CHANNEL_VIDEO;
        return 0;
    }

    /*************************************************
     函数功能: 打开音频远端通道
     *************************************************/
    @Override
    public int OpenAudioRemChannel(int ip, int localPort, int remPort, int prot, int width,
                                   int height) {
        // Same pattern as the video channel open: -1 without a transport, receive before send,
        // then the CHANNEL_AUDIO bit is set.
        if (mTransport == null) {
            MLog.e(TAG, "open arem channel when transport not start!!!");
            return -1;
        }

        mTransport.openAudioRcvChannel(ip, localPort, remPort, 0, prot, width, height);
        if (ip != 2130706433) /* 127.0.0.1 时收发端口互换 */ {
            mTransport.openAudioSendChannel(ip, localPort, remPort, 0, prot, width, height);
        } else {
            mTransport.openAudioSendChannel(ip, remPort, localPort, 0, prot, width, height);
        }
        mChannelFlag |= CHANNEL_AUDIO;
        MLog.e(TAG, "OpenAudioRemChannel:----open audio remote channel success-----");
        return 0;
    }

    /*************************************************
     函数功能: 关闭音频远端通道
     *************************************************/
    @Override
    public int CloseAudioRemChannel() {
        // Clears the audio bit. With both channel bits clear, CloseTrans is free to close the
        // transport.
        if (mTransport == null) {
            MLog.e(TAG, "mTransport is null when close arem channel!!!");
            return 0;
        }

        mTransport.closeAudioSendChannel();

        mTransport.closeAudioRcvChannel();

        mChannelFlag &= ~CHANNEL_AUDIO;
        return 0;
    }

    /*************************************************
     函数功能: 是否录像
     出口参数:true-正在录像，false-没有
     *************************************************/
    @Override
    public boolean IsRecording() {
        // STATUS_RECORDING is shared by video recording and audio-only recording, so this is true
        // while either is active.
        return (mStatus & STATUS_RECORDING) != 0;
    }

    @Override
    public int StartAudioCmd(String file, int maxSize, JMediaRecorderListener listener) {
        MLog.e(TAG, "StartRecordCmd mRec : " + mRec
                + " mVideoEncRecord : " + mVideoEncRecord + "mFileformat: " + mFileFormat);
        // The audio-only recorder is built once. A repeat call while it exists only sets the
        // recording bit. maxSize is passed as the record duration. If start fails, the recorder is
        // dropped and -1 is returned before the status bit is set.
        if (mAudio == null) {
            mAudio = new JViewAudio(listener);
            mAudio.setOutputFile(file);
            mAudio.setRecordDuration(maxSize);
            if (!mAudio.start()) {
                mAudio = null;
                return -1;
            }

            if (mAudioRecordEnc != null) {
                mAudioRecordEnc.registerAudioEncListener(mAudio);
            } else if (mAudioEnc != null) { /* 录制只有音频文件时，user可以打开通信音频的编码，此时mAudioRecordEnc为空，直接走该分支 */
                mAudioEnc.registerAudioEncListener(mAudio);
            }
        }
        setInRecording();

        return 0;
    }

    @Override
    public int setRecordPreTime(int time) {
        if (mRec != null) {
            mRec.setPreRecordTime(time);
        }
        return 0;
    }

    @Override
    public int setRecordAutoUploadTime(int time) {
        if (mRec != null) {
            mRec.setAutoPackageTime(time);
        }
        return 0;
    }

    @Override
    public void setRecordFileFormat(int format) {
    }


    /*************************************************
     函数功能: 开始录像
     *************************************************/
    @Override
    public int StartRecordCmd(String folderPath, int fileLen, int preTime, boolean startNow, JMediaRecorderListener listener) {
        MLog.e(TAG, "StartRecordCmd mRec : " + mRec
                + " mVideoEncRecord : " + mVideoEncRecord + "mFileformat: " + mFileFormat);
        // The first call builds the recorder with package length, pre-record time and folder, then
        // hooks it to whichever record encoders exist. With startNow false it only pre-records and
        // STATUS_RECORDING stays clear. A later call with startNow true turns an existing
        // pre-recorder into a real recording.
        if (mRec == null) {
            mRec = new JViewRecorder(listener);
            mRec.setAutoPackageTime(fileLen);
            mRec.setPreRecordTime(preTime);
            mRec.setOutputFileFolder(folderPath);

            if (!mRec.start(startNow)) {
                mRec = null;
                return -1;
            }

            if (mVideoEncRecord != null) {
                mVideoEncRecord.registerVideoEncListener(mRec);
            }
            if (mAudioRecordEnc != null) {
                mAudioRecordEnc.registerAudioEncListener(mRec);
            }
        } else {
            if (startNow) {
                mRec.startRecordWhenPre();
            }
        }
        if (startNow) {
            setInRecording();
        }

        return 0;
    }

    /*************************************************
     函数功能: 停止预录像
     *************************************************/
    @Override
    public int StopPreviewRecord() {
        // Detaches and drops the recorder in any mode. STATUS_RECORDING is not cleared here.
        if (mRec == null) {
            MLog.e(TAG, "StopRecordCmd:Media recorder has not been created!");
            return 0;
        }

        if (mVideoEncRecord != null) {
            mVideoEncRecord.unregisterVideoEncListener(mRec);
        }
        if (mAudioRecordEnc != null) {
            mAudioRecordEnc.unregisterAudioEncListener(mRec);
        }

        mRec.stopPreRecord();
        mRec = null;
        MLog.e(TAG, "StopPreviewRecord:---- success-----");
        return 0;
    }

    /*************************************************
     函数功能: 停止录像
     *************************************************/
    @Override
    public int StopRecordCmd() {
        // Returns 0 when no recorder exists or recording is not on.
        if (mRec == null) {
            MLog.e(TAG, "StopRecordCmd:Media recorder has not been created!");
            return 0;
        }

        int stype = 0;
        if ((mStatus & STATUS_RECORDING) == 0) {
            MLog.e(TAG, "StopRecordCmd:Media recorder is not in recording!");
            return stype;
        }

        // A normal recorder is detached from both encoders, stopped and dropped, and 0 is
        // returned. A pre-recording recorder stays attached so pre-recording can go on after the
        // stop, and 2 is returned. Both paths clear STATUS_RECORDING.
        if (!mRec.isPreRecord()) {
            if (mVideoEncRecord != null) {
                mVideoEncRecord.unregisterVideoEncListener(mRec);
            }

            if (mAudioRecordEnc != null) {
                mAudioRecordEnc.unregisterAudioEncListener(mRec);
            }

            mRec.stopRecord();
            mRec = null;
        } else {//预录模式，保留 mRec
            mRec.stopRecord();
            stype = 2;//开启预录模式，连续正常录像;
        }
        clearInRecording();

        MLog.e(TAG, "StopRecordCmd:----stop record success-----");
        return stype;
    }

    /*************************************************
     函数功能: 停止录音
     *************************************************/
    @Override
    public int StopRecordAudioCmd() {
        // Returns 0 when there is no audio recorder or recording is not on.
        if (mAudio == null) {
            MLog.e(TAG, "StopRecordAudioCmd:Media audio has not been created!");
            return 0;
        }

        int stype = 0;
        if ((mStatus & STATUS_RECORDING) == 0) {
            MLog.e(TAG, "StopRecordAudioCmd:Media recorder is not in recording!");
            return stype;
        }

        // Unregisters from both encoders because StartAudioCmd may have used either one. Clearing
        // STATUS_RECORDING below also clears it for any video recording in progress.
        if (mAudioRecordEnc != null) {
            mAudioRecordEnc.unregisterAudioEncListener(mAudio);
        }
        if (mAudioEnc != null) {
            mAudioEnc.unregisterAudioEncListener(mAudio);
        }
        mAudio.stop();
        mAudio = null;


        clearInRecording();
        MLog.e(TAG, "Stop Record Audio success-----");
        return 0;
    }

    public void SetNetworkCheck(boolean isNetCheck) {
        // Stored even with no transport, so CreateTrans applies it to the next one.
        mIsNetworkCheck = isNetCheck;
        if (mTransport != null) {
            mTransport.SetNetworkCheck(mIsNetworkCheck);
        }
    }

    /**
     * 关闭组帧速度 true：组帧
     * false：不接受数据，没有组帧的数据不在timeout机制里面
     *
     * @param isOpen 是否组帧
     */
    @Override
    public void SetProcVideoData(boolean isOpen) {
        // Held under mTransportLock, the same lock CloseTrans uses. The transport therefore cannot
        // be closed between the null check and the call.
        synchronized (mTransportLock) {
            if (mTransport == null) {
                MLog.e(TAG, "StartRecvVideoData: mTransport == null");
                return;
            }
            mTransport.SetProcVideoData(isOpen);
        }
    }

    /*************************************************
     函数功能: 开始发送媒体数据
     *************************************************/
    @Override
    public int StartSendMedDataCmd(int type) {
        // Returns 0 even without a transport. For audio, an Rx timer switches sending on 500 ms
        // later and re-reads mTransport when it fires. For video, the network encoder is unpaused
        // and sending starts at once. Any other type does nothing.
        MLog.e(TAG, "StartSendMedDataCmd channel=" + type);
        synchronized (mTransportLock) {
            if (mTransport == null) {
                MLog.e(TAG, "StartSendMedDataCmd mTransport == null");
                return 0;
            }
            switch (type) {
                case CHANNEL_AUDIO:
                    // 延迟 500ms 后开始发送音频
                    sendAudioDataDisposable = Single.timer(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    if (mTransport != null) {
                                        mTransport.SetAudioSendStatus(true);
                                    }
                                }
                            });

                    break;
                case CHANNEL_VIDEO:
                    PauseNetworkEncode(false);
                    mTransport.SetVideoSendStatus(true);
                    break;
                default:
                    break;
            }

            return 0;
        }
    }

    /*************************************************
     函数功能: 停止发送媒体数据
     *************************************************/
    @Override
    public int StopSendMedDataCmd(int type) {
        // Returns -1 without a transport. For audio, a pending start timer is disposed before
        // sending is turned off, so it cannot switch sending back on. For video, the network
        // encoder is paused so AsyncHandleVideoFrame stops feeding it.
        synchronized (mTransportLock) {
            if (mTransport == null) {
                MLog.e(TAG, "stop send med data when mTransport is null!!!");
                return -1;
            }

            switch (type) {
                case CHANNEL_AUDIO:

                    if (sendAudioDataDisposable != null && !sendAudioDataDisposable.isDisposed()) {
                        sendAudioDataDisposable.dispose();
                        sendAudioDataDisposable = null;
                    }
                    mTransport.SetAudioSendStatus(false);
                    break;
                case CHANNEL_VIDEO:
                    PauseNetworkEncode(true);
                    mTransport.SetVideoSendStatus(false);
                    break;
                default:
                    break;
            }
            return 0;
        }
    }

    /*************************************************
     函数功能: 开启传输模块
     *************************************************/
    @Override
    public int CreateTrans(IViewMediaTransport.MediaTransportEventReceiver listener){
        // Only the first call builds the transport; the listener passed on later calls is ignored.
        // It resets mChannelFlag, caches the shared StatInfo object, applies the stored
        // network-check flag and sets STATUS_TRANSPORT. Codecs opened earlier are not registered
        // with it, so create it first.
        MLog.e(TAG, "createTrans mTransport: " + mTransport);
        if (mTransport == null) {
            mTransport = new IViewMediaTransport(LogLevel);
            mTransport.setEventReceiver(listener);
            mChannelFlag = 0;
            mTransport.start();
            mStatInfo = mTransport.GetStatInfoInstance();
            mTransport.SetNetworkCheck(mIsNetworkCheck);
            setInTransport();
        }
        return 0;
    }

    /*************************************************
     函数功能: 关闭传输模块
     *************************************************/
    @Override
    public int CloseTrans() {
        // Returns 0 even when it does nothing because a channel is still open. Codecs unregister
        // from mTransport only while it is set, so close encoders and decoders before this.
        MLog.e(TAG, "CloseTrans");
        synchronized (mTransportLock) {
            // mTransport 不为空，并且没有打开任何信道
            if (mTransport != null && mChannelFlag == 0) {
                MLog.e(TAG, "CloseTrans  close");
                if (sendAudioDataDisposable != null && !sendAudioDataDisposable.isDisposed()) {
                    sendAudioDataDisposable.dispose();
                    sendAudioDataDisposable = null;
                }
                mTransport.close();
                mTransport = null;
                mStatInfo = null;
                clearInTransport();
            }
        }
        return 0;
    }

    public void cameraFocus(MotionEvent event, ViewGroup group) {
        // Does nothing without an open capture.
        if (mVideoCapture != null) {
            mVideoCapture.cameraFocus(event, group);
        }
    }

    /**
     * 函数功能: 打开视频采集设备
     * cameraId    摄像头id
     * width/height/frameRate    采集宽、高、帧率
     * surface 预览显示
     */
    @Override
    public synchronized int OpenVideoCapture(int cameraId, boolean isFront, int width, int height,
                                             int frameRate, SurfaceTexture surface,
                                             IViewVideoCapture.UsbDisconnetCallback usbDisconnet) {
        // Returns -1 for a null surface. Only the first call creates the camera. Later calls
        // return 0 without applying a new camera id, size or frame rate. Preview and picture
        // rotation are set before startCapture.
        if (surface == null) {
            MLog.i(TAG, " OpenVideoCapture1 surface null");
            return -1;
        }

        MLog.i(TAG, " OpenVideoCapture  id-->" + cameraId + "  w-->" + width + "  h-->" + height + "  fps-->" + frameRate);
        MLog.i(TAG, " OpenVideoCapture mPreviewDegree: " + mPreviewDegree);

        if (mVideoCapture == null) {
            mVideoCapture = new IViewVideoCapture(cameraId, mContext, usbDisconnet);
            mVideoCapture.setDisplayOrientation(mPreviewDegree);
            mVideoCapture.setPicRotation(mPicDegree);

            if (null != surface) {
                mVideoCapture.setSurface(surface);
            }
            // If startCapture returns false or throws, the capture is dropped and the method
            // returns -1.
            try {
                if (!mVideoCapture.startCapture(isFront, width, height, frameRate)){
                    mVideoCapture = null;
                    return -1;
                }

            }catch (Exception e){
                MLog.e(TAG, "error:", e);
                mVideoCapture.stopCapture();
                mVideoCapture = null;
                return -1;
            }


            MLog.e(TAG, "OpenVideoCapture success!");
        }

        return 0;
    }

    /*************************************************
     函数功能: 关闭视频采集设备
     *************************************************/
    @Override
    public synchronized int CloseVideoCapture() {
        if (mVideoCapture == null) {
            MLog.w(TAG, "CloseVideoCapture:Video capture has been closed!");
            return 0;
        }

        // Stops the camera and clears the field, so the next OpenVideoCapture builds a new capture
        // with the current rotations.
        mVideoCapture.stopCapture();

        mVideoCapture = null;
        MLog.e(TAG, "CloseVideoCapture:-------success-----");
        return 0;
    }

    /*************************************************
     函数功能: 打开视频输出设备
     *************************************************/
    @Override
    public int OpenVideoDisp() {
        // Display open and close and SetVideoDispMode only log and return 0. Decoded video is
        // drawn on the surface given to OpenVideoDecoder.
        MLog.i(TAG, "open disp not needed");
        return 0;
    }

    /*************************************************
     函数功能: 关闭视频输出设备
     *************************************************/
    @Override
    public int CloseVideoDisp() {
        MLog.i(TAG, "close disp not needed");
        return 0;
    }

    /*************************************************
     函数功能: 设置显示模式
     *************************************************/
    @Override
    public int SetVideoDispMode() {
        MLog.i(TAG, "set out mode not needed");
        return 0;
    }

    /*************************************************
     函数功能: 获取视频解码信息
     *************************************************/
    @Override
    public int Vid_GetDecStatCmd(MstApp.VGetCodecStat decStat) {
        // Returns -1 without a transport. Uses stats type 1. Decoder fields default to 0 and are
        // filled under the decoder lock when a decoder exists; frameRate is set to the measured
        // fps.
        if (mTransport == null || mStatInfo == null) {
            return -1;
        }

        synchronized (mTransportLock) {
            decStat.ackId = mTransport.getStatInfo(1, mStatInfo);
        }

        decStat.codecNum = 2;
        decStat.realFps = 0;
        decStat.frameRate = 0;
        decStat.height = 0;
        decStat.width = 0;
        synchronized (mVideoDecoderLock) {
            if (mVideoDec != null) {
                decStat.realFps = mVideoDec.getFrameRateStats();
                decStat.frameRate = decStat.realFps;
                decStat.height = mVideoDec.height();
                decStat.width = mVideoDec.width();
            }
        }

        decStat.prot = mVProt;
        decStat.bitRate = mStatInfo.bitRate;
        decStat.totalPack = mStatInfo.totalPack;
        decStat.totalLen = mStatInfo.totalLen;
        decStat.lossRate = mStatInfo.lostRate;
        decStat.totalLostPack = mStatInfo.totalLostPack;
        return decStat.ackId;
    }

    /*************************************************
     函数功能: 获取视频编码信息
     *************************************************/
    @Override
    public int Vid_GetEncStatCmd(MstApp.VGetCodecStat encStat) {
        // Uses stats type 0. Here frameRate is the encoder's GetFps value while realFps is the
        // measured one, so the two can differ.
        if (mTransport == null || mStatInfo == null) {
            return -1;
        }

        synchronized (mTransportLock) {
            encStat.ackId = mTransport.getStatInfo(0, mStatInfo);
        }

        encStat.codecNum = 1;
        encStat.realFps = 0;
        encStat.frameRate = 0;
        encStat.height = 0;
        encStat.width = 0;
        synchronized (mVideoEncoderLock) {
            if (mVideoEnc != null) {
                encStat.realFps = mVideoEnc.getFrameRateStats();
                encStat.frameRate = mVideoEnc.GetFps();
                encStat.height = mVideoEnc.height();
                encStat.width = mVideoEnc.width();
            }
        }

        encStat.prot = mVProt;
        encStat.bitRate = mStatInfo.bitRate;
        encStat.totalPack = mStatInfo.totalPack;
        encStat.totalLen = mStatInfo.totalLen;
        encStat.lossRate = mStatInfo.lostRate;
        encStat.totalLostPack = mStatInfo.totalLostPack;
        return encStat.ackId;
    }

    /*************************************************
     函数功能: 快速更新视频命令
     *************************************************/
    @Override
    public int Vid_FastUpdatePic() {
        // Forwards the request to the network encoder. Does nothing without one and always returns
        // 0.
        if (mVideoEnc != null) {
            mVideoEnc.fastUpdatePic();
        }

        return 0;
    }

    /*************************************************
     函数功能: 设置视频发送状态
     *************************************************/
    @Override
    public int ResetVideoEncoder(int prot, int width, int height, int bitRate, int isSendImmed) {
        // Only isSendImmed affects the result: 0 turns video sending off and any other value turns
        // it on. Returns 0 even without a transport.
        if (mTransport == null) {
            MLog.e(TAG, "StartRecvVideoData: mTransport == null");
            return 0;
        }

        synchronized (mTransportLock) {
            if (isSendImmed == 0) {
                mTransport.SetVideoSendStatus(false);
            } else {
                mTransport.SetVideoSendStatus(true);
            }
        }

        return 0;
    }

    /**
     * 函数功能: 打开视频解码器，在 surface 上显示画面
     * 参数: 宽、高、码率、帧率、显示 surface
     */
    @Override
    public int OpenVideoDecoder(int width, int height, int bitRate, int frameRate, Surface surface) {
        // A null surface is accepted; only a non-null surface that is no longer valid is rejected.
        if (surface != null && !surface.isValid()) {
            MLog.e(TAG, "OpenVideoDecoder: -------surface is not valid!-----");
            return -1;
        }
        synchronized (mVideoDecoderLock) {
            // An existing decoder is kept and 0 is returned. A new one is registered with the
            // transport only if the transport already exists.
            if (mVideoDec == null) {
                mVideoDec = new IViewVideoDecoder(width, height, bitRate, frameRate, surface,
                        mIsMediaCodecDec);

                if (mVideoDec.open() != 0) {
                    mVideoDec = null;
                    MLog.e(TAG, "OpenVideoDecoder: open video decoder failed!"
                            + " w:" + width + " h:" + height + " surface:" + surface);
                    return -1;
                }

                if (mTransport != null) {
                    mTransport.registerOnVideoFrameListener(mVideoDec);
                }
                MLog.e(TAG, "OpenVideoDecoder:w: " + width + " h: " + height + " bitr: " + bitRate + " fps:" + frameRate + " surface:" + surface + " success!");
            }
        }
        return 0;
    }

    /*************************************************
     函数功能: 关闭视频解码器
     *************************************************/
    @Override
    public int CloseVideoDecoder() {
        // The decoder is unhooked and closed under the decoder lock. The stat and ClearScreenCmd
        // paths use the same lock and null check, so they do not reach it mid-close.
        synchronized (mVideoDecoderLock) {
            if (mVideoDec == null) {
                MLog.w(TAG, "CloseVideoDecoder: Video decoder has been closed!");
                return 0;
            }

            if (mTransport != null) {
                mTransport.unregisterOnVideoFrameListener(mVideoDec);
            }

            mVideoDec.close();

            mVideoDec = null;
        }
        MLog.e(TAG, "CloseVideoDecoder:---------success---------");
        return 0;
    }

    /**
     * Called for each camera frame with the shared SurfaceTexture. The network encoder gets the
     * frame only if it exists, is not stopping and is not paused, and its full-rect setting comes
     * from EncoderOrientation. The record encoder always uses full rect. The two locks are taken
     * one after the other, never nested.
     */
    public int AsyncHandleVideoFrame(SurfaceTexture surface) {
        synchronized (mVideoEncoderLock) {
            if (mTextureEnc != null && (mStatus & STATUS_STOPPING_VENC) == 0 && !mNetworkEncodePause) {
                mTextureEnc.setFullRect(EncoderOrientation.instance().isFull());
                mTextureEnc.frameAvailable(surface);
            }
        }

        synchronized (mVideoEncoderRecLock) {
            if (mTextureEncRecord != null) {
                mTextureEncRecord.setFullRect(true);
                mTextureEncRecord.frameAvailable(surface);
            }
        }
        return 0;
    }

    /**
     * Plain write, read by AsyncHandleVideoFrame under mVideoEncoderLock.
     */
    private void PauseNetworkEncode(boolean pause) {
        mNetworkEncodePause = pause;
    }

    @Override
    public int OpenVideoRecordEncoder(int width, int height, int frameRate, int bitRate,
                                      int iFrameInterval, int prot, EGLContext context,
                                      WaterMarkFactory waterMarkFactory) {
        // The recording pipeline is built from the EGL context and watermark factory, and the
        // chosen size is stored in mWidth and mHeight. If start or getEncoder fails, it is
        // stopped, cleared and -1 is returned. An existing video recorder is hooked up at once.
        synchronized (mVideoEncoderRecLock) {
            if (mTextureEncRecord == null) {
                MLog.e(TAG, "Open video encoder for record(SDK >= Android 4.3): w= " + width + " h= " + height + " bit= " + bitRate + " frame= " + frameRate);
                mTextureEncRecord = new TextureMovieEncoder(prot);
                mWidth = width;
                mHeight = height;
                TextureMovieEncoder.EncoderConfig config = new TextureMovieEncoder.EncoderConfig(
                        mWidth, mHeight, frameRate, bitRate, iFrameInterval, context,waterMarkFactory);

                if (!mTextureEncRecord.start(config)) {
                    MLog.e(TAG, "OpenVideoRecordEncoder:Start failed!");
                    mTextureEncRecord.stop();
                    mTextureEncRecord = null;
                    return -1;
                }
                mVideoEncRecord = mTextureEncRecord.getEncoder();
                if (mVideoEncRecord == null) {
                    MLog.e(TAG, "OpenVideoRecordEncoder:Create video encoder failed!");
                    mTextureEncRecord.stop();
                    mTextureEncRecord = null;
                    return -1;
                }
                if (mRec != null) {
                    mVideoEncRecord.registerVideoEncListener(mRec);
                }
                MLog.e(TAG, "OpenVideoRecordEncoder:--------------success------------");
            } else {
                MLog.w(TAG, "OpenVideoRecordEncoder:" +
                        "---video encoder for record(SDK >= Android 4.3) has been opened----");
            }
        }

        return 0;
    }

    /**
     * 配置网络视频编码器
     *
     * @param width 编码宽
     * @param height 编码高
     * @param frameRate 编码帧率
     * @param bitRate 编码码率
     * @param prot 编码格式
     * @param context opengl渲染上下文
     * @param waterMarkFactory 水印
     * @return 0 成功，-1 失败
     */
    @Override
    public int OpenVideoEncoder(int width, int height, int frameRate, int bitRate, int prot,
                                EGLContext context, WaterMarkFactory waterMarkFactory) {
        MLog.e(TAG, "OpenVideoEncoder: Open video encoder for network(SDK >= Android 4.3) w= " +
                width + "h= " + height + " bit= " + bitRate + " frame= " + frameRate);
        // The network encoder always uses I-frame interval 1, while the record encoder takes the
        // interval as a parameter. It feeds the transport only if the transport exists now. A
        // repeat call keeps the current encoder and returns 0.
        synchronized (mVideoEncoderLock) {
            if (mTextureEnc == null) {
                mWidth1 = width;
                mHeight1 = height;
                mVideoNetBitrate = bitRate;
                mTextureEnc = new TextureMovieEncoder(prot);
                TextureMovieEncoder.EncoderConfig config = new TextureMovieEncoder.EncoderConfig(
                        mWidth1, mHeight1, frameRate, bitRate, 1, context, waterMarkFactory);
                if (!mTextureEnc.start(config)) {
                    MLog.e(TAG, "OpenVideoEncoder:Start failed!");
                    mTextureEnc.stop();
                    mTextureEnc = null;
                    return -1;
                }
                mVideoEnc = mTextureEnc.getEncoder();
                if (mVideoEnc == null) {
                    MLog.e(TAG, "OpenVideoEncoder:Video encoder create failed!");
                    mTextureEnc.stop();
                    mTextureEnc = null;
                    return -1;
                }
                if (mTransport != null) {
                    mVideoEnc.registerVideoEncListener(mTransport);
                }
                MLog.e(TAG, "OpenVideoEncoder:------success-----");
            } else {
                MLog.e(TAG, "OpenVideoEncoder:" +
                        "---video encoder for network(SDK >= Android 4.3) has been opened---");
            }
        }

        return 0;
    }

    @Override
    public void SetEncoderOriention(int degree) {
        // Rounds to the nearest multiple of 90, then wraps at 360. 44 gives 89/90*90 = 0. 46 gives
        // 91/90*90 = 90. 330 gives 375/90*90 = 360, and 360 % 360 = 0.
        mEncRotationDegree = (degree + 45) / 90 * 90;
        mEncRotationDegree = mEncRotationDegree % 360;
        /*
         * 以下机型默认横屏显示，不旋转编码画面
         */
        if ("vanzo6752_lwt_kk".equals(Build.MODEL) || "t3a".equals(Build.MODEL) || "t5".equals(Build.MODEL)) {
            MLog.e(TAG, "Contoso Landscape default!!!");
        } else {
            if (null != mTextureEnc) {
                mTextureEnc.rotate(mEncRotationDegree);
            }
            if (null != mTextureEncRecord) {
                mTextureEncRecord.rotate(mEncRotationDegree);
            }
        }
    }

    /*************************************************
     函数功能: 关闭录像视频编码器
     *************************************************/
    @Override
    public int CloseVideoRecordEncoder() {
        // Under the record lock, the recorder is detached, the encoder stopped and both references
        // cleared, so AsyncHandleVideoFrame finds null and skips it.
        synchronized (mVideoEncoderRecLock) {
            if (mTextureEncRecord == null) {
                MLog.e(TAG, "CloseVideoRecordEncoder: Video encoder has been closed!");
                return 0;
            }

            if (mRec != null && mVideoEncRecord != null) {
                mVideoEncRecord.unregisterVideoEncListener(mRec);
            }

            mTextureEncRecord.stop();
            mTextureEncRecord = null;
            mVideoEncRecord = null;
        }
        MLog.e(TAG, "Close Video Record Encoder finish");
        return 0;
    }

    /*************************************************
     函数功能: 关闭视频编码器
     *************************************************/
    @Override
    public int CloseVideoEncoder() {
        // Returns 0 when already closed. The transport is unregistered first. stopTextureEncoder
        // then raises STATUS_STOPPING_VENC while the texture encoder stops, and the bitrate is
        // reset.
        synchronized (mVideoEncoderLock) {
            if (mVideoEnc == null) {
                MLog.w(TAG, "CloseVideoEncoder: Video encoder has been closed!");
                return 0;
            }

            if (mTransport != null) {
                mVideoEnc.unregisterVideoEncListener(mTransport);
            }

            if (mTextureEnc != null) {
                stopTextureEncoder();
            }

            mVideoEnc = null;
            mVideoNetBitrate = 0;
        }
        MLog.e(TAG, "CloseVideoEncoder:---------success--------");
        return 0;
    }

    @Override
    public void CloseVideoEncoderInRecording() {
        // Stops the network encoder only when no transport exists; with a transport, the encoder
        // keeps running. Unlike CloseVideoEncoder it leaves mVideoNetBitrate unchanged.
        if (mTextureEnc == null) {
            MLog.w(TAG, "CloseVideoEncoder: Video encoder has been closed!");
            return;
        }

        if (mTransport != null) {
            MLog.w(TAG, "CloseVideoEncoder: Transport has been exist!");
            return;
        }

        // The network encoder lock is held while it stops and is cleared, so
        // AsyncHandleVideoFrame cannot reach mTextureEnc meanwhile.
        synchronized (mVideoEncoderLock) {
            stopTextureEncoder();
            mVideoEnc = null;
        }
        MLog.e(TAG, "CloseVideoEncoderInRecording:-----Close video encoder for network-----");
    }

    @Override
    public int GetVideoEncoderBitrate() {
        return mVideoNetBitrate;
    }

    /*************************************************
     函数功能: 清屏
     *************************************************/
    @Override
    public void ClearScreenCmd(boolean s) {
        // Done under the decoder lock. Does nothing when no decoder is open.
        synchronized (mVideoDecoderLock) {
            if (mVideoDec != null) {
                mVideoDec.ClearScreen(s);
            }
        }
    }

    /*************************************************
     函数功能: 拍照
     *************************************************/
    @Override
    public synchronized void takePicture(final IViewVideoCapture.TakePicCallback callback) {
        // Without a camera, failure is reported through MstApp.takePicResult(false, null, false)
        // and the given callback is not invoked.
        if (mVideoCapture == null) {
            MLog.e(TAG, "mcap =null when takePic!!!");
            MstApp.getInstance().takePicResult(false, null, false);
        } else {
            MLog.i(TAG, "正常拍照");
            mVideoCapture.takePicture(callback);
        }
    }

    public synchronized void takePictureOneFrame(final IViewVideoCapture.TakePicCallback callback) {
        // Same failure path as takePicture; with a camera it uses the one-frame capture call
        // instead.
        if (mVideoCapture == null) {
            MLog.e(TAG, "mcap =null when takePictureOneFrame!");
            MstApp.getInstance().takePicResult(false, null, false);
        } else {
            MLog.i(TAG, "正常拍照");
            mVideoCapture.takePictureOneFrame(callback);
        }
    }

    /**
     * 视频回环
     */
    public int loopback() {
        // Feeds the network encoder's output into the video decoder. It does something only when
        // both are open and always returns 0.
        if (mVideoDec != null && mVideoEnc != null) {
            mVideoEnc.registerVideoEncListener(mVideoDec);
        }
        return 0;
    }

    @Override
    public int SetLocPreviewDegree(int degree) {
        // Only stored, so it applies to the next OpenVideoCapture and not an open camera. Returns
        // the stored value.
        mPreviewDegree = degree;
        MLog.i(TAG, "SetLocPreviewOrientation mPreviewDegree = " + mPreviewDegree);

        return mPreviewDegree;
    }

    /*************************************************
     函数功能: 设置闪光灯
     *************************************************/
    @Override
    public int setFlashlight(int index) {
        // Returns 0 when applied to an open camera and -1 otherwise.
        if (mVideoCapture != null) {
            mVideoCapture.setFlashlight(index);
            return 0;
        } else {
            MLog.e(TAG, "setFlashlight: Camera has not been opened!");
        }
        return -1;
    }

    /*************************************************
     函数功能: 设置视频滤镜
     *************************************************/
    public void setCameraEffect(int index) {
        // Does nothing but log when no camera is open.
        if (mVideoCapture != null) {
            mVideoCapture.setCameraEffect(index);
        } else {
            MLog.e(TAG, "setCameraEffect: Camera has not been opened!");
        }
    }

    /***********************************************
     函数功能：拍照方向
     ************************************************/
    @Override
    public void setPicDegree(int degree) {
        // Stored for later captures, and pushed to an open capture only when the value changes.
        if (mPicDegree != degree) {
            mPicDegree = degree;
            if (mVideoCapture != null) {
                mVideoCapture.setPicRotation(degree);
            }
        }
    }

    public IViewMediaTransport.StatInfo getStatInfo() {
        // Returns the same StatInfo object that the stat methods refresh. It is null before
        // CreateTrans and after CloseTrans.
        return mStatInfo;
    }

    private native int rotate(Surface surface, int degree);

    /**
     * These interface commands do nothing and return 0.
     */
    @Override
    public int BeginLocPreviewCmd() {
        return 0;
    }

    @Override
    public int SetLocPreviewCmd() {
        return 0;
    }

    @Override
    public int StopLocPreviewCmd() {
        return 0;
    }

    @Override
    public int SetVideoEncoderBitrate(int prot, int bps) {
        return 0;
    }

    @Override
    public int StartVideoEncoder() {
        return 0;
    }

    @Override
    public int StopVideoEncoder() {
        return 0;
    }

    @Override
    public int SetVideoRemRTPAddr() {
        return 0;
    }

    @Override
    public int SetAudioRemRTPAddr() {
        return 0;
    }

    @Override
    public int EnterPhotoGraphModeCmd() {
        return 0;
    }

    @Override
    public int PhotographCmd() {
        return 0;
    }

    @Override
    public int QuitPhotoGraphModeCmd() {
        return 0;
    }

    @Override
    public int ReStartCapCmd() {
        return 0;
    }

    @Override
    public int Med_SetCfgCmd() {
        return 0;
    }

    @Override
    public int SetVidOutCmd() {
        return 0;
    }

    @Override
    public int SetAudOutCmd() {
        return 0;
    }

    @Override
    public int SelVidInSrcCmd() {
        return 0;
    }

    @Override
    public int SetDisplaySurfaceCmd() {
        return 0;
    }

    @Override
    public int BeginRemPreviewCmd() {
        return 0;
    }

    @Override
    public int SetRemPreviewCmd() {
        return 0;
    }

    @Override
    public int StopRemPreviewCmd() {
        return 0;
    }

    @Override
    public int ExitApp() {
        return 0;
    }

    @Override
    public int SelectWatchCall() {
        return 0;
    }

    @Override
    public int RepLocalInfo() {
        return 0;
    }

    @Override
    public int NotifyMachineInfo() {
        return 0;
    }
}
