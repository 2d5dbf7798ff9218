/*
 * Reads the exam, section, token, standard name and action from the intent. loadSubjects then
 * fetches the subject list with Retrofit and puts it in a new SubjectAdapter, which also receives
 * those values and the action. The spinner is switched on before each request and off in both
 * callbacks, and a pull-down simply repeats the request. Up in the action bar behaves like Back.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.teacher.adapters.SubjectAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.SubjectListResponse;
import app.util.SchoolUtils;

/**
 * Lists the subjects of one exam for a section; the intent action picks scholastic ("marks") or
 * co-scholastic ("co_scholastic") subjects, and a subject opens its marks entry.
 */
public class SelectSubject extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private String schoolToken;
    private String sectionId;
    private String examId;
    private String standardName;
    private String action;
    private ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initViews();
        loadSubjects();
    }

    private void initViews() {
        examId = getIntent().getStringExtra("exam_id");
        sectionId = getIntent().getStringExtra("section_id");
        schoolToken = getIntent().getStringExtra("school_token");
        standardName = getIntent().getStringExtra("standard_name");
        // With no action the screen defaults to marks; the value is passed unchanged to
        // SubjectAdapter.
        action = getIntent().getAction() == null ? "marks" : getIntent().getAction();

        api = ApiClient.getClient().create(ApiService.class);
        swipeLayout = findViewById(R.id.select_subject_swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        recyclerView = findViewById(R.id.select_subject_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ActionBar actionBar = getSupportActionBar();
        // The title names the standard only when one was passed; otherwise the layout's title
        // stays.
        if (actionBar != null && !SchoolUtils.isBlank(standardName)) {
            actionBar.setTitle("Select subject " + standardName);
        }
    }

    private void loadSubjects() {
        swipeLayout.setRefreshing(true);
        // Both requests take the token prefixed with Token token=.
        String token = "Token token=" + schoolToken;
        // Only co_scholastic, in any letter case, picks co-scholastic subjects; marks, a null
        // action or any other value uses the exam subject list. Example: CO_SCHOLASTIC gives
        // co-scholastic.
        Call<SubjectListResponse> call = action.equalsIgnoreCase("co_scholastic")
                ? api.getCoScholasticSubjects(token, sectionId, examId)
                : api.getExamSubjectList(token, sectionId, examId);
        call.enqueue(new Callback<SubjectListResponse>() {
            @Override
            public void onResponse(Call<SubjectListResponse> call, Response<SubjectListResponse> response) {
                swipeLayout.setRefreshing(false);
                // Retrofit gives a null body for non-success status codes, so an error response
                // shows the no-data toast, just as a missing subject list does.
                if (response.body() != null && response.body().getSubject_list() != null) {
                    // Each successful load replaces the adapter, so a refresh rebuilds the whole
                    // list; if two pulls overlap, the answer that arrives last is shown.
                    recyclerView.setAdapter(new SubjectAdapter(response.body().getSubject_list(), SelectSubject.this,
                            sectionId, schoolToken, examId, standardName, action));
                } else {
                    showToast("Oops! No data");
                }
            }

            @Override
            public void onFailure(Call<SubjectListResponse> call, Throwable t) {
                // Network failures and unreadable responses end here; the spinner stops and the
                // user is asked to check the connection.
                t.printStackTrace();
                swipeLayout.setRefreshing(false);
                showToast("Please check your internet connection");
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(SelectSubject.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Pull-down repeats the same request.
     */
    @Override
    public void onRefresh() {
        loadSubjects();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
