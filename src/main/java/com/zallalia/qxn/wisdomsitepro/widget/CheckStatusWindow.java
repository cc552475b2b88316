/*
 * A full-screen popup that lists status choices for a list filter. init inflates a recycler
 * layout, binds it, creates an empty adapter and builds the popup; then initOAStatusData or
 * initInspectStatusData fills the rows. The click handler and the adapter share checkedId: a click
 * stores the row's id, redraws every row so that only matching rows are marked, and passes the row
 * to the listener. Choosing a row does not dismiss the window.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批状态选择窗口
 */

public class CheckStatusWindow extends BaseWindow {

    /**
     * Id of the selected status. It starts as "0", which marks the row with id "0" until the user
     * picks another.
     */
    private String checkedId;
    RecyclerView rvStatus;
    private OnStatusCheckedListener listener;
    private Context context;
    private CheckStatusAdapter statusAdapter;
    /**
     * Rows built by the init methods; each init call appends to this list before passing it to the
     * adapter.
     */
    private List<CheckStatusInfo> statusInfos = new ArrayList<>();

    public CheckStatusWindow(Context context) {
        this.context = context;
        init();
    }

    public void setListener(OnStatusCheckedListener listener) {
        this.listener = listener;
    }

    private void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_window_recycler, null);
        ButterKnife.bind(this, rootView);
        checkedId = "0";
        rvStatus.setLayoutManager(new LinearLayoutManager(context));

        statusAdapter = new CheckStatusAdapter(R.layout.item_check_status, new ArrayList<CheckStatusInfo>());
        rvStatus.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckStatusInfo statusInfo = (CheckStatusInfo) adapter.getItem(position);
                if (statusInfo != null) {
                    checkedId = statusInfo.getId();
                    // A full refresh, so the previously marked row loses its check mark and color.
                    statusAdapter.notifyDataSetChanged();
                    // The listener is called without a null check, so setListener must run before
                    // any row is clicked.
                    listener.onStatusChecked(statusInfo);
                }
            }
        });
        initPopupWindowMatch(rootView);

    }

    /**
     * OA列表状态选择
     */
    public void initOAStatusData() {

        CheckStatusInfo statusInfo = new CheckStatusInfo();
        statusInfo.setId("0");
        statusInfo.setStatus("全部");
        statusInfos.add(statusInfo);

        CheckStatusInfo statusInfo1 = new CheckStatusInfo();
        statusInfo1.setId("1");
        statusInfo1.setStatus("审批中");
        statusInfos.add(statusInfo1);

        CheckStatusInfo statusInfo2 = new CheckStatusInfo();
        statusInfo2.setId("2");
        statusInfo2.setStatus("审批通过");
        statusInfos.add(statusInfo2);

        CheckStatusInfo statusInfo3 = new CheckStatusInfo();
        statusInfo3.setId("3");
        statusInfo3.setStatus("已撤回");
        statusInfos.add(statusInfo3);

        CheckStatusInfo statusInfo4 = new CheckStatusInfo();
        statusInfo4.setId("4");
        statusInfo4.setStatus("审批失败");
        statusInfos.add(statusInfo4);

        statusAdapter.addData(statusInfos);
    }

    /**
     * 巡检列表状态选择
     */
    public void initInspectStatusData() {
        CheckStatusInfo statusInfo1 = new CheckStatusInfo();
        // This row gets no id, so its id is null. Choosing it sets checkedId to null, which
        // TextUtils.equals then matches only against other null ids.
        statusInfo1.setStatus("全部");
        statusInfos.add(statusInfo1);

        CheckStatusInfo statusInfo2 = new CheckStatusInfo();
        statusInfo2.setId("1");
        statusInfo2.setStatus("通过");
        statusInfos.add(statusInfo2);

        CheckStatusInfo statusInfo3 = new CheckStatusInfo();
        statusInfo3.setId("0");
        statusInfo3.setStatus("未通过");
        statusInfos.add(statusInfo3);

        statusAdapter.addData(statusInfos);
    }


    class CheckStatusAdapter extends
            BaseQuickAdapter<CheckStatusInfo, BaseViewHolder> {

        public CheckStatusAdapter(int layoutResId, List<CheckStatusInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CheckStatusInfo item) {
            // Only a row whose id equals checkedId shows the check icon; on the others it is set
            // to GONE. The same test chooses between the main text color and the grey one.
            helper.setText(R.id.tv_status, item.getStatus())
                    .setGone(R.id.iv_status_checked, TextUtils.equals(checkedId, item.getId()));
            if (TextUtils.equals(checkedId, item.getId())) {
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,
                        R.color.color_main));
            } else {
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,
                        R.color.color_grey_666666));
            }

        }
    }

    public interface OnStatusCheckedListener {
        public void onStatusChecked(CheckStatusInfo statusInfo);
    }

}
