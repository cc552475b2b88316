/*
 * Builds the workstation screen: a four-column grid of application tiles grouped under section
 * headers, where some tiles appear only when the permissions cached in AuthorityManager leave them
 * visible. initData creates the presenter and adapter, builds the tiles from whatever permissions
 * are already cached, and then asks the presenter for fresh ones. showAuthority stores the reply
 * and rebuilds the list. Pull-to-refresh, project-switch events and payment events all refetch
 * permissions through the same presenter call, and hideProgress stops the refresh spinner. A tile
 * click dispatches on the tile's type code and otherwise falls back to the tile's activity class.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.WindomSiteApp;
import com.zallalia.qxn.wisdomsitepro.contract.common.AuthorityContract;
import com.zallalia.qxn.wisdomsitepro.data.common.AuthorityId;
import com.zallalia.qxn.wisdomsitepro.data.common.AuthorityInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.PaySuccessEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.ProjectSwitchEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.SwitchFragmentEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplicationItemEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ProItemEntity;
import com.zallalia.qxn.wisdomsitepro.manager.AuthorityManager;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.UserModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.AuthorityPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.ProjectOverviewBrandActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.VideoMonitorActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance.AttendanceClockActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractManageActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.law.MobileLawActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.ApplyCommonListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.ApplyLeaveListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.ApplyPurchaseListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.ClaimPaymentListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.NoticeListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.ReportListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.TaskListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.quality.QualityInspectionListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.safe.SafeInspectionListActivity;
import com.zallalia.qxn.wisdomsitepro.utils.H5Helper;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view: the presenter calls showAuthority, showProgress and hideProgress
 * on this fragment.
 */
public class WorkstationDetailFragment extends BaseFragment implements AuthorityContract.View {
    public static final String TAG = WorkstationDetailFragment.class.getName();

    /**
     * The five view fields are assigned by the binding class from the inflated layout, so they are
     * null before binding and after unbind.
     */
    RelativeLayout titleLayout;
    TextView backText;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private ApplicationAdapter applicationAdapter;
    /**
     * The adapter shares this list instance, and initItem clears and refills it in place instead
     * of replacing it, so the adapter keeps seeing the current tiles and needs only
     * notifyDataSetChanged.
     */
    private List<ApplicationItemEntity> items = new ArrayList<>();
    private AuthorityPresenter authorityPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workstation_detail, container, false);
    }

    @Override
    protected void initUI() {
        // Only pull-down refresh is used. Each refresh reloads permissions for the logged-in
        // user's role and id, and the spinner stops when the presenter calls hideProgress.
        refreshLayout.setEnableLoadMore(false);
        tvTitle.setText("工作台");
        backText.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                authorityPresenter.getAuthority(UserManager.getInstance().getLoginInfo().roleId, UserManager.getInstance().getUserId());
            }
        });
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // hideProgress is the only place that calls finishRefresh, so the refresh animation ends
        // here whichever request finished.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initData() {
        // The presenter must exist before onResume, which calls it when no permissions are cached;
        // addPresenter hands it to the base fragment.
        authorityPresenter=new AuthorityPresenter(this, UserModel.newInstance());
        addPresenter(authorityPresenter);
        applicationAdapter = new ApplicationAdapter(R.layout.adapter_application_content, R.layout.adapter_application_header, items);
        // Four tiles per row; header rows come from the same list and are marked by isHeader.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(applicationAdapter);
        applicationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplicationItemEntity item = applicationAdapter.getItem(position);
                // Header rows do nothing on click; only tile rows carry a ProItemEntity in t.
                if (null != item && !item.isHeader) {
                    // Codes 100, 101 and 105 open a separate app. Code 107 posts a
                    // SwitchFragmentEvent with index 1. Codes 300, 102, 302 and 303 open the
                    // feature when its permission entry is not hidden, and otherwise open a
                    // software information page by id. Code 304 opens the notice list. Every other
                    // code, including 0 and 111, falls to default.
                    switch (item.t.type) {
                        case 105:
                            toAppShop(getActivity(), "com.ecobuild.bbp", "com.ecobuild.bbp.ui.SplashActivity");
                            break;
                        case 100:
                            toAppShop(getActivity(), "com.zallalia.cyanrent", "com.zallalia.cyanrent.ui.SplashActivity");
                            break;
                        case 101:
                            toAppShop(getActivity(), "com.zallalia.bluecollar", "com.zallalia.bluecollar.ui.SplashActivity");
                            break;
                        case 107:
                            EventBus.getDefault().post(new SwitchFragmentEvent(1));
                            break;
                        case 300:
                            // The IoT tiles are always listed, so the permission is checked at
                            // click time rather than when the list is built.
                            if (!AuthorityManager.getInstance().findAuthorityById("7731011684931928064").isHide()) {
                                startActivity(new Intent(getActivity(), VideoMonitorActivity.class));
                            } else {
                                //启动软件页面
                                String softwareId=WindomSiteApp.isDebug()?"07f1836e1f2d4219a2625c4eadac0527":"07f1836e1f2d4219a2625c4eadac0527";
                                ViewH5Util.viewSoftwareInfo(getContext(),softwareId,"视频监控","");
                            }
                            break;
                        case 102:
                            if (!AuthorityManager.getInstance().findAuthorityById("7731011524365582336").isHide()) {
                                H5Helper.toEnvironmentManager(mContext, "环境监测", UserManager.getInstance().getProjectId());
                            } else {
                                //启动软件页面
                                String softwareId=WindomSiteApp.isDebug()?"e263bf7a3d1e42d3a226ce78930a357f":"b737301884aa432f8baca20668c3c1f5";
                                ViewH5Util.viewSoftwareInfo(getContext(),softwareId,"环境监测","");
                            }
                            break;
                        case 302:
                            if (!AuthorityManager.getInstance().findAuthorityById("7731011877672779776").isHide()) {
                                startActivity(new Intent(getActivity(), EquipmentListActivity.class));
                            } else {
                                //启动软件页面
                                String softwareId=WindomSiteApp.isDebug()?"7346f59238724054a94df72c8cf458c6":"99e10ddae1f54c88a22806e46c28e73c";
                                ViewH5Util.viewSoftwareInfo(getContext(),softwareId,"塔吊管理","");
                            }
                            break;
                        case 303:
                            if (!AuthorityManager.getInstance().findAuthorityById("7769170170278510592").isHide()) {
                                startActivity(new Intent(getActivity(), MobileLawActivity.class));
                            } else {
                                //启动软件页面
                                String softwareId=WindomSiteApp.isDebug()?"5dbd932d21854ee38c43e2b867f25019":"6ef121391ece412981c4966858ee061c";
                                ViewH5Util.viewSoftwareInfo(getContext(),softwareId,"移动执法","");
                            }
                            break;
                        case 304:
                            startActivity(new Intent(getContext(), NoticeListActivity.class));
                            break;
                        // Default launches the tile's own class. For example, 设备管理 has code 111,
                        // which no case matches, so SpecialEquipmentActivity opens; 智能闸机 has code
                        // 0 and no class, so the "coming soon" message is shown.
                        default:
                            Class c = item.t.clazz;
                            if (null != c) {
                                startActivity(new Intent(getContext(), c));
                            } else {
                                showError("敬请期待!");
                            }
                            break;
                    }
                }
            }
        });
        // Tiles are built from cached permissions first so the grid shows at once; the fetch below
        // rebuilds the grid through showAuthority when fresh permissions arrive.
        initItem();
        authorityPresenter.getAuthority(UserManager.getInstance().getLoginInfo().roleId, UserManager.getInstance().getUserId());
    }

    /**
     * Opens an activity in another app by package and class name. If the package manager resolves
     * it, the activity starts directly. Otherwise the store details page for the package opens,
     * and if starting that market URI throws, a toast says that no app store is installed.
     */
    private void toAppShop(Activity activity, String pkg, String clz){
        Intent intent = new Intent();
        // NEW_TASK starts the other app in its own task rather than on this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //知道要跳转应用的包命与目标Activity
        intent.setClassName(pkg, clz);
        // Resolving first avoids starting an intent that no installed app can handle when the
        // target app is missing.
        if (getContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent);
        } else {
            try {
                //未安装，跳转至市场
                Uri uri = Uri.parse("market://details?id=" + pkg);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(goToMarket);
            } catch (Exception e) {
                Toast.makeText(activity, "您没有安装应用市场",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard is needed because EventBus throws when the same subscriber registers twice,
        // and onResume runs many times. Unregistering happens only in onDestroy, so events still
        // arrive while the fragment is paused. Registering also delivers a pending sticky
        // PaySuccessEvent.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Refetches only when the manager holds no permission info, for example when the first
        // request did not store any.
        if(!AuthorityManager.getInstance().hasAuthorityInfo()) {
            authorityPresenter.getAuthority(UserManager.getInstance().getLoginInfo().roleId, UserManager.getInstance().getUserId());
        }
    }

    /**
     * Rebuilds the whole list in display order: four headers, each followed by its tiles. The
     * basic section is fixed. In the subscribed section each tile is added only when its
     * permission entry is not hidden, and the add tile with code 107 always ends that section. The
     * IoT and partner-app sections are fixed and rely on checks made at click time.
     */
    private void initItem() {
        //基础应用
        items.clear();
        items.add(createItem(true, "基础应用", null));
        items.add(createItem(false, null, new ProItemEntity("工程概况", R.mipmap.ic_application_project_overview, ProjectOverviewBrandActivity.class, 0)));
        items.add(createItem(false, null, new ProItemEntity("考勤管理", R.mipmap.ic_application_attendance_manage, AttendanceClockActivity.class, 0)));
        items.add(createItem(false, null, new ProItemEntity("施工日志", R.mipmap.ic_application_log, ConstructLogListActivity.class, 0)));
        items.add(createItem(false, null, new ProItemEntity("质量巡检", R.mipmap.ic_application_quality_inspect, QualityInspectionListActivity.class, 0)));
        items.add(createItem(false, null, new ProItemEntity("安全巡检", R.mipmap.ic_application_safe_inspect, SafeInspectionListActivity.class, 0)));
        // The notice tile has no class; code 304 sends it to NoticeListActivity in the click
        // handler.
        items.add(createItem(false, null, new ProItemEntity("公告", R.mipmap.ic_application_notice, null, 304)));
        items.add(createItem(false, null, new ProItemEntity("任务", R.mipmap.ic_application_task, TaskListActivity.class, 0)));
        items.add(createItem(false, null, new ProItemEntity("汇报", R.mipmap.ic_application_report, ReportListActivity.class, 0)));
        items.add(createItem(false, null, new ProItemEntity("报销", R.mipmap.ic_application_claim_payment, ClaimPaymentListActivity.class, 0)));
        items.add(createItem(false, null, new ProItemEntity("通用申请", R.mipmap.ic_application_common_apply, ApplyCommonListActivity.class, 0)));
        items.add(createItem(false, null, new ProItemEntity("采购申请", R.mipmap.ic_application_purchase_apply, ApplyPurchaseListActivity.class, 0)));
        items.add(createItem(false, null, new ProItemEntity("请假", R.mipmap.ic_application_leave, ApplyLeaveListActivity.class, 0)));
        //已订购应用
        items.add(createItem(true, "已订购应用", null));
        if(!AuthorityManager.getInstance().findAuthorityById("7729982562732367872").isHide()) {
            items.add(createItem(false, null, new ProItemEntity("安全管理", R.mipmap.ic_application_safe_check, SafeManagerActivity.class, 0)));
        }
        if(!AuthorityManager.getInstance().findAuthorityById("7729986274552995840").isHide()) {
            items.add(createItem(false, null, new ProItemEntity("质量管理", R.mipmap.ic_application_quality_check, QualityManagerActivity.class, 0)));
        }
        if(!AuthorityManager.getInstance().findAuthorityById("7729986378160693248").isHide()) {
            items.add(createItem(false, null, new ProItemEntity("劳务管理", R.mipmap.ic_application_labour, LabourManagerActivity2.class, 0)));
        }
        if(!AuthorityManager.getInstance().findAuthorityById("7731011524365582336").isHide()) {
            items.add(createItem(false, null, new ProItemEntity("环境监测", R.mipmap.ic_application_environment, null, 102)));
        }
        if(!AuthorityManager.getInstance().findAuthorityById("7731011684931928064").isHide()) {
            // This 视频监控 tile has a class and code 0, so the default branch opens
            // VideoMonitorActivity directly. The IoT tile with the same title uses code 300
            // instead.
            items.add(createItem(false, null, new ProItemEntity("视频监控", R.mipmap.ic_application_video_monitor, VideoMonitorActivity.class, 0)));
        }
        if(!AuthorityManager.getInstance().findAuthorityById("7729986798100873216").isHide()) {
            items.add(createItem(false, null, new ProItemEntity("设备管理", R.mipmap.ic_application_equipment, SpecialEquipmentActivity.class, 111)));
        }
        if(!AuthorityManager.getInstance().findAuthorityById(AuthorityId.CONTRACT_MANAGE).isHide()) {
            items.add(createItem(false, null, new ProItemEntity("合同管理", R.mipmap.ic_application_contract_manager, ContractManageActivity.class, 0)));
        }
        items.add(createItem(false, null, new ProItemEntity("添加", R.mipmap.ic_application_add, null, 107)));
        //物联网应用
        items.add(createItem(true, "物联网应用", null));
        items.add(createItem(false, null, new ProItemEntity("智能闸机", R.mipmap.ic_application_gate_machine, null, 0)));
        items.add(createItem(false, null, new ProItemEntity("视频监控", R.mipmap.ic_application_video_monitor, null, 300)));
        items.add(createItem(false, null, new ProItemEntity("环境监测", R.mipmap.ic_application_environment, null, 102)));
        items.add(createItem(false, null, new ProItemEntity("塔吊管理", R.mipmap.ic_application_tower, null, 302)));
        items.add(createItem(false, null, new ProItemEntity("升降机管理", R.mipmap.ic_application_lift, null, 0)));
        items.add(createItem(false, null, new ProItemEntity("移动执法", R.mipmap.ic_application_mobile_law, null, 303)));
        //七彩云筑
        items.add(createItem(true, "七彩云筑", null));
        items.add(createItem(false, null, new ProItemEntity("青易筑", R.mipmap.ic_application_qyz, null, 100)));
        items.add(createItem(false, null, new ProItemEntity("蓝领圈", R.mipmap.ic_application_llq, null, 101)));
        items.add(createItem(false, null, new ProItemEntity("绿建筑", R.mipmap.ic_application_ljz, null, 105)));
        // The adapter holds this same list, so one full notify redraws every row.
        applicationAdapter.notifyDataSetChanged();
    }

    /**
     * A header carries only its title and a tile only its entity; the argument that does not apply
     * is ignored.
     */
    private static ApplicationItemEntity createItem(boolean isHeader, String header, ProItemEntity item) {
        if (isHeader) {
            return new ApplicationItemEntity(isHeader, header);
        } else {
            return new ApplicationItemEntity(item);
        }
    }

    @Override
    public void showAuthority(List<AuthorityInfo> authorityInfos) {
        // Saving comes before rebuilding because initItem reads visibility from the manager, not
        // from the list passed in.
        AuthorityManager.getInstance().saveAuthority(authorityInfos);
        initItem();
    }

    /**
     * Runs on the main thread because autoRefresh touches the view. autoRefresh triggers
     * onRefresh, which refetches permissions after the project change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectSwitchEvent(ProjectSwitchEvent event) {
        refreshLayout.autoRefresh();
    }

    /**
     * The subscription is sticky, so a payment event posted while this fragment was not registered
     * is still delivered when onResume registers it. The refetch then rebuilds the subscribed
     * section from fresh permissions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void showProgress(String progressTips) {

    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onResume.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
