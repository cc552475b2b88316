/*
 * Binds each ProgressMonthWorkInfo to a plan row: the plan name, a status badge whose text and
 * background color come from the finish status, and a progress bar with a percentage label. The
 * label is shifted sideways by a margin proportional to the plan rate, so it follows the bar's
 * fill. That margin is measured against the screen width read once at construction.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMonthWorkInfo;

import java.util.List;

public class ProgressMainWorkAdapter extends BaseQuickAdapter<ProgressMonthWorkInfo, BaseViewHolder> {

    /**
     * Screen width in pixels, captured once in the constructor and used for every label offset.
     */
    private int width = 0;

    public ProgressMainWorkAdapter(List<ProgressMonthWorkInfo> data) {
        super(R.layout.adapter_progress_main_work, data);
        width = DisplayUtils.getScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressMonthWorkInfo item) {
        helper.setText(R.id.tv_title, item.getPlanName());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Codes 1 to 4 map to fixed labels and colors; any other value clears the text and uses a
        // neutral background.
        switch (item.getFinishStatus()) {
            case 4://已完成
                tvStatus.setText("已完成");
                tvStatus.setBackgroundColor(Color.parseColor("#68BB89"));
                break;
            case 3://超期
                tvStatus.setText("超期");
                tvStatus.setBackgroundColor(Color.parseColor("#F3AB31"));
                break;
            case 2://进行中
                tvStatus.setText("进行中");
                tvStatus.setBackgroundColor(Color.parseColor("#5D9DF9"));
                break;
            case 1://未开始
                tvStatus.setText("未开始");
                tvStatus.setBackgroundColor(Color.parseColor("#99A7B7"));
                break;
            default:
                tvStatus.setText("");
                tvStatus.setBackgroundColor(Color.parseColor("#F0F2F5"));
                break;
        }
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        progressBar.setProgress(item.getPlanRate());
        TextView tvProgress = helper.getView(R.id.tv_progress);
        tvProgress.setText(item.getPlanRate() + "%");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvProgress.getLayoutParams();
        // Margin = rate/100 × (screen width − reserved dp). For example, rate 50 on a 1080px
        // screen at density 3 reserves 168px and gives 0.5 × 912 = 456px. Rates above 96 reserve
        // 70dp instead of 56dp, which pulls the label further left near the end of the bar.
        layoutParams.leftMargin = (int) (item.getPlanRate() / 100.0F * (width - DisplayUtils.dip2px(mContext, item.getPlanRate() > 96 ? 70 : 56)));
        tvProgress.setLayoutParams(layoutParams);
    }
}
