package com.quadevik.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test (name does not match surefire's *Test patterns): "starts" the app's launcher activity
 * inside a Robolectric sandbox, waits out the splash, opens the screen it opens (the main screen),
 * prints that screen's view tree with the visible texts, and draws it into target/screen.png
 * (native graphics: real pixels, on arm64 and x86_64).
 * Run via build/start.sh (with the backend stand-in, README), {@link RunApp} (exec:exec@run-app)
 * or: mvn test -Dtest=AppLauncher -Dbackend.baseUrl=http://localhost:PORT
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        System.out.println("== " + cls.getName() + " (application " + app.getClass().getName() + ")");
        // The splash waits (for its open ad) and then opens the next screen: the clock runs forward
        // until it has, and that screen is opened with the splash's intent.
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 300 && Shadows.shadowOf(activity).peekNextStartedActivity() == null; i++) {
            looper.idleFor(Duration.ofMillis(100));
        }
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> nextCls =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextCls, next).setup().get();
            System.out.println("== " + nextCls.getName() + " (opened by the splash)");
        }
        // The screen's backend answers come on other threads: real time passes while the looper runs.
        for (int i = 0; i < 60; i++) {
            looper.idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() != View.NO_ID && v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]" + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View v) {
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
