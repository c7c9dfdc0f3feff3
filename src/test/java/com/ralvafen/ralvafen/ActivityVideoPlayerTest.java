/*
 * Plays a real one-second clip from the test resources through ActivityVideoPlayer's ExoPlayer. It
 * checks that playback reaches the ready state and that Back rebuilds the folder screen from the
 * extras. It also checks that playback stops and resumes with the activity's lifecycle.
 */
package com.ralvafen.ralvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralvafen.ralvafen.Activity.ActivityMainVideos;
import com.ralvafen.ralvafen.Activity.ActivityVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoPlayerTest {

    @Test
    public void playsTheFileAndBackRebuildsItsFolder() throws Exception {
        // The resource is resolved to a file path because the activity reads a "path" extra.
        String clip = new File(getClass().getResource("/clip.mp4").toURI()).getAbsolutePath();
        ArrayList<String> files = new ArrayList<>(Collections.singletonList(clip));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoPlayer.class)
                .putExtra("path", clip).putExtra("array", files).putExtra("title", "Clips");
        ActivityVideoPlayer player = Screens.open(intent);

        Player exoPlayer = ((PlayerView) player.findViewById(R.id.video)).getPlayer();
        // Loading happens off the main thread, so waitFor turns the looper until the player
        // reports ready.
        assertTrue(Screens.waitFor(() -> exoPlayer.getPlaybackState() == Player.STATE_READY));
        // Duration is in milliseconds; 1000 with 100 allowed either way.
        assertEquals(1000, exoPlayer.getDuration(), 100);

        player.onBackPressed();
        Intent back = Screens.next();
        assertEquals(ActivityMainVideos.class.getName(), back.getComponent().getClassName());
        // Back passes the same list and title on, so ActivityMainVideos can show that folder
        // again.
        assertEquals(files, back.getStringArrayListExtra("array"));
        assertEquals("Clips", back.getStringExtra("title"));
        assertTrue(player.isFinishing());
    }

    @Test
    public void playbackStopsWhileTheScreenIsAwayAndGoesOnWhenItReturns() throws Exception {
        String clip = new File(getClass().getResource("/clip.mp4").toURI()).getAbsolutePath();
        // Built through an ActivityController instead of Screens.open, so the test can step pause,
        // stop, start and resume itself; only "path" is supplied.
        ActivityController<ActivityVideoPlayer> screen = Robolectric.buildActivity(ActivityVideoPlayer.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityVideoPlayer.class).putExtra("path", clip)).setup();
        Player exoPlayer = ((PlayerView) screen.get().findViewById(R.id.video)).getPlayer();
        assertTrue(Screens.waitFor(exoPlayer::isPlaying));

        // After pause and stop the player must not be playing, and after start and resume it plays
        // again with no other call.
        screen.pause().stop();
        assertFalse(exoPlayer.isPlaying());
        screen.start().resume();
        assertTrue(exoPlayer.isPlaying());
    }
}
