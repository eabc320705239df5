/*
 * Checks the helper rules directly, without any screen: L's lookups against the stored app
 * language, how WidgetStore reads broken or partial entries, and TimeText's time, date and scale
 * results. The at helper moves the default time zone so that times can be tested at a chosen hour,
 * and restoreZone puts the zone back after each test.
 */
package com.ralrolia.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: L's lookups, WidgetStore's fallbacks and TimeText's formats. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is captured when the test instance is made, before any call to at moves the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the default time zone so that the local time now is h:30. */
    private static void at(int h) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int now = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
        // Java's % keeps the sign, so adding 1440 before the second % brings the result into 0 to
        // 1439. With UTC at 22:10 (now 1330) and h 0, 30 - 1330 = -1300 becomes 140, a +2:20 zone
        // whose local time is 00:30.
        int offset = ((h * 60 + 30 - now) % 1440 + 1440) % 1440;
        TimeZone.setDefault(new SimpleTimeZone(offset * 60000, "test"));
    }

    /**
     * Only language, clock and date are set here; callers set the theme, size or label themselves.
     */
    static WidgetStore.Config config(String lang, int clock, String date) {
        WidgetStore.Config c = new WidgetStore.Config();
        c.lang = lang;
        c.clock = clock;
        c.date = date;
        return c;
    }

    @Test
    public void lookupsReadTheStoredLanguageOnEveryCall() {
        // An unknown key comes back as itself.
        assertEquals("no_such_key", L.t(app, "no_such_key"));
        assertEquals("\u062d\u0641\u0638", L.t(app, "save"));
        L.setAppLang(app, "en");
        assertEquals("Save", L.t(app, "save"));
        // Codes are matched case by case, so EN isn't taken as English and the lookup gives the
        // same text as with nothing stored.
        L.setAppLang(app, "EN");
        assertEquals("\u062d\u0641\u0638", L.t(app, "save"));
    }

    @Test
    public void storeFallsBackToDefaultsAndTellsAStoredLanguage() {
        // Entries are stored as JSON under w plus the widget id; w5 can't be parsed and w6 holds
        // only a theme.
        L.prefs(app).edit().putString("w5", "{not json").putString("w6", "{\"theme\":\"dark\"}").apply();
        WidgetStore.Config bad = WidgetStore.get(app, 5);
        assertEquals("cream ar 12 full m", bad.theme + " " + bad.lang + " " + bad.clock + " " + bad.date + " " + bad.size);
        WidgetStore.Config part = WidgetStore.get(app, 6);
        assertEquals("dark ar 12 full m", part.theme + " " + part.lang + " " + part.clock + " " + part.date + " " + part.size);
        // A missing lang key counts as no stored language, even though get fills in ar. This is
        // what lets onUpdate give a fresh widget the app's language.
        assertFalse(WidgetStore.hasLang(app, 6));
        WidgetStore.save(app, 6, part);
        assertTrue(WidgetStore.hasLang(app, 6));
    }

    @Test
    public void twelveHourClockShowsTwelveWithItsMarker() {
        at(0);
        // At 0:30 the 12-hour clock shows 12 rather than 0, with its marker after a no-break
        // space, while the 24-hour clock keeps 00.
        assertEquals("12:30\u00A0AM", TimeText.time(config("en", 12, "full")));
        assertEquals("00:30", TimeText.time(config("en", 24, "full")));
        assertEquals("\u0661\u0662:\u0663\u0660\u00A0\u0635", TimeText.time(config("ar", 12, "full")));
        at(12);
        assertEquals("12:30\u00A0PM", TimeText.time(config("en", 12, "full")));
        assertEquals("\u0661\u0662:\u0663\u0660\u00A0\u0645", TimeText.time(config("ar", 12, "full")));
    }

    @Test
    public void longTimesShrink() {
        assertEquals(1.0f, TimeText.scale("13:05"), 0f);
        // The longer 12-hour text with its marker shrinks, while a five-character time keeps full
        // size.
        assertEquals(0.78f, TimeText.scale("1:05\u00A0PM"), 0f);
    }

    @Test
    public void dateIsShortFullOrNone() {
        assertEquals("", TimeText.date(config("en", 12, "none")));
        assertTrue(TimeText.date(config("en", 12, "short")).matches("\\d{1,2} [A-Z][a-z]{2}"));
        assertTrue(TimeText.date(config("en", 12, "full")).matches("[A-Z][a-z]+day \\d{1,2} [A-Z][a-z]+"));
        // The Arabic short date uses digits from U+0660 to U+0669 joined by a slash, unlike the
        // English day and month name.
        assertTrue(TimeText.date(config("ar", 12, "short")).matches("[\u0660-\u0669]{1,2}/[\u0660-\u0669]{1,2}"));
    }
}
