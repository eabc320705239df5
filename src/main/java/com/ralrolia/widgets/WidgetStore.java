/*
 * Saves one JSON object per clock widget in the "widgets" preferences file, under "w" plus the
 * widget id, e.g. "w42". get always returns a usable Config: a missing entry, a missing field or
 * unreadable JSON all fall back to Config's defaults.
 */
package com.ralrolia.widgets;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 *  Stores settings per widget (widget-id). Default is Arabic.
 */
public final class WidgetStore {

    private WidgetStore() {}

    public static final class Config {
        public String theme = "cream";
        public int clock = 12;
        public boolean seconds = false;
        public String date = "full";
        public String label = "";
        public String size = "m";
        public String lang = "ar";
    }

    private static SharedPreferences prefs(Context c) {
        return c.getApplicationContext().getSharedPreferences("widgets", Context.MODE_PRIVATE);
    }

    public static Config get(Context c, int id) {
        Config r = new Config();
        try {
            String s = prefs(c).getString("w" + id, null);
            if (s == null) return r;
            // Invalid JSON throws here, and the catch then returns the untouched defaults. The opt
            // reads that follow never throw.
            JSONObject o = new JSONObject(s);
            r.theme = o.optString("theme", "cream");
            r.clock = o.optInt("clock", 12);
            r.seconds = o.optBoolean("seconds", false);
            r.date = o.optString("date", "full");
            r.label = o.optString("label", "");
            r.size = o.optString("size", "m");
            // A saved setup without a language falls back to Arabic.
            r.lang = o.optString("lang", "ar");
        } catch (Exception ignored) {}
        return r;
    }

    /** Returns whether this widget-ID has a saved setup that includes a language. */
    public static boolean hasLang(Context c, int id) {
        // Needed because get fills in "ar" when the field is absent, so its Config cannot tell a
        // stored language from the default.
        String s = prefs(c).getString("w" + id, null);
        if (s == null) return false;
        try { return new JSONObject(s).has("lang"); } catch (Exception e) { return false; }
    }

    public static void save(Context c, int id, Config cfg) {
        try {
            JSONObject o = new JSONObject();
            o.put("theme", cfg.theme);
            o.put("clock", cfg.clock);
            o.put("seconds", cfg.seconds);
            o.put("date", cfg.date);
            // A null label is stored as an empty string. With org.json, putting a null value drops
            // the key, so a null theme, date, size or lang reads back as its default, and hasLang
            // then reports false.
            o.put("label", cfg.label == null ? "" : cfg.label);
            o.put("size", cfg.size);
            o.put("lang", cfg.lang);
            prefs(c).edit().putString("w" + id, o.toString()).apply();
        } catch (Exception ignored) {}
    }

    public static void delete(Context c, int id) {
        // After removal, get returns the defaults for this id and hasLang returns false.
        prefs(c).edit().remove("w" + id).apply();
    }
}
