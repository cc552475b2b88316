/*
 * Groups fixed values into nested holder classes: an on/off pair of ints for MQTT status, a yes/no
 * pair of booleans for reconnecting, and integer key codes for hardware buttons on several device
 * models. None of these classes hold state. Callers compare these values against incoming key
 * events and status fields.
 */
package com.lanlelio.v2.contants;

import android.view.KeyEvent;

public class Constants {

    public static class MqttStatus{
        public static final int ON = 1;
        public static final int OFF = 0;
    }

    public static class ReconnectFlag {
        public static final boolean YES = true;
        public static final boolean NO = false;
    }
    /**
     * Several names share a value (27 three times; 24, 25, 284 and 286 twice each), so they cannot
     * all label cases of one switch statement, because Java rejects duplicate case labels. Check
     * each model's constants separately.
     */
    public static class KeyCode {
        public static final int BACK_KEY = 4;
        public static final int MENU＿KEY = 82;
        public static final int VOL_UP_KEY = 24;
        public static final int VOL_DOWN_KEY = 25;
        public static final int CAMERA_OR_FLASH_KEY = 27;
        public static final int SOS_KEY = 268;
        public static final int PTT_KEY_HD = 225;
        public static final int CAMERA_KEY_HD = KeyEvent.KEYCODE_CAMERA;
        public static final int KEYCODE_SOS = 138;
        public static final int FN_KEY = 271;
        public static final int MARKER_T8_KEY = 89;//MARKER
        public static final int PTT_T8_KEY = 286;
        public static final int CAMERA_T8_KEY = 27;
        public static final int SOS_T8_KEY = 284;
        public static final int AUDIO_T8_KEY = 173;
        public static final int VIDEO_T8_KEY = 130;
        public static final int CAMERA_KEY_S8 = 27;
        public static final int VOL_UP_S8 = 24;
        public static final int VOL_DOWN_S8 = 25;
        public static final int KEYCODE_SOS_HD608 = 284;
        public static final int PTT_KEY_HD608 = 286;
        //310b的对应按钮
        public static final int PTT_310B_KEY = 261;
        public static final int PTT_310A_KEY = 266;

        public static final int PTT_KEY_MT300CBR120 = 301;
        public static final int SOS_KEY_MT300CBR120 = 300;
        public static final int KEYCODE_SOS_HD = 223;
    }
}
