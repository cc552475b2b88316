/*
 * Starts the WriteSignature activity to capture a handwritten signature image, passing a flag, the
 * caller's request code and a height limit as intent extras.
 */
package com.fenmevo;

import android.app.Activity;
import android.content.Intent;

import com.fenmevo.signature.WriteSignature;

public class AZTPDFControlSDK {

    public static void getHandwrittenImage(Activity activity, int requestCodeSig, int limitHeight) {
        Intent intent = new Intent();
        intent.setClass(activity, WriteSignature.class);
        intent.putExtra("isAZTPDFControlSDK" , true) ;
        intent.putExtra("requestCodeSig" , requestCodeSig) ;
        intent.putExtra("LimitHeight" , limitHeight) ;
        // requestCodeSig reaches WriteSignature only as an extra, and the result comes back to the
        // activity's onActivityResult under request code 1.
        activity.startActivityForResult(intent,1);

    }

}
