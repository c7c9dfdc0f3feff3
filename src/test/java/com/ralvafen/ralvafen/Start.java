/*
 * Drives the app in a Robolectric test the way the README's start does. It launches the first
 * screen, answers its storage request, idles, follows every screen the app opens in turn, then
 * prints the last screen's class name and each text in its view tree. Each step reassigns screen,
 * so later steps always act on the newest activity.
 */
package com.ralvafen.ralvafen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. Starts the app from its launcher intent as Android
 * does, grants storage when the splash asks, lets its delays pass and prints the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Screens.startAppsHost();
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Screens.launch();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (shadowOf(screen).getLastRequestedPermission() != null) {
            shadowOf(app).grantPermissions(storage);
            int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
            // Robolectric's grant only changes the permission state; the activity learns of it
            // only through this call, made with its own request code.
            screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, storage, granted);
        }
        Screens.idle(8000);
        // Follows started intents until none is left, so screen ends as the last activity opened.
        for (Intent next = Screens.next(); next != null; next = Screens.next()) {
            screen = Screens.open(next);
        }
        RecyclerView ourApps = screen.findViewById(R.id.rv_ourapps);
        // Only some screens have this list; waiting for a first row keeps the printed texts from
        // missing it.
        if (ourApps != null) Screens.waitFor(() -> ourApps.getChildCount() > 0);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
