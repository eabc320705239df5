/*
 * Starts the app on Robolectric, which stands in for the phone and its home screen: places one
 * clock widget as a home screen does, launches MainActivity as the launcher does, prints the texts
 * of both and saves target/main.png and target/widget.png. Run with `mvn -q test -Dtest=Start`.
 */
package com.ralrolia.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(ClockWidget.class, R.layout.widget_clock);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        View widget = shadowOf(AppWidgetManager.getInstance(main)).getViewFor(id);
        widget.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 540, 300);

        System.out.println("== Main screen ==");
        print(screen);
        save(screen, "target/main.png");
        System.out.println("== Widget " + id + " ==");
        print(widget);
        save(widget, "target/widget.png");
    }

    private static void print(View v) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }

    private static void save(View v, String path) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
