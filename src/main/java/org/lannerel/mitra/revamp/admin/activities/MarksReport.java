/*
 * Shows the marks entry report of one exam as a refreshable list. onCreate reads the exam id and
 * token from the intent, wires the list and the refresh layout, then calls loadReport. loadReport
 * is also the pull-to-refresh action. Each successful, non-empty reply builds a new
 * MarksReportAdapter from the report list, and any other outcome shows the empty text.
 */
package org.lannerel.mitra.revamp.admin.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.models.MarksReportResponse;

import app.adapters.MarksReportAdapter;
import app.api.UiUtils;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks entry status of one exam: per subject, its teacher, the lowest and highest score, how many
 * marks are in and when they were last updated.
 */
public class MarksReport extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyText;
    private String examId, schoolToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marks_report);
        examId = getIntent().getStringExtra("exam_id");
        schoolToken = getIntent().getStringExtra("school_token");
        // A token from the intent is used when given; otherwise the session's auth_token is taken.
        // Either way it is stored without the prefix that loadReport adds.
        if (SchoolUtils.isBlank(schoolToken)) {
            schoolToken = new SessionPrefs(this).getUserDetails().get("auth_token");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String standardName = getIntent().getStringExtra("standard_name");
            // The standard name is appended to the title only when it is given.
            getSupportActionBar().setTitle(SchoolUtils.isBlank(standardName) ? "Marks Report" : "Marks Report " + standardName);
        }
        recyclerView = findViewById(R.id.marks_report_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.marks_report_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        emptyText = findViewById(R.id.marks_report_empty_text);
        loadReport();
    }

    private void loadReport() {
        refreshLayout.setRefreshing(true);
        // A new ApiService is created for every load. The "Token token=" prefix is added here, so
        // schoolToken must not already carry it.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getMarkReporting("Token token=" + schoolToken, examId).enqueue(new Callback<MarksReportResponse>() {
            @Override
            public void onResponse(Call<MarksReportResponse> call, Response<MarksReportResponse> response) {
                refreshLayout.setRefreshing(false);
                // A null body, a null report list and an empty list are all treated as no data.
                if (response.body() != null && response.body().getMarksReport() != null && !response.body().getMarksReport().isEmpty()) {
                    emptyText.setVisibility(View.GONE);
                    recyclerView.setAdapter(new MarksReportAdapter(response.body().getMarksReport(), MarksReport.this));
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    // Clearing the adapter removes rows from an earlier load when a refresh finds
                    // none.
                    recyclerView.setAdapter(null);
                    if (response.errorBody() != null) {
                        UiUtils.showError(MarksReport.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<MarksReportResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                // On a network failure the old adapter stays set, so earlier rows can still show
                // along with the empty text.
                emptyText.setVisibility(View.VISIBLE);
                UiUtils.showToast(MarksReport.this, "Please check your internet connection");
            }
        });
    }

    @Override
    public void onRefresh() {
        loadReport();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up arrow, enabled in onCreate, and here it acts
        // like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
