/*
 * Drives a pile's detail screen over its websocket. Each test starts the pile list and taps the
 * GARAGE or CARPORT row, then waits for the detail data and for that pile's socket to open. It
 * then taps controls and waits on the texts and toasts they produce. tap() moves the main looper a
 * second before every click to get past the 500 ms tap filter. pick() finds the showing bottom
 * sheet, lays out its RecyclerView and taps one row. save() sets AddSubscribeActivity's wheels and
 * passes its result back by hand. Waits for a pile's answer use SEND, which sits well above the 3
 * s delay before a command goes out.
 */
package com.ralvolor.gfzdj.views.activities;

import static com.ralvolor.gfzdj.views.fragments.PileList.CARPORT;
import static com.ralvolor.gfzdj.views.fragments.PileList.GARAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.views.fragments.PileFragment;
import com.ralvolor.gfzdj.views.customview.wheel.WheelView;
import com.ralvolor.gfzdj.utils.WebSocketClient;
import com.ralvolor.gfzdj.views.fragments.PileList;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/**
 * A pile's detail screen, opened from its row in the list: its live status, start and
 * stop, the charging mode, a daily reserved window and the maximum current.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class ChargeDetailActivityTest {

    /**
     * The wait in milliseconds for a command's answer. It allows for the 3 s send delay plus the
     * reply.
     */
    private static final long SEND = 15_000;

    /**
     * Set by open so a test can reach the list fragment and check that its row follows the detail.
     */
    private MainActivity main;

    private ChargeDetailActivity open(String code) {
        main = PileList.start();
        PileFragment list = PileList.loaded(main);
        PileList.row(list, code).performClick();
        Screens.waitUntil("the detail screen", 10_000, () -> shadowOf(main).peekNextStartedActivity() != null);
        ChargeDetailActivity detail = Screens.next(main);
        // Both conditions are needed because the setting object and the status text arrive after
        // the screen is created. An empty status means the detail has not loaded yet.
        Screens.waitUntil("the detail", 10_000, () -> detail.getMChargePointSetting() != null
                && text(detail.mChargeStatusName).length() > 0);
        // the app sends a command 3 s after the tap, only over an open socket
        Screens.waitUntil("the pile's socket", 10_000, () -> WebSocketClient.Companion.getInstance(code).isOpen());
        return detail;
    }

    /** A person's tap, a while after the last one (the app ignores taps closer than 500 ms). */
    private static void tap(View view) {
        // The one-second step clears the tap filter and also runs any work that earlier taps
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Taps a row of the bottom sheet on screen. */
    private static void pick(int row) {
        // The sheet appears after the tap's posted work, so it is waited for. It is recognised as
        // a showing dialog that contains rv_list.
        Screens.waitUntil("the sheet", 5_000, () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(R.id.rv_list) != null));
        RecyclerView rows = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.rv_list) != null).findFirst().get().findViewById(R.id.rv_list);
        // Waits until the adapter holds the wanted index, so that row exists before it is tapped.
        Screens.waitUntil("the sheet's rows", 2_000, () -> rows.getAdapter().getItemCount() > row);
        // RecyclerView creates view holders only on layout. Without this measure and layout pass,
        // findViewHolderForAdapterPosition would return null. The width is fixed at 1080 and the
        // height may grow to 1920.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        tap(rows.findViewHolderForAdapterPosition(row).itemView);
    }

    /** Sets the window's start and end on its wheels, saves it and hands the result to the detail. */
    private static void save(ChargeDetailActivity detail, ShadowActivity.IntentForResult asked, AddSubscribeActivity window,
                             int startHour, int startMinute, int endHour, int endMinute) {
        ((WheelView) window.findViewById(R.id.hour_start)).setCurrentItem(startHour);
        ((WheelView) window.findViewById(R.id.min_start)).setCurrentItem(startMinute);
        // Tapping the end label shows the end wheels, and the end text fills in once they are
        // ready.
        tap(window.findViewById(R.id.tv_time_end));
        Screens.waitUntil("the end time", 2_000, () -> text(window.findViewById(R.id.tv_time_end_show)).length() > 0);
        ((WheelView) window.findViewById(R.id.hour_end)).setCurrentItem(endHour);
        ((WheelView) window.findViewById(R.id.min_end)).setCurrentItem(endMinute);
        tap(window.findViewById(R.id.save));
        // Saving a complete window finishes the screen, and an incomplete one does not, as
        // setsADailyReservedWindow shows.
        assertTrue(window.isFinishing());
        // The window is built apart from the detail with buildActivity, so its result has to be
        // handed over by hand.
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(window).getResultIntent());
    }

    private static void mode(ChargeDetailActivity detail, String label) {
        // Waits until the mode label shows the wanted text after the command has been answered.
        Screens.waitUntil("the mode " + label, SEND, () -> label.equals(text(detail.tvChargeMode)));
    }

    @Test
    public void monitorsAPile() {
        ChargeDetailActivity detail = open(GARAGE);

        assertEquals("The charge point is on standby", text(detail.mChargeStatusName));
        assertEquals("Start and stop in the app", text(detail.tvChargeMode));
        assertEquals("16A", text(detail.tvChargeModeElectric));
        // split with limit -1 keeps trailing empty parts, so the number of parts minus one counts
        // how often "230.00" occurs. Three occurrences are required.
        assertEquals(3, text(detail.mVoltage).split("230.00", -1).length - 1);
        assertEquals(3, text(detail.mCurrent).split("0.000", -1).length - 1);
        // The message argument prints the actual time text if the check fails.
        assertTrue(text(detail.mTime), text(detail.mTime).contains("00:00:00"));
        assertEquals("Start charging", text(detail.mCharge));
        // the owner is told of the newer firmware
        assertEquals(View.VISIBLE, detail.tvPoint.getVisibility());
        assertEquals(View.VISIBLE, detail.tvChargeModeElectric.getVisibility());
    }

    @Test
    public void startsAndStopsChargingAndRefusesChangesMeanwhile() {
        ChargeDetailActivity detail = open(CARPORT);
        PileFragment list = PileList.fragment(main);
        // a friend's pile: no current setting
        assertEquals(View.INVISIBLE, detail.tvChargeModeElectric.getVisibility());

        tap(detail.mCharge);
        // Each state change is awaited with the SEND budget because it arrives as the pile's
        // answer.
        Screens.waitUntil("charging", SEND, () -> "Charging".equals(text(detail.mChargeStatusName)));
        // the list's row follows through update_charge_status
        assertEquals("Charging", PileList.status(list, CARPORT));
        // Meter values come later than the status, so they are awaited separately.
        Screens.waitUntil("the meter values", 10_000, () -> text(detail.mTime).contains("11.04"));
        assertTrue(text(detail.mCurrent).contains("16.000"));
        assertTrue(detail.mVoltage.isShown() && detail.mCurrent.isShown());
        assertEquals("Stop charging", text(detail.mCharge));

        // Row 1 of the mode sheet is plug-and-charge. Its notice is confirmed, but while charging
        // the change is refused with a toast.
        tap(detail.tvChargeMode);
        pick(1);
        tap(PileList.dialog().findViewById(R.id.tv_sure));
        PileList.waitToast("Settings cannot be changed while charging", 2_000);

        tap(detail.mCharge);
        Screens.waitUntil("charging finished", SEND, () -> "Charging finished".equals(text(detail.mChargeStatusName)));
        assertEquals("Charging finished", PileList.status(list, CARPORT));
        assertEquals("Start charging", text(detail.mCharge));
    }

    @Test
    public void startIsRefusedUnpluggedAndRefusalsFromTheSocketAreShown() {
        ChargeDetailActivity detail = open(GARAGE);

        // The standby pile is not plugged in, so the refusal is read right after the tap, with no
        // wait.
        tap(detail.mCharge);
        assertEquals("Not plugged in", Toasts.latest());

        // msg feeds raw socket JSON to the screen. A "success" of 1 with a message shows that
        // message as a toast.
        detail.msg("{\"action\":\"ChangeConfiguration\",\"deviceCode\":\"" + GARAGE + "\",\"success\":1,\"message\":\"The charge point is offline\"}");
        PileList.waitToast("The charge point is offline", 2_000);
        // A StartCharge failure with no message shows the unstable-network text instead.
        detail.msg("{\"action\":\"StartCharge\",\"deviceCode\":\"" + GARAGE + "\",\"success\":1}");
        PileList.waitToast(detail.getString(R.string.The_charging_post_network_status_is_unstable), 2_000);
        detail.msg("{\"action\":\"DataTransfer\",\"deviceCode\":\"" + GARAGE + "\",\"success\":1,\"message\":\"Invalid reservation time\"}");
        PileList.waitToast("Invalid reservation time", 2_000);
        // another pile's status is not this one's
        detail.msg("{\"action\":\"StatusNotification\",\"deviceCode\":\"" + CARPORT + "\",\"success\":0,\"payload\":{\"connectorStatus\":2}}");
        Screens.waitUntil("the main looper to run", 1_000, () -> true);
        // The status stays at standby because the notification above named CARPORT.
        assertEquals("The charge point is on standby", text(detail.mChargeStatusName));
    }

    @Test
    public void changesTheChargingMode() {
        ChargeDetailActivity detail = open(GARAGE);

        tap(detail.tvChargeMode);
        // Row 1 is plug-and-charge, and its notice must contain the plug-in explanation before it
        // is confirmed.
        pick(1);
        Dialog notice = PileList.dialog();
        assertTrue(Screens.texts(notice.getWindow().getDecorView()).contains(detail.getString(R.string.In_plug_in_and_charging_mode)));
        tap(notice.findViewById(R.id.tv_sure));
        mode(detail, "Plug and charge");
        assertEquals("Done", Toasts.latest());
        // The charge button is disabled in plug-and-charge and enabled again once row 0, app
        // control, is back.
        assertFalse(detail.mCharge.isEnabled());

        tap(detail.tvChargeMode);
        pick(0);
        mode(detail, "Start and stop in the app");
        assertTrue(detail.mCharge.isEnabled());
    }

    @Test
    public void setsADailyReservedWindow() {
        ChargeDetailActivity detail = open(GARAGE);
        tap(detail.tvChargeMode);
        // Row 2, scheduled charging, opens the window screen for a result rather than sending a
        // command.
        pick(2);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(1002, asked.requestCode);
        // The test builds the window screen from the requested intent so it can drive its wheels
        // directly.
        AddSubscribeActivity window = Robolectric.buildActivity(AddSubscribeActivity.class, asked.intent).setup().get();

        // Saving without an end time is refused, and the screen stays open.
        tap(window.findViewById(R.id.save));
        assertEquals("Please choose the end time", Toasts.latest());
        assertFalse(window.isFinishing());

        // A start two hours ago (so tomorrow) and an end an hour before it (so the next day).
        int start = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 22) % 24;
        int end = (start + 23) % 24;
        save(detail, asked, window, start, 0, end, 0);

        mode(detail, "Scheduled charging");
        assertEquals(String.format("Every day\n%02d:00-%02d:00", start, end), text(detail.tvTime));
        long from = detail.getMChargePointSetting().getReservationStartTime();
        // Because the start hour has already passed today, the start falls within the next 24
        // hours and not earlier.
        assertTrue(from > System.currentTimeMillis() && from < System.currentTimeMillis() + 24 * 3600_000L);
        // The end lies 23 hours after the start because an end earlier than the start rolls to the
        // next day.
        assertEquals(23 * 3600_000L, detail.getMChargePointSetting().getReservationStopTime() - from);

        // "+" beside the window opens the same screen with the current window, answering to 1002
        tap(detail.mAddTime);
        ShadowActivity.IntentForResult added = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(1002, added.requestCode);
        save(detail, added, Robolectric.buildActivity(AddSubscribeActivity.class, added.intent).setup().get(), 18, 0, 20, 30);
        Screens.waitUntil("the new window", SEND, () -> "Every day\n18:00-20:30".equals(text(detail.tvTime)));
        // 18:00 to 20:30 is 150 minutes, or 9,000,000 ms.
        assertEquals(150 * 60_000L, detail.getMChargePointSetting().getReservationStopTime()
                - detail.getMChargePointSetting().getReservationStartTime());

        tap(detail.tvChargeMode);
        // Row 0 puts the pile back under app control after the schedule test.
        pick(0);
        mode(detail, "Start and stop in the app");
    }

    @Test
    public void setsTheMaximumCurrent() {
        ChargeDetailActivity detail = open(GARAGE);

        tap(detail.tvChargeModeElectric);
        // Row 3 of the current sheet gives 32A, and row 2 below gives 16A.
        pick(3);
        Screens.waitUntil("32 A", SEND, () -> "32A".equals(text(detail.tvChargeModeElectric)));
        assertEquals("Done", Toasts.latest());

        tap(detail.tvChargeModeElectric);
        pick(2);
        Screens.waitUntil("16 A", SEND, () -> "16A".equals(text(detail.tvChargeModeElectric)));
    }
}
