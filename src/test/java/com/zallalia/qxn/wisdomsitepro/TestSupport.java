package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;
import com.zallalia.qxn.wisdomsitepro.ui.main.WorkstationFragment;
import cdsp.android.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import backend.BackendServer;

/**
 * What the job tests share: the backend stand-in started, the manifest checked before and the
 * calls settled after each test, and the steps a user takes on the screens.
 */
public abstract class TestSupport {
    static BackendServer server;
    private static int seq;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.get();
    }

    @Before
    public void checkManifest() {
        TestBackend.checkManifest();
    }

    @After
    public void settleCalls() throws InterruptedException {
        TestBackend.settle();
    }

    /** Lets the main looper run until the condition holds, while the backend answers. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, () -> "timed out waiting");
    }

    /** As waitFor, and if the condition never holds, fails saying what `shown` tells and the last toast. */
    static void waitFor(Callable<Boolean> condition, Callable<String> shown) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        if (!condition.call()) {
            throw new AssertionError(shown.call() + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Starts the manifest's launcher activity the way the launcher does. */
    static FragmentActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        return (FragmentActivity) start(intent);
    }

    /** Starts the activity that the intent names, as Android would. */
    static Activity start(Intent intent) throws Exception {
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return next;
    }

    /** Starts the program and opens a tab. */
    static FragmentActivity main(int tab) throws Exception {
        FragmentActivity main = launch();
        tap(main.findViewById(tab));
        return main;
    }

    /** The next activity that `from` started, past the permission screen that the host answers. */
    static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent().getClassName().endsWith(".PermissionActivity")) {
            intent = shadowOf(from).getNextStartedActivity(); // the launch's runtime permission ask
        }
        return intent;
    }

    /** Starts the activity that the given one asked to start last. */
    static Activity follow(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        assertNotNull("an activity was started from " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }

    /** Follows the activity that `from` started, after checking it is the expected screen. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Activity next = follow(from);
        assertEquals(type.getName(), next.getClass().getName());
        return type.cast(next);
    }

    /** Hands a finished child's result back to the activity that started it for a result. */
    static void result(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        Intent request = shadowOf(parent).getNextStartedActivityForResult().intent;
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view and runs what the tap posted. */
    static void tap(View view) {
        assertTrue("a user can't tap what isn't shown: " + view, view.isShown());
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Taps a view as a user does, a moment after the last tap (screens drop fast double taps). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(view);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts shown, once a frame has laid out new list rows. */
    static String texts(View view) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return visibleTexts(view, new ArrayList<String>()).toString();
    }

    static String texts(Activity activity) {
        return texts(root(activity));
    }

    static List<String> visibleTexts(Activity activity) {
        return visibleTexts(root(activity), new ArrayList<String>());
    }

    static List<String> visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The visible view showing exactly the text, lists scrolled through. */
    static View find(View root, String text) {
        return find(root, text::equals);
    }

    /** The visible view whose text contains the part, lists scrolled through. */
    static View findPart(View root, String part) {
        return find(root, t -> t.contains(part));
    }

    private static View find(View view, Predicate<String> text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.test(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = list.findViewHolderForAdapterPosition(i) == null ? null
                        : list.findViewHolderForAdapterPosition(i).itemView;
                if (row == null) {
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 1000), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 2000), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(),
                            list.getTop() + list.getMeasuredHeight());
                    row = list.findViewHolderForAdapterPosition(i) == null ? null
                            : list.findViewHolderForAdapterPosition(i).itemView;
                }
                View found = row == null ? null : find(row, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under the root, itself included, of the type. */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the view showing exactly the text, or its nearest clickable ancestor up to a list row, a
     * moment after the last tap.
     */
    static void tap(View root, String text) {
        tapShown(root, text, false);
    }

    static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    /** Taps the view whose text contains the part, as tap does. */
    static void tapPart(View root, String part) {
        tapShown(root, part, true);
    }

    static void tapPart(Activity activity, String part) {
        tapPart(root(activity), part);
    }

    private static void tapShown(View root, String text, boolean part) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View view = part ? findPart(root, text) : find(root, text);
        assertNotNull("shown: " + text + " in " + visibleTexts(root, new ArrayList<String>()), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Waits until the activity shows a text that contains the part. */
    static void await(Activity activity, String part) throws Exception {
        View root = root(activity);
        waitFor(() -> findPart(root, part) != null, () -> part + " not in " + texts(root));
    }

    /** Waits until the activity shows the text, and says what it showed if it never does. */
    static void waitForText(Activity activity, String text) throws Exception {
        waitFor(() -> visibleTexts(activity).contains(text),
                () -> text + " not in " + activity.getClass().getSimpleName() + visibleTexts(activity));
    }

    static void waitFinished(Activity activity) throws Exception {
        waitFor(activity::isFinishing, () -> "still open: " + visibleTexts(activity));
    }

    /** The latest dialog's window. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return root(dialog);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            r.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return r;
    }

    /** A record of the project P1 stored on the backend under the path, with an id of its own unless given one. */
    static Map<String, Object> seed(String path, Object... keysAndValues) {
        Map<String, Object> r = map(keysAndValues);
        r.putIfAbsent("id", unique("R"));
        r.put("projId", "P1");
        server.records(path).add(r);
        return r;
    }

    static String unique(String name) {
        return name + System.nanoTime() % 100000 + (++seq);
    }

    /** Types the mobile and password into the login screen and taps 登录. */
    static LoginActivity logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.edit_mobile, mobile);
        type(login, R.id.edit_password, password);
        tap(login.findViewById(R.id.btn_login));
        return login;
    }

    /** The kanban tab's log-in prompt: taps its "登录" link. */
    static LoginActivity loginFromKanban(FragmentActivity main) throws Exception {
        TextView prompt = main.findViewById(R.id.tv_kanban_login);
        Spanned text = (Spanned) prompt.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(prompt);
        return next(main, LoginActivity.class);
    }

    /**
     * Logs in as the seeded user through the real login screen from the workstation tab and returns
     * MainActivity showing the grid with the tile, built again once the authorities have arrived.
     */
    static FragmentActivity loginToGrid(String tile) throws Exception {
        FragmentActivity main = main(R.id.rb_workstation);
        if (!UserManager.getInstance().isLogin()) {
            tap(main.getSupportFragmentManager().findFragmentByTag(WorkstationFragment.TAG).getView()
                    .findViewById(R.id.tv_jump));
            waitFinished(logIn(next(main, LoginActivity.class), "13800000000", "123456"));
        }
        waitForText(main, tile);
        TestBackend.drain();
        return main;
    }

    /**
     * Opens an ordered app from the grid: the server answers the project as having bought it (the
     * one thing a test may set), for this test only, and the user taps its tile.
     */
    static Activity openBought(String tile, String authorityId) throws Exception {
        Map<String, Object> app = TestBackend.stored("/authority/role/getAuthority", "id", authorityId);
        app.put("isHide", false);
        try {
            FragmentActivity main = loginToGrid("请假");
            tapTile(main, tile); // it comes with the server's authorities
            return follow(main);
        } finally {
            app.put("isHide", true);
        }
    }

    /** Taps a tile of the workstation grid, scrolled to as the user does, once it is there. */
    static void tapTile(FragmentActivity main, String tile) throws Exception {
        RecyclerView tiles = main.getSupportFragmentManager().findFragmentByTag(WorkstationFragment.TAG).getView()
                .findViewById(R.id.recyclerView);
        waitFor(() -> {
            if (find(root(main), tile) == null) {
                tiles.scrollBy(0, tiles.canScrollVertically(1) ? 300 : -100000);
            }
            return find(root(main), tile) != null;
        }, () -> tile + " not in " + visibleTexts(main));
        tap(main, tile);
    }

    /** Logs in as the seeded user through the profile tab's login entry and the real login screen, then opens the tab. */
    static FragmentActivity loggedIn(int tab) throws Exception {
        FragmentActivity main = main(R.id.rb_mine);
        tap(main.findViewById(R.id.tv_login));
        logIn(next(main, LoginActivity.class), "13800000000", "123456");
        waitFor(() -> !SpUtils.getUserToken().isEmpty() && UserManager.getInstance().hasProject());
        String loginJwt = SpUtils.getJwtUserToken();
        FragmentActivity started = main(tab);
        // the started program checks the saved login; its answer saves renewed tokens and reloads the screens
        waitFor(() -> !loginJwt.equals(SpUtils.getJwtUserToken()));
        return started;
    }
}
