/* Stand-in for Google Mobile Ads: the real one is an ad service, not rebuilt here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: it is requested and answered as an interstitial is, and it draws nothing. */
public class AdView extends FrameLayout {
    private final InterstitialAd request;

    public AdView(Context context) {
        super(context);
        request = new InterstitialAd(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        request.setAdListener(listener);
    }

    /**
     * Needs no size or unit ID first, unlike the SDK's AdView.
     */
    public void loadAd(AdRequest request) {
        this.request.loadAd(request);
    }
}
