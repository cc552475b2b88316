/*
 * Connects SafeFragment's title and nine tappable entries to views in a fragment layout, and sends
 * every tap on those entries to one onViewClicked(View) method, which must tell the entries apart
 * by the view it receives. The constructor assigns each fragment field and stores the same view in
 * a private field. unbind later uses those private fields to remove the listeners and drops every
 * fragment reference. unbind must follow construction and can run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

public class SafeFragment_ViewBinding implements Unbinder {
    private SafeFragment target;

    /**
     * One held view per clickable entry, kept only so unbind can remove its listener; each is the
     * same view assigned to the fragment field in the same constructor step.
     */
    private View view2131296859;
    private View view2131296865;
    private View view2131296864;
    private View view2131296866;
    private View view2131296869;
    private View view2131296862;
    private View view2131296861;
    private View view2131296889;
    private View view2131296858;

    /**
     * There is no decor-view overload, so source must be the fragment's own inflated root; if a
     * required view is missing under it, the lookup fails with the quoted description.
     */
    public SafeFragment_ViewBinding(final SafeFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A single lookup serves both the field and the click binding, so the field and the
        // listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.item_safe_check, "field 'safeCheckImage' and method 'onViewClicked'");
        // castView requires the found view to be an ItemView, so a layout element of another type
        // fails here at bind time rather than at first use.
        target.safeCheckImage = Utils.castView(view, R.id.item_safe_check, "field 'safeCheckImage'", ItemView.class);
        view2131296859 = view;
        // The debouncing listener filters rapid repeat taps, and passing v lets onViewClicked
        // identify which of the nine entries was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_safe_inspection, "field 'safeInspectionImage' and method 'onViewClicked'");
        // This entry is bound as an ImageView rather than an ItemView, so the cast here checks
        // only for ImageView.
        target.safeInspectionImage = Utils.castView(view, R.id.item_safe_inspection, "field 'safeInspectionImage'", ImageView.class);
        view2131296865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_safe_hidden_account, "field 'safeHiddenAccountItem' and method 'onViewClicked'");
        target.safeHiddenAccountItem = Utils.castView(view, R.id.item_safe_hidden_account, "field 'safeHiddenAccountItem'", ItemView.class);
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_safe_log, "field 'safeLogItem' and method 'onViewClicked'");
        // This is the second ImageView-typed entry; changing its layout element to a non-ImageView
        // breaks this cast.
        target.safeLogItem = Utils.castView(view, R.id.item_safe_log, "field 'safeLogItem'", ImageView.class);
        view2131296866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_safe_system, "field 'safeSystemItem' and method 'onViewClicked'");
        target.safeSystemItem = Utils.castView(view, R.id.item_safe_system, "field 'safeSystemItem'", ItemView.class);
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_safe_guard, "field 'safeGuardItem' and method 'onViewClicked'");
        target.safeGuardItem = Utils.castView(view, R.id.item_safe_guard, "field 'safeGuardItem'", ItemView.class);
        view2131296862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_safe_education, "field 'safeEducationItem' and method 'onViewClicked'");
        target.safeEducationItem = Utils.castView(view, R.id.item_safe_education, "field 'safeEducationItem'", ItemView.class);
        view2131296861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_statistics, "field 'statisticsItem' and method 'onViewClicked'");
        target.statisticsItem = Utils.castView(view, R.id.item_statistics, "field 'statisticsItem'", ItemView.class);
        view2131296889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last entry bound, and its holder is also the last one released in unbind,
        // which follows the same order.
        view = Utils.findRequiredView(source, R.id.item_safe_behavior_star, "field 'safeBehaviorStarItem' and method 'onViewClicked'");
        target.safeBehaviorStarItem = Utils.castView(view, R.id.item_safe_behavior_star, "field 'safeBehaviorStarItem'", ItemView.class);
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SafeFragment target = this.target;
        // A second unbind call fails this check because the first call sets target to null just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the fragment holds no references to the views after unbind,
        // and any later use of them sees null.
        target.tvTitle = null;
        target.safeCheckImage = null;
        target.safeInspectionImage = null;
        target.safeHiddenAccountItem = null;
        target.safeLogItem = null;
        target.safeSystemItem = null;
        target.safeGuardItem = null;
        target.safeEducationItem = null;
        target.statisticsItem = null;
        target.safeBehaviorStarItem = null;

        // Removing each listener breaks the link from the view back to the fragment through the
        // anonymous listener; then the holder itself is cleared.
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131296865.setOnClickListener(null);
        view2131296865 = null;
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
        view2131296866.setOnClickListener(null);
        view2131296866 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131296862.setOnClickListener(null);
        view2131296862 = null;
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
        view2131296889.setOnClickListener(null);
        view2131296889 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
    }
}
