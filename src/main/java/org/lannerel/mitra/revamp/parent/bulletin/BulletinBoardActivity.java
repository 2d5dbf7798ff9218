/*
 * Bulletin board screen shared by several user roles. onCreate binds the layout, reads ids, token,
 * activity type and role from the Intent, then starts two requests: a Retrofit call that fills the
 * class names used by the filter dialog, and a Volley GET of bulletins whose parsed BulletinModel
 * feeds a BulletinAdapter. onResume loads the bulletins again whenever schoolId is not blank, so a
 * first start also repeats the load that onCreate began. Filtering works only on the cached
 * BulletinModel, and refreshEmptyState toggles the empty text after each change. A NetworkReceiver
 * is created in onStart, passed to unregisterReceiver in onStop, and connectivity changes arrive
 * through onConnectivityChanged.
 */
package org.lannerel.mitra.revamp.parent.bulletin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.ElAdminDashboard;
import org.lannerel.mitra.revamp.admin.add_details.AddBulletinActivity;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.parent.bulletin.model.Bulletin;
import org.lannerel.mitra.revamp.parent.bulletin.model.BulletinModel;
import org.lannerel.mitra.revamp.principal.ElPrincipalDashboard;
import org.lannerel.mitra.revamp.principal.models.students.StudentListBaseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsStandarsResponse;
import org.lannerel.mitra.revamp.teacher_module.ElTeacherDashboard;

import remote.api.ApiClient;
import remote.api.ApiService;

import app.binding.ListWithFabBinding;

import app.bulletin.BulletinAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.api.NetworkReceiver;
import app.api.SelectionListener;
import app.api.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BulletinBoardActivity extends AppCompatActivity implements SelectionListener {
    /**
     * activityType decides which header controls become visible; studentId is sent with every
     * bulletin request.
     */
    private String schoolId = "", schoolToken, activityType, studentId, parentId, userId;
    private RecyclerView bulletinList;
    private BulletinAdapter bulletinAdapter;
    /**
     * Role read from the Intent; after a notification launch it picks the dashboard that
     * onBackPressed opens.
     */
    private String objectRole;
    private Boolean fromNotification = false;


    private SessionPrefs sessionPrefs;
    /**
     * Filter dialog entries; readIntentExtras puts "All Classes" at index 0 and loadStandards only
     * appends after it.
     */
    private ArrayList<String> classNames;
    /**
     * Last successful bulletin response, kept unfiltered so a filter can be applied again or reset
     * to all bulletins.
     */
    private BulletinModel bulletinModel;
    private ApiService apiService;

    /**
     * Taken from the isEditable extra with default true; when false, the add button only shows a
     * toast.
     */
    private boolean isEditable = true;
    private NetworkReceiver networkReceiver;
    private ListWithFabBinding binding;

    /**
     * Builds a new list of bulletins whose standards include className, comparing only the text
     * before the first "(". For example, the standard "V(A)" splits into "V" and "A)", so it
     * matches the class name "V". When no bulletins have loaded yet, only the empty-state refresh
     * runs.
     */
    private void filterByStandard(String className) {
        ArrayList<Bulletin> bulletinArrayList = new ArrayList<>();
        if (bulletinModel != null) {
            for (Bulletin bulletin : bulletinModel.getBulletins()) {
                if (bulletin.getStandards() != null) {
                    for (String s : bulletin.getStandards()) {
                        // Compare only the part before "("
                        String[] obj = s.split("\\(");
                        if ((obj != null && obj.length > 0) && obj[0].equals(className)) {
                            // Stopping at the first matching standard adds a bulletin once, even
                            // when it lists several sections of the same class.
                            bulletinArrayList.add(bulletin);
                            break;
                        }
                    }
                }
            }
            // With no adapter yet, the filtered list is dropped and the screen is unchanged.
            if (bulletinAdapter != null) {
                bulletinAdapter.setBulletins(bulletinArrayList);
            }
        }
        refreshEmptyState();
    }

    /**
     * Requests all class details through Retrofit with the token header and schoolId, then appends
     * each class name to classNames. Only onCreate calls it, so the list is filled once for each
     * activity instance.
     */
    private void loadStandards() {
        Call<StudentsStandarsResponse> studentsStandarsResponseCall = apiService.getAllClassDetails("Token token=" + schoolToken, schoolId, false);
        studentsStandarsResponseCall.enqueue(new Callback<StudentsStandarsResponse>() {
            @Override
            public void onResponse(Call<StudentsStandarsResponse> apiCall, retrofit2.Response<StudentsStandarsResponse> apiResponse) {
                if (apiResponse.body() != null) {
                    // status is a string here, compared with "true" ignoring case; an empty
                    // standards list adds nothing.
                    if (apiResponse.body().getStandards() != null && apiResponse.body().getStatus().equalsIgnoreCase("true") && apiResponse.body().getStandards().size() > 0) {
                        for (StudentListBaseModel studentListModel : apiResponse.body().getStandards()) {
                            classNames.add(studentListModel.getClassName());
                        }
                    }
                } else if (apiResponse.errorBody() != null) {
                    // With no body, the error body from the server is shown through UiUtils.
                    UiUtils.showErrorMessage(BulletinBoardActivity.this, apiResponse.errorBody());
                }
            }

            @Override
            public void onFailure(Call<StudentsStandarsResponse> apiCall, Throwable throwable) {
                // A failure is only logged; the filter dialog then offers just "All Classes".
                throwable.printStackTrace();
            }
        });
    }

    /**
     * GETs the bulletins for schoolID and studentId with the token header. A studentId that
     * SchoolUtils.isBlank reports as blank is replaced by an empty string before the URL is built,
     * so the query ends with "student_id=".
     */
    private void loadBulletins(final String schoolID) {

        if (SchoolUtils.isBlank(studentId)) {
            studentId = "";
        }
        StringRequest strReq = new StringRequest(Request.Method.GET, "https://api.campus-portal.example/v3/schools/bulletins_new?id=" + schoolID+"&student_id="+studentId, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The binding's fabEnabled variable, set true in onCreate, goes false once the
                // request finishes, both here and in the error listener.
                binding.setFabEnabled(false);
                try {
                    // The body is parsed once for each field; a missing status or message key
                    // throws JSONException, which the catch below only logs, leaving the list as
                    // it was.
                    boolean status = new JSONObject(response).getBoolean("status");
                    String message = new JSONObject(response).getString("message");
                    if (status) {
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        // Replaced on each successful load, so later filters work on the newest
                        // data.
                        bulletinModel = gson.fromJson(response, BulletinModel.class);
                        // A new adapter is created only when the list is non-empty. With zero
                        // bulletins any earlier adapter is given the empty list.
                        if (bulletinModel.getBulletins().size() > 0) {
                            bulletinAdapter = new BulletinAdapter(BulletinBoardActivity.this,
                                    bulletinModel.getBulletins(),
                                    activityType, schoolID, schoolToken, studentId);
                            bulletinAdapter.notifyDataSetChanged();
                            bulletinList.setAdapter(bulletinAdapter);
                        } else if (bulletinAdapter != null) {
                            bulletinAdapter.setBulletins(bulletinModel.getBulletins());
                        }
                        refreshEmptyState();
                    } else {
                        // When status is false, the previous list stays, the empty text is
                        // recomputed and the server message appears as a toast.
                        refreshEmptyState();
                        UiUtils.showToast(BulletinBoardActivity.this, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                binding.setFabEnabled(false);
                refreshEmptyState();
                // The offline snackbar appears only when no network is available, while the
                // generic network error is shown in every case.
                if (!SchoolUtils.isNetworkAvailable(BulletinBoardActivity.this)) {
                    SchoolUtils.showTimedSnackbar("Oops! No internet Connection", false, bulletinList);
                }
                UiUtils.showNetworkError(BulletinBoardActivity.this, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "Token token=" + schoolToken);
                return map;

            }
        };
        // A new queue is built per call, with a 30 000 ms timeout and 0 retries, so one timeout
        // reaches onErrorResponse.
        RequestQueue queue = Volley.newRequestQueue(BulletinBoardActivity.this);
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);
    }

    /**
     * Shows the empty text when there is no adapter or it holds zero items, e.g. before the first
     * response or after a filter that matches nothing.
     */
    private void refreshEmptyState() {
        if (bulletinAdapter != null && bulletinAdapter.getItemCount() != 0) {
            setEmptyVisibility(false);
        } else {
            setEmptyVisibility(true);
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onFilterClicked(View v) {
        showClassPicker();
    }

    /**
     * Opens AddBulletinActivity with the action "add" plus the school id and token; if the Intent
     * passed isEditable=false, only a toast appears.
     */
    private void onAddClicked(View view) {

        if (!isEditable) {
            UiUtils.showToast(BulletinBoardActivity.this, getString(R.string.feature_not_avaialable));
        } else {
            startActivity(new Intent(BulletinBoardActivity.this, AddBulletinActivity.class)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", schoolToken)
                    .setAction("add"));
        }
    }

    /**
     * The dialog items are an array copied from classNames when the dialog opens, so class names
     * that arrive later show up only the next time it opens. "All Classes" restores the full
     * cached list, and any other choice goes through filterByStandard.
     */
    private void showClassPicker() {

        final String[] items = new String[classNames.size()];
        String[] finalitems = classNames.toArray(items);
        AlertDialog.Builder options = new AlertDialog.Builder(BulletinBoardActivity.this);
        options.setTitle("Select Action");
        options.setItems(finalitems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Compared with the literal entry that readIntentExtras put first in classNames.
                if (finalitems[which].equals("All Classes")) {
                    if (bulletinModel != null) {
                        if (bulletinModel.getBulletins() != null && bulletinAdapter != null) {
                            bulletinAdapter.setBulletins(bulletinModel.getBulletins());
                        }
                    }
                } else {
                    filterByStandard(finalitems[which]);
                }

                // Needed for the "All Classes" branch; filterByStandard has already refreshed the
                // empty state for itself.
                refreshEmptyState();
            }
        });
        options.show();

    }

    /**
     * The header label works as back, the center icon opens the class filter and the FAB adds a
     * bulletin; binding must already exist.
     */
    private void setClickListeners() {
        binding.header.labelText.setOnClickListener(v -> onBackClicked(v));
        binding.header.centerIcon.setOnClickListener(v -> onFilterClicked(v));
        binding.addFab.setOnClickListener(v -> onAddClicked(v));
    }

    /**
     * Besides reading extras, it sets the title, session prefs, Retrofit service, class list and
     * RecyclerView, so it must run after the binding is created and before loadStandards and
     * loadBulletins use apiService, classNames and bulletinList.
     */
    private void readIntentExtras() {
        binding.header.labelText.setText("Bulletin Board");
        sessionPrefs = new SessionPrefs(BulletinBoardActivity.this);
        apiService = ApiClient.getInstance().create(ApiService.class);
        classNames = new ArrayList<>();
        classNames.add("All Classes");
        isEditable = getIntent().getBooleanExtra("isEditable", true);

        bulletinList = findViewById(R.id.rv_bulletinList);
        try {
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            activityType = getIntent().getStringExtra("activity_type");
            fromNotification = getIntent().getBooleanExtra("NF_KEY", false);
            objectRole = getIntent().getStringExtra("object_role");

        } catch (Exception e) {
            schoolId = "";
            studentId = "";
            schoolToken = "";
            parentId = "";
            userId = "";
            activityType = "";
        }
        // Matched ignoring case: "adminDashboard" and "School Principal" get the add FAB, and
        // those two plus "teacherDashboard" get the filter icon. This code only ever makes them
        // visible, so other or null types keep the layout's own visibility.
        if (activityType != null) {
            if (activityType.equalsIgnoreCase("adminDashboard") || activityType.equalsIgnoreCase("School Principal")) {
                binding.addFab.setVisibility(View.VISIBLE);
            }
            if (activityType.equalsIgnoreCase("adminDashboard") || activityType.equalsIgnoreCase("School Principal") || activityType.equalsIgnoreCase("teacherDashboard")) {
                binding.header.centerIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * INVISIBLE, not GONE, so the hidden text keeps its space in the layout.
     */
    private void setEmptyVisibility(boolean show) {
        if (show) {
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // With NF_KEY set, go to the dashboard of the stored role; an unknown role does nothing
        if (fromNotification) {
            // PARENT reuses the ids from the Intent; PRINCIPAL, ADMIN and TEACHER take school id,
            // token and, for TEACHER, user id from SessionPrefs, and TEACHER gets no school_name.
            // A null role falls back to normal back.
            if (objectRole != null) {
                Intent intent;
                if (objectRole.equalsIgnoreCase("PARENT")) {
                    intent = new Intent(BulletinBoardActivity.this, ElParentDashboard.class);
                    intent.putExtra("school_name", sessionPrefs.getSchoolName());
                    intent.putExtra("school_id", schoolId);
                    intent.putExtra("parent_id", parentId);
                    intent.putExtra("student_id", studentId);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("school_token", schoolToken);
                    startActivity(intent);
                    finish();
                } else if (objectRole.equalsIgnoreCase("PRINCIPAL")) {
                    intent = new Intent(BulletinBoardActivity.this, ElPrincipalDashboard.class);
                    intent.putExtra("school_name", sessionPrefs.getSchoolName());
                    intent.putExtra("school_id", sessionPrefs.getUserDetails().get("school_id"));
                    intent.putExtra("school_token", sessionPrefs.getUserDetails().get("auth_token"));
                    startActivity(intent);
                    finish();
                } else if (objectRole.equalsIgnoreCase("ADMIN")) {
                    intent = new Intent(BulletinBoardActivity.this, ElAdminDashboard.class);
                    intent.putExtra("school_name", sessionPrefs.getSchoolName());
                    intent.putExtra("school_id", sessionPrefs.getUserDetails().get("school_id"));
                    intent.putExtra("school_token", sessionPrefs.getUserDetails().get("auth_token"));
                    startActivity(intent);
                    finish();
                } else if (objectRole.equalsIgnoreCase("TEACHER")) {
                    intent = new Intent(BulletinBoardActivity.this, ElTeacherDashboard.class);
                    intent.putExtra("school_id", sessionPrefs.getUserDetails().get("school_id"));
                    intent.putExtra("school_token", sessionPrefs.getUserDetails().get("auth_token"));
                    intent.putExtra("teacher_id", sessionPrefs.getUserDetails().get("user_id"));
                    startActivity(intent);
                    finish();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order matters: the binding must exist before readIntentExtras touches its views, and
     * readIntentExtras must set the token, ids, apiService and classNames before either request
     * starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bulletin_board);
        readIntentExtras();

        binding.setFabEnabled(true);
        loadStandards();
        setClickListeners();

        loadBulletins(schoolId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before readIntentExtras created sessionPrefs.
        if (sessionPrefs != null) {
            sessionPrefs.releaseContext();
        }
    }

    /**
     * Reloads the bulletins every time the screen comes back to the front, e.g. after returning
     * from AddBulletinActivity; on first start this repeats the load begun in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver(this);
        }
        if (!SchoolUtils.isBlank(schoolId)) {
            loadBulletins(schoolId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start creates a new receiver in place of the previous one; onStop hands it to
        // unregisterReceiver.
        networkReceiver = new NetworkReceiver(this);
    }

    @Override
    protected void onStop() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        super.onStop();
    }

    @Override
    public void onConnectivityChanged(boolean online) {
        SchoolUtils.showTimedSnackbar(online ? "We are back online" : "Oops! No internet Connection", online, bulletinList);
    }
}
