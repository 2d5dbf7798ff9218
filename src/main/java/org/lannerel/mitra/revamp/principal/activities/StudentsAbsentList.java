/*
 * Shows one section's absent students for one day and refreshes the list on a swipe. onCreate
 * reads the section, token and day from the launching intent, sets the title and views, then makes
 * the first request. loadAbsentees sends the same three values each time, so a later swipe asks
 * for the same day even after midnight. The spinner is turned on in loadAbsentees and off in each
 * of its two callbacks. The list is then filled, or cleared behind the empty text.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.SectionAbsentResponse;

import app.api.UiUtils;
import app.school.adapters.StudentAbsentAdapter;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Absent students of one section for a day (today, or the event_date of the notification that
 * opened it), with their parents' numbers to call.
 */
public class StudentsAbsentList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyText;
    private ApiService apiService;
    /**
     * Set once in onCreate and read by every request in loadAbsentees.
     */
    private String sectionId, schoolToken, date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_absent);
        sectionId = getIntent().getStringExtra("section_id");
        schoolToken = getIntent().getStringExtra("school_token");
        date = getIntent().getStringExtra("event_date");
        // With no event_date extra, today is formatted with the device locale, so a run on 5 March
        // 2025 sends "05-03-2025".
        if (SchoolUtils.isBlank(date)) {
            date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        } else {
            // A date passed in is rewritten with the same pattern, so the server gets one format
            // whichever branch runs.
            date = UiUtils.formatDate(date, "dd-MM-yyyy");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String standardName = getIntent().getStringExtra("standard_name");
            // A blank or missing standard_name falls back to the generic absent title.
            getSupportActionBar().setTitle(SchoolUtils.isBlank(standardName) ? getString(R.string.absent) : standardName);
        }
        // The client and the views must exist before loadAbsentees, which touches refreshLayout at
        // once.
        apiService = ApiClient.getClient().create(ApiService.class);
        recyclerView = findViewById(R.id.student_absent_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.student_absent_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        emptyText = findViewById(R.id.student_absent_empty_text);
        loadAbsentees();
    }

    private void loadAbsentees() {
        // Turned on here as well because the first load at creation does not come from a swipe.
        refreshLayout.setRefreshing(true);
        apiService.getAbsentStudentSection("Token token=" + schoolToken, sectionId, date).enqueue(new Callback<SectionAbsentResponse>() {
            @Override
            public void onResponse(Call<SectionAbsentResponse> call, Response<SectionAbsentResponse> response) {
                refreshLayout.setRefreshing(false);
                // A missing body, a missing list and an empty list all lead to the empty state.
                // Retrofit gives a null body for non-2xx replies, so server errors land there too.
                if (response.body() != null && response.body().getAbsent_students() != null && !response.body().getAbsent_students().isEmpty()) {
                    emptyText.setVisibility(View.GONE);
                    // Each successful load builds a new adapter, which replaces the previous rows.
                    recyclerView.setAdapter(new StudentAbsentAdapter(StudentsAbsentList.this, response.body().getAbsent_students(), schoolToken));
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    // Clearing the adapter removes rows from an earlier successful load, so they
                    // do not stay under the empty text.
                    recyclerView.setAdapter(null);
                    // Only an unsuccessful HTTP reply has an error body, so a successful empty
                    // list shows the empty text with no error message.
                    if (response.errorBody() != null) {
                        UiUtils.showError(StudentsAbsentList.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<SectionAbsentResponse> call, Throwable t) {
                // onFailure runs when the request could not be made or the reply could not be
                // read, and it shows a toast instead of a server message.
                refreshLayout.setRefreshing(false);
                emptyText.setVisibility(View.VISIBLE);
                UiUtils.showToast(StudentsAbsentList.this, "Please check your internet connection");
            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe repeats the query with the section, token and date from onCreate.
        loadAbsentees();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
