/*
 * Lifecycle hooks that ApplicationImpl forwards to the wisdom-site delegate after loading it by
 * name.
 */
package com.zallalia.qxn.wisdomsitepro;

import android.content.Context;
import android.content.res.Configuration;

public interface IWisdomSiteApplication {
    void onWisdomSiteCreate();

    void onWisdomSiteAttachBaseContext(Context base);

    void onWisdomSiteConfigurationChanged(Configuration newConfig);
}
