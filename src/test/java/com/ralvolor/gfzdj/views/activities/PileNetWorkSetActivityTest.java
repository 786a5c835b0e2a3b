/*
 * Drives the network-setting screen against a simulated pile reached over Bluetooth and the test
 * server. Each test signs in first and opens the screen with the extras its caller passes: pile
 * code, 4G support, an empty Wi-Fi name and current mode 4G. Afterwards it destroys the screen and
 * leaves the pile simulation. The first test checks the pile's received commands and the server's
 * stored detail after each switch. The second covers a pile that never shows up in range, and the
 * third covers the refusals made before anything is sent.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvolor.gfzdj.Piles;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.views.customview.HintDialog;
import com.ralvolor.zdjczb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.com.heaton.blelibrary.ble.sim.SimPile;
import cn.com.heaton.blelibrary.ble.sim.SimPileLink;

/**
 * The owner switches pile ZD0000000001 between Wi-Fi and 4G over Bluetooth (More → network
 * setting), and reports a pile that is not in range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class PileNetWorkSetActivityTest {
    /**
     * The pile every test opens the screen for; the pile put in range either matches it or
     * deliberately does not.
     */
    private static final String CODE = "ZD0000000001";

    @Before
    public void signIn() {
        Screens.signIn("demo@example.com", "Demo1234");
    }

    /**
     * Set by open(); every test calls open(), so leave() always finds a controller to destroy.
     */
    private ActivityController<PileNetWorkSetActivity> controller;

    @After
    public void leave() {
        controller.destroy();
        Piles.leave();
    }

    /** The screen as MoreActivity opens it for the pile on 4G. */
    private PileNetWorkSetActivity open() {
        // These extras describe a pile that supports 4G, runs on 4G and has no Wi-Fi name yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PileNetWorkSetActivity.class)
                .putExtra("chargePointCode", CODE).putExtra("isSupport4G", true)
                .putExtra("wifiName", "").putExtra("networkingMode", "4G");
        controller = Robolectric.buildActivity(PileNetWorkSetActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void switchesThePileToWifiThenTo4G() {
        Piles.inRange(CODE);
        // Kept so the test can read the pile's received commands and network mode after the screen
        // has talked to it.
        SimPile pile = SimPileLink.get().pile(CODE);
        PileNetWorkSetActivity screen = open();
        // Waiting until the pile notifies means the Bluetooth link is up before any network is
        // chosen.
        Piles.waitUntil("the pile's notifications", 10_000, pile::isNotifying);

        screen.findViewById(R.id.tv_net_name).performClick();
        screen.findViewById(R.id.tv_wifi).performClick();
        // Row 0 of the Wi-Fi list; the server detail below expects it to be the network named
        // HomeNet.
        Piles.tapRow(screen.findViewById(R.id.rv_list), 0);
        Piles.enterWifiPassword("secret123");
        // A successful switch ends by starting the main screen; peeking leaves the intent queued
        // so the next assertion can take it.
        Piles.waitUntil("the main screen", 10_000, () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(screen.getString(R.string.Successfully_networked), Toasts.latest());
        // The pile itself must have received this command; the server detail alone would not show
        // that the Wi-Fi reached the pile.
        assertTrue(pile.getReceived().contains("0041"));
        String detail = Piles.serverSays("charge-service/app/getChargePointDetail", "\"" + CODE + "\"");
        assertTrue(detail, detail.contains("\"networkingMode\":\"WiFi\"") && detail.contains("\"wifiName\":\"HomeNet\""));

        screen.findViewById(R.id.tv_net_name).performClick();
        screen.findViewById(R.id.tv_4g).performClick();
        // The getNextStartedActivity call above already took the first start off the queue, so
        // this wait only sees the start that follows the switch to 4G.
        Piles.waitUntil("the main screen", 10_000, () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(0, pile.getNetMode());
        // The server must hold the 4G mode as well as the pile.
        detail = Piles.serverSays("charge-service/app/getChargePointDetail", "\"" + CODE + "\"");
        assertTrue(detail, detail.contains("\"networkingMode\":\"4G\""));
    }

    @Test
    public void reportsAPileNotInRange() {
        // Only a different pile is in range, so the screen never finds CODE.
        Piles.inRange("ZD0000000003");
        PileNetWorkSetActivity screen = open();
        // The longer wait lets the screen give up looking for the pile and show its hint.
        Piles.waitUntil("the no-pile hint", 15_000, () -> ShadowDialog.getLatestDialog() == HintDialog.INSTANCE.getMDialog());
        assertEquals(screen.getString(R.string.no_matching_bt_net_set), HintDialog.INSTANCE.getBinding().tvContent.getText().toString());

        // Confirming the hint sends a report to the server; the test expects its answer to come
        // back as commit_error in the same hint dialog.
        HintDialog.INSTANCE.getBinding().tvSure.performClick();
        Piles.waitUntil("the report's answer", 10_000, () -> HintDialog.INSTANCE.getMDialog() != null
                && HintDialog.INSTANCE.getMDialog().isShowing()
                && screen.getString(R.string.commit_error).equals(HintDialog.INSTANCE.getBinding().tvContent.getText().toString()));
        HintDialog.INSTANCE.getBinding().tvSure.performClick();
        // Dismissing that answer leads back to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesAnEmptyPasswordAndAnUnconfiguredWifi() {
        Piles.inRange(CODE);
        PileNetWorkSetActivity screen = open();
        Piles.waitUntil("the pile's notifications", 10_000, SimPileLink.get().pile(CODE)::isNotifying);
        screen.findViewById(R.id.tv_net_name).performClick();
        screen.findViewById(R.id.tv_wifi).performClick();

        // A password of two spaces counts as empty and is refused with input_wifi_psw before
        // anything is sent.
        Piles.tapRow(screen.findViewById(R.id.rv_list), 1);
        Piles.enterWifiPassword("  ");
        assertEquals(screen.getString(R.string.input_wifi_psw), Toasts.latest());

        // No Wi-Fi was set, so the bottom button refuses to go on and says so in a toast.
        screen.findViewById(R.id.bottom_btn).performClick();
        Piles.waitUntil("a toast", 2_000, () -> true);
        assertEquals(screen.getString(R.string.Wifi_have_not_been_configured_successfully), Toasts.latest());
    }
}
