// Stand-in for BarEntry of MPAndroidChart 2.x (com.github.mikephil.charting; no registry here serves it).
package com.github.mikephil.charting.data;

/**
 * One bar: its value and the index of the x label it belongs to.
 */
public class BarEntry {

    final float value;

    final int xIndex;

    public BarEntry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
