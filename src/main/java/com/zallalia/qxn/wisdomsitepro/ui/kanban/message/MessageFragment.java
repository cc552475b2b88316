/*
 * Hosts four message lists in a ViewPager under a TabLayout. fragments and titles are parallel
 * lists: index i gives a page, its title and the tab whose custom view holds its unread dot.
 * initData registers with EventBus and onDestroy unregisters. In between, dot events toggle a
 * tab's dot and a sticky switch event jumps to the notice page.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.MessageDotEvent;
import com.zallalia.qxn.wisdomsitepro.data.event.NoticeSwitchEvent;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.InspectionListFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.LogMessageFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息：four tabs of message lists. The tab order is the MessageDotEvent type, so each list's
 * unread dot lands on its own tab: 0 安全检查, 1 质量检查, 2 通知公告, 3 施工日志.
 */
public class MessageFragment extends BaseFragment {

    public static final String TAG = MessageFragment.class.getName();
    /**
     * Must stay equal to the index at which initUI adds the notice page.
     */
    private static final int NOTICE_TAB = 2;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled together with titles in initUI, so both lists keep the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void initUI() {
        tabLayout = getView().findViewById(R.id.tab_layout);
        viewPager = getView().findViewById(R.id.view_pager);
        titles.add("安全检查");
        fragments.add(InspectionListFragment.newInstance("2"));
        titles.add("质量检查");
        fragments.add(InspectionListFragment.newInstance("1"));
        titles.add("通知公告");
        fragments.add(NoticeFragment.newInstance());
        titles.add("施工日志");
        fragments.add(LogMessageFragment.newInstance());
        // Every list stays loaded, so each one reports its unread dot without being opened.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Creates one tab per adapter page using getPageTitle. The custom views are set
        // afterwards, because setting up again rebuilds the tabs.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Inflated with tabLayout as parent for layout params, but not attached; setCustomView
            // attaches it.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_tab, tabLayout, false);
            ((TextView) tabView.findViewById(R.id.tv_tab_title)).setText(titles.get(i));
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    @Override
    protected void initData() {
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Shows or hides the unread dot of the tab whose index is the event's type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDotEvent(MessageDotEvent event) {
        // Ignores events that arrive before initUI, and types outside 0..tab count-1. For example,
        // type 4 with four tabs is dropped.
        if (tabLayout == null || event.type < 0 || event.type >= tabLayout.getTabCount()) {
            return;
        }
        View tabView = tabLayout.getTabAt(event.type).getCustomView();
        if (tabView != null) {
            tabView.findViewById(R.id.dot_view).setVisibility(event.isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Posted (sticky) when the app opens the message tab for a notice; shows the notice list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNoticeSwitchEvent(NoticeSwitchEvent event) {
        // Removed first so the same sticky event isn't delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        // Skipped if the pager isn't created yet; the event was already consumed either way.
        if (viewPager != null) {
            viewPager.setCurrentItem(NOTICE_TAB);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
