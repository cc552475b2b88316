// Stand-in for the maker's cdsp.android base framework (not available): closing the soft keyboard
// and copying text to the clipboard.
package cdsp.android.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static void closeKeyboard(Activity activity) {
        DisplayUtils.hideSoftInputFromWindow(activity);
    }

    public static void clip(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
