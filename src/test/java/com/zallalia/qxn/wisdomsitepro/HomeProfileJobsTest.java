package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import cdsp.android.util.SpUtils;

import com.zallalia.qxn.wisdomsitepro.http.data.info.SearchActivity;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Home, market and profile-tab jobs, reached from MainActivity's home and profile tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.get();
    }

    /** Opens the next activity that `from` started, after checking it is the expected screen. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent().getClassName().endsWith(".PermissionActivity")) {
            intent = shadowOf(from).getNextStartedActivity(); // the launch's runtime permission ask
        }
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        try {
            ProgramStartTest.waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static String texts(Activity activity) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // lets a frame lay out new list rows
        return ProgramStartTest.visibleTexts(activity.getWindow().getDecorView(), new ArrayList<String>()).toString();
    }

    /** Taps the list row (or plain view) that shows the text. */
    static void tap(View root, String text) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        View view = find(root, text);
        assertNotNull("'" + text + "' is shown", view);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)
                && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the program and opens a tab. */
    static FragmentActivity main(int tab) throws Exception {
        FragmentActivity main = ProgramStartTest.launch();
        main.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Logs in as the seeded user through the profile tab's login entry and the real login screen. */
    static FragmentActivity loggedIn(int tab) throws Exception {
        FragmentActivity main = main(R.id.rb_mine);
        main.findViewById(R.id.tv_login).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.edit_mobile, "13800000000");
        type(login, R.id.edit_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> !SpUtils.getUserToken().isEmpty() && UserManager.getInstance().hasProject());
        return main(tab);
    }

    @Test
    public void profileTabShowsTheUsersDataAfterLogin() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        waitFor(() -> texts(main).contains("张三"));
        String shown = texts(main);
        assertTrue(shown, shown.contains("13800000000") && shown.contains("已实名") && shown.contains("我的订单"));
    }

    @Test
    public void profileTabLoggedOutOffersLogin() throws Exception {
        FragmentActivity main = main(R.id.rb_mine);
        tap(main.getWindow().getDecorView(), "我的订单");
        next(main, LoginActivity.class);
    }

    @Test
    public void searchWithoutResultsSaysSo() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        main.findViewById(R.id.et_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        box.setText("塔吊");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "当前搜索暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
