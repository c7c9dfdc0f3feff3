/*
 * Follows the splash from launch under three storage-permission outcomes: already granted, denied
 * once with a rationale, and denied without one. In each case the start screen must open only
 * after the splash's timers have run, and the splash must then be finishing.
 */
package com.ralvafen.ralvafen;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ralvafen.ralvafen.Activity.ActivitySplash;
import com.ralvafen.ralvafen.Activity.ActivityStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The request is compared with this array element by element, so the order must match the one
     * the splash asks in.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void withStorageGrantedTheSplashOpensTheStartScreenAfterItsDelaysAndCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ActivitySplash splash = Screens.launch();
        // Both permissions are already granted, so no request is made.
        assertNull(shadowOf(splash).getLastRequestedPermission());

        // Nothing has started at 6900 ms, yet the start screen has by 7100 ms, so the splash waits
        // between those two marks.
        Screens.idle(6900);
        assertNull(Screens.next());
        Screens.idle(200);
        assertEquals(ActivityStart.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutStorageTheSplashAsksAgainOnADenialAndGoesOnOnceBothAreGranted() throws Exception {
        ActivitySplash splash = Screens.launch();
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(STORAGE, asked.requestedPermissions);

        // With a rationale to show for the denied write permission, the splash must ask again: a
        // new request replaces the first one.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        splash.onRequestPermissionsResult(asked.requestCode, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertNotSame(asked, shadowOf(splash).getLastRequestedPermission());
        // While the repeated request is unanswered nothing starts, even after 8000 ms.
        Screens.idle(8000);
        assertNull(Screens.next());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        splash.onRequestPermissionsResult(asked.requestCode, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // Once both are granted the start screen opens within 3100 ms.
        Screens.idle(3100);
        assertEquals(ActivityStart.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void whenStorageIsDeniedForGoodTheSplashGoesOnWithoutAskingAgain() throws Exception {
        ActivitySplash splash = Screens.launch();
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();

        splash.onRequestPermissionsResult(asked.requestCode, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        // Denied with no rationale, the splash asks no more and still moves on within 3100 ms.
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
        Screens.idle(3100);
        assertEquals(ActivityStart.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
