/*
 * Shows a student's SMS alerts in a list that can be filtered by message group. onCreate reads the
 * ids and token from the launching intent, then finds the views and creates four lists before
 * calling fetchAlerts. fetchAlerts makes one GET request and fills the "all", "group" and
 * "individual" lists from the JSON reply. activeMessages points at one of those lists, the filter
 * dialog switches which one the adapter shows, and updateEmptyState shows or hides the empty view
 * after each change. When opened from a notification, the back key goes to the parent dashboard
 * instead of the previous screen.
 */
package org.lannerel.mitra.revamp.parent.sms_alert;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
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
import app.smsalert.SmsAlertAdapter;
import app.util.SessionPrefs;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class SmsAlertActivity extends AppCompatActivity {

    /**
     * activeMessages is an alias of one of the other three lists, not a copy. The other three are
     * filled only by fetchAlerts' success callback.
     */
    private List<SmsAlertModel> activeMessages, groupMessages, individualMessages, allMessages;
    private RecyclerView recyclerView;
    private SmsAlertAdapter adapter;
    private LinearLayout emptyLayout;
    private TextView filterTitle;
    private SessionPrefs sessionManager;
    private CardView progressCard;
    /**
     * initViews overwrites these "" defaults with getStringExtra, which returns null for a missing
     * extra. So a missing key leaves the field null, not empty.
     */
    private String schoolId = "", studentId = "", parentId = "", userId = "", schoolToken = "";
    private Toolbar toolbar;
    /**
     * Set from the "NF_KEY" extra, and decides which path onBackPressed takes.
     */
    private Boolean fromNotification=Boolean.FALSE;


    /**
     * Each branch matches the chosen label by string equality, so its text must match the entry in
     * items exactly. For example, tapping index 2 gives "Group Messages" and points activeMessages
     * at groupMessages.
     */
    private void showFilterDialog() {
        final CharSequence[] items = {"All Messages", "Individual Messages", "Group Messages"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Action");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Individual Messages")) {
                    activeMessages = individualMessages;
                } else if (items[item].equals("Group Messages")) {
                    activeMessages = groupMessages;
                } else if (items[item].equals("All Messages")) {
                    activeMessages = allMessages;
                }
                // A new adapter is built because activeMessages now refers to a different list
                // object than the one the old adapter holds.
                adapter = new SmsAlertAdapter(SmsAlertActivity.this, activeMessages);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                filterTitle.setText(items[item]);
                // This runs after the adapter swap so the empty view reflects the chosen list. An
                // empty group list shows the empty layout even when other lists have rows.
                updateEmptyState();
            }
        });
        builder.show();
    }

    /**
     * Must run after setContentView, because findViewById below needs the inflated layout. It also
     * creates sessionManager, which onBackPressed later reads.
     */
    private void initViews() {
        sessionManager = new SessionPrefs(this);
        try {
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            fromNotification = getIntent().getBooleanExtra("NF_KEY",Boolean.FALSE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        filterTitle = (TextView) findViewById(org.laxmi.school.R.id.sms_alert_parent_filter_title);
    }

    /**
     * INVISIBLE hides the empty layout but keeps its space in the layout, unlike GONE.
     */
    private void setEmptyViewVisible(boolean visible) {
        if (visible) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The progress card is shown until either callback hides it. Results reach the views only
     * through the callbacks, which Volley delivers on the main thread.
     */
    private void fetchAlerts(String url) {

        progressCard.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,

                new Response.Listener<String>() {

                    @Override

                    public void onResponse(String response) {

                        progressCard.setVisibility(View.GONE);
                        try {
                            // The response is parsed three times, and all three keys under
                            // "alerts" must be arrays. If any key is missing, a JSONException
                            // jumps to the catch before any list is filled.
                            JSONArray groupArr = new JSONObject(response).getJSONObject("alerts").getJSONArray("group");
                            JSONArray indiArr = new JSONObject(response).getJSONObject("alerts").getJSONArray("individual");
                            JSONArray allArr = new JSONObject(response).getJSONObject("alerts").getJSONArray("all");
                            if (allArr.length() > 0) {
                                for (int i = 0; i < allArr.length(); i++) {
                                    JSONObject jsonobject = allArr.getJSONObject(i);
                                    // Each element needs "msg", "created_at" and
                                    // "is_notification". If an element lacks one, the exception
                                    // stops parsing partway, leaving earlier rows in the lists
                                    // with no adapter set.
                                    SmsAlertModel alert = new SmsAlertModel(jsonobject.getString("msg"), jsonobject.getString("created_at"), jsonobject.getBoolean("is_notification"));
                                    allMessages.add(alert);
                                }
                            }
                            if (groupArr.length() > 0) {
                                for (int i = 0; i < groupArr.length(); i++) {
                                    JSONObject jsonobject = groupArr.getJSONObject(i);
                                    SmsAlertModel alert = new SmsAlertModel(jsonobject.getString("msg"), jsonobject.getString("created_at"), jsonobject.getBoolean("is_notification"));
                                    groupMessages.add(alert);
                                }
                            }
                            if (indiArr.length() > 0) {
                                for (int i = 0; i < indiArr.length(); i++) {
                                    JSONObject jsonobject = indiArr.getJSONObject(i);
                                    SmsAlertModel alert = new SmsAlertModel(jsonobject.getString("msg"), jsonobject.getString("created_at"), jsonobject.getBoolean("is_notification"));
                                    individualMessages.add(alert);
                                }
                            }
                            // Lists are appended to, not cleared, so a second fetch into the same
                            // lists would repeat every row. onCreate creates them fresh right
                            // before its only call.
                            activeMessages = allMessages;
                            adapter = new SmsAlertAdapter(SmsAlertActivity.this, activeMessages);
                            recyclerView.setAdapter(adapter);
                            updateEmptyState();
                        } catch (Exception e) {
                            // On the first load the adapter is still null here, so
                            // updateEmptyState shows the empty view.
                            updateEmptyState();

                        }


                    }

                },

                new Response.ErrorListener() {

                    @Override

                    public void onErrorResponse(VolleyError error) {

                        // The progress card is hidden before the network error is reported. With
                        // no adapter set yet, the empty view is shown.
                        progressCard.setVisibility(View.GONE);
                        updateEmptyState();

                        UiUtils.showNetworkError(SmsAlertActivity.this, error);

                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<>();
                // The server gets the token as "Token token=<schoolToken>". If the extra was
                // missing, this header carries the literal text "null".
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;

            }
        };

        // A new RequestQueue is created for each fetch rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(SmsAlertActivity.this);
        // The arguments are a timeout of 30000 ms, 0 retries and a backoff multiplier of 1. So the
        // request is tried once and fails after 30 seconds with no reply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1));
        requestQueue.add(stringRequest);
    }

    /**
     * A null adapter, before a fetch succeeds or after a parse failure, counts as empty just like
     * an adapter with 0 items.
     */
    private void updateEmptyState() {
        if (null == adapter || adapter.getItemCount() == 0) {
            setEmptyViewVisible(true);
        } else {
            setEmptyViewVisible(false);
        }
    }

    @Override
    public void onBackPressed() {

        // The dashboard extras come from SessionPrefs, not from this activity's own extras, except
        // school_id and student_id. Both parent_id and user_id are taken from the "user_id" entry,
        // and the token from "auth_token".
        if(fromNotification){

            Intent i = new Intent(this, ElParentDashboard.class);
            i.putExtra("school_name", sessionManager.getSchoolName());
            i.putExtra("school_id", schoolId);
            i.putExtra("parent_id", sessionManager.getUserDetails().get("user_id"));
            i.putExtra("student_id", studentId);
            i.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
            i.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
            startActivity(i);
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setContentView has to come before initViews and the findViewById calls, or those lookups
        // would return null.
        setContentView(R.layout.activity_sms_alert);
        initViews();
        toolbar = (Toolbar) findViewById(R.id.smsAlertToolbar);
        toolbar.inflateMenu(R.menu.filter_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_filter) {

                    showFilterDialog();
                }
                return false;
            }
        });
        progressCard = (CardView) findViewById(R.id.progressCardView);
        recyclerView = (RecyclerView) findViewById(R.id.rv_smsAlert);
        emptyLayout = (LinearLayout) findViewById(R.id.linearLayout);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar navigation click calls finish() directly, so it skips the
                // notification path in onBackPressed.
                SmsAlertActivity.this.finish();
            }
        });
        // use a linear layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SmsAlertActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The lists must exist before fetchAlerts, because its success callback adds to them and
        // points activeMessages at allMessages.
        activeMessages = new ArrayList<>();
        groupMessages = new ArrayList<>();
        individualMessages = new ArrayList<>();
        allMessages = new ArrayList<>();

        // studentId is appended as it is, with no URL encoding. A null id becomes the text "null"
        // in the query.
        String smsAlertUrl = "https://api-v1.campus-app.example/v3/students/alerts?id=" + studentId;
        fetchAlerts(smsAlertUrl);

    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                showFilterDialog();
                return true;
            // The Home item is sent through onBackPressed, so unlike the toolbar navigation click
            // it honours the notification path.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
