/*
 * Runs ActivityMain under Robolectric against files created in the emulated external storage. It
 * checks the folder rows, what tapping a row opens, and the empty cases. Files are made before the
 * screen opens, because the scan happens once in onCreate.
 */
package com.ralvafen.ralvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvafen.ralvafen.Activity.ActivityMain;
import com.ralvafen.ralvafen.Activity.ActivityMainVideos;
import com.ralvafen.ralvafen.Adpater.AdpaterVideoFolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    private static File make(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs builds the whole folder chain, so "DCIM/Camera/a.mp4" creates DCIM, Camera and an
        // empty file; contents never matter, only names.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    private static ActivityMain open() throws Exception {
        ActivityMain main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class));
        // The 100 ms idle lets posted main-thread work, such as the list's layout, run before the
        // rows are read.
        Screens.idle(100);
        return main;
    }

    @Test
    public void listsEachVideoFolderOnceAndATapOpensItsVideos() throws Exception {
        File first = make("DCIM/Camera/a.mp4");
        File second = make("DCIM/Camera/b.MKV");
        make("Movies/c.3gp");
        make("Documents/notes.txt");
        ActivityMain main = open();

        RecyclerView folders = main.findViewById(R.id.recycler_view);
        // Each row shows a folder name and its count. Camera holds a.mp4 and b.MKV, the upper-case
        // extension still matching; Movies holds c.3gp; notes.txt gives no row. Sorted paths put
        // Camera first.
        assertEquals(Arrays.asList("Camera", "2 items", "Movies", "1 items"), Screens.texts(folders));
        folders.getChildAt(0).performClick();
        Intent intent = Screens.next();
        assertEquals("Camera", intent.getStringExtra("title"));
        List<String> files = Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath());
        // Paths come in scan order, so a.mp4 precedes b.MKV.
        assertEquals(files, intent.getStringArrayListExtra("array"));
        ActivityMainVideos videos = Screens.open(intent);
        assertEquals(2, ((RecyclerView) videos.findViewById(R.id.recycler_view)).getChildCount());
        // Opening the videos of a folder finishes the folder screen, while the new screen stays
        // open.
        assertTrue(main.isFinishing());
        assertFalse(videos.isFinishing());
    }

    @Test
    public void withNoVideoTheListIsEmpty() throws Exception {
        make("Documents/notes.txt");
        assertEquals(0, ((RecyclerView) open().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aFolderWhoseFilesAreGoneShowsNoItemsAndThePlaceholder() throws Exception {
        ActivityMain main = open();
        RecyclerView folders = main.findViewById(R.id.recycler_view);
        // Swaps in an adapter with the folder name but an empty video list, so the count for
        // Camera comes out as zero.
        folders.setAdapter(new AdpaterVideoFolder(main, new ArrayList<>(), new ArrayList<>(Arrays.asList("Camera"))));
        Screens.idle(100);
        assertEquals(Arrays.asList("Camera", "0 items"), Screens.texts(folders));
    }
}
