/*
 * Fires the daily reminder the way its alarm would and checks the notification that
 * NotificationScheduler posts. fireReminder launches MainActivity to arm the alarms, sends the
 * next scheduled alarm's PendingIntent, idles the main looper and requires exactly one posted
 * notification. One test checks that notification's channel, its title, the activity it opens and
 * that the vibrator runs. The other test stores vibre = 0 in tbl_setting first and expects no
 * vibration.
 */
package com.co.sydevia.kegel.Kegel_Old.Reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.co.sydevia.kegel.Kegel_Old.Activity_start_work_out;
import com.co.sydevia.kegel.Kegel_Old.DataBase;
import com.co.sydevia.kegel.Kegel_Old.MainActivity;
import com.co.sydevia.kegel.Kegel_Old.UBase;
import com.co.sydevia.kegel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The scheduler's static database outlives the application of an earlier test.
        NotificationScheduler.db = new DataBase(UBase.context);
        // The tour is marked as seen before MainActivity is launched.
        PreferenceManager.getDefaultSharedPreferences(UBase.context).edit().putBoolean("ShowHelp", true).commit();
    }

    /** Starts the app, which arms the reminders, and fires the first one. */
    private Notification fireReminder() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlarmManager alarms = (AlarmManager) UBase.context.getSystemService(Context.ALARM_SERVICE);
        // Sends the PendingIntent of the earliest scheduled alarm, which is what that alarm's
        // firing would deliver.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) UBase.context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must be posted per fired reminder.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static boolean vibrating() {
        return shadowOf((Vibrator) UBase.context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void theReminderAlarmPostsANotificationThatOpensTheWorkout() throws Exception {
        Notification reminder = fireReminder();

        assertEquals("default", reminder.getChannelId());
        assertEquals(UBase.context.getString(R.string.title_notification), reminder.extras.getString(Notification.EXTRA_TITLE));
        Intent[] opens = shadowOf(reminder.contentIntent).getSavedIntents();
        // The content intent can hold a stack of intents; the last one is the activity shown on
        // top.
        assertEquals(Activity_start_work_out.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        assertTrue(vibrating());
    }

    @Test
    public void withVibrationOffTheReminderDoesNotVibrate() throws Exception {
        DataBase db = new DataBase(UBase.context);
        db.useable();
        db.open();
        // Stored before the app starts, so the reminder reads vibration as off.
        db.update_setting("tbl_setting", "vibre", "0");
        db.close();

        fireReminder();

        assertFalse(vibrating());
    }
}
