/*
 * GridView that, once expanded, measures itself with an effectively unbounded AT_MOST height. Its
 * measured height then becomes the full height of all its rows, and it writes that height into its
 * own layout params. When not expanded it measures like a plain GridView.
 */
package org.lannerel.mitra.revamp.principal.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    /**
     * Defaults to false. setExpanded does not request a layout, so a change only takes effect at
     * the next measure pass.
     */
    boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When expanded, measure with the largest possible height so every row is laid out
        if (isExpanded()) {

            // MEASURED_SIZE_MASK is the largest size a measure spec can carry. With AT_MOST, the
            // GridView may grow to fit its whole content.
            int expandSpec = MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);

            super.onMeasure(widthMeasureSpec, expandSpec);

            // The view must already have layout params, as it does once added to a parent. Later
            // passes then keep using the stored content height.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
