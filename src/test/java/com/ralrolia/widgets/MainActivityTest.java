/*
 * Checks MainActivity's texts and actions: the default language when none is stored, the language
 * buttons, the two hints of the add button, and the list of placed widgets with its Change
 * buttons. Tests that need English store it with L.setAppLang before the activity is built, so its
 * first texts are already English.
 */
package com.ralrolia.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * ConfigActivityTest also uses this helper through a static import.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsArabicByDefault() {
        // No language is stored in this application, so the screen takes the default one.
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("EL Athary", text(a, R.id.tvTitle));
        assertEquals("\u0623\u0636\u0641 \u0648\u064a\u062f\u062c\u062a \u0627\u0644\u0633\u0627\u0639\u0629", text(a, R.id.btnAdd));
        assertEquals("\u0625\u0646\u062c\u0644\u064a\u0632\u064a", text(a, R.id.btnEn));
    }

    @Test
    public void languageButtonsRelabelAndStoreTheChoice() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click stores the choice, read back through L.appLang, and relabels the screen
        // without restarting it. The empty list then holds a single text view with the empty-list
        // message.
        a.findViewById(R.id.btnEn).performClick();
        assertEquals("en", L.appLang(app));
        assertEquals("Add clock widget", text(a, R.id.btnAdd));
        assertEquals("No widgets yet. Tap the button above.",
                ((TextView) ((ViewGroup) a.findViewById(R.id.list)).getChildAt(0)).getText());
        a.findViewById(R.id.btnAr).performClick();
        assertEquals("ar", L.appLang(app));
        // The Arabic button's own label changes as well, so the buttons are relabelled along with
        // the rest.
        assertEquals("\u0639\u0631\u0628\u064a", text(a, R.id.btnAr));
    }

    @Test
    public void addGivesThePinHintOrTheManualOne() {
        L.setAppLang(app, "en");
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pin support is switched on the host after the activity is built, so it is checked on
        // each click rather than once at start.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        a.findViewById(R.id.btnAdd).performClick();
        assertEquals("If the add dialog appears, tap Add.", text(a, R.id.hint));
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(false);
        a.findViewById(R.id.btnAdd).performClick();
        // Only the start of the manual hint is compared.
        assertTrue(text(a, R.id.hint).startsWith("Your launcher needs the manual way"));
    }

    @Test
    public void listShowsPlacedWidgetsAndChangeOpensTheirSetup() {
        L.setAppLang(app, "en");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The widget is placed after the activity is built, so the list shows it only after the
        // pause and resume below.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(ClockWidget.class, R.layout.widget_clock);
        main.pause().resume();
        ViewGroup list = main.get().findViewById(R.id.list);
        assertEquals(1, list.getChildCount());
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // The row shows the cream default theme and EN, the app language the placed widget took.
        assertEquals("Widget 1 · Cream · EN", ((TextView) row.getChildAt(0)).getText().toString());
        row.getChildAt(1).performClick();
        Intent i = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), i.getComponent().getClassName());
        // The extra's name must match the one ConfigActivity reads.
        assertEquals(id, i.getIntExtra("widget_id", -1));
    }
}
