/*
 * The setup screen behind each widget's Change button. It opens the setup stored for the widget id
 * that MainActivity puts in "widget_id", with the matching choice checked in each group. Every
 * change applies at once: the setup is saved, the placed widget is redrawn and previewBox shows the
 * same views. Save closes the screen; Cancel first puts back the setup the screen opened with.
 */
package com.ralrolia.widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RemoteViews;
import android.widget.TextView;

public class ConfigActivity extends Activity {

    // One row per group: language, theme, clock, date and size, in the order of set.
    private static final int[][] BUTTONS = {
        {R.id.lgAr, R.id.lgEn},
        {R.id.thCream, R.id.thDark, R.id.thGold, R.id.thClear},
        {R.id.c12, R.id.c24},
        {R.id.dFull, R.id.dShort, R.id.dNone},
        {R.id.sSmall, R.id.sMed, R.id.sLarge}};
    private static final String[][] KEYS = {
        {"arabic", "english"},
        {"cream", "dark", "gold", "clear"},
        {"h12", "h24"},
        {"full", "short", "none"},
        {"small", "medium", "large"}};
    private static final String[][] VALUES = {
        {"ar", "en"},
        {"cream", "dark", "gold", "clear"},
        {"12", "24"},
        {"full", "short", "none"},
        {"s", "m", "l"}};

    private int id;
    private WidgetStore.Config cfg;
    private FrameLayout box;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_config);
        setTitle(L.t(this, "configure"));
        box = findViewById(R.id.previewBox);

        id = getIntent().getIntExtra("widget_id", AppWidgetManager.INVALID_APPWIDGET_ID);
        cfg = WidgetStore.get(this, id);
        final WidgetStore.Config opened = WidgetStore.get(this, id);

        int[] views = {R.id.lblLang, R.id.lblTheme, R.id.lblClock, R.id.lblDate, R.id.lblSize,
                R.id.lblLine, R.id.btnSave, R.id.btnCancel};
        String[] keys = {"language", "theme", "clock", "date", "size", "line", "save", "cancel"};
        for (int i = 0; i < views.length; i++) {
            ((TextView) findViewById(views[i])).setText(L.t(this, keys[i]));
        }

        String[] now = {cfg.lang, cfg.theme, String.valueOf(cfg.clock), cfg.date, cfg.size};
        for (int g = 0; g < BUTTONS.length; g++) {
            for (int i = 0; i < BUTTONS[g].length; i++) {
                RadioButton rb = findViewById(BUTTONS[g][i]);
                rb.setText(L.t(this, KEYS[g][i]));
                rb.setChecked(VALUES[g][i].equals(now[g]));
                final int group = g;
                final String value = VALUES[g][i];
                rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton v, boolean on) {
                        if (on) { set(group, value); apply(cfg); }
                    }
                });
            }
        }

        EditText label = findViewById(R.id.etLabel);
        label.setHint(L.t(this, "line_hint"));
        label.setText(cfg.label);
        label.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { cfg.label = s.toString(); apply(cfg); }
        });

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { finish(); }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { apply(opened); finish(); }
        });

        preview(cfg);
    }

    private void set(int group, String value) {
        if (group == 0) cfg.lang = value;
        else if (group == 1) cfg.theme = value;
        else if (group == 2) cfg.clock = Integer.parseInt(value);
        else if (group == 3) cfg.date = value;
        else cfg.size = value;
    }

    /** Saves a setup and shows it on the placed widget and in the preview. */
    private void apply(WidgetStore.Config c) {
        WidgetStore.save(this, id, c);
        AppWidgetManager.getInstance(this).updateAppWidget(id, preview(c));
    }

    private RemoteViews preview(WidgetStore.Config c) {
        RemoteViews v = ClockWidget.views(this, c);
        box.removeAllViews();
        box.addView(v.apply(this, box));
        return v;
    }
}
