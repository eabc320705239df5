/*
 * The home-screen clock. Each update draws every placed widget from its setup in WidgetStore; a
 * widget placed just now has no stored language yet and takes the app's language from L. After
 * each update an alarm asks for the next one at the start of the next minute, so the clock keeps
 * time. The views are built in one place, views, which ConfigActivity uses for its preview too.
 */
package com.ralrolia.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

public class ClockWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context c, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            WidgetStore.Config cfg = WidgetStore.get(c, id);
            if (!WidgetStore.hasLang(c, id)) {
                cfg.lang = L.appLang(c);
                WidgetStore.save(c, id, cfg);
            }
            mgr.updateAppWidget(id, views(c, cfg));
        }
        // The alarm carries every placed id, not only those of this update, so placing a second
        // widget doesn't stop the first one's clock.
        long now = System.currentTimeMillis();
        alarms(c).set(AlarmManager.RTC, now - now % 60000 + 60000,
                tick(c, mgr.getAppWidgetIds(new ComponentName(c, ClockWidget.class))));
    }

    @Override
    public void onDeleted(Context c, int[] ids) {
        for (int id : ids) WidgetStore.delete(c, id);
    }

    @Override
    public void onDisabled(Context c) {
        alarms(c).cancel(tick(c, new int[0]));
    }

    private static AlarmManager alarms(Context c) {
        return (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
    }

    /** The update broadcast that the alarm sends; the ids don't take part in matching it. */
    private static PendingIntent tick(Context c, int[] ids) {
        Intent i = new Intent(c, ClockWidget.class)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        return PendingIntent.getBroadcast(c, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The widget's views for one setup. */
    public static RemoteViews views(Context c, WidgetStore.Config cfg) {
        RemoteViews v = new RemoteViews(c.getPackageName(), R.layout.widget_clock);
        // Any theme other than the four known ones gets the cream card.
        int bg = R.drawable.card_cream;
        if ("dark".equals(cfg.theme)) bg = R.drawable.card_dark;
        else if ("gold".equals(cfg.theme)) bg = R.drawable.card_gold;
        else if ("clear".equals(cfg.theme)) bg = R.drawable.card_clear;
        v.setInt(R.id.wRoot, "setBackgroundResource", bg);
        int ink = bg == R.drawable.card_dark || bg == R.drawable.card_clear ? 0xFFF6EFE2 : 0xFF2F2721;

        String time = TimeText.time(cfg);
        float sp = "s".equals(cfg.size) ? 32 : "l".equals(cfg.size) ? 56 : 44;
        v.setTextViewText(R.id.wTime, time);
        v.setTextViewTextSize(R.id.wTime, TypedValue.COMPLEX_UNIT_SP, sp * TimeText.scale(time));
        String date = TimeText.date(cfg);
        v.setTextViewText(R.id.wDate, date);
        v.setViewVisibility(R.id.wDate, date.isEmpty() ? View.GONE : View.VISIBLE);
        v.setTextViewText(R.id.wLabel,
                TextUtils.isEmpty(cfg.label) ? TimeText.greeting(cfg) : cfg.label);
        for (int id : new int[] {R.id.wTime, R.id.wDate, R.id.wLabel}) v.setTextColor(id, ink);
        return v;
    }
}
