/*
 * Connects MessageActivity to its layout. The constructor finds the message tab, contract tab and
 * back views under a root view, stores the two tab TextViews on the activity, and sends clicks on
 * all three views to its onViewClicked. unbind undoes all of this and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds MessageActivity's two tab texts and routes the back and tab clicks to onViewClicked.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View messageView;
    private View contractView;
    private View backView;

    /**
     * Uses the activity window's decor view as the root to search.
     */
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'messageText' and method 'onViewClicked'");
        target.messageText = Utils.castView(view, R.id.tv_message, "field 'messageText'", TextView.class);
        messageView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contract, "field 'contractText' and method 'onViewClicked'");
        target.contractText = Utils.castView(view, R.id.tv_contract, "field 'contractText'", TextView.class);
        contractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is only wired for clicks; no field on the activity holds it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageText = null;
        target.contractText = null;

        messageView.setOnClickListener(null);
        messageView = null;
        contractView.setOnClickListener(null);
        contractView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
