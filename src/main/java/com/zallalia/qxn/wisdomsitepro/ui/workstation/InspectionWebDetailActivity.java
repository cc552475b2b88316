/*
 * Displays an inspection record's web page and adds a top-right menu with share, edit, delete and
 * a reform action that depends on the user's role. initUI reads the record and appType from the
 * intent, then compares the record's reform and check users with the logged-in user id to set role
 * and status flags. It then builds the progress dialog and the presenter. showInspectionMoreDialog
 * rebuilds the menu from those flags on each tap. Presenter results arrive through
 * showAdjustSuccess and deleteInspectionSuccess, and the edit and judge screens report back
 * through onActivityResult.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReformRateContract;
import com.zallalia.qxn.wisdomsitepro.data.event.ViewInspectionEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionListInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ReformRatePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.ReformJudgeActivity;
import com.zallalia.qxn.wisdomsitepro.ui.common.WebViewActivity;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;
import com.warkiz.widget.IndicatorSeekBar;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 安全巡检
 */

public class InspectionWebDetailActivity extends WebViewActivity implements ReformRateContract.View {

    /**
     * Request codes for the edit and judge screens; onActivityResult treats both the same way.
     */
    private static final int REQUEST_EDIT_CODE = 0x60;
    private static final int REQUEST_JUDGE_CODE = 0x61;
    private String appType;

    private String checkId;

    /**
     * Set once in initUI and left false when no record extra was passed, so edit, delete and the
     * reform button all stay hidden in that case.
     */
    private boolean isCheckPass;
    private boolean isReformer;
    private boolean isCheckUser;
    private boolean isReformPass;

    private Dialog progressDialog;
    private IndicatorSeekBar seekBar;

    private InspectionListInfo inspectionInfo;
    private ReformRatePresenter reformRatePresenter;

    /**
     * The appType and info keys here must match the reads in initUI.
     */
    public static void startActivity(Context context, String title, String url, String appType, InspectionListInfo inspectionInfo) {
        Intent intent = new Intent(context, InspectionWebDetailActivity.class);
        intent.putExtra("extra_key_title", title);
        intent.putExtra("extra_key_url", url);
        intent.putExtra("appType", appType);
        intent.putExtra("info", inspectionInfo);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_inspection_web_detail);
    }

    @Override
    protected void initUI() {
        super.initUI();
        rightText.setVisibility(View.VISIBLE);
        rightText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_title_right_help, 0, 0, 0);

        inspectionInfo = getIntent().getParcelableExtra("info");
        appType = getIntent().getStringExtra("appType");
        // The record extra may be absent, so every field taken from it is guarded.
        if (null != inspectionInfo) {
            checkId = inspectionInfo.getCheckId();
            // A check status of 1 means the inspection has passed. A reform rate of exactly 100
            // marks the reform as finished; 99 does not, which keeps the acceptance action hidden.
            isCheckPass = inspectionInfo.getCheckStatus() == 1;
            isReformer = TextUtils.equals(inspectionInfo.getReformUser(), UserManager.getInstance().getUserId());
            isCheckUser = TextUtils.equals(inspectionInfo.getCheckUser(), UserManager.getInstance().getUserId());
            isReformPass = inspectionInfo.getReformRate() == 100;
        }

        // Built after inspectionInfo is read so that the seek bar can start at the stored rate.
        initProgressDialog();

        addPresenter(reformRatePresenter = new ReformRatePresenter(this, InspectionModel.newInstance()));
    }

    private void initProgressDialog() {
        progressDialog = new Dialog(this, R.style.DialogCommonStyle);
        progressDialog.setContentView(R.layout.dialog_inspection_progress);

        // The seek bar starts at the record's rate, for example 40, and whatever value the user
        // leaves on it is what gets submitted.
        seekBar = (IndicatorSeekBar) progressDialog.findViewById(R.id.percent_indicator);
        if (null != inspectionInfo) {
            seekBar.setProgress(inspectionInfo.getReformRate());
        }
        progressDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.dismiss();
            }
        });
        progressDialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.dismiss();
                // The dialog closes before the request is sent; success comes back through
                // showAdjustSuccess.
                reformRatePresenter.adjustReformRate(checkId, seekBar.getProgress());
            }
        });
    }

    @Override
    protected void setRightTextEvent() {
        showInspectionMoreDialog();
    }

    private void showInspectionMoreDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_inspection_more, null);
        // The menu is inflated anew on every tap of the right text, so button visibility always
        // follows the current flags.
        final WisdomPopupWindow popupWindow = SelectWindowHelper.showTopRightMenu(this, inflate, rightText, -30, -30);
        inflate.findViewById(R.id.tv_inspection_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An appType of "1" selects the quality-inspection wording; any other value,
                // including null, selects the safety wording.
                String title = TextUtils.equals("1", appType) ? "您收到一条质量巡检整改" : "您收到一条安全巡检整改";
                share(title, "点击查看详情", url + "&share=1", null);
                popupWindow.dismiss();
            }
        });
        // 编辑
        inflate.findViewById(R.id.tv_inspection_edit).setVisibility(isCheckUser && !isCheckPass ?
                View.VISIBLE : View.GONE);
        inflate.findViewById(R.id.tv_inspection_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InspectionWebDetailActivity.this, EditInspectionActivity.class);
                // inspectionInfo is non-null here because the button is visible only when
                // isCheckUser is true, and that flag can only be set when the record exists.
                intent.putExtra("checkId", inspectionInfo.getCheckId());
                intent.putExtra("appType", appType);
                startActivityForResult(intent, REQUEST_EDIT_CODE);
                popupWindow.dismiss();
            }
        });
        // 删除按钮
        inflate.findViewById(R.id.tv_inspection_delete).setVisibility(isCheckUser ?
                View.VISIBLE : View.GONE);
        inflate.findViewById(R.id.tv_inspection_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion needs confirmation first; on success the presenter path ends in
                // deleteInspectionSuccess.
                DialogUtil.show(InspectionWebDetailActivity.this, "是否删除该巡检", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reformRatePresenter.deleteInspectionById(checkId);
                        DialogUtil.dismiss();
                    }
                });
                popupWindow.dismiss();
            }
        });

        TextView reformBtn = (TextView) inflate.findViewById(R.id.tv_inspection_operation);
        // A passed inspection hides the reform button. Otherwise the reformer branch is checked
        // first, so a user who is both reformer and check user gets the progress action rather
        // than acceptance.
        reformBtn.setVisibility(isCheckPass ? View.GONE : View.VISIBLE);
        // 整改按钮
        if (isReformer) {
            reformBtn.setText("整改进度");
            reformBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    progressDialog.show();
                }
            });
            // 验收按钮
        } else if (isCheckUser && isReformPass) {
            reformBtn.setText("整改验收");
            reformBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(InspectionWebDetailActivity.this, ReformJudgeActivity.class);
                    intent.putExtra("checkId", inspectionInfo.getCheckId());
                    startActivityForResult(intent, REQUEST_JUDGE_CODE);
                    popupWindow.dismiss();
                }
            });
            // 其他人员不显示按钮
        } else {
            reformBtn.setVisibility(View.GONE);
            reformBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            // Only an OK result from the edit or judge screen counts; a cancelled screen leaves
            // this page open. The posted event lets other screens refresh, and this page then
            // closes rather than reloading.
            if (requestCode == REQUEST_JUDGE_CODE || requestCode == REQUEST_EDIT_CODE) {
                EventBus.getDefault().post(new ViewInspectionEvent());
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showAdjustSuccess() {
        ToastUtils.showShort("进度调整成功");
        // Calls a script function inside the loaded page so that it fetches the record again and
        // shows the new rate.
        webView.loadUrl("javascript:getAllMsgByCheckId()");
    }

    @Override
    public void deleteInspectionSuccess() {
        ToastUtils.showShort("删除成功");
        // RESULT_OK tells any caller that started this screen for a result that the record is gone
        // before the page closes.
        setResult(RESULT_OK);
        finish();
    }
}
