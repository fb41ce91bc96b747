package com.co.sydevia.kegel.Kegel_Old;

/**
 * Converts a Gregorian date to the Persian (solar hijri) calendar. 2019-03-21 is 1398-01-01.
 */
public class Roozh
{

    private int year, month, day;

    /**
     * Counts the days since a fixed epoch from the Gregorian date, then splits them into the
     * Persian calendar's 33-year cycles (12053 days), 4-year groups (1461 days) and years. The
     * first six Persian months have 31 days, the next five 30, and the last 29 or 30.
     */
    public void GregorianToPersian(int gy, int gm, int gd)
    {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // Leap days are counted up to the given date, so from March on this year's own is included.
        int leapYear = (gm > 2) ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (leapYear + 3) / 4 - (leapYear + 99) / 100 + (leapYear + 399) / 400
                + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365)
        {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) jy;
        if (days < 186)
        {
            month = 1 + (int) (days / 31);
            day = 1 + (int) (days % 31);
        } else
        {
            month = 7 + (int) ((days - 186) / 30);
            day = 1 + (int) ((days - 186) % 30);
        }
    }

    public int getYear()
    {
        return year;
    }

    public int getMonth()
    {
        return month;
    }

    public int getDay()
    {
        return day;
    }
}
