package com.co.sydevia.kegel.Kegel_Old;

import static com.co.sydevia.kegel.Kegel_Old.AppTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();

        List<Entry> points = ((LineChart) activity.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntries();
        assertEquals(119, points.size());
        float[] expected = {3, 2, 1, 1, 0};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(i, points.get(i).getX(), 0);
            assertEquals(expected[i], points.get(i).getY(), 0);
        }
        assertEquals(0, points.get(118).getY(), 0);

        assertNotNull(activity.findViewById(R.id.adView));
        assertNotNull(find(activity.getWindow().getDecorView(), TapTargetView.class));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ShowHelp", false));
        // notif is "1" in the bundled settings: the level-1 user gets its three daily reminders.
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertEquals(3, shadowOf(alarms).getScheduledAlarms().size());
    }
}
