/*
 * Robolectric tests of LoginActivity. They cover a full sign-in started from the splash screen,
 * the order of the form checks, and the host dialog behind the app name. open() and text() are
 * package-visible helpers that ForgetPwdActivityTest also uses. The results of a sign-in are read
 * back through SPUtils, where the login stores the phone and user id and leaves the token empty on
 * refusal. A second LoginActivity built after a successful login goes straight to MainActivity and
 * finishes itself.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubBackend;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Log in; the host dialog behind the logo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class LoginActivityTest {

    /**
     * Sets privacy_agreed before building, then runs the whole create, start and resume cycle
     * through Robolectric's setup().
     */
    static LoginActivity open() {
        SPUtils.getInstance().put("privacy_agreed", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Resolves a string resource the way the app shows it, for comparison with toast texts.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void logInOpensMainThenStoredTokenSkipsLogin() throws Exception {
        LoginActivity login = Screens.next(launchSplash());
        View form = login.mFragments.get(0).requireView();
        // The protocol checkbox sits on the activity, not on the form fragment, and has to be
        // ticked before the login can go through.
        login.findViewById(R.id.cb_protocol).performClick();
        type(form, R.id.et_account, "demo@example.com");
        type(form, R.id.et_pwd, "Demo1234");
        form.findViewById(R.id.tv_login).performClick();

        // The login reply is asynchronous, so the test waits for the started MainActivity intent
        // before reading it.
        Screens.waitUntil("the main screen", 10_000, () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("demo@example.com", SPUtils.getInstance().getString("phone"));
        // The signed-in account's user id, 1, is stored after login.
        assertEquals(1, SPUtils.getInstance().getInt("user_id"));

        // Built after the successful login, this LoginActivity forwards straight to MainActivity
        // and finishes itself.
        LoginActivity again = open();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    private static SplashActivity launchSplash() {
        SPUtils.getInstance().put("privacy_agreed", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts login only after some time, hence the wait before Screens.next
        // takes the started activity.
        Screens.waitUntil("the login screen", 10_000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    @Test
    public void loginChecksAndRefusalAreShown() {
        LoginActivity login = open();
        View form = login.mFragments.get(0).requireView();
        // The checks run in a fixed order: the agreement first, then the address, then the
        // password. Each missing item stops the login at its own toast.
        form.findViewById(R.id.tv_login).performClick();
        assertEquals(text(R.string.tv_login_toast), Toasts.latest());

        login.findViewById(R.id.cb_protocol).performClick();
        // Ticking the checkbox is also saved under CB_CHECK.
        assertTrue(SPUtils.getInstance().getBoolean("CB_CHECK"));
        form.findViewById(R.id.tv_login).performClick();
        assertEquals(text(R.string.Please_enter_your_mail_number), Toasts.latest());
        type(form, R.id.et_account, "demo@example.com");
        form.findViewById(R.id.tv_login).performClick();
        assertEquals(text(R.string.Please_enter_login_password), Toasts.latest());

        type(form, R.id.et_pwd, "Wrong1234");
        form.findViewById(R.id.tv_login).performClick();
        Screens.waitUntil("the refusal", 10_000, () -> "Wrong account or password".equals(Toasts.latest()));
        // A refused login starts nothing and leaves the token empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void hostDialogOnlyInDebuggableBuilds() {
        LoginActivity login = open();
        login.findViewById(R.id.appName).performClick();
        // While the package is not flagged debuggable, a click on the logo opens no dialog.
        assertNull("a release build ignores the logo", ShadowDialog.getLatestDialog());

        // Sets FLAG_DEBUGGABLE on the package info that Robolectric's package manager holds, so
        // the next click on the logo finds a debuggable build.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(login.getPackageName()).applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        login.findViewById(R.id.appName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText host = dialog.findViewById(R.id.et_host_zdj);
        // The dialog is filled in with the current host, which here is StubBackend.url().
        assertEquals(StubBackend.url(), host.getText().toString());

        // A blank host and a host without a trailing slash are each refused while the dialog stays
        // open. Only a host ending in a slash is stored under host, and saving it closes the
        // dialog.
        host.setText(" ");
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals("Host不能为空", Toasts.latest());
        host.setText("http://10.0.2.2:8090");
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals("必须以/结尾", Toasts.latest());
        assertTrue(dialog.isShowing());
        host.setText("http://10.0.2.2:8090/");
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功,请重启APP", Toasts.latest());
        assertEquals("http://10.0.2.2:8090/", SPUtils.getInstance().getString("host"));
        assertTrue(!dialog.isShowing());
    }
}
