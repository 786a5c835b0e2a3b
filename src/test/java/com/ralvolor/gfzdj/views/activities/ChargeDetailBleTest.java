/*
 * Runs the detail screen in Bluetooth mode against a simulated pile from SimPileLink. Setup signs
 * in and puts ZD0000000001 in range. It then builds ChargeDetailActivity with the owner, connector
 * and Bluetooth extras, and waits until the screen reports a connection and the pile has
 * notifications on. Tests check what the pile received, along with its status, settings and
 * firmware packet count, and the server's booking list, next to on-screen texts and toasts. The
 * controller is kept so a test can pause, stop, restart and resume the same screen. Teardown
 * destroys it before Piles.leave.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.ralvolor.gfzdj.Piles;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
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

import java.util.Collections;

/**
 * The detail screen in Bluetooth mode (opened with the Bluetooth extras it reads)
 * controls pile ZD0000000001 directly and updates its firmware.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class ChargeDetailBleTest {
    private static final String CODE = "ZD0000000001";
    /**
     * The same simulated pile object is read by every test, so what it received and its state
     * build up within one test.
     */
    private final SimPile pile = SimPileLink.get().pile(CODE);
    private ActivityController<ChargeDetailActivity> controller;
    private ChargeDetailActivity screen;

    @Before
    public void openInBluetoothMode() {
        Screens.signIn("demo@example.com", "Demo1234");
        Piles.inRange(CODE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeDetailActivity.class)
                .putExtra("isOwner", 1).putExtra("chargePointId", 101).putExtra("chargePointCode", CODE)
                .putExtra("connectorId", 1).putExtra("deviceCode", CODE).putExtra("idTag", "DEMOTAG1")
                .putExtra("connectorStatus", 0)
                .putExtra("blePile", true).putExtra("pileMacId", CODE).putExtra("pileCode", CODE);
        // setup() runs the screen through create, start and resume, so it begins connecting at
        // once.
        controller = Robolectric.buildActivity(ChargeDetailActivity.class, intent).setup();
        screen = controller.get();
        // Connection and notifications are separate steps, and the wait covers both before any
        // test taps.
        Piles.waitUntil("the pile connected", 15_000, () -> screen.getMBleConnected() && pile.isNotifying());
    }

    @After
    public void leave() {
        controller.destroy();
        Piles.leave();
    }

    private static void confirm() {
        // The latest dialog is the confirmation opened by the click just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_sure).performClick();
    }

    /** Taps the charge button and confirms; waits for the button to offer the other action, the loading gone. */
    private void charge(int next) {
        TextView button = screen.findViewById(R.id.charge);
        button.performClick();
        confirm();
        // getText returns a CharSequence, hence contentEquals. The button shows the opposite
        // action once the pile has answered.
        Piles.waitUntil("the pile's answer", 10_000, () -> screen.getString(next).contentEquals(button.getText()));
        // The latest dialog is now the loading one, and it must have closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void readsTheStatusAgainAfterAReturnStartsAndStopsChargingAndSetsNoSenseCharging() {
        assertTrue(screen.findViewById(R.id.ll_charge).isShown());
        TextView voltage = screen.findViewById(R.id.voltage);
        TextView current = screen.findViewById(R.id.current);
        // The first status read fills in the voltage, and the test waits for it before going on.
        Piles.waitUntil("the pile's status", 10_000, () -> voltage.getText().toString().contains("220.0"));

        controller.pause().stop(); // another screen on top, then back
        // Counts the "0051" entries received so far, so that only the ones sent after the return
        // are counted.
        int asked = Collections.frequency(pile.getReceived(), "0051");
        controller.restart().resume();
        // At least two more "0051" entries must arrive after restart and resume.
        Piles.waitUntil("the status asked again", 10_000,
                () -> Collections.frequency(pile.getReceived(), "0051") >= asked + 2);

        // The start is confirmed when the button offers stop, and the pile's status must then be
        // charging.
        charge(R.string.charge_stop);
        assertEquals(SimPile.STATUS_CHARGING, pile.getStatus());
        Piles.waitUntil("the charge current", 15_000, () -> current.getText().toString().contains("16.000"));
        charge(R.string.charge_start);
        assertEquals(SimPile.STATUS_READY, pile.getStatus());

        screen.findViewById(R.id.sw_noSense).performClick();
        // The switch is checked on the pile itself, not on the screen.
        Piles.waitUntil("the no-sense setting", 5_000, pile::isNoSense);
    }

    @Test
    public void reservesAChargeOnThePileBooksItAndCancelsIt() {
        screen.findViewById(R.id.iv_add_time).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The time picker is added as the last child of the content view, not as a dialog.
        View picker = content.getChildAt(content.getChildCount() - 1);
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(0);
        picker.findViewById(R.id.tv_time_end).performClick();
        TextView end = picker.findViewById(R.id.tv_time_end_show);
        Piles.waitUntil("the end time", 5_000, () -> end.getText().length() > 0);
        ((WheelView) picker.findViewById(R.id.hour_end)).setCurrentItem(1);
        picker.findViewById(R.id.tv_save).performClick();
        confirm(); // 00:00 has passed today

        Piles.waitUntil("the booking", 10_000, () -> screen.getString(R.string.add_success).equals(Toasts.latest()));
        // The booking must both reach the pile, as a "0035" entry, and be stored on the server.
        assertTrue(pile.getReceived().contains("0035"));
        String ask = "{\"custPhone\":\"demo@example.com\",\"pileCode\":\"" + CODE + "\"}";
        String bookings = Piles.serverSays("PILEHOME/api/bookcharge/list", ask);
        assertTrue(bookings, bookings.contains("\"startChargeTime\":\"00:00\",\"endChargeTime\":\"01:00\""));

        RecyclerView list = screen.findViewById(R.id.recycle_view);
        Piles.waitUntil("the booking listed", 5_000, () -> list.getAdapter().getItemCount() == 1);
        // The list is laid out by hand so the first row's view holder exists to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        Piles.waitUntil("the cancel", 10_000, () -> screen.getString(R.string.delete_success).equals(Toasts.latest()));
        assertTrue(pile.getReceived().contains("0036"));
        // Once cancelled, the pile has received "0036" and the server's list holds no booking
        // times.
        assertFalse(Piles.serverSays("PILEHOME/api/bookcharge/list", ask).contains("startChargeTime"));
    }

    @Test
    public void updatesTheFirmwarePacketByPacket() {
        assertTrue(screen.findViewById(R.id.tv_upgrade).isShown());
        screen.findViewById(R.id.tv_upgrade).performClick();
        // The update is driven to its end and awaited by the success toast, with a 20 s budget for
        // every packet.
        Piles.waitUntil("the update done", 20_000, () -> "升级成功！".equals(Toasts.latest()));
        assertEquals("已升级100%", ((TextView) screen.findViewById(R.id.tv_progress)).getText().toString());
        // 396 bytes in packets of 150 make 150 + 150 + 96, so three packets.
        assertEquals(3, pile.getUpgradePackets()); // update.rbl: 396 bytes in packets of 150
    }
}
