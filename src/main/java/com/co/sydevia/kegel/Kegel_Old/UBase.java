package com.co.sydevia.kegel.Kegel_Old;

import android.app.Application;
import android.content.Context;

/**
 * The application. Its context is kept in a static field for the classes that have none of their
 * own: DataBase, InternetConnected and the reminder's NotificationScheduler.
 */
public class UBase extends Application
{

    public static Context context;

    @Override
    public void onCreate()
    {
        super.onCreate();
        context = getApplicationContext();
    }
}
