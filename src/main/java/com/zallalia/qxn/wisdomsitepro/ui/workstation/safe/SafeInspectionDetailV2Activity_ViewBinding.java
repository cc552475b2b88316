/*
 * Binds the views of a safe-inspection detail screen onto fields of SafeInspectionDetailV2Activity
 * and wires its clickable views to that activity's single onViewClicked handler. The constructor
 * looks up each required view by id under a root view, casts it to the field's type and assigns
 * it. The five clickable views are also kept in this object so their listeners can be removed
 * later. unbind() reverses all of this exactly once: it clears every bound field and listener, and
 * a second call fails. The binding must be created after the activity's layout is in place,
 * because every lookup runs immediately in the constructor.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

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

/**
 * @describe 安全巡检详情视图绑定
 */

public class SafeInspectionDetailV2Activity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings. unbind() sets it to null, which is how a repeated unbind()
     * is detected.
     */
    private SafeInspectionDetailV2Activity target;

    /**
     * Views that carry click listeners, kept only so unbind() can detach those listeners; nothing
     * else here reads them.
     */
    private View view2131297663;
    private View view2131296913;
    private View view2131296917;
    private View view2131297640;
    private View view2131297922;

    /**
     * Convenience form for an activity: uses the window's decor view as the search root, so every
     * id below must exist somewhere in the activity's view hierarchy.
     */
    public SafeInspectionDetailV2Activity_ViewBinding(SafeInspectionDetailV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the quoted field or method if the id is missing or
     * the view has another type. A layout change that drops or retypes one of these views
     * therefore crashes here rather than later.
     */
    public SafeInspectionDetailV2Activity_ViewBinding(final SafeInspectionDetailV2Activity target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'scrollView'", NestedScrollView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // Clickable views are first found as a plain View so the same reference can be cast into
        // the field and also given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_check_result, "field 'checkResultText' and method 'onViewClicked'");
        target.checkResultText = Utils.castView(view, R.id.tv_check_result, "field 'checkResultText'", TextView.class);
        view2131297663 = view;
        // The debouncing listener drops a click that arrives while a previous click is still being
        // handled, which guards against double taps. Every listener here forwards the view itself,
        // so onViewClicked must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        View view1 = Utils.findRequiredView(source, R.id.item_view_pdf, "field 'viewPdfItem' and method 'onViewClicked'");
        target.viewPdfItem = Utils.castView(view1, R.id.item_view_pdf, "field 'viewPdfItem'", ItemView.class);
        view2131296913 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.reformRV = Utils.findRequiredViewAsType(source, R.id.rl_reform, "field 'reformRV'", RecyclerView.class);
        target.qualifiedEdit = Utils.findRequiredViewAsType(source, R.id.et_qualified, "field 'qualifiedEdit'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.item_whether_qualified, "field 'whetherQualifiedItem' and method 'onViewClicked'");
        target.whetherQualifiedItem = Utils.castView(view2, R.id.item_whether_qualified, "field 'whetherQualifiedItem'", ItemView.class);
        view2131296917 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        View view3 = Utils.findRequiredView(source, R.id.tv_next, "field 'nextText' and method 'onViewClicked'");
        target.nextText = Utils.castView(view3, R.id.tv_next, "field 'nextText'", TextView.class);
        view2131297922 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.positionItem = Utils.findRequiredViewAsType(source, R.id.item_check_position, "field 'positionItem'", ItemView.class);
        target.questionText = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'questionText'", TextView.class);

        // The back button has no field, only a click binding. It is reachable only through
        // view2131297640, and unbind() clears only its listener.
        View view4 = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SafeInspectionDetailV2Activity target = this.target;
        // Guards against unbinding twice. target is cleared before the fields are, so a second
        // call throws instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views; activity code that
        // runs after unbind() will see null here.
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

        // Removes the listeners so the views stop calling back into the activity, then drops the
        // stored view references as well.
        view2131297663.setOnClickListener(null);
        view2131297663 = null;
        view2131296913.setOnClickListener(null);
        view2131296913 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131297922.setOnClickListener(null);
        view2131297922 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
