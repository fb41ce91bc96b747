/*
 * Static helpers that schedule repeating daily broadcast alarms and post reminder notifications.
 * setReminder and cancelReminder enable or disable the given receiver component, then set or
 * cancel an inexact daily RTC_WAKEUP alarm keyed by an id used as the PendingIntent request code.
 * showNotification and send_notifications post notification id 1 on the "default" channel,
 * creating that channel on Android O and later. Both then read two tbl_setting values from a
 * shared DataBase to decide whether to play a sound and whether to vibrate. State shared across
 * calls lives in static fields: the manager, channel, builder, database and a single MediaPlayer.
 */
package com.co.sydevia.kegel.Kegel_Old.Reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.co.sydevia.kegel.Kegel_Old.Activity_start_work_out;
import com.co.sydevia.kegel.Kegel_Old.DataBase;
import com.co.sydevia.kegel.Kegel_Old.UBase;
import com.co.sydevia.kegel.R;

import java.io.IOException;
import java.util.Calendar;

public class NotificationScheduler {
    public static final String TAG = "NotificationScheduler";
    public static final int DAILY_REMINDER_REQUEST_CODE = 100;
    static NotificationManager notificationManager;
    static NotificationChannel channel;
    static NotificationCompat.Builder mBuilder;
    /**
     * Created once when the class loads, from UBase.context, so UBase.context must be set before
     * this class is first used.
     */
    static DataBase db = new DataBase(UBase.context);
    private static MediaPlayer mMediaPlayer;

    public static void setReminder(Context context, Class<?> cls, int hour, int min,int id) {

        Calendar calendar = Calendar.getInstance();
        Calendar setcalendar = Calendar.getInstance();
        setcalendar.set(Calendar.HOUR_OF_DAY, hour);
        setcalendar.set(Calendar.MINUTE, min);
        // Only hour, minute and second are replaced; the milliseconds keep the current value.
        setcalendar.set(Calendar.SECOND, 0);

        // This must come before the enable step below, because cancelReminder disables the
        // receiver component.
        cancelReminder(context, cls, id);

        // A time already past today moves to tomorrow; for example, at 14:00 a 09:00 reminder
        // first fires tomorrow at 09:00, while an 18:00 reminder fires today.
        if (setcalendar.before(calendar))
            setcalendar.add(Calendar.DATE, 1);

        ComponentName receiver = new ComponentName(context, cls);

        PackageManager pm = context.getPackageManager();

        // The receiver is enabled so it can receive the alarm broadcast, and DONT_KILL_APP keeps
        // the app process alive during the change.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, cls);
        // The same context, class and id rebuild a matching PendingIntent in cancelReminder, which
        // is how the alarm is found again.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                id, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Inexact repeating lets the system shift delivery to batch alarms, and the alarm then
        // recurs every INTERVAL_DAY.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, setcalendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    public static void cancelReminder(Context context, Class<?> cls, int id) {

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        // Disabling applies to the whole receiver component, so broadcasts for alarms with other
        // ids are also blocked until setReminder enables it again.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                id, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Both the alarm and the PendingIntent itself are cancelled, so a later getBroadcast with
        // this id creates a fresh one.
        am.cancel(pendingIntent);
        pendingIntent.cancel();

    }

    public static void showNotification(Context context, Class<?> cls, String title, String content) {

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, cls);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of cls forward and clears the
        // activities above it.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds cls's declared parent activities, so pressing back from the opened screen goes to
        // its parent.
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(notificationIntent);
        // Request code 1 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // replaces its extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification =
                new NotificationCompat.Builder(context, "default").setContentTitle(title).setContentText(content).
                        setAutoCancel(true).
                        setSound(soundUri).
                        setSmallIcon(R.drawable.logo_kegel).setContentIntent(pendingIntent).build();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O the builder's "default" channel must exist, as send_notifications makes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_DEFAULT));

        // Notification id 1 is shared with send_notifications, so each replaces the other's
        // notification.
        notificationManager.notify(1, notification);

        db.open();
        // Setting 1 turns the sound on and setting 0 turns vibration on, each only when its stored
        // value is "1".
        if (db.load_data("tbl_setting", 1).equals("1"))
            playSound(UBase.context, getAlarmUri());
        if (db.load_data("tbl_setting", 0).equals("1"))
            vibration();
    }

    public static void send_notifications() {

        // Both branches get the manager, but only O and later also register the channel that the
        // "default" id refers to.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) UBase.context.
                    getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            notificationManager = (NotificationManager) UBase.context.
                    getSystemService(Context.NOTIFICATION_SERVICE);
            // Create the NotificationChannel
            CharSequence name = "Channel name";
            String description = "Channel description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            channel = new NotificationChannel("default", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);

        }

        Intent notificationIntent = new Intent(UBase.context, Activity_start_work_out.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(UBase.context);
        stackBuilder.addNextIntent(notificationIntent);

        // Request code 0 keeps this PendingIntent separate from the one showNotification creates
        // with code 1.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder = new NotificationCompat.Builder(UBase.context, "default");

        // setOnlyAlertOnce stops a repost of id 1 from alerting again while it is still shown.
        mBuilder.setContentText(UBase.context.getString(R.string.text_notificaton))
                .setContentTitle(UBase.context.getString(R.string.title_notification)).setOngoing(false)
                .setContentIntent(pendingIntent).setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.logo_kegel);

        notificationManager.notify(1, mBuilder.build());

        db.open();
        if (db.load_data("tbl_setting", 1).equals("1"))
            playSound(UBase.context, getAlarmUri());
        if (db.load_data("tbl_setting", 0).equals("1"))
            vibration();

    }

    private static void playSound(Context context, Uri alert) {
        // The previous reminder's player is released before a new one takes its place.
        if (mMediaPlayer != null)
            mMediaPlayer.release();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(context, alert);
            final AudioManager audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);

            // Sound plays only when the alarm stream volume is above zero; otherwise the player is
            // created but never started.
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                // prepare is synchronous, so the caller waits until the source is ready.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }
        } catch (IOException e) {
            // An IOException from setDataSource or prepare is caught here, and nothing plays.
            System.out.println("OOPS");
        }
    }

    // Returns the default notification sound.
    private static Uri getAlarmUri() {
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (alert == null) {
            alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (alert == null) {
                alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
        }
        return alert;
    }

    private static void vibration() {
        // The pattern waits 0 ms and then vibrates for 400 ms, and the repeat index -1 plays it
        // once.
        long[] v = {0, 400};
        Vibrator vi = (Vibrator) UBase.context.getSystemService(Context.VIBRATOR_SERVICE);
        vi.vibrate(v, -1);
    }

}
