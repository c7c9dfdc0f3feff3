/* Stand-in for the Audience Network SDK: the real one is an ad service, not rebuilt here. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Off: every request answers no fill. Only a test sets it, to see the app show an ad. */
    public static boolean testFill = false;

    /**
     * Empty here, unlike the SDK, which starts up.
     */
    public static void initialize(Context context) {
    }
}
