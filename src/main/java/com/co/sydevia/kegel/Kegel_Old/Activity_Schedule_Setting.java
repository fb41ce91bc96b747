/*
 * Runs a settings screen for reminders and workout times, backed by the local database through
 * DataBase and by LocalData for scheduling. onCreate copies the notification, vibration and sound
 * flags from tbl_setting into three switches, then attaches listeners that write each change back
 * and cancel or reschedule reminders when notifications are toggled. Four labels open set_time for
 * levels 1 to 4, which lists that level's times from tbl_Schedule; tapping a row hands off to
 * Time_picker_dialog, which saves the new time, reopens the list and reschedules reminders if
 * notifications are on. A reset row asks for confirmation and then zeroes the per-day progress
 * before closing the screen, and a one-time tap-target walkthrough introduces the controls.
 * Database reads and writes are wrapped in db.open() and db.close() around each step rather than
 * kept open for the activity's life.
 */
package com.co.sydevia.kegel.Kegel_Old;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.co.sydevia.kegel.Kegel_Old.Reminder.LocalData;
import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Activity_Schedule_Setting extends AppCompatActivity {
    /**
     * These switches mirror the notif, vibre and sound columns of tbl_setting; the vibration and
     * sound switches are only enabled while the notification switch is on.
     */
    Switch Switch_notif_set, Switch_vibre_set, Switch_sound_set;
    RelativeLayout reset;
    /**
     * One DataBase instance is shared by every handler in the class, including the dialogs'
     * listeners, and each of them opens and closes it around its own work.
     */
    DataBase db=new DataBase(this );
    // Built before this activity has a base context, and LocalData opens the database at once, so
    // it is given the application's context.
    LocalData localData=new LocalData( UBase.context );
    /**
     * The four labels are bound to levels 1 to 4 in the order declared here, and that number is
     * passed to set_time.
     */
    TextView time_gheyreherfei,time_mobtadi, time_motavaset, time_herfei;
    /**
     * Assigned only in Showhelp, so it is null until the walkthrough has run in this instance;
     * set_time applies whatever it holds at the moment the dialog opens.
     */
    Typeface font;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_setting );
        Switch_notif_set = findViewById( R.id.switch_notif_set );
        Switch_vibre_set = findViewById( R.id.switch_vibre_set );
        Switch_sound_set = findViewById( R.id.switch_sound_set );

        reset = findViewById( R.id.switch_reset_set );
        time_gheyreherfei = findViewById( R.id.time_gherherfie );
        time_mobtadi = findViewById( R.id.time_mobtadi );
        time_motavaset = findViewById( R.id.time_motavaset );
        time_herfei = findViewById( R.id.time_herfie );
        findViewById( R.id.img_menu ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        } );
        db.useable();


        // The level passed here picks both the tbl_Schedule rows that set_time loads and how many
        // time rows its dialog shows.
        time_gheyreherfei.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                set_time( 1 );
            }
        } );

        time_mobtadi.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                set_time( 2 );
            }
        } );
        time_motavaset.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                set_time( 3 );
            }
        } );
        time_herfei.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                set_time( 4 );
            }
        } );
        // The stored state is loaded before any switch listener is attached below, so these
        // setChecked calls write nothing back to the database.
        db.open();
        // Column 2 is read as the notification flag, 1 as sound and 0 as vibration, the same
        // indexes the notification listener uses; only the exact string "1" counts as on.
        if (db.load_data( "tbl_setting", 2 ).equals( "1")) {

        Switch_notif_set.setChecked( true );
        if (db.load_data( "tbl_setting", 1 ).equals( "1" )) {
            Switch_sound_set.setChecked( true );

        }

        if (db.load_data( "tbl_setting", 0 ).equals( "1" )) {
            Switch_vibre_set.setChecked( true );
        }
        } else {
            // With notifications off, both switches are shown disabled and unchecked, but the
            // stored vibre and sound values are left as they were.
            Switch_vibre_set.setEnabled( false );
            Switch_sound_set.setEnabled( false );
            Switch_vibre_set.setChecked( false );
            Switch_sound_set.setChecked( false );
        }
        db.close();

        Switch_notif_set.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Turning notifications on writes "1" first, then reads the stored flags. The
                // switches are enabled before they are checked, so their listeners pass the
                // enabled guard and write the same "1" back.
                if (isChecked) {
                    db.open();
                    db.update_setting( "tbl_setting", "notif", "1" );
                    String vibre = db.load_data( "tbl_setting", 0 );
                    String sound = db.load_data( "tbl_setting", 1 );


                    db.close();

                    Switch_vibre_set.setEnabled( true );
                    Switch_sound_set.setEnabled( true );


                    // Reminders are rescheduled only after notif is stored as "1", matching the
                    // check Time_picker_dialog makes before it reschedules.
                    localData.set_reminder_alaram();

                    // A stored "0" leaves the switch unchecked, as the disabled state already left
                    // it.
                    if (sound.equals( "1" )) {
                        Switch_sound_set.setChecked( true );
                    }
                    if (vibre.equals( "1" )) {
                        Switch_vibre_set.setChecked( true );
                    }

                }
                // Turning notifications off stores "0" and then cancels the pending reminders,
                // before the other two switches are locked.
                if (!isChecked) {

                    db.open();
                    db.update_setting( "tbl_setting", "notif", "0" );

                    db.close();
                    localData.cancel_reminder();


                    // Both are disabled before they are unchecked, so their listeners store nothing
                    // and turning notifications back on restores the user's flags.
                    Switch_vibre_set.setEnabled( false );
                    Switch_sound_set.setEnabled( false );
                    Switch_vibre_set.setChecked( false );
                    Switch_sound_set.setChecked( false );
                }

            }
        } );

        // Mirrors this switch into the "sound" column. It also runs when the notification listener
        // checks or unchecks the switch, but stores nothing while the switch is disabled.
        Switch_sound_set.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (!buttonView.isEnabled())
                    return;
                db.open();

                if (isChecked) {

                    db.update_setting( "tbl_setting", "sound", "1" );

                }
                if (!isChecked) {
                    db.update_setting( "tbl_setting", "sound", "0" );


                }
                db.close();

            }
        } );

        // Works like the sound switch but writes the vibre column; the enabled guard keeps it idle
        // while notifications are off.
        Switch_vibre_set.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (!buttonView.isEnabled())
                    return;
                db.open();
                if (isChecked) {
                    db.update_setting( "tbl_setting", "vibre", "1" );

                }
                if (!isChecked) {
                    db.update_setting( "tbl_setting", "vibre", "0" );

                }
                db.close();


            }
        } );

        reset.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dialog.show returns at once, so this open and close finish before the user
                // answers; the confirm handler in dialog_finish_kegel opens its own connection.
                db.open();
                dialog_finish_kegel();
                db.close();
            }
        } );

        // Help is shown once, guarded by the second HelpShownPref key, which the home menu's Help
        // clears.
        MainActivity.mPrefs = PreferenceManager.getDefaultSharedPreferences( this );
        // The default of false means the walkthrough runs on a fresh install or after the flag has
        // been cleared.
        Boolean isFirstRunHelp = MainActivity.mPrefs.getBoolean( MainActivity.HelpShownPref[1], false );
        if (!isFirstRunHelp) {
            Showhelp();
            // The flag is saved right after the walkthrough starts, with commit writing it
            // synchronously, so the help does not return even if the user leaves partway through.
            SharedPreferences.Editor editor = MainActivity.mPrefs.edit();
            editor.putBoolean( MainActivity.HelpShownPref[1], true );
            editor.commit();
        }
    }

    /**
     * Lists the saved times for one level in a dialog. Rows 1 to 3 always show, and levels 2, 3
     * and 4 add rows 4, 5 and 6 in turn, so the visible row count is level + 2. The loaded list
     * must hold at least that many entries, or get throws IndexOutOfBoundsException.
     */
    public void set_time(final int level_user) {
        final Dialog dialog = new Dialog( this );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );

        dialog.setContentView( R.layout.set_time_layout );
        Window window = dialog.getWindow();
        window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
        window.setBackgroundDrawable( new ColorDrawable( android.graphics.Color.TRANSPARENT ) );
        window.setGravity( Gravity.CENTER );
        dialog.setCancelable( true );
        dialog.show();
        db.open();
        // Called with 2 here, its values are used as the time text; Time_picker_dialog calls it
        // with 0 for the same level and parses those values as row IDs, so both lists must come
        // back in the same row order.
        final ArrayList<String> timworkout = db.Get_workout_move( 2, "tbl_Schedule", "level_user", String.valueOf( level_user ) );
        db.close();

        final ConstraintLayout relativeLayout_1, relativeLayout_2, relativeLayout_3, relativeLayout_4, relativeLayout_5, relativeLayout_6;
        final TextView txt_showtime_1, txt_showtime_2, txt_showtime_3, txt_showtime_4, txt_showtime_5, txt_showtime_6
                , txt_settime_1, txt_settime_2, txt_settime_3, txt_settime_4,
                txt_settime_5, txt_settime_6, txt_time;
        txt_showtime_1 = dialog.findViewById( R.id.txt_showtime1 );
        txt_showtime_2 = dialog.findViewById( R.id.txt_showtime2 );
        txt_showtime_3 = dialog.findViewById( R.id.txt_showtime3 );
        txt_showtime_4 = dialog.findViewById( R.id.txt_showtime4 );
        txt_showtime_5 = dialog.findViewById( R.id.txt_showtime5 );
        txt_showtime_6 = dialog.findViewById( R.id.txt_showtime6 );
        txt_settime_1 = dialog.findViewById( R.id.txt_settime_1 );
        txt_settime_2 = dialog.findViewById( R.id.txt_settime_2 );
        txt_settime_3 = dialog.findViewById( R.id.txt_settime_3 );
        txt_settime_4 = dialog.findViewById( R.id.txt_settime_4 );
        txt_settime_5 = dialog.findViewById( R.id.txt_settime_5 );
        txt_settime_6 = dialog.findViewById( R.id.txt_settime_6 );
        txt_time = dialog.findViewById( R.id.txt_time );
        relativeLayout_1 = dialog.findViewById( R.id.relativeLayout_1 );
        relativeLayout_2 = dialog.findViewById( R.id.relativeLayout_2 );
        relativeLayout_3 = dialog.findViewById( R.id.relativeLayout_3 );
        relativeLayout_4 = dialog.findViewById( R.id.relativeLayout_4 );
        relativeLayout_5 = dialog.findViewById( R.id.relativeLayout_5 );
        relativeLayout_6 = dialog.findViewById( R.id.relativeLayout_6 );


        txt_showtime_1.setText( timworkout.get( 0 ) );
        txt_showtime_2.setText( timworkout.get( 0 ) );
        txt_showtime_3.setText( timworkout.get( 0 ) );
        txt_time.setText( getResources().getString( R.string.settexttim1 ) );


        txt_showtime_1.setTypeface( font );
        txt_showtime_2.setTypeface( font );
        txt_showtime_3.setTypeface( font );
        txt_showtime_4.setTypeface( font );
        txt_showtime_5.setTypeface( font );
        txt_showtime_6.setTypeface( font );
        txt_settime_1.setTypeface( font );
        txt_settime_2.setTypeface( font );
        txt_settime_3.setTypeface( font );
        txt_settime_4.setTypeface( font );
        txt_settime_5.setTypeface( font );
        txt_settime_6.setTypeface( font );
        txt_time.setTypeface( font );

        // Row n passes index n - 1, which selects the matching entry of the ID list in
        // Time_picker_dialog. The list dialog is dismissed because the picker reopens a fresh one
        // once it closes.
        relativeLayout_1.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Time_picker_dialog( String.valueOf( level_user ), 0 );
                dialog.dismiss();
            }
        } );
        relativeLayout_2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Time_picker_dialog( String.valueOf( level_user ), 1 );
                dialog.dismiss();
            }
        } );
        relativeLayout_3.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Time_picker_dialog( String.valueOf( level_user ), 2 );
                dialog.dismiss();
            }
        } );
        relativeLayout_4.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Time_picker_dialog( String.valueOf( level_user ), 3 );
                dialog.dismiss();
            }
        } );
        relativeLayout_5.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Time_picker_dialog( String.valueOf( level_user ), 4 );
                dialog.dismiss();
            }
        } );
        relativeLayout_6.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Time_picker_dialog( String.valueOf( level_user ), 5 );
                dialog.dismiss();
            }
        } );
        // Rows 4 to 6 start hidden and the switch reveals only those the level uses. Any level
        // outside 1 to 4 falls through and keeps just three rows with the settexttim1 heading.
        relativeLayout_4.setVisibility( View.GONE );
        relativeLayout_5.setVisibility( View.GONE );
        relativeLayout_6.setVisibility( View.GONE );
        txt_showtime_1.setText( timworkout.get( 0 ) );
        txt_showtime_2.setText( timworkout.get( 1 ) );
        txt_showtime_3.setText( timworkout.get( 2 ) );
        // For example, level 3 shows rows 1 to 5 filled from list entries 0 to 4 and takes the
        // heading text from settexttim3.
        switch (level_user) {
            case 2:
                relativeLayout_4.setVisibility( View.VISIBLE );

                txt_showtime_4.setText( timworkout.get( 3 ) );
                txt_time.setText( getResources().getString( R.string.settexttim2 ) );
                break;
            case 3:
                relativeLayout_4.setVisibility( View.VISIBLE );
                relativeLayout_5.setVisibility( View.VISIBLE );

                txt_showtime_4.setText( timworkout.get( 3 ) );
                txt_showtime_5.setText( timworkout.get( 4 ) );
                txt_time.setText( getResources().getString( R.string.settexttim3 ) );
                break;
            case 4:
                relativeLayout_4.setVisibility( View.VISIBLE );
                relativeLayout_5.setVisibility( View.VISIBLE );
                relativeLayout_6.setVisibility( View.VISIBLE );
                txt_showtime_4.setText( timworkout.get( 3 ) );
                txt_showtime_5.setText( timworkout.get( 4 ) );
                txt_showtime_6.setText( timworkout.get( 5 ) );
                txt_time.setText( getResources().getString( R.string.settexttim4 ) );
                break;
        }
    }

    /**
     * level_user arrives as a string because it is passed straight to the database query, and it
     * is parsed back to an int only to reopen set_time. time_num indexes the ID list loaded below.
     */
    public void Time_picker_dialog(final String level_user, final int time_num) {
        // Single-element arrays give the anonymous listeners a mutable slot, since they can only
        // capture effectively final locals; the time listener fills them and the Done handler
        // reads them.
        final String hour[] = new String[1];
        final String min[] = new String[1];

        final Dialog dialog = new Dialog( this );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView( R.layout.time_picker_layout );
        // Not cancelable, so the dialog can only be closed through Done or Cancel, and both of
        // those reopen the time list.
        dialog.setCancelable( false );
        dialog.show();
        db.open();

        final ArrayList<String> timeID = db.Get_workout_move( 0, "tbl_Schedule", "level_user", level_user );
        db.close();

        TimePicker timePicker1 = dialog.findViewById( R.id.get_time_1 );
        timePicker1.setIs24HourView( true );
        final Button btn_done = dialog.findViewById( R.id.btn_done );
        final Button btn_cancel = dialog.findViewById( R.id.btn_cancel );

        Typeface typeface = Typeface.createFromAsset( dialog.getContext().getAssets(), "font_f/Samim.ttf" );
        btn_done.setTypeface( typeface );
        btn_cancel.setTypeface( typeface );

//get data
        timePicker1.setOnTimeChangedListener( new TimePicker.OnTimeChangedListener() {
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

                // Pads single digits so the saved text is always HH:mm; for example hour 7 and
                // minute 5 give "07" and "05", which are stored as "07:05".
                if (String.valueOf( hourOfDay ).length() < 2) {
                    hour[0] = "0" + hourOfDay;
                } else {
                    hour[0] = String.valueOf( hourOfDay );
                }
                if (String.valueOf( minute ).length() < 2) {
                    min[0] = "0" + minute;
                } else {
                    min[0] = String.valueOf( minute );
                }


            }
        } );

        btn_done.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String time;

                // A null hour means the picker was never moved, so the current time, formatted
                // with the same HH:mm pattern, is used. The listener sets hour and minute
                // together, so min is set whenever hour is.
                if (hour[0] != null) {
                    time = hour[0] + ":" + min[0];
                } else {
                    SimpleDateFormat timeformat = new SimpleDateFormat( "HH:mm" );
                    time = timeformat.format( Calendar.getInstance().getTime() );
                }
                db.open();

                // The ID at position time_num must parse as an int; that row's Time column is
                // overwritten with the new text.
                db.update( "tbl_Schedule", "Time", time, "ID", Integer.parseInt( timeID.get( time_num ) ) );
                db.close();
                dialog.dismiss();
                // The list is reopened only after the update is stored, so it shows the new time.
                set_time( Integer.parseInt( level_user ) );
                db.open();
                // Reminders are rescheduled only when the notification flag is "1", so changing a
                // time while notifications are off schedules nothing.
                if (db.load_data( "tbl_setting", 2 ).equals( "1" )) {

                    localData.set_reminder_alaram();
                }
                db.close();

            }
        } );
        // Cancel writes nothing and just returns to the list for the same level.
        btn_cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                set_time( Integer.parseInt( level_user ) );
            }
        } );
    }


    //*********************** show dialog for back and ok **
    private void dialog_finish_kegel() {
        // Builds the confirmation dialog from the dialog_finish_kegel layout, hides its progress
        // bar and progress text, and shows the reset warning in place of the usual message.
        final Dialog dialog = new Dialog( this );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView( R.layout.dialog_finish_kegel );
        dialog.setCancelable( true );
        Window window = dialog.getWindow();
        window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
        window.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        window.setGravity( Gravity.CENTER );
        dialog.show();
        final TextView txt1, txt2;
        txt1 = dialog.findViewById( R.id.progressBarinsideText );
        txt2 = dialog.findViewById( R.id.txt_finish );
        txt2.setText( R.string.warning_for_reset_workouts );
        final ProgressBar progressBar = dialog.findViewById( R.id.progressBar );
        progressBar.setVisibility( View.GONE );
        txt1.setVisibility( View.GONE );

        Button yes = dialog.findViewById( R.id.btn_ok );
        Button no = dialog.findViewById( R.id.btn_cancel );
        yes.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each day gets two updates, clearing both Date_day and session_number, so the
                // loop runs 240 updates keyed on Day values 1 to 120 inclusive.
                db.open();
                txt2.setVisibility( View.GONE );
                progressBar.setVisibility( View.INVISIBLE );
                txt1.setVisibility( View.INVISIBLE );
                // reset the progress of all 120 days
                for (int wk = 1; wk <= 120; wk++) {
                    db.update( "Tbl_day_word", "Date_day", "0", "Day", wk );
                    db.update( "Tbl_day_word", "session_number", "0", "Day", wk );
                }
                db.close();

                // After the reset the dialog is closed and the activity finishes itself, so the
                // user leaves the settings screen.
                dialog.dismiss();
                finish();
            }
        } );
        // Declining only closes the dialog; nothing is written.
        no.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        } );
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item closes the screen, and the event is still handed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected( item );
    }

    /**
     * Loads the field font, which set_time also uses, then highlights the first level label. Each
     * target is not cancelable, so the user must tap it to go on. Tapping the label starts a
     * sequence over the notification, vibration and sound switches and the reset row, in that
     * order.
     */
    public void Showhelp() {

        font = Typeface.createFromAsset( getAssets(), "fonts/yekan_medium.ttf" );
        TapTargetView.showFor( this, TapTarget.forView( time_gheyreherfei, getResources().getString( R.string.time_title ), getResources().getString( R.string.time_subtitle ) )
                        // All options below are optional
                        .cancelable( false ).tintTarget( true ).transparentTarget( false ).targetRadius( 40 ).outerCircleColorInt( getResources().getColor( R.color.colorPrimary ) ).outerCircleAlpha( 1.0f ).titleTextSize( 25 ).titleTextColor( R.color.whit )      // Specify the color of the title text
                        .descriptionTextSize( 20 ).descriptionTextColor( R.color.txt_color_black )  // Specify the color of the description text
                        .textColor( R.color.whit )            // Specify a color for both the title and description text
                        .textTypeface( font )  // Specify a typeface for the text
                , new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {

                        super.onTargetClick( view );
                        new TapTargetSequence( Activity_Schedule_Setting.this )
                                .targets(
                                        TapTarget.forView( Switch_notif_set, getString( R.string.activalarm_title ), getString( R.string.activalarm_subtitle ) ).outerCircleColorInt( getResources().getColor( R.color.colorPrimary ) ).cancelable( false ).transparentTarget( true ).targetRadius( 40 ).outerCircleAlpha( 1.0f ).targetCircleColor( R.color.whit ).titleTextSize( 25 ).titleTextColor( R.color.whit ).descriptionTextSize( 20 ).descriptionTextColor( R.color.txt_color_black ).textColor( R.color.whit ).textTypeface( font ),
                                        TapTarget.forView( Switch_vibre_set, getString( R.string.vibre_title ), getString( R.string.vibre_subtitle ) ).cancelable( false ).transparentTarget( true ).targetRadius( 40 ).outerCircleColorInt( getResources().getColor( R.color.colorPrimary ) ).outerCircleAlpha( 1.0f ).targetCircleColor( R.color.whit ).titleTextSize( 25 ).titleTextColor( R.color.whit ).descriptionTextSize( 20 ).descriptionTextColor( R.color.txt_color_black ).textColor( R.color.whit ).textTypeface( font ),
                                        TapTarget.forView( Switch_sound_set, getString( R.string.soundalarm_title ), getString( R.string.soundalarm_subtitle ) ).cancelable( false ).transparentTarget( true ).targetRadius( 40 ).outerCircleColorInt( getResources().getColor( R.color.colorPrimary ) ).outerCircleAlpha( 1.0f ).targetCircleColor( R.color.whit ).titleTextSize( 25 ).titleTextColor( R.color.whit ).descriptionTextSize( 20 ).descriptionTextColor( R.color.txt_color_black ).textColor( R.color.whit ).textTypeface( font ),
                                        TapTarget.forView( reset, getString( R.string.reset_title ), getString( R.string.reset_subtitle ) ).cancelable( false ).transparentTarget( true ).targetRadius( 40 ).outerCircleColorInt( getResources().getColor( R.color.colorPrimary ) ).outerCircleAlpha( 1.0f ).targetCircleColor( R.color.whit ).titleTextSize( 25 ).titleTextColor( R.color.whit ).descriptionTextSize( 20 ).descriptionTextColor( R.color.txt_color_black ).textColor( R.color.whit ).textTypeface( font )
                                )
                                .listener( new TapTargetSequence.Listener() {
                                    // The sequence callbacks are empty, so nothing runs when the
                                    // walkthrough finishes, advances or is cancelled.
                                    @Override
                                    public void onSequenceFinish() {

                                    }


                                    @Override
                                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                    }

                                    @Override
                                    public void onSequenceCanceled(TapTarget lastTarget) {
                                    }


                                } ).start();
                    }
                } );


    }

}
