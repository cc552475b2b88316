// Stand-in for the maker's cdsp.android base framework (not available): application base keeping the instance.
package cdsp.android.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class BaseApplication extends Application {

    /**
     * Manifest meta-data key (under application) that holds the app id sent to the server.
     */
    public static final String META_APP_ID = "APP_ID";

    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    public static Context getAppContext() {
        Context context = application.getApplicationContext();
        return context != null ? context : application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /**
     * Reads the app id from the manifest meta-data APP_ID; null when it is not declared.
     */
    public String getAppId() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(META_APP_ID) == null) {
                return null;
            }
            return String.valueOf(metaData.get(META_APP_ID));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
