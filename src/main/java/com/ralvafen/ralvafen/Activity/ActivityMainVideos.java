/*
 * Shows a two-column grid of video files whose paths arrive in the launching intent, under a
 * header taken from the same intent. onCreate first starts the banner ad request, then wraps each
 * path in a ModelFiles entry with its flag set to false and hands both the entries and the raw
 * paths to AdpaterVideoList. The banner tries a native banner first and requests an AdMob banner
 * only when that request reports an error; either result makes the outer banner layout visible.
 * Back presses go through FBPreLoadAds with ActivityMain as the target, and a StartApp ad is shown
 * when that reports nothing to show.
 */
package com.ralvafen.ralvafen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralvafen.ralvafen.Adpater.AdpaterVideoList;
import com.ralvafen.ralvafen.Advertisement.FBPreLoadAds;
import com.ralvafen.ralvafen.Modal.ModelFiles;
import com.ralvafen.ralvafen.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityMainVideos extends AppCompatActivity{

    private RecyclerView recyclerView;
    public static List<Boolean> selected = new ArrayList<>();
    /**
     * One ModelFiles per path in FilesList, in the same order, so grid position i and index i of
     * FilesList refer to the same file.
     */
    List<ModelFiles> VideoList = new ArrayList<>();
        AdpaterVideoList adpaterVideoList;
        ImageView img;
        Intent data;
        ProgressBar progressBar;
    TextView headerset;
    /**
     * banner is the outer container made visible when either ad network delivers; banner_250
     * receives the AdMob fallback view.
     */
    RelativeLayout banner_250,banner;
    RelativeLayout rl_banner;
    ArrayList<String> FilesList;
    String title;
    private String TAG="msg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_videos);

        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progressBar);
        headerset=findViewById(R.id.headerset);
        banner_250=findViewById(R.id.banner_250);
        banner = findViewById(R.id.banner);

        NativeAdLayout nativeBannerContainer = findViewById(R.id.native_banner_ad_container);

        // The ad request starts before the list is built; its callbacks arrive later and touch
        // only banner, banner_250 and the native container.
        Load250NativeBanner(banner_250,nativeBannerContainer);

        title=getIntent().getStringExtra("title");
        // A failure while setting the header is swallowed so the list below is still built.
        try {
            headerset.setText(title);
        }catch (Exception e){}
        FilesList = getIntent().getStringArrayListExtra("array");
        // An empty path list skips the whole block, leaving the grid with no adapter and no layout
        // manager.
        if(FilesList.size()!=0) {
            for (int i=0;i<FilesList.size();i++) {
                // Every entry starts with its flag false; for three paths VideoList gets three
                // entries at indexes 0 to 2, matching FilesList.
                VideoList.add(new ModelFiles(new File(FilesList.get(i)), false));
            }
        adpaterVideoList = new AdpaterVideoList(ActivityMainVideos.this,VideoList,FilesList,title);

        // Two columns, so for example six videos fill three rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(ActivityMainVideos.this,2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adpaterVideoList);
        adpaterVideoList.notifyDataSetChanged();

        }

    }


    //Facebook Native Banner With Admob Banner Fail Over
    private NativeBannerAd nativeBannerAd;
    /**
     * Requests a native banner; its listener either shows it in the native container or, on error,
     * falls back to an AdMob banner placed in relativeLayout.
     */
    private void Load250NativeBanner(RelativeLayout relativeLayout,NativeAdLayout native_banner_ad_container) {

        // This local variable shadows the field of the same name; the field is set only after this
        // ad has loaded.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(ActivityMainVideos.this, getString(R.string.fb_app_Native_Banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
            @Override
            public void onError(Ad ad, AdError adError) {

                Log.w(TAG, "Fb 250 Failed To Load "+adError.getErrorMessage());
                 // Runs only on a native-banner error; the AdMob view is kept in admob_banner250
                 // so the onAdLoaded callback below adds that same instance.
                 admob_banner250 = new AdView(ActivityMainVideos.this);
                admob_banner250.setAdSize( AdSize.BANNER);
                admob_banner250.setAdUnitId(getString(R.string.admob_Banner));
                AdRequest adRequest = new AdRequest.Builder().build();
                admob_banner250.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        try {
                            banner.setVisibility(View.VISIBLE);
                            // Clearing the container first leaves the AdMob view as its only
                            // child.
                            relativeLayout.removeAllViews();
                            relativeLayout.addView(admob_banner250);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });
                admob_banner250.loadAd(adRequest);

            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Only handle the ad that was requested here
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                // Showing the outer banner only here and in the AdMob path keeps it hidden until
                // one of the two networks has an ad.
                banner.setVisibility(View.VISIBLE);
                // Inflate Native Banner Ad into Container
                ActivityMainVideos.this.nativeBannerAd = nativeBannerAd;
                inflateNativeBannerAd(nativeBannerAd,native_banner_ad_container);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Builds the native banner view by inflating the layout into the container, adding the
     * AdChoices view, filling the text fields and button from the ad, and registering the views
     * for clicks.
     */
    private void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd,NativeAdLayout nativeBannerContainer) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // attachToRoot is false, so the view is added explicitly on the next line; adView keeps a
        // reference to it in a field.
        adView = (LinearLayout) LayoutInflater.from(ActivityMainVideos.this).inflate(R.layout.native_banner_ad_layout, nativeBannerContainer, false);
        nativeBannerContainer.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(ActivityMainVideos.this, nativeBannerAd, nativeBannerContainer);
        adChoicesContainer.removeAllViews();
        // After clearing any earlier view, index 0 puts the AdChoices view first in its container.
        adChoicesContainer.addView(adOptionsView, 0);

        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(nativeBannerAd.getAdvertiserName());
        adSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button are clickable; the icon view is passed separately as the
        // ad's icon.
        nativeBannerAd.registerViewForInteraction(adView, adIconView, clickableViews);


    }
    public AdView admob_banner250;
    private LinearLayout adView ;



    /**
     * super.onBackPressed is not called, so the default back behaviour is replaced and leaving
     * this screen is left to FBPreLoadAds, which is given ActivityMain as its destination.
     */
    @Override
    public void onBackPressed() {
        new FBPreLoadAds().ShowIntertistialAds(this, ActivityMain.class, new FBPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsLoaded() {
            }
            @Override
            public void onAdsDismissed() {
            }
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onLoggingImpression() {
            }
            @Override
            public void onAdsFailedToLoad(int i) {
            }

            @Override
            public void onAllEmpty() {
                // Runs when FBPreLoadAds reports no ad to show; only a StartApp ad is shown here.
                StartAppAd.showAd(ActivityMainVideos.this);
            }

        });
    }
}
