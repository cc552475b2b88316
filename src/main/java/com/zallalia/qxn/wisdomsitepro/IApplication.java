/*
 * Declares the three lifecycle hooks ProxyApplication forwards to the class it loads reflectively.
 */
package com.zallalia.qxn.wisdomsitepro;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplication {
    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);
}
