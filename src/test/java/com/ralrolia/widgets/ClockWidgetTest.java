/*
 * Checks ClockWidget through Robolectric's widget host and alarm manager. Placing a widget runs
 * its update, so the first test reads the stored setup and the drawn views. The second changes
 * only the stored setup and then fires the minute alarm, and the third sends the delete and
 * disable broadcasts. Expected texts come from TimeText with the same setup, so they match
 * whatever the current time is.
 */
package com.ralrolia.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These shadows let the tests place widgets, read the views the provider drew, and inspect or
     * fire the alarms it set.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    static TextView text(View widget, int id) {
        return widget.findViewById(id);
    }

    @Test
    public void placedWidgetTakesTheAppLanguageAndShowsTheTime() {
        L.setAppLang(app, "en");
        // createWidget runs the provider's update, which finds no stored language and saves the
        // app's one, so hasLang is already true.
        int id = host.createWidget(ClockWidget.class, R.layout.widget_clock);
        assertTrue(WidgetStore.hasLang(app, id));
        WidgetStore.Config c = WidgetStore.get(app, id);
        assertEquals("en", c.lang);
        View w = host.getViewFor(id);
        assertEquals(TimeText.time(c), text(w, R.id.wTime).getText().toString());
        assertEquals(TimeText.date(c), text(w, R.id.wDate).getText().toString());
        assertEquals(TimeText.greeting(c), text(w, R.id.wLabel).getText().toString());
    }

    @Test
    public void nextMinuteAlarmShowsTheStoredSetup() {
        int id = host.createWidget(ClockWidget.class, R.layout.widget_clock);
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        // The trigger is now rounded down to the minute plus 60000, so for now = 125000 it is
        // 180000.
        assertEquals(0, next.triggerAtTime % 60000);

        WidgetStore.Config c = RulesTest.config("en", 24, "none");
        c.label = "Office";
        c.theme = "dark";
        // The new setup goes only into the store, so the checks below pass only if the alarm's
        // update reads it again.
        WidgetStore.save(app, id, c);
        alarms.fireAlarm(next);
        // Firing the alarm queues the update broadcast, and idling the main looper delivers it to
        // onUpdate.
        ShadowLooper.idleMainLooper();

        View w = host.getViewFor(id);
        assertTrue(text(w, R.id.wTime).getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(View.GONE, text(w, R.id.wDate).getVisibility());
        assertEquals("Office", text(w, R.id.wLabel).getText().toString());
        // The dark card takes the light ink; the cream default would give 0xFF2F2721.
        assertEquals(0xFFF6EFE2, text(w, R.id.wTime).getCurrentTextColor());
    }

    @Test
    public void deletingRemovesTheSetupAndTheLastOneStopsTheAlarm() {
        int id = host.createWidget(ClockWidget.class, R.layout.widget_clock);
        ClockWidget w = (ClockWidget) host.getAppWidgetProviderFor(id);
        w.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertFalse(WidgetStore.hasLang(app, id));
        // The disable broadcast cancels with an empty id list, which still matches because the ids
        // take no part in matching.
        w.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
