/*
 * Shows a student's exams for a chosen session. onCreate reads the ids and token from the intent
 * and then starts two independent requests: a Retrofit call for the session list, which enables
 * the session button, and a Volley call for exams while the session is still empty. Choosing a
 * session in the dialog stores it in selectedSession and reloads the exams, whose URL carries that
 * value. Both requests send the token as an Authorization header, so readIntentExtras must run
 * before either of them.
 */
package org.lannerel.mitra.revamp.parent.exam;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.exam.model.ExamModel;
import org.lannerel.mitra.revamp.parent.exam.model.ExamSessionModel;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.binding.SimpleListBinding;

import retrofit2.Response;

import remote.api.ApiClient;
import remote.api.ApiService;

import app.adapter2.AlertListAdapter;
import app.adapter2.ExamAdapter;

import app.api.UiUtils;

public class ExamActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ExamAdapter examAdapter;
    private TextView sessionText;
    private Button selectSessionButton;
    private LinearLayout emptyLayout;
    private CardView progressCardView;
    private List<String> sessions;

    private String studentId = "";
    private String schoolToken = "";
    private String schoolId = "";
    private String parentId = "";
    private String userId = "";
    private String selectedSession = "";
    private ApiService apiService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        // Must run before fetchSessions and loadExams, which read schoolToken and studentId.
        readIntentExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.examToolbar);

        recyclerView=(RecyclerView)findViewById(R.id.rv_exam);
        selectSessionButton = (Button)findViewById(R.id.selectSession);
        progressCardView      = (CardView) findViewById(R.id.progressCardView);
        emptyLayout=(LinearLayout)findViewById(R.id.linearLayout);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(ExamActivity.this,RecyclerView.VERTICAL,false));

        sessionText       = (TextView)findViewById(R.id.tvSession);
        apiService     = ApiClient.getClient().create(ApiService.class);

        sessions = new ArrayList<>();
        // The two requests run in parallel and neither waits for the other; the first exam load
        // sends an empty exam_session.
        fetchSessions();
        loadExams(studentId);
        setupListeners();

    }

    /**
     * getStringExtra returns null for a missing key rather than throwing, so a missing extra
     * leaves its field null, and string concatenation then writes the text null into the URL or
     * header. The catch resets all five fields only if reading the intent itself fails.
     */
    private void readIntentExtras() {
        try {
            schoolId  = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken   = getIntent().getStringExtra("school_token");
            parentId  = getIntent().getStringExtra("parent_id");
            userId    = getIntent().getStringExtra("user_id");
        } catch (Exception err) {
            schoolId  = "";
            studentId = "";
            schoolToken  = "";
            parentId  = "";
            userId    = "";
        }
    }
    private void loadExams(String student) {
        // Both callbacks hide the progress card again; Volley delivers them on the main thread, so
        // they can change views.
        progressCardView.setVisibility(View.VISIBLE);

        Request<String> rq = new StringRequest(
                Request.Method.GET,
                "https://api.portal.example/v3/students/exams?id=" + student + "&exam_session=" + selectedSession,
                response -> onExamsResponse(student, response),
                error -> onExamsError(error)) {
            // Volley asks the request for its headers when it sends it, so the schoolToken value
            // at that moment is the one sent.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Token token=" + schoolToken);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(ExamActivity.this);
        // A 30 second timeout with no retries; with zero retries the backoff multiplier of 1 has
        // no effect, so a slow server reaches the error path after a single attempt.
        rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                30000,
                0,
                1));
        queue.add(rq);
    }
    private void fetchSessions() {
        // On Android, Retrofit runs these callbacks on the main thread, so they can change the
        // button directly.
        apiService.getExamSession("Token token=" + schoolToken).enqueue(new retrofit2.Callback<ExamSessionModel>() {
            public void onResponse(retrofit2.Call<ExamSessionModel> call, Response<ExamSessionModel> response) {
                if (response.body() != null) {
                    // Only a non-empty list replaces sessions and enables the button; a body with
                    // an empty or null list leaves both unchanged.
                    if (response.body().getSessions() != null && response.body().getSessions().size() > 0) {
                        sessions.clear();
                        // clear empties the previous list object, and then the field is pointed at
                        // the response's own list.
                        sessions = response.body().getSessions();
                        selectSessionButton.setEnabled(true);
                    }
                } else if (response.errorBody() != null) {
                    selectSessionButton.setEnabled(false);
                    UiUtils.parseErrorMessage(ExamActivity.this, response.errorBody());
                } else {
                    selectSessionButton.setEnabled(false);
                }
            }

            public void onFailure(retrofit2.Call<ExamSessionModel> call, Throwable th) {
                selectSessionButton.setEnabled(false);
                UiUtils.showToast(ExamActivity.this, "Please check your internet connection");
            }
        });
    }
    /**
     * Reads status and message first with org.json; a missing key or invalid JSON throws
     * JSONException and ends in the empty view. Only when status is true is the same text parsed
     * again by Gson into ExamModel.
     */
    private void onExamsResponse(final String studentId, String response) {
        progressCardView.setVisibility(View.GONE);
        try {
            JSONObject object = new JSONObject(response);
            boolean status    = object.getBoolean("status");
            String message    = object.getString("message");

            if (status) {
                ExamModel examModel = new GsonBuilder().create().fromJson(response, ExamModel.class);

                if (examModel.getExams().size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    // A new adapter replaces the old one on every successful load and is given the
                    // token and the student id for its rows.
                    examAdapter = new ExamAdapter(ExamActivity.this, examModel, schoolToken,studentId);
                    recyclerView.setAdapter(examAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                UiUtils.showToast(ExamActivity.this, message);
            }
        } catch (JSONException err){
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            err.printStackTrace();
        }
    }
    private void onExamsError(VolleyError error) {
        progressCardView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        UiUtils.showNetworkError(ExamActivity.this, error);
    }
    private void setupListeners()
    {
        selectSessionButton.setOnClickListener(this::onSelectSessionClick);
    }
    /**
     * Opens the dialog only when the button is enabled and at least one session has loaded; an
     * enabled button with no sessions does nothing.
     */
    private void onSelectSessionClick(View v)
    {
        if (selectSessionButton.isEnabled()) {
            if (sessions != null && sessions.size() > 0) {
                showSessionDialog();
            }
        } else {
            UiUtils.showToast(ExamActivity.this, "Refresh screen to enabled");
        }
    }
    private void showSessionDialog() {
        // Skips the dialog once the activity is finishing, because its window can no longer host
        // one.
        if (!isFinishing()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(ExamActivity.this);
            SimpleListBinding binder = DataBindingUtil.inflate(LayoutInflater.from(ExamActivity.this),
                    R.layout.recycler_alert_ui, null, false);

            AlertListAdapter adapter = new AlertListAdapter();
            binder.list.setHasFixedSize(true);
            binder.list.setAdapter(adapter);
            builder.setView(binder.getRoot());

            AlertDialog dialog = builder.create();
            adapter.setItems(sessions);
            // The adapter is given the dialog so that the selection callback can dismiss it.
            adapter.setListener(this::onSessionSelected, dialog);
            adapter.notifyDataSetChanged();

            dialog.show();
        }
    }
    /**
     * Stores the picked session for the next request URL, shows it in the header, closes the
     * dialog and reloads the exams for the activity's studentId.
     */
    private void onSessionSelected(AlertDialog dialog, String selection, int pos) {
        sessionText.setText("Session " + selection);
        sessionText.setVisibility(View.VISIBLE);
        selectedSession = selection;
        dialog.dismiss();
        loadExams(studentId);

    }
}
