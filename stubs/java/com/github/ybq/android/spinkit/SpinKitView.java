/*
 * Stand-in for SpinKit (com.github.ybq.android.spinkit), which no registry here serves: a small
 * replacement written from this app's calls, with only the members the app uses.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A spinner: the platform's indeterminate progress view. */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
