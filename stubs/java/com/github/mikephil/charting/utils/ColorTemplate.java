/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a small
 * replacement written from this app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour sets for data sets. */
public final class ColorTemplate {

    private ColorTemplate() {
    }

    /** Five bright, distinct colours. */
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(255, 112, 67), Color.rgb(255, 202, 40), Color.rgb(102, 187, 106),
            Color.rgb(66, 165, 245), Color.rgb(171, 71, 188)
    };
}
