package com.lanlelio.media;

import java.util.HashMap;
import java.util.Map;

/**
 * The format AVCodec is configured with: its MIME type and named integer values.
 */
public class IViewMediaFormat {
    public static final String KEY_SAMPLE_RATE = "sample-rate";
    public static final String KEY_CHANNEL_COUNT = "channel-count";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";

    private final String mMime;
    private final Map<String, Integer> mValues = new HashMap<>();

    private IViewMediaFormat(String mime) {
        mMime = mime;
    }

    public static IViewMediaFormat createAudioFormat(String mime, int sampleRate, int channelCount) {
        IViewMediaFormat format = new IViewMediaFormat(mime);
        format.setInteger(KEY_SAMPLE_RATE, sampleRate);
        format.setInteger(KEY_CHANNEL_COUNT, channelCount);
        return format;
    }

    public static IViewMediaFormat createVideoFormat(String mime, int width, int height) {
        IViewMediaFormat format = new IViewMediaFormat(mime);
        format.setInteger(KEY_WIDTH, width);
        format.setInteger(KEY_HEIGHT, height);
        return format;
    }

    public String getMime() {
        return mMime;
    }

    public void setInteger(String name, int value) {
        mValues.put(name, value);
    }

    /**
     * The value, or defaultValue when it was never set.
     */
    public int getInteger(String name, int defaultValue) {
        Integer value = mValues.get(name);
        return value != null ? value : defaultValue;
    }
}
