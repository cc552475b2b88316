/*
 * Runs a verification-code button through a countdown. On each tick it makes the TextView
 * unclickable and shows the remaining whole seconds on a grey, unable background. At the end it
 * restores the saved background, sets blue retry text and makes the view clickable again. The view
 * is held weakly, so ticks and the finish step do nothing once it has been collected.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.R;

import java.lang.ref.WeakReference;

public class CountDownTimerUtil extends CountDownTimer {

    private WeakReference<TextView> weakReference;

    // Background the button had before the countdown, restored when it ends.
    private final Drawable normalBackground;

    public CountDownTimerUtil(TextView weakReference, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.weakReference = new WeakReference<>(weakReference);
        // The background is captured here, so the one shown before the first tick is what onFinish
        // puts back.
        this.normalBackground = weakReference != null ? weakReference.getBackground() : null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView mTxtSMSCode = weakReference.get();
        if (mTxtSMSCode == null) {
            return;
        }
        mTxtSMSCode.setClickable(false);
        // Integer division rounds down: with 4999 ms left the text reads 4s.
        mTxtSMSCode.setText((millisUntilFinished / 1000) + "s");
        mTxtSMSCode.setBackgroundResource(R.drawable.bg_sms_code_unable);
        mTxtSMSCode.setTextColor(Color.parseColor("#999999"));
        String time = millisUntilFinished / 1000 + "s";
        mTxtSMSCode.setText(time);
    }

    @Override
    public void onFinish() {
        final TextView mTxtSMSCode = weakReference.get();
        if (mTxtSMSCode == null) {
            return;
        }
        mTxtSMSCode.setText("重新获取验证码");
        mTxtSMSCode.setTextColor(Color.parseColor("#248bfe"));
        mTxtSMSCode.setBackgroundDrawable(normalBackground);
        mTxtSMSCode.setClickable(true);
    }
}
