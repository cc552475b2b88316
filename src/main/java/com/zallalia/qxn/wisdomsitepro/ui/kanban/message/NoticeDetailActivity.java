/*
 * Shows one notice, fetched by the id from the launch intent. initData asks NoticeDetailPresenter
 * for it and showNoticeDetail fills the screen. showNoticeDetail also decides whether the withdraw
 * button shows, from the current user and the recall status. A confirmed withdraw calls
 * cancelNotice with the same id. showCancelSuccess then updates the screen in place and posts a
 * NoticeWithdrawEvent for any subscriber.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.NoticeDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.event.NoticeWithdrawEvent;
import com.zallalia.qxn.wisdomsitepro.data.kanban.NoticeInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.NoticeDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.BrandImageAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 公告详情：title, publisher, date, content, attached images and read counts of one notice. Its
 * publisher can withdraw it (撤回); a withdrawn notice shows the withdrawn stamp.
 */
public class NoticeDetailActivity extends BaseActivity implements NoticeDetailContract.View {

    TextView titleText;
    TextView rightText;
    TextView noticeTitleText;
    TextView publisherText;
    TextView dateText;
    TextView contentText;
    TextView attachmentTitleText;
    TextView receiverText;
    RecyclerView recyclerView;
    ImageView withdrawImage;
    NestedScrollView scrollView;

    private NoticeDetailPresenter noticeDetailPresenter;
    private BrandImageAdapter imageAdapter;
    /**
     * Kept because both the detail load and the withdraw request use it.
     */
    private String noticeId;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
    }

    @Override
    protected void initUI() {
        titleText.setText("公告详情");
        rightText.setText("撤回");
        // The withdraw button and stamp start hidden, so nothing can be withdrawn before the
        // detail has loaded.
        rightText.setVisibility(View.GONE);
        withdrawImage.setVisibility(View.GONE);
        // Turns off the grid's own nested scrolling, so the images scroll together with the
        // surrounding NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with no data; showNoticeDetail supplies the file list.
        recyclerView.setAdapter(imageAdapter = new BrandImageAdapter(null));
    }

    @Override
    protected void initData() {
        noticeId = getIntent().getStringExtra("id");
        addPresenter(noticeDetailPresenter = new NoticeDetailPresenter(this, OAModel.newInstance()));
        showProgress("加载中...");
        noticeDetailPresenter.getNoticeDetail(noticeId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // The request is sent only on 确定; the null negative listener just dismisses the
                // dialog.
                new AlertDialog.Builder(this)
                        .setMessage("确定撤回该公告吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                noticeDetailPresenter.cancelNotice(noticeId);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showNoticeDetail(NoticeInfo detailInfo) {
        // A null result leaves the screen blank, with the withdraw button still hidden.
        if (detailInfo == null) {
            return;
        }
        noticeTitleText.setText(detailInfo.getTitle());
        publisherText.setText("发布人：" + detailInfo.getCreateUserName());
        dateText.setText(detailInfo.getCreateTime());
        contentText.setText(detailInfo.getContent());
        // For example, 3 read and 2 unread shows "已阅 3 人，未阅 2 人".
        receiverText.setText("已阅 " + detailInfo.getAlreadyRead() + " 人，未阅 " + detailInfo.getUnRead() + " 人");
        // A null or empty file list hides the 附件 heading. The adapter still receives that list as
        // it is.
        boolean hasFile = detailInfo.getFile() != null && !detailInfo.getFile().isEmpty();
        attachmentTitleText.setVisibility(hasFile ? View.VISIBLE : View.GONE);
        attachmentTitleText.setText("附件");
        imageAdapter.setNewData(detailInfo.getFile());
        // Only the exact string "1" counts as withdrawn; null or any other value shows no stamp.
        boolean withdrawn = "1".equals(detailInfo.getRecallStatus());
        withdrawImage.setVisibility(withdrawn ? View.VISIBLE : View.GONE);
        // Only the publisher may withdraw, and only once.
        boolean mine = UserManager.getInstance().getUserAccount().equals(detailInfo.getCreateUserId());
        // The button shows only when both conditions hold, so an already withdrawn notice never
        // offers it again.
        rightText.setVisibility(mine && !withdrawn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCancelSuccess() {
        // The screen switches to the withdrawn state without reloading: button hidden, stamp
        // shown.
        ToastUtils.showShort("撤回成功");
        rightText.setVisibility(View.GONE);
        withdrawImage.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new NoticeWithdrawEvent());
    }
}
