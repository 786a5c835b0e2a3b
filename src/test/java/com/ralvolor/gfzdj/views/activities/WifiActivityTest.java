/*
 * Feeds four scan results into the shadow WifiManager, opens the Wi-Fi screen from the person tab
 * and checks the list and the password dialog. The list drops the blank name and the repeated one,
 * leaving two rows. Saving the dialog without a password keeps it open with the input_wifi_psw
 * toast. Saving with one ends in the imei_null toast.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.views.fragments.PersonFragmentTest;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The Wi-Fi list of the person tab, which as written ends in the imei_null toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class WifiActivityTest {

    /**
     * Only SSID and capabilities are set; every other ScanResult field keeps its default.
     */
    private static ScanResult network(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        return result;
    }

    @Test
    public void wifiListThenPasswordEndsInImeiNull() {
        // Location permission is granted first because Android withholds Wi-Fi scan results from
        // apps without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Four results, HomeNet twice, one blank SSID and Cafe; only HomeNet and Cafe should
        // become rows.
        shadowOf(wifi).setScanResults(List.of(network("HomeNet", "[WPA2-PSK-CCMP]"), network("", "[ESS]"),
                network("Cafe", "[ESS]"), network("HomeNet", "[WPA2-PSK-CCMP]")));
        MainActivity main = Screens.signIn("demo@example.com", "Demo1234");
        PersonFragmentTest.personTab(main).findViewById(R.id.wifi).performClick();
        WifiActivity screen = Screens.next(main);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A 2000-pixel height leaves room for both rows, so the layout pass creates a child view
        // for each.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // getChildCount counts laid-out views, and it matches the number of kept networks only
        // because the height holds every row.
        assertEquals("blank and repeated networks are left out", 2, list.getChildCount());
        assertTrue(Screens.texts(list.getChildAt(0)).contains("HomeNet"));

        // Tapping the HomeNet row opens the password dialog read just below.
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals(screen.getString(R.string.input_wifi_psw), Toasts.latest());
        // A refused save leaves the dialog open so a password can still be entered.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("secret99");
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals(screen.getString(R.string.imei_null), Toasts.latest());
    }
}
