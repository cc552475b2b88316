/*
 * Runs each kanban, message-tab, notice, contacts, weather and progress job of the app under
 * Robolectric against a fake backend. `server` keeps one record list per request path, and each
 * test seeds it and then reads it back. Every test starts from the MainActivity in `main`, after
 * the @Before login has run. It taps views, picks up each started screen with `next`, and polls
 * with `waitFor` until the backend's replies show in the on-screen text. Tests that add records to
 * a shared path take them out again in finally blocks, so the next test starts from the seeded
 * data.
 */
package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallalia.qxn.wisdomsitepro.manager.AuthorityManager;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.AddProgressActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.BrandActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.ConstructionSiteActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.EnvironmentDataChartFragment;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.FivePartyActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.ManagerPeopleActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.NineBrandOneChartActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.PeasantBrandActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.PresencePersonsChartFragment;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.ProgressDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.ProgressStatisticsActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.ProjectEffectActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.ProjectOverviewBrandActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.ProjectProgressActivity2;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.WeatherDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.AddMemberActivity;
import cdsp.android.util.SpUtils;
import com.zallalia.qxn.wisdomsitepro.ui.MainActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SettingActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.AddNoticeActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.ContactListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.DepartmentMemberActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.DeptAppendActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.MemberAppendActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.MemberInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.NoticeDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.NewProjectActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.WeatherActivity2;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.WeatherYearViewActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.NoticeListActivity;
import com.zallalia.qxn.wisdomsitepro.view.HorizontalProgressBar;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Kanban tab, messages and notices: each job from MainActivity's kanban and message tabs,
 * logged in through the real login screen as the seeded user, whose project P1 is seeded.
 */
@RunWith(RobolectricTestRunner.class)
public class KanbanJobsTest extends TestSupport {

    /**
     * The logged-in main screen. The notice test reassigns it to the MainActivity started after
     * logout, so `logIn`, `openContacts`, `shown` and `chart` then act on that new screen.
     */
    private FragmentActivity main;
    @Rule
    public TestName test = new TestName();

    /**
     * Launches the app, taps 登录 on the kanban tab and logs in with the seeded user's password (张三,
     * whose project is P1; 李四, who has none, for the test of that case).
     */
    @Before
    public void logIn() throws Exception {
        main = launch();
        // The match is on the exact method name, so renaming that test would log in 张三 instead.
        // The test would then time out waiting for the no-project prompt.
        boolean noProject = test.getMethodName().equals("kanbanOfAUserWithoutAProjectAsksToCreateOne");
        logIn(noProject ? "13800000001" : "13800000000");
    }

    /** Logs in from the logged-out kanban's 登录 with the mobile and the seeded password. */
    private void logIn(String mobile) throws Exception {
        // `waitFor` polls until the screen returned by the three-argument `logIn` is finishing,
        // which this test treats as the end of the login.
        waitFor(logIn(loginFromKanban(main), mobile, "123456")::isFinishing);
    }

    /** Runs what the last tap posted (ButterKnife re-enables clicks there) before the next test. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** The number in the first shown text that starts with the label, e.g. "总人数: 3人" → 3. */
    private static int count(Activity activity, String label) {
        // `texts` gives all the shown text as one string. Quoting the label makes its punctuation
        // literal, and the digits must follow the label directly: "总人数: 3人" yields group 1 = "3".
        Matcher m = Pattern.compile(Pattern.quote(label) + "(\\d+)").matcher(texts(activity));
        // Fails with the label as its message when no shown text carries it, before `group(1)`
        // could throw.
        assertTrue(label, m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void dashboardShowsTheProjectAndLabourCountsComputedFromTheRecords() throws Exception {
        // the counts and the project's dates come in replies of their own
        waitFor(() -> texts(main).contains("总人数: ") && texts(main).contains("开工："));
        String shown = texts(main);
        // Days from today to the completion date; the page must show this exact count after 剩余.
        long remain = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2030, 12, 31));
        assertTrue(shown, shown.contains("示范项目"));
        assertTrue(shown, shown.contains("开工：2019-01-01"));
        assertTrue(shown, shown.contains("竣工：2030-12-31"));
        assertTrue(shown, shown.contains("剩余 " + remain + " 天"));
        // 2019-01-01 to 2030-12-31 spans 12 years with three leap days, 2020, 2024 and 2028. That
        // gives 12 × 365 + 3 − 1 = 4382 days.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2019, 1, 1), LocalDate.of(2030, 12, 31));
        // Elapsed share as a whole percent, truncated by long division. If 1461 days remained,
        // (4382 − 1461) × 100 / 4382 = 292100 / 4382 = 66.
        assertEquals((days - remain) * 100 / days, ((HorizontalProgressBar) main.findViewById(R.id.progress_bar)).getProgress());
        // Baselines are read from the screen before any record is added, so the checks below do
        // not depend on how many people the seed data holds.
        int total = count(main, "总人数: ");
        int workers = count(main, "现场工人: ");
        int visitors = count(main, "访客: ");

        // A labourer clocks in today and a visitor is registered: the counts follow on refresh.
        server.records("/authority/contacts/memberList").add(map("id", "M90", "projId", "P1", "deptId", "C1",
                "name", "赵六", "userType", 2, "idcard", "110101199001011234"));
        // The clock-in time is formatted from the current time, so it falls on today's date.
        server.records("/authority/laborAttendanceApp/insert").add(map("projId", "P1", "laborPersonId", "M90",
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
        server.records("/authority/visitor/list").add(map("projId", "P1", "name", "钱七"));
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // `autoRefresh` is called on every poll because the layout ignores it while a refresh is
        // already running. Retrying until the text matches makes sure a reload started after these
        // records were added.
        waitFor(() -> {
            refresh.autoRefresh();
            // The trailing 人 anchors the number, so a total of 12 cannot match while 1 is
            // expected.
            return texts(main).contains("总人数: " + (total + 2) + "人");
        });
        assertEquals(workers + 1, count(main, "现场工人: "));
        assertEquals(visitors + 1, count(main, "访客: "));
    }

    /**
     * Waits until the list under root has ended its refresh: a reload that an added record asks
     * for meanwhile is dropped, as the layout ignores autoRefresh while it refreshes.
     */
    private static void refreshed(View root) throws Exception {
        TestBackend.loaded(first(root, SmartRefreshLayout.class));
    }

    /** Taps the list row (a child of a RecyclerView) that shows this text. */
    private static void tapRow(View root, String text) {
        // From the matched text view, the loop climbs to the RecyclerView's direct child, the
        // whole row item. The text must already be shown: if it is missing, or not inside a list,
        // the climb fails with an exception rather than tapping anything. That is why callers wait
        // for the text first.
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    @Test
    public void noticeIsPostedToChosenReceiversListedAndRead() throws Exception {
        // The 公告 entry lives on the workstation tab, not the kanban tab.
        tap(main, R.id.rb_workstation);
        waitFor(() -> find(root(main), "公告") != null);
        tapRow(root(main), "公告");
        NoticeListActivity list = next(main, NoticeListActivity.class);
        // Waits for the list's first load to end. Otherwise the reload asked for after the new
        // notice could be dropped while that load is still running.
        refreshed(root(list));
        // tv_right is the add action of this list page.
        tap(list, R.id.tv_right);
        AddNoticeActivity add = next(list, AddNoticeActivity.class);
        ((InputItemView) add.findViewById(R.id.item_title)).setContent("停水通知");
        type(add, R.id.et_contents, "明日工地停水一天");
        // item_range starts the receiver picker for a result.
        tap(add.findViewById(R.id.item_range));
        // The intent is captured now because `receiveResult` matches the result to the request
        // code started with this intent.
        Intent toSelect = shadowOf(add).peekNextStartedActivityForResult().intent;
        SelectReceiverActivity select = next(add, SelectReceiverActivity.class);
        waitFor(() -> find(root(select), "示范建设有限公司") != null);
        // tv_expand shows the company's members, so 李四's row can be found.
        tap(select, R.id.tv_expand);
        tapRow(root(select), "李四");
        tap(select, R.id.tv_right);
        // Robolectric does not pass results between activities on its own. The picker's result
        // intent is handed back to the add screen by hand.
        shadowOf(add).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        tap(add, R.id.tv_right);
        waitFor(add::isFinishing);

        List<Map<String, Object>> notices = server.records("/notice/insert");
        // The last record is the one this publish appended.
        Map<String, Object> notice = notices.get(notices.size() - 1);
        assertEquals("停水通知", notice.get("title"));
        // U2 is 李四's account, the only receiver chosen.
        assertEquals(Arrays.asList("U2"), notice.get("partUserAccounts"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Scrolls to the end each poll: RecyclerView only creates views for rows in view, so a
            // row appended at the bottom can only be found once it is scrolled in.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return find(rows, "停水通知") != null;
        });
        // 李四, its receiver and a member of the project, logs in and reads it from the message tab.
        Map<String, Object> member = new HashMap<>(server.records("/proj/project/getProjectList").get(0));
        member.putAll(map("userAccount", "U2", "phone", "13800000001"));
        server.records("/proj/project/getProjectList").add(member);
        // The finally block removes that membership again, so 李四 still has no project in
        // `kanbanOfAUserWithoutAProjectAsksToCreateOne`.
        try {
            tap(main, R.id.rb_mine);
            tap(main, R.id.tv_setting);
            SettingActivity settings = next(main, SettingActivity.class);
            tap(settings, R.id.tv_logout);
            // An empty stored token marks the logout as done.
            waitFor(() -> SpUtils.getUserToken().isEmpty());
            // Reassigned before the next login, because `logIn(mobile)` starts from `main`.
            main = next(settings, MainActivity.class);
            logIn("13800000001");
            tap(main, R.id.rb_message);
            waitFor(() -> find(root(main), "停水通知") != null);
            tapRow(root(main), "停水通知");
            NoticeDetailActivity detail = next(main, NoticeDetailActivity.class);
            // One receiver, who has just opened it, gives 1 read and 0 unread.
            waitFor(() -> texts(detail).contains("已阅 1 人，未阅 0 人"));
            assertTrue(texts(detail).contains("明日工地停水一天"));
        } finally {
            server.records("/proj/project/getProjectList").remove(member);
        }
    }

    @Test
    public void contactsListTheDepartmentsAndADepartmentIsAdded() throws Exception {
        tap(main, R.id.rb_message);
        // tv_contract opens the contacts view of the message tab.
        tap(main.findViewById(R.id.tv_contract));
        // The expected count in the company header is taken from the server's records for dept C1,
        // so it follows whatever the seed holds.
        int members = server.matching("/authority/contacts/memberList", map("deptId", "C1")).size();
        waitFor(() -> texts(main).contains("示范建设有限公司（" + members + "）"));
        tap(main.findViewById(R.id.tv_add_dept));
        // Captured before `next` so the list can later be given the add screen's result for the
        // same request.
        Intent toAdd = shadowOf(main).peekNextStartedActivityForResult().intent;
        DeptAppendActivity add = next(main, DeptAppendActivity.class);
        ((InputItemView) add.findViewById(R.id.item_name)).setContent("安全部");
        tap(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        // Index 1 expects exactly one seeded department ahead of the one just added.
        Map<String, Object> dept = server.records("/authority/contacts/deptList").get(1);
        assertEquals("安全部", dept.get("name"));
        assertEquals("P1", dept.get("projId"));
        // Only RESULT_OK is handed back, with no data, and the list then shows the new department.
        shadowOf(main).receiveResult(toAdd, Activity.RESULT_OK, null);
        waitFor(() -> texts(main).contains("安全部（"));
    }

    @Test
    public void progressStatisticsCountThePlansByStatus() throws Exception {
        LocalDate today = LocalDate.now();
        // An added plan that started five days ago and ends in thirty, at 20 percent.
        Map<String, Object> plan = map("projId", "P1", "planName", "幕墙安装", "planRate", 20,
                "planStartDate", today.minusDays(5).toString(), "planEndDate", today.plusDays(30).toString());
        server.records("/proj/progress/planList").add(plan);
        try {
            // Waits for the dashboard to load before opening the statistics page from it.
            waitFor(() -> texts(main).contains("总人数: "));
            tap(main, R.id.tv_project_progress);
            ProgressStatisticsActivity progress = next(main, ProgressStatisticsActivity.class);
            // the plans, the counts by status and the durations come in replies of their own
            waitFor(() -> texts(progress).contains("幕墙安装") && texts(progress).contains("已完成  ")
                    && texts(progress).contains("总工期(天)"));
            String shown = texts(progress);
            // With this plan there are four in all: 1 done, 1 in progress, 2 overdue. Each share
            // is of 4, so 1/4 shows as 25.00% and 2/4 as 50.00%.
            assertTrue(shown, shown.contains("已完成  1个  25.00%"));
            assertTrue(shown, shown.contains("进行中  1个  25.00%"));
            assertTrue(shown, shown.contains("已超期  2个  50.00%"));
            // 4382 matches the day count from 2019-01-01 to 2030-12-31 worked out in the dashboard
            // test.
            assertTrue(shown, shown.contains("4382\n总工期(天)"));
            // Four tasks: the added plan plus three seeded ones, as the status counts above add up
            // to.
            assertTrue(shown, shown.contains("4\n总任务数(个)"));
        } finally {
            // Removes the plan so other tests see only the seeded plans.
            server.records("/proj/progress/planList").remove(plan);
        }
    }

    /** The weather service's forecast for today and the next two days. */
    private static List<Map<String, Object>> forecast() {
        List<Map<String, Object>> days = new ArrayList<>();
        // Three days, from today onward. The minimum and maximum drop by one a day (18/26, 17/25,
        // 16/24) and the codes run 100, 101, 102. Temperatures are sent as strings.
        for (int i = 0; i < 3; i++) {
            days.add(map("projId", "P1", "weatherDate", LocalDate.now().plusDays(i).toString(),
                    "tmpMin", String.valueOf(18 - i), "tmpMax", String.valueOf(26 - i), "weatherCode", 100 + i));
        }
        return days;
    }

    @Test
    public void weatherShowsTheForecastAndTheRecordedDay() throws Exception {
        List<Map<String, Object>> days = forecast();
        server.records("/proj/weather/forecastList").addAll(days);
        Map<String, Object> saved = map("projId", "P1", "weatherDate", LocalDate.now().toString(),
                "userAccount", "U1", "remarks", "晴好", "temperatureAm", "18", "weatherOne", 100);
        server.records("/proj/weather/saveWeather").add(saved);
        try {
            waitFor(() -> texts(main).contains("总人数: "));
            tap(main, R.id.tv_barometer);
            WeatherActivity2 weather = next(main, WeatherActivity2.class);
            // The forecast's first day gives "18/26℃". The saved day's remark is then waited for
            // on its own.
            waitFor(() -> texts(weather).contains("18/26℃"));
            waitFor(() -> texts(weather).contains("备注：晴好"));
            assertTrue(texts(weather).contains("晴雨表记录员：张三"));
        } finally {
            // Only the records this test added are taken out.
            server.records("/proj/weather/forecastList").removeAll(days);
            server.records("/proj/weather/saveWeather").remove(saved);
        }
    }

    @Test
    public void weatherWithoutAForecastClosesAndAsksForTheAddress() throws Exception {
        // No forecast is added here, so the page has none for P1 and closes itself.
        waitFor(() -> texts(main).contains("总人数: "));
        tap(main, R.id.tv_barometer);
        WeatherActivity2 weather = next(main, WeatherActivity2.class);
        // The page finishes on its own, and the toast must say why.
        waitFor(weather::isFinishing);
        assertEquals("请到PC端完善项目地址信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoMonitoringIsGatedAsNotBought() throws Exception {
        // the gate reads the bought modules, which come after the login in a reply of their own
        waitFor(() -> texts(main).contains("总人数: ") && AuthorityManager.getInstance().hasAuthorityInfo());
        tap(main.findViewById(R.id.tv_video_monitor));
        // Checked straight after the tap, with no wait.
        assertEquals("还未购买视频监控", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeMessageIsListedOpenedAndDeletedInTheMessageTab() throws Exception {
        // A mutable HashMap, built by hand. The test later polls `isRead` on the message object
        // copied from it, expecting the server to update that record in place.
        Map<String, Object> notice = new HashMap<>();
        notice.put("id", "N9");
        notice.put("title", "安全例会");
        notice.put("content", "周一上午九点开安全例会");
        server.records("/notice/list").add(notice);
        // The message copies the notice's title and content and links to it through relId N9.
        Map<String, Object> message = new HashMap<>(notice);
        message.put("id", "NM9");
        message.put("relId", "N9");
        message.put("projId", "P1");
        message.put("userId", "U1");
        // Stored as unread, so the row first shows 未读.
        message.put("isRead", 0);
        message.put("isDel", 1);
        server.records("/message/listNoticeMessage").add(message);

        tap(main, R.id.rb_message);
        waitFor(() -> find(root(main), "安全例会") != null);
        assertTrue(texts(main), texts(main).contains("未读"));
        tapRow(root(main), "安全例会");
        NoticeDetailActivity detail = next(main, NoticeDetailActivity.class);
        waitFor(() -> texts(detail).contains("周一上午九点开安全例会"));

        // Opening it stores it as read: the list reloaded from the server shows it read.
        waitFor(() -> "1".equals(String.valueOf(message.get("isRead"))));
        View row = find(root(main), "安全例会");
        // Climbs to the row item, as `tapRow` does.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View list = row;
        // Keeps climbing from the row to the SmartRefreshLayout around this list, to reload the
        // message list rather than the dashboard's.
        while (!(list instanceof SmartRefreshLayout)) {
            list = (View) list.getParent();
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) list;
        refresh.autoRefresh();
        // Read and no longer unread: the new state comes from the reload, not from the detail
        // screen.
        waitFor(() -> texts(main).contains("已读") && !texts(main).contains("未读"));
        // a reload still under way would answer after the delete and empty the rows it removes from
        TestBackend.loaded(refresh);
        // Found again after the reload, since rebound rows may no longer hold the same view.
        row = find(root(main), "安全例会");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // A long click opens the dialog with the delete action.
        row.performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        waitFor(() -> find(root(main), "安全例会") == null);
        // The server's message list is now empty, which also expects no seeded notice messages.
        assertTrue(server.records("/message/listNoticeMessage").isEmpty());
    }

    /** Opens the contacts page of the message tab. */
    private void openContacts() {
        tap(main, R.id.rb_message);
        tap(main, R.id.tv_contract);
    }

    /** Taps a picker row and chooses the item of the list dialog that it opens, once the dialog has it. */
    private static void choose(Activity activity, int row, String item) throws Exception {
        // The dialog's items may come from a reply. Each poll taps the row, reads the latest
        // dialog, and picks the item if it is listed.
        waitFor(() -> {
            tap(activity, row);
            // The picker dialog is the platform AlertDialog, whose ListView holds the items.
            android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            ListView items = dialog == null ? null : dialog.getListView();
            for (int i = 0; items != null && i < items.getAdapter().getCount(); i++) {
                // Items are compared by their string form.
                if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                    shadowOf(dialog).clickOnItem(i);
                    return true;
                }
            }
            if (dialog != null) {
                // Dismissed so that the next poll's tap opens a fresh dialog with whatever has
                // loaded by then.
                dialog.dismiss();
            }
            return false;
        });
        // Runs what the item click posted before the next picker or tap.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void memberIsAddedToADepartmentAndViewed() throws Exception {
        openContacts();
        tap(main, R.id.tv_add_member);
        MemberAppendActivity add = next(main, MemberAppendActivity.class);
        ((InputItemView) add.findViewById(R.id.input_name)).setContent("王五");
        ((InputItemView) add.findViewById(R.id.input_link_phone)).setContent("13900000005");
        ((InputItemView) add.findViewById(R.id.input_position)).setContent("安全员");
        choose(add, R.id.input_gender, "男");
        choose(add, R.id.input_user_type, "管理人员");
        choose(add, R.id.input_department, "示范建设有限公司");
        tap(add, R.id.btn_append_member);
        waitFor(add::isFinishing);
        List<Map<String, Object>> members = server.records("/authority/contacts/memberList");
        // The last record is the member just added.
        Map<String, Object> member = members.get(members.size() - 1);
        assertEquals("王五", member.get("name"));
        // C1 is 示范建设有限公司's department id, the one chosen in the picker.
        assertEquals("C1", member.get("deptId"));

        tap(main, R.id.tv_all_contacts);
        ContactListActivity list = next(main, ContactListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Scrolls to the end each poll, so an appended row gets a view that `find` can see.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return find(rows, "王五") != null;
        });
        tapRow(root(list), "王五");
        MemberInfoActivity info = next(list, MemberInfoActivity.class);
        waitFor(() -> texts(info).contains("岗位：安全员"));
        assertTrue(texts(info), texts(info).contains("部门：示范建设有限公司"));
    }

    @Test
    public void visitorIsAddedToAVisitorUnitAndListed() throws Exception {
        openContacts();
        waitFor(() -> find(root(main), "项目部") != null);
        View units = find(root(main), "项目部");
        // Climbs to the RecyclerView itself, not a row, so the list can be scrolled.
        while (!(units instanceof RecyclerView)) {
            units = (View) units.getParent();
        }
        RecyclerView contacts = (RecyclerView) units;
        waitFor(() -> {
            contacts.scrollToPosition(contacts.getAdapter().getItemCount() - 1);
            // A visitor unit with no members yet, listed further down, so the list is scrolled
            // until its row exists.
            return find(contacts, "设计院（0）") != null;
        });
        tapRow(root(main), "设计院（0）");
        DepartmentMemberActivity visitors = next(main, DepartmentMemberActivity.class);
        // Waits for the unit's first load, so the reload after saving is not dropped.
        refreshed(root(visitors));
        tap(visitors, R.id.tv_right);
        AddMemberActivity add = next(visitors, AddMemberActivity.class);
        ((InputItemView) add.findViewById(R.id.item_name)).setContent("吴十");
        ((InputItemView) add.findViewById(R.id.item_id_number)).setContent("110101199001011202");
        ((InputItemView) add.findViewById(R.id.item_phone)).setContent("13900000010");
        // Each picker is opened and confirmed with 确定, keeping its preselected value. The record
        // is then checked for 男 and role "1".
        for (int picker : new int[]{R.id.item_gender, R.id.item_role}) {
            tap(add, picker);
            tap(find(dialog(), "确定"));
        }
        // A four-byte temporary file stands in as the photo; its content is never read by the
        // test.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // 300: AddMemberActivity's request code for the photo picker.
        shadowOf(add).callOnActivityResult(300, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        tap(add, R.id.btn_save);
        waitFor(add::isFinishing);
        Map<String, Object> saved = server.matching("/authority/visitor/list", map("name", "吴十")).get(0);
        // V1 is the id sent for 设计院, with the sex and role the pickers were confirmed with.
        assertEquals(Arrays.asList("V1", "男", "1"), Arrays.asList(saved.get("deptId"), saved.get("sex"), saved.get("role")));
        // The saved photo field must not be empty.
        assertTrue(saved.toString(), !String.valueOf(saved.get("photo")).isEmpty());
        // The unit's list reloads and shows the new visitor's phone.
        waitFor(() -> texts(visitors).contains("手机号：13900000010"));
    }

    /** Opens the image-progress list from the dashboard's progress statistics. */
    private ProjectProgressActivity2 openImageProgress() throws Exception {
        waitFor(() -> texts(main).contains("总人数: "));
        tap(main, R.id.tv_project_progress);
        ProgressStatisticsActivity progress = next(main, ProgressStatisticsActivity.class);
        // tv_see_progress opens the image-progress list.
        tap(progress, R.id.tv_see_progress);
        return next(progress, ProjectProgressActivity2.class);
    }

    @Test
    public void imageProgressIsPublishedWithAPhotoListedAndOpened() throws Exception {
        ProjectProgressActivity2 list = openImageProgress();
        // The first load must end before adding, so the reload after publishing is not dropped.
        refreshed(root(list));
        tap(list, R.id.tv_right);
        AddProgressActivity add = next(list, AddProgressActivity.class);
        type(add, R.id.et_content, "主体封顶");
        File photo = File.createTempFile("progress", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // Delivers one picked image path under the screen's own request code.
        shadowOf(add).callOnActivityResult(AddProgressActivity.REQUEST_IMAGE_PICK_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        tap(add, R.id.tv_right);
        waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = server.matching("/proj/progress/list", map("progressExplain", "主体封顶")).get(0);
        // Exactly one file is stored with the new progress entry.
        assertEquals(1, ((List<?>) saved.get("file")).size());

        waitFor(() -> find(root(list), "主体封顶") != null);
        tapRow(root(list), "主体封顶");
        ProgressDetailActivity detail = next(list, ProgressDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("主体封顶"));
        // The detail page shows the one stored image.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rl_images)).getAdapter().getItemCount());
    }

    @Test
    public void imageProgressWithoutAPhotoIsNotPublished() throws Exception {
        ProjectProgressActivity2 list = openImageProgress();
        tap(list, R.id.tv_right);
        AddProgressActivity add = next(list, AddProgressActivity.class);
        type(add, R.id.et_content, "无图进度");
        tap(add, R.id.tv_right);
        // Without a picked image, publishing stops with this toast.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // The screen stays open.
        assertTrue(!add.isFinishing());
        // Nothing is stored on the server.
        assertTrue(server.matching("/proj/progress/list", map("progressExplain", "无图进度")).isEmpty());
    }

    /** Opens the weather page from the dashboard with the forecast posted. */
    private WeatherActivity2 openWeather(List<Map<String, Object>> days) throws Exception {
        // Adds `days` to the server; callers remove them in their own finally blocks.
        server.records("/proj/weather/forecastList").addAll(days);
        waitFor(() -> texts(main).contains("总人数: "));
        tap(main, R.id.tv_barometer);
        WeatherActivity2 weather = next(main, WeatherActivity2.class);
        // Today's entry from `forecast()` marks the page as loaded.
        waitFor(() -> texts(weather).contains("18/26℃"));
        return weather;
    }

    @Test
    public void weatherRecorderIsAppointed() throws Exception {
        List<Map<String, Object>> days = forecast();
        try {
            WeatherActivity2 weather = openWeather(days);
            // tv_right opens the person picker for a result.
            tap(weather, R.id.tv_right);
            Intent toSelect = shadowOf(weather).peekNextStartedActivityForResult().intent;
            SelectReceiverActivity select = next(weather, SelectReceiverActivity.class);
            waitFor(() -> find(root(select), "示范建设有限公司") != null);
            // Here the company row itself is tapped before 李四's row, instead of tv_expand as in
            // the notice test.
            tapRow(root(select), "示范建设有限公司");
            tapRow(root(select), "李四");
            tap(select, R.id.tv_right);
            shadowOf(weather).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
            // The toast comes once the page has handled the picker's result and the server has
            // answered.
            waitFor(() -> "设置记录员成功".equals(ShadowToast.getTextOfLatestToast()));
            List<Map<String, Object>> set = server.records("/proj/weather/addWeatherRecorder");
            // The last recorder set is U2, 李四's account.
            assertEquals("U2", set.get(set.size() - 1).get("recordUserId"));
        } finally {
            server.records("/proj/weather/forecastList").removeAll(days);
        }
    }

    @Test
    public void weatherYearViewPicksTheMonthToShow() throws Exception {
        List<Map<String, Object>> days = forecast();
        try {
            WeatherActivity2 weather = openWeather(days);
            tap(weather, R.id.tv_year_view);
            Intent toYear = shadowOf(weather).peekNextStartedActivityForResult().intent;
            WeatherYearViewActivity year = next(weather, WeatherYearViewActivity.class);
            ViewGroup calendar = year.findViewById(R.id.calendarView);
            // The second child of the year calendar holds the month grid.
            ViewGroup grid = (ViewGroup) ((ViewGroup) calendar.getChildAt(1)).getChildAt(0);
            // Taps the third cell of the grid's first row, which the final check expects to be
            // March.
            tap(((ViewGroup) grid.getChildAt(0)).getChildAt(2));
            // Choosing a month closes the year view at once.
            assertTrue(year.isFinishing());
            shadowOf(weather).receiveResult(toYear, Activity.RESULT_OK, shadowOf(year).getResultIntent());
            // Runs what the weather page posted on the result, so the month title has changed
            // before it is read.
            ShadowLooper.idleMainLooper();
            // The month title uses the current year.
            assertTrue(texts(weather), texts(weather).contains(LocalDate.now().getYear() + "年3月"));
        } finally {
            server.records("/proj/weather/forecastList").removeAll(days);
        }
    }

    @Test
    public void nineBoardsOpenEachBoard() throws Exception {
        waitFor(() -> texts(main).contains("总人数: "));
        tap(main, R.id.tv_nine_brand);
        NineBrandOneChartActivity boards = next(main, NineBrandOneChartActivity.class);
        // Pairs of board entry id and the screen that entry must start.
        Object[][] pages = {{R.id.item_project_overview, ProjectOverviewBrandActivity.class},
                {R.id.item_manager_phone, ManagerPeopleActivity.class}, {R.id.item_fire_protection, BrandActivity.class},
                {R.id.item_site_layout, ConstructionSiteActivity.class},
                {R.id.item_migrant_workers, PeasantBrandActivity.class},
                {R.id.item_five_part, FivePartyActivity.class}, {R.id.item_project_design_sketch, ProjectEffectActivity.class}};
        for (Object[] page : pages) {
            tap(boards.findViewById((Integer) page[0]));
            // The cast is unchecked because the array holds plain Objects.
            @SuppressWarnings("unchecked")
            Activity opened = next(boards, (Class<? extends Activity>) page[1]);
            // Runs the opened screen's posted start-up work before checking that it has not closed
            // itself.
            ShadowLooper.idleMainLooper();
            assertTrue(!opened.isFinishing());
        }
    }

    @Test
    public void noticeIsWithdrawnByItsPublisher() throws Exception {
        // A notice published by U1 with recallStatus "0", which the test expects its publisher to
        // be able to withdraw.
        server.records("/notice/list").add(map("id", "N77", "title", "临时停电", "content", "下午停电",
                "projId", "P1", "createUserId", "U1", "createUserName", "张三", "recallStatus", "0"));
        tap(main, R.id.rb_workstation);
        waitFor(() -> find(root(main), "公告") != null);
        tapRow(root(main), "公告");
        NoticeListActivity list = next(main, NoticeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return find(rows, "临时停电") != null;
        });
        tapRow(root(list), "临时停电");
        NoticeDetailActivity detail = next(list, NoticeDetailActivity.class);
        // The 撤回 action shows once the detail has loaded for its publisher.
        waitFor(() -> texts(detail).contains("撤回"));
        tap(detail, R.id.tv_right);
        // Confirms with the dialog's positive button.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "撤回成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(detail), !texts(detail).contains("撤回"));

        // Opened again, the notice shows the withdrawn stamp and can no longer be withdrawn.
        waitFor(() -> find(rows, "临时停电") != null);
        tapRow(root(list), "临时停电");
        NoticeDetailActivity again = next(list, NoticeDetailActivity.class);
        waitFor(() -> texts(again).contains("下午停电"));
        // The withdrawn stamp is shown.
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_withdraw).getVisibility());
        assertTrue(texts(again), !texts(again).contains("撤回"));
    }

    @Test
    public void kanbanOfAUserWithoutAProjectAsksToCreateOne() throws Exception {
        // 李四 has no project, so the kanban shows this prompt.
        waitFor(() -> texts(main).contains("您还没有创建项目，请点击"));
        tap(find(root(main), "创建项目"));
        // Only checks that tapping 创建项目 starts NewProjectActivity; the screen itself is not
        // opened.
        assertEquals(NewProjectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weatherOfADayIsRecordedFromTheCalendar() throws Exception {
        List<Map<String, Object>> days = forecast();
        try {
            WeatherActivity2 weather = openWeather(days);
            // Today's cell of the month grid (six weeks from the Sunday before the 1st): no record yet.
            View month = ((ViewGroup) weather.findViewById(R.id.calendarView)).getChildAt(0);
            // `getValue()` runs from Monday = 1 to Sunday = 7, so `% 7` makes Sunday column 0. If
            // the 1st is a Wednesday (3) and today is the 10th, the cell is 3 + 10 − 1 = 12, which
            // is row 1, column 5.
            int cell = LocalDate.now().withDayOfMonth(1).getDayOfWeek().getValue() % 7 + LocalDate.now().getDayOfMonth() - 1;
            // The x of the cell's column centre, with the width in seven equal columns.
            float x = (cell % 7 + 0.5f) * month.getWidth() / 7;
            // The y of the cell's row centre, with the height in six equal rows.
            float y = (cell / 7 + 0.5f) * month.getHeight() / 6;
            // A down and an up at the same point form a tap at that cell.
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            WeatherDetailActivity detail = next(weather, WeatherDetailActivity.class);
            waitFor(() -> texts(detail).contains("项目经理部总人数："));
            // Each slot opens a list dialog, and the matching row is tapped there.
            int[] slots = {R.id.tv_weather1, R.id.tv_weather2, R.id.tv_weather3, R.id.tv_weather4};
            String[] picked = {"晴", "多云", "小雨", "阴"};
            for (int i = 0; i < slots.length; i++) {
                tap(detail.findViewById(slots[i]));
                tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), picked[i]);
            }
            // Wind values and a remark complete the record before saving.
            type(detail, R.id.et_morning_wind, "3");
            type(detail, R.id.et_afternoon_wind, "4");
            type(detail, R.id.et_remark, "午后小雨");
            tap(detail, R.id.tv_right);
            waitFor(detail::isFinishing);
            Map<String, Object> saved = server.matching("/proj/weather/saveWeather",
                    map("weatherDate", LocalDate.now().toString())).get(0);
            // The four codes saved follow the picks made above. The temperatures are today's
            // forecast values 18 and 26, as strings.
            assertEquals(Arrays.asList(100L, 102L, 103L, 101L, "18", "26"), Arrays.asList(saved.get("weatherOne"),
                    saved.get("weatherTwo"), saved.get("weatherThree"), saved.get("weatherFour"),
                    saved.get("temperatureAm"), saved.get("temperaturePm")));
            // Back on the weather page, the saved day's remark shows.
            waitFor(() -> texts(weather).contains("备注：午后小雨"));
        } finally {
            server.records("/proj/weather/forecastList").removeAll(days);
            // Removes every record saved for today, including the one this page created.
            server.records("/proj/weather/saveWeather").removeAll(server.matching("/proj/weather/saveWeather",
                    map("weatherDate", LocalDate.now().toString())));
        }
    }

    /** The text of a view of the main screen, "" while it is not there. */
    private String shown(int id) {
        TextView view = main.findViewById(id);
        // Gives "" while the view does not exist yet, so polls can call it before the dashboard
        // has loaded.
        return view == null ? "" : view.getText().toString();
    }

    /** A chart of the dashboard's chart tab of this type, null before the tabs are built. */
    private Chart<?> chart(Class<?> tab, int id) {
        // Searches three levels: the activity's fragments, their child fragments, then those
        // fragments' child pages.
        for (Fragment kanban : main.getSupportFragmentManager().getFragments()) {
            for (Fragment detail : kanban.getChildFragmentManager().getFragments()) {
                for (Fragment page : detail.getChildFragmentManager().getFragments()) {
                    // A page counts only once its view exists. Until then the search goes on and
                    // may end with null.
                    if (tab.isInstance(page) && page.getView() != null) {
                        return page.getView().findViewById(id);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void dashboardChartsFollowClockInsInspectionsAndEnvironmentReadings() throws Exception {
        // Waits for both the inspection total and the environment chart's page, since the charts
        // are looked up only once.
        waitFor(() -> !shown(R.id.tv_safe_inspect_total).isEmpty() && chart(EnvironmentDataChartFragment.class, R.id.bar_chart) != null);
        int inspections = Integer.parseInt(shown(R.id.tv_safe_inspect_total));
        int passed = Integer.parseInt(shown(R.id.tv_safe_reformed_count));
        Chart<?> environment = chart(EnvironmentDataChartFragment.class, R.id.bar_chart);
        Chart<?> persons = chart(PresencePersonsChartFragment.class, R.id.line_chart);
        // Nothing has been read yet, so the chart has no data.
        assertEquals(null, environment.getData());

        // Two labourers clock in (06:30, 07:30), two safety inspections (one to rectify) and a reading come in.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // All clock-ins are cleared, so the person chart's entries come from the two below alone.
        server.records("/authority/laborAttendanceApp/insert").clear();
        List<Map<String, Object>> workers = Arrays.asList(
                map("id", "M91", "projId", "P1", "deptId", "C1", "name", "孙八", "userType", 2),
                map("id", "M92", "projId", "P1", "deptId", "C1", "name", "周九", "userType", 2));
        List<Map<String, Object>> clocks = Arrays.asList(
                map("projId", "P1", "laborPersonId", "M91", "createTime", now.substring(0, 10) + " 06:30:00"),
                map("projId", "P1", "laborPersonId", "M92", "createTime", now.substring(0, 10) + " 07:30:00"));
        // Two inspections today. The one with isReform 1 is expected to raise the second count by
        // one.
        List<Map<String, Object>> checks = Arrays.asList(
                map("projId", "P1", "appType", "2", "checkTime", now.substring(0, 10), "isReform", 0),
                map("projId", "P1", "appType", "2", "checkTime", now.substring(0, 10), "isReform", 1));
        // The reading's pm25 of 35 and noise of 52.5 are expected as the environment chart's two
        // values.
        Map<String, Object> reading = map("projId", "P1", "pm25", "35", "noise", "52.5", "monitorTime", now);
        server.records("/authority/contacts/memberList").addAll(workers);
        server.records("/authority/laborAttendanceApp/insert").addAll(clocks);
        server.records("/inspect/inspection/list").addAll(checks);
        server.records("/proj/environment/list").add(reading);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        try {
            // `autoRefresh` is retried each poll, since a running refresh ignores it.
            waitFor(() -> {
                refresh.autoRefresh();
                return environment.getData() != null && persons.getData() != null
                        && persons.getData().getDataSetByIndex(0).getEntryCount() == 2
                        && shown(R.id.tv_safe_inspect_total).equals(String.valueOf(inspections + 2));
            });
            assertEquals(passed + 1, Integer.parseInt(shown(R.id.tv_safe_reformed_count)));
            // The person chart's two entries must have y values 1 and 2, in that order.
            assertEquals(Arrays.asList(1f, 2f), Arrays.asList(persons.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(),
                    persons.getData().getDataSetByIndex(0).getEntryForIndex(1).getY()));
            assertEquals(Arrays.asList(35f, 52.5f), Arrays.asList(environment.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(),
                    environment.getData().getDataSetByIndex(0).getEntryForIndex(1).getY()));
            assertTrue(texts(main), texts(main).contains("监测时间：" + now));
            ViewPager pager = main.findViewById(R.id.viewpager);
            String[] tabs = {"班组", "安全/质量", "环境"};
            for (int i = 0; i < tabs.length; i++) {
                // The tab's text view sits inside the tab view, and the tab view is what gets
                // tapped.
                tap((View) find(main.findViewById(R.id.tabLayout), tabs[i]).getParent());
                // Tab i selects pager page i + 1.
                assertEquals(i + 1, pager.getCurrentItem());
            }

            // With no reading left, the environment chart is empty again.
            server.records("/proj/environment/list").remove(reading);
            waitFor(() -> {
                refresh.autoRefresh();
                return environment.getData() == null;
            });
            assertTrue(texts(main), !texts(main).contains("监测时间："));
        } finally {
            // Restores the shared lists, except for the clock-ins cleared at the start.
            server.records("/authority/contacts/memberList").removeAll(workers);
            server.records("/authority/laborAttendanceApp/insert").removeAll(clocks);
            server.records("/inspect/inspection/list").removeAll(checks);
            server.records("/proj/environment/list").remove(reading);
        }
    }
}
