package com.ralvolor.gfzdj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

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
        if (toast != null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            return message == null ? null : message.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
