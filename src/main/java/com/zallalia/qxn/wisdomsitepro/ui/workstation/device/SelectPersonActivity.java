/*
 * Lets the user pick one person from a company, group and person tree for the current project, and
 * hands that choice back to the calling activity. initData asks LabourTreePresenter for the tree,
 * and the presenter answers through showLabourPerson. That method turns the LabourTreeInfo list
 * into expandable Company and Group items with Person leaves and gives them to the adapter.
 * Tapping a company or group row expands or collapses it. Tapping a person returns RESULT_OK with
 * that person's id and name and closes the screen, while the back view just finishes without
 * setting a result.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.GetLabourTreeContract;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.LabourTreePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.LabourTreeInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectPersonActivity extends BaseActivity implements GetLabourTreeContract.View {

    /**
     * Assigned by SelectPersonActivity_ViewBinding, so these fields must stay non-private for that
     * class to set them.
     */
    TextView titleText;
    RecyclerView recyclerView;

    /**
     * The value the caller passed under the "selectId" extra, read in initData.
     */
    private String selectId;

    /**
     * Created empty in initUI and filled only when showLabourPerson receives data.
     */
    private Adapter adapter;

    private LabourTreePresenter labourTreePresenter;

    /**
     * The caller gets the pick in onActivityResult under requestCode, with an OptionInfo in the
     * "data" extra holding the chosen person's id and name.
     */
    public static void startActivity(Activity activity, String selectId, int requestCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("selectId", selectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_person);
    }

    @Override
    protected void initUI() {
        titleText.setText("选择操作人");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, so the list stays empty until the presenter responds.
        adapter = new Adapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        selectId = getIntent().getStringExtra("selectId");
        labourTreePresenter = new LabourTreePresenter(this, DeviceModel.newInstance());
        addPresenter(labourTreePresenter);
        // Requests the tree for the current user's project; the answer comes back through
        // showLabourPerson.
        labourTreePresenter.getLabourPersonTree(UserManager.getInstance().getProjectId());
    }

    @Override
    public void showLabourPerson(List<LabourTreeInfo> data) {
        // A null or empty response returns early and leaves whatever the adapter already shows.
        if (data == null || data.isEmpty()) {
            return;
        }

        // Only companies go into the top-level list; groups and persons sit as sub-items and
        // become rows only when their parent expands. For example, one company with two groups of
        // three persons each shows as 1 row, then 3 rows once the company expands, then 9 rows
        // once both groups expand.
        List<MultiItemEntity> items = new ArrayList<>();
        for (LabourTreeInfo labourTreeInfo : data) {
            Company company = new Company();
            company.id = labourTreeInfo.getId();
            company.name = labourTreeInfo.getLabel();
            for (LabourTreeInfo.Children groupInfo : labourTreeInfo.getChildren()) {
                Group group = new Group();
                group.id = groupInfo.getId();
                group.name = groupInfo.getLabel();
                company.addSubItem(group);
                for (LabourTreeInfo.Children childrenInfo : groupInfo.getChildren()) {
                    Person person = new Person();
                    person.id = childrenInfo.getId();
                    person.name = childrenInfo.getLabel();
                    group.addSubItem(person);
                }
            }
            items.add(company);
        }
        // setNewData replaces the whole list, so each response discards the earlier rows and their
        // expanded state.
        adapter.setNewData(items);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * View types 0, 1 and 2 must match the getItemType values of Company, Group and Person,
     * because convert switches on the same numbers to choose its cast.
     */
    private class Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        Adapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.adapter_company);
            addItemType(1, R.layout.adapter_group);
            addItemType(2, R.layout.adapter_person);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case 0:
                    Company company = (Company) item;
                    TextView companyName = helper.getView(R.id.tv_company_name);
                    // The up or down arrow is chosen from the item's expanded state each time the
                    // row is bound.
                    companyName.setCompoundDrawablesWithIntrinsicBounds(0,
                            0, company.isExpanded() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down, 0);
                    helper.setText(R.id.tv_company_name, company.name);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens, not when the row is
                            // bound, because expanding or collapsing rows above shifts it.
                            int position = helper.getAdapterPosition();
                            if (company.isExpanded()) {
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        }
                    });
                    break;
                case 1:
                    // Handled the same way as a company row, one level down, toggling this group's
                    // persons.
                    Group group = (Group) item;
                    TextView groupName = helper.getView(R.id.tv_group_name);
                    groupName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            group.isExpanded() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down, 0);
                    helper.setText(R.id.tv_group_name, group.name);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = helper.getAdapterPosition();
                            if (group.isExpanded()) {
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        }
                    });
                    break;
                case 2:
                    Person person = (Person) item;
                    TextView name = helper.getView(R.id.tv_name);
                    helper.setText(R.id.tv_name, person.name);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds the reply described on startActivity from the tapped person
                            // alone, then closes the screen.
                            Intent intent = new Intent();
                            DeviceOptionChooseActivity.OptionInfo info = new DeviceOptionChooseActivity.OptionInfo();
                            info.setId(person.id);
                            info.setName(person.name);
                            intent.putExtra("data", info);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Top-level node with item type 0 and level 0; the level tells the adapter how deeply an item
     * is nested when it expands or collapses.
     */
    private class Company extends AbstractExpandableItem<Group> implements MultiItemEntity {
        public String id;
        public String name;

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Second-level node with item type 1 and level 1, whose sub-items are persons.
     */
    private class Group extends AbstractExpandableItem<Person> implements MultiItemEntity {
        public String id;
        public String name;

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 1;
        }

    }

    /**
     * Leaf row with item type 2; it has no sub-items, so tapping it selects the person instead of
     * expanding anything.
     */
    private class Person implements MultiItemEntity {
        public String id;
        public String name;
        public boolean isSelect;

        @Override
        public int getItemType() {
            return 2;
        }

    }
}
