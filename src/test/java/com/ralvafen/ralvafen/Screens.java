/*
 * Helpers shared by the tests. They start an HTTP server for the apps list, open activities from
 * intents, and read the next started intent. They also advance the main looper on the test clock
 * and collect visible texts. Tests call idle or waitFor after any step that posts work to the main
 * thread.
 */
package com.ralvafen.ralvafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app's screens under Robolectric the way Android hands them on, for the tests and Start. */
public final class Screens {

    /** Starts the apps-server stand-in (stubs/apps-host) on port 80, unless one answers there. */
    public static void startAppsHost() throws Exception {
        // Reuses a server already listening, so tests that each call this share one process.
        if (answers()) return;
        // Python's http.server serves the directory, taken relative to the working directory, on
        // loopback port 80, with its output logged under target.
        Process server = new ProcessBuilder("python3", "-m", "http.server", "80", "--bind", "127.0.0.1",
                "--directory", "stubs/apps-host").redirectOutput(new File("target/apps-host.log"))
                .redirectErrorStream(true).start();
        // The shutdown hook ends the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls every 100 ms for about ten seconds and returns either way, so a server that never
        // answers shows up only in the caller's waits.
        for (int i = 0; i < 100 && !answers(); i++) Thread.sleep(100);
    }

    private static boolean answers() {
        try (Socket socket = new Socket()) {
            // A 200 ms connect timeout; a refused or timed-out connection counts as no server.
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The next intent that the app started, or null; permission requests go to the system, not here. */
    public static Intent next() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Starts the app from its launcher intent, as Android does. */
    public static <T extends Activity> T launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the main thread run for the given time, as the clock passes. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread in small steps until the condition holds, for up to ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds, each advancing the looper 10 ms and sleeping 10 ms of real time; the sleep
        // gives background threads such as network loads time to post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** The texts that the screen shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden and empty TextViews are left out, and children are visited depth-first in order,
        // so texts come out in layout order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
