package com.zallalia.qxn.wisdomsitepro;

import static com.zallalia.qxn.wisdomsitepro.ProgramStartTest.visibleTexts;
import static com.zallalia.qxn.wisdomsitepro.ProgramStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.ui.kanban.ProgressStatisticsActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.AddNoticeActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.DeptAppendActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.NoticeDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.WeatherActivity2;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.NoticeListActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * Kanban tab, messages and notices (issue 6): each job from MainActivity's kanban and message tabs,
 * logged in through the real login screen as the seeded user, whose project P1 is seeded.
 */
@RunWith(RobolectricTestRunner.class)
public class KanbanJobsTest {
    private static BackendServer server;
    private FragmentActivity main;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.get();
    }

    /** Launches the app, taps 登录 on the kanban tab and logs in with the seeded user's password. */
    @Before
    public void logIn() throws Exception {
        main = ProgramStartTest.launch();
        TextView status = main.findViewById(R.id.tv_kanban_login);
        Spanned text = (Spanned) status.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(status);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
    }

    /** Runs what the last tap posted (ButterKnife re-enables clicks there) before the next test. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    private static String texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView(), new ArrayList<String>()).toString();
    }

    private static String texts(View view) {
        return visibleTexts(view, new ArrayList<String>()).toString();
    }

    /** Follows the activity that the last tap started. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void dashboardLoadsTheProjectFromTheBackend() throws Exception {
        waitFor(() -> texts(main).contains("总人数: 52人"));
        String shown = texts(main);
        assertTrue(shown, shown.contains("示范项目"));
        assertTrue(shown, shown.contains("开工：2019-01-01"));
        assertTrue(shown, shown.contains("竣工：2020-12-31"));
        assertTrue(shown, shown.contains("剩余 120 天"));
        assertTrue(shown, shown.contains("36 人"));
        assertTrue(shown, shown.contains("访客: 1人"));
    }

    /** The first view under root showing exactly this text. */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row (a child of a RecyclerView) that shows this text. */
    private static void tapRow(View root, String text) {
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noticeIsPostedToChosenReceiversListedAndRead() throws Exception {
        main.findViewById(R.id.rb_workstation).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "公告") != null);
        tapRow(main.getWindow().getDecorView(), "公告");
        NoticeListActivity list = next(main, NoticeListActivity.class);
        list.findViewById(R.id.tv_right).performClick();
        AddNoticeActivity add = next(list, AddNoticeActivity.class);
        ((InputItemView) add.findViewById(R.id.item_title)).setContent("停水通知");
        ((EditText) add.findViewById(R.id.et_contents)).setText("明日工地停水一天");
        add.findViewById(R.id.item_range).performClick();
        Intent toSelect = shadowOf(add).peekNextStartedActivityForResult().intent;
        SelectReceiverActivity select = next(add, SelectReceiverActivity.class);
        waitFor(() -> find(select.getWindow().getDecorView(), "示范建设有限公司") != null);
        select.findViewById(R.id.tv_expand).performClick();
        ShadowLooper.idleMainLooper();
        tapRow(select.getWindow().getDecorView(), "李四");
        select.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(add).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        add.findViewById(R.id.tv_right).performClick();
        waitFor(add::isFinishing);

        List<Map<String, Object>> notices = server.records("/notice/insert");
        Map<String, Object> notice = notices.get(notices.size() - 1);
        assertEquals("停水通知", notice.get("title"));
        assertEquals(Arrays.asList("U2"), notice.get("partUserAccounts"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return find(rows, "停水通知") != null;
        });
        tapRow(list.getWindow().getDecorView(), "停水通知");
        NoticeDetailActivity detail = next(list, NoticeDetailActivity.class);
        waitFor(() -> texts(detail).contains("明日工地停水一天"));
        assertTrue(texts(detail).contains("停水通知"));
    }

    @Test
    public void contactsListTheDepartmentsAndADepartmentIsAdded() throws Exception {
        main.findViewById(R.id.rb_message).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_contract).performClick();
        waitFor(() -> texts(main).contains("示范建设有限公司（1）"));
        main.findViewById(R.id.tv_add_dept).performClick();
        Intent toAdd = shadowOf(main).peekNextStartedActivityForResult().intent;
        DeptAppendActivity add = next(main, DeptAppendActivity.class);
        ((InputItemView) add.findViewById(R.id.item_name)).setContent("安全部");
        add.findViewById(R.id.btn_submit).performClick();
        waitFor(add::isFinishing);
        Map<String, Object> dept = server.records("/authority/contacts/deptList").get(1);
        assertEquals("安全部", dept.get("name"));
        assertEquals("P1", dept.get("projId"));
        shadowOf(main).receiveResult(toAdd, Activity.RESULT_OK, null);
        waitFor(() -> texts(main).contains("安全部（"));
    }

    @Test
    public void progressStatisticsOpenFromTheDashboardWithTheProjectsFigures() throws Exception {
        waitFor(() -> texts(main).contains("总人数: 52人"));
        main.findViewById(R.id.tv_project_progress).performClick();
        ProgressStatisticsActivity progress = next(main, ProgressStatisticsActivity.class);
        waitFor(() -> texts(progress).contains("主体结构施工"));
        String shown = texts(progress);
        assertTrue(shown, shown.contains("已完成  3个  30.00%"));
        assertTrue(shown, shown.contains("730\n总工期(天)"));
    }

    @Test
    public void weatherOpensFromTheDashboardWithTheForecastAndTheDay() throws Exception {
        waitFor(() -> texts(main).contains("总人数: 52人"));
        main.findViewById(R.id.tv_barometer).performClick();
        WeatherActivity2 weather = next(main, WeatherActivity2.class);
        waitFor(() -> texts(weather).contains("18/26℃"));
        waitFor(() -> texts(weather).contains("备注：晴好"));
        assertTrue(texts(weather).contains("晴雨表记录员：张三"));
    }

    @Test
    public void videoMonitoringIsGatedAsNotBought() throws Exception {
        waitFor(() -> texts(main).contains("总人数: 52人"));
        main.findViewById(R.id.tv_video_monitor).performClick();
        assertEquals("还未购买视频监控", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeMessageIsListedOpenedAndDeletedInTheMessageTab() throws Exception {
        Map<String, Object> notice = new HashMap<>();
        notice.put("id", "N9");
        notice.put("title", "安全例会");
        notice.put("content", "周一上午九点开安全例会");
        server.records("/notice/list").add(notice);
        Map<String, Object> message = new HashMap<>(notice);
        message.put("id", "NM9");
        message.put("relId", "N9");
        message.put("projId", "P1");
        message.put("userId", "U1");
        message.put("isRead", 0);
        message.put("isDel", 1);
        server.records("/message/listNoticeMessage").add(message);

        main.findViewById(R.id.rb_message).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "安全例会") != null);
        tapRow(main.getWindow().getDecorView(), "安全例会");
        NoticeDetailActivity detail = next(main, NoticeDetailActivity.class);
        waitFor(() -> texts(detail).contains("周一上午九点开安全例会"));

        View row = find(main.getWindow().getDecorView(), "安全例会");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "安全例会") == null);
        assertTrue(server.records("/message/listNoticeMessage").isEmpty());
    }
}
