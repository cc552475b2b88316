/*
 * Help page that shows a tip text and a flow image passed in by the caller, with a back button
 * that closes it. startHelpActivity puts both values into the Intent, and initUI reads them back
 * under the same keys.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

public class OAHelpActivity extends BaseActivity {
    /**
     * Extra keys shared by startHelpActivity and initUI; renaming one without the other loses the
     * value.
     */
    private static final String HELP_TIPS = "helpTips";
    private static final  String HELP_FLOW = "helpFlow";

    TextView tvTitle;
    TextView tvTips;
    ImageView ivFlow;
    ImageView ivBack;

    public static void startHelpActivity(BaseActivity baseActivity, String helpTips, int flow) {
        Intent intent = new Intent(baseActivity, OAHelpActivity.class);
        intent.putExtra(HELP_TIPS, helpTips);
        intent.putExtra(HELP_FLOW, flow);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_help);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("帮助说明");
        String tips = getIntent().getStringExtra(HELP_TIPS);
        tvTips.setText(tips);
        // The int extra is passed straight to setImageResource as a drawable resource id.
        int flow = getIntent().getIntExtra(HELP_FLOW, -1);
        ivFlow.setImageResource(flow);
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked() {
        finish();
    }
}
