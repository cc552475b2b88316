/*
 * Drives the app's OA screens under Robolectric the way a user would: log in, open a tile on the
 * workstation grid, then create, list, open and act on leave requests, tasks, reports, general
 * applications, purchases, claims and notices. The other side of each workflow is set up by
 * posting JSON over HTTP to the test server as a second user, so received and copied items already
 * exist when the screen loads. Each test then checks the screen and the record that stored finds
 * on the server. Pickers and the file chooser are answered by hand: the opener's queued request is
 * read, the result screen is driven, and its result is fed back with receiveResult. The server's
 * records are shared by every test, so each test uses its own titles and looks records up by a
 * field value.
 */
package com.zallalia.qxn.wisdomsitepro;

import static com.zallalia.qxn.wisdomsitepro.TestBackend.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplicationItemEntity;
import com.zallalia.qxn.wisdomsitepro.manager.AuthorityManager;
import com.zallalia.qxn.wisdomsitepro.ui.home.SoftwareInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.main.WorkstationFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.ApplyCommonCopyDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.LeaveCopyDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.LeaveRecvDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.LeaveSubmitDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.PurchaseCopyDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.PurchaseRecvDetailActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The workstation grid and the OA jobs, reached as a user reaches them: the login screen, the
 * workstation tab's grid, then the OA tiles, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeJobsTest extends TestSupport {

    /** Waits until a list row (or any view) under the root shows the text. */
    private static void waitForRow(View root, String text) throws Exception {
        // The condition is a lambda, so find searches the tree again on each poll and sees rows
        // that a later asynchronous load adds.
        waitFor(() -> find(root, text) != null);
    }

    /** Confirms the picker dialog that is showing. */
    private static void confirmPicker() {
        // Date pickers here are confirmed by the dialog's 确定 button, so this only works while such
        // a dialog is the one dialog() returns.
        tap(dialog(), "确定");
    }

    /** Taps the view that opens the system's file picker and answers it with a new file of that name. */
    private static java.io.File pickFile(Activity activity, int viewId, String name) throws Exception {
        // The file goes in the activity's cache directory and holds only a short PDF header. It
        // must exist when the form uploads it; the failed-upload test deletes it to make that step
        // fail.
        java.io.File file = new java.io.File(activity.getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        tap(activity, viewId);
        // The tap must have started a GET_CONTENT request for a result; the assertion below fails
        // if some other screen was launched instead.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The chosen file comes back as a file Uri in the result's data, the same shape as a real
        // chooser's answer.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        return file;
    }

    /** The page of an OA list screen's tab (0 received, 1 submitted, 2 copied). */
    private static View tab(Activity list, int index) {
        // Relies on the fragment manager listing the pager's pages in tab order. A fragment added
        // ahead of them would shift every index, and a tab whose view is not yet created returns
        // null.
        return ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Opens an OA tile of the grid and waits for the first load of its lists. */
    private static Activity openTile(String tile) throws Exception {
        // Every OA tile starts from a fresh login and the grid, so each call builds a new main
        // screen; the list is the activity the tile's tap started.
        FragmentActivity main = loginToGrid("请假");
        tap(main, tile);
        Activity list = follow(main);
        // Waits on the list's first load before returning, so callers can search its tabs without
        // racing the initial request.
        TestBackend.loaded(root(list));
        return list;
    }

    /** Picks the first matching row of a picker screen that the activity opened for a result. */
    private static void pick(Activity from, String... rows) throws Exception {
        // The request is only peeked, leaving it queued, because it is needed later to hand the
        // picker's result back to the opener.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity picker = follow(from);
        // Rows are tapped in order, so a company row can be opened before a person under it is
        // picked; each row is waited for first because the picker loads asynchronously.
        for (String row : rows) {
            waitForText(picker, row);
            tap(picker, row);
        }
        // Single-choice pickers finish on the row tap; multi-choice ones show a finish button that
        // must be pressed. The finishing assertion covers both.
        if (find(root(picker), "完成") != null) {
            tap(picker, "完成");
        }
        assertTrue(picker.isFinishing());
        // Robolectric does not route a finished activity's result to its opener, so the code,
        // extras and intent are delivered here by hand. Idling the main looper then runs whatever
        // the opener posted while handling them.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }


    /** The names of the grid's tiles, shown or scrolled away. */
    private static List<String> tiles(FragmentActivity main) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the views, so tiles scrolled off screen are still
        // counted.
        View grid = main.getSupportFragmentManager().findFragmentByTag(WorkstationFragment.TAG).getView();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Section headers add their header text and entries add the item's name, so a header
            // and a tile with the same text both appear in the list.
            names.add(((ApplicationItemEntity) item).isHeader ? ((ApplicationItemEntity) item).header
                    : ((ApplicationItemEntity) item).t.name);
        }
        return names;
    }

    @Test
    public void gridShowsBasicOaTilesAndOpensThem() throws Exception {
        FragmentActivity main = loginToGrid("请假");
        List<String> shown = visibleTexts(main);
        // The assertion message carries every visible text, so a failure shows what the grid did
        // show.
        for (String tile : new String[]{"公告", "任务", "汇报", "报销", "通用申请", "采购申请", "请假"}) {
            assertTrue(tile + " in " + shown, shown.contains(tile));
        }
        tap(main, "请假");
        Activity leave = follow(main);
        assertTrue(visibleTexts(leave).contains("我提交的"));
    }

    @Test
    public void gridTilesFollowWhatTheProjectBought() throws Exception {
        FragmentActivity main = loginToGrid("请假");
        // the grid shows its basic tiles at once and the bought ones when the server's authorities arrive
        waitFor(() -> AuthorityManager.getInstance().hasAuthorityInfo());
        assertFalse(tiles(main).contains("安全管理"));
        // A tile that is shown but whose feature the project has not bought starts
        // SoftwareInfoActivity rather than the feature itself.
        tap(main, "塔吊管理");
        assertEquals(SoftwareInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Finds the authority record with this id and turns it visible, so the next fetch of
        // authorities reports the feature as bought.
        Map<String, Object> safety = stored("/authority/role/getAuthority", "id", "7729982562732367872");
        safety.put("isHide", false);
        try {
            // the user pulls the grid down to refresh it
            ((SmartRefreshLayout) main.getSupportFragmentManager().findFragmentByTag(WorkstationFragment.TAG).getView()
                    .findViewById(R.id.refreshLayout)).autoRefresh();
            waitFor(() -> tiles(main).contains("安全管理"));
        } finally {
            // Restores the hidden flag even when the wait fails, because later tests read the same
            // server and expect this tile absent.
            safety.put("isHide", true);
        }
    }

    /** Opens the leave form from the list and fills it in: type, reason and dates. */
    private static Activity fillLeave(Activity list, String reason) throws Exception {
        // The right-hand image button of the list's title bar opens the create screen.
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        tap(create, R.id.layout_leave_type);
        // The leave type comes from a picker screen; picking 日常 stores type T1, as the first leave
        // test checks.
        pick(create, "日常");
        // typed as a keyboard does: only an editable field gives an input connection
        create.findViewById(R.id.et_apply_reason).onCreateInputConnection(new EditorInfo()).commitText(reason, 1);
        // Each date tap is preceded by moving the clock on one second, as in every date field of
        // this class.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(create, R.id.layout_start_date);
        confirmPicker();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(create, R.id.layout_end_date);
        confirmPicker();
        return create;
    }

    @Test
    public void leaveAppliedForShowsInSubmittedListAndOpensItsDetail() throws Exception {
        Activity list = openTile("请假");
        Activity create = fillLeave(list, "回家探亲");
        // The right-hand text button submits; waitFinished then holds until the create screen
        // closes after a successful save.
        tap(create, R.id.tv_right);
        waitFinished(create);
        Map<String, Object> leave = stored("/leave/save", "reason", "回家探亲");
        assertNotNull(leave);
        // The picker's label becomes the type code T1 in the saved record.
        assertEquals("T1", leave.get("type"));

        waitForRow(tab(list, 1), "回家探亲");
        // After a save the list's pager lands on index 1, the submitted tab.
        assertEquals(1, ((android.support.v4.view.ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
        tap(tab(list, 1), "回家探亲");
        Activity detail = follow(list);
        assertTrue(detail instanceof LeaveSubmitDetailActivity);
        waitForText(detail, "回家探亲");
        tap(detail, "撤回");
        // Withdrawing asks for confirmation; once confirmed the record's relStatus becomes 3,
        // which the class's other withdraw checks also expect.
        tap(dialog(), "确定");
        waitFinished(detail);
        assertEquals(3, leave.get("relStatus"));
    }

    @Test
    public void leaveFormNamesTheFirstMissingField() throws Exception {
        Activity list = openTile("请假");
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        tap(create, R.id.tv_right); // lets ButterKnife take clicks again (a static flag)
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivedLeaveIsPassedOrRejectedWithAnOpinion() throws Exception {
        // Both leaves are posted before the list opens, so the first load already lists them in
        // the received tab.
        Map<String, Object> first = received("病假一天");
        Map<String, Object> second = received("事假半天");
        Activity list = openTile("请假");
        waitForRow(tab(list, 0), "病假一天");
        tap(tab(list, 0), "病假一天");
        Activity detail = follow(list);
        assertTrue(detail instanceof LeaveRecvDetailActivity);
        waitForText(detail, "病假一天");
        tap(detail, "通过");
        waitFinished(detail);
        // Passing sets relStatus to 2; rejecting, below, sets 4 and stores the opinion under
        // advise.
        assertEquals(2, first.get("relStatus"));

        tap(tab(list, 0), "事假半天");
        detail = follow(list);
        waitForText(detail, "事假半天");
        reject(detail, "时间冲突");
        waitFinished(detail);
        assertEquals(4, second.get("relStatus"));
        assertEquals("时间冲突", second.get("advise"));
    }

    /** Rejects from a received detail: its dialog refuses a blank opinion, then sends the one typed. */
    private static void reject(Activity detail, String opinion) {
        tap(detail, "驳回");
        // The latest dialog is taken straight away, because the toast and retry below act on this
        // same dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(root(dialog), "确定");
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText(opinion);
        tap(root(dialog), "确定");
    }

    /** A leave that 李四 applied for with this user (张三, U1) as approver, as his app posts it. */
    private static Map<String, Object> received(String reason) throws Exception {
        // The JSON is built by concatenation, so a reason holding a quote or backslash would break
        // the body. This user, U1, is the only approver, and U2 is the applicant.
        asLisi("/leave/save", "{\"type\":\"T1\",\"reason\":\"" + reason + "\",\"approverIds\":[\"U1\"],"
                + "\"projId\":\"P1\",\"userId\":\"U2\"}");
        // Returns the server's record for the new leave, so the test can later read the status the
        // app writes.
        return stored("/leave/save", "reason", reason);
    }

    /** Posts a JSON body to the backend as the other user, 李四, logged in as his app would; gives the result. */
    private static Map<String, Object> asLisi(String path, String json) throws Exception {
        return postAs("13800000001", path, json);
    }

    /** Posts a JSON body to the backend as the user of the mobile, logged in as the app would; gives the result. */
    private static Map<String, Object> postAs(String mobile, String path, String json) throws Exception {
        // Logs in fresh for each post and sends the token from that reply. If the reply has no
        // token, the header carries the string null.
        Object token = post("/user/login", "{\"loginName\":\"" + mobile + "\",\"password\":\"123456\"}", "").get("token");
        return post(path, json, String.valueOf(token));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> post(String path, String json, String token) throws Exception {
        // Goes through HttpURLConnection against the server's URL, not through the app's network
        // stack, so it acts as another client.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.getUrl() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("token", token);
        http.getOutputStream().write(json.getBytes("UTF-8"));
        Map<String, Object> reply = new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(http.getInputStream(), "UTF-8"), Map.class);
        // Gson turns every JSON number in a Map into a Double, so the success code is compared as
        // 200.0; the message holds the whole reply.
        assertEquals(reply.toString(), 200.0, reply.get("errcode"));
        // Only an object result is returned, and an array or missing result gives null. Callers
        // that need a record look it up with stored instead.
        return reply.get("result") instanceof Map ? (Map<String, Object>) reply.get("result") : null;
    }

    /** Adds 李四 through the person picker that the grid of a create screen opens. */
    /** Opens a date field's picker, turns its year wheel by the given years and confirms. */
    private static void pickYear(Activity create, int field, int years) {
        // Moving the clock on first is the same step fillLeave takes before each date tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(create, field);
        android.widget.NumberPicker year = first(dialog(), android.widget.NumberPicker.class);
        // setValue on a NumberPicker does not call its change listener, so the private listener is
        // fetched and called by hand. Without that the dialog would keep the old year.
        year.setValue(year.getValue() + years);
        ReflectionHelpers.<android.widget.NumberPicker.OnValueChangeListener>getField(year, "mOnValueChangeListener")
                .onValueChange(year, 0, year.getValue());
        confirmPicker();
    }

    @Test
    public void leaveStartIsCheckedOnlyAgainstTheShownEnd() throws Exception {
        Activity list = openTile("请假");
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        // A start in this year and an end a year earlier make the end precede the start, so the
        // form must reject the end with a toast.
        pickYear(create, R.id.layout_start_date, 0);
        pickYear(create, R.id.layout_end_date, -1);
        assertEquals("您选择的结束时间在开始时间之前，请重新选择", ShadowToast.getTextOfLatestToast());
        // Moving the start a year on checks that the start is compared only with the end shown on
        // screen: the rejected end was never stored, so a start in the next year is accepted and
        // displayed.
        pickYear(create, R.id.layout_start_date, 1);
        String nextYear = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        // Recomputes next year from the clock, so it matches a start date one wheel step after the
        // current year.
        assertTrue(((TextView) create.findViewById(R.id.tv_start_date)).getText().toString().startsWith(nextYear));
    }

    private static void pickLisi(Activity create, int grid) throws Exception {
        RecyclerView people = create.findViewById(grid);
        // The last cell of the approver grid is the add button; its avatar view opens the person
        // picker.
        tap(people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_approver_avatar));
        // Opens the company row, then picks the other user, U2, under it.
        pick(create, "示范建设有限公司", "李四");
    }

    @Test
    public void leaveListsFollowWhoSubmittedAndDetailFollowsTheApproval() throws Exception {
        // A received leave is created first, so the test can show that received and submitted
        // items stay on separate tabs.
        received("出差前请示");
        Activity list = openTile("请假");
        Activity create = fillLeave(list, "外出办事");
        pickLisi(create, R.id.rv_approver);
        tap(create, R.id.tv_right);
        waitFinished(create);
        Map<String, Object> leave = stored("/leave/save", "reason", "外出办事");
        // The approver picked in the grid goes to the server as the id list [U2].
        assertEquals("[U2]", String.valueOf(leave.get("approverIds")));

        waitForRow(tab(list, 1), "外出办事");
        waitForRow(tab(list, 0), "出差前请示");
        assertNull(find(tab(list, 0), "外出办事"));
        assertNull(find(tab(list, 1), "出差前请示"));
        tap(tab(list, 1), "外出办事");
        Activity detail = follow(list);
        waitForText(detail, "外出办事");
        // Before any decision, the detail shows the checking icon.
        assertEquals(R.mipmap.ic_oa_checking, statusIcon(detail));
        // The detail is closed so the list can open it again after the other user decides; the
        // second open must show the new state.
        detail.finish();

        // The other user rejects through the approval endpoint; the reopened detail must then show
        // the opinion, the approver and the failed icon.
        asLisi("/common/approval", "{\"isPass\":false,\"opinion\":\"请补充证明\",\"relId\":\"" + leave.get("id")
                + "\",\"userId\":\"U2\"}");
        tap(tab(list, 1), "外出办事");
        detail = follow(list);
        waitForText(detail, "请补充证明");
        assertTrue(visibleTexts(detail).contains("李四"));
        assertEquals(R.mipmap.ic_oa_check_fail, statusIcon(detail));
    }

    private static int statusIcon(Activity detail) {
        // Compares the resource id the drawable was created from, since the drawables themselves
        // cannot be compared by value.
        return shadowOf(((android.widget.ImageView) detail.findViewById(R.id.iv_check_status)).getDrawable()).getCreatedFromResId();
    }

    /** Creates a task for 李四 from the task tile; gives the task list. */
    private static Activity createTask(String name, String describe) throws Exception {
        // Called by several tests, so each new task gets its own name and is later found by that
        // name.
        Activity list = openTile("任务");
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        ((TextView) create.findViewById(R.id.et_task_name)).setText(name);
        ((TextView) create.findViewById(R.id.et_task_describe)).setText(describe);
        tap(create, R.id.item_executor);
        // The executor is the other user, stored as [U2] under spUserAccounts.
        pick(create, "示范建设有限公司", "李四");
        tap(create, R.id.item_participant);
        // Tapping only the company row picks all its people as participants; the detail checks the
        // names the server stored under partUserNames.
        pick(create, "示范建设有限公司");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(create, R.id.item_date);
        confirmPicker();
        tap(create, R.id.tv_right);
        waitFinished(create);
        return list;
    }

    @Test
    public void taskCreatedShowsInTaskListAndOpensItsDetail() throws Exception {
        Activity list = createTask("浇筑三层楼板", "周五前完成");
        Map<String, Object> task = stored("/task/insert", "name", "浇筑三层楼板");
        assertNotNull(task);
        assertEquals("[U2]", String.valueOf(task.get("spUserAccounts")));

        waitForRow(tab(list, 1), "浇筑三层楼板");
        assertNotNull(find(tab(list, 1), "执行人：李四"));
        tap(tab(list, 1), "浇筑三层楼板");
        Activity detail = follow(list);
        waitForText(detail, "描述：周五前完成");
        assertTrue(visibleTexts(detail).containsAll(java.util.Arrays.asList("任务发起人：张三", "执行人：李四",
                "参与人：" + task.get("partUserNames"))));
        // Catches fields left unset that render as the text null in the detail.
        assertFalse(visibleTexts(detail).toString(), visibleTexts(detail).toString().contains("null"));
    }

    @Test
    public void reportWrittenIsListedCommentedOnAndWithdrawn() throws Exception {
        Activity list = openTile("汇报");
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        ((TextView) create.findViewById(R.id.et_title)).setText("本周工作汇报");
        ((TextView) create.findViewById(R.id.et_content)).setText("主体结构完成三层");
        // The first submit has no recipient yet, so it must be refused with a toast.
        tap(create.findViewById(R.id.tv_right));
        assertEquals("请选择汇报对象", ShadowToast.getTextOfLatestToast());
        // Runs any work the refused submit posted before the recipient picker is opened.
        ShadowLooper.idleMainLooper();
        tap(create, R.id.item_person);
        pick(create, "示范建设有限公司");
        tap(create, R.id.tv_right);
        waitFinished(create);
        Map<String, Object> report = stored("/report/insert", "title", "本周工作汇报");
        assertNotNull(report);
        waitForRow(tab(list, 1), "本周工作汇报");
        tap(tab(list, 1), "本周工作汇报");
        Activity detail = follow(list);
        waitForText(detail, "发布人：张三");
        assertTrue(visibleTexts(detail).contains("汇报对象：" + report.get("partUserNames")));

        // The comment is typed and sent from the detail; it is shown in the comment list with the
        // sender's name beside it.
        type(detail, R.id.et_message, "请补充照片");
        tap(detail, R.id.tv_send);
        waitForRow(detail.findViewById(R.id.rv_comment), "请补充照片");
        assertNotNull(find(detail.findViewById(R.id.rv_comment), "张三"));

        tap(detail.findViewById(R.id.tv_right));
        tap(dialog(), "确定");
        // Withdrawing hides the right-hand menu button and shows the withdrawn mark; the record's
        // cancelStatus turns 1.
        waitFor(() -> detail.findViewById(R.id.iv_withdraw).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_right).getVisibility());
        assertEquals(1, report.get("cancelStatus"));
    }

    @Test
    public void generalApplicationNeedsAnApproverAndIsWithdrawn() throws Exception {
        Activity list = openTile("通用申请");
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        ((TextView) create.findViewById(R.id.et_apply_title)).setText("借用会议室");
        ((TextView) create.findViewById(R.id.et_apply_content)).setText("周三下午开会");
        // A first submit without an approver must name the missing approver in a toast.
        tap(create, R.id.tv_right);
        assertEquals("请至少选择一位审批人", ShadowToast.getTextOfLatestToast());
        pickLisi(create, R.id.rv_approver);
        tap(create, R.id.tv_right);
        waitFinished(create);

        waitForRow(tab(list, 1), "借用会议室");
        tap(tab(list, 1), "借用会议室");
        Activity detail = follow(list);
        // The detail's loaded data sits in a private field; the test waits until it is set,
        // because the withdraw button acts on that data.
        waitFor(() -> ReflectionHelpers.getField(detail, "generalDetailInfo") != null);
        tap(detail, "撤回");
        tap(dialog(), "确定");
        waitFinished(detail);
        // The withdrawn application's relStatus becomes 3.
        assertEquals(3, stored("/general/insert", "name", "借用会议室").get("relStatus"));
    }

    @Test
    public void receivedGeneralApplicationIsHandedOver() throws Exception {
        for (String name : new String[]{"申领安全帽", "申领反光衣"}) {
            // Two applications with this user as approver, so one can be handed over and the other
            // passed.
            asLisi("/general/insert", "{\"name\":\"" + name + "\",\"content\":\"二十件\",\"approverIds\":[\"U1\"],\"projId\":\"P1\"}");
        }
        Activity list = openTile("通用申请");
        waitForRow(tab(list, 0), "申领安全帽");
        tap(tab(list, 0), "申领安全帽");
        Activity detail = follow(list);
        // A lambda needs an effectively final variable, and detail is reassigned below, so this
        // copy keeps the first detail for the wait.
        Activity first = detail;
        waitFor(() -> ReflectionHelpers.getField(first, "generalDetailInfo") != null);
        tap(detail, "转交");
        // Handing over picks the other user; the application's approver list becomes [U2] and the
        // detail closes.
        pick(detail, "示范建设有限公司", "李四");
        waitFinished(detail);
        assertEquals("[U2]", String.valueOf(stored("/general/insert", "name", "申领安全帽").get("approverIds")));

        Activity received = openRow(list, 0, "申领反光衣");
        waitFor(() -> ReflectionHelpers.getField(received, "generalDetailInfo") != null);
        tap(received, "通过");
        // The received detail gets the same name again only so waitFinished can reuse it.
        detail = received;
        waitFinished(detail);
        assertEquals(2, stored("/general/insert", "name", "申领反光衣").get("relStatus"));
    }

    @Test
    public void receivedGeneralApplicationIsRejectedAndACopiedOneOpensOncePassed() throws Exception {
        asLisi("/general/insert", "{\"name\":\"借用推车\",\"content\":\"两辆\",\"approverIds\":[\"U1\"],\"projId\":\"P1\"}");
        // This one has the other user as approver and this user as copy recipient; it is passed at
        // once, so it appears in the copied tab.
        asLisi("/general/insert", "{\"name\":\"借用梯子\",\"content\":\"一把\",\"approverIds\":[\"U2\"],"
                + "\"partUserIds\":[\"U1\"],\"projId\":\"P1\"}");
        asLisi("/common/approval", "{\"isPass\":true,\"opinion\":\"同意\",\"relId\":\""
                + stored("/general/insert", "name", "借用梯子").get("id") + "\",\"userId\":\"U2\"}");
        Activity list = openTile("通用申请");
        Activity detail = openRow(list, 0, "借用推车");
        waitFor(() -> ReflectionHelpers.getField(detail, "generalDetailInfo") != null);
        reject(detail, "已有推车");
        waitFinished(detail);
        Map<String, Object> rejected = stored("/general/insert", "name", "借用推车");
        assertEquals(4, rejected.get("relStatus"));
        assertEquals("已有推车", rejected.get("advise"));

        // Tab 2 is the copied tab. A copied detail shows the passed icon and hides the approve and
        // reject block.
        Activity copied = openRow(list, 2, "借用梯子");
        assertTrue(copied instanceof ApplyCommonCopyDetailActivity);
        waitForText(copied, "一把");
        assertEquals(R.mipmap.ic_oa_check_pass, statusIcon(copied));
        assertEquals(View.GONE, copied.findViewById(R.id.layout_check).getVisibility());
    }

    @Test
    public void purchaseRequestIsSubmittedWithItsTypesAndAttachmentAndListed() throws Exception {
        Activity list = openTile("采购申请");
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        // Submitting an empty form must name the department as the first missing field.
        tap(create, R.id.tv_right);
        assertEquals("请选择申请部门", ShadowToast.getTextOfLatestToast());
        tap(create, R.id.layout_select_dept);
        pick(create, "示范建设有限公司");
        ((TextView) create.findViewById(R.id.et_apply_reason)).setText("采购钢筋");
        tap(create, R.id.layout_select_purchase_type);
        pick(create, "日常");
        pickLisi(create, R.id.rv_approver);
        // the system's file picker answers with the chosen file
        pickFile(create, R.id.layout_choose_attachment, "钢筋报价单.pdf");
        tap(create, R.id.tv_right);
        waitFinished(create);
        Map<String, Object> purchase = stored("/buy/insert", "applyExcuse", "采购钢筋");
        assertEquals("日常", purchase.get("buyTypeName"));
        assertTrue(String.valueOf(purchase.get("file")), String.valueOf(purchase.get("file")).contains("钢筋报价单.pdf"));

        // Purchase rows are labelled with the reason after a prefix, so the search uses the full
        // label.
        waitForRow(tab(list, 1), "申请事由：采购钢筋");
        tap(tab(list, 1), "申请事由：采购钢筋");
        Activity detail = follow(list);
        waitForText(detail, "示范建设有限公司");
        waitForText(detail, "钢筋报价单.pdf");
        // The right-hand button of the submitted detail withdraws it after confirmation; relStatus
        // is then compared as text, since it may come back as a number or a string.
        tap(detail, R.id.tv_right);
        tap(dialog(), "确定");
        waitFor(() -> "3".equals(String.valueOf(purchase.get("relStatus"))));
    }

    @Test
    public void receivedPurchaseIsPassedAndACopiedOneOpens() throws Exception {
        asLisi("/buy/insert", "{\"applyExcuse\":\"采购水泥\",\"approverIds\":[\"U1\"],\"projId\":\"P1\"}");
        // As with general applications, one purchase is received and one is copied to this user
        // after its approver passes it.
        asLisi("/buy/insert", "{\"applyExcuse\":\"采购砂石\",\"approverIds\":[\"U2\"],\"partUserIds\":[\"U1\"],\"projId\":\"P1\"}");
        asLisi("/common/approval", "{\"isPass\":true,\"opinion\":\"同意\",\"relId\":\""
                + stored("/buy/insert", "applyExcuse", "采购砂石").get("id") + "\",\"userId\":\"U2\"}");
        Activity list = openTile("采购申请");
        Activity detail = openRow(list, 0, "申请事由：采购水泥");
        assertTrue(detail instanceof PurchaseRecvDetailActivity);
        waitForText(detail, "采购水泥");
        tap(detail, "通过");
        // Passing sets relStatus to 2, read again from the store on each poll.
        waitFor(() -> "2".equals(String.valueOf(stored("/buy/insert", "applyExcuse", "采购水泥").get("relStatus"))));

        detail = openRow(list, 2, "申请事由：采购砂石");
        assertTrue(detail instanceof PurchaseCopyDetailActivity);
        waitForText(detail, "采购砂石");
    }

    @Test
    public void ownClaimIsEditedWithdrawnAndCopied() throws Exception {
        // The claim is posted as this user, so it appears in the user's own tab, index 1, with the
        // other user as approver.
        postAs("13800000000", "/repay/insert", "{\"detail\":\"打印图纸\",\"type\":\"T1\",\"amount\":\"80\","
                + "\"collectionsUnit\":\"图文店\",\"approverIds\":[\"U2\"],\"projId\":\"P1\",\"userId\":\"U1\"}");
        Map<String, Object> claim = stored("/repay/insert", "detail", "打印图纸");
        Activity list = openTile("报销");
        Activity detail = openRow(list, 1, "报销明细：打印图纸");
        waitForText(detail, "打印图纸");
        tap(detail, "编辑");
        // Editing opens a form screen; saving it closes that form, updates the amount, then closes
        // the detail behind it.
        Activity edit = follow(detail);
        ((TextView) edit.findViewById(R.id.et_claim_payment_amount)).setText("95");
        tap(edit, R.id.tv_right);
        waitFinished(edit);
        assertEquals("95", claim.get("amount"));
        waitFinished(detail);

        // The detail is opened again after the edit so the withdraw acts on the edited claim.
        detail = openRow(list, 1, "报销明细：打印图纸");
        waitForText(detail, "打印图纸");
        tap(detail, "撤销");
        waitFor(() -> "3".equals(String.valueOf(claim.get("relStatus"))));
        // The copy keeps the current detail for the lambdas below, because detail is not
        // effectively final.
        Activity withdrawn = detail;
        waitForText(withdrawn, "抄送");
        tap(withdrawn, "抄送");
        // Copying a withdrawn claim posts it as a new claim, so two records with the same detail
        // must exist.
        waitFor(() -> server.records("/repay/insert").stream().filter(r -> "打印图纸".equals(r.get("detail"))).count() == 2);
    }

    @Test
    public void receivedClaimIsRejectedWithAnOpinion() throws Exception {
        asLisi("/repay/insert", "{\"detail\":\"加班餐费\",\"type\":\"T1\",\"amount\":\"60\","
                + "\"collectionsUnit\":\"食堂\",\"approverIds\":[\"U1\"],\"projId\":\"P1\",\"userId\":\"U2\"}");
        Activity list = openTile("报销");
        Activity detail = openRow(list, 0, "报销明细：加班餐费");
        waitForText(detail, "加班餐费");
        // Rejecting a received claim uses the same dialog as other rejects; the record gets
        // relStatus 4 and the opinion under advise.
        reject(detail, "票据不全");
        Map<String, Object> claim = stored("/repay/insert", "detail", "加班餐费");
        waitFor(() -> "4".equals(String.valueOf(claim.get("relStatus"))));
        assertEquals("票据不全", claim.get("advise"));
    }

    @Test
    public void claimIsSubmittedWithItsCategoryAndListed() throws Exception {
        Activity list = openTile("报销");
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        ((TextView) create.findViewById(R.id.et_claim_payment_detail)).setText("材料运费");
        tap(create, R.id.tv_right);
        // The detail text alone is not enough; the first missing field named is the category.
        assertEquals("请填写报销分类", ShadowToast.getTextOfLatestToast());
        tap(create, R.id.layout_select_type);
        pick(create, "日常");
        ((TextView) create.findViewById(R.id.et_claim_payment_amount)).setText("300");
        ((TextView) create.findViewById(R.id.et_claim_payment_payee)).setText("顺达物流");
        pickLisi(create, R.id.rv_approver);
        tap(create, R.id.tv_right);
        waitFinished(create);
        assertEquals("300", stored("/repay/insert", "detail", "材料运费").get("amount"));
        waitForRow(tab(list, 1), "报销明细：材料运费");
        // The row shows the amount with its currency unit after it.
        assertNotNull(find(tab(list, 1), "金额：300元"));
    }

    @Test
    public void noticesAreSearchedByTitle() throws Exception {
        for (String title : new String[]{"塔吊检修通知", "消防演练安排"}) {
            asLisi("/notice/insert", "{\"title\":\"" + title + "\",\"content\":\"周一上午\",\"projId\":\"P1\"}");
        }
        Activity list = openTile("公告");
        waitForRow(root(list), "消防演练安排");
        EditText search = list.findViewById(R.id.et_search);
        search.setText("塔吊");
        // The search runs on the enter key, not on each keystroke, so a key event is dispatched
        // after the text is set.
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // Waits for the non-matching notice to disappear, which shows the list was reloaded with
        // the filter.
        waitFor(() -> find(root(list), "消防演练安排") == null);
        tap(list, "塔吊检修通知");
        Activity detail = follow(list);
        waitForText(detail, "塔吊检修通知");
        assertTrue(visibleTexts(detail).toString(), visibleTexts(detail).contains("周一上午"));
    }

    @Test
    public void helpShowsTheFlowOfTheList() throws Exception {
        Activity list = openTile("请假");
        tap(list, R.id.iv_help);
        Activity help = follow(list);
        // The help screen opened from the list shows the flow for leave requests.
        assertTrue(visibleTexts(help).contains("请假申请使用流程："));
    }

    @Test
    public void taskIsCommentedOn() throws Exception {
        Activity list = createTask("清理基坑", "雨后清理");
        // The task is looked up in the whole list screen, not a single tab.
        waitForRow(root(list), "清理基坑");
        tap(list, "清理基坑");
        Activity detail = follow(list);
        waitForText(detail, "描述：雨后清理");

        type(detail, R.id.et_message, "已安排抽水");
        tap(detail, R.id.tv_send);
        // The success toast shows the comment was sent; the server's dynamic record must then hold
        // the text.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(stored("/task/insertTaskDynamic", "sendContent", "已安排抽水"));
        // the reload after the comment, so that it cannot answer after the one after the attachment
        waitFor(() -> visibleTexts(detail).stream().anyMatch(t -> t.endsWith("：已安排抽水")));

        // the system's file picker answers with the chosen file; it is uploaded and commented
        pickFile(detail, R.id.iv_file, "抽水方案.pdf");
        // An attachment is recorded as a comment with this fixed text and the file's name under
        // file.
        waitFor(() -> stored("/task/insertTaskDynamic", "sendContent", "发送附件了") != null);
        Object file = stored("/task/insertTaskDynamic", "sendContent", "发送附件了").get("file");
        assertTrue(String.valueOf(file), String.valueOf(file).contains("抽水方案.pdf"));
        waitFor(() -> visibleTexts(detail).stream().anyMatch(t -> t.endsWith("：发送附件了")));
    }

    /** Drags a finger slowly up from the foot of the view, far past its top, through the window as a touch comes. */
    private static void dragUp(Activity activity, View view) {
        // Finds where the view sits in the window, so the touch goes through the window's root and
        // reaches the views as a real touch would.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // Starts ten pixels above the view's bottom edge, inside it.
        float y = at[1] + view.getHeight() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        View window = root(activity);
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // 100 moves of 30 pixels each, every 50 ms, move the finger 3000 pixels up over 5 seconds;
        // the lift comes at 5050 ms at the same offset.
        for (int i = 1; i <= 100; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * i, android.view.MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 5050, android.view.MotionEvent.ACTION_UP, x, y - 3000, 0));
        // Runs the load-more work the drag posted before the caller checks the list.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listLoadsItsNextPageWhenDraggedPastItsEnd() throws Exception {
        for (int i = 1; i <= 11; i++) {
            // Eleven applications fill more than one page of ten, so a second page must be loaded
            // to show the eleventh.
            asLisi("/general/insert", "{\"name\":\"领用手套" + i + "\",\"content\":\"十双\",\"approverIds\":[\"U1\"],\"projId\":\"P1\"}");
        }
        Activity list = openTile("通用申请");
        RecyclerView rows = tab(list, 0).findViewById(R.id.recyclerView);
        // The first page holds exactly ten rows, the page size in the list request below.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        dragUp(list, rows);
        waitFor(() -> rows.getAdapter().getItemCount() > 10);
        assertNotNull(find(tab(list, 0), "领用手套11"));

        // past the last page nothing more is asked for: other tests' applications share the server, so it gives the total
        int total = ((Number) postAs("13800000000", "/general/list", "{\"pageNum\":1,\"type\":\"1\",\"pageSize\":10,"
                + "\"projId\":\"P1\",\"userId\":\"U1\"}").get("total")).intValue();
        // Drags once per further page until the list holds the server's total, waiting each time
        // for growth past the count before the drag.
        while (rows.getAdapter().getItemCount() < total) {
            int held = rows.getAdapter().getItemCount();
            dragUp(list, rows);
            waitFor(() -> rows.getAdapter().getItemCount() > held);
        }
        dragUp(list, rows);
        // One more drag past the end; after drain the count must still equal the total, meaning no
        // further rows were appended.
        TestBackend.drain();
        assertEquals(total, rows.getAdapter().getItemCount());

        // one passed from the list: the list is loaded again from its first page, not added to
        tap(tab(list, 0), "领用手套11");
        Activity detail = follow(list);
        waitFor(() -> ReflectionHelpers.getField(detail, "generalDetailInfo") != null);
        tap(detail, "通过");
        waitFinished(detail);
        // Passing one item reloads the list from its first page, so it drops back to ten rows, not
        // the previous total.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void leaveCopiedToMeIsListedOnceApprovedAndOpens() throws Exception {
        for (String reason : new String[]{"陪同验收", "待批的抄送"}) {
            // Both leaves copy this user, but only the first is approved; the copied tab must list
            // only that one.
            asLisi("/leave/save", "{\"type\":\"T1\",\"reason\":\"" + reason + "\",\"approverIds\":[\"U2\"],"
                    + "\"partUserIds\":[\"U1\"],\"projId\":\"P1\",\"userId\":\"U2\"}");
        }
        asLisi("/common/approval", "{\"isPass\":true,\"opinion\":\"同意\",\"relId\":\""
                + stored("/leave/save", "reason", "陪同验收").get("id") + "\",\"userId\":\"U2\"}");
        Activity list = openTile("请假");
        waitForRow(tab(list, 2), "陪同验收");
        assertNull(find(tab(list, 2), "待批的抄送"));
        // The approved copy is not also in the received tab, since this user is not its approver.
        assertNull(find(tab(list, 0), "陪同验收"));
        tap(tab(list, 2), "陪同验收");
        Activity detail = follow(list);
        assertTrue(detail instanceof LeaveCopyDetailActivity);
        waitForText(detail, "陪同验收");
    }

    /** Opens the task detail's top-right menu and taps one of its entries. */
    private static void taskMenu(Activity detail, int entry) {
        tap(detail, R.id.tv_right);
        // The popup is looked up through the application's shadow, which keeps the last popup
        // window shown.
        tap(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    /** Opens the row showing the text in a tab of an OA list (tasks, purchases, claims). */
    private static Activity openRow(Activity list, int tab, String name) throws Exception {
        // Waits for the row first, because a tab may still be loading after a previous action.
        waitForRow(tab(list, tab), name);
        tap(tab(list, tab), name);
        return follow(list);
    }

    @Test
    public void taskAssignedToMeIsStartedWithAPriorityAndItsProgressReported() throws Exception {
        // The task comes from the other user with this user as executor, so it appears in the
        // first tab and not the second.
        asLisi("/task/insert", "{\"name\":\"搭设脚手架\",\"content\":\"东侧外架\",\"endTime\":\"2030-01-01\","
                + "\"createUserId\":\"U2\",\"spUserAccounts\":[\"U1\"],\"partUserAccounts\":[],\"projId\":\"P1\"}");
        Activity list = openTile("任务");
        Activity detail = openRow(list, 0, "搭设脚手架");
        assertNull(find(tab(list, 1), "搭设脚手架"));
        waitForText(detail, "描述：东侧外架");
        TextView grade = detail.findViewById(R.id.tv_important);
        // No priority is shown until the task is started; starting asks for one.
        assertEquals(View.GONE, grade.getVisibility());
        tap(detail, R.id.iv_start_task);
        pick(detail, "重要");
        // Starting hides the start button and shows the chosen priority's icon as the grade's
        // background.
        waitFor(() -> detail.findViewById(R.id.iv_start_task).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, grade.getVisibility());
        assertEquals(R.mipmap.ic_oa_task_important, shadowOf(grade.getBackground()).getCreatedFromResId());
        TestBackend.loaded(tab(list, 0)); // the list's reload after the start

        reportProgress(detail, 60);
        waitForRow(tab(list, 0), "完成量：60%");
    }

    /** Reports the task's progress from the executor's menu of its detail. */
    private static void reportProgress(Activity detail, int percent) throws Exception {
        taskMenu(detail, R.id.tv_progress_feedback);
        // Peeked, not taken, so the same request can carry the progress screen's result back
        // below.
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity progress = follow(detail);
        ((android.widget.SeekBar) progress.findViewById(R.id.percent_indicator)).setProgress(percent);
        tap(progress.findViewById(R.id.tv_right));
        shadowOf(detail).receiveResult(request, shadowOf(progress).getResultCode(), shadowOf(progress).getResultIntent());
    }

    /** Picks an option of a filter (read state or status) above a task list page. */
    private static void filter(View page, int button, String option) {
        tap(page, button);
        // Takes the latest popup from the running application, since the filter is shown from a
        // fragment's page.
        View options = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is measured and laid out in a 1080-wide frame, at most 1920 high, so
        // its option views have bounds before the tap.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        tap(options, option);
    }

    @Test
    public void taskListFollowsTheReadAndStatusFilters() throws Exception {
        for (String name : new String[]{"核对钢筋", "验收模板", "清运渣土"}) {
            // Only one task has an end date in the past; it is the only one the overdue filter may
            // show.
            String end = name.equals("清运渣土") ? "2020-01-01" : "2030-01-01";
            asLisi("/task/insert", "{\"name\":\"" + name + "\",\"content\":\"二层\",\"endTime\":\"" + end + "\","
                    + "\"createUserId\":\"U2\",\"spUserAccounts\":[\"U1\"],\"partUserAccounts\":[],\"projId\":\"P1\"}");
        }
        Activity list = openTile("任务");
        View mine = tab(list, 0);
        Activity detail = openRow(list, 0, "验收模板");
        waitForText(detail, "描述：二层");
        reportProgress(detail, 100);
        waitForRow(mine, "完成量：100%");
        // Full progress puts the task in status 3, the state the awaiting-acceptance filter
        // selects.
        assertEquals("3", stored("/task/insert", "name", "验收模板").get("taskStatus"));

        // The unread filter hides the task that was opened and keeps the one never opened.
        filter(mine, R.id.tv_see_all, "未读");
        waitFor(() -> find(mine, "验收模板") == null);
        assertNotNull(find(mine, "核对钢筋"));
        filter(mine, R.id.tv_see_all, "全部");
        waitFor(() -> find(mine, "验收模板") != null);
        filter(mine, R.id.tv_task_status, "待验收");
        waitFor(() -> find(mine, "核对钢筋") == null);
        assertNotNull(find(mine, "验收模板"));
        filter(mine, R.id.tv_task_status, "已超期");
        waitFor(() -> find(mine, "验收模板") == null);
        // The overdue label counts days from the end date to today; for example, 30 days after it
        // the label ends with 30天.
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(2020, 1, 1), java.time.LocalDate.now());
        assertNotNull(find(mine, "2020-01-01 (超期" + days + "天)"));
        assertNull(find(mine, "核对钢筋"));
    }

    @Test
    public void taskArrangedIsUrgedAndAcceptedOnceDone() throws Exception {
        Activity list = createTask("安装塔吊", "三号楼");
        Map<String, Object> task = stored("/task/insert", "name", "安装塔吊");
        Activity detail = openRow(list, 1, "安装塔吊");
        waitForText(detail, "描述：三号楼");
        // Urging from the creator's menu shows a success toast and sets taskUrge to 1.
        taskMenu(detail, R.id.tv_urge);
        waitFor(() -> "催办任务成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", String.valueOf(task.get("taskUrge")));

        // The executor reports full progress from the other side, so the creator can now accept
        // the task.
        asLisi("/task/progressFeedback", "{\"id\":\"" + task.get("id") + "\",\"pregress\":100}");
        // The old detail is closed and the task opened again, so the menu reflects the new
        // progress.
        detail.finish();
        detail = openRow(list, 1, "安装塔吊");
        waitForText(detail, "描述：三号楼");
        taskMenu(detail, R.id.tv_sure);
        tap(dialog(), "确定");
        // The copy is for the lambda-free assertion below, since detail was reassigned.
        Activity accepted = detail;
        waitFor(() -> "验收任务成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", String.valueOf(task.get("acceptance")));
        assertEquals(View.GONE, accepted.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void taskArrangedGetsAParticipantAndIsEdited() throws Exception {
        postAs("13800000000", "/task/insert", "{\"name\":\"回填土方\",\"content\":\"基础完工后\",\"endTime\":\"2030-01-01\","
                + "\"createUserId\":\"U1\",\"spUserAccounts\":[\"U2\"],\"partUserAccounts\":[],\"projId\":\"P1\"}");
        Map<String, Object> task = stored("/task/insert", "name", "回填土方");
        Activity list = openTile("任务");
        Activity detail = openRow(list, 1, "回填土方");
        waitForText(detail, "描述：基础完工后");
        taskMenu(detail, R.id.tv_participant);
        // Expands the company group, then picks the other user; the task's participants become
        // [U2].
        pick(detail, "展开", "李四");
        waitForText(detail, "参与人：李四");
        assertEquals("[U2]", String.valueOf(task.get("partUserAccounts")));

        taskMenu(detail, R.id.tv_edit);
        Activity edit = follow(detail);
        // Waits until the edit form has loaded the current name, so the new description is not
        // overwritten by a late load.
        waitFor(() -> "回填土方".equals(((TextView) edit.findViewById(R.id.et_task_name)).getText().toString()));
        ((TextView) edit.findViewById(R.id.et_task_describe)).setText("分层夯实");
        tap(edit, R.id.tv_right);
        waitFinished(edit);
        assertEquals("分层夯实", task.get("content"));
        detail.finish();
        // Reopening the row shows the new description, so the edit reached the server and the
        // list.
        waitForText(openRow(list, 1, "回填土方"), "描述：分层夯实");
    }

    @Test
    public void taskArrangedIsCancelledAndShownWithdrawn() throws Exception {
        Activity list = createTask("拆除围挡", "主体完工后");
        Activity detail = openRow(list, 1, "拆除围挡");
        waitForText(detail, "描述：主体完工后");
        taskMenu(detail, R.id.tv_cancel);
        tap(dialog(), "确定");
        waitFor(() -> detail.findViewById(R.id.iv_withdraw).getVisibility() == View.VISIBLE);
        // A cancelled task shows the withdrawn mark and hides the comment send bar; recallStatus
        // becomes 1.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_send).getVisibility());
        assertEquals("1", String.valueOf(stored("/task/insert", "name", "拆除围挡").get("recallStatus")));
    }

    /** Adds a type through the add dialog of a settings screen and waits for its row. */
    private static void addType(Activity settings, int addButton, String name) throws Exception {
        // Waits for the first load of the types screen, so a new row cannot be replaced by a late
        // initial load.
        waitForRow(root(settings), "日常"); // the types the screen loaded first
        tap(settings, addButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText(name);
        // The dialog's OK button is tapped by id; the new type must then appear in the screen's
        // list.
        tap(root(dialog), R.id.tv_dialog_ok);
        waitForRow(root(settings), name);
    }

    @Test
    public void purchaseAndPayTypesSetByTheManagerAreOfferedInThePurchaseForm() throws Exception {
        Activity list = openTile("采购申请");
        tap(tab(list, 0).findViewById(R.id.iv_purchase_setting));
        Activity settings = follow(list);
        tap(settings, R.id.item_purchase_type);
        addType(follow(settings), R.id.tv_right, "钢材");
        tap(settings, R.id.item_pay_type);
        addType(follow(settings), R.id.tv_right, "月结");
        // Purchase types are stored in group 5 and pay types in group 6, so each picker lists only
        // its own group.
        assertEquals("5", stored("/type/insert", "title", "钢材").get("group"));
        assertEquals("6", stored("/type/insert", "title", "月结").get("group"));

        tap(list, R.id.iv_right);
        Activity create = follow(list);
        tap(create, R.id.layout_pay_type);
        Activity payTypes = follow(create);
        waitForRow(root(payTypes), "月结");
        // The pay-type list shows the pay type and not the purchase type.
        assertNull(find(root(payTypes), "钢材"));
        payTypes.finish();
        // Drops the pay-type request from the queue, because pick below peeks the next queued
        // request and would otherwise answer the wrong one.
        shadowOf(create).getNextStartedActivityForResult();
        tap(create, R.id.layout_select_purchase_type);
        pick(create, "钢材");
        assertEquals("钢材", ((TextView) create.findViewById(R.id.tv_purchase_type)).getText().toString());
    }

    @Test
    public void claimCategoryIsAddedRenamedAndPicked() throws Exception {
        Activity list = openTile("报销");
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        tap(create.findViewById(R.id.layout_select_type));
        // Peeked before the types screen is followed, so its result can be handed back by hand at
        // the end.
        Intent request = shadowOf(create).peekNextStartedActivityForResult().intent;
        Activity types = follow(create);
        addType(types, R.id.btn_new_type, "材料费");
        // Claim categories are stored in group 4.
        assertEquals("4", stored("/type/insert", "title", "材料费").get("group"));

        tap(types, "编辑分类");
        View row = find(root(types), "材料费");
        // The edit icon sits next to the row's text within the same parent, so the text's parent
        // is searched for it.
        tap(((View) row.getParent()).findViewById(R.id.iv_edit_claim_payment_type));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("材料运输费");
        tap(root(dialog), R.id.tv_dialog_ok);
        waitForRow(root(types), "材料运输费");
        tap(types, "完成");
        // Once editing is done, tapping a category picks it and finishes the screen with it as the
        // result.
        tap(types, "材料运输费");
        assertTrue(types.isFinishing());
        shadowOf(create).receiveResult(request, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The form shows the renamed category, so the result carried the new name.
        assertEquals("材料运输费", ((TextView) create.findViewById(R.id.tv_claim_payment_type)).getText().toString());
    }

    @Test
    public void purchaseWhoseAttachmentFailsToUploadStaysOpenAndSendsItOnRetry() throws Exception {
        Activity list = openTile("采购申请");
        tap(list, R.id.iv_right);
        Activity create = follow(list);
        tap(create, R.id.layout_select_dept);
        pick(create, "示范建设有限公司");
        ((TextView) create.findViewById(R.id.et_apply_reason)).setText("采购石灰");
        tap(create, R.id.layout_select_purchase_type);
        pick(create, "日常");
        java.io.File quote = pickFile(create, R.id.layout_choose_attachment, "水泥报价单.pdf");
        // the chosen file is gone by the time the form is sent, so its upload fails
        assertTrue(quote.delete());
        tap(create, R.id.tv_right);
        // A failed upload shows the network failure toast, keeps the form open and saves no
        // purchase.
        waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        assertNull(stored("/buy/insert", "applyExcuse", "采购石灰"));

        // Writing the file back lets the same form succeed on a second submit, with the file name
        // in the saved record.
        java.nio.file.Files.write(quote.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        tap(create, R.id.tv_right);
        waitFinished(create);
        Map<String, Object> purchase = stored("/buy/insert", "applyExcuse", "采购石灰");
        assertTrue(String.valueOf(purchase.get("file")), String.valueOf(purchase.get("file")).contains("水泥报价单.pdf"));
    }
}
