/*
 * Loads the school's classes from one of two endpoints, chosen by the absent_list extra, and shows
 * them through StudentListAdapter. onCreate runs readExtras, initViews and loadClasses in that
 * order: initViews builds the title from absentList, and loadClasses needs the token, the school
 * and the flags read first. Both endpoint callbacks stop the refresh spinner and hand the
 * standards, or null, to showClasses. showClasses alone decides between the empty text and the
 * list, and swipe-to-refresh reruns the same load.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.StudentAbsentStandardsResponse;
import org.lannerel.mitra.revamp.principal.models.students.StudentListBaseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsStandarsResponse;

import app.api.UiUtils;
import app.school.adapters.StudentListAdapter;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class and section picker of the principal and admin. Each class lists its sections; tapping a
 * section opens the screen chosen by activity_type (see StudentSectionAdapter). With absent_list
 * the classes come from the absence statistics, so each section also shows its absent count.
 */
public class StudentsList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The action_type this screen was opened with; StudentSectionAdapter hands it on to
     * StudentsView.
     */
    public static String actionType;

    private TextView titleText, summaryText, emptyText;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ApiService apiService;
    private String schoolId, schoolToken, activityType, liveClassUrl;
    /**
     * absentList picks both the endpoint and the title; isEditable and classwork go on to the
     * adapter, and classwork is also sent with the class-details request.
     */
    private boolean absentList, isEditable, classwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        readExtras();
        initViews();
        loadClasses();
    }

    private void readExtras() {
        schoolId = getIntent().getStringExtra("school_id");
        schoolToken = getIntent().getStringExtra("school_token");
        // An absent activity_type is kept as "", which StudentSectionAdapter reads as the plain
        // absent-list case.
        activityType = getIntent().getStringExtra("activity_type") != null ? getIntent().getStringExtra("activity_type") : "";
        // actionType is static, so each new StudentsList overwrites the value that every other
        // instance and StudentSectionAdapter read; a missing extra becomes "" rather than null.
        actionType = getIntent().getStringExtra("action_type") != null ? getIntent().getStringExtra("action_type") : "";
        // This is null when the caller sent no url, and showClasses uses it to choose the adapter
        // constructor.
        liveClassUrl = getIntent().getStringExtra("url");
        // All three flags default to false when the extra is absent.
        absentList = getIntent().getBooleanExtra("absent_list", false);
        isEditable = getIntent().getBooleanExtra("isEditable", false);
        classwork = getIntent().getBooleanExtra("classwork", false);
    }

    private void initViews() {
        titleText = findViewById(R.id.students_list_title);
        summaryText = findViewById(R.id.students_list_summary);
        emptyText = findViewById(R.id.students_list_empty_text);
        recyclerView = findViewById(R.id.students_list_recyclerview);
        swipeRefreshLayout = findViewById(R.id.students_list_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        apiService = ApiClient.getClient().create(ApiService.class);
        // The title also works as a back control, and its text follows the same flag that selects
        // the endpoint.
        titleText.setText(absentList ? "Student Attendance" : "Select Class");
        titleText.setOnClickListener(v -> onBackPressed());
    }

    private void loadClasses() {
        swipeRefreshLayout.setRefreshing(true);
        // With absent_list the absence-statistics endpoint answers; otherwise the class-details
        // endpoint is called, with classwork as an extra parameter.
        if (absentList) {
            apiService.getAbsentStudentStandards("Token token=" + schoolToken, schoolId).enqueue(new Callback<StudentAbsentStandardsResponse>() {
                @Override
                public void onResponse(Call<StudentAbsentStandardsResponse> call, Response<StudentAbsentStandardsResponse> response) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body() != null) {
                        // The summary line appears only when the server sends a non-blank
                        // marked-count title. The title is then followed by the total absent
                        // count, passed through emptyIfBlank.
                        if (!SchoolUtils.isBlank(response.body().getMarked_count_title())) {
                            summaryText.setText(response.body().getMarked_count_title() + " " + UiUtils.emptyIfBlank(response.body().getTotal_absent_students()));
                            summaryText.setVisibility(View.VISIBLE);
                        }
                        // A body whose standards list is null or empty still reaches showClasses,
                        // which treats it as having no classes.
                        showClasses(response.body().getStandards());
                    } else {
                        // With no body the list is cleared first, then the errorBody of a non-2xx
                        // reply is shown.
                        showClasses(null);
                        if (response.errorBody() != null) {
                            UiUtils.showError(StudentsList.this, response.errorBody());
                        }
                    }
                }

                @Override
                public void onFailure(Call<StudentAbsentStandardsResponse> call, Throwable t) {
                    onLoadFailed();
                }
            });
        } else {
            apiService.getAllClassDetails("Token token=" + schoolToken, schoolId, classwork).enqueue(new Callback<StudentsStandarsResponse>() {
                @Override
                public void onResponse(Call<StudentsStandarsResponse> call, Response<StudentsStandarsResponse> response) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body() != null) {
                        showClasses(response.body().getStandards());
                    } else {
                        showClasses(null);
                        if (response.errorBody() != null) {
                            UiUtils.showError(StudentsList.this, response.errorBody());
                        }
                    }
                }

                @Override
                public void onFailure(Call<StudentsStandarsResponse> call, Throwable t) {
                    onLoadFailed();
                }
            });
        }
    }

    /**
     * Both failure callbacks share this method: it stops the spinner, clears the list, shows the
     * empty text and then reports the connection problem.
     */
    private void onLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        showClasses(null);
        UiUtils.showToast(this, "Please check your internet connection");
    }

    private void showClasses(ArrayList<StudentListBaseModel> standards) {
        // Null and empty are handled alike, and returning early leaves the adapter detached, so
        // classes from a previous load disappear.
        if (standards == null || standards.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
            return;
        }
        emptyText.setVisibility(View.GONE);
        StudentListAdapter adapter;
        // Only the book module carries a URL; the other modules use the adapter without one.
        if (!SchoolUtils.isBlank(liveClassUrl)) {
            // The url form passes liveClassUrl just before classwork; every other argument is the
            // same in both calls.
            adapter = new StudentListAdapter(this, standards, absentList, schoolId, activityType, schoolToken, isEditable, liveClassUrl, classwork);
        } else {
            adapter = new StudentListAdapter(this, standards, absentList, schoolId, activityType, schoolToken, isEditable, classwork);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        loadClasses();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
