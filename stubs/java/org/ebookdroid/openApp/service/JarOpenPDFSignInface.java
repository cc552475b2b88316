// Stand-in for the AnySign PDF viewer's entry point (org.ebookdroid, outside code that can't be
// had): opens the stand-in viewer screen on a document.
package org.ebookdroid.openApp.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenmevo.bean.AztReaderBeans;

import org.ebookdroid.ui.viewer.ViewerActivity;

public class JarOpenPDFSignInface {

    private final Context context;

    public JarOpenPDFSignInface(Context context) {
        this.context = context;
    }

    /** Starts the viewer on the file with the title and the toolbar buttons. */
    public void aztOpenPDF(String path, String title, AztReaderBeans beans) {
        Intent intent = new Intent(context, ViewerActivity.class);
        intent.putExtra(ViewerActivity.EXTRA_PATH, path);
        intent.putExtra(ViewerActivity.EXTRA_TITLE, title);
        intent.putExtra(ViewerActivity.EXTRA_BEANS, beans);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
