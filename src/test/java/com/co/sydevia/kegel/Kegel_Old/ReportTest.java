/*
 * Robolectric tests of the report screen opened from the home screen's report button. Each test
 * seeds programme days through AppTestSupport, taps the button through tapReport, and builds
 * Activity_report from the intent that tap started. It then reads back the bar chart, its x labels
 * and the summary text views. tapReport builds the home activity and stores it in the home field,
 * so it must run before any test reads that field. A null result from tapReport means home opened
 * no report.
 */
package com.co.sydevia.kegel.Kegel_Old;

import static com.co.sydevia.kegel.Kegel_Old.AppTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.co.sydevia.kegel.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Set by tapReport. The snackbar test searches this activity's content view after the tap.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        AppTestSupport.registerMedia();
        // commit writes the flag synchronously, so it is in place before the home screen is built.
        PreferenceManager.getDefaultSharedPreferences(UBase.context).edit().putBoolean("ShowHelp", true).commit();
    }

    /** Taps the home screen's report button and returns what it started, or null. */
    private Intent tapReport() {
        // setup() drives the activity through create, start and resume, so the button is live when
        // clicked.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_report).performClick();
        AppTestSupport.idle();
        Intent next = AppTestSupport.nextStarted(home);
        // An intent for any other screen is also turned into null, so callers only ever get an
        // intent whose component is Activity_report.
        return next != null && new ComponentName(home, Activity_report.class).equals(next.getComponent()) ? next : null;
    }

    private static String text(Activity_report report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    /**
     * Each bar's y is stored at the index of its x, so the array follows x order whatever the
     * entry order. This requires the x values to be the whole numbers 0 to size-1; for example,
     * seven entries fill indexes 0 to 6.
     */
    private static float[] bars(Activity_report report) {
        List<BarEntry> entries = ((BarChart) report.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntries();
        float[] values = new float[entries.size()];
        for (BarEntry e : entries) {
            values[(int) e.getX()] = e.getY();
        }
        return values;
    }

    @Test
    public void beforeTheProgrammeStartsOnlyTheSnackbarShows() {
        assertNull(tapReport());
        // The message is found in two steps: first the SnackbarLayout under the content view, then
        // a TextView inside it.
        TextView message = find(find(home.findViewById(android.R.id.content), Snackbar.SnackbarLayout.class), TextView.class);
        assertEquals(home.getString(R.string.txt_toast_not_start_work), message.getText().toString());
    }

    @Test
    public void inTheFirstWeekTheReportShowsDaysOneToSevenAndTheFigures() {
        // Today is day 4; days 1-4 hold 3, 2, 1 and 1 sessions.
        AppTestSupport.startProgramme(3, 3, 2, 1, 1);
        // The intent the tap started is handed to the report activity by hand, as the system would
        // deliver it.
        Activity_report report = Robolectric.buildActivity(Activity_report.class, tapReport()).setup().get();

        // Seven bars, one for each of days 1 to 7. Days 5 to 7 have no rows yet and show 0.
        assertEquals("[3.0, 2.0, 1.0, 1.0, 0.0, 0.0, 0.0]", Arrays.toString(bars(report)));
        XAxis xAxis = ((BarChart) report.findViewById(R.id.chart)).getXAxis();
        // The labels are the index plus one: index 0 reads day1 and index 6 reads day7.
        assertEquals("day1", xAxis.getValueFormatter().getFormattedValue(0, xAxis));
        assertEquals("day7", xAxis.getValueFormatter().getFormattedValue(6, xAxis));
        // Average and total over days 1-4: 7 / 4 truncates to 1.
        assertEquals("1 Move", text(report, R.id.txt_moadele_harakat));
        assertEquals("7", text(report, R.id.txt_tedad_kole_harkat));
        // Day 1 of a programme whose today is day 4 was three days ago.
        assertEquals(AppTestSupport.daysAgo(3), text(report, R.id.txt_tarikh_start));
        assertEquals("4", text(report, R.id.txt_tedad_rozhaye_harkat));
        assertEquals("amateur", text(report, R.id.txt_user_level));
    }

    @Test
    public void laterTheBarsEndTomorrowAndTheLevelFollowsTheDays() {
        // Today is day 41 (return_day() 40): level 2. Days 35-41 get 1..7 sessions.
        AppTestSupport.startProgramme(40);
        DataBase db = AppTestSupport.openDb();
        for (int day = 35; day <= 41; day++) {
            // Each day gets day - 34 sessions, so day 35 gets 1 and day 41 gets 7, 28 in all.
            db.update("Tbl_day_word", "session_number", String.valueOf(day - 34), "Day", day);
        }
        db.close();
        Activity_report report = Robolectric.buildActivity(Activity_report.class, tapReport()).setup().get();

        // Bars x 0..6 read days return_day()-5 .. return_day()+1, that is days 35 to 41.
        assertEquals("[1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0]", Arrays.toString(bars(report)));
        assertEquals("beginner", text(report, R.id.txt_user_level));
        // Shows 7, the days 35 to 41 that hold sessions, and not the 41 days since the start.
        assertEquals("7", text(report, R.id.txt_tedad_rozhaye_harkat));
        // 28 sessions over days 1-41.
        assertEquals("28", text(report, R.id.txt_tedad_kole_harkat));
        // 28 / 41 truncates to 0. Dividing by the 7 days with sessions would give 4, so the
        // divisor is the days since the start.
        assertEquals("0 Move", text(report, R.id.txt_moadele_harakat));
    }

    @Test
    public void aStartDateAfterTodayGivesAnAverageOfNone() {
        // The date was stored tomorrow's, as after the clock or the time zone goes back.
        AppTestSupport.startProgramme(-1, 2);
        Activity_report report = Robolectric.buildActivity(Activity_report.class, tapReport()).setup().get();
        // With the day count below one, the average still reads 0 and building the screen does not
        // fail.
        assertEquals("0 Move", text(report, R.id.txt_moadele_harakat));
    }

    @Test
    public void theReportMakesTheDatabaseWhenHomeHasNot() {
        // Created with no database yet, the report copies the bundled one before it has a context of its own.
        Activity_report report = Robolectric.buildActivity(Activity_report.class).setup().get();
        assertEquals("amateur", text(report, R.id.txt_user_level));
    }
}
