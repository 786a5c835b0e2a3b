/*
 * Opens the profile editor from the person tab of a signed-in session and drives two flows through
 * it. One changes name and sex and saves from the toolbar menu. The other logs out from the bottom
 * button. The open() helper keeps the main activity and the person tab in fields. The tests use
 * them afterwards to check that the saved name reaches the tab and that logging out finishes the
 * main screen as well.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.views.fragments.PersonFragmentTest;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Edit my name and sex; log out from the profile screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class PersonInfoEditActivityTest {

    /**
     * Both fields are set by open(), so each test must call it before reading them.
     */
    private MainActivity main;
    private View tab;

    private PersonInfoEditActivity open() {
        main = Screens.signIn("demo@example.com", "Demo1234");
        tab = PersonFragmentTest.personTab(main);
        tab.findViewById(R.id.tv_info).performClick();
        PersonInfoEditActivity edit = Screens.next(main);
        // The profile arrives after the screen opens; waiting until the account field shows the
        // signed-in account makes the later clicks act on the loaded data, not an empty form.
        Screens.waitUntil("the profile", 10_000, () -> "demo@example.com".equals(((TextView) edit.findViewById(R.id.tv_tel)).getText().toString()));
        return edit;
    }

    @Test
    public void editNameAndSexIsKeptAndShownOnTheProfile() {
        PersonInfoEditActivity edit = open();
        edit.findViewById(R.id.rl_name).performClick();
        // The name editor is a dialog, so its views are found through the latest dialog
        // Robolectric recorded rather than through the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Dana");
        dialog.findViewById(R.id.tv_save).performClick();
        edit.findViewById(R.id.rl_sex).performClick();
        edit.findViewById(R.id.rl_sexFemale).performClick();
        assertEquals(edit.getString(R.string.female), ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());

        // Saving is the options-menu item, which the shadow clicks without needing a real toolbar.
        shadowOf(edit).clickMenuItem(R.id.save);
        Screens.waitUntil("the saved banner", 10_000, () -> edit.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals(edit.getString(R.string.modify_success), ((TextView) edit.findViewById(R.id.tv_result)).getText().toString());
        // The person tab reloads on its own; seeing the new name there shows the change went to
        // the server and came back.
        Screens.waitUntil("the profile to reload", 10_000, () -> "Dana".equals(((TextView) tab.findViewById(R.id.tv_name)).getText().toString()));
        // The editor closes itself after a successful save.
        PersonFragmentTest.settle("the screen to close", edit::isFinishing);
    }

    @Test
    public void logOutFromTheProfile() {
        PersonInfoEditActivity edit = open();
        edit.findViewById(R.id.bottom_btn).performClick();

        // An empty token is how these tests recognise the signed-out state.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue("login_out closes the main screen", main.isFinishing());
        // Besides finishing both screens, logging out must have started the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }
}
