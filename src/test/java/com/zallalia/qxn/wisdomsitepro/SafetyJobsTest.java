/*
 * End-to-end Robolectric tests of the safety-management screens, driven by taps and typing on real
 * activities against a local HTTP backend that keeps records as maps. Each test seeds records with
 * seed, goes from hub() through a tile to list, detail and form activities with follow and result,
 * then checks both the visible text and the backend's maps. The tests expect the map that seed
 * returns to reflect later writes by the app, so statuses are read straight from it after the UI
 * acts. Helpers at the end retry pickers until they open, scroll lists to their newest rows, find
 * fragment pages, format dates and upload a file over plain HTTP.
 */
package com.zallalia.qxn.wisdomsitepro;

import static com.zallalia.qxn.wisdomsitepro.TestBackend.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.InspectionWebDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.ActivityListFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.DangerListFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.PointListFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerListAdapter;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cdsp.android.util.SpUtils;

/**
 * The safety jobs reached as a user reaches them: the login screen, the workstation grid (its
 * 安全管理 tile once the project has bought it), then the hub's tiles, against the backend stand-in. Every test uses its own names, as the server is shared.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyJobsTest extends TestSupport {

    /**
     * Backend path of safety campaigns, used both as the key for seeding records and for looking
     * them up.
     */
    private static final String ACTION = "security/securityAction/dataGrid";
    /**
     * Backend path of hazard reports; each report points to its campaign through actionId.
     */
    private static final String REPORT = "security/securityActionReport/dataGrid";

    /** The safety hub, opened from the grid's 安全管理 tile once the project has bought it. */
    private static Activity hub() throws Exception {
        // Goes through openBought with the tile's title and that id, so every test starts from a
        // freshly opened hub.
        return openBought("安全管理", "7729982562732367872");
    }

    /**
     * Taps the hub tile with the given view id and returns the activity that the tap started, as
     * picked up by follow.
     */
    private static Activity tile(Activity hub, int id) throws Exception {
        tap(hub, id);
        return follow(hub);
    }

    /**
     * Casts the most recent dialog, so it must be called right after the action that opens an
     * AlertDialog; any other kind of latest dialog throws ClassCastException.
     */
    static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the positive button, which confirms the dialog.
     */
    static void confirm(AlertDialog dialog) {
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * The status string follows the check's lifecycle as these tests use it: "0" awaits
     * rectification, "1" has a reply under audit, "2" is passed. A failed audit takes "1" back to
     * "0".
     */
    private static Map<String, Object> seedCheck(String name, String status) {
        return seed("security/securityCheck/dataGrid", "id", unique("CK"), "checkName", name, "taskStatus", status,
                "dangerLevel", "一般隐患", "createUserName", "李四", "checkDate", "2020-01-01");
    }

    /** A hazard reported in its own campaign, named by its remark; the seeded report is returned. */
    private static Map<String, Object> seedHazard(String remark) {
        // Each hazard gets a campaign of its own, so the list text 所属活动：隐患排查月+remark points to one
        // row even on a shared server.
        String action = unique("A");
        seed(ACTION, "id", action, "name", "隐患排查月" + remark, "startTime", "2020-06-01", "endTime", "2020-06-30",
                "actionTeam", Arrays.asList(map("teamLeaderName", "张三", "teamLeaderPhone", "13800000000", "teamType", 1)));
        // The report carries level GRADE1 and content CONTENT1 but no verifyStatus, so it opens as
        // a report still to be reviewed.
        return seed(REPORT, "id", unique("R"), "actionId", action, "createUserId", "U1",
                "hiddenDangerLevel", "GRADE1", "contentId", "CONTENT1", "remark", remark, "createTime", "2020-06-02 09:00:00");
    }

    /** Opens the review of the hazard that seedHazard(remark) seeded, from the hazard list. */
    private static Activity openReview(String remark) throws Exception {
        // Opens the star activity and finds its hazard-list page. It waits for the row, taps it,
        // follows the started review, then waits for the remark so the review has loaded before it
        // is returned.
        Activity stars = tile(hub(), R.id.item_safe_behavior_star);
        View dangers = page(stars, DangerListFragment.class);
        shown(dangers, "所属活动：隐患排查月" + remark);
        tapPart(dangers, "所属活动：隐患排查月" + remark);
        Activity review = follow(stars);
        await(review, "备注：" + remark);
        return review;
    }

    @Test
    public void hubShowsTheSafetyTiles() throws Exception {
        // visibleTexts gives whole text strings, so each title must match a visible text exactly,
        // not just a part of one.
        List<String> shown = visibleTexts(hub());
        for (String title : new String[]{"安全管理", "安全检查", "隐患台账", "安全体系", "安全防护", "安全教育", "安全行为之星"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }
    }

    @Test
    public void safetyCheckIsRectifiedAndPassed() throws Exception {
        // Names made with unique keep this test's rows apart from other tests' rows on the shared
        // server.
        String name = unique("脚手架检查");
        Map<String, Object> check = seedCheck(name, "0");
        Activity list = tile(hub(), R.id.item_safe_check);
        shown(root(list), name);
        tapPart(list, name);
        Activity detail = follow(list);
        await(detail, name);
        // shown once the replies are loaded, so that their answer can't come after the rectification's
        waitFor(() -> detail.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_submit);
        Activity rectify = follow(detail);
        type(rectify, R.id.et_rectify, "已加固");
        click(rectify, R.id.tv_submit);
        // result is handed over only after the rectify form is finishing, so the result it set is
        // complete when the detail screen gets it.
        waitFor(() -> rectify.isFinishing());
        result(detail, rectify);
        // The seeded check has moved from "0" to "1" by the time the form closed.
        assertEquals("1", String.valueOf(check.get("taskStatus")));
        LinearLayout replies = detail.findViewById(R.id.ll_container);
        // Waits for exactly one reply row and the supervisor panel; the pass button is used only
        // after both appear.
        waitFor(() -> replies.getChildCount() == 1
                && detail.findViewById(R.id.ll_supervisor).getVisibility() == View.VISIBLE);
        await(detail, "已加固");
        click(detail, R.id.tv_pass);
        confirm(alert());
        // Passing moves the check from "1" to "2" and marks its reply's auditStatus as 1.
        waitFor(() -> "2".equals(String.valueOf(check.get("taskStatus"))));
        await(detail, "整改完成");
        assertEquals("1", String.valueOf(stored("security/securityCheckReply/dataGrid", "checkId",
                String.valueOf(check.get("id"))).get("auditStatus")));
    }

    @Test
    public void failingARectificationNeedsAReasonAndReopensTheCheck() throws Exception {
        String name = unique("临边检查");
        // Starts at "1" with a seeded reply at auditStatus 0, the state in which the supervisor
        // can pass or fail it.
        Map<String, Object> check = seedCheck(name, "1");
        Map<String, Object> reply = seed("security/securityCheckReply/dataGrid", "id", unique("RP"),
                "checkId", check.get("id"), "rectifyContent", "已整改", "auditStatus", 0);
        Activity list = tile(hub(), R.id.item_safe_check);
        shown(root(list), name);
        tapPart(list, name);
        Activity detail = follow(list);
        waitFor(() -> detail.findViewById(R.id.ll_supervisor).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_no_pass);
        confirm(alert());
        // The first confirm has an empty reason, so a toast asks for one and the check stays at
        // "1" with nothing sent.
        assertEquals("请输入不合格原因", ShadowToast.getTextOfLatestToast());
        assertEquals("1", String.valueOf(check.get("taskStatus")));
        // A second tap opens a new dialog, so alert() is fetched again instead of reusing the
        // first one.
        click(detail, R.id.tv_no_pass);
        AlertDialog fail = alert();
        // The reason goes into the dialog's first EditText.
        first(root(fail), EditText.class).setText("未加固到位");
        confirm(fail);
        waitFor(() -> "0".equals(String.valueOf(check.get("taskStatus"))));
        // A failed audit sets the reply's auditStatus to 2, where a pass sets 1, and takes the
        // check back to "0".
        assertEquals("2", String.valueOf(reply.get("auditStatus")));
        // The rectify button shows again because the check is back at "0".
        waitFor(() -> detail.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRectificationReplyIsWithdrawnBySender() throws Exception {
        String name = unique("洞口检查");
        // hub() runs before seeding so that UserManager gives the id of the user who just signed
        // in. The reply is seeded as created by that user, and the test expects a 撤回 link on it.
        Activity hub = hub();
        Map<String, Object> check = seedCheck(name, "1");
        String replyId = unique("RP");
        seed("security/securityCheckReply/dataGrid", "id", replyId, "checkId", check.get("id"),
                "rectifyContent", "已封堵", "auditStatus", 0, "createUserId", UserManager.getInstance().getUserId());
        Activity list = tile(hub, R.id.item_safe_check);
        shown(root(list), name);
        tapPart(list, name);
        Activity detail = follow(list);
        await(detail, "已封堵");
        await(detail, "撤回");
        tapPart(detail, "撤回");
        waitFor(() -> "0".equals(String.valueOf(check.get("taskStatus"))));
        // Withdrawing removes the stored reply outright and returns the check to "0".
        assertNull(stored("security/securityCheckReply/dataGrid", "id", replyId));
        // Waits for the submit button and an empty reply container together, so the screen has
        // redrawn after the withdrawal.
        waitFor(() -> detail.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE
                && ((LinearLayout) detail.findViewById(R.id.ll_container)).getChildCount() == 0);
    }

    @Test
    public void hiddenHazardLedgerListsAndOpensAHazard() throws Exception {
        String name = unique("基坑隐患");
        // The ledger lists checks, so a seeded check at "0" is what should appear in it.
        seedCheck(name, "0");
        Activity ledger = tile(hub(), R.id.item_safe_hidden_account);
        shown(root(ledger), name);
        tapPart(ledger, name);
        Activity detail = follow(ledger);
        await(detail, "检查名称：" + name);
        await(detail, "整改状态：");
    }

    @Test
    public void safetyLogIsAddedListedAndOpened() throws Exception {
        String site = unique("3号楼");
        Activity list = tile(hub(), R.id.item_safe_log);
        TestBackend.loaded(root(list));
        click(list, R.id.tv_right);
        Activity add = follow(list);
        ((InputItemView) add.findViewById(R.id.item_weather)).setContent("晴");
        ((InputItemView) add.findViewById(R.id.item_construction_site)).setContent(site);
        type(add, R.id.item_construction_dynamic, "主体施工");
        type(add, R.id.et_status, "良好");
        click(add, R.id.tv_submit);
        waitFor(() -> add.isFinishing());
        result(list, add);
        // The unique site name finds this test's log among the others in the backend.
        assertNotNull(stored("security/securityLog/dataGrid", "constructionSite", site));
        await(list, site);
        tapPart(list, site);
        Activity detail = follow(list);
        // The detail loads on its own, so the test polls until the status text equals the "良好"
        // that was typed.
        waitFor(() -> "良好".equals(
                ((TextView) detail.findViewById(R.id.tv_status_content)).getText().toString()));
    }

    @Test
    public void safetyOrganisationShowsItsOfficersPerDepartment() throws Exception {
        String dept = unique("安全部");
        String officer = unique("王安全");
        // The officer is linked to the department through deptId, and the system screen is
        // expected to show both names.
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
        // the list loaded first, so that its reply can't come after the one the added building asks for
        waitFor(() -> ((TextView) floors.findViewById(R.id.tv_total_floor)).length() > 0);
        click(floors, R.id.tv_add);
        AlertDialog add = alert();
        // The dialog's EditTexts share one LinearLayout: child 0 takes the building name and child
        // 1 the floor count, so this depends on their order.
        LinearLayout fields = (LinearLayout) first(root(add), EditText.class).getParent();
        ((EditText) fields.getChildAt(0)).setText(building);
        ((EditText) fields.getChildAt(1)).setText("18");
        confirm(add);
        await(floors, building);
        tapPart(floors, building);
        Activity detail = follow(floors);
        // shown once the building is loaded, so that its answer can't come after the added protection's
        waitFor(() -> detail.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_add);
        Activity protect = follow(detail);
        click(protect, R.id.tv_submit);
        // Submitting with empty content gives the toast and leaves the form open.
        assertEquals("请输入防护情况", ShadowToast.getTextOfLatestToast());
        type(protect, R.id.et_content, "临边已设防护栏");
        click(protect, R.id.tv_submit);
        waitFor(() -> protect.isFinishing());
        result(detail, protect);
        await(detail, "临边已设防护栏");
        // tv_right on the building detail opens the edit form for the protection recorded earlier.
        click(detail, R.id.tv_right);
        Activity edit = follow(detail);
        ((TextView) edit.findViewById(R.id.et_content)).setText("已加装安全网");
        click(edit, R.id.tv_submit);
        waitFor(() -> edit.isFinishing());
        result(detail, edit);
        await(detail, "已加装安全网");
        // Editing overwrites defendContent on the building's stored record, looked up by its
        // unique name.
        assertEquals("已加装安全网", stored("security/securityBuild/dataGrid", "buildName", building).get("defendContent"));
    }

    @Test
    public void aBuildingIsDeletedInEditMode() throws Exception {
        String building = unique("楼栋");
        seed("security/securityBuild/dataGrid", "id", unique("B"), "buildName", building, "floorNum", 6);
        Activity floors = tile(hub(), R.id.item_safe_guard);
        shown(root(floors), building);
        // tv_right turns on edit mode, in which tapping a building asks to confirm its deletion
        // instead of opening it.
        click(floors, R.id.tv_right);
        tapPart(floors, building);
        confirm(alert());
        // Waits for both the stored record and the row on screen to be gone.
        waitFor(() -> stored("security/securityBuild/dataGrid", "buildName", building) == null
                && findPart(root(floors), building) == null);
    }

    @Test
    public void aFloorCountTooLongForANumberIsAskedForAgain() throws Exception {
        Activity floors = tile(hub(), R.id.item_safe_guard);
        click(floors, R.id.tv_add);
        AlertDialog add = alert();
        LinearLayout fields = (LinearLayout) first(root(add), EditText.class).getParent();
        ((EditText) fields.getChildAt(0)).setText(unique("楼栋"));
        ((EditText) fields.getChildAt(1)).setText("99999999999");
        confirm(add);
        assertEquals("请输入楼层数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void educationIsOpenedAndABriefingAddedForChosenTeams() throws Exception {
        String course = unique("入场教育");
        String team = unique("木工班");
        String briefing = unique("模板交底");
        seed("security/securityEducation/dataGrid", "id", unique("E"), "presentationName", course,
                "presentationDate", "2020-01-01", "trainer", "李四", "isReport", 1);
        // The team is nested in the department's lmTeamList, which the team picker reads.
        seed("authority/dept/getDeptTeamList", "id", unique("D"), "name", unique("劳务队"),
                "lmTeamList", Arrays.asList(map("id", unique("T"), "name", team)));
        // At least one officer must exist so that the safety-person picker has something to list.
        seed("security/securityOfficer/dataGrid", "id", unique("O"), "name", unique("赵安全"));
        Activity disclose = tile(hub(), R.id.item_safe_education);
        await(disclose, course);
        tapPart(disclose, course);
        await(follow(disclose), course);

        TestBackend.loaded(root(disclose));
        click(disclose, R.id.tv_right);
        Activity add = follow(disclose);
        click(add, R.id.tv_submit);
        // Submitting an empty form stops at the first required field, the briefing name.
        assertEquals("请输入交底名称", ShadowToast.getTextOfLatestToast());
        ((InputItemView) add.findViewById(R.id.item_disclose_name)).setContent(briefing);
        ((InputItemView) add.findViewById(R.id.item_disclose_part)).setContent("二层顶板");
        ((InputItemView) add.findViewById(R.id.item_disclose_person)).setContent("李工");
        type(add, R.id.et_content, "模板支撑要求");
        // Reads the add activity's private officers field by reflection and waits until it is set,
        // so the picker has data when it opens. Renaming that field breaks the test.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(add, "officers") != null);
        click(add, R.id.item_safe_person);
        // Confirms the officer picker with its default selection.
        tapPart(dialog(), "确定");
        click(add, R.id.item_team);
        Activity teams = follow(add);
        await(teams, team);
        tapPart(teams, team);
        click(teams, R.id.tv_submit);
        // Hands the team choice back to the form before the form is submitted.
        result(add, teams);
        click(add, R.id.tv_submit);
        waitFor(() -> add.isFinishing());
        result(disclose, add);
        Map<String, Object> added = stored("security/securityTechnology/dataGrid", "presentationName", briefing);
        // The typed content is stored as presentationInfo on the record found by its unique name.
        assertEquals("模板支撑要求", added.get("presentationInfo"));
        await(disclose, briefing);
        tapPart(disclose, briefing);
        await(follow(disclose), "模板支撑要求");
    }

    @Test
    public void starCampaignsAreFilteredAndOneIsReadWithItsPdf() throws Exception {
        // Both names share the unique tag, so the name filter matches both and only the ongoing
        // filter separates them.
        String tag = unique("月");
        String ongoing = "安全" + tag;
        String ended = "文明" + tag;
        Activity hub = hub();
        // Bytes with a PDF header line; the downloaded copy must match them byte for byte.
        byte[] pdf = "%PDF-1.4 安全月方案".getBytes(StandardCharsets.UTF_8);
        // Runs from yesterday to 30 days ahead, so it counts as ongoing. The other campaign ended
        // in 2020.
        seed(ACTION, "id", unique("A"), "name", ongoing, "startTime", day(-1), "endTime", day(30),
                "file", Arrays.asList(map("fileId", upload("方案.pdf", pdf), "fileName", "方案.pdf", "fileExt", "pdf",
                        "type", "actionFile")));
        seed(ACTION, "id", unique("A"), "name", ended, "startTime", "2020-06-01", "endTime", "2020-06-30");
        Activity stars = tile(hub, R.id.item_safe_behavior_star);
        View list = page(stars, ActivityListFragment.class);
        shown(list, ended);
        tap(list.findViewById(R.id.tv_filter));
        // The filter panel is a popup window, found as the application's latest popup rather than
        // in the activity's views.
        View filter = shadowOf(stars.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.et_activity)).setText(tag);
        tap(filter.findViewById(R.id.tv_ongoing));
        tap(filter, R.id.tv_sure);
        // Waits for the ended campaign to disappear before checking that the ongoing one and its
        // 进行中 label remain.
        waitFor(() -> findPart(list, ended) == null);
        shown(list, ongoing);
        assertNotNull(findPart(list, "进行中"));
        tapPart(list, ongoing);
        Activity detail = follow(stars);
        await(detail, "活动名称：" + ongoing);
        tapPart(detail, "方案.pdf");
        Activity viewer = follow(detail);
        await(viewer, ".pdf\n");
        // The viewer's text holds the file name on its first line and a local path on its second;
        // split("\n")[1] takes the path, and the file there is read back.
        String shown = ((TextView) findPart(root(viewer), ".pdf\n")).getText().toString();
        assertArrayEquals(pdf, Files.readAllBytes(Paths.get(shown.split("\n")[1])));
    }

    @Test
    public void hazardIsReportedReviewedAndSentToInspection() throws Exception {
        String campaign = unique("隐患排查月");
        String remark = unique("三层东侧");
        String team = unique("架子班");
        String teamId = unique("T");
        // Starts today, so the campaign is ongoing. Its generalHiddenDanger of "5" is shown later
        // as the reward 奖励积分：5分.
        seed(ACTION, "id", unique("A"), "name", campaign, "startTime", day(0), "endTime", day(30),
                "generalHiddenDanger", "5", "actionTeam",
                Arrays.asList(map("teamLeaderName", "张三", "teamLeaderPhone", "13800000000", "teamType", 1)));
        // The team leader is tied to teamId, and picking that team should fill in 王班长 as leader.
        seed("authority/dept/getTeamLeader", "id", unique("U"), "teamId", teamId, "name", "王班长");
        // first, so that the team picker opens on it
        seed("authority/dept/getDeptTeamList", "id", unique("D"), "name", unique("劳务队"),
                "lmTeamList", Arrays.asList(map("id", teamId, "name", team)));
        // Reorders the backend's department list in place, moving the record just seeded (last) to
        // index 0. For example, [d1, d2, mine] becomes [mine, d1, d2], so picking index 0 in the
        // team picker chooses this test's team.
        List<Map<String, Object>> depts = server.records("authority/dept/getDeptTeamList");
        depts.add(0, depts.remove(depts.size() - 1));
        Activity stars = tile(hub(), R.id.item_safe_behavior_star);
        TestBackend.loaded(page(stars, DangerListFragment.class));
        click(stars, R.id.tv_right);
        Activity add = follow(stars);
        click(add, R.id.btn_submit);
        // Submitting with nothing chosen stops at the hazard level.
        assertEquals("请选择隐患级别", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.item_danger_level, 0);
        click(add, R.id.item_type);
        // With only the level chosen, opening the type picker is refused until a category is
        // chosen too.
        assertEquals("请选择隐患级别、隐患类别", ShadowToast.getTextOfLatestToast());
        // The pickers are filled in this order because each one depends on those before it. Index
        // 0 of each yields the codes checked below.
        for (int item : new int[]{R.id.item_category, R.id.item_type, R.id.item_danger_project, R.id.item_danger_content}) {
            pick(add, item, 0);
        }
        type(add, R.id.et_remark, remark);
        click(add, R.id.btn_submit);
        waitFor(() -> add.isFinishing());
        Map<String, Object> report = stored(REPORT, "remark", remark);
        // All five codes are joined into one string so that a single assertion shows every field
        // that was stored.
        assertEquals("GRADE1 CATEGORY1 TYPE1 ITEM1 CONTENT1", report.get("hiddenDangerLevel") + " "
                + report.get("hiddenDangerCategory") + " " + report.get("hiddenDangerType") + " "
                + report.get("projectId") + " " + report.get("contentId"));

        View dangers = page(stars, DangerListFragment.class);
        shown(dangers, "所属活动：" + campaign);
        tapPart(dangers, "所属活动：" + campaign);
        Activity review = follow(stars);
        await(review, "备注：" + remark);
        // Index 0 of review state and of send-to-inspection are chosen; the submit then fails
        // until a check type is chosen.
        pick(review, R.id.item_review_state, 0);
        pick(review, R.id.item_send_inspect, 0);
        click(review, R.id.btn_submit);
        assertEquals("请选择检查类型", ShadowToast.getTextOfLatestToast());
        click(review, R.id.item_check_type);
        Activity types = follow(review);
        await(types, "安全检查");
        tapPart(types, "安全检查");
        result(review, types);
        // Index 0 is this test's team because of the reorder above. The leader field fills in on
        // its own, so it is awaited.
        pick(review, R.id.item_rectify_team, 0);
        waitFor(() -> "王班长".equals(((InputItemView) review.findViewById(R.id.item_team_leader)).getContent()));
        pick(review, R.id.item_end_date, 0);
        click(review, R.id.btn_submit);
        waitFor(() -> review.isFinishing());
        // Reviewing as a hazard and sending it to inspection stores verifyStatus 3, isCheck 1 and
        // the chosen team's name.
        assertEquals("3 1 " + team, report.get("verifyStatus") + " " + report.get("isCheck") + " " + report.get("teamName"));

        RecyclerView rows = dangers.findViewById(R.id.recyclerView);
        // Polls the adapter's data for a reviewed row (verifyStatus 3) of this campaign, so the
        // list has refreshed before it is tapped.
        waitFor(() -> ((DangerListAdapter) rows.getAdapter()).getData().stream()
                .anyMatch(d -> d.getVerifyStatus() == 3 && campaign.equals(d.getActionName())));
        shown(dangers, "所属活动：" + campaign);
        tapPart(dangers, "所属活动：" + campaign);
        Activity detail = follow(stars);
        await(detail, "审核状态：隐患");
        await(detail, "奖励积分：5分");
        // The review time is today because the review happened in this test.
        await(detail, "审核时间：" + day(0));
        click(detail, R.id.tv_see_inspect_progress);
        // Only the intent is checked; getNextStartedActivity reads it without starting the
        // inspection screen.
        Intent progress = shadowOf(detail).getNextStartedActivity();
        assertEquals(InspectionWebDetailActivity.class.getName(), progress.getComponent().getClassName());
    }

    @Test
    public void aHazardIsReportedWithAPickedPhoto() throws Exception {
        String remark = unique("四层楼梯口");
        // The photo is written to the public pictures folder with text bytes; only its file name
        // is compared later.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.isDirectory() || pictures.mkdirs());
        String photo = unique("hazard") + ".jpg";
        Files.write(new File(pictures, photo).toPath(), "现场照片".getBytes(StandardCharsets.UTF_8));
        // Grants the image permissions beforehand, so the picker opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_IMAGE);
        Activity stars = tile(hub(), R.id.item_safe_behavior_star);
        click(stars, R.id.tv_right);
        Activity add = follow(stars);
        for (int item : new int[]{R.id.item_danger_level, R.id.item_category, R.id.item_type,
                R.id.item_danger_project, R.id.item_danger_content}) {
            pick(add, item, 0);
        }
        type(add, R.id.et_remark, remark);
        RecyclerView grid = add.findViewById(R.id.recyclerView);
        // The first cell of the photo grid opens the picker.
        tap(grid.getChildAt(0).findViewById(R.id.image));
        Activity picker = follow(add);
        // The ListView is found by position, as the second child of the content view's first
        // child, so a change to the picker's layout breaks this lookup.
        ListView photos = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1);
        for (int i = 0; i < photos.getCount(); i++) {
            // Each list item is compared with the file name, and the matching row is clicked to
            // select it.
            if (photo.equals(photos.getItemAtPosition(i))) {
                photos.performItemClick(null, i, i);
            }
        }
        tapPart(picker, "完成");
        result(add, picker);
        click(add, R.id.btn_submit);
        waitFor(() -> add.isFinishing());
        List<?> files = (List<?>) stored(REPORT, "remark", remark).get("file");
        // The first stored file entry must carry the picked photo's name.
        assertEquals(photo, ((Map<?, ?>) files.get(0)).get("fileName"));
    }

    @Test
    public void aHazardReviewedAsNoneIsNotSentToInspection() throws Exception {
        String remark = unique("五层西侧");
        Map<String, Object> report = seedHazard(remark);
        Activity review = openReview(remark);
        click(review, R.id.btn_submit);
        // Submitting without a review state gives the toast and leaves the review open.
        assertEquals("请选择审核状态", ShadowToast.getTextOfLatestToast());
        pick(review, R.id.item_review_state, 1);
        // Choosing index 1 hides the send-to-inspection field.
        assertEquals(View.GONE, review.findViewById(R.id.item_send_inspect).getVisibility());
        click(review, R.id.btn_submit);
        waitFor(() -> review.isFinishing());
        // Reviewing as no hazard stores verifyStatus 2 and isCheck 0.
        assertEquals("2 0", report.get("verifyStatus") + " " + report.get("isCheck"));
    }

    @Test
    public void aHazardSwitchedToNoneAfterAYesIsNotSentToInspection() throws Exception {
        String remark = unique("六层北侧");
        Map<String, Object> report = seedHazard(remark);
        Activity review = openReview(remark);
        pick(review, R.id.item_review_state, 0);
        pick(review, R.id.item_send_inspect, 0);
        // Switching back to index 1 after saying yes to inspection must still store isCheck 0.
        pick(review, R.id.item_review_state, 1);
        click(review, R.id.btn_submit);
        waitFor(() -> review.isFinishing());
        assertEquals("2 0", report.get("verifyStatus") + " " + report.get("isCheck"));
    }

    @Test
    public void pointsPerWorkerAndOneWorkersRecord() throws Exception {
        String campaign = unique("安全月活动");
        String action = unique("A");
        seed(ACTION, "id", action, "name", campaign, "startTime", "2020-06-01", "endTime", "2020-06-30",
                "generalHiddenDanger", "8");
        seed(REPORT, "id", unique("R"), "actionId", action, "createUserId", "U1", "hiddenDangerLevel", "GRADE1",
                "contentId", "CONTENT1", "verifyStatus", 3, "createTime", "2020-06-02 09:00:00");
        seed(REPORT, "id", unique("R"), "actionId", action, "createUserId", "U1", "hiddenDangerLevel", "GRADE1",
                "verifyStatus", 2, "createTime", "2020-06-03 09:00:00");
        Activity stars = tile(hub(), R.id.item_safe_behavior_star);
        View points = page(stars, PointListFragment.class);
        shown(points, "所属活动：" + campaign);
        tapPart(points, "所属活动：" + campaign);
        Activity detail = follow(stars);
        await(detail, "8\n当前活动积分(分)");
        await(detail, "2\n已上报隐患总数(个)");
        await(detail, "1\n已确认隐患数量(个)");
    }

    @Test
    public void campaignStatisticsAreCountedFromTheReportsAndOpenFromTheKanban() throws Exception {
        String campaign = unique("文明施工月");
        String action = unique("A");
        // Worked figures: GRADE1 earns 5 and GRADE2 earns 10. Of the three reports, the two with
        // verifyStatus 3 give 5 + 10 = 15 points. All three are counted as reported and all are by
        // U1, giving 1 rewarded and 1 taking part. The campaign ends three days from today, so
        // 剩余3天 is shown.
        seed(ACTION, "id", action, "name", campaign, "startTime", day(0), "endTime", day(3),
                "generalHiddenDanger", "5", "biggerHiddenDanger", "10");
        for (Object[] report : new Object[][]{{"GRADE1", 3}, {"GRADE2", 3}, {"GRADE1", 2}}) {
            seed(REPORT, "id", unique("R"), "actionId", action, "createUserId", "U1", "hiddenDangerLevel", report[0],
                    "verifyStatus", report[1], "createTime", day(0) + " 08:00:00");
        }
        // This screen is reached from the main screen's kanban tab after loginToGrid, not from the
        // hub.
        FragmentActivity main = loginToGrid("安全巡检");
        click(main, R.id.rb_kanBan);
        await(main, campaign);
        tapPart(main, campaign);
        Activity statistics = follow(main);
        await(statistics, "安全文明之星");
        // The date range is shown as start-end in the same yyyy-MM-dd form that day produces.
        await(statistics, day(0) + "-" + day(3));
        await(statistics, "上报个数");
        List<String> shown = visibleTexts(statistics);
        for (String text : new String[]{"3\n上报个数(个)", "15\n积分奖励(分)", "1\n奖励人数(人)", "1\n参与人数(人)", "剩余3天"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    /** Taps a picker field until its picker opens (its options may still be loading), turns the first wheel to the index and confirms. */
    private static void pick(Activity activity, int id, int index) throws Exception {
        // The dialog seen before the tap is kept, so a picker counts as opened only if a different
        // dialog shows up. There are up to 5 taps, each waiting up to 2000 ms in 20 ms steps while
        // the main looper idles.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int tries = 0; tries < 5 && !opened(before); tries++) {
            click(activity, id);
            for (long end = System.currentTimeMillis() + 2000; !opened(before) && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        }
        assertTrue("a picker opened", opened(before));
        View picker = dialog();
        // Index 0 keeps the wheel where it opened. Other indexes set the value and then call the
        // listener by reflection, because NumberPicker.setValue does not notify it; the old value
        // is passed as 0 whatever it was.
        if (index > 0) {
            NumberPicker wheel = first(picker, NumberPicker.class);
            wheel.setValue(index);
            ReflectionHelpers.<NumberPicker.OnValueChangeListener>getField(wheel, "mOnValueChangeListener")
                    .onValueChange(wheel, 0, index);
        }
        tapPart(picker, "确定");
    }

    private static boolean opened(Dialog before) {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Needs a new dialog that is showing and has a 确定 button, so an older or unrelated dialog
        // is not taken as the picker.
        return latest != before && latest.isShowing() && findPart(root(latest), "确定") != null;
    }

    /** Waits until a list page shows the text in its last rows (newest records come last). */
    private static void shown(View page, String text) throws Exception {
        // RecyclerView binds only rows near the visible area, so each poll scrolls to the last
        // row, where new records appear, before searching the page.
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Math.max keeps an empty adapter at position 0 instead of -1.
            rows.scrollToPosition(Math.max(0, rows.getAdapter().getItemCount() - 1));
            ShadowLooper.idleMainLooper();
            return findPart(page, text) != null;
        });
    }

    /** The view of the activity's page (fragment) of the given class. */
    private static View page(Activity activity, Class<? extends Fragment> cls) {
        // Returns the first fragment of the class among the activity's fragments; with none it
        // fails the test with AssertionError.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** A day from today, as the app writes dates. */
    private static String day(int offset) {
        // LocalDate.toString gives yyyy-MM-dd, and offset counts days from the test machine's
        // today.
        return LocalDate.now().plusDays(offset).toString();
    }

    /** Uploads a file to the backend as the logged-in user (as the app's upload does) and gives its id. */
    private static String upload(String name, byte[] bytes) throws Exception {
        // Sends a multipart/form-data POST with a single part named file and boundary B, carrying
        // the user's token header from SpUtils.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "/file/upload").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", SpUtils.getUserToken());
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=B");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--B\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.write("\r\n--B--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole reply at once.
        Scanner reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        // Expects the id as a quoted string in "fileId":"…". If it is absent, the assertion below
        // fails the test.
        Matcher id = Pattern.compile("\"fileId\":\"([^\"]+)\"").matcher(reply.next());
        assertTrue(id.find());
        return id.group(1);
    }

}
