/*
 * Home screen of the exercise app. It reads a start date and per-day workout values from the local
 * DataBase and plots them on a line chart. It also opens other screens from buttons and a popup
 * menu, shows banner and interstitial ads, and runs a guided tour of the main buttons. onCreate
 * opens the database, reads, then closes it, schedules a reminder when a setting is on, and builds
 * the chart. onResume repeats those reads and rebuilds the chart, so changes made elsewhere
 * appear. Every database read sits between db.open() and db.close().
 */
package com.co.sydevia.kegel.Kegel_Old;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.co.sydevia.kegel.Kegel_Old.GetArticles.ArticlesActivity;
import com.co.sydevia.kegel.Kegel_Old.GetExercises.ExercisesActivity;
import com.co.sydevia.kegel.Kegel_Old.GetPresentation.PresentationActivity;
import com.co.sydevia.kegel.Kegel_Old.Reminder.LocalData;
import com.co.sydevia.kegel.Kegel_Old.helper.MyMarkerView;
import com.co.sydevia.kegel.Kegel_Old.model.ChartValue;
import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import es.dmoral.toasty.Toasty;

public class MainActivity extends AppCompatActivity {

    /**
     * One DataBase instance shared by onCreate, onResume and onClick; each of them opens it,
     * reads, and closes it again.
     */
    DataBase db = new DataBase(this);
    ArrayList<ArrayList<Integer>> work_list = new ArrayList<>();
    Typeface font, title;
    ImageView img_menu, img_setting;
    Button btn_start_workout;
    Button btn_report;
    Button btn_sport;
    LineChart lineChart;
    String start, start_time;
    int day;
    ArrayList<String> day_word = new ArrayList<>();
    boolean doubleBackToExitPressedOnce = false;
    List<ChartValue> chartValues;
    /**
     * Preference keys for the tour. Index 0 marks that the first-run tour has been shown. The help
     * menu item clears indices 1 to 3 but leaves index 0, so the first-run check is not reset.
     */
    public static String[] HelpShownPref = {"ShowHelp", "settingHelp", "startHelp", "shareHelp"};
    /**
     * Static, and reassigned to the default SharedPreferences both in onCreate and in the help
     * menu handler.
     */
    public static SharedPreferences mPrefs;

    private InterstitialAd mInterstitialAd;
    AdView adView;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_activiti);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        font = Typeface.createFromAsset(getAssets(), "font_f/arial.ttf");
        title = Typeface.createFromAsset(getAssets(), "font_f/B Yekan.ttf");

        // Initialises the ads SDK before any ad request below is built or loaded.
        MobileAds.initialize(this, getString(R.string.google_ads_app_id));
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.google_ad_unit_interstitial_main_page));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Runtime permission prompts exist only from Android M on; older versions grant the
        // storage permission at install time.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ExternalStoragePermissions.verifyStoragePermissions(this);
        }

        db.useable();
        db.open();
        // The stored value is later parsed by return_day as a yyyy-MM-dd date. When it is "0" the
        // parse fails and return_day yields 0.
        start = db.Get_info(3, "Tbl_day_word", "Day", "1");
        // The day argument is the number of whole days since the start date plus one. A start date
        // of today gives 0 + 1 = 1, and one from three days ago gives 4.
        work_list = db.total_work("Tbl_day_word", "Day", return_day(start) + 1);
        chartValues = db.getAllWorkout("Tbl_day_word", "Day", return_day(start) + 1);

        start_time = db.Get_info(3, "Tbl_day_word", "Day", "1");
        day_word = db.load_day_to_word("Tbl_day_word", 1);
        // When this setting reads "1", the reminder alarm is set on every launch of this screen.
        if (db.load_data("tbl_setting", 2).equals("1")) {
            LocalData localData = new LocalData(this);
            localData.set_reminder_alaram();
        }
        db.close();
        // day holds the count from return_day for the same start value read above.
        day = return_day(start);
        lineChart = findViewById(R.id.chart1);
        // The same dark purple is passed for the chart background and the circle holes, so each
        // data point looks like a white ring on the background.
        setupChart(lineChart, getData(chartValues), Color.rgb(60, 1, 75));

        img_menu = findViewById(R.id.img_menu);
        btn_start_workout =  findViewById(R.id.btn_start_workout);
        btn_report = findViewById(R.id.btn_report);
        btn_sport =  findViewById(R.id.btn_Complementary_movements);
        img_setting = findViewById(R.id.img_setting);



        // The popup menu uses the same menu resource as onCreateOptionsMenu. Every click returns
        // true, so each item counts as handled, including ids not listed.
        img_menu.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.menu_aboutUs:
                            startActivity(new Intent(MainActivity.this, AboutUsActivity.class));
                            break;
                        case R.id.menu_comment:
                            // Opens this app's page through the market: scheme. If no installed
                            // app handles that URI, startActivity throws ActivityNotFoundException
                            // and an error toast is shown instead.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(myAppLinkToMarket);
                            } catch (ActivityNotFoundException e) {

                                Toasty.error(MainActivity.this, getResources().getString(R.string.unableToFindMarketApp), Toast.LENGTH_SHORT, true).show();
                            }
                            break;
                        case R.id.menu_help:
                            // Clears only the three tour step keys and then starts the tour at
                            // once.
                            mPrefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                            mPrefs.edit().remove(HelpShownPref[1]).apply();
                            mPrefs.edit().remove(HelpShownPref[2]).apply();
                            mPrefs.edit().remove(HelpShownPref[3]).apply();

                            Showhelp();
                            break;
                        case R.id.menu_manabe:
                            manabe_dialog();
                            break;
                        case R.id.menu_about:
                            startActivity(new Intent(MainActivity.this, PresentationActivity.class));
                            break;
                        case R.id.menu_paper:
                            startActivity(new Intent(MainActivity.this, ArticlesActivity.class));
                            break;

                    }
                    return true;
                }
            });

            popupMenu.show();

        });


        mPrefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        // Defaults to false, so on the very first launch the tour runs. The flag is then written
        // with commit(), which writes synchronously, so it is stored before onCreate returns.
        Boolean isFirstRun = mPrefs.getBoolean(HelpShownPref[0], false);

        if (!isFirstRun) {
            Showhelp();
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putBoolean(HelpShownPref[0], true);
            editor.commit();
        }

    }

    /**
     * Styles and fills the chart. It assumes the data has a LineDataSet at index 0, and getData
     * always supplies exactly one.
     */
    private void setupChart(LineChart chart, LineData data, int color) {

        ((LineDataSet) data.getDataSetByIndex(0)).setCircleHoleColor(color);

        // no description text
        chart.getDescription().setEnabled(false);

        chart.setDrawGridBackground(false);
        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        chart.setPinchZoom(false);
        chart.setBackgroundColor(color);
        // 10 px padding on the left and right and none on top or bottom. This lets the chart fill
        // its view height.
        chart.setViewPortOffsets(10f, 0f, 10f, 0f);

        // add data
        chart.setData(data);

        // The marker is bound to the chart so it can keep its popup within the chart bounds when a
        // point is tapped.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        // Starts zoomed 12 times on the x axis. With 119 points, about 119 / 12 ≈ 10 days are
        // visible at once, and the user drags to see the rest.
        chart.setScaleMinima(12f, 1f);


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        // Adds 40 percent headroom above and below the data range, leaving room for the 10f circle
        // radius.
        leftAxis.setSpaceTop(40f);


        leftAxis.setTextColor(getResources().getColor(R.color.white));
        leftAxis.setTypeface(font);
        leftAxis.setSpaceBottom(40f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.getXAxis().enableGridDashedLine(10f, 10f, 0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // An axis minimum of -0.5 on y keeps zero-value points off the bottom edge. An x minimum
        // of -1 keeps the circle at index 0 from being cut off on the left.
        leftAxis.setAxisMinimum(-0.50f);
        chart.getXAxis().setAxisMinimum(-1f);
        chart.getXAxis().setEnabled(true);

        // animate calls invalidate()...
        chart.animateX(1500);
    }

    /**
     * Builds a fixed 119-point series with x values 0 to 118. Point i takes chartValues[i] when it
     * exists and 0 otherwise. With 5 values, points 0 to 4 are real and 5 to 118 are zero. Values
     * beyond index 118 are dropped.
     */
    private LineData getData(List<ChartValue> chartValues) {

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < 119; i++) {
            float val = 0;
            if (i < chartValues.size())
                val = chartValues.get(i).getValue();
            values.add(new Entry(i, val));
        }

        LineDataSet set1;

        set1 = new LineDataSet(values, "DataSet 1");

        // The circle radius is 10f and the hole radius is 8f, which leaves a 2-unit white ring
        // around each hole drawn in the background colour.
        set1.setLineWidth(1.85f);
        set1.setCircleRadius(10f);
        set1.setCircleHoleRadius(8f);
        set1.setColor(Color.WHITE);
        set1.setCircleColor(Color.WHITE);
        set1.setHighLightColor(Color.WHITE);
        // Values are not drawn as text on the points; they show only through the marker view when
        // a point is tapped.
        set1.setDrawValues(false);

        // create a data object with the datasets
        return new LineData(set1);
    }

    /**
     * Requests a new interstitial each time the screen becomes visible. onClick shows it only if
     * it has finished loading by then.
     */
    protected void onStart() {
        super.onStart();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns the number of whole days from start_day to today. Today is formatted to yyyy-MM-dd
     * and parsed back, so both dates are local midnights and the time of day is dropped. A start
     * three days ago gives a difference of 3 × 86,400,000 ms and a result of 3.
     */
    public int return_day(String start_day) {
        Date first = null, last = null;
        int day = 0;
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

        String currentDateandTime = myFormat.format(new Date());
        // A start string that does not parse as yyyy-MM-dd, such as "0", throws inside the try.
        // The exception is caught and day stays 0. A future start date gives a negative count.
        try {
            first = myFormat.parse(start_day);
            last = myFormat.parse(currentDateandTime);
            long diff = last.getTime() - first.getTime();
            // 24 * 60 * 60 * 1000 = 86,400,000 ms per day. Rounding keeps a daylight-saving hour
            // between the two midnights from costing or adding a day.
            day = (int) Math.round(diff / (24 * 60 * 60 * 1000.0));

        } catch (Exception d) {
            d.printStackTrace();
        }
        return day;
    }

    /**
     * Routes taps by view id. in stays null for ids not listed, and for the report case before
     * workouts have started, so nothing is launched then.
     */
    public void onClick(View view) {
        Intent in = null;
        switch (view.getId()) {
            case R.id.btn_start_workout:
                in = new Intent(MainActivity.this, Activity_start_work_out.class);
                // nextInt(3) returns 0, 1 or 2, so a loaded interstitial is shown on about one in
                // three taps of the start button. The workout screen is still started right after.
                int random = new Random().nextInt(3);
                if (mInterstitialAd.isLoaded() && random == 2) {
                    mInterstitialAd.show();
                }
                break;
            case R.id.img_setting:
                in = new Intent(MainActivity.this, Activity_Schedule_Setting.class);
                break;
            case R.id.btn_report:
                // The start value is read again here rather than taken from the field, because
                // another screen may have begun the workouts since onResume.
                db.open();
                start_time = db.Get_info(3, "Tbl_day_word", "Day", "1");
                db.close();
                // A stored "0" means no start date yet. The report is blocked and a snackbar
                // explains why.
                if (start_time.equals("0")) {
                    Snackbar snackbar1 = Snackbar.make(findViewById(android.R.id.content), R.string.txt_toast_not_start_work, Snackbar.LENGTH_LONG);

                    // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1). On older
                    // versions the snackbar keeps its default font and direction.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        TextView textView = snackbar1.getView().findViewById(R.id.snackbar_text);
                        Typeface fontArial = Typeface.createFromAsset(getAssets(), "font_f/arial.ttf");
                        textView.setTypeface(fontArial);
                        textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }
                    snackbar1.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.color_home_circle));
                    snackbar1.show();
                } else
                    in = new Intent(MainActivity.this, Activity_report.class);
                break;
            case R.id.btn_Complementary_movements:
                in = new Intent(MainActivity.this, ExercisesActivity.class);
                break;
        }
        if (in != null) {
            startActivity(in);
        }
    }


    protected void onResume() {
        super.onResume();
        // The same reads as in onCreate, so returning from a workout or settings screen refreshes
        // the chart data.
        db.open();
        start = db.Get_info(3, "Tbl_day_word", "Day", "1");
        work_list = db.total_work("Tbl_day_word", "Day", return_day(start) + 1);
        chartValues = db.getAllWorkout("Tbl_day_word", "Day", return_day(start) + 1);
        start_time = db.Get_info(3, "Tbl_day_word", "Day", "1");
        db.close();
        // Runs right after onCreate on launch as well, so the chart is built and animated twice
        // then. chartValues is read again above, so progress made on another screen shows.
        setupChart(lineChart, getData(chartValues), Color.rgb(60, 1, 75));
    }

    /**
     * Exit needs two back presses within 2000 ms. The first press sets the flag and shows a
     * snackbar, and the second press then falls through to super.
     */
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        doubleBackToExitPressedOnce = true;
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.exit_txt_app, Snackbar.LENGTH_LONG);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            Typeface fontArial = Typeface.createFromAsset(getAssets(), "font_f/arial.ttf");
            textView.setTypeface(fontArial);
            textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.color_home_circle));
        snackbar.show();
        // A Handler built without arguments posts to the current thread's looper, here the main
        // thread. After two seconds it clears the flag, so a later single press only shows the
        // snackbar again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Inflates the same menu as the popup. Returning true makes the options menu appear.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * The tour has two stages. A single non-cancelable target on the start button comes first.
     * Tapping it starts a sequence over settings, the exercises button and report, in that order,
     * ids 2 to 4. The plain colour setters take colour resource ids, while outerCircleColorInt
     * takes an already resolved colour value.
     */
    public void Showhelp() {

        TapTargetView.showFor(this,                 // `this` is an Activity
                TapTarget.forView(btn_start_workout, getResources().getString(R.string.kegel_title), getResources().getString(R.string.kegel_subtitle))
                        .cancelable(false)
                        .tintTarget(false)
                        .transparentTarget(false)
                        .targetRadius(70)
                        .outerCircleColorInt(getResources().getColor(R.color.colorPrimary))
                        .outerCircleAlpha(1.0F)
                        .targetCircleColor(R.color.whit)
                        .titleTextSize(25)
                        .titleTextColor(R.color.whit)
                        .descriptionTextSize(20)
                        .descriptionTextColor(R.color.whit)
                        .textColor(R.color.whit)
                        .id(1)
                        .textTypeface(font),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        // The sequence begins only from onTargetClick, so the last three targets
                        // are never shown unless the first target is tapped.
                        new TapTargetSequence(MainActivity.this)
                                .targets(
                                        TapTarget.forView(img_setting, getString(R.string.setting_title), getString(R.string.setting_subtitle))
                                                .outerCircleColorInt(getResources().getColor(R.color.defalt_color1))
                                                .cancelable(false)
                                                .transparentTarget(true)
                                                .targetRadius(70)
                                                .outerCircleAlpha(1.0F)
                                                .targetCircleColor(R.color.whit)
                                                .titleTextSize(25)
                                                .id(2)
                                                .titleTextColor(R.color.whit)
                                                .descriptionTextSize(20)
                                                .descriptionTextColor(R.color.txt_color_black)
                                                .textColor(R.color.whit)
                                                .textTypeface(font),
                                        TapTarget.forView(btn_sport, getString(R.string.sport_title), getString(R.string.sport_subtitle))
                                                .cancelable(false)
                                                .transparentTarget(true)
                                                .targetRadius(70)
                                                .outerCircleColorInt(getResources().getColor(R.color.defalt_color1))
                                                .outerCircleAlpha(1.0F)
                                                .targetCircleColor(R.color.whit)
                                                .titleTextSize(25)
                                                .titleTextColor(R.color.whit)
                                                .descriptionTextSize(20)
                                                .descriptionTextColor(R.color.txt_color_black)
                                                .textColor(R.color.whit)
                                                .id(3)
                                                .textTypeface(font),
                                        TapTarget.forView(btn_report, getString(R.string.report_title), getString(R.string.report_subtitle))
                                                .cancelable(false)
                                                .transparentTarget(true)
                                                .targetRadius(70)
                                                .outerCircleColorInt(getResources().getColor(R.color.defalt_color1))
                                                .outerCircleAlpha(1.0F)
                                                .targetCircleColor(R.color.whit)
                                                .titleTextSize(25)
                                                .titleTextColor(R.color.whit)
                                                .descriptionTextSize(20)
                                                .descriptionTextColor(R.color.txt_color_black)
                                                .textColor(R.color.whit)
                                                .id(4)
                                                .textTypeface(font)
                                                .tintTarget(true)
                                ).listener(new TapTargetSequence.Listener() {
                            // This listener will tell us when interesting(tm) events happen in regards
                            // to the sequence
                            @Override
                            public void onSequenceFinish() {


                            }

                            // Called after each step of the sequence; left empty, so step progress
                            // changes no state.
                            @Override
                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {


                            }

                            @Override
                            public void onSequenceCanceled(TapTarget lastTarget) {


                            }
                        }).start();


                    }
                });
    }

    /**
     * Static helper for the storage permission check. Request code 1 is the code the permission
     * result would arrive with in onRequestPermissionsResult.
     */
    static abstract class ExternalStoragePermissions {

        private static final int REQUEST_EXTERNAL_STORAGE = 1;
        private static String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        public ExternalStoragePermissions(Activity activity) {

        }

        /**
         * Asks only when WRITE_EXTERNAL_STORAGE is not yet granted. requestPermissions is
         * asynchronous, so onCreate carries on before the user answers.
         */
        public static void verifyStoragePermissions(Activity activity) {
            // Check if we have write permission
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        }
    }

    /**
     * Shows a simple dialog without a title bar.
     */
    final void manabe_dialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view is set before show() so the later findViewById calls find the layout's
        // views.
        dialog.setContentView(R.layout.manabe_layout);
        // Cancelable, so the back key closes the dialog as well as the close button.
        dialog.setCancelable(true);
        dialog.show();
        // The views are looked up on the dialog, not on the activity, because they belong to the
        // dialog's own layout.
        TextView txt_manabe = dialog.findViewById(R.id.txt_finish);
        Button btn_close = dialog.findViewById(R.id.btn_cancel);

        // The font is loaded from the dialog's context on every call. It is the same asset file
        // used elsewhere on this screen.
        Typeface fontArial = Typeface.createFromAsset(dialog.getContext().getAssets(), "font_f/arial.ttf");
        txt_manabe.setTypeface(fontArial);
        btn_close.setTypeface(fontArial);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
