/*
 * Robolectric tests that drive the attendance and contract screens the way a user would, through
 * the TestSupport helpers: log in, tap a tile, follow the activity it starts, then await text or
 * poll with waitFor. Before each test the records kept by `server` for clocks, rules and contracts
 * are reset and seeded, and location permissions are granted. The device position is set on
 * AMapStandIn, and the looper is idled so the fix arrives. Each test checks both what the screens
 * show and what the server has stored, so the form input and the stored record field names have to
 * stay in step.
 */
package com.zallalia.qxn.wisdomsitepro;

import static com.zallalia.qxn.wisdomsitepro.TestBackend.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.standin.AMapStandIn;
import com.zallalia.qxn.wisdomsitepro.data.common.AuthorityId;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance.AttendancePlaceSearchFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance.StatisticsFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractInputView;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractPlanFragment;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractReceiptPayFragment;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The attendance and contract jobs, reached from the launcher: login, the workstation grid's
 * 考勤管理 tile, and (behind the unbought 合同管理 gate) the contract hub started directly, against
 * the backend stand-in. The device's location comes from the AMap stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceContractJobsTest extends TestSupport {

    private static final String CLOCKS = "authority/laborAttendanceApp/insert";
    private static final String RULE = "authority/laborAttendanceBase/insertOrUpdate";
    /**
     * The site's position seeds the rule, and the tests shift moveTo fixes and places away from
     * it. One degree of latitude is about 111 km. So +0.01 is about 1.1 km, outside the 200 m
     * range; +0.001 is about 111 m, inside it; +0.0005 is about 55 m.
     */
    private static final double SITE_LAT = 26.6;
    private static final double SITE_LNG = 106.7;

    /** Each test starts with no clock records, the site's rule (09:00-18:00, 200 m) and no new fix. */
    @Before
    public void resetAttendance() throws InterruptedException {
        // Pending server work from the last test is drained before the records are cleared, so a
        // late reply can't write into this test's data.
        TestBackend.drain();
        server.records(CLOCKS).clear();
        server.records(RULE).clear();
        // The one rule the clock screen loads: project P1, place 示范工地, range 200 (m), days 每周一,
        // and hours 09:00 to 18:00. The late, early and range tests depend on these values.
        server.records(RULE).add(map("projId", "P1", "attendanceAddress", "示范工地", "attendanceArea", 200,
                "attendanceLatitude", SITE_LAT, "attendanceLongitude", SITE_LNG, "attendanceTime", "每周一",
                "startTime", "09:00", "endTime", "18:00"));
        // With no fix set, the screens get no position until a test calls moveTo.
        AMapStandIn.setLocation(null);
        for (String path : new String[]{CONTRACTS, PLANS, RECEIPTS, SETTLEMENTS, TYPES}) {
            server.records(path).clear();
        }
        // The seeded contract type T9 (总包合同) is the one the add form picks and the detail screen
        // later shows.
        server.records(TYPES).add(map("projId", "P1", "contractTypeId", "T9", "contractType", 1,
                "contractChildrenName", "总包合同"));
        // Granting both location permissions keeps the screens from stopping at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // ---------------------------------------------------------------- helpers

    /** The clock screen opened from the grid's 考勤管理 tile, once the site's rule has loaded. */
    private static FragmentActivity clockScreen() throws Exception {
        // loginToGrid leaves the launcher on the workstation grid with the 考勤管理 tile present.
        // Tapping the tile starts the clock screen, and follow returns that started activity.
        FragmentActivity main = loginToGrid("考勤管理");
        tapPart(main, "考勤管理");
        return (FragmentActivity) follow(main);
    }

    /** The rule setting opened from the clock screen's title bar, once the site's rule shows in it. */
    private static Activity ruleSetting() throws Exception {
        // The rule text has to show before the title-bar button is tapped, because the setting
        // screen is opened from the loaded rule.
        FragmentActivity clock = clockScreen();
        await(clock, "上班时间09:00");
        click(clock, R.id.tv_right);
        Activity setting = follow(clock);
        await(setting, "示范工地");
        return setting;
    }

    /** Waits until the clock screen has the site's rule and the day's records (its clock ticks). */
    private static void ready(Activity clock) throws Exception {
        await(clock, "上班时间09:00");
        // tv_clock_time only holds a time with a colon once the screen's clock has started
        // ticking, and that is the sign the day's records have loaded.
        waitFor(() -> text(clock, R.id.tv_clock_time).contains(":"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Moves the device (the AMap stand-in's fix) to a place and lets the fix arrive. */
    private static void moveTo(double lat, double lng, String address) {
        // The provider "gps" and the address both travel with the fix. The address is what a clock
        // record later shows as its row text.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAddress(address);
        AMapStandIn.setLocation(fix);
        // Idling the main looper delivers the new fix to the location listeners before the test
        // goes on.
        ShadowLooper.idleMainLooper();
    }

    private static String today() {
        // Gives the same yyyy-MM-dd prefix that clock records use in createTime, so records made
        // with it count as today's.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static boolean isAm(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.AM_PM) == Calendar.AM;
    }

    /** The clock record stored, read once the server has finished storing it (it fills in names after listing it). */
    private static Map<String, Object> storedClock() {
        // The server fills in names after it has listed a record, so the record is copied while
        // holding the server's lock. The test then reads a finished record rather than one still
        // being changed.
        synchronized (server) {
            return new HashMap<>(server.records(CLOCKS).get(0));
        }
    }

    private static Map<String, Object> clockRecord(String person, String time, int morning, int inRange) {
        // morning is 1 for a to-work (morning) clock and 0 for an off-work one. inRange is 1
        // inside the range and 0 outside. The nanoTime id keeps every record distinct.
        Map<String, Object> r = map("id", "K" + System.nanoTime(), "projId", "P1", "laborPersonId", person,
                "createTime", time, "address", "示范工地", "isMorning", morning, "isInRang", inRange);
        server.records(CLOCKS).add(r);
        return r;
    }

    // ---------------------------------------------------------------- attendance

    @Test
    public void clockInsideTheRangeIsANormalClockForThisHalfOfTheDay() throws Exception {
        FragmentActivity clock = clockScreen();
        ready(clock);
        // the first fix, outside, is the one the launcher asks for: the clock screen keeps listening
        moveTo(SITE_LAT + 0.01, SITE_LNG, "别处");
        await(clock, "当前不在考勤范围内");
        // 0.001 degrees north is about 111 m, inside 200 m, so the same screen flips to 已进入考勤范围
        // without being reopened.
        moveTo(SITE_LAT + 0.001, SITE_LNG, "示范工地东门");
        await(clock, "已进入考勤范围");
        click(clock, R.id.rl_clock);
        // The clock is sent in the background, so the test polls until exactly one record is
        // stored.
        waitFor(() -> server.records(CLOCKS).size() == 1);
        Map<String, Object> record = storedClock();
        assertEquals("1", String.valueOf(record.get("isInRang")));
        assertEquals("U1", record.get("laborPersonId"));
        // Which half of the day the clock counts for follows the device time. The test checks this
        // against AM_PM rather than a fixed value, so it passes at any hour.
        boolean am = "1".equals(String.valueOf(record.get("isMorning")));
        assertEquals(isAm(System.currentTimeMillis()), am);
        // A morning clock fills the to-work address row; an afternoon clock fills the off-work
        // row.
        int row = am ? R.id.tv_address_to_work : R.id.tv_address_off_work;
        waitFor(() -> clock.findViewById(row).getVisibility() == View.VISIBLE);
        assertEquals("示范工地东门", text(clock, row));
    }

    @Test
    public void clockOutsideTheRangeIsAFieldClock() throws Exception {
        FragmentActivity clock = clockScreen();
        ready(clock);
        moveTo(SITE_LAT + 0.01, SITE_LNG, "别处");
        await(clock, "当前不在考勤范围内");
        // Outside the range the button reads 外勤打卡, and the record it stores has isInRang 0.
        assertEquals("外勤打卡", text(clock, R.id.tv_clock));
        click(clock, R.id.rl_clock);
        waitFor(() -> server.records(CLOCKS).size() == 1);
        assertEquals("0", String.valueOf(storedClock().get("isInRang")));
    }

    @Test
    public void lateToWorkAndEarlyOffWorkAreMarked() throws Exception {
        // 09:05 is after the rule's 09:00 start, so it is late; 17:00 is before the 18:00 end, so
        // it is early. Each time view gets a mark as its right-hand compound drawable, which is
        // index 2 of getCompoundDrawables.
        clockRecord("U1", today() + " 09:05:00", 1, 1);
        clockRecord("U1", today() + " 17:00:00", 0, 1);
        FragmentActivity clock = clockScreen();
        await(clock, "打卡时间09:05");
        await(clock, "打卡时间17:00");
        TextView toWork = clock.findViewById(R.id.tv_to_work_clock_time);
        TextView offWork = clock.findViewById(R.id.tv_off_work_clock_time);
        assertNotNull("late", toWork.getCompoundDrawables()[2]);
        assertNotNull("early", offWork.getCompoundDrawables()[2]);
    }

    @Test
    public void onTimeClocksAreNotMarked() throws Exception {
        // 08:55 is before 09:00 and 18:05 is after 18:00, so neither time view gets a right-hand
        // drawable.
        clockRecord("U1", today() + " 08:55:00", 1, 1);
        clockRecord("U1", today() + " 18:05:00", 0, 1);
        FragmentActivity clock = clockScreen();
        await(clock, "打卡时间18:05");
        assertNull(((TextView) clock.findViewById(R.id.tv_to_work_clock_time)).getCompoundDrawables()[2]);
        assertNull(((TextView) clock.findViewById(R.id.tv_off_work_clock_time)).getCompoundDrawables()[2]);
    }

    @Test
    public void withNoRuleTheManagerIsSentToTheSettings() throws Exception {
        // With no rule stored, the clock screen offers an AlertDialog whose positive button leads
        // to the settings.
        server.records(RULE).clear();
        FragmentActivity clock = clockScreen();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("前往", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Following the dialog closes the clock screen and opens the screen titled 考勤设置.
        assertTrue(clock.isFinishing());
        assertEquals("考勤设置", text(follow(clock), R.id.tv_title));
    }

    @Test
    public void fieldClockFromTheMapCarriesARemark() throws Exception {
        FragmentActivity clock = clockScreen();
        ready(clock);
        // The place sits about 2.2 km north of the site, outside the range. The map screen
        // therefore offers a field clock and lists this place by name.
        AMapStandIn.addPlace(new AMapStandIn.Place("PL1", "客户工地", "观山湖区客户工地", "观山湖区", "贵阳市",
                SITE_LAT + 0.02, SITE_LNG));
        moveTo(SITE_LAT + 0.02, SITE_LNG, "客户工地");
        click(clock, R.id.tv_relocate);
        Activity map = follow(clock);
        await(map, "外勤打卡");
        await(map, "客户工地");
        click(map, R.id.tv_remark);
        ((EditText) dialog().findViewById(R.id.et_content)).setText("去客户工地开会");
        click(dialog().findViewById(R.id.tv_sure));
        click(map, R.id.tv_submit);
        waitFor(map::isFinishing);
        Map<String, Object> record = server.records(CLOCKS).get(0);
        assertEquals("去客户工地开会", record.get("attendanceRemarks"));
        assertEquals("0", String.valueOf(record.get("isInRang")));
    }

    /** Sets the hour wheel of the time picker that is showing, as a user types it, and confirms. */
    private static void pickHour(int hour) {
        // Types the hour into the first NumberPicker's own EditText. It then runs that box's
        // focus-loss listener, so the picker takes the typed value as if the user had left the
        // box, and the dialog is confirmed.
        View root = dialog();
        NumberPicker wheel = first(root, NumberPicker.class);
        EditText input = first(wheel, EditText.class);
        input.setText(String.valueOf(hour));
        input.getOnFocusChangeListener().onFocusChange(input, false);
        tapPart(root, "确定");
    }

    @Test
    public void rulesAreSetWithTimesAPlaceAndARange() throws Exception {
        AMapStandIn.addPlace(new AMapStandIn.Place("PL2", "新区工地", "新区大道1号", "观山湖区", "贵阳市",
                SITE_LAT + 0.0005, SITE_LNG));
        Activity setting = ruleSetting();
        click(setting, R.id.item_to_work);
        pickHour(13);
        // A to-work hour of 13 is refused with a toast, so the start hour is set again below, this
        // time to 8.
        assertEquals("上班时间不能大于12点", ShadowToast.getTextOfLatestToast());
        click(setting, R.id.item_to_work);
        pickHour(8);
        click(setting, R.id.item_off_work);
        pickHour(17);
        click(setting, R.id.item_place);
        Activity place = follow(setting);
        waitFor(() -> text(place, R.id.tv_workplace).contains("新区工地"));
        click(place, R.id.tv_right);
        // result hands the place screen's result back to the setting screen, which then takes the
        // chosen place 新区工地 and its coordinates.
        result(setting, place);
        click(setting, R.id.item_range);
        android.widget.ListView ranges = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The fourth row of the range list (index 3) is chosen, and the saved rule is expected to
        // hold 300 for it.
        ranges.performItemClick(ranges.getAdapter().getView(3, null, ranges), 3, 3);
        tapPart(dialog(), "确定");
        save(setting);
        Map<String, Object> rule = server.records(RULE).get(0);
        // Only the hour is checked, because the minute part comes from the picker's other wheel,
        // which this test doesn't set.
        assertTrue(String.valueOf(rule.get("startTime")).startsWith("08:"));
        assertTrue(String.valueOf(rule.get("endTime")).startsWith("17:"));
        assertEquals("新区工地", rule.get("attendanceAddress"));
        assertEquals(300.0, ((Number) rule.get("attendanceArea")).doubleValue(), 0);
        // The stored latitude is the chosen place's, SITE_LAT + 0.0005, compared to within 1e-9.
        assertEquals(SITE_LAT + 0.0005, ((Number) rule.get("attendanceLatitude")).doubleValue(), 1e-9);
    }

    @Test
    public void loadedRuleKeepsItsDaysAndRangeWhenTheirDialogsAreConfirmed() throws Exception {
        // Both dialogs are confirmed without any change. The loaded 每周一 and 200 have to survive
        // the save, not be replaced by the dialogs' defaults.
        Activity setting = ruleSetting();
        click(setting, R.id.item_period);
        tapPart(dialog(), "确定");
        click(setting, R.id.item_range);
        tapPart(dialog(), "确定");
        save(setting);
        Map<String, Object> rule = server.records(RULE).get(0);
        assertEquals("每周一", rule.get("attendanceTime"));
        assertEquals(200.0, ((Number) rule.get("attendanceArea")).doubleValue(), 0);
    }

    @Test
    public void typedPlaceSearchMovesTheWorkplace() throws Exception {
        AMapStandIn.addPlace(new AMapStandIn.Place("PL3", "花溪工地", "花溪大道8号", "花溪区", "贵阳市",
                SITE_LAT - 0.1, SITE_LNG));
        FragmentActivity clock = clockScreen();
        await(clock, "上班时间09:00");
        click(clock, R.id.tv_right);
        Activity setting = follow(clock);
        click(setting, R.id.item_place);
        FragmentActivity place = (FragmentActivity) follow(setting);
        click(place, R.id.tv_search);
        // The search fragment is found by its class name as its tag; its view holds the search
        // box.
        View search = place.getSupportFragmentManager().findFragmentByTag(AttendancePlaceSearchFragment.class.getName()).getView();
        first(search, EditText.class).setText("花溪"); // the search box the user sees
        // Idling the looper lets the search for 花溪 return its places before one of them is tapped.
        ShadowLooper.idleMainLooper();
        tapPart(search, "花溪工地");
        waitFor(() -> text(place, R.id.tv_workplace).contains("花溪工地"));
    }

    @Test
    public void myMonthCountsDaysHoursAndUnusualDays() throws Exception {
        // The first eight characters of yyyy-MM-dd keep the year, the month and the dash, so
        // appending 01 or 02 gives the first two days of this month.
        String month = today().substring(0, 8);
        clockRecord("U1", month + "01 08:50:00", 1, 1);
        clockRecord("U1", month + "01 18:10:00", 0, 1);
        // Day 2 starts at 09:30, after the 09:00 start, so it is the one unusual day. Day 1 (08:50
        // to 18:10) is on time.
        clockRecord("U1", month + "02 09:30:00", 1, 1);
        clockRecord("U1", month + "02 18:00:00", 0, 1);
        FragmentActivity clock = clockScreen();
        click(clock, R.id.rb_statistics);
        View statistics = clock.getSupportFragmentManager().findFragmentByTag(
                StatisticsFragment.class.getName()).getView();
        // The counts load in the background, so the test waits for the day count of 2 before
        // reading the unusual-day and hour counts.
        waitFor(() -> "2".equals(((TextView) statistics.findViewById(R.id.tv_attendance_day))
                .getText().toString()));
        assertEquals("1", ((TextView) statistics.findViewById(R.id.tv_exception_day)).getText().toString());
        assertEquals("8", ((TextView) statistics.findViewById(R.id.tv_total_hours)).getText().toString());
    }

    @Test
    public void departmentStatisticsSplitClockedAndNotClockedMembers() throws Exception {
        FragmentActivity clock = clockScreen();
        click(clock, R.id.rb_statistics);
        View statistics = clock.getSupportFragmentManager().findFragmentByTag(
                StatisticsFragment.class.getName()).getView();
        click(statistics.findViewById(R.id.tv_department_statistics));
        Activity department = follow(clock);
        await(department, "全部部门");
        // Before any clock today, the department screen shows two members not clocked and none
        // clocked.
        await(department, "未打卡人数：2人");
        await(department, "已打卡人数：0人");

        // A clock for U2 is stored before the department is picked, so the reload that the
        // selection causes counts that member as clocked.
        clockRecord("U2", today() + " 08:58:00", 1, 1);
        click(department, R.id.tv_item_department);
        Activity select = follow(department);
        await(select, "示范建设有限公司");
        tapPart(select, "示范建设有限公司");
        // Picking 示范建设有限公司 selects one department with its two members.
        assertEquals("已选择：1部门（2人）", text(select, R.id.tv_info));
        click(select, R.id.tv_submit);
        result(department, select);
        await(department, "已打卡人数：1人");
        await(department, "李四");
        assertEquals("示范建设有限公司", ((InputItemView)
                department.findViewById(R.id.tv_item_department)).getContent());
    }

    // ---------------------------------------------------------------- contracts

    private static final String CONTRACTS = "contract/contract/addContract";
    private static final String TYPES = "contract/set/contractList";
    private static final String PLANS = "contract/paymentPlan/addPlan";
    private static final String RECEIPTS = "contract/recipt/addReallyPayment";
    private static final String SETTLEMENTS = "contract/settlement/crateSettlement";

    /** The contract hub, opened from the grid's 合同管理 tile once the project has bought it. */
    private static Activity contractHub() throws Exception {
        // openBought opens the 合同管理 tile for a project that holds the CONTRACT_MANAGE authority.
        return openBought("合同管理", AuthorityId.CONTRACT_MANAGE);
    }

    private static Map<String, Object> contract(String name, int paymentType) {
        // The same id fills both id and contractId. The nanoTime part keeps the name's code unique
        // between tests.
        String id = "HT" + System.nanoTime();
        // paymentType 1 puts the contract in the receipt list and 2 puts it in the payment list.
        // contractMoney 1000 is the sum that the receipt limit, the final account and the ledger
        // work from.
        Map<String, Object> r = map("id", id, "contractId", id, "projId", "P1", "paymentType", paymentType,
                "contractName", name, "contractCode", "C-" + id, "signDate", "2020-05-01", "unitA", "甲公司",
                "unitB", "乙公司", "contractMoney", "1000", "isMajorContract", 2, "note", "无",
                "unitADeputyName", "甲代表", "unitBDeputyName", "乙代表", "contractTypeId", "T9");
        server.records(CONTRACTS).add(r);
        return r;
    }


    /** Adds a photo of the shared Pictures folder through the image grid's add button and the picker. */
    private static void attachPhoto(Activity form) throws Exception {
        // The picker needs image permissions. Without them the form would stop at a permission
        // request instead of opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_IMAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "site.png"))) {
            // A 4 by 4 PNG named site.png is written to the shared Pictures folder so that the
            // picker lists it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView images = form.findViewById(R.id.rl_images);
        waitFor(() -> images.getChildCount() > 0); // the add tile
        // The first child of the image grid is its add tile, and tapping its image opens the
        // picker.
        click(images.getChildAt(0).findViewById(R.id.image));
        Activity picker = follow(form);
        android.widget.ListView rows = first(root(picker), android.widget.ListView.class);
        for (int i = 0; i < rows.getCount(); i++) {
            // Picker rows are matched on their item, the file name, and only site.png is clicked.
            if ("site.png".equals(rows.getItemAtPosition(i))) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            }
        }
        // Choosing the file may close the picker by itself; only if it is still open is 完成 tapped.
        if (!picker.isFinishing()) {
            tapPart(picker, "完成");
        }
        // Passes the picker's result back to the form, which then shows the photo as one attached
        // file.
        result(form, picker);
    }

    /** Types into the form row that shows the title (a ContractInputView: title, then the box). */
    private static void type(Activity activity, String title, String content) {
        // The title text sits two levels below its ContractInputView, so the label's grandparent
        // is the row that takes the content.
        View label = findPart(root(activity), title);
        assertNotNull("row " + title, label);
        ((ContractInputView) label.getParent().getParent()).setContent(content);
    }

    private static String content(Activity activity, int id) {
        return ((ContractInputView) activity.findViewById(id)).getContent();
    }

    /** Saves a form (the button at the right of its title) and waits until it closes. */
    private static void save(Activity form) throws Exception {
        // tv_right is the save button at the right of the title bar, and a form closes only once
        // its save succeeds.
        click(form, R.id.tv_right);
        waitFor(form::isFinishing);
    }

    /** Taps a row that the screen shows and gives the screen that it opens. */
    private static Activity openRow(Activity from, String row) throws Exception {
        // The row is awaited first because lists load after the screen opens, and tapping too
        // early would find nothing.
        await(from, row);
        tapPart(from, row);
        return follow(from);
    }

    /** A contract's detail screen, opened from the receipt or payment contract list. */
    private static Activity openContract(Map<String, Object> contract) throws Exception {
        Activity hub = contractHub();
        // paymentType "1" opens the receipt (collection) contract list; any other value opens the
        // payment list.
        click(hub, "1".equals(String.valueOf(contract.get("paymentType"))) ? R.id.iv_collection_contract
                : R.id.iv_pay_contract);
        Activity list = follow(hub);
        Activity detail = openRow(list, (String) contract.get("contractName"));
        // The 编号 line shows once the detail has loaded this contract's data.
        await(detail, "编号：" + contract.get("contractCode"));
        return detail;
    }

    /**
     * Waits until a list's refresh has come back: the list ignores a refresh asked for (as a saved
     * entry asks for one) while one is under way.
     */
    private static void refreshed(View refreshLayout) throws Exception {
        // TestBackend.loaded waits on the given refresh layout until its load has come back.
        TestBackend.loaded(refreshLayout);
    }

    /** Waits until the list of a contract detail's tab has come back from its refresh. */
    private static void refreshed(Activity detail, Class<? extends Fragment> tab) throws Exception {
        // Tab fragments only exist once the ViewPager has built them. So the fragments are polled
        // until one of the asked class has a view, and then that view's load is awaited.
        waitFor(() -> {
            for (Fragment fragment : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    TestBackend.loaded(fragment.getView());
                    return true;
                }
            }
            return false;
        });
    }

    /** Shows a tab of the contract detail (0 info, 1 plans, 2 receipts or payments, 3 final account). */
    private static void page(Activity detail, int index) {
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(index);
        // Idling the main looper lets the page switch run and create the tab's fragment.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void receiptAndPaymentContractsAreListedApart() throws Exception {
        // The nanoTime suffix keeps both names unique, so the null checks can't be misled by
        // contracts from other tests.
        String receipt = "收款合同" + System.nanoTime();
        String payment = "付款合同" + System.nanoTime();
        contract(receipt, 1);
        contract(payment, 2);
        Activity hub = contractHub();
        click(hub, R.id.iv_pay_contract);
        Activity payments = follow(hub);
        await(payments, payment);
        // findPart returns null when no view shows the text, so the payment list must not show the
        // receipt contract.
        assertNull(findPart(root(payments), receipt));
        click(hub, R.id.iv_collection_contract);
        Activity receipts = follow(hub);
        assertEquals("收款合同", text(receipts, R.id.tv_title));
        await(receipts, receipt);
        assertNull(findPart(root(receipts), payment));
    }

    @Test
    public void contractTypesAreAddedAndDeleted() throws Exception {
        // A second, older type that the test deletes. Its absence after the save shows that the
        // save replaces the project's types.
        server.records(TYPES).add(map("projId", "P1", "contractTypeId", "OLD1", "contractType", 1,
                "contractChildrenName", "旧类型"));
        Activity hub = contractHub();
        click(hub, R.id.iv_contract_setting);
        Activity setting = follow(hub);
        await(setting, "旧类型");
        // The title-bar button is tapped before the edits and again after them, and the second tap
        // stores the changes.
        click(setting, R.id.tv_right);
        click(setting, R.id.tv_add_receipt);
        ((EditText) dialog().findViewById(R.id.et_content)).setText("劳务分包");
        click(dialog().findViewById(R.id.tv_sure));
        View oldTag = findPart(root(setting), "旧类型");
        // Each type tag's delete icon sits in the same parent as its label.
        click(((View) oldTag.getParent()).findViewById(R.id.iv_delete));
        click(setting, R.id.tv_right);
        waitFor(() -> {
            synchronized (server) { // the save replaces the types while this reads them
                return stored(TYPES, "contractChildrenName", "劳务分包") != null;
            }
        });
        // A type added through tv_add_receipt is stored with contractType 1.
        assertEquals("1", String.valueOf(stored(TYPES, "contractChildrenName", "劳务分包").get("contractType")));
        assertNull(stored(TYPES, "contractTypeId", "OLD1"));
    }

    @Test
    public void contractIsAddedAndOpened() throws Exception {
        String name = "主体施工合同" + System.nanoTime();
        Activity hub = contractHub();
        click(hub, R.id.iv_collection_contract);
        Activity list = follow(hub);
        refreshed(list.findViewById(R.id.refresh)); // else the reload the save asks for is dropped
        click(list, R.id.tv_right);
        Activity add = follow(list);
        type(add, "*合同名称", name);
        type(add, "*合同编号", "合同001");
        type(add, "*甲方单位", "建设方");
        type(add, "*甲方代表", "王甲");
        type(add, "*乙方单位", "施工方");
        type(add, "*乙方代表", "李乙");
        type(add, "*合同金额(元)", "500000");
        type(add, R.id.et_remark, "首期");
        attachPhoto(add);
        // The dialog showing now is kept, so the loop below can tell when the type row opens a new
        // dialog with a 确定 button.
        Dialog none = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            click(add, R.id.item_contract_type); // the types arrive from the server after the screen opens
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != none && findPart(root(latest), "确定") != null;
        });
        tapPart(dialog(), "确定");
        click(add, R.id.item_whether_important);
        tapPart(dialog(), "确定");
        click(add, R.id.tv_right);
        // A contract number holding Chinese is refused with a toast before anything is sent. The
        // next line retypes it as HT-001.
        assertEquals("合同编号不能输入中文", ShadowToast.getTextOfLatestToast());
        type(add, "*合同编号", "HT-001");
        click(add, R.id.tv_right);
        waitFinished(add);
        Map<String, Object> added = stored(CONTRACTS, "contractName", name);
        assertEquals("T9", added.get("contractTypeId"));
        assertEquals("1", String.valueOf(added.get("isMajorContract")));
        assertEquals("建设方", added.get("unitA"));
        assertEquals("李乙", added.get("unitBDeputyName"));
        // The one photo from attachPhoto travels with the contract as a single entry in files.
        assertEquals(1, ((List<?>) added.get("files")).size());

        await(list, name);
        tapPart(list, name);
        Activity detail = follow(list);
        // 总包合同 is the name of the seeded type T9 chosen on the form, shown on the detail.
        await(detail, "总包合同");
        await(detail, "HT-001");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_images).getVisibility());
    }

    @Test
    public void contractIsEditedKeepingWhatWasNotChanged() throws Exception {
        Map<String, Object> contract = contract("编辑测试合同", 1);
        Activity detail = openContract(contract);
        click(detail, R.id.tv_right);
        Activity edit = follow(detail);
        waitFor(() -> "编辑测试合同".equals(content(edit, R.id.item_contract_name)));
        type(edit, "*合同金额(元)", "2000");
        save(edit);
        // Only the amount was retyped. The stored contract has to hold 2000, while fields not
        // touched, such as unitBDeputyName, keep their seeded values.
        assertEquals("2000", contract.get("contractMoney"));
        assertEquals("乙代表", contract.get("unitBDeputyName"));
        await(detail, "合同金额(元)：2000");
    }

    @Test
    public void paymentPlanIsAddedViewedEditedAndDeleted() throws Exception {
        Activity detail = openContract(contract("计划测试合同", 1));
        page(detail, 1);
        refreshed(detail, ContractPlanFragment.class);
        click(detail, R.id.tv_right);
        Activity add = follow(detail);
        type(add, "*收款计划名称", "首付款");
        type(add, "*计划收款金额", "300");
        type(add, R.id.et_remark, "开工后支付");
        save(add);
        // The plan tab's total shows the one plan's 300 once the list has reloaded after the save.
        await(detail, "计划合计收款(元)：300");
        Activity plan = openRow(detail, "首付款");
        await(plan, "开工后支付");
        click(plan, R.id.tv_right);
        Activity edit = follow(plan);
        waitFor(() -> "首付款".equals(content(edit, R.id.item_plan_name)));
        // Raising the amount to 400 should show on the plan screen once the edit is saved.
        type(edit, "*计划收款金额", "400");
        save(edit);
        await(plan, "计划收款金额（元）：400");
        click(plan, R.id.tv_right);
        Activity again = follow(plan);
        waitFor(() -> "首付款".equals(content(again, R.id.item_plan_name)));
        refreshed(detail, ContractPlanFragment.class); // the reload after the edit
        click(again, R.id.tv_delete);
        waitFor(again::isFinishing);
        // Deleting the plan empties the stored plans, and the detail's plan list drops its row.
        assertTrue(server.records(PLANS).isEmpty());
        waitFor(() -> findPart(root(detail), "首付款") == null);
    }

    @Test
    public void receiptIsRecordedWithinTheContractAmountViewedAndEdited() throws Exception {
        Map<String, Object> contract = contract("收款测试合同", 1);
        // A plan for this contract is seeded so that the receipt form's plan dialog has a row to
        // confirm.
        server.records(PLANS).add(map("id", "PL9", "eceiptPayPlanId", "PL9", "contractId", contract.get("contractId"),
                "eceiptPayPlanName", "进度款"));
        Activity detail = openContract(contract);
        page(detail, 2);
        refreshed(detail, ContractReceiptPayFragment.class);
        click(detail, R.id.tv_right);
        Activity add = follow(detail);
        type(add, "*合同收款名称", "首笔收款");
        type(add, "*合同收款金额(元)", "1200");
        type(add, R.id.et_remark, "按进度");
        type(add, "*收款单位", "建设方");
        type(add, "*收款人", "张三");
        Dialog none = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            click(add, R.id.item_plan); // the plans arrive from the server after the screen opens
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != none && findPart(root(latest), "确定") != null;
        });
        tapPart(dialog(), "确定");
        click(add, R.id.tv_right);
        // 1200 is more than the contract's 1000, so the save is refused with a toast and the form
        // stays open; 600 is then accepted.
        waitFor(() -> "收付款总额不能超过合同金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        type(add, "*合同收款金额(元)", "600");
        save(add);
        await(detail, "合同收款(元)：600");
        Activity view = openRow(detail, "首笔收款");
        await(view, "收款人：张三");
        click(view, R.id.tv_right);
        Activity edit = follow(view);
        waitFor(() -> "首笔收款".equals(content(edit, R.id.item_name)));
        type(edit, "*合同收款名称", "首笔进度款");
        save(edit);
        // Only the name was changed. The stored receipt, found by its new name, must still name 张三
        // as payee.
        assertEquals("张三", stored(RECEIPTS, "eceiptPayName", "首笔进度款").get("eceiptPayPeople"));
        await(view, "首笔进度款");
    }

    @Test
    public void finalAccountIsEditedWithTheDifference() throws Exception {
        Activity detail = openContract(contract("决算测试合同", 1));
        page(detail, 3);
        // The contract amount 1000 shows with two decimal places on the final-account tab.
        await(detail, "合同收款（元）：1000.00");
        click(detail, R.id.tv_right);
        Activity edit = follow(detail);
        waitFor(() -> "1000".equals(content(edit, R.id.item_money1)));
        type(edit, "*送审金额（元）", "900");
        type(edit, "*审定金额（元）", "850.5");
        // The difference is the approved amount minus the submitted one: 850.5 - 900 = -49.50,
        // shown with two decimals.
        assertEquals("-49.50", content(edit, R.id.item_money4));
        type(edit, R.id.et_remark, "审定完毕");
        save(edit);
        await(detail, "差额（元）：-49.50");
        await(detail, "审定完毕");
    }

    @Test
    public void finalAccountShowsTheContractAmountWithItsCents() throws Exception {
        Map<String, Object> contract = contract("决算分角合同", 1);
        // The map was already added to the server's records, so changing it here changes the
        // stored contract amount before the detail loads it.
        contract.put("contractMoney", "1234.56");
        Activity detail = openContract(contract);
        page(detail, 3);
        await(detail, "合同收款（元）：1234.56");
        click(detail, R.id.tv_right);
        Activity edit = follow(detail);
        waitFor(() -> !content(edit, R.id.item_money1).isEmpty());
        // The form shows 1234.56 with its cents kept, not cut to a whole number.
        assertEquals("1234.56", content(edit, R.id.item_money1));
    }

    @Test
    public void ledgerTotalsWhatIsReceivedAndPaid() throws Exception {
        Map<String, Object> receipt = contract("收款台账合同", 1);
        Map<String, Object> payment = contract("付款台账合同", 2);
        // Receipts are tied to contracts by contractId. Each contract's amount is 1000.
        server.records(RECEIPTS).add(map("contractId", receipt.get("contractId"), "eceiptPayMoney", "300"));
        server.records(RECEIPTS).add(map("contractId", payment.get("contractId"), "eceiptPayMoney", "250"));
        Activity hub = contractHub();
        click(hub, R.id.iv_contract_ledger);
        Activity ledger = follow(hub);
        // For the receipt contract, 300 of 1000 is received, leaving 700. For the payment
        // contract, 250 of 1000 is paid, leaving 750 unpaid.
        await(ledger, "已收到金额：300.00元");
        await(ledger, "未收到金额：700.00元");
        await(ledger, "未付款金额：750.00元");
        await(ledger, "付款台账合同");
    }
}
