/* Stand-in for the Audience Network SDK: the real one is an ad service, not rebuilt here. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The AdChoices mark of a native ad; this stand-in draws nothing. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        // Ignores ad and layout, unlike the SDK's view.
        super(context);
    }
}
