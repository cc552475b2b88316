/*
 * Shows a screen that sets only its title and has a back icon that closes it; it loads no data.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * 财富中心（我的页面菜单项）。代码中没有它的接口和数据，只有标题。
 */
public class WealthActivity extends BaseActivity {

    /**
     * Assigned by WealthActivity_ViewBinding; package-private for that reason.
     */
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wealth);
    }

    @Override
    protected void initUI() {
        titleText.setText("财富中心");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
