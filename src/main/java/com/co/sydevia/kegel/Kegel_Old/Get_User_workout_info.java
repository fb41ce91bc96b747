/*
 * Computes the workout figures for the report from the Tbl_day_word table, whose row Day 1 holds
 * the start date. The constructor makes sure the database file exists and reads that start date
 * once. return_day then counts whole days from it to today, and the other methods use that count
 * to pick rows, each wrapping its query in db.open() and db.close(). Today is row return_day() +
 * 1.
 */
package com.co.sydevia.kegel.Kegel_Old;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Get_User_workout_info

{

    Context context;

    /**
     * Used by return_day both to format today and to parse the start date; it works in the default
     * time zone.
     */
    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

    String start, today;
    DataBase db;

    public Get_User_workout_info(Context context)
    {
        db = new DataBase(context);
        this.context = context;


        db.useable();
        db.open();
        // Column 3 of the Day 1 row; when that row is missing, Get_info returns "0".
        start = db.Get_info(3,"Tbl_day_word", "Day","1");
        db.close();
    }


    public int return_day()
    {

        /////////////////////////////day//////////////
        int dayCount = 0;

// Today
        Date d1 = new java.util.Date();
        // Formatting today and parsing it back drops the time of day, so both dates fall at
        // midnight and the difference is a whole number of days. Example: a start three days ago
        // gives 3.
        today = myFormat.format(d1);

// start day
        Date d2 = null;
        try {
            d2 = myFormat.parse(start);
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
        long diff = 0;
        try {
            // When start did not parse, d2 is null; the NullPointerException is caught and
            // dayCount stays 0.
            diff = myFormat.parse(today).getTime() - d2.getTime();
            // Rounded, so a daylight-saving hour between the two midnights costs no day.
            dayCount = (int) Math.round(diff / (1000 * 60 * 60 * 24.0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dayCount;
    }

    public int return_user_level()
    {
        ///return_level
        int level;

        // Bands: 0 to 30 days give 1, 31 to 60 give 2, 61 to 90 give 3, and more give 4. Each test
        // calls return_day again.
        if (return_day()<=30)
        {
            level = 1;
        }
        else if (return_day()>30 && return_day()<=60)
        {
            level = 2;
        }
        else if (return_day()>60 && return_day()<=90)
        {
            level = 3;
        }
        else
        {
            level = 4;
        }
        return level;
    }

    public int return_num_day_work(int prior_day_of_today)
    {


        db.open();
        // Reads column 2 of row Day return_day() + prior_day_of_today, so 1 reads today's row and
        // 0 reads yesterday's. A missing row gives "0" and so 0.
        String session_number = db.Get_info(2,"Tbl_day_word", "Day",String.valueOf(return_day()+prior_day_of_today));
        int move_of_day = Integer.parseInt(session_number.trim());
        db.close();
        return  move_of_day ;
    }

    public int averege_and_sum_work(boolean all_work)
    {
        int num_of_work;
        db.open();
        // 1 + return_day is today's row, so the figure covers the start day through today.
        // Example: on the start day return_day is 0, and rows with Day up to 1 count.
        num_of_work = db.average_and_sum_work("Tbl_day_word","Day", 1+return_day(), all_work);
        db.close();
        return num_of_work;

    }

    public String day_to_word(int day_number){
        db.open();
        // Column 1 of the given day's row, or "0" when that row is missing.
        String day_word = db.Get_info(1,"Tbl_day_word", "Day",String.valueOf(day_number));
        db.close();
        return day_word;
    }

    public String get_start_day()
    {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


        GregorianCalendar gc = new GregorianCalendar();

        try {
            gc.setTime(format.parse(start));


            int y = gc.get(Calendar.YEAR);
            int m = gc.get(Calendar.MONTH) + 1; // months are zero-based
            int d = gc.get(Calendar.DAY_OF_MONTH);
            Roozh persianDate = new Roozh();
            persianDate.GregorianToPersian(y, m, d);

            // the Persian date is built but not used; the Gregorian start date is returned
            String.valueOf(persianDate.getYear() + "-" + persianDate.getMonth() + "-" + persianDate.getDay());


        } catch (ParseException e) {
        }
        // start is returned unchanged whether or not it parsed.
        return start;
    }

    public int get_num_work_day(){
        db.open();
        // Days whose session_number is above 0.
        int num = db.Get_info_number("Tbl_day_word","session_number");
        db.close();
        return  num;
    }

    public String get_user_level_to_word()
    {
        String return_level;
        int level = return_user_level();
        switch (level)
        {
            case 1:
                return_level = "amateur";
                break;
            case 2:
                return_level = "beginner";
                break;
            case 3:
                return_level = "medium";
                break;
            case 4:
                return_level = "professional";
                break;
            default:
                return_level = null;
        }
        return return_level;
    }

}
