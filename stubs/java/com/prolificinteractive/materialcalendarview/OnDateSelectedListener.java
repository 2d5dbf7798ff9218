// Stand-in for OnDateSelectedListener of material-calendarview 1.4.3 (com.prolificinteractive.materialcalendarview).
package com.prolificinteractive.materialcalendarview;

/**
 * Told when a day is tapped.
 */
public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
