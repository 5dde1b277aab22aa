/*
 * Base for Robolectric tests that run the app against a server. Before each test it starts one,
 * puts its url() in the b.w.v.SERVER_URL system property and stores BUSINESS_ID as the "user_id"
 * preference that the business screens read. After each test it stops the server and closes any
 * silent socket. Helpers start activities, read started intents, poll conditions and fetch raw
 * responses.
 */
package com.fenleto.expertplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Starts the server stand-in, points the app at it and signs in its business account. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;
    private ServerSocket silent;

    @Before
    public void startServer() throws IOException {
        server = StandInServer.start(0);
        System.setProperty(b.w.v.SERVER_URL, server.url());
        // commit() writes synchronously, so the preference is in place before any activity starts.
        App.getInstance().getPreferences().edit().putString("user_id", StandInServer.BUSINESS_ID).commit();
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
        // Only tests that called silentServer have this socket; closing it makes accept throw and
        // ends that thread.
        if (silent != null) {
            silent.close();
        }
    }

    /** Points the app at a server that takes connections and never answers; they are listed. */
    protected List<Socket> silentServer() throws IOException {
        silent = new ServerSocket(0);
        List<Socket> connections = new CopyOnWriteArrayList<>();
        // Accepted connections are only listed, never read or answered.
        new Thread(() -> {
            try {
                while (true) {
                    connections.add(silent.accept());
                }
            } catch (IOException closed) {
            }
        }).start();
        // Replaces the address that startServer put in SERVER_URL.
        System.setProperty(b.w.v.SERVER_URL, "http://127.0.0.1:" + silent.getLocalPort());
        return connections;
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 10000);
    }

    protected static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // Each round idles the main looper 10 ms so posted main-thread work runs, then sleeps 10
        // ms of real time. The 10000 ms default allows at most about 1000 rounds before "timed
        // out".
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The list's row at a position, scrolled into view. */
    protected static View row(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Child indexes count from the first visible row: position 12 with row 10 first visible is
        // child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** What the server answers, for checking its data. */
    protected String get(String pathAndQuery) throws IOException {
        try (InputStream in = new URL(server.url() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
