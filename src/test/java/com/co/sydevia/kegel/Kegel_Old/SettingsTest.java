/*
 * Robolectric tests of the schedule settings screen opened from the home screen's settings image.
 * They flip its switches, drive its level dialogs and time picker, and confirm a reset. They then
 * check tbl_setting, tbl_Schedule, Tbl_day_word and the alarms recorded by Robolectric's
 * AlarmManager shadow. setUp builds one home activity per test, and openSettings can be called on
 * it several times. The help test depends on state carried from one openSettings call to the next
 * within a test.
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
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity home;

    @Before
    public void setUp() {
        AppTestSupport.registerMedia();
        PreferenceManager.getDefaultSharedPreferences(UBase.context).edit().putBoolean("ShowHelp", true).commit();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the home screen's settings image and opens the screen it starts. */
    private Activity_Schedule_Setting openSettings() {
        home.findViewById(R.id.img_setting).performClick();
        Intent intent = AppTestSupport.nextStarted(home);
        // Fails here if the click started some other screen.
        assertEquals(Activity_Schedule_Setting.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the recorded intent is
        // delivered to a new settings activity by hand.
        Activity_Schedule_Setting settings = Robolectric.buildActivity(Activity_Schedule_Setting.class, intent).setup().get();
        AppTestSupport.idle();
        return settings;
    }

    private static String setting(int column) {
        DataBase db = AppTestSupport.openDb();
        // The column index is as load_data reads tbl_setting. The switch test reads 0 for
        // vibration, 1 for sound and 2 for notifications.
        String value = db.load_data("tbl_setting", column);
        db.close();
        return value;
    }

    private static int alarms() {
        // Counts the alarms still scheduled in Robolectric's shadow of the system AlarmManager.
        return shadowOf((AlarmManager) UBase.context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesShowTheSettingsAndWriteThemBack() {
        Activity_Schedule_Setting settings = openSettings();
        Switch notif = settings.findViewById(R.id.switch_notif_set);
        Switch sound = settings.findViewById(R.id.switch_sound_set);
        Switch vibre = settings.findViewById(R.id.switch_vibre_set);
        // All three switches start on, from the settings the database holds.
        assertTrue(notif.isChecked() && sound.isChecked() && vibre.isChecked());

        sound.setChecked(false);
        // A switch change is written to the database at once, with no separate save step.
        assertEquals("0", setting(1));

        notif.setChecked(false);
        assertEquals("0", setting(2));
        // Turning notifications off cancels every scheduled reminder.
        assertEquals(0, alarms());
        assertFalse(vibre.isEnabled() || vibre.isChecked() || sound.isEnabled());
        // Turning notif off keeps the user's vibration flag for when it comes back on.
        assertEquals("1", setting(0));

        notif.setChecked(true);
        assertEquals("1", setting(2));
        // Turning them on again schedules exactly three alarms.
        assertEquals(3, alarms());
        assertTrue(vibre.isEnabled() && sound.isEnabled());
        // Vibration comes back checked from its kept flag. Sound stays off, as it was set before
        // notifications went off.
        assertTrue(vibre.isChecked());
        assertFalse(sound.isChecked());
    }

    @Test
    public void aLevelsRowShowsItsTimesAndDoneStoresTheNewTime() {
        Activity_Schedule_Setting settings = openSettings();
        // The level-3 row only displays its times here; the user's own level is 1.
        settings.findViewById(R.id.time_motavaset).performClick();
        Dialog slots = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.settexttim3), dialogText(slots, R.id.txt_time));
        String[] level3 = {"08:00", "11:00", "14:00", "17:00", "20:00"};
        int[] shown = {R.id.txt_showtime1, R.id.txt_showtime2, R.id.txt_showtime3, R.id.txt_showtime4, R.id.txt_showtime5};
        for (int i = 0; i < level3.length; i++) {
            assertEquals(level3[i], dialogText(slots, shown[i]));
        }
        // A sixth slot row exists in the dialog's layout and is hidden for level 3's five times.
        assertEquals(View.GONE, slots.findViewById(R.id.relativeLayout_6).getVisibility());

        // Dismissed so that the next getLatestDialog returns the level-1 dialog, not this one.
        slots.dismiss();

        // The user is on level 1: a new time there is stored and its reminder armed again.
        settings.findViewById(R.id.time_gherherfie).performClick();
        // Tapping the second slot row opens a time picker over the slots dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.relativeLayout_2).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        TimePicker timePicker = picker.findViewById(R.id.get_time_1);
        timePicker.setHour(7);
        timePicker.setMinute(5);
        picker.findViewById(R.id.btn_done).performClick();

        // The latest dialog now shows the new time in slot 2.
        assertEquals("07:05", dialogText(ShadowDialog.getLatestDialog(), R.id.txt_showtime2));
        DataBase db = AppTestSupport.openDb();
        // In level 1's list of times, index 1 is the second slot, the one just edited.
        assertEquals("07:05", db.GetTimes(2, "tbl_Schedule", "level_user", "1").get(1));
        db.close();
        // Only the hour and minute of each trigger are compared, in the default time zone, not its
        // date.
        boolean armedAt0705 = false;
        Calendar when = Calendar.getInstance();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) UBase.context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            when.setTimeInMillis(alarm.getTriggerAtMs());
            armedAt0705 |= when.get(Calendar.HOUR_OF_DAY) == 7 && when.get(Calendar.MINUTE) == 5;
        }
        assertTrue(armedAt0705);
        // Three alarms in all after the change, the same count as after notifications are switched
        // back on.
        assertEquals(3, alarms());
    }

    @Test
    public void resetAsksThenClearsAllDays() {
        // Starts the programme five days ago, with days 1 to 3 holding 1, 2 and 3 sessions.
        AppTestSupport.startProgramme(5, 1, 2, 3);
        Activity_Schedule_Setting settings = openSettings();
        // The click only opens a confirmation dialog; nothing is cleared until OK.
        settings.findViewById(R.id.switch_reset_set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.warning_for_reset_workouts), dialogText(dialog, R.id.txt_finish));

        dialog.findViewById(R.id.btn_ok).performClick();

        // Confirming the reset also closes the settings screen.
        assertTrue(settings.isFinishing());
        DataBase db = AppTestSupport.openDb();
        assertEquals(0, db.Get_info_number("Tbl_day_word", "session_number"));
        // Column 3 of day 1, which WorkoutTest reads as the start date, is back to "0".
        assertEquals("0", db.Get_info(3, "Tbl_day_word", "Day", "1"));
        db.close();
    }

    @Test
    public void helpShowsOnTheFirstVisitAndAgainAfterHomeHelp() {
        // Help shows on the first visit but not on the second visit in the same test.
        assertNotNull(find(openSettings().getWindow().getDecorView(), TapTargetView.class));
        assertNull(find(openSettings().getWindow().getDecorView(), TapTargetView.class));

        // Choosing help from home's menu makes the settings help show once more.
        MainActivityTest.pickMenuItem(home, R.id.menu_help);
        assertNotNull(find(openSettings().getWindow().getDecorView(), TapTargetView.class));
    }
}
