package com.lanlelio.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A codec used like MediaCodec (input and output buffers, dequeue, queue, release) for what the
 * device codecs do not cover:
 * <ul>
 * <li>G.711 A-law and u-law audio, in Java. The speaker side (sample-rate, channel-count) is the
 * coded stream, always mono; the host side (hsample-rate, hchannel-count, bps, data-len) is the
 * PCM of AudioRecord or AudioTrack. The encoder mixes the host channels down, applies the gain
 * (enlarge), the echo suppression (aec) and the noise gate (ans), and resamples; the decoder
 * resamples and copies the mono signal to every host channel. Each queued input is processed at
 * once, so one output buffer is ready after every queueInputBuffer.</li>
 * <li>"video/avc" decoding, through the device's MediaCodec onto the configured Surface; its
 * output buffers are rendered on release and report size 0.</li>
 * </ul>
 * G.722.1 ("audio/g7221", "audio/g7221c") and any other type are not supported: the create
 * methods throw IllegalArgumentException for them.
 */
public class AVCodec {
    public static final String MIME_G711_ALAW = "audio/g711-alaw";
    public static final String MIME_G711_ULAW = "audio/g711-ulaw";
    public static final String MIME_AVC = "video/avc";

    /** Below this mean amplitude a frame counts as silence for the noise gate. */
    private static final int NOISE_GATE_LEVEL = 64;
    /** Far-end audio louder than this mean amplitude counts as possible echo. */
    private static final int ECHO_LEVEL = 300;
    /** How long played audio can come back as echo, in ms. */
    private static final long ECHO_TAIL_MS = 300;
    /** Divisor applied to the microphone while only echo is heard. */
    private static final int ECHO_ATTENUATION = 8;

    public static class BufferInfo {
        public int offset;
        public int size;
        public long presentationTimeUs;
        public int flags;
    }

    private final String mMime;
    private final boolean mIsEncoder;

    // audio
    private int mSampleRate;
    private int mHostRate;
    private int mHostChannels;
    private int mBps;
    private int mDataLen;
    private int mEnlarge;
    private boolean mAec;
    private boolean mAecEnabled = true;
    private boolean mAnsEnabled = true;
    private volatile long mFarEndLevel;
    private volatile long mFarEndTime;
    private ByteBuffer mInput;
    private ByteBuffer mOutput;
    private boolean mOutputReady;
    private final BufferInfo mOutputInfo = new BufferInfo();

    // video
    private MediaCodec mVideoCodec;
    private boolean mRendersToSurface;

    private AVCodec(String mime, boolean isEncoder) {
        mMime = mime;
        mIsEncoder = isEncoder;
    }

    public static AVCodec createEncoderByType(String mime) {
        if (MIME_G711_ALAW.equals(mime) || MIME_G711_ULAW.equals(mime)) {
            return new AVCodec(mime, true);
        }
        throw new IllegalArgumentException("no encoder for " + mime);
    }

    public static AVCodec createDecoderByType(String mime) {
        if (MIME_G711_ALAW.equals(mime) || MIME_G711_ULAW.equals(mime) || MIME_AVC.equals(mime)) {
            return new AVCodec(mime, false);
        }
        throw new IllegalArgumentException("no decoder for " + mime);
    }

    /**
     * Configures an audio codec; flags 1 is an encoder, as with MediaCodec.
     */
    public synchronized void aConfigure(IViewMediaFormat format, int flags) {
        // G.711 streams are 8 kHz; a rate the engine leaves at 0 means that
        mSampleRate = format.getInteger(IViewMediaFormat.KEY_SAMPLE_RATE, 0);
        if (mSampleRate <= 0) {
            mSampleRate = 8000;
        }
        mHostRate = format.getInteger("hsample-rate", mSampleRate);
        mHostChannels = Math.max(1, format.getInteger("hchannel-count", 1));
        mBps = format.getInteger("bps", 16);
        mDataLen = format.getInteger("data-len", 0);
        mEnlarge = format.getInteger("enlarge", 0);
        int capacity = Math.max(mDataLen, 4096);
        mInput = ByteBuffer.allocate(capacity);
        long hostFrames = Math.max(capacity, (long) capacity * mHostRate / mSampleRate);
        long outCapacity = hostFrames * mHostChannels * (mBps == 8 ? 1 : 2);
        mOutput = ByteBuffer.allocate((int) Math.max(capacity, outCapacity));
    }

    /**
     * Configures the video decoder to render onto surface.
     */
    public synchronized void vConfigure(IViewMediaFormat format, Surface surface, int flags) {
        try {
            mVideoCodec = MediaCodec.createDecoderByType(mMime);
        } catch (IOException e) {
            throw new IllegalStateException("no device decoder for " + mMime, e);
        }
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(mMime,
                format.getInteger(IViewMediaFormat.KEY_WIDTH, 0), format.getInteger(IViewMediaFormat.KEY_HEIGHT, 0));
        mVideoCodec.configure(mediaFormat, surface, null, flags);
        mRendersToSurface = surface != null;
    }

    public void setVideoScalingMode(int mode) {
        if (mVideoCodec != null) {
            mVideoCodec.setVideoScalingMode(mode);
        }
    }

    public void start() {
        if (mVideoCodec != null) {
            mVideoCodec.start();
        }
    }

    public synchronized void stop() {
        if (mVideoCodec != null) {
            mVideoCodec.stop();
        }
        mOutputReady = false;
    }

    public synchronized void release() {
        if (mVideoCodec != null) {
            mVideoCodec.release();
            mVideoCodec = null;
        }
        mInput = null;
        mOutput = null;
    }

    public ByteBuffer[] getInputBuffers() {
        if (mVideoCodec != null) {
            return mVideoCodec.getInputBuffers();
        }
        return new ByteBuffer[]{mInput};
    }

    public ByteBuffer[] getOutputBuffers() {
        if (mVideoCodec != null) {
            return mVideoCodec.getOutputBuffers();
        }
        return new ByteBuffer[]{mOutput};
    }

    /**
     * Audio input is processed as soon as it is queued, so its one input buffer (index 0) is
     * always free.
     */
    public int dequeueInputBuffer(long timeoutUs) {
        if (mVideoCodec != null) {
            return mVideoCodec.dequeueInputBuffer(timeoutUs);
        }
        return 0;
    }

    public synchronized void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        if (mVideoCodec != null) {
            mVideoCodec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
            return;
        }
        byte[] data = new byte[size];
        System.arraycopy(mInput.array(), offset, data, 0, size);
        byte[] out = mIsEncoder ? encode(data) : decode(data);
        if (mOutput.capacity() < out.length) {
            mOutput = ByteBuffer.allocate(out.length);
        }
        mOutput.clear();
        mOutput.put(out);
        mOutput.flip();
        mOutputInfo.offset = 0;
        mOutputInfo.size = out.length;
        mOutputInfo.presentationTimeUs = presentationTimeUs;
        mOutputInfo.flags = flags;
        mOutputReady = true;
    }

    /**
     * Returns the index of a ready output buffer, or MediaCodec.INFO_TRY_AGAIN_LATER (-1) when
     * there is none. For video the device codec's other INFO codes come through as well.
     */
    public synchronized int dequeueOutputBuffer(BufferInfo info, long timeoutUs) {
        if (mVideoCodec != null) {
            MediaCodec.BufferInfo codecInfo = new MediaCodec.BufferInfo();
            int index = mVideoCodec.dequeueOutputBuffer(codecInfo, timeoutUs);
            info.offset = codecInfo.offset;
            info.size = mRendersToSurface ? 0 : codecInfo.size;
            info.presentationTimeUs = codecInfo.presentationTimeUs;
            info.flags = codecInfo.flags;
            return index;
        }
        if (!mOutputReady) {
            return MediaCodec.INFO_TRY_AGAIN_LATER;
        }
        info.offset = mOutputInfo.offset;
        info.size = mOutputInfo.size;
        info.presentationTimeUs = mOutputInfo.presentationTimeUs;
        info.flags = mOutputInfo.flags;
        return 0;
    }

    public synchronized void releaseOutputBuffer(int index, boolean render) {
        if (mVideoCodec != null) {
            mVideoCodec.releaseOutputBuffer(index, render);
            return;
        }
        mOutputReady = false;
    }

    /*
     * Audio processing switches
     */

    /** Echo suppression for this call (on while the far end is heard through the speaker). */
    public void setAec(boolean aec) {
        mAec = aec;
    }

    /** Forgets the far-end audio heard so far. */
    public void setAecReset() {
        mFarEndLevel = 0;
        mFarEndTime = 0;
    }

    /** Whether the input port allows echo suppression (the built-in microphone does). */
    public void notifyAec(boolean enabled) {
        mAecEnabled = enabled;
    }

    /** Whether the input port allows the noise gate. */
    public void notifyAns(boolean enabled) {
        mAnsEnabled = enabled;
    }

    /** Gain of the encoder input: samples are multiplied by 1 + enlarge. */
    public void setEnlarge(int enlarge) {
        mEnlarge = enlarge;
    }

    /**
     * PCM that the speaker has just played (host format), the reference of the echo suppression.
     */
    public void aecFarEnd(byte[] pcm, int size) {
        short[] samples = toMono(pcm, size);
        mFarEndLevel = meanLevel(samples);
        mFarEndTime = System.currentTimeMillis();
    }

    private byte[] encode(byte[] pcm) {
        short[] samples = toMono(pcm, pcm.length);
        if (mEnlarge > 0) {
            for (int i = 0; i < samples.length; i++) {
                samples[i] = clip(samples[i] * (1 + mEnlarge));
            }
        }
        long level = meanLevel(samples);
        if (mAec && mAecEnabled && System.currentTimeMillis() - mFarEndTime < ECHO_TAIL_MS
                && mFarEndLevel > ECHO_LEVEL && level < 2 * mFarEndLevel) {
            for (int i = 0; i < samples.length; i++) {
                samples[i] = (short) (samples[i] / ECHO_ATTENUATION);
            }
        } else if (mAnsEnabled && level < NOISE_GATE_LEVEL) {
            samples = new short[samples.length];
        }
        short[] coded = resample(samples, mHostRate, mSampleRate);
        byte[] out = new byte[coded.length];
        boolean alaw = MIME_G711_ALAW.equals(mMime);
        for (int i = 0; i < coded.length; i++) {
            out[i] = alaw ? linearToAlaw(coded[i]) : linearToUlaw(coded[i]);
        }
        return out;
    }

    private byte[] decode(byte[] coded) {
        boolean alaw = MIME_G711_ALAW.equals(mMime);
        short[] samples = new short[coded.length];
        for (int i = 0; i < coded.length; i++) {
            samples[i] = alaw ? alawToLinear(coded[i]) : ulawToLinear(coded[i]);
        }
        short[] host = resample(samples, mSampleRate, mHostRate);
        int bytesPerSample = mBps == 8 ? 1 : 2;
        ByteBuffer out = ByteBuffer.allocate(host.length * mHostChannels * bytesPerSample).order(ByteOrder.LITTLE_ENDIAN);
        for (short sample : host) {
            for (int c = 0; c < mHostChannels; c++) {
                if (bytesPerSample == 1) {
                    out.put((byte) ((sample >> 8) + 128));
                } else {
                    out.putShort(sample);
                }
            }
        }
        return out.array();
    }

    /** Host PCM (16-bit little-endian or 8-bit unsigned, interleaved) as mono samples. */
    private short[] toMono(byte[] pcm, int size) {
        int bytesPerSample = mBps == 8 ? 1 : 2;
        int frames = size / (bytesPerSample * mHostChannels);
        short[] mono = new short[frames];
        for (int f = 0; f < frames; f++) {
            int sum = 0;
            for (int c = 0; c < mHostChannels; c++) {
                int pos = (f * mHostChannels + c) * bytesPerSample;
                if (bytesPerSample == 1) {
                    sum += ((pcm[pos] & 0xff) - 128) << 8;
                } else {
                    sum += (short) ((pcm[pos] & 0xff) | (pcm[pos + 1] << 8));
                }
            }
            mono[f] = (short) (sum / mHostChannels);
        }
        return mono;
    }

    private static long meanLevel(short[] samples) {
        if (samples.length == 0) {
            return 0;
        }
        long sum = 0;
        for (short s : samples) {
            sum += Math.abs(s);
        }
        return sum / samples.length;
    }

    /** Linear interpolation from one sample rate to another. */
    private static short[] resample(short[] in, int fromRate, int toRate) {
        if (fromRate == toRate || fromRate <= 0 || toRate <= 0 || in.length == 0) {
            return in;
        }
        int outLength = (int) ((long) in.length * toRate / fromRate);
        short[] out = new short[outLength];
        for (int i = 0; i < outLength; i++) {
            double pos = (double) i * fromRate / toRate;
            int index = (int) pos;
            double frac = pos - index;
            int a = in[Math.min(index, in.length - 1)];
            int b = in[Math.min(index + 1, in.length - 1)];
            out[i] = (short) Math.round(a + (b - a) * frac);
        }
        return out;
    }

    private static short clip(int value) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
    }

    /*
     * G.711
     */

    private static final int ULAW_BIAS = 0x84;
    private static final int ULAW_CLIP = 32635;
    private static final int[] ALAW_SEGMENT_END = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};

    static byte linearToUlaw(short sample) {
        int value = sample;
        int sign = 0;
        if (value < 0) {
            sign = 0x80;
            value = -value;
        }
        if (value > ULAW_CLIP) {
            value = ULAW_CLIP;
        }
        value += ULAW_BIAS;
        int exponent = 7;
        for (int mask = 0x4000; (value & mask) == 0 && exponent > 0; mask >>= 1) {
            exponent--;
        }
        int mantissa = (value >> (exponent + 3)) & 0x0F;
        return (byte) ~(sign | (exponent << 4) | mantissa);
    }

    static short ulawToLinear(byte code) {
        int u = ~code & 0xff;
        int t = ((u & 0x0F) << 3) + ULAW_BIAS;
        t <<= (u & 0x70) >> 4;
        return (short) ((u & 0x80) != 0 ? ULAW_BIAS - t : t - ULAW_BIAS);
    }

    static byte linearToAlaw(short sample) {
        int value = sample >> 3;
        int mask;
        if (value >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            value = -value - 1;
        }
        int segment = 0;
        while (segment < 8 && value > ALAW_SEGMENT_END[segment]) {
            segment++;
        }
        if (segment >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int code = segment << 4;
        if (segment < 2) {
            code |= (value >> 1) & 0x0F;
        } else {
            code |= (value >> segment) & 0x0F;
        }
        return (byte) (code ^ mask);
    }

    static short alawToLinear(byte code) {
        int a = (code & 0xff) ^ 0x55;
        int t = (a & 0x0F) << 4;
        int segment = (a & 0x70) >> 4;
        switch (segment) {
            case 0:
                t += 8;
                break;
            case 1:
                t += 0x108;
                break;
            default:
                t += 0x108;
                t <<= segment - 1;
                break;
        }
        return (short) ((a & 0x80) != 0 ? t : -t);
    }
}
