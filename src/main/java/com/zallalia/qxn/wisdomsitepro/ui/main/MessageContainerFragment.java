/*
 * Hosts the message tab and fills its container with a child fragment chosen from the current
 * login and project state, reusing the fragment_workstation layout for that container. The choice
 * is made when the UI is set up and again on every login or project-switch event delivered on the
 * main thread.
 */
package com.zallalia.qxn.wisdomsitepro.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.LoginEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.ProjectSwitchEvent;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.StatusFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.WorkstationDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageContainerFragment extends BaseFragment {
    public static final String TAG = MessageContainerFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workstation, container, false);
    }

    @Override
    protected void initUI() {
        // Guarded because EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handleUI();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to each child so the one shown can react when this tab resumes.
        if (getChildFragmentManager().getFragments() != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onResume();
            }
        }
    }

    private void handleUI() {
        // Logged in with a project shows MessageFragment2; logged in without a project shows
        // StatusFragment with code 2, and logged out shows code 1, unlike the dashboard tab's 3.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().hasProject()) {
                // Replacing in one transaction swaps out whatever child is there, and
                // commitAllowingStateLoss keeps an event that arrives after state saving from
                // throwing.
                ft.replace(R.id.container, Fragment.instantiate(getContext(), MessageFragment2.TAG),
                        MessageFragment2.TAG)
                        .commitAllowingStateLoss();
            } else {
                ft.replace(R.id.container, StatusFragment.newInstance(2, "消息"),
                        StatusFragment.TAG)
                        .commitAllowingStateLoss();
            }
        } else {
            ft.replace(R.id.container, StatusFragment.newInstance(1, "消息"),
                    StatusFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(LoginEvent event) {
        handleUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectSwitchEvent(ProjectSwitchEvent event) {
        handleUI();
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
