/* Stand-in for the Audience Network SDK: the real one is an ad service, not rebuilt here. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What both ad kinds share: loadAd answers later, on the main thread, to the listener set by then. */
abstract class LoadingAd implements Ad {
    AdListener listener;
    boolean loaded;

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                // Fill comes only from testFill, unlike the SDK, which asks its ad server.
                loaded = AudienceNetworkAds.testFill;
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(LoadingAd.this);
                else listener.onError(LoadingAd.this, new AdError("No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
