// Stand-in for hedgehog RatingBar (not served): a row of star images; tapping the n-th star sets the rating to n.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The layout attributes starCount (default 5), starFill, starEmpty and starImageSize are read
 * when the app declares them; without star drawables the framework's star icons are used.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {

        void onRatingChange(float RatingCount);
    }

    private final Drawable mStarFill;
    private final Drawable mStarEmpty;
    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = attr(context, attrs, "starFill");
        Drawable fill = a == null ? null : a.getDrawable(0);
        recycle(a);
        a = attr(context, attrs, "starEmpty");
        Drawable empty = a == null ? null : a.getDrawable(0);
        recycle(a);
        a = attr(context, attrs, "starCount");
        int count = a == null ? 5 : a.getInt(0, 5);
        recycle(a);
        a = attr(context, attrs, "starImageSize");
        int size = a == null ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) a.getDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        recycle(a);
        mStarFill = fill != null ? fill : context.getResources().getDrawable(android.R.drawable.btn_star_big_on);
        mStarEmpty = empty != null ? empty : context.getResources().getDrawable(android.R.drawable.btn_star_big_off);

        for (int i = 0; i < count; i++) {
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setImageDrawable(mStarEmpty.getConstantState().newDrawable());
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(rating);
                    if (mOnRatingChangeListener != null) {
                        mOnRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(star, new LayoutParams(size, size));
        }
    }

    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static void recycle(TypedArray a) {
        if (a != null) {
            a.recycle();
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        mOnRatingChangeListener = onRatingChangeListener;
    }

    /** Fills the first rating stars and empties the rest. */
    private void setStar(int rating) {
        // Only whole stars can be set here, and only by tapping, unlike the hedgehog library,
        // whose public setStar takes a float and can show half stars.
        for (int i = 0; i < getChildCount(); i++) {
            Drawable star = i < rating ? mStarFill : mStarEmpty;
            ((ImageView) getChildAt(i)).setImageDrawable(star.getConstantState().newDrawable());
        }
    }
}
