/*
 * Plays one video in full screen and keeps the display on, taking its location from the "path"
 * extra. The ExoPlayer instance is built in onCreate, paused in onPause, resumed in onResume and
 * released in onDestroy, so it lasts for the activity's whole life. The "array" and "title" extras
 * play no part in playback. They are carried so that Back can rebuild the ActivityMainVideos list
 * with the same files and header, and that intent is then handed to FBPreLoadAds.
 */
package com.ralvafen.ralvafen.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.ralvafen.ralvafen.Advertisement.FBPreLoadAds;
import com.ralvafen.ralvafen.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class ActivityVideoPlayer extends AppCompatActivity {

    SimpleExoPlayer player;
    String title;
    ArrayList<String> FilesList;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_player);
        PlayerView video=findViewById(R.id.video);

        player=new SimpleExoPlayer.Builder(ActivityVideoPlayer.this).build();
        video.setPlayer(player);

         FilesList=getIntent().getStringArrayListExtra("array");

        // The path string is parsed as a Uri below, so local file paths and URLs both go through
        // the same ProgressiveMediaSource.
        String videoURL = getIntent().getStringExtra("path");
        title=getIntent().getStringExtra("title");
        Log.e("bcisdc", " " + videoURL);

        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(ActivityVideoPlayer.this,
                        Util.getUserAgent(ActivityVideoPlayer.this, "Video Player"));

// This is the MediaSource representing the media to be played.
        MediaSource videoSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(videoURL));

// Prepare the player with the source.
        player.prepare(videoSource);
        // Playback starts as soon as the prepared source is ready.
        player.setPlayWhenReady(true);

    }

    @Override
    public void onPause() {
        // Playback stops while the screen is away, and goes on when it returns.
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player is released before navigating so decoding stops at once.
        player.release();
        Intent intent = new Intent(this, ActivityMainVideos.class);
        intent.putExtra("array",FilesList);
        intent.putExtra("title",title);
        // ActivityMainVideos is started here with the same extras, and the same intent is then
        // handed to FBPreLoadAds; super.onBackPressed is not called.
        startActivity(intent);

        new FBPreLoadAds().ShowIntertistialWithIntentAds(ActivityVideoPlayer.this, intent, new FBPreLoadAds.OnIntertistialAdsListner() {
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
                // A StartApp ad is shown when FBPreLoadAds reports no ad to show.
                StartAppAd.showAd(ActivityVideoPlayer.this);
            }

        });
    }
}
