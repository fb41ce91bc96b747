/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a small
 * replacement written from this app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.components;

/** The data sets' labels drawn under the chart. */
public class Legend extends ComponentBase {
}
