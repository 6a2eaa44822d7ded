/*
 * Runs the app once, outside the assertion tests, to inspect it. The test reads the launcher
 * activity's class from the package manager and builds that activity with the launch intent. It
 * then waits for the recommendation icon, stops the server, prints the shown view tree, and draws
 * the decor view into a bitmap. The statics are not reset here, unlike in AppTest, and the order
 * matters: the wait must end before the server stops.
 */
package com.IxraRex.Origami;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, from its launcher activity, beside the stand-in
 * recommendation server serving the folder -Drecommend.dir. Prints the screen's views and
 * the fetched recommendation, and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        HttpServer server = AppTest.serve(new File(System.getProperty("recommend.dir", "stubs/www.recommend.example")));
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, and its class is loaded by
        // name, so a change of launcher activity is picked up without editing this test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Polls every 100 ms, at most 100 times (about 10 s), and stops early once configOk turns
        // false or an icon has arrived.
        for (int i = 0; i < 100 && RemoteConfig.configOk && RemoteConfig.icon == null; i++)
            Thread.sleep(100);
        // Stopping the server here means no fetch can complete while the views are printed and
        // drawn.
        server.stop(0);
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName());
        print(root, "  ");
        System.out.println("Recommendation fetched: " + RemoteConfig.configOk + " " + RemoteConfig.title);
        // The bitmap takes the decor view's laid-out size; createBitmap throws
        // IllegalArgumentException if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped.
        if (!view.isShown())
            return;
        // Views with no id print no @name; getResourceEntryName throws Resources.NotFoundException
        // for an id that is not in the resources.
        String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
