// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an adapter with one row layout per item type, and expandable rows.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /** Rows whose item returns this type from getItemType() use this layout. */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    /**
     * Shows the sub items of the expandable row at this adapter position right below it (and, for
     * sub items that are expanded themselves, theirs). Returns the number of rows inserted.
     */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return 0;
        }
        List<T> rows = new ArrayList<>();
        collectShown((IExpandable) item, rows);
        ((IExpandable) item).setExpanded(true);
        mData.addAll(index + 1, rows);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, rows.size());
        return rows.size();
    }

    /** Hides the rows below the expandable row at this adapter position. Returns the number removed. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        int count = removeShownDescendants(index, (IExpandable) item);
        ((IExpandable) item).setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** Removes the item at this data position, with the rows shown under it, and from its parent's sub items. */
    @Override
    public void remove(int position) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        int count = 1;
        if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
            count += removeShownDescendants(position, (IExpandable) item);
        }
        for (int i = position - 1; i >= 0; i--) {
            T above = mData.get(i);
            if (above instanceof IExpandable && ((IExpandable) above).getSubItems() != null
                    && ((IExpandable) above).getSubItems().remove(item)) {
                break;
            }
        }
        mData.remove(position);
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRangeRemoved(adapterPosition, count);
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    @SuppressWarnings("unchecked")
    private void collectShown(IExpandable parent, List<T> rows) {
        List<Object> subItems = parent.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            rows.add((T) sub);
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                collectShown((IExpandable) sub, rows);
            }
        }
    }

    /** Removes the rows right after index that belong to parent's tree; returns how many. */
    private int removeShownDescendants(int index, IExpandable parent) {
        int count = 0;
        while (index + 1 < mData.size() && isDescendant(parent, mData.get(index + 1))) {
            mData.remove(index + 1);
            count++;
        }
        return count;
    }

    private static boolean isDescendant(IExpandable parent, Object row) {
        List<?> subItems = parent.getSubItems();
        if (subItems == null) {
            return false;
        }
        for (Object sub : subItems) {
            if (sub == row) {
                return true;
            }
            if (sub instanceof IExpandable && isDescendant((IExpandable) sub, row)) {
                return true;
            }
        }
        return false;
    }
}
