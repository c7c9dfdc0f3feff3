/*
 * Launch screen that initialises the Audience Network, AdMob and StartApp SDKs, makes sure storage
 * read and write permissions are granted, and then hands off to ActivityStart through an AdMob
 * interstitial. When both permissions are already held, goNext preloads an AdMob and a Facebook
 * interstitial into public static fields and calls start_activity after 4000 ms. start_activity
 * waits another 3000 ms, so the hand-off comes about 7 seconds after onCreate. Otherwise the
 * permission dialog is shown and its result leads to start_activity. The splash finishes itself
 * once the interstitial is dismissed or no network has an ad.
 */
package com.ralvafen.ralvafen.Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ralvafen.ralvafen.Advertisement.AdmobPreLoadAds;
import com.ralvafen.ralvafen.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ActivitySplash extends AppCompatActivity {



    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    public static final int RequestPermissionCode = 7;
    public static String TAG = "msg";
    /**
     * Public static, so other classes can reach the preloaded interstitials after this activity is
     * gone; each run of the load methods replaces the instance.
     */
    public static com.facebook.ads.InterstitialAd FBinterstitialAd;
    public static InterstitialAd ADMOBInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);


        // The SDKs are initialised before goNext builds any ad object.
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        //For Strat APP Integration, you need to Mentions this bellow Line
        StartAppSDK.init(this, getString(R.string.strat_app_id), false);
        // Turns off StartApp's own splash so only this screen is shown at launch.
        StartAppAd.disableSplash();
        if (CheckingPermissionIsEnabledOrNot()) {
            goNext();
        } else {
            // On this path goNext is skipped. start_activity runs straight from the permission
            // result, without the two preload calls.
            RequestMultiplePermission();
        }

    }

    private void goNext() {

        LoadADMOBIntertistialAds();
        LoadFBIntertistialAds();

        // The 4000 ms delay gives the two loads started above time to run before start_activity
        // adds its own 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                start_activity();
            }
        }, 4000);
    }

    private void RequestMultiplePermission() { // Creating String Array with Permissions.
        // Both permissions go in one request, and the result array follows this order: index 0 is
        // read and index 1 is write.
        ActivityCompat.requestPermissions(ActivitySplash.this, new String[]
                {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, RequestPermissionCode);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {

            case RequestPermissionCode:
                // An empty result leaves the splash on screen with nothing further scheduled.
                if (grantResults.length > 0) {
                    boolean ReadStoreagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean WriteStoreagePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (ReadStoreagePermission && WriteStoreagePermission) {
                        start_activity();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
                        // A denial asks again while Android still offers the request.
                        RequestMultiplePermission();
                    } else {
                        // Denied for good, so a new request would be refused at once: go on
                        // without storage.
                        start_activity();
                    }
                }
                break;
        }

    }

    public void start_activity() {
        // Every path waits 3000 ms here before the interstitial is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // preLoadAds is kept in a field while its ad callbacks may still arrive.
                preLoadAds = new AdmobPreLoadAds();
                preLoadAds.ShowIntertistialAds(ActivitySplash.this, ActivityStart.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsLoaded() {
                        Log.w(TAG, "Interstitial ad displayed.");
                    }

                    @Override
                    public void onAdsDismissed() {
                        Log.w(TAG, "Interstitial ad dismissed.");
                        // Finishing here removes the splash once the ad has been closed.
                        finish();
                    }

                    @Override
                    public void onAdsFailedToLoad(int i) {
                        // A load failure only logs; finishing is left to onAdsDismissed or
                        // onAllEmpty.
                        Log.e(TAG, "Interstitial ad failed to load: " + i);
                    }

                    @Override
                    public void onAdClicked() {
                        Log.w(TAG, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression() {
                        Log.w(TAG, "Interstitial ad impression logged!");
                    }

                    @Override
                    public void onAllEmpty() {
                        Log.e(TAG, "Interstitial ad failed to load!");
                        // When none of the networks has an ad, a StartApp ad is shown and the
                        // splash finishes.
                        StartAppAd.showAd(ActivitySplash.this);
                        finish();
                    }

                });
            }
        }, 3000);
    }

    private AdmobPreLoadAds preLoadAds;

    /**
     * Returns true only when both permissions are granted; if either is missing, onCreate requests
     * both.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Builds a new Facebook interstitial, starts its load, and attaches a listener whose callbacks
     * only log.
     */
    public void LoadFBIntertistialAds() {
        FBinterstitialAd = new com.facebook.ads.InterstitialAd(ActivitySplash.this, getString(R.string.fb_app_Interstitial));
        FBinterstitialAd.loadAd();
        // Set listeners for the Interstitial Ad
        FBinterstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d(TAG, "Interstitial ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged
                Log.d(TAG, "Interstitial ad impression logged!");

            }
        });
    }


    public void LoadADMOBIntertistialAds() { //Admob
        // Replaces any earlier instance held in the static field.
        ADMOBInterstitialAd = new InterstitialAd(ActivitySplash.this);
        ADMOBInterstitialAd.setAdUnitId(getString(R.string.admob_Interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        ADMOBInterstitialAd.loadAd(adRequest);
        ADMOBInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e(TAG, "AdmobInterstitial ad failed to load: " + i);


            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

                Log.e(TAG, "AdmobInterstitial ad displayed.");


            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloading on close keeps the same static instance ready for a later show.
                ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e(TAG, "AdmobInterstitial ad dismissed.");

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                Log.d(TAG, "AdmobInterstitial ad impression logged!");
            }
        });
    }

}
