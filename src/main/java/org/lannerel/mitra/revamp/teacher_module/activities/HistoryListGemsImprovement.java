/*
 * Shows a teacher's history of gems or of improvement suggestions as a scrolling list. Intent
 * extras give the school, the teacher, the token and "activity_type": "improvement" selects the
 * improvement endpoint and title, and any other value selects the gems ones. loadHistory runs on
 * creation and again in onRestart, and each time it builds a new GemsHistoryAdapter from the
 * response, so the list shows changes made while this screen was stopped.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.teacher.adapters.GemsHistoryAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.GemsImprovHistoryResponse;

import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryListGemsImprovement extends AppCompatActivity {
    private String schoolToken;
    private String activityType;
    private String teacherId;
    private RecyclerView recyclerView;
    private String schoolId;
    /**
     * Replaced by each successful load, never merged with earlier results.
     */
    private ArrayList<GemsImprovHistoryResponse.HistoryBaseModel> historyItems;
    private ProgressBar loader;
    private ApiService apiService;
    /**
     * Rebuilt on every successful load together with historyItems.
     */
    private GemsHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list_gems_improvement);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        initViews();
        // initViews must run first, because loadHistory needs apiService, the loader and the
        // recycler view it sets up.
        loadHistory();
    }

    private void initViews() {
        // Any exception while reading extras is only printed, and the code below still runs.
        try {
            schoolId = getIntent().getStringExtra("school_id");
            teacherId = getIntent().getStringExtra("teacher_id");
            activityType = getIntent().getStringExtra("activity_type");
            schoolToken = getIntent().getStringExtra("school_token");

            // Only logs the current time; the value is not used elsewhere.
            Date date = new Date(System.currentTimeMillis());
            Log.e("response>>>>", String.valueOf(date));

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activityType.equalsIgnoreCase("improvement")) {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Improvement History");
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Gems History");
        }

        apiService = ApiClient.getClient().create(ApiService.class);
        loader = findViewById(R.id.history_gems_improv_loader);
        recyclerView = findViewById(R.id.history_gems_improv_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(HistoryListGemsImprovement.this));
    }

    private void loadHistory() {
        loader.setVisibility(View.VISIBLE);

        Call<GemsImprovHistoryResponse> apiCall = null;

        // Both endpoints take the token prefixed with "Token token=" and only the teacher id.
        if (activityType.equalsIgnoreCase("improvement")) {
            apiCall = apiService.getImprovHistory("Token token=" + schoolToken, teacherId);
        } else {
            apiCall = apiService.getGemsHistory("Token token=" + schoolToken, teacherId);
        }


        apiCall.enqueue(new Callback<GemsImprovHistoryResponse>() {
            @Override
            public void onResponse(Call<GemsImprovHistoryResponse> call, Response<GemsImprovHistoryResponse> response) {
                loader.setVisibility(View.INVISIBLE);

                // The list changes only for a non-null body whose status equals "true" in any
                // case. A null body or any other status shows the same connection message and
                // keeps the list as it was.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        if (activityType.equalsIgnoreCase("improvement")) {
                            historyItems = response.body().getImprovements_history();
                            // Both branches differ only in which history list they take. The
                            // adapter also receives the prefixed token and the school and teacher
                            // ids.
                            adapter = new GemsHistoryAdapter(historyItems, HistoryListGemsImprovement.this,
                                    activityType, "Token token=" + schoolToken, schoolId, teacherId);
                        } else {
                            historyItems = response.body().getGems_history();
                            adapter = new GemsHistoryAdapter(historyItems, HistoryListGemsImprovement.this,
                                    activityType, "Token token=" + schoolToken, schoolId, teacherId);
                        }
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(getResources().getString(R.string.internet_connection));
                    }
                } else {
                    showToast(getResources().getString(R.string.internet_connection));
                }

            }

            @Override
            public void onFailure(Call<GemsImprovHistoryResponse> call, Throwable t) {
                // A network or parsing failure leaves the current list in place and only hides the
                // loader and shows a toast.
                t.printStackTrace();
                loader.setVisibility(View.INVISIBLE);
                showToast(getResources().getString(R.string.internet_connection));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadHistory();
    }
}
