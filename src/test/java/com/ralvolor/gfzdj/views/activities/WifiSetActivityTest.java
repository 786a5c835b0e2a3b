/*
 * Covers the step after binding finds a new pile over Bluetooth: moving the pile to a given
 * server, setting its Wi-Fi, then going on to the basic configuration. findThenSetUp() runs the
 * binding screen until the pile notifies and the Wi-Fi screen is requested. It checks and removes
 * that request, then builds WifiSetActivity itself with the extras binding would pass. Every
 * controller goes into a list that leave() destroys after each test. The second test covers an
 * empty server address, refusals made on the screen, and the skip icon, including a skip from a
 * screen whose pile is not connected.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolor.gfzdj.Piles;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubBackend;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.adapter.WifiAdapter;
import com.ralvolor.zdjczb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.com.heaton.blelibrary.ble.sim.SimPile;
import cn.com.heaton.blelibrary.ble.sim.SimPileLink;

/**
 * Once binding has found the new pile over Bluetooth, its server and Wi-Fi are set, then
 * the basic configuration follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class WifiSetActivityTest {
    /**
     * Controllers for every screen built in a test, destroyed by leave() after it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void leave() {
        screens.forEach(ActivityController::destroy);
        Piles.leave();
    }

    /** Binding finds the pile and subscribes to it; the Wi-Fi screen opens as it opens it. */
    private WifiSetActivity findThenSetUp(String code, String serverUrl) {
        Screens.signIn("demo@example.com", "Demo1234");
        // The pile must be in range before binding starts looking for it.
        Piles.inRange(code);
        ActivityController<BindPileActivity> bind = Robolectric.buildActivity(BindPileActivity.class).setup();
        screens.add(bind);
        ((EditText) bind.get().findViewById(R.id.input_imei)).setText(code);
        bind.get().findViewById(R.id.submit).performClick();
        // Binding has reached the pile once it notifies; the generous wait covers the search and
        // the connection.
        Piles.waitUntil("the pile's notifications", 15_000, SimPileLink.get().pile(code)::isNotifying);
        // binding asks for the Wi-Fi screen; take that request off the queue all screens share
        Piles.waitUntil("the Wi-Fi screen asked for", 15_000, () -> shadowOf(bind.get()).peekNextStartedActivity() != null);
        // The request is only checked, not followed; the Wi-Fi screen is built below with extras
        // chosen by the test.
        assertEquals(WifiSetActivity.class.getName(), shadowOf(bind.get()).getNextStartedActivity().getComponent().getClassName());

        // ble_name names the pile and pile_server_url the server to move it to; an empty URL means
        // no move is asked for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiSetActivity.class)
                .putExtra("ble_name", code).putExtra("pile_server_url", serverUrl);
        ActivityController<WifiSetActivity> wifiSet = Robolectric.buildActivity(WifiSetActivity.class, intent).setup();
        screens.add(wifiSet);
        return wifiSet.get();
    }

    @Test
    public void movesThePileToThisServerSetsItsWifiThenGoesOn() {
        String code = "ZD0000000009";
        SimPile pile = SimPileLink.get().pile(code);
        WifiSetActivity screen = findThenSetUp(code, StubBackend.url());

        // The move counts as done once checkCanUse answers with an empty destinationUrl; the
        // pile's own server must then equal the test server's URL.
        Piles.waitUntil("the pile moved to this server", 30_000, () -> Piles.serverSays(
                "charge-service/charge_point/checkCanUse", "\"" + code + "\"").contains("\"destinationUrl\":\"\""));
        assertEquals(StubBackend.url(), pile.getServer());

        Piles.tapRow(screen.findViewById(R.id.rv_list), 0);
        Piles.enterWifiPassword("secret123");
        WifiAdapter wifis = (WifiAdapter) ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter();
        // Done once the adapter marks row 0 as chosen and the loading state has ended; the server
        // detail is read only after that.
        Piles.waitUntil("the Wi-Fi set and told", 10_000, () -> wifis.getPos() == 0 && !screen.getShowLoading());
        String detail = Piles.serverSays("charge-service/app/getChargePointDetail", "\"" + code + "\"");
        assertTrue(detail, detail.contains("\"networkingMode\":\"WiFi\"") && detail.contains("\"wifiName\":\"HomeNet\""));

        // With Wi-Fi set, the bottom button goes on to AddPileActivity for the same pile, with
        // is_config set to true.
        screen.findViewById(R.id.bottom_btn).performClick();
        Piles.waitUntil("the basic configuration", 10_000, () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddPileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("ble_name"));
        assertTrue(next.getBooleanExtra("is_config", false));
    }

    @Test
    public void withNoServerToMoveToItAsksNothingAndNeedsAWifiOrASkip() {
        String code = "ZD0000000003";
        SimPile pile = SimPileLink.get().pile(code);
        WifiSetActivity screen = findThenSetUp(code, "");
        // Counting first lets the check below look only at what reaches the pile during these
        // refused steps.
        int before = pile.getReceived().size();

        // Row 1 with an empty password is refused with input_wifi_psw before anything is sent.
        Piles.tapRow(screen.findViewById(R.id.rv_list), 1);
        Piles.enterWifiPassword("");
        assertEquals(screen.getString(R.string.input_wifi_psw), Toasts.latest());
        // Without a Wi-Fi set, the bottom button refuses to go on and shows a toast instead.
        screen.findViewById(R.id.bottom_btn).performClick();
        Piles.waitUntil("a toast", 1_000, () -> true);
        assertEquals(screen.getString(R.string.Wifi_have_not_been_configured_successfully), Toasts.latest());
        // None of the refused steps may send 0047 to the pile.
        assertFalse(pile.getReceived().subList(before, pile.getReceived().size()).contains("0047"));

        // The icon_wifi view skips the Wi-Fi step and starts AddPileActivity though no Wi-Fi was
        // set.
        screen.findViewById(com.example.gfzdj.R.id.icon_wifi).performClick();
        assertEquals(AddPileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Opened for a pile that is no longer connected, the skip goes on with the name it was given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiSetActivity.class)
                .putExtra("ble_name", "ZD0000000005").putExtra("pile_server_url", "");
        ActivityController<WifiSetActivity> unconnected = Robolectric.buildActivity(WifiSetActivity.class, intent).setup();
        screens.add(unconnected);
        unconnected.get().findViewById(com.example.gfzdj.R.id.icon_wifi).performClick();
        // The skip passes on the ble_name from the intent unchanged.
        assertEquals("ZD0000000005", shadowOf(unconnected.get()).getNextStartedActivity().getStringExtra("ble_name"));
    }
}
