/*
 * Lets the user accept or reject a reform check. The user picks pass or fail and enters text, plus
 * a star rating when passing, and the result is sent through ReformJudgePresenter with the checkId
 * from the starting intent. Choosing pass shows the rating bar and labels the text as an
 * evaluation; otherwise the bar is hidden and the text is a remark. On success the activity
 * returns RESULT_OK and closes.
 */
package com.zallalia.qxn.wisdomsitepro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.hedgehog.ratingbar.RatingBar;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReformJudgeContract;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.ReformJudgePresenter;

public class ReformJudgeActivity extends BaseActivity implements ReformJudgeContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_reform_pass)
    RadioButton rbReformPass;
    @BindView(R.id.rb_reform_fail)
    RadioButton rbReformFail;
    @BindView(R.id.tv_judge_title)
    TextView tvJudgeTitle;
    @BindView(R.id.et_judge)
    EditText etJudge;
    @BindView(R.id.simpleRatingBar)
    RatingBar simpleRatingBar;

    private String checkId;
    /**
     * The last star count from the rating bar, truncated to an int. It stays 0 if the bar is never
     * touched, and it is sent even when pass is not checked.
     */
    private int rating;

    private ReformJudgePresenter reformJudgePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform_judge);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("整改验收");

        // Only the pass button has a listener. Its else branch runs whenever pass becomes
        // unchecked.
        rbReformPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvJudgeTitle.setText("评价：");
                    simpleRatingBar.setVisibility(View.VISIBLE);
                    etJudge.setHint("请输入评价");
                } else {
                    tvJudgeTitle.setText("备注：");
                    simpleRatingBar.setVisibility(View.GONE);
                    etJudge.setHint("请输入内容");
                }
            }
        });

        // If the intent lacks the extra this is null, and it is passed to the presenter unchanged.
        checkId = getIntent().getStringExtra("checkId");

        simpleRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast truncates, so 3.5 stars becomes 3.
                rating = (int) RatingCount;
            }
        });
    }

    @Override
    protected void initData() {
        reformJudgePresenter = new ReformJudgePresenter(this, InspectionModel.newInstance());
        addPresenter(reformJudgePresenter);
    }

    @OnClick({R.id.iv_back, R.id.tv_judge_reform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_judge_reform:
                judgeReform();
                break;
        }
    }

    private void judgeReform() {
        // The result is 1 only when pass is checked. Any other state, including neither button
        // checked, gives 0.
        int result = rbReformPass.isChecked() ? 1 : 0;
        String remark = etJudge.getText().toString();
        reformJudgePresenter.judgeReform(result, checkId, remark, rating);
    }

    @Override
    public void showJudgeSuccess() {
        ToastUtils.showShort("验收成功");
        // RESULT_OK tells the starting screen that the judgement was saved.
        setResult(RESULT_OK);
        finish();
    }
}
