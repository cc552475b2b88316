/*
 * Decodes encoded audio packets one at a time through an AVCodec whose type is chosen from a
 * protocol number, and passes each decoded block to every registered IAudioOut. open must run
 * before any decoding, because it allocates the output buffer and creates, configures and starts
 * the codec; close stops and releases them. Packets enter through onTransportAudio, with timestamp
 * 0, or through Decode, with the caller's timestamp, and both go through the synchronized
 * avDecoder call.
 */
package com.lanlelio.media;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class JAudioDecoder implements IViewMediaTransport.TransportAudioListener , IMediaDecoder{
    public interface IAudioOut{
        /**
         * 功    能: 输出音频解码数据
          输入参数:
            buffer  保存对应音频数据
            buf_size 数据长度
            timeStamp 数据对应的时间戳
            buf_idx  保留
         */
        public void AudioOut(byte[] buffer, int buf_size, long timeStamp, int buf_idx);
        void pause();
    }
    private ArrayList<IAudioOut> mAudioOuts;
    private AVCodec mCodec;
    private byte[] mDecBuf;
    private int  mProtocol;
    private String mProtName;
    private int  mBps;          //格式 16 8
    private int  mSSampleRate;  //说话者的采样率
    private int  mGap;          //数据包的间隔 ms
    private int  mChanNum;      //通道数 1 2
    private int  mBitRate;      //比特率
    /**
     * According to the field comment, true means little-endian; open passes it to the codec as
     * byte-order 1 and false as 0.
     */
    private boolean mEndian;     //大小端 false 为大端， true为小端
    /**
     * This length is both the decode buffer size and the upper limit on an accepted decoded block.
     */
    private int     mOutDataLen; //解码后数据的长度
    private int  mHSampleRate;  //听者的采样率
    private int mHChanNum;      //听者的通道数

    public JAudioDecoder(int protocol, int speakerRate, int bit_rate, int hostRate,
                         int hostChanNum, int outFrameLen, boolean endian, int gap, int bps){
        mAudioOuts = new ArrayList<IAudioOut>();
        mCodec     = null;
        mProtocol = protocol;
        mGap = gap;
        mBps = bps;

        mSSampleRate = speakerRate;
        mHSampleRate = hostRate;
        mBitRate = bit_rate;

        mEndian = endian;
        mOutDataLen = outFrameLen;

        // Speaker-side audio is always configured as mono.
        mChanNum = 1;
        mHChanNum = hostChanNum;

        mDecBuf = null;
        switch(protocol){
            case 0:
                mProtName = MediaFormat.MIMETYPE_AUDIO_G711_ALAW;
                break;
            case 1:
                mProtName = "audio/g711-ulaw";
                break;
            case 9:
                mProtName = "audio/g7221";
                break;
            case 10:
                mProtName = "audio/g7221c";
                break;
            // Unknown protocol numbers map to "null", which makes open refuse with -1.
            default:
                mProtName = "null";
                break;
        }
    }

    public int getProt(){
        return mProtocol;
    }

    public boolean registerAudioOut(IAudioOut aout){
        return mAudioOuts.add(aout);
    }

    public boolean unregisterAudioOut(IAudioOut aout){
        return mAudioOuts.remove(aout);
    }

    public synchronized void close(){
        if(mCodec != null){
            mCodec.stop();
            mCodec.release();
            mCodec = null;
        }

        if(mDecBuf != null)
            mDecBuf = null;
    }

    public int open(){
        if("null".equals(mProtName))
            return -1;

        mDecBuf = new byte[mOutDataLen];
        if(mDecBuf == null)
            return -1;

        // The format carries speaker-side rate and channels plus the listener-side rate, channel
        // count and expected output length.
        IViewMediaFormat fmt = IViewMediaFormat.createAudioFormat(mProtName, mSSampleRate, mChanNum);
        fmt.setInteger("gap", mGap);
        fmt.setInteger("bps", mBps);
        if(mEndian)
            fmt.setInteger("byte-order", 1);
        else
            fmt.setInteger("byte-order", 0);
        fmt.setInteger("enlarge", 0);
        fmt.setInteger("bitrate", mBitRate);
        
        fmt.setInteger("data-len", mOutDataLen);
        fmt.setInteger("hchannel-count", mHChanNum);
        fmt.setInteger("hsample-rate", mHSampleRate);

        mCodec = AVCodec.createDecoderByType(mProtName);
        mCodec.aConfigure(fmt, 0);
        mCodec.start();

        return 0;
    }

    public synchronized int setAecReset()
    {
    	if(mCodec == null)
        {
    		return -1;
    	}
    	mCodec.setAecReset();
        return 0;
    }

    @Override
    public void onTransportAudio(byte[] buffer) {
        if(buffer == null) {
            return;
        }

        // The shared output buffer is zeroed before each decode; listeners receive this same
        // array, which the next packet overwrites.
        Arrays.fill(mDecBuf, (byte)0);
        int size = avDecoder(buffer, buffer.length, mDecBuf);

        // Failed decodes (0 or -1) and blocks longer than the buffer are dropped silently.
        if(size <= 0 || mOutDataLen < size)
            return;

        for(IAudioOut aout:mAudioOuts){
            aout.AudioOut(mDecBuf, size, 0, 0);
        }
    }

    @Override
    public int Decode(byte[] buffer, int flag, long timestamp) {
        if (buffer == null)
            return -1;

    	 Arrays.fill(mDecBuf, (byte)0);
         int size = avDecoder(buffer, buffer.length, mDecBuf);
         // Decode returns -1 in these cases and 0 after the decoded block has been delivered.
         if(size <= 0 || mOutDataLen < size)
             return -1;
         for(IAudioOut aout:mAudioOuts){
             aout.AudioOut(mDecBuf, size, timestamp, 0);
         }
        return 0;
    }

    @Override
    public MediaFormat GetFormat() {
        return null;
    }

    @Override
    public void pause() {
        for (IAudioOut aout : mAudioOuts) {
            aout.pause();
        }
    }

    private synchronized int avDecoder(byte[] inbuf, int size, byte[] out)
    {
        int sz = 0;
        try {
        	ByteBuffer[] inputBuffers = mCodec.getInputBuffers();
            ByteBuffer[] outputBuffers = mCodec.getOutputBuffers();

            // If no input buffer is free in time, the packet is not queued but any pending output
            // is still collected.
            int inputBufferIndex = mCodec.dequeueInputBuffer(5000);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                inputBuffer.clear();
                // A packet longer than the input buffer's remaining space is queued with length 0.
                int len = size <= inputBuffer.remaining() ? size : 0;
                inputBuffer.put(inbuf, 0, len);
                mCodec.queueInputBuffer(inputBufferIndex, 0, len, 0, 0);
            }

            AVCodec.BufferInfo bufferInfo = new AVCodec.BufferInfo();
            int outputBufferIndex = mCodec.dequeueOutputBuffer(bufferInfo,10000);
            // -1 is returned whenever no output buffer index is available, which the callers treat
            // as no data.
            if(outputBufferIndex < 0)
                return -1;
            
            ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
            
            try {
                if(bufferInfo.size > 0) {
                    outputBuffer.get(out, 0, bufferInfo.size);
                    sz = bufferInfo.size;
                }
            } finally {
                // The output buffer is always handed back to the codec, even if copying it out
                // throws.
                mCodec.releaseOutputBuffer(outputBufferIndex, true);
            }
        }catch (Throwable t) {
            t.printStackTrace();
        }
        return sz;
    }
}
