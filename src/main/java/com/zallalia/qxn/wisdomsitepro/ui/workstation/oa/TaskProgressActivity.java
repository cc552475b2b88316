/*
 * Shows a seek bar for a task's completion percentage, starting from the caller's value, and
 * returns the bar's value when the user taps done. startActivity passes the starting progress
 * under the key progress, and initUI reads it into the bar. The done handler reads the bar, sets
 * the value as RESULT_PROGRESS and finishes.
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
import com.warkiz.widget.IndicatorSeekBar;

public class TaskProgressActivity extends BaseActivity {

    public static final String RESULT_PROGRESS = "result_progress";

    TextView titleText;
    TextView rightText;
    IndicatorSeekBar indicatorBar;

    private int currentProgress;

    /**
     * The progress extra is read back with a default of 0, so a launch without it starts the bar
     * at 0.
     */
    public static void startActivity(Activity context, int progress, int requestCode) {
        Intent intent = new Intent(context, TaskProgressActivity.class);
        intent.putExtra("progress", progress);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_progress);
    }

    @Override
    protected void initUI() {
        titleText.setText("任务进度反馈");
        rightText.setText("完成");
        currentProgress = getIntent().getIntExtra("progress", 0);
        // The indicator text substitutes the bar's current value into the placeholder, so 40 shows
        // as "40 %".
        indicatorBar.setIndicatorTextFormat("${PROGRESS} %");
        indicatorBar.setProgress(currentProgress);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // The result is whatever the bar shows now, even if the user did not move it;
                // tapping back leaves the result unset.
                int progress = indicatorBar.getProgress();
                Intent intent = new Intent();
                intent.putExtra(RESULT_PROGRESS, progress);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
