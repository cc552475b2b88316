/*
 * Lifecycle hooks that ApplicationImpl forwards to the signer delegate after loading it by name.
 */
package com.zallalia.qxn.wisdomsitepro;

import android.content.Context;
import android.content.res.Configuration;

public interface ISignerApplication {
    void onSignerCreate();

    void onSignerAttachBaseContext(Context base);

    void onSignerConfigurationChanged(Configuration newConfig);
}
