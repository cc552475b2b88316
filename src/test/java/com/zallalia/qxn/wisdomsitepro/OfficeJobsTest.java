package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplicationItemEntity;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.home.SoftwareInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.main.WorkstationFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.LeaveRecvDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.LeaveSubmitDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The workstation grid and the OA jobs, reached as a user reaches them: the login screen, the
 * workstation tab's grid, then the OA tiles, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.get();
    }

    /** Logs in through the real login screen from the workstation tab and returns MainActivity showing the grid. */
    private static FragmentActivity loginToGrid() throws Exception {
        FragmentActivity main = ProgramStartTest.launch();
        main.findViewById(R.id.rb_workstation).performClick();
        ShadowLooper.idleMainLooper();
        if (!UserManager.getInstance().isLogin()) {
            main.getSupportFragmentManager().findFragmentByTag(WorkstationFragment.TAG).getView()
                    .findViewById(R.id.tv_jump).performClick();
            Activity login = follow(main);
            assertTrue(login instanceof LoginActivity);
            ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800000000");
            ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
            login.findViewById(R.id.btn_login).performClick();
            waitFinished(login);
        }
        waitForText(main, "请假");
        return main;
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

    private static List<String> texts(Activity activity) {
        return ProgramStartTest.visibleTexts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> recyclers(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                recyclers(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Taps the view showing the text, or its nearest clickable ancestor (a list row). */
    private static void tap(View root, String text) {
        View view = find(root, text);
        for (RecyclerView list : recyclers(root, new ArrayList<RecyclerView>())) {
            for (int i = 0; view == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                view = find(root, text);
            }
        }
        assertNotNull("shown: " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Confirms the picker dialog that is showing. */
    private static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        tap(dialog.getWindow().getDecorView(), "确定");
    }

    /** Waits until the activity shows the text, and says what it showed if it never does. */
    private static void waitForText(Activity activity, String text) throws Exception {
        try {
            ProgramStartTest.waitFor(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + activity.getClass().getSimpleName() + texts(activity) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void waitFinished(Activity activity) throws Exception {
        try {
            ProgramStartTest.waitFor(activity::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("still open: " + texts(activity) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The page of an OA list screen's tab (0 received, 1 submitted, 2 copied). */
    private static View tab(Activity list, int index) {
        return ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Opens an OA tile of the grid. */
    private static Activity openTile(String tile) throws Exception {
        FragmentActivity main = loginToGrid();
        tap(main, tile);
        return follow(main);
    }

    /** Picks the first matching row of a picker screen that the activity opened for a result. */
    private static void pick(Activity from, String... rows) throws Exception {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity picker = follow(from);
        for (String row : rows) {
            waitForText(picker, row);
            tap(picker, row);
        }
        if (find(picker.getWindow().getDecorView(), "完成") != null) {
            tap(picker, "完成");
        }
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static Map<String, Object> stored(String path, String field, String value) {
        for (Map<String, Object> r : server.records(path)) {
            if (value.equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }

    /** The names of the grid's tiles, shown or scrolled away. */
    private static List<String> tiles(FragmentActivity main) {
        List<String> names = new ArrayList<>();
        View grid = main.getSupportFragmentManager().findFragmentByTag(WorkstationFragment.TAG).getView();
        RecyclerView list = recyclers(grid, new ArrayList<RecyclerView>()).get(0);
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ApplicationItemEntity) item).isHeader ? ((ApplicationItemEntity) item).header
                    : ((ApplicationItemEntity) item).t.name);
        }
        return names;
    }

    @Test
    public void gridShowsBasicOaTilesAndOpensThem() throws Exception {
        FragmentActivity main = loginToGrid();
        List<String> shown = texts(main);
        for (String tile : new String[]{"公告", "任务", "汇报", "报销", "通用申请", "采购申请", "请假"}) {
            assertTrue(tile + " in " + shown, shown.contains(tile));
        }
        tap(main, "请假");
        Activity leave = follow(main);
        assertTrue(texts(leave).contains("我提交的"));
    }

    @Test
    public void gridTilesFollowWhatTheProjectBought() throws Exception {
        FragmentActivity main = loginToGrid();
        assertFalse(tiles(main).contains("安全管理"));
        tap(main, "塔吊管理");
        assertEquals(SoftwareInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Map<String, Object> safety = stored("/authority/role/getAuthority", "id", "7729982562732367872");
        safety.put("isHide", false);
        try {
            // the user pulls the grid down to refresh it
            ((SmartRefreshLayout) main.getSupportFragmentManager().findFragmentByTag(WorkstationFragment.TAG).getView()
                    .findViewById(R.id.refreshLayout)).autoRefresh();
            ProgramStartTest.waitFor(() -> tiles(main).contains("安全管理"));
        } finally {
            safety.put("isHide", true);
        }
    }

    @Test
    public void leaveAppliedForShowsInSubmittedListAndOpensItsDetail() throws Exception {
        Activity list = openTile("请假");
        list.findViewById(R.id.iv_right).performClick();
        Activity create = follow(list);
        create.findViewById(R.id.layout_leave_type).performClick();
        pick(create, "日常");
        ((TextView) create.findViewById(R.id.et_apply_reason)).setText("回家探亲");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        create.findViewById(R.id.layout_start_date).performClick();
        confirmPicker();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        create.findViewById(R.id.layout_end_date).performClick();
        confirmPicker();
        create.findViewById(R.id.tv_right).performClick();
        waitFinished(create);
        Map<String, Object> leave = stored("/leave/save", "reason", "回家探亲");
        assertNotNull(leave);
        assertEquals("T1", leave.get("type"));

        waitForText(list, "回家探亲");
        assertEquals(1, ((android.support.v4.view.ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
        tap(tab(list, 1), "回家探亲");
        Activity detail = follow(list);
        assertTrue(detail instanceof LeaveSubmitDetailActivity);
        waitForText(detail, "回家探亲");
    }

    @Test
    public void leaveFormNamesTheFirstMissingField() throws Exception {
        Activity list = openTile("请假");
        list.findViewById(R.id.iv_right).performClick();
        Activity create = follow(list);
        create.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again (a static flag)
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivedLeaveIsPassedOrRejectedWithAnOpinion() throws Exception {
        Map<String, Object> first = received("病假一天");
        Map<String, Object> second = received("事假半天");
        Activity list = openTile("请假");
        waitForText(list, "病假一天");
        tap(tab(list, 0), "病假一天");
        Activity detail = follow(list);
        assertTrue(detail instanceof LeaveRecvDetailActivity);
        waitForText(detail, "病假一天");
        tap(detail, "通过");
        waitFinished(detail);
        assertEquals(true, first.get("isPass"));

        tap(tab(list, 0), "事假半天");
        detail = follow(list);
        waitForText(detail, "事假半天");
        tap(detail, "驳回");
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "确定");
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("时间冲突");
        tap(dialog.getWindow().getDecorView(), "确定");
        waitFinished(detail);
        assertEquals(false, second.get("isPass"));
        assertEquals("时间冲突", second.get("opinion"));
    }

    /** A leave that another user sent to this user, awaiting approval, as the server holds it. */
    private static Map<String, Object> received(String reason) {
        Map<String, Object> leave = new java.util.LinkedHashMap<>();
        leave.put("id", "L" + reason.hashCode());
        leave.put("reason", reason);
        leave.put("typeName", "事假");
        leave.put("createUserName", "李四");
        leave.put("relStatus", 1);
        leave.put("taskStatus", 3);
        leave.put("projId", "P1");
        server.records("/leave/save").add(leave);
        return leave;
    }

    @Test
    public void taskCreatedShowsInTaskListAndOpensItsDetail() throws Exception {
        Activity list = openTile("任务");
        list.findViewById(R.id.iv_right).performClick();
        Activity create = follow(list);
        ((TextView) create.findViewById(R.id.et_task_name)).setText("浇筑三层楼板");
        ((TextView) create.findViewById(R.id.et_task_describe)).setText("周五前完成");
        create.findViewById(R.id.item_executor).performClick();
        pick(create, "示范建设有限公司", "李四");
        create.findViewById(R.id.item_participant).performClick();
        pick(create, "示范建设有限公司");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        create.findViewById(R.id.item_date).performClick();
        confirmPicker();
        create.findViewById(R.id.tv_right).performClick();
        waitFinished(create);
        Map<String, Object> task = stored("/task/insert", "name", "浇筑三层楼板");
        assertNotNull(task);
        assertEquals("[U2]", String.valueOf(task.get("spUserAccounts")));

        waitForText(list, "浇筑三层楼板");
        tap(list, "浇筑三层楼板");
        Activity detail = follow(list);
        waitForText(detail, "描述：周五前完成");
    }

    @Test
    public void reportWrittenShowsInReportList() throws Exception {
        Activity list = openTile("汇报");
        list.findViewById(R.id.iv_right).performClick();
        Activity create = follow(list);
        ((TextView) create.findViewById(R.id.et_title)).setText("本周工作汇报");
        ((TextView) create.findViewById(R.id.et_content)).setText("主体结构完成三层");
        create.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择汇报对象", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.item_person).performClick();
        pick(create, "示范建设有限公司");
        create.findViewById(R.id.tv_right).performClick();
        waitFinished(create);
        assertNotNull(stored("/report/insert", "title", "本周工作汇报"));
        waitForText(list, "本周工作汇报");
    }
}
