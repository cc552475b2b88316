/*
 * Lets the user type free-text feedback and sends it through a FeedBackPresenter built over
 * PersonalModel. The presenter is created and registered with the base class in initData. Pressing
 * submit trims the text and rejects it if empty; otherwise it hands the text to the presenter.
 * When the presenter reports success through showFeedBack, the screen shows a message and closes.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.http.ResponseData;
import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.FeedBackContract;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.FeedBackPresenter;

public class FeedBackActivity extends BaseActivity implements FeedBackContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_feed_back)
    EditText editFeedBack;

    /**
     * Holds the last trimmed text that submit read from the input.
     */
    private String feedBack;

    private FeedBackPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("意见反馈");
    }

    @Override
    protected void initData() {
        presenter = new FeedBackPresenter(this, PersonalModel.newInstance());
        addPresenter(presenter);
    }

    @Override
    public void showFeedBack(ResponseData data) {
        // The success text is shown through showError, the same display call used for the
        // empty-input message.
        showError("提交成功");
        finish();
    }

    private void submit() {
        // Trimming makes whitespace-only input count as empty, so it is rejected by the check
        // below.
        feedBack = editFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(feedBack)) {
            showError("请输入意见反馈");
            return;
        }
        // Relies on initData having already created the presenter.
        presenter.feedBack(feedBack);
    }

    /**
     * Back and submit share one handler and are told apart by view id; any other id is ignored.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }
}
