/*
 * Robolectric test of the language switch. After signing in, it opens LanguagesActivity from the
 * person tab and lays the list out by hand so that its rows exist. It taps one row, then checks
 * that the choice is stored, that the area_time setting is dropped and that the library's applied
 * language changes. It also checks that the app relaunches from SplashActivity. It then follows
 * the relaunch through login back to the person tab, checking that the texts come out in Spanish.
 * The @After hook clears the library's own settings so that the language does not carry into later
 * tests.
 */
package com.ralvolor.gfzdj.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.views.fragments.PersonFragmentTest;
import com.ralvolor.zdjczb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * Change the app language from the person tab; the app then shows its texts in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
public class LanguagesActivityTest {

    @After
    public void forgetTheLanguage() {
        // The library keeps the applied language in settings of its own that outlive a test.
        SPUtils.getInstance("Utils").clear();
    }

    @Test
    public void chosenLanguageIsAppliedKeptAndTheAppRelaunchedInIt() {
        MainActivity main = Screens.signIn("demo@example.com", "Demo1234");
        // Seeds area_time so the test can show that a language change removes it.
        SPUtils.getInstance().put("area_time", "[]");
        PersonFragmentTest.personTab(main).findViewById(R.id.tv_language).performClick();
        LanguagesActivity languages = Screens.next(main);
        RecyclerView list = languages.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1080 by 2000 pixels so its rows are bound.
        // Seven rows then exist, and findViewHolderForAdapterPosition can reach position 4.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(7, list.getChildCount());
        assertEquals("Language", ((TextView) languages.findViewById(R.id.title)).getText().toString());

        // Adapter position 4 is the row the later assertions expect to be es_ES.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Waits for the relaunch, which starts SplashActivity rather than going back to the
        // existing main screen.
        PersonFragmentTest.settle("the relaunch", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals("es_ES", SPUtils.getInstance().getString("language"));
        assertNull(SPUtils.getInstance().getString("area_time", null));
        assertEquals(new Locale("es", "ES"), LanguageUtils.getAppliedLanguage());
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch intent is built into a fresh activity to check that the resources it gets
        // carry the new locale.
        Activity again = Robolectric.buildActivity(SplashActivity.class, relaunch).setup().get();
        assertEquals(new Locale("es", "ES"), again.getResources().getConfiguration().getLocales().get(0));

        PersonFragmentTest.settle("the login screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        LoginActivity login = Screens.next(again);
        // The login button's text in Spanish shows that the chosen language survives the relaunch
        // and reaches new activities, as do the settings and title checked after it.
        assertEquals("Iniciar sesión", ((TextView) login.findViewById(R.id.tv_login)).getText().toString());
        MainActivity mainAgain = Screens.signIn("demo@example.com", "Demo1234");
        View person = PersonFragmentTest.personTab(mainAgain);
        assertEquals("Ajustes", ((TextView) person.findViewById(R.id.tv_setting)).getText().toString());
        person.findViewById(R.id.tv_language).performClick();
        LanguagesActivity inSpanish = Screens.next(mainAgain);
        assertEquals("Idioma", ((TextView) inSpanish.findViewById(R.id.title)).getText().toString());
    }
}
