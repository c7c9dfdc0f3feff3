/* Stand-in for the Audience Network SDK: the real one is an ad service, not rebuilt here. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadingAd {

    /**
     * Ignores context and placement ID; the SDK requests ads for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Shows a loaded ad as if the user closed it at once: displayed, then dismissed. */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        final InterstitialAdListener shown = (InterstitialAdListener) listener;
        post(new Runnable() {
            @Override
            public void run() {
                shown.onInterstitialDisplayed(InterstitialAd.this);
                shown.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
