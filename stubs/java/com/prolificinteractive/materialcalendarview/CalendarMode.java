// Stand-in for CalendarMode of material-calendarview 1.4.3 (com.prolificinteractive.materialcalendarview).
package com.prolificinteractive.materialcalendarview;

/**
 * Whether the calendar shows a whole month or one week.
 */
public enum CalendarMode {
    MONTHS,
    WEEKS
}
