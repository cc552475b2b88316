/*
 * Renders each MobileLawEventInfo.Event as a list row, showing its title, event type, reporter
 * name, creation time and description as labelled text, plus a coloured label for its emergency
 * level.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventInfo;
import com.zallalia.qxn.wisdomsitepro.view.LabelView;

import java.util.List;

public class EventListAdapter extends BaseQuickAdapter<MobileLawEventInfo.Event, BaseViewHolder> {
    public EventListAdapter(List<MobileLawEventInfo.Event> data) {
        super(R.layout.adapter_event_lsit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileLawEventInfo.Event item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_event_type, "事件类型：" + item.getEventType())
                .setText(R.id.tv_report_person, "上报人：" + item.getOwner().getName())
                .setText(R.id.tv_report_time, "上报时间：" + item.getCreatedDate())
                .setText(R.id.tv_describe, "描述：" + item.getDescription());
        // The label shows 紧急程度 高, 中 or 低 in white text on a background colour chosen for each
        // emergency level.
        LabelView labelView = helper.getView(R.id.label_view);
        // This value is compared with equals, so it must not be null; matching is exact and
        // case-sensitive, and any value other than "High" or "Mid" (for example "Low" or "high")
        // gets the low label.
        String emergencyDegree = item.getEnumEventEmergencyValue();
        if (emergencyDegree.equals("High")) {
            labelView.setData("紧急程度：高", Color.WHITE, Color.parseColor("#ED5A47"));
        } else if (emergencyDegree.equals("Mid")) {
            labelView.setData("紧急程度：中", Color.WHITE, Color.parseColor("#F2AB31"));
        } else {
            labelView.setData("紧急程度：低", Color.WHITE, Color.parseColor("#37C171"));
        }
    }
}
