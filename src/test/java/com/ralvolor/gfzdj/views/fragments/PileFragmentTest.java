/*
 * Robolectric tests of the pile tab, built on PileList: start goes from the launcher through login
 * to the main screen, and loaded waits until the HTTP list and the socket's live status cover all
 * three known piles. Tests then tap rows and their buttons and read back the status text, the
 * button label, the latest toast or the next started activity. Socket replies are injected as JSON
 * strings through list.msg, so refusals can be checked without a failing pile.
 */
package com.ralvolor.gfzdj.views.fragments;

import static com.ralvolor.gfzdj.views.fragments.PileList.CARPORT;
import static com.ralvolor.gfzdj.views.fragments.PileList.DRIVEWAY;
import static com.ralvolor.gfzdj.views.fragments.PileList.GARAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.views.activities.ChargeDetailActivity;
import com.ralvolor.gfzdj.views.activities.MainActivity;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The pile tab lists my piles with their live status, starts and stops charging
 * from a row, and opens a pile or reports one that is not authenticated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class PileFragmentTest {

    private static String button(PileFragment list, String code) {
        // Reads the label of a row's charge button, which switches between starting and stopping
        // as the pile's state changes.
        return ((TextView) PileList.row(list, code).findViewById(R.id.charge)).getText().toString();
    }

    @Test
    public void listsMyPilesWithTheirLiveStatus() {
        PileFragment list = PileList.loaded(PileList.start());

        // The row's texts are joined with "|" so a failed assertion prints the whole row as its
        // message.
        String garage = String.join("|", Screens.texts(PileList.row(list, GARAGE)));
        assertTrue(garage, garage.contains("Garage") && garage.contains("Charge point code：" + GARAGE)
                && garage.contains("Standby") && garage.contains("Start charging"));
        assertEquals("Plugged in", PileList.status(list, CARPORT));
        // Exactly three piles are listed, not just the three that loaded waits for.
        assertEquals(3, PileList.adapter(list).getData().size());
    }

    @Test
    public void startsAndStopsChargingFromARowAndKeepsAChargingPile() {
        PileFragment list = PileList.loaded(PileList.start());

        PileList.row(list, CARPORT).findViewById(R.id.charge).performClick();
        // A click on a plugged-in pile sends a start; the status only changes once the live status
        // reports charging, hence the 25 s wait.
        Screens.waitUntil("charging", 25_000, () -> "Charging".equals(PileList.status(list, CARPORT)));
        // Only the end of the label is compared, so any text ahead of it in the button does not
        // matter.
        assertTrue(button(list, CARPORT).endsWith("Stop charging"));

        // The removal check: a charging pile cannot be removed.
        PileList.row(list, CARPORT).findViewById(R.id.tv_delete).performClick();
        assertEquals("A charge point cannot be unbound while it is charging", Toasts.latest());

        // The same button now stops charging, and the status must reach the finished state.
        PileList.row(list, CARPORT).findViewById(R.id.charge).performClick();
        Screens.waitUntil("charging finished", 25_000, () -> "Charging finished".equals(PileList.status(list, CARPORT)));
        assertTrue(button(list, CARPORT).endsWith("Start charging"));
    }

    @Test
    public void startIsRefusedOnAStandbyPileAndRefusalsFromTheSocketAreShown() {
        PileFragment list = PileList.loaded(PileList.start());

        PileList.row(list, GARAGE).findViewById(R.id.charge).performClick();
        // A pile in standby is refused locally: the toast is its status text and nothing is sent.
        assertEquals("Standby", Toasts.latest());

        // A StartCharge reply with success 1 is a refusal; its message becomes the toast.
        list.msg("{\"action\":\"StartCharge\",\"deviceCode\":\"" + CARPORT + "\",\"success\":1,\"message\":\"The charge point is offline\"}");
        PileList.waitToast("The charge point is offline", 2_000);
        list.msg("{\"action\":\"StartCharge\",\"deviceCode\":\"" + CARPORT + "\",\"success\":1,\"message\":\"\"}");
        // With an empty message a generic refusal text is shown instead.
        PileList.waitToast("Charging could not be started", 2_000);
        list.msg("{\"action\":\"StopCharge\",\"deviceCode\":\"" + CARPORT + "\",\"success\":1}");
        // A refused StopCharge shows the app's own stop-failure text rather than a message from
        // the reply.
        PileList.waitToast(list.getString(R.string.finish_charge_failure), 2_000);
        // A reply for a pile that is not listed is not mine.
        ShadowToast.reset();
        list.msg("{\"action\":\"StartCharge\",\"deviceCode\":\"ZD0000000003\",\"success\":1,\"message\":\"other\"}");
        // The condition is true at once; the call is only there, as its label says, to let the
        // main looper run before the checks.
        Screens.waitUntil("the main looper to run", 1_000, () -> true);
        assertEquals(null, Toasts.latest());
        // The unlisted pile's refusal leaves the listed piles' status unchanged.
        assertEquals("Plugged in", PileList.status(list, CARPORT));
    }

    @Test
    public void opensAPileOrReportsOneThatIsNotAuthenticated() {
        MainActivity main = PileList.start();
        PileFragment list = PileList.loaded(main);

        PileList.row(list, GARAGE).performClick();
        // The detail screen is started asynchronously, so the test polls peekNextStartedActivity
        // before taking the intent.
        Screens.waitUntil("the detail screen", 10_000, () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ChargeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(GARAGE, detail.getStringExtra("deviceCode"));
        // The detail gets the pile code, owner flag, point id and id tag as extras; 0 is only the
        // default when an extra is missing.
        assertEquals(1, detail.getIntExtra("isOwner", 0));
        assertEquals(101, detail.getIntExtra("chargePointId", 0));
        assertEquals("DEMOTAG1", detail.getStringExtra("idTag"));

        // This pile is not authenticated, so a tap shows a hint dialog instead of opening the
        // detail.
        PileList.row(list, DRIVEWAY).performClick();
        Dialog hint = PileList.dialog();
        assertTrue(Screens.texts(hint.getWindow().getDecorView()).contains(list.getString(R.string.The_pile_status_has_not_been_authenticated)));
        hint.findViewById(R.id.tv_sure).performClick();
        // Confirming the hint submits a request, acknowledged by the "Submitted" toast.
        PileList.waitToast("Submitted", 10_000);
        // Still no activity started: the unauthenticated pile never reaches the detail screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
