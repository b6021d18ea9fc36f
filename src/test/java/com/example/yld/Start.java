/*
 * Starts BackendServer and prints its URL, then finds the activity that the manifest marks as the
 * launcher and builds it through Robolectric. It drains the main looper so that queued work can
 * finish. It then walks the decor view, printing every visible non-empty text, and renders the
 * window into target/start.png. NATIVE graphics mode is what lets drawing into the Bitmap produce
 * real pixels.
 */
package com.example.yld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * 启动：后台替身起来，应用指向它，Robolectric 启动清单里的 MAIN/LAUNCHER 界面（先建 Application），
 * 打印屏幕上的文字，并把屏幕存成 target/start.png。运行：mvn -q -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The server is started before the launcher activity is created, so any request the screen
        // makes during setup has something to answer it.
        System.out.println("backend: " + BackendServer.start().url());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // This returns the MAIN/LAUNCHER intent for the package. If the manifest declared no
        // launcher it would be null, and the next line would throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible in one call.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Fifty rounds of idling plus a 20 ms sleep give about one second of wall time. Work
        // finishing on other threads can post back to the main looper during that time before the
        // screen is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + cls.getSimpleName());
        print(root);
        // The size comes from the layout that setup() triggered. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }

    private static void print(View view) {
        // Returning here skips the whole subtree of a hidden view, not just the view itself.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
