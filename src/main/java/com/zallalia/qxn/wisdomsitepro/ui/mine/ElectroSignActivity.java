/*
 * Shows the user's e-signature count and the list of members who have been given a signature in
 * the current project. ElectroSignPresenter loads both and handles disabling a member.
 * ShareSignPresenter gives signatures to the people picked in SelectReceiverActivity. After either
 * change succeeds, loadData asks again for both the count and the list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.ElectroSignContract;
import com.zallalia.qxn.wisdomsitepro.contract.ShareSignContract;
import com.zallalia.qxn.wisdomsitepro.data.ElectroSignInfo;
import com.zallalia.qxn.wisdomsitepro.data.SignWorkerInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SignModel;
import com.zallalia.qxn.wisdomsitepro.presenter.ElectroSignPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.ShareSignPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子签名设置：当前项目下本人购买的电子签名数量（未购买时显示未购买）、分配给项目成员的人员列表，
 * 可把电子签名分配给项目成员，或禁用已分配的人员。
 */
public class ElectroSignActivity extends BaseActivity implements ElectroSignContract.View, ShareSignContract.View {

    /**
     * Request code that onActivityResult matches to find the person picker's answer.
     */
    private static final int REQUEST_SELECT_PERSON = 100;

    TextView titleText;
    TextView rightText;
    TextView signNumText;
    RecyclerView recyclerView;

    /**
     * Both presenters are built in initData and registered with addPresenter, each with its own
     * SignModel instance.
     */
    private ElectroSignPresenter electroSignPresenter;
    private ShareSignPresenter shareSignPresenter;
    private SignWorkerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electro_sign);
    }

    @Override
    protected void initUI() {
        titleText.setText("电子签名设置");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SignWorkerAdapter(R.layout.item_sign_worker, null);
        recyclerView.setAdapter(mAdapter);
        // Any child view a row registers (only tv_forbidden) opens the confirm dialog for that
        // row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SignWorkerInfo item = mAdapter.getItem(position);
                if (item != null) {
                    showForbiddenDialog(item);
                }
            }
        });
    }

    @Override
    protected void initData() {
        addPresenter(electroSignPresenter = new ElectroSignPresenter(this, SignModel.newInstance()));
        addPresenter(shareSignPresenter = new ShareSignPresenter(this, SignModel.newInstance()));
        // Loads the count and the list right after both presenters exist, since loadData uses
        // them.
        loadData();
    }

    private void loadData() {
        String userAccount = UserManager.getInstance().getUserAccount();
        // Account and project id are read on each call, so every reload uses the current project.
        String projId = UserManager.getInstance().getProjectId();
        // Two separate requests, each answered through its own callback: showSignInfo and
        // showSignWorker.
        electroSignPresenter.getSignInfo(userAccount, projId);
        electroSignPresenter.getSignWorker(userAccount, projId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // rightText starts the picker, and showSignInfo shows rightText only when
                // signatures have been bought.
                SelectReceiverActivity.startActivity(this, "选择人员", true,
                        SelectReceiverActivity.SELECT_PROJECT_MODE, REQUEST_SELECT_PERSON);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker that carries an intent is used; a cancel, or a result
        // without an intent, is ignored.
        if (requestCode == REQUEST_SELECT_PERSON && resultCode == RESULT_OK && data != null) {
            ArrayList<SelectReceiverAdapter.PersonItem> persons = data.getParcelableArrayListExtra(SelectReceiverActivity.EXTRA_RESULT);
            // An empty selection sends no request.
            if (persons == null || persons.isEmpty()) {
                return;
            }
            // 选中的人员账号、姓名各以逗号连成一串
            List<String> accounts = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (SelectReceiverAdapter.PersonItem person : persons) {
                accounts.add(person.id);
                names.add(person.name);
            }
            // Example: picking two people with ids a and b, named A and B, sends accounts a,b and
            // names A,B. The order of the two strings matches, so each account lines up with its
            // name.
            shareSignPresenter.shareSign(UserManager.getInstance().getUserAccount(), TextUtils.join(",", accounts),
                    TextUtils.join(",", names), "", UserManager.getInstance().getProjectId());
        }
    }

    private void showForbiddenDialog(final SignWorkerInfo item) {
        new AlertDialog.Builder(this)
                .setMessage("您确定要禁用" + item.getMayUseName() + "的电子签名吗？")
                .setPositiveButton("禁用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends only after the user confirms; the cancel button has no listener
                        // and just closes the dialog.
                        electroSignPresenter.forbiddenSignWorker(UserManager.getInstance().getUserAccount(),
                                item.getMayUseAccunt(), UserManager.getInstance().getProjectId());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 总数为 0 即未购买，不能分配
     */
    @Override
    public void showSignInfo(ElectroSignInfo info) {
        // A null info or a total of 0 or less shows 未购买 and hides the assign button.
        if (info == null || info.getAllNum() <= 0) {
            signNumText.setText("未购买");
            rightText.setVisibility(View.GONE);
        } else {
            // Example: 3 used out of 10 shows 已使用3/共10.
            signNumText.setText("已使用" + info.getUsedNum() + "/共" + info.getAllNum());
            rightText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSignWorker(List<SignWorkerInfo> list) {
        // Replaces the whole list each time, so a reload after a disable or an assign shows the
        // server's current members.
        mAdapter.setNewData(list);
    }

    @Override
    public void showForbiddenResult() {
        // Reloads both the count and the list after a disable, so the used count and the rows stay
        // in step.
        showError("禁用成功");
        loadData();
    }

    @Override
    public void showShareResult() {
        showError("分配成功");
        // Reloads after assigning, which updates the used count and adds the new members to the
        // list.
        loadData();
    }

    static class SignWorkerAdapter extends BaseQuickAdapter<SignWorkerInfo, BaseViewHolder> {

        SignWorkerAdapter(int layoutResId, @Nullable List<SignWorkerInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignWorkerInfo item) {
            // Registering tv_forbidden as a child click is what sends its taps to the listener set
            // in initUI.
            helper.setText(R.id.tv_name, item.getMayUseName())
                    .setText(R.id.tv_dept, item.getDeptName())
                    .addOnClickListener(R.id.tv_forbidden);
        }
    }
}
