/*
 * Reads ids and a school token from the launching intent, then makes one GET request for a
 * student's teachers. Gson parses the response into MyTeacherModel, which is handed to a
 * TeacherAdapter shown in the RecyclerView, or the empty layout is shown if there are no teachers.
 * A search field runs the adapter's filter on each edit and switches between the list and the
 * empty layout by the adapter's item count. onCreate must bind every view before loadTeachers,
 * because the network callbacks touch the progress card, the list and the empty layout.
 */
package org.lannerel.mitra.revamp.parent.my_teacher;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.my_teacher.model.MyTeacherModel;

import teacherlist.TeacherAdapter;
import app.api.UiUtils;

/**
 * Activity which shows teachers list to the parent based on the student id
 */
public class MyTeacherActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private EditText searchField;
    private RecyclerView teacherList;
    /**
     * Stays null until a response with at least one teacher arrives; the search watcher checks for
     * null, so typing before then filters nothing.
     */
    private TeacherAdapter teacherAdapter=null;

    private CardView progressCard;
    private LinearLayout emptyLayout;

    /**
     * Id variables
     */
    private String userId;
    private String schoolId;
    /**
     * Reassigned from the intent in loadIntentExtras before loadTeachers reads it.
     */
    private String studentId = "496128";
    private String parentId;
    private String schoolToken;

    /**
     * This method loads intent extras
     */
    private void loadIntentExtras() {
        // getStringExtra returns null for an absent key rather than throwing, so the catch only
        // runs on other failures and then sets every id to an empty string.
        try {
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
        } catch (Exception e) {
            schoolId = "";
            studentId = "";
            schoolToken = "";
            parentId = "";
            userId = "";
        }
    }

    /**
     * This method loads all the teachers of the student
     *
     * @param studentId id of the student
     */
    private void loadTeachers(String studentId) {
        // Shown here and hidden by both the success and the error callback.
        progressCard.setVisibility(View.VISIBLE);

        String url = "https://api-v1.campus.example/v3/students/teachers?id=" + studentId;
        // The token is sent as an Authorization header (see getHeaders), not as a query parameter.
        Request request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before parsing so it disappears on every success path, including
                        // when parsing fails.
                        progressCard.setVisibility(View.GONE);
                        try {
                            Gson gson = new GsonBuilder().create();
                            MyTeacherModel myTeacherModel = gson.fromJson(response, MyTeacherModel.class);
                            // With no teachers the adapter stays null, so later search input only
                            // shows the empty layout.
                            if (myTeacherModel.getTeachers().size() > 0) {
                                teacherAdapter = new TeacherAdapter(myTeacherModel, MyTeacherActivity.this, userId, studentId, schoolToken);
                                teacherList.setAdapter(teacherAdapter);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Catches malformed JSON as well as a null model or teacher list, for
                            // example when fromJson gets an empty body and returns null.
                            progressCard.setVisibility(View.GONE);
                            UiUtils.showToast(MyTeacherActivity.this, "Something went wrong, Please try again after sometimes");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP error leaves the screen on the empty layout with a message
                // built from the Volley error.
                progressCard.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                UiUtils.showNetworkError(MyTeacherActivity.this, error);
            }

        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Token token=" + schoolToken);
                return params;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(this);
        // A 30 000 ms timeout with 0 retries means a single attempt; the backoff multiplier has no
        // effect without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }

    /**
     * Shows the list or the empty layout once filtering for the given text has completed
     */
    private Filter.FilterListener visibilityListener(final String text) {
        // Runs after the adapter publishes its filter results, so its item count then matches the
        // query; the count argument is not used.
        return new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // An empty query always shows the list. A non-empty query with no matches, for
                // example "xyz" matching no teacher, gives a count of 0 and shows the empty
                // layout.
                if (teacherAdapter.getItemCount() == 0 && !text.isEmpty()) {
                    teacherList.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    teacherList.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_teacher);
        loadIntentExtras();
        teacherList = (RecyclerView) findViewById(R.id.rv_teacherlist);
        searchField = findViewById(R.id.ed_searchTeacher);
        toolbar = findViewById(R.id.teacherToolbar);
        emptyLayout = findViewById(R.id.linearLayout);
        progressCard = findViewById(R.id.progressCardView);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Before every edit the list is hidden and the empty layout is shown; only
                // onTextChanged and afterTextChanged restore the list, and only once an adapter
                // exists.
                emptyLayout.setVisibility(View.VISIBLE);
                teacherList.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (teacherAdapter != null) {
                    // Filtering is asynchronous, so the item count checked next may still reflect
                    // the previous query; the filter listener checks again once filtering completes.
                    teacherAdapter.getFilter().filter(s, visibilityListener(s.toString().trim()));
                    // The query is trimmed, so a field holding only spaces counts as empty and
                    // keeps the list visible.
                    String text = s.toString().trim();
                    if (teacherAdapter.getItemCount() == 0 && !text.isEmpty()) {
                        teacherList.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        teacherList.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A second filter runs only in the branch where the list is shown; when the count
                // is already 0 for a non-empty query, the filter started in onTextChanged still
                // updates the views through its listener.
                try {
                    if (editable != null && teacherAdapter != null) {
                        String text = editable.toString().trim();
                        if (teacherAdapter.getItemCount() == 0 && !text.isEmpty()) {
                            teacherList.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            teacherList.setVisibility(View.VISIBLE);
                            teacherAdapter.getFilter().filter(editable.toString().trim(), visibilityListener(text));
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from filtering are only logged, so the views keep whatever state
                    // was last set.
                    e.printStackTrace();
                }

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation icon closes this screen.
                finish();
            }
        });

        // The layout manager is set before the request is sent, so the adapter attached in the
        // response can lay out its rows at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        teacherList.setLayoutManager(layoutManager);
        loadTeachers(studentId);

    }
}
