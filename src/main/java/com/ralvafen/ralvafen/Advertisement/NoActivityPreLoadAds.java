package com.ralvafen.ralvafen.Advertisement;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ralvafen.ralvafen.Activity.ActivitySplash;
import com.ralvafen.ralvafen.R;

/**
 * Shows the interstitials preloaded in ActivitySplash.
 * <p>
 * FBAdmobShowIntertistialAds shows AudienceNetwork Intertistial first then ADMOB intertistial
 * AdmobFBShowIntertistialAds shows ADMOB Intertistial first then AudienceNetwork intertistial
 **/

public class NoActivityPreLoadAds {


    /**
     * Shows the preloaded Audience Network interstitial if it is loaded, else the AdMob one if
     * loaded, else reports onAllEmpty. The listener set here replaces any listener from an earlier
     * call on the same shared ad, so only the latest caller gets callbacks.
     */
    public void FBAdmobShowIntertistialAds(final Activity activity, final OnIntertistialAdsListner onAdsListner) {

        try {
            if (ActivitySplash.FBinterstitialAd.isAdLoaded()) {
                ActivitySplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Intertistial ad displayed callback
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Intertistial dismissed callback
                        onAdsListner.onAdsDismissed();
                        // On this path onAdsDismissed runs first and then the activity is
                        // finished, so closing the ad always ends the calling activity.
                        activity.finish();
                        // A shown interstitial is single-use, so it is destroyed and a fresh one
                        // is loaded for the next call.
                        if (ActivitySplash.FBinterstitialAd != null) {
                            ActivitySplash.FBinterstitialAd.destroy();
                        }
                        // Recreate and preload the interstitial for the next show
                        // The replacement is stored in the shared static field that later calls
                        // read, so it is built with the application's context, not this activity.
                        ActivitySplash.FBinterstitialAd = new InterstitialAd(activity.getApplicationContext(), activity.getString(R.string.fb_app_Interstitial));
                        ActivitySplash.FBinterstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        onAdsListner.onAdsDismissed();
                        // Falls back only to an AdMob ad that is already loaded. If none is,
                        // nothing follows the dismissal.
                        if (ActivitySplash.ADMOBInterstitialAd.isLoaded()) {

                            ActivitySplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    onAdsListner.onAdsLoaded();
                                }

                                // This listener stays attached after show(), so it also gets the
                                // result of the reload started in onAdClosed.
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // Code to be executed when an ad request fails.
                                    onAdsListner.onAdsFailedToLoad(errorCode);
                                    activity.finish();

                                }

                                @Override
                                public void onAdOpened() {
                                    // Code to be executed when the ad is displayed.
                                    onAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onAdClicked() {
                                    // Code to be executed when the user clicks on an ad.
                                    onAdsListner.onAdClicked();
                                }

                                @Override
                                public void onAdLeftApplication() {
                                    // Code to be executed when the user has left the app.
                                }

                                @Override
                                public void onAdClosed() {
                                    // Code to be executed when when the interstitial ad is closed.
                                    onAdsListner.onAdsDismissed();
                                    activity.finish();
                                    // The reload keeps this listener, so a successful load reports
                                    // onAdsLoaded to this caller again.
                                    ActivitySplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                    onAdsListner.onLoggingImpression();
                                }
                            });
                            ActivitySplash.ADMOBInterstitialAd.show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded callback
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        onAdsListner.onLoggingImpression();
                    }
                });
                ActivitySplash.FBinterstitialAd.show();
            } else {
                // On this branch the unloaded Audience Network ad is left as it is, not rebuilt.
                if (ActivitySplash.ADMOBInterstitialAd.isLoaded()) {
                    ActivitySplash.ADMOBInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            // Code to be executed when an ad finishes loading.
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Code to be executed when an ad request fails.
                            onAdsListner.onAdsFailedToLoad(errorCode);
                            activity.finish();

                        }

                        // Unlike the fallback listener above, opening the ad reports nothing here.
                        @Override
                        public void onAdOpened() {
                            // Code to be executed when the ad is displayed.
                        }

                        @Override
                        public void onAdClicked() {
                            // Code to be executed when the user clicks on an ad.
                            onAdsListner.onAdClicked();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Code to be executed when the user has left the app.
                        }

                        @Override
                        public void onAdClosed() {

                            // Code to be executed when when the interstitial ad is closed.
                            onAdsListner.onAdsDismissed();
                            // Notify, finish the activity, then request the next AdMob ad, in the
                            // same order as the fallback path.
                            activity.finish();
                            ActivitySplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            onAdsListner.onLoggingImpression();
                        }
                    });
                    ActivitySplash.ADMOBInterstitialAd.show();
                } else {

                    // Neither network has an ad ready. Only the Audience Network ad is rebuilt and
                    // reloaded so a later call may find it ready. AdMob is not reloaded here.
                    onAdsListner.onAllEmpty();

                    if (ActivitySplash.FBinterstitialAd != null)
                        ActivitySplash.FBinterstitialAd.destroy();
                    // Recreate and preload the interstitial for the next show
                    ActivitySplash.FBinterstitialAd = new InterstitialAd(activity.getApplicationContext(), activity.getString(R.string.fb_app_Interstitial));
                    ActivitySplash.FBinterstitialAd.loadAd();

                }
            }
        }
        catch (Exception e){
            // Any exception, such as from a null ad field in ActivitySplash, is reported as
            // onAllEmpty instead of being thrown.
            onAdsListner.onAllEmpty();
        }
    }

    /**
     * Same flow as FBAdmobShowIntertistialAds with AdMob tried first. Here closing either ad does not
     * finish the activity.
     */
    public void AdmobFBShowIntertistialAds(final Activity activity, final OnIntertistialAdsListner onAdsListner) {

        try {
            if (ActivitySplash.ADMOBInterstitialAd.isLoaded()) {
                ActivitySplash.ADMOBInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.

                        onAdsListner.onAdsFailedToLoad(errorCode);

                        // This fallback sits in onAdFailedToLoad. After show() that fires when the
                        // reload requested in onAdClosed fails, so the Audience Network ad can
                        // appear right after the AdMob one closes.
                        if (ActivitySplash.FBinterstitialAd.isAdLoaded()) {
                            ActivitySplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Intertistial ad displayed callback
                                    onAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Intertistial dismissed callback
                                    onAdsListner.onAdsDismissed();

                                    if (ActivitySplash.FBinterstitialAd != null)
                                        ActivitySplash.FBinterstitialAd.destroy();
                                    // Recreate and preload the interstitial for the next show

                                    ActivitySplash.FBinterstitialAd = new InterstitialAd(activity.getApplicationContext(), activity.getString(R.string.fb_app_Interstitial));
                                    ActivitySplash.FBinterstitialAd.loadAd();

                                }

                                // An Audience Network error ends with onAdsDismissed only. No
                                // further fallback is tried.
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    onAdsListner.onAdsDismissed();

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Ad loaded callback
                                    onAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Ad clicked callback
                                    onAdsListner.onAdClicked();
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    // Ad impression logged callback
                                    onAdsListner.onLoggingImpression();
                                }
                            });
                            ActivitySplash.FBinterstitialAd.show();
                        }

                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when when the interstitial ad is closed.
                        onAdsListner.onAdsDismissed();
                        // The activity stays open. Only the next AdMob ad is requested, and this
                        // listener stays attached to it.
                        ActivitySplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }
                });

                ActivitySplash.ADMOBInterstitialAd.show();
            } else {
                // Audience Network is used only if its ad is already loaded.
                if (ActivitySplash.FBinterstitialAd.isAdLoaded()) {
                    ActivitySplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Intertistial ad displayed callback
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Intertistial dismissed callback
                            onAdsListner.onAdsDismissed();

                            if (ActivitySplash.FBinterstitialAd != null)
                                ActivitySplash.FBinterstitialAd.destroy();
                            // Recreate and preload the interstitial for the next show
                            ActivitySplash.FBinterstitialAd = new InterstitialAd(activity.getApplicationContext(), activity.getString(R.string.fb_app_Interstitial));
                            ActivitySplash.FBinterstitialAd.loadAd();

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                            onAdsListner.onAdsDismissed();

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Ad loaded callback
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                            onAdsListner.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                            onAdsListner.onLoggingImpression();
                        }
                    });
                    ActivitySplash.FBinterstitialAd.show();
                } else {
                    // Nothing to show. The Audience Network ad is rebuilt for a later call, and
                    // AdMob is left untouched.
                    onAdsListner.onAllEmpty();

                    if (ActivitySplash.FBinterstitialAd != null)
                        ActivitySplash.FBinterstitialAd.destroy();
                    // Recreate and preload the interstitial for the next show
                    ActivitySplash.FBinterstitialAd = new InterstitialAd(activity.getApplicationContext(), activity.getString(R.string.fb_app_Interstitial));
                    ActivitySplash.FBinterstitialAd.loadAd();

                }
            }
        }

        catch (Exception e){
            // Any exception is turned into onAllEmpty so the caller still gets exactly one
            // outcome.
            onAdsListner.onAllEmpty();
        }
    }



    /**
     * Callbacks from both networks feed into this one interface. onAllEmpty means no interstitial
     * was shown.
     */
    public interface OnIntertistialAdsListner {
        void onAdsLoaded();

        /**
         * Only AdMob load failures arrive here with their error code. Audience Network errors are
         * reported as onAdsDismissed.
         */
        void onAdsFailedToLoad(int errorCode);

        void onAllEmpty();

        void onAdClicked();

        void onLoggingImpression();

        void onAdsDismissed();
    }


}
