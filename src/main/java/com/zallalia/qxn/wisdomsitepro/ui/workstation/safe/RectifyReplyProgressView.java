/*
 * Fills a vertical card with one reply's supervisor audit result, an optional supervision opinion,
 * and a timeline of up to four steps. The constructor inflates the layout and binds the views, and
 * setData then fills them from the check, for the first step, and from the reply, for everything
 * else. reply.auditStatus drives both the state text and which timeline steps are visible. For
 * example, status 2 shows "不合格" with its opinion, shows step three as "审核不通过", and hides step
 * four.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.content.Context;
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
import com.zallalia.qxn.wisdomsitepro.view.RectifyProgressItemView;

/**
 * The audit state of one rectification reply and its progress: issued, replied, audited, done.
 */
public class RectifyReplyProgressView extends LinearLayout {

    LinearLayout supervisorLayout;
    LinearLayout superviseLayout;
    TextView supervisorStateText;
    TextView supervisorAdviceText;
    TextView superviseStateText;
    TextView superviseAdviceText;
    RectifyProgressItemView progressItemView1;
    RectifyProgressItemView progressItemView2;
    RectifyProgressItemView progressItemView3;
    RectifyProgressItemView progressItemView4;

    public RectifyReplyProgressView(Context context) {
        this(context, null);
    }

    public RectifyReplyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this LinearLayout. Binding comes after inflation so the bound
        // views exist when ButterKnife looks them up.
        LayoutInflater.from(context).inflate(R.layout.view_rectify_reply_progress, this, true);
        ButterKnife.bind(this);
    }

    public void setData(CheckInfo checkInfo, CheckReplyInfo reply) {
        // Status 0 reads as pending and hides the opinion. Any other value reads as "合格" only when
        // it is 1 and as "不合格" otherwise.
        if (reply.auditStatus == 0) {
            supervisorStateText.setText("审核状态：待审核");
            supervisorAdviceText.setVisibility(View.GONE);
        } else {
            supervisorStateText.setText("审核状态：" + (reply.auditStatus == 1 ? "合格" : "不合格"));
            supervisorAdviceText.setVisibility(View.VISIBLE);
            supervisorAdviceText.setText("审核意见：" + CheckListAdapter.text(reply.auditOpinion));
        }
        // TextUtils.isEmpty covers both null and "", so either one hides the whole supervision
        // section.
        if (TextUtils.isEmpty(reply.superviseStatus)) {
            superviseLayout.setVisibility(View.GONE);
        } else {
            superviseLayout.setVisibility(View.VISIBLE);
            superviseStateText.setText("监督意见：" + reply.superviseStatus);
            superviseAdviceText.setText(CheckListAdapter.text(reply.superviseOpinion));
        }

        // The first step is the issuing of the check, taken from checkInfo. The second step is the
        // reply itself.
        progressItemView1.setData("下发整改", CheckListAdapter.text(checkInfo.createUserName),
                CheckListAdapter.text(checkInfo.checkDate));
        progressItemView2.setData("整改回复", CheckListAdapter.text(reply.createUserName),
                CheckListAdapter.text(reply.createTime));
        // Step three is hidden while the audit is pending but is still filled. Its label depends
        // only on whether the status equals 1.
        progressItemView3.setVisibility(reply.auditStatus == 0 ? View.GONE : View.VISIBLE);
        progressItemView3.setData(reply.auditStatus == 1 ? "审核通过" : "审核不通过",
                CheckListAdapter.text(reply.auditUserName), CheckListAdapter.text(reply.auditTime));
        // Step four shows only for a passed audit. It has no person, and it reuses the audit time
        // as its completion time.
        progressItemView4.setVisibility(reply.auditStatus == 1 ? View.VISIBLE : View.GONE);
        progressItemView4.setData("整改完成", "", CheckListAdapter.text(reply.auditTime));
    }
}
