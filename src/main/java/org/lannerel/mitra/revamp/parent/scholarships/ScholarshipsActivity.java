/*
 * Lists scholarship or competition bulletins for a school. onCreate reads the session values from
 * the Intent extras and picks an endpoint from the "Tag" extra. fetchData then sends an
 * authenticated Volley GET, and onDataResponse parses the body with Gson into ScholarshipsModel or
 * CompetitionModel depending on isScholarship. The parsed model goes to ScholarshipAdapter, or the
 * no-data layout is shown when the list is empty. Swipe-to-refresh repeats the same request
 * against the same URL. A back press returns to the dashboard when the screen was opened from a
 * notification.
 */
package org.lannerel.mitra.revamp.parent.scholarships;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.parent.scholarships.model.CompetitionModel;
import org.lannerel.mitra.revamp.parent.scholarships.model.ScholarshipsModel;

import app.util.SessionPrefs;

import app.api.UiUtils;

import ui.scholarship.ScholarshipAdapter;

public class ScholarshipsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private CardView progressCardView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private String schoolToken;
    /**
     * Set in onCreate from the tag. It decides which model onDataResponse parses the response
     * into.
     */
    private boolean isScholarship = false;
    private String tag = null;
    private ScholarshipAdapter adapter;
    private String schoolId;
    private String studentId;
    private String parentId;
    private String userId;
    private SessionPrefs sessionManager;
    private Boolean fromNotification;

    /**
     * Extras missing from the Intent come back as null. The catch only swaps in empty strings when
     * one of the getters throws. sessionManager is created before the try so that onBackPressed
     * can always use it.
     */
    private void readIntentData() {
        sessionManager = new SessionPrefs(this);
        try {
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            fromNotification = getIntent().getBooleanExtra("NF_KEY", false);

        } catch (Exception exception) {
            schoolId = "";
            studentId = "";
            schoolToken = "";
            parentId = "";
            userId = "";
        }
    }

    /**
     * Builds a new RequestQueue on every call, including each refresh. The response and error are
     * routed to onDataResponse and onDataError.
     */
    private void fetchData(final String url) {
        Request<String> request = new StringRequest(Request.Method.GET, url, this::onDataResponse, this::onDataError) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // For example, token abc produces the header value "Token token=abc".
                params.put("Authorization", "Token token=" + schoolToken);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Uses a 30000 ms timeout and 0 retries, so a timed-out or failed request goes straight to
        // onDataError.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }

    /**
     * Volley delivers the result on the main thread. The spinner is stopped before parsing, so it
     * stops whether or not parsing succeeds.
     */
    private void onDataResponse(String response) {
        swipeRefreshLayout.setRefreshing(false);
        try {
            if (isScholarship) {
                ScholarshipsModel scholarshipsModel = new GsonBuilder().create().fromJson(response, ScholarshipsModel.class);
                // A missing list or an unparsable body throws here. The catch below turns that
                // into the no-data layout.
                if (scholarshipsModel.getScholarshipNews().size() > 0) {
                    // The adapter receives one model, null for the other, and the tag.
                    adapter = new ScholarshipAdapter(this, scholarshipsModel, null, tag);
                    recyclerView.setAdapter(adapter);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                CompetitionModel competitionModel = new GsonBuilder().create().fromJson(response, CompetitionModel.class);
                if (competitionModel.getCompetitionNews().size() > 0) {
                    adapter = new ScholarshipAdapter(this, null, competitionModel, tag);
                    recyclerView.setAdapter(adapter);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception exception) {
            swipeRefreshLayout.setRefreshing(false);
            noDataLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stops the spinner, shows the no-data layout and leaves the error message to
     * UiUtils.showNetworkError.
     */
    private void onDataError(VolleyError error) {
        swipeRefreshLayout.setRefreshing(false);
        noDataLayout.setVisibility(View.VISIBLE);
        UiUtils.showNetworkError(this, error);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * A refresh reuses the URL that onCreate chose.
     */
    private void reloadData(final String url) {
        fetchData(url);
    }

    @Override
    public void onBackPressed() {

        // Opened from a notification: return to the dashboard instead of the previous screen
        if (fromNotification) {
            // Rebuilds the dashboard's extras from the stored session. parent_id and user_id both
            // come from the session's "user_id" entry, and the token comes from "auth_token".
            Intent newIntent = new Intent(this, ElParentDashboard.class);
            newIntent.putExtra("school_name", sessionManager.getSchoolName());
            newIntent.putExtra("school_id", schoolId);
            newIntent.putExtra("parent_id", sessionManager.getUserDetails().get("user_id"));
            newIntent.putExtra("student_id", studentId);
            newIntent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
            newIntent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
            startActivity(newIntent);
            // Finishing removes this screen so it is not left beneath the dashboard.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarships);
        readIntentData();
        toolbar = findViewById(R.id.scholarshipsToolbar);
        swipeRefreshLayout = findViewById(R.id.scholarships_swipeRefresh);
        progressCardView = findViewById(R.id.progressCardView);
        recyclerView = findViewById(R.id.rv_scholarships);
        noDataLayout = findViewById(R.id.linearLayout);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Shows the spinner right away for the first load. onDataResponse or onDataError clears
        // it.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        tag = getIntent().getStringExtra("Tag");
        String url = null;
        // The comparison is case-sensitive. Only "Scholarships" and "Competition" select an
        // endpoint and a toolbar title.
        if (tag.equals("Scholarships")) {
            isScholarship = true;
            toolbar.setTitle("Scholarships");
            String scholarshipsUrl = "https://api-v1.campusapp.example/v3/schools/scholarship_bulletins";
            url = scholarshipsUrl;
        } else if (tag.equals("Competition")) {
            isScholarship = false;
            toolbar.setTitle("Competition");
            String competitionUrl = "https://api-v1.campusapp.example/v3/schools/competition_bulletins";
            url = competitionUrl;
        }
        fetchData(url);
        // url is reassigned above, so a final copy is needed for the refresh lambda to capture it.
        final String finalUrl = url;
        swipeRefreshLayout.setOnRefreshListener(() -> reloadData(finalUrl));

    }
}
