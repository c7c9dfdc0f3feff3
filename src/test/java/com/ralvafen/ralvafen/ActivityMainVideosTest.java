/*
 * Opens ActivityMainVideos with a title and an "array" extra of absolute paths, the form in which
 * the folder screen sends them. It checks the texts shown, what a tap hands to
 * ActivityVideoPlayer, and where Back leads. The two files exist on disk, so the screen has real
 * files to list.
 */
package com.ralvafen.ralvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvafen.ralvafen.Activity.ActivityMain;
import com.ralvafen.ralvafen.Activity.ActivityMainVideos;
import com.ralvafen.ralvafen.Activity.ActivityVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainVideosTest {

    /**
     * Filled by open() in creation order, so index 1 is second.mp4, which the tap test expects to
     * be played.
     */
    private final ArrayList<String> files = new ArrayList<>();

    private ActivityMainVideos open() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Movies");
        folder.mkdirs();
        for (String name : Arrays.asList("first.mp4", "second.mp4")) {
            File file = new File(folder, name);
            file.createNewFile();
            files.add(file.getAbsolutePath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMainVideos.class)
                .putExtra("title", "Movies").putStringArrayListExtra("array", files);
        ActivityMainVideos videos = Screens.open(intent);
        Screens.idle(100);
        return videos;
    }

    @Test
    public void showsTheTitleAndTheFilesAndATapPlaysOne() throws Exception {
        ActivityMainVideos videos = open();
        RecyclerView grid = videos.findViewById(R.id.recycler_view);
        // Texts are gathered from the whole content view in layout order: the title, then each
        // file name.
        assertEquals(Arrays.asList("Movies", "first.mp4", "second.mp4"), Screens.texts(videos.findViewById(android.R.id.content)));
        // Neither ad network fills: no banner.
        assertEquals(View.GONE, videos.findViewById(R.id.banner).getVisibility());

        // Tapping the second cell must send that file's path plus the full list and the title, so
        // the player can later rebuild the same folder.
        grid.getChildAt(1).performClick();
        Intent play = Screens.next();
        assertEquals(ActivityVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(files.get(1), play.getStringExtra("path"));
        assertEquals(files, play.getStringArrayListExtra("array"));
        assertEquals("Movies", play.getStringExtra("title"));
        // Leaving for the player finishes this screen, as does Back toward the folder list.
        assertTrue(videos.isFinishing());
    }

    @Test
    public void backOpensTheFoldersAndEndsTheVideos() throws Exception {
        ActivityMainVideos videos = open();

        videos.onBackPressed();
        assertEquals(ActivityMain.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(videos.isFinishing());
    }
}
