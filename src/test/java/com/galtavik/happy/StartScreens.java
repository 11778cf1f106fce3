package com.galtavik.happy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galtavik.happy.module.splash.MiSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): starts MiApp and MiSplashActivity as Android would,
 * follows each activity that the shown screen starts, and for each screen prints the activity's name and the
 * texts on screen and writes a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {
    @Test
    public void start() throws Exception {
        // Started before the splash so that its requests have a server to reach.
        com.galtavik.happy.module.api.standin.ApiStandInServer.start(); // the app's API server, on this machine
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(MiSplashActivity.class, intent).setup().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        // Stops after five screens, or when no screen starts another within 10 seconds, so a loop
        // of screens can't run forever.
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            show(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            Intent next = waitForNextActivity(10_000);
            // An intent with no component can't be built into an activity, so the walk ends there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Builds the started activity from its intent, by the class named in its component, as
            // Android would.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static Intent waitForNextActivity(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Prints the activity's name and the texts on its screen, and writes a PNG of it. */
    public static void show(Activity activity, File png) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        show(activity.getWindow().getDecorView(), png);
    }

    /** Prints the texts shown under root (a window's decor view, a dialog's among them) and writes a PNG of it. */
    public static void show(View root, File png) throws Exception {
        // Makes the parent directories, since FileOutputStream fails when they are missing.
        png.getParentFile().mkdirs();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // A view not laid out has no size. 480x800 is used then, because createBitmap rejects a
        // width or height of 0.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // Invisible and gone views are skipped with all their children, so only what is on screen
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
