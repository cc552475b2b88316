/*
 * Copies encoded frames under mLock into one of two lists: the write queue while recording, or the
 * pre-record buffer, which is trimmed on each frame. WriteThread alone drains the queue and alone
 * touches the muxer fields. finishFile and stopThread steer it through mFinishRequested and
 * mRunning with wait and notify on mLock. The folder must be set before start, and no file opens
 * until the video encoder has passed its format.
 */
package com.lanlelio.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Environment;
import android.os.StatFs;

import com.lanlelio.jni.MediaMsgListener;
import com.lanlelio.v2.debug.MLog;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Records the record encoders' H.264 video and AAC audio into MP4 files in a folder. A file starts
 * at a video key frame; after the auto-package time the next key frame starts a new file, and
 * each finished file is reported through notifyPackage. With a pre-record time, the recorder
 * keeps the last seconds of frames while not recording, and a recording started later begins with
 * them. Frames are stamped when they arrive and written by a thread of their own.
 */
public class JViewRecorder implements IViewVideoEncoder.VideoEncoderListener, JAudioEncoder.AudioEncoderListener {
    private static final String TAG = "MST-JViewRecorder";
    private static final String FILE_EXT = ".mp4";
    /**
     * Extension while a file is being written; packageFile renames it to the final extension.
     */
    private static final String FILE_TEMP_EXT = ".mp4.t";
    /** 300 MiB. */
    private static final long MIN_DISK_SIZE = 300L << 20;
    /**
     * Media types stored in each MediaBuffer; write picks the muxer track by them.
     */
    private static final int TYPE_AUDIO = 1;
    private static final int TYPE_VIDEO = 2;

    private final JMediaRecorderListener mListener;
    /**
     * Guards both lists, mRecording and mFinishRequested, and is the monitor that the callbacks,
     * finishFile and the write thread wait on and notify.
     */
    private final Object mLock = new Object();
    /** Frames waiting to be written. */
    private final LinkedList<MediaBuffer> mQueue = new LinkedList<>();
    /** Frames kept for a recording that starts later. */
    private final LinkedList<MediaBuffer> mPreBuffer = new LinkedList<>();

    /**
     * Five minutes in microseconds.
     */
    private long mAutoPackageUs = 300L * 1000 * 1000;
    private long mPreRecordUs = 0;
    private String mFolder;
    /**
     * Written on the encoder callback threads and read on the write thread, hence volatile.
     */
    private volatile MediaFormat mVideoFormat;
    private volatile MediaFormat mAudioFormat;
    /**
     * The encoder callbacks read this without the lock; while it is false every frame is dropped.
     */
    private volatile boolean mRunning;
    private boolean mRecording;
    /**
     * Set by finishFile and cleared by the write thread once the file is packaged; finishFile
     * waits until it turns false.
     */
    private boolean mFinishRequested;
    private WriteThread mWriteThread;

    // used by the write thread only
    private MediaMuxer mMuxer;
    /**
     * -1 means no track. The audio track stays -1 when a file opens before the audio format is
     * known, and audio is dropped until the next file.
     */
    private int mVideoTrack = -1;
    private int mAudioTrack = -1;
    /**
     * Arrival stamp of the key frame that opened the file; sample times in the file are relative
     * to it.
     */
    private long mFileStartUs;
    private long mLastVideoUs;
    private long mLastAudioUs;
    private File mTempFile;
    private String mFileName;
    /**
     * Wall-clock milliseconds of the last disk check; starting at 0 makes the first write check.
     */
    private long mLastDiskCheck;

    public JViewRecorder(JMediaRecorderListener listener) {
        mListener = listener;
    }

    /**
     * Seconds of video per file; 0 or less keeps the default of 300.
     */
    public void setAutoPackageTime(int seconds) {
        if (seconds > 0) {
            // 60 gives 60,000,000 µs; the long factors keep the product from overflowing int.
            mAutoPackageUs = seconds * 1000L * 1000L;
        }
    }

    /**
     * Seconds kept from before a recording starts; 0 for none.
     */
    public void setPreRecordTime(int seconds) {
        // A negative value becomes 0, which turns pre-record off.
        mPreRecordUs = Math.max(0, seconds) * 1000L * 1000L;
    }

    public void setOutputFileFolder(String folder) {
        mFolder = folder;
    }

    public boolean isPreRecord() {
        return mPreRecordUs > 0;
    }

    /**
     * Starts taking frames: recording at once when startNow, otherwise only keeping the
     * pre-record frames. False when the folder cannot be made or the disk is nearly full.
     */
    public synchronized boolean start(boolean startNow) {
        // A second start while running does nothing and still reports success.
        if (mRunning) {
            return true;
        }
        // mFolder must be set by setOutputFileFolder first; a null path makes the File constructor
        // throw.
        File folder = new File(mFolder);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            MLog.e(TAG, "start: cannot make folder " + mFolder);
            return false;
        }
        // When the check itself fails, getDiskAvailableSize returns exactly the limit, so the
        // start goes ahead.
        if (getDiskAvailableSize() < MIN_DISK_SIZE) {
            MLog.e(TAG, "start: disk nearly full");
            return false;
        }
        synchronized (mLock) {
            mQueue.clear();
            mPreBuffer.clear();
            mRecording = startNow;
            mFinishRequested = false;
        }
        // Set only after the lists are reset, so frames taken from now on land in an empty list.
        mRunning = true;
        mWriteThread = new WriteThread();
        mWriteThread.start();
        MLog.i(TAG, "start: startNow = " + startNow + ", preRecord = " + isPreRecord());
        return true;
    }

    /**
     * Starts recording from the kept pre-record frames.
     */
    public void startRecordWhenPre() {
        synchronized (mLock) {
            if (mRecording) {
                return;
            }
            mRecording = true;
            // The pre-record buffer always begins with a key frame, so write can open a file on
            // its first frame. The frames keep their arrival stamps, so the file starts earlier
            // than this call.
            mQueue.addAll(mPreBuffer);
            mPreBuffer.clear();
            mLock.notifyAll();
        }
    }

    /**
     * Finishes the current file and waits for it. In pre-record mode the recorder goes back to
     * keeping frames; otherwise it stops.
     */
    public void stopRecord() {
        finishFile();
        // In pre-record mode the thread keeps running and offer goes back to filling the
        // pre-record buffer.
        if (!isPreRecord()) {
            stopThread();
        }
    }

    /**
     * Finishes any file and stops, whatever the mode.
     */
    public void stopPreRecord() {
        finishFile();
        stopThread();
        synchronized (mLock) {
            mPreBuffer.clear();
        }
    }

    /**
     * Returns at once when not recording. The write thread empties the queue before it packages,
     * so the file holds every frame queued before this call. The wait gives up mLock and ends
     * early if the thread has died or the wait is interrupted.
     */
    private void finishFile() {
        synchronized (mLock) {
            if (!mRecording) {
                return;
            }
            mRecording = false;
            mFinishRequested = true;
            mLock.notifyAll();
            while (mFinishRequested && mWriteThread != null && mWriteThread.isAlive()) {
                try {
                    mLock.wait(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    /**
     * Shares the lock on this with start, so the two cannot interleave. The untimed join waits
     * until the queue is drained and the last file is packaged.
     */
    private synchronized void stopThread() {
        mRunning = false;
        synchronized (mLock) {
            mLock.notifyAll();
        }
        if (mWriteThread != null) {
            try {
                mWriteThread.join();
            } catch (InterruptedException e) {
                MLog.e(TAG, "stop:", e);
            }
            mWriteThread = null;
        }
    }

    @Override
    public void onVideoEncoderData(byte[] data, int len, int isKeyFrame, MediaCodec.BufferInfo bufferInfo,
                                   MediaFormat mediaFormat) {
        if (!mRunning || len <= 0) {
            return;
        }
        if (mediaFormat != null) {
            mVideoFormat = mediaFormat;
        }
        // An isKeyFrame of exactly 1 becomes the codec's key-frame flag; any other value counts as
        // a plain frame.
        offer(copy(data, len, TYPE_VIDEO, isKeyFrame == 1 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0));
    }

    /**
     * Frames without BufferInfo (from the G.711 path) are not AAC and are not recorded.
     */
    @Override
    public void onAudioEncoderData(byte[] data, int size, int flag, MediaCodec.BufferInfo info, MediaFormat outFormat) {
        if (!mRunning || info == null || size <= 0) {
            return;
        }
        if (outFormat != null) {
            mAudioFormat = outFormat;
        }
        offer(copy(data, size, TYPE_AUDIO, 0));
    }

    private static MediaBuffer copy(byte[] data, int size, int type, int flags) {
        MediaBuffer buffer = new MediaBuffer(size);
        buffer.CopyBuffer(data, size);
        buffer.SetMediaType(type);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The stamp is the arrival time in µs from the monotonic clock, not the encoder's own
        // time, so audio and video share one time base.
        info.set(0, size, System.nanoTime() / 1000, flags);
        buffer.SetInfo(info);
        return buffer;
    }

    private void offer(MediaBuffer buffer) {
        synchronized (mLock) {
            if (mRecording) {
                mQueue.add(buffer);
                mLock.notifyAll();
            } else if (isPreRecord()) {
                mPreBuffer.add(buffer);
                long newest = buffer.GetInfo().presentationTimeUs;
                // keep from the latest key frame that still covers the whole pre-record time
                int cut = 0;
                int index = 0;
                for (MediaBuffer kept : mPreBuffer) {
                    if (newest - kept.GetInfo().presentationTimeUs < mPreRecordUs) {
                        break;
                    }
                    if (isKeyFrame(kept)) {
                        cut = index;
                    }
                    index++;
                }
                for (int i = 0; i < cut; i++) {
                    mPreBuffer.removeFirst();
                }
                // the kept frames must begin with a key frame to be playable
                while (!mPreBuffer.isEmpty() && !isKeyFrame(mPreBuffer.getFirst())) {
                    mPreBuffer.removeFirst();
                }
            }
        }
    }

    private static boolean isKeyFrame(MediaBuffer buffer) {
        return buffer.GetMediaType() == TYPE_VIDEO
                && (buffer.GetInfo().flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
    }

    private long getDiskAvailableSize() {
        try {
            StatFs stat = new StatFs(mFolder != null ? mFolder
                    : Environment.getExternalStorageDirectory().getAbsolutePath());
            return stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            MLog.e(TAG, "getDiskAvailableSize:", e);
        }
        // On failure the limit itself is returned, so no "< MIN_DISK_SIZE" check fires.
        return MIN_DISK_SIZE;
    }

    private void event(MediaMsgListener.MediaEvent event) {
        if (mListener != null) {
            mListener.onMediaRecorderEvent(event.ordinal(), 0);
        }
    }

    /*
     * Write thread
     */

    private void write(MediaBuffer buffer) {
        MediaCodec.BufferInfo info = buffer.GetInfo();
        if (mMuxer == null) {
            // Frames are dropped until a key frame arrives with a video format known.
            if (!isKeyFrame(buffer) || mVideoFormat == null) {
                return;
            }
            if (!openFile(info.presentationTimeUs)) {
                return;
            }
        } else if (isKeyFrame(buffer) && info.presentationTimeUs - mFileStartUs >= mAutoPackageUs) {
            packageFile();
            if (!openFile(info.presentationTimeUs)) {
                return;
            }
        }
        int track = buffer.GetMediaType() == TYPE_VIDEO ? mVideoTrack : mAudioTrack;
        if (track < 0) {
            return;
        }
        // Times before the file start become 0. Each track is then kept strictly rising: a sample
        // never gets less than the previous one plus 1 µs. Because the last time starts at -1, the
        // first sample can be 0.
        long pts = Math.max(0, info.presentationTimeUs - mFileStartUs);
        if (buffer.GetMediaType() == TYPE_VIDEO) {
            pts = Math.max(pts, mLastVideoUs + 1);
            mLastVideoUs = pts;
        } else {
            pts = Math.max(pts, mLastAudioUs + 1);
            mLastAudioUs = pts;
        }
        MediaCodec.BufferInfo out = new MediaCodec.BufferInfo();
        out.set(0, info.size, pts, info.flags);
        try {
            mMuxer.writeSampleData(track, ByteBuffer.wrap(buffer.GetBuffer(), 0, info.size), out);
        } catch (IllegalStateException | IllegalArgumentException e) {
            MLog.e(TAG, "writeSampleData:", e);
            // A failed write is reported and the loop goes on with the next frame.
            event(MediaMsgListener.MediaEvent.ME_FILE_WRITE_FAIL);
        }
        long now = System.currentTimeMillis();
        // The disk is checked at most once every 10 seconds.
        if (now - mLastDiskCheck > 10000) {
            mLastDiskCheck = now;
            if (getDiskAvailableSize() < MIN_DISK_SIZE) {
                event(MediaMsgListener.MediaEvent.ME_FILE_DISK_FULL);
            }
        }
    }

    private boolean openFile(long startUs) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault());
        mFileName = sdf.format(new Date());
        mTempFile = new File(mFolder, mFileName + FILE_TEMP_EXT);
        try {
            mMuxer = new MediaMuxer(mTempFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mVideoTrack = mMuxer.addTrack(mVideoFormat);
            // Audio is added only if its format is known now; the muxer takes no tracks after
            // start.
            mAudioTrack = mAudioFormat != null ? mMuxer.addTrack(mAudioFormat) : -1;
            mMuxer.start();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            MLog.e(TAG, "openFile: " + mTempFile, e);
            if (mMuxer != null) {
                // Releases a muxer that was built before the failure.
                mMuxer.release();
            }
            mMuxer = null;
            event(MediaMsgListener.MediaEvent.ME_FILE_CREATE_FAIL);
            return false;
        }
        // Stamp of the key frame that opened the file, so its first video sample is at 0.
        mFileStartUs = startUs;
        mLastVideoUs = -1;
        mLastAudioUs = -1;
        MLog.i(TAG, "openFile: " + mTempFile);
        return true;
    }

    /**
     * Closes the file, gives it its final name and reports it.
     */
    private void packageFile() {
        if (mMuxer == null) {
            return;
        }
        boolean ok = true;
        try {
            mMuxer.stop();
        } catch (IllegalStateException e) {
            MLog.e(TAG, "packageFile: mMuxer stop failed", e);
            ok = false;
        }
        mMuxer.release();
        mMuxer = null;
        // When stop throws, the temporary file is deleted and nothing is reported.
        if (!ok) {
            mTempFile.delete();
            return;
        }
        File file = new File(mFolder, mFileName + FILE_EXT);
        if (!mTempFile.renameTo(file)) {
            // If the rename fails, the temporary path is reported instead.
            file = mTempFile;
        }
        if (mListener != null) {
            mListener.notifyPackage(file.getPath());
        }
    }

    private class WriteThread extends Thread {

        WriteThread() {
            super("Video Record Write Thread");
        }

        @Override
        public void run() {
            while (true) {
                MediaBuffer buffer = null;
                boolean finish = false;
                synchronized (mLock) {
                    // Queued frames come before a finish or an exit, so both only happen once the
                    // queue is empty.
                    if (!mQueue.isEmpty()) {
                        buffer = mQueue.removeFirst();
                    } else if (mFinishRequested) {
                        finish = true;
                    } else if (!mRunning) {
                        break;
                    } else {
                        try {
                            mLock.wait(100);
                        } catch (InterruptedException e) {
                            break;
                        }
                        continue;
                    }
                }
                if (buffer != null) {
                    write(buffer);
                } else if (finish) {
                    packageFile();
                    synchronized (mLock) {
                        mFinishRequested = false;
                        mLock.notifyAll();
                    }
                }
            }
            // Closes whatever file is still open when the loop ends; it does nothing if none is.
            packageFile();
            MLog.i(TAG, "write thread exit");
        }
    }
}
