package com.ralvolor.gfzdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): starts the backend stand-in, launches the app from its launcher intent under
 * Robolectric, follows the screens it opens while it settles, then prints the screen on top with
 * its visible texts and writes it to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity top = Robolectric.buildActivity(type, launcher).setup().get();
        long settle = Long.getLong("settle.millis", 4000);
        for (long end = System.currentTimeMillis() + settle; System.currentTimeMillis() < end; ) {
            Screens.waitUntil("the app to settle", 1000, () -> true);
            if (shadowOf(top).peekNextStartedActivity() != null) {
                top = Screens.next(top);
            }
            Thread.sleep(100);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        System.out.println("On screen: " + top.getClass().getName() + (screen == top.getWindow().getDecorView() ? "" : " with a dialog"));
        System.out.println("Texts: " + Screens.texts(top.getWindow().getDecorView()));
        if (screen != top.getWindow().getDecorView()) {
            System.out.println("Dialog texts: " + Screens.texts(screen));
        }
        write(top.getWindow().getDecorView(), "target/screen.png");
        if (screen != top.getWindow().getDecorView()) {
            write(screen, "target/screen-dialog.png");
        }
    }

    private static void write(View view, String path) throws IOException {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + path);
    }
}
