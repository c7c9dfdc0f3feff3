/*
 * Builds the start screen's two buttons and a list of the maker's other apps, fetched as JSON from
 * the URL in R.string.our_apps_url. OurAppsList is a single list read by both the on-screen
 * adapter and the exit dialog's adapter. Whatever has loaded by the time Back is pressed therefore
 * shows in both. The fetch starts only when mApp.isNetworkConnected reports a connection;
 * otherwise the list stays empty and the buttons still work.
 */
package com.ralvafen.ralvafen.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralvafen.ralvafen.Adpater.AdpaterOurApps;
import com.ralvafen.ralvafen.Adpater.AdpaterOurApps1;
import com.ralvafen.ralvafen.Advertisement.mApp;
import com.ralvafen.ralvafen.Modal.ModelOurApps;
import com.ralvafen.ralvafen.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: Start opens the video folders, Privacy Policy the policy, and the maker's
 * other apps are listed below them. Back asks whether to exit.
 */
public class ActivityStart extends AppCompatActivity {

    private static final String TAG = "msg";
    /**
     * Appended to only on the main thread inside LoadOurApps, which keeps it in step with the
     * adapters reading it.
     */
    List<ModelOurApps.AppdetailDatum> OurAppsList = new ArrayList<>();
    AdpaterOurApps adpaterOurApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityStart.this, ActivityMain.class));
            }
        });
        findViewById(R.id.btn_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityStart.this, ActivityPrivacy.class));
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rv_ourapps);
        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityStart.this));
        // The adapter is created and attached before loading starts, so the later
        // notifyDataSetChanged always has an adapter to refresh.
        adpaterOurApps = new AdpaterOurApps(ActivityStart.this, OurAppsList);
        recyclerView.setAdapter(adpaterOurApps);

        if (mApp.isNetworkConnected(ActivityStart.this)) {
            LoadOurApps();
        }
    }

    /**
     * Fetches the apps list off the main thread and shows it on the main thread. On a failure the
     * list stays empty.
     */
    private void LoadOurApps() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the reader, and with it the URL stream, on success and
                // on failure.
                try (Reader reader = new InputStreamReader(new URL(getString(R.string.our_apps_url)).openStream())) {
                    // Gson maps the JSON onto ModelOurApps and returns null for an empty body, a
                    // case the check on the main thread covers.
                    final ModelOurApps ourApps = new Gson().fromJson(reader, ModelOurApps.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both the result and its appdetailData can be null, for an empty body
                            // or JSON without that field; either way nothing is added and no
                            // refresh happens.
                            if (ourApps != null && ourApps.appdetailData != null) {
                                OurAppsList.addAll(ourApps.appdetailData);
                                adpaterOurApps.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure, whether connecting, reading or parsing, is only logged; nothing
                    // is posted to the main thread, so the list keeps its earlier contents.
                    Log.e(TAG, "Our apps failed to load: " + e);
                }
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        View exitView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        RecyclerView exitList = exitView.findViewById(R.id.rv_exit);
        exitList.setLayoutManager(new LinearLayoutManager(ActivityStart.this, LinearLayoutManager.HORIZONTAL, false));
        // A fresh horizontal adapter is built on every Back press over the same OurAppsList, so
        // the dialog shows the apps loaded so far.
        exitList.setAdapter(new AdpaterOurApps1(ActivityStart.this, OurAppsList));

        new AlertDialog.Builder(ActivityStart.this)
                .setView(exitView)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finishAffinity ends this activity and those below it in the task with
                        // the same affinity. It closes the app's screens, not just this one. The
                        // "Stay" button has a null listener and only dismisses the dialog.
                        finishAffinity();
                    }
                })
                .setNegativeButton("Stay", null)
                .show();
    }
}
