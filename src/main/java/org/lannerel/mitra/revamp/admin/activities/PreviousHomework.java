/*
 * Shows the work given on one day, picked on a calendar that starts in week mode on today or on
 * the passed event date. onCreate runs initViews, which reads the intent and sets the labels and
 * the starting day, then setupListeners, then loadHomework. Each load fires two independent calls
 * for selectedDate: one fills the two lists, the other fetches dates to highlight. Every date pick
 * rewrites selectedDate before reloading, and showIndividual keeps the chosen list across loads.
 */
package org.lannerel.mitra.revamp.admin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.models.HomeworkDatesModel;
import org.lannerel.mitra.revamp.admin.models.PreviousHomeworkResponse;
import org.lannerel.mitra.revamp.teacher_module.activities.SelectClassHomework;

import app.adapters.HomeworkAdapter;
import app.adapters.HomeworkAdapter2;
import app.api.UiUtils;
import app.binding.PreviousHomeworkBinding;
import app.util.SchoolUtils;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Homework, or classwork ("classwork"), given on a day picked on the week calendar: class-wide
 * work and work given to single students are two lists. A teacher (teacher_id) sees what they
 * gave and can give more; the principal and admin see one section (section_id, e.g. from a
 * notification with its event_date). Days without work are marked on the calendar. Edits and
 * redos come back with request code 2200 and reload the day.
 */
public class PreviousHomework extends AppCompatActivity {

    private static final int EDIT_HOMEWORK = 2200;

    private PreviousHomeworkBinding binding;
    private ApiService apiService;
    /**
     * Read from the intent in initViews. Whether teacherId is blank decides if the screen acts for
     * a teacher, with the add button and submissions, or just shows one section.
     */
    private String activityType, teacherId, schoolToken, schoolId, sectionId, standardName;
    private boolean classwork;
    /**
     * True while the calendar shows months; it starts false to match the week mode set in
     * initViews.
     */
    private boolean calendarExpanded;
    /**
     * Remembers which list was last shown, so each reload keeps that choice instead of returning
     * to the class-wide list.
     */
    private boolean showIndividual;
    /**
     * The picked day as "dd-MM-yyyy", the form the adapters compare with today.
     */
    private String selectedDate;

    /**
     * Must run after the binding is set. event_date is first converted to dd-MM-yyyy by
     * UiUtils.formatDate and then parsed. If parsing fails, day keeps today's value, so a bad date
     * falls back to today and the screen still opens.
     */
    private void initViews() {
        activityType = getIntent().getStringExtra("activity_type");
        teacherId = getIntent().getStringExtra("teacher_id");
        schoolToken = getIntent().getStringExtra("school_token");
        schoolId = getIntent().getStringExtra("school_id");
        sectionId = getIntent().getStringExtra("section_id");
        standardName = getIntent().getStringExtra("standard_name");
        classwork = getIntent().getBooleanExtra("classwork", false);
        apiService = ApiClient.getClient().create(ApiService.class);

        String eventDate = getIntent().getStringExtra("event_date");
        Date day = new Date();
        if (!SchoolUtils.isBlank(eventDate)) {
            String formatted = UiUtils.formatDate(eventDate, "dd-MM-yyyy");
            try {
                day = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(formatted);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Formatting the Date again normalises selectedDate, so loads and adapters always receive
        // dd-MM-yyyy.
        selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(day);

        String work = classwork ? "Classwork" : "Homework";
        binding.summaryText.setText(SchoolUtils.isBlank(standardName) ? work : work + " " + standardName);
        binding.sortText.setText(work + " on");
        binding.footerText.setText("No " + work.toLowerCase(Locale.getDefault()) + " found");
        // Only a teacher gives work from here.
        binding.countLabel.setVisibility(SchoolUtils.isBlank(teacherId) ? View.GONE : View.VISIBLE);
        binding.attachmentsLayout.setVisibility(View.GONE);

        binding.filterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.historyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Both calls use the same day, so the visible week is the one that contains the selection.
        binding.calendarView.setCurrentDate(CalendarDay.from(day));
        binding.calendarView.setDateSelected(CalendarDay.from(day), true);
        binding.calendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
        UiUtils.decorateSundays(this, binding.calendarView);
        showDate();
    }

    /**
     * calendarIcon goes back and backButton toggles the calendar size. title shows the class-wide
     * list and countText the per-student list. countLabel opens the screen for giving new work,
     * passing the same teacher, token, school and work type.
     */
    private void setupListeners() {
        binding.calendarIcon.setOnClickListener(v -> onBackPressed());
        binding.backButton.setOnClickListener(this::toggleCalendarMode);
        binding.calendarView.setOnDateChangedListener(this::onDateSelected);
        binding.title.setOnClickListener(v -> showList(false));
        binding.countText.setOnClickListener(v -> showList(true));
        // activity_type is sent in lower case, "classwork" or "homework", and the boolean
        // classwork flag is passed as well.
        binding.countLabel.setOnClickListener(v -> startActivity(new Intent(this, SelectClassHomework.class)
                .putExtra("activity_type", classwork ? "classwork" : "homework")
                .putExtra("teacher_id", teacherId)
                .putExtra("school_token", schoolToken)
                .putExtra("school_id", schoolId)
                .putExtra("classwork", classwork)));
    }

    /**
     * Swaps the display mode and the arrow icon together. selectedDate is not touched, so nothing
     * is reloaded.
     */
    private void toggleCalendarMode(View view) {
        calendarExpanded = !calendarExpanded;
        binding.calendarView.state().edit()
                .setCalendarDisplayMode(calendarExpanded ? CalendarMode.MONTHS : CalendarMode.WEEKS)
                .commit();
        binding.backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                calendarExpanded ? R.drawable.ic_arrow_up_calendar : R.drawable.ic_arrow_down_calendar, null));
    }

    /**
     * The selected argument is not checked, so every change of date reloads. Day 5 of month 3, for
     * example, is formatted as "05-03-" followed by the four-digit year.
     */
    private void onDateSelected(MaterialCalendarView calendarView, CalendarDay date, boolean selected) {
        selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date.getDate());
        showDate();
        loadHomework();
    }

    /**
     * Fills four header views from the one dd-MM-yyyy string: the day number, the month and year,
     * the weekday name and the full date.
     */
    private void showDate() {
        binding.subtitle.setText(UiUtils.reformatDate(selectedDate, "dd-MM-yyyy", "dd"));
        binding.dueDateText.setText(UiUtils.reformatDate(selectedDate, "dd-MM-yyyy", "MMM yyyy"));
        binding.subjectText.setText(UiUtils.reformatDate(selectedDate, "dd-MM-yyyy", "EEEE"));
        binding.filterText.setText(UiUtils.reformatDate(selectedDate, "dd-MM-yyyy", "dd MMM yyyy"));
    }

    /**
     * The binding's enabled value is set true before the calls and false when the list call
     * returns, on success or failure. The dates call runs independently, does not touch that value
     * or the lists, and only logs a failure.
     */
    private void loadHomework() {
        binding.setEnabled(true);
        // The stored token carries no prefix, so it is added here for both calls.
        String token = "Token token=" + schoolToken;
        apiService.getPreviousHomework(token, sectionId, selectedDate, teacherId, classwork).enqueue(new Callback<PreviousHomeworkResponse>() {
            @Override
            public void onResponse(Call<PreviousHomeworkResponse> call, Response<PreviousHomeworkResponse> response) {
                binding.setEnabled(false);
                PreviousHomeworkResponse body = response.body();
                ArrayList<PreviousHomeworkResponse.HomeWorkClassObject> classWork = body != null ? body.getHomeworks() : null;
                ArrayList<PreviousHomeworkResponse.HomeWorkClassObject> studentWork = body != null ? body.getIndividual_homeworks() : null;
                // The adapters show submissions only for a teacher, that is, when teacherId is
                // set.
                boolean submissions = !SchoolUtils.isBlank(teacherId);
                // A missing or empty list sets a null adapter, which showList counts as empty and
                // answers by showing the bottom layout.
                binding.filterList.setAdapter(classWork == null || classWork.isEmpty() ? null
                        : new HomeworkAdapter2(classWork, PreviousHomework.this, schoolId, schoolToken, teacherId, selectedDate, submissions, classwork));
                binding.historyList.setAdapter(studentWork == null || studentWork.isEmpty() ? null
                        : new HomeworkAdapter(studentWork, PreviousHomework.this, schoolId, schoolToken, teacherId, selectedDate, submissions, classwork));
                // An error message appears only when no body came back; a body with both lists
                // empty just shows the empty state.
                if (body == null && response.errorBody() != null) {
                    UiUtils.showErrorMessage(PreviousHomework.this, response.errorBody());
                }
                // Reapplies the last chosen list so the empty state matches the new adapters.
                showList(showIndividual);
            }

            @Override
            public void onFailure(Call<PreviousHomeworkResponse> call, Throwable t) {
                binding.setEnabled(false);
                showList(showIndividual);
                UiUtils.showToast(PreviousHomework.this, "Please check your internet connection");
            }
        });
        // Days of this month on which no work was given are marked on the calendar.
        apiService.getHomeworkNoTaskDates(token, sectionId, selectedDate, classwork, teacherId).enqueue(new Callback<HomeworkDatesModel>() {
            @Override
            public void onResponse(Call<HomeworkDatesModel> call, Response<HomeworkDatesModel> response) {
                if (response.body() != null) {
                    // The classwork flag picks which date list is highlighted, and the red border
                    // drawable marks each of those days.
                    UiUtils.highlightDates(binding.calendarView,
                            classwork ? response.body().getNo_classwork_date() : response.body().getNo_homework_date(),
                            ContextCompat.getDrawable(PreviousHomework.this, R.drawable.attendance_red_border));
                }
            }

            @Override
            public void onFailure(Call<HomeworkDatesModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows the class-wide list, or (individual) the list of work given to single students.
     */
    private void showList(boolean individual) {
        // The control for the list now shown is disabled and the other is enabled, so tapping the
        // current one does nothing.
        showIndividual = individual;
        RecyclerView shown = individual ? binding.historyList : binding.filterList;
        binding.filterList.setVisibility(individual ? View.GONE : View.VISIBLE);
        binding.historyList.setVisibility(individual ? View.VISIBLE : View.GONE);
        binding.title.setEnabled(individual);
        binding.countText.setEnabled(!individual);
        // Only the list on screen is checked. For example, with class-wide work but no individual
        // work, the individual tab shows the empty footer.
        boolean empty = shown.getAdapter() == null || shown.getAdapter().getItemCount() == 0;
        binding.bottomLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_HOMEWORK && resultCode == RESULT_OK) {
            loadHomework();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is required: initViews needs the binding and sets selectedDate, setupListeners
        // needs the views, and loadHomework needs selectedDate and apiService.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_previous_homework);
        initViews();
        setupListeners();
        loadHomework();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Work given from the upload screen shows when coming back.
        loadHomework();
    }
}
