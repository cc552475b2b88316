/*
 * Shows the current project's buildings with their floor counts, lets the user add one through a
 * two-field dialog, and deletes one by tapping it while delete mode is on. The presenter loads the
 * list from UserManager's project id and hands it back through showBuildingList, which fills the
 * adapter, the total and the empty image. The adapter's showDeleteIcon flag is the state shared
 * between the right-hand button, which flips it, and the item click, which reads it to choose
 * between deleting and opening the building. After a submit, showSubmitSuccess asks for the whole
 * list again instead of patching the adapter.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeProtectionContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.BuildingInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeProtectionPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.SafeProtectionAdapter;

/**
 * 安全防护: the project's buildings with their floor counts. "添加" adds a building; "编辑" switches
 * to delete mode, where a tap deletes the building instead of opening its protection.
 */
public class FloorsActivity extends BaseActivity implements SafeProtectionContract.View {

    TextView titleText;
    TextView rightText;
    RecyclerView recyclerView;
    TextView totalFloorText;
    ImageView noDataImage;
    TextView addText;

    /**
     * Created in initData. All list, add and delete requests in this screen go through it.
     */
    private SafeProtectionPresenter protectionPresenter;
    private SafeProtectionAdapter protectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floors);
    }

    @Override
    protected void initUI() {
        titleText.setText("安全防护");
        rightText.setText("编辑");
        addText.setText("添加楼栋");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled by showBuildingList. initData uses it, so
        // initUI must have created it first.
        recyclerView.setAdapter(protectionAdapter = new SafeProtectionAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(protectionPresenter = new SafeProtectionPresenter(this, SafeModel.newInstance()));
        protectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null, so a click on a position with no building is ignored.
                BuildingInfo info = protectionAdapter.getItem(position);
                if (info == null) {
                    return;
                }
                // In delete mode a tap asks for confirmation instead of opening the building.
                if (protectionAdapter.showDeleteIcon) {
                    showDeleteDialog(info);
                } else {
                    // The detail screen receives the building's id and its display name.
                    FloorDetailActivity.startActivity(FloorsActivity.this, info.id, info.buildName);
                }
            }
        });
        protectionPresenter.getBuildingList(UserManager.getInstance().getProjectId());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // The flag toggles on every tap. The label reads "完成" while delete mode is on and
                // "编辑" when it is off. The hint toast appears only when entering delete mode.
                protectionAdapter.showDeleteIcon = !protectionAdapter.showDeleteIcon;
                rightText.setText(protectionAdapter.showDeleteIcon ? "完成" : "编辑");
                if (protectionAdapter.showDeleteIcon) {
                    ToastUtils.showShort("点击楼栋可删除");
                }
                break;
            case R.id.tv_add:
                showAddDialog();
                break;
        }
    }

    private void showAddDialog() {
        // The dialog's form is built in code, with a vertical layout that holds the name field
        // above the floor-count field.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText nameEdit = new EditText(this);
        nameEdit.setHint("楼栋名称");
        final EditText floorsEdit = new EditText(this);
        floorsEdit.setHint("楼层数");
        // The number keyboard limits what can be typed, but the text is still parsed defensively
        // below.
        floorsEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(nameEdit);
        layout.addView(floorsEdit);
        new AlertDialog.Builder(this)
                .setTitle("添加楼栋")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = nameEdit.getText().toString().trim();
                        String floors = floorsEdit.getText().toString().trim();
                        // Empty, non-numeric or out-of-range input falls back to 0. For example,
                        // "12" gives 12, while "" or "99999999999" throw NumberFormatException and
                        // leave 0.
                        int floorCount = 0;
                        try {
                            floorCount = Integer.parseInt(floors);
                        } catch (NumberFormatException e) {
                            floorCount = 0;
                        }
                        // The name is checked first, so when both fields are empty only the name
                        // error is shown. A floor count of "0" passes parsing but is rejected by
                        // the floorCount <= 0 test.
                        if (TextUtils.isEmpty(name)) {
                            showError("请输入楼栋名称");
                        } else if (TextUtils.isEmpty(floors) || floorCount <= 0) {
                            showError("请输入楼层数");
                        } else {
                            protectionPresenter.addBuilding(UserManager.getInstance().getProjectId(), name,
                                    floorCount);
                        }
                    }
                }).show();
    }

    private void showDeleteDialog(final BuildingInfo info) {
        new AlertDialog.Builder(this)
                .setMessage("确定删除" + info.buildName + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the id is sent. The building stays in the list until the refresh
                        // that showSubmitSuccess triggers.
                        protectionPresenter.deleteBuilding(info.id);
                    }
                }).show();
    }

    @Override
    public void showBuildingList(PageInfo<BuildingInfo> pageInfo) {
        // The page's list replaces the adapter's rows rather than being appended to them.
        protectionAdapter.setNewData(pageInfo.getList());
        // The count comes from the page's total, not from the rows shown. For example, a total of
        // 25 with 10 rows in the list reads "共25栋".
        totalFloorText.setText("共" + pageInfo.getTotal() + "栋");
        // The empty image is driven by the adapter's item count after the new data is set.
        noDataImage.setVisibility(protectionAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Building detail is not used on this screen.
     */
    @Override
    public void showBuildingDetail(BuildingInfo info) {
    }

    @Override
    public void showSubmitSuccess() {
        ToastUtils.showShort("操作成功");
        // Reloads the same project's list so an add or delete becomes visible.
        protectionPresenter.getBuildingList(UserManager.getInstance().getProjectId());
    }
}
