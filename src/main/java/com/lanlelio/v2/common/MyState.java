package com.lanlelio.v2.common;

import android.os.Build;

import com.lanlelio.jni.StructEnum;
import com.lanlelio.v2.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide state of the call SDK: engine start, camera and preview settings, device model
 * flags, and the token header of the REST calls.
 */
public class MyState {

    private static final MyState INSTANCE = new MyState();

    /** Texts of the engine's result codes, by code (0 success). */
    public static final String[] m = {"成功", "失败"};

    /** Format index (StructEnum.VidFmt ordinal) of the camera preview. */
    public static int previewVidFmt = StructEnum.VidFmt.VidFmt_720.ordinal();

    /** Start state reported by the engine; 0 once started, -1 until the first report. */
    public int sysStartState = -1;
    public int previewFrameRate = 15;
    public boolean isOpeningCamera;
    public boolean CameraOpenEn;
    /** Set while the camera is shut for good; top toasts are then skipped. */
    public boolean isCameraRealClosed;
    /** Models that need their own mc library or capture handling. */
    public boolean IsHzszT8 = "T8".equalsIgnoreCase(Build.MODEL);
    public boolean IsMT310A = "MT310A".equalsIgnoreCase(Build.MODEL);

    public final CallParams callParams = new CallParams();

    private MyState() {
    }

    public static MyState getInstance() {
        return INSTANCE;
    }

    /**
     * Headers of the REST calls made after login: the token that login stored.
     */
    public static Map<String, String> getTokenHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = AppConfig.getInstance().getString("TOKEN");
        if (token != null) {
            headers.put("token", token);
        }
        return headers;
    }

    /** Parameters of the current call. */
    public static class CallParams {
        private int h323CallAck;

        public void setH323CallAck(int h323CallAck) {
            this.h323CallAck = h323CallAck;
        }
    }
}
