/*
 * Exposes the lifecycle methods inherited from AnySignApp under the ISignerApplication names, each
 * calling the superclass version directly, so ApplicationImpl can drive AnySignApp's create,
 * attach and configuration steps.
 */
package com.zallalia.qxn.wisdomsitepro;

import android.content.Context;
import android.content.res.Configuration;

import org.ebookdroid.AnySignApp;

public class SingerApplicationImpl extends AnySignApp implements ISignerApplication {
    @Override
    public void onSignerCreate() {
        super.onCreate();
    }

    @Override
    public void onSignerAttachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onSignerConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
