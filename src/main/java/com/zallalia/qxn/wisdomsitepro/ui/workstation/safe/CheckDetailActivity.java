/*
 * Shows one safety or quality check with its rectification replies, and lets the user act on the
 * newest reply. Loading runs as a chain: initData asks the presenter for the check,
 * showCheckDetail fills the fields and then requests the replies, and showReplyList builds one
 * RectifyReplyView per reply and decides which action area shows. Rectifying, auditing and
 * recalling all end in a reload that reruns the same chain, through showSubmitSuccess or
 * onActivityResult, so the buttons follow the latest reply state.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckReplyInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CheckDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ImageGridHelper;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ShowAttachmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One check with its rectification replies. While no reply waits for audit the check can be
 * rectified ("立即整改"); the newest reply, while unaudited, can be passed or failed, or recalled by
 * whoever sent it. Any change sets RESULT_OK so the list reloads.
 */
public class CheckDetailActivity extends BaseActivity implements CheckDetailContract.View {

    /**
     * Request code for the rectify screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private static final int RECTIFY_CODE = 100;

    TextView titleText;
    TextView projectNameText;
    TextView codeText;
    TextView nameText;
    TextView checkDateText;
    TextView dangerLevelText;
    TextView checkPositionText;
    TextView rectifyTypeText;
    TextView rectifyUnitText;
    TextView rectifyDetailText;
    RecyclerView imagesRV;
    RecyclerView attachmentRV;
    LinearLayout containerLayout;
    TextView submitText;
    LinearLayout supervisorLayout;
    TextView noPassText;
    TextView passText;

    private CheckDetailPresenter checkDetailPresenter;
    private ShowAttachmentAdapter attachmentAdapter;
    /**
     * TYPE_SAFE or TYPE_QUALITY from the list screen, passed unchanged to every presenter call and
     * to the rectify screen so every request targets the same kind of check.
     */
    private int type;
    private String checkId;
    /**
     * Set by showCheckDetail; showReplyList does nothing until it is set, because each reply view
     * is given the check.
     */
    private CheckInfo checkInfo;
    /**
     * The last reply in the list, or null when there are none; it feeds the audit dialog and the
     * button states.
     */
    private CheckReplyInfo lastReply;

    public static void startActivityForResult(Activity activity, int type, String id, int requestCode) {
        Intent intent = new Intent(activity, CheckDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);
    }

    @Override
    protected void initUI() {
        // Defaults to the safety type when the extra is missing, and any value other than
        // TYPE_QUALITY gets the safety title.
        type = getIntent().getIntExtra("type", CheckListActivity.TYPE_SAFE);
        checkId = getIntent().getStringExtra("id");
        titleText.setText(type == CheckListActivity.TYPE_QUALITY ? "质量检查详情" : "安全检查详情");
        submitText.setText("立即整改");
        attachmentRV.setNestedScrollingEnabled(false);
        attachmentRV.setLayoutManager(new LinearLayoutManager(this));
        attachmentRV.setAdapter(attachmentAdapter = new ShowAttachmentAdapter(this));
        // Both action areas start hidden and only showReplyList reveals one, so nothing can be
        // tapped before the replies are known.
        submitText.setVisibility(View.GONE);
        supervisorLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        addPresenter(checkDetailPresenter = new CheckDetailPresenter(this, SafeModel.newInstance()));
        // Starts the load chain; the reply list is requested only after the check arrives.
        checkDetailPresenter.getCheckDetail(type, checkId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The rectify screen returns RESULT_OK after sending, which onActivityResult turns
                // into a reload.
                CheckImmediateRectifyActivity.startActivityForResult(this, type, checkId, RECTIFY_CODE);
                break;
            case R.id.tv_pass:
                showAuditDialog(true);
                break;
            case R.id.tv_no_pass:
                showAuditDialog(false);
                break;
        }
    }

    /**
     * Failing needs a reason; passing takes an optional opinion.
     */
    private void showAuditDialog(final boolean pass) {
        // Ignores the tap when no reply exists yet or when isFastDoubleClick reports a repeated
        // tap.
        if (lastReply == null || isFastDoubleClick()) {
            return;
        }
        final EditText opinionEdit = new EditText(this);
        opinionEdit.setHint(pass ? "审核意见（选填）" : "请输入不合格原因");
        new AlertDialog.Builder(this)
                .setTitle(pass ? "整改合格" : "整改不合格")
                .setView(opinionEdit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed, so a reason made only of spaces counts as empty and
                        // blocks a fail.
                        String opinion = opinionEdit.getText().toString().trim();
                        if (!pass && TextUtils.isEmpty(opinion)) {
                            showError("请输入不合格原因");
                            return;
                        }
                        // Audits the reply held in lastReply when OK is pressed; success comes
                        // back through showSubmitSuccess.
                        checkDetailPresenter.auditReply(type, checkId, lastReply.id, pass, opinion);
                    }
                }).show();
    }

    @Override
    public void showCheckDetail(CheckInfo info) {
        if (info == null) {
            return;
        }
        // Stored before the replies are requested so showReplyList can hand it to every reply
        // view.
        checkInfo = info;
        // CheckListAdapter.text turns a null field into an empty string, so a label is followed by
        // nothing rather than "null".
        projectNameText.setText("项目名称：" + CheckListAdapter.text(info.projName));
        codeText.setText("检查编号：" + CheckListAdapter.text(info.code));
        nameText.setText("检查名称：" + CheckListAdapter.text(info.checkName));
        checkDateText.setText("检查日期：" + CheckListAdapter.text(info.checkDate));
        dangerLevelText.setText("隐患等级：" + CheckListAdapter.text(info.dangerLevel));
        checkPositionText.setText("检查部位：" + CheckListAdapter.text(info.checkPosition));
        rectifyTypeText.setText("整改类型：" + CheckListAdapter.text(info.rectifyType));
        rectifyUnitText.setText("整改单位：" + CheckListAdapter.text(info.rectifyUnit));
        rectifyDetailText.setText("整改要求：" + CheckListAdapter.text(info.rectifyDetail));
        // Files are split by isImageFile: pictures go to the image grid and everything else to the
        // attachment list, which is hidden when it ends up empty; a null file list leaves both
        // empty.
        List<FileEntity> images = new ArrayList<>();
        List<FileEntity> attachments = new ArrayList<>();
        if (info.file != null) {
            for (FileEntity file : info.file) {
                if (file.isImageFile()) {
                    images.add(file);
                } else {
                    attachments.add(file);
                }
            }
        }
        ImageGridHelper.show(imagesRV, images);
        attachmentAdapter.loadData(attachments);
        attachmentRV.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
        // Requesting replies here rather than in initData means checkInfo is already set when they
        // arrive.
        checkDetailPresenter.getReplyList(type, checkId);
    }

    @Override
    public void showReplyList(List<CheckReplyInfo> replies) {
        // Drops a reply list that arrives without a loaded check.
        if (checkInfo == null) {
            return;
        }
        // Cleared first because every reload rebuilds the whole list.
        containerLayout.removeAllViews();
        // The last element counts as the newest reply.
        lastReply = replies.isEmpty() ? null : replies.get(replies.size() - 1);
        for (int i = 0; i < replies.size(); i++) {
            final CheckReplyInfo reply = replies.get(i);
            RectifyReplyView replyView = new RectifyReplyView(this);
            View.OnClickListener recallListener = null;
            // Recall is offered only on the last reply, only while its auditStatus is 0, and only
            // to the user who created it; every other reply view gets a null listener.
            if (reply == lastReply && reply.auditStatus == 0
                    && UserManager.getInstance().getUserId().equals(reply.createUserId)) {
                recallListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkDetailPresenter.recallReply(type, checkId, reply.id);
                    }
                };
            }
            // Replies are numbered from 1 for display.
            replyView.setData(i + 1, checkInfo, reply, recallListener);
            containerLayout.addView(replyView);
        }
        // Example: with replies of status 2 then 0, lastReply has status 0, so the audit bar shows
        // and "立即整改" stays hidden; if the last status were 2, neither flag is set and rectifying
        // is offered again, as it is when there are no replies.
        boolean waiting = lastReply != null && lastReply.auditStatus == 0;
        boolean passed = lastReply != null && lastReply.auditStatus == 1;
        submitText.setVisibility(!waiting && !passed ? View.VISIBLE : View.GONE);
        supervisorLayout.setVisibility(waiting ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSubmitSuccess() {
        // Shared by audit and recall success: sets RESULT_OK so the list screen reloads, then
        // reruns the load chain to refresh the replies and buttons.
        ToastUtils.showShort("操作成功");
        setResult(RESULT_OK);
        checkDetailPresenter.getCheckDetail(type, checkId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the rectify screen, changes nothing.
        if (requestCode == RECTIFY_CODE && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            checkDetailPresenter.getCheckDetail(type, checkId);
        }
    }
}
