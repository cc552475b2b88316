/*
 * Boots the app under Robolectric as Android would, then checks the main screen's tab bar. Before
 * launch() opens the launcher activity, the application must be a ProxyApplication, the
 * backend.url property must point at the loopback address, and WindomSiteApp must already have an
 * instance. After launch, the test checks that the kanban tab is the default and waits for the
 * area cache to fill. It then taps every tab and expects exactly one matching fragment to be
 * visible each time.
 */
package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zallalia.qxn.wisdomsitepro.cache.AreaCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program starts as Android starts it: the backend stand-in on this machine, then the
 * manifest's application, which loads the signer and site parts by name, then the manifest's
 * launcher activity. README's start command runs this class and it prints what the first screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest extends TestSupport {
    /**
     * Fragments are looked up by a tag made of this package prefix plus the simple class name, so
     * each tag must match the fragment's full class name.
     */
    private static final String MAIN = "com.zallalia.qxn.wisdomsitepro.ui.main.";

    /**
     * Needs both isAdded and isHidden. A fragment can stay added while hidden, so without the
     * hidden check a tab shown earlier would still count as shown.
     */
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
        System.out.println("First screen: " + visibleTexts(activity));
        assertTrue("the kanban tab is the default", shown(activity, "KanBanFragment"));
        // Polls until AreaCache holds at least one area, so the login-prompt check below runs
        // after that data has arrived.
        waitFor(() -> AreaCache.getAreaList().size() > 0);
        assertTrue("logged out, the kanban tab asks to log in",
                visibleTexts(activity).toString().contains("登录"));

        // tabs and fragments are parallel arrays: tapping tabs[i] must show fragments[i]. For
        // example, at i = 0 rb_home is tapped and only HomeFragment may be visible.
        int[] tabs = {R.id.rb_home, R.id.rb_workstation, R.id.rb_message, R.id.rb_mine, R.id.rb_kanBan};
        String[] fragments = {"HomeFragment", "WorkstationFragment", "MessageContainerFragment", "MineFragment",
                "KanBanFragment"};
        for (int i = 0; i < tabs.length; i++) {
            tap(activity.findViewById(tabs[i]));
            assertTrue(fragments[i] + " shows", shown(activity, fragments[i]));
            for (int j = 0; j < fragments.length; j++) {
                // Checks every fragment on every tap, so a tab that shows two fragments at once
                // fails as well as one that shows none.
                assertEquals(fragments[j] + " hidden", j == i, shown(activity, fragments[j]));
            }
        }
    }
}
