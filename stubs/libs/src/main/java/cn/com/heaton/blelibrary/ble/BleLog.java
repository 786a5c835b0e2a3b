// Stand-in for the Android-BLE library, which no registry serves here: its logger (only e() is
// called by the app).
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public final class BleLog {
    private BleLog() {
    }

    /** msg may be null (the app logs nullable names and exception messages). */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
