package com.co.sydevia.kegel.Kegel_Old.model;

/**
 * One point of the home chart: a programme day and the sessions done on it.
 */
public class ChartValue
{

    int day;
    int value;

    public void setDay(int day)
    {
        this.day = day;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }
}
