/* Stand-in for Google Mobile Ads: the real one is an ad service, not rebuilt here. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Off: every request answers no fill. Only a test sets it, to see the app show an ad. */
    public static boolean testFill = false;

    /**
     * Empty here; the SDK starts up.
     */
    public static void initialize(Context context) {
    }
}
