/*
 * Builds a clock widget's text from a WidgetStore.Config and the device's current time: a 12- or
 * 24-hour clock, an optional date and a greeting chosen by the hour. Any language other than "en"
 * takes the Arabic path, which converts ASCII digits to Arabic-Indic digits through digits.
 */
package com.ralrolia.widgets;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 *  Formats the time and date (Arabic digits, 12/24).
 */
public final class TimeText {

    private TimeText() {}

    private static final char[] AR_DIGITS = {
        '\u0660','\u0661','\u0662','\u0663','\u0664',
        '\u0665','\u0666','\u0667','\u0668','\u0669'
    };

    /**
     * Maps each ASCII digit by its offset from '0' into U+0660–U+0669 and passes every other
     * character through unchanged. For example, "12:30" keeps its colon. When arabic is false, the
     * input comes back as is.
     */
    public static String digits(String s, boolean arabic) {
        if (!arabic) return s;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch >= '0' && ch <= '9') sb.append(AR_DIGITS[ch - '0']);
            else sb.append(ch);
        }
        return sb.toString();
    }

    /** The time, formatted. */
    public static String time(WidgetStore.Config c) {
        Calendar cal = Calendar.getInstance();
        boolean ar = !"en".equals(c.lang);
        int h24 = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);

        if (c.clock == 24) {
            String s = two(h24) + ":" + two(min);
            return digits(s, ar);
        }

        // Hours 0 and 12 both give 0 here and are shown as 12, so 00:30 becomes "12:30" and 13:05
        // becomes "1:05" PM. The marker begins with a no-break space so it stays on the same line
        // as the time, and it is added after digit conversion.
        int h = h24 % 12;
        String ampm;
        if (ar) ampm = (h24 < 12) ? "\u00A0\u0635" : "\u00A0\u0645";
        else    ampm = (h24 < 12) ? "\u00A0AM" : "\u00A0PM";
        if (h == 0) h = 12;
        String s = h + ":" + two(min);
        return digits(s, ar) + ampm;
    }

    /** Shrink factor for time strings longer than five characters. */
    public static float scale(String s) {
        // Only length matters. A 24-hour "13:05" has 5 characters and keeps 1.0, while every
        // 12-hour string carries a marker, e.g. 7 characters for "1:05 PM", so it gets 0.78.
        return s != null && s.length() > 5 ? 0.78f : 1.0f;
    }

    private static String two(int n) {
        return (n < 10 ? "0" : "") + n;
    }

    /** The date, formatted; empty when the date is turned off. */
    public static String date(WidgetStore.Config c) {
        if ("none".equals(c.date)) return "";
        boolean ar = !"en".equals(c.lang);
        Locale loc = ar ? new Locale("ar", "EG") : Locale.US;
        String pat;
        // Any date value other than "none" or "short" gives the full pattern.
        if ("short".equals(c.date)) pat = ar ? "d/M" : "d MMM";
        else pat = ar ? "EEEE d MMMM" : "EEEE d MMMM";
        String out;
        try {
            // If formatting fails, the date line is empty instead of the call throwing an
            // exception.
            out = new SimpleDateFormat(pat, loc).format(Calendar.getInstance().getTime());
        } catch (Exception e) { out = ""; }
        return digits(out, ar);
    }

    public static String greeting(WidgetStore.Config c) {
        // For English, morning runs from 5 to 11, afternoon from 12 to 17, and evening covers
        // every other hour. The other branch uses one text for hours 5 to 15 and another for all
        // other hours.
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if ("en".equals(c.lang)) {
            if (h >= 5 && h < 12) return "Good morning";
            if (h >= 12 && h < 18) return "Good afternoon";
            return "Good evening";
        }
        if (h >= 5 && h < 16) return "\u0635\u0628\u0627\u062D \u0627\u0644\u062E\u064A\u0631";
        return "\u0645\u0633\u0627\u0621 \u0627\u0644\u062E\u064A\u0631";
    }
}
