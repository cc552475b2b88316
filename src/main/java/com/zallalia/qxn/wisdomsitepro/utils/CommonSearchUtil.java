/*
 * Connects a search box and its clear icon in an activity to an OnSearchListener. Pressing Enter
 * with non-blank text trims it, marks a search as active and calls onSearch; blank text shows a
 * toast instead. When the box later becomes empty during an active search, the flag is cleared and
 * onSearchReset fires, so each search gets at most one reset. setSearchListener must be called
 * first, because both callbacks are invoked without a null check.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;

public class CommonSearchUtil {

    private BaseActivity mContext;
    private EditText editSearch;
    private ImageView ivSearchCancel;
    private OnSearchListener searchListener;
    /**
     * True from a successful Enter search until the box is emptied. It keeps onSearchReset from
     * firing when no search ran or the box was already empty.
     */
    private boolean isSearching;

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 当输入清空时默认刷新列表
            if (TextUtils.isEmpty(s)) {
                if (isSearching) {
                    isSearching = false;
                    // 重置回调
                    searchListener.onSearchReset();
                    DisplayUtils.hideSoftInputFromWindow(mContext);
                }
            }
            // This runs on every text change, not only on clearing, so the icon shows exactly
            // while the box holds text.
            ivSearchCancel.setVisibility(TextUtils.isEmpty(editSearch.getText().toString())?View.GONE:View.VISIBLE);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            String keyword = editSearch.getText().toString().trim();
            // Only the key-down half of Enter acts, so one press triggers one search rather than
            // two.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("请输入搜索关键词");
                } else {
                    isSearching = true;
                    searchListener.onSearch(keyword);
                    DisplayUtils.hideSoftInputFromWindow(mContext);
                }
            }
            // Returning false lets the EditText also handle the key event itself.
            return false;
        }
    };

    public CommonSearchUtil(BaseActivity context, String hint) {
        mContext = context;
        // This constructor needs the activity's layout to contain views with the ids et_search and
        // iv_search_cancel.
        editSearch = mContext.findViewById(R.id.et_search);
        ivSearchCancel = mContext.findViewById(R.id.iv_search_cancel);
        editSearch.setHint(hint);
        addTextListener();
    }

    public CommonSearchUtil(BaseActivity context, String hint, EditText editSearch, ImageView ivSearchCancel) {
        mContext = context;
        this.editSearch = editSearch;
        this.ivSearchCancel = ivSearchCancel;
        editSearch.setHint(hint);
        addTextListener();
    }

    public void setEditSearchText(String text) {
        editSearch.setText(text);
    }

    /**
     * 搜索设置
     * 
     * @param listener 回调
     */
    public void setSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    private void addTextListener() {
        editSearch.setOnKeyListener(onKeyListener);
        editSearch.addTextChangedListener(textWatcher);
        ivSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text triggers afterTextChanged, which fires the reset and hides the
                // keyboard if a search was active.
                editSearch.setText("");
                ivSearchCancel.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 搜索按钮
     */
    public interface OnSearchListener {
        void onSearch(String keyWord);

        void onSearchReset();
    }
}
