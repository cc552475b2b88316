// Stand-in for the AnySign PDF viewer's application class (org.ebookdroid, outside code that
// can't be had). The signer part of the app only runs its lifecycle; the viewer itself is a
// renderer and is not rebuilt here.
package org.ebookdroid;

import android.app.Application;

public class AnySignApp extends Application {
}
