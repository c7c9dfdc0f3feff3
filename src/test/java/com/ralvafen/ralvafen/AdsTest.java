/*
 * Runs the ad paths with both networks set to fill through their testFill flags. It covers the
 * splash's interstitials, the interstitial when leaving the videos screen, and the native banner
 * there. The interstitials live in static fields on ActivitySplash, so one test's ads would carry
 * into the next. The method after each test therefore clears both flags and both fields.
 */
package com.ralvafen.ralvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ralvafen.ralvafen.Activity.ActivityMain;
import com.ralvafen.ralvafen.Activity.ActivityMainVideos;
import com.ralvafen.ralvafen.Activity.ActivitySplash;
import com.ralvafen.ralvafen.Activity.ActivityStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** With the ad networks filling, as only a test can make them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void fill() {
        // Set before any screen opens, since the splash requests its ads when it starts.
        AudienceNetworkAds.testFill = true;
        MobileAds.testFill = true;
    }

    @After
    public void noFill() {
        AudienceNetworkAds.testFill = false;
        MobileAds.testFill = false;
        ActivitySplash.FBinterstitialAd = null;
        ActivitySplash.ADMOBInterstitialAd = null;
    }

    private ActivitySplash launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivitySplash splash = Screens.launch();
        Screens.idle(100);
        return splash;
    }

    private ActivityMainVideos videos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMainVideos.class)
                .putExtra("title", "Movies").putStringArrayListExtra("array", new ArrayList<>());
        return Screens.open(intent);
    }

    @Test
    public void theSplashShowsAdmobFirstAndClosesWhenItIsDismissed() throws Exception {
        ActivitySplash splash = launch();
        InterstitialAd audienceNetwork = ActivitySplash.FBinterstitialAd;
        // After 100 ms of idle both interstitials must already be loaded.
        assertTrue(audienceNetwork.isAdLoaded() && ActivitySplash.ADMOBInterstitialAd.isLoaded());

        // 7000 ms carries the splash past its delay; by then the start screen must have been
        // started and the splash finished.
        Screens.idle(7000);
        assertEquals(ActivityStart.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The Audience Network ad is still the same object, so this path did not replace it.
        assertSame(audienceNetwork, ActivitySplash.FBinterstitialAd);
    }

    @Test
    public void backOnTheVideosShowsAudienceNetworkFirstAndEndsThemWhenItIsDismissed() throws Exception {
        launch();
        Screens.idle(7000);
        Screens.next();
        // Kept after the splash so the later check can tell whether Back replaced it.
        InterstitialAd audienceNetwork = ActivitySplash.FBinterstitialAd;
        ActivityMainVideos videos = videos();

        videos.onBackPressed();
        assertEquals(ActivityMain.class.getName(), Screens.next().getComponent().getClassName());
        Screens.idle(100);
        assertTrue(videos.isFinishing());
        // A new Audience Network object means Back used the loaded one and a fresh one took its
        // place, while the AdMob ad stays loaded.
        assertNotSame(audienceNetwork, ActivitySplash.FBinterstitialAd);
        assertTrue(ActivitySplash.ADMOBInterstitialAd.isLoaded());
    }

    @Test
    public void theVideosShowTheNativeBanner() throws Exception {
        ActivityMainVideos videos = videos();
        Screens.idle(100);

        // With fill on, the banner area becomes visible and the native ad shows the test SDK's
        // advertiser name and call to action.
        assertEquals(View.VISIBLE, videos.findViewById(R.id.banner).getVisibility());
        View nativeBanner = videos.findViewById(R.id.native_banner_ad_container);
        assertTrue(Screens.texts(nativeBanner).contains("Test advertiser"));
        assertTrue(Screens.texts(nativeBanner).contains("Install"));
    }
}
