/*
 * Connects MessageFragment2's three text view fields to views found by id in the inflated layout
 * and routes clicks on each of them to onViewClicked. The constructor finds each required view,
 * casts it into the fragment's field, keeps its own reference and attaches a debouncing click
 * listener. unbind reverses this and may run only once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class MessageFragment2_ViewBinding implements Unbinder {
    private MessageFragment2 target;

    /**
     * Kept apart from the fragment's fields so unbind can still remove the listeners after it has
     * nulled those fields.
     */
    private View view2131297899;
    private View view2131297704;
    private View view2131297640;

    public MessageFragment2_ViewBinding(final MessageFragment2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout. The description string is used
        // in that error message.
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'messageText' and method 'onViewClicked'");
        target.messageText = Utils.castView(view, R.id.tv_message, "field 'messageText'", TextView.class);
        view2131297899 = view;
        // A debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contract, "field 'contractText' and method 'onViewClicked'");
        target.contractText = Utils.castView(view, R.id.tv_contract, "field 'contractText'", TextView.class);
        view2131297704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'backText' and method 'onViewClicked'");
        target.backText = Utils.castView(view, R.id.tv_back, "field 'backText'", TextView.class);
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageFragment2 target = this.target;
        // target is cleared first, so a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageText = null;
        target.contractText = null;
        target.backText = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        view2131297899.setOnClickListener(null);
        view2131297899 = null;
        view2131297704.setOnClickListener(null);
        view2131297704 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
