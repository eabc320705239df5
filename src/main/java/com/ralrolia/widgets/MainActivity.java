/*
 * Shows the app's start screen: translated labels, two language buttons, a button that asks the
 * launcher to place a clock widget, and a list of the clock widgets already placed. The language
 * buttons store the choice through L and then re-run applyTexts, which relabels the views and
 * rebuilds the list. The list is rebuilt from AppWidgetManager's current ids on every resume,
 * using each widget's setup from WidgetStore. Each row's button opens ConfigActivity for that
 * widget id.
 */
package com.ralrolia.widgets;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends Activity {

    private LinearLayout list;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_main);

        list = findViewById(R.id.list);

        findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { addWidget(); }
        });
        findViewById(R.id.btnAr).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { L.setAppLang(MainActivity.this, "ar"); applyTexts(); }
        });
        findViewById(R.id.btnEn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { L.setAppLang(MainActivity.this, "en"); applyTexts(); }
        });

        // On first start, onResume rebuilds the list again right after this. The repeat does no
        // harm because refreshList clears the list first.
        applyTexts();
    }

    private void applyTexts() {
        ((TextView) findViewById(R.id.tvTitle)).setText(L.t(this, "title"));
        ((TextView) findViewById(R.id.tvTagline)).setText(L.t(this, "tagline"));
        ((TextView) findViewById(R.id.tvFree)).setText(L.t(this, "free_note"));
        ((Button) findViewById(R.id.btnAdd)).setText(L.t(this, "add"));
        ((TextView) findViewById(R.id.tvYours)).setText(L.t(this, "yours"));
        ((TextView) findViewById(R.id.tvNote)).setText(L.t(this, "note"));
        ((Button) findViewById(R.id.btnAr)).setText(L.t(this, "arabic"));
        ((Button) findViewById(R.id.btnEn)).setText(L.t(this, "english"));
        refreshList();
    }

    private void addWidget() {
        TextView hint = findViewById(R.id.hint);
        // Pinning from inside an app needs API level 26 and a launcher that supports it. In every
        // other case, control falls through to the manual instructions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(this);
            if (mgr != null && mgr.isRequestPinAppWidgetSupported()) {
                Intent back = new Intent(this, MainActivity.class);
                // The system sends this success callback once the widget is placed, which reopens
                // this activity so onResume lists the new widget. Android 12 and later require an
                // explicit mutability flag such as FLAG_IMMUTABLE.
                PendingIntent pi = PendingIntent.getActivity(this, 0, back,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mgr.requestPinAppWidget(new ComponentName(this, ClockWidget.class), null, pi);
                // The hint appears right after the request, before the user answers the launcher's
                // dialog.
                hint.setText(L.t(this, "add_hint_pin"));
                return;
            }
        }
        hint.setText(L.t(this, "add_hint_manual"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so widgets added from the home screen appear
        // without a manual refresh.
        refreshList();
    }

    private void refreshList() {
        list.removeAllViews();
        AppWidgetManager mgr = AppWidgetManager.getInstance(this);
        if (mgr == null) return;
        int[] ids = mgr.getAppWidgetIds(new ComponentName(this, ClockWidget.class));

        if (ids == null || ids.length == 0) {
            TextView none = new TextView(this);
            none.setText(L.t(this, "none_yet"));
            none.setTextColor(0xFF98866F);
            none.setTextSize(13);
            list.addView(none);
            return;
        }

        for (int id : ids) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundResource(R.drawable.panel);
            // Converts 12 dp to pixels. At density 2.0 this gives 24 px of padding and a 12 px gap
            // below each row.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rp.bottomMargin = pad / 2;
            row.setLayoutParams(rp);
            row.setGravity(Gravity.CENTER_VERTICAL);

            // get always returns a Config, filled with defaults when nothing is stored for this
            // id, so its fields are read without a null check.
            WidgetStore.Config c = WidgetStore.get(this, id);
            TextView txt = new TextView(this);
            // The number is the row's position, not the widget id: only rows are in the list here,
            // so the third id shows "Widget 3" even if its id is 57. The language tag comes from
            // the widget's own setup, not from the app language.
            txt.setText(L.t(this, "widget_n") + (list.getChildCount() + 1)
                    + " · " + L.t(this, c.theme)
                    + " · " + ("en".equals(c.lang) ? "EN" : "AR"));
            txt.setTextColor(0xFF2F2721);
            txt.setTextSize(14);
            txt.setLayoutParams(new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(txt);

            Button edit = new Button(this);
            edit.setText(L.t(this, "edit"));
            edit.setTextSize(13);
            edit.setBackgroundResource(R.drawable.pill);
            edit.setTextColor(0xFFB98F38);
            edit.setAllCaps(false);
            edit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(MainActivity.this, ConfigActivity.class);
                    // Each anonymous listener captures its own loop id, so each button opens
                    // ConfigActivity for its own widget.
                    i.putExtra("widget_id", id);
                    startActivity(i);
                }
            });
            row.addView(edit);

            list.addView(row);
        }
    }
}
