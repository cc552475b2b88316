package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.main.WorkstationFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.SafeManagerActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The safety jobs reached as a user reaches them: the login screen, the workstation grid (where
 * the unbought 安全管理 tile is hidden, so its hub is started behind the gate), then the hub's
 * tiles, against the backend stand-in. Every test uses its own names, as the server is shared.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyJobsTest {
    private static BackendServer server;
    private static int seq;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.get();
    }

    /** Logs in through the real login screen from the workstation tab and waits for the grid. */
    private static FragmentActivity login() throws Exception {
        FragmentActivity main = ProgramStartTest.launch();
        click(main, R.id.rb_workstation);
        if (!UserManager.getInstance().isLogin()) {
            main.getSupportFragmentManager().findFragmentByTag(WorkstationFragment.TAG).getView()
                    .findViewById(R.id.tv_jump).performClick();
            Activity login = follow(main);
            assertTrue(login instanceof LoginActivity);
            ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800000000");
            ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
            click(login, R.id.btn_login);
            ProgramStartTest.waitFor(() -> login.isFinishing());
        }
        ProgramStartTest.waitFor(() -> texts(main).contains("安全巡检"));
        return main;
    }

    /** The grid hides the unbought 安全管理 tile, so its hub is started behind the gate. */
    private static Activity hub() throws Exception {
        FragmentActivity main = login();
        assertFalse("not bought", texts(main).contains("安全管理"));
        Activity hub = Robolectric.buildActivity(SafeManagerActivity.class,
                new Intent(main, SafeManagerActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return hub;
    }

    private static Activity tile(Activity hub, int id) throws Exception {
        hub.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return follow(hub);
    }

    /** Taps a view as a user does, a moment after the last tap (screens drop fast double taps). */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity that the given one asked to start last. */
    private static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started from " + from.getClass().getSimpleName(), intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return next;
    }

    /** Hands a finished child's result back to the activity that started it for a result. */
    private static void result(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        Intent request = shadowOf(parent).getNextStartedActivityForResult().intent;
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static List<String> texts(Activity activity) {
        return ProgramStartTest.visibleTexts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    private static void await(Activity activity, String text) throws Exception {
        ProgramStartTest.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /** The visible view whose text contains the given text. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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

    /** Taps the view showing the text, or its nearest clickable ancestor (a list row). */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("shown: " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static EditText edit(View v) {
        for (int i = 0; !(v instanceof EditText) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof EditText ? (EditText) v : null;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String unique(String name) {
        return name + System.nanoTime() % 100000 + (++seq);
    }

    private static Map<String, Object> seed(String path, Object... keysAndValues) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            r.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        r.put("projId", "P1");
        server.records(path).add(r);
        return r;
    }

    private static Map<String, Object> stored(String path, String field, String value) {
        for (Map<String, Object> r : server.records(path)) {
            if (value.equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, Object> seedCheck(String name, String status) {
        return seed("security/securityCheck/dataGrid", "id", unique("CK"), "checkName", name, "taskStatus", status,
                "dangerLevel", "一般隐患", "createUserName", "李四", "checkDate", "2020-01-01");
    }

    @Test
    public void hubShowsTheSafetyTiles() throws Exception {
        List<String> shown = texts(hub());
        for (String title : new String[]{"安全管理", "安全检查", "隐患台账", "安全体系", "安全防护", "安全教育", "安全行为之星"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }
    }

    @Test
    public void safetyCheckIsRectifiedAndPassed() throws Exception {
        String name = unique("脚手架检查");
        Map<String, Object> check = seedCheck(name, "0");
        Activity list = tile(hub(), R.id.item_safe_check);
        await(list, name);
        tap(list.getWindow().getDecorView(), name);
        Activity detail = follow(list);
        await(detail, name);
        click(detail, R.id.tv_submit);
        Activity rectify = follow(detail);
        ((EditText) rectify.findViewById(R.id.et_rectify)).setText("已加固");
        click(rectify, R.id.tv_submit);
        ProgramStartTest.waitFor(() -> rectify.isFinishing());
        result(detail, rectify);
        assertEquals("1", String.valueOf(check.get("taskStatus")));
        LinearLayout replies = detail.findViewById(R.id.ll_container);
        ProgramStartTest.waitFor(() -> replies.getChildCount() == 1
                && detail.findViewById(R.id.ll_supervisor).getVisibility() == View.VISIBLE);
        await(detail, "已加固");
        click(detail, R.id.tv_pass);
        confirm(dialog());
        ProgramStartTest.waitFor(() -> "2".equals(String.valueOf(check.get("taskStatus"))));
        assertEquals("1", String.valueOf(stored("security/securityCheckReply/dataGrid", "checkId",
                String.valueOf(check.get("id"))).get("auditStatus")));
    }

    @Test
    public void failingARectificationNeedsAReasonAndReopensTheCheck() throws Exception {
        String name = unique("临边检查");
        Map<String, Object> check = seedCheck(name, "1");
        Map<String, Object> reply = seed("security/securityCheckReply/dataGrid", "id", unique("RP"),
                "checkId", check.get("id"), "rectifyContent", "已整改", "auditStatus", 0);
        Activity list = tile(hub(), R.id.item_safe_check);
        await(list, name);
        tap(list.getWindow().getDecorView(), name);
        Activity detail = follow(list);
        ProgramStartTest.waitFor(() -> detail.findViewById(R.id.ll_supervisor).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_no_pass);
        confirm(dialog());
        assertEquals("请输入不合格原因", ShadowToast.getTextOfLatestToast());
        assertEquals("1", String.valueOf(check.get("taskStatus")));
        click(detail, R.id.tv_no_pass);
        AlertDialog fail = dialog();
        edit(fail.getWindow().getDecorView()).setText("未加固到位");
        confirm(fail);
        ProgramStartTest.waitFor(() -> "0".equals(String.valueOf(check.get("taskStatus"))));
        assertEquals("2", String.valueOf(reply.get("auditStatus")));
        ProgramStartTest.waitFor(() -> detail.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
    }

    @Test
    public void hiddenHazardLedgerListsAndOpensAHazard() throws Exception {
        String name = unique("基坑隐患");
        seedCheck(name, "0");
        Activity ledger = tile(hub(), R.id.item_safe_hidden_account);
        await(ledger, name);
        tap(ledger.getWindow().getDecorView(), name);
        Activity detail = follow(ledger);
        await(detail, "检查名称：" + name);
        await(detail, "整改状态：");
    }

    @Test
    public void safetyLogIsAddedListedAndOpened() throws Exception {
        String site = unique("3号楼");
        Activity list = tile(hub(), R.id.item_safe_log);
        click(list, R.id.tv_right);
        Activity add = follow(list);
        ((InputItemView) add.findViewById(R.id.item_weather)).setContent("晴");
        ((InputItemView) add.findViewById(R.id.item_construction_site)).setContent(site);
        ((EditText) add.findViewById(R.id.item_construction_dynamic)).setText("主体施工");
        ((EditText) add.findViewById(R.id.et_status)).setText("良好");
        click(add, R.id.tv_submit);
        ProgramStartTest.waitFor(() -> add.isFinishing());
        result(list, add);
        assertNotNull(stored("security/securityLog/dataGrid", "constructionSite", site));
        await(list, site);
        tap(list.getWindow().getDecorView(), site);
        Activity detail = follow(list);
        ProgramStartTest.waitFor(() -> "良好".equals(
                ((TextView) detail.findViewById(R.id.tv_status_content)).getText().toString()));
    }

    @Test
    public void safetyOrganisationShowsItsOfficersPerDepartment() throws Exception {
        String dept = unique("安全部");
        String officer = unique("王安全");
        Map<String, Object> d = seed("authority/dept/getDeptTeamList", "id", unique("D"), "name", dept);
        seed("security/securityOfficer/dataGrid", "id", unique("O"), "name", officer, "title", "专职安全员",
                "deptId", d.get("id"));
        Activity system = tile(hub(), R.id.item_safe_system);
        await(system, dept);
        await(system, officer);
    }

    @Test
    public void protectionIsRecordedPerBuilding() throws Exception {
        String building = unique("楼栋");
        Activity floors = tile(hub(), R.id.item_safe_guard);
        click(floors, R.id.tv_add);
        AlertDialog add = dialog();
        LinearLayout fields = (LinearLayout) edit(add.getWindow().getDecorView()).getParent();
        ((EditText) fields.getChildAt(0)).setText(building);
        ((EditText) fields.getChildAt(1)).setText("18");
        confirm(add);
        await(floors, building);
        tap(floors.getWindow().getDecorView(), building);
        Activity detail = follow(floors);
        click(detail, R.id.tv_add);
        Activity protect = follow(detail);
        click(protect, R.id.tv_submit);
        assertEquals("请输入防护情况", ShadowToast.getTextOfLatestToast());
        ((EditText) protect.findViewById(R.id.et_content)).setText("临边已设防护栏");
        click(protect, R.id.tv_submit);
        ProgramStartTest.waitFor(() -> protect.isFinishing());
        result(detail, protect);
        await(detail, "临边已设防护栏");
        click(detail, R.id.tv_right);
        Activity edit = follow(detail);
        ((TextView) edit.findViewById(R.id.et_content)).setText("已加装安全网");
        click(edit, R.id.tv_submit);
        ProgramStartTest.waitFor(() -> edit.isFinishing());
        result(detail, edit);
        await(detail, "已加装安全网");
        assertEquals("已加装安全网", stored("security/securityBuild/dataGrid", "buildName", building).get("defendContent"));
    }

    @Test
    public void educationIsOpenedAndABriefingAddedForChosenTeams() throws Exception {
        String course = unique("入场教育");
        String team = unique("木工班");
        String briefing = unique("模板交底");
        seed("security/securityEducation/dataGrid", "id", unique("E"), "presentationName", course,
                "presentationDate", "2020-01-01", "trainer", "李四", "isReport", 1);
        seed("authority/dept/getDeptTeamList", "id", unique("D"), "name", unique("劳务队"),
                "lmTeamList", Arrays.asList(map("id", unique("T"), "name", team)));
        seed("security/securityOfficer/dataGrid", "id", unique("O"), "name", unique("赵安全"));
        Activity disclose = tile(hub(), R.id.item_safe_education);
        await(disclose, course);
        tap(disclose.getWindow().getDecorView(), course);
        await(follow(disclose), course);

        click(disclose, R.id.tv_right);
        Activity add = follow(disclose);
        click(add, R.id.tv_submit);
        assertEquals("请输入交底名称", ShadowToast.getTextOfLatestToast());
        ((InputItemView) add.findViewById(R.id.item_disclose_name)).setContent(briefing);
        ((InputItemView) add.findViewById(R.id.item_disclose_part)).setContent("二层顶板");
        ((InputItemView) add.findViewById(R.id.item_disclose_person)).setContent("李工");
        ((EditText) add.findViewById(R.id.et_content)).setText("模板支撑要求");
        click(add, R.id.item_safe_person);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(add, R.id.item_team);
        Activity teams = follow(add);
        await(teams, team);
        tap(teams.getWindow().getDecorView(), team);
        click(teams, R.id.tv_submit);
        result(add, teams);
        click(add, R.id.tv_submit);
        ProgramStartTest.waitFor(() -> add.isFinishing());
        result(disclose, add);
        Map<String, Object> added = stored("security/securityTechnology/dataGrid", "presentationName", briefing);
        assertEquals("模板支撑要求", added.get("presentationInfo"));
        await(disclose, briefing);
    }

    @Test
    public void starCampaignIsListedAndRead() throws Exception {
        String campaign = unique("安全月活动");
        seed("security/securityAction/dataGrid", "id", unique("A"), "name", campaign, "startTime", "2020-06-01",
                "endTime", "2020-06-30", "teamLeader", "张三");
        Activity stars = tile(hub(), R.id.item_safe_behavior_star);
        await(stars, campaign);
        tap(stars.getWindow().getDecorView(), campaign);
        Activity detail = follow(stars);
        await(detail, "活动名称：" + campaign);
        await(detail, "活动开始时间：2020-06-01");
    }

    @Test
    public void pointsPerWorkerAndOneWorkersRecord() throws Exception {
        String worker = unique("钢筋工");
        String action = unique("A");
        seed("security/securityActionStatistics/dataGrid", "id", unique("S"), "actionId", action,
                "reportUserId", unique("W"), "reportName", worker, "name", worker, "content", "发现临边缺护栏",
                "actionName", "安全月活动", "rewardScore", "8", "lastRewardScore", "3", "reportCount", "2",
                "okReportCount", "1", "deptName", "钢筋班");
        Activity stars = tile(hub(), R.id.item_safe_behavior_star);
        await(stars, worker);
        tap(stars.getWindow().getDecorView(), worker);
        Activity detail = follow(stars);
        await(detail, worker);
        await(detail, "钢筋班");
        await(detail, "当前活动积分");
    }

    @Test
    public void campaignStatisticsOpenFromTheKanban() throws Exception {
        String campaign = unique("文明施工月");
        seed("security/securityActionStatistics/getNowAction", "id", unique("A"), "name", campaign,
                "startTime", "2020-06-01", "endTime", "2020-06-30", "reportCount", "5", "rewardScore", "20",
                "rewardUserCount", "2", "partUserCount", "9", "countDown", "3");
        FragmentActivity main = login();
        click(main, R.id.rb_kanBan);
        await(main, campaign);
        tap(main.getWindow().getDecorView(), campaign);
        Activity statistics = follow(main);
        await(statistics, "安全文明之星");
        await(statistics, "2020-06-01-2020-06-30");
        await(statistics, "上报个数");
        assertTrue(texts(statistics).toString(), texts(statistics).contains("5\n上报个数(个)"));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            r.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return r;
    }
}
