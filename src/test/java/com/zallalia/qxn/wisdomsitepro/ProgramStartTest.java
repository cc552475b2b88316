package com.zallalia.qxn.wisdomsitepro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program starts as Android starts it: the manifest's application, which loads the signer
 * and site parts by name. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void startsTheManifestApplicationWithBothParts() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        assertTrue(app instanceof ProxyApplication);
        assertNotNull(WindomSiteApp.getInstance());
        System.out.println("Site part: " + WindomSiteApp.getInstance().getClass().getName());
    }
}
