/*
 * Renders a sectioned department list: header rows show the entry's header text, and item rows
 * show the wrapped department's name with an optional count.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.DeptEntity;

import java.util.List;

public class DepartmentAdapter extends BaseSectionQuickAdapter<DeptEntity, BaseViewHolder> {

    public DepartmentAdapter(int layoutResId, int sectionHeadResId, List<DeptEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DeptEntity item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptEntity item) {
        // A count of -1 means no count is shown; any other count is appended in full-width
        // parentheses, e.g. name "Finance" with 12 gives "Finance（12）".
        if (item.t.getNum() == -1) {
            helper.setText(R.id.tv_department_info, item.t.getName());
        } else {
            helper.setText(R.id.tv_department_info, item.t.getName() + "（" + item.t.getNum() + "）");
        }
    }
}
