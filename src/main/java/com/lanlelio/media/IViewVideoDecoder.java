/*
 * Decodes an H.264 stream from a transport link or a local encoder, either with Android MediaCodec
 * rendering straight to a Surface, or with AVCodec, whose RGB output is copied into a Bitmap and
 * drawn on the Surface's canvas. open() builds the chosen codec and resets the first-frame, pacing
 * and counting state. Every input path goes through offerDecoder, which drops data while paused or
 * stopped and otherwise hands it to mediaDecoder or avDecoder. onTransportVideo also holds back
 * packets until one starts with an SPS, and reopens the decoder when decoding returns -1. Input
 * handling, open, close and pause lock the instance; ClearScreen and the stats getters do not.
 */
package com.lanlelio.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.lanlelio.v2.debug.MLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Receives frames from three sources: the generic decoder interface (Decode), an encoder callback
 * for locally encoded data, and the transport callback for received packets.
 */
public class IViewVideoDecoder implements IMediaDecoder,IViewVideoEncoder.VideoEncoderListener,IViewMediaTransport.TransportVideoListener {

    private static final String TAG				= "MST-IViewVideoDecoder";
    private static final String CODEC_NAME 		= "video/avc"; 
    private static final int WAIT_FRAME_CNT		= 35;

    private MediaCodec mediaCodec   = null;
    private AVCodec avCodec			= null;

    int mWidth;
    int mHeight;
    int mBitrate;

    boolean mIsMediaCodec;
    Surface mSurface;
    
    private int[] mRGBBuf;
    private IntBuffer mBmpBuf;
    private Bitmap mBmp;

    /**
     * Set by open() and onVideoFrameNotEntire(), and cleared only when onTransportVideo sees a
     * packet that begins with an SPS.
     */
    private boolean mWaitingIFrame  = false;
    private int mFrameCnt			= 0;
    /**
     * The first decoded output after open() or ClearScreen(false) makes the decode call return 1
     * once, then this stays true.
     */
    private boolean mHasRecvFirstIFrame	    = false;

    private int mDecodedFrame       = 0;

    private long mStartTime 		= 0L;       // 解码开始时间
    private long mLastPredictionTime= 0L;		// 上一帧时间预测
    int frameCnt;
    private long mLastPts			= 0L;
    private int mFps;
    private boolean mPause          = false;
    /**
     * Starts true, so all input is ignored until open() succeeds.
     */
    private boolean mHasStopped 	= true;
    private MediaFormat mMediaFormat = null;
    /**
     * When true, ClearScreen fully closes and reopens the codec instead of flushing it.
     */
    private boolean mReOpen         = false;
    boolean mFirst;

    /**
     * Only stores the settings; no codec exists until open() is called.
     */
    public IViewVideoDecoder(int width, int height, int bitrate,int fps,Surface surface,boolean isMediaCodec) {
        mIsMediaCodec = isMediaCodec;
        mWidth = width;
        mHeight = height;
        mWaitingIFrame	    = true;
        mHasRecvFirstIFrame = false;
        mDecodedFrame       = 0;
        mBitrate = bitrate;
        mFps	 = fps;
        MLog.i(TAG, "IViewVideoDecoder width : " + mWidth + " height : " + mHeight +" bitrate : " + bitrate + " fps:" + fps + " isMCodec :" + isMediaCodec);
        mSurface = surface;
        mFirst = false;
    }
	
    @Override
    public synchronized int open() {
    	if(mIsMediaCodec)
    	{
	        // Calling open() again releases the running MediaCodec first, so only one instance is
	        // ever held.
	        if (mediaCodec != null) {
	            MLog.e(TAG, "open:--------media codec has been opened!-------");
	            try {
	                mediaCodec.stop();
	                mediaCodec.release();
	            } catch (Exception e) {
	            	 MLog.e(TAG, "open:--------stop mediaCodec failed-------",e);
	            } finally {
	                mediaCodec = null;
	            }
	        }
	        try {
	            mMediaFormat = MediaFormat.createVideoFormat(CODEC_NAME, mWidth, mHeight);
	            mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
	            mReOpen = false;
                // Certain manufacturer and model strings switch ClearScreen to close/reopen mode.
                if ((Build.MANUFACTURER.contains("HUAWEI")) || (Build.MODEL.contains("Redmi Note")) || (Build.MODEL.contains("MX4"))) {
                    mReOpen = true;
                }
                // On two specific models, a frame area above 414720 pixels selects a named
                // decoder; for example 1280x720 gives 921600, so the named one is used, while
                // smaller sizes use the default AVC decoder.
                if ((("A2000".equals(Build.MODEL)) || ("A3000".equals(Build.MODEL))) && ((mWidth * mHeight) > 414720)) {
                    mediaCodec = MediaCodec.createByCodecName("OMX.ittiam.video.decoder.avc");
                    MLog.e(TAG, "decoder using OMX.ittiam.video.decoder.avc");
                } else {
                	mediaCodec = MediaCodec.createDecoderByType(CODEC_NAME);
                }
	            // Passing mSurface here lets releaseOutputBuffer(index, true) render decoded
	            // frames directly without copying pixels.
	            mediaCodec.configure(mMediaFormat, mSurface, null, 0);
	            mediaCodec.start();
	        } catch (Exception e) {
                MLog.e(TAG, "open:--------media decoder open failed-------",e);
	            // On failure, the method returns before the state resets below, so the pause and
	            // stopped flags keep their previous values.
	            mediaCodec = null;
	            return -1;
	        }
    	}
    	else
    	{
    		IViewMediaFormat format = IViewMediaFormat.createVideoFormat(CODEC_NAME,mWidth,mHeight);
    		format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
    		// One int per ARGB pixel; the buffers are kept across reopens and freed only in
    		// close().
    		if (mRGBBuf == null) {
                mRGBBuf = new int[mWidth * mHeight];
                mBmpBuf = IntBuffer.wrap(mRGBBuf);
                mBmp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            }
    		avCodec = AVCodec.createDecoderByType(CODEC_NAME);
    		avCodec.vConfigure(format, mSurface, 0);
    		avCodec.setVideoScalingMode(1);
            avCodec.start();
    	}
       
        // A fresh open drops all input until the next SPS-led packet and restarts first-frame
        // detection and pacing.
        mPause = false;
        mHasStopped = false;
        mWaitingIFrame	    = true;
        mHasRecvFirstIFrame = false;
        mLastPts 			= 0L;
        mLastPredictionTime = 0L;
        mDecodedFrame       = 0;
       
    	MLog.i(TAG, "open:-----------open----------");
    	
        return 0;
    	
    }

    @Override
    public synchronized void close() {

        // Each codec is shut down in its own try block, so a failure releasing one does not skip
        // the other, and the finally block always clears the reference.
        try {
            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
            }
        } catch (Exception e) {
        	MLog.i(TAG, "close mediaCodec failed",e);
        } finally {
            mediaCodec = null;
        }

        try {
            if (avCodec != null) {
                avCodec.stop();
                avCodec.release();
            }
        } catch (Exception e) {
            MLog.i(TAG, "close avCodec failed", e);
        } finally {
            avCodec = null;
        }

        mRGBBuf = null;
        mBmpBuf = null;
        if (mBmp != null) {
            mBmp.recycle();
            mBmp = null;
        }

        // From here offerDecoder and onTransportVideo drop all input.
        mHasStopped = true;

        MLog.i(TAG, "close:-----------close----------");
    }

    /**
     * Input is dropped from now until open() runs again.
     */
    @Override
    public synchronized void pause() {
        mPause = true;
        // Clearing the prediction time makes the next decoded frame restart the pacing clock from
        // the current time.
        mLastPredictionTime = 0L;
    }

    @Override
    public int Decode(byte[] data, int size, long pts) {
        // Bypasses the I-frame gate in onTransportVideo; pts is in milliseconds and is converted
        // to microseconds when the buffer is queued.
        return offerDecoder(data, size, pts, null);
    }

    @Override
    public MediaFormat GetFormat() {
        return null;
    }

    @Override
    public void onVideoEncoderData(byte[] data, int len, int isKeyFrame, MediaCodec.BufferInfo info,
                                   MediaFormat newFormat) {
        // Converts microseconds to milliseconds, because the decode paths multiply pts by 1000
        // again.
        offerDecoder(data, len, info.presentationTimeUs / 1000, null);
    }

    @Override
    public int onTransportVideo(byte[] data) {
        if (mPause || mHasStopped) {
            MLog.i(TAG, "onTransportVideo:------------decoder has been paused or stopped-----------");
            return 0;
        }

        if (mWaitingIFrame) {
            if (!isIFrame(data)) {
                if((++mFrameCnt % WAIT_FRAME_CNT) == 0) {
                	MLog.e(TAG, "req send i frame");
                    return 2;
                }
                return 0;
            }
            mWaitingIFrame  = false;
            mFirst = true;
            mFrameCnt		= 0;
        }

        // Transport packets carry no timestamp, so pts is 0 and avDecoder never computes a sleep
        // delay for them.
        int ret = offerDecoder(data, data.length, 0, null);

        // After a failed decode, the codec is rebuilt, and since open() sets mWaitingIFrame, the
        // following packets are dropped until the next SPS.
        if (ret == -1) {
            close();
            open();
            ret = 0;
        }

        return ret;
    }

    private synchronized int offerDecoder(byte[] data, int size, long pts, byte[] csd) {
    	  if (mPause || mHasStopped) {
    		    MLog.i(TAG, "offerDecoder:------------decoder has been paused or stopped-----------");
              return 0;
          }
    	 if(mIsMediaCodec)
         {
    		 return mediaDecoder(data,size,pts,csd);
         }
    	 else
    	 {
    		 return avDecoder(data,size,pts,csd);
    	 }
    }

    /**
     * Matches only a 4-byte start code followed by NAL type 7; for example, 0x67 & 0x1f = 7
     * matches, while a packet that starts with an IDR slice (type 5) or uses a 3-byte start code
     * returns false.
     */
    private boolean isIFrame(byte[] data) {
        if (data.length < 5) {
            return false;
        }

        // 00 00 00 01 67 (SPS)
        if (data[0] == 0 && data[1] == 0 && data[2] == 0
                && 1 == data[3] && 0x07 == (data[4] & 0x1f)) {
            return true;
        }

        return false;
    }

    @Override
    public void onVideoFrameNotEntire() {
        // An incomplete frame makes the transport path wait again for an SPS-led packet before
        // decoding resumes.
        mWaitingIFrame = true;
        mFrameCnt	   = 0;
    }

    private int mediaDecoder(byte[] data, int size, long pts, byte[] csd) {
        int ret = 0;
        int bTryCnt = 0;
        // Retry until an input buffer was available; -1 signals failure to the caller
        while (true) {
            int result = -1;
            try {
                int index = 0;

                // Waits up to 10 ms for an input slot; if none is free, the output is still polled
                // below and the loop runs again.
                index = mediaCodec.dequeueInputBuffer(10000);
                if (index >= 0) {
                    ByteBuffer buffer = mediaCodec.getInputBuffers()[index];
                    buffer.clear();
                    // Copies the first `size` bytes from index 0, so `size` must not exceed
                    // data.length or the free room in the input buffer.
                    buffer.put(data, 0, size);
                    frameCnt++;
				    if(mFirst){
					     mediaCodec.queueInputBuffer(index, 0, size, pts * 1000, MediaCodec.BUFFER_FLAG_KEY_FRAME);
					     mFirst = false;
				     }else{
					     mediaCodec.queueInputBuffer(index, 0, size, pts * 1000, 0);
				     }
                } else {
                    bTryCnt++;
                    MLog.v(TAG, "mediaDecoder:h264 decode input index=" + index + " bTryCnt=" + bTryCnt);
                }


                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // Polls at most one output buffer per loop pass, waiting up to 1 ms.
                int outIndex = mediaCodec.dequeueOutputBuffer(info, 1000);
                if(outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                {
            	    MediaFormat  format = mediaCodec.getOutputFormat();
            	    // Width and height follow the decoder's reported output format, so width() and
            	    // height() can differ from the constructor values.
            	    mWidth = format.getInteger(MediaFormat.KEY_WIDTH);
            	    mHeight	= format.getInteger(MediaFormat.KEY_HEIGHT);
            	    MLog.e(TAG,  "decoder fmt : " + format + " w : " +mWidth+" h : " +mHeight + " size: " + info.size);
                }

                if (outIndex >= 0) {
                    if (!mHasRecvFirstIFrame) {
                        MLog.i(TAG, "mediaDecoder:-----------------decoded first I frame------------");
                        mHasRecvFirstIFrame	= true;
                        mStartTime			= System.currentTimeMillis();
                        ret = 1;
                    }
                    if (mLastPredictionTime == 0L) {
                        mLastPredictionTime = System.currentTimeMillis();
                    }
                    long ptsPosition = info.presentationTimeUs / 1000;
                    if (mDecodedFrame > 0L) {
                        long currentTime = System.currentTimeMillis();
                        // Advances the predicted display time by the pts gap between frames; this
                        // path renders without sleeping.
                        mLastPredictionTime += (ptsPosition - mLastPts);
                    }

                    mLastPts  = ptsPosition;
                    // Passing true renders the frame to the configured Surface.
                    mediaCodec.releaseOutputBuffer(outIndex, true);
                    mDecodedFrame++;
                    if (bTryCnt > 1) {
                        MLog.v(TAG, "重试次数过多");
                        return result;
                    }
                }

                // While no input buffer was obtained, the loop runs again instead of returning.
                if (index < 0) {
                    continue;
                }
                result = ret;

            } catch (Throwable e) {
                MLog.e(TAG, "mediaDecoder:Decode failed!", e);
            }
        
            return result;
        }
    }

    private int avDecoder(byte[] data, int size, long pts, byte[] csd) {
        int ret = 0;

        while (true) {
            try {
                ByteBuffer[] inputBufs 	= null;
                ByteBuffer[] outBufs 	= null;

                // The buffer arrays are fetched again on each call, so indices from dequeue always
                // refer to the current arrays.
                inputBufs = avCodec.getInputBuffers();
                outBufs = avCodec.getOutputBuffers();

                int index = 0;

                index = avCodec.dequeueInputBuffer(100 * 1000L);
                if (index >= 0) {
                    ByteBuffer buffer = inputBufs[index];
                    buffer.clear();
                    buffer.put(data, 0, size);
                    frameCnt++;
                    avCodec.queueInputBuffer(index, 0, size, pts * 1000, 0);
                } else {
                    MLog.e(TAG, "avDecoder:h264 decode in index=" + index);
                }
                
                AVCodec.BufferInfo info = new AVCodec.BufferInfo();
                // Waits up to 100 ms for the first output, then the inner loop drains any further
                // ready outputs with a zero timeout.
                int outIndex = avCodec.dequeueOutputBuffer(info, 100 * 1000L);

                while (true) {
                    if (outIndex >= 0) {
                        if (!mHasRecvFirstIFrame) {
                            mHasRecvFirstIFrame	= true;
                            mStartTime		= System.currentTimeMillis();
                            ret = 1;
                        }

                        long delay = 0;
                        if (mLastPredictionTime == 0) {
                            mLastPredictionTime = System.currentTimeMillis();
                        }
                        long ptsPosition = info.presentationTimeUs / 1000;
                        // The first frame after a reset (mLastPts 0) only seeds the clock. For
                        // example, with pts 1000 and then 1040 the prediction moves 40 ms later;
                        // if 25 ms have actually passed, delay is 15 and the thread sleeps 15 ms.
                        // Gaps under 10 ms are not slept.
                        if (mLastPts > 0) {
                            long currentTime = System.currentTimeMillis();
                            mLastPredictionTime += (ptsPosition - mLastPts);
                            delay = mLastPredictionTime - currentTime;
                        }
                        mLastPts  = ptsPosition;
                        if (delay >= 10) {
                            try {
                                Thread.sleep(delay);
                            } catch (InterruptedException e) {
                                MLog.i(TAG, "avDecoder:", e);
                            }
                        }
                        //当延时时间比较大时，这里会进行等待
                        ByteBuffer buffer = outBufs[outIndex];
                        if (info.size > 0) {
                            showFrame(buffer);
                        }
                        avCodec.releaseOutputBuffer(outIndex, true);
                        outIndex = avCodec.dequeueOutputBuffer(info, 0);
                        mDecodedFrame++;
                    } else {
                        break;
                    }

                }
            } catch (Throwable e) {
                MLog.i(TAG, "avDecoder:", e);
                // Any codec or buffer exception ends this call with -1.
                return -1;
            }
            // The outer loop makes only one pass; each call queues at most one input.
            break;
        }
        
        return ret;
    }

    private void showFrame(ByteBuffer buffer) {
        try {
            // Reads width*height ints from the output buffer; a shorter buffer throws and is
            // caught below, so that frame is skipped.
            buffer.asIntBuffer().get(mRGBBuf);
            mBmp.copyPixelsFromBuffer(mBmpBuf);

            Canvas canvas = mSurface.lockCanvas(null);
            // No canvas means this frame is dropped without drawing.
            if (canvas == null)
                return;

            Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            // The null source rectangle draws the whole bitmap, scaled to fill the canvas.
            canvas.drawBitmap(mBmp, null, rect, null);
            mSurface.unlockCanvasAndPost(canvas);
        }catch (Exception e)
        {
        	MLog.e(TAG, "showFrame:", e);
        }
    }

    /**
     * With flag true, decoding halts: it flushes and marks the decoder stopped, or closes it in
     * reopen mode. With flag false, decoding resumes: it clears the stopped flag and resets
     * counters, or calls open() in reopen mode.
     */
    public void ClearScreen(boolean flag) {
        if (flag) {
            // 清屏
            if (mReOpen == false) {
        		try {
        			if(mediaCodec != null && mHasStopped == false){
        				mediaCodec.flush();
        			}
        		}catch(Exception e){
        			MLog.e(TAG,  "ClearScreen:", e);
        		}
        		mHasStopped = true;
            } else {
            	close();
            }
        } else {
        	if (mReOpen == false) {
        		// Resuming without reopening leaves mWaitingIFrame unchanged, so transport input
        		// is not forced to wait for a new SPS here.
        		mHasRecvFirstIFrame	= false;
                mHasStopped			= false;
                mLastPts  			= 0L;
                mLastPredictionTime = 0L;
                mDecodedFrame       = 0;
            } else {
            	open();
            }
        }
    }

    /**
     * Returns frames decoded per second since the previous call, then restarts the window; for
     * example, 50 frames over 2000 ms gives 25, and a zero-length window gives 0.
     */
    public int getFrameRateStats() {
        long now = System.currentTimeMillis();
        long delay = now - mStartTime;
        int framerate = 0;
        if (delay > 0) {
            framerate=(int)((mDecodedFrame*1000)/delay);
        }

        mStartTime				= now;
        mDecodedFrame           = 0;
        return framerate;
    }

    public int width() {
        return mWidth;
    }

    public int height() {
        return mHeight;
    }

    @Override
    public int GetFps() {
        // Returns the fps given to the constructor, not a measured rate.
        return mFps;
    }
}
