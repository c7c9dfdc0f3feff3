/*
 * Starts the next screen, then hands a forwarding listener to
 * NoActivityPreLoadAds.FBAdmobShowIntertistialAds, so every ad callback reaches the caller's
 * listener unchanged. The one step added here is in onAllEmpty, which also finishes the calling
 * activity.
 */
package com.ralvafen.ralvafen.Advertisement;

import android.app.Activity;
import android.content.Intent;

/**
 * Moves between screens behind an interstitial: Audience Network first, then AdMob, through
 * NoActivityPreLoadAds.FBAdmobShowIntertistialAds. The calling activity ends once the interstitial
 * is dismissed, or at once when none can be shown.
 */
public class FBPreLoadAds {

    public void ShowIntertistialAds(Activity activity, Class<?> nextActivity, OnIntertistialAdsListner onAdsListner) {
        Intent intent = new Intent(activity, nextActivity);
        activity.startActivity(intent);
        ShowIntertistialWithIntentAds(activity, intent, onAdsListner);
    }

    /**
     * The caller has started the intent already, so only the interstitial is shown here.
     */
    public void ShowIntertistialWithIntentAds(final Activity activity, Intent intent, final OnIntertistialAdsListner onAdsListner) {
        // onAdsListner must not be null, since every callback calls it without a check.
        new NoActivityPreLoadAds().FBAdmobShowIntertistialAds(activity, new OnIntertistialAdsListner() {
            @Override
            public void onAdsLoaded() {
                onAdsListner.onAdsLoaded();
            }

            @Override
            public void onAdsFailedToLoad(int errorCode) {
                onAdsListner.onAdsFailedToLoad(errorCode);
            }

            @Override
            public void onAllEmpty() {
                onAdsListner.onAllEmpty();
                // Runs after the caller's onAllEmpty, so the caller's handler still sees an
                // activity that is not finishing.
                activity.finish();
            }

            @Override
            public void onAdClicked() {
                onAdsListner.onAdClicked();
            }

            @Override
            public void onLoggingImpression() {
                onAdsListner.onLoggingImpression();
            }

            @Override
            public void onAdsDismissed() {
                onAdsListner.onAdsDismissed();
            }
        });
    }

    public interface OnIntertistialAdsListner extends NoActivityPreLoadAds.OnIntertistialAdsListner {
    }
}
