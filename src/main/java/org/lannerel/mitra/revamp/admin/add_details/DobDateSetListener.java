/*
 * Handles a chosen date of birth: it writes the date to the host's dobButton as day-month-year and
 * to the host's dob field as year-month-day.
 */
package org.lannerel.mitra.revamp.admin.add_details;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DobDateSetListener implements DatePickerDialog.OnDateSetListener{

    private final AddStudentActivity host;
    private final Calendar calendar;

    DobDateSetListener(AddStudentActivity studentActivity, Calendar calendar) {
        this.host = studentActivity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // The month is zero-based and only months before October are padded. For example, month 0,
        // day 7, 2012 gives "7-01-2012" and "2012-01-7".
        if(month<=8){
            host.dobButton.setText(day + "-"+"0" + (month + 1) + "-" + year);
            host.setDob(year + "-"+"0" + (month + 1) + "-" + day);
        }else {
            host.dobButton.setText(day + "-" +(month+1) + "-" + year);
            host.setDob(year + "-" +(month+1) + "-" + day);
        }
    }
}
