package com.ralvolor.gfzdj;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.zdjczb.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.heaton.blelibrary.ble.Ble;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The radio side of the Bluetooth and Wi-Fi jobs: stand-in piles in range (the ble.piles
 * property), location granted and on, the Wi-Fi networks the phone scans; and waiting while
 * both the pile's delayed answers (main looper clock) and the app's timers (real time) run.
 */
public final class Piles {
    private Piles() {
    }

    /** The piles in range, Bluetooth and location on, and two Wi-Fi networks around: HomeNet (WPA2), Cafe (open). */
    public static void inRange(String... codes) {
        System.setProperty(Ble.PILES_PROPERTY, String.join(",", codes));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of(
                ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:66", "[ESS]", -70, 2437)));
    }

    /** Drops every link and puts the piles out of range, so the next test finds them idle. */
    public static void leave() {
        Ble.getInstance().disconnectAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.clearProperty(Ble.PILES_PROPERTY);
    }

    /** Runs the main looper, its clock 2.5 times as fast as real time, until the condition holds. */
    public static void waitUntil(String what, long timeoutMillis, BooleanSupplier condition) {
        Screens.waitUntil(what, timeoutMillis, Duration.ofMillis(50), condition);
    }


    /** Types the Wi-Fi password into the dialog on top and saves it. */
    public static void enterWifiPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(password);
        dialog.findViewById(R.id.tv_save).performClick();
    }

    /** Taps row i of a list, as a finger would. */
    public static void tapRow(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /**
     * What the backend stand-in answers, asked with the app's token: data in the new-style envelope,
     * or as the whole body of a PILEHOME request.
     */
    public static String serverSays(String path, String data) {
        String body = path.startsWith("PILEHOME/") ? data : "{\"accessType\":\"android\",\"data\":" + data + "}";
        Request request = new Request.Builder().url(StubBackend.url() + path)
                .header("Authorization", SPUtils.getInstance().getString("token"))
                .post(RequestBody.create(body, MediaType.get("application/json")))
                .build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
