/*
 * Robolectric tests that drive the login, sign-up and account-security screens through taps and
 * typing, then check the outcome in the SpUtils tokens, UserInfoCache, the latest toast and the
 * records the server keeps under "/user/list". The helpers build on each other: newMobile gives an
 * unused number, smsCode asks the server for a code and waits until a fresh one is issued,
 * register walks from the profile tab to the role screen, newUser also picks the personal role,
 * and settings opens the settings screen. Tests share the server's records, the stored tokens and
 * the static counter, so @Before empties the server queue, closes every activity and clears both
 * tokens. Each flow waits for a screen to finish before looking up the screen it starts.
 */
package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.base.AppManager;
import cdsp.android.util.SpUtils;
import com.alipay.sdk.app.AuthTask;

import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.ui.MainActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.BindPhoneActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.ForgetPasswordActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.RegisterActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.RegisterCompanyFragment;
import com.zallalia.qxn.wisdomsitepro.ui.login.RegisterPersonalFragment;
import com.zallalia.qxn.wisdomsitepro.ui.login.RegisterRoleActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.BindAccountActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ResetPasswordActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SafeActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SettingActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Login, registration and account security, each job from the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends TestSupport {

    /**
     * Counter added to the mobile suffix; it is static, so it keeps rising across every test in
     * the class and two numbers made in the same second still differ.
     */
    private static int numbers;

    /**
     * Runs before each test so every job starts logged out from a fresh main screen, whatever the
     * previous test left running or stored.
     */
    @Before
    public void loggedOut() throws Exception {
        TestBackend.drain(); // those of an earlier test class too
        AppManager.getAppManager().finishAllActivity();
        SpUtils.putUserToken("");
        SpUtils.putJwtUserToken("");
    }

    // ---- helpers: the way a user goes ----

    /** A mobile number nobody has used yet. */
    private static String newMobile() {
        // The number is 137 followed by eight digits: seconds modulo 100000, times 1000, plus the
        // counter. For example, 12345 seconds and a counter of 1 give 12345001, so the number is
        // 13712345001; the largest value 99999999 still fits in eight digits.
        return String.format("137%08d", (System.currentTimeMillis() / 1000 % 100000) * 1000 + ++numbers);
    }

    private static String toast() {
        // Before any toast has been shown the text is null; String.valueOf turns that into the
        // string "null", so the equals and contains checks in the tests fail cleanly instead of
        // throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps a settings row by its title. */
    private static void tapRow(Activity a, String title) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The list creates child views only after it has been measured and laid out, so without
        // these two calls getChildCount would be 0. Only rows that fit in the 1080 by 1920 area
        // are created and can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                tap(row);
                return;
            }
        }
        // Reached when no laid-out row has a tv_title equal to the title, so a renamed or missing
        // setting fails the test here and not at a later step.
        throw new AssertionError("no row " + title);
    }

    /** Asks for an SMS code by the given button and waits for the server to issue it. */
    private static String smsCode(View root, int button, String mobile) throws Exception {
        return smsCode(root.findViewById(button), mobile);
    }

    private static String smsCode(View button, String mobile) throws Exception {
        // The previous code for this number is kept so the wait below passes only once the tap has
        // made the server issue a different, newer code. For the first request the previous value
        // is null and any issued code counts.
        String old = server.smsCode(mobile);
        tap(button); // lets ButterKnife take clicks again
        waitFor(() -> server.smsCode(mobile) != null && !server.smsCode(mobile).equals(old));
        return server.smsCode(mobile);
    }

    private static Map<String, Object> user(String mobile) {
        // Linear scan of the server's user records that returns the first one whose mobile
        // matches, or null when none does; the refused-code test relies on that null.
        for (Map<String, Object> u : server.records("/user/list")) {
            if (mobile.equals(u.get("mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** Profile tab → sign up → mobile + SMS code: the role screen it leads to. */
    private static RegisterRoleActivity register(FragmentActivity main, String mobile) throws Exception {
        tap(main, R.id.rb_mine);
        tap(main, R.id.tv_sign_up);
        RegisterActivity register = next(main, RegisterActivity.class);
        type(register, R.id.edit_mobile, mobile);
        // The SMS code is requested and awaited before it is typed, because the server only
        // accepts the code it issued last for this number.
        type(register, R.id.edit_sms_code, smsCode(root(register), R.id.tv_get_sms_code, mobile));
        tap(register, R.id.btn_register);
        // The role screen is looked up only after the sign-up screen is finishing, which happens
        // once the server has accepted the number and code.
        waitFor(register::isFinishing);
        return next(register, RegisterRoleActivity.class);
    }

    /** A new personal user, registered and logged in through the screens. */
    private static FragmentActivity newUser(String mobile) throws Exception {
        FragmentActivity main = launch();
        RegisterRoleActivity role = register(main, mobile);
        // The loop keeps the last RegisterPersonalFragment among the role screen's fragments; if
        // there were none, personal would stay null and the tap below would throw.
        RegisterPersonalFragment personal = null;
        for (Fragment f : role.getSupportFragmentManager().getFragments()) {
            personal = f instanceof RegisterPersonalFragment ? (RegisterPersonalFragment) f : personal;
        }
        tap(personal.getView(), R.id.btn_sure);
        waitFor(role::isFinishing);
        return main;
    }

    private static SettingActivity settings(FragmentActivity main) throws Exception {
        tap(main, R.id.rb_mine);
        tap(main, R.id.tv_setting);
        return next(main, SettingActivity.class);
    }

    // ---- one test per job ----

    @Test
    public void logInWithPhoneAndPasswordFromTheKanbanPrompt() throws Exception {
        FragmentActivity main = launch();
        // A fixed number and password that the server must already know, since this test registers
        // nothing first.
        LoginActivity login = logIn(loginFromKanban(main), "13800000000", "123456");
        waitFor(login::isFinishing);
        assertFalse(SpUtils.getUserToken().isEmpty());
        // A new LoginActivity is built on its own to check that the number that just logged in is
        // now offered as a recent number.
        LoginActivity nextTime = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("the number is offered next time", View.VISIBLE,
                nextTime.findViewById(R.id.iv_lately_numbers).getVisibility());
    }

    @Test
    public void registerByMobileAndSmsCodeLeadsToChoosingARole() throws Exception {
        String mobile = newMobile();
        assertNotNull(register(launch(), mobile));
        // String.valueOf compares the type as text, so the check holds whether the record stores
        // it as a number or as a string. Type 0 means registered with no role chosen yet.
        assertEquals("0", String.valueOf(user(mobile).get("type")));
        assertFalse(SpUtils.getUserToken().isEmpty());
    }

    @Test
    public void chooseThePersonalRoleAfterRegistering() throws Exception {
        String mobile = newMobile();
        newUser(mobile);
        assertEquals("1", String.valueOf(user(mobile).get("type")));
        assertEquals(mobile, UserInfoCache.getUserPhone());
    }

    @Test
    public void chooseACompanyIdentityAfterRegistering() throws Exception {
        String mobile = newMobile();
        RegisterRoleActivity role = register(launch(), mobile);
        RegisterCompanyFragment company = null;
        for (Fragment f : role.getSupportFragmentManager().getFragments()) {
            company = f instanceof RegisterCompanyFragment ? (RegisterCompanyFragment) f : company;
        }
        View root = company.getView();
        tap(root, R.id.btn_sure);
        // Confirming before any identity is picked is refused at once with a toast, so no wait is
        // needed.
        assertEquals("请选择您的身份", toast());
        ViewGroup tags = root.findViewById(R.id.tag_normal_role);
        // The identity tags are filled in asynchronously, so the test waits for both before
        // tapping the second one.
        waitFor(() -> tags.getChildCount() == 2);
        tap(tags.getChildAt(1)); // 企业, value 2
        tap(root, R.id.btn_sure);
        waitFor(role::isFinishing);
        assertEquals("2", String.valueOf(user(mobile).get("type")));
        assertEquals("2", String.valueOf(user(mobile).get("industry")));
    }

    @Test
    public void resetAForgottenPasswordBySmsCodeThenLogIn() throws Exception {
        String mobile = newMobile();
        register(launch(), mobile);
        SpUtils.putUserToken(""); // left without choosing a role; the app is started again logged out
        FragmentActivity main = launch();
        LoginActivity login = loginFromKanban(main);
        tap(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        ((InputItemView) forget.findViewById(R.id.input_phone_number)).setContent(mobile);
        InputItemView code = forget.findViewById(R.id.input_get_verify);
        // The field's title view serves as the send-code button on this screen, so smsCode taps
        // it.
        code.setContent(smsCode(code.getmTitleText(), mobile));
        ((InputItemView) forget.findViewById(R.id.input_set_password)).setContent("abc123");
        ((InputItemView) forget.findViewById(R.id.input_confirm_password)).setContent("abc123");
        tap(forget, R.id.btn_login);
        waitFor(forget::isFinishing);
        // The server record keeps the password exactly as it was typed.
        assertEquals("abc123", user(mobile).get("password"));
        logIn(login, mobile, "abc123");
        waitFor(login::isFinishing);
        assertFalse(SpUtils.getUserToken().isEmpty());
    }

    @Test
    public void changeThePasswordThenLogInAgain() throws Exception {
        String mobile = newMobile();
        FragmentActivity main = newUser(mobile);
        SettingActivity settings = settings(main);
        tapRow(settings, "修改密码");
        ResetPasswordActivity reset = next(settings, ResetPasswordActivity.class);
        type(reset, R.id.edit_password_old, "x");
        type(reset, R.id.edit_password_new, "new456");
        type(reset, R.id.edit_verify, smsCode(root(reset), R.id.tv_get_verify, mobile));
        tap(reset, R.id.tv_submit);
        // A successful change logs the user out, so clearing the token marks the moment the change
        // is accepted and the toast has appeared.
        waitFor(() -> SpUtils.getUserToken().isEmpty());
        assertEquals("修改成功，请重新登录", toast());
        // The login screen is the one that the reset screen starts after logging out.
        LoginActivity login = logIn(next(reset, LoginActivity.class), mobile, "new456");
        waitFor(login::isFinishing);
        assertFalse(SpUtils.getUserToken().isEmpty());
    }

    @Test
    public void changeThePhoneNumber() throws Exception {
        String mobile = newMobile();
        String newMobile = newMobile();
        FragmentActivity main = newUser(mobile);
        SettingActivity settings = settings(main);
        tapRow(settings, "修改手机号");
        SafeActivity safe = next(settings, SafeActivity.class);
        View root = root(safe);
        type(safe, R.id.edit_old_sms_code, smsCode(root, R.id.tv_get_old_sms_code, mobile));
        tap(root, R.id.btn_next);
        // The new-number fields become visible only after the server accepts the code sent to the
        // old number.
        waitFor(() -> safe.findViewById(R.id.layout_new_phone).getVisibility() == View.VISIBLE);
        type(safe, R.id.edit_mobile, newMobile);
        type(safe, R.id.edit_sms_code, smsCode(root, R.id.tv_get_sms_code, newMobile));
        tap(root, R.id.btn_sure);
        waitFor(safe::isFinishing);
        assertNotNull(user(newMobile));
        // The cache must already hold the new number when the screen closes, not only the server
        // record.
        assertEquals(newMobile, UserInfoCache.getUserPhone());
    }

    @Test
    public void logOutBackToTheLoggedOutMainScreen() throws Exception {
        FragmentActivity main = newUser(newMobile());
        SettingActivity settings = settings(main);
        tap(settings, R.id.tv_logout);
        waitFor(() -> SpUtils.getUserToken().isEmpty());
        FragmentActivity again = next(settings, MainActivity.class);
        // Runs the UI updates posted to the main looper so that the restarted main screen shows
        // its logged-out state before its texts are read.
        ShadowLooper.idleMainLooper();
        assertTrue(visibleTexts(root(again), new ArrayList<String>())
                .toString().contains("登录"));
    }

    @Test
    public void thirdPartyLoginAnswersNotAvailable() throws Exception {
        LoginActivity login = loginFromKanban(launch());
        tap(login, R.id.tv_wei_xin_login);
        // The WeChat refusal is checked right after the tap, while the Alipay one is awaited
        // because its answer arrives later.
        assertTrue(toast(), toast().contains("不可用"));
        tap(login, R.id.tv_ali_pay_login);
        waitFor(() -> toast().equals("支付宝授权不可用"));
        assertFalse(login.isFinishing());
    }

    /** Reached only after a third-party sign-in the stand-in can't give, so started the way LoginActivity starts it. */
    @Test
    public void bindAPhoneToAThirdPartyAccountLogsIn() throws Exception {
        String mobile = newMobile();
        LoginActivity login = loginFromKanban(launch());
        // Opened the same way the login screen opens it, with "wx-1" as the third-party id and the
        // WeChat binding type.
        BindPhoneActivity.startActivity(login, "wx-1", BindPhoneActivity.BIND_WEI_XIN);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        type(bind, R.id.edit_mobile, mobile);
        type(bind, R.id.edit_sms_code, smsCode(root(bind), R.id.tv_get_sms_code, mobile));
        tap(bind, R.id.btn_bind);
        waitFor(bind::isFinishing);
        // The server stores the bound id under "third" followed by the binding type.
        assertEquals("wx-1", user(mobile).get("third" + BindPhoneActivity.BIND_WEI_XIN));
        assertFalse(SpUtils.getUserToken().isEmpty());
    }

    /** WeChat's sign-in answers "not available"; Alipay's binds the user id that it answers, once it answers one. */
    @Test
    public void bindAThirdPartyAccountWhenItsSignInAnswers() throws Exception {
        String mobile = newMobile();
        FragmentActivity main = newUser(mobile);
        SettingActivity settings = settings(main);
        tapRow(settings, "绑定账号");
        BindAccountActivity bind = next(settings, BindAccountActivity.class);
        InputItemView weiXin = bind.findViewById(R.id.item_weiXin);
        InputItemView aliPay = bind.findViewById(R.id.item_aliPay);
        // The binding states load asynchronously, so nothing is tapped until WeChat shows as not
        // bound.
        waitFor(() -> "未绑定".equals(weiXin.getContent()));
        confirm(weiXin);
        assertTrue(toast(), toast().contains("不可用"));
        assertEquals("未绑定", weiXin.getContent());
        confirm(aliPay);
        waitFor(() -> toast().equals("支付宝授权不可用"));
        assertEquals("未绑定", aliPay.getContent());
        Map<String, String> answer = new HashMap<>();
        // This answer carries a resultStatus of 9000 and a result string holding an auth_code and
        // a user_id; the test expects that user_id to be stored as the account's "third1" binding.
        answer.put("resultStatus", "9000");
        answer.put("result", "success=true&result_code=200&auth_code=A1&user_id=2088000000000001");
        AuthTask.setAnswer(answer);
        try {
            confirm(aliPay);
            waitFor(() -> "已绑定".equals(aliPay.getContent()));
            assertEquals("2088000000000001", user(mobile).get("third1"));
        } finally {
            // Cleared in finally so that later tests see AuthTask with no answer again, even when
            // an assertion above fails.
            AuthTask.setAnswer(null);
        }
    }

    /** Taps a binding's row and confirms its dialog. */
    private static void confirm(View row) {
        tap(row);
        // Each binding row opens a confirmation AlertDialog; its positive button is tapped to go
        // ahead.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theStartChecksRenewAStoredLoginAndDropAStaleOne() throws Exception {
        LoginActivity login = logIn(loginFromKanban(launch()), "13800000000", "123456");
        waitFor(login::isFinishing);
        // Two passes: first with the stored JWT, then with an empty one. Each pass records the
        // current token, restarts the app and waits until the start check has replaced it with a
        // new, non-empty token.
        for (String jwt : new String[]{SpUtils.getJwtUserToken(), ""}) {
            // with a JWT it is renewed; without one the login is checked by device
            String token = SpUtils.getUserToken();
            SpUtils.putJwtUserToken(jwt);
            launch();
            waitFor(() -> !SpUtils.getUserToken().equals(token));
            assertFalse(SpUtils.getUserToken().isEmpty());
        }
        // With a JWT the server doesn't accept, the start check clears the stored login instead of
        // renewing it.
        SpUtils.putJwtUserToken("stale");
        launch();
        waitFor(() -> SpUtils.getUserToken().isEmpty());
        // A token the server doesn't know is also cleared at start.
        SpUtils.putUserToken("unknown");
        launch();
        waitFor(() -> SpUtils.getUserToken().isEmpty());
    }

    // ---- the error paths the jobs rest on ----

    @Test
    public void wrongPasswordAndBadNumbersAreRefused() throws Exception {
        // The wrong password is refused by the server, so its toast is awaited.
        LoginActivity login = logIn(loginFromKanban(launch()), "13800000000", "wrong");
        waitFor(() -> toast().equals("密码错误"));
        // Empty and too-short numbers are refused on the device before any request, so their
        // toasts are checked at once. No token is stored afterwards.
        logIn(login, "", "123456");
        assertEquals("请填写手机号", toast());
        logIn(login, "1380000", "123456");
        assertEquals("请填写正确的手机号码", toast());
        assertTrue(SpUtils.getUserToken().isEmpty());
    }

    @Test
    public void firstPasswordLoginOfAnUnknownNumberSwitchesToSmsLogin() throws Exception {
        // A number the server has never seen can't log in by password first; the screen shows its
        // SMS-code fields instead.
        LoginActivity login = logIn(loginFromKanban(launch()), newMobile(), "123456");
        waitFor(() -> toast().equals("首次登录请使用验证码登录"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_sms_code).getVisibility());
    }

    @Test
    public void aWrongOrSupersededSmsCodeIsRefused() throws Exception {
        String mobile = newMobile();
        FragmentActivity main = launch();
        tap(main, R.id.rb_mine);
        tap(main, R.id.tv_sign_up);
        RegisterActivity register = next(main, RegisterActivity.class);
        type(register, R.id.edit_mobile, mobile);
        // Two codes are requested in turn, so the first one is superseded by the second.
        String old = smsCode(root(register), R.id.tv_get_sms_code, mobile);
        String code = smsCode(root(register), R.id.tv_get_sms_code, mobile);
        // The first wrong code is built to differ from the current one: "111111" if the current
        // code is "000000", else "000000". The second is the superseded code.
        for (String wrong : new String[]{code.equals("000000") ? "111111" : "000000", old}) {
            type(register, R.id.edit_sms_code, wrong);
            tap(register, R.id.btn_register);
            waitFor(() -> toast().equals("验证码错误"));
            // The toasts are cleared after each try so the next wait can't match the previous
            // refusal.
            ShadowToast.reset();
        }
        assertFalse(register.isFinishing());
        // Because every code was refused, the server has created no user for the number.
        assertEquals(null, user(mobile));
    }
}
