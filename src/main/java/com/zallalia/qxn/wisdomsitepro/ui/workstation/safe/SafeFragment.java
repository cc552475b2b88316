/*
 * Builds the safety-management menu, where initUI titles each tile and onViewClicked maps a
 * clicked tile's view id to the screen it opens. Fast double clicks are dropped before the
 * dispatch so that a single tap does not open two screens. The check list and log screens are
 * shared with other modules and are given a safe-type constant instead of their own activity.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.SafeBehaviorStarListActivity;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

/**
 * 安全管理 hub: one tile per safety screen.
 */
public class SafeFragment extends BaseFragment {

    TextView tvTitle;
    ItemView safeCheckImage;
    /**
     * Two tiles are plain ImageViews rather than ItemViews, so they get an image and a content
     * description in place of a title.
     */
    ImageView safeInspectionImage;
    ItemView safeHiddenAccountItem;
    ImageView safeLogItem;
    ItemView safeSystemItem;
    ItemView safeGuardItem;
    ItemView safeEducationItem;
    ItemView statisticsItem;
    ItemView safeBehaviorStarItem;

    public static SafeFragment newInstance() {
        return new SafeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_safe, container, false);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("安全管理");
        safeCheckImage.setTitle("安全检查");
        safeHiddenAccountItem.setTitle("隐患台账");
        safeSystemItem.setTitle("安全体系");
        safeGuardItem.setTitle("安全防护");
        safeEducationItem.setTitle("安全教育");
        statisticsItem.setTitle("安全统计");
        safeBehaviorStarItem.setTitle("安全行为之星");
        // With no visible title on these tiles, the content description supplies their accessible
        // name.
        safeInspectionImage.setImageResource(R.mipmap.ic_application_safe_inspect);
        safeInspectionImage.setContentDescription("安全巡检");
        safeLogItem.setImageResource(R.mipmap.ic_application_log);
        safeLogItem.setContentDescription("安全日志");
    }

    public void onViewClicked(View view) {
        // A rapid second tap is ignored before any screen is started.
        if (isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_safe_check:
                // CheckListActivity is started in safe mode through its type constant.
                CheckListActivity.startActivity(getContext(), CheckListActivity.TYPE_SAFE);
                break;
            case R.id.item_safe_inspection:
                startActivity(new Intent(getContext(), SafeInspectionListActivity.class));
                break;
            case R.id.item_safe_hidden_account:
                startActivity(new Intent(getContext(), SafeHiddenAccountActivity.class));
                break;
            case R.id.item_safe_log:
                // SafeQualityLogActivity is opened with its safe type.
                SafeQualityLogActivity.startActivity(getContext(), SafeQualityLogActivity.TYPE_SAFE);
                break;
            case R.id.item_safe_system:
                startActivity(new Intent(getContext(), SafeSystemActivity.class));
                break;
            case R.id.item_safe_guard:
                // The "安全防护" tile leads to the building list in FloorsActivity.
                startActivity(new Intent(getContext(), FloorsActivity.class));
                break;
            case R.id.item_safe_education:
                // The "安全教育" tile opens the tabbed education and briefing screen.
                startActivity(new Intent(getContext(), SafeDiscloseActivity.class));
                break;
            case R.id.item_statistics:
                startActivity(new Intent(getContext(), SafeStatisticsActivity.class));
                break;
            case R.id.item_safe_behavior_star:
                startActivity(new Intent(getContext(), SafeBehaviorStarListActivity.class));
                break;
        }
    }
}
