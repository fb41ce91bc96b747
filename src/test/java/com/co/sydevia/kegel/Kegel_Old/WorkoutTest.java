/*
 * Robolectric tests of the workout screen opened from the home screen's start-workout button. They
 * run sessions by advancing the main looper's clock, then check the labels, the wave progress, the
 * media player and the per-day session counts in Tbl_day_word. openWorkout builds a new home
 * controller and a new workout controller on each call and keeps both in fields, so a test can
 * then drive either lifecycle. startSession needs a screen that shows the start button and then a
 * confirmation dialog.
 */
package com.co.sydevia.kegel.Kegel_Old;

import static com.co.sydevia.kegel.Kegel_Old.AppTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import me.itangqi.waveloadingview.WaveLoadingView;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    private ActivityController<MainActivity> home;
    private ActivityController<Activity_start_work_out> workout;

    @Before
    public void setUp() {
        AppTestSupport.registerMedia();
    }

    /** Taps the home screen's workout button and opens the screen it starts. */
    private Activity_start_work_out openWorkout() {
        // Written on every openWorkout call, so a second call in one test sets it again.
        PreferenceManager.getDefaultSharedPreferences(UBase.context).edit().putBoolean("ShowHelp", true).commit();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.btn_start_workout).performClick();
        Intent intent = AppTestSupport.nextStarted(home.get());
        assertEquals(Activity_start_work_out.class.getName(), intent.getComponent().getClassName());
        workout = Robolectric.buildActivity(Activity_start_work_out.class, intent).setup();
        AppTestSupport.idle();
        return workout.get();
    }

    private static String text(Activity_start_work_out activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void startSession(Activity_start_work_out activity) {
        activity.findViewById(R.id.btn_start).performClick();
        // Starting a session first shows a dialog; its OK button is what begins the session.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppTestSupport.idle();
    }

    private static String sessions(int day) {
        DataBase db = AppTestSupport.openDb();
        String value = db.Get_info(2, "Tbl_day_word", "Day", String.valueOf(day));
        db.close();
        return value;
    }

    @Test
    public void firstWorkoutRunsAWholeSessionAndCountsIt() {
        Activity_start_work_out activity = openWorkout();

        DataBase db = AppTestSupport.openDb();
        // Opening the workout on a fresh programme stores today's date in day 1's column 3.
        assertEquals(AppTestSupport.daysAgo(0), db.Get_info(3, "Tbl_day_word", "Day", "1"));
        db.close();
        assertEquals("Day first", text(activity, R.id.txt_day_start));
        assertEquals("Level first", text(activity, R.id.txt_workout_level));
        assertEquals("Session: third", text(activity, R.id.txt_session_level));
        // Ten moves of 4 s tighten and 4 s relax on day 1.
        assertEquals("Total time: 80 seconds", text(activity, R.id.txt_total_time));
        assertNotNull(find(activity.getWindow().getDecorView(), TapTargetView.class));

        startSession(activity);
        WaveLoadingView wave = activity.findViewById(R.id.waveLoadingView);
        // The first tick runs as soon as the session starts: progress is 25 and the total time has
        // already dropped from 80 to 79.
        assertEquals(25, wave.getProgressValue());
        assertEquals("Tighten", text(activity, R.id.txt_center));
        assertEquals("Move 1", text(activity, R.id.txt_top));
        assertEquals("Total time: 79 seconds", text(activity, R.id.txt_total_time));

        // Four ticks of tighten, then relax starts from full.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals("Relax", text(activity, R.id.txt_center));
        // After 4.5 s the tighten phase is over, and the relax phase shows 75.
        assertEquals(75, wave.getProgressValue());

        // 90 s is more than the 80 s session, so it has ended and been counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals("1", sessions(1));
        assertEquals(activity.getString(R.string.end_work_for_session), text(activity, R.id.txt_center));

        // Back home, the chart shows the session just counted.
        home.pause().stop().restart().start().resume();
        // The first point of home's line chart is day 1's one session.
        assertEquals(1, ((LineChart) home.get().findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntries().get(0).getY(), 0);
    }

    @Test
    public void nextSessionsInOneVisitRunTheirMovesAgain() {
        Activity_start_work_out activity = openWorkout();
        // As on a device, a call in a state the player does not allow fails.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        startSession(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals("1", sessions(1));

        startSession(activity);
        // The player plays again for a second session without an invalid-state failure from the
        // asserting shadow.
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("Move 1", text(activity, R.id.txt_top));
        assertEquals("Total time: 79 seconds", text(activity, R.id.txt_total_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals("1", sessions(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Not counted after 70 s but counted by 90 s: a session is counted only when its 80 s are
        // over.
        assertEquals("2", sessions(1));
        assertEquals(activity.getString(R.string.end_work_for_session), text(activity, R.id.txt_center));

        startSession(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals("3", sessions(1));
        // The third session ends day 1, because level 1's daily quota is three.
        assertEquals(activity.getString(R.string.end_workout_for_day), text(activity, R.id.txt_center));

        // Start once more after the day's last session: the sound plays and nothing more counts.
        startSession(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // Still 3: a session past the quota plays but is not counted.
        assertEquals("3", sessions(1));
    }

    @Test
    public void aSessionEndsWithItsScreen() {
        Activity_start_work_out activity = openWorkout();
        startSession(activity);
        // The screen is destroyed mid-session, as when the device is rotated.
        workout.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // No count after the screen is destroyed, even though 90 s pass.
        assertEquals("0", sessions(1));
    }

    @Test
    public void vibrationAndSoundButtonsToggle() {
        Activity_start_work_out activity = openWorkout();
        ImageView vibre = activity.findViewById(R.id.btn_vibre);
        ImageView sound = activity.findViewById(R.id.btn_silent);
        // Sound is disabled until a session starts.
        assertFalse(sound.isEnabled());

        vibre.performClick();
        // getCreatedFromResId shows which drawable is displayed; each click swaps it between the
        // on and off icons.
        assertEquals(R.drawable.ic_vibreoff, shadowOf(vibre.getDrawable()).getCreatedFromResId());
        vibre.performClick();
        assertEquals(R.drawable.ic_vibre, shadowOf(vibre.getDrawable()).getCreatedFromResId());

        startSession(activity);
        assertTrue(sound.isEnabled());
        assertTrue(activity.mediaPlayer.isPlaying());
        sound.performClick();
        // Silencing stops the running sound, and a second click starts it again.
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_silent, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void backDuringASessionAsksBeforeLeavingAndCountsNothing() {
        // The first visit uses up the help; the activity it returns is not used.
        openWorkout();
        // Second visit: the help was shown on the first.
        Activity_start_work_out activity = openWorkout();
        assertNull(find(activity.getWindow().getDecorView(), TapTargetView.class));

        startSession(activity);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.warning_for_end_workout),
                ((TextView) dialog.findViewById(R.id.txt_finish)).getText().toString());
        // Cancel keeps the session screen open.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // After leaving mid-session, 90 s pass and nothing is counted.
        assertEquals("0", sessions(1));
    }

    @Test
    public void daysQuotaOfSessionsFollowsTheLevelBlock() {
        // Day 1 with its three level-1 sessions done: nothing left for today.
        AppTestSupport.startProgramme(0, 3);
        Activity_start_work_out activity = openWorkout();
        assertEquals(activity.getString(R.string.end_workout_for_day), text(activity, R.id.txt_center));
        assertFalse(activity.findViewById(R.id.btn_start).isEnabled());

        // Day 32 is level 2, whose quota is four: a third session does not end the day.
        AppTestSupport.startProgramme(31);
        DataBase db = AppTestSupport.openDb();
        // Two of day 32's sessions are already done.
        db.update("Tbl_day_word", "session_number", "2", "Day", 32);
        db.close();
        activity = openWorkout();
        assertEquals("Level second", text(activity, R.id.txt_workout_level));
        // The label names the day's quota (third on level 1, fourth here), not the number of the
        // next session.
        assertEquals("Session: fourth", text(activity, R.id.txt_session_level));
        // 100 s a session on level 2, against 80 s on day 1.
        assertEquals("Total time: 100 seconds", text(activity, R.id.txt_total_time));
        startSession(activity);
        // 110 s covers the whole 100 s session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(110));
        assertEquals("3", sessions(32));
        // Two plus one makes 3, below the quota of four, so the session-end text shows instead of
        // the day-end text.
        assertEquals(activity.getString(R.string.end_work_for_session), text(activity, R.id.txt_center));
    }

    @Test
    public void afterDay120TheFinishDialogResetsAllDays() {
        // Starts 120 days ago, so today is day 121, with days 1 to 3 done.
        AppTestSupport.startProgramme(120, 3, 3, 3);
        // Cancelled, the dialog leaves a screen with no session to start.
        Activity_start_work_out cancelled = openWorkout();
        // The finish dialog opens with the screen; cancelling it leaves the start button disabled.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(cancelled.findViewById(R.id.btn_start).isEnabled());

        // Nothing was reset by the cancel, so the dialog opens again on the next visit.
        Activity_start_work_out activity = openWorkout();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.finish_kegel_text),
                ((TextView) dialog.findViewById(R.id.txt_finish)).getText().toString());

        dialog.findViewById(R.id.btn_ok).performClick();

        assertTrue(activity.isFinishing());
        DataBase db = AppTestSupport.openDb();
        assertEquals(0, db.Get_info_number("Tbl_day_word", "session_number"));
        // The stored dates are cleared along with the session counts.
        assertEquals(0, db.Get_info_number("Tbl_day_word", "Date_day"));
        db.close();
    }
}
