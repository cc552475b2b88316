// Stand-in for the maker's cdsp.android base framework (not available): short and long toasts on
// the application context.
package cdsp.android.util;

import android.widget.Toast;

import cdsp.android.base.BaseApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
