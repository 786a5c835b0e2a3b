package com.ralvolor.gfzdj.global.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * App-wide helpers.
 */
public class CommonUtils {

    /**
     * Closes the app by finishing every open activity. The process is left running (no
     * System.exit), so services, the BLE stack and tests in the same process are not killed.
     *
     * @param context the caller, usually the activity handling back; an activity is finished
     *                even if the activity list does not hold it
     */
    public static void exitApp(Context context) {
        ActivityUtils.finishAllActivities();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
