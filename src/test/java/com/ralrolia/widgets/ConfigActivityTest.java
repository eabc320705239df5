/*
 * Drives ConfigActivity the way a user reaches it: one widget is placed, MainActivity lists it,
 * and change() taps its Change button and starts the screen from the intent that tap produced. The
 * tests check three things. Stored choices open checked. Each tap and label edit is saved and
 * drawn at once on both the placed widget and the preview. Cancel restores the setup the screen
 * opened with.
 */
package com.ralrolia.widgets;

import static com.ralrolia.widgets.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Field initializers run in order, so the widget is placed before MainActivity is set up and
     * appears as its first row.
     */
    private final int id = shadowOf(AppWidgetManager.getInstance(app))
            .createWidget(ClockWidget.class, R.layout.widget_clock);
    private final ActivityController<MainActivity> main =
            Robolectric.buildActivity(MainActivity.class).setup();

    /**
     * Each row holds its text at child 0 and its Change button at child 1.
     */
    private ViewGroup row() {
        return (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.list)).getChildAt(0);
    }

    /** Taps the first row's Change and opens the screen it asks for. */
    private Activity change() {
        row().getChildAt(1).performClick();
        return Robolectric.buildActivity(ConfigActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    private static boolean checked(Activity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void opensWithTheStoredChoicesChecked() {
        WidgetStore.Config c = RulesTest.config("en", 24, "short");
        c.theme = "gold";
        c.size = "s";
        c.label = "Home";
        // This is saved before change() because onCreate reads the setup only once, to check the
        // buttons and fill the label.
        WidgetStore.save(app, id, c);
        Activity a = change();
        for (int on : new int[] {R.id.thGold, R.id.c24, R.id.dShort, R.id.sSmall, R.id.lgEn}) {
            assertTrue(checked(a, on));
        }
        assertTrue(!checked(a, R.id.thCream) && !checked(a, R.id.lgAr));
        assertEquals("Home", text(a, R.id.etLabel));
    }

    @Test
    public void eachChangeAppliesAtOnceAndShowsOnTheStartScreen() {
        Activity a = change();
        for (int on : new int[] {R.id.thDark, R.id.c24, R.id.lgEn, R.id.dNone, R.id.sLarge}) {
            // Each click fires its group's listener, which stores the value and redraws the widget
            // and the preview before the next click.
            a.findViewById(on).performClick();
        }
        ((EditText) a.findViewById(R.id.etLabel)).setText("Office");

        // Save is never tapped before this read, so these values can only come from the saves made
        // on each change.
        WidgetStore.Config c = WidgetStore.get(app, id);
        assertEquals("dark 24 en none l Office",
                c.theme + " " + c.clock + " " + c.lang + " " + c.date + " " + c.size + " " + c.label);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        View preview = a.findViewById(R.id.previewBox);
        for (View w : new View[] {widget, preview}) {
            assertTrue(ClockWidgetTest.text(w, R.id.wTime).getText().toString().matches("\\d\\d:\\d\\d"));
            assertEquals(View.GONE, w.findViewById(R.id.wDate).getVisibility());
            assertEquals("Office", ClockWidgetTest.text(w, R.id.wLabel).getText().toString());
        }

        a.findViewById(R.id.btnSave).performClick();
        assertTrue(a.isFinishing());
        // The test expects the list to be rebuilt on resume. Its text is in the app's language,
        // still the default, and ends with the widget's new language EN.
        main.pause().resume();
        assertEquals("\u0648\u064a\u062f\u062c\u062a 1 · \u063a\u0627\u0645\u0642 · EN",
                ((TextView) row().getChildAt(0)).getText().toString());
    }

    @Test
    public void cancelPutsBackTheSetupItOpenedWith() {
        Activity a = change();
        a.findViewById(R.id.thGold).performClick();
        ((EditText) a.findViewById(R.id.etLabel)).setText("Office");
        // Cancel saves the copy read in onCreate over the changed setup and then finishes, so the
        // store is back to the cream theme and an empty label.
        a.findViewById(R.id.btnCancel).performClick();
        assertTrue(a.isFinishing());
        WidgetStore.Config c = WidgetStore.get(app, id);
        assertEquals("cream", c.theme);
        assertEquals("", c.label);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        // With the label empty again, the widget draws the greeting in its place.
        assertEquals(TimeText.greeting(c), ClockWidgetTest.text(widget, R.id.wLabel).getText().toString());
    }
}
