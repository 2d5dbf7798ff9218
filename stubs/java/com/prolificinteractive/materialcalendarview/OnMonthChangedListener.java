// Stand-in for OnMonthChangedListener of material-calendarview 1.4.3 (com.prolificinteractive.materialcalendarview).
package com.prolificinteractive.materialcalendarview;

/**
 * Told when another month (or week) is shown; the date is its first day.
 */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
