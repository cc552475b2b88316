/*
 * Shows a guide screen with four tappable entries. Back closes the screen, one entry opens
 * ApplyPlatformActivity, and the other two hand off to ViewH5Util helpers. tvTitle is filled in
 * initUI, so the layout must already be set and bound when initUI runs.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.utils.ViewH5Util;

public class UserGuideActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        tvTitle.setText("使用指南");
    }

    /**
     * All four ids go to this one handler, and the switch picks the action by the clicked view's
     * id. An id not listed falls to default and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.layout_apply_join_platform, R.id.layout_partner_plan, R.id.layout_help_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_apply_join_platform:
                startActivity(new Intent(this, ApplyPlatformActivity.class));
                break;
            case R.id.layout_partner_plan:
                ViewH5Util.viewPartnerPlan(this);
                break;
            case R.id.layout_help_desc:
                // Passes a relative page path and a title string to
                // ViewH5Util.detailOfH5WithHost2, which builds and shows the page.
                ViewH5Util.detailOfH5WithHost2(this, "help/index", "帮助说明");
                break;
            default:
                break;
        }
    }
}
