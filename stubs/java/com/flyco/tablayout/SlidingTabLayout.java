// Stand-in for FlycoTabLayout (not served): a scrolling row of text tabs kept in step with a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of the ViewPager, titled by the adapter's getPageTitle. Tapping a tab shows
 * its page; the page shown marks its tab (selected text colour and an indicator line). The
 * layout attributes tl_textsize, tl_textSelectColor, tl_textUnselectColor and
 * tl_indicator_color are read when the app declares them.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextsize;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    private final int mIndicatorHeight;
    private ViewPager mViewPager;
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTextsize = dimension(context, attrs, "tl_textsize", defaultSize);
        mTextSelectColor = color(context, attrs, "tl_textSelectColor", 0xFFFFFFFF);
        mTextUnselectColor = color(context, attrs, "tl_textUnselectColor", 0xAAFFFFFF);
        mIndicatorPaint.setColor(color(context, attrs, "tl_indicator_color", 0xFFFFFFFF));
        // The tl_indicator_height attribute is not read: the line is always 2dp here, while
        // FlycoTabLayout takes its height from that attribute.
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /** The app's attribute called name as a one-entry TypedArray, or null if it is not declared. */
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        return context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static float dimension(Context context, AttributeSet attrs, String name, float defValue) {
        TypedArray a = attr(context, attrs, name);
        if (a == null) {
            return defValue;
        }
        float value = a.getDimension(0, defValue);
        a.recycle();
        return value;
    }

    private static int color(Context context, AttributeSet attrs, String name, int defValue) {
        TypedArray a = attr(context, attrs, name);
        if (a == null) {
            return defValue;
        }
        int value = a.getColor(0, defValue);
        a.recycle();
        return value;
    }

    /** Tab text size in px. */
    public float getTextsize() {
        return mTextsize;
    }

    /** Builds the tabs from the pager's adapter (which must be set) and follows its pages. */
    public void setViewPager(ViewPager vp) {
        // A null adapter gives no tabs here, while FlycoTabLayout's setViewPager throws
        // IllegalStateException when the pager or its adapter is null.
        mViewPager = vp;
        // Only a settled page change moves the selection and the indicator in this stub;
        // FlycoTabLayout also slides the indicator while the pages scroll.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                updateTabs();
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the adapter. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // Tab padding is always 20dp here; FlycoTabLayout reads it from tl_tab_padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextsize);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
