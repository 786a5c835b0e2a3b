/*
 * Robolectric tests of e-mail registration, which runs through three child fragments inside the
 * login screen's second tab. registerTab builds LoginActivity, selects tab 1 and waits for the
 * ViewPager2 page fragment and its first step; step returns a step's view only while that fragment
 * is visible, so waitFor notices each move to the next step. The controller and login fields hold
 * the activity so a test can recreate it and look up the restored instance.
 */
package com.ralvolor.gfzdj.views.fragments;

import static com.ralvolor.gfzdj.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubBackend;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.views.activities.LoginActivity;
import com.ralvolor.gfzdj.views.activities.MainActivity;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Register by e-mail on the login screen's second tab, with the code the stand-in issues.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class RegisterFrament1Test {

    /**
     * Kept so a test can call recreate on the same activity.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    private FragmentManager registerTab() {
        SPUtils.getInstance().put("privacy_agreed", true);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        ((TabLayout) login.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the item id, so "f1"
        // is the register tab's page; its steps live in that page's child fragment manager.
        Screens.waitUntil("the register tab", 5_000, () -> login.getSupportFragmentManager().findFragmentByTag("f1") != null
                && step(login.getSupportFragmentManager().findFragmentByTag("f1").getChildFragmentManager(), RegisterFrament1.class) != null);
        return login.getSupportFragmentManager().findFragmentByTag("f1").getChildFragmentManager();
    }

    private static View step(FragmentManager manager, Class<? extends Fragment> type) {
        Fragment fragment = manager.findFragmentByTag(type.getName());
        // Null when the step is missing or not visible, so an earlier step left behind a later one
        // does not count as showing.
        return fragment == null || !fragment.isVisible() ? null : fragment.getView();
    }

    private static View waitFor(FragmentManager manager, Class<? extends Fragment> type) {
        Screens.waitUntil(type.getSimpleName(), 10_000, () -> step(manager, type) != null);
        return step(manager, type);
    }

    private static void fill(View form, String email, String password) {
        ((EditText) form.findViewById(R.id.et_account)).setText(email);
        ((EditText) form.findViewById(R.id.et_pwd)).setText(password);
        form.findViewById(R.id.tv_next1).performClick();
    }

    @Test
    public void registerWithTheIssuedCodeThenLogIn() {
        FragmentManager tab = registerTab();
        // nanoTime makes a fresh address on each run, so the address is not already registered.
        String email = "new" + System.nanoTime() + "@example.com";
        fill(waitFor(tab, RegisterFrament1.class), email, "Fresh1234");

        View codeStep = waitFor(tab, RegisterFrament2.class);
        ((EditText) codeStep.findViewById(R.id.et_code)).setText(StubBackend.lastCode(email));
        codeStep.findViewById(R.id.tv_next2).performClick();

        View done = waitFor(tab, RegisterFrament3.class);
        done.findViewById(R.id.tv_next3).performClick();
        // Finishing the third step returns the pager to item 0, the login tab, with the new
        // address filled in.
        Screens.waitUntil("the login tab", 5_000, () -> ((ViewPager2) login.findViewById(R.id.viewPage)).getCurrentItem() == 0);
        View loginForm = login.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        assertEquals(email, ((TextView) loginForm.findViewById(R.id.et_account)).getText().toString());

        SPUtils.getInstance().put("CB_CHECK", true);
        ((EditText) loginForm.findViewById(R.id.et_pwd)).setText("Fresh1234");
        loginForm.findViewById(R.id.tv_login).performClick();
        Screens.waitUntil("the main screen", 10_000, () -> shadowOf(login).peekNextStartedActivity() != null);
        // Signing in with the new account starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerChecksAndRefusalsAreShown() {
        FragmentManager tab = registerTab();
        View form = waitFor(tab, RegisterFrament1.class);
        fill(form, "", "");
        // Each check is made locally and shows its toast at once: the empty address first, then
        // its format, then the empty password, then the password's format.
        assertEquals(text(R.string.Please_enter_your_mail_number), Toasts.latest());
        fill(form, "someone@example", "");
        assertEquals(text(R.string.The_email_address_is_illegal), Toasts.latest());
        fill(form, "someone@example.com", "");
        assertEquals(text(R.string.Please_enter_login_password), Toasts.latest());
        fill(form, "someone@example.com", "letters");
        assertEquals(text(R.string.The_password_is_illegal), Toasts.latest());
        fill(form, "demo@example.com", "Fresh1234");
        // A well-formed form for a taken address reaches the server, whose refusal keeps the form
        // on step 1.
        Screens.waitUntil("the refusal", 10_000, () -> "This e-mail address is already registered".equals(Toasts.latest()));
        assertNull(tab.findFragmentByTag(RegisterFrament2.class.getName()));

        String email = "other" + System.nanoTime() + "@example.com";
        fill(form, email, "Fresh1234");
        View codeStep = waitFor(tab, RegisterFrament2.class);
        EditText code = codeStep.findViewById(R.id.et_code);
        code.setText("123");
        codeStep.findViewById(R.id.tv_next2).performClick();
        // A three-digit code is refused locally, before anything is sent.
        assertEquals(text(R.string.tips_sms_code), Toasts.latest());
        String issued = StubBackend.lastCode(email);
        // Picks a four-digit code sure to differ from the issued one: "1111" if "0000" was issued,
        // otherwise "0000".
        code.setText(issued.equals("0000") ? "1111" : "0000");
        codeStep.findViewById(R.id.tv_next2).performClick();
        Screens.waitUntil("the refusal", 10_000, () -> "Wrong verification code".equals(Toasts.latest()));
        // After the server's refusal the code step is still the visible one.
        assertTrue(step(tab, RegisterFrament2.class) != null);

        // Once the screen is built again (as on a rotation), Back still steps back on the register tab.
        login = controller.recreate().get();
        // recreate builds a new activity, so the restored child fragment manager must be looked up
        // again from the new instance.
        FragmentManager restored = login.getSupportFragmentManager().findFragmentByTag("f1").getChildFragmentManager();
        int steps = restored.getBackStackEntryCount();
        login.onBackPressed();
        Screens.waitUntil("a step back", 5_000, () -> restored.getBackStackEntryCount() == steps - 1);
        // Back popped one step from the restored back stack and did not close the login screen.
        assertFalse(login.isFinishing());
    }
}
