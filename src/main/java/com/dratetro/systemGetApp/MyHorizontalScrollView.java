package com.dratetro.systemGetApp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向滚动的应用列表：initDatas 把适配器的每一项放进内部的横向 LinearLayout，点击回调位置，
 * 滚动时回调最左边可见的一项。
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface CurrentImageChangeListener {
        void onCurrentImgChanged(int position, View viewIndicator);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private CurrentImageChangeListener currentImageChangeListener;
    private OnItemClickListener onItemClickListener;
    private LinearLayout container;
    private int currentIndex = -1;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentImageChangeListener(CurrentImageChangeListener listener) {
        this.currentImageChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void initDatas(HorizontalScrollViewAdapter adapter) {
        if (getChildCount() == 0) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            addView(layout);
        }
        container = (LinearLayout) getChildAt(0);
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(i, null, container);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, position);
                    }
                }
            });
            container.addView(item);
        }
        currentIndex = -1;
        updateCurrent();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateCurrent();
    }

    /**
     * The current item is the first whose right edge lies right of the scroll position. Before
     * layout every right edge is still 0 and the view is not scrolled, so it is the first item.
     */
    private void updateCurrent() {
        if (container == null || container.getChildCount() == 0) {
            return;
        }
        int index = 0;
        while (getScrollX() > 0 && index < container.getChildCount() - 1 && container.getChildAt(index).getRight() <= getScrollX()) {
            index++;
        }
        if (index != currentIndex) {
            currentIndex = index;
            if (currentImageChangeListener != null) {
                currentImageChangeListener.onCurrentImgChanged(index, container.getChildAt(index));
            }
        }
    }
}
