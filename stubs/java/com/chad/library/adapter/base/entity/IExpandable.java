// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a row whose sub rows can be shown below it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree, 0 for the top rows. */
    int getLevel();
}
