package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Inspection screen shared by quality (appType "1") and safety (appType "2") inspections. It
 * shows the inspection list of that type and opens the create screen and the type's templates. Subclasses set tvTitle and
 * appType before calling super.initUI().
 */
public class InspectionListActivity extends BaseActivity {

    protected TextView tvTitle;
    TextView tvRight;

    protected String appType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_list);
    }

    @Override
    protected void initUI() {
        tvRight.setText("新建");
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, InspectionListFragment.newInstance(appType))
                    .commit();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, CreateInspectionActivity.class);
                intent.putExtra("appType", appType);
                startActivity(intent);
                break;
            case R.id.tv_setting:
                // 模板设置: the templates of this type, whose default the create screen loads
                startActivity(new Intent(this, InspectionTemplateActivity.class).putExtra("appType", appType));
                break;
        }
    }
}
