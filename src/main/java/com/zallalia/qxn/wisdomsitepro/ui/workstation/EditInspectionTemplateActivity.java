/*
 * Edits an inspection template, made of a title and an ordered list of check-item names; when no
 * id extra is given, the same screen saves a new template. initData reads the intent extras and,
 * if there is an id, asks the presenter for the template's detail, which arrives in
 * showTemplateDetail and replaces the adapter's data. Items are added through a reusable dialog,
 * deleted, or moved one step by swapping neighbours. After each of these, the one-based order
 * numbers match the list positions. Saving gathers the title and names, using hints where a field
 * is empty, and passes them to editTemplate; showEditSuccess then returns RESULT_OK and closes the
 * screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionTemplateEditContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckItemInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionTemplateDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.InspectionTemplateEditPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditInspectionTemplateActivity extends BaseActivity implements InspectionTemplateEditContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_template_title)
    EditText etTemplateTitle;
    @BindView(R.id.rv_check_list)
    RecyclerView rvCheckList;
    @BindView(R.id.tv_add_check_item)
    TextView tvAddCheckItem;

    /**
     * Template id from the intent. When it is null, no detail is loaded and editTemplate receives
     * null.
     */
    private String id;

    private InspectionTemplateEditPresenter inspectionTemplateEditPresenter;

    private TemplateCheckItemAdapter templateCheckItemAdapter;

    /**
     * Read from the intent and passed back unchanged to editTemplate.
     */
    private String appType;

    private Dialog insertDialog;

    /**
     * Name field inside insertDialog, cleared each time the dialog is opened.
     */
    private EditText etType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_inspection_template);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("编辑");
        tvRight.setText("保存");

        //创建检查项弹窗
        initDialog();

        // Adapter starts with an empty list; rows come from showTemplateDetail or from the add
        // dialog.
        rvCheckList.setLayoutManager(new LinearLayoutManager(this));
        List<InspectionCheckItemInfo> infoList = new ArrayList<>();
        templateCheckItemAdapter = new TemplateCheckItemAdapter(infoList);
        rvCheckList.setAdapter(templateCheckItemAdapter);
        templateCheckItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete_check:
                        // remove shifts later rows up, and renumbering restores orders 1..n in the
                        // data; visible labels update when rows are bound again.
                        adapter.remove(position);
                        renumberCheckItems();

                        break;
                    case R.id.iv_move_check:
                        //只有一个则不能移动
                        if (adapter.getData().size() > 1) {
                            //第一条向下移
                            if (position == 0) {
                                // getViewByPosition returns null for rows not on screen. The
                                // labels are then left for the next bind to set.
                                TextView textViewA = (TextView) templateCheckItemAdapter
                                        .getViewByPosition(rvCheckList, position, R.id.tv_check_order);
                                // Labels are set by hand because notifyItemMoved moves rows
                                // without rebinding them; moving row 0 down labels it item 2 and
                                // the other row item 1.
                                TextView textViewB = (TextView) templateCheckItemAdapter
                                        .getViewByPosition(rvCheckList, position + 1, R.id.tv_check_order);
                                if (textViewA != null && textViewB != null) {
                                    String textA = "检查项" + (position + 2) + "：";
                                    String textB = "检查项" + (position + 1) + "：";
                                    textViewA.setText(textA);
                                    textViewB.setText(textB);
                                }
                                // Only the first row moves down; every other row swaps with the
                                // one above, so no move can go past either end.
                                Collections.swap(templateCheckItemAdapter.getData(), position, position + 1);
                                renumberCheckItems();
                                templateCheckItemAdapter.notifyItemMoved(position, position + 1);
                            } else {
                                // Any later row moves up one place. Tapping position 3 labels that
                                // row 3 and the row above it 4.
                                TextView textViewA = (TextView) templateCheckItemAdapter
                                        .getViewByPosition(rvCheckList, position, R.id.tv_check_order);
                                TextView textViewB = (TextView) templateCheckItemAdapter
                                        .getViewByPosition(rvCheckList, position - 1, R.id.tv_check_order);
                                if (textViewA != null && textViewB != null) {
                                    String textA = "检查项" + position + "：";
                                    String textB = "检查项" + (position + 1) + "：";
                                    textViewA.setText(textA);
                                    textViewB.setText(textB);
                                }
                                Collections.swap(templateCheckItemAdapter.getData(), position, position - 1);
                                renumberCheckItems();
                                templateCheckItemAdapter.notifyItemMoved(position, position - 1);
                            }
                        } else {
                            ToastUtils.showShort("当前只有一条数据，不能移动");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        appType = getIntent().getStringExtra("appType");
        id = getIntent().getStringExtra("id");
        String templateName = getIntent().getStringExtra("templateName");
        inspectionTemplateEditPresenter =
                new InspectionTemplateEditPresenter(this, InspectionModel.newInstance());
        addPresenter(inspectionTemplateEditPresenter);
        if (id != null) {
            // The current name is set as a hint, not as text, so an untouched title field still
            // saves the loaded name through checkData's fallback.
            etTemplateTitle.setHint(templateName);
            inspectionTemplateEditPresenter.getTemplateDetail(id);
        }
    }

    private void initDialog() {
        // Built once here and reused for every add.
        insertDialog = new Dialog(this, R.style.DialogCommonStyle);
        insertDialog.setContentView(R.layout.dialog_claim_payment_type);
        TextView tvTitle = insertDialog.findViewById(R.id.tv_claim_payment_type_title);
        tvTitle.setText("请输入检查项名称");
        etType = insertDialog.findViewById(R.id.et_dialog_content);

        View tvCancel = insertDialog.findViewById(R.id.tv_dialog_cancel);
        View tvOk = insertDialog.findViewById(R.id.tv_dialog_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemName = etType.getText().toString().trim();
                if (TextUtils.isEmpty(itemName)) {
                    showError("请输入检查项名称");
                } else {
                    InspectionCheckItemInfo info = new InspectionCheckItemInfo();
                    // id and order are both the current size plus one, so adding to three items
                    // gives id "4" and order 4, which matches the position addData appends to.
                    info.setId(String.valueOf(templateCheckItemAdapter.getData().size() + 1));
                    info.setCheckName(itemName);
                    info.setOrder(templateCheckItemAdapter.getData().size() + 1);
                    templateCheckItemAdapter.addData(info);
                    insertDialog.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_add_check_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                checkData();
                break;
            case R.id.tv_add_check_item:
                // Cleared so the dialog does not show the previous entry.
                etType.setText("");
                insertDialog.show();
                break;
        }
    }

    private void checkData() {
        CharSequence templateTitle;
        // An empty title falls back to the hint; saving stops only when that hint is null too.
        if (TextUtils.isEmpty(etTemplateTitle.getText())) {
            templateTitle = etTemplateTitle.getHint();
        } else {
            templateTitle = etTemplateTitle.getText();
        }
        if (templateTitle == null) {
            showError("请填写模板名称");
            return;
        }
        CharSequence checkName;
        EditText tvCheckName;
        // Only rows with an on-screen view are read, and an offscreen row keeps its stored name.
        // An edited name wins; otherwise the hint set by convert is used.
        for (int i = 0; i < templateCheckItemAdapter.getData().size(); i++) {
            tvCheckName = (EditText) templateCheckItemAdapter.getViewByPosition(rvCheckList, i, R.id.et_check_name);
            if (tvCheckName != null) {
                if (TextUtils.isEmpty(tvCheckName.getText())) {
                    checkName = tvCheckName.getHint();
                } else {
                    checkName = tvCheckName.getText();
                }
                if (checkName == null) {
                    showError("请填写检查项" + i);
                    return;
                }
                // Writes the name back into the data so the list built below carries it.
                templateCheckItemAdapter.getData().get(i).setCheckName(checkName.toString());
            }
        }
        List<String> titleList = new ArrayList<>();
        for (InspectionCheckItemInfo bean : templateCheckItemAdapter.getData()) {
            titleList.add(bean.getCheckName());
        }
        // An empty item list blocks saving.
        if (titleList.isEmpty()) {
            showError("请添加检查项目");
        } else {
            inspectionTemplateEditPresenter.editTemplate(appType, id, templateTitle.toString(), titleList);
        }
    }

    /**
     * Sets each item's order to its one-based position, so items [B, A, C] after a swap get orders
     * 1, 2 and 3.
     */
    private void renumberCheckItems() {
        List<InspectionCheckItemInfo> data = templateCheckItemAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setOrder(i + 1);
        }
    }

    @Override
    public void showEditSuccess() {
        // An empty or null id means a new template was added rather than an existing one edited.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("添加成功");
        } else {
            ToastUtils.showShort("编辑成功");
        }
        // RESULT_OK tells the calling screen that the template was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showTemplateDetail(InspectionTemplateDetailInfo resp) {
        InspectionCheckItemInfo checkItemInfo;
        List<InspectionCheckItemInfo> infoList = new ArrayList<>();
        List<String> checkItemInfoList = resp.getCheckItemInfoList();
        // Orders start at 1 and follow the response's list order.
        for (int i = 0; i < checkItemInfoList.size(); i++) {
            checkItemInfo = new InspectionCheckItemInfo();
            checkItemInfo.setOrder(i+1);
            checkItemInfo.setCheckName(checkItemInfoList.get(i));
            infoList.add(checkItemInfo);
        }
        templateCheckItemAdapter.replaceData(infoList);
    }

    class TemplateCheckItemAdapter extends BaseQuickAdapter<InspectionCheckItemInfo, BaseViewHolder> {
        public TemplateCheckItemAdapter(@Nullable List<InspectionCheckItemInfo> data) {
            super(data);
            // The row layout is set on the library's mLayoutResId field instead of being passed to
            // super.
            mLayoutResId = R.layout.item_template_check_list;
        }

        @Override
        protected void convert(BaseViewHolder helper, InspectionCheckItemInfo item) {
            EditText checkName = helper.getView(R.id.et_check_name);
            // The two click ids registered here feed the item-child listener in initUI. The name
            // goes in as a hint, so an unedited field reads empty and checkData falls back to the
            // hint.
            helper.setText(R.id.tv_check_order, "检查项" + item.getOrder() + ": ")
                    .addOnClickListener(R.id.iv_move_check)
                    .addOnClickListener(R.id.iv_delete_check);
            checkName.setHint(item.getCheckName());
        }
    }

}
