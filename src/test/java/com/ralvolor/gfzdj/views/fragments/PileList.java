package com.ralvolor.gfzdj.views.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.adapter.PileAdapter;
import com.ralvolor.gfzdj.utils.WebSocketClient;
import com.ralvolor.gfzdj.views.activities.MainActivity;
import com.ralvolor.gfzdj.views.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The pile tab as the app reaches it: started from the launcher (which stores the WebSocket URL),
 * signed in as demo, its list loaded and its live status received.
 */
public final class PileList {
    public static final String GARAGE = "ZD0000000001", CARPORT = "ZD0000000002", DRIVEWAY = "ZD0000000004";

    private PileList() {
    }

    /** From the launcher through the login screen to the main screen. */
    public static MainActivity start() {
        SPUtils.getInstance().put("privacy_agreed", true);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Screens.waitUntil("the login screen", 10_000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();
        // A new process reads the stored URL when the socket class first loads and has no socket
        // yet; this JVM keeps both from earlier tests.
        WebSocketClient.Companion.setMWebSocketUrl(SPUtils.getInstance().getString("web_url"));
        WebSocketClient.Companion.getInstance("0").closeConnect();
        return Screens.signIn("demo@example.com", "Demo1234");
    }

    public static PileFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PileFragment) {
                return (PileFragment) f;
            }
        }
        throw new AssertionError("no pile list");
    }

    /** The list once loaded over HTTP and brought up to date by the socket's Online message. */
    public static PileFragment loaded(MainActivity main) {
        PileFragment list = fragment(main);
        Screens.waitUntil("the piles and their live status", 15_000, () -> adapter(list).getData().size() >= 3
                && list.getMDeviceStatusSet().keySet().containsAll(List.of(GARAGE, CARPORT, DRIVEWAY)));
        return list;
    }

    public static PileAdapter adapter(PileFragment list) {
        return (PileAdapter) list.mRecycleView.getAdapter();
    }

    /** The row of a pile, laid out as on screen. */
    public static View row(PileFragment list, String code) {
        List<?> data = adapter(list).getData();
        for (int i = 0; i < data.size(); i++) {
            if (adapter(list).getData().get(i).getChargePointVO().getChargePointCode().equals(code)) {
                RecyclerView rv = list.mRecycleView;
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 1920);
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + code);
    }

    public static String status(PileFragment list, String code) {
        return ((TextView) row(list, code).findViewById(com.ralvolor.zdjczb.R.id.current_status)).getText().toString();
    }



    public static void waitToast(String text, long ms) {
        Screens.waitUntil("the toast \"" + text + "\" (last: " + Toasts.latest() + ")", ms, () -> text.equals(Toasts.latest()));
    }

    public static Dialog dialog() {
        Screens.waitUntil("a dialog", 5_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
