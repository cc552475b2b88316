package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.app.Activity;

/**
 * 我的申请
 */
public class MyApplyActivity extends Activity {
}
