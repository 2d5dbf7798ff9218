/*
 * Loads either the teachers or the staff of the school into a shared list and filters it locally
 * by name as the search text changes. The extras fix the mode once in onCreate. isStaffList then
 * decides the title, the add button, the endpoint that loadTeachers calls and the list it reads
 * from the reply. Every resume and every swipe reloads, and each reply rebuilds the visible rows
 * through showTeachers with the current search text.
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
import org.lannerel.mitra.revamp.admin.add_details.AddTeacherActivity;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherBaseModel;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherListResponse;

import app.api.UiUtils;
import app.binding.TeacherListBinding;
import app.school.adapters.TeacherListAdapter;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's teachers (action_type "teacher_list") or staff ("Staff_list"), searchable by name,
 * with contact actions per row. The add button opens AddTeacherActivity when the module is
 * editable.
 */
public class TeacherList extends AppCompatActivity {

    /**
     * The activity_type this screen was opened with; TeacherListAdapter shows the row actions only
     * for "adminDashboard".
     */
    public static String openedFrom = "";

    private TeacherListBinding binding;
    private ApiService apiService;
    private final ArrayList<TeacherBaseModel> teachers = new ArrayList<>();
    private String schoolId, schoolToken, actionType;
    private boolean isEditable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_list);
        schoolId = getIntent().getStringExtra("school_id");
        schoolToken = getIntent().getStringExtra("school_token");
        // Without action_type the screen acts as the teacher list; only a value equal to
        // Staff_list, ignoring case, switches it to staff.
        actionType = getIntent().getStringExtra("action_type") != null ? getIntent().getStringExtra("action_type") : "teacher_list";
        // openedFrom is static, so opening another TeacherList replaces the value that every
        // TeacherListAdapter reads; a missing extra becomes "".
        openedFrom = getIntent().getStringExtra("activity_type") != null ? getIntent().getStringExtra("activity_type") : "";
        isEditable = getIntent().getBooleanExtra("isEditable", false);
        apiService = ApiClient.getClient().create(ApiService.class);

        binding.commonHeader.labelText.setText(isStaffList() ? "Staff" : "Teachers");
        binding.commonHeader.labelText.setOnClickListener(v -> onBackPressed());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(this::loadTeachers);
        // Teachers can be added only from an editable teacher list.
        binding.addButton.setVisibility(isEditable && !isStaffList() ? View.VISIBLE : View.GONE);
        // The add screen is started with the action string "add" and only the school's id and
        // token.
        binding.addButton.setOnClickListener(v -> startActivity(new Intent(this, AddTeacherActivity.class)
                .setAction("add")
                .putExtra("school_id", schoolId)
                .putExtra("school_token", schoolToken)));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the last loaded list without a network call.
                showTeachers(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, so onCreate does not load the list itself; a teacher
        // added on the next screen appears when the user returns.
        loadTeachers();
    }

    private boolean isStaffList() {
        // actionType is never null here because onCreate gives it a default, so equalsIgnoreCase
        // is always called on a real string.
        return actionType.equalsIgnoreCase("Staff_list");
    }

    private void loadTeachers() {
        binding.refreshLayout.setRefreshing(true);
        // Both endpoints return the same response type and get the same token header and school
        // id; only the mode decides which one is called.
        Call<TeacherListResponse> call = isStaffList()
                ? apiService.getStaffs("Token token=" + schoolToken, schoolId)
                : apiService.getTeachers("Token token=" + schoolToken, schoolId);
        call.enqueue(new Callback<TeacherListResponse>() {
            @Override
            public void onResponse(Call<TeacherListResponse> call, Response<TeacherListResponse> response) {
                binding.refreshLayout.setRefreshing(false);
                // The list is cleared before the reply is checked, so an error reply empties the
                // screen.
                teachers.clear();
                if (response.body() != null) {
                    // The list is read from the reply field that matches the mode, staff or
                    // teachers; a null list leaves teachers empty.
                    ArrayList<TeacherBaseModel> list = isStaffList() ? response.body().getStaffsList() : response.body().getTeachersList();
                    if (list != null) {
                        teachers.addAll(list);
                    }
                } else if (response.errorBody() != null) {
                    UiUtils.showError(TeacherList.this, response.errorBody());
                }
                showTeachers(binding.searchInput.getText().toString());
            }

            @Override
            public void onFailure(Call<TeacherListResponse> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
                // On failure the previously loaded teachers stay and are shown again through the
                // current search.
                showTeachers(binding.searchInput.getText().toString());
                UiUtils.showToast(TeacherList.this, "Please check your internet connection");
            }
        });
    }

    /**
     * Shows the teachers whose name contains the query, ignoring case; a blank query shows all.
     */
    private void showTeachers(String query) {
        ArrayList<TeacherBaseModel> shown = new ArrayList<>();
        for (TeacherBaseModel teacher : teachers) {
            // Only the query is trimmed. A query of " MA " becomes "ma" and matches any name
            // containing those letters in any case, while unnamed teachers appear only for a blank
            // query.
            if (SchoolUtils.isBlank(query) || (teacher.getName() != null && teacher.getName().toLowerCase().contains(query.trim().toLowerCase()))) {
                shown.add(teacher);
            }
        }
        binding.emptyText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter is rebuilt on every filter pass and receives actionType and isEditable for
        // its row actions.
        binding.list.setAdapter(new TeacherListAdapter(this, shown, schoolToken, schoolId, actionType, isEditable));
    }
}
