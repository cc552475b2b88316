/*
 * Shows a pull-to-refresh list of RealTimeEnforcementInfo entries for the current project. Tapping
 * an online entry asks MobileLawRealTimePresenter for video info, which is used either to play the
 * entry's video or to open the audio/video screen. The presenter replies through the View
 * callbacks: showRealTimeList fills the adapter, showAccountInfo caches the account credentials,
 * and showVideoInfo routes each video reply according to isPlayVideo. The account is requested
 * once at start and again whenever a click finds it missing, and no video request is sent until it
 * is cached. A MobileLawDeviceEvent on the EventBus reloads the list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import cdsp.android.ui.base.BaseFragment;
import cdsp.android.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawRealTimeContract;
import com.zallalia.qxn.wisdomsitepro.data.event.MobileLawDeviceEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawAccountInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawVideoInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.RealTimeEnforcementInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawRealTimePresenter;
import com.galbetra.mst.MobileLawAVInfo;
import com.galbetra.mst.MstActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealTimeEnforcementFragment extends BaseFragment implements MobileLawRealTimeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    ViewGroup noDataLayout;
    private RealTimeEnforcementAdapter realTimeEnforcementAdapter;
    private MobileLawAccountInfo mobileLawAccountInfo;
    private MobileLawRealTimePresenter mobileLawRealTimePresenter;
    /**
     * Name of the tapped row, passed to the player screen as its title.
     */
    private String currentTitle;
    /**
     * Id of the entry whose iv_av button was tapped; toAV uses it when the reply arrives.
     */
    private String callUserId;
    /**
     * Selects what showVideoInfo does with the next reply: true after a row tap (play video),
     * false after an iv_av tap (open the audio/video screen).
     */
    private boolean isPlayVideo;
    /**
     * True while a getVideoInfo reply is outstanding. Clicks that would send another request wait
     * until it arrives, so the flag and ids above belong to that one reply.
     */
    private boolean videoRequestPending;

    public static RealTimeEnforcementFragment newInstance() {
        return new RealTimeEnforcementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_real_time_enforcement, container, false);
    }

    @Override
    protected void initUI() {
        // The list is always reloaded whole by a refresh, so paging is switched off.
        refreshLayout.setEnableLoadMore(false);
        // EventBus.register throws if the subscriber is already registered, so the check keeps a
        // repeated initUI call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        mobileLawRealTimePresenter = new MobileLawRealTimePresenter(this, MobileLawModel.newInstance());
        addPresenter(mobileLawRealTimePresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; showRealTimeList replaces its data once the first refresh
        // answers.
        realTimeEnforcementAdapter = new RealTimeEnforcementAdapter(null);
        recyclerView.setAdapter(realTimeEnforcementAdapter);


        realTimeEnforcementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While a reply is outstanding the click is dropped, so isPlayVideo and
                // currentTitle still describe the request in flight.
                if (videoRequestPending) {
                    return;
                }
                RealTimeEnforcementInfo item = realTimeEnforcementAdapter.getItem(position);
                // toAV needs the cached account to build the call info. Without it, the click only
                // asks for the account again and reports an error, so the user must tap again
                // after it arrives.
                if (mobileLawAccountInfo == null) {
                    mobileLawRealTimePresenter.getAccountInfo(UserManager.getInstance().getProjectId());
                    showError("获取账户信息失败");
                    return;
                }
                // Offline or null items send no request, so this flag only takes effect with the
                // next reply.
                isPlayVideo = true;
                if (item != null && item.isOnline()) {
                    videoRequestPending = true;
                    mobileLawRealTimePresenter.getVideoInfo(item.getId());
                    currentTitle = item.getName();
                }
            }
        });

        realTimeEnforcementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (videoRequestPending) {
                    return;
                }
                // Set before the view id is checked, so a tap on any child view clears the play
                // mode.
                isPlayVideo = false;
                if (view.getId() == R.id.iv_av) {
                    RealTimeEnforcementInfo item = realTimeEnforcementAdapter.getItem(position);
                    if (mobileLawAccountInfo == null) {
                        mobileLawRealTimePresenter.getAccountInfo(UserManager.getInstance().getProjectId());
                        showError("获取账户信息失败");
                        return;
                    }
                    isPlayVideo = false;
                    if (item != null && item.isOnline()) {
                        callUserId = item.getId();
                        videoRequestPending = true;
                        mobileLawRealTimePresenter.getVideoInfo(item.getId());
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mobileLawRealTimePresenter.getRealTimeList(UserManager.getInstance().getProjectId());
            }
        });

        // The account is fetched at start alongside the list, so it is usually cached before the
        // first tap.
        mobileLawRealTimePresenter.getAccountInfo(UserManager.getInstance().getProjectId());

        // autoRefresh fires the OnRefreshListener above, which loads the list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        videoRequestPending = false;
        // Clearing the flag here as well as in showVideoInfo releases the click guard whenever the
        // presenter ends a request through hideProgress. The placeholder shows only when the
        // adapter has zero items, for example after a refresh that returned an empty list.
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        refreshLayout.finishRefresh();
    }

    @Override
    public void showRealTimeList(List<RealTimeEnforcementInfo> realTimeEnforcementInfoList) {
        realTimeEnforcementAdapter.setNewData(realTimeEnforcementInfoList);
    }

    @Override
    public void showVideoInfo(MobileLawVideoInfo videoInfo) {
        videoRequestPending = false;
        // Row taps open the player with the reply's value and the saved title; iv_av taps go to
        // toAV with the saved callee id and the reply's e164 value.
        if (isPlayVideo) {
            MobileLawVideoPlayActivity.startActivity(getActivity(), videoInfo.getValue(), currentTitle, false, MobileLawVideoPlayActivity.class);
        } else {
            toAV(callUserId, videoInfo.getE164());
        }
    }


    @Override
    public void showAccountInfo(MobileLawAccountInfo info) {
        mobileLawAccountInfo = info;
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initUI, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MobileLawDeviceEvent event) {
        // An external device change reruns the same load path as a manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Requests five runtime permissions. Only when all are granted does it build a MobileLawAVInfo
     * from the cached account name and password plus the callee id and e164 value, and start
     * MstActivity. A denial only shows a toast. This depends on mobileLawAccountInfo being
     * non-null, which the click handler checks before sending the request.
     */
    private void toAV(String callUserId, String e164) {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MobileLawAVInfo info = new MobileLawAVInfo(mobileLawAccountInfo.getAccount()
                                , mobileLawAccountInfo.getPassword(), callUserId, e164);
                        MstActivity.startActivity(getActivity(), info);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort("未获取相应权限！");
                    }
                })
                .start();
    }


}
