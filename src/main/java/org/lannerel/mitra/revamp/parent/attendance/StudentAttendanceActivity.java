/*
 * Loads a student's attendance one month at a time. onCreate picks the first month, today's or the
 * one holding event_date, and the calendar's month listener picks every later one. Each month goes
 * to loadAttendance, which sends an authorised Volley GET and parses the body with Gson. A good
 * answer goes to showAttendance, which fills the counts, marks dates and sets both lists, and
 * anything else goes to clearAttendance. Every request shares one lazily made queue and carries
 * the activity as tag, so a new month cancels the one in flight and onDestroy stops them all.
 */
package org.lannerel.mitra.revamp.parent.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.attendance.model.AttedanceDetails;
import org.lannerel.mitra.revamp.parent.attendance.model.StudentAttendanceModel;

import app.api.UiUtils;
import app.teacher.adapters.AttendanceAdapter;
import app.util.SchoolUtils;

import ui.holiday.HolidayAdapter;

/**
 * A student's attendance for one month: absent days and holidays marked on the calendar, the
 * working-day, absence and holiday counts, the holiday list, and the in and out times where the
 * school takes biometric attendance. Turning the calendar loads that month. A notification opens
 * the month of its event_date.
 */
public class StudentAttendanceActivity extends AppCompatActivity {

    private String schoolId, studentId, schoolToken;
    private MaterialCalendarView calendarView;
    private ProgressBar loader;
    private TextView workingDaysText, absentCountText, holidaysCountText;
    private RecyclerView holidayList, biometricList;
    private RequestQueue requestQueue;

    /**
     * Must follow setContentView, as it looks views up, and must precede the first load, which
     * reads the ids and views set here.
     */
    private void initViews() {
        schoolId = getIntent().getStringExtra("school_id");
        studentId = getIntent().getStringExtra("student_id");
        schoolToken = getIntent().getStringExtra("school_token");

        Toolbar toolbar = findViewById(R.id.studentAttendanceToolbar);
        toolbar.setTitle("Attendance");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        calendarView = findViewById(R.id.studentCalendar);
        loader = findViewById(R.id.studentAttendanceLoader);
        loader.setVisibility(View.GONE);
        workingDaysText = findViewById(R.id.workingDaysText);
        absentCountText = findViewById(R.id.absentCountText);
        holidaysCountText = findViewById(R.id.holidaysCountText);
        holidayList = findViewById(R.id.holidayList);
        biometricList = findViewById(R.id.biometricList);
        holidayList.setLayoutManager(new LinearLayoutManager(this));
        biometricList.setLayoutManager(new LinearLayoutManager(this));

        UiUtils.decorateSundays(this, calendarView);
        // CalendarDay months count from zero like Calendar.MONTH, so the fourth month, index 3,
        // sends month=4, matching the 1 to 12 range loadAttendance takes.
        calendarView.setOnMonthChangedListener((widget, date) -> loadAttendance(date.getMonth() + 1, date.getYear()));
    }

    /**
     * Fetches one month (1 to 12) of the student's attendance.
     */
    private void loadAttendance(int month, int year) {
        loader.setVisibility(View.VISIBLE);
        String url = "https://api-v1.campus-app.example/v3/students/attendance?id=" + studentId + "&school_id=" + schoolId + "&month=" + month + "&year=" + year;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            loader.setVisibility(View.GONE);
            try {
                // A new default Gson, built without excludeFieldsWithoutExposeAnnotation, so
                // @Expose limits nothing here. An empty body parses to null and reaches the else
                // branch, and malformed JSON throws into the catch.
                StudentAttendanceModel model = new GsonBuilder().create().fromJson(response, StudentAttendanceModel.class);
                // showAttendance dereferences the details object, so all three checks must pass
                // before it runs.
                if (model != null && model.getStatus() && model.getAttedanceDetails() != null) {
                    showAttendance(model);
                } else {
                    clearAttendance();
                    UiUtils.showToast(this, model == null || SchoolUtils.isBlank(model.getMessage()) ? "No attendance found" : model.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                clearAttendance();
            }
        }, error -> {
            // On a network or HTTP failure the screen is cleared, so the previous month's figures
            // don't stay under the new month, and the error is reported.
            loader.setVisibility(View.GONE);
            clearAttendance();
            UiUtils.showNetworkError(this, error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Drops any earlier month still in flight, so a slow old answer can't replace the month on
        // screen; the tag set next lets the next call find this request.
        requestQueue.cancelAll(this);
        request.setTag(this);
        // Thirty-second timeout and zero retries, so a slow GET fails once instead of being sent
        // again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    private void showAttendance(StudentAttendanceModel model) {
        AttedanceDetails details = model.getAttedanceDetails();
        workingDaysText.setText("Working Days : " + count(details.getWorkingDays()));
        absentCountText.setText("Absent : " + count(details.getAbsentCount()));
        holidaysCountText.setText("Holidays : " + count(details.getHolidaysCount()));
        UiUtils.highlightDates(calendarView, details.getAbsentOn(), ContextCompat.getDrawable(this, R.drawable.attendance_red_border));
        UiUtils.highlightDates(calendarView, details.getHolidaysDate(), ContextCompat.getDrawable(this, R.drawable.el_calendar_holiday));
        if (details.getHolidayDetails() != null && !details.getHolidayDetails().isEmpty()) {
            // The header counts the list, so three entries read "3 Holidays"; an empty or missing
            // list sets no adapter.
            holidayList.setAdapter(new HolidayAdapter(this, details.getHolidayDetails(), details.getHolidayDetails().size() + " Holidays"));
        } else {
            holidayList.setAdapter(null);
        }
        // In and out times are listed only where the school records them.
        if (Boolean.TRUE.equals(details.getStudent_biometric()) && model.getAtt_details() != null) {
            // Reached only for a flag that is exactly true; Boolean.TRUE.equals treats a null flag
            // as false rather than unboxing it.
            biometricList.setAdapter(new AttendanceAdapter(this, model.getAtt_details()));
        } else {
            biometricList.setAdapter(null);
        }
    }

    /**
     * A count the answer leaves out shows as N/A.
     */
    private static String count(Integer value) {
        // Without the null check, String.valueOf would take the Object overload and turn a null
        // Integer into the text "null", which isn't blank.
        return UiUtils.emptyIfBlankAlt(value == null ? null : String.valueOf(value));
    }

    /**
     * Empties only the counts and lists; dates already marked on the calendar are left as they
     * are.
     */
    private void clearAttendance() {
        workingDaysText.setText("");
        absentCountText.setText("");
        holidaysCountText.setText("");
        holidayList.setAdapter(null);
        biometricList.setAdapter(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance);
        initViews();
        Calendar month = Calendar.getInstance();
        String eventDate = getIntent().getStringExtra("event_date");
        if (!SchoolUtils.isBlank(eventDate)) {
            // The date is normalised to yyyy-MM-dd and split, so three parts give year, month and
            // day; any other shape keeps the current month.
            String[] parts = UiUtils.formatDate(eventDate, "yyyy-MM-dd").split("-");
            if (parts.length == 3) {
                // The month goes from 1-based to Calendar's 0-based form, and the day is set to 1
                // so the date is valid in every month rather than rolling a short month forward.
                month.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, 1);
                calendarView.setCurrentDate(CalendarDay.from(month.getTime()));
            }
        }
        loadAttendance(month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag, then stopping the queue, keeps late callbacks from touching this
        // destroyed activity's views.
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
            requestQueue.stop();
        }
    }
}
