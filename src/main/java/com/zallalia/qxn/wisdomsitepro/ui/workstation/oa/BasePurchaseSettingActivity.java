/*
 * Lets the user list, add, rename and delete the type entries of one group on a single screen.
 * initUI builds the list adapter and one edit dialog that both the add and rename paths share. The
 * isEditType flag and the saved positions tell the dialog's OK button and the delete confirmation
 * which item and which presenter call to use. Every change goes through checkTypePresenter, and
 * each of its deal*Result callbacks calls refresh, which asks checkTypeListPresenter for the list
 * again and ends in showList. initData must run before any of this, because both presenters are
 * created there.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;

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
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class BasePurchaseSettingActivity extends BaseActivity implements CheckTypeContract.View, CheckTypeListContract.View {
    /**
     * Group codes offered to subclasses; this class itself sends only the value held in group.
     */
    protected static final String PURCHASE_TYPE_GROUP = "5";
    protected static final String PAY_TYPE_GROUP = "6";


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;

    private Dialog editTypeDialog;
    private TextView tvDialogTitle;
    private EditText etType;


    /**
     * True while the dialog renames an existing item and false while it adds one. The rename click
     * and the add button set it, and the dialog's OK handler reads it.
     */
    private boolean isEditType;
    /**
     * Adapter positions captured at click time and read later, when the user confirms. If the list
     * is replaced in between, they point at whatever item now sits there, or at none.
     */
    int deletePosition;
    int editPosition;
    /**
     * Not assigned in this class; whatever it holds when refresh or insertType runs is the group
     * sent to the presenters.
     */
    protected String group;
    protected PurchaseSettingAdapter adapter;

    private CheckTypeListPresenter checkTypeListPresenter;
    protected CheckTypePresenter checkTypePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_purchase_setting);
    }

    @Override
    protected void initUI() {
        tvRight.setText("添加");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and showList fills it.
        adapter = new PurchaseSettingAdapter(R.layout.item_purchase_setting, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // One listener serves both child buttons that convert registers. The item is looked up
        // from the position so that the dialog can show its title.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckTypeInfo checkTypeInfo = (CheckTypeInfo) adapter.getItem(position);
                if (checkTypeInfo == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_edit_item:
                        // The field is cleared and the current title is shown only as a hint, so
                        // pressing OK with nothing typed is rejected instead of resending the old
                        // name.
                        etType.setText("");
                        tvDialogTitle.setText("请编辑新的类型信息");
                        etType.setHint(checkTypeInfo.getTitle());
                        isEditType = true;
                        editPosition = position;
                        editTypeDialog.show();
                        break;
                    case R.id.tv_delete_item:
                        deletePosition = position;
                        showDeleteDialog();
                        break;
                }
            }
        });


        // Must finish before any click arrives, because the listener above and onViewClicked both
        // use the dialog and the views created here.
        initDialog();
    }


    private void showDeleteDialog() {
        DialogUtil.show(this, "您确定要删除此类型信息吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem();
                DialogUtil.dismiss();
            }
        });
    }

    /**
     * Protected so subclasses can change what a confirmed delete does. The null check covers a
     * saved position for which the adapter has no item.
     */
    protected void deleteItem() {
        CheckTypeInfo checkTypeInfo = adapter.getItem(deletePosition);
        if (checkTypeInfo != null) {
            checkTypePresenter.deleteType(checkTypeInfo.getId());
        }
    }


    /**
     * Builds the dialog once and reuses it for both adding and renaming; callers reset its title
     * and text before they show it.
     */
    private void initDialog() {
        editTypeDialog = new Dialog(this, R.style.DialogCommonStyle);
        editTypeDialog.setContentView(R.layout.dialog_claim_payment_type);
        tvDialogTitle= editTypeDialog.findViewById(R.id.tv_claim_payment_type_title);
        etType = editTypeDialog.findViewById(R.id.et_dialog_content);
        editTypeDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTypeDialog.dismiss();
            }
        });
        editTypeDialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an all-space entry such as "  " count as empty, so it is rejected
                // like a blank one and the dialog stays open.
                String typeName = etType.getText().toString().trim();
                if (TextUtils.isEmpty(typeName)) {
                    showError("请输入类型信息");
                    return;
                }

                // A rename sends the stored item's id with the new name, and an add sends the
                // current group. In both cases the list reloads only when the presenter reports
                // back through a deal*Result callback.
                if (isEditType) {
                    CheckTypeInfo checkTypeInfo = adapter.getItem(editPosition);
                    if (checkTypeInfo != null) {
                        checkTypePresenter.updateType(checkTypeInfo.getId(), typeName);
                    }
                } else {
                    checkTypePresenter.insertType(group, typeName);
                }

                editTypeDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Both presenters are registered through addPresenter and must exist before refresh, which
        // uses the list presenter.
        addPresenter(checkTypePresenter = new CheckTypePresenter(this, OAModel.newInstance()));
        addPresenter(checkTypeListPresenter = new CheckTypeListPresenter(this, OAModel.newInstance()));
        refresh();
    }

    /**
     * Public so that callers outside the class can trigger a reload; the result arrives in
     * showList.
     */
    public void refresh() {
        checkTypeListPresenter.pullCheckTypeList(group, UserManager.getInstance().getProjectId());
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Switches the shared dialog to add mode: isEditType becomes false and the text is
            // cleared, so editPosition is ignored.
            case R.id.tv_right:
                isEditType = false;
                tvDialogTitle.setText("请填写新的类型信息");
                etType.setText("");
                editTypeDialog.show();
                break;
        }
    }

    @Override
    public void dealInsertResult() {
        refresh();
    }

    @Override
    public void dealDeleteResult() {
        refresh();
    }

    @Override
    public void dealUpdateResult() {
        refresh();
    }

    @Override
    public void showList(List<CheckTypeInfo> list) {
        // Replaces the whole list. For example, 3 items hide the empty-state view, and 0 items
        // show it.
        adapter.replaceData(list);

        if (list.size() > 0) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rows show a letter badge, the name, and edit and delete buttons.
     */
    class PurchaseSettingAdapter extends BaseQuickAdapter<CheckTypeInfo, BaseViewHolder> {

        public PurchaseSettingAdapter(int layoutResId, List<CheckTypeInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckTypeInfo item) {
            String typeName = item.getTitle();
            // The letter badge takes the title's first character, so each title needs at least one
            // character. Edit and delete are visible only when item.isEdit() is true, because
            // setGone hides a view on false. Registering both as child clicks routes their taps to
            // the listener in initUI.
            helper.setText(R.id.tv_first_letter, typeName.substring(0, 1))
                    .setText(R.id.tv_item_name, typeName)
                    .setGone(R.id.tv_edit_item, item.isEdit())
                    .setGone(R.id.tv_delete_item, item.isEdit())
                    .addOnClickListener(R.id.tv_edit_item)
                    .addOnClickListener(R.id.tv_delete_item);
        }
    }
}
