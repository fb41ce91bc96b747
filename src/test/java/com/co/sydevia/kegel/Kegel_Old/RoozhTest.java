package com.co.sydevia.kegel.Kegel_Old;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RoozhTest {

    private static String persian(int y, int m, int d) {
        Roozh roozh = new Roozh();
        roozh.GregorianToPersian(y, m, d);
        return roozh.getYear() + "-" + roozh.getMonth() + "-" + roozh.getDay();
    }

    @Test
    public void convertsGregorianDatesToThePersianCalendar() {
        assertEquals("1398-1-1", persian(2019, 3, 21));
        // The last day of a 29-day Esfand, then the new year.
        assertEquals("1398-12-29", persian(2020, 3, 19));
        assertEquals("1399-1-1", persian(2020, 3, 20));
        // In the 30-day second half of the year.
        assertEquals("1405-9-27", persian(2026, 12, 18));
    }
}
