/*
 * Starts the app the way the launcher does and checks the first screens. On a first run the splash
 * screen stores a websocket address and shows a consent dialog. Agreeing records the consent and
 * opens the login screen with two tabs. Cancelling finishes the app and starts nothing. The two
 * links in the dialog text open the terms and privacy pages. When consent is already stored, the
 * dialog is skipped and login starts directly.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.zdjczb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher screen asks the stand-in for the server of the device's time zone, then
 * asks for consent on a first run; its links open the legal pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class SplashActivityTest {

    /**
     * Resolves the launcher activity through the package manager instead of naming SplashActivity,
     * so the tests also check what the manifest declares as the launcher.
     */
    private Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity,
        // failing the test at once.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    private Dialog privacyDialog() {
        // The dialog is not there right after setup, so the test polls until one exists and is
        // showing.
        Screens.waitUntil("the privacy dialog", 10_000,
                () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunAsksConsentThenAgreeOpensLogin() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog dialog = privacyDialog();
        // The address is stored before consent is given, so it does not depend on the dialog's
        // answer.
        assertEquals("wss://localhost/ws/charge-service/websocket/user/", SPUtils.getInstance().getString("web_url"));

        dialog.findViewById(R.id.tv_sure).performClick();

        // Agreeing must record consent before the login screen opens.
        assertTrue(SPUtils.getInstance().getBoolean("privacy_agreed"));
        LoginActivity login = Screens.next(splash);
        // The login screen must show both of its tabs.
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) login.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void cancelClosesTheApp() throws Exception {
        Activity splash = launch();
        privacyDialog().findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        // Cancelling must neither record consent nor start any other screen.
        assertFalse(SPUtils.getInstance().getBoolean("privacy_agreed"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesStraightToLogin() throws Exception {
        // Storing consent beforehand makes this a later start.
        SPUtils.getInstance().put("privacy_agreed", true);
        Activity splash = launch();

        Screens.waitUntil("the login screen", 10_000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A null latest dialog means no dialog was created at all during this run.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentLinksOpenTheLegalPages() throws Exception {
        Activity splash = launch();
        TextView content = privacyDialog().findViewById(R.id.tv_content);
        // The dialog text must hold exactly two clickable spans; the test treats the first as the
        // terms link and the second as the privacy link.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(content);
        H5Activity terms = Screens.next(splash);
        assertEquals("https://app.example/terms-of-use-thai.html", terms.getIntent().getStringExtra("url"));

        // The second link starts another page, whose intent carries the privacy-policy URL.
        links[1].onClick(content);
        assertEquals("https://app.example/private-policy-thai.html",
                shadowOf(splash).getNextStartedActivity().getStringExtra("url"));
    }
}
