// Stand-in for BarData of MPAndroidChart 2.x (com.github.mikephil.charting; no registry here serves it).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * What a bar chart shows: the x labels and one data set whose entries point at them by index.
 */
public class BarData {

    final List<String> xVals;

    final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public int getEntryCount() {
        return dataSet.entries.size();
    }

    /**
     * The x label the entry points at, or "" when its index is outside the labels.
     */
    public String getLabel(int entry) {
        int index = dataSet.entries.get(entry).xIndex;
        return index >= 0 && index < xVals.size() ? xVals.get(index) : "";
    }

    public int getColor(int entry) {
        int[] colors = dataSet.colors;
        return colors[entry % colors.length];
    }

    public float getValue(int entry) {
        return dataSet.entries.get(entry).value;
    }
}
