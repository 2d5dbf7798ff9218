/*
 * Lists the students' responses to one homework and lets the teacher save a note on each. onCreate
 * binds the layout, initViews reads the intent extras and wires the list, then loadResponses
 * fetches the responses and builds a fresh adapter that holds the token, the ids and this activity
 * as its listener. When the adapter reports a submitted note, onUploadSubmit posts it and reloads.
 * A successful return from the mark-up screen also reloads, so the list follows the server after
 * every change.
 */
package org.lannerel.mitra.revamp.admin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.models.HomeworkSubmissionListModel;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import app.adapters.HomeworkUploadAdapter;
import app.api.UiUtils;
import app.binding.RefreshableListBinding2;
import app.util.SchoolUtils;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The students' responses to one homework (homework_ID): the teacher opens a response image to
 * mark it up (request codes 101 to 104) and saves a note per student. school_token arrives with
 * its "Token token=" prefix.
 */
public class HomeworkSubmissionListActivity extends AppCompatActivity implements HomeworkUploadAdapter.UploadListener {

    private RefreshableListBinding2 binding;
    private ApiService apiService;
    private HomeworkUploadAdapter adapter;
    /**
     * The list the adapter was last built from; onUploadSubmit indexes it by adapter position, so
     * it must always be the same list the adapter shows.
     */
    private List<HomeworkSubmissionListModel.HomeworkRe> responses;
    /**
     * All four are read once from the intent in initViews and are null when an extra is missing.
     * schoolToken goes to every call as is, with nothing added.
     */
    private String homeworkId, homeworkDate, teacherId, schoolToken;

    /**
     * Must run after binding is set, because it configures the bound list and refresh layout. The
     * title gets the homework date only when one is given, and a pull to refresh runs
     * loadResponses again.
     */
    private void initViews() {
        homeworkId = getIntent().getStringExtra("homework_ID");
        homeworkDate = getIntent().getStringExtra("homework_date");
        teacherId = getIntent().getStringExtra("teacher_id");
        schoolToken = getIntent().getStringExtra("school_token");
        apiService = ApiClient.getClient().create(ApiService.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(SchoolUtils.isBlank(homeworkDate) ? "Submissions" : "Submissions " + homeworkDate);
        }
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(this::loadResponses);
    }

    /**
     * Shows the spinner, then builds a whole new adapter on each successful load instead of
     * updating the old one. A null body, a missing list and an empty list all clear the list and
     * show the empty layout; only an HTTP error body also shows a message.
     */
    private void loadResponses() {
        binding.refreshLayout.setRefreshing(true);
        apiService.getHomeworkSubmission(schoolToken, homeworkId).enqueue(new Callback<HomeworkSubmissionListModel>() {
            @Override
            public void onResponse(Call<HomeworkSubmissionListModel> call, Response<HomeworkSubmissionListModel> response) {
                binding.refreshLayout.setRefreshing(false);
                if (response.body() != null && response.body().getHomeworkRes() != null && !response.body().getHomeworkRes().isEmpty()) {
                    responses = response.body().getHomeworkRes();
                    adapter = new HomeworkUploadAdapter();
                    adapter.setContext(HomeworkSubmissionListActivity.this);
                    adapter.setHomeworkId(homeworkId);
                    adapter.setTeacherId(teacherId);
                    adapter.setSchoolToken(schoolToken);
                    adapter.setUploadListener(HomeworkSubmissionListActivity.this);
                    adapter.setHomeworkList(responses);
                    binding.recyclerList.setAdapter(adapter);
                    binding.contentLayout.setVisibility(View.GONE);
                } else {
                    // A null adapter clears rows from an earlier load, so a refresh that comes
                    // back empty does not leave old responses on screen.
                    binding.recyclerList.setAdapter(null);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    if (response.errorBody() != null) {
                        UiUtils.showErrorMessage(HomeworkSubmissionListActivity.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeworkSubmissionListModel> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
                // The previous adapter, if any, stays set while the empty layout is shown.
                binding.contentLayout.setVisibility(View.VISIBLE);
                UiUtils.showToast(HomeworkSubmissionListActivity.this, "Please check your internet connection");
            }
        });
    }

    /**
     * Saves the teacher's note on a student's response, keeping the response's images.
     */
    @Override
    public void onUploadSubmit(String studentId, String remarks, int position) {
        // position indexes responses because the adapter was built from that very list, and every
        // reload replaces the list and the adapter together.
        HomeworkSubmissionListModel.HomeworkRe homework = responses.get(position);
        apiService.uploadReviewResponse(schoolToken, homeworkId, studentId, remarks, teacherId,
                homework.getS3Key1(), homework.getS3Key2(), homework.getS3Key3(), homework.getS3Key4()).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                if (response.body() != null) {
                    // A reply whose message is blank still gets a "Saved" toast.
                    UiUtils.showToast(HomeworkSubmissionListActivity.this, SchoolUtils.isBlank(response.body().getMessage()) ? "Saved" : response.body().getMessage());
                } else if (response.errorBody() != null) {
                    UiUtils.showErrorMessage(HomeworkSubmissionListActivity.this, response.errorBody());
                }
                // Reloads after any server reply, success or error, so the rows show what the
                // server now holds.
                loadResponses();
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                // With no reply nothing is reloaded; redrawing just this row rebinds it from its
                // data.
                adapter.notifyItemChanged(position);
                UiUtils.showToast(HomeworkSubmissionListActivity.this, "Please check your internet connection");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A marked-up response image was saved: show the new state.
        if (requestCode >= 101 && requestCode <= 104 && resultCode == RESULT_OK) {
            loadResponses();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is required: initViews needs the binding, and loadResponses needs the
        // apiService, token and homework id that initViews sets.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework_submission_list);
        initViews();
        loadResponses();
    }
}
