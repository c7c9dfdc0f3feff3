/*
 * Pairs a file found on storage with a selection flag fixed at construction; ActivityMain creates
 * every entry with the flag false.
 */
package com.ralvafen.ralvafen.Modal;

import java.io.File;

/**
 * One video file found on storage, with the selection flag that its list starts it with.
 */
public class ModelFiles {

    private File file;
    private boolean selected;

    public ModelFiles(File file, boolean selected) {
        this.file = file;
        this.selected = selected;
    }

    public File getFile() {
        return file;
    }
}
