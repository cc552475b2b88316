// Stand-in for Umeng social (com.umeng.socialize, not served): a plain stand-in for the Activity
// that receives DingTalk's share results. No DingTalk app is here, so there is nothing to receive;
// it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
