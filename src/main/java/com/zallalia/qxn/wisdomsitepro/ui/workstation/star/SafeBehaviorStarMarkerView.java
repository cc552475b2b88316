/*
 * A chart marker that shows the highlighted entry's y value as a hazard percentage.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zallalia.qxn.wisdomsitepro.R;

public class SafeBehaviorStarMarkerView extends MarkerView {
    private TextView valueText;

    public SafeBehaviorStarMarkerView(Context context) {
        super(context, R.layout.view_safe_behavior_star_marker);
        valueText = findViewById(R.id.tv_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float val = e.getY();
        // The float is concatenated as it is, so 12.5 shows as 12.5% and 30 as 30.0%. The parent
        // call comes after setText so the marker is laid out with the new text.
        valueText.setText("隐患:" + val + "%");
        super.refreshContent(e, highlight);
    }
}
