// Stand-in for the AnySign PDF viewer's hint toast (org.ebookdroid, outside code that can't be
// had).
package org.ebookdroid.ui.viewer;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class HintMessage {

    /** Shows the note as a long toast in the middle of the screen. */
    public static void presentation(Context context, String note) {
        Toast toast = Toast.makeText(context, note, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
