/*
 * Drives the app end to end under Robolectric in a single test method. It builds the home
 * activity, lets queued main-looper work run, then prints the visible texts and the chart size and
 * draws the window to a PNG. It then builds the activity that the button click recorded, waits for
 * that activity's list, and prints and draws it the same way. printTexts and screenshot only read
 * the views they are given.
 */
package com.co.sydevia.kegel.Kegel_Old;

import static com.co.sydevia.kegel.Kegel_Old.AppTestSupport.find;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.co.sydevia.kegel.Kegel_Old.GetExercises.ExercisesActivity;
import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start as its launcher makes it, under Robolectric (its host here): launches MainActivity,
 * prints what the home screen shows and writes target/home.png; then taps the complementary
 * movements button and does the same for the list that the content server sends (target/exercises.png).
 * Run by build/start.sh, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Robolectric's MediaPlayer needs media info before anything plays, so this comes before
        // any activity is built.
        AppTestSupport.registerMedia();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views have a size when they are drawn.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted, such as the tour overlay, so it is on screen before
        // the texts are read.
        AppTestSupport.idle();
        System.out.println("== Home screen (MainActivity)");
        printTexts(home.findViewById(android.R.id.content));
        LineChart chart = home.findViewById(R.id.chart1);
        System.out.println("chart points: " + chart.getData().getDataSetByIndex(0).getEntries().size());
        // The tour is found by searching the decor view for a TapTargetView, so the search reaches
        // overlays added above the content.
        System.out.println("first-run tour showing: " + (find(home.getWindow().getDecorView(), TapTargetView.class) != null));
        screenshot(home, "target/home.png");

        home.findViewById(R.id.btn_Complementary_movements).performClick();
        // Robolectric records started activities but does not launch them, so the recorded intent
        // is built into the list activity here.
        Activity list = Robolectric.buildActivity(ExercisesActivity.class, AppTestSupport.nextStarted(home)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The list arrives on another thread; this waits until the adapter is set, giving up after
        // about five seconds (500 rounds of 10 ms).
        AppTestSupport.idleUntil(() -> rows.getAdapter() != null);
        // The extra second and the idle that follows let work that finishes after the adapter is
        // set reach the screen before it is read and drawn.
        Thread.sleep(1000);
        AppTestSupport.idle();
        System.out.println("== Complementary movements (ExercisesActivity), from " + System.getProperty("content.server.url"));
        printTexts(list.findViewById(android.R.id.content));
        screenshot(list, "target/exercises.png");
    }

    private static void printTexts(View view) {
        // Prints a text view only when it is shown and has text, so hidden and empty labels are
        // skipped; anything else is walked only if it is a ViewGroup.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must be visible first
        // or the width and height are zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode this draws real pixels into the bitmap.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
