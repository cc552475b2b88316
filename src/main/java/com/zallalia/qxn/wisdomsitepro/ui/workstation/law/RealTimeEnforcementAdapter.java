/*
 * Shows each real-time enforcement entry as a row with its name and a status icon.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.RealTimeEnforcementInfo;

import java.util.List;

public class RealTimeEnforcementAdapter extends BaseQuickAdapter<RealTimeEnforcementInfo, BaseViewHolder> {
    public RealTimeEnforcementAdapter(List<RealTimeEnforcementInfo> data) {
        super(R.layout.adapter_real_time_enforcement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealTimeEnforcementInfo item) {
        TextView nameText = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());

        // Online rows show the iv_av button and put the online icon left of the name; offline rows
        // hide the button and show the offline icon. Both branches set both the button and the
        // icon, so a recycled row never keeps its previous state.
        if (item.isOnline()) {
            helper.setGone(R.id.iv_av, true);
            nameText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_mobile_law_online, 0, 0, 0);
        } else {
            helper.setGone(R.id.iv_av, false);
            nameText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_mobile_law_offline, 0, 0, 0);
        }

        // Registers iv_av so taps on it reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_av);
    }
}
