// Stand-in for HorizontalBarChart of MPAndroidChart 2.x (com.github.mikephil.charting; no registry here serves it).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;

/**
 * Draws one horizontal bar per entry, top to bottom, each as long as its share of the largest
 * value, with the entry's x label on the left.
 */
public class HorizontalBarChart extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BarData data;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing when empty, unlike MPAndroidChart, which shows its no-data text.
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        int count = data.getEntryCount();
        float max = 0f;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, data.getValue(i));
        }
        float labelWidth = textPaint.measureText("0000");
        float rowHeight = (float) getHeight() / count;
        float barSpace = getWidth() - labelWidth;
        for (int i = 0; i < count; i++) {
            float top = i * rowHeight;
            // A negative value gets no bar, whereas MPAndroidChart draws it left of zero.
            float length = max > 0f ? barSpace * Math.max(0f, data.getValue(i)) / max : 0f;
            barPaint.setColor(data.getColor(i));
            canvas.drawRect(labelWidth, top + rowHeight * 0.15f, labelWidth + length,
                    top + rowHeight * 0.85f, barPaint);
            canvas.drawText(data.getLabel(i), 0f, top + rowHeight / 2f + textPaint.getTextSize() / 3f,
                    textPaint);
        }
    }
}
