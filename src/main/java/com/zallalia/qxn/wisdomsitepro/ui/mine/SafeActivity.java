/*
 * Changes the signed-in user's phone number in two steps on one screen. Step one sends an SMS code
 * to the cached current number and asks ResetPhonePresenter to verify it. When showVerifyOldPhone
 * is called back, the old-number section is hidden and the new-number section is shown. Step two
 * checks the new number, sends a code to it, and submits the number and code through resetPhone.
 * On success, showResetPhone writes the number to UserInfoCache and closes the screen. Each step
 * has its own SmsCodePresenter, built with that step's get-code TextView.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.http.ResponseData;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.MD5Utils;
import cdsp.android.util.RandomUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.SmsCodeContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.ResetPhoneContract;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.SmsCodePresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.ResetPhonePresenter;
import com.zallalia.qxn.wisdomsitepro.utils.RegexUtil;

/**
 * 安全中心：修改手机号。先用原手机号的短信验证码校验，通过后再用新手机号的验证码修改。
 */
public class SafeActivity extends BaseActivity implements ResetPhoneContract.View, SmsCodeContract.View {

    /**
     * 短信验证码类型：修改手机号
     */
    private static final int SMS_CODE_TYPE_RESET_PHONE = 6;

    /**
     * Package-private so SafeActivity_ViewBinding can assign these views.
     */
    TextView titleText;
    LinearLayout verifyOldPhoneLayout;
    TextView oldPhoneText;
    EditText oldSmsCodeEdit;
    TextView getOldSmsCodeText;
    LinearLayout newPhoneLayout;
    EditText mobileEdit;
    EditText smsCodeEdit;
    TextView getSmsCodeText;

    /**
     * Read from the cache once in initUI; if it is empty, the step-one get-code action stops with
     * an error.
     */
    private String oldPhone;
    /**
     * Set only when btn_sure passes validation, and saved to the cache on success, so the cache
     * receives the number that was actually submitted.
     */
    private String newPhone;

    private SmsCodePresenter oldSmsCodePresenter;
    private SmsCodePresenter smsCodePresenter;
    private ResetPhonePresenter resetPhonePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
    }

    @Override
    protected void initUI() {
        titleText.setText("安全中心");
        oldPhone = UserInfoCache.getUserPhone();
        oldPhoneText.setText("原手机号：" + oldPhone);
    }

    @Override
    protected void initData() {
        // Both presenters request the same code type and differ only in the TextView they receive.
        addPresenter(oldSmsCodePresenter = new SmsCodePresenter(this, LoginModel.newInstance(), getOldSmsCodeText));
        addPresenter(smsCodePresenter = new SmsCodePresenter(this, LoginModel.newInstance(), getSmsCodeText));
        addPresenter(resetPhonePresenter = new ResetPhonePresenter(this, PersonalModel.newInstance()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_old_sms_code:
                // Without a cached number there is nowhere to send a code, so step one ends here.
                if (TextUtils.isEmpty(oldPhone)) {
                    showError("没有绑定手机号");
                    return;
                }
                getSmsCode(oldSmsCodePresenter, oldPhone);
                break;
            case R.id.btn_next:
                String oldCode = oldSmsCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(oldCode)) {
                    showError("请填写短信验证码");
                    return;
                }
                // The screen changes only when the reply arrives in showVerifyOldPhone.
                resetPhonePresenter.verifyOldPhone(oldPhone, oldCode);
                break;
            case R.id.tv_get_sms_code:
                // checkNewPhone has already shown the reason when it returns null, so nothing else
                // is needed here.
                String mobile = checkNewPhone();
                if (mobile != null) {
                    getSmsCode(smsCodePresenter, mobile);
                }
                break;
            case R.id.btn_sure:
                // The field is read and checked again here, so the number submitted is whatever
                // the field holds now, not necessarily the one the code was sent to.
                newPhone = checkNewPhone();
                if (newPhone == null) {
                    return;
                }
                String code = smsCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showError("请填写短信验证码");
                    return;
                }
                resetPhonePresenter.resetPhone(newPhone, code);
                break;
        }
    }

    /**
     * 校验新手机号，不通过时提示并返回 null
     */
    private String checkNewPhone() {
        // Trimming first means surrounding spaces neither pass the empty check nor reach the
        // regex.
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showError("请填写手机号");
            return null;
        }
        if (!RegexUtil.isMobileExact(mobile)) {
            showError("请填写正确的手机号码");
            return null;
        }
        return mobile;
    }

    private void getSmsCode(SmsCodePresenter presenter, String mobile) {
        // Sends an 8-character random string R together with the MD5 of the number followed by R;
        // for number N the digest covers the text N+R.
        String rand = RandomUtils.randomCharAndNum(8);
        String md5Str = MD5Utils.getMD5Str(mobile + rand);
        presenter.getSmsCode(rand, md5Str, mobile, SMS_CODE_TYPE_RESET_PHONE);
    }

    /**
     * 原手机号校验通过，输入新手机号
     */
    @Override
    public void showVerifyOldPhone(ResponseData responseData) {
        // Swapping visibility instead of opening a new screen keeps oldPhone and the presenters in
        // place for step two.
        verifyOldPhoneLayout.setVisibility(View.GONE);
        newPhoneLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResetPhone(ResponseData responseData) {
        // Saved before finish, so SettingActivity's list shows the new number the next time its
        // onResume rebuilds the list.
        UserInfoCache.saveUserPhone(newPhone);
        showError("修改成功");
        finish();
    }
}
