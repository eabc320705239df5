/*
 * Keeps the app-wide display language in the preferences file "widgets" under the key "appLang",
 * and turns short lookup keys into user-facing text for that language. Every lookup through t
 * reads the stored language first, so a change made with setAppLang shows in the very next lookup
 * with no cache to clear. The same file also holds per-widget entries that WidgetStore writes
 * under "w" plus a widget id, and those keys cannot collide with "appLang".
 */
package com.ralrolia.widgets;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds static helpers only; the private constructor stops instances.
 */
public final class L {

    private L() {}

    /**
     * Uses the application context, so the same preferences come back whatever Context the caller
     * passes. MODE_PRIVATE limits the file to this app.
     */
    public static SharedPreferences prefs(Context c) {
        return c.getApplicationContext().getSharedPreferences("widgets", Context.MODE_PRIVATE);
    }

    /** App-wide language. Default Arabic. */
    public static String appLang(Context c) { return prefs(c).getString("appLang", "ar"); }
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * appLang sees the new value right away. MainActivity relies on this when it calls applyTexts
     * straight after this call. Any string is stored as given.
     */
    public static void setAppLang(Context c, String l) {
        prefs(c).edit().putString("appLang", l).apply();
    }
    /**
     * True only for exactly "en". A missing value reads as "ar", and any other value, such as
     * "EN", gives false.
     */
    public static boolean en(Context c) { return "en".equals(appLang(c)); }

    /** Get app string by language. */
    public static String t(Context c, String key) {
        // The language is read once per call, before any key is checked, so every lookup costs one
        // preferences read, even for keys whose text never changes.
        boolean en = en(c);
        if ("title".equals(key))       return "EL Athary";
        // Each line below follows the same pattern: the first string is for English, and the
        // second is for every other language. Keys are matched case-sensitively, in order, until
        // one matches.
        if ("tagline".equals(key))     return en ? "Clock and date on your home screen, your way" : "\u0633\u0627\u0639\u0629 \u0648\u062a\u0627\u0631\u064a\u062e \u0639\u0644\u0649 \u0634\u0627\u0634\u062a\u0643\u060c \u0628\u0627\u0644\u0634\u0643\u0644 \u0627\u0644\u0644\u064a \u062a\u062d\u0628\u0647";
        if ("free_note".equals(key))   return en ? "Completely free with no limits on widgets or designs. Everything stays on your phone — no account, no subscription." : "\u0645\u062c\u0627\u0646\u064a \u0628\u0627\u0644\u0643\u0627\u0645\u0644 \u0648\u0645\u0646 \u063a\u064a\u0631 \u0623\u064a \u062d\u062f\u0648\u062f \u0641\u064a \u0639\u062f\u062f \u0627\u0644\u0648\u064a\u062f\u062c\u062a\u0633 \u0623\u0648 \u0627\u0644\u062a\u0635\u0645\u064a\u0645\u0627\u062a. \u0643\u0644 \u062d\u0627\u062c\u0629 \u0639\u0644\u0649 \u0627\u0644\u0645\u0648\u0628\u0627\u064a\u0644\u060c \u0645\u0641\u064a\u0634 \u062d\u0633\u0627\u0628 \u0648\u0644\u0627 \u0627\u0634\u062a\u0631\u0627\u0643.";
        if ("add".equals(key))         return en ? "Add clock widget" : "\u0623\u0636\u0641 \u0648\u064a\u062f\u062c\u062a \u0627\u0644\u0633\u0627\u0639\u0629";
        if ("add_hint_pin".equals(key)) return en ? "If the add dialog appears, tap Add." : "\u0644\u0648 \u0638\u0647\u0631\u062a \u0631\u0633\u0627\u0644\u0629 \u0625\u0636\u0627\u0641\u0629 \u0627\u0644\u0648\u064a\u062f\u062c\u062a\u060c \u0627\u0636\u063a\u0637 \u00ab\u0625\u0636\u0627\u0641\u0629\u00bb.";
        if ("add_hint_manual".equals(key)) return en ? "Your launcher needs the manual way: long-press an empty spot on the home screen, choose Widgets, then pick \"Widget\"." : "\u0634\u0627\u0634\u062a\u0643 \u0645\u0634 \u0628\u062a\u062f\u0639\u0645 \u0627\u0644\u0625\u0636\u0627\u0641\u0629 \u0628\u0636\u063a\u0637\u0629: \u0627\u0636\u063a\u0637 \u0645\u0637\u0648\u0651\u0644 \u0639\u0644\u0649 \u0645\u0643\u0627\u0646 \u0641\u0627\u0636\u064a \u0641\u064a \u0627\u0644\u0634\u0627\u0634\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629 \u2190 \u0627\u0644\u0648\u062f\u062c\u062a / Widgets \u2190 \u0627\u062e\u062a\u0627\u0631 \u00ab\u0648\u064a\u062f\u062c\u062a\u00bb.";
        if ("yours".equals(key))       return en ? "Your widgets" : "\u0627\u0644\u0648\u064a\u062f\u062c\u062a\u0633 \u0627\u0644\u0644\u064a \u0639\u0646\u062f\u0643";
        if ("none_yet".equals(key))    return en ? "No widgets yet. Tap the button above." : "\u0644\u0633\u0647 \u0645\u0641\u064a\u0634 \u0648\u064a\u062f\u062c\u062a. \u0627\u0636\u063a\u0637 \u0627\u0644\u0632\u0631\u0627\u0631 \u0627\u0644\u0644\u064a \u0641\u0648\u0642.";
        if ("note".equals(key))        return en ? "Note: the look can be changed here any time — colour, font size, date style, digits and an extra line under the clock." : "\u0645\u0644\u0627\u062d\u0638\u0629: \u0634\u0643\u0644 \u0627\u0644\u0648\u064a\u062f\u062c\u062a \u0628\u064a\u062a\u063a\u064a\u0651\u0631 \u0645\u0646 \u0647\u0646\u0627 \u0641\u064a \u0623\u064a \u0648\u0642\u062a \u2014 \u0627\u0644\u0644\u0648\u0646\u060c \u062d\u062c\u0645 \u0627\u0644\u062e\u0637\u060c \u0634\u0643\u0644 \u0627\u0644\u062a\u0627\u0631\u064a\u062e\u060c \u0627\u0644\u0623\u0631\u0642\u0627\u0645\u060c \u0648\u0633\u0637\u0631 \u0632\u064a\u0627\u062f\u0629 \u062a\u062d\u062a \u0627\u0644\u0633\u0627\u0639\u0629.";
        if ("edit".equals(key))        return en ? "Change" : "\u062a\u063a\u064a\u064a\u0631";
        // Ends in a space because MainActivity appends the row number directly, so "Widget " + 2
        // gives "Widget 2".
        if ("widget_n".equals(key))    return en ? "Widget " : "\u0648\u064a\u062f\u062c\u062a ";
        if ("configure".equals(key))   return en ? "Set up your widget" : "\u0638\u0628\u0637 \u0627\u0644\u0648\u064a\u062f\u062c\u062a";
        if ("live_note".equals(key))   return en ? "Every change here applies to the widget instantly" : "\u0623\u064a \u062a\u063a\u064a\u064a\u0631 \u0647\u0646\u0627 \u0628\u064a\u062a\u0637\u0628\u0642 \u0639\u0644\u0649 \u0627\u0644\u0648\u064a\u062f\u062c\u062a \u0639\u0644\u0649 \u0637\u0648\u0644";

        if ("language".equals(key))    return en ? "Language" : "\u0627\u0644\u0644\u063a\u0629";
        if ("theme".equals(key))       return en ? "Colour" : "\u0627\u0644\u0644\u0648\u0646";
        // "cream", "dark", "gold" and "clear" are also the theme values stored in a widget setup,
        // and MainActivity passes Config.theme straight in here.
        if ("cream".equals(key))       return en ? "Cream" : "\u0643\u0631\u064a\u0645\u064a";
        if ("dark".equals(key))        return en ? "Dark" : "\u063a\u0627\u0645\u0642";
        if ("gold".equals(key))        return en ? "Gold" : "\u0630\u0647\u0628\u064a";
        if ("clear".equals(key))       return en ? "Clear" : "\u0634\u0641\u0627\u0641";
        if ("clock".equals(key))       return en ? "Clock" : "\u0627\u0644\u0633\u0627\u0639\u0629";
        if ("h12".equals(key))         return en ? "12-hour" : "\u0661\u0662 \u0633\u0627\u0639\u0629";
        if ("h24".equals(key))         return en ? "24-hour" : "\u0662\u0664 \u0633\u0627\u0639\u0629";
        if ("date".equals(key))        return en ? "Date" : "\u0627\u0644\u062a\u0627\u0631\u064a\u062e";
        if ("full".equals(key))        return en ? "Full" : "\u0643\u0627\u0645\u0644";
        if ("short".equals(key))       return en ? "Short" : "\u0645\u062e\u062a\u0635\u0631";
        if ("none".equals(key))        return en ? "None" : "\u0645\u0646 \u063a\u064a\u0631";
        if ("size".equals(key))        return en ? "Font size" : "\u062d\u062c\u0645 \u0627\u0644\u062e\u0637";
        if ("small".equals(key))       return en ? "Small" : "\u0635\u063a\u064a\u0631";
        if ("medium".equals(key))      return en ? "Medium" : "\u0645\u062a\u0648\u0633\u0637";
        if ("large".equals(key))       return en ? "Large" : "\u0643\u0628\u064a\u0631";
        if ("line".equals(key))        return en ? "Line under the clock (optional)" : "\u0633\u0637\u0631 \u062a\u062d\u062a \u0627\u0644\u0633\u0627\u0639\u0629 (\u0627\u062e\u062a\u064a\u0627\u0631\u064a)";
        // This key and the next return the same text in both languages.
        if ("line_hint".equals(key))   return en ? "EL Athary" : "EL Athary";
        if ("default_line".equals(key)) return en ? "EL Athary" : "EL Athary";
        if ("save".equals(key))        return en ? "Save" : "\u062d\u0641\u0638";
        if ("cancel".equals(key))      return en ? "Cancel" : "\u0625\u0644\u063a\u0627\u0621";
        // The label for the Arabic choice changes with the app language. MainActivity puts this
        // label and the English one on its two language buttons.
        if ("arabic".equals(key))      return en ? "\u0627\u0644\u0639\u0631\u0628\u064a\u0629" : "\u0639\u0631\u0628\u064a";
        if ("english".equals(key))     return en ? "English" : "\u0625\u0646\u062c\u0644\u064a\u0632\u064a";
        // An unknown key comes back unchanged, so a missing entry shows on screen as its raw key
        // instead of failing. For example, a stored theme value with no match above appears as
        // that value in the widget list.
        return key;
    }
}
