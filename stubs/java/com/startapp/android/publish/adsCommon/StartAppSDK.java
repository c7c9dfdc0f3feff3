/* Stand-in for the StartApp SDK: the real one is an ad service, not rebuilt here. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
