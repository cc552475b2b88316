/*
 * Renders task rows with a title, unread dot, urge label, a deadline line coloured by overdue
 * state, the executor with a grade icon, and a completion percentage. BaseQuickAdapter calls
 * convert for each row, and because row views are reused, each branch sets the colour and icon
 * explicitly so nothing carries over from a previous task.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OATaskInfo;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<OATaskInfo, BaseViewHolder> {
    public TaskListAdapter(List<OATaskInfo> data) {
        super(R.layout.adapter_task_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OATaskInfo item) {
        helper.setText(R.id.tv_title, item.getName());
        // A read status of 0 marks an unread task; otherwise the dot becomes INVISIBLE and keeps
        // its layout space.
        helper.setVisible(R.id.iv_red_dot, item.getReadStatus() == 0);
        // setGone shows the urge label only when the urge count is positive and removes it from
        // the layout (GONE) otherwise.
        helper.setGone(R.id.tv_urge, item.getTaskUrge() > 0);

        // For example, an overDay of 3 appends the overdue suffix containing 3 in the first
        // colour; 0 or a negative value shows the end time with the deadline suffix in the second
        // colour.
        if (item.getOverDay() > 0) {
            helper.setTextColor(R.id.tv_date, Color.parseColor("#EB5A47"));
            helper.setText(R.id.tv_date, item.getEndTime() + " (超期" + item.getOverDay() + "天)");
        } else {
            helper.setTextColor(R.id.tv_date, Color.parseColor("#3897FF"));
            helper.setText(R.id.tv_date, item.getEndTime() + " 截止");
        }

        TextView executorTv = helper.getView(R.id.tv_executor);
        executorTv.setText("执行人：" + item.getExecutor());

        // Grades "1", "2" and "3" put the normal, important or urgent icon to the left of the
        // executor text; any other grade clears the icon.
        String level = item.getTaskGrade();
        if (level.equals("1")) {
            executorTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_oa_task_normal, 0, 0, 0);
        } else if (level.equals("2")) {
            executorTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_oa_task_important, 0, 0, 0);
        } else if (level.equals("3")) {
            executorTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_oa_task_urgent, 0, 0, 0);
        } else {
            executorTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        helper.setText(R.id.tv_finish, "完成量：" + item.getProgress() + "%");
    }
}
