/*
 * Records encoded audio frames into time-split MPEG-4 container files. Frames arrive through
 * onAudioEncoderData, are restamped by wall-clock time and queued in mBufferList. AudioWriteThread
 * drains that queue into a MediaMuxer whose single track starts once an output format is known.
 * start creates a temporary file, a muxer and the thread; stop ends the thread, waits for its exit
 * signal, drops unwritten frames and finalizes the file, which is then renamed and reported to the
 * listener. While running, the thread closes the current file and opens the next every
 * mRecordDuration milliseconds, and it reports low disk space.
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

public class JViewAudio implements JAudioEncoder.AudioEncoderListener {
    private final static String TAG = "MST-JViewAudio";

    private MediaMuxer mMuxer;
    private MediaFormat mAudioFormat;
    private boolean mMuxerStart;
    private int mAudioTrackIndex;
    private File mMP4File;
    private JMediaRecorderListener mListener;
    private String mPath;
    private String mName;
    private static final String FILE_TEMP_EXT = ".mp3.t";
    /**
     * 300 << 20 is 314572800 bytes (300 MiB); below this, start refuses to create a file and the
     * writer reports a full disk.
     */
    private static final long MIN_DISK_SIZE = (long)(300 << 20);
    private int mRecordDuration;

    private AudioWriteThread audioWriteThread;
    private final LinkedList<MediaBuffer> mBufferList = new LinkedList<MediaBuffer>();

    private boolean mWriteThreadQuit = false;
    private final Object mWriteThreadQuitLock = new Object();
    /**
     * Wall-clock time of the first queued frame, in microseconds; only start resets it, so files
     * made by an automatic split keep counting from the session's first frame.
     */
    private long mFirstAudioTime = 0;

    /**
     * Falls back to the external storage root when no output path is set. On failure it returns
     * MIN_DISK_SIZE, which passes the low-space checks.
     */
    public long getDiskAvailabeSize() {
        try {
            String path = mPath != null ? mPath
                    : Environment.getExternalStorageDirectory().getAbsolutePath();
            StatFs stat = new StatFs(path);
            return stat.getAvailableBytes();
        } catch (IllegalArgumentException | NullPointerException e) {
            MLog.e(TAG, "error:", e);
        }
        return MIN_DISK_SIZE;
    }

    public JViewAudio(JMediaRecorderListener listener) {
        mRecordDuration = 300000;
        mListener = listener;
        mAudioTrackIndex = -1;
    }

    /**
     * Takes seconds: 60 becomes 60000 ms, and a negative value restores the 300000 ms default.
     */
    public void setRecordDuration(int duration) {
        if (duration < 0) {
            mRecordDuration = 300000;
            return;
        }
        mRecordDuration = duration * 1000;
    }

    public void setOutputFile(String pathname) {
        mPath = pathname;
    }

    /**
     * Names the file by the current date and time to the millisecond, under mPath, with the
     * temporary .mp3.t extension; only the start path checks free space.
     */
    private boolean createFile(boolean bCheckDisk) {
        if (bCheckDisk) {
            if (getDiskAvailabeSize() < MIN_DISK_SIZE) {
                return false;
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS",
                Locale.getDefault());
        mName = sdf.format(new Date());
        mMP4File = new File(mPath, mName + FILE_TEMP_EXT);
        MLog.v(TAG, "Path : " + mMP4File.getPath());

        return true;
    }

    private boolean isRun() {
        return (audioWriteThread != null && audioWriteThread.isRun());
    }

    /**
     * Returns true when already running. The muxer track can start here only if mAudioFormat is
     * left from an earlier session; otherwise it starts at the first frame that carries a format.
     */
    public synchronized boolean start() {
        if (isRun()) {
            MLog.w(TAG, "start: Recorder is running!");
            return true;
        }

        if (!createFile(true)) {
            return false;
        }

        mFirstAudioTime = 0;

        mMuxerStart = false;

        mWriteThreadQuit = false;

        if (!initMediaMuxer()) {
            return false;
        }

        startMux();

        audioWriteThread = new AudioWriteThread();
        audioWriteThread.start();
        MLog.e(TAG, "start:-----------start success---------");
        return true;
    }

    private boolean initMediaMuxer() {
        try {
            mMuxer = new MediaMuxer(mMP4File.toString(),
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException ex) {
            MLog.e(TAG, "start: new MediaMuxer failed!", ex);
            mMuxer = null;
            return false;
        }

        return true;
    }

    public synchronized void stop() {
        if (!isRun()) {
            MLog.i(TAG, "stop:Recoder has been stopped!");
            return;
        }

        // Clears the run flag, which also makes onAudioFrame drop new frames, and waits briefly
        // for the thread.
        audioWriteThread.end();

        // Waits for the writer's finally block to set mWriteThreadQuit, so the muxer is not
        // stopped while a write is in progress.
        synchronized (mWriteThreadQuitLock) {
            while (mWriteThreadQuit != true) {
                try {
                    mWriteThreadQuitLock.wait();
                } catch (InterruptedException e) {
                    MLog.e(TAG, "error:", e);
                }
            }
        }

        audioWriteThread = null;
        // Frames queued but not yet written are discarded.
        synchronized (mBufferList) {
            mBufferList.clear();
        }

        packageFile();
        MLog.e(TAG, "stop:-----------stop success---------");
    }

    /**
     * Shared by stop and the writer's automatic split. A failure in the muxer's stop is logged and
     * release still runs; then the temporary file is renamed to .mp3 and the listener is told the
     * name.
     */
    private void packageFile() {
        if (mMuxer != null) {
            try {
                mMuxer.stop();
            } catch (Exception e) {
                MLog.e(TAG, "mMuxer stop failed", e);
            } finally {
                mMuxer.release();
            }

            mMuxer = null;
        }

        mMuxerStart = false;

        String fileName = mPath + mName + ".mp3";
        renameFile(mMP4File, fileName);

        if (mListener != null) {
            mListener.notifyPackage(fileName);
        }
    }

    private void onAudioFrame(byte[] rawData, int size, MediaCodec.BufferInfo info,
                              MediaFormat outFormat) {
        if (!isRun()) {
            MLog.i(TAG, "onAudioFrame: Recoder has not been started!");
            return;
        }

        // The first frame after start supplies the track format; startMux ignores it while that
        // format is still null.
        if (!mMuxerStart) {
            mAudioFormat = outFormat;
            startMux();
        }

        // JAudioEncoder passes null info on its software path, so frames from that path are never
        // recorded.
        if(info == null ){
            return;
        }

        MediaBuffer buffer;

        // A fresh BufferInfo is built so that rewriting its timestamp leaves the encoder's object
        // untouched.
        MediaCodec.BufferInfo newInfo = new MediaCodec.BufferInfo();
        newInfo.set(info.offset, info.size, info.presentationTimeUs, info.flags);

        // Milliseconds times 1000 gives microseconds, so a frame 20 ms after the first gets
        // presentationTimeUs 20000.
        long nowtime = System.currentTimeMillis() * 1000;//响应时间戳,微妙单位
        if (mFirstAudioTime == 0) {
            MLog.i(TAG, "mFirstAudioTime run");
            mFirstAudioTime = nowtime;
        }

        newInfo.presentationTimeUs = nowtime - mFirstAudioTime;

        buffer = new MediaBuffer(size);
        buffer.CopyBuffer(rawData, size);
        buffer.SetMediaType(1);
        buffer.SetInfo(newInfo);

        synchronized (mBufferList) {
            mBufferList.add(buffer);
        }
    }

    @Override
    public void onAudioEncoderData(byte[] data, int size, int flag, MediaCodec.BufferInfo info,
                                   MediaFormat outFormat) {
        onAudioFrame(data, size, info, outFormat);
    }

    private void renameFile(File mFile, String str) {
        File toFile;

        if (mFile.getName().equals(str)) {
            return;
        }

        if (!mFile.exists()) {
            return;
        }

        toFile = new File(str);
        mFile.renameTo(toFile);
    }

    /**
     * Runs under the queue lock so the writer never sees mMuxerStart true before the track is
     * added and the muxer started; the single track is added once per muxer.
     */
    private void startMux() {
        synchronized (mBufferList) {
            if (mMuxer == null || mAudioFormat == null || mMuxerStart) {
                return;
            }

            mAudioTrackIndex = mMuxer.addTrack(mAudioFormat);

            mMuxer.start();

            mMuxerStart = true;
        }
        MLog.e(TAG, "startMux success");
    }

    /**
     * Owns the write loop; its volatile isRun flag is the recorder's running state.
     */
    private class AudioWriteThread extends Thread {
        private volatile boolean isRun = false;
        private long mStartRecordTime = 0;
        private long mLastTime;

        AudioWriteThread() {
            super("Audio Write Thread");
        }

        public boolean isRun() {
            return isRun;
        }

        public void end() {
            isRun = false;

            try {
                this.join(120);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Sets isRun before the thread starts, so isRun() is true as soon as start returns and
         * frames are accepted at once.
         */
        @Override
        public synchronized void start() {
            mStartRecordTime = System.currentTimeMillis();
            mLastTime = mStartRecordTime;
            isRun = true;
            super.start();
        }

        /**
         * Closes the current file and opens the next without a disk check, reusing the last format
         * so the new track starts immediately.
         */
        private void autoPackage() {
            packageFile();
            createFile(false);
            initMediaMuxer();
            startMux();
        }

        public void run() {
            super.run();

            try {
            while (isRun) {
                // With the default 300000 ms, a new file begins about every five minutes, checked
                // on each loop pass.
                if ((System.currentTimeMillis() - mStartRecordTime) >= mRecordDuration) {
                    autoPackage();
                    mStartRecordTime = System.currentTimeMillis();
                }

                // Sleeps 100 ms at a time while nothing is queued or the track has not started, so
                // frames queued before the format arrives are kept rather than written.
                boolean bEmpty = (mBufferList.isEmpty() || mMuxerStart == false);

                if (bEmpty) {
                    try {
                        this.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    continue;
                }

                // Free space is checked at most every 10 seconds; a low reading only raises
                // ME_FILE_DISK_FULL, and recording continues.
                if ((System.currentTimeMillis() - mLastTime) > 10000) {
                    if (getDiskAvailabeSize() < MIN_DISK_SIZE) {
                        if (mListener != null) {
                            mListener.onMediaRecorderEvent(MediaMsgListener.MediaEvent.ME_FILE_DISK_FULL.ordinal(), 0);
                        }
                    }

                    mLastTime = System.currentTimeMillis();
                }

                // Drains the whole queue in one pass, holding the lock only for each removal so
                // onAudioFrame can keep adding.
                while (!mBufferList.isEmpty() && mMuxer != null) {
                    MediaBuffer buffer;

                    synchronized (mBufferList) {
                        buffer = mBufferList.removeFirst();
                    }

                    byte[] temp = buffer.GetBuffer();
                    ByteBuffer byteBuffer = ByteBuffer.wrap(temp);


                    mMuxer.writeSampleData(mAudioTrackIndex, byteBuffer, buffer.GetInfo());
                }
            }
            } finally {
                MLog.i(TAG, "-----------write file thread exit---------");
                // Signals stop(), which waits on this flag even after the 120 ms join returns.
                synchronized (mWriteThreadQuitLock) {
                    mWriteThreadQuit = true;
                    mWriteThreadQuitLock.notify();
                }
            }
        }
    }
}
