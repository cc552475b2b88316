/*
 * Binds the statistics activity's views and its back-button click. The constructor looks up every
 * annotated field by id under a source view, which is the window's decor view when only the
 * activity is given, and stores each view in the activity's package-visible fields. It also routes
 * back clicks to onViewClicked. unbind reverses all of this once; a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SafeBehaviorStarStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which also uses it to detect a repeated call.
     */
    private SafeBehaviorStarStatisticsActivity target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View backView;

    @UiThread
    public SafeBehaviorStarStatisticsActivity_ViewBinding(SafeBehaviorStarStatisticsActivity target) {
        // Uses the decor view as the root, so views anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeBehaviorStarStatisticsActivity_ViewBinding(final SafeBehaviorStarStatisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.activityNameText = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'activityNameText'", TextView.class);
        target.daysText = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'daysText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.reportCountText = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'reportCountText'", TextView.class);
        target.bonusPointText = Utils.findRequiredViewAsType(source, R.id.tv_bonus_point, "field 'bonusPointText'", TextView.class);
        target.rewardCountText = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'rewardCountText'", TextView.class);
        target.joinCountText = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'joinCountText'", TextView.class);
        target.rankLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'rankLayout1'", LinearLayout.class);
        target.rankLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'rankLayout2'", LinearLayout.class);
        target.rankLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'rankLayout3'", LinearLayout.class);
        target.rankAvatarImage1 = Utils.findRequiredViewAsType(source, R.id.iv_rank_avatar1, "field 'rankAvatarImage1'", ImageView.class);
        target.rankNameText1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_name1, "field 'rankNameText1'", TextView.class);
        target.rankAvatarImage2 = Utils.findRequiredViewAsType(source, R.id.iv_rank_avatar2, "field 'rankAvatarImage2'", ImageView.class);
        target.rankNameText2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_name2, "field 'rankNameText2'", TextView.class);
        target.rankAvatarImage3 = Utils.findRequiredViewAsType(source, R.id.iv_rank_avatar3, "field 'rankAvatarImage3'", ImageView.class);
        target.rankNameText3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_name3, "field 'rankNameText3'", TextView.class);
        target.behaviorSafeGroupView = Utils.findRequiredViewAsType(source, R.id.behavior_safe_group_view, "field 'behaviorSafeGroupView'", BehaviorSafeGroupView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);

        // Looks up the back view without a cast, since only its click listener is needed; the
        // description names the handler method for the error message.
        backView = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so
        // a fast double tap calls finish only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local variable and nulling it before the clearing work makes any
        // later unbind call fail with the exception.
        SafeBehaviorStarStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views after unbind.
        target.titleText = null;
        target.activityNameText = null;
        target.daysText = null;
        target.dateText = null;
        target.recyclerView = null;
        target.reportCountText = null;
        target.bonusPointText = null;
        target.rewardCountText = null;
        target.joinCountText = null;
        target.rankLayout1 = null;
        target.rankLayout2 = null;
        target.rankLayout3 = null;
        target.rankAvatarImage1 = null;
        target.rankNameText1 = null;
        target.rankAvatarImage2 = null;
        target.rankNameText2 = null;
        target.rankAvatarImage3 = null;
        target.rankNameText3 = null;
        target.behaviorSafeGroupView = null;
        target.lineChart = null;
        target.refreshLayout = null;
        target.noDataLayout = null;

        // Removing the listener stops the back view from holding the activity through the
        // anonymous click handler.
        backView.setOnClickListener(null);
        backView = null;
    }
}
