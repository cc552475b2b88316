/*
 * Wires NoticeDetailActivity's views to its fields and sends clicks on the right-hand text and the
 * back view to the activity's onViewClicked handler. The constructor looks up each view by id
 * under the source view. A missing view, or one of the wrong type, fails with a message that names
 * the field. It keeps the two clickable views so that unbind can detach their listeners. unbind
 * may run only once; it nulls the activity's view fields and both listeners.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * 通知公告
 */
public class NoticeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as cleared.
     */
    private NoticeDetailActivity target;

    /**
     * rightTextView and backView are kept only so unbind can remove their click listeners.
     */
    private View rightTextView;
    private View backView;

    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        // Binds against the window's decor view, so any id in the activity's content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target,
                                            View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'titleText'", TextView.class);
        // A single lookup serves both the field cast and the click listener, so the description
        // names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'",
                TextView.class);
        rightTextView = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noticeTitleText = Utils.findRequiredViewAsType(source,
                R.id.tv_notice_title, "field 'noticeTitleText'", TextView.class);
        target.publisherText = Utils.findRequiredViewAsType(source,
                R.id.tv_publisher, "field 'publisherText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
        target.attachmentTitleText= Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'attachmentTitleText'", TextView.class);
        target.receiverText = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'receiverText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.withdrawImage = Utils.findRequiredViewAsType(source, R.id.iv_withdraw, "field 'withdrawImage'", ImageView.class);
        target.scrollView=Utils.findRequiredViewAsType(source,R.id.scroll_View,"field 'scrollView'",NestedScrollView.class);

        // The back view has no field on the activity; only its listener and the reference kept
        // here are set up.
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
        NoticeDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.noticeTitleText = null;
        target.publisherText = null;
        target.dateText = null;
        target.contentText = null;
        target.attachmentTitleText = null;
        target.receiverText = null;
        target.recyclerView = null;
        target.withdrawImage = null;
        target.scrollView=null;

        // The anonymous listeners capture the activity, so removing them lets the views stop
        // holding it.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
