/*
 * Captures PCM audio from an Android AudioRecord on a dedicated thread and delivers fixed-size
 * frames to registered listeners. Each frame is stamped with a millisecond timestamp that advances
 * by the frame gap. The lifecycle is OpenCapture, which builds the recorder and sizes the frame,
 * then startCapture, which spawns AudioCaptureThread, then closeCapture or switchBlueTooth, which
 * stop the thread and run their cleanup in a callback on that thread when its loop ends. The
 * listener list doubles as the lock guarding mTimeStamp. Shield mode sends a zero-filled frame
 * instead of captured samples. The recheck flags make the thread re-sync its timestamp against the
 * wall clock.
 */
package com.lanlelio.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Process;

import com.lanlelio.v2.common.MyState;
import com.lanlelio.v2.debug.MLog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class JAudioCapture {
    private final static String TAG = "MST-JAudioCapture";

    private MyState state = MyState.getInstance();

    private ArrayList<AudioCaptureListener> mAudioCapListener;
    private int mSource;
    private int mChannelConfig;
    private int mAudioFormat;
    private int mSampleRate;
    private int mChanNum;    //通道数 1 单声道，2 双声道
    private int mbps;        //采样位数  8  16
    private int mgap;        //读取数据间隔 单位: ms
    private int mDataLen;    //当前采集的数据长度
    private long mTimeStamp; //时间戳毫秒
    private boolean mShield; //如果是true，则回调静音包而不是采集的数据
    private byte[] mMuteBuf; //静音包
    private AudioPlayStateListener playStateListener;  //播放的状态回调
    private boolean mCaptureNeedRecheckTimeStamp; //采集需要重新校时标志位

    private AudioCaptureThread mCaptureThread = null;
    private AudioRecord audioRecord = null;
    private int mBufferSizeInBytes = 0;

    /**
     * Mean absolute sample amplitude of the last delivered frame, on a 16-bit scale; forced to 0
     * while shielded.
     */
    private long mEnergy = 0; //音频能量（平均幅值）

    /**
     * chan and bit are AudioFormat constants that are passed to AudioRecord unchanged; the derived
     * mChanNum and mbps fall back to 2 channels and 16 bits for unrecognised values, so frame
     * sizes are computed as stereo 16-bit in that case.
     */
    public JAudioCapture(int src, int rate, int chan, int bit) {
        mAudioCapListener = new ArrayList<AudioCaptureListener>();
        mSource = src;
        mChannelConfig = chan;
        mAudioFormat = bit;
        mSampleRate = rate;

        mDataLen = 0;
        // Each frame covers 20 ms of audio, and the timestamp advances by this step per frame.
        mgap = 20;
        mTimeStamp = 0;
        mShield = false;

        switch (chan){
            case AudioFormat.CHANNEL_IN_MONO: {
                mChanNum = 1;
            }break;
            case AudioFormat.CHANNEL_IN_STEREO: {
                mChanNum = 2;
            }break;
            default:{
                MLog.e(TAG, "JAudioCapture(): channelNum no support");
                mChanNum = 2;
            }break;
        }

        switch (bit){
            case AudioFormat.ENCODING_PCM_16BIT: {
                mbps = 16;
            }break;
            case AudioFormat.ENCODING_PCM_8BIT:{
                mbps = 8;
            }break;
            default:{
                MLog.e(TAG, "JAudioCapture(): audioFormat no support");
                mbps = 16;
            }break;
        }
    }

    public int GetDataLen() {
        return mDataLen;
    }

    public int GetChanNum() {
        return mChanNum;
    }
    public int GetGap() { return mgap; }
    public int GetBps() { return mbps; }
    public int GetSampleRate() { return mSampleRate; }
    public long getEnergy() { return mEnergy; }

    /**
     * 功    能: 经过多少间隔后，得到采集音频数据的大小
     */
    private int GetFrameDataLen(){
         // Bytes per frame: for example, 8000 Hz * 20 ms * 2 bytes * 1 channel / 1000 = 320 bytes,
         // and 48000 Hz stereo 16-bit gives 3840 bytes.
         return (mSampleRate *mgap*((mbps/8))*mChanNum)/1000;
    }

    /**
     * Returns 0 for a duration shorter than one frame gap; otherwise returns the byte size of
     * bufferMs of audio.
     */
    private int getBufLen(int bufferMs){
        int minTime;
        int bytesPerSec;
        int bufLen;

        minTime = mgap;

        if(bufferMs < minTime){
            return 0;
        }

        // (mSampleRate / 1000) truncates to bytes per millisecond, so rates that are not multiples
        // of 1000 lose their remainder; for example, 8000 Hz 16-bit mono gives 16, and 1000 ms
        // then gives 16000 bytes.
        bytesPerSec = (mSampleRate / 1000) * (mbps / 8) * mChanNum;

        bufLen = bufferMs * bytesPerSec;

        return bufLen;
    }

    public void setPlayStateListener(AudioPlayStateListener listener){
        this.playStateListener = listener;
    }

    public void setShield(boolean enable) {
        // Resetting the timestamp under the listener lock makes the capture thread treat its next
        // pass as a first read and re-sync its clock before emitting more frames.
        this.mShield = enable;
        synchronized (mAudioCapListener){
            this.mTimeStamp = 0;
        }
        // The re-sync request goes to the playback side when playback is active; otherwise the
        // capture thread's own flag is set.
        if(playStateListener != null && playStateListener.isPlaying()) {
            playStateListener.setPlayNeedRecheckTimeStamp(true);
        } else {
            mCaptureNeedRecheckTimeStamp = true;
        }
        MLog.e(TAG, "setShield  mShield" + mShield);
    }

    public boolean registerAudioCapListener(AudioCaptureListener listener) {
        MLog.i(TAG, "registerAudioCapListener run!!!");
        synchronized (mAudioCapListener){
            return mAudioCapListener.add(listener);
        }
    }

    public boolean unregisterAudioCapListener(AudioCaptureListener listener) {
        MLog.i(TAG, "unregisterAudioCapListener  run!!!");
        synchronized (mAudioCapListener){
            return mAudioCapListener.remove(listener);
        }
    }

   /**
     * 功    能: 打开音频采集设备
     * 返 回 值: 0 成功 1失败
     */
    public synchronized int OpenCapture(){
        // The recorder buffer is raised to at least one second of audio if the platform minimum is
        // smaller.
        mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
        MLog.e(TAG, "mBufferSizeInBytes: " + mBufferSizeInBytes);
        if(mBufferSizeInBytes < getBufLen(1000)){
            mBufferSizeInBytes = getBufLen(1000);
        }
        MLog.i(TAG, "1000ms mBufferSizeInBytes: " + mBufferSizeInBytes);
        try{
            audioRecord = new AudioRecord(mSource, mSampleRate, mChannelConfig, mAudioFormat, mBufferSizeInBytes);
        } catch (IllegalArgumentException e){
            MLog.e(TAG, "create AudioRecord fail", e);
            return 1;
        }
        // A constructor that returns without throwing can still leave the recorder uninitialised,
        // so the state is checked and the recorder is released on failure.
        if(audioRecord.getState() != AudioRecord.STATE_INITIALIZED){
            MLog.e(TAG, "AudioRecord not initialized, state = " + audioRecord.getState());
            audioRecord.release();
            audioRecord = null;
            return 1;
        }
        // mDataLen fixes both the read size and the mute frame, which stays zero-filled because
        // nothing writes into it.
        mDataLen = GetFrameDataLen();
        mMuteBuf = new byte[mDataLen];
        MLog.e(TAG, "OpenCapture(): success! mDataLen = " + mDataLen);

        return 0;
    }

    public synchronized boolean startCapture() {
        MLog.i(TAG, "startCapture");
        if(audioRecord == null) {
            return false;
        }

        // A running thread is kept, so repeated starts do not spawn a second reader.
        if(mCaptureThread != null && mCaptureThread.isRunning()){
            MLog.e(TAG, "AudioCaptureThread is already running!");
            return true;
        }

        mCaptureThread = new AudioCaptureThread("audio capture thread");
        mCaptureThread.start();
        return true;
    }

    public synchronized boolean closeCapture() {
        MLog.i(TAG, "closeAudioCapture");
        if(mCaptureThread != null && mCaptureThread.isRunning()) {
            // terminate waits at most 50 ms, and the lambda runs on the capture thread after its
            // loop exits, so the recorder release and the buffer and listener clearing can happen
            // after this method returns.
            mCaptureThread.terminate(() -> {
                if (audioRecord != null) {
                    try {
                        audioRecord.release();  //异常为 ILLEGAL_STATE
                    } catch (IllegalStateException e) {
                        MLog.e(TAG, "switchBlueTooth release exception state = " + audioRecord.getState(), e);
                    } finally {
                        audioRecord = null;
                    }
                }
                playStateListener = null;
                if(mMuteBuf != null) {
                    mMuteBuf = null;
                }
                MLog.i(TAG, "stop  AudioCaptureThread thread success.");
            });
            mCaptureThread = null;
        } else if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        MLog.i(TAG, "stopCapture have waited AudioCaptureThread thread end.");
        return true;
    }

    /**
     * 功    能: 结束采集线程后重建AudioRecord并重新开始采集
     * 返 回 值: 0 成功 1失败
     */
    public synchronized int switchBlueTooth() {
        MLog.i(TAG, "switchBlueTooth");
        final AtomicInteger ret = new AtomicInteger(0);

        // The field is cleared before terminating so that startCapture, called from the callback,
        // sees no running thread and creates a new one.
        if (mCaptureThread != null && mCaptureThread.isRunning()) {
            AudioCaptureThread threadCopy = mCaptureThread;
            mCaptureThread = null;
            threadCopy.terminate(() -> {
                if (audioRecord != null) {
                    MLog.e(TAG, "switchBlueTooth release");
                    try {
                        audioRecord.release();  //异常为 ILLEGAL_STATE
                    } catch (IllegalStateException e) {
                        MLog.e(TAG, "switchBlueTooth release exception state = " + audioRecord.getState(), e);
                    } finally {
                        audioRecord = null;
                    }
                }
                // The recorder is rebuilt with the buffer size chosen in OpenCapture, so a route
                // change keeps the same sizing.
                audioRecord = new AudioRecord(mSource, mSampleRate, mChannelConfig, mAudioFormat, mBufferSizeInBytes);

                // A zero timestamp makes the new thread perform the startRecording and clock
                // re-sync sequence.
                mTimeStamp = 0;
                if (!startCapture()) {
                    MLog.e(TAG, "switchBlueTooth startCapture fail!");
                    // An AtomicInteger lets the lambda, which runs on the capture thread, report a
                    // failure back to this method's result.
                    ret.set(1);
                    return;
                }
                MLog.e(TAG, "switchBlueTooth success");
            });
        }

        return ret.get();
    }

    public void setCaptureNeedRecheckTimeStamp(boolean needRecheck){
        this.mCaptureNeedRecheckTimeStamp = needRecheck;
    }

    private int readRecord(byte[] audioData, int offsetInBytes, int sizeInBytes){
        if(audioRecord != null) {
            return audioRecord.read(audioData, offsetInBytes, sizeInBytes);
        }else {
            // A negative result never equals mDataLen, so the capture loop treats it as a short
            // read, sleeps and retries.
            return AudioRecord.ERROR_INVALID_OPERATION;//-3
        }
    }

    /**
     * For stereo input, this overwrites each right-channel sample with its left-channel sample in
     * place. At 16 bits each 4-byte frame copies bytes 0–1 into 2–3; at 8 bits each 2-byte frame
     * copies byte 0 into 1. Mono input is left unchanged.
     */
    private void rightSoundChannelAsLeft(byte[] src, int audioFormat, int channelConfiguration) {
        if (channelConfiguration == AudioFormat.CHANNEL_IN_STEREO) {
            if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                int i = 0;
                for (i = 0; i + 3 < src.length; i = i + 4) {
                    src[i + 2] = src[i];
                    src[i + 3] = src[i + 1];
                }
            }else if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) {
                int i = 0;
                for (i = 0; i + 1 < src.length; i = i + 2) {
                    src[i + 1] = src[i];
                }
            }
        }
    }

    /**
     * Writes each short as little-endian low byte then high byte; destination must hold at least 2
     * * source.length bytes.
     */
    private void shortToByte(short[] source, byte[] destination) {
        int i = 0;
        int j = 0;
        while (i < source.length) {
            destination[j] = (byte) (source[i] & 0xFF);
            destination[j + 1] = (byte) ((source[i] >> 8) & 0xFF);
            i++;
            j += 2;
        }
    }

    /*根据采集数据计算能音量大小*/
    private long calcVoiceEnergy(byte[] src){
        long sum = 0;
        int cnt = 0;
        // Unsigned 8-bit samples are centred on 128 and shifted left by 8; for example, 0xFF gives
        // 127 << 8 = 32512.
        if(mbps == 8){
            /*8位无符号采样，转换为16位幅值*/
            for(int i = 0; i < src.length; i++){
                // Only indices that are multiples of the channel count are summed, which is the
                // left channel when the input is stereo.
                if((i % mChanNum) == 0){
                    cnt++;
                    sum += Math.abs(((src[i] & 0xff) - 128) << 8);
                }
            }
            sum = sum / cnt;
            return sum;
        }
        /*按16位采样交错存放，只取左声道的采样*/
        for(int i = 0; i < src.length/2; i++){
            /*左声道*/
            if((i % mChanNum) == 0){
                cnt++;
                // Bytes are combined little-endian; for example, 0x00 0x80 gives -32768, whose
                // absolute value is taken as an int, 32768.
                short value = (short)((src[2 * i] & 0xff) | ((src[2 * i + 1]<<8) & 0xff00));  //小端字节序拼成16位采样
                sum += Math.abs(value);
            }
        }
        sum = sum / cnt; /*返回平均值*/
        return sum;
    }

    public interface AudioPlayStateListener {
        boolean isPlaying();

        void setPlayNeedRecheckTimeStamp(boolean needRecheck);
    }

    public interface AudioCaptureListener {
        void onAudioCapture(byte[] audioData, int aSize, long timeStamp);
    }

    /**
     * Reads frames while mRunning is true. When the loop ends, it runs the callback supplied by
     * terminate once, then clears it.
     */
    class AudioCaptureThread extends Thread{
        private boolean mRunning ;
        private ThreadEndCallBack threadEndCallBack;

        AudioCaptureThread(String name){
            super(name);
        }

        @Override
        public synchronized void start(){
            mRunning = true;
            super.start();
        }

        public boolean isRunning(){
            return mRunning ;
        }

        public synchronized void terminate(ThreadEndCallBack threadEndCallBack) {
            /*停止运行，线程结束时执行回调，最多等待50ms*/
            MLog.i(TAG,"mRunning false");
            // The callback is stored before mRunning is cleared, so the loop is guaranteed to find
            // it once it exits.
            this.threadEndCallBack = threadEndCallBack;
            mRunning = false;
            try {
                join(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            super.run();
            int readsize;
            int len = mDataLen;
            byte[] buffer = new byte[len];
            boolean isFirst = false;
            int waitWhileCnt = 0;

            long nowTime = 0;
            long lastTime = 0;

            MLog.e(TAG,"AudioCaptureThread   start");
            while(mRunning){
                if(audioRecord != null){
                    /*非第一次，正常模式下，应该是隔一定的时间采集一次数据*/
                    if(0 == mTimeStamp || mCaptureNeedRecheckTimeStamp){
                        isFirst = true;
                    }

                    /*重启一下audioRecord 读取；并得到第一帧数据*/
                    if(isFirst){
                        try{
                            audioRecord.startRecording();
                        } catch (IllegalStateException e){
                            MLog.e(TAG, "AudioCaptureThread  startRecording exception, audioRecord.getState = " + audioRecord.getState(), e);
                            // When startRecording fails, the loop retries on the next pass without
                            // reading.
                            continue;
                        }
                        /*第一次读取的数据丢弃*/
                        readRecord(buffer, 0, len);
                        /*持续读取，直到一次读取耗时不少于15ms（最多100次），再进行时间戳校对*/
                        lastTime = System.currentTimeMillis();
                        waitWhileCnt = 0;
                        // Reads are repeated until one blocks for at least 15 ms, at most 100
                        // times, so that buffered data is drained and reads are paced by incoming
                        // audio before the timestamp is anchored to the wall clock one gap ahead.
                        while(waitWhileCnt < 100){
                            readRecord(buffer, 0, len);
                            nowTime = System.currentTimeMillis();
                            if(15 <=(nowTime-lastTime)){
                                break;
                            }
                            waitWhileCnt++;
                            lastTime = nowTime;
                        }
                        mTimeStamp = System.currentTimeMillis() + mgap;
                        isFirst = false;
                        mCaptureNeedRecheckTimeStamp = false;
                        MLog.i(TAG,"AudioCaptureThread   start time  mTimeStamp = " + mTimeStamp + "wait idx = " + waitWhileCnt);
                    }

                    if(state.IsMT310A){
                        readsize = readRecord(buffer, 0, len);
                        // The channel copy runs before the length check, and on this path the
                        // right channel of every delivered frame duplicates the left.
                        rightSoundChannelAsLeft(buffer, mAudioFormat, mChannelConfig);
                        // A short or failed read sleeps 10 ms and retries without advancing the
                        // timestamp, so only full frames are ever delivered.
                        if (readsize != mDataLen) {
                            MLog.e(TAG, "AudioCaptureThread 数据长度不对 readsize =" + readsize);
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                MLog.e(TAG, "AudioCaptureThread sleep exception", e);
                            }
                            continue;
                        }
                    } else {
                        readsize = readRecord(buffer, 0, len);
                        if (readsize != mDataLen) {
                            MLog.e(TAG, "AudioCaptureThread 数据长度不对 readsize =" + readsize);
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                MLog.e(TAG, "AudioCaptureThread sleep exception", e);
                            }
                            continue;
                        }
                    }
                    /*对采集的声音进行音量计算*/
                    if(mShield) {
                        mEnergy = 0;
                    } else {
                        mEnergy = calcVoiceEnergy(buffer);
                    }

                    // Delivery and the timestamp step share the lock with setShield, so a reset to
                    // 0 cannot be overwritten by this increment, and stays 0 until the next pass
                    // re-syncs.
                    synchronized (mAudioCapListener){
                        for(AudioCaptureListener cap:mAudioCapListener){
                            if(mShield) {
                                cap.onAudioCapture(mMuteBuf, mDataLen, mTimeStamp);
                            } else {
                                // Listeners receive the thread's own buffer, which the next read
                                // overwrites.
                                cap.onAudioCapture(buffer, readsize, mTimeStamp);
                            }
                        }
                        if(mTimeStamp != 0){
                            mTimeStamp += mgap;
                        }
                    }
                }
            }
            MLog.e(TAG,"AudioCaptureThread   end");
            if(threadEndCallBack != null){
                MLog.w(TAG,"AudioCaptureThread: threadEndCallBack run");
                threadEndCallBack.threadEnd();
                threadEndCallBack = null;
            }
        }
    }
}
