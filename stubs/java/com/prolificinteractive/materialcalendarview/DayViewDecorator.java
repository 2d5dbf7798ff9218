// Stand-in for DayViewDecorator of material-calendarview 1.4.3 (com.prolificinteractive.materialcalendarview).
package com.prolificinteractive.materialcalendarview;

/**
 * Picks days and says how they are drawn.
 */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
