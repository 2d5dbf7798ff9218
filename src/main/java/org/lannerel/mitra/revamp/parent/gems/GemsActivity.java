/*
 * Shows one student's awarded gems in a vertical list fetched from the gems endpoint. onCreate
 * sets the layout, and initViews reads the ids and token from the launching intent and wires the
 * views. fetchGems then issues a single authorized GET, turns the JSON reply into Gem objects,
 * wraps them in a GemsModel and hands that to GemsAdapter. The loader spinner shows during the
 * request and hides on either outcome, and the empty layout appears when the reply has no gems,
 * cannot be parsed or fails. Back navigation returns to the parent dashboard when the screen was
 * opened from a notification.
 */
package org.lannerel.mitra.revamp.parent.gems;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;

import app.api.UiUtils;
import app.util.SessionPrefs;
import gems.Gem;
import gems.GemsAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class GemsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private String schoolToken, userId, schoolId;
    private String studentId = "";
    private String parentId;
    private Toolbar toolbar;
    /**
     * Set from the NF_KEY extra; onBackPressed uses it to decide whether back rebuilds the
     * dashboard or just pops this screen.
     */
    private Boolean fromNotification;
    private SessionPrefs session;
    private LinearLayout emptyLayout;
    private GemsAdapter adapter;
    private ProgressBar loader;
    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout. It
     * must also run before fetchGems, which reads studentId and schoolToken and uses loader,
     * recyclerView and emptyLayout.
     */
    private void initViews(){
        session = new SessionPrefs(this);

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

        loader = findViewById(R.id.student_gems_loader);
        recyclerView = findViewById(R.id.rv_gems);
        toolbar = findViewById(R.id.gemsToolbar);
        emptyLayout = findViewById(R.id.linearLayout);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Vertical, non-reversed layout; setHasFixedSize tells RecyclerView that item changes will
        // not resize the list view itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }
    /**
     * Builds a GET request and adds it to a new RequestQueue created for this call. The listeners
     * run on the main thread, so they touch the views directly.
     */
    private void fetchGems(String url){
        loader.setVisibility(View.VISIBLE);
        StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                //What do we do when we get a response??
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Response>>>>", response);
                        loader.setVisibility(View.GONE);
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            // getJSONArray and the getString calls below throw if a key is
                            // missing, which ends in the catch that shows the empty layout plus an
                            // alert with the exception message.
                            JSONArray gemsArray = responseObj.getJSONArray("gems");
                            List<Gem> gemsList = new ArrayList<>();
                            if(gemsArray.length()>0){
                                for(int i=0; i<gemsArray.length();i++){
                                    // The sixth argument is the item index halved by integer
                                    // division, so items 0 and 1 get 0 and items 2 and 3 get 1.
                                    gemsList.add(new Gem(
                                            gemsArray.getJSONObject(i).getString("id"),
                                            gemsArray.getJSONObject(i).getString("reason"),
                                            gemsArray.getJSONObject(i).getString("count"),
                                            gemsArray.getJSONObject(i).getString("awarded_by"),
                                            gemsArray.getJSONObject(i).getString("awarded_on"),
                                            i/2,
                                            gemsArray.getJSONObject(i).getString("description")
                                    ));
                                }
                                // The reply's top-level id and name become the model's student id
                                // and name.
                                GemsModel gemsModel = new GemsModel(
                                        responseObj.getString("id"),
                                        responseObj.getString("name"),
                                        gemsList);
                                adapter = new GemsAdapter(GemsActivity.this, gemsModel);
                                recyclerView.setAdapter(adapter);
                            } else {
                                // An empty gems array leaves the list without an adapter and only
                                // reveals the empty layout.
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e){
                            emptyLayout.setVisibility(View.VISIBLE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(GemsActivity.this);
                            builder.setMessage(""+e.getMessage());
                            builder.create();
                            builder.show();
                        }

                    }
                },

                //What do we do In case of Error??
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network, timeout and HTTP errors all end here; UiUtils decides what
                        // message the user sees.
                        loader.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        UiUtils.showNetworkError(GemsActivity.this, error);
                    }
                }
                ) {

            @Override
            public Map<String, String> getHeaders(){
                Map<String, String> headerMaps = new HashMap<String, String>();
                String tokenString = "Token token=";
                // Each request carries the school token in the form "Token token=<schoolToken>".
                headerMaps.put("Authorization", tokenString + schoolToken);
                return headerMaps;
            }
        };

        RequestQueue mQueue = Volley.newRequestQueue(this);
        //set the retry policy and add this to the queue of requests...
        strRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
        mQueue.add(strRequest);
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, a dashboard is started with ids rebuilt from the
        // session and this activity is finished. Both parent_id and user_id come from the
        // session's user_id.
        if (fromNotification) {
            Intent intent = new Intent(GemsActivity.this, ElParentDashboard.class);
            intent.putExtra("school_name", session.getSchoolName());
            intent.putExtra("school_id", schoolId);
            intent.putExtra("parent_id", session.getUserDetails().get("user_id"));
            intent.putExtra("student_id", studentId);
            intent.putExtra("user_id", session.getUserDetails().get("user_id"));
            intent.putExtra("school_token", session.getUserDetails().get("auth_token"));

            GemsActivity.this.startActivity(intent);
            GemsActivity.this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gems);
        initViews();
        // The student id from the intent is appended as the id query parameter.
        fetchGems("https://api-v1.campusdesk.example/v3/students/gems?id="+studentId);

    }
}
