/*
 * Lists one section's students so that each row can award gems or suggest an improvement.
 * loadStudents is the single entry point. With a section id it fetches that section's students;
 * without one it calls loadClasses, whose answer leads to openSection. openSection stores the
 * chosen section and calls loadStudents again. Swipe-to-refresh reruns loadStudents, so a section
 * that has been picked stays picked. The row adapter receives the ids, token, type and ApiService
 * so each row can make its own requests.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.StudentsListResponse;
import org.lannerel.mitra.revamp.teacher_module.fragment.TeacherClassesResponse2;

import app.api.UiUtils;
import app.school.adapters.StudentListAdapter2;
import app.util.SchoolUtils;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The students of a section, for a teacher to award gems ("gems") or suggest an improvement
 * ("improvement"); a student opens the award or suggestion form, History the teacher's earlier
 * entries. Without a section_id the teacher's class-teacher sections are fetched first: one is
 * opened at once, several are offered in a picker.
 */
public class TeacherStudentList extends AppCompatActivity {

    /**
     * sectionId and standardName start from the intent, and openSection overwrites them later; the
     * other values stay as they were read.
     */
    private String teacherId, schoolToken, schoolId, activityType, sectionId, standardName;
    private ApiService apiService;
    private RecyclerView studentList;
    private SwipeRefreshLayout refreshLayout;
    private TextView classText, emptyText;

    private void initViews() {
        teacherId = getIntent().getStringExtra("teacher_id");
        schoolToken = getIntent().getStringExtra("school_token");
        schoolId = getIntent().getStringExtra("school_id");
        activityType = getIntent().getStringExtra("activity_type");
        sectionId = getIntent().getStringExtra("section_id");
        standardName = getIntent().getStringExtra("standard_name");
        // A missing type defaults to "gems", so the title, the row adapter and History all receive
        // "gems".
        if (activityType == null) {
            activityType = "gems";
        }
        apiService = ApiClient.getClient().create(ApiService.class);

        Toolbar toolbar = findViewById(R.id.teacherStudentToolbar);
        // Only "improvement", in any letter case, gives the improvement title; any other value
        // shows "Gems".
        toolbar.setTitle(activityType.equalsIgnoreCase("improvement") ? "Suggest Improvement" : "Gems");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        classText = findViewById(R.id.teacherStudentClass);
        emptyText = findViewById(R.id.teacherStudentEmpty);
        emptyText.setVisibility(View.GONE);
        studentList = findViewById(R.id.teacherStudentRecycler);
        studentList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.teacherStudentRefresh);
        // A refresh with no section yet falls back to the class lookup through loadStudents.
        refreshLayout.setOnRefreshListener(this::loadStudents);
        TextView historyButton = findViewById(R.id.teacherStudentHistory);
        historyButton.setText("History");
        // History receives the same school, teacher, type and token, but no section.
        historyButton.setOnClickListener(v -> startActivity(new Intent(this, HistoryListGemsImprovement.class)
                .putExtra("school_id", schoolId)
                .putExtra("teacher_id", teacherId)
                .putExtra("activity_type", activityType)
                .putExtra("school_token", schoolToken)));
    }

    private void loadClasses() {
        refreshLayout.setRefreshing(true);
        apiService.getClassTeacherClasses("Token token=" + schoolToken, teacherId).enqueue(new Callback<TeacherClassesResponse2>() {
            @Override
            public void onResponse(Call<TeacherClassesResponse2> call, Response<TeacherClassesResponse2> response) {
                refreshLayout.setRefreshing(false);
                // A null body, as on an error answer, is treated the same as an empty class list.
                List<TeacherClassesResponse2.ClassSectionItem> classes = response.body() != null ? response.body().getClasses() : null;
                if (classes == null || classes.isEmpty()) {
                    emptyText.setText("No class assigned");
                    emptyText.setVisibility(View.VISIBLE);
                } else if (classes.size() == 1) {
                    openSection(classes.get(0));
                } else {
                    // names[i] is built from classes.get(i), so the picker's index maps straight
                    // back into the list. For example, with three classes, tapping the second
                    // opens classes.get(1).
                    String[] names = new String[classes.size()];
                    for (int i = 0; i < classes.size(); i++) {
                        names[i] = classes.get(i).getDisplay();
                    }
                    new AlertDialog.Builder(TeacherStudentList.this)
                            .setTitle("Select Class")
                            .setItems(names, (dialog, which) -> openSection(classes.get(which)))
                            .show();
                }
            }

            @Override
            public void onFailure(Call<TeacherClassesResponse2> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                UiUtils.showToast(TeacherStudentList.this, "Please check your internet connection");
            }
        });
    }

    private void openSection(TeacherClassesResponse2.ClassSectionItem section) {
        // Storing the id here means later refreshes reload this section without asking again.
        sectionId = section.getSectionId();
        standardName = section.getDisplay();
        loadStudents();
    }

    private void loadStudents() {
        // A blank id, whether missing or empty, hands over to the class lookup, which calls back
        // here through openSection.
        if (SchoolUtils.isBlank(sectionId)) {
            loadClasses();
            return;
        }
        // A blank name clears the header instead of showing stale or null text.
        classText.setText(SchoolUtils.isBlank(standardName) ? "" : standardName);
        refreshLayout.setRefreshing(true);
        apiService.getStudents("Token token=" + schoolToken, sectionId).enqueue(new Callback<StudentsListResponse>() {
            @Override
            public void onResponse(Call<StudentsListResponse> call, Response<StudentsListResponse> response) {
                refreshLayout.setRefreshing(false);
                // A null body, a null list and an empty list all count as no students.
                if (response.body() != null && response.body().getStudentsList() != null && !response.body().getStudentsList().isEmpty()) {
                    studentList.setAdapter(new StudentListAdapter2(TeacherStudentList.this, response.body().getStudentsList(),
                            schoolId, schoolToken, activityType, teacherId, apiService));
                    emptyText.setVisibility(View.GONE);
                } else {
                    // Clearing the adapter stops the previous section's rows from staying on
                    // screen.
                    studentList.setAdapter(null);
                    emptyText.setText("No student found");
                    emptyText.setVisibility(View.VISIBLE);
                    // The server's error is shown only for error answers; an empty successful
                    // answer shows just the text.
                    if (response.errorBody() != null) {
                        UiUtils.showErrorMessage(TeacherStudentList.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentsListResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                emptyText.setVisibility(View.VISIBLE);
                UiUtils.showToast(TeacherStudentList.this, "Please check your internet connection");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_student_list);
        initViews();
        // Calling loadStudents rather than loadClasses lets a section passed in the intent skip
        // the class lookup.
        loadStudents();
    }
}
