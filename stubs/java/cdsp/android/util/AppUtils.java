// Stand-in for the maker's cdsp.android base framework (not available): the app's package name and
// version, and whether an activity is the one in front.
package cdsp.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import cdsp.android.base.BaseApplication;

import java.util.List;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getPackageName() {
        return BaseApplication.getAppContext().getPackageName();
    }

    /**
     * The versionCode of the installed app, 0 when the package manager does not know it.
     */
    public static int getAppVersionCode() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True when the top activity of the app's front task is this activity's class.
     */
    public static boolean isTopActivity(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && top.getClassName().equals(activity.getClass().getName());
    }
}
