// Stand-in for androidx core-ktx's View extensions (not served; the app is on android.support): View.isVisible.
package androidx.core.view

import android.view.View

/** True when the view is VISIBLE; setting false makes it GONE. */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
