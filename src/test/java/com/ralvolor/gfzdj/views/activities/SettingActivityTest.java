/*
 * Covers the settings screen reached from the person tab, for logging out and changing the
 * password. Logging out must clear the token but keep the saved account and the privacy consent.
 * It must also finish the main screen and open login with the account filled in. The password test
 * calls change() repeatedly on the same screen, each time with one more field correct, so each
 * toast names the next check in order. After the local checks, a wrong old password is refused by
 * the server and a right one changes it.
 */
package com.ralvolor.gfzdj.views.activities;

import static com.ralvolor.gfzdj.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.views.fragments.PersonFragmentTest;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Change my password (Settings → change password); log out from Settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class SettingActivityTest {

    /**
     * Set by open() so the logout test can check that the main screen finishes too.
     */
    private MainActivity main;

    private SettingActivity open() {
        main = Screens.signIn("demo@example.com", "Demo1234");
        PersonFragmentTest.personTab(main).findViewById(R.id.tv_setting).performClick();
        return Screens.next(main);
    }

    /**
     * Fills all three fields and presses the button; every field is overwritten on each call, so
     * input from an earlier call never carries over.
     */
    private static void change(ChangePasswordActivity screen, String old, String neu, String again) {
        ((EditText) screen.findViewById(R.id.et_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new)).setText(neu);
        ((EditText) screen.findViewById(R.id.et_new_again)).setText(again);
        screen.findViewById(R.id.bottom_btn).performClick();
    }

    @Test
    public void logOutKeepsTheAccountAndClosesMain() {
        SettingActivity settings = open();
        settings.findViewById(R.id.bottom_btn).performClick();

        assertEquals("", SPUtils.getInstance().getString("token"));
        // The account and the consent are kept, unlike the token.
        assertEquals("demo@example.com", SPUtils.getInstance().getString("phone"));
        assertTrue(SPUtils.getInstance().getBoolean("privacy_agreed"));
        assertTrue("login_out closes the main screen", main.isFinishing());
        LoginActivity login = Screens.next(settings);
        assertFalse(login.isFinishing());
        // The login screen's first fragment must show the kept account in its account field.
        assertEquals("demo@example.com", ((TextView) login.mFragments.get(0).requireView().findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void changePasswordChecksThenTheOldOneMustMatch() {
        SettingActivity settings = open();
        settings.findViewById(R.id.tv_change).performClick();
        ChangePasswordActivity screen = Screens.next(settings);

        // The checks run in a fixed order: old password empty, new empty, repeat empty, repeat
        // differs, new equals old; each call below fixes the previous failure so the next check is
        // reached.
        change(screen, "", "", "");
        assertEquals(text(R.string.tv_old_password), Toasts.latest());
        change(screen, "Demo1234", "", "");
        assertEquals(text(R.string.tv_new_password), Toasts.latest());
        change(screen, "Demo1234", "Next5678", "");
        assertEquals(text(R.string.tv_new_password_again), Toasts.latest());
        // Next5678 and Next5679 differ in one character, which is enough to fail the match check
        // with password_error.
        change(screen, "Demo1234", "Next5678", "Next5679");
        assertEquals(text(R.string.password_error), Toasts.latest());
        change(screen, "Demo1234", "Demo1234", "Demo1234");
        assertEquals(text(R.string.The_new_password_cannot_be_the_same_as_the_old_password), Toasts.latest());
        // These values pass every local check, so the request reaches the server, whose refusal
        // text arrives as a toast while the screen stays open.
        change(screen, "Wrong1234", "Next5678", "Next5678");
        Screens.waitUntil("the refusal", 10_000, () -> "The old password is wrong".equals(Toasts.latest()));
        assertFalse(screen.isFinishing());

        change(screen, "Demo1234", "Next5678", "Next5678");
        Screens.waitUntil("the change", 10_000, screen::isFinishing);
        assertEquals(text(R.string.modify_success), Toasts.latest());
        // Removing the token leaves the session signed out, so signIn below has to log in with the
        // new password.
        SPUtils.getInstance().remove("token");
        assertEquals(MainActivity.class, Screens.signIn("demo@example.com", "Next5678").getClass());
    }
}
