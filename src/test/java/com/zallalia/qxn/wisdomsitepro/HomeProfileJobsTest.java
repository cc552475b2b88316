/*
 * Drives the app's home, market and profile screens end to end under Robolectric against a
 * scripted backend held in the inherited `server`, whose per-path record lists seed what screens
 * load and capture what they submit. Each test opens MainActivity on a tab, logged in or not, then
 * taps through screens with inherited helpers and waits on shown text or toasts, since answers
 * arrive asynchronously. Tests that add records or rules to the shared server typically undo them
 * in a finally block, because later tests expect the seeded data. Private helpers at the end build
 * QR-code pictures, feed files through the photo picker, decode QR images and read list rows.
 */
package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cdsp.android.util.SpUtils;

import com.amap.api.standin.AMapStandIn;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zallalia.qxn.wisdomsitepro.cache.Constant;

import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.http.data.info.SearchActivity;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.home.HardwareInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.HardwareMarketActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.NativeServInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.SoftwareInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.NativeServerListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.ProductListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.RankListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.common.QRCodeScanActivity;
import com.zallalia.qxn.wisdomsitepro.ui.common.WebViewActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.AppManagerActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ApplyPlatformActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ElectroSignActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.FeedBackActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.MessageActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ModifyInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.MyHardwareApplyActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.MyNativeServApplyActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.MyOrderActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.MySoftwareApplyActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.NewProjectActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.RegisterInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SettingActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.ShareDownloadQrcodeActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.SwitchProjectActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.UpdateService;
import com.zallalia.qxn.wisdomsitepro.ui.mine.UserGuideActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.VerifyActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.VerifyServiceActivity;
import com.zallalia.qxn.wisdomsitepro.ui.mine.WealthActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Home, market and profile-tab jobs, reached from MainActivity's home and profile tabs (a tall screen lays out long lists). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeProfileJobsTest extends TestSupport {

    /**
     * Server path of the platform applications. Three tests seed and remove records here, so one
     * constant keeps each seed and its cleanup on the same list.
     */
    private static final String APPLICATIONS = "/softHardwareProvider/getApplicationList";

    @Test
    public void profileTabShowsTheUsersDataAfterLogin() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        // The profile data arrives from a request after the tab opens, so the test waits for the
        // user's name before reading the whole screen once.
        waitFor(() -> texts(main).contains("张三"));
        String shown = texts(main);
        // The full screen text is the failure message, so a failed run shows what was actually
        // rendered.
        assertTrue(shown, shown.contains("13800000000") && shown.contains("已实名") && shown.contains("我的订单"));
    }

    @Test
    public void profileWithoutANameOrNicknameStillShows() throws Exception {
        // Takes the first seeded user; put returns the previous name so the finally block can
        // restore it for later tests that share the server.
        Map<String, Object> user = server.records("/user/list").get(0);
        Object name = user.put("name", "");
        try {
            FragmentActivity main = loggedIn(R.id.rb_mine);
            // Passing means the certification label and phone still render when the name is empty
            // rather than the screen failing to fill in.
            waitFor(() -> texts(main).contains("已实名") && texts(main).contains("13800000000"));
        } finally {
            user.put("name", name);
        }
    }

    @Test
    public void anExpiredSessionAnsweredByTheServerLogsOut() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_home);
        // Both stored tokens are overwritten with a value the server does not know, so the next
        // authenticated request is answered as an expired session.
        SpUtils.putUserToken("expired"); // tokens that the server no longer knows
        SpUtils.putJwtUserToken("expired");
        // Opening the profile tab sends requests carrying the stale tokens.
        tap(main, R.id.rb_mine);
        // another screen's call may meet the expired token first and log out before the profile's answer comes
        waitFor(() -> SpUtils.getUserToken().isEmpty() && "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileTabLoggedOutOffersLogin() throws Exception {
        FragmentActivity main = main(R.id.rb_mine);
        // Logged out, tapping the orders entry routes to LoginActivity instead of the orders
        // screen.
        tap(main, "我的订单");
        next(main, LoginActivity.class);
    }

    @Test
    public void searchWithoutResultsSaysSo() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        tap(main, R.id.et_search);
        SearchActivity search = next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        // Enter on the empty box is rejected at once; the toast is asserted without waiting, so it
        // is shown synchronously by the key press itself.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        box.setText("塔吊");
        // The keyword matches none of the seeded goods or providers, so the answer is the no-data
        // toast.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "当前搜索暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newProjectIsCreatedAndListedForSwitching() throws Exception {
        SwitchProjectActivity switcher = projectSwitcher();
        NewProjectActivity form = newProjectForm(switcher, "13900000001");
        type(form, R.id.et_project_name, "滨江新城");
        // Uses the code the server recorded for this phone, so the submission passes the server's
        // SMS check.
        type(form, R.id.et_verify_code, server.smsCode("13900000001"));
        tap(form, R.id.btn_submit);
        waitFor(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The switcher, still open beneath the finished form, must show the new project, so it
        // reloads its list after the add.
        waitFor(() -> texts(switcher).contains("滨江新城"));
    }

    @Test
    public void newProjectNeedsItsNameAndTheIssuedSmsCode() throws Exception {
        NewProjectActivity form = newProjectForm(projectSwitcher(), "13900000002");
        // Chooses a code that surely differs from the issued one: if the server issued "000000"
        // the test types "111111", otherwise "000000".
        type(form, R.id.et_verify_code, "000000".equals(server.smsCode("13900000002")) ? "111111" : "000000");
        tap(form, R.id.btn_submit);
        // The missing name is checked before anything is sent; the toast is asserted without
        // waiting.
        assertEquals("请输入项目名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_project_name, "河西新区");
        tap(form, R.id.btn_submit);
        // With the name filled in, the wrong code is rejected by the server, whose error comes
        // back as a toast.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open and the project records never gain the name, so nothing was created
        // on a bad code.
        assertFalse(form.isFinishing());
        assertFalse(server.records("/proj/project/addProject").toString().contains("河西新区"));
    }

    /**
     * Opens the project switcher from the profile tab and waits for the seeded project to be
     * listed, so callers start from a loaded list.
     */
    private static SwitchProjectActivity projectSwitcher() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        tap(main, R.id.layout_switch_project);
        SwitchProjectActivity switcher = next(main, SwitchProjectActivity.class);
        waitFor(() -> texts(switcher).contains("示范项目"));
        return switcher;
    }

    /** The new-project form with the manager filled in and an SMS code sent to the phone. */
    private static NewProjectActivity newProjectForm(SwitchProjectActivity switcher, String phone) throws Exception {
        // The right-hand title action of the switcher opens the new-project form.
        tap(switcher, R.id.tv_right);
        NewProjectActivity form = next(switcher, NewProjectActivity.class);
        type(form, R.id.et_project_manager_phone, phone);
        tap(form, R.id.tv_get_verify_code);
        // Waits until the server has recorded a code for the phone, so callers can read it back
        // with server.smsCode.
        waitFor(() -> server.smsCode(phone) != null);
        type(form, R.id.et_project_manager_name, "王五");
        return form;
    }

    @Test
    public void switchingTheProjectShowsItOnTheKanban() throws Exception {
        // A project whose admin is another user but whose phone is this user's; the switcher must
        // list it because of the phone match.
        Map<String, Object> project = map("id", "P2", "projId", "P2", "projName", "江北花园", "admin", "U9",
                "phone", "13800000000"); // another admin's project with this user as its manager
        // The switcher's list is read from the addProject records, so adding here makes the
        // project selectable.
        server.records("/proj/project/addProject").add(project);
        FragmentActivity main = loggedIn(R.id.rb_mine);
        tap(main, R.id.layout_switch_project);
        SwitchProjectActivity switcher = next(main, SwitchProjectActivity.class);
        waitFor(() -> texts(switcher).contains("江北花园"));
        tap(switcher, "江北花园");
        // A row is first selected, then the confirm button applies it.
        tap(switcher, R.id.tv_submit);
        waitFor(() -> "切换项目成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The chosen id is kept in UserManager, which the kanban tab reads to show the project.
        assertEquals("P2", UserManager.getInstance().getProjectId());
        tap(main, R.id.rb_kanBan);
        waitFor(() -> texts(main).contains("江北花园"));
        // Removes the extra project so later tests see only the seeded one.
        server.records("/proj/project/addProject").remove(project);
    }

    @Test
    public void feedbackIsSentFromTheSettings() throws Exception {
        FeedBackActivity feedback = feedbackScreen();
        type(feedback, R.id.edit_feed_back, "希望增加夜间模式");
        tap(feedback, R.id.tv_submit);
        // The screen finishes once the server accepts the text, so waiting on isFinishing orders
        // the toast and record checks after the answer.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The record list's text contains the typed words, showing the body reached the server.
        assertTrue(server.records("/set/addComments").toString().contains("希望增加夜间模式"));
    }

    @Test
    public void blankFeedbackIsNotSent() throws Exception {
        FeedBackActivity feedback = feedbackScreen();
        // Counts stored comments before the attempt so the count after can prove nothing new
        // arrived.
        int sent = server.records("/set/addComments").size();
        // Only spaces: the screen treats the text as blank, as the toast below shows.
        type(feedback, R.id.edit_feed_back, "   ");
        tap(feedback, R.id.tv_submit);
        assertEquals("请输入意见反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Drained before comparing counts so the comparison does not race work that was already
        // queued.
        TestBackend.drain();
        assertEquals(sent, server.records("/set/addComments").size());
    }

    /**
     * Reaches the feedback form through the settings screen opened from the profile tab.
     */
    private static FeedBackActivity feedbackScreen() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        tap(main, R.id.tv_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings, "意见反馈");
        return next(settings, FeedBackActivity.class);
    }

    @Test
    public void systemMessageIsReadAndDeleted() throws Exception {
        // Seeds a single system message so the list has exactly one row to delete.
        server.records("/news/newsList").add(map("id", "N1", "title", "系统升级通知", "content", "今晚22点停机维护",
                "createDate", "2019-04-20"));
        FragmentActivity main = loggedIn(R.id.rb_mine);
        // Waits for the profile to load before tapping into the messages.
        waitFor(() -> texts(main).contains("张三"));
        tap(main, "系统消息");
        MessageActivity messages = next(main, MessageActivity.class);
        waitFor(() -> texts(messages).contains("今晚22点停机维护"));
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Taps the delete control of the first and only row.
        tap(list.getChildAt(0).findViewById(R.id.tv_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server list is empty afterwards, so the delete request removed the seeded message,
        // and the screen no longer shows its title.
        assertTrue(server.records("/news/newsList").isEmpty());
        assertTrue(texts(messages), !texts(messages).contains("系统升级通知"));
    }

    @Test
    public void homePageShowsTheMarketsGoods() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        // Goods of both the hardware and the software category appear on the logged-out home page.
        waitFor(() -> texts(main).contains("扬尘监测仪") && texts(main).contains("劳务实名制系统"));
        tap(main, R.id.layout_labour_manager);
        SoftwareInfoActivity detail = next(main, SoftwareInfoActivity.class);
        // The software detail page is a WebView whose last loaded address points at the software
        // goods page.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl().contains("goods/toSoftWare"));
        // The share text starts with the goods type name followed by the fixed invitation suffix.
        assertTrue(shared(detail).startsWith("劳务管理，快来看看吧"));
    }

    /** Taps a detail page's share action and gives the text handed to the system share sheet. */
    private static String shared(Activity detail) {
        tap(detail, R.id.tv_right);
        // The share action starts a chooser rather than a share target directly.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text to share is the EXTRA_TEXT of the intent wrapped inside the chooser.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text must include the page address passed to the detail screen under extra_key_url;
        // the cast makes this helper work only for screens that extend WebViewActivity.
        assertTrue(text, text.contains(((WebViewActivity) detail).getIntent().getStringExtra("extra_key_url")));
        return text;
    }

    @Test
    public void userGuideOpensTheHelpPage() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        tap(main, R.id.layout_user_guide);
        UserGuideActivity guide = next(main, UserGuideActivity.class);
        tap(guide, R.id.layout_help_desc);
        WebViewActivity help = next(guide, WebViewActivity.class);
        assertTrue(texts(help).contains("帮助说明"));
        // The help page is another WebViewActivity, titled for help and loading the help index
        // address.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl().contains("help/index"));
    }

    @Test
    public void searchShowsGoodsAndProvidersByName() throws Exception {
        // a second match, so that the search offers more than its two-row preview
        Map<String, Object> second = map("id", "S9", "providersName", "广州塔机检测站", "serviceAddress", "广州市天河区",
                "provinceId", "440000", "cityId", "440100");
        // Added to the provider records the search reads, so the keyword matches two providers.
        server.records("/serviceProviders/getServiceList").add(second);
        try {
            FragmentActivity main = main(R.id.rb_home);
            tap(main, R.id.et_search);
            SearchActivity search = next(main, SearchActivity.class);
            EditText box = search.findViewById(R.id.et_search);
            box.setText("塔机");
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            // Both a goods item and a provider that match the keyword are shown.
            waitFor(() -> texts(search).contains("塔机监控系统") && texts(search).contains("深圳塔机维保中心"));
            // Goods whose names lack the keyword are left out.
            assertFalse(texts(search).contains("扬尘监测仪"));
            WindomSiteApp.getInstance().mProvinceName = "广东省"; // located, in no area the map knows: all areas
            WindomSiteApp.getInstance().mCityName = "深圳市";
            // Opens the full provider list behind the two-row preview.
            tap(search, R.id.tv_show_native_server);
            NativeServerListActivity providers = next(search, NativeServerListActivity.class);
            // Both matching providers are listed, while a provider not matching the keyword is
            // left out.
            waitFor(() -> texts(providers).contains("深圳塔机维保中心") && texts(providers).contains("广州塔机检测站"));
            assertFalse(texts(providers).contains("北京安建检测服务"));
        } finally {
            // Removes the extra provider so later tests see only the seeded ones.
            server.records("/serviceProviders/getServiceList").remove(second);
        }
    }

    @Test
    public void hardwareMarketListsACategorysProducts() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        tap(main, R.id.layout_hardware);
        HardwareMarketActivity market = next(main, HardwareMarketActivity.class);
        waitFor(() -> texts(market).contains("扬尘监测仪") && texts(market).contains("环境监测"));
        // The hardware market lists only hardware categories, so the software category is absent.
        assertFalse(texts(market).contains("劳务管理"));
        tap(market, "环境监测");
        ProductListActivity list = next(market, ProductListActivity.class);
        waitFor(() -> texts(list).contains("扬尘监测仪"));
        // The product list is filtered to the tapped category, so goods of another category are
        // absent.
        assertFalse(texts(list).contains("塔机监控系统"));
        tap(list, "扬尘监测仪");
        // Hardware detail pages share their goods name with the same suffix.
        assertTrue(shared(next(list, HardwareInfoActivity.class)).startsWith("扬尘监测仪，快来看看吧"));
    }

    @Test
    public void rankingsListTheNewestAndTheMostOrderedGoods() throws Exception {
        FragmentActivity main = main(R.id.rb_home);
        tap(main, R.id.layout_ranking_list);
        RankListActivity ranks = next(main, RankListActivity.class);
        // Page 0 is the newest list and page 1 the most ordered; both must fill with three rows
        // before checking their first entries.
        waitFor(() -> rows(ranks, 0).size() == 3 && rows(ranks, 1).size() == 3);
        assertEquals("塔机监控系统", rows(ranks, 0).get(0));
        assertEquals("扬尘监测仪", rows(ranks, 1).get(0));
    }

    @Test
    public void providersAreListedForTheLocatedCity() throws Exception {
        AMapStandIn.addCity(new AMapStandIn.City("北京市", "110000", "北京市", "110100"));
        AMapStandIn.addCity(new AMapStandIn.City("广东省", "440000", "深圳市", "440300"));
        FragmentActivity main = main(R.id.rb_home);
        // The located place is set on the app singleton before the list opens, since the list
        // reads it when it loads.
        WindomSiteApp.getInstance().mProvinceName = "广东省";
        WindomSiteApp.getInstance().mCityName = "深圳市";
        tap(main, R.id.layout_native_service);
        NativeServerListActivity providers = next(main, NativeServerListActivity.class);
        waitFor(() -> texts(providers).contains("深圳塔机维保中心"));
        // A provider in another city is filtered out.
        assertFalse(texts(providers).contains("北京安建检测服务"));
        // Clears the registered cities so later tests start without them.
        AMapStandIn.reset();
        tap(providers, "深圳塔机维保中心");
        assertTrue(shared(next(providers, NativeServInfoActivity.class)).startsWith("深圳塔机维保中心，快来看看吧"));
    }

    @Test
    public void profileFieldIsEdited() throws Exception {
        RegisterInfoActivity info = profileEditor();
        tap(info, "邮箱");
        ModifyInfoActivity modify = next(info, ModifyInfoActivity.class);
        // Typed into the single edit field of the modify screen opened from the email row.
        type(modify, R.id.edit_modify, "zhangsan@example.com");
        tap(modify, R.id.tv_submit);
        waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new email is stored on the first user record.
        assertEquals("zhangsan@example.com", server.records("/user/list").get(0).get("email"));
    }

    @Test
    public void addressKeepsTheCountyOfTheChosenCity() throws Exception {
        // 鼓楼区 is a county of both cities
        Map<String, Object> province = map("areaid", "320000", "name", "江苏省", "list", java.util.Arrays.asList(
                map("areaid", "320100", "name", "南京市", "list", Collections.singletonList(map("areaid", "320106", "name", "鼓楼区"))),
                map("areaid", "320300", "name", "徐州市", "list", Collections.singletonList(map("areaid", "320302", "name", "鼓楼区")))));
        // Adds a province whose two cities each hold a county with the same name, so only the
        // stored county id tells which city was kept.
        server.records("/city/getCityJson").add(province);
        try {
            RegisterInfoActivity info = profileEditor();
            tap(info, "地址");
            // The first NumberPicker in the address dialog holds the provinces.
            android.widget.NumberPicker provinces = first(dialog(), android.widget.NumberPicker.class);
            int index = java.util.Arrays.asList(provinces.getDisplayedValues()).indexOf("江苏省");
            // setValue alone does not call the change listener, so the test invokes it directly to
            // make the dialog react as to a user scroll.
            provinces.setValue(index);
            shadowOf(provinces).getOnValueChangeListener().onValueChange(provinces, 0, index);
            // The city is left at its first entry, so the expected county id is the one under the
            // first city in the seeded list.
            tap(dialog(), "确定");
            ModifyInfoActivity modify = next(info, ModifyInfoActivity.class);
            type(modify, R.id.edit_modify, "中山路1号");
            tap(modify, R.id.tv_submit);
            waitFor(modify::isFinishing);
            // Confirming the address and then the street line stores the county id of the chosen
            // city, not the other city's.
            assertEquals("320106", server.records("/user/list").get(0).get("districtId"));
        } finally {
            server.records("/city/getCityJson").remove(province);
        }
    }

    /** The profile editor of the logged-in user, opened from the profile tab's avatar. */
    private static RegisterInfoActivity profileEditor() throws Exception {
        // Opens the profile editor by tapping the avatar on the profile tab.
        FragmentActivity main = loggedIn(R.id.rb_mine);
        waitFor(() -> texts(main).contains("张三"));
        tap(main, R.id.iv_personal_head);
        RegisterInfoActivity info = next(main, RegisterInfoActivity.class);
        // Waits for the email row so the editor's fields have loaded before callers tap them.
        waitFor(() -> texts(info).contains("邮箱"));
        return info;
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        Map<String, Object> user = server.records("/user/list").get(0);
        // Keeps the current avatar value so the finally block can restore it.
        Object before = user.get("headerImg");
        try {
            RegisterInfoActivity info = profileEditor();
            // Picks a generated picture for the avatar slot, which uploads it and saves the
            // result.
            pick(info, R.id.iv_head, picture("head.png", "head"));
            waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
            // The stored avatar value carries a fileId parameter, so it points at the uploaded
            // file.
            assertTrue(String.valueOf(user.get("headerImg")), String.valueOf(user.get("headerImg")).contains("fileId="));
        } finally {
            user.put("headerImg", before);
        }
    }

    @Test
    public void realNameIsVerifiedWithIdCardPhotos() throws Exception {
        Map<String, Object> user = server.records("/user/list").get(0);
        user.put("isCert", 0); // the seeded user starts uncertified here
        try {
            VerifyActivity verify = verification();
            // Submitting without photos fails first on the missing front photo, synchronously.
            tap(verify, R.id.tv_submit);
            assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
            submitIdCardPhotos(verify);
            waitFor(verify::isFinishing);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            // After the server accepts, the user is certified and the typed ID number is stored.
            assertEquals("1", String.valueOf(user.get("isCert")));
            assertEquals("11010519491231002X", user.get("idcard"));
            // The back photo's stored value also points at an uploaded file.
            assertTrue(String.valueOf(user.get("idcardImg2")).contains("fileId="));
        } finally {
            // Restores the certified state that other tests, such as the profile tab check,
            // expect.
            user.put("isCert", 1);
        }
    }

    @Test
    public void failedPhotoUploadLeavesTheUserUnverified() throws Exception {
        Map<String, Object> user = server.records("/user/list").get(0);
        user.put("isCert", 0);
        // Every batch upload now throws, and the thrown message is what the app is expected to
        // show.
        server.rule("/file/batchPUpload", (s, request) -> {
            throw new IllegalStateException("存储空间已满");
        });
        try {
            VerifyActivity verify = verification();
            submitIdCardPhotos(verify);
            // The failure's message reaches a toast.
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("存储空间已满"));
            assertFalse(verify.isFinishing());
            // The form stays open and the user stays uncertified.
            assertEquals("0", String.valueOf(user.get("isCert")));
        } finally {
            // A null rule removes the override so later uploads succeed again.
            server.rule("/file/batchPUpload", null);
            user.put("isCert", 1);
        }
    }

    /** The verification form of an uncertified user, reached from the profile tab, name and ID number filled in. */
    private static VerifyActivity verification() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        // Waits for the uncertified label so the changed user record has been loaded before the
        // certification entry is tapped.
        waitFor(() -> texts(main).contains("未实名"));
        tap(main, "认证服务");
        VerifyServiceActivity service = next(main, VerifyServiceActivity.class);
        // The service screen's confirm button leads on to the verification form.
        tap(service, R.id.btn_sure);
        VerifyActivity verify = next(service, VerifyActivity.class);
        ((InputItemView) verify.findViewById(R.id.input_name)).setContent("张三");
        ((InputItemView) verify.findViewById(R.id.input_id_number)).setContent("11010519491231002X");
        // Name and ID number are set directly on the input widgets, with no typing.
        return verify;
    }

    private static void submitIdCardPhotos(VerifyActivity verify) throws Exception {
        // Front photo, then back photo, then submit; each pick waits for the picker's result to be
        // handled.
        pick(verify, R.id.iv_pic_id_card_front, picture("front.png", "front"));
        pick(verify, R.id.iv_pic_id_card_back, picture("back.png", "back"));
        tap(verify, R.id.tv_submit);
    }

    @Test
    public void platformApplicationFormOpensAndTheApplicationIsListed() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        waitFor(() -> texts(main).contains("我的申请"));
        tap(main, "我的申请");
        ApplyPlatformActivity apply = next(main, ApplyPlatformActivity.class);
        // The software record button stays disabled while the user has no applications.
        waitFor(() -> !apply.findViewById(R.id.btn_software_record).isEnabled()); // nothing applied for yet
        tap(apply, R.id.btn_apply_software);
        // Robolectric only records started activities, so the form is built from the recorded
        // intent to inspect what it loads.
        ActivityController<WebViewActivity> form = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(apply).getNextStartedActivity()).setup();
        String url = shadowOf((WebView) form.get().findViewById(R.id.web_view)).getLastLoadedUrl();
        // The form address includes the user token, so the web page can act for this user.
        assertTrue(url, url.contains("softHardwareProvider/toSoftwareApply") && url.contains("userToken="));
        // Stands in for what the web form submits: one software application (service type 2) and
        // one hardware application (service type 1), both still pending.
        Map<String, Object> application = map("id", "A1", "userAccount", "U1", "serviceType", "2",
                "approvalStatus", "0", "createTime", "2019-04-18 10:00:00");
        application.put("goodsType", Collections.singletonList(map("goodsTypeId", "GT1", "goodsTypeName", "劳务管理")));
        server.records(APPLICATIONS).add(application); // what the form page sends
        Map<String, Object> hardwareApplication = map("id", "A2", "userAccount", "U1", "serviceType", "1",
                "approvalStatus", "0", "createTime", "2019-04-18 11:00:00");
        hardwareApplication.put("goodsType", Collections.singletonList(map("goodsTypeId", "GT2", "goodsTypeName", "环境监测")));
        server.records(APPLICATIONS).add(hardwareApplication);
        try {
            // Destroying the form returns to the apply screen, which reloads and, now seeing
            // applications, enables the record button.
            form.pause().stop().destroy();
            waitFor(() -> apply.findViewById(R.id.btn_software_record).isEnabled());
            tap(apply, R.id.btn_software_record);
            MySoftwareApplyActivity mine = next(apply, MySoftwareApplyActivity.class);
            waitFor(() -> texts(mine).contains("劳务管理"));
            // The software manager button stays disabled while the only software application is
            // pending.
            assertFalse(apply.findViewById(R.id.btn_software_manager).isEnabled());
            // Each record list shows only its own service type.
            assertFalse(texts(mine).contains("环境监测"));
            tap(apply, R.id.btn_hardware_record);
            MyHardwareApplyActivity hardware = next(apply, MyHardwareApplyActivity.class);
            waitFor(() -> texts(hardware).contains("环境监测"));
            assertFalse(texts(hardware).contains("劳务管理"));
        } finally {
            server.records(APPLICATIONS).remove(application);
            server.records(APPLICATIONS).remove(hardwareApplication);
        }
    }

    @Test
    public void localServiceApplicationsAreListed() throws Exception {
        Map<String, Object> application = map("id", "R1", "userAccount", "U1", "serviceAddress", "深圳市南山区",
                "applyTimeI", "2019-04-18 10:00:00");
        server.records("/serviceProviderRegister/registerList").add(application);
        try {
            FragmentActivity main = loggedIn(R.id.rb_mine);
            waitFor(() -> texts(main).contains("我的申请"));
            tap(main, "我的申请");
            ApplyPlatformActivity apply = next(main, ApplyPlatformActivity.class);
            // The local-service record button enables once the seeded registration is loaded.
            waitFor(() -> apply.findViewById(R.id.btn_native_service_record).isEnabled());
            tap(apply, R.id.btn_native_service_record);
            MyNativeServApplyActivity mine = next(apply, MyNativeServApplyActivity.class);
            waitFor(() -> texts(mine).contains("深圳市南山区"));
            // The shown time drops the seconds of the stored value.
            assertTrue(texts(mine), texts(mine).contains("申请时间：2019-04-18 10:00"));
        } finally {
            server.records("/serviceProviderRegister/registerList").remove(application);
        }
    }

    @Test
    public void approvedProviderTakesItsGoodsOfflineAndOnline() throws Exception {
        // An approved software application for this user, which makes the software manager
        // reachable.
        Map<String, Object> application = map("userAccount", "U1", "serviceType", "2", "approvalStatus", "1");
        // This user's goods: one online with an online time, one offline; a goods item of another
        // provider must not show.
        Map<String, Object> goods = map("id", "G9", "goodsName", "智慧工地平台", "type", "2", "goodsTypeId", "GT1",
                "userAccount", "U1", "status", "1", "approvalStatus", "1", "onlineTime", "2019-04-19 10:00:00");
        Map<String, Object> offline = map("id", "G10", "goodsName", "塔吊黑匣子", "type", "2", "goodsTypeId", "GT1",
                "userAccount", "U1", "status", "0", "approvalStatus", "1");
        server.records(APPLICATIONS).add(application);
        server.records("/goods/getGoodsByType").add(goods);
        server.records("/goods/getGoodsByType").add(offline);
        try {
            FragmentActivity main = loggedIn(R.id.rb_mine);
            waitFor(() -> texts(main).contains("我的申请"));
            tap(main, "我的申请");
            ApplyPlatformActivity apply = next(main, ApplyPlatformActivity.class);
            waitFor(() -> { // the manager opens once the certification (asked at the start) is known
                tap(apply, R.id.btn_software_manager);
                Intent started = shadowOf(apply).peekNextStartedActivity();
                // Discards started activities that are not the manager, such as a permission ask
                // or the certification screen, peeking so the manager's intent stays queued for
                // next.
                while (started != null && !started.getComponent().getClassName().equals(AppManagerActivity.class.getName())) {
                    shadowOf(apply).getNextStartedActivity(); // a permission ask or the certification screen
                    started = shadowOf(apply).peekNextStartedActivity();
                }
                // False makes waitFor tap again until the manager is started.
                return started != null;
            });
            AppManagerActivity manager = next(apply, AppManagerActivity.class);
            waitFor(() -> texts(manager).contains("智慧工地平台"));
            assertTrue(texts(manager).contains("劳务管理") && texts(manager).contains("审核通过，上线时间：2019-04-19 10:00"));
            assertFalse(texts(manager).contains("劳务实名制系统")); // another provider's
            // Taps the offline control of the online goods; the server answers with the offline
            // toast.
            tap(manager, "下线");
            waitFor(() -> "已下线".equals(ShadowToast.getTextOfLatestToast()));
            // After going offline the goods name disappears from the list while the offline status
            // text remains shown.
            waitFor(() -> !texts(manager).contains("智慧工地平台"));
            assertTrue(texts(manager).contains("审核通过，已下线"));
            // Bringing a goods item online again shows an online-time status once more.
            tap(manager, "上线");
            waitFor(() -> "已上线".equals(ShadowToast.getTextOfLatestToast()));
            waitFor(() -> texts(manager).contains("审核通过，上线时间："));
        } finally {
            server.records(APPLICATIONS).remove(application);
            server.records("/goods/getGoodsByType").remove(goods);
            server.records("/goods/getGoodsByType").remove(offline);
        }
    }

    @Test
    public void myOrdersListThePickedProjectsOrders() throws Exception {
        // A second project managed by this user, and an order that belongs to it.
        Map<String, Object> project = map("id", "P2", "projId", "P2", "projName", "江北花园", "admin", "U9",
                "phone", "13800000000");
        Map<String, Object> order = map("goodsId", "G1", "goodsName", "塔机监控系统", "projId", "P2", "projName", "江北花园",
                "userAccount", "U1", "statusName", "3", "playTime", "2019-05-06 08:00:00", "expireTime", "2020-05-06 08:00:00");
        server.records("/proj/project/addProject").add(project);
        server.records("/order/myOrder").add(order);
        try {
            FragmentActivity main = loggedIn(R.id.rb_mine);
            waitFor(() -> texts(main).contains("张三"));
            tap(main, "我的订单");
            MyOrderActivity orders = next(main, MyOrderActivity.class);
            // Orders of the current project show first, with the project name and the order time
            // cut to minutes.
            waitFor(() -> texts(orders).contains("扬尘监测仪"));
            assertTrue(texts(orders), texts(orders).contains("关联项目：示范项目") && texts(orders).contains("订购日期：2019-03-05 09:30"));
            // The order of the second project is not listed until that project is picked.
            assertFalse(texts(orders).contains("塔机监控系统"));
            tap(orders, R.id.layout_pick_project);
            // Waits until the picker dialog is shown and holds a NumberPicker, since the project
            // list loads first.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && first(dialog(), android.widget.NumberPicker.class) != null);
            View dialog = dialog();
            android.widget.NumberPicker projects = first(dialog, android.widget.NumberPicker.class);
            int index = java.util.Arrays.asList(projects.getDisplayedValues()).indexOf("江北花园");
            projects.setValue(index);
            // As with the address picker, the change listener is invoked directly because setValue
            // does not call it.
            shadowOf(projects).getOnValueChangeListener().onValueChange(projects, 0, index);
            tap(dialog, "确定");
            // Picking the second project replaces the list with its orders.
            waitFor(() -> texts(orders).contains("塔机监控系统") && texts(orders).contains("订购日期：2019-05-06 08:00"));
            assertFalse(texts(orders).contains("扬尘监测仪"));
        } finally {
            server.records("/proj/project/addProject").remove(project);
            server.records("/order/myOrder").remove(order);
        }
    }

    @Test
    public void updateIsOfferedAtStartAndDownloaded() throws Exception {
        // The package bytes served for download; the saved file must match them exactly.
        byte[] apk = "new version package".getBytes(StandardCharsets.UTF_8);
        Map<String, Object> version = newVersion(apk);
        try {
            // Storage permissions are granted before launch so the download can write the package.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            launch();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            View prompt = dialog();
            // The update prompt names the new version.
            assertTrue(visibleTexts(prompt, new ArrayList<String>()).contains("发现新版本 9.0.0"));
            tap(prompt, "立即更新");
            // Tapping update only records the service start, so the test builds and runs
            // UpdateService itself.
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
            Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
            waitFor(() -> "文件下载完成".equals(ShadowToast.getTextOfLatestToast()));
            // The package is saved under the apk folder of the app's cache root with a fixed file
            // name.
            File saved = new File(Constant.Cache.SDCardRoot + File.separator + "apk", "紫建造.apk");
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        } finally {
            server.records("/app/getVersion").remove(version);
        }
    }

    @Test
    public void updateWithABadLinkIsNeitherDownloadedNorShared() throws Exception {
        // The download address lacks a scheme and host, so the app rejects it as an invalid link.
        Map<String, Object> version = map("type", "1", "versionName", "9.0.0", "downUrl", "app/紫建造.apk");
        version.put("versionCode", 999);
        server.records("/app/getVersion").add(version);
        try {
            FragmentActivity main = main(R.id.rb_mine);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            tap(dialog(), "立即更新");
            assertEquals("下载链接不正确", ShadowToast.getTextOfLatestToast());
            // No download service was started for the bad link.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            // Clears toasts so the next wait sees only the one raised by the QR screen.
            ShadowToast.reset();
            tap(main, "紫建造二维码");
            ShareDownloadQrcodeActivity share = next(main, ShareDownloadQrcodeActivity.class);
            waitFor(() -> "下载链接不正确".equals(ShadowToast.getTextOfLatestToast()));
            // With a bad link no QR bitmap is set on the image view.
            assertFalse(((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        } finally {
            server.records("/app/getVersion").remove(version);
        }
    }

    @Test
    public void downloadQrCodeCarriesTheNewestVersionsLink() throws Exception {
        Map<String, Object> version = newVersion(new byte[]{1});
        try {
            FragmentActivity main = main(R.id.rb_mine);
            tap(main, "紫建造二维码");
            ShareDownloadQrcodeActivity share = next(main, ShareDownloadQrcodeActivity.class);
            ImageView code = share.findViewById(R.id.iv_qr_code);
            waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
            // The decoded QR text equals the download address of the newest version.
            assertEquals(version.get("downUrl"), qrText(code));
        } finally {
            server.records("/app/getVersion").remove(version);
        }
    }

    @Test
    public void signatureSeatIsGivenToAMemberAndTakenBack() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        // The key is spelled as in the server path; the record gives this user three signature
        // seats in the seeded project.
        Map<String, Object> bought = map("userAccunt", "U1", "projId", "P1");
        bought.put("allNum", 3);
        server.records("/proj/sign/getSignNumByUserAccunt").add(bought); // bought, for this test only
        try {
            waitFor(() -> texts(main).contains("电子签名设置"));
            tap(main, "电子签名设置");
            ElectroSignActivity sign = next(main, ElectroSignActivity.class);
            // Shows none of three seats used before any member is given one.
            waitFor(() -> texts(sign).contains("已使用0/共3"));
            tap(sign, R.id.tv_right);
            // Peeks at the request intent before next consumes it, so the result can be delivered
            // against it.
            Intent toSelect = shadowOf(sign).peekNextStartedActivityForResult().intent;
            SelectReceiverActivity select = next(sign, SelectReceiverActivity.class);
            waitFor(() -> texts(select).contains("示范建设有限公司"));
            // Expands the company's member group so the member row can be tapped.
            tap(select.findViewById(R.id.tv_expand));
            tap(select, "李四");
            tap(select, R.id.tv_right);
            // Delivers the receiver screen's result to the signature screen, as the system would
            // on return.
            shadowOf(sign).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
            waitFor(() -> texts(sign).contains("李四") && texts(sign).contains("已使用1/共3"));
            RecyclerView rows = sign.findViewById(R.id.recyclerView);
            // Taps the revoke control of the first row and confirms in the alert.
            tap(rows.getChildAt(0).findViewById(R.id.tv_forbidden));
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            // Revoking frees the seat and removes the member from the list.
            waitFor(() -> texts(sign).contains("已使用0/共3") && !texts(sign).contains("李四"));
        } finally {
            server.records("/proj/sign/getSignNumByUserAccunt").remove(bought);
        }
    }

    @Test
    public void scannedQrCodePictureOpensWhatItNames() throws Exception {
        // An address outside the app's own host loads unchanged.
        assertEquals("http://127.0.0.1/goods/detail?id=G2",
                scanned(main(R.id.rb_home), "http://127.0.0.1/goods/detail?id=G2"));
    }

    @Test
    public void scannedAddressGetsTheAccountOnlyWhenItIsTheAppsOwnPage() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_home);
        assertEquals("http://127.0.0.1/goods/detail?id=G2", scanned(main, "http://127.0.0.1/goods/detail?id=G2"));
        String own = HostConfig.getHost2() + "goods/detail?id=G2";
        // On the app's own host the account, project id and URL-encoded user name are appended as
        // query parameters.
        assertEquals(own + "&userAccount=U1&appId=P1&userName=" + Uri.encode("张三"), scanned(main, own));
    }

    /** Scans a picture of a QR code of the text from the home tab; the address that the page then loads. */
    private static String scanned(FragmentActivity main, String text) throws Exception {
        // Writes a picture of a QR code of the text before the scan screen lists pictures.
        File code = picture("code.png", text);
        // Camera permission lets the scan screen open without a permission ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(main, R.id.iv_scan_qr_code);
        // Peeks at the scan request before next consumes it, so the result can be delivered
        // against it.
        Intent toScan = shadowOf(main).peekNextStartedActivityForResult().intent;
        QRCodeScanActivity scan = next(main, QRCodeScanActivity.class);
        // The scan screen's right action opens the photo picker; picking the picture decodes it.
        pick(scan, R.id.tv_right, code);
        // The scan screen finishes once it has decoded the picture.
        waitFor(scan::isFinishing);
        shadowOf(main).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        // The home tab opens the scanned address in a WebViewActivity.
        WebViewActivity page = next(main, WebViewActivity.class);
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void wealthCentreOpensFromTheProfileMenu() throws Exception {
        FragmentActivity main = loggedIn(R.id.rb_mine);
        waitFor(() -> texts(main).contains("财富中心"));
        tap(main, "财富中心");
        // The wealth centre screen shows its title.
        assertTrue(texts(next(main, WealthActivity.class)).contains("财富中心"));
    }

    /** A picture of a QR code of the text in the shared Pictures folder, where the photo picker lists images. */
    private static File picture(String name, String text) throws Exception {
        // Encodes the text as a 120 by 120 module matrix, which sets the picture size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // A set module becomes black and an unset one white, giving a picture the decoder
                // can read.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The public Pictures folder is created if absent, since the picker lists images from
        // there.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // Written as PNG so the picker and decoder read lossless pixels.
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The text of the QR code that an image view shows. */
    private static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel, so the array holds width times height entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so rows are packed with no gaps.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Binarizes the pixels and decodes them as a QR code; decode throws if no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** A newer version of the app on the server, its package downloadable there. */
    private static Map<String, Object> newVersion(byte[] apk) {
        // server.putFile stores the bytes and gives their download address, which becomes the
        // version's link.
        Map<String, Object> version = map("type", "1", "versionName", "9.0.0", "downUrl", server.putFile(apk));
        // A version code well above the app's own, so the app treats this version as newer.
        version.put("versionCode", 999);
        server.records("/app/getVersion").add(version);
        return version;
    }

    /** Taps a photo slot, chooses the file in the photo picker and hands its answer back. */
    private static void pick(Activity activity, int slot, File file) throws Exception {
        // Camera and storage permissions let the slot open the picker without a permission ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(activity, slot);
        PhotoPickerActivity picker = next(activity, PhotoPickerActivity.class);
        // The first child of the content view is the picker's root layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1); // the picker's title, list and done button
        // Clicks each row whose item equals the file name; the picker finishes on the choice.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (file.getName().equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // The picker must have finished, so a missing file name fails here.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and data back to the calling screen.
        shadowOf(activity).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        // Runs queued main-thread work so the result's handling, such as an upload start, has
        // begun.
        ShadowLooper.idleMainLooper();
    }

    /** The product names of a list page, top to bottom. */
    private static List<String> rows(FragmentActivity activity, int page) {
        // Idles the main looper briefly so pending layout and adapter posts run before rows are
        // read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Gives null while the page fragment or its view is missing, so the method returns an
        // empty list and waitFor can retry.
        View view = pages.size() > page ? pages.get(page).getView() : null;
        RecyclerView list = view == null ? null : (RecyclerView) view.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Reads the name text of each laid-out row, so only rows currently on screen count.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
