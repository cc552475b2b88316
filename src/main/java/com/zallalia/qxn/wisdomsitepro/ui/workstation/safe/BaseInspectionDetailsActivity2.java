/*
 * Shows one inspection notice loaded by its checkId and records whether its rectification passes.
 * initData wires two presenters: InspectionCreatePresenter fetches the detail, which
 * showInspectionDetail spreads over the items, a numbered list of check records and one image
 * grid. ReformJudgePresenter sends the verdict built in submit, and showJudgeSuccess closes the
 * screen. Subclasses change the screen through getLayoutId, viewPdf and the protected
 * startActivity, and can read checkId and detailInfo.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionCreateContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReformJudgeContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckItemInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PublishResultInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.InspectionCreatePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ReformJudgePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ImageGridHelper;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An inspection notice (巡检通知单): its check items, the rectification asked for, and the
 * acceptance of the rectification ("是否合格" with a remark; when not qualified, the renewed
 * rectification) sent with "下一步". The V2 safety and quality screens extend it with their own
 * layout; their bindings set the public fields.
 */
public class BaseInspectionDetailsActivity2 extends BaseActivity implements InspectionCreateContract.View,
        ReformJudgeContract.View {

    /**
     * Picker choices: index 0 means qualified and index 1 opens the renewed-rectification section,
     * and submit compares the chosen text against index 0.
     */
    private static final List<String> QUALIFIED = Arrays.asList("合格", "不合格");

    public NestedScrollView scrollView;
    public TextView titleText;
    public TextView checkResultText;
    public LinearLayout checkContentLayout;
    public ItemView codeItem;
    public ItemView checkDateItem;
    public ItemView groupItem;
    public ItemView reasonItem;
    public ItemView lossItem;
    public TextView rectifyContentText;
    public RecyclerView rectifyImageRV;
    public ItemView postManItem;
    public ItemView groupLeaderItem;
    public RecyclerView reformRV;
    public EditText qualifiedEdit;
    public ItemView whetherQualifiedItem;
    public LinearLayout examineLayout;
    public RecyclerView sceneImageRV;
    public TextView rectifyText;
    public LinearLayout rectifyLayout;
    public ItemView checkDate2Item;
    public ItemView groupLeader2Item;
    public ItemView postMan2Item;
    public EditText rectifyContentEdit;
    public TextView nextText;

    protected String checkId;
    /**
     * Holds the last non-null detail passed to showInspectionDetail; it stays null until the
     * request answers.
     */
    protected InspectionDetailInfo detailInfo;
    private InspectionCreatePresenter inspectionPresenter;
    private ReformJudgePresenter reformJudgePresenter;

    public static void startActivity(Context context, String checkId) {
        startActivity(context, BaseInspectionDetailsActivity2.class, checkId);
    }

    /**
     * Subclasses pass their own class here so that the same "checkId" extra reaches initUI.
     */
    protected static void startActivity(Context context, Class<?> cls, String checkId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("checkId", checkId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from getLayoutId so a subclass can supply its own; initUI uses every
        // view field, so whichever layout is chosen has to provide them.
        setContentView(getLayoutId());
    }

    protected int getLayoutId() {
        return R.layout.activity_base_inspection_details2;
    }

    @Override
    protected void initUI() {
        checkId = getIntent().getStringExtra("checkId");
        titleText.setText("巡检通知单");
        checkResultText.setText("检查结果（收起）");
        codeItem.setTitle("编号");
        checkDateItem.setTitle("检查日期");
        groupItem.setTitle("整改班组");
        reasonItem.setTitle("原因分析");
        lossItem.setTitle("损失情况");
        postManItem.setTitle("下发人");
        groupLeaderItem.setTitle("整改人");
        whetherQualifiedItem.setTitle("是否合格");
        qualifiedEdit.setHint("请输入验收意见");
        rectifyText.setText("重新整改");
        checkDate2Item.setTitle("整改期限");
        groupLeader2Item.setTitle("整改人");
        postMan2Item.setTitle("下发人");
        rectifyContentEdit.setHint("请输入整改要求");
        nextText.setText("下一步");
        // The renewed-rectification section stays hidden until 不合格 is picked; reformRV and
        // rectifyImageRV are hidden here, and nothing in this class shows them again.
        rectifyLayout.setVisibility(View.GONE);
        reformRV.setVisibility(View.GONE);
        rectifyImageRV.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        addPresenter(inspectionPresenter = new InspectionCreatePresenter(this, InspectionModel.newInstance()));
        addPresenter(reformJudgePresenter = new ReformJudgePresenter(this, InspectionModel.newInstance()));
        // The detail request goes out only after both presenters are registered, and its answer
        // arrives in showInspectionDetail.
        inspectionPresenter.getInspectionDetail(checkId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_check_result:
                // Toggles the check list; the label names the action of the next tap, so a visible
                // list reads 收起 and a hidden one reads 展开.
                boolean shown = checkContentLayout.getVisibility() == View.VISIBLE;
                checkContentLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
                checkResultText.setText(shown ? "检查结果（展开）" : "检查结果（收起）");
                break;
            case R.id.item_whether_qualified:
                if (isFastDoubleClick()) {
                    return;
                }
                PickerDialogHelper.showPickerOption(this, QUALIFIED, 0, true, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        whetherQualifiedItem.setContent(QUALIFIED.get(options1));
                        // Picking 不合格 (index 1) reveals the rectification fields and picking 合格
                        // hides them again; any text already typed there is kept, but submit
                        // ignores it when the verdict is qualified.
                        rectifyLayout.setVisibility(options1 == 1 ? View.VISIBLE : View.GONE);
                    }
                });
                break;
            case R.id.item_view_pdf:
                viewPdf();
                break;
            case R.id.tv_next:
                if (isFastDoubleClick()) {
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Only the V2 layouts have the "查看通知单" item.
     */
    protected void viewPdf() {
    }

    /**
     * A verdict must be chosen first. For 合格 the remark is the trimmed acceptance note, which may
     * be empty. For 不合格 a rectification requirement is required and is joined onto the note: note
     * "墙面未清理" and requirement "三日内清理" give "墙面未清理；三日内清理", while an empty note gives just the
     * requirement. The verdict is sent as 1 or 0.
     */
    private void submit() {
        if (TextUtils.isEmpty(whetherQualifiedItem.getContent())) {
            showError("请选择是否合格");
            return;
        }
        // Any text other than exactly 合格 counts as not qualified.
        boolean qualified = QUALIFIED.get(0).equals(whetherQualifiedItem.getContent());
        String remark = qualifiedEdit.getText().toString().trim();
        if (!qualified) {
            String rectify = rectifyContentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(rectify)) {
                showError("请输入整改要求");
                return;
            }
            remark = TextUtils.isEmpty(remark) ? rectify : remark + "；" + rectify;
        }
        reformJudgePresenter.judgeReform(qualified ? 1 : 0, checkId, remark, 0);
    }

    @Override
    public void showInspectionDetail(InspectionDetailInfo data) {
        // A null detail leaves the screen and detailInfo as they were.
        if (data == null) {
            return;
        }
        detailInfo = data;
        InspectionDetailInfo.BaseInfoBean base = data.getBaseInfo();
        if (base != null) {
            // An empty title falls back to the default 巡检通知单, and an empty rectification task
            // shows 无需整改.
            titleText.setText(TextUtils.isEmpty(base.getCheckTitle()) ? "巡检通知单" : base.getCheckTitle());
            codeItem.setContent(base.getCode());
            checkDateItem.setContent(base.getCheckTime());
            groupItem.setContent(base.getTeamName());
            reasonItem.setContent(base.getReason());
            lossItem.setContent(base.getLoss());
            rectifyContentText.setText(TextUtils.isEmpty(base.getReformTaskName()) ? "无需整改" : base.getReformTaskName());
            postManItem.setContent(base.getCheckUserName());
            groupLeaderItem.setContent(base.getReformUserName());
            // The renewed-rectification fields start with the current deadline, rectifier and
            // issuer.
            checkDate2Item.setContent(base.getReformTime());
            groupLeader2Item.setContent(base.getReformUserName());
            postMan2Item.setContent(base.getCheckUserName());
        }
        // The list is cleared first so that a repeated detail load rebuilds it instead of
        // appending to it.
        checkContentLayout.removeAllViews();
        List<FileEntity> images = new ArrayList<>();
        if (data.getCheckRecord() != null) {
            for (InspectionDetailInfo.CheckRecordBean record : data.getCheckRecord()) {
                TextView itemText = new TextView(this);
                // setPadding takes raw pixels, so this spacing varies with screen density.
                itemText.setPadding(24, 12, 24, 12);
                // Sort is shown one-based, so sort 0 becomes "1. ". Only status "1" reads 合格, and
                // any other value, including null, reads 不合格. A non-empty remark goes on its own
                // line.
                itemText.setText((record.getSort() + 1) + ". " + record.getName() + "    "
                        + ("1".equals(record.getStatus()) ? "合格" : "不合格")
                        + (TextUtils.isEmpty(record.getRemark()) ? "" : "\n" + record.getRemark()));
                checkContentLayout.addView(itemText);
                if (record.getImgFiles() != null) {
                    images.addAll(record.getImgFiles());
                }
            }
        }
        // Images from every record are merged into this one grid, in record order.
        ImageGridHelper.show(sceneImageRV, images);
    }

    @Override
    public void showJudgeSuccess() {
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    public void showDefaultTemplate(List<InspectionCheckItemInfo> data, String createType) {
    }

    @Override
    public void showCreateSuccess(PublishResultInfo data) {
    }
}
