/*
 * Shows a student's improvement entries in a list. On creation it reads ids and a token from the
 * launching intent, builds a request URL from the student id and loads the entries with Volley,
 * and pull-to-refresh repeats the same request. A successful response is parsed with Gson and
 * handed to ImprovementAdapter. An empty list, a parse failure or a network error reveals the
 * empty-state layout. When the screen is opened from a notification, back navigation starts
 * ElParentDashboard instead of returning to the previous screen.
 */
package org.lannerel.mitra.revamp.parent.improvement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.ImprovementAdapter;
import app.api.UiUtils;
import app.util.SessionPrefs;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.parent.improvement.model.Improvement;
import org.lannerel.mitra.revamp.parent.improvement.model.ImprovementModel;

public class ImprovementActivity extends AppCompatActivity {


    private Boolean fromNotification = Boolean.FALSE;

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    private String apiUrl = null;

    private String schoolId;
    /**
     * readIntentExtras overwrites this value in onCreate with the student_id extra, which is null
     * when the extra is missing.
     */
    private String studentId = "6359";
    private String schoolToken;
    private String parentId;
    private String userId;

    private SessionPrefs sessionManager;

    /**
     * The request URL and the auth header read the fields set here, and onBackPressed needs the
     * session preferences created here. getStringExtra yields null for a missing key, and
     * getBooleanExtra falls back to false.
     */
    private void readIntentExtras() {
        sessionManager = new SessionPrefs(this);
        try {
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            fromNotification = getIntent().getBooleanExtra("NF_KEY", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns on the refresh spinner itself, so both the first load and a pull-to-refresh show
     * progress, and every exit path below turns it off.
     */
    private void fetchImprovements(String apiUrl) {

        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        Request<String> request = new StringRequest(Request.Method.GET, apiUrl,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                swipeRefreshLayout.setRefreshing(false);
                Log.e("Response>>>>",response);

                try {
                    Gson gson = new GsonBuilder().create();
                    ImprovementModel improvementModel = gson.fromJson(response, ImprovementModel.class);

                    // A null model or a missing improvements list leaves the screen unchanged
                    // apart from the stopped spinner. Only an empty list shows the empty layout.
                    if (improvementModel != null && improvementModel.getImprovements() != null) {
                        List<Improvement> improvementList = improvementModel.getImprovements();
                        if (improvementList.size() > 0) {
                            ImprovementAdapter improvementAdapter = new ImprovementAdapter(ImprovementActivity.this, improvementList);
                            recyclerView.setAdapter(improvementAdapter);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    // Any exception from parsing or building the adapter lands here, for example
                    // malformed JSON, and its message is shown in a dialog.
                    emptyLayout.setVisibility(View.VISIBLE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(ImprovementActivity.this);
                    builder.setMessage(e.getMessage());
                    builder.create();


                    final AlertDialog dialog = builder.show();

                    // Close the error dialog automatically after two seconds
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                emptyLayout.setVisibility(View.VISIBLE);
                UiUtils.showNetworkError(ImprovementActivity.this, error);

            }
        }) {

            // Volley asks for headers when the request is sent, so the token read from the intent
            // goes out as Token token= followed by schoolToken. A null token becomes the literal
            // text null.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Token token=" + schoolToken);
                return params;
            }
        };

        // Each fetch builds its own request queue. DefaultRetryPolicy(30000, 0, 1.0f) gives a
        // 30-second timeout with zero retries, so one timeout goes straight to the error listener.
        RequestQueue queue = Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        queue.add(request);

    }

    @Override
    public void onBackPressed() {
        // fromNotification is assigned from a primitive extra, so it is never null when unboxed
        // here. The dashboard extras come from session preferences rather than the intent, with
        // parent_id and user_id both taken from the stored user_id. finish() removes this screen
        // so that back from the dashboard does not return to it.
        if(fromNotification){
            Intent intent = new Intent(this, ElParentDashboard.class);
            intent.putExtra("school_name", sessionManager.getSchoolName());
            intent.putExtra("school_id", schoolId);
            intent.putExtra("parent_id", sessionManager.getUserDetails().get("user_id"));
            intent.putExtra("student_id", studentId);
            intent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
            intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));

            startActivity(intent);
            finish();
        }else {
            super.onBackPressed();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improvement);

        // Reads the extras first because the request URL below is built from studentId.
        readIntentExtras();

        toolbar = findViewById(R.id.improvement_tb);
        swipeRefreshLayout = findViewById(R.id.improvement_swipe);
        recyclerView = findViewById(R.id.rv_improvement);
        emptyLayout = findViewById(R.id.linearLayout);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        // The URL is stored in the field so that the refresh listener reuses it. The student id is
        // appended unencoded as the id query parameter.
        apiUrl = "https://api-v1.campus-app.example/v3/students/improvements?id=" + studentId;
        // fetchImprovements touches swipeRefreshLayout, recyclerView and emptyLayout, so it is
        // called only after the view lookups above.
        fetchImprovements(apiUrl);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchImprovements(apiUrl);
            }
        });
    }
}
