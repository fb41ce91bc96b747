/*
 * Runs one programme day's Kegel session screen. It loads the next day's tighten and rest seconds
 * per move from the database and shows the day's labels and total seconds. On Start it alternates
 * a tighten countdown and a rest countdown for each move, one tick per second on the main thread.
 * run_timer_work and run_timer_rest hand control to each other through two Handlers and share the
 * move index tedad_harkat and the remaining-seconds counter total_time. When the moves run out,
 * the day's stored session count is raised and compared with the count the programme tier
 * requires. A looping tick sound, vibration, confirmation dialogs and a first-run help tour
 * surround this loop.
 */
package com.co.sydevia.kegel.Kegel_Old;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.itangqi.waveloadingview.WaveLoadingView;

public class Activity_start_work_out extends AppCompatActivity {
    /**
     * The wave view's own titles are always set to empty; the move, state and seconds go to
     * txt_top, txt_center and txt_bottom instead, and total_times shows the remaining seconds of
     * the session.
     */
    TextView txt_session_level,txt_day_start,txt_workout_level,txt_bottom,
            txt_center,txt_top,total_times;
    Get_User_workout_info get_user_workout_info;
    Date today;
    MediaPlayer mediaPlayer;
    /**
     * A new Handler is made for each tighten or rest phase; before it is made, the other phase's
     * pending runnable is removed, so only one countdown ticks at a time.
     */
    Handler handler_work,handler_rest;
    CountDownTimer countDownTimer;
    ImageView btn_silent,btn_run_workout,btn_vibre;
    String day_name,color_enghebas,color_rest;
    /**
     * Both lists are indexed by move and must have the same length, because the total-time loop
     * reads enghebaz_time at every index of rest_time.
     */
    ArrayList<String> enghebaz_time,rest_time; //from tbl-global  two column Start_time(Enghebaz) -> column4 , Rest_time->clmn5
    DataBase db=new DataBase(Activity_start_work_out.this);
    /**
     * day is overwritten in onCreate with the next programme day; tedad_harkat is the index of the
     * current move, shared by both countdowns and reset to 0 when a session ends with more
     * sessions left in the day.
     */
    int day=2
            ,color_bg
            , tedad_harkat=0;
    SimpleDateFormat myFormat=new SimpleDateFormat("yyyy-MM-dd");
    Runnable runnableCode_rest, runnableCode_work;
    Typeface font;
    Vibrator vibrator;
    /**
     * Toggled by btn_vibre and read only when a phase starts, so a change takes effect at the next
     * phase.
     */
    boolean flag_vibre=true;
    WaveLoadingView mWaveLoadingView;
    /**
     * True from the first tighten phase until the moves run out; while true, Start, Back, the menu
     * image and the home item all ask before abandoning the session instead of acting directly.
     */
    boolean flag_run_work=false;
    /**
     * Seconds left in the session, lowered by one on each tick of either phase; day_total_time
     * keeps the full sum so a later session of the same day starts again from it.
     */
    int total_time=0;
    int day_total_time=0;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_work_out);
        txt_session_level=findViewById(R.id.txt_session_level);
        txt_day_start=findViewById(R.id.txt_day_start);
        txt_workout_level=findViewById(R.id.txt_workout_level);
        txt_bottom=findViewById(R.id.txt_bottom);
        txt_center=findViewById(R.id.txt_center);
        txt_top=findViewById(R.id.txt_top);
        btn_silent=findViewById(R.id.btn_silent);
        btn_run_workout=findViewById(R.id.btn_start);
        btn_vibre=findViewById(R.id.btn_vibre);
        total_times=findViewById(R.id.txt_total_time);
        mWaveLoadingView=findViewById(R.id.waveLoadingView);
        font=Typeface.createFromAsset(getAssets(), "font_f/arial.ttf");
        txt_session_level.setTypeface(font);
        txt_workout_level.setTypeface(font);
        txt_bottom.setTypeface(font);
        txt_center.setTypeface(font);
        txt_top.setTypeface(font);
        total_times.setTypeface(font);
        txt_day_start.setTypeface(font);

        mAdView=findViewById(R.id.adView);
        AdRequest adRequest_1=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_1);
        // The tick sound is created once per screen and released in onDestroy; it only starts when
        // a session is confirmed.
        mediaPlayer=MediaPlayer.create(this,R.raw.tik_tak);
        today=new Date();
        // Silent stays disabled until a session starts, because only then is the tick playing.
        btn_silent.setEnabled(false);
        db.useable();
        db.open();
        // Column 3 of tbl_setting must hold a numeric string (trimmed before parsing); 0 falls
        // back to the bg_play1 drawable id.
        color_bg=Integer.parseInt(db.load_data("tbl_setting",3).trim());
        if(color_bg==0)
            color_bg= R.drawable.bg_play1; // default bg
        // Both colours are later passed to Color.parseColor, so they must be strings that method
        // accepts, such as "#RRGGBB"; any other value makes it throw IllegalArgumentException.
        color_enghebas=db.load_data("tbl_setting",4);
        color_rest=db.load_data("tbl_setting",5);
        // The menu image goes through onBackPressed, so it shares the running-session check.
        findViewById(R.id.img_menu).setOnClickListener(v -> onBackPressed());

        //write  today date in database in first day
        if(db.Get_info(3,"Tbl_day_word","Day","1").equals("0")){
            db.update("Tbl_day_word","Date_day",myFormat.format(today),"Day",1);
        }
        get_user_workout_info =new Get_User_workout_info(Activity_start_work_out.this);
        day= get_user_workout_info.return_day();
        // The workout shown is the day after the last one the user reached. A result above 120
        // means the whole programme is done: the lists are never loaded, so Start is disabled.
        day=day+1; //next day

        // The idle circle first shows the start prompt; if return_num_day_work(1) gives 3, it is
        // replaced by the end-of-day message and Start is disabled.
        get_color(getString(R.string.start_workout_text));
        if(get_user_workout_info.return_num_day_work(1)==3){
        get_color(getString(R.string.end_workout_for_day)); // end of workout for this day
        btn_run_workout.setEnabled(false);}
        // Only days up to 120 load the move lists; in the other branch they stay null and Start is
        // disabled before any timer can read them.
        if(day<=120) {

            //rest and start time by day
            rest_time = db.Get_workout_move(5, "Tbl_global", "Day", String.valueOf(day));//clmn5->rest_time in database
            enghebaz_time = db.Get_workout_move(4, "Tbl_global", "Day", String.valueOf(day));//clmn4->start_time in database
            // The connection is closed before get_info, which opens and closes its own.
            db.close();
            get_info();
            //get total time
            for (int i=0;i<rest_time.size();i++){
                total_time=total_time+ Integer.parseInt(rest_time.get(i).trim())+ Integer.parseInt(enghebaz_time.get(i).trim());
            }
            day_total_time=total_time;
            total_times.setText(getString(R.string.sum_time_workout)+" "+total_time+" "+getString(R.string.sum_time_workout2));
        }else{
            //end work out -> no session
            db.close();
            btn_run_workout.setEnabled(false);
            dialog_finish_kegel();
        }
        // Restarting on completion makes the tick loop for as long as it plays; pausing it, from
        // the silent button or at session end, stops the loop.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
        // Start doubles as stop: during a session it asks to abandon it, otherwise it asks to
        // begin one.
        btn_run_workout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(flag_run_work){
                        dialog_finish_work();
                    }else{
                        dialog_start_work();
                    }
                }
            });
        btn_vibre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(flag_vibre){
                    flag_vibre=false;
                    btn_vibre.setImageResource(R.drawable.ic_vibreoff);
                }else{
                    flag_vibre=true;
                    btn_vibre.setImageResource(R.drawable.ic_vibre);
                }
            }
        });
        // Toggles the looping tick between paused and playing, with the icon following the new
        // state.
        btn_silent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    btn_silent.setImageResource(R.drawable.ic_silent);
                }else{
                    mediaPlayer.start();
                    btn_silent.setImageResource(R.drawable.ic_sound_workout);
                }
            }
        });
        /*
        show help for first time
         */
        MainActivity.mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // HelpShownPref[2] marks this screen's tour; it is set true and committed as soon as the
        // tour starts, so the tour shows only on the first visit.
        Boolean isFirstRunHelp = MainActivity.mPrefs.getBoolean(MainActivity.HelpShownPref[2], false);
        if (!isFirstRunHelp) {
            Showhelp();
            SharedPreferences.Editor editor = MainActivity.mPrefs.edit();
            editor.putBoolean(MainActivity.HelpShownPref[2], true);
            editor.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item behaves like Back: a running session needs confirmation before the screen
        // closes.
        if (id == android.R.id.home) {
            if(flag_run_work){
                dialog_finish_work();
            }else{
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    //set time by clk
    public void run_timer_work(){
        // A tighten phase starts only while moves remain and the day's required session count has
        // not been reached; otherwise the session ends in the else branch.
        if(tedad_harkat<enghebaz_time.size()&&!session_in_day_finish(day)) {
            flag_run_work =true;
            if(flag_vibre) {
                // Pattern {0, 400}: no delay, then 400 ms of vibration, and -1 means no repeat;
                // rest phases buzz for 100 ms instead.
                long[] pattern = { 0, 400};
                vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(pattern, -1);
            }
            mWaveLoadingView.setProgressValue(0);
            final int[] conter = {0};
            // Progress rises from 0 by step each second until it reaches 100, using integer
            // division: tighten 5 gives step 20 and five ticks (20, 40, 60, 80, 100); tighten 3
            // gives step 33 and four ticks (33, 66, 99, 132). The stored seconds must be 1 to 100:
            // 0 throws ArithmeticException and anything above 100 makes the step 0.
            final int step = 100/ Integer.valueOf(enghebaz_time.get(tedad_harkat).trim());
            // Drops any pending rest tick so the two countdowns never run together.
            if(runnableCode_rest!=null)
                handler_rest.removeCallbacks(runnableCode_rest);
            // Created on the main thread, so it uses the main looper and the ticks can update
            // views directly.
            handler_work =new Handler();
            runnableCode_work = new Runnable() {
                @Override
                public void run() {
                    if(conter[0] <100) {
                        total_time--;
                        total_times.setText(getString(R.string.sum_time_workout) + " " + total_time + " " + getString(R.string.sum_time_workout2));
                        conter[0] =conter[0] +step;
                        // The move label is tedad_harkat + 1 because the index is zero-based and
                        // run_timer_rest has not yet increased it for this move.
                        set_wave_anime("Tighten", String.valueOf(tedad_harkat + 1), enghebaz_time.get(tedad_harkat), Color.parseColor(color_enghebas));
                        mWaveLoadingView.setProgressValue(conter[0]);
                        Log.d("Handlers", "Called on main thread");
                        // Re-posts itself each second; the first run comes at once through post,
                        // so the first second is counted immediately.
                        handler_work.postDelayed(this, 1 * 1000);
                    }else{
                        // Once progress reaches 100 the runnable stops re-posting and hands the
                        // same move to the rest phase.
                        run_timer_rest();
                    }
                }
            };
            handler_work.post(runnableCode_work);
        }else{
            //end of work if in day finish
            flag_run_work =false;
            if(session_in_day_finish(day)){
                get_color(getString(R.string.end_workout_for_day)); // end of workout for this day
            }else {
                // A session is counted only here; abandoning one through dialog_finish_work leaves
                // the stored number unchanged. Example: while return_day is at most 30, a stored 2
                // becomes 3, which meets that tier's 3 and shows the end-of-day text.
                int number_of_session = return_number_of_session(day) + 1;
                db.open();
                db.update("Tbl_day_word","session_number",String.valueOf(number_of_session),"Day",day);
                db.close();
                // Checked again after the increment, because this session may be the one that
                // completes the day.
                if (session_in_day_finish(day)) {
                    get_color(getString(R.string.end_workout_for_day)); // end of workout for this day
                } else {
                    // The next Start runs the day's moves again from the first one and its full
                    // time, so the tick sound is paused, not stopped, to let it play again.
                    tedad_harkat=0;
                    total_time=day_total_time;
                    mediaPlayer.pause();
                    get_color(getString(R.string.end_work_for_session));
                }
            }
            // Pauses the tick if it is still playing, which happens on the end-of-day paths, and
            // then disables the silent button.
            if(mediaPlayer.isPlaying()) {
                if (mediaPlayer!= null) {
                    mediaPlayer.pause();
                    btn_silent.setEnabled(false);
                }
            }
            // Clears the remaining-time text and turns Start back to its play icon; flag_run_work
            // is already false, so the next tap asks to start.
            total_times.setText("");
            btn_run_workout.setImageResource(R.drawable.ic_playbtn);
        }
    }
    /**
     * Runs the rest countdown for the move just tightened, then gives control back to
     * run_timer_work for the next move.
     */
    private void run_timer_rest(){
        if(tedad_harkat<enghebaz_time.size()) {
            if(flag_vibre) {
                long[] pattern = { 0, 100};
                vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(pattern, -1);
            }
            // Rest counts progress down from 100: rest 4 gives step 25 and four ticks (75, 50, 25,
            // 0). The same 1-to-100 limit on the seconds applies.
            final int[] conter = {100};
            final int step = 100/Integer.valueOf(rest_time.get(tedad_harkat).trim());
            if(runnableCode_work!=null)
                handler_work.removeCallbacks(runnableCode_work);
            // Replaces the tighten phase's handler role; the pending work tick was removed just
            // above.
            handler_rest = new Handler();
            runnableCode_rest = new Runnable() {
                @Override
                public void run() {
                    if(conter[0] >0) {
                        total_time--;
                        total_times.setText(getString(R.string.sum_time_workout)+" "+total_time+" "+getString(R.string.sum_time_workout2));
                        conter[0] =conter[0] -step;
                        // tedad_harkat was already increased by the last line of run_timer_rest,
                        // which runs before this posted runnable. So the rest time is read at
                        // tedad_harkat - 1, and the label shows the 1-based number of the move
                        // just tightened.
                        set_wave_anime("Relax",String.valueOf(tedad_harkat),rest_time.get(tedad_harkat-1),Color.parseColor(color_rest));
                        mWaveLoadingView.setProgressValue(conter[0]);
                        handler_rest.postDelayed(this, 1 * 1000);
                    }else {
                        // Starts the next move's tighten phase, or ends the session if that was
                        // the last move.
                        run_timer_work();
                    }
                }
            };
            handler_rest.post(runnableCode_rest);
        }
        // The increment runs even when no rest was started, and before the posted rest runnable,
        // so the following work phase reads the next move.
        tedad_harkat++;
    }
    /**
     * Reads the day's session and level numbers from columns 3 and 2 of Tbl_global. It then shows
     * the text in column 1 of the Tbl_day_word row whose Day equals each number; the day name
     * comes from the same column of the day's own row.
     */
    private void get_info() {
        db.open();
        String session = db.Get_info(3, "Tbl_global", "Day", String.valueOf(day));
        String level = db.Get_info(2, "Tbl_global", "Day", String.valueOf(day));
        txt_session_level.setText(getString(R.string.session) + db.Get_info(1, "Tbl_day_word", "Day", session));
        txt_workout_level.setText(getString(R.string.Level) + " " + db.Get_info(1, "Tbl_day_word", "Day", level));
        day_name = db.Get_info(1, "Tbl_day_word", "Day",String.valueOf(day));
        txt_day_start.setText(getString(R.string.Day)+" "+day_name);
        db.close();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Cancelled only if it was set; the session Handlers are removed in onDestroy instead.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A session still running ends with its screen: no tick, sound or count outlives it.
        if(handler_rest!=null)
            handler_rest.removeCallbacks(runnableCode_rest);
        if(handler_work!=null)
            handler_work.removeCallbacks(runnableCode_work);
        // After release the player cannot be used again, which is why the pending ticks, whose
        // end-of-session path pauses it, are removed first.
        mediaPlayer.release();
    }
    /**
     * set info for wave anim
     * @param state is text in center
     * @param move is the num of move
     * @param start_time is start time har harkat
     * @param color_background : wave color
     */
    private void set_wave_anime(String state, String move, String start_time,int color_background) {
        mWaveLoadingView.setTopTitle("");
        txt_top.setText(getString(R.string.Move)+" "+move);
        mWaveLoadingView.setCenterTitleColor(getResources().getColor(R.color.txt_color_black));
        mWaveLoadingView.setCenterTitle("");
        txt_center.setText(state);
        mWaveLoadingView.setBottomTitle("");
        txt_bottom.setText(start_time+" "+getString(R.string.Second));
        mWaveLoadingView.setBottomTitleSize(16);
        mWaveLoadingView.setCenterTitleSize(18);
        mWaveLoadingView.setBorderWidth(5);
        mWaveLoadingView.setAmplitudeRatio(20);
        mWaveLoadingView.setWaveColor(color_background);
        mWaveLoadingView.setDrawingCacheBackgroundColor(Color.BLACK);
        mWaveLoadingView.setBorderColor(getResources().getColor(R.color.color_line));
        mWaveLoadingView.setTopTitleStrokeWidth(0);
        mWaveLoadingView.setBottomTitleStrokeWidth(0);
        mWaveLoadingView.setCenterTitleStrokeWidth(0);
        mWaveLoadingView.setAnimDuration(3000);
        mWaveLoadingView.pauseAnimation();
        mWaveLoadingView.resumeAnimation();
        mWaveLoadingView.cancelAnimation();
        mWaveLoadingView.startAnimation();
    }
    /**
     * Reads and parses column 2 of the day's Tbl_day_word row; a non-numeric value makes
     * Integer.valueOf throw NumberFormatException. It opens and closes its own connection, so it
     * can be called while no connection is open.
     */
    private int return_number_of_session(int today){
        /** get user session number */
        db.open();
        int number_of_session=Integer.valueOf( db.Get_info(2,"Tbl_day_word","Day",String.valueOf(today)).trim());
        db.close();
        return number_of_session;
    }
    /**
     * The tier comes from return_day, not from the day argument: up to 30 needs 3 sessions, 31 to
     * 60 needs 4, 61 to 90 needs 5, 91 to 120 needs 6, and above 120 the result is false. Only an
     * exact match counts: in the first tier a stored 3 gives true and a stored 4 gives false.
     */
    private boolean session_in_day_finish(int day) {
        boolean result=false;
        int number_day=get_user_workout_info.return_day();
        if(number_day<=30){
            if(return_number_of_session(day)==3)
                result=true;
        }else if(number_day>30&&number_day<=60){
            if(return_number_of_session(day)==4)
                result=true;
        }else if(number_day>60&&number_day<=90){
            if(return_number_of_session(day)==5)
                result=true;
        }else if(number_day>90&&number_day<=120){
            if(return_number_of_session(day)==6)
                result=true;
        }
        return result;
    }
    /**
     * Shown when no programme day is left. Confirming writes "0" to Date_day and session_number
     * for all 120 days and closes the screen; cancelling only dismisses the dialog and leaves
     * Start disabled.
     */
    private void dialog_finish_kegel() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_finish_kegel);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.show();
        final TextView textView = dialog.findViewById(R.id.progressBarinsideText);
        final TextView textView1 = dialog.findViewById(R.id.txt_finish);
        final ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Typeface tf = Typeface.createFromAsset(dialog.getContext().getAssets(), "font_f/arial.ttf");
        textView1.setTypeface(tf);
        textView.setTypeface(tf);
        btn_ok.setTypeface(tf);
        btn_cancel.setTypeface(tf);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One open connection covers all 240 updates and is closed once after the loop.
                db.open();
                //when user end all kegel
                textView1.setVisibility(View.GONE);
                progressBar.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.INVISIBLE);
                // Days 1 to 120 match the programme length checked in onCreate and
                // session_in_day_finish.
                for (int i=1;i<=120;i++){
                    db.update("Tbl_day_word","Date_day","0","Day",i);
                    db.update("Tbl_day_word","session_number","0","Day",i);
                }
                db.close();
                dialog.dismiss();
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Asks before abandoning a running session. Confirming removes both pending ticks, stops the
     * tick sound and closes the screen without counting the session; cancelling lets the countdown
     * go on.
     */
    private void dialog_finish_work() {
        final Dialog dialog = new Dialog(Activity_start_work_out.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_finish_kegel);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.show();
        final TextView textView = dialog.findViewById(R.id.progressBarinsideText);
        final TextView textView1 = dialog.findViewById(R.id.txt_finish);
        final ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        textView1.setText(R.string.warning_for_end_workout);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        Typeface tf = Typeface.createFromAsset(dialog.getContext().getAssets(), "font_f/arial.ttf");
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        textView.setTypeface(tf);
        textView1.setTypeface(tf);
        btn_cancel.setTypeface(tf);
        btn_ok.setTypeface(tf);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pending ticks are removed first, so no countdown calls run_timer_work or
                // run_timer_rest after the screen finishes.
                if(handler_rest!=null)
                    handler_rest.removeCallbacks(runnableCode_rest);
                if(handler_work!=null)
                    handler_work.removeCallbacks(runnableCode_work);
                if(mediaPlayer.isPlaying())
                    if (mediaPlayer!= null)
                        mediaPlayer.stop();
                dialog.dismiss();
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Confirming starts the looping tick, switches Start to its pause icon, enables the silent
     * button and begins the tighten phase at the current move index.
     */
    private void dialog_start_work() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_start_work);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        dialog.show();
        //define dialog variable
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.start();
                btn_run_workout.setImageResource(R.drawable.ic_pause);
                btn_silent.setEnabled(true);
                run_timer_work();
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Shows a static message in the wave circle instead of a countdown: no move or seconds,
     * progress fixed at 60, and the tighten colour. color_enghebas must therefore be loaded before
     * the first call.
     */
    private void get_color(String text){
        mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mWaveLoadingView.setTopTitle("");
        txt_top.setText("");
        mWaveLoadingView.setCenterTitleColor(getResources().getColor(R.color.txt_black));
        mWaveLoadingView.setCenterTitle("");
        txt_center.setText(text);
        mWaveLoadingView.setBottomTitle("");
        txt_bottom.setText("");
        mWaveLoadingView.setBottomTitleSize(16);
        mWaveLoadingView.setCenterTitleSize(18);
        mWaveLoadingView.setProgressValue(60);
        mWaveLoadingView.setBorderWidth(5);
        mWaveLoadingView.setAmplitudeRatio(20);
        mWaveLoadingView.setWaveColor(Color.parseColor(color_enghebas));
        mWaveLoadingView.setDrawingCacheBackgroundColor(Color.BLACK);
        mWaveLoadingView.setBorderColor(getResources().getColor(R.color.color_line));
        mWaveLoadingView.setTopTitleStrokeWidth(0);
        mWaveLoadingView.setBottomTitleStrokeWidth(0);
        mWaveLoadingView.setCenterTitleStrokeWidth(0);
        mWaveLoadingView.setAnimDuration(3000);
        mWaveLoadingView.pauseAnimation();
        mWaveLoadingView.resumeAnimation();
        mWaveLoadingView.cancelAnimation();
        mWaveLoadingView.startAnimation();
    }
    @Override
    public void onBackPressed() {
        // While a session runs, Back needs confirmation; otherwise the screen closes at once.
        if(flag_run_work){
            dialog_finish_work();
        }else{
            finish();
        }
    }
    /**
     * First-run tour: a single non-cancelable target on Start; clicking it launches a sequence for
     * the vibration and silent buttons. The sequence listener's callbacks do nothing.
     */
    public void Showhelp() {
        font = Typeface.createFromAsset(getAssets(), "font_f/arial.ttf");
        btn_run_workout.getParent().requestChildFocus(btn_run_workout, btn_run_workout);
        TapTargetView.showFor(this, TapTarget.forView(btn_run_workout, getResources().getString(R.string.start_title), getResources().getString(R.string.start_subtitle))
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(false)
                .targetRadius(60)
                .outerCircleColorInt(getResources().getColor(R.color.colorPrimary))
                .outerCircleAlpha(1)
                .titleTextSize(25)
                .titleTextColor(R.color.whit)
                .descriptionTextSize(20)
                .descriptionTextColor(R.color.txt_color_black)
                .textColor(R.color.whit)
                .textTypeface(font),
                new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);

                        // Started only after the first target is clicked, so the three targets are
                        // shown one after another.
                        new TapTargetSequence(Activity_start_work_out.this)
                                .targets(
                                        TapTarget.forView(btn_vibre, getString(R.string.onvibration_title), getString(R.string.onvibration_subtitle))
                                                .outerCircleColorInt(getResources().getColor(R.color.colorPrimary))
                                                .cancelable(false)
                                                .transparentTarget(true)
                                                .targetRadius(40)
                                                .outerCircleAlpha(1)
                                                .targetCircleColor(R.color.whit)
                                                .titleTextSize(25)
                                                .titleTextColor(R.color.whit)
                                                .descriptionTextSize(20)
                                                .descriptionTextColor(R.color.txt_color_black)
                                                .textColor(R.color.whit)
                                                .textTypeface(font)
                                        ,
                                        TapTarget.forView(btn_silent, getString(R.string.onsound_title), getString(R.string.onsound_subtitle))
                                                .cancelable(false)
                                                .transparentTarget(true)
                                                .targetRadius(40)
                                                .outerCircleColorInt(getResources().getColor(R.color.colorPrimary))
                                                .outerCircleAlpha(1)
                                                .targetCircleColor(R.color.whit)
                                                .titleTextSize(25)
                                                .titleTextColor(R.color.whit)
                                                .descriptionTextSize(20)
                                                .descriptionTextColor(R.color.txt_color_black)
                                                .textColor(R.color.whit)
                                                .textTypeface(font)
                                )
                                .listener(new TapTargetSequence.Listener() {
                                    // This listener will tell us when interesting(tm) events happen in regards
                                    // to the sequence
                                    @Override
                                    public void onSequenceFinish() {
                                    }

                                    @Override
                                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                    }

                                    @Override
                                    public void onSequenceCanceled(TapTarget lastTarget) {
                                    }
                                })
                                .start();
                    }
                });
    }
}
