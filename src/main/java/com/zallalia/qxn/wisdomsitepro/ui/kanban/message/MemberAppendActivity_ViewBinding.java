/*
 * Binds the member-append screen's widgets to MemberAppendActivity and sends clicks on fifteen of
 * them to the activity's one onViewClicked method. The constructor looks up each view by id under
 * a root view and assigns it to the matching activity field, cast to that field's type. For each
 * clickable view it keeps its own private reference and attaches a debouncing listener. unbind
 * reverses this: it empties the activity's fields and detaches every listener. It works once per
 * instance, after construction.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.zallalia.qxn.wisdomsitepro.view.SquareImageView;

public class MemberAppendActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets it to null; that null is what marks this
     * binding as already cleared.
     */
    private MemberAppendActivity target;

    /**
     * The fields below hold the fifteen clickable views, so unbind can detach their listeners
     * later. This includes tv_add_certificate, which has no field in the activity.
     */
    private View view2131297640;
    private View view2131296649;
    private View view2131296638;
    private View view2131296645;
    private View view2131296658;
    private View view2131296643;
    private View view2131296640;
    private View view2131297388;
    private View view2131297161;
    private View view2131296397;
    private View view2131298078;
    private View view2131296661;
    private View view2131296660;
    private View view2131296628;
    private View view2131297583;

    /**
     * Uses the window's decor view as the lookup root. The activity's layout must already be set,
     * or the required-view lookups find nothing and throw.
     */
    public MemberAppendActivity_ViewBinding(MemberAppendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it. Any view missing from
     * source stops construction with an exception, and its message includes the description
     * string.
     */
    public MemberAppendActivity_ViewBinding(final MemberAppendActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found as a plain View first, because the same reference is cast into
        // the field, stored for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view2131297640 = view;
        // The debouncing listener drops a second click that arrives right after the first, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to this same method, so onViewClicked must switch on
                // v.getId() to know which widget was tapped.
                target.onViewClicked(v);
            }
        });
        // Views that are never clicked are found and cast in one call, and the binding keeps no
        // private reference to them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", InputItemView.class);
        // Gender, birthday, department, position and the two certificate dates are clickable input
        // rows; the other input rows are bound as fields only.
        view = Utils.findRequiredView(source, R.id.input_gender, "field 'inputGender' and method 'onViewClicked'");
        target.inputGender = Utils.castView(view, R.id.input_gender, "field 'inputGender'", InputItemView.class);
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.inputAge = Utils.findRequiredViewAsType(source, R.id.input_age, "field 'inputAge'", InputItemView.class);
        view = Utils.findRequiredView(source, R.id.input_birthday, "field 'inputBirthday' and method 'onViewClicked'");
        target.inputBirthday = Utils.castView(view, R.id.input_birthday, "field 'inputBirthday'", InputItemView.class);
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.inputNationality = Utils.findRequiredViewAsType(source, R.id.input_nationality, "field 'inputNationality'", InputItemView.class);
        target.inputIdNumber = Utils.findRequiredViewAsType(source, R.id.input_id_number, "field 'inputIdNumber'", InputItemView.class);
        target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", InputItemView.class);
        view = Utils.findRequiredView(source, R.id.input_department, "field 'inputDepartment' and method 'onViewClicked'");
        target.inputDepartment = Utils.castView(view, R.id.input_department, "field 'inputDepartment'", InputItemView.class);
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_position, "field 'inputPosition' and method 'onViewClicked'");
        target.inputPosition = Utils.castView(view, R.id.input_position, "field 'inputPosition'", InputItemView.class);
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.inputLinkPhone = Utils.findRequiredViewAsType(source, R.id.input_link_phone, "field 'inputLinkPhone'", InputItemView.class);
        view = Utils.findRequiredView(source, R.id.input_certificate_start_date, "field 'inputCertificateStartDate' and method 'onViewClicked'");
        target.inputCertificateStartDate = Utils.castView(view, R.id.input_certificate_start_date, "field 'inputCertificateStartDate'", InputItemView.class);
        view2131296643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_certificate_end_date, "field 'inputCertificateEndDate' and method 'onViewClicked'");
        target.inputCertificateEndDate = Utils.castView(view, R.id.input_certificate_end_date, "field 'inputCertificateEndDate'", InputItemView.class);
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.inputEducationalAttainments = Utils.findRequiredViewAsType(source, R.id.input_educational_attainments, "field 'inputEducationalAttainments'", InputItemView.class);
        target.inputIsMedicalHistory = Utils.findRequiredViewAsType(source, R.id.input_is_medical_history, "field 'inputIsMedicalHistory'", InputItemView.class);
        target.inputWorkStartDate = Utils.findRequiredViewAsType(source, R.id.input_work_start_date, "field 'inputWorkStartDate'", InputItemView.class);
        target.inputEmergencyContactPerson = Utils.findRequiredViewAsType(source, R.id.input_emergency_contact_person, "field 'inputEmergencyContactPerson'", InputItemView.class);
        target.inputEmergencyContactNumber = Utils.findRequiredViewAsType(source, R.id.input_emergency_contact_number, "field 'inputEmergencyContactNumber'", InputItemView.class);
        target.inputAttachment = Utils.findRequiredViewAsType(source, R.id.input_attachment, "field 'inputAttachment'", InputItemView.class);
        // Both the toggle row and the other-info container it belongs to report clicks through
        // onViewClicked; the arrow icon below is bound only as a field.
        view = Utils.findRequiredView(source, R.id.rl_show_other_info, "field 'rlShowOtherInfo' and method 'onViewClicked'");
        target.rlShowOtherInfo = Utils.castView(view, R.id.rl_show_other_info, "field 'rlShowOtherInfo'", RelativeLayout.class);
        view2131297388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other_info, "field 'llOtherInfo' and method 'onViewClicked'");
        target.llOtherInfo = Utils.castView(view, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
        view2131297161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // The append button goes through the same shared handler as every other clickable view
        // here.
        view = Utils.findRequiredView(source, R.id.btn_append_member, "field 'btnAppendMember' and method 'onViewClicked'");
        target.btnAppendMember = Utils.castView(view, R.id.btn_append_member, "field 'btnAppendMember'", Button.class);
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name scanText does not follow the id tv_scan. The description string names the
        // field so that a lookup failure points to it.
        view = Utils.findRequiredView(source, R.id.tv_scan, "field 'scanText' and method 'onViewClicked'");
        target.scanText = Utils.castView(view, R.id.tv_scan, "field 'scanText'", TextView.class);
        view2131298078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // User type and title are clickable input rows bound the same way as the earlier picker
        // rows.
        view = Utils.findRequiredView(source, R.id.input_user_type, "field 'inputUserType' and method 'onViewClicked'");
        target.inputUserType = Utils.castView(view, R.id.input_user_type, "field 'inputUserType'", InputItemView.class);
        view2131296661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_title, "field 'inputTitle' and method 'onViewClicked'");
        target.inputTitle = Utils.castView(view, R.id.input_title, "field 'inputTitle'", InputItemView.class);
        view2131296660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // img is cast to SquareImageView, so the layout element with this id must be that type or
        // a subclass, or the cast fails.
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", SquareImageView.class);
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_add_certificate is bound for its click only. The private reference is the one handle
        // unbind has for removing its listener.
        view = Utils.findRequiredView(source, R.id.tv_add_certificate, "method 'onViewClicked'");
        view2131297583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Copies target to a local and sets the field to null before clearing anything. A second call
     * therefore hits the null check and throws.
     */
    @Override
    public void unbind() {
        MemberAppendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each activity field to null releases the view objects, so the activity stops
        // holding the old view tree after unbind.
        target.tvBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.svContent = null;
        target.inputName = null;
        target.inputGender = null;
        target.inputAge = null;
        target.inputBirthday = null;
        target.inputNationality = null;
        target.inputIdNumber = null;
        target.inputAddress = null;
        target.inputDepartment = null;
        target.inputPosition = null;
        target.inputLinkPhone = null;
        target.inputCertificateStartDate = null;
        target.inputCertificateEndDate = null;
        target.inputEducationalAttainments = null;
        target.inputIsMedicalHistory = null;
        target.inputWorkStartDate = null;
        target.inputEmergencyContactPerson = null;
        target.inputEmergencyContactNumber = null;
        target.inputAttachment = null;
        target.rlShowOtherInfo = null;
        target.llOtherInfo = null;
        target.ivArrow = null;
        target.btnAppendMember = null;
        target.scanText = null;
        target.inputUserType = null;
        target.inputTitle = null;
        target.recyclerView = null;
        target.img = null;

        // Removes each listener, since every listener captures the activity. Then it drops the
        // binding's own reference to the view.
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131297388.setOnClickListener(null);
        view2131297388 = null;
        view2131297161.setOnClickListener(null);
        view2131297161 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131298078.setOnClickListener(null);
        view2131298078 = null;
        view2131296661.setOnClickListener(null);
        view2131296661 = null;
        view2131296660.setOnClickListener(null);
        view2131296660 = null;
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        // The certificate-adding view is cleared here too, even though no activity field was ever
        // set for it.
        view2131297583.setOnClickListener(null);
        view2131297583 = null;
    }
}
