/*
 * Lets the user draw a signature on a pad, pick a pen colour and stroke width, and hand the
 * drawing back to the calling activity as bytes. onCreate opens the preferences, then initView
 * binds the views and restores the saved width and colour, and initData reads the intent extras
 * and builds the handler, dialog and animations. Tapping complete renders and converts the bitmap
 * on a worker thread, which posts the bytes to a main-thread handler. The handler closes the
 * dialog, shrinks the bytes if the caller asked for that, sets the result and finishes.
 */
package com.fenmevo.signature;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenmevo.signature.views.SignaturePad;
import com.fenmevo.tool.BitmapUtils;
import com.fenmevo.tool.ToastTool;
import com.fenmevo.view.dialog.WaitingDialog;
import com.quaralia.frame_zjoa.R;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConifg;

public class WriteSignature extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the 1920 by 1080 design size is configured before the
        // layout is inflated.
        AutoLayoutConifg.getInstance().useDynamicDesignSize(1920, 1080).init(this);
        setContentView(R.layout.azt_writesignature_activity);

        // Must be opened before initView, which reads the stored width and colour index;
        // changeColorSmall also writes back to these preferences.
        mPre = this.getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, MODE_PRIVATE);
        // initView must come first: initData applies paintSize, which initView loads, to the pad.
        initView();
        initData();
    }

    private SignaturePad mSignaturePad;
    private TextView backImgBtn, cleanImgBtn, completeImgBtn, textSize;
    private RelativeLayout functionRelative;
    private Button functionShowBtn;
    private SeekBar textSizeSeekbar;
    private LinearLayout showLin;
    private View color1, color2, color3, color4, color5, color6, color1_big, color2_big, color3_big, color4_big, color5_big, color6_big;
    /**
     * True while the function bar is shown; onClick flips it on every tap of the toggle button or
     * its row.
     */
    private Boolean showBool = false;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    Handler myHandler;
    private Dialog loadDialog;
    private boolean isSDK;
    /**
     * Used as the result code given to setResult, not as a request code; it defaults to 5 when the
     * caller sends none.
     */
    private int requestCodeSig;
    private int painColorFlag;

    /**
     * Maximum stroke width, kept equal to seekbar progress plus 4; the minimum width is a third of
     * it, rounded down by integer division.
     */
    private int paintSize;
    /**
     * Target height passed to BitmapUtils.writeSmall, used only when isSDK is true; defaults to
     * 150.
     */
    private int LimitHeight;

    private static String DATASTORAGE_Preference_FILE_NAME="preferenceTest";
    SharedPreferences mPre=null;

    private void initView() {
        mSignaturePad = (SignaturePad) findBaseViewById(R.id.signature_pad);
        backImgBtn = (TextView) findBaseViewById(R.id.signature_back);
        cleanImgBtn = (TextView) findBaseViewById(R.id.signature_clear_button);
        completeImgBtn = (TextView) findBaseViewById(R.id.signature_completeButton);

        functionShowBtn = (Button) findBaseViewById(R.id.signature_function_show_btn);
        showLin = (LinearLayout) findViewById(R.id.signature_function_show_lin);
        functionRelative = (RelativeLayout) findBaseViewById(R.id.signature_function_bar);

        textSize = (TextView) findBaseViewById(R.id.signature_paint_size);
        textSizeSeekbar = (SeekBar) findBaseViewById(R.id.signature_paint_size_seekbar);
        color1 = findBaseViewById(R.id.signature_color_1);
        color2 = findBaseViewById(R.id.signature_color_2);
        color3 = findBaseViewById(R.id.signature_color_3);
        color4 = findBaseViewById(R.id.signature_color_4);
        color5 = findBaseViewById(R.id.signature_color_5);
        color6 = findBaseViewById(R.id.signature_color_6);
        color1_big = findBaseViewById(R.id.signature_color_1_big);
        color2_big = findBaseViewById(R.id.signature_color_2_big);
        color3_big = findBaseViewById(R.id.signature_color_3_big);
        color4_big = findBaseViewById(R.id.signature_color_4_big);
        color5_big = findBaseViewById(R.id.signature_color_5_big);
        color6_big = findBaseViewById(R.id.signature_color_6_big);

        color1.setOnClickListener(this);
        color2.setOnClickListener(this);
        color3.setOnClickListener(this);
        color4.setOnClickListener(this);
        color5.setOnClickListener(this);
        color6.setOnClickListener(this);

        backImgBtn.setOnClickListener(this);
        cleanImgBtn.setOnClickListener(this);
        completeImgBtn.setOnClickListener(this);
        functionShowBtn.setOnClickListener(this);
        showLin.setOnClickListener(this);

        // The label shows paintSize minus 3 and the seekbar holds paintSize minus 4. With the
        // default 9, the label reads 6, progress is 5 and strokes range from 3 to 9.
        paintSize = mPre.getInt("WriteSignature_maxSize", 9);
        textSize.setText((paintSize - 3) + "");
        textSizeSeekbar.setProgress(paintSize - 4);
        // The listener is attached after setProgress, so restoring the saved value does not fire
        // it; this is why initData sets the pad widths itself.
        textSizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSize.setText((progress + 1) + "");
                paintSize = progress + 4;
                // commit writes synchronously on every progress step, including each step of a
                // drag.
                mPre.edit().putInt("WriteSignature_maxSize", paintSize).commit();
                // Integer division: a paintSize of 4 or 5 gives a minimum width of 1, and 9 gives
                // 3.
                mSignaturePad.setMinWidth(paintSize / 3);
                mSignaturePad.setMaxWidth(paintSize);
            }
        });

        // Index 1 is black and is the default when nothing is stored.
        painColorFlag = mPre.getInt("WriteSignature_painColorFlag", 1);
        changeColorSmall(painColorFlag);
    }

    @SuppressLint("HandlerLeak")
    private void initData() {
        // Created during onCreate on the main thread, so handleMessage runs there even though the
        // worker thread in onClick sends the message.
        myHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    byte[] bytes = msg.getData().getByteArray("signatureBitmap");
                    // On null bytes the dialog closes and a toast is shown, but the activity stays
                    // open so the user can sign again.
                    if (bytes == null) {
                        loadDialogcancel();
                        ToastTool.showToast(WriteSignature.this,
                                "没有签名，请签名");
                    } else {
                        loadDialogcancel();
                        Intent intent = new Intent();
                        // When the caller set isAZTPDFControlSDK, the bytes pass through
                        // BitmapUtils.writeSmall with LimitHeight; otherwise they are returned
                        // unchanged under the same extra key.
                        if (isSDK) {
                            byte[] bytes1 = BitmapUtils.writeSmall(bytes, LimitHeight);
                            intent.putExtra("handWrittenData", bytes1);
                        } else {
                            intent.putExtra("handWrittenData", bytes);
                        }
                        // The caller has to compare the result code it gets against the
                        // requestCodeSig value it sent, because RESULT_OK is not used.
                        setResult(requestCodeSig, intent);
                        finish();
                    }
                }
            }
        };
        // Shown when complete is tapped and closed through loadDialogcancel once the handler
        // receives the bytes.
        loadDialog = new Dialog(WriteSignature.this, R.style.loading_dialog);
        WaitingDialog.createCustomDialog(this, loadDialog);

        isSDK = getIntent().getBooleanExtra("isAZTPDFControlSDK", false);
        requestCodeSig = getIntent().getIntExtra("requestCodeSig", 5);
        LimitHeight = getIntent().getIntExtra("LimitHeight", 150);

        // Slides the bar from one full own-height above into place; mHiddenAction runs the
        // reverse. Both take 500 ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);

        // Sets the starting widths from the restored paintSize, since the seekbar listener has not
        // fired yet.
        mSignaturePad.setMinWidth(paintSize / 3);
        mSignaturePad.setMaxWidth(paintSize);

        // The clear button is enabled only after a stroke is drawn and disabled again when the pad
        // is cleared.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                cleanImgBtn.setEnabled(true);
            }

            @Override
            public void onClear() {
                cleanImgBtn.setEnabled(false);
            }
        });
    }

    /**
     * Shows all six small swatches and hides all big ones, then swaps the chosen index to its big
     * swatch and picks its colour. An index outside 1 to 6 leaves every small swatch shown and the
     * pen black, but that index is still saved.
     */
    private void changeColorSmall(int index) {
        color1.setVisibility(View.VISIBLE);
        color2.setVisibility(View.VISIBLE);
        color3.setVisibility(View.VISIBLE);
        color4.setVisibility(View.VISIBLE);
        color5.setVisibility(View.VISIBLE);
        color6.setVisibility(View.VISIBLE);
        color1_big.setVisibility(View.GONE);
        color2_big.setVisibility(View.GONE);
        color3_big.setVisibility(View.GONE);
        color4_big.setVisibility(View.GONE);
        color5_big.setVisibility(View.GONE);
        color6_big.setVisibility(View.GONE);
        String color = "#000000";
        if (index == 1) {
            color1.setVisibility(View.GONE);
            color1_big.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            color2.setVisibility(View.GONE);
            color2_big.setVisibility(View.VISIBLE);
            color = "#fe0000";
        } else if (index == 3) {
            color3.setVisibility(View.GONE);
            color3_big.setVisibility(View.VISIBLE);
            color = "#ff9900";
        } else if (index == 4) {
            color4.setVisibility(View.GONE);
            color4_big.setVisibility(View.VISIBLE);
            color = "#66cc66";
        } else if (index == 5) {
            color5.setVisibility(View.GONE);
            color5_big.setVisibility(View.VISIBLE);
            color = "#3366ff";
        } else if (index == 6) {
            color6.setVisibility(View.GONE);
            color6_big.setVisibility(View.VISIBLE);
            color = "#999999";
        }
        // Saving here also happens at startup from initView, rewriting the value that was just
        // read.
        mPre.edit().putInt("WriteSignature_painColorFlag", index).commit();
        mSignaturePad.setPenColor(Color.parseColor(color));
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs, not else-ifs; the ids differ, so each click matches one
        // branch. Going back finishes without setting a result.
        if (view.getId() == R.id.signature_back) {
            finish();
        }

        if (view.getId() == R.id.signature_clear_button) {
            mSignaturePad.clear();
        }

        if (view.getId() == R.id.signature_function_show_lin
                || view.getId() == R.id.signature_function_show_btn) {
            // Swaps the toggle button's drawable and slides the bar in or out, keeping showBool in
            // step with the bar's visibility.
            if (showBool == true) {
                functionShowBtn
                        .setBackgroundResource(R.drawable.azt_signature_down_btn_setting);
                functionRelative.startAnimation(mHiddenAction);
                // INVISIBLE keeps the bar's layout space while hiding it once the slide-out
                // animation has started.
                functionRelative.setVisibility(View.INVISIBLE);
                showBool = false;
            } else {
                functionShowBtn
                        .setBackgroundResource(R.drawable.azt_signature_upward_btn);
                functionRelative.startAnimation(mShowAction);
                functionRelative.setVisibility(View.VISIBLE);
                showBool = true;
            }
        }

        // The dialog is shown before the worker starts, so it stays up until the handler cancels
        // it.
        if (view.getId() == R.id.signature_completeButton) {
            ToastTool.showToast(this, "印模制作中，请稍等");
            loadDialog.show();
            // Rendering the bitmap and converting it to bytes happen off the main thread; only the
            // handler touches the UI with the result.
            new Thread() {
                @Override
                public void run() {
                    Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                    Message msg = myHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    msg.what = 1;
                    bundle.putByteArray("signatureBitmap", BitmapUtils.convertBitmap2Bytes(signatureBitmap));
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                }
            }.start();
        }

        if (view.getId() == R.id.signature_color_1) {
            changeColorSmall(1);
        }
        if (view.getId() == R.id.signature_color_2) {
            changeColorSmall(2);
        }
        if (view.getId() == R.id.signature_color_3) {
            changeColorSmall(3);
        }
        if (view.getId() == R.id.signature_color_4) {
            changeColorSmall(4);
        }
        if (view.getId() == R.id.signature_color_5) {
            changeColorSmall(5);
        }
        if (view.getId() == R.id.signature_color_6) {
            changeColorSmall(6);
        }
    }

    /**
     * Cancels only a dialog that exists and is showing, so calling it when nothing is shown does
     * nothing.
     */
    public void loadDialogcancel() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.cancel();
        }
    }

}
