/*
 * Chart marker popup for the highlighted entry: candle entries show their x value as a whole
 * number, and other entries show their y value with a day label from the Tbl_day_word table,
 * indexed by x. The popup is drawn centered above the touched point.
 */
package com.co.sydevia.kegel.Kegel_Old.helper;

import android.content.Context;
import android.widget.TextView;

import com.co.sydevia.kegel.Kegel_Old.DataBase;
import com.co.sydevia.kegel.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public class MyMarkerView extends MarkerView {

    private final TextView tvContent;


    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;


            // Zero decimal digits with thousands separators, so x rounds to a whole number.
            tvContent.setText(Utils.formatNumber(ce.getX(), 0, true));

        } else {
            // default string
            String default_word = "";


            // open db , get words from tbl_day_word -------------------------------
            DataBase dataBase = new DataBase(getContext());
            dataBase.useable();
            dataBase.open();
            // The table is read on every refresh, and x is cast to an int index into this list, so
            // x must lie within its size; x of 2.0 picks the third label.
            ArrayList<String> read_data_day_word = dataBase.load_day_to_word("Tbl_day_word", 1);
            dataBase.close();
            // ---------------------------------------------------------------------


            default_word = read_data_day_word.get((int) e.getX());
            String y_value = String.format("%s", e.getY());
            // A y of 5.0 with label Monday yields "5.0 times on the Monday day".
            default_word = y_value + " times on the " + default_word + " day";

            tvContent.setText(default_word);


        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height, centering it above
        // the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
