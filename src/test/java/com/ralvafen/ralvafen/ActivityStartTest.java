/*
 * Checks ActivityStart under Robolectric: the maker's apps loaded over the network into both the
 * list and the exit dialog, and what tapping an app icon opens. It also checks the two buttons of
 * the Back dialog and the screen without a network. The apps come from a local HTTP server started
 * by Screens.startAppsHost, whose data must hold the three names below.
 */
package com.ralvafen.ralvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvafen.ralvafen.Activity.ActivityMain;
import com.ralvafen.ralvafen.Activity.ActivityPrivacy;
import com.ralvafen.ralvafen.Activity.ActivityStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

    /**
     * Names the served list must contain; its size is also the row count the tests wait for.
     */
    private static final List<String> APPS = Arrays.asList("Photo Editor", "Music Player", "File Manager");

    private ActivityStart startWithApps() throws Exception {
        // The server must be up before the activity opens, because onCreate starts the fetch at
        // once.
        Screens.startAppsHost();
        ActivityStart start = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityStart.class));
        RecyclerView apps = start.findViewById(R.id.rv_ourapps);
        // The fetch runs on a real background thread, so waitFor turns the main looper and sleeps
        // until all three rows appear.
        assertTrue(Screens.waitFor(() -> apps.getChildCount() == APPS.size()));
        return start;
    }

    @Test
    public void listsTheMakersAppsAndAnIconOpensItsStorePage() throws Exception {
        ActivityStart start = startWithApps();
        assertTrue(Screens.texts(start.getWindow().getDecorView()).containsAll(APPS));
        View firstIcon = ((RecyclerView) start.findViewById(R.id.rv_ourapps)).getChildAt(0).findViewById(R.id.imglogo);

        firstIcon.performClick();
        // Without activity checks the click's intent is recorded as is: the store's market scheme
        // with the app's package.
        assertEquals("market://details?id=com.example.photoeditor", Screens.next().getDataString());

        // No store app: the Play web page, in the browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // Registering a browser for https makes the web link resolvable while nothing handles the
        // market scheme.
        shadowOf(start.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(start.getPackageManager()).addIntentFilterForActivity(browser, web);
        firstIcon.performClick();
        // The second tap therefore opens the Play web page for the same package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoeditor"), Screens.next().getData());
    }

    @Test
    public void backAsksToExitWithTheSameAppsAndExitsOrStays() throws Exception {
        ActivityStart start = startWithApps();

        start.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's list has its own adapter over the same data, so the test waits for it to
        // lay out the same names.
        assertTrue(Screens.waitFor(() -> Screens.texts(exit.getWindow().getDecorView()).containsAll(APPS)));
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idle lets the dismissal run before checking that the dialog is gone and the screen is
        // still open.
        Screens.idle(10);
        assertFalse(exit.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(10);
        assertTrue(start.isFinishing());
    }

    @Test
    public void withoutNetworkTheListStaysEmptyAndTheButtonsWork() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the screen must load no apps, so no server is started in this
        // test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityStart start = Screens.open(new Intent(app, ActivityStart.class));
        // 500 ms of looper time is well beyond any posted work, yet the adapter still counts zero
        // items.
        Screens.idle(500);
        assertEquals(0, ((RecyclerView) start.findViewById(R.id.rv_ourapps)).getAdapter().getItemCount());

        start.findViewById(R.id.btn_start).performClick();
        assertEquals(ActivityMain.class.getName(), Screens.next().getComponent().getClassName());
        start.findViewById(R.id.btn_privacy).performClick();
        assertEquals(ActivityPrivacy.class.getName(), Screens.next().getComponent().getClassName());
        assertFalse(start.isFinishing());
    }
}
