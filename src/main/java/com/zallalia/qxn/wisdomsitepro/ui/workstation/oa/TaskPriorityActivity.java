/*
 * Lets the user pick a task priority and returns it to the caller. startActivity opens the screen
 * for a result, and each of three option views maps to a fixed code. submit places that code in
 * the result intent and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

public class TaskPriorityActivity extends BaseActivity {


    public static final String RESULT_PRIORITY = "RESULT_PRIORITY";

    TextView titleText;
    TextView rightText;

    /**
     * The caller receives the choice in onActivityResult under requestCode, reading the
     * RESULT_PRIORITY extra; tapping tv_back finishes without setting a result.
     */
    public static void startActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, TaskPriorityActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_priority);
    }

    @Override
    protected void initUI() {
        titleText.setText("设置优先级");
        rightText.setText("完成");
        // The done button is hidden; a choice is returned as soon as an option is tapped.
        rightText.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_right, R.id.tv_back, R.id.tv_normal, R.id.tv_important, R.id.tv_urge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_normal:
                submit(1);
                break;
            case R.id.tv_important:
                submit(2);
                break;
            case R.id.tv_urge:
                submit(3);
                break;
        }

    }

    /**
     * mode is 1 for normal, 2 for important and 3 for urge; for example, tapping tv_important
     * returns RESULT_OK with RESULT_PRIORITY set to 2.
     */
    private void submit(int mode) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_PRIORITY, mode);
        setResult(RESULT_OK, intent);
        finish();
    }

}
