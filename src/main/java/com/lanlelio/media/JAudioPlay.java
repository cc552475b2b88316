package com.lanlelio.media;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Process;

import com.lanlelio.v2.debug.MLog;

import java.util.LinkedList;

/**
 * Plays decoded PCM through an AudioTrack, frame by frame on its own thread. Frames come from
 * the decoder through AudioOut; the queue holds at most MAX_QUEUED_FRAMES, the oldest are dropped
 * beyond that. While echo suppression is on, every played frame is handed to the network audio
 * encoder as the far-end reference.
 */
public class JAudioPlay implements JAudioDecoder.IAudioOut {
    private static final String TAG = "MST-JAudioPlay";
    /** 10 frames of 20 ms: 200 ms of delay at most. */
    private static final int MAX_QUEUED_FRAMES = 10;

    public interface CaptureListener {
        void setCaptureNeedRecheckTimeStamp(boolean needRecheck);
    }

    private int mStreamType;
    private final int mSampleRate;
    private final int mChannelConfig;
    private final int mAudioFormat;
    private final int mChanNum;
    private final int mBps;
    private final int mGap = 20;
    private final int mDataLen;

    private JAudioEncoder mAudioEncoder;
    private CaptureListener mCaptureListener;
    private AudioTrack mAudioTrack;
    private PlayThread mPlayThread;
    private final LinkedList<byte[]> mFrames = new LinkedList<>();
    private volatile boolean mAec;
    private volatile boolean mMute;
    private volatile boolean mNeedRecheckTimeStamp;
    private volatile long mEnergy;

    /**
     * channelConfig may be given as an input mask (CHANNEL_IN_*), as Media does; the output mask
     * with the same number of channels is used.
     */
    public JAudioPlay(int streamType, int sampleRate, int channelConfig, int audioFormat, JAudioEncoder encoder) {
        mStreamType = streamType;
        mSampleRate = sampleRate;
        mAudioFormat = audioFormat;
        mAudioEncoder = encoder;
        boolean stereo = channelConfig == AudioFormat.CHANNEL_IN_STEREO || channelConfig == AudioFormat.CHANNEL_OUT_STEREO;
        mChanNum = stereo ? 2 : 1;
        mChannelConfig = stereo ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        mBps = audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        mDataLen = mSampleRate * mGap * (mBps / 8) * mChanNum / 1000;
    }

    public int GetSampleRate() {
        return mSampleRate;
    }

    public int GetChanNum() {
        return mChanNum;
    }

    /** Bytes of one frame of mGap ms. */
    public int GetDataLen() {
        return mDataLen;
    }

    public int GetGap() {
        return mGap;
    }

    public int GetBps() {
        return mBps;
    }

    public long getEnergy() {
        return mEnergy;
    }

    /**
     * Creates the AudioTrack; 0 on success, 1 when the device refuses it.
     */
    public synchronized int OpenPlay() {
        int minSize = AudioTrack.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
        int bufferSize = Math.max(minSize, mDataLen * 4);
        try {
            mAudioTrack = new AudioTrack(mStreamType, mSampleRate, mChannelConfig, mAudioFormat, bufferSize,
                    AudioTrack.MODE_STREAM);
        } catch (IllegalArgumentException e) {
            MLog.e(TAG, "create AudioTrack fail", e);
            mAudioTrack = null;
            return 1;
        }
        if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.release();
            mAudioTrack = null;
            return 1;
        }
        return 0;
    }

    public synchronized void startPlay() {
        if (mAudioTrack == null || isPlaying()) {
            return;
        }
        mAudioTrack.play();
        mPlayThread = new PlayThread();
        mPlayThread.start();
    }

    public synchronized void stopPlay() {
        if (mPlayThread != null) {
            mPlayThread.end();
            mPlayThread = null;
        }
        if (mAudioTrack != null) {
            try {
                mAudioTrack.stop();
            } catch (IllegalStateException e) {
                MLog.e(TAG, "stop AudioTrack fail", e);
            }
            mAudioTrack.release();
            mAudioTrack = null;
        }
        synchronized (mFrames) {
            mFrames.clear();
        }
    }

    public boolean isPlaying() {
        return mPlayThread != null && mPlayThread.running;
    }

    /**
     * Plays on another stream type (Bluetooth SCO or music) by making the AudioTrack again; 0 on
     * success, 1 when the new track cannot be made.
     */
    public synchronized int SwitchBlueTooth(int streamType) {
        if (streamType == mStreamType) {
            return 0;
        }
        boolean playing = isPlaying();
        stopPlay();
        mStreamType = streamType;
        if (OpenPlay() != 0) {
            return 1;
        }
        if (playing) {
            startPlay();
        }
        return 0;
    }

    public void setAec(boolean aec) {
        mAec = aec;
    }

    public void setAudioEncoder(JAudioEncoder encoder) {
        mAudioEncoder = encoder;
    }

    public void setCaptureListener(CaptureListener listener) {
        mCaptureListener = listener;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean isMute() {
        return mMute;
    }

    /**
     * The next frame played drops the backlog and asks capture to set its clock again, so the
     * two stay in step for the echo suppression.
     */
    public void setPlayNeedRecheckTimeStamp(boolean needRecheck) {
        mNeedRecheckTimeStamp = needRecheck;
    }

    @Override
    public void AudioOut(byte[] buffer, int bufSize, long timeStamp, int bufIdx) {
        byte[] frame = new byte[bufSize];
        System.arraycopy(buffer, 0, frame, 0, bufSize);
        synchronized (mFrames) {
            if (mFrames.size() >= MAX_QUEUED_FRAMES) {
                mFrames.removeFirst();
            }
            mFrames.add(frame);
            mFrames.notify();
        }
    }

    /**
     * Drops the frames waiting to be played.
     */
    @Override
    public void pause() {
        synchronized (mFrames) {
            mFrames.clear();
        }
    }

    private void play(byte[] frame) {
        if (mNeedRecheckTimeStamp) {
            mNeedRecheckTimeStamp = false;
            pause();
            if (mCaptureListener != null) {
                mCaptureListener.setCaptureNeedRecheckTimeStamp(true);
            }
        }
        if (mMute) {
            frame = new byte[frame.length];
            mEnergy = 0;
        } else {
            mEnergy = level(frame);
        }
        JAudioEncoder encoder = mAudioEncoder;
        if (mAec && encoder != null && encoder.GetCodec() != null) {
            encoder.GetCodec().aecFarEnd(frame, frame.length);
        }
        AudioTrack track = mAudioTrack;
        if (track != null) {
            track.write(frame, 0, frame.length);
        }
    }

    /** Mean amplitude of the first channel (16-bit little-endian samples). */
    private long level(byte[] frame) {
        if (mBps != 16) {
            return 0;
        }
        long sum = 0;
        int count = 0;
        for (int i = 0; i + 1 < frame.length; i += 2 * mChanNum) {
            sum += Math.abs((short) ((frame[i] & 0xff) | (frame[i + 1] << 8)));
            count++;
        }
        return count == 0 ? 0 : sum / count;
    }

    private class PlayThread extends Thread {
        private volatile boolean running = true;

        PlayThread() {
            super("audio play thread");
        }

        void end() {
            running = false;
            synchronized (mFrames) {
                mFrames.notify();
            }
            try {
                join(200);
            } catch (InterruptedException e) {
                MLog.e(TAG, "join play thread", e);
            }
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            while (running) {
                byte[] frame;
                synchronized (mFrames) {
                    if (mFrames.isEmpty()) {
                        try {
                            mFrames.wait(100);
                        } catch (InterruptedException e) {
                            break;
                        }
                        continue;
                    }
                    frame = mFrames.removeFirst();
                }
                play(frame);
            }
        }
    }
}
