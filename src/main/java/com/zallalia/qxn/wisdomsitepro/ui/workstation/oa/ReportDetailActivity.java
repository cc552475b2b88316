/*
 * Shows one work report loaded by id, lets users post comments on it, and lets its originator
 * withdraw it. initUI hides the content, the send bar and the withdraw button, reads the id and
 * the launch type, and prepares the image grid and comment list. initData then asks
 * ReportDetailPresenter for the detail, so the id must already be read. showReportDetail fills the
 * views and picks visibility from the cancel status and the type. After a successful comment or
 * withdrawal, refresh reloads the detail and posts an OAReportEvent on EventBus for other
 * subscribers.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.ui.widget.DividerGridItemDecoration;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReportDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.event.OAReportEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OAReportDetail;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ReportDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.adapter.ReportCommentAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 汇报详情
 */
public class ReportDetailActivity extends BaseActivity implements ReportDetailContract.View {
    TextView titleText;
    TextView rightText;
    TextView reportNameText;
    ImageView withdrawImage;
    TextView publisherText;
    TextView reportPersonText;
    TextView publishDateText;
    TextView contentText;
    RecyclerView imagesRV;
    RecyclerView commentRV;
    EditText messageEdit;
    LinearLayout sendLayout;
    NestedScrollView scrollView;

    /**
     * Default type; with it the withdraw button is never shown.
     */
    public final static int TYPE_ACCEPT = 1;

    /**
     * The only type that shows the withdraw button, and only while the report is not withdrawn.
     */
    public final static int TYPE_ORIGINATOR = 2;

    /**
     * Report id from the intent, passed to every presenter call on this screen.
     */
    private String id;

    private ShowImageAdapter adapter;

    private ReportCommentAdapter reportCommentAdapter;

    private ReportDetailPresenter reportDetailPresenter;

    private int type;


    public static void startActivity(Context context, String id, int type) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
    }

    @Override
    protected void initUI() {
        scrollView.setVisibility(View.GONE);
        sendLayout.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);

        id = getIntent().getStringExtra("id");
        // A missing extra falls back to TYPE_ACCEPT, which hides withdrawal.
        type = getIntent().getIntExtra("type", TYPE_ACCEPT);

        titleText.setText("汇报");
        // Puts the withdraw icon on the left of the right text; the zeros mean no drawable on the
        // other sides.
        rightText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_notice_withdraw, 0, 0, 0);

        imagesRV.setLayoutManager(new GridLayoutManager(this, 4));
        imagesRV.addItemDecoration(new DividerGridItemDecoration(
                this, ContextCompat.getDrawable(this, R.drawable.divider_of_select_image)));
        adapter = new ShowImageAdapter(this);
        imagesRV.setAdapter(adapter);
        // Both lists have nested scrolling disabled so they scroll with the outer NestedScrollView
        // instead of on their own.
        imagesRV.setNestedScrollingEnabled(false);


        commentRV.setLayoutManager(new LinearLayoutManager(this));
        commentRV.setNestedScrollingEnabled(false);
        // Starts with no data; showReportDetail supplies the comments through setNewData.
        reportCommentAdapter = new ReportCommentAdapter(null);
        commentRV.setAdapter(reportCommentAdapter);


    }

    @Override
    protected void initData() {
        reportDetailPresenter = new ReportDetailPresenter(this, OAModel.newInstance());
        addPresenter(reportDetailPresenter);
        reportDetailPresenter.getReportDetail(id);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                sendTextMessage();
                break;
            case R.id.tv_right:
                // Asks for confirmation first; the cancel button has no listener and only
                // dismisses.
                new AlertDialog.Builder(this)
                        .setMessage("您确定撤回这条汇报吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the withdrawal under the current user's account; success
                                // comes back through showCancelReportSuccess.
                                reportDetailPresenter.cancelReport(id,
                                        UserManager.getInstance().getUserAccount());
                            }
                        }).setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    private void sendTextMessage() {
        // Trimming makes a whitespace-only message count as empty and get rejected with an error.
        String message = messageEdit.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            showError("还未输入消息!");
            return;
        }
        reportDetailPresenter.addReportDynamic(UserManager.getInstance().getProjectId(), message,
                UserManager.getInstance().getUserAccount(), id);
    }


    @Override
    public void showReportDetail(OAReportDetail detail) {
        // Reveals the areas that initUI hid; the cancel-status branch below then overrides the
        // send bar and the withdraw button.
        scrollView.setVisibility(View.VISIBLE);
        sendLayout.setVisibility(View.VISIBLE);
        reportNameText.setText(detail.getTitle());
        publisherText.setText("发布人：" + detail.getCreateUserName());
        reportPersonText.setText("汇报对象：" + detail.getReportObj());
        publishDateText.setText("发布时间：" + detail.getCreateTime());
        contentText.setText(detail.getContent());
        adapter.loadData(detail.getFile());
        reportCommentAdapter.setNewData(detail.getTaskDynamic());

        // Status 1 means withdrawn: the comment bar and the withdraw button are hidden and the
        // withdraw stamp is shown. For any other value a non-originator's right text stays hidden
        // from initUI, and only TYPE_ORIGINATOR makes it visible.
        if (detail.getCancelStatus() == 1) {
            sendLayout.setVisibility(View.GONE);
            withdrawImage.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
        } else {
            sendLayout.setVisibility(View.VISIBLE);
            withdrawImage.setVisibility(View.GONE);
            if (type == TYPE_ORIGINATOR) {
                rightText.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showCancelReportSuccess() {
        ToastUtils.showShort("撤销成功");
        refresh();
    }

    @Override
    public void showReportDynamicSuccess() {
        // The input is cleared only after the server accepts the message, so a failed send keeps
        // the text.
        messageEdit.setText("");
        ToastUtils.showShort("发送成功");
        refresh();
    }

    private void refresh() {
        reportDetailPresenter.getReportDetail(id);
        // Reloads this screen and posts an event so other subscribers of OAReportEvent can refresh
        // too.
        EventBus.getDefault().post(new OAReportEvent());
    }
}
