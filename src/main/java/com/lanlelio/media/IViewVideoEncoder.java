/*
 * Wraps an Android MediaCodec H.264 encoder that takes frames through an input Surface and hands
 * each encoded frame to registered listeners. Call open() first, which configures the codec
 * (profile, level and CBR chosen in setProfileLevel) and creates the Surface returned by
 * getSurface(). Each call to handleTextureFrame then pulls at most one output buffer through
 * drainEncoder, which caches the codec config bytes and puts them in front of keyframes. The
 * caller is told whether the frame is a keyframe, and frame-rate and bitrate statistics are
 * updated. close() stops the codec, and later calls to handleTextureFrame return without
 * delivering data.
 */
package com.lanlelio.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.lanlelio.v2.debug.MLog;
import com.lanlelio.v2.util.http.JsonUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 以Surface作为输入的H.264硬件编码器
 */
public class IViewVideoEncoder {
    private static final String TAG = "IViewVideoEncoder";
    private static final String CODEC_NAME = "video/avc";
    /**
     * Values passed to listeners as isKeyFrame: 1 when the delivered buffer starts with an SPS or
     * IDR NAL unit, otherwise 2.
     */
    private static final int VIDEO_FRAME_TYPE_I_FRAME = 1;
    private static final int VIDEO_FRAME_TYPE_P_FRAME = 2;
    /**
     * Also used as the lock for registration and delivery, so listeners can be added or removed
     * while another thread is delivering.
     */
    private final ArrayList<VideoEncoderListener> mVideoEncoderListener;
    private int mWidth;
    private int mHeight;
    private int mFR;
    private int mBitRate;
    private int mIFrameInterval;
    /**
     * Start of the current statistics window in wall-clock milliseconds; 0 means no frame has been
     * counted yet.
     */
    private long mTimeStart;
    private long mBitCount;
    /**
     * Shared output buffer of 512 KiB, reused on every drain; listeners must copy the first len
     * bytes if they keep them past the callback.
     */
    private byte[] h264;
    private MediaCodec mediaCodec;
    private MediaFormat mMediaFormat;
    /**
     * Last output format reported by the codec, passed to every listener; it stays null until
     * INFO_OUTPUT_FORMAT_CHANGED has been seen.
     */
    private MediaFormat mVideoFormat;
    /**
     * Codec config bytes from the BUFFER_FLAG_CODEC_CONFIG output, copied in front of each
     * keyframe so every keyframe can be decoded on its own.
     */
    private byte[] mSpsAndPps;
    /**
     * Set only by close(); once true, handleTextureFrame treats every call as end of stream.
     */
    private boolean mStopped = false;
    /**
     * Recreated on each non-EOS drain and handed to listeners with the frame it describes.
     */
    private MediaCodec.BufferInfo mBufferInfo;
    private int mFRCount;
    /**
     * Measured frames per second; it starts at the configured rate and is recomputed every 3*mFR
     * delivered frames.
     */
    private int mRealFps;
    private Surface mInputSurface;

    /**
     * Only stores settings; no codec exists until open() is called.
     */
    public IViewVideoEncoder(int width, int height, int fr, int br, int iFrameInterval) {
        mVideoEncoderListener = new ArrayList<>();
        mediaCodec = null;
        mMediaFormat = null;
        mSpsAndPps = null;
        mBufferInfo = null;
        h264 = new byte[512 * 1024];
        mWidth = width;
        mHeight = height;
        mBitRate = br;
        mFR = fr;
        mIFrameInterval = iFrameInterval;
        mFRCount = 0;
        mBitCount = 0;
        mTimeStart = 0;
        // Gives getFrameRateStats() a value before the first statistics window completes.
        mRealFps = mFR;
        MLog.e(TAG, "enc w : " + mWidth + " h : " + mHeight + " fr : " + mFR + " br : " + mBitRate);
    }

    /**
     * Returns 0 on success or -1 after releasing whatever was created; the Surface must be created
     * after configure and before start, as MediaCodec requires.
     */
    public synchronized int open() {
        try {
            mMediaFormat = MediaFormat.createVideoFormat(CODEC_NAME, mWidth, mHeight);
            mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
            mMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFR);
            mMediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mIFrameInterval);
            mMediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

            mediaCodec = MediaCodec.createEncoderByType(CODEC_NAME);
            MLog.e(TAG, "创建的编码器name = " + mediaCodec.getName());

            // Must run before configure, because it changes mMediaFormat and configure reads the
            // format only once.
            setProfileLevel(mMediaFormat, mediaCodec);

            mediaCodec.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mInputSurface = mediaCodec.createInputSurface();

            mediaCodec.start();
            MLog.i(TAG, "open video encoder success.");
        } catch (Exception e) {
            // mInputSurface can be non-null here only if start() threw, since it is assigned after
            // configure.
            MLog.e(TAG, "open:Open media encoder failed: ", e);
            if (mInputSurface != null) {
                mInputSurface.release();
                mInputSurface = null;
            }
            if (mediaCodec != null) {
                mediaCodec.release();
                mediaCodec = null;
            }
            return -1;
        }

        return 0;
    }

    /**
     * Changes mediaFormat according to API level. Below 21 it does nothing, on 21 and 22 it only
     * sets CBR, and from 23 on it also sets realtime priority and a profile and level taken from
     * the codec's own capability list.
     */
    private void setProfileLevel(MediaFormat mediaFormat, MediaCodec mediaCodec) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        //设置为CBR码控模式
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        MLog.i(TAG, "set BITRATE_MODE = " + mediaFormat.getInteger(MediaFormat.KEY_BITRATE_MODE));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        //实时优先级
        mediaFormat.setInteger(MediaFormat.KEY_PRIORITY, 0x00);
        //获取与编码器名称对应的编码器信息
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        // Looks up the capabilities of the exact codec instance that was created, matched by name,
        // rather than any AVC encoder.
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        MediaCodecInfo foundMediaCodecInfo = null;
        for (MediaCodecInfo mCodecInfo : codecInfos) {
            if (mCodecInfo.getName().equals(mediaCodec.getName())) {
                foundMediaCodecInfo = mCodecInfo;
                break;
            }
        }
        if (foundMediaCodecInfo == null) {
            MLog.e(TAG, "没有匹配到合适的编码器信息");
            return;
        }
        MLog.i(TAG, " MediaCodecInfo supportedTypes = " + JsonUtil.parseObject2Str(foundMediaCodecInfo.getSupportedTypes()));
        MediaCodecInfo.CodecCapabilities capabilitiesForType = null;
        try {
            capabilitiesForType = foundMediaCodecInfo.getCapabilitiesForType(CODEC_NAME);
        } catch (Exception e) {
            MLog.e(TAG, " getCapabilitiesForType fail", e);
        }

        if (capabilitiesForType == null) {
            MLog.e(TAG, " capabilitiesForType == null");
            return;
        }
        MediaCodecInfo.CodecProfileLevel[] profileLevels = capabilitiesForType.profileLevels;
        MLog.i(TAG, "all profileLevels = " + JsonUtil.parseObject2Str(profileLevels));

        //设置最佳的Profile Level
        MediaCodecInfo.CodecProfileLevel profileLevel = null;

        //以下机型不使用HIGH Profile
        boolean isForceHighProfile = "MI 5X".equalsIgnoreCase(Build.MODEL)
                || "C350".equalsIgnoreCase(Build.MODEL)
                || "DSJ-IFCT1A1".equals(Build.MODEL)
                || "MT100D".equals(Build.MODEL)
                || "OPPO R11s".equalsIgnoreCase(Build.MODEL)
                ;
        // The flag is true for the listed Build.MODEL values, and on those devices the High search
        // is skipped so only Baseline can be chosen.
        boolean foundHigh = false;
        if (!isForceHighProfile) {
            for (MediaCodecInfo.CodecProfileLevel mCodecProfileLevel : profileLevels) {
                if (mCodecProfileLevel.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileHigh) {
                    profileLevel = mCodecProfileLevel;
                    foundHigh = true;
                    break;
                }
            }
        }

        //未使用HIGH时退回Baseline
        if (!foundHigh) {
            // Runs when High was skipped or not offered; the first Baseline entry is used with its
            // listed level.
            for (MediaCodecInfo.CodecProfileLevel mCodecProfileLevel : profileLevels) {
                //只需要一个Baseline便可以
                if (mCodecProfileLevel.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline) {
                    profileLevel = mCodecProfileLevel;
                    break;
                }
            }
        }

        // If neither profile is listed, the format keeps no explicit profile or level and the
        // codec uses its defaults.
        if (profileLevel == null) {
            MLog.e(TAG, "use profileLevel = null ");
            return;
        }
        MLog.i(TAG, "use profileLevel = " + JsonUtil.parseObject2Str(profileLevel));

        mediaFormat.setInteger(MediaFormat.KEY_PROFILE, profileLevel.profile);
        MLog.i(TAG, "实际Profile = " + mediaFormat.getInteger(MediaFormat.KEY_PROFILE));
        mediaFormat.setInteger(MediaFormat.KEY_LEVEL, profileLevel.level);
        MLog.i(TAG, "实际Level = " + mediaFormat.getInteger(MediaFormat.KEY_LEVEL));
    }

    /**
     * Returns null before open() or after a failed open(); frames drawn into it become output for
     * handleTextureFrame.
     */
    public Surface getSurface() {
        return mInputSurface;
    }

    /**
     * Synchronized with drainEncoder, so the codec cannot be stopped and released while a drain is
     * using its buffers.
     */
    public synchronized void close() {
        try {
            if (mSpsAndPps != null) {
                mSpsAndPps = null;
            }

            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
            }
        } catch (Exception e) {
            MLog.e(TAG, "close:", e);
        }
        mediaCodec = null;
        // Later handleTextureFrame calls become end-of-stream calls; with mediaCodec null,
        // drainEncoder returns -1 and nothing is delivered.
        mStopped = true;

        MLog.i(TAG, "---------video encoder close--------");
    }

    /**
     * Checks only the first NAL unit of buf, using a 4-byte start code and the low 5 bits of the
     * header byte. A keyframe with SPS in front of it therefore matches on the SPS check.
     */
    private boolean isIFrame(byte[] buf) {
        if (buf.length < 5) return false;
        // 特征： 0 0 0 1 7     SPS
        if (0x00 == buf[0]
                && 0x00 == buf[1]
                && 0x00 == buf[2]
                && 0x01 == buf[3]
                && 0x07 == (buf[4] & 0x1F)) {
            return true;
        }
        // 特征： 0 0 0 1 5     关键帧
        if (0x00 == buf[0]
                && 0x00 == buf[1]
                && 0x00 == buf[2]
                && 0x01 == buf[3]
                && 0x05 == (buf[4] & 0x1F)) {
            return true;
        }

        return false;
    }

    /**
     * Delivers at most one encoded frame per call, so callers must call it repeatedly (for example
     * once per rendered frame) to keep the codec's output queue from filling.
     */
    public void handleTextureFrame(boolean endOfStream) {
        if (mStopped) {
            MLog.i(TAG, "handleTextureFrame: Video encoder has not been opened!");
            endOfStream = true;
        }
        int i = 0;
        int dataLength = 0;
        int isIFrame = VIDEO_FRAME_TYPE_I_FRAME;
        // A return of 0 covers no output within the timeout, a config-only buffer, an oversized
        // frame and end of stream; -1 means no codec or a failed EOS signal.
        i = drainEncoder(endOfStream, h264);
        dataLength = i;
        if (dataLength <= 0) {
            return;
        }
        if (!isIFrame(h264)) {
            isIFrame = VIDEO_FRAME_TYPE_P_FRAME;
        }
        // Delivery happens before the statistics update, so a slow listener delays the caller but
        // does not change the counted frame.
        synchronized (mVideoEncoderListener) {
            for (VideoEncoderListener listener : mVideoEncoderListener) {
                listener.onVideoEncoderData(h264, dataLength, isIFrame, mBufferInfo, mVideoFormat);
            }
        }

        //stat
        mFRCount++;
        // Bits are counted, so the logged bitrate comes out in bits per second.
        mBitCount += 8 * dataLength;
        if (mTimeStart == 0) {
            mTimeStart = System.currentTimeMillis();
        }
        long current = System.currentTimeMillis();
        long dif = current - mTimeStart;
        if (dif > 0) {
            // The window closes every 3*mFR frames. For example, with mFR = 25, 75 frames taking
            // 3000 ms give 75*1000/3000 = 25 fps, and 150000 bytes give 1200000*1000/3000 = 400000
            // bps.
            if (mFRCount % (mFR * 3) == 0) {
                mRealFps = (int) (mFRCount * 1000 / dif);
                MLog.i(TAG, "统计 : video frame count: " + mFRCount + " time: " + dif
                        + " fps: " + mRealFps + " bitrate: " + (mBitCount * 1000 / dif));
                // Starts a new window so each result reflects only recent frames.
                mTimeStart = System.currentTimeMillis();
                mFRCount = 0;
                mBitCount = 0;
            }
        }
    }

    /**
     * Duplicates are allowed, and a listener added twice is called twice per frame.
     */
    public boolean registerVideoEncListener(VideoEncoderListener enc) {
        synchronized (mVideoEncoderListener) {
            return mVideoEncoderListener.add(enc);
        }
    }

    public boolean unregisterVideoEncListener(VideoEncoderListener enc) {
        synchronized (mVideoEncoderListener) {
            return mVideoEncoderListener.remove(enc);
        }
    }

    /**
     * 取出一帧编码数据写入buff，返回数据长度；收到编码配置数据时只保存SPS/PPS并返回0
     */
    private synchronized int drainEncoder(boolean endOfStream, byte[] buff) {
        // Each dequeue waits up to 10 ms for output.
        final int TIMEOUT_USEC = 10000;
        if (mediaCodec == null) {
            return -1;
        }
        int encodedSize = 0;
        // Signals end of input without draining, so any output still pending in the codec is not
        // delivered by this call.
        if (endOfStream) {
            MLog.i(TAG, "sending EndOfInputStream to encoder");
            try {
                mediaCodec.signalEndOfInputStream();
            } catch (IllegalStateException e) {
                MLog.e(TAG, "drainEncoder:", e);
                return -1;
            }
        } else {
            mBufferInfo = new MediaCodec.BufferInfo();
            // Older buffer-array API; the array has to be refreshed on
            // INFO_OUTPUT_BUFFERS_CHANGED, and indexes from dequeueOutputBuffer point into it.
            ByteBuffer[] encoderOutputBuffers = mediaCodec.getOutputBuffers();
            try {
                while (true) {
                    // The loop continues only for status codes (buffers changed, format changed,
                    // other negatives) and ends at the first real buffer or at a timeout.
                    int encoderIndex = mediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);

                    if (encoderIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        MLog.e(TAG, "drainEncoder: no output available data!");
                        break;  // out of while
                    } else if (encoderIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        encoderOutputBuffers = mediaCodec.getOutputBuffers();
                        MLog.e(TAG, "encoder INFO_OUTPUT_BUFFERS_CHANGED!");
                    } else if (encoderIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        mVideoFormat = mediaCodec.getOutputFormat();
                        MLog.i(TAG, "encoder output format changed: " + mVideoFormat);
                    } else if (encoderIndex < 0) {
                        MLog.e(TAG, "unexpected result from encoder.dequeueOutputBuffer: " +
                                encoderIndex);
                    } else { // encoderIndex >= 0
                        ByteBuffer encodedByteBuffer = encoderOutputBuffers[encoderIndex];
                        // Config buffers hold SPS/PPS and no picture; they are saved for later
                        // keyframes and never delivered directly.
                        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            MLog.e(TAG, "encoder BUFFER_FLAG_CODEC_CONFIG:" + mBufferInfo.size);
                            mSpsAndPps = new byte[mBufferInfo.size];
                            encodedByteBuffer.get(mSpsAndPps);
                            Log.e(TAG, "mSpsAndPps:" + JsonUtil.parseObject2Str(mSpsAndPps));
                            mediaCodec.releaseOutputBuffer(encoderIndex, false);
                            // When the config data begins with a start code whose NAL type bits
                            // are 9, everything before the next start code is dropped so the
                            // stored bytes begin at the following NAL unit.
                            if (0x00 == mSpsAndPps[0]
                                    && 0x00 == mSpsAndPps[1]
                                    && 0x00 == mSpsAndPps[2]
                                    && 0x01 == mSpsAndPps[3]
                                    && 0x09 == (mSpsAndPps[4] & 0x1F)) {
                                MLog.e(TAG, "不知道在处理什么东西");
                                int i;
                                for (i = 4; i < mBufferInfo.size; i++) {
                                    if (0x00 == mSpsAndPps[i]
                                            && 0x00 == mSpsAndPps[i + 1]
                                            && 0x00 == mSpsAndPps[i + 2]
                                            && 0x01 == mSpsAndPps[i + 3]) {
                                        break;
                                    }
                                }
                                // Shifts the bytes after that start code to the front and trims
                                // the array to their length.
                                System.arraycopy(mSpsAndPps, i, mSpsAndPps, 0, mBufferInfo.size - i);
                                mSpsAndPps = Arrays.copyOf(mSpsAndPps, mBufferInfo.size - i);
                            }
                            return 0;
                        } else {
                            encodedSize = 0;
                            if (mBufferInfo.size != 0) {
                                // Keyframes get the saved config bytes in front, so a decoder can
                                // join the stream at any keyframe.
                                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 && mSpsAndPps != null) {
                                    System.arraycopy(mSpsAndPps, 0, buff, 0, mSpsAndPps.length);
                                    encodedSize += mSpsAndPps.length;
                                }
                                // Frames that do not fit, with or without the prepended config,
                                // are dropped by returning 0, and the buffer is still released.
                                if (encodedSize + mBufferInfo.size <= buff.length) {
                                    encodedByteBuffer.get(buff, encodedSize, mBufferInfo.size);
                                    encodedSize += mBufferInfo.size;
                                } else {
                                    encodedSize = 0;
                                }
                            }
                            // Every dequeued buffer is released back to the codec before
                            // returning, whether or not it was copied.
                            mediaCodec.releaseOutputBuffer(encoderIndex, false);
                            return encodedSize;
                        }
                    }
                }
            } catch (Throwable e) {
                // Returns what was counted before the failure, which is 0 unless the error
                // happened after data was copied.
                MLog.e(TAG, "drainEncoder: Media encode failed: ", e);
                return encodedSize;
            }
        }
        return encodedSize;
    }

    /**
     * Frames per second measured in the last completed statistics window, not the configured rate.
     */
    public int getFrameRateStats() {
        return mRealFps;
    }

    public int width() {
        return mWidth;
    }

    public int height() {
        return mHeight;
    }

    /**
     * Configured frame rate from the constructor, not the measured one.
     */
    public int GetFps() {
        return mFR;
    }

    public void fastUpdatePic() {
    }

    public interface VideoEncoderListener {
        void onVideoEncoderData(byte[] data, int len, int isKeyFrame, MediaCodec.BufferInfo bufferInfo, MediaFormat mediaFormat);
    }
}
