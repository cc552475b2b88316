/*
 * Binds the views of the inspection detail screen into fields of a
 * QualityInspectionDetailV2Activity, looking each one up by id under a root view. Five views also
 * get click listeners that all call target.onViewClicked. The constructor does all the binding at
 * once, and every lookup is required, so a missing id or a wrong view type throws there. unbind
 * reverses the work: it nulls the activity's fields, detaches the listeners and drops the saved
 * click views. It may run only once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.quality;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

public class QualityInspectionDetailV2Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, and unbind checks for null to tell whether the
     * bindings are already cleared.
     */
    private QualityInspectionDetailV2Activity target;

    /**
     * Views that were given click listeners, kept here so unbind can detach them; the back view
     * has no field on the activity, so this is its only reference.
     */
    private View checkResultClickView;
    private View viewPdfClickView;
    private View whetherQualifiedClickView;
    private View nextClickView;
    private View backClickView;

    public QualityInspectionDetailV2Activity_ViewBinding(QualityInspectionDetailV2Activity target) {
        // Uses the window's decor view as the root, so lookups search the whole window; the
        // content view must already be inflated or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public QualityInspectionDetailV2Activity_ViewBinding(final QualityInspectionDetailV2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted string only names the field in that error message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'scrollView'", NestedScrollView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);

        // Found and cast in two steps because the same view both fills a field and gets a
        // listener; the description names both uses so a failure message covers either.
        View viewcheckResultText = Utils.findRequiredView(source, R.id.tv_check_result, "field 'checkResultText' and method 'onViewClicked'");
        target.checkResultText = Utils.castView(viewcheckResultText, R.id.tv_check_result, "field 'checkResultText'", TextView.class);
        checkResultClickView = viewcheckResultText;
        // The debouncing listener ignores further clicks until its reset, posted to the main
        // thread, runs, so a fast double tap reaches onViewClicked once.
        viewcheckResultText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view through, which lets one handler serve all five bound
                // views.
                target.onViewClicked(clickedView);
            }
        });

        target.checkContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_check_content, "field 'checkContentLayout'", LinearLayout.class);
        target.codeItem = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'codeItem'", ItemView.class);
        target.checkDateItem = Utils.findRequiredViewAsType(source, R.id.item_check_date, "field 'checkDateItem'", ItemView.class);
        target.groupItem = Utils.findRequiredViewAsType(source, R.id.item_group, "field 'groupItem'", ItemView.class);
        target.reasonItem = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'reasonItem'", ItemView.class);
        target.lossItem = Utils.findRequiredViewAsType(source, R.id.item_loss, "field 'lossItem'", ItemView.class);
        target.rectifyContentText = Utils.findRequiredViewAsType(source, R.id.tv_rectify_content, "field 'rectifyContentText'", TextView.class);
        target.rectifyImageRV = Utils.findRequiredViewAsType(source, R.id.rl_rectify_image, "field 'rectifyImageRV'", RecyclerView.class);
        target.postManItem = Utils.findRequiredViewAsType(source, R.id.item_post_man, "field 'postManItem'", ItemView.class);
        target.groupLeaderItem = Utils.findRequiredViewAsType(source, R.id.item_group_leader, "field 'groupLeaderItem'", ItemView.class);

        // Same two-step pattern as the check result text: a field plus a click listener on one
        // view.
        View viewviewPdfItem = Utils.findRequiredView(source, R.id.item_view_pdf, "field 'viewPdfItem' and method 'onViewClicked'");
        target.viewPdfItem = Utils.castView(viewviewPdfItem, R.id.item_view_pdf, "field 'viewPdfItem'", ItemView.class);
        viewPdfClickView = viewviewPdfItem;
        viewviewPdfItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.reformRV = Utils.findRequiredViewAsType(source, R.id.rl_reform, "field 'reformRV'", RecyclerView.class);
        target.qualifiedEdit = Utils.findRequiredViewAsType(source, R.id.et_qualified, "field 'qualifiedEdit'", EditText.class);

        View viewwhetherQualifiedItem = Utils.findRequiredView(source, R.id.item_whether_qualified, "field 'whetherQualifiedItem' and method 'onViewClicked'");
        target.whetherQualifiedItem = Utils.castView(viewwhetherQualifiedItem, R.id.item_whether_qualified, "field 'whetherQualifiedItem'", ItemView.class);
        whetherQualifiedClickView = viewwhetherQualifiedItem;
        viewwhetherQualifiedItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.examineLayout = Utils.findRequiredViewAsType(source, R.id.ll_examine, "field 'examineLayout'", LinearLayout.class);
        target.sceneImageRV = Utils.findRequiredViewAsType(source, R.id.rl_scene_image, "field 'sceneImageRV'", RecyclerView.class);
        target.rectifyText = Utils.findRequiredViewAsType(source, R.id.tv_rectify, "field 'rectifyText'", TextView.class);
        target.rectifyLayout = Utils.findRequiredViewAsType(source, R.id.ll_rectify, "field 'rectifyLayout'", LinearLayout.class);
        target.checkDate2Item = Utils.findRequiredViewAsType(source, R.id.item_check_date2, "field 'checkDate2Item'", ItemView.class);
        target.groupLeader2Item = Utils.findRequiredViewAsType(source, R.id.item_group_leader2, "field 'groupLeader2Item'", ItemView.class);
        target.postMan2Item = Utils.findRequiredViewAsType(source, R.id.item_post_man2, "field 'postMan2Item'", ItemView.class);
        target.rectifyContentEdit = Utils.findRequiredViewAsType(source, R.id.et_rectify_content, "field 'rectifyContentEdit'", EditText.class);

        View viewnextText = Utils.findRequiredView(source, R.id.tv_next, "field 'nextText' and method 'onViewClicked'");
        target.nextText = Utils.castView(viewnextText, R.id.tv_next, "field 'nextText'", TextView.class);
        nextClickView = viewnextText;
        viewnextText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.positionItem = Utils.findRequiredViewAsType(source, R.id.item_check_position, "field 'positionItem'", ItemView.class);
        target.questionText = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'questionText'", TextView.class);

        // Bound for its click only; no activity field is set, so unbind only clears its listener.
        View viewback = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backClickView = viewback;
        viewback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        QualityInspectionDetailV2Activity target = this.target;
        // A second unbind fails loudly here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the field resets, so a later call hits the guard above even if something
        // below throws.
        this.target = null;

        // Drops every view reference from the activity so it holds no views after unbinding.
        target.scrollView = null;
        target.titleText = null;
        target.checkResultText = null;
        target.checkContentLayout = null;
        target.codeItem = null;
        target.checkDateItem = null;
        target.groupItem = null;
        target.reasonItem = null;
        target.lossItem = null;
        target.rectifyContentText = null;
        target.rectifyImageRV = null;
        target.postManItem = null;
        target.groupLeaderItem = null;
        target.viewPdfItem = null;
        target.reformRV = null;
        target.qualifiedEdit = null;
        target.whetherQualifiedItem = null;
        target.examineLayout = null;
        target.sceneImageRV = null;
        target.rectifyText = null;
        target.rectifyLayout = null;
        target.checkDate2Item = null;
        target.groupLeader2Item = null;
        target.postMan2Item = null;
        target.rectifyContentEdit = null;
        target.nextText = null;
        target.positionItem = null;
        target.questionText = null;

        // The anonymous listeners capture the activity, so they are removed to keep the views from
        // holding the activity after unbind.
        checkResultClickView.setOnClickListener(null);
        checkResultClickView = null;
        viewPdfClickView.setOnClickListener(null);
        viewPdfClickView = null;
        whetherQualifiedClickView.setOnClickListener(null);
        whetherQualifiedClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
