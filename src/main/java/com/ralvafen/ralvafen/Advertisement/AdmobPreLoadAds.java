/*
 * Starts the next screen first, then has NoActivityPreLoadAds show an interstitial over it,
 * passing the caller's listener straight through and never finishing the calling activity.
 */
package com.ralvafen.ralvafen.Advertisement;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the next screen behind an interstitial: AdMob first, then Audience Network, through
 * NoActivityPreLoadAds.AdmobFBShowIntertistialAds. The caller decides when it finishes.
 */
public class AdmobPreLoadAds {

    public void ShowIntertistialAds(Activity activity, Class<?> nextActivity, OnIntertistialAdsListner onAdsListner) {
        activity.startActivity(new Intent(activity, nextActivity));
        new NoActivityPreLoadAds().AdmobFBShowIntertistialAds(activity, onAdsListner);
    }

    public interface OnIntertistialAdsListner extends NoActivityPreLoadAds.OnIntertistialAdsListner {
    }
}
