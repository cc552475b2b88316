/*
 * Screen that lists inspection templates for one appType and lets the user add, edit, delete or
 * choose the default template. initData reads appType, creates the presenter and requests the
 * list, and the presenter answers through showTemplateList, which fills the adapter. Delete and
 * set-default go to the presenter, and their success callbacks reload the whole list. Add and edit
 * open EditInspectionTemplateActivity for a result, and a RESULT_OK return also reloads. The
 * header views are assigned by InspectionTemplateActivity_ViewBinding, which also sends back and
 * add clicks to onViewClicked.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionTemplateContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionTemplateInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.InspectionTemplatePresenter;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 模板设置列表
 */
public class InspectionTemplateActivity extends BaseActivity implements InspectionTemplateContract.View {

    private String appType;
    private static final int REQUEST_EDIT_CODE = 99;
    private InspectionTemplateAdapter inspectionTemplateAdapter;
    private InspectionTemplatePresenter inspectionTemplatePresenter;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycleview_list);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("模板设置");
        tvRight.setText("新增");
        // The cast assumes the list's parent is a LinearLayout; any other parent layout would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvList.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(10);
        rvList.setLayoutParams(layoutParams);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        inspectionTemplateAdapter = new InspectionTemplateAdapter(new ArrayList());
        rvList.setAdapter(inspectionTemplateAdapter);
        inspectionTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can give null for a position outside the data, so both branches below
                // check the item before reading it.
                final InspectionTemplateInfo inspectionTemplateInfo = (InspectionTemplateInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_edit_template:
                        Intent intent = new Intent(InspectionTemplateActivity.this, EditInspectionTemplateActivity.class);
                        intent.putExtra("appType", appType);
                        // Without an item, no name or id is sent, so the editor receives the same
                        // extras as the add button gives it.
                        if (inspectionTemplateInfo != null) {
                            intent.putExtra("templateName", inspectionTemplateInfo.getName());
                            intent.putExtra("id", inspectionTemplateInfo.getId());
                        }
                        startActivityForResult(intent, REQUEST_EDIT_CODE);
                        break;
                    case R.id.iv_delete_template:
                        if (inspectionTemplateInfo != null) {
                            String content = "是否删除\"" + inspectionTemplateInfo.getName() + "\"?";
                            DialogUtil.show(InspectionTemplateActivity.this, content, new View
                                    .OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The item is final so this later click still deletes the row
                                    // that was tapped, even if the list is replaced meanwhile.
                                    inspectionTemplatePresenter.deleteTemplate(appType, inspectionTemplateInfo.getId());
                                    DialogUtil.dismiss();
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // May be null when the caller sent no extra; it is passed on unchanged to every presenter
        // call and editor intent.
        appType = getIntent().getStringExtra("appType");
        inspectionTemplatePresenter = new InspectionTemplatePresenter(this, InspectionModel.newInstance());
        addPresenter(inspectionTemplatePresenter);
        inspectionTemplatePresenter.getTemplateList(appType);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Only appType is sent, which is what separates creating a template from editing
                // one.
                Intent intent = new Intent(this, EditInspectionTemplateActivity.class);
                intent.putExtra("appType", appType);
                startActivityForResult(intent, REQUEST_EDIT_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showTemplateList(List<InspectionTemplateInfo> inspectionTemplateInfo) {
        // Replaces all rows rather than appending, so each reload shows exactly the latest server
        // list.
        inspectionTemplateAdapter.replaceData(inspectionTemplateInfo);
    }

    @Override
    public void showDeleteSuccess() {
        ToastUtils.showShort("删除成功");
        refreshList();
    }

    @Override
    public void showSetDefaultSuccess() {
        ToastUtils.showShort("设置成功");
        refreshList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the editor triggers a reload; cancelling it leaves the current
        // list as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_CODE) {
            refreshList();
        }
    }

    public void refreshList() {
        inspectionTemplatePresenter.getTemplateList(appType);
    }

    /**
     * Non-static so its click handlers can reach the activity's presenter and appType.
     */
    class InspectionTemplateAdapter extends BaseQuickAdapter<InspectionTemplateInfo, BaseViewHolder> {

        public InspectionTemplateAdapter(List<InspectionTemplateInfo> data) {
            super(data);
            // The data-only super constructor takes no layout id, so the row layout is set here
            // before any row is created.
            mLayoutResId = R.layout.item_inspection_template;
        }

        @Override
        protected void convert(BaseViewHolder helper, final InspectionTemplateInfo item) {
            // setGone shows a view when its flag is true. Row 0 is labelled "默认模板" and hides its
            // creation date; it shows edit and delete only when the current user created it. Every
            // later row shows its creation date, edit and delete.
            boolean laterRow = helper.getLayoutPosition() > 0;
            // TextUtils.equals also counts two nulls as equal, so a row with no creator and no
            // user id counts as the user's own.
            boolean belongSelf = TextUtils.equals(item.getCreateAccount(), UserManager.getInstance().getUserId());
            helper.setText(R.id.tv_template_title, item.getName())
                    .setText(R.id.tv_template_from, "来自" + item.getCreateAccountName())
                    .setText(R.id.tv_create_date, "创建时间" + item.getCreateTime())
                    .setGone(R.id.tv_create_date, laterRow)
                    .setGone(R.id.iv_edit_template, laterRow || belongSelf)
                    .setGone(R.id.iv_delete_template, laterRow || belongSelf)
                    .addOnClickListener(R.id.iv_edit_template)
                    .addOnClickListener(R.id.iv_delete_template);
            // The label follows position while the circle icon below follows the isDefalut flag,
            // so the two can disagree. For example, row 2 with isDefalut 0 reads "设为默认模板" with the
            // unselected icon.
            TextView tvDefaultTemplate = helper.getView(R.id.tv_default_template);
            if (laterRow) {
                tvDefaultTemplate.setText("设为默认模板");
            } else {
                tvDefaultTemplate.setText("默认模板");
            }
            tvDefaultTemplate.setCompoundDrawablesWithIntrinsicBounds(item.getIsDefalut() == 1 ? R.mipmap
                    .ic_circle_select : R.mipmap.ic_circle_unselected, 0, 0, 0);
            // The listener is set again on every bind, so a recycled row view always acts on its
            // current item. A set-default tap succeeds through showSetDefaultSuccess, which
            // reloads the list.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getIsDefalut() == 1) {
                        showError("当前模板已设置为默认模板");
                    } else {
                        inspectionTemplatePresenter.setDefaultTemplate(appType, item.getId());
                    }
                }
            });
        }
    }
}
