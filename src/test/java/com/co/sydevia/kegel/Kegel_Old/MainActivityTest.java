/*
 * Drives the home screen with Robolectric. Each test seeds the bundled database or the default
 * shared preferences, launches MainActivity, and checks one feature: the chart, the popup menu's
 * targets, the tour, a dialog, the back-press snackbar or the chart marker. pickMenuItem is shared
 * with ContentTest; it opens the img_menu popup and clicks an item by id. launchHome marks the
 * tour as seen, and the tests that expect the tour launch without it. Robolectric only records
 * started activities, so tests build the next activity from the recorded intent.
 */
package com.co.sydevia.kegel.Kegel_Old;

import static com.co.sydevia.kegel.Kegel_Old.AppTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.co.sydevia.kegel.Kegel_Old.GetArticles.ArticlesActivity;
import com.co.sydevia.kegel.Kegel_Old.GetPresentation.PresentationActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.google.android.material.snackbar.Snackbar;

import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.registerMedia();
    }

    @Test
    public void homeChartsSessionsUpToTodayShowsTourAndArmsReminders() {
        // Day 4 of the programme (started three days ago); day 5's count lies in the future.
        AppTestSupport.startProgramme(3, 3, 2, 1, 1, 2);

        // Launched without launchHome, so the tour is expected here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();

        List<Entry> points = ((LineChart) activity.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntries();
        // One point per programme day from x = 0. Started three days ago, today is day 4: days 1
        // to 4 chart 3, 2, 1 and 1, and day 5's stored 2 shows as 0.
        assertEquals(119, points.size());
        float[] expected = {3, 2, 1, 1, 0};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(i, points.get(i).getX(), 0);
            assertEquals(expected[i], points.get(i).getY(), 0);
        }
        // The last point, x = 118, is also zero.
        assertEquals(0, points.get(118).getY(), 0);

        assertNotNull(activity.findViewById(R.id.adView));
        assertNotNull(find(activity.getWindow().getDecorView(), TapTargetView.class));
        // The flag reads true after launch though this test never set it, so showing the tour
        // records it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ShowHelp", false));
        // notif is "1" in the bundled settings: the level-1 user gets its three daily reminders.
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Each daily reminder is one alarm scheduled in AlarmManager.
        assertEquals(3, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void aDaylightSavingChangeSinceTheStartCostsNoDay() {
        // The real default zone is restored in finally so later tests in the same JVM keep it.
        TimeZone zone = TimeZone.getDefault();
        try {
            // Clocks went forward ten days ago, so the 40 days since the start are an hour short.
            Calendar change = Calendar.getInstance();
            change.add(Calendar.DATE, -10);
            Calendar back = Calendar.getInstance();
            back.add(Calendar.DATE, 100);
            // Raw offset 0 with one hour (3,600,000 ms) of summer time from ten days ago until 100
            // days ahead. Forty days then span 40 × 24 − 1 = 959 hours, and 959 / 24 truncates to
            // 39.
            TimeZone.setDefault(new SimpleTimeZone(0, "Test", change.get(Calendar.MONTH), change.get(Calendar.DAY_OF_MONTH), 0, 3_600_000,
                    back.get(Calendar.MONTH), back.get(Calendar.DAY_OF_MONTH), 0, 3_600_000));
            // Computed after the zone change, so the stored start date is in the test zone.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DATE, -40);
            DataBase db = AppTestSupport.openDb();
            db.update("Tbl_day_word", "Date_day", new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()), "Day", 1);
            // Only day 41 gets sessions, so a day counted short would show 0 at index 40.
            db.update("Tbl_day_word", "session_number", "2", "Day", 41);
            db.close();

            // Today is day 41: the chart holds its sessions and the workout screen shows it.
            MainActivity activity = launchHome();
            // Index 40 is day 41.
            assertEquals(2, ((LineChart) activity.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntries().get(40).getY(), 0);
            activity.findViewById(R.id.btn_start_workout).performClick();
            Activity_start_work_out workout = Robolectric.buildActivity(Activity_start_work_out.class, AppTestSupport.nextStarted(activity)).setup().get();
            assertEquals("Day forty-first", ((TextView) workout.findViewById(R.id.txt_day_start)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Launches home with the first-run tour already seen, so it does not cover the screen. */
    private MainActivity launchHome() {
        // commit() stores the flag synchronously, before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(UBase.context).edit().putBoolean("ShowHelp", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /** Opens the img_menu popup and taps the item with the given id. */
    static void pickMenuItem(MainActivity activity, int itemId) {
        activity.findViewById(R.id.img_menu).performClick();
        AppTestSupport.idle();
        // The popup is the latest PopupWindow the application shadow recorded.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are matched by MenuItem id, so the order of the menu does not matter.
            if (((MenuItem) adapter.getItem(i)).getItemId() == itemId) {
                // Clicking with the item's own view and id dispatches what a tap on that row
                // would.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                AppTestSupport.idle();
                return;
            }
        }
        // Fails the calling test when the menu has no item with that id.
        throw new AssertionError("no menu item " + itemId);
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        MainActivity activity = launchHome();
        pickMenuItem(activity, R.id.menu_aboutUs);
        Intent aboutUs = AppTestSupport.nextStarted(activity);
        assertEquals(AboutUsActivity.class.getName(), aboutUs.getComponent().getClassName());
        AboutUsActivity shown = Robolectric.buildActivity(AboutUsActivity.class, aboutUs).setup().get();
        shown.findViewById(R.id.img_menu).performClick();
        // img_menu on the about screen goes back, which finishes it.
        assertTrue(shown.isFinishing());
        pickMenuItem(activity, R.id.menu_about);
        assertEquals(PresentationActivity.class.getName(), AppTestSupport.nextStarted(activity).getComponent().getClassName());
        pickMenuItem(activity, R.id.menu_paper);
        assertEquals(ArticlesActivity.class.getName(), AppTestSupport.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void commentOpensTheStorePageOrShowsErrorWhenNoStore() {
        MainActivity activity = launchHome();
        pickMenuItem(activity, R.id.menu_comment);
        Intent market = AppTestSupport.nextStarted(activity);
        assertEquals("market://details?id=com.co.sydevia.kegel", market.getDataString());

        shadowOf(activity).clearNextStartedActivities();
        // With activity checking on, starting an intent that no activity handles throws, so the
        // app's no-store path runs: nothing is recorded and a toast appears.
        shadowOf(activity.getApplication()).checkActivities(true);
        pickMenuItem(activity, R.id.menu_comment);
        assertNull(AppTestSupport.nextStarted(activity));
        assertEquals(activity.getString(R.string.unableToFindMarketApp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpClearsTheStepFlagsAndRunsTheTourAgain() {
        MainActivity activity = launchHome();
        // launchHome stored the flag, so no tour shows at first.
        assertNull(find(activity.getWindow().getDecorView(), TapTargetView.class));
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("settingHelp", true)
                .putBoolean("startHelp", true).putBoolean("shareHelp", true).commit();

        pickMenuItem(activity, R.id.menu_help);

        assertNotNull(find(activity.getWindow().getDecorView(), TapTargetView.class));
        for (String key : new String[]{"settingHelp", "startHelp", "shareHelp"}) {
            // Help removes the three step keys altogether, not just sets them false.
            assertFalse(key, PreferenceManager.getDefaultSharedPreferences(activity).contains(key));
        }
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ShowHelp", false));
    }

    @Test
    public void sourcesDialogClosesOnItsButton() {
        MainActivity activity = launchHome();
        pickMenuItem(activity, R.id.menu_manabe);
        // The dialog the sources item opened is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.manabe_text), ((TextView) dialog.findViewById(R.id.txt_finish)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = launchHome();
        activity.onBackPressed();
        AppTestSupport.idle();
        // The first press only shows the snackbar.
        assertFalse(activity.isFinishing());
        TextView snackbarText = find(find(activity.findViewById(android.R.id.content), Snackbar.SnackbarLayout.class), TextView.class);
        assertEquals(activity.getString(R.string.exit_txt_app), snackbarText.getText().toString());

        // Past two seconds the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A second press inside the window finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnChartPointShowsItsMarkerText() throws Exception {
        // The programme starts today, with 2 sessions on day 1.
        AppTestSupport.startProgramme(0, 2);
        MainActivity activity = launchHome();
        LineChart chart = activity.findViewById(R.id.chart1);
        // The tap position below depends on the laid-out width, so the chart must have one.
        assertTrue(chart.getWidth() > 0);

        // The chart starts at x = -1 and shows 1/12 of its 119-point range between its 10 px margins.
        float x = 10 + (0 - (-1f)) / (119f / 12f) * (chart.getWidth() - 20);
        long now = SystemClock.uptimeMillis();
        // One x unit is (W − 20) × 12 / 119 px, so for W = 480 point 0 is at about 10 + 46.4 =
        // 56.4 px; y is mid-height.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, chart.getHeight() / 2f, 0));
        // A down and an up 50 ms apart make a tap, which should highlight point 0 and fill the
        // marker.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, chart.getHeight() / 2f, 0));

        // Reads the chart's marker field by reflection to reach its TextView.
        Field markerField = Chart.class.getDeclaredField("marker");
        markerField.setAccessible(true);
        MarkerView marker = (MarkerView) markerField.get(chart);
        // The count is printed as a float, hence "2.0".
        assertEquals("2.0 times on the first day", ((TextView) marker.findViewById(R.id.tvContent)).getText().toString());
    }
}
