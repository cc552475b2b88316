/*
 * Lets the user pick message receivers from project-department members and labour-company team
 * leaders, shown as one or two tabs. A caller launches it for a result with a title, a single- or
 * multi-choice flag, a mode and optionally ids to pre-check. initUI fills the tab titles and
 * fragments in matching order. initData attaches the pager and asks the presenter for data, and
 * showReceiver turns the reply into department and person items for each fragment. The right text
 * gathers the selections from all tabs and returns them, and in all mode a SelectReceiverEvent
 * clears the other tab's selection.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SelectReceiverContract;
import com.zallalia.qxn.wisdomsitepro.data.event.SelectReceiverEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ProjLabourInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SelectReceiverPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter.DepartmentItem;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter.PersonItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择接收人
 */
public class SelectReceiverActivity extends BaseActivity implements SelectReceiverContract.View {

    /**
     * Key under which the chosen items come back to the caller as a parcelable list in the result
     * intent.
     */
    public static final String EXTRA_RESULT = "extra_result";

    /**
     * Mode values passed through the intent. SELECT_ALL_MODE shows both tabs and is also used when
     * the intent carries no mode.
     */
    public static final int SELECT_PROJECT_MODE = 1;
    public static final int SELECT_LABOUR_MODE = 2;
    public static final int SELECT_ALL_MODE = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMode {
    }

    TextView titleText;
    TextView rightText;
    TabLayout tabLayout;
    ViewPager viewpager;
    /**
     * Parallel lists, where index i of each describes tab i. getCount reads titles and getItem
     * reads fragments, so both lists must always grow together.
     */
    private List<SelectReceiverFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private boolean multi;
    private SelectReceiverPresenter selectReceiverPresenter;
    /**
     * Ids to pre-check. This is null when the caller used the overload without checkedIds, and
     * handleData checks for that.
     */
    private ArrayList<String> checkedIds;
    private int selectMode;

    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * After the activity is recreated, the FragmentManager can return a restored fragment
         * instead of the one in the list. Writing it back keeps fragments pointing at the
         * instances on screen, so showData, getSelectList and unSelectAll reach the visible views.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SelectReceiverFragment fragment = (SelectReceiverFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }

    /**
     * Opens the picker for a result with nothing pre-checked. The caller reads EXTRA_RESULT in
     * onActivityResult for the same requestCode.
     */
    public static void startActivity(Activity activity, String title, boolean multi, @SelectMode int selectMode, int requestCode) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("multi", multi);
        intent.putExtra("title", title);
        intent.putExtra("selectMode", selectMode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the overload above, except that each PersonItem whose id is in checkedIds starts out
     * selected.
     */
    public static void startActivity(Activity activity, String title, ArrayList<String> checkedIds,
                                     boolean multi, @SelectMode int selectMode, int requestCode) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("multi", multi);
        intent.putExtra("title", title);
        intent.putExtra("selectMode", selectMode);
        intent.putStringArrayListExtra("checkedIds", checkedIds);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_receiver);
    }

    @Override
    protected void initUI() {
        // Registered before any event can arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        titleText.setText(getIntent().getStringExtra("title"));
        selectMode = getIntent().getIntExtra("selectMode", SELECT_ALL_MODE);
        rightText.setText("完成");
        // With no flag in the intent, multi-choice is the default.
        multi = getIntent().getBooleanExtra("multi", true);
        checkedIds = getIntent().getStringArrayListExtra("checkedIds");
        // Tab order matters. In all mode, index 0 is the project tab (type 1) and index 1 is the
        // labour tab (type 2), and onEvent and handleData rely on that. A mode other than 1, 2 or
        // 4 adds no tabs at all.
        if (selectMode == SELECT_ALL_MODE) {
            titles.add("项目部");
            titles.add("劳务公司");
            fragments.add(SelectReceiverFragment.newInstance(multi, 1));
            fragments.add(SelectReceiverFragment.newInstance(multi, 2));
        } else if (selectMode == SELECT_PROJECT_MODE) {
            titles.add("项目部");
            fragments.add(SelectReceiverFragment.newInstance(multi, 1));
        } else if (selectMode == SELECT_LABOUR_MODE) {
            titles.add("劳务公司");
            fragments.add(SelectReceiverFragment.newInstance(multi, 2));
        }
    }

    @Override
    protected void initData() {
        selectReceiverPresenter = new SelectReceiverPresenter(this, OAModel.newInstance());
        addPresenter(selectReceiverPresenter);
        // The adapter reads titles and fragments, so both must be filled before it is set.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        // Requests the receiver data for the current user's project.
        selectReceiverPresenter.queryCompanyProj(UserManager.getInstance().getProjectId());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back: // 返回
                finish();
                break;
            case R.id.tv_right: // 完成
                // Collects the selections from every tab in tab order. If nothing is selected, a
                // prompt is shown and the screen stays open instead of returning an empty result.
                ArrayList userList = new ArrayList<>();
                for (SelectReceiverFragment fragment : fragments) {
                    userList.addAll(fragment.getSelectList());
                }
                if (userList.size() == 0) {
                    ToastUtils.showShort("请选择人员");
                } else {
                    Intent intent = new Intent();
                    // Every item returned by getSelectList must be Parcelable for the list to be
                    // written into the intent.
                    intent.putParcelableArrayListExtra(EXTRA_RESULT, userList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectReceiverEvent event) {
        // Only all mode has two tabs. An event of type 1 clears tab 1, and any other type clears
        // tab 0, so selections stay within one tab. In single-tab modes the event is ignored,
        // which also avoids calling get(1) on a one-element list.
        if (selectMode == SELECT_ALL_MODE) {
            if (event.type == 1) {
                fragments.get(1).unSelectAll();
            } else {
                fragments.get(0).unSelectAll();
            }
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showReceiver(ProjLabourInfo result) {
        handleData(result);
    }

    /**
     * Builds one DepartmentItem per project and one per labour company, each holding PersonItems.
     * The current user is always left out by comparing accounts: for projects the check is against
     * each member's account, and for companies against each team leader's account. For example,
     * project A with members u1 (the current user) and u2 yields department A with only u2.
     */
    private void handleData(ProjLabourInfo result) {
        ArrayList<MultiItemEntity> projectList = new ArrayList<>();
        ArrayList<MultiItemEntity> labourList = new ArrayList<>();
        for (ProjLabourInfo.ProjInfo projInfo : result.getProjList()) {
            DepartmentItem departmentItem = new DepartmentItem(projInfo.getName(), projInfo.getId());
            for (ProjLabourInfo.ProjPersonInfo projPersonInfo : projInfo.getInUserList()) {
                if (!UserManager.getInstance().getUserAccount().equals(projPersonInfo.getUserAccount())) {
                    PersonItem personItem = new PersonItem(projPersonInfo.getName(), projPersonInfo.getUserAccount());
                    // id2 holds the record's own id, separate from the account passed to the
                    // constructor.
                    personItem.id2 = projPersonInfo.getId();
                    // Each person is checked by a linear scan of checkedIds, and the first match
                    // marks them selected.
                    if (checkedIds != null) {
                        for (String id : checkedIds) {
                            if (id.equals(personItem.id)) {
                                personItem.isSelect = true;
                                break;
                            }
                        }
                    }
                    departmentItem.addSubItem(personItem);
                }
            }
            // A department whose people were all filtered out still gets an empty sub-item list
            // rather than none.
            if (!departmentItem.hasSubItem()) {
                departmentItem.setSubItems(new ArrayList<>());
            }
            projectList.add(departmentItem);
        }
        // Same process as for projects, except that the person is each team's leader and the team
        // record's id goes into id2.
        for (ProjLabourInfo.LabourInfo labourInfo : result.getCompanyList()) {
            DepartmentItem departmentItem = new DepartmentItem(labourInfo.getName(), labourInfo.getId());
            for (ProjLabourInfo.LabourPersonInfo labourPersonInfo : labourInfo.getLmTeamList()) {
                if (!UserManager.getInstance().getUserAccount().equals(labourPersonInfo.getTeamLeaderAccount())) {
                    PersonItem personItem = new PersonItem(labourPersonInfo.getTeamLeader(), labourPersonInfo.getTeamLeaderAccount());
                    personItem.id2 = labourPersonInfo.getId();
                    if (checkedIds != null) {
                        for (String id : checkedIds) {
                            if (id.equals(personItem.id)) {
                                personItem.isSelect = true;
                                break;
                            }
                        }
                    }
                    departmentItem.addSubItem(personItem);
                }
            }
            if (!departmentItem.hasSubItem()) {
                departmentItem.setSubItems(new ArrayList<>());
            }
            labourList.add(departmentItem);
        }

        // In single-tab modes the only fragment sits at index 0, so in labour mode the labour list
        // goes to index 0.
        if (selectMode == SELECT_ALL_MODE) {
            fragments.get(0).showData(projectList);
            fragments.get(1).showData(labourList);
        } else if (selectMode == SELECT_PROJECT_MODE) {
            fragments.get(0).showData(projectList);
        } else if (selectMode == SELECT_LABOUR_MODE) {
            fragments.get(0).showData(labourList);
        }
    }
}
