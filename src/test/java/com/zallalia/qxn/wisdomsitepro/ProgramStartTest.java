package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.cache.AreaCache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The program starts as Android starts it: the backend stand-in on this machine, then the
 * manifest's application, which loads the signer and site parts by name, then the manifest's
 * launcher activity. README's start command runs this class and it prints what the first screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
    private static final String MAIN = "com.zallalia.qxn.wisdomsitepro.ui.main.";

    @BeforeClass
    public static void startBackend() {
        TestBackend.get();
    }

    @Before
    public void checkManifest() {
        TestBackend.checkManifest();
    }

    /** Lets the main looper run until the condition holds, while the backend answers. */
    static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out waiting", condition.call());
    }

    /** Starts the manifest's launcher activity the way the launcher does. */
    static FragmentActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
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

    private static boolean shown(FragmentActivity activity, String fragment) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(MAIN + fragment);
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void startsFromTheManifestAndEachTabOpensItsFragment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ProxyApplication);
        assertTrue(System.getProperty("backend.url").startsWith("http://127.0.0.1"));
        assertNotNull(WindomSiteApp.getInstance());

        FragmentActivity activity = launch();
        System.out.println("First screen: " + visibleTexts(activity.getWindow().getDecorView(), new ArrayList<String>()));
        assertTrue("the kanban tab is the default", shown(activity, "KanBanFragment"));
        waitFor(() -> AreaCache.getAreaList().size() > 0);
        assertTrue("logged out, the kanban tab asks to log in",
                visibleTexts(activity.getWindow().getDecorView(), new ArrayList<String>()).toString().contains("登录"));

        int[] tabs = {R.id.rb_home, R.id.rb_workstation, R.id.rb_message, R.id.rb_mine, R.id.rb_kanBan};
        String[] fragments = {"HomeFragment", "WorkstationFragment", "MessageContainerFragment", "MineFragment",
                "KanBanFragment"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(fragments[i] + " shows", shown(activity, fragments[i]));
            for (int j = 0; j < fragments.length; j++) {
                assertEquals(fragments[j] + " hidden", j == i, shown(activity, fragments[j]));
            }
        }
    }
}
