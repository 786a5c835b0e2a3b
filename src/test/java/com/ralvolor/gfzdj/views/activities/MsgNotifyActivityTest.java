/*
 * Walks from the person tab into the notification list and checks how it pages against the server
 * data. The first load must show ten rows. One pull-up must add the remaining two. A second
 * pull-up gets an empty page and must leave the list at twelve. The list is never attached to a
 * window, so the test measures and lays it out by hand to get row views it can read.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.views.fragments.PersonFragmentTest;
import com.ralvolor.zdjczb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Message notifications, ten a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class MsgNotifyActivityTest {

    @Test
    public void notificationsPageAndAnEmptyPageIsAskedAgain() {
        MainActivity main = Screens.signIn("demo@example.com", "Demo1234");
        PersonFragmentTest.personTab(main).findViewById(R.id.cl_notify).performClick();
        MsgNotifyActivity notify = Screens.next(main);
        RecyclerView list = notify.findViewById(R.id.rv_list);
        PersonFragmentTest.settle("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Without this measure and layout pass the RecyclerView has no child views, and
        // getChildAt(0) below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        String first = String.join("|", Screens.texts(list.getChildAt(0)));
        assertTrue(first, first.contains("ZD0000000001") && first.contains("Firmware upgrade of Garage"));

        SmartRefreshLayout refresh = notify.findViewById(R.id.refresh);
        assertTrue(PersonFragmentTest.pullUp(refresh));
        // Ten rows from the first page plus two from the second give the twelve awaited here.
        PersonFragmentTest.settle("the second page", () -> list.getAdapter().getItemCount() == 12);
        assertTrue(PersonFragmentTest.pullUp(refresh));
        // An empty page changes nothing the test could wait for, so it waits a fixed 1.5 seconds
        // for that reply to arrive and then checks that the count stayed at twelve.
        long replied = System.currentTimeMillis() + 1500;
        Screens.waitUntil("the empty third page", 5_000, () -> System.currentTimeMillis() > replied);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
