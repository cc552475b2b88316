package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import cdsp.android.util.SpUtils;

import com.amap.api.standin.AMapStandIn;

import com.zallalia.qxn.wisdomsitepro.http.data.info.SearchActivity;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.home.HardwareMarketActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.NativeServerListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.ProductListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.RankListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.FeedBackActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.MessageActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ModifyInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.NewProjectActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.RegisterInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SettingActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SwitchProjectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Home, market and profile-tab jobs, reached from MainActivity's home and profile tabs (a tall screen lays out long lists). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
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

    @Test
    public void newProjectIsCreatedAndListedForSwitching() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        main.findViewById(R.id.layout_switch_project).performClick();
        ShadowLooper.idleMainLooper();
        SwitchProjectActivity switcher = next(main, SwitchProjectActivity.class);
        waitFor(() -> texts(switcher).contains("示范项目"));
        switcher.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        NewProjectActivity form = next(switcher, NewProjectActivity.class);
        type(form, R.id.et_project_name, "滨江新城");
        type(form, R.id.et_project_manager_phone, "13900000001");
        form.findViewById(R.id.tv_get_verify_code).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> server.smsCode("13900000001") != null);
        type(form, R.id.et_verify_code, server.smsCode("13900000001"));
        type(form, R.id.et_project_manager_name, "王五");
        form.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> texts(switcher).contains("滨江新城"));
    }

    @Test
    public void switchingTheProjectShowsItOnTheKanban() throws Exception {
        Map<String, Object> project = record("id", "P2", "projId", "P2", "projName", "江北花园", "admin", "U9",
                "phone", "13800000000"); // another admin's project with this user as its manager
        server.records("/proj/project/addProject").add(project);
        FragmentActivity main = loggedIn(R.id.rb_mine);
        main.findViewById(R.id.layout_switch_project).performClick();
        ShadowLooper.idleMainLooper();
        SwitchProjectActivity switcher = next(main, SwitchProjectActivity.class);
        waitFor(() -> texts(switcher).contains("江北花园"));
        tap(switcher.getWindow().getDecorView(), "江北花园");
        switcher.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> "切换项目成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("P2", UserManager.getInstance().getProjectId());
        main.findViewById(R.id.rb_kanBan).performClick();
        waitFor(() -> texts(main).contains("江北花园"));
        server.records("/proj/project/addProject").remove(project);
    }

    @Test
    public void feedbackIsSentFromTheSettings() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        main.findViewById(R.id.tv_setting).performClick();
        ShadowLooper.idleMainLooper();
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "意见反馈");
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        type(feedback, R.id.edit_feed_back, "希望增加夜间模式");
        feedback.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("/set/addComments").toString().contains("希望增加夜间模式"));
    }

    @Test
    public void systemMessageIsReadAndDeleted() throws Exception {
        server.records("/news/newsList").add(record("id", "N1", "title", "系统升级通知", "content", "今晚22点停机维护",
                "createDate", "2019-04-20"));
        FragmentActivity main = loggedIn(R.id.rb_mine);
        waitFor(() -> texts(main).contains("张三"));
        tap(main.getWindow().getDecorView(), "系统消息");
        MessageActivity messages = next(main, MessageActivity.class);
        waitFor(() -> texts(messages).contains("今晚22点停机维护"));
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("/news/newsList").isEmpty());
        assertTrue(texts(messages), !texts(messages).contains("系统升级通知"));
    }

    @Test
    public void homePageShowsTheMarketsGoods() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        waitFor(() -> texts(main).contains("扬尘监测仪") && texts(main).contains("劳务实名制系统"));
    }

    @Test
    public void searchShowsGoodsAndProvidersByName() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        main.findViewById(R.id.et_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("塔机");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> texts(search).contains("塔机监控系统") && texts(search).contains("深圳塔机维保中心"));
        assertFalse(texts(search).contains("扬尘监测仪"));
    }

    @Test
    public void hardwareMarketListsACategorysProducts() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        main.findViewById(R.id.layout_hardware).performClick();
        HardwareMarketActivity market = next(main, HardwareMarketActivity.class);
        waitFor(() -> texts(market).contains("扬尘监测仪") && texts(market).contains("环境监测"));
        assertFalse(texts(market).contains("劳务管理"));
        tap(market.getWindow().getDecorView(), "环境监测");
        ProductListActivity list = next(market, ProductListActivity.class);
        waitFor(() -> texts(list).contains("扬尘监测仪"));
        assertFalse(texts(list).contains("塔机监控系统"));
    }

    @Test
    public void rankingsListTheNewestAndTheMostOrderedGoods() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        main.findViewById(R.id.layout_ranking_list).performClick();
        RankListActivity ranks = next(main, RankListActivity.class);
        waitFor(() -> rows(ranks, 0).size() == 3 && rows(ranks, 1).size() == 3);
        assertEquals("塔机监控系统", rows(ranks, 0).get(0));
        assertEquals("扬尘监测仪", rows(ranks, 1).get(0));
    }

    @Test
    public void providersAreListedForTheLocatedCity() throws Exception {
        AMapStandIn.addCity(new AMapStandIn.City("北京市", "110000", "北京市", "110100"));
        AMapStandIn.addCity(new AMapStandIn.City("广东省", "440000", "深圳市", "440300"));
        FragmentActivity main = main(R.id.rb_home);
        WindomSiteApp.getInstance().mProvinceName = "广东省";
        WindomSiteApp.getInstance().mCityName = "深圳市";
        main.findViewById(R.id.layout_native_service).performClick();
        NativeServerListActivity providers = next(main, NativeServerListActivity.class);
        waitFor(() -> texts(providers).contains("深圳塔机维保中心"));
        assertFalse(texts(providers).contains("北京安建检测服务"));
        AMapStandIn.reset();
    }

    @Test
    public void profileFieldIsEdited() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        waitFor(() -> texts(main).contains("张三"));
        main.findViewById(R.id.iv_personal_head).performClick();
        ShadowLooper.idleMainLooper();
        RegisterInfoActivity info = next(main, RegisterInfoActivity.class);
        waitFor(() -> texts(info).contains("邮箱"));
        tap(info.getWindow().getDecorView(), "邮箱");
        ModifyInfoActivity modify = next(info, ModifyInfoActivity.class);
        type(modify, R.id.edit_modify, "zhangsan@example.com");
        modify.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zhangsan@example.com", server.records("/user/list").get(0).get("email"));
    }

    private static Map<String, Object> record(String... keysAndValues) {
        Map<String, Object> record = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return record;
    }

    /** The product names of a list page, top to bottom. */
    private static List<String> rows(FragmentActivity activity, int page) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        View view = pages.size() > page ? pages.get(page).getView() : null;
        RecyclerView list = view == null ? null : (RecyclerView) view.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
