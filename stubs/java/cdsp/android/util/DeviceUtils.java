// Stand-in for the maker's cdsp.android base framework (not available): an id of this device.
package cdsp.android.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceUtils() {
    }

    /**
     * The system's ANDROID_ID; where the system has none, a random id made once and kept in
     * SpUtils.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SpUtils.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SpUtils.put(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
