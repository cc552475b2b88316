/*
 * Fans three lifecycle callbacks out to two optional delegates, a signer application and a
 * wisdom-site application, each created by reflection from a fixed class name.
 * onProxyAttachBaseContext creates both delegates, so it has to run before the other two
 * callbacks, or they find null fields and do nothing. A delegate whose class cannot be loaded or
 * instantiated stays null and is skipped, and in every callback the signer delegate is served
 * first.
 */
package com.zallalia.qxn.wisdomsitepro;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class ApplicationImpl extends Application implements IApplication {
    private ISignerApplication signerApplication;
    private IWisdomSiteApplication wisdomSiteApplication;

    @Override
    public void onProxyCreate() {
        // Runs Application's own onCreate on this instance before either delegate starts.
        super.onCreate();
        if (null != signerApplication) {
            signerApplication.onSignerCreate();
        }
        if (null != wisdomSiteApplication) {
            wisdomSiteApplication.onWisdomSiteCreate();
        }
    }

    /**
     * Replaces both delegates on each call, so a second call discards the earlier instances.
     */
    @Override
    public void onProxyAttachBaseContext(Context base) {
        //签名应用
        signerApplication = initSignerApplication();
        if (null != signerApplication) {
            signerApplication.onSignerAttachBaseContext(base);
        }
        //工地应用
        wisdomSiteApplication = initWisdomSiteApplication();
        if (null != wisdomSiteApplication) {
            wisdomSiteApplication.onWisdomSiteAttachBaseContext(base);
        }
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        if (null != signerApplication) {
            signerApplication.onSignerConfigurationChanged(newConfig);
        }
        if (null != wisdomSiteApplication) {
            wisdomSiteApplication.onWisdomSiteConfigurationChanged(newConfig);
        }
    }


    /**
     * Returns null after printing the trace when the class is missing or its no-argument
     * constructor cannot be used; a class that does not implement IWisdomSiteApplication fails the
     * cast with an uncaught ClassCastException.
     */
    private IWisdomSiteApplication initWisdomSiteApplication() {
        //反射获得WisdomSiteApplicationImpl类
        try {
            Class wisdomSiteClass = Class.forName("com.zallalia.qxn.wisdomsitepro.WisdomSiteApplicationImpl");
            return (IWisdomSiteApplication) wisdomSiteClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private ISignerApplication initSignerApplication() {
        //反射获得SingerApplicationImpl类
        try {
            Class singerClass = Class.forName("com.zallalia.qxn.wisdomsitepro.SingerApplicationImpl");
            return (ISignerApplication) singerClass.newInstance();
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
