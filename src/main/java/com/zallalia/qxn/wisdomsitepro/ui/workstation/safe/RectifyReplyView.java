/*
 * Renders one rectification reply as a collapsible card whose header toggles the body's
 * visibility. setData writes the reply's text fields and splits the single reply.file list by type
 * constant into five image grids through ImageGridHelper. It then shows the failure reason when
 * the audit failed and passes the check and reply on to the embedded RectifyReplyProgressView. The
 * caller controls whether "撤回" is offered by passing a listener or null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckReplyInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ImageGridHelper;

/**
 * One rectification reply of a check: what was done, its images and documents, the audit result
 * and progress. The header folds the body; "撤回" shows only when the reply may be recalled.
 */
public class RectifyReplyView extends LinearLayout {

    TextView replyTitleText;
    TextView recallText;
    TextView foldText;
    LinearLayout contentLayout;
    TextView rectifyInfoText;
    RecyclerView rectifyRV;
    RecyclerView reportRV;
    TextView planText;
    TextView planTitleText;
    RecyclerView planRV;
    TextView measureText;
    TextView measureTitleText;
    RecyclerView measureRV;
    TextView moneyText;
    TextView moneyTitleText;
    RecyclerView moneyRV;
    TextView reasonText;
    RectifyReplyProgressView replyProgressView;

    public RectifyReplyView(Context context) {
        this(context, null);
    }

    public RectifyReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_rectify_reply, this, true);
        ButterKnife.bind(this);
        foldText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name "folded" holds whether the body is visible now, which means the click
                // is about to fold it. For example, a visible body becomes GONE and the label
                // changes to "展开".
                boolean folded = contentLayout.getVisibility() == View.VISIBLE;
                contentLayout.setVisibility(folded ? View.GONE : View.VISIBLE);
                foldText.setText(folded ? "展开" : "收起");
            }
        });
    }

    /**
     * number counts the replies from 1. recallListener null hides "撤回".
     */
    public void setData(int number, CheckInfo checkInfo, CheckReplyInfo reply, OnClickListener recallListener) {
        replyTitleText.setText("第" + number + "次整改回复");
        recallText.setVisibility(recallListener != null ? View.VISIBLE : View.GONE);
        // The given listener is installed as is, so passing null also clears any listener left
        // from an earlier bind.
        recallText.setOnClickListener(recallListener);

        rectifyInfoText.setText("整改情况：" + CheckListAdapter.text(reply.rectifyContent));
        // Every section reads the same reply.file list and keeps only the entries of its own type
        // constant.
        ImageGridHelper.show(rectifyRV, ImageGridHelper.ofType(reply.file, CheckImmediateRectifyActivity.FILE_RECTIFY));
        ImageGridHelper.show(reportRV, ImageGridHelper.ofType(reply.file, CheckImmediateRectifyActivity.FILE_REPORT));
        planText.setText(CheckListAdapter.text(reply.isPlan));
        ImageGridHelper.show(planRV, ImageGridHelper.ofType(reply.file, CheckImmediateRectifyActivity.FILE_PLAN));
        measureText.setText(CheckListAdapter.text(reply.isMeasure));
        ImageGridHelper.show(measureRV, ImageGridHelper.ofType(reply.file, CheckImmediateRectifyActivity.FILE_MEASURE));
        // An empty or null amount shows "无". Otherwise the currency unit is appended, so "500"
        // shows as "500元".
        moneyText.setText(TextUtils.isEmpty(reply.money) ? "无" : reply.money + "元");
        ImageGridHelper.show(moneyRV, ImageGridHelper.ofType(reply.file, CheckImmediateRectifyActivity.FILE_MONEY));

        // The reason row appears only for status 2, while the progress view labels any non-zero
        // status other than 1 as a failed audit.
        if (reply.auditStatus == 2) {
            reasonText.setVisibility(View.VISIBLE);
            reasonText.setText("不合格原因：" + CheckListAdapter.text(reply.auditOpinion));
        } else {
            reasonText.setVisibility(View.GONE);
        }
        replyProgressView.setData(checkInfo, reply);
    }
}
