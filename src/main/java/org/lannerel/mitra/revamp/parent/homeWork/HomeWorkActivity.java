/*
 * Shows a student's homework, or classwork when the classwork extra is true, for one day chosen on
 * a week/month calendar. onCreate inflates the view binding, initViews reads intent extras and
 * picks the starting date, and setListeners wires the tabs and the calendar. fetchHomework then
 * requests that day's entries through a shared Volley queue, while Retrofit loads school holidays
 * to outline on the calendar. A reply fills two lists, group and individual, switched by two
 * buttons that also drive the empty layout, and marks the days that have entries. Each date tap
 * and each resume reloads the list for selectedDate.
 */
package org.lannerel.mitra.revamp.parent.homeWork;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.NetworkReceiver;
import app.api.SelectionListener;
import app.api.UiUtils;
import app.binding.HomeWorkBinding;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import homework.HomeworkAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.parent.homeWork.model.HomeWorkModel;
import org.lannerel.mitra.revamp.principal.models.SchoolHolidayResponse;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeWorkActivity extends AppCompatActivity implements SelectionListener {

    /**
     * Intent-supplied identifiers; schoolToken goes into every Authorization header and studentId
     * into every homework URL.
     */
    private String schoolToken, userId, schoolId, parentId;
    private String studentId = "";
    private SessionPrefs session;

    /**
     * Day whose entries are shown, as yyyy-MM-dd. initViews sets it, onDateSelected replaces it
     * and onResume reloads it.
     */
    private String selectedDate = "";
    private HomeworkAdapter individualAdapter, groupAdapter;
    private NetworkReceiver networkReceiver;
    private CardView progressCard;
    private TextView monthText, weekText, dateText, dayText, emptyText;
    private Toolbar toolbar;
    private LinearLayout emptyLayout;
    private MaterialCalendarView calendarView;
    /**
     * Tracks the calendar's display mode for toggleCalendarMode; false matches the WEEKS mode that
     * setupCalendar applies.
     */
    private boolean calendarExpanded = false;
    private ImageButton fullMonthButton;
    private RecyclerView groupRecycler;
    private RecyclerView individualRecycler;
    /**
     * Boxed flags with FALSE defaults; classwork is also sent as the isClasswork query value,
     * "true" or "false".
     */
    private Boolean fromNotification = Boolean.FALSE, classwork = Boolean.FALSE;
    private HomeWorkBinding binding;
    private ApiService apiService;
    /**
     * Created lazily by fetchHomework, reused by every later request and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * this function initialise all the data views
     * */
    private void initViews() {
        apiService = ApiClient.getInstance().create(ApiService.class);
        session = new SessionPrefs(this);
        dayText = findViewById(R.id.homeWorkDay);
        emptyText = findViewById(R.id.empty_text_homework);
        monthText  = findViewById(R.id.homeWorkMonth_year);
        progressCard = findViewById(R.id.progressCardView);
        weekText = findViewById(R.id.homeWork_week);
        dateText = findViewById(R.id.homeworkDate);
        calendarView = findViewById(R.id.homeWorkCalendar);
        groupRecycler = findViewById(R.id.rv_homeWork);
        individualRecycler = findViewById(R.id.rv__individual_homeWork);
        toolbar = findViewById(R.id.homeworkToolbar);
        fullMonthButton = findViewById(R.id.fullMonth);
        emptyLayout = findViewById(R.id.linearLayout);
        // Read outside the try, so it is set even if the extras below fail.
        classwork = getIntent().getBooleanExtra("classwork", false);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);


        //Retrieve the school id and other keys from the intent sent by parent
        try {
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            fromNotification = getIntent().getBooleanExtra("NF_KEY", false);
            selectedDate = UiUtils.formatGmtDate(String.valueOf(new Date(System.currentTimeMillis())), "yyyy-MM-dd");

        } catch (Exception e) {
            // On failure all ids fall back to empty strings. fromNotification keeps its FALSE
            // default, and selectedDate may stay unset until the blank check below.
            schoolId = "";
            studentId = "";
            schoolToken = "";
            parentId = "";
            userId = "";
        }

        if (!SchoolUtils.isNetworkAvailable(this)) {
            SchoolUtils.showTimedSnackbar("Oops! No internet Connection", false, calendarView);
        }



        // Needs binding, which onCreate assigns before calling initViews. Only the labels change
        // here; the data switch is the isClasswork query value.
        if(classwork){
            toolbar.setTitle("ClassWork");
            emptyText.setText("No Classwork Found");
            binding.groupButton.setText("Group\nClasswork");
            binding.individualButton.setText("Individual\nClasswork");

        }



        try {
            // An event_date extra overrides today, and everything from the first "T" on is cut, so
            // a timestamp shaped yyyy-MM-ddTHH:mm:ss keeps only yyyy-MM-dd.
            if(getIntent().hasExtra("event_date")) {
                selectedDate = getIntent().getStringExtra("event_date");
            selectedDate = selectedDate.split("T")[0];

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Covers an event_date that was empty or began with "T", since splitting either yields an
        // empty first part.
        if(SchoolUtils.isBlank(selectedDate)) {
            selectedDate = UiUtils.formatGmtDate(String.valueOf(new Date(System.currentTimeMillis())), "yyyy-MM-dd");

        }


    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Tab handler that disables the active tab's button and enables the other, so one list is
     * visible and the pressed tab cannot be clicked again. onHomeworkLoaded also reaches it
     * through performClick.
     */
    private void showGroupHomework(View view) {
        binding.individualButton.setEnabled(true);
        individualRecycler.setVisibility(View.GONE);
        groupRecycler.setVisibility(View.VISIBLE);
        binding.groupButton.setEnabled(false);
        updateEmptyState(groupRecycler);
    }

    /**
     * Shows the empty layout when the given list is null, has no adapter, or its adapter holds
     * zero items. onHomeworkLoaded sets a null adapter for empty lists, so this case applies to
     * them.
     */
    private void updateEmptyState(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of showGroupHomework for the individual list.
     */
    private void showIndividualHomework(View view) {
        binding.groupButton.setEnabled(true);
        individualRecycler.setVisibility(View.VISIBLE);
        groupRecycler.setVisibility(View.GONE);
        binding.individualButton.setEnabled(false);
        updateEmptyState(individualRecycler);
    }

    /**
     * Flips between a one-week strip and a full month, and swaps the arrow icon to point the way
     * the next tap will move.
     */
    private void toggleCalendarMode(View view) {
        if (calendarExpanded) {
            calendarExpanded = false;
            calendarView.state().edit()
                    .setCalendarDisplayMode(CalendarMode.WEEKS)
                    .commit();

           fullMonthButton.setImageDrawable( ResourcesCompat.getDrawable(
                   getResources(), R.drawable.ic_arrow_down_calendar, null));
        } else {
            calendarExpanded = true;
            calendarView.state().edit()
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit();

            fullMonthButton.setImageDrawable( ResourcesCompat.getDrawable(
                    getResources(), R.drawable.ic_arrow_up_calendar, null));
        }
    }

    /**
     * The third listener argument is ignored; every date change reloads entries for the new day.
     */
    private void onDateSelected(MaterialCalendarView calendarView, CalendarDay date, boolean b) {
        selectedDate = UiUtils.formatGmtDate(String.valueOf(date.getDate()),"yyyy-MM-dd");
        fetchHomework(studentId, selectedDate);
    }

    private void resetCalendarMonth(View view) {
        // Shows the page holding today, whether the calendar pages by week or by month.
        calendarView.setCurrentDate(CalendarDay.today(), true);
    }

    /**
     * Moves the calendar to today, selects the date one week ahead and switches to week mode using
     * the default Calendar's week-start day. It then fills the header labels and marks today.
     */
    private void setupCalendar() {
        calendarView.setCurrentDate(CalendarDay.from(new Date(System.currentTimeMillis())), true);
        CalendarDay calendarDay = CalendarDay.from(new Date(System.currentTimeMillis()));
        // Built as day-"0"month-year for the dd-MM-yyyy parsing below; getMonth is zero-based
        // here, so month index 2 gives "-03-".
        String selected_date = "" + calendarDay.getDay() + "-0" + (calendarDay.getMonth() + 1) + "-" + calendarDay.getYear();

        Calendar calendar = Calendar.getInstance();
        // The selected date is today plus one week.
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        calendarView.setSelectedDate(calendar);
        // First day of the week of the selected date
        Calendar startCalendar = (Calendar) calendar.clone();
        // Only the first-day-of-week value from this copy is used below.
        startCalendar.set(Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());

        // Last day of that week
        Calendar endCalendar = (Calendar) startCalendar.clone();
        endCalendar.add(Calendar.DAY_OF_YEAR, 6);


        calendarView.state().edit()
                .setFirstDayOfWeek(startCalendar.getFirstDayOfWeek())
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();


        // The same dd-MM-yyyy string feeds three labels: the day number, the month with year, and
        // the weekday name.
        dayText.setText(UiUtils.reformatDate(selected_date, "dd-MM-yyyy", "dd"));
        monthText.setText(UiUtils.reformatDate(selected_date, "dd-MM-yyyy", "MMM yyyy"));
        weekText.setText(UiUtils.reformatDate(selected_date, "dd-MM-yyyy", "EEEE"));

        // Only today's cell gets the selection background and white text.
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public void decorate(DayViewFacade view) {
                view.setSelectionDrawable(
                        getResources().getDrawable(R.drawable.ic_material_date_selection));
                view.addSpan(new ForegroundColorSpan(Color.WHITE));
            }

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return day.equals(CalendarDay.today());
            }
        });


    }

    private void setListeners() {
        binding.groupButton.setOnClickListener(this::showGroupHomework);

        binding.individualButton.setOnClickListener(this::showIndividualHomework);

        fullMonthButton.setOnClickListener(this::toggleCalendarMode);

        calendarView.setOnDateChangedListener(
                (calendar, date, b) -> onDateSelected(calendar, date, b)
        );


        dayText.setOnClickListener(this::resetCalendarMonth);

    }

    /**
     * Retrofit delivers the callback on the main thread, so the calendar is decorated directly. A
     * null body or a failure leaves the calendar unchanged.
     */
    private void loadHolidays() {
        apiService.getSchoolHolidays("Token token="+schoolToken, schoolId)
                .enqueue(new Callback<SchoolHolidayResponse>() {
                    @Override
                    public void onResponse(Call<SchoolHolidayResponse> call, Response<SchoolHolidayResponse> response) {
                        if (response.body() != null && response.body().getHolidaysDate() != null) {
                            UiUtils.highlightDates(calendarView, response.body().getHolidaysDate(),
                                    ResourcesCompat.getDrawable(getResources(),  R.drawable.outline_green, null));
                        }
                    }

                    @Override
                    public void onFailure(Call<SchoolHolidayResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Hides the group list and empty layout and shows the progress card until onHomeworkLoaded or
     * onHomeworkError hides it. The URL carries the student id, the yyyy-MM-dd date and the
     * classwork flag.
     */
    private void fetchHomework(String studentId, String date) {
        groupRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        progressCard.setVisibility(View.VISIBLE);
        dateText.setText(classwork ? ("Classwork as on " + date) : ("Homework as on " + date));
        String url = "https://api-v1.campusdesk.example/v3/students/homeworks?id=" + studentId
                + "&date=" + date
                + "&isClasswork=" + classwork.toString();
        final StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                response -> onHomeworkLoaded(date, response),
                error -> onHomeworkError(error)){

            @Override
            public Map<String, String> getHeaders(){
                Map<String, String> headerMaps = new HashMap<String, String>();
                String tokenString = "Token token=";
                headerMaps.put("Authorization", tokenString + schoolToken);
                return headerMaps;
            }
        };

        // One queue is shared by all calls so that onDestroy can stop it.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        RequestQueue mQueue = requestQueue;
        //set the retry policy and add this to the queue of requests...
        strRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
        // Sent with a 30-second timeout, no retries and a backoff multiplier of 1.
        mQueue.add(strRequest);
    }

    private void onHomeworkError(VolleyError error) {
        progressCard.setVisibility(View.GONE);
        // The snackbar only adds an offline hint; UiUtils still reports the error itself.
        if (!SchoolUtils.isNetworkAvailable(this)) {
            SchoolUtils.showTimedSnackbar(getString(R.string.internet_connection), false, calendarView);
        }
        UiUtils.showNetworkError(this, error);
    }

    /**
     * Parses the reply with Gson into HomeWorkModel. A false status shows the server's message as
     * a toast and leaves the lists as they were.
     */
    private void onHomeworkLoaded(String date, String string) {
        progressCard.setVisibility(View.GONE);
        try {
            Gson gson = new GsonBuilder().create();
            HomeWorkModel homeWorkModel = gson.fromJson(string, HomeWorkModel.class);
            if (homeWorkModel.getStatus()) {
                // Each list gets a fresh adapter when it is non-empty and a null adapter
                // otherwise, so rows from the previous date do not remain and updateEmptyState
                // sees the empty case.
                if(homeWorkModel.getIndividual_homeworks() != null && homeWorkModel.getIndividual_homeworks().size() > 0) {
                    individualAdapter = new HomeworkAdapter(this,
                            homeWorkModel.getIndividual_homeworks(),
                            UiUtils.formatDate(date, "dd-MM-yyyy"),
                            schoolToken,
                            homeWorkModel.isHw_access(), classwork);
                    individualRecycler.setAdapter(individualAdapter);
                } else
                    individualRecycler.setAdapter(null);
                if(homeWorkModel.getHomeworks() != null && homeWorkModel.getHomeworks().size() > 0) {
                    groupAdapter = new HomeworkAdapter(this,
                            homeWorkModel.getHomeworks(),
                            UiUtils.formatDate(date, "dd-MM-yyyy"),
                            schoolToken,
                            homeWorkModel.isHw_access(), classwork);
                    groupRecycler.setAdapter(groupAdapter);
                } else
                    groupRecycler.setAdapter(null);
                // Switches to the group tab after every successful load, which also recomputes the
                // empty layout for that list.
                binding.groupButton.performClick();
                // Collects each entry's homework date and outlines those days on the calendar so
                // days with work stand out.
                if (homeWorkModel.getDates() != null) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < homeWorkModel.getDates().size(); i++) {
                        stringList.add(homeWorkModel.getDates().get(i).getHomeworkDate());
                    }
                    UiUtils.highlightDates(calendarView, stringList, ResourcesCompat.getDrawable(
                            getResources(),  R.drawable.holiday_date_high_liter, null));
                }
            } else {
                UiUtils.showToast(this, homeWorkModel.getMessage());
            }
        } catch (Exception e) {
            // a malformed response is ignored
        }
    }


    @Override
    public void onBackPressed() {
        // If opened from a notification, starts the dashboard with session-derived ids and
        // finishes; otherwise back behaves normally.
        if (fromNotification) {
            Intent intent = new Intent(HomeWorkActivity.this, ElParentDashboard.class);
            intent.putExtra("school_name", session.getSchoolName());
            intent.putExtra("school_id", schoolId);
            intent.putExtra("parent_id", session.getUserDetails().get("user_id"));
            intent.putExtra("student_id", studentId);
            intent.putExtra("user_id", session.getUserDetails().get("user_id"));
            intent.putExtra("school_token", session.getUserDetails().get("auth_token"));
            HomeWorkActivity.this.startActivity(intent);
            HomeWorkActivity.this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and setListeners, which reach the tab buttons
        // through it.
        binding = HomeWorkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Listeners are set before the first fetch, so the performClick in onHomeworkLoaded
        // reaches showGroupHomework.
        setListeners();
        // Uses the selectedDate that initViews has just set.
        fetchHomework(studentId, selectedDate);
        setupCalendar();
        //noinspection deprecation
        new CalendarHighlightTask().execute();
        loadHolidays();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (session != null) session.releaseContext();
        // Stopping the queue halts its dispatchers, so requests still queued are not run after the
        // activity is gone.
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so the list is fetched on first launch and refreshed on
        // every return to the foreground.
        super.onResume();
        if (networkReceiver == null)
            networkReceiver = new NetworkReceiver(this);
        fetchHomework(studentId, selectedDate);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh receiver on each start; onStop unregisters it.
        networkReceiver = new NetworkReceiver(this);
    }

    @Override
    protected void onStop() {
        if (networkReceiver != null)
            unregisterReceiver(networkReceiver);
        super.onStop();
    }

    /**
     * doInBackground does no work. onPostExecute runs on the main thread, adds a decorator that
     * colours every Sunday red, and invalidates decorators so the visible days repaint.
     */
    private class CalendarHighlightTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Nothing to compute in the background
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Highlight the Sundays with a custom color
            calendarView.addDecorator(new DayViewDecorator() {
                @Override
                public boolean shouldDecorate(CalendarDay day) {
                    // Check if the day is a Sunday
                    return day.getCalendar().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
                }

                @Override
                public void decorate(DayViewFacade view) {
                    view.addSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)));
                }
            });

            // Refresh the calendar view to apply the decorator
            calendarView.invalidateDecorators();
        }
    }

    @Override
    public void onConnectivityChanged(boolean online) {
        SchoolUtils.showTimedSnackbar(online ? "We are back online" : "Oops! No internet Connection", online, calendarView);
    }
}
