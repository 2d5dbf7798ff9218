/*
 * Fetches every student of one section into the shared students list each time the screen resumes,
 * and filters that list locally as the search text changes. loadStudents refills students and then
 * calls showStudents with whatever is typed, so a reply that arrives after the user has started
 * typing is filtered at once. Each keystroke calls showStudents directly without a new request.
 * The add button passes the school, class and section to AddStudentActivity, and onResume reloads
 * when the user comes back.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.AddStudentActivity;
import org.lannerel.mitra.revamp.principal.models.StudentBaseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsListResponse;

import app.api.UiUtils;
import app.binding.RefreshableListBinding;
import app.school.adapters.StudentListAdapter2;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Students of one section, searchable by name. Opened from the class picker (principal and admin)
 * and from the class teacher's "Edit Students"; the add button opens AddStudentActivity when the
 * module is editable (without action_type, so it adds rather than edits).
 */
public class StudentsView extends AppCompatActivity {

    private RefreshableListBinding binding;
    private ApiService apiService;
    /**
     * This holds the full, unfiltered result of the last reply. It is final, so it is cleared and
     * refilled rather than replaced, and every filter pass reads from it.
     */
    private final ArrayList<StudentBaseModel> students = new ArrayList<>();
    /**
     * standardId and standardName go to the add screen, while activityType and actionType are
     * passed only to the row adapter.
     */
    private String schoolId, schoolToken, sectionId, standardId, standardName, activityType, actionType;
    private boolean isEditable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_view);
        readExtras();
        apiService = ApiClient.getClient().create(ApiService.class);
        // A blank standard_name falls back to the generic students title, and the label also works
        // as a back control.
        binding.iconRow.labelText.setText(SchoolUtils.isBlank(standardName) ? getString(R.string.students) : standardName);
        binding.iconRow.labelText.setOnClickListener(v -> onBackPressed());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Swiping reruns the same request as onResume.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadStudents);
        // Adding is offered only where the dashboard module is editable.
        binding.floatingActionButton.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        binding.floatingActionButton.setOnClickListener(v -> openAddStudent());
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change against the in-memory list; no network call
                // is made.
                showStudents(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a student added or edited on the next screen shows up.
        loadStudents();
    }

    private void readExtras() {
        Intent intent = getIntent();
        schoolId = intent.getStringExtra("school_id");
        schoolToken = intent.getStringExtra("school_token");
        sectionId = intent.getStringExtra("section_id");
        standardId = intent.getStringExtra("standard_id");
        standardName = intent.getStringExtra("standard_name");
        activityType = intent.getStringExtra("activity_type");
        actionType = intent.getStringExtra("action_type");
        isEditable = intent.getBooleanExtra("isEditable", false);
    }

    private void loadStudents() {
        binding.swipeRefreshLayout.setRefreshing(true);
        apiService.getStudents("Token token=" + schoolToken, sectionId).enqueue(new Callback<StudentsListResponse>() {
            @Override
            public void onResponse(Call<StudentsListResponse> call, Response<StudentsListResponse> response) {
                binding.swipeRefreshLayout.setRefreshing(false);
                // The list is cleared before the body is checked, so an error reply leaves the
                // screen empty instead of showing the previous students.
                students.clear();
                if (response.body() != null && response.body().getStudentsList() != null) {
                    students.addAll(response.body().getStudentsList());
                } else if (response.errorBody() != null) {
                    UiUtils.showError(StudentsView.this, response.errorBody());
                }
                // The current search text is applied again, so a refresh keeps the user's filter.
                showStudents(binding.editText.getText().toString());
            }

            @Override
            public void onFailure(Call<StudentsListResponse> call, Throwable t) {
                binding.swipeRefreshLayout.setRefreshing(false);
                // On failure students keeps its previous contents and is shown again through the
                // current filter.
                showStudents(binding.editText.getText().toString());
                UiUtils.showToast(StudentsView.this, "Please check your internet connection");
            }
        });
    }

    /**
     * Shows the students whose name contains the query, ignoring case; a blank query shows all.
     */
    private void showStudents(String query) {
        // Every call builds a new list and a new adapter; the adapter also gets the ApiService and
        // the editable flag for its rows.
        ArrayList<StudentBaseModel> shown = new ArrayList<>();
        for (StudentBaseModel student : students) {
            // Only the query is trimmed. A query of " AR " becomes "ar" and matches any name
            // containing those letters in any case. A student without a name appears only when the
            // query is blank.
            if (SchoolUtils.isBlank(query) || (student.getName() != null && student.getName().toLowerCase().contains(query.trim().toLowerCase()))) {
                shown.add(student);
            }
        }
        // The empty label shows whenever nothing passes the filter, including when the section has
        // no students at all.
        binding.textView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(new StudentListAdapter2(shown, schoolId, schoolToken, activityType, actionType, this, apiService, isEditable));
    }

    private void openAddStudent() {
        // The extras identify the school, class and section the new student belongs to; onResume
        // reloads the list when this screen returns.
        startActivity(new Intent(this, AddStudentActivity.class)
                .putExtra("school_id", schoolId)
                .putExtra("school_token", schoolToken)
                .putExtra("standard_id", standardId)
                .putExtra("section_id", sectionId)
                .putExtra("standard_name", standardName));
    }
}
