package com.ralvolor.gfzdj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import static com.ralvolor.gfzdj.Screens.texts;

/**
 * The text of the toast shown last. The app's ToastUtils shows its text in a view of its own (so
 * ShadowToast.getTextOfLatestToast() stays null) once the main looper runs.
 */
public final class Toasts {
    private Toasts() {
    }

    public static String latest() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : String.join(" ", texts(toast.getView()));
    }
}
