/*
 * Covers binding pile ZD0000000003 through two screens, against a simulated pile and the test
 * server. In the card path, BleActivity lists and connects to the pile, gets the pile's login and
 * prompts for a swipe. It closes with a result once the swipe arrives. In the Wi-Fi path,
 * BleListActivity connects, sends the chosen network and password, and the pile ends up bound.
 * Each screen built by open() is kept so leave() can destroy them all before leaving the
 * simulation. userCharges() reads the user's piles from the server to confirm a binding.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolor.gfzdj.Piles;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.views.customview.BleDialog;
import com.ralvolor.zdjczb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.com.heaton.blelibrary.ble.sim.SimPile;
import cn.com.heaton.blelibrary.ble.sim.SimPileLink;

/**
 * The connection-mode chooser; binding pile ZD0000000003 by a card swiped at it
 * (BleActivity), or by giving it Wi-Fi from the Bluetooth device list (BleListActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class SureConnectActivityTest {
    private static final String CODE = "ZD0000000003";
    /**
     * Taken from SimPileLink when the test instance is built, before the pile is put in range.
     */
    private final SimPile pile = SimPileLink.get().pile(CODE);
    /**
     * Controllers built by open(), so leave() can destroy them; screens reached through
     * Screens.next are not added here.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signIn() {
        Screens.signIn("demo@example.com", "Demo1234");
    }

    @After
    public void leave() {
        screens.forEach(ActivityController::destroy);
        Piles.leave();
    }

    /**
     * Builds and sets up the activity directly, without passing through the chooser, and records
     * its controller for leave().
     */
    private <T extends android.app.Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Waits for the scan to list the pile, taps it and waits until it notifies. */
    private static void connect(RecyclerView devices, SimPile pile) {
        // Row 0 is tapped only once the scan has listed at least one device, so the tap never
        // lands on an empty list.
        Piles.waitUntil("the pile listed", 10_000, () -> devices.getAdapter().getItemCount() > 0);
        Piles.tapRow(devices, 0);
        Piles.waitUntil("the pile's notifications", 10_000, pile::isNotifying);
    }

    private static String userCharges() {
        // Asks the server for the piles of user 1 in org 1; callers search the reply for the pile
        // code.
        return Piles.serverSays("charge-service/app/getUserCharge", "{\"userId\":1,\"orgId\":1}");
    }

    @Test
    public void bindsThePileByACardSwipedAtIt() {
        SureConnectActivity chooser = open(SureConnectActivity.class);
        assertEquals(View.GONE, chooser.findViewById(R.id.ble_connect).getVisibility()); // useBle is off
        BleActivity screen = open(BleActivity.class);
        Piles.inRange(CODE);
        connect(screen.findViewById(R.id.rv_device), pile);

        // The pile starts the exchange by sending its login, and the screen then prompts for a
        // swipe.
        pile.sendLogin();
        Piles.waitUntil("the swipe prompt", 15_000, () -> BleDialog.INSTANCE.isShowDialog() && screen.getString(R.string.swipe)
                .equals(((TextView) BleDialog.INSTANCE.getMDialog().findViewById(R.id.tv_dialog_content)).getText().toString()));
        pile.swipeCard();
        // The swipe completes the binding, and the screen closes itself with a result.
        Piles.waitUntil("the screen closed", 10_000, screen::isFinishing);

        assertEquals(111, shadowOf(screen).getResultCode());
        List<String> received = pile.getReceived();
        // Only the last three received commands are compared, so whatever the pile got while
        // connecting does not affect the check.
        assertEquals(List.of("8001", "0203", "8007"), received.subList(received.size() - 3, received.size()));
        assertTrue(userCharges().contains(CODE));
    }

    @Test
    public void refusesAPileAlreadyBound() {
        BleActivity screen = open(BleActivity.class);
        Piles.inRange("ZD0000000001");
        SimPile owned = SimPileLink.get().pile("ZD0000000001");
        connect(screen.findViewById(R.id.rv_device), owned);
        // Counting first lets the check below look only at what the pile receives after its login.
        int before = owned.getReceived().size();

        owned.sendLogin();
        Piles.waitUntil("the refusal", 10_000, () -> screen.getString(R.string.pile_bound).equals(Toasts.latest()));
        // An already-bound pile is refused with the pile_bound toast, and 0203, which the card
        // path sends, must not reach it.
        assertFalse(owned.getReceived().subList(before, owned.getReceived().size()).contains("0203"));
    }

    @Test
    public void givesThePileWifiFromTheDeviceListAndBindsIt() {
        SureConnectActivity chooser = open(SureConnectActivity.class);
        Piles.inRange(CODE);
        chooser.findViewById(R.id.wifi_connect).performClick();
        BleListActivity screen = Screens.next(chooser);
        connect(screen.findViewById(R.id.recyclerView), pile);

        // Submit opens a dialog listing Wi-Fi networks; row 0 is picked from that dialog's list
        // before the password is entered.
        screen.findViewById(R.id.submit).performClick();
        Piles.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0);
        Piles.enterWifiPassword("secret123");
        // Polls the server until the pile appears among the user's piles.
        Piles.waitUntil("the pile bound", 10_000, () -> userCharges().contains(CODE));
        assertTrue(pile.getReceived().contains("0041"));

        pile.sendLogin(); // a login is refused here
        // Only the newest received command is compared; here it must be 8001.
        Piles.waitUntil("the login answer", 5_000, () -> pile.getReceived().get(pile.getReceived().size() - 1).equals("8001"));
    }
}
