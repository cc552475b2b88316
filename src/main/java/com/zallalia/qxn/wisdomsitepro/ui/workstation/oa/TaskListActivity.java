/*
 * Hosts three TaskListFragment pages in a ViewPager with a sliding tab strip, one page per list
 * type, and handles the header buttons. The view fields are filled by
 * TaskListActivity_ViewBinding. initData creates the fragments and attaches the pager, then the
 * tab layout.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskListActivity extends BaseActivity {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels; their order must match the fragments added in initData.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("派给我的", "我安排的", "我参与的"));

    ImageView backImage;
    TextView titleText;
    ImageView rightImage;
    ImageView helpImage;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
    }

    @Override
    protected void initUI() {
        titleText.setText("任务");
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate a fragment or reload its list.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        fragments.add(TaskListFragment.newInstance(TaskListFragment.TYPE_FOR_ME));
        fragments.add(TaskListFragment.newInstance(TaskListFragment.TYPE_ARRANGE));
        fragments.add(TaskListFragment.newInstance(TaskListFragment.TYPE_INVOLVE));
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Must follow setAdapter, because the tab layout builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Reached through the binder's debounced listeners. Back closes the screen, the right image
     * opens task creation, and help shows a help screen with a fixed image.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, CreateTaskActivity.class));
                break;
            case R.id.iv_help:
                OAHelpActivity.startHelpActivity(this, "帮助说明：", R.mipmap.bg_oa_task_help_flow);
                break;
        }
    }
}
