/*
 * Robolectric tests that drive the forgotten-password flow. open() reaches ForgetPwdActivity
 * through the login screen's forget link. step() waits until one of the four step fragments is
 * visible and returns its view, and enter() types into that view's input and presses its bottom
 * button. The first test feeds an address, the code StubBackend.lastCode reports for it and a new
 * password, then signs in with that password. The second test checks each step's local validation
 * toasts and the server's refusals, and asserts that the next step's fragment is never added after
 * a refusal.
 */
package com.ralvolor.gfzdj.views.activities;

import static com.ralvolor.gfzdj.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubBackend;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.views.fragments.Forget1Fragment;
import com.ralvolor.gfzdj.views.fragments.Forget2Fragment;
import com.ralvolor.gfzdj.views.fragments.Forget3Fragment;
import com.ralvolor.gfzdj.views.fragments.Forget4Fragment;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Reset a forgotten password from the login screen with the code the stand-in issues.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class ForgetPwdActivityTest {

    /**
     * Set by open(). step() looks up fragments in this activity's manager, so every test must call
     * open() first.
     */
    private ForgetPwdActivity forget;

    private void open() {
        LoginActivity login = LoginActivityTest.open();
        // The first login fragment holds the forget link. Its click starts ForgetPwdActivity,
        // which Screens.next then takes from the login activity.
        login.mFragments.get(0).requireView().findViewById(R.id.tv_forget).performClick();
        forget = Screens.next(login);
    }

    private View step(Class<? extends Fragment> type) {
        Screens.waitUntil(type.getSimpleName(), 10_000, () -> {
            // Each step fragment is looked up with its class's full name as the tag, so this only
            // finds fragments the activity added under that tag.
            Fragment f = forget.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.isVisible();
        });
        // The fragment is looked up again because the one found inside the lambda is not kept.
        return forget.getSupportFragmentManager().findFragmentByTag(type.getName()).requireView();
    }

    /**
     * Every step uses the et_account id for its single input, whether that input holds an address,
     * a code or a password.
     */
    private static void enter(View form, String text) {
        ((EditText) form.findViewById(R.id.et_account)).setText(text);
        form.findViewById(R.id.bottom_btn).performClick();
    }

    @Test
    public void resetWithTheIssuedCodeThenLogInWithTheNewPassword() {
        open();
        enter(step(Forget1Fragment.class), "demo@example.com");
        enter(step(Forget2Fragment.class), StubBackend.lastCode("demo@example.com"));
        enter(step(Forget3Fragment.class), "Renewed99");
        // The last step has no input. Its button ends the flow and finishes the activity.
        step(Forget4Fragment.class).findViewById(R.id.bottom_btn).performClick();
        assertTrue(forget.isFinishing());

        // A stored token would let a new login screen skip the form (see LoginActivityTest), so it
        // is removed to make the new password actually go through login.
        SPUtils.getInstance().remove("token");
        assertEquals(MainActivity.class, Screens.signIn("demo@example.com", "Renewed99").getClass());
    }

    @Test
    public void resetChecksAndRefusalsAreShown() {
        open();
        View first = step(Forget1Fragment.class);
        // A single space is refused as empty, so the input is trimmed before the check.
        enter(first, " ");
        assertEquals(text(R.string.Please_enter_your_mail_number), Toasts.latest());
        enter(first, "demo.example.com");
        assertEquals(text(R.string.The_email_address_is_illegal), Toasts.latest());
        enter(first, "nobody@example.com");
        // Server refusals arrive asynchronously, so the toast is awaited rather than asserted at
        // once.
        Screens.waitUntil("the refusal", 10_000, () -> "No account is registered with this e-mail address".equals(Toasts.latest()));
        assertNull(forget.getSupportFragmentManager().findFragmentByTag(Forget2Fragment.class.getName()));

        enter(first, "owner2@example.com");
        View second = step(Forget2Fragment.class);
        enter(second, "");
        assertEquals(text(R.string.tips_sms_code), Toasts.latest());
        String issued = StubBackend.lastCode("owner2@example.com");
        // Picks a code that surely differs from the issued one: 1111 if 0000 was issued, otherwise
        // 0000.
        enter(second, issued.equals("0000") ? "1111" : "0000");
        View third = step(Forget3Fragment.class);
        enter(third, "");
        assertEquals(text(R.string.input_pwd), Toasts.latest());
        // An all-digit eight-character password is refused while Renewed99 passes, so the rule
        // checks more than length.
        enter(third, "12345678");
        assertEquals(text(R.string.The_password_is_illegal), Toasts.latest());
        enter(third, "Renewed99");
        Screens.waitUntil("the refusal", 10_000, () -> "Wrong verification code".equals(Toasts.latest()));
        // The wrong code is only refused once the password step submits, and the final step is
        // never added.
        assertNull(forget.getSupportFragmentManager().findFragmentByTag(Forget4Fragment.class.getName()));
    }
}
