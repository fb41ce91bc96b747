package com.co.sydevia.kegel.Kegel_Old;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

/** Shared steps of the app's tests. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Robolectric's MediaPlayer plays only sources it has media info for: give every source one second. */
    static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the app's database as the app does, copying it from assets on a fresh install. */
    static DataBase openDb() {
        DataBase db = new DataBase(UBase.context);
        db.useable();
        db.open();
        return db;
    }

    /** yyyy-MM-dd of the day daysAgo days before today. */
    static String daysAgo(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    /** Sets Day 1's start date and the session counts of days 1, 2, ... in order. */
    static void startProgramme(int daysAgo, int... sessions) {
        DataBase db = openDb();
        db.update("Tbl_day_word", "Date_day", daysAgo(daysAgo), "Day", 1);
        for (int i = 0; i < sessions.length; i++) {
            db.update("Tbl_day_word", "session_number", String.valueOf(sessions[i]), "Day", i + 1);
        }
        db.close();
    }

    /** The intent of the activity that the given one started last, or null. */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that comes back from other threads. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /** The first view of the given type in the tree, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
