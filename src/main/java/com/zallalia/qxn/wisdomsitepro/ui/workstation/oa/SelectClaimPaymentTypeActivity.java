/*
 * Lists the claim-payment categories of group "4" for the current project and lets the user pick
 * one, returning its title and id to the caller. Project managers can also add, rename and delete
 * categories. showList fills two adapters with the same data: TypeAdapter for picking, and
 * EditTypeAdapter, whose rows carry delete and rename icons. The right-hand title button swaps
 * which adapter is attached and flips isEditMode. One dialog serves both adding and renaming; its
 * OK button uses isEditMode and editPosition to choose between update and insert. Each success
 * callback calls refresh, which reloads the list through checkTypeListPresenter.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckTypeContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckTypeListContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckTypeInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CheckTypeListPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CheckTypePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectClaimPaymentTypeActivity extends BaseActivity implements CheckTypeListContract.View, CheckTypeContract.View {

    /**
     * The same group code is used both for listing and for insertion, so newly added categories
     * appear in this list.
     */
    private static final String CLAIM_PAYMENT_GROUP = "4";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_claim_purchase_type)
    RecyclerView rvType;
    @BindView(R.id.btn_new_type)
    Button btnNewType;

    private CheckTypeListPresenter checkTypeListPresenter;
    private CheckTypePresenter checkTypePresenter;
    private TypeAdapter typeAdapter;
    private EditTypeAdapter editTypeAdapter;

    private Dialog editTypeDialog;
    private TextView tvDialogTitle;
    private EditText etType;

    /**
     * Position in editTypeAdapter of the row being renamed; it is read when the dialog's OK is
     * pressed.
     */
    private int editPosition;

    /**
     * false means pick mode with typeAdapter attached; true means edit mode with editTypeAdapter
     * attached. It also decides whether the dialog inserts or updates.
     */
    boolean isEditMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_claim_purchase);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("选择分类");
        tvRight.setText("编辑分类");
        // Only project managers get the edit toggle and the add button; everyone else can only
        // pick.
        tvRight.setVisibility(UserManager.getInstance().isProjectManager() ? View.VISIBLE : View.GONE);
        btnNewType.setVisibility(UserManager.getInstance().isProjectManager() ? View.VISIBLE : View.GONE);
        rvType.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start empty and are filled by showList.
        typeAdapter = new TypeAdapter(new ArrayList<CheckTypeInfo>());
        editTypeAdapter = new EditTypeAdapter(new ArrayList<CheckTypeInfo>());
        // Must run before the listeners below are used, because the rename branch touches etType,
        // tvDialogTitle and editTypeDialog.
        initDialog();
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the choice as "dataName" and "dataId" with RESULT_OK and closes; a null
                // item does nothing.
                CheckTypeInfo typeInfo = (CheckTypeInfo) adapter.getItem(position);
                if (typeInfo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("dataName", typeInfo.getTitle());
                    intent.putExtra("dataId", typeInfo.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        editTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckTypeInfo typeInfo = (CheckTypeInfo) adapter.getItem(position);
                if (typeInfo != null) {
                    switch (view.getId()) {
                        case R.id.iv_delete_claim_payment_type:
                            // The delete request is sent at once with no confirmation; the list
                            // reloads in dealDeleteResult.
                            checkTypePresenter.deleteType(typeInfo.getId());
                            break;
                        case R.id.iv_edit_claim_payment_type:
                            // The box is cleared and the current title is shown only as a hint, so
                            // pressing OK without typing is rejected instead of resending the old
                            // name.
                            etType.setText("");
                            tvDialogTitle.setText("重命名");
                            etType.setHint(typeInfo.getTitle());
                            editPosition = position;
                            editTypeDialog.show();
                            break;
                    }
                }
            }
        });
        rvType.setAdapter(typeAdapter);
    }

    private void initDialog() {
        editTypeDialog = new Dialog(this, R.style.DialogCommonStyle);
        editTypeDialog.setContentView(R.layout.dialog_claim_payment_type);
        tvDialogTitle = (TextView) editTypeDialog.findViewById(R.id.tv_claim_payment_type_title);
        etType = (EditText) editTypeDialog.findViewById(R.id.et_dialog_content);
        editTypeDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editTypeDialog.dismiss();
            }
        });
        editTypeDialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so blank or whitespace-only names show an error and leave the
                // dialog open.
                String typeName = etType.getText().toString().trim();
                if (TextUtils.isEmpty(typeName)) {
                    showError("请输入分类名称");
                    return;
                }
                // Rename is reachable only in edit mode, and the add button is hidden in edit
                // mode, so isEditMode tells the two dialog uses apart.
                if (isEditMode) {
                    CheckTypeInfo typeInfo = editTypeAdapter.getItem(editPosition);
                    if (typeInfo != null) {
                        checkTypePresenter.updateType(typeInfo.getId(), typeName);
                    }
                } else {
                    checkTypePresenter.insertType(CLAIM_PAYMENT_GROUP, typeName);
                }
                // The dialog closes before the request answers; the list refreshes only through
                // the success callbacks.
                editTypeDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        addPresenter(checkTypeListPresenter = new CheckTypeListPresenter(this, OAModel.newInstance()));
        addPresenter(checkTypePresenter = new CheckTypePresenter(this, OAModel.newInstance()));
        // refresh uses checkTypeListPresenter, so it has to come after the presenters are created.
        refresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_new_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Leaving edit mode restores the pick adapter and the add button; entering it does
                // the opposite. The flag flips only after the views are switched.
                if (isEditMode) {
                    tvRight.setText("编辑分类");
                    btnNewType.setVisibility(View.VISIBLE);
                    rvType.setAdapter(typeAdapter);
                } else {
                    tvRight.setText("完成");
                    btnNewType.setVisibility(View.GONE);
                    rvType.setAdapter(editTypeAdapter);
                }
                isEditMode = !isEditMode;
                break;
            case R.id.btn_new_type:
                tvDialogTitle.setText("增加分类");
                etType.setText("");
                editTypeDialog.show();
                break;
        }
    }

    @Override
    public void showList(List<CheckTypeInfo> infoList) {
        // Both adapters get the same data, so toggling modes always shows the current list.
        typeAdapter.replaceData(infoList);
        editTypeAdapter.replaceData(infoList);
    }

    public void refresh() {
        checkTypeListPresenter.pullCheckTypeList(CLAIM_PAYMENT_GROUP, UserManager.getInstance().getProjectId());
    }

    @Override
    public void dealInsertResult() {
        ToastUtils.showShort("增加分类成功");
        refresh();
    }

    @Override
    public void dealDeleteResult() {
        ToastUtils.showShort("删除分类成功");
        refresh();
    }

    @Override
    public void dealUpdateResult() {
        ToastUtils.showShort("编辑分类成功");
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so its window does not outlive the activity.
        if (editTypeDialog != null) {
            editTypeDialog.dismiss();
            editTypeDialog = null;
        }
        super.onDestroy();
    }

    class TypeAdapter extends BaseQuickAdapter<CheckTypeInfo, BaseViewHolder> {

        public TypeAdapter(List<CheckTypeInfo> data) {
            super(data);
            // The layout is set through mLayoutResId because this constructor takes only the data
            // list.
            mLayoutResId = R.layout.item_claim_payment_type;
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckTypeInfo item) {
            helper.setText(R.id.tv_claim_payment_type_name, item.getTitle());
        }
    }

    class EditTypeAdapter extends BaseQuickAdapter<CheckTypeInfo, BaseViewHolder> {

        public EditTypeAdapter(List<CheckTypeInfo> data) {
            super(data);
            mLayoutResId = R.layout.item_edit_claim_payment_type;
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckTypeInfo item) {
            // addOnClickListener registers both icons so that taps on them reach the
            // onItemChildClick listener set in initUI.
            helper.setText(R.id.tv_claim_payment_type_name, item.getTitle())
                    .addOnClickListener(R.id.iv_delete_claim_payment_type)
                    .addOnClickListener(R.id.iv_edit_claim_payment_type);
        }
    }
}
