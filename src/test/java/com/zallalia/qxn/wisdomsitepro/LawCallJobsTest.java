/*
 * Drives the mobile law enforcement screens and the call screen end to end under Robolectric,
 * against the test server's HTTP records and its MQTT broker. Each test seeds records on the
 * server (an organization to mark the project as bought, devices, account info), opens the law
 * screen on a tab, then taps through the UI and checks toasts, started intents and the records the
 * app wrote back. The call tests share callScreen, which reports a device online over MQTT, binds
 * a Robolectric-built MqttService and waits for the process-wide engine start state. setUp resets
 * static state that earlier tests change, and tearDown clears the shared records and shuts the
 * service's clients down.
 */
package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galbetra.mst.MstActivity;
import com.galbetra.video.BasePlayVideoActivity;
import com.lanlelio.jni.Media;
import com.lanlelio.jni.MstApp;
import com.lanlelio.v2.bean.DeviceOnLineOffLine;
import com.lanlelio.v2.common.MyState;
import com.lanlelio.v2.util.AppConfig;
import com.lanlelio.v2.util.http.JsonUtil;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawOrganizationPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.home.SoftwareInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.law.MobileLawActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ifreecomm.standin.ShadowMstApp;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.InterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;

/**
 * Mobile law enforcement and its call stack, from the workstation grid's 移动执法 tile (once the
 * project has bought it) against the backend stand-in, its MQTT broker and the stand-in of the
 * native call engine.
 */
@RunWith(RobolectricTestRunner.class)
public class LawCallJobsTest extends TestSupport {

    /**
     * Endpoint whose records say which organization owns a project; buy seeds it, and with no
     * record the screen reports the service as not bought.
     */
    private static final String ORGANIZATION = "/law/organization/getOrganization";
    /**
     * Endpoint whose record list holds the law devices; the tests read and seed it directly.
     */
    private static final String DEVICES = "/law/user/insert";
    /**
     * Set only by callScreen, so it stays null in tests that never open a call and tearDown then
     * skips the MQTT shutdown.
     */
    private ServiceController<MqttService> mqtt;

    @Before
    public void setUp() {
        // Set before any screen is opened, so the app connects to this server's broker rather than
        // a configured one.
        System.setProperty("backend.mqtt", server.getMqttUrl());
        // The map is static and outlives each test; the tests wait on its "P1" entry, so a
        // leftover entry would let those waits pass before this test's reply has come.
        MobileLawOrganizationPresenter.hashMap.clear();
        // refusedCallEndsWithTheHangUpNotice turns this off, so each test starts again with a
        // callee that answers.
        ShadowMstApp.calleeAnswers = true;
    }

    @After
    public void tearDown() {
        // The server's record lists are shared by all tests, so the organization and devices
        // seeded here must not reach the next test.
        server.records(ORGANIZATION).clear();
        server.records(DEVICES).clear();
        // the terminal's client, so that it does not reconnect under the same client id as the next test's:
        // a disconnect leaves a reconnect cycle that is under way running, so that cycle is stopped after it
        if (mqtt != null) {
            // The service's private connections map is read by reflection and copied first, so the
            // clients can still be reached whatever destroy does to the map.
            List<Object> connections = new ArrayList<>(((Map<?, ?>) ReflectionHelpers.getField(mqtt.get(), "connections")).values());
            try {
                mqtt.destroy();
            } catch (RuntimeException underLocked) {
                // the client's callback thread can release the connection's wake lock at the same
                // moment (held, then released twice); the clients are stopped below all the same
            }
            // A connection may not have created its client yet; those are skipped.
            for (Object connection : connections) {
                MqttAsyncClient client = ReflectionHelpers.getField(connection, "myClient");
                if (client == null) {
                    continue;
                }
                // A private Paho method, called reflectively; without it a pending reconnect could
                // reopen the connection after the forced disconnect below.
                ReflectionHelpers.callInstanceMethod(client, "stopReconnectCycle");
                try {
                    // Zero quiesce and disconnect timeouts and no DISCONNECT packet, so this
                    // returns at once even while the broker is unreachable.
                    client.disconnectForcibly(0, 0, false);
                } catch (MqttException notConnected) {
                    // the disconnect above ended it, or it was between two attempts
                }
                try {
                    // Forced close, so a client that is still marked connected is released as
                    // well.
                    client.close(true);
                } catch (MqttException ignored) {
                    // already closed
                }
            }
        }
    }

    private void buy() {
        // One organization for project P1, the project the other waits key on in
        // MobileLawOrganizationPresenter.hashMap.
        server.records(ORGANIZATION).add(map("id", "O1", "projId", "P1", "name", "示范项目执法组"));
    }

    private Map<String, Object> device(String account, String name) {
        // The id is "D" plus the account, e.g. device("zfy003", …) stores id "Dzfy003"; the
        // password is fixed and every device belongs to organization O1.
        Map<String, Object> device = map("id", "D" + account, "organizationId", "O1", "account", account,
                "name", name, "password", "654321");
        // The same map object goes into the records, so the test can read back what the server
        // changed in it.
        server.records(DEVICES).add(device);
        return device;
    }

    /**
     * The terminal itself reports its state on its topic, as MstActivity does. The broker hands a
     * message to the backend on its own thread, after it has acknowledged it, so this waits until
     * the backend has it: the broker calls its handlers in turn, the backend's before this one.
     */
    private void publishState(String account, String state) throws Exception {
        // For example, account zfy003 reports on "device/zfy003/onlineState".
        String topic = "device/" + account + "/onlineState";
        CountDownLatch taken = new CountDownLatch(1);
        InterceptHandler backendHasIt = new AbstractInterceptHandler() {
            @Override
            public String getID() {
                // Used by the broker to tell this handler apart when it is removed.
                return "test-state-taken";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                // Only a publish on this device's topic counts; messages from other clients, such
                // as wills, pass without counting down.
                if (topic.equals(msg.getTopicName())) {
                    taken.countDown();
                }
                // Passed on so the base handler keeps its default behaviour.
                super.onPublish(msg);
            }
        };
        server.getBroker().addInterceptHandler(backendHasIt);
        try {
            // The client id "T" plus the account stays distinct from the app's clients, and memory
            // persistence leaves no files behind.
            MqttClient terminal = new MqttClient(server.getMqttUrl(), "T" + account, new MemoryPersistence());
            terminal.connect();
            // QoS 1 and not retained: the broker acknowledges the message, but it is not kept for
            // subscribers that connect later.
            terminal.publish(topic,
                    JsonUtil.parseObject2Str(new DeviceOnLineOffLine(state, "2020-01-01 08:00:00", "normalMessage")).getBytes(), 1, false);
            terminal.disconnect();
            terminal.close();
            // Fails after 30 seconds if the backend's handler never saw the message.
            assertTrue("the backend took in the state", taken.await(30, TimeUnit.SECONDS));
        } finally {
            // Removed in finally, so a failed publish leaves no handler that would count publishes
            // from later tests.
            server.getBroker().removeInterceptHandler(backendHasIt);
        }
    }

    /**
     * Waits for a device in the live list and for the call account, which the list screen asks for
     * alongside the list (a tap before its reply only asks again).
     */
    private static void waitForLive(MobileLawActivity law, String name) throws Exception {
        // Fragment 1 is the live tab, whose mobileLawAccountInfo field is checked alongside the
        // list.
        Object live = law.getSupportFragmentManager().getFragments().get(1);
        // Row 0 must show the device's name, and the account info must have arrived, before a tap
        // on the call button does anything but ask again.
        waitFor(() -> find(row(page(law, 1), 0), name) != null
                && ReflectionHelpers.getField(live, "mobileLawAccountInfo") != null);
    }

    private static void waitForToast(String text) throws Exception {
        // The second supplier gives the failure message if the toast never shows.
        waitFor(() -> ShadowToast.showedToast(text), () -> text + " not toasted");
    }

    /** The law screen with the given tab shown, opened from the grid's 移动执法 tile once the project has bought it. */
    private static MobileLawActivity lawScreen(int tab) throws Exception {
        MobileLawActivity law = (MobileLawActivity) openBought("移动执法", "7769170170278510592");
        ((ViewPager) law.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Runs the pending main-looper work, so the pager has switched pages before their views
        // are read.
        ShadowLooper.idleMainLooper();
        return law;
    }

    private static View page(MobileLawActivity law, int tab) {
        // Fragments are indexed by tab: 0 devices, 1 live, 2 events.
        return law.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** The row of a page's list at a position, laid out. */
    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Measured and laid out by hand at a fixed 1080 by 1920, because findViewByPosition
        // returns null for rows that have not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Waits until the first load of a page's list has ended: while it runs, the reload that an add
     * asks for is ignored, and the load may have been answered before the add.
     */
    private static void waitForLoaded(MobileLawActivity law, int tab) throws Exception {
        // Reads the page's refresh layout rather than its list.
        TestBackend.loaded(page(law, tab).findViewById(R.id.refreshLayout));
    }

    /** The add menu of the law screen: "device" or "event". */
    private static void addMenu(MobileLawActivity law, int item) {
        // The title bar's right button opens the popup, and the item is then tapped in the latest
        // popup window.
        tap(law, R.id.tv_right);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    @Test
    public void lawTileIsBehindThePurchaseGateAndTheScreenSaysNotBought() throws Exception {
        FragmentActivity main = loginToGrid("请假");
        tapTile(main, "移动执法");
        // Without a purchase, the tile leads to the software info screen rather than the law
        // screen.
        assertEquals(SoftwareInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MobileLawActivity law = lawScreen(0);
        assertTrue(visibleTexts(law).containsAll(java.util.Arrays.asList("移动执法", "设备列表", "实时执法", "事件列表")));
        // With no organization record, the presenter still stores a "P1" key, and the add menu is
        // only checked once that reply is in.
        waitFor(() -> MobileLawOrganizationPresenter.hashMap.containsKey("P1"));
        addMenu(law, R.id.tv_add_device);
        assertEquals("该项目未购买移动执法相关服务，如有需要，请联系管理员", ShadowToast.getTextOfLatestToast());
        // The not-bought toast is the only reaction: no add screen is started.
        assertNull(nextIntent(law));
    }

    @Test
    public void deviceIsAddedListedRenamedAndDeleted() throws Exception {
        buy();
        MobileLawActivity law = lawScreen(0);
        // With buy() seeded, the entry is non-null, which is what lets the add menu open its form.
        waitFor(() -> MobileLawOrganizationPresenter.hashMap.get("P1") != null);
        waitForLoaded(law, 0);
        addMenu(law, R.id.tv_add_device);
        Activity add = follow(law);
        ((InputItemView) add.findViewById(R.id.item_device_account)).setContent("zfy001");
        ((InputItemView) add.findViewById(R.id.item_device_name)).setContent("一号执法仪");
        ((InputItemView) add.findViewById(R.id.item_device_password)).setContent("654321");
        tap(add, R.id.tv_submit);
        waitForText(law, "设备名称：一号执法仪"); // the device list's row: the live page lists the devices too
        // The device list was empty before the add, so the new device is the only record.
        Map<String, Object> stored = server.records(DEVICES).get(0);
        assertEquals("O1", stored.get("organizationId"));

        tap(row(page(law, 0), 0).findViewById(R.id.iv_edit));
        Activity edit = follow(law);
        ((InputItemView) edit.findViewById(R.id.item_device_name)).setContent("二号执法仪");
        tap(edit, R.id.tv_submit);
        waitForText(law, "设备名称：二号执法仪"); // the device list's row: the live page lists the devices too
        // The edit changed the same stored map in place, so its name shows the new value.
        assertEquals("二号执法仪", stored.get("name"));

        tap(row(page(law, 0), 0).findViewById(R.id.iv_edit));
        edit = follow(law);
        // On the edit screen, the title bar's right button is the delete action; it asks for
        // confirmation in a dialog.
        tap(edit, R.id.tv_right);
        // android.R.id.button1 is the dialog's positive button.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        // Both the server record and the row must go; the second wait covers the list's reload.
        waitFor(() -> server.records(DEVICES).isEmpty());
        waitFor(() -> !visibleTexts(law).contains("二号执法仪"));
    }

    @Test
    public void deviceFormNamesTheMissingDeviceName() throws Exception {
        buy();
        MobileLawActivity law = lawScreen(0);
        waitFor(() -> MobileLawOrganizationPresenter.hashMap.get("P1") != null);
        addMenu(law, R.id.tv_add_device);
        Activity add = follow(law);
        ((InputItemView) add.findViewById(R.id.item_device_account)).setContent("zfy002");
        // Only the account is filled, so the form stops at the missing name before any request is
        // sent.
        tap(add, R.id.tv_submit);
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records(DEVICES).isEmpty());
    }

    @Test
    public void onlineDeviceLiveVideoPlaysFullScreen() throws Exception {
        buy();
        // Two devices, only the first reported online below, so row 0 is the online one and row 1
        // is offline.
        device("zfy003", "三号执法仪");
        device("zfy004", "四号执法仪");
        publishState("zfy003", "online");
        MobileLawActivity law = lawScreen(1);
        waitForLive(law, "三号执法仪");
        // The result is discarded, so the null check below sees only what the tap on row 1
        // started.
        nextIntent(law);
        tap(row(page(law, 1), 1));
        assertNull("an offline device plays nothing", nextIntent(law));
        tap(row(page(law, 1), 0));
        waitFor(() -> shadowOf(law).peekNextStartedActivity() != null);
        Activity player = follow(law);
        assertTrue(player instanceof BasePlayVideoActivity);
        // The player URL is the server URL plus "/live/", the account and ".flv", e.g.
        // "/live/zfy003.flv".
        assertEquals(server.getUrl() + "/live/zfy003.flv", player.getIntent().getStringExtra("key_url"));
        assertEquals("三号执法仪", player.getIntent().getStringExtra("key_title"));
    }

    @Test
    public void eventWithAttachmentIsReportedOpenedAndDeleted() throws Exception {
        // Events need no purchase, so no organization record is seeded.
        MobileLawActivity law = lawScreen(2);
        waitForLoaded(law, 2);
        addMenu(law, R.id.tv_add_event);
        Activity add = follow(law);
        ((InputItemView) add.findViewById(R.id.item_event_title)).setContent("工地围挡破损");
        tap(add, R.id.item_event_type);
        // Confirming the pickers without choosing keeps their first entries, which the record
        // later shows as "SOS" and "High".
        tap(find(dialog(), "确定"));
        SystemClock.sleep(1000);
        tap(add, R.id.item_emergency_degree);
        tap(find(dialog(), "确定"));
        ((InputItemView) add.findViewById(R.id.item_place)).setContent("东门");
        ((TextView) add.findViewById(R.id.et_describe)).setText("围挡倒伏两米");
        File photo = File.createTempFile("scene", ".jpg");
        // A three-byte file is enough; only its name and presence are checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        tap(add, R.id.tv_attachment);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker's result is answered by hand with the file's URI, as a gallery app would
        // return it.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(add, R.id.tv_submit);
        waitFinished(add);
        Map<String, Object> event = server.records("/law/event/insert").get(0);
        assertEquals("SOS", event.get("eventType"));
        assertEquals("High", event.get("enumEventEmergencyValue"));
        // If files does not hold exactly one entry, String.valueOf(null) gives "null" and the
        // comparison fails.
        assertEquals(photo.getName(), String.valueOf(((List<?>) event.get("files")).size() == 1
                ? ((Map<?, ?>) ((List<?>) event.get("files")).get(0)).get("fileName") : null));

        waitForText(law, "工地围挡破损");
        waitForText(law, "上报人：张三");
        // The row shows the creation time the server stored in the record.
        waitForText(law, "上报时间：" + event.get("createTime"));
        tap(row(page(law, 2), 0));
        Activity detail = follow(law);
        waitForText(detail, "围挡倒伏两米");
        waitForText(detail, photo.getName());

        View first = row(page(law, 2), 0);
        // A long click opens the row's action dialog, and the main looper is run so that dialog
        // exists before "删除" is looked up.
        first.performLongClick();
        ShadowLooper.idleMainLooper();
        tap(find(dialog(), "删除"));
        waitFor(() -> server.records("/law/event/insert").isEmpty());
    }

    /** The call screen for the online device, opened from the live list's call button. */
    private MstActivity callScreen() throws Exception {
        buy();
        device("zfy005", "五号执法仪");
        publishState("zfy005", "online");
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the call screen goes straight to starting the engine instead of
        // asking for permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The service is kept in the field, so tearDown can stop its clients even if the test
        // fails.
        mqtt = Robolectric.buildService(MqttService.class).create();
        // Binding to MqttService then returns this service's binder, so the app's MQTT client runs
        // inside the test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                mqtt.get().onBind(new Intent()));
        MobileLawActivity law = lawScreen(1);
        waitForLive(law, "五号执法仪");
        nextIntent(law);
        // The row's iv_av button starts the call screen for that device.
        tap(row(page(law, 1), 0).findViewById(R.id.iv_av));
        waitFor(() -> shadowOf(law).peekNextStartedActivity() != null);
        // the engine starts on its own thread for each call screen; the start state is process-wide
        // and an earlier call screen left it at 0 (on the device that screen ends the process)
        MyState.getInstance().sysStartState = -1;
        MstActivity call = (MstActivity) follow(law);
        // 0 means the engine has started; the call button is only tapped after that.
        waitFor(() -> MyState.getInstance().sysStartState == 0);
        return call;
    }

    @Test
    public void videoCallLogsInJoinsTheGroupReachesTheDeviceAndPublishesOnline() throws Exception {
        BlockingQueue<String> states = new java.util.concurrent.LinkedBlockingQueue<>();
        MqttClient watcher = new MqttClient(server.getMqttUrl(), "watcher", new MemoryPersistence());
        watcher.connect();
        // The watcher sees what the call screen publishes about its own account's online state.
        watcher.subscribe("device/13800000000/onlineState", (topic, message) -> states.add(new String(message.getPayload())));
        try {
            MstActivity call = callScreen();
            TextView callButton = call.findViewById(R.id.btn_call);
            assertEquals("呼叫", callButton.getText().toString());
            tap(callButton);
            waitForToast("登录平台成功");
            waitForToast("加入群组成功");
            waitForToast("入会成功");
            assertEquals("挂断", callButton.getText().toString());
            // a will of an earlier session of the same terminal may come first
            waitFor(() -> states.stream().anyMatch(m -> m.contains("\"online\"")));

            tap(callButton);
            waitForToast("通话结束");
            // Lets delayed main-looper work after the hang-up run before the button label is
            // checked.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals("呼叫", callButton.getText().toString());
        } finally {
            // Forced, so the broker does not wait on a graceful disconnect in finally.
            watcher.disconnectForcibly();
            watcher.close();
        }
    }

    @Test
    public void pushToTalkInTheGroupIsGrantedAndReleased() throws Exception {
        MstActivity call = callScreen();
        tap(call, R.id.btn_call);
        waitForToast("加入群组成功");
        View ptt = call.findViewById(R.id.bt_ptt_call);
        assertEquals(View.VISIBLE, ptt.getVisibility());
        // A down and an up event on the same view stand for pressing and releasing the
        // push-to-talk button.
        ptt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitForToast("申请话权成功");
        ptt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        waitForToast("释放话权成功");
    }

    private static boolean hangUpNoticeShown() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must still be showing, so an earlier dismissed dialog does not count.
        return dialog != null && dialog.isShowing()
                && find(root(dialog), "此次通话已被挂断，请退出重试?") != null;
    }

    @Test
    public void refusedCallEndsWithTheHangUpNotice() throws Exception {
        MstActivity call = callScreen();
        // Set after the call screen is up and before the call button is tapped, so only the call
        // is refused.
        ShadowMstApp.calleeAnswers = false;
        tap(call, R.id.btn_call);
        waitFor(LawCallJobsTest::hangUpNoticeShown);
    }

    @Test
    public void callDroppedByTheDeviceEndsWithTheHangUpNotice() throws Exception {
        MstActivity call = callScreen();
        tap(call, R.id.btn_call);
        waitForToast("入会成功");
        // The device ends the call after it was joined, which leads to the call-ended toast and
        // then the notice.
        ShadowMstApp.farEndHangsUp();
        waitForToast("通话结束");
        assertTrue(hangUpNoticeShown());
        assertEquals("呼叫", ((TextView) call.findViewById(R.id.btn_call)).getText().toString());
    }

    @Test
    public void callPlatformRefusesAWrongPassword() throws Exception {
        // The account info record is shared with later tests, so finally puts the password back to
        // "123456".
        server.records("/law/realTime/getAccountInfo").get(0).put("password", "wrong");
        try {
            MstActivity call = callScreen();
            tap(call, R.id.btn_call);
            waitForToast("登录失败");
            assertEquals("呼叫", ((TextView) call.findViewById(R.id.btn_call)).getText().toString());
            // After the login fails, the loading dialog opened for the call must be closed again.
            assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.records("/law/realTime/getAccountInfo").get(0).put("password", "123456");
        }
    }

    /** The call screen with the call to the device set up. */
    private MstApp inCall() throws Exception {
        MstActivity call = callScreen();
        tap(call, R.id.btn_call);
        waitForToast("入会成功");
        // Returned for the recording and photo tests, which call the engine directly.
        return MstApp.getInstance();
    }

    /** The host's AAC encoder takes a whole capture frame at once, and the disk has room for recordings. */
    private static File recordingHost() throws Exception {
        // An AAC encoder with 8192-byte buffers that copies its input unchanged, so recording runs
        // without a real codec.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        File dir = Files.createTempDirectory("record").toFile();
        // Registers ample free blocks for the directory, so a free-space check for recording
        // passes.
        ShadowStatFs.registerStats(dir, 100000, 100000, 100000);
        return dir;
    }

    @Test
    public void audioRecordedDuringACallIsSavedAsAFile() throws Exception {
        File dir = recordingHost();
        MstApp app = inCall();
        try {
            // The directory is passed with a trailing slash; 60 is passed as the second argument.
            assertTrue(app.startRecordAudio(dir.getPath() + "/", 60));
            // Waits until exactly one non-empty file has been written, i.e. audio is reaching the
            // file.
            waitFor(() -> dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
            assertTrue(app.stopRecAudio());
        } finally {
            // the call keeps the microphone open; nothing else here closes it
            Media.getInstance().CloseAudioCapture();
        }
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        // The file name is the failure message, and it must end in ".mp3".
        assertTrue(files[0].getName(), files[0].getName().endsWith(".mp3") && files[0].length() > 0);
    }

    @Test
    public void videoRecordingStartsAndStopsDuringACall() throws Exception {
        File dir = recordingHost();
        MstApp app = inCall();
        try {
            // Uses the app's configured record video parameters; the final true is passed through
            // as given.
            assertTrue(app.startRecord(dir.getPath() + "/", AppConfig.getInstance().getRecordVideoParam(), true));
            assertTrue(Media.getInstance().IsRecording());
            assertTrue(app.stopRec());
            // Stopping must clear the recording flag that was set on start.
            assertFalse(Media.getInstance().IsRecording());
        } finally {
            Media.getInstance().CloseAudioCapture();
        }
    }

    @Test
    public void photoTakenDuringACallIsSavedAsJpeg() throws Exception {
        MstApp app = inCall();
        // Registers camera 0, so the capture command below can open it.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // as the preview renderer does on its GL thread once its surface exists (none here)
        app.uISendMsg.OpenCapCmd(0, false, MyState.previewVidFmt, 15, new SurfaceTexture(1), null);
        // A one-slot array, because the lambda cannot assign a local variable.
        String[] taken = new String[1];
        Media.getInstance().takePicture((ok, path) -> taken[0] = ok ? path : "failed");
        app.uISendMsg.CloseCapCmd();
        // Holds the photo's path on success or "failed"; null would mean the callback had not run
        // by the time capture closed.
        assertTrue(taken[0], taken[0].endsWith(".jpg") && new File(taken[0]).length() > 0);
    }
}
