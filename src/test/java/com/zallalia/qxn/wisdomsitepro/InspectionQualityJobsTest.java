/*
 * Robolectric tests that drive the workstation and message tabs through inspections, inspection
 * templates, construction and safety logs, labour, concrete quality records and equipment records,
 * all against TestBackend. Private helpers seed records, reach a list from its tile or from a
 * bought app's hub, and walk multi-screen forms, handing each child screen's result back to the
 * screen that opened it. Each test asserts on toasts, view visibility and adapter data, then on
 * what the backend holds. Some assertions read the map that seed returned after the screen has
 * acted, so they expect the backend to update that same record in place.
 */
package com.zallalia.qxn.wisdomsitepro;

import static com.zallalia.qxn.wisdomsitepro.TestBackend.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.ui.ReformJudgeActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.CreateInspectionActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.TowerCraneDataAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.quality.QualityInspectionDetailsOfQualifiedV2;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.safe.SafeInspectionDetailsOfTobeAuditedV2Activity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.InspectionWebDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Inspections, quality, construction logs, labour and special equipment: each job from
 * MainActivity's workstation and message tabs, or from the tiles of ordered apps once the project
 * has bought them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionQualityJobsTest extends TestSupport {

    /**
     * Quality and safety inspections share this path and are told apart by appType: the listing
     * test shows appType "1" rows only under 质量巡检 and "2" rows only under 安全巡检. Records created or
     * edited on screen are also looked up here.
     */
    private static final String INSPECTIONS = "/inspect/inspection/list";

    /** An inspection of the type, known by its rectification rate (the list rows show it). */
    private static Map<String, Object> inspection(String appType, String reformUser, int rate) {
        // The rate doubles as the row's lookup key, since rows show "整改进度：rate%", so each test
        // that finds a row by rate uses a distinct number. reformUser picks the menu's action:
        // "U1" offers 整改进度, while "U9" at 100 offers 整改验收. The unique title keeps rows from
        // separate tests apart.
        return seed(INSPECTIONS, "appType", appType, "checkTitle", unique("巡检"), "checkUser", "U1",
                "reformUser", reformUser, "reformRate", rate, "isReform", 1);
    }

    /** The workstation grid's tile with the title, opened. */
    private static Activity tile(String title) throws Exception {
        // Each call starts again from loginToGrid instead of reusing an earlier main screen. A
        // test that opens two tiles therefore gets two separate screen stacks.
        FragmentActivity main = loginToGrid("安全巡检");
        tapPart(main, title);
        // follow returns the screen that the tap started, which here is the tile's list.
        return follow(main);
    }

    /** Opens the inspection whose row shows the rate, from the quality inspection list. */
    private static InspectionWebDetailActivity openQuality(int rate) throws Exception {
        Activity list = tile("质量巡检");
        // The list fills in after its request is answered, so the row must be awaited first.
        // Tapping straight away would find no row to tap.
        await(list, "整改进度：" + rate + "%");
        tapPart(list, "整改进度：" + rate + "%");
        // The cast holds because a quality inspection row opens the web detail screen.
        return (InspectionWebDetailActivity) follow(list);
    }

    /** The detail's "more" menu. */
    private static View menu(Activity detail) {
        // tv_right opens a popup rather than a new screen. The latest popup window is read right
        // after the click, before anything else can show another one.
        click(detail, R.id.tv_right);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void qualityAndSafetyInspectionsAreListedFromTheirTiles() throws Exception {
        // Rates 37 and 38 make each type's row recognisable in the other type's list.
        inspection("1", "U9", 37);
        inspection("2", "U9", 38);
        Activity quality = tile("质量巡检");
        await(quality, "整改进度：37%");
        // The quality row is present and the safety row is absent, which shows that the list
        // filters by appType.
        assertNull(findPart(root(quality), "整改进度：38%"));
        Activity safety = tile("安全巡检");
        await(safety, "整改进度：38%");
        // The title confirms that the safety tile opened the same list screen, titled for its
        // type.
        assertEquals("安全巡检", ((TextView) safety.findViewById(R.id.tv_title)).getText().toString());
        assertNull(findPart(root(safety), "整改进度：37%"));
    }

    /** The create screen from the quality list, its default template loaded and a check type chosen. */
    private static CreateInspectionActivity create(String template, String... items) throws Exception {
        // The default template for appType "1" is seeded under the backend's own field spelling
        // "isDefalut". The create screen fills its title with the template's name and its checks
        // with the items.
        seed("/inspect/template/list", "appType", "1", "name", template, "items", Arrays.asList(items), "isDefalut", 1);
        Activity list = tile("质量巡检");
        click(list, R.id.tv_right);
        CreateInspectionActivity create = (CreateInspectionActivity) follow(list);
        EditText title = create.findViewById(R.id.et_inspection_title);
        // The title changing to the template name is the sign that the template request has been
        // answered.
        waitFor(() -> template.equals(title.getText().toString()));
        // the teams' answer builds the team picker, or with no teams toasts over the toasts read below
        waitFor(() -> ReflectionHelpers.getField(create, "pvOptions") != null
                || ShadowToast.showedToast("暂无整改班组"));
        // Saving before a check type is chosen is refused. The type chooser then opens as its own
        // screen, and result passes the chosen type back to the create screen.
        click(create, R.id.tv_right);
        assertEquals("请选择检查类型", ShadowToast.getTextOfLatestToast());
        click(create, R.id.layout_check_type);
        Activity types = follow(create);
        await(types, "质量检查");
        tapPart(types, "质量检查");
        result(create, types);
        return create;
    }

    /** Checks a template item in the check dialog: passed or failed, with a remark and the photos picked. */
    @SuppressWarnings("unchecked")
    private static void check(Activity create, String item, boolean pass, String... photos) throws Exception {
        // The item's text sits in the same row as its edit icon, so the icon is found through the
        // text's parent. Tapping it opens the check dialog.
        tap((View) findPart(root(create), item).getParent(), R.id.iv_inspection_check_edit);
        // dialog is expected to return the content of the dialog now showing. The radio choice and
        // the remark are set on it directly.
        View dialog = dialog();
        ((RadioButton) dialog.findViewById(pass ? R.id.rb_check_pass : R.id.rb_check_fail)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_remark)).setText(item + "已查");
        for (String photo : photos) {
            // Each photo is written as a real file in the public Pictures directory so that the
            // picker lists it. The file holds only its own name as bytes.
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            assertTrue(pictures.isDirectory() || pictures.mkdirs());
            Files.write(new File(pictures, photo).toPath(), photo.getBytes(StandardCharsets.UTF_8));
            // Image permissions are granted before the tap, so the tap opens the picker instead of
            // a permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_IMAGE);
            RecyclerView grid = dialog.findViewById(R.id.rv_pic_list);
            // The add slot is taken to be the grid's last child. This holds for each photo in
            // turn, because every picked photo is added ahead of that slot.
            tap(grid.getChildAt(grid.getChildCount() - 1), R.id.image);
            Activity picker = follow(create);
            // The picker's list is found by its place in the layout: the second child of the
            // content view's first child. Its adapter holds file names, which is how getPosition
            // locates the photo.
            ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content))
                    .getChildAt(0)).getChildAt(1);
            int at = ((ArrayAdapter<String>) list.getAdapter()).getPosition(photo);
            // The item click passes a null view and selects the row by position alone. 完成 then
            // confirms the pick, and result carries the chosen files back.
            list.performItemClick(null, at, at);
            tapPart(picker, "完成");
            result(create, picker);
        }
        // OK commits the pass or fail, the remark and any photos to this item's check.
        tap(dialog, R.id.tv_dialog_ok);
    }

    /** Creates an inspection from the quality list: template items checked, one failed, no rectification. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void inspectionIsCreatedFromTheDefaultTemplate() throws Exception {
        // The tall screen lets every row of the form be laid out at once, so findPart can reach
        // items further down.
        String name = unique("主体结构检查");
        CreateInspectionActivity create = create(name, "钢筋绑扎", "模板支撑");
        click(create, R.id.tv_right);
        // The refusal names the first unchecked item, which is the first in template order.
        assertEquals("钢筋绑扎尚未检查", ShadowToast.getTextOfLatestToast());
        String photo = unique("钢筋") + ".jpg";
        check(create, "钢筋绑扎", true, photo);
        check(create, "模板支撑", false);
        click(create, R.id.tv_right);
        waitFor(create::isFinishing);
        Map<String, Object> added = stored(INSPECTIONS, "checkTitle", name);
        // models follow template item order, so index 0 is 钢筋绑扎. Its imgs list carries the
        // uploaded photo under its file name.
        List<?> imgs = (List<?>) ((Map<?, ?>) ((List<?>) added.get("models")).get(0)).get("imgs");
        assertEquals(photo, ((Map<?, ?>) imgs.get(0)).get("fileName"));
        assertEquals("1", added.get("appType"));
        assertEquals("U1", added.get("checkUser"));
        // Numeric fields come back from the backend as Long, so 0L is compared here rather than 0.
        assertEquals(0L, added.get("isReform"));
        List<?> models = (List<?>) added.get("models");
        // Check status is stored as a string: "1" for passed and "0" for failed.
        assertEquals("1", ((Map<?, ?>) models.get(0)).get("status"));
        assertEquals("0", ((Map<?, ?>) models.get(1)).get("status"));
        assertEquals("模板支撑已查", ((Map<?, ?>) models.get(1)).get("remark"));
    }

    /** A rectification order needs a team (its leader comes with it) and a deadline. */
    @Test
    public void inspectionIsIssuedWithARectificationOrder() throws Exception {
        String team = unique("钢筋班");
        String teamId = unique("T");
        // add(0, …) puts this department first in the team list. Later, accepting the team
        // picker's default with 确定 selects this team without any scrolling.
        server.records("/authority/dept/getDeptTeamList").add(0, map("id", unique("D"), "projId", "P1",
                "name", unique("劳务一队"), "lmTeamList", Arrays.asList(map("id", teamId, "name", team))));
        // The leader is keyed by teamId. After a team is picked, the screen fetches this leader,
        // shows the name in tv_reflect_person and stores the id as reformUser.
        Map<String, Object> leader = seed("/authority/dept/getTeamLeader", "teamId", teamId, "name", unique("李班长"));
        String name = unique("临边检查");
        CreateInspectionActivity create = create(name, "临边防护");
        check(create, "临边防护", false);
        // Turning rectification on hides the save button, so publish becomes the only way to
        // submit.
        click(create, R.id.iv_should_reflection);
        assertEquals(View.GONE, create.findViewById(R.id.tv_right).getVisibility());
        click(create, R.id.layout_publish_direct);
        // Publishing without a team is refused before the deadline is checked. That order is why
        // the team toast comes first.
        assertEquals("请输入整改班组", ShadowToast.getTextOfLatestToast());
        // The team picker is built only after the teams' answer arrives, so the test waits for it
        // before opening the picker.
        waitFor(() -> ReflectionHelpers.getField(create, "pvOptions") != null);
        click(create, R.id.layout_reflect_group);
        tapPart(dialog(), "确定");
        TextView person = create.findViewById(R.id.tv_reflect_person);
        waitFor(() -> leader.get("name").equals(person.getText().toString()));
        click(create, R.id.layout_publish_direct);
        assertEquals("请选择整改截止日期", ShadowToast.getTextOfLatestToast());
        click(create, R.id.layout_reflect_deadline);
        // The date picker's default is accepted, since any deadline satisfies the check.
        tapPart(dialog(), "确定");
        click(create, R.id.layout_publish_direct);
        waitFor(create::isFinishing);
        Map<String, Object> added = stored(INSPECTIONS, "checkTitle", name);
        // An issued order stores isReform as 1 and takes its task name from the inspection title.
        assertEquals(1L, added.get("isReform"));
        assertEquals(teamId, added.get("teamId"));
        assertEquals(leader.get("id"), added.get("reformUser"));
        assertEquals(name, added.get("reformTaskName"));
    }

    /** Opens the inspection from the list and taps the menu's rectification action, which shows the label. */
    private static InspectionWebDetailActivity rectification(int rate, String label) throws Exception {
        // Opening through openQuality also sends the row's read mark, which
        // rectifierAdjustsTheProgress waits for.
        InspectionWebDetailActivity detail = openQuality(rate);
        View menu = menu(detail);
        // The action's label is checked before tapping, so a wrong action fails here rather than
        // on a later screen.
        assertEquals(label, ((TextView) menu.findViewById(R.id.tv_inspection_operation)).getText().toString());
        tap(menu, R.id.tv_inspection_operation);
        return detail;
    }

    /** The rectifier adjusts the progress from the detail's menu. */
    @Test
    public void rectifierAdjustsTheProgress() throws Exception {
        // reformUser "U1" makes the menu offer 整改进度 instead of acceptance.
        Map<String, Object> check = inspection("1", "U1", 41);
        rectification(41, "整改进度");
        View dialog = dialog();
        ((SeekBar) dialog.findViewById(R.id.percent_indicator)).setProgress(80);
        tap(dialog, R.id.tv_dialog_ok);
        waitFor(() -> "进度调整成功".equals(ShadowToast.getTextOfLatestToast()));
        // String.valueOf lets the assertion hold whatever number type the backend stored.
        assertEquals("80", String.valueOf(check.get("reformRate")));
        // the row's tap sent the read before the adjustment, but either may be answered first
        waitFor(() -> !Integer.valueOf(0).equals(
                stored("/message/listInspectionMessage", "relId", check.get("id")).get("isRead")));
        // Once the wait sees a value other than 0, this pins it down to exactly 1.
        assertEquals(1, stored("/message/listInspectionMessage", "relId", check.get("id")).get("isRead"));
    }

    /** The inspector accepts a finished rectification; the list then shows it qualified. */
    @Test
    public void inspectorAcceptsTheRectification() throws Exception {
        // At 100% with reformUser "U9", the menu offers 整改验收, which leads to the judge screen.
        Map<String, Object> check = inspection("1", "U9", 100);
        InspectionWebDetailActivity detail = rectification(100, "整改验收");
        ReformJudgeActivity judge = (ReformJudgeActivity) follow(detail);
        ((RadioButton) judge.findViewById(R.id.rb_reform_pass)).setChecked(true);
        type(judge, R.id.et_judge, "整改到位");
        click(judge, R.id.tv_judge_reform);
        waitFor(judge::isFinishing);
        // The judge screen's result returns to the detail, which then finishes itself.
        result(detail, judge);
        assertTrue(detail.isFinishing());
        // result "1" records a pass, and the typed text becomes the remark.
        assertEquals("1", String.valueOf(check.get("result")));
        assertEquals("整改到位", check.get("remark"));
        Activity list = tile("质量巡检");
        // A freshly opened quality list shows the accepted inspection as 已合格.
        waitFor(() -> findPart(root(list), "已合格") != null);
    }

    /** Only a rectification at 100% is offered for acceptance; others see no action. Sharing sends the page's link. */
    @Test
    public void unfinishedRectificationIsNotOfferedForAcceptanceAndIsShared() throws Exception {
        // At 60% the acceptance action is hidden, while delete stays offered.
        Map<String, Object> check = inspection("1", "U9", 60);
        InspectionWebDetailActivity detail = openQuality(60);
        View menu = menu(detail);
        assertEquals(View.GONE, menu.findViewById(R.id.tv_inspection_operation).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_inspection_delete).getVisibility());
        tap(menu, R.id.tv_inspection_share);
        // Sharing starts a chooser whose EXTRA_INTENT holds the actual ACTION_SEND intent.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text opens with a fixed two-line header and then the page link. The link carries
        // this inspection's checkId and ends with "&share=1".
        assertTrue(text, text.startsWith("您收到一条质量巡检整改\n点击查看详情\n"));
        assertTrue(text, text.contains("checkId=" + check.get("id")) && text.endsWith("&share=1"));
    }

    @Test
    public void inspectorDeletesTheInspection() throws Exception {
        // A rate of 43 marks the row that is opened and deleted.
        Map<String, Object> check = inspection("1", "U9", 43);
        InspectionWebDetailActivity detail = openQuality(43);
        tap(menu(detail), R.id.tv_inspection_delete);
        tapPart(dialog(), "确定");
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // stored returns null once the record is gone from the backend.
        assertNull(stored(INSPECTIONS, "id", check.get("id")));
    }

    /** The message tab's safety inspection messages: a deleted inspection's message is deleted by a long press. */
    @Test
    public void inspectionMessageIsDeletedInTheMessageTab() throws Exception {
        // appType "2" makes this a safety inspection, which the message tab lists under its
        // messages.
        Map<String, Object> check = inspection("2", "U9", 44);
        FragmentActivity main = loginToGrid("安全巡检");
        click(main, R.id.rb_message);
        await(main, "整改进度：44%");
        View row = findPart(root(main), "整改进度：44%");
        // The long-click listener sits on the recycler's item view, so the walk climbs from the
        // matched text up to the RecyclerView's direct child.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        tap(dialog(), R.id.tv_delete);
        // Only the message disappears. The assertions below show that the inspection itself stays
        // stored.
        waitFor(() -> findPart(root(main), "整改进度：44%") == null);
        assertNull(stored("/message/listInspectionMessage", "relId", check.get("id")));
        assertNotNull(stored(INSPECTIONS, "id", check.get("id")));
    }

    /** The 设备管理 tile is hidden until bought; then a device opens from its hub with its detail. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void specialEquipmentListsAndOpensADevice() throws Exception {
        // A unique name lets the device be found in a list shared with other tests.
        String name = unique("施工升降机");
        seed("/equipment/equipBase/getEquipList", "name", name, "code", "SJJ-7", "flowStatus", 1, "flowTime", "2020-03-01",
                "froms", "1");
        FragmentActivity main = loginToGrid("安全巡检");
        // The tile is absent from the grid before buying. deviceTab still opens the hub through
        // openBought.
        assertNull("not bought", findPart(root(main), "设备管理"));
        Activity detail = deviceTab(name, "操作记录");
        await(detail, "SJJ-7");
        // The detail shows the device code and name taken from the seeded record.
        assertEquals(name, ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The 塔吊管理 tile, once bought, opens the crane list; a crane shows its data. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void towerCraneOpensWithItsData() throws Exception {
        String name = unique("1号塔吊");
        // The crane's detail record is linked to it by equipId, which is the id of the seeded
        // crane.
        Map<String, Object> crane = seed("/equipment/equipBase/getEquipList", "name", name, "code", "TD-1", "flowStatus", 1);
        seed("/equipment/towerCrane/detail", "equipId", crane.get("id"), "cardNo", "K778", "angle", 45, "amplitude", 30,
                "armLength", 60, "height", "52");
        Activity list = openBought("塔吊管理", "7731011877672779776");
        await(list, name);
        tapPart(list, name);
        Activity detail = follow(list);
        await(detail, "K778");
        // Rows are read from the adapter's data rather than from views.
        List<TowerCraneDataAdapter.Data> rows = ((TowerCraneDataAdapter) ((RecyclerView) detail.findViewById(R.id.recyclerView))
                .getAdapter()).getData();
        // The integer angle 45 shows as "45.0°", and the height string "52" shows as "52m" in the
        // third row.
        assertEquals("45.0°", rows.get(0).value);
        assertEquals("52m", rows.get(2).value);
    }

    /** A log added from the list's 新增 (weather required) is listed and opens with its production. */
    @Test
    public void constructionLogIsAddedListedAndOpened() throws Exception {
        String production = unique("浇筑二层顶板");
        Activity list = tile("施工日志");
        // The test waits until the list's refresh layout has finished loading before it taps 新增.
        TestBackend.loaded(list.findViewById(R.id.refreshLayout));
        click(list, R.id.tv_right);
        Activity add = follow(list);
        type(add, R.id.et_production, production);
        click(add, R.id.tv_submit);
        // The production text alone is not enough, since weather is required. The weather dialog's
        // default is then accepted.
        assertEquals("请选择天气", ShadowToast.getTextOfLatestToast());
        click(add, R.id.item_weather);
        tapPart(dialog(), "确定");
        click(add, R.id.tv_submit);
        waitFor(add::isFinishing);
        // Passing the add screen's result back makes the list show the new log.
        result(list, add);
        await(list, production);
        tapPart(list, production);
        // The opened log shows the production text that was typed.
        await(follow(list), production);
    }

    /** Templates of a type, opened from its inspection list: set default, edited, added, deleted. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void templatesAreListedSetDefaultAddedAndDeleted() throws Exception {
        String first = unique("高处作业模板");
        String second = unique("临电模板");
        // Both templates belong to appType "2", so they appear under the safety list's settings;
        // the first starts as default.
        Map<String, Object> former = seed("/inspect/template/list", "appType", "2", "name", first, "items",
                Arrays.asList("安全带"), "isDefalut", 1);
        Map<String, Object> other = seed("/inspect/template/list", "appType", "2", "name", second, "items",
                Arrays.asList("配电箱"), "isDefalut", 0);
        Activity list = tile("安全巡检");
        click(list, R.id.tv_setting);
        Activity templates = follow(list);
        await(templates, second);
        // Tapping a non-default row makes it the default. The seeded map's isDefalut becomes 1.
        tapPart(templates, second);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, other.get("isDefalut"));
        waitFor(() -> "默认模板".equals(((TextView) ((View) findPart(root(templates), second).getParent())
                .findViewById(R.id.tv_default_template)).getText().toString()));

        // the default row (now the first) hides its edit; the former default, below it, is edited
        tap((View) findPart(root(templates), first).getParent(), R.id.iv_edit_template);
        Activity editing = follow(templates);
        // The editor's item list is filled after a request, so it must show the former default's
        // single item before typing.
        waitFor(() -> ((RecyclerView) editing.findViewById(R.id.rv_check_list)).getAdapter()
                .getItemCount() == 1);
        String renamed = unique("临时用电模板");
        type(editing, R.id.et_template_title, renamed);
        click(editing, R.id.tv_add_check_item);
        View itemDialog = dialog();
        ((EditText) itemDialog.findViewById(R.id.et_dialog_content)).setText("漏电保护");
        // The new item is appended, so the items become 安全带 then 漏电保护.
        tap(itemDialog, R.id.tv_dialog_ok);
        click(editing, R.id.tv_right);
        waitFor(editing::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // Both the rename and the added item are written onto the existing record rather than into
        // a new one.
        assertEquals(renamed, former.get("name"));
        assertEquals(Arrays.asList("安全带", "漏电保护"), former.get("items"));
        result(templates, editing);
        await(templates, renamed);

        String added = unique("脚手架模板");
        click(templates, R.id.tv_right);
        Activity edit = follow(templates);
        type(edit, R.id.et_template_title, added);
        click(edit, R.id.tv_right);
        // A new template cannot be saved without items.
        assertEquals("请添加检查项目", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.tv_add_check_item);
        View dialog = dialog();
        // OK on an empty item name is refused, and the dialog stays open for the name to be typed.
        tap(dialog, R.id.tv_dialog_ok);
        assertEquals("请输入检查项名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("立杆间距");
        tap(dialog, R.id.tv_dialog_ok);
        click(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        Map<String, Object> stored = stored("/inspect/template/list", "name", added);
        assertEquals(Arrays.asList("立杆间距"), stored.get("items"));
        // The new template takes appType "2" from the safety list it was opened from.
        assertEquals("2", stored.get("appType"));
        result(templates, edit);
        await(templates, added);

        // The delete icon sits in the same row as the template's name.
        tap((View) findPart(root(templates), added).getParent(), R.id.iv_delete_template);
        tapPart(dialog(), "确定");
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(stored("/inspect/template/list", "name", added));
    }

    /** A template's item is renamed in its row and moved down; the save keeps both. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void templateItemIsRenamedAndMoved() throws Exception {
        String name = unique("塔吊模板");
        // A separate default template is seeded because the default row hides its edit icon. This
        // leaves the template under test editable.
        seed("/inspect/template/list", "appType", "2", "name", unique("默认模板"), "items", Arrays.asList("安全带"),
                "isDefalut", 1);
        Map<String, Object> template = seed("/inspect/template/list", "appType", "2", "name", name, "items",
                Arrays.asList("基础", "附墙"), "isDefalut", 0);
        Activity list = tile("安全巡检");
        click(list, R.id.tv_setting);
        Activity templates = follow(list);
        await(templates, name);
        tap((View) findPart(root(templates), name).getParent(), R.id.iv_edit_template);
        Activity editing = follow(templates);
        RecyclerView rows = editing.findViewById(R.id.rv_check_list);
        // Both item rows must be laid out before the first row's name field can be edited.
        waitFor(() -> rows.getChildCount() == 2);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_check_name)).setText("塔吊基础");
        // The move icon shifts "塔吊基础" below "附墙". The saved order is therefore 附墙, 塔吊基础.
        tap(rows.getChildAt(0), R.id.iv_move_check);
        click(editing, R.id.tv_right);
        waitFor(editing::isFinishing);
        assertEquals(Arrays.asList("附墙", "塔吊基础"), template.get("items"));
    }

    /** Once 劳务管理 is bought: attendance records and the payroll open a labourer's detail. */
    @Test
    public void labourAttendanceAndPayrollOpenALabourer() throws Exception {
        String worker = unique("王木工");
        // The attendance and payroll rows refer to this person by id, and tapping either row opens
        // this detail, which shows the idCard.
        Map<String, Object> person = seed("/labor/laborPerson/detail", "name", worker, "idCard", "110101199001011234",
                "teamName", "木工班");
        seed("/labor/laborAttendance/dataGrid", "personId", person.get("id"), "personName", worker,
                "attendDate", "2020-05-06", "teamName", "木工班", "inTime", "07:58");
        seed("/labor/laborPayroll/dataGrid", "personId", person.get("id"), "personName", worker, "payStatus", 1,
                "payable", "6000", "payMonth", "2020-05");
        Activity hub = openBought("劳务管理", "7729986378160693248");
        click(hub, R.id.item_attendance);
        Activity attendance = follow(hub);
        await(attendance, worker);
        tapPart(attendance, worker);
        await(follow(attendance), "110101199001011234");
        // The hub is still usable after the attendance screens, so payroll is opened from it
        // directly.
        click(hub, R.id.item_payroll);
        Activity payroll = follow(hub);
        await(payroll, worker);
        // Searching only within the worker's row ties 已发放 to this payroll record, which has
        // payStatus 1.
        assertNotNull(findPart((View) findPart(root(payroll), worker).getParent(), "已发放"));
        tapPart(payroll, worker);
        await(follow(payroll), "110101199001011234");
    }

    /** Once 质量管理 is bought: a site acceptance and a compression test are entered from the concrete records. */
    @Test
    public void concreteRecordsAreEnteredFromTheQualityHub() throws Exception {
        String part = unique("二层顶板");
        Activity hub = openBought("质量管理", "7729986274552995840");
        click(hub, R.id.item_mixed_soil);
        Activity soil = follow(hub);
        tapPart(soil, "混凝土现场验收");
        Activity site = follow(soil);
        // An empty form is refused on the pouring part first, then on the concrete type.
        click(site, R.id.btn_submit);
        assertEquals("请输入浇筑部位", ShadowToast.getTextOfLatestToast());
        ((InputItemView) site.findViewById(R.id.item_pouring_part)).setContent(part);
        click(site, R.id.btn_submit);
        assertEquals("请选择混凝土类型", ShadowToast.getTextOfLatestToast());
        // Each picker's default is accepted. Only the strength grade's first letter is asserted
        // below.
        for (int id : new int[]{R.id.item_concrete_type, R.id.item_strength_grade, R.id.item_pouring_time}) {
            click(site, id);
            tapPart(dialog(), "确定");
        }
        click(site, R.id.btn_submit);
        waitFor(site::isFinishing);
        Map<String, Object> acceptance = stored("/quality/siteAcceptance/list", "pouringPart", part);
        assertTrue(String.valueOf(acceptance.get("strengthGrade")).startsWith("C"));

        // The concrete records screen is still open, so the test opens the compression test from
        // it.
        tapPart(soil, "抗压抗渗试验");
        Activity test = follow(soil);
        ((InputItemView) test.findViewById(R.id.item_check_number)).setContent(part);
        ((InputItemView) test.findViewById(R.id.item_sample_name)).setContent("混凝土试块");
        click(test, R.id.btn_submit);
        assertEquals("请选择强度等级", ShadowToast.getTextOfLatestToast());
        // Accepting the impermeability grade picker's default stores "P6", as asserted below.
        for (int id : new int[]{R.id.item_strength_grade, R.id.item_Impermeability_grade, R.id.item_check_date}) {
            click(test, id);
            tapPart(dialog(), "确定");
        }
        ((InputItemView) test.findViewById(R.id.item_check_result)).setContent("合格");
        click(test, R.id.btn_submit);
        waitFor(test::isFinishing);
        Map<String, Object> tested = stored("/quality/compressionImpermeability/list", "checkNumber", part);
        assertEquals("合格", tested.get("checkResult"));
        assertEquals("P6", tested.get("impermeabilityGrade"));
    }

    /** An inspection with its check records, as the create screen stores it. */
    private static Map<String, Object> recorded(String appType, int rate) {
        // An empty reformUser gives no rectifier. The added fields are the ones the edit and view
        // screens display, with one failed record and its remark.
        Map<String, Object> check = inspection(appType, "", rate);
        check.putAll(map("checkTime", "2020-06-01", "checkType", "2", "checkPosition", "3号楼二层", "question", "箍筋间距超标",
                "models", Arrays.asList(map("name", "钢筋间距", "status", "0", "remark", "间距过大"))));
        return check;
    }

    @Test
    public void inspectorEditsTheInspection() throws Exception {
        Map<String, Object> check = recorded("1", 45);
        InspectionWebDetailActivity detail = openQuality(45);
        // The edit screen is opened from the detail's menu.
        tap(menu(detail), R.id.tv_inspection_edit);
        Activity edit = follow(detail);
        EditText title = edit.findViewById(R.id.et_inspection_title);
        waitFor(() -> check.get("checkTitle").equals(title.getText().toString()));
        // checkType "2" is shown as 质量检查.
        assertEquals("质量检查", ((TextView) edit.findViewById(R.id.tv_inspection_type)).getText().toString());
        String renamed = unique("复查");
        title.setText(renamed);
        click(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        result(detail, edit);
        // The edit's result finishes the detail, just as acceptance does.
        assertTrue(detail.isFinishing());
        assertEquals(renamed, check.get("checkTitle"));
        Map<?, ?> record = (Map<?, ?>) ((List<?>) check.get("models")).get(0);
        // Changing only the title leaves the check record's status and remark as they were.
        assertEquals("0", record.get("status"));
        assertEquals("间距过大", record.get("remark"));
    }

    /** The qualified and to-be-audited forms show the inspection without the audit actions (nothing starts them). */
    @Test
    public void inspectionIsViewedInItsQualifiedAndToBeAuditedForms() throws Exception {
        // The login is needed for its session only. The forms are built directly with a checkId
        // extra.
        loginToGrid("安全巡检");
        for (Class<? extends Activity> form : Arrays.asList(QualityInspectionDetailsOfQualifiedV2.class,
                SafeInspectionDetailsOfTobeAuditedV2Activity.class)) {
            // A fresh record per form keeps each form's data separate. Rate 47 is reused because
            // no row is looked up by it.
            Map<String, Object> check = recorded("1", 47);
            Activity detail = Robolectric.buildActivity(form, new Intent().putExtra("checkId", (String) check.get("id")))
                    .setup().get();
            await(detail, "箍筋间距超标");
            await(detail, "3号楼二层");
            // Both forms hide the audit section and the next button.
            assertEquals(View.GONE, detail.findViewById(R.id.ll_examine).getVisibility());
            assertEquals(View.GONE, detail.findViewById(R.id.tv_next).getVisibility());
        }
    }

    /** The message tab's log messages: a safety log's message opens the log and is marked read. */
    @Test
    public void logMessageOpensItsLogAndIsMarkedRead() throws Exception {
        String site = unique("5号楼");
        // A security log shows in the message tab as "【安全日志】" followed by its construction site.
        Map<String, Object> log = seed("/security/securityLog/dataGrid", "constructionSite", site, "weather", "晴",
                "statusContent", "文明施工良好");
        FragmentActivity main = loginToGrid("安全巡检");
        click(main, R.id.rb_message);
        await(main, "【安全日志】" + site);
        tapPart(main, "【安全日志】" + site);
        Activity detail = follow(main);
        await(detail, "文明施工良好");
        // the row's tap sent the read before the detail's call, but either may be answered first
        waitFor(() -> !Integer.valueOf(0).equals(
                stored("/message/listLogMessage", "relId", log.get("id")).get("isRead")));
        // The final check pins the read mark to exactly 1.
        assertEquals(1, stored("/message/listLogMessage", "relId", log.get("id")).get("isRead"));
    }

    /** A 设备管理 tile's list (once bought) and its add screen, where the device is required and then chosen. */
    private static Activity[] addWithDevice(int tile, String device) throws Exception {
        // Returns the list and the add screen. The list is needed afterwards to see the new
        // record.
        Activity hub = openBought("设备管理", "7729986798100873216");
        click(hub, tile);
        Activity list = follow(hub);
        TestBackend.loaded(list.findViewById(R.id.refreshLayout));
        click(list, R.id.tv_right);
        Activity add = follow(list);
        // Submitting before a device is chosen is refused with the device-name toast.
        click(add, R.id.btn_submit);
        assertEquals("请选择设备名称", ShadowToast.getTextOfLatestToast());
        click(add, R.id.item_device_name);
        Activity devices = follow(add);
        await(devices, device);
        // Choosing the device fills the add screen with it through result.
        tapPart(devices, device);
        result(add, devices);
        return new Activity[]{list, add};
    }

    /** Once 设备管理 is bought: an operation record with its device chosen and its operator picked from the labour tree. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void operationRecordIsAddedWithAnOperatorFromTheLabourTree() throws Exception {
        String device = unique("混凝土泵车");
        String worker = unique("赵司机");
        String company = unique("劳务公司");
        // The specification "HBT60" is expected to fill the add screen once the device is chosen.
        Map<String, Object> pump = seed("/equipment/equipBase/getEquipList", "name", device, "code", "BC-9",
                "specification", "HBT60", "flowStatus", 1, "froms", "1");
        // The worker is a leaf node with an empty children list, under 机械班 under the company.
        Map<String, Object> person = map("id", unique("W"), "label", worker, "children", new ArrayList<>());
        seed("/equipment/equipOperat/getLaborPersonTree", "label", company, "children",
                Arrays.asList(map("id", unique("G"), "label", "机械班", "children", Arrays.asList(person))));
        Activity[] listAndAdd = addWithDevice(R.id.item_operate_account, device);
        Activity list = listAndAdd[0];
        Activity add = listAndAdd[1];
        assertEquals("HBT60", ((InputItemView) add.findViewById(R.id.item_specification)).getContent());
        click(add, R.id.item_person);
        Activity people = follow(add);
        // Each level is awaited and tapped in turn, which opens the tree down to the worker.
        for (String node : new String[]{company, "机械班", worker}) {
            await(people, node);
            tapPart(people, node);
        }
        result(add, people);
        // Both time pickers' defaults are accepted.
        for (int id : new int[]{R.id.item_start_time, R.id.item_end_time}) {
            click(add, id);
            tapPart(dialog(), "确定");
        }
        ((InputItemView) add.findViewById(R.id.item_place)).setContent("3号楼东侧");
        click(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        Map<String, Object> record = stored("/equipment/equipOperat/addOperationg", "equipId", pump.get("id"));
        // The picked leaf's id becomes the operator.
        assertEquals(person.get("id"), record.get("operator"));
        await(list, "操作人：" + worker);
        await(list, "使用地点：3号楼东侧");
        // The device's 操作记录 tab lists the same record as the list does.
        await(deviceTab(device, "操作记录"), "操作人：" + worker);
    }

    /** The device's detail, opened from the 设备管理 hub's device list, on the tab with the title. */
    private static Activity deviceTab(String device, String tab) throws Exception {
        Activity hub = openBought("设备管理", "7729986798100873216");
        click(hub, R.id.item_device_list);
        Activity list = follow(hub);
        await(list, device);
        tapPart(list, device);
        Activity detail = follow(list);
        // drain lets the detail's pending requests finish before the tab is tapped.
        TestBackend.drain();
        // The tab is tapped through the parent of its title text.
        tap((View) findPart(root(detail), tab).getParent());
        return detail;
    }

    /** Picks 李四 of the project department as the add screen's person and enters the part. */
    private static void personAndPart(Activity add, String part) throws Exception {
        click(add, R.id.item_person);
        Activity people = follow(add);
        // The company and 李四 are not seeded in this file. The caller relies on the backend's
        // person tree holding them.
        await(people, "示范建设有限公司");
        tapPart(people, "示范建设有限公司");
        tapPart(people, "李四");
        // Unlike the labour tree, this picker needs tv_right to confirm before its result is
        // passed back.
        click(people, R.id.tv_right);
        result(add, people);
        ((InputItemView) add.findViewById(R.id.item_part)).setContent(part);
    }

    /** Chooses the option in the chooser that the add screen's item opens. */
    private static void choose(Activity add, int item, String option) throws Exception {
        click(add, item);
        Activity options = follow(add);
        // Options load after the chooser opens, so each is awaited before tapping.
        await(options, option);
        tapPart(options, option);
        result(add, options);
    }

    /** Waits for the chosen type's item, takes the first situation and submits. */
    private static void submitWithItem(Activity add, String item) throws Exception {
        // The item appears once the chosen type or project has loaded its items. Only then is the
        // first situation accepted.
        await(add, item);
        click(add, R.id.item_situation);
        tapPart(dialog(), "确定");
        click(add, R.id.btn_submit);
        waitFor(add::isFinishing);
    }

    /** Once 设备管理 is bought: a safety check with its device, checker, type, project and the project's items. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void safetyCheckIsAddedWithItsProjectItems() throws Exception {
        String device = unique("物料提升机");
        String type = unique("月检");
        Map<String, Object> lift = seed("/equipment/equipBase/getEquipList", "name", device, "code", "TS-2",
                "specification", "SS100", "flowStatus", 1, "froms", "1");
        // The type is top-level with pId "0". 起升机构 is its child through pId, and so is offered as
        // a project once the type is chosen.
        Map<String, Object> typeRecord = seed("/equipment/equipSecurityInfo/selectAddType", "name", type, "pId", "0");
        seed("/equipment/equipSecurityInfo/selectAddType", "name", "起升机构", "pId", typeRecord.get("id"));
        seed("/equipment/equipSecurityInfo/getTypeCheckList", "value", "制动器", "code", "ZD");
        Activity[] listAndAdd = addWithDevice(R.id.item_security_check, device);
        Activity list = listAndAdd[0];
        Activity add = listAndAdd[1];
        click(add, R.id.item_project);
        // A project cannot be chosen before a type.
        assertEquals("请先选择安检类型", ShadowToast.getTextOfLatestToast());
        personAndPart(add, "吊笼");
        choose(add, R.id.item_type, type);
        choose(add, R.id.item_project, "起升机构");
        submitWithItem(add, "制动器");
        Map<String, Object> check = stored("/equipment/equipSecurityInfo/list", "equipId", lift.get("id"));
        assertEquals("李四", check.get("maintenancePerson"));
        // The stored type name joins the type and the project with "-".
        assertEquals(type + "-起升机构", check.get("securityTypeName"));
        assertEquals("1", check.get("securityStatus"));
        await(list, "检查人员：李四");
        tapPart(list, "检查人员：李四");
        Activity opened = follow(list);
        // The opened record shows the device code and the joined type name.
        await(opened, "编号：TS-2");
        await(opened, "安检类型：" + type + "-起升机构");
        await(deviceTab(device, "安检记录"), "检查人员：李四");
    }

    /** Once 设备管理 is bought: a maintenance record with its device, person, type and the type's items. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void maintenanceRecordIsAddedWithItsTypeItems() throws Exception {
        String device = unique("施工电梯");
        String type = unique("季度保养");
        Map<String, Object> lift = seed("/equipment/equipBase/getEquipList", "name", device, "code", "SC-4",
                "specification", "SC200", "flowStatus", 1, "froms", "1");
        String code = unique("BY");
        // Items are linked to the type by typeId, which is the type's code.
        seed("/equipment/equipMaintenanceInfo/typeList", "code", code, "value", type);
        seed("/equipment/equipMaintenanceInfo/itemList", "typeId", code, "value", "钢丝绳", "code", "GSS");
        Activity[] listAndAdd = addWithDevice(R.id.item_maintenance, device);
        Activity add = listAndAdd[1];
        personAndPart(add, "2号楼");
        click(add, R.id.btn_submit);
        // Submitting without a type is refused, even after the person and part are filled.
        assertEquals("请选择维保类型", ShadowToast.getTextOfLatestToast());
        choose(add, R.id.item_type, type);
        submitWithItem(add, "钢丝绳");
        Map<String, Object> record = stored("/equipment/equipMaintenanceInfo/list", "equipId", lift.get("id"));
        assertEquals(type, record.get("maintenanceType"));
        assertEquals("1", String.valueOf(record.get("maintenanceStatus")));
        // The chosen type's item is stored as the first entry of maintenanceRecordList.
        assertEquals("钢丝绳", ((Map<?, ?>) ((List<?>) record.get("maintenanceRecordList")).get(0)).get("name"));
        // The list row shows the createTime that the backend gave the record.
        await(listAndAdd[0], "维保时间：" + record.get("createTime"));
        tapPart(root(listAndAdd[0]), "维保人员：李四");
        Activity opened = follow(listAndAdd[0]);
        await(opened, "编号：SC-4");
        await(opened, "维保类型：" + type);
        // The device's 维保记录 tab lists the record by its person.
        await(deviceTab(device, "维保记录"), "维保人员：李四");
    }

}
