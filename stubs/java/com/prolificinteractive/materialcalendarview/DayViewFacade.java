// Stand-in for DayViewFacade of material-calendarview 1.4.3 (com.prolificinteractive.materialcalendarview).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what decorators ask for one day: a background, a drawable shown while the day is
 * selected, and spans for the day's number.
 */
public class DayViewFacade {

    Drawable backgroundDrawable;

    Drawable selectionDrawable;

    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }
}
