/*
 * Renders a two-level receiver picker in which expandable DepartmentItem rows hold PersonItem
 * children, using the library's multi-type and expand/collapse support. The multi flag, fixed at
 * construction, decides on every bind whether rows act as a single-choice or a multi-choice list.
 * Selection lives in the isSelect fields of the item objects. Each click handler changes those
 * fields and then calls notifyDataSetChanged so every row rebinds from them. In single mode a new
 * choice posts a SelectReceiverEvent carrying the constructor's type through EventBus.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.SelectReceiverEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectReceiverAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These view-type ids are registered with layouts in the constructor and returned by the
     * items' getItemType, which is how each row gets its layout.
     */
    private static final int TYPE_DEPARTMENT = 1;
    private static final int TYPE_PERSON = 2;
    /**
     * Chosen once per adapter: true routes binding to handleMultiSelect, false to
     * handleSingleSelect.
     */
    private boolean multi;
    /**
     * Passed unchanged into each SelectReceiverEvent so listeners can tell which picker produced
     * it.
     */
    private int type;

    public SelectReceiverAdapter(List<MultiItemEntity> data, boolean multi, int type) {
        super(data);
        this.multi = multi;
        this.type = type;
        addItemType(TYPE_DEPARTMENT, R.layout.adapter_select_receiver_department);
        addItemType(TYPE_PERSON, R.layout.adapter_select_receiver_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (multi) {
            handleMultiSelect(helper, item);
        } else {
            handleSingleSelect(helper, item);
        }
    }

    /**
     * Single mode: a department row shows only its name and an up or down arrow, and tapping
     * anywhere on it toggles expansion. A person row shows a filled or empty circle.
     */
    private void handleSingleSelect(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DEPARTMENT:
                DepartmentItem departmentItem = (DepartmentItem) item;
                TextView tvDepartmentName = helper.getView(R.id.tv_department_name);
                TextView tvExpand = helper.getView(R.id.tv_expand);
                tvDepartmentName.setText(departmentItem.name);
                tvDepartmentName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, departmentItem.isExpanded() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down, 0);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing earlier departments shifts the positions of later rows.
                        int pos = helper.getAdapterPosition();
                        if (departmentItem.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_PERSON:
                PersonItem personItem = (PersonItem) item;
                TextView tvPersonName = helper.getView(R.id.tv_person_name);
                tvPersonName.setText(personItem.name);
                tvPersonName.setCompoundDrawablesWithIntrinsicBounds(personItem.isSelect ? R.mipmap.ic_circle_select : R.mipmap.ic_circle_unselected, 0, 0, 0);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a selected person only deselects. Tapping an unselected one
                        // first clears everyone through unSelectAll, so at most one person stays
                        // selected. The event is posted only when the tap ends with a selection,
                        // not on deselect.
                        if (personItem.isSelect) {
                            personItem.isSelect = false;
                        } else {
                            unSelectAll();
                            personItem.isSelect = true;
                        }
                        if (personItem.isSelect) {
                            EventBus.getDefault().post(new SelectReceiverEvent(type));
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * Walks the top-level data and clears isSelect on every child of each department, including
     * children of collapsed departments that are not rows in the list at that moment. The
     * departments' own flags are left untouched.
     */
    private void unSelectAll() {
        for (MultiItemEntity entity : (ArrayList<MultiItemEntity>) getData()) {
            if (entity instanceof IExpandable) {
                DepartmentItem departmentItem = (DepartmentItem) entity;
                if (departmentItem.getSubItems() != null) {
                    for (PersonItem personItem : departmentItem.getSubItems()) {
                        personItem.isSelect = false;
                    }
                }
            }
        }
    }

    /**
     * Multi mode: the department circle is filled only when every child is selected, worked out
     * from the children on each bind. A department with no children always shows an empty circle
     * and no arrow. Only the arrow view expands or collapses, while tapping the name toggles the
     * whole group.
     */
    private void handleMultiSelect(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DEPARTMENT:
                DepartmentItem departmentItem = (DepartmentItem) item;
                TextView tvDepartmentName = helper.getView(R.id.tv_department_name);
                TextView tvExpand = helper.getView(R.id.tv_expand);
                tvDepartmentName.setText(departmentItem.name);
                boolean selectAll = true;
                for (PersonItem personItem : departmentItem.getSubItems()) {
                    if (!personItem.isSelect) {
                        selectAll = false;
                        break;
                    }
                }
                if (departmentItem.hasSubItem()) {
                    tvDepartmentName.setCompoundDrawablesWithIntrinsicBounds(selectAll ? R.mipmap.ic_circle_select : R.mipmap.ic_circle_unselected, 0, 0, 0);
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, departmentItem.isExpanded() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down, 0);
                } else {
                    tvDepartmentName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_circle_unselected, 0, 0, 0);
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                tvExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (departmentItem.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                tvDepartmentName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle direction follows the stored isSelect flag, not the computed
                        // all-selected state. All children are then set to match and the list
                        // rebinds.
                        if (departmentItem.isSelect) {
                            departmentItem.isSelect = false;
                            tvDepartmentName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_circle_unselected, 0, 0, 0);
                            for (PersonItem personItem : departmentItem.getSubItems()) {
                                personItem.isSelect = false;
                            }
                            notifyDataSetChanged();
                        } else {
                            departmentItem.isSelect = true;
                            tvDepartmentName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_circle_select, 0, 0, 0);
                            for (PersonItem personItem : departmentItem.getSubItems()) {
                                personItem.isSelect = true;
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_PERSON:
                PersonItem personItem = (PersonItem) item;
                TextView tvPersonName = helper.getView(R.id.tv_person_name);
                tvPersonName.setText(personItem.name);
                tvPersonName.setCompoundDrawablesWithIntrinsicBounds(personItem.isSelect ? R.mipmap.ic_circle_select : R.mipmap.ic_circle_unselected, 0, 0, 0);
                // Each person toggles on its own. The rebind afterwards lets the parent's circle
                // show whether all its children are now selected.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (personItem.isSelect) {
                            personItem.isSelect = false;
                        } else {
                            personItem.isSelect = true;
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * Top-level row whose sub-items are the people shown when it is expanded; level 0 tells the
     * library it is the outermost tier.
     */
    public static class DepartmentItem extends AbstractExpandableItem<PersonItem> implements MultiItemEntity {
        public String id;
        public String name;
        public boolean isSelect;

        public DepartmentItem() {
        }

        public DepartmentItem(String name, String id) {
            this.name = name;
            this.id = id;
        }

        @Override
        public int getItemType() {
            return TYPE_DEPARTMENT;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Person row that can also be passed between components as a Parcelable. id2 travels in the
     * parcel but is not read anywhere in this adapter.
     */
    public static class PersonItem implements MultiItemEntity, Parcelable {
        public String id;
        public String name;
        public String id2;
        public boolean isSelect;

        public PersonItem() {
        }

        public PersonItem(String name, String id) {
            this.name = name;
            this.id = id;
        }

        @Override
        public int getItemType() {
            return TYPE_PERSON;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: name, id, isSelect as one
         * byte, then id2. Changing one side without the other corrupts the result.
         */
        protected PersonItem(Parcel in) {
            name = in.readString();
            id = in.readString();
            isSelect = in.readByte() != 0;
            id2 = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
            // The boolean is stored as a byte, 1 for selected and 0 otherwise, and any nonzero
            // byte reads back as true.
            dest.writeByte((byte) (isSelect ? 1 : 0));
            dest.writeString(id2);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PersonItem> CREATOR = new Creator<PersonItem>() {
            @Override
            public PersonItem createFromParcel(Parcel in) {
                return new PersonItem(in);
            }

            @Override
            public PersonItem[] newArray(int size) {
                return new PersonItem[size];
            }
        };
    }
}
