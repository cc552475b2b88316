/*
 * Application subclass that hands its attach, create and configuration callbacks to an
 * IApplication loaded by name from ApplicationImpl. Each override first runs the super
 * implementation, then forwards. The delegate is built in attachBaseContext, which Android calls
 * before onCreate, so onCreate and onConfigurationChanged see the instance. If loading fails, app
 * stays null and forwarding is skipped.
 */
package com.zallalia.qxn.wisdomsitepro;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class ProxyApplication extends Application {

    private IApplication app;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = initProxyApplication();
        if (null != app) {
            app.onProxyAttachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (null != app) {
            app.onProxyCreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != app) {
            app.onProxyConfigurationChanged(newConfig);
        }
    }

    private IApplication initProxyApplication() {
        try {
            Class proxyClass = Class.forName("com.zallalia.qxn.wisdomsitepro.ApplicationImpl");
            //反射获得proxy代理类
            return (IApplication) proxyClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
