/*
 * Schedules or cancels daily reminder alarms from the times stored for the user's level. Both
 * methods read the same list from tbl_Schedule, filtered by level_user equal to the level from
 * Get_User_workout_info. Each entry's list index becomes its alarm id, so cancelling finds the
 * alarms that were set as long as the level and the list are unchanged.
 */
package com.co.sydevia.kegel.Kegel_Old.Reminder;

import android.content.Context;

import com.co.sydevia.kegel.Kegel_Old.DataBase;
import com.co.sydevia.kegel.Kegel_Old.Get_User_workout_info;

import java.util.ArrayList;

public class LocalData {
    Context context;
    DataBase dataBase;
    Get_User_workout_info get_user_workout_info;

    public LocalData(Context context) {
        this.context = context;
        get_user_workout_info = new Get_User_workout_info(context);
        dataBase = new DataBase(context);
    }

    private static final String reminderStatus = "reminderStatus";
    private static final String hour = "hour";
    private static final String min = "min";

    public void set_reminder_alaram() {

        dataBase.useable();
        dataBase.open();
        // Each entry is expected in "HH:mm" form; for example, "08:30" splits into hour 8 and
        // minute 30.
        ArrayList<String> stringArrayList = dataBase.GetTimes(2, "tbl_Schedule", "level_user", String.valueOf(get_user_workout_info.return_user_level()));
        dataBase.close();

        for (int i = 0; i < stringArrayList.size(); i++) {
            String[] txt_time_1 = stringArrayList.get(i).split(":");
            int hour_1 = Integer.parseInt(txt_time_1[0]);
            int min_1 = Integer.parseInt(txt_time_1[1]);

            // Index i becomes the PendingIntent request code, and setReminder first cancels any
            // alarm with that id.
            NotificationScheduler.setReminder(context, AlarmReceiver.class,
                    hour_1,
                    min_1, i);
        }
    }

    public void cancel_reminder() {

        dataBase.useable();

        dataBase.open();
        ArrayList<String> stringArrayList = dataBase.GetTimes(2, "tbl_Schedule", "level_user", String.valueOf(get_user_workout_info.return_user_level()));
        dataBase.close();

        // Cancels ids 0 to size-1 for the current level, so it depends on the list having the same
        // length as when the alarms were set.
        for (int i = 0; i < stringArrayList.size(); i++) {

            NotificationScheduler.cancelReminder(context, AlarmReceiver.class, i);

        }
    }

}
