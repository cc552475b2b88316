/*
 * Encodes captured PCM audio frames and hands the encoded bytes to registered listeners. The
 * constructor maps a protocol code to a MIME name. openEncoder must then run: it allocates the
 * shared output buffer and starts either an Android MediaCodec AAC encoder or an AVCodec software
 * encoder, and closeEncoder stops and releases whichever was opened. Each onAudioCapture call
 * picks mediaEncoder or avEncoder by that MIME name, checks the returned length and passes the
 * same reusable buffer to every listener. The AEC and enlarge setters only reach the AVCodec path,
 * and mStatus is static, so all instances read and write one shared status.
 */
package com.lanlelio.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.lanlelio.v2.debug.MLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class JAudioEncoder implements JAudioCapture.AudioCaptureListener {
    private static final String TAG = "MST-JAudioEncoder";

    public static final int AUDIO_CODE_G711A = 0; //G711 alaw
    public static final int AUDIO_CODE_G711U = 1; //G711 ulaw
    public static final int AUDIO_CODE_G722 = 9; //G722
    public static final int AUDIO_CODE_G7221C = 10; //G7221C

    public static final int AUDIO_CODE_AAC = 8;  //AAC

    public static final int STATUS_NOINIT = 0;
    public static final int STATUS_INITED = 1;

    private AVCodec mCodec;
    /**
     * Static, so it is shared by all instances; setAec and closeEncoder change it and GetStatus
     * reads it.
     */
    private static int mStatus;

    private String mProtName;
    private int mGap;
    private int mBps;

    private int mBitRate;
    private int mSSampleRate;
    private int mHSampleRate;
    /**
     * Set from perbufsize; it sizes mEncBuf and caps the output length accepted from the software
     * encoder.
     */
    private int mInDataLen;
    private boolean mEndian;
    private int mEnlarge;
    private long mTimeStart;
    private int mChanNum;
    private MediaCodec mEnc;
    private long mRcvDataLen;
    private long mBitCount;
    private byte[] mEncBuf;
    private int mHChanNum;
    private MediaFormat mFormat;
    private boolean mFirst;
    /**
     * Replaced on each mediaEncoder call and forwarded to listeners; only the AAC path assigns it,
     * so on the software path listeners receive null here, as they do for mFormat.
     */
    private MediaCodec.BufferInfo mBufferInfo;
    /**
     * Holds the AAC codec-specific data caught in mediaEncoder; it is not passed to listeners.
     */
    private byte[] mAudioConfigData;

    private boolean mAec;

    public interface AudioEncoderListener {
        void onAudioEncoderData(byte[] data,
                                int size,
                                int flag,
                                MediaCodec.BufferInfo info,
                                MediaFormat outFormat);
    }

    /**
     * Guarded by its own monitor in register, unregister and dispatch; because callbacks run while
     * it is held, a register or unregister from another thread waits until the current dispatch
     * ends. Duplicates are allowed and then receive each frame once per entry.
     */
    private final ArrayList<AudioEncoderListener> mAudioEncoderListener = new ArrayList<>();

    public boolean registerAudioEncListener(AudioEncoderListener listener) {
        synchronized (mAudioEncoderListener) {
            return mAudioEncoderListener.add(listener);
        }
    }

    public boolean unregisterAudioEncListener(AudioEncoderListener listener) {
        synchronized (mAudioEncoderListener) {
            return mAudioEncoderListener.remove(listener);
        }
    }

    public JAudioEncoder(int protocol, int sampleRate, int maxbitRate, int hsampleRate, int hchanNum, int perbufsize, boolean bBigEndian, int gap, int bps, int enlarge) {
        mCodec = null;

        mGap = gap;
        mBps = bps;

        mSSampleRate = sampleRate;
        mHSampleRate = hsampleRate;
        mBitRate = maxbitRate;
        mEndian = bBigEndian;
        // Mono is fixed for the software encoder format; the AAC format in openEncoder uses 2
        // channels regardless.
        mChanNum = 1;// mono
        mHChanNum = hchanNum;
        mBitCount = 0;
        mInDataLen = perbufsize;
        mStatus = STATUS_NOINIT;
        mTimeStart = System.currentTimeMillis();
        mEncBuf = null;
        mEnlarge = enlarge;
        mEnc = null;
        mRcvDataLen = 0;
        mFirst = true;


        // An unknown code leaves the sentinel "null" string, which openEncoder checks before it
        // refuses to open; AAC uses the MediaFormat constant that later comparisons test to choose
        // the hardware path.
        switch (protocol) {
            case AUDIO_CODE_G722:
                mProtName = "audio/g7221";
                break;

            case AUDIO_CODE_G711A:
                mProtName = "audio/g711-alaw";
                break;

            case AUDIO_CODE_G711U:
                mProtName = "audio/g711-ulaw";
                break;

            case AUDIO_CODE_G7221C:
                mProtName = "audio/g7221c";
                break;

            case AUDIO_CODE_AAC:
                mProtName = MediaFormat.MIMETYPE_AUDIO_AAC;
                break;
            default:
                mProtName = "null";
                MLog.e(TAG, "JAudioEncoder():mProtocol is bad! mProtocol = " + protocol);
                break;
        }
    }

    public AVCodec GetCodec() {
        return mCodec;
    }

    public static int GetStatus() {
        return mStatus;
    }

    /**
     * Can be called repeatedly or before openEncoder, since each resource is released only when
     * present. Status returns to STATUS_NOINIT only when the AVCodec exists.
     */
    public synchronized int closeEncoder() {
        if (mCodec != null) {
            mStatus = STATUS_NOINIT;
            mCodec.stop();
            mCodec.release();

            mCodec = null;
        }
        if (mEnc != null) {
            mEnc.stop();
            mEnc.release();
            mEnc = null;
        }
        if (mEncBuf != null) {
            mEncBuf = null;
        }
        if(mAudioConfigData != null){
            mAudioConfigData = null;
        }
        return 0;
    }

    /**
     * Must precede onAudioCapture, since it allocates the mEncBuf that onAudioCapture clears and
     * fills. Returns -1 for an unknown protocol or when the AAC encoder cannot be created,
     * otherwise 0; exceptions from configure or start on either path propagate to the caller.
     */
    public int openEncoder() {
        if ("null".equals(mProtName)) {
            MLog.e(TAG, "openEncoder fail! mProtocol ");
            return -1;
        }

        mEncBuf = new byte[mInDataLen];

        MLog.e(TAG, "openEncoder  mProtName "+mProtName);

        if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(mProtName)) {//硬编码
            try {
                mEnc = MediaCodec.createEncoderByType(mProtName);
            }catch (Exception e){
                MLog.e(TAG, "Open audio encoder failed :",e);
                mEnc = null;
                return -1;
            }
            // The AAC encoder is configured at mSSampleRate with 2 channels, the AAC-LC profile
            // and mBitRate.
            MediaFormat formatss = MediaFormat.createAudioFormat(
                    mProtName, mSSampleRate, 2);
            formatss.setInteger(MediaFormat.KEY_AAC_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            formatss.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);

            mEnc.configure(formatss, null, null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);
            mEnc.start();
        } else {//软编码
            // The software encoder receives every setting through named integer keys, with byte
            // order given as 1 for big-endian and 0 for little-endian.
            IViewMediaFormat format = IViewMediaFormat.createAudioFormat(mProtName, mSSampleRate, mChanNum);

            format.setInteger("gap", mGap);
            format.setInteger("bps", mBps);

            if (mEndian) {
                format.setInteger("byte-order", 1);
            } else {
                format.setInteger("byte-order", 0);
            }

            format.setInteger("enlarge", mEnlarge);
            format.setInteger("bitrate", mBitRate);
            format.setInteger("data-len", mInDataLen);
            format.setInteger("hchannel-count", mHChanNum);
            format.setInteger("hsample-rate", mHSampleRate);

            mCodec = AVCodec.createEncoderByType(mProtName);
            mCodec.aConfigure(format, 1);
            mCodec.start();
        }
        return 0;
    }

    /**
     * Turning AEC off drops mStatus to STATUS_NOINIT before the codec call, and turning it on
     * raises it to STATUS_INITED only after the codec has been told to enable AEC.
     */
    public synchronized int setAec(boolean bAec) {
        if (null == mCodec) {
            MLog.e(TAG, "setAec fail! mCodec is not created!");
            return -1;
        }

        if (!bAec) {
            mStatus = STATUS_NOINIT;
        }
        mAec = bAec;
        mCodec.setAec(mAec);

        if (mAec) {
            mStatus = STATUS_INITED;
        }
        return 0;
    }

    public synchronized int setAecReset() {
        if (null == mCodec) {
            MLog.e(TAG, "setReset fail! mCodec is not created!");
            return -1;
        }

        mCodec.setAecReset();
        return 0;
    }

    public synchronized int notifyAec(boolean bAec) {
        if (null == mCodec) {
            MLog.e(TAG, "notifyAec fail! mCodec is not created!");
            return -1;
        }

        mCodec.notifyAec(bAec);
        return 0;
    }

    public synchronized int notifyAns(boolean bAns) {
        if (null == mCodec) {
            MLog.e(TAG, "notifyAns fail! mCodec is not created!");
            return -1;
        }

        mCodec.notifyAns(bAns);
        return 0;
    }

    public synchronized int setEnlarge(int enlarge) {
        if (null == mCodec) {
            MLog.e(TAG, "setEnlarge fail! mCodec is not created!");
            return -1;
        }

        mCodec.setEnlarge(enlarge);
        return 0;
    }

    /**
     * Pushes one PCM frame into the AAC encoder and polls for at most one output buffer, returning
     * the bytes copied into encBuff. Output lags input, so a call may return an earlier frame's
     * data. Returns 0 when the poll yields no buffer, a format change or codec-config data, when
     * the packet does not fit encBuff, or when any Throwable is caught.
     */
    protected synchronized int mediaEncoder(byte[] rawData, byte[] encBuff, long pts) {
        int outsize = 0;

        try {
            ByteBuffer[] inputBuffers = mEnc.getInputBuffers();

            // A timeout of -1 blocks until an input buffer frees up, so a stalled codec also
            // stalls the capture callback.
            int inputBufferIndex = mEnc.dequeueInputBuffer(-1);

            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                inputBuffer.clear(); // clear the old data is necessery

                inputBuffer.put(rawData); // put data to buffer from audiorecord.

                mRcvDataLen += rawData.length;

                // The timestamp is multiplied by 1000 before queueing, so a pts of 40 is queued as
                // 40000 microseconds.
                mEnc.queueInputBuffer(inputBufferIndex, 0, rawData.length,
                        pts * 1000, 0);
            }

            mBufferInfo = new MediaCodec.BufferInfo();
            ByteBuffer[] outputBuffers = mEnc.getOutputBuffers();

            // A zero timeout polls without waiting.
            int outputBufferIndex = mEnc.dequeueOutputBuffer(mBufferInfo, 0);

            // The new output format is stored for listeners and for the muxer track; this call
            // then returns 0.
            if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mFormat = mEnc.getOutputFormat();
                MLog.e(TAG, "***************** " + outputBufferIndex + " mFormat = " + mFormat);
            } else if (outputBufferIndex >= 0) {

                ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];

                // Codec-config data is kept apart from the audio frames and is not delivered to
                // listeners.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    mAudioConfigData = new byte[mBufferInfo.size];
                    outputBuffer.get(mAudioConfigData);
                    mEnc.releaseOutputBuffer(outputBufferIndex, false);
                    MLog.v(TAG, "encoder BUFFER_FLAG_CODEC_CONFIG");
                    return 0;
                }
                //bufferInfo.size为实际编码得到的数据大小

                if (outsize + mBufferInfo.size <= encBuff.length) {
                    outputBuffer.get(encBuff, outsize, mBufferInfo.size);
                    outsize += mBufferInfo.size;
                } else {
                    // An oversized packet is dropped, though its buffer is still released below.
                    outsize = 0;
                }

                mEnc.releaseOutputBuffer(outputBufferIndex, false);
            }

        } catch (Throwable t) {
            MLog.i(TAG, "avEncoder failed:", t);
        }

        return outsize;
    }

    /**
     * Runs one frame through the AVCodec software encoder. It waits up to 5000 for an input buffer
     * and up to 10000 for output, in AVCodec's timeout units, and returns -1 if either wait fails.
     * The timestamp is passed through unscaled. A packet that fits encBuff is copied to its start
     * and its size returned; an empty or oversized packet yields 0, and the output buffer is
     * released in both cases.
     */
    protected synchronized int avEncoder(byte[] rawData, byte[] encBuff, long timestamps) {
        int outsize = 0;

        try {
            ByteBuffer[] inputBuffers = mCodec.getInputBuffers();
            ByteBuffer[] outputBuffers = mCodec.getOutputBuffers();

            int inputBufferIndex = mCodec.dequeueInputBuffer(5000);
            if (inputBufferIndex < 0) {
                MLog.e(TAG, "audio encoder in index = " + inputBufferIndex);
                return -1;
            }
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                inputBuffer.clear();
                inputBuffer.put(rawData);
                mCodec.queueInputBuffer(inputBufferIndex, 0,
                        rawData.length, timestamps, 0);
            }

            AVCodec.BufferInfo bufferInfo = new AVCodec.BufferInfo();

            int outputBufferIndex = mCodec.dequeueOutputBuffer(bufferInfo, 10000);

            ByteBuffer outputBuffer;

            if (outputBufferIndex < 0) {
                MLog.e(TAG, "audio encoder out index = " + outputBufferIndex);
                return -1;
            }

            if (bufferInfo.size > 0) {
                outputBuffer = outputBuffers[outputBufferIndex];
                // The packet is first read into a fresh array, then copied into encBuff only when
                // it fits.
                byte[] copyBuffer = new byte[bufferInfo.size];
                outputBuffer.get(copyBuffer);

                if (bufferInfo.size <= encBuff.length) {
                    System.arraycopy(copyBuffer, 0, encBuff, 0, bufferInfo.size);
                    outsize = bufferInfo.size;
                }
                mCodec.releaseOutputBuffer(outputBufferIndex, false);
            } else {
                mCodec.releaseOutputBuffer(outputBufferIndex, false);
            }
        } catch (Throwable t) {
            MLog.i(TAG, "avEncoder failed:", t);
        }

        return outsize;
    }

    /**
     * Called once per captured frame; the whole audio array is encoded, and size is not consulted.
     * Requires openEncoder to have run.
     */
    @Override
    public void onAudioCapture(byte[] audio, int size, long timestamps) {
        int encLen = 0;

        if(audio == null){
            MLog.e(TAG,"audio enc new buf fail");
            return;
        }

        // Zeroing makes bytes beyond this packet's length read as zero rather than as leftovers of
        // a previous packet.
        Arrays.fill(mEncBuf, (byte) 0);
        if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(mProtName)) {//硬编码
            encLen = mediaEncoder(audio, mEncBuf, timestamps);
            // AAC packets are accepted only from 1 to 1280 bytes; 0 covers no output, a config
            // buffer, a format change or a caught error.
            if (encLen <= 0||1280< encLen) {
                return;
            }
        } else {//软编码
            encLen = avEncoder(audio, mEncBuf, timestamps);
            // Software packets are accepted from 1 up to mInDataLen bytes; the -1 from a failed
            // wait is dropped here.
            if (encLen <= 0||mInDataLen< encLen) {
                return;
            }
        }

        synchronized (mAudioEncoderListener) {

            for (AudioEncoderListener listener : mAudioEncoderListener) {
                // Every listener gets the same mEncBuf array, which the next capture overwrites,
                // so a listener that keeps the data must copy the first encLen bytes before
                // returning. The flag is always 0.
                listener.onAudioEncoderData(mEncBuf, encLen, 0, mBufferInfo, mFormat);
            }
        }
    }
}
