/*
 * Lists every class of a school for the e-doc feature. onCreate sets the layout, initViews reads
 * the school id and token and wires the toolbar, list and pull-to-refresh, and loadClasses fetches
 * the classes. The standards go, with the token and the session's user id, to a
 * StudentListAdapter. The token comes from the intent or, when that extra is missing, from the
 * saved session.
 */
package org.lannerel.mitra.revamp.parent.edoc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.StudentsStandarsResponse;

import app.api.UiUtils;
import app.util.SessionPrefs;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's e-documents as the principal or admin sees them: every class with its sections; a
 * section opens its students and their documents.
 */
public class EdocSectionSelectPage extends AppCompatActivity {

    /**
     * schoolId chooses whose classes load; schoolToken becomes the Authorization header and is
     * handed on to the adapter.
     */
    private String schoolId, schoolToken;
    private RecyclerView classList;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyText;
    private ApiService apiService;

    private void initViews() {
        schoolId = getIntent().getStringExtra("school_id");
        schoolToken = getIntent().getStringExtra("school_token");
        // Only a missing extra falls back to the session token; a string passed in, even an empty
        // one, is kept.
        if (schoolToken == null) {
            schoolToken = new SessionPrefs(this).getAuthToken();
        }
        apiService = ApiClient.getClient().create(ApiService.class);

        Toolbar toolbar = findViewById(R.id.edocSectionToolbar);
        toolbar.setTitle("E-Doc");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        emptyText = findViewById(R.id.edocSectionEmpty);
        // The empty text is set once here and stays hidden until a load finds nothing or fails.
        emptyText.setText("No class found");
        emptyText.setVisibility(View.GONE);
        classList = findViewById(R.id.edocSectionList);
        classList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.edocSectionRefresh);
        // Pull-to-refresh reruns loadClasses, which sets a new adapter on success.
        refreshLayout.setOnRefreshListener(this::loadClasses);
    }

    private void loadClasses() {
        refreshLayout.setRefreshing(true);
        apiService.getAllClassDetails("Token token=" + schoolToken, schoolId, null).enqueue(new Callback<StudentsStandarsResponse>() {
            @Override
            public void onResponse(Call<StudentsStandarsResponse> call, Response<StudentsStandarsResponse> response) {
                refreshLayout.setRefreshing(false);
                // No body, a null list or an empty list all show the empty text; otherwise a new
                // adapter gets the standards, the token and the user id read from the session.
                if (response.body() != null && response.body().getStandards() != null && !response.body().getStandards().isEmpty()) {
                    classList.setAdapter(new StudentListAdapter(EdocSectionSelectPage.this, response.body().getStandards(),
                            schoolToken, new SessionPrefs(EdocSectionSelectPage.this).getUserId()));
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    // Only a non-2xx answer has an error body, whose message is shown as well as
                    // the empty text.
                    if (response.errorBody() != null) {
                        UiUtils.showErrorMessage(EdocSectionSelectPage.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentsStandarsResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                // A network failure shows the empty text and a toast without touching the current
                // adapter.
                emptyText.setVisibility(View.VISIBLE);
                UiUtils.showToast(EdocSectionSelectPage.this, "Please check your internet connection");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edoc_section_select);
        initViews();
        loadClasses();
    }
}
