/*
 * Shows a placeholder screen for three cases: not logged in, no project created, or kanban opened
 * while not logged in. newInstance packs the status type and title into the arguments. initUI
 * reads them back, shows either the common hint layout or the kanban layout, and builds the kanban
 * prompt with a clickable login link. initData makes the jump text open the login or new-project
 * screen for the same type. Both methods read the view fields, so those fields must be bound
 * first.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.NewProjectActivity;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;

public class StatusFragment extends BaseFragment {
    public static final String TAG = StatusFragment.class.getName();
    public static final int STATUS_NO_LOGIN = 1;
    public static final int STATUS_NO_PROJECT = 2;
    public static final int STATUS_NO_LOGIN_KAN_BAN = 3;

    TextView titleText;
    RelativeLayout titleLayout;
    TextView backText;
    TextView hintText;
    TextView jumpText;
    TextView kanbanLoginText;
    LinearLayout commonLayout;
    LinearLayout kanbanLayout;
    /**
     * Defaults to STATUS_NO_LOGIN until initUI overwrites it from the arguments; the jump click
     * handler reads this field at click time, not at setup.
     */
    private int type = 1; // 1.未登录 2.未创建项目 3.看板未登录

    /**
     * Type and title travel in the arguments Bundle, which the fragment framework restores when it
     * recreates the fragment, rather than in fields that would be lost.
     */
    public static StatusFragment newInstance(int type, String title) {
        StatusFragment fragment = new StatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }

    @Override
    protected void initUI() {
        jumpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        backText.setVisibility(View.GONE);
        // Relies on the fragment having been built through newInstance to supply arguments; a
        // missing "type" key reads as 0, which matches none of the branches below.
        type = getArguments().getInt("type");
        String title = getArguments().getString("title");
        titleText.setText(title);
        if (type == STATUS_NO_LOGIN) {
            commonLayout.setVisibility(View.VISIBLE);
            kanbanLayout.setVisibility(View.GONE);
            hintText.setText("您还没有登录，请点击");
            jumpText.setText("立即登录");
        } else if (type == STATUS_NO_PROJECT) {
            commonLayout.setVisibility(View.VISIBLE);
            kanbanLayout.setVisibility(View.GONE);
            hintText.setText("您还没有创建项目，请点击");
            jumpText.setText("创建项目");
        } else if (type == STATUS_NO_LOGIN_KAN_BAN) {
            commonLayout.setVisibility(View.GONE);
            kanbanLayout.setVisibility(View.VISIBLE);
        }

        // LinkMovementMethod is what routes touches to the ClickableSpan; without it the login
        // span would draw but never respond.
        kanbanLoginText.setMovementMethod(LinkMovementMethod.getInstance());
        // Built for every type, although it only shows when kanbanLayout is visible.
        kanbanLoginText.setText(new SpanUtils().append("你还没有登录\n").
                append("登录").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
                ds.setUnderlineText(true);
            }
        }).
                append(" 后可按角色分配不同的功能")
                .create());
    }

    @Override
    protected void initData() {
        jumpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For STATUS_NO_LOGIN_KAN_BAN or any other type, the click does nothing.
                if (type == STATUS_NO_LOGIN) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (type == STATUS_NO_PROJECT) {
                    startActivity(new Intent(getContext(), NewProjectActivity.class));
                }
            }
        });
    }
}
