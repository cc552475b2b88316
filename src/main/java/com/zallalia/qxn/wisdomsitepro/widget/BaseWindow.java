/*
 * Base class for popup windows. A subclass first calls one of the initPopupWindow variants with
 * its content view to create mPopupWindow, which the other methods then show, position, style or
 * dismiss. The variants differ only in size (wrap by wrap, full width, full screen), and each
 * makes the popup focusable and closable by an outside touch. The show methods do nothing before
 * initialization. showAsDropDown, registerDismissListener, setAnimationStyle and
 * setBackgroudDrawble use mPopupWindow without a null check, so they need an init call first.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cdsp.android.logging.Logger;

/**
 * 公共Window父类
 */

public class BaseWindow {

    private int mViewWith;

    /**
     * Null until an init method runs; each init call replaces it with a new PopupWindow.
     */
    protected PopupWindow mPopupWindow;


    protected void initPopupWindow(View rootView) {
        mPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //如果不加这句,点击popupwindow外面,popupwindow不会自动消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    protected void initPopupWindow2(View rootView) {
        mPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //如果不加这句,点击popupwindow外面,popupwindow不会自动消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    protected void initPopupWindowMatch(View rootView) {
        mPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    public void show(View targetView, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(targetView, gravity, x, y);
        }
    }

    public void show(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {

            //在7.0以上操作popwindow需特别注意
            if (Build.VERSION.SDK_INT < 24) {
                mPopupWindow.showAsDropDown(anchor, xOff, yOff);
            } else {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                mPopupWindow.showAtLocation(anchor, 0 /** Gravity.NO_GRAVITY 0**/, xOff, location[1] + anchor.getHeight() + yOff);
                Logger.e("popupWindow" + anchor.getHeight());
            }
        }
    }

    public void showLocation(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            //在7.0以上操作popwindow需特别注意
            if (Build.VERSION.SDK_INT < 24) {
                mPopupWindow.showAsDropDown(anchor, xOff, yOff);
            } else {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // Unlike show, this adds the anchor's screen x to xOff, so the popup lines up
                // horizontally with the anchor.
                mPopupWindow.showAtLocation(anchor, 0 /** Gravity.NO_GRAVITY 0**/, location[0] + xOff, location[1] + anchor.getHeight() + yOff);
            }
        }
    }

    public void showBottom(View targetView, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(targetView, Gravity.BOTTOM, x, y);
        }
    }


    public void show(View targetView) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(targetView);
        }
    }

    /**
     * Centers the popup over a span of width xOff that starts at x, and puts its bottom edge at y.
     * Example: x 100, xOff 200 and width 120 give displayX = 100 + 100 - 60 = 140; y 500 and
     * height 80 give a top of 420. Integer division drops odd halves.
     */
    public void showAtLocation(View targetView, int xOff, int x, int y) {
        if (mPopupWindow != null) {
            View contentView = mPopupWindow.getContentView();

            int width = contentView.getWidth();
            int height = contentView.getHeight();

            // A content view that has never been laid out reports zero size, so it is measured
            // without constraints to get its natural size.
            if (width == 0 || height == 0) {
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                contentView.measure(w, h);
                width = contentView.getMeasuredWidth();
                height = contentView.getMeasuredHeight();
            }

            int displayX = x + xOff / 2 - width / 2;
            mPopupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, displayX, y - height);
        }
    }


    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // On API 24 and above, the height is first set to the space between the anchor's visible
        // bottom and the screen bottom, e.g. 1920 - 400 = 1520 pixels.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }


    public void close() {
        // Only a popup that is showing is dismissed, so calling this again does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isPopupWindow() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    public void registerDismissListener(PopupWindow.OnDismissListener dissmissListener) {
        mPopupWindow.setOnDismissListener(dissmissListener);
    }

    public void setAnimationStyle(int animation) {
        mPopupWindow.setAnimationStyle(animation);
    }

    public void setBackgroudDrawble(Drawable drawable) {
        mPopupWindow.setBackgroundDrawable(drawable);
        // update applies the new background to a popup that is already showing.
        mPopupWindow.update();
    }
}
