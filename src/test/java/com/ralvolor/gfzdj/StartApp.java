package com.ralvolor.gfzdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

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
        Screens.writePng(top.getWindow().getDecorView(), new File("target/screen.png"));
        System.out.println("Wrote target/screen.png");
        if (screen != top.getWindow().getDecorView()) {
            Screens.writePng(screen, new File("target/screen-dialog.png"));
            System.out.println("Wrote target/screen-dialog.png");
        }
    }
}
