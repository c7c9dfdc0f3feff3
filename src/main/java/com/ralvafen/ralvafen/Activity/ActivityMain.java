/*
 * Walks external storage recursively when the screen is created. It collects every file whose name
 * ends in a listed video extension, along with the distinct names of the folders that hold them.
 * Both lists then go to AdpaterVideoFolder, shown in a vertical list. The scan fills VideoList and
 * FolderList completely before the adapter is built, so the adapter starts with the full data.
 */
package com.ralvafen.ralvafen.Activity;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvafen.ralvafen.Adpater.AdpaterVideoFolder;
import com.ralvafen.ralvafen.Modal.ModelFiles;
import com.ralvafen.ralvafen.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the folders of external storage that hold video files, one row per folder name.
 */
public class ActivityMain extends AppCompatActivity {

    /**
     * IsVideo compares these against the lower-cased file name, so entries must stay lower-case;
     * for example "b.MKV" becomes "b.mkv" and matches ".mkv".
     */
    private static final String[] VideoExtensions = {".mp4", ".mkv", ".3gp", ".avi", ".mov", ".webm", ".flv", ".wmv", ".m4v", ".ts"};
    List<ModelFiles> VideoList = new ArrayList<>();
    ArrayList<String> FolderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FindVideos(Environment.getExternalStorageDirectory());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityMain.this));
        recyclerView.setAdapter(new AdpaterVideoFolder(ActivityMain.this, VideoList, FolderList));
    }

    private void FindVideos(File dir) {
        // listFiles gives null for a non-directory or a directory that cannot be read; such a
        // branch is skipped without error.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorting by path fixes the order of rows and files: DCIM sorts before Documents and
        // Movies, and a.mp4 before b.MKV, so Camera is listed before Movies.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                FindVideos(file);
            } else if (IsVideo(file.getName())) {
                VideoList.add(new ModelFiles(file, false));
                String folderName = file.getParentFile().getName();
                // Folders are matched by name alone, so same-named folders under different parents
                // share one entry, and the first video found fixes a folder's position.
                if (!FolderList.contains(folderName)) {
                    FolderList.add(folderName);
                }
            }
        }
    }

    private static boolean IsVideo(String name) {
        for (String extension : VideoExtensions) {
            if (name.toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
