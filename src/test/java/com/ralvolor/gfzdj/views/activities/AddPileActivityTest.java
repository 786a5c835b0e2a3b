package com.ralvolor.gfzdj.views.activities;

import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.click;
import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.deliver;
import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.find;
import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.openAreas;
import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.pickArea;
import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.pickZone;
import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubBackend;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.views.customview.LetterIndexRecyclerView;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Registering a new pile under a name, area and time zone, after "Continue binding"
 * (binding), and the area and time-zone pickers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class AddPileActivityTest {

    private MainActivity main;

    /** Signed in, then the screen "Continue binding" opens, with its extras. */
    private AddPileActivity openAddPile(String code) {
        main = Screens.signIn("demo@example.com", "Demo1234");
        Intent intent = new Intent(main, AddPileActivity.class).putExtra("is_config", true).putExtra("ble_name", code);
        return Robolectric.buildActivity(AddPileActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for three piles
    public void registersThePileSoThatItShowsInMyList() {
        AddPileActivity add = openAddPile("ZD0000000003");
        assertEquals(View.GONE, add.findViewById(R.id.input_imei).getVisibility());
        add.findViewById(R.id.submit).performClick();
        assertTrue(toasted(add.getString(R.string.null_pileName)));

        ((EditText) add.findViewById(R.id.input_name)).setText("Driveway");
        pickArea(add, "spa", "Spain");
        pickZone(add, "Canary");
        assertEquals("(UTC+00:00) Canary Islands", ((TextView) add.findViewById(R.id.input_time_zone)).getText().toString());

        // another area empties the zone, which Save then no longer sends: Spain's zones end "_724"
        pickArea(add, "portu", "Portugal");
        assertEquals("", ((TextView) add.findViewById(R.id.input_time_zone)).getText().toString());
        add.findViewById(R.id.submit).performClick();
        Screens.waitUntil("the refusal", 10_000, () -> toasted("Unknown area or time zone"));
        String sent = StubBackend.lastBody("charge-service/app/setUserCharge");
        assertTrue(sent, sent.contains("\"timeZoneArea\":\"620\"") && !sent.contains("_724\""));
        pickZone(add, "Lisbon");

        add.findViewById(R.id.submit).performClick();
        Screens.waitUntil("the binding", 10_000, () -> shadowOf(add).peekNextStartedActivity() != null);
        assertTrue(toasted(add.getString(R.string.add_success)));
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = main.findViewById(R.id.recycle_view);
        Screens.waitUntil("the new pile in my list", 10_000,
                () -> find(list, "Driveway") != null && find(list, "Portugal") != null);
    }

    /** The zone needs an area first; a pile that is already bound is refused with the stand-in's word. */
    @Test
    public void zoneNeedsAnAreaAndABoundPileIsRefused() {
        AddPileActivity add = openAddPile("ZD0000000001");
        add.findViewById(R.id.input_time_zone).performClick();
        assertTrue(toasted(add.getString(R.string.null_area)));
        assertNull(shadowOf(add).peekNextStartedActivity());

        ((EditText) add.findViewById(R.id.input_name)).setText("Again");
        add.findViewById(R.id.submit).performClick();
        Screens.waitUntil("the refusal", 10_000, () -> toasted("Charge point ZD0000000001 is already bound"));
        assertNull(shadowOf(add).peekNextStartedActivity());
    }

    /** Area search, the letter index, and saving with nothing picked; then the zone search. */
    @Test
    public void searchesAreasAndZonesAndJumpsByLetter() {
        AddPileActivity add = openAddPile("ZD0000000003");
        AreaActivity area = openAreas(add);
        area.findViewById(R.id.icon_wifi).performClick();
        assertTrue(toasted(area.getString(R.string.select_area)));
        assertFalse(area.isFinishing());

        EditText search = area.findViewById(R.id.et_search);
        search.setText("UNITED");
        Screens.waitUntil("the matches", 1000, () -> find(area.findViewById(R.id.rv_list), "Australia") == null);
        assertNotNull(find(area.findViewById(R.id.rv_list), "United Kingdom"));
        assertNotNull(find(area.findViewById(R.id.rv_list), "United States"));
        assertEquals(View.VISIBLE, area.findViewById(R.id.tv_delete).getVisibility());
        area.findViewById(R.id.tv_delete).performClick();
        assertEquals("", search.getText().toString());
        Screens.waitUntil("every area", 1000, () -> find(area.findViewById(R.id.rv_list), "Australia") != null);

        LetterIndexRecyclerView letters = area.findViewById(R.id.mRvAlphabet);
        float letterHeight = 17 * area.getResources().getDisplayMetrics().density;
        touch(letters, MotionEvent.ACTION_DOWN, letterHeight * 20.5f);
        TextView tip = area.findViewById(R.id.mTvTip);
        assertEquals("U", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        Screens.waitUntil("the jump", 1000, () -> true);
        RecyclerView list = area.findViewById(R.id.rv_list);
        int top = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals(20, top);
        assertNotNull(find(list, "United Kingdom"));
        touch(letters, MotionEvent.ACTION_UP, letterHeight * 20.5f);
        assertEquals(View.GONE, tip.getVisibility());

        click(area, "United States");
        area.findViewById(R.id.icon_wifi).performClick();
        deliver(add, area);
        add.findViewById(R.id.input_time_zone).performClick();
        TimeZoneActivity zone = Screens.next(add);
        zone.findViewById(R.id.icon_wifi).performClick();
        assertTrue(toasted(zone.getString(R.string.select_time_zone)));
        ((EditText) zone.findViewById(R.id.et_search)).setText(" los ");
        Screens.waitUntil("the match", 1000, () -> find(zone.findViewById(R.id.rv_list), "Chicago") == null);
        assertNotNull(find(zone.findViewById(R.id.rv_list), "Los Angeles"));
        ((EditText) zone.findViewById(R.id.et_search)).setText("");
        Screens.waitUntil("every zone", 1000, () -> find(zone.findViewById(R.id.rv_list), "Chicago") != null);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 5, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
