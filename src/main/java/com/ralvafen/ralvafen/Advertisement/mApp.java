/*
 * Keeps a static reference to the running application so that static helpers can return its
 * context and resources, and starts the Audience Network, Mobile Ads and StartApp SDKs at launch.
 * getAppContext and getAppResources rely on onCreate having run first.
 */
package com.ralvafen.ralvafen.Advertisement;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ralvafen.ralvafen.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class mApp extends MultiDexApplication {
    /**
     * Assigned in onCreate and null until then, so getAppResources called earlier throws
     * NullPointerException.
     */
    private static mApp instance;


    public static Context getAppContext() {
        return instance;
    }


    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // False when there is no active network at all; otherwise true only if that network
        // reports itself connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);

        // StartApp SDK initialisation
        StartAppSDK.init(this, getString(R.string.strat_app_id), true);

    }
}
