/* Stand-in for the StartApp SDK: the real one is an ad service, not rebuilt here. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Never has an ad: showAd shows nothing. */
public class StartAppAd {
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }
}
