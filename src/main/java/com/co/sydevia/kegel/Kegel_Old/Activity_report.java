/*
 * Shows the user's workout report: a seven-bar chart of per-day session counts, plus text fields
 * for the average, start date, days worked, total and level. Get_User_workout_info, built in the
 * constructor, supplies every number, and each of its database-backed calls opens and closes the
 * database on its own. The bar entries and the label list xVals are filled together so that a
 * bar's x value is also the index of its label, which the axis formatter relies on.
 */
package com.co.sydevia.kegel.Kegel_Old;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.co.sydevia.kegel.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class Activity_report extends AppCompatActivity
{
    /**
     * Created in the constructor and used for every figure on this screen.
     */
    Get_User_workout_info get_user_workout_info;
    TextView user_level, start_day, averege_work, sum_day_workout, sum_workout;


    public Activity_report()
    {
        // Built before onCreate runs, when this activity has no base context yet; the
        // Get_User_workout_info constructor opens the database at once and reads the start date,
        // so it is given the application's context.
        get_user_workout_info = new Get_User_workout_info(UBase.context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_report);

      // Loaded from the app's assets and applied to the axes, the bar values and all five text
      // fields.
      Typeface fontArial = Typeface.createFromAsset(getAssets(), "font_f/arial.ttf");


        // Days elapsed since the stored start date, where the start day itself is 0; it decides
        // which seven table rows the chart shows.
        int return_day = get_user_workout_info.return_day();

        final ArrayList<BarEntry> sum = new ArrayList<>();
        final ArrayList<String> xVals = new ArrayList<>();

        // Below 7, today's row (Day return_day + 1) still falls within Day 1..7, so the first
        // seven rows are shown instead of a window ending today.
        if (return_day < 7)
        {
            // Bars at x 0..6 read rows Day 1..7 and are labelled day1..day7.
            for (int i = 1; i < 8; i++)
            {
                // return_num_day_work adds return_day back to its argument, so i - return_day
                // reads row Day i. Example: with return_day 3, i = 1 gives -2, and -2 + 3 reads
                // row Day 1.
                sum.add(new BarEntry(i - 1, get_user_workout_info.return_num_day_work(i - return_day)));
                xVals.add("day" + i);

            }
        } else
        {
            // i runs 1, 0, ..., -5, which is seven passes, reading row Day return_day + 1 (today)
            // back to row Day return_day - 5.
            for (int i = 1; i > -6; i--)
            {
                // x = i + 5 puts today at x 6 and the oldest day at x 0, so entries are added in
                // descending x order.
                sum.add(new BarEntry(i + 5, get_user_workout_info.return_num_day_work(i)));
                // Labels go in the opposite order, so list index k holds the label for the bar at
                // x k. Example: with return_day 10, the bar at x 0 reads row Day 5, and xVals
                // index 0, written when i is 1, is day5.
                xVals.add("day" + (get_user_workout_info.return_day() - (i + 4)));
            }
        }

        BarChart chart = findViewById(R.id.chart);
        // Bars grow in from the axis over 2000 ms.
        chart.animateY(2000);
        BarDataSet barDataSet1 = new BarDataSet(sum, getString(R.string.number_of_movment_in_seven_day));
        barDataSet1.setColors(ColorTemplate.JOYFUL_COLORS);

        barDataSet1.setValueTextColor(getResources().getColor(R.color.white));
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.white));
        leftAxis.setTypeface(fontArial);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setTypeface(fontArial);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        xAxis.setValueFormatter(new IndexAxisValueFormatter()
        {
            @Override
            public String getFormattedValue(float value, AxisBase axis)
            {

                // value is a bar's x, from 0 to 6, which is also the index of its label in xVals.
                return xVals.get((int) value);
            }
        });

        Legend legend = chart.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));

        barDataSet1.setValueTypeface(fontArial);
        Description description = chart.getDescription();
        description.setText("");

        BarData barData = new BarData(barDataSet1);
        barData.setValueTypeface(fontArial);
        chart.setData(barData);
        chart.setTouchEnabled(true);

        averege_work = findViewById(R.id.txt_moadele_harakat);
        start_day = findViewById(R.id.txt_tarikh_start);
        sum_day_workout = findViewById(R.id.txt_tedad_rozhaye_harkat);
        sum_workout = findViewById(R.id.txt_tedad_kole_harkat);
        user_level = findViewById(R.id.txt_user_level);

        // false asks for the average daily count and true, below, asks for the total, both over
        // rows up to today's.
        averege_work.setText(get_user_workout_info.averege_and_sum_work(false) + " " + getString(R.string.Move));
        start_day.setText(get_user_workout_info.get_start_day() + "");
        // Number of table rows whose session_number is above 0.
        sum_day_workout.setText(get_user_workout_info.get_num_work_day() + "");
        sum_workout.setText(get_user_workout_info.averege_and_sum_work(true) + "");
        // Maps the elapsed-day level to one of four words.
        user_level.setText(get_user_workout_info.get_user_level_to_word() + "");

        user_level.setTypeface(fontArial);
        averege_work.setTypeface(fontArial);
        start_day.setTypeface(fontArial);
        sum_workout.setTypeface(fontArial);
        sum_day_workout.setTypeface(fontArial);


        // The menu image acts as a back button.
        findViewById(R.id.img_menu).setOnClickListener(view -> onBackPressed());

    }

}
