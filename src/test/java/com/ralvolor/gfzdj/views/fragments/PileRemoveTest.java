/*
 * A Robolectric test that removes two of the three loaded piles through each row's delete button
 * and its confirm dialog. After each removal it waits until the pile's code leaves the adapter
 * data, then checks that only the third pile remains. Piles really leave the list here, so this
 * runs apart from the other pile tests.
 */
package com.ralvolor.gfzdj.views.fragments;

import static com.ralvolor.gfzdj.views.fragments.PileList.CARPORT;
import static com.ralvolor.gfzdj.views.fragments.PileList.DRIVEWAY;
import static com.ralvolor.gfzdj.views.fragments.PileList.GARAGE;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Removing piles from my list, as their owner and as a friend they are shared with (on a
 * stand-in of its own, since the piles go).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class PileRemoveTest {

    private static List<String> codes(PileFragment list) {
        // The pile codes in adapter order, as the list currently holds them.
        return PileList.adapter(list).getData().stream().map(i -> i.getChargePointVO().getChargePointCode()).collect(Collectors.toList());
    }

    private static void remove(PileFragment list, String code) {
        PileList.row(list, code).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = PileList.dialog();
        // The dialog's title must be the delete confirmation before it is confirmed, so a
        // different dialog fails the test here.
        assertEquals(list.getString(R.string.tv_sure_del), ((android.widget.TextView) confirm.findViewById(R.id.tv_dialog_sure_title)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_sure).performClick();
        // The row disappears only after the request returns and the list updates, hence the wait.
        Screens.waitUntil(code + " to leave the list", 10_000, () -> !codes(list).contains(code));
    }

    @Test
    public void ownerUnbindsAndFriendLeaves() {
        PileFragment list = PileList.loaded(PileList.start());

        remove(list, GARAGE);
        remove(list, CARPORT);

        // An exact match: the remaining pile, and nothing else.
        assertEquals(List.of(DRIVEWAY), codes(list));
    }
}
