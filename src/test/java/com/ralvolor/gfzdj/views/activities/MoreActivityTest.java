/*
 * Robolectric tests of the pile owner's More screen and the screens it opens: firmware version and
 * upgrade scheduling, the area and time-zone settings, sharing with friends, unbinding, and the
 * refusals while the pile charges. Static helpers search the view tree by text rather than by id.
 * find walks it depth-first for a shown TextView, rowOf climbs from there to the RecyclerView row,
 * click combines the two, and toasted scans the toasts shown so far. Screens started for a result
 * are driven by hand, and deliver passes their result back to the screen that started them. The
 * static main keeps the MainActivity of the last openMore so a test can look at its pile list
 * again.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubBackend;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.views.customview.HintDialog;
import com.ralvolor.zdjczb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The owner's More screen, reached from the pile list through the pile's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class MoreActivityTest {

    @After
    public void settle() {
        // Runs what the screens left queued (ButterKnife's click debouncing re-enables clicks so).
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ shared steps

    static MainActivity main;

    /** Signs in, taps the list row of the code, then the detail's toolbar button. */
    static MoreActivity openMore(String code) {
        // Kept in the static field so that unbindsThePileAndTheListForgetsIt can check this same
        // list after More returns to the main screen.
        main = Screens.signIn("demo@example.com", "Demo1234");
        RecyclerView list = main.findViewById(R.id.recycle_view);
        // The pile list loads asynchronously. The code counts as found only once a shown text
        // contains it.
        Screens.waitUntil("the pile list", 10_000, () -> find(list, code) != null);
        // The code's text view sits inside the row, while the click is taken by the row view
        // itself, so rowOf climbs up to the row.
        rowOf(find(list, code)).performClick();
        Screens.waitUntil("the pile's detail", 10_000, () -> shadowOf(main).peekNextStartedActivity() != null);
        ChargeDetailActivity detail = Screens.next(main);
        // The detail screen's toolbar icon, with id icon_wifi, opens More.
        detail.findViewById(R.id.icon_wifi).performClick();
        MoreActivity more = Screens.next(detail);
        TextView version = more.findViewById(R.id.tv_version);
        // More is returned only once the version text has a left compound drawable, the upgrade
        // badge, so the upgrade check has answered before any test uses the screen.
        Screens.waitUntil("the upgrade badge", 10_000, () -> version.getCompoundDrawables()[0] != null);
        return more;
    }

    /** The shown text view under root whose text contains text. */
    static View find(View root, String text) {
        // Matches a substring, and only in views that are shown, so hidden views and views under
        // hidden parents are skipped. The first match in depth-first order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return root;
        }
        // The ViewGroup test in the loop condition also serves as the type check, so a plain view
        // just ends the loop and yields null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row holding a view, or the view itself outside a list. */
    static View rowOf(View view) {
        // Climbs while the parent is a View and returns the view whose parent is the RecyclerView,
        // which is the row. On reaching the top of the hierarchy without finding a RecyclerView,
        // it falls back to the view it started from.
        for (View v = view; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                return v;
            }
        }
        return view;
    }

    /** Taps the row (or view) showing text. */
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The text doubles as the assertion message, so a failure names what was not found.
        assertNotNull(text, view);
        rowOf(view).performClick();
        Screens.waitUntil("the click", 1000, () -> true);
    }

    /**
     * Whether a toast with this text was shown since the last one found (a late reply of an earlier
     * test's app may show its own toast in between).
     */
    static boolean toasted(String text) {
        // Runs the queued main-thread work first so that toasts posted from callbacks are counted.
        shadowOf(Looper.getMainLooper()).idle();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Reads the text from the toast's view. If that gives nothing, ShadowToast's text is
            // used, but only when this toast is the latest one, since ShadowToast keeps only the
            // latest text.
            String shown = textOf(toast.getView());
            if (shown.isEmpty() && toast == ShadowToast.getLatestToast()) {
                shown = ShadowToast.getTextOfLatestToast();
            }
            if (text.equals(shown)) {
                // Reset clears the list of shown toasts, so this toast, and any shown before it,
                // cannot satisfy a later check.
                ShadowToast.reset();
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the text of every TextView under the view in depth-first order. A null view yields an
     * empty string.
     */
    private static String textOf(View view) {
        if (view == null) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Opens the caller's area screen and waits for the areas. */
    static AreaActivity openAreas(Activity caller) {
        caller.findViewById(R.id.input_area).performClick();
        AreaActivity area = Screens.next(caller);
        // Australia showing in the list is taken as the sign that the area list has loaded.
        Screens.waitUntil("the areas", 10_000, () -> find(area.findViewById(R.id.rv_list), "Australia") != null);
        return area;
    }

    /** Picks an area found by a search on the caller's area screen and hands it back. */
    static void pickArea(Activity caller, String search, String name) {
        AreaActivity area = openAreas(caller);
        ((EditText) area.findViewById(R.id.et_search)).setText(search);
        // Australia disappearing is taken as the sign that the search filter has been applied, so
        // the search must exclude Australia.
        Screens.waitUntil("the match", 1000, () -> find(area.findViewById(R.id.rv_list), "Australia") == null);
        // Clicking the row marks the pick. The toolbar button then confirms it and finishes the
        // area screen.
        click(area, name);
        area.findViewById(R.id.icon_wifi).performClick();
        deliver(caller, area);
    }

    /** Picks a time zone on the caller's zone screen and hands it back. */
    static void pickZone(Activity caller, String name) {
        caller.findViewById(R.id.input_time_zone).performClick();
        TimeZoneActivity zone = Screens.next(caller);
        click(zone, name);
        zone.findViewById(R.id.icon_wifi).performClick();
        deliver(caller, zone);
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    static void deliver(Activity caller, Activity child) {
        assertTrue(child.isFinishing());
        // The child must have finished first. Its own start intent, result code and result data
        // are then handed to the caller's onActivityResult.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static Dialog latestDialog() {
        // Waits for a dialog that is showing, because the latest dialog may be one dismissed in an
        // earlier step.
        Screens.waitUntil("a dialog", 5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void showsNetworkModeAndFirmwareVersionWithUpgradeBadge() {
        MoreActivity more = openMore("ZD0000000001");
        TextView version = more.findViewById(R.id.tv_version);

        // The tab between v and the version number is part of the shown text.
        assertEquals("v\tV1.0.0", version.getText().toString());
        assertNotNull("the upgrade badge", version.getCompoundDrawables()[0]);
        assertEquals("4G", ((TextView) more.findViewById(R.id.tv_net_name)).getText().toString());
    }

    @Test
    public void schedulesFirmwareUpgradeAndShowsReservedTime() {
        MoreActivity more = openMore("ZD0000000001");
        more.findViewById(R.id.rl_version).performClick();
        ChargeVersionActivity version = Screens.next(more);
        List<String> texts = Screens.texts(version.getWindow().getDecorView());
        // The version screen lists both the current firmware, V1.0.0, and the newer one, V1.1.0.
        assertTrue(texts.toString(), texts.contains("v\tV1.0.0") && texts.contains("v\tV1.1.0"));

        version.findViewById(R.id.bottom_btn).performClick();
        ScheduleUpdateActivity schedule = Screens.next(version);
        schedule.findViewById(R.id.bottom_btn).performClick();
        // Saving with no date and no time is refused before anything is sent.
        assertTrue(toasted(schedule.getString(R.string.Time_and_date_cannot_be_empty)));

        schedule.findViewById(R.id.select_data).performClick();
        // The first shown WheelView in the picker is treated as the year, and moving it one item
        // ahead puts the chosen date in a later year.
        WheelView year = (WheelView) first(picker(schedule), WheelView.class);
        year.setCurrentItem(year.getCurrentItem() + 1);
        find(picker(schedule), schedule.getString(R.string.Confirm)).performClick();
        schedule.findViewById(R.id.select_time).performClick();
        // The time picker is confirmed with the time it starts at.
        find(picker(schedule), schedule.getString(R.string.Confirm)).performClick();
        String date = ((TextView) schedule.findViewById(R.id.tv_date)).getText().toString();
        String time = ((TextView) schedule.findViewById(R.id.tv_time)).getText().toString();
        // Dates are shown as four-two-two digits joined by dashes, and times as two-two digits
        // joined by a colon.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}") && time.matches("\\d{2}:\\d{2}"));

        // Lets the debounce window pass, since the save button was already clicked earlier in this
        // test.
        pause();
        schedule.findViewById(R.id.bottom_btn).performClick();
        // The confirmation is reached through HintDialog's static INSTANCE and its binding rather
        // than through ShadowDialog.
        HintDialog.INSTANCE.getBinding().tvSure.performClick();
        Screens.waitUntil("the reservation", 10_000, schedule::isFinishing);
        assertTrue(toasted(schedule.getString(R.string.Successful)));

        deliver(version, schedule);
        // The version screen's button then shows the reserved time: the picked date and time with
        // :00 appended as seconds.
        assertEquals(version.getString(R.string.update, date + " " + time + ":00"),
                ((TextView) version.findViewById(R.id.bottom_btn)).getText().toString());

        // With the server out of reach the upgrade check never answers, and a tap on the version opens nothing.
        StubBackend.stop();
        // Rebuilt from the first More's intent so that it targets the same pile while the server
        // is stopped.
        MoreActivity again = Robolectric.buildActivity(MoreActivity.class, more.getIntent()).setup().get();
        again.findViewById(R.id.rl_version).performClick();
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void changesAreaAndTimeZone() {
        MoreActivity more = openMore("ZD0000000001");
        more.findViewById(R.id.rl_setting).performClick();
        PileSettingActivity setting = Screens.next(more);
        // Saving before any area is picked is refused, and the time-zone screen does not open
        // until an area is set.
        setting.findViewById(R.id.save).performClick();
        assertTrue(toasted(setting.getString(R.string.null_area)));
        setting.findViewById(R.id.input_time_zone).performClick();
        assertNull(shadowOf(setting).peekNextStartedActivity());

        // The search text germ narrows the list before Germany is picked.
        pickArea(setting, "germ", "Germany");
        assertEquals("Germany", ((TextView) setting.findViewById(R.id.input_area)).getText().toString());
        setting.findViewById(R.id.save).performClick();
        assertTrue(toasted(setting.getString(R.string.null_timeZone)));

        // Berlin is picked once Germany is set. The save then waits for the server's success
        // toast.
        pickZone(setting, "Berlin");
        setting.findViewById(R.id.save).performClick();
        Screens.waitUntil("the change", 10_000, () -> toasted(setting.getString(R.string.modify_success)));

        // A pick in a longer list, then a search that leaves fewer rows, then another pick.
        AreaActivity area = openAreas(setting);
        EditText search = area.findViewById(R.id.et_search);
        // The earlier pick of United States sat in a different, longer list, and the result handed
        // back must still be the last pick, France.
        search.setText("united");
        Screens.waitUntil("the matches", 1000, () -> find(area.findViewById(R.id.rv_list), "Australia") == null);
        click(area, "United States");
        search.setText("fra");
        Screens.waitUntil("the match", 1000, () -> find(area.findViewById(R.id.rv_list), "United States") == null);
        click(area, "France");
        area.findViewById(R.id.icon_wifi).performClick();
        deliver(setting, area);
        assertEquals("France", ((TextView) setting.findViewById(R.id.input_area)).getText().toString());
    }

    @Test
    public void sharesWithAtMostThreeFriendsAndRemovesOne() {
        MoreActivity more = openMore("ZD0000000001");
        more.findViewById(R.id.rl_share).performClick();
        FriendsShareActivity share = Screens.next(more);
        View submit = share.findViewById(R.id.submit);

        // A whitespace-only account is refused as empty, and the dialog stays open for the next
        // try.
        share(share, "  ");
        assertTrue(toasted(share.getString(R.string.please_input_friends_account)));
        // friend1 has no domain part and is refused as not a proper account. The dialog is then
        // dismissed by hand.
        EditText account = latestDialog().findViewById(R.id.et_name);
        account.setText("friend1");
        latestDialog().findViewById(R.id.tv_save).performClick();
        assertTrue(toasted(share.getString(R.string.input_correct_account)));
        ShadowDialog.getLatestDialog().dismiss();

        // Adds three friends. Each one is awaited in the list and confirmed by its own success
        // toast.
        for (int i = 1; i <= 3; i++) {
            String friend = "friend" + i + "@example.com";
            share(share, friend);
            Screens.waitUntil(friend + " in the list", 10_000, () -> find(share.findViewById(R.id.rv_list), friend) != null);
            assertTrue(toasted(share.getString(R.string.Add_Success)));
        }
        // With three friends the submit button stops taking clicks and is dimmed to 0.3 alpha.
        assertFalse(submit.isClickable());
        assertEquals(0.3f, submit.getAlpha(), 0.01f);

        // Each row has its own remove icon, so the icon is looked up under friend2's row.
        rowOf(find(share.findViewById(R.id.rv_list), "friend2@example.com")).findViewById(R.id.iv_remove_friends).performClick();
        latestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        // The prefix friend2@ cannot match friend1 or friend3, so the wait ends only when that one
        // row is gone.
        Screens.waitUntil("friend2 removed", 10_000, () -> find(share.findViewById(R.id.rv_list), "friend2@") == null);
        assertTrue(toasted(share.getString(R.string.delete_success)));
        // Removing one friend brings the count below three, so submit takes clicks again.
        assertTrue(submit.isClickable());
        assertNotNull(find(share.findViewById(R.id.rv_list), "friend3@example.com"));
    }

    @Test
    public void unbindsThePileAndTheListForgetsIt() {
        MoreActivity more = openMore("ZD0000000001");
        // four_connect is the unbind entry, and it asks for confirmation in a dialog first.
        more.findViewById(R.id.four_connect).performClick();
        latestDialog().findViewById(R.id.tv_dialog_sure).performClick();

        Screens.waitUntil("the main screen", 10_000, () -> shadowOf(more).peekNextStartedActivity() != null);
        // After unbinding, More starts MainActivity. The list in the earlier main screen must then
        // drop ZD0000000001 while keeping ZD0000000002.
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = main.findViewById(R.id.recycle_view);
        Screens.waitUntil("the list without the pile", 10_000,
                () -> find(list, "ZD0000000001") == null && find(list, "ZD0000000002") != null);
    }

    /** While the pile charges, More refuses to unbind or change it; sharing stays open. */
    @Test
    public void refusesChangesWhileCharging() {
        Screens.signIn("demo@example.com", "Demo1234");
        // More is built directly from an intent with isCharge set to true, so the list and detail
        // screens are skipped. The sign-in before it still sets up the logged-in state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("chargePointId", 101).putExtra("pileId", 1).putExtra("isCharge", true)
                .putExtra("chargePointCode", "ZD0000000001").putExtra("isSupport4G", true).putExtra("networkingMode", "WiFi")
                .putExtra("wifiName", "HomeNet");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        // In WiFi mode the network text shows the mode and the wifiName on two lines.
        assertEquals("WiFi\nHomeNet", ((TextView) more.findViewById(R.id.tv_net_name)).getText().toString());

        more.findViewById(R.id.four_connect).performClick();
        assertTrue(toasted(more.getString(R.string.unBind_charge)));
        // ShadowToast is reset before each click so that a toast left over from an earlier click
        // cannot satisfy this check.
        for (int id : new int[]{R.id.rl_setting, R.id.rl_version, R.id.rl_net_setting}) {
            ShadowToast.reset();
            more.findViewById(id).performClick();
            assertTrue(toasted(more.getString(R.string.unChange_charge)));
        }
        assertNull(shadowOf(more).peekNextStartedActivity());
        more.findViewById(R.id.rl_share).performClick();
        // Sharing is still allowed while the pile charges.
        assertEquals(FriendsShareActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    private static void share(FriendsShareActivity share, String account) {
        // Lets the debounce window pass first, so that repeated submits, as in the loop of three
        // friends, are each taken.
        pause();
        share.findViewById(R.id.submit).performClick();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(account);
        dialog.findViewById(R.id.tv_save).performClick();
    }

    /** The picker shown over the screen (the last view of its content). */
    static View picker(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The picker is taken to be the last child of the content frame, as it is added on top of
        // the screen's layout.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Depth-first search for the first shown view of the given class. It works like find but
     * matches by type instead of text.
     */
    static View first(View root, Class<?> type) {
        if (type.isInstance(root) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the clock pass the 500 ms in which a view takes no second click. */
    static void pause() {
        // 600 ms clears the 500 ms window with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
