/*
 * Screen for applying to join the platform as a software, hardware or local service provider,
 * viewing those applications and managing approved entries. initData builds two presenters and
 * requestData, when the user is logged in, asks one for certification status and the other for
 * application state keyed by the user account. Their callbacks fill mIsCert, mIsInfo and
 * stateInfo, which onViewClicked later reads to choose between opening a page and showing the
 * certification dialog. Login and webview events posted on EventBus rerun requestData so the
 * buttons follow the latest state; registration in initUI is paired with unregistration in
 * onDestroy.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.contract.ApplyPlatformContract;
import com.zallalia.qxn.wisdomsitepro.data.ApplyPlatformStateInfo;
import com.zallalia.qxn.wisdomsitepro.data.SoftwareHardwareInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.LoginEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.WebviewEvent;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.CertificateContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.CertificateInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.NativeServApplyInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.CertificatePresenter;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;
import com.zallalia.qxn.wisdomsitepro.presenter.ApplyPlatformPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请入驻平台
 */
public class ApplyPlatformActivity extends BaseActivity implements ApplyPlatformContract.View, CertificateContract.View {

    /**
     * Assigned by ApplyPlatformActivity_ViewBinding and set back to null by its unbind, so they
     * are only usable while bound.
     */
    TextView tvTitle;
    TextView tvRight;
    Button applySoftwareBtn;
    Button softwareRecordBtn;
    Button softwareManagerBtn;
    Button applyHardwareBtn;
    Button hardwareRecordBtn;
    Button hardwareManagerBtn;
    Button applyNativeServiceBtn;
    Button nativeServiceRecordBtn;
    Button nativeServiceManagerBtn;

    private CertificatePresenter certificatePresenter;
    private ApplyPlatformPresenter applyPlatformPresenter;
    private ApplyPlatformStateInfo stateInfo;

    /**
     * Lets onActivityResult tell the return from RegisterInfoActivity apart and re-query
     * certification.
     */
    private static final int REQUEST_CODE_CERT = 1;
    /**
     * Stays 0 until showCertificateResult arrives, and stays 0 for a logged-out user since no
     * request is sent, so until then every manager button opens the certification dialog.
     */
    private int mIsCert;//0未认证 1已认证
    private Context mContext;
    /**
     * Read by the certification dialog: 0 sends the user to complete their profile first, any
     * other value goes straight to verification.
     */
    private int mIsInfo;//用户信息 0 未完善
    private boolean mIsRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_platform);
    }

    @Override
    protected void initUI() {
        EventBus.getDefault().register(this);
        tvTitle.setText("申请入驻平台");
        tvRight.setText("说明");
        // A guest sees only the title, the help link and the three apply buttons;
        // showApplyPlatformState makes the record and manager buttons visible again once state
        // arrives.
        if (!UserManager.getInstance().isLogin()) {
            softwareRecordBtn.setVisibility(View.GONE);
            softwareManagerBtn.setVisibility(View.GONE);
            hardwareRecordBtn.setVisibility(View.GONE);
            hardwareManagerBtn.setVisibility(View.GONE);
            nativeServiceRecordBtn.setVisibility(View.GONE);
            nativeServiceManagerBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mContext = this;
        // Both presenters are handed to addPresenter on the base activity, and each receives this
        // activity as its view.
        applyPlatformPresenter = new ApplyPlatformPresenter(this, ApplyPlatformModel.newInstance());
        addPresenter(applyPlatformPresenter);

        certificatePresenter = new CertificatePresenter(this, PersonalModel.newInstance());
        addPresenter(certificatePresenter);

        requestData();
    }

    /**
     * When logged out both requests are skipped and the state fields keep their defaults; this
     * runs from initData and from both event handlers.
     */
    private void requestData() {
        if (UserManager.getInstance().isLogin()) {
            certificatePresenter.isCertificate();
            applyPlatformPresenter.getApplyState(UserManager.getInstance().getUserAccount());
        }
    }

    /**
     * Dispatches on view id: apply buttons send guests to LoginActivity, manager buttons need
     * mIsCert == 1 and otherwise show the certification dialog. Record buttons check nothing here
     * and rely on being hidden for guests and disabled until an application exists.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //说明
            case R.id.tv_right:
                ViewH5Util.detailOfH5WithHost2(this, "help/instruction", "说明");
                break;
            //申请软件服务商入驻
            case R.id.btn_apply_software:
                if (UserManager.getInstance().isLogin()) {
                    ViewH5Util.applyPlatform(this, "softHardwareProvider/toSoftwareApply",
                            "软件市场申请信息");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            //软件服务商申请记录
            case R.id.btn_software_record:
                startActivity(new Intent(this, MySoftwareApplyActivity.class));
                break;
            //软件应用管理
            case R.id.btn_software_manager:
                if (mIsCert == 1) {
                    // Passes 2 for software management; the hardware branch below passes 1 to the
                    // same activity.
                    AppManagerActivity.startActivity(this, 2);
                } else {
                    showCertDialog();
                }
                break;
            //申请硬件服务商入驻
            case R.id.btn_apply_hardware:
                if (UserManager.getInstance().isLogin()) {
                    ViewH5Util.applyPlatform(this, "softHardwareProvider/toHardwareApply",
                            "硬件市场申请信息");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            //硬件服务商申请记录
            case R.id.btn_hardware_record:
                startActivity(new Intent(this, MyHardwareApplyActivity.class));
                break;
            //硬件应用管理
            case R.id.btn_hardware_manager:
                if (mIsCert == 1) {
                    AppManagerActivity.startActivity(this, 1);
                } else {
                    showCertDialog();
                }
                break;
            //申请本地服务商入驻
            case R.id.btn_apply_native_service:
                if (UserManager.getInstance().isLogin()) {
                    ViewH5Util.applyPlatform(this, "serviceProviderRegister/toRegister",
                            "本地服务商申请信息");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            //本地服务商申请记录
            case R.id.btn_native_service_record:
                startActivity(new Intent(this, MyNativeServApplyActivity.class));
                break;
            //本地服务商信息管理
            case R.id.btn_native_service_manager:
                if (mIsCert == 1) {
                    showServerInfo();
                } else {
                    showCertDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示认证弹出框
     */
    private void showCertDialog() {
        DialogUtil.show(this, "您还没有认证，不能添加信息", "去认证",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIsRefresh = true;
                        // The profile path uses startActivityForResult so onActivityResult can
                        // recheck certification; the verification path uses plain startActivity,
                        // so its outcome is picked up only when a later event calls requestData.
                        if (mIsInfo == 0) {
                            showError("请完善用户信息");
                            startActivityForResult(new Intent(mContext, RegisterInfoActivity.class),
                                    REQUEST_CODE_CERT);
                        } else {
                            startActivity(new Intent(mContext, VerifyActivity.class));
                        }
                        DialogUtil.dismiss();
                    }
                });
    }

    /**
     * 已有本地服务商信息时查看，否则新建
     */
    private void showServerInfo() {
        // If application state has not arrived yet the click does nothing; otherwise a flag of 1
        // opens the existing record and any other value opens the create page.
        if (stateInfo != null) {
            if (stateInfo.isServiceProviderInfo == 1) {
                ViewH5Util.viewServerInfo(this, "serviceProviders/myServiceDetail");
            } else {
                ViewH5Util.createProductOrServer(this,
                        "本地服务商信息", "serviceProviders/toAdd");
            }
        }
    }

    /**
     * Any WebviewEvent or LoginEvent, delivered on the main thread, re-queries both certification
     * and application state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(WebviewEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        requestData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(ApplyPlatformActivity.this);
        super.onDestroy();
    }

    /**
     * Each record button is enabled only when its application flag is 1 and each manager button
     * only when its approval flag is 1; for example isSoftApplication 1 with
     * isSoftApplicationApproval 0 gives an enabled software record button and a visible but
     * disabled software manager button.
     */
    @Override
    public void showApplyPlatformState(ApplyPlatformStateInfo stateInfo) {
        this.stateInfo = stateInfo;
        softwareRecordBtn.setVisibility(View.VISIBLE);
        softwareManagerBtn.setVisibility(View.VISIBLE);
        hardwareRecordBtn.setVisibility(View.VISIBLE);
        hardwareManagerBtn.setVisibility(View.VISIBLE);
        nativeServiceRecordBtn.setVisibility(View.VISIBLE);
        nativeServiceManagerBtn.setVisibility(View.VISIBLE);
        //软件服务商：是否已申请，是否已审批
        softwareRecordBtn.setEnabled(stateInfo.isSoftApplication == 1);
        softwareManagerBtn.setEnabled(stateInfo.isSoftApplicationApproval == 1);
        //硬件服务商：是否已申请，是否已审批
        hardwareRecordBtn.setEnabled(stateInfo.isHardApplication == 1);
        hardwareManagerBtn.setEnabled(stateInfo.isHardApplicationApproval == 1);
        //本地服务商：是否已申请，是否已审批
        nativeServiceRecordBtn.setEnabled(stateInfo.isServiceProvider == 1);
        nativeServiceManagerBtn.setEnabled(stateInfo.isServiceProviderApproval == 1);
    }

    /**
     * This screen shows no lists, so the contract's list callbacks do nothing here.
     */
    @Override
    public void showServiceProviderList(PageInfo<NativeServApplyInfo> info) {

    }

    @Override
    public void showSoftWareHardWareList(PageInfo<SoftwareHardwareInfo> info) {

    }

    @Override
    public void showCertificateResult(CertificateInfo info) {
        // Besides the fields read by the click handler, both flags are written to UserInfoCache.
        mIsCert = info.getIsCert();
        mIsInfo = info.getIsInfo();
        UserInfoCache.saveIsInfo(mIsInfo);
        UserInfoCache.saveIsCert(mIsCert);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 51 for REQUEST_CODE_CERT triggers a recheck; any other result, such as
        // backing out, leaves the certification flags as they were.
        if (resultCode == 51) {
            switch (requestCode) {
                case REQUEST_CODE_CERT:
                    certificatePresenter.isCertificate();
                    break;
                default:
                    break;
            }
        }
    }
}
