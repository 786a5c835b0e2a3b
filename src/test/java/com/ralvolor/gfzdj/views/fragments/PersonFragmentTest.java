/*
 * Robolectric tests that sign in, open the person tab and drive the screens it leads to: the
 * profile fields, the charge history with its paging and record detail, and the about page with
 * its terms link. personTab, settle and pullUp are public static so other tests can reuse them.
 * settle is the usual wait here: it moves the paused main looper's clock on between checks, so
 * delayed posts and animations finish. pullUp reaches private SmartRefreshLayout members by
 * reflection to start a load the way a drag past the end would.
 */
package com.ralvolor.gfzdj.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.views.activities.CommonActivity;
import com.ralvolor.gfzdj.views.activities.H5Activity;
import com.ralvolor.gfzdj.views.activities.MainActivity;
import com.ralvolor.zdjczb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * My profile on the person tab; charge history and a record's detail; about us.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class PersonFragmentTest {

    /** Signs in as the demo account, opens the person tab and waits for the profile. */
    public static View personTab(MainActivity main) {
        // The click shows the person fragment, which is then found by its class-name tag;
        // requireView throws if that fragment has no view yet.
        main.findViewById(R.id.tv_person).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag(PersonFragment.class.getName()).requireView();
        // A non-empty tv_name is what marks the profile request as answered; a visible tab alone
        // may still show blank fields.
        Screens.waitUntil("the profile", 10_000, () -> tab.isShown()
                && ((TextView) tab.findViewById(R.id.tv_name)).getText().length() > 0);
        return tab;
    }

    /** Runs the main looper, its clock moving on (for animations and delays), until the condition holds. */
    public static void settle(String what, BooleanSupplier condition) {
        Screens.waitUntil(what, 10_000, () -> {
            // Each poll advances the main looper's clock by 50 ms and runs whatever became due, so
            // work posted with a delay runs; waiting without idling would not run it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Pulls the list up past its end, as a person would to load more: the layout (which has no
     * footer view here) starts loading only while load-more is enabled. Returns whether it did.
     */
    public static boolean pullUp(SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field enabled = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            enabled.setAccessible(true);
            // Reading the private flag first lets a list whose paging has ended report false
            // instead of being forced into a load, which the second pullUp in
            // chargeHistoryPagesAndOpensARecord relies on.
            if (!enabled.getBoolean(refresh)) {
                return false;
            }
            java.lang.reflect.Method load = SmartRefreshLayout.class.getDeclaredMethod("setStateDirectLoading", boolean.class);
            load.setAccessible(true);
            load.invoke(refresh, true);
            return true;
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a member that is no longer there, fails the test
            // instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    private static int rows(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Gives 0 while no adapter is set yet, so conditions polled before the list exists read as
        // false instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text without its spaces (SpanUtils draws a space as a span over "< >"). */
    private static String withoutSpaces(TextView text) {
        // Removes whitespace and both angle brackets, so a duration drawn as "2 <h> 15 <min>"
        // compares as "2h15min".
        return text.getText().toString().replaceAll("[\\s<>]", "");
    }

    @Test
    public void profileShowsNameAndAccount() {
        MainActivity main = Screens.signIn("demo@example.com", "Demo1234");
        View tab = personTab(main);
        assertEquals("Demo", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(main.getString(R.string.tel, "demo@example.com"), ((TextView) tab.findViewById(R.id.tv_tel)).getText().toString());
        // The sign-in response's organisation id is stored in preferences under org_id; the
        // profile screen's load leaves it at 1.
        assertEquals(1, SPUtils.getInstance().getInt("org_id"));
    }

    @Test
    public void chargeHistoryPagesAndOpensARecord() {
        MainActivity main = Screens.signIn("demo@example.com", "Demo1234");
        personTab(main).findViewById(R.id.cl_charge_log).performClick();
        CommonActivity log = Screens.next(main);
        Fragment list = log.getSupportFragmentManager().findFragmentByTag(ChargeLogFragment.class.getName());
        // The first page fills exactly 10 rows.
        settle("the first page", () -> rows(list.requireView()) == 10);
        SmartRefreshLayout refresh = list.requireView().findViewById(R.id.refresh);

        assertTrue(pullUp(refresh));
        // Reaching 12 means the second page brought only 2 rows; a page shorter than the first
        // ends the paging, so load-more is off for the next pullUp.
        settle("the second page", () -> rows(list.requireView()) == 12);
        assertFalse("a short page ends the paging", pullUp(refresh));

        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        // A RecyclerView that has not been measured and laid out creates no view holders, so
        // findViewHolderForAdapterPosition would return null; 1080 by 4000 px is tall enough for
        // the rows checked below.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // The newest record lasted 8100 s: whole minutes, so no minute is added.
        String twoHoursFifteen = "2" + log.getString(R.string.hour) + "15" + log.getString(R.string.minute);
        assertEquals(twoHoursFifteen, withoutSpaces(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_2)));
        // The carport's record lasted 3599 s: the part minute rounds up to a whole hour.
        assertEquals("1" + log.getString(R.string.hour) + "0" + log.getString(R.string.minute),
                withoutSpaces(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_2)));
        // Tapping a row opens the detail fragment inside the same CommonActivity, so the test
        // waits for its tag in that activity's fragment manager.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle("the record", () -> log.getSupportFragmentManager().findFragmentByTag(ChargeLogDetailFragment.class.getName()) != null);
        View detail = log.getSupportFragmentManager().findFragmentByTag(ChargeLogDetailFragment.class.getName()).requireView();
        assertEquals("Garage", ((TextView) detail.findViewById(R.id.tv_pile_name)).getText().toString());
        assertEquals("ZD0000000001", ((TextView) detail.findViewById(R.id.tv_imei)).getText().toString());
        // The detail formats the duration the same way as the list row, so the same expected text
        // is reused.
        assertEquals(twoHoursFifteen, withoutSpaces(detail.findViewById(R.id.tv_charge_time)));

        // The bottom button closes the detail; the wait passes once its fragment is gone and the
        // list is back.
        detail.findViewById(R.id.bottom_btn).performClick();
        settle("the list again", () -> log.getSupportFragmentManager().findFragmentByTag(ChargeLogDetailFragment.class.getName()) == null);
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheTerms() {
        MainActivity main = Screens.signIn("demo@example.com", "Demo1234");
        personTab(main).findViewById(R.id.cl_about_us).performClick();
        Activity about = Screens.next(main);
        View page = ((CommonActivity) about).getSupportFragmentManager().findFragmentByTag(AboutUsFragment.class.getName()).requireView();
        // The version line is matched with contains because the displayed text also carries words
        // around the number.
        assertTrue(((TextView) page.findViewById(R.id.tv_version)).getText().toString().contains("1.2.5"));

        page.findViewById(R.id.tv_protocol_user).performClick();
        H5Activity terms = Screens.next(about);
        // The user-terms link starts H5Activity, and the page to load travels in its url extra.
        assertEquals("https://app-host.example/terms-of-use-thai.html", terms.getIntent().getStringExtra("url"));
    }
}
