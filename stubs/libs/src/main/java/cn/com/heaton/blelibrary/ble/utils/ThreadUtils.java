// Stand-in for the Android-BLE library, which no registry serves here: its main-thread helper.
package cn.com.heaton.blelibrary.ble.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static Handler main;

    private ThreadUtils() {
    }

    /** Runs r now when called on the main thread, else posts it to the main looper. */
    public static void ui(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler().post(r);
        }
    }

    static synchronized Handler mainHandler() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }
}
