/*
 * Exposes the lifecycle methods inherited from WindomSiteApp under the IWisdomSiteApplication
 * names, each calling the superclass version directly, so ApplicationImpl can drive
 * WindomSiteApp's create, attach and configuration steps.
 */
package com.zallalia.qxn.wisdomsitepro;

import android.content.Context;
import android.content.res.Configuration;

public class WisdomSiteApplicationImpl extends WindomSiteApp implements IWisdomSiteApplication {
    @Override
    public void onWisdomSiteCreate() {
        super.onCreate();
    }

    @Override
    public void onWisdomSiteAttachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onWisdomSiteConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
