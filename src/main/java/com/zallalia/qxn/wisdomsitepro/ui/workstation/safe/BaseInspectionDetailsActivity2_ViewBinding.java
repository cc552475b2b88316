/*
 * Binds BaseInspectionDetailsActivity2's inspection detail screen. The constructor stores the
 * scroll container, the header and check-result views, the item rows for code, dates, group,
 * reason, loss, people and leaders, the image and reform lists, and the qualified, examine and
 * rectify sections on the activity. Four views also send clicks to the activity's single
 * onViewClicked handler: check result, whether-qualified, next and back. unbind clears every
 * field, then detaches those four listeners, and fails if called a second time.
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

public class BaseInspectionDetailsActivity2_ViewBinding implements Unbinder {
    private BaseInspectionDetailsActivity2 target;

    /**
     * The four view references below keep the click-wired views reachable so unbind can remove
     * their listeners even after the activity fields are nulled.
     */
    private View view2131297922;
    private View view2131296917;
    private View view2131297663;
    private View view2131297640;

    public BaseInspectionDetailsActivity2_ViewBinding(BaseInspectionDetailsActivity2 target) {
        // Views are found under the window's decor view, so this must run after the activity has
        // set its layout; a missing view causes an exception.
        this(target, target.getWindow().getDecorView());
    }

    public BaseInspectionDetailsActivity2_ViewBinding(final BaseInspectionDetailsActivity2 target,
                                                      View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType both locates and type-checks a view, so the layout must
        // supply every one of these ids with a compatible type.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'scrollView'", NestedScrollView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // The check-result text is both stored and clickable, so it is found once, then cast with
        // castView, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_check_result, "field 'checkResultText' and method 'onViewClicked'");
        target.checkResultText = Utils.castView(view, R.id.tv_check_result, "field 'checkResultText'", TextView.class);
        view2131297663 = view;
        // The debouncing listener ignores a click that comes while an earlier one is still
        // pending, so quick repeated taps trigger onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rows from here to the rectify content edit are display or input views with no
        // listeners; the screen only reacts to clicks on the four views stored in the fields
        // above.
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
        target.reformRV = Utils.findRequiredViewAsType(source, R.id.rl_reform, "field 'reformRV'", RecyclerView.class);
        target.qualifiedEdit = Utils.findRequiredViewAsType(source, R.id.et_qualified, "field 'qualifiedEdit'", EditText.class);
        // The whether-qualified row is the only ItemView wired for clicks; like the check result,
        // one lookup feeds both the field and the listener.
        view = Utils.findRequiredView(source, R.id.item_whether_qualified, "field 'whetherQualifiedItem' and method 'onViewClicked'");
        target.whetherQualifiedItem = Utils.castView(view, R.id.item_whether_qualified, "field 'whetherQualifiedItem'", ItemView.class);
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The examine and rectify layouts are stored as containers, so the activity can work with
        // each section as a whole.
        target.examineLayout = Utils.findRequiredViewAsType(source, R.id.ll_examine, "field 'examineLayout'", LinearLayout.class);
        target.sceneImageRV = Utils.findRequiredViewAsType(source, R.id.rl_scene_image, "field 'sceneImageRV'", RecyclerView.class);
        target.rectifyText = Utils.findRequiredViewAsType(source, R.id.tv_rectify, "field 'rectifyText'", TextView.class);
        target.rectifyLayout = Utils.findRequiredViewAsType(source, R.id.ll_rectify, "field 'rectifyLayout'", LinearLayout.class);
        // The second date, leader and post-man rows are separate views from the earlier ones with
        // similar names; each is looked up by its own id.
        target.checkDate2Item = Utils.findRequiredViewAsType(source, R.id.item_check_date2, "field 'checkDate2Item'", ItemView.class);
        target.groupLeader2Item = Utils.findRequiredViewAsType(source, R.id.item_group_leader2, "field 'groupLeader2Item'", ItemView.class);
        target.postMan2Item = Utils.findRequiredViewAsType(source, R.id.item_post_man2, "field 'postMan2Item'", ItemView.class);
        target.rectifyContentEdit = Utils.findRequiredViewAsType(source, R.id.et_rectify_content, "field 'rectifyContentEdit'", EditText.class);
        // The next text is the third view that is both a field and a click target, and it uses the
        // same find-then-cast steps as the check result.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'nextText' and method 'onViewClicked'");
        target.nextText = Utils.castView(view, R.id.tv_next, "field 'nextText'", TextView.class);
        view2131297922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back is wired for clicks only and never stored on the activity, so its view reference
        // here is the sole handle unbind can use.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseInspectionDetailsActivity2 target = this.target;
        // A null target means unbind already ran; throwing here makes a double unbind visible
        // instead of failing on null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views, so the activity must
        // not use any bound field after unbind.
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

        // Listeners are removed from the stored views rather than from the activity fields, which
        // are already null by this point.
        view2131297663.setOnClickListener(null);
        view2131297663 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131297922.setOnClickListener(null);
        view2131297922 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
