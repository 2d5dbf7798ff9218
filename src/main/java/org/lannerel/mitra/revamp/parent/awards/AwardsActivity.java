/*
 * Screen listing one student's awards. onCreate reads ids and the school token from the launching
 * Intent, binds the toolbar, RecyclerView and empty-state layout, then sends one Volley GET for
 * the student's awards with the token in an Authorization header. The response is parsed with Gson
 * into AwardsModel: a non-empty list gets a new AwardsAdapter, while an empty list or a network
 * error shows the empty layout. When the screen was opened from a notification, back goes to the
 * parent dashboard built from session values instead of the previous screen.
 */
package org.lannerel.mitra.revamp.parent.awards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import award.AwardsAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.parent.awards.model.AwardsModel;

import app.api.UiUtils;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.util.SessionPrefs;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AwardsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView awardsList;
    private ProgressBar loader;

    /**
     * This default is replaced in readIntentExtras by getStringExtra, which gives null when the
     * extra is absent.
     */
    private String studentId = "362911";
    private AwardsAdapter awardsAdapter;

    private String schoolId, parentId, userId, schoolToken;
    private Boolean fromNotification;
    private SessionPrefs sessionPrefs;
    private LinearLayout emptyLayout;

    /**
     * Also looks up the loader view, so it has to run after setContentView and before fetchAwards
     * shows the loader.
     */
    private void readIntentExtras() {

        sessionPrefs = new SessionPrefs(this);
        try {
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            // NF_KEY defaults to false, so a normal launch keeps the default back behaviour.
            fromNotification = getIntent().getBooleanExtra("NF_KEY", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loader = findViewById(R.id.student_award_loader);
    }

    /**
     * Volley delivers both callbacks on the main thread, so they update views directly; the loader
     * is hidden in both the success and the error path.
     */
    private void fetchAwards(String url) {
        loader.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loader.setVisibility(View.GONE);
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                AwardsModel awards = gson.fromJson(response, AwardsModel.class);
                // With zero awards no adapter is set at all, and only emptyLayout becomes visible.
                if (awards.getAwards().size() > 0) {
                    awardsAdapter = new AwardsAdapter(AwardsActivity.this, awards.getAwards());
                    awardsList.setAdapter(awardsAdapter);
                }else{
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                UiUtils.showNetworkError(AwardsActivity.this, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "Token token=" + schoolToken);
                return map;

            }
        };
        // A new request queue is built on every call.
        RequestQueue queue = Volley.newRequestQueue(AwardsActivity.this);
        // 30 000 ms timeout with 0 retries, so one timeout goes straight to onErrorResponse.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    @Override
    public void onBackPressed() {
        // After a notification launch the parent dashboard is opened and this screen finished;
        // school_id and student_id come from the Intent, while parent_id and user_id both take the
        // session user_id and the token comes from the session.
        if (fromNotification) {
            Intent intent = new Intent(this, ElParentDashboard.class);
            intent.putExtra("school_name", sessionPrefs.getSchoolName());
            intent.putExtra("school_id", schoolId);
            intent.putExtra("parent_id", sessionPrefs.getUserDetails().get("user_id"));
            intent.putExtra("student_id", studentId);
            intent.putExtra("user_id", sessionPrefs.getUserDetails().get("user_id"));
            intent.putExtra("school_token", sessionPrefs.getUserDetails().get("auth_token"));
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards);

        // Must come before fetchAwards, because the URL uses studentId and the header uses
        // schoolToken.
        readIntentExtras();

        toolbar = (Toolbar) findViewById(R.id.awardsToolbar);
        awardsList = (RecyclerView) findViewById(R.id.rv_awards);
        // emptyLayout is found before the request starts, so both callbacks can show it.
        emptyLayout = findViewById(R.id.linearLayout);
        // The toolbar's navigation icon goes through onBackPressed, so it gets the same
        // notification handling as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Tells the RecyclerView that item changes do not change its own size.
        awardsList.setHasFixedSize(true);
        awardsList.setLayoutManager(layoutManager);
        // studentId is appended as is with no URL encoding; for example 362911 gives
        // "...awards?id=362911".
        fetchAwards("https://api.campus-portal.example/v3/students/awards?id=" + studentId);
    }
}
