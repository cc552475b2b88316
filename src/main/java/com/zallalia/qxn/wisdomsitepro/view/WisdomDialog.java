package com.zallalia.qxn.wisdomsitepro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * A dialog showing a caller's view: config sets the view, its place and size, then setDimAmount
 * and show. The window itself is transparent, so the view's own background is what shows.
 */
public class WisdomDialog extends Dialog {

    /**
     * CENTER grows the view from its centre when shown; NONE shows it at once.
     */
    public enum AnimType {
        NONE, CENTER
    }

    private View contentView;
    private AnimType animType = AnimType.NONE;

    public WisdomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * @param gravity    where the window sits, e.g. Gravity.CENTER
     * @param width      window width in px, or a ViewGroup.LayoutParams constant
     * @param height     window height in px, or a ViewGroup.LayoutParams constant
     * @param cancelable whether back and a touch outside close the dialog
     */
    public WisdomDialog config(View view, int gravity, AnimType animType, int width, int height,
                               boolean cancelable) {
        this.contentView = view;
        this.animType = animType;
        setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(width, height);
        return this;
    }

    /**
     * How dark the screen behind the dialog gets, from 0 (not at all) to 1 (black).
     */
    public WisdomDialog setDimAmount(float amount) {
        getWindow().setDimAmount(amount);
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (animType == AnimType.CENTER && contentView != null) {
            ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            contentView.startAnimation(animation);
        }
    }
}
