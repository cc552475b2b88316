// Stand-in for zhy FlowLayout (not served): a FlowLayout of selectable tags taken from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Each tag view is wrapped in a checkable frame; tapping a tag toggles it and reports the set of
 * selected positions. The layout attribute max_select (when the app declares it) limits the
 * selection: -1 no limit (default), 1 single choice where a tap on another tag moves the
 * selection, n > 1 taps beyond n selected tags are ignored. A selected tag's view gets the
 * checked and selected states.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {

        void onSelected(Set<Integer> selectPosSet);
    }

    private final int mSelectedMax;
    private final Set<Integer> mSelected = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private TagAdapter<?> mAdapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            mSelectedMax = a.getInt(0, -1);
            a.recycle();
        } else {
            mSelectedMax = -1;
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /** Replaces all tags by the adapter's; the selection is cleared. */
    public void setAdapter(TagAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                showTags(mAdapter);
            }
        });
        showTags(adapter);
    }

    public TagAdapter<?> getAdapter() {
        return mAdapter;
    }

    private <T> void showTags(TagAdapter<T> adapter) {
        removeAllViews();
        mSelected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams() instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams())
                    : generateDefaultLayoutParams();
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            addView(tagView, lp);
        }
    }

    private void toggle(int position) {
        if (mSelected.contains(position)) {
            setChecked(position, false);
        } else if (mSelectedMax == 1 && mSelected.size() == 1) {
            setChecked(mSelected.iterator().next(), false);
            setChecked(position, true);
        } else if (mSelectedMax > 0 && mSelected.size() >= mSelectedMax) {
            return;
        } else {
            setChecked(position, true);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelected));
        }
    }

    private void setChecked(int position, boolean checked) {
        if (checked) {
            mSelected.add(position);
        } else {
            mSelected.remove(position);
        }
        TagView tagView = (TagView) getChildAt(position);
        tagView.setChecked(checked);
        tagView.setSelected(checked);
    }

    /** Frame around one tag view that carries the checked state. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
