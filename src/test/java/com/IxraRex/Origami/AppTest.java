/*
 * Base class for the app's Robolectric tests. Before each test it starts a local HTTP server on
 * that test's temporary folder and puts the app's static state back to its defaults. After each
 * test it waits for any running config fetch and then stops the server. Its static helpers find
 * resources by name, read which resource a drawable came from, click views and collect the intent
 * they start, and build multi-finger touch events.
 */
package com.IxraRex.Origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recommend.RecommendServer;

/**
 * Resets the app's statics, which carry over between tests, points the app's requests at a
 * stand-in recommendation server serving an empty folder, and joins the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new, empty folder is made for each test and is the server's root; subclasses such as
     * OverlayTest add the files the server is to return.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;

    @Before
    public void resetStatics() throws Exception {
        // The server is started before any activity exists, so a fetch started while a screen is
        // being created already reaches it.
        server = serve(folder.getRoot());
        CoverActivity.categoryIndex = 0;
        CoverActivity.fullSizeImages = 0;
        // No recommendation unless a test fetches one.
        RemoteConfig.configOk = false;
        RemoteConfig.title = RemoteConfig.description = RemoteConfig.promoLink = RemoteConfig.extraInfo = null;
        RemoteConfig.icon = null;
        // zoomed is a private static, so reflection is the only way to reset it; getDeclaredField
        // throws NoSuchFieldException if the field is renamed.
        Field zoomed = ViewActivity.class.getDeclaredField("zoomed");
        zoomed.setAccessible(true);
        zoomed.set(null, false);
    }

    @After
    public void stopServer() throws Exception {
        // A background fetch still running would write RemoteConfig's statics after this test
        // ends, so the test waits for it before closing the server.
        joinFetches();
        // A delay of 0 makes stop close the server at once, without waiting for open exchanges to
        // finish.
        server.stop(0);
    }

    /** Starts the stand-in recommendation server on the folder and points the app's requests at it. */
    static HttpServer serve(File root) throws Exception {
        HttpServer server = RecommendServer.start(root, 0);
        // These proxy settings send every plain-HTTP URL connection in the JVM to the local
        // server, so a URL's host name is never resolved and only its path picks the file; port 0
        // in start chose a free port, which is read back here.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    static void assertBanner(Activity activity) {
        LinearLayout score = (LinearLayout) activity.findViewById(R.id.score);
        // A banner check requires exactly one child in the score layout, that child being an
        // AdView, and that view being shown, which also requires every ancestor to be visible.
        assertEquals(1, score.getChildCount());
        assertTrue(score.getChildAt(0) instanceof AdView);
        assertTrue(score.getChildAt(0).isShown());
    }

    static void joinFetches() throws InterruptedException {
        // The key set lists the threads alive at this moment; each ConfigFetchThread is joined for
        // at most 10 s, and a timeout does not fail the test.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof ConfigFetchThread)
                thread.join(10000);
    }

    static int shownResource(ImageView view) {
        // The shadow records the resource id the drawable was loaded from, so tests can compare it
        // with ids from drawable(name).
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int backgroundResource(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int drawable(String name) {
        return id(name, "drawable");
    }

    static int id(String name, String type) {
        // getIdentifier returns 0 for a name with no matching resource, so a misspelled name makes
        // an assertion compare against 0.
        return org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, type, "com.IxraRex.Origami");
    }

    /** Clicks the view and returns the activity that the click started. */
    static Intent click(Activity activity, View view) {
        view.performClick();
        // Returns the oldest started intent that no earlier call has taken, or null if the click
        // started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the viewer from a category screen's preview. */
    static ViewActivity openViewer(Activity choose) {
        Intent intent = click(choose, choose.findViewById(R.id.image_select));
        // setup takes the new activity through create, start and resume, using the intent the
        // preview click produced.
        return Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
    }

    /** Sends a touch event; xy holds x and y of each finger. */
    static void touch(View view, int action, float... xy) {
        // Integer division drops an odd trailing value; for example, xy = {100,100,200,100} gives
        // count 2, pointer 0 at (100,100) and pointer 1 at (200,100).
        int count = xy.length / 2;
        int[] ids = new int[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time, event time, meta state and the remaining flags are all 0, and x and y
        // precision are 1, so only the action and the pointers vary between calls.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, ids, coords, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the shared pool once it has been dispatched, so nothing may keep
        // a reference to it after this line.
        event.recycle();
    }
}
