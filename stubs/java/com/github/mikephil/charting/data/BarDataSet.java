// Stand-in for BarDataSet of MPAndroidChart 2.x (com.github.mikephil.charting; no registry here serves it).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * A labelled list of bars and the colours they are drawn in; colours repeat when there are more
 * bars than colours.
 */
public class BarDataSet {

    final List<BarEntry> entries;

    final String label;

    int[] colors = {Color.rgb(140, 234, 255)};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }
}
