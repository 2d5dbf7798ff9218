/*
 * Lists every student's result for one subjective test and reloads it after a teacher checks an
 * answer. onCreate wires the views, then loadStudents fetches the results by the test's id and
 * puts a fresh StudentAnswerAdapter on the list. From a submitted row, the adapter starts
 * TeacherAssessmentUpload with request code 101. That activity reports RESULT_OK after a
 * successful check, and onActivityResult then calls loadStudents again. initViews must run first,
 * because loadStudents uses the test and the views it sets.
 */
package org.lannerel.mitra.revamp.parent.assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentListObj;
import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentListParams;
import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentModel;
import org.lannerel.mitra.revamp.parent.assessment.model.TeacherAssessment;

import app.api.UiUtils;
import app.binding.AssessmentItemBindingBase;
import app.util.SchoolUtils;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The students' answers to one subjective test the teacher set (the "assessmentExam" extra): per
 * student the marks, the class and the submission time; a student who did not submit shows as
 * Absent.
 */
public class TeacherStudentAssessmentList extends AppCompatActivity {

    /**
     * Read once from the intent; when it is null the screen shows the empty text and never calls
     * the server.
     */
    private TeacherAssessment assessment;
    private String schoolToken;
    private RecyclerView studentList;
    private ProgressBar loader;
    private TextView emptyText;

    private void initViews() {
        assessment = (TeacherAssessment) getIntent().getSerializableExtra("assessmentExam");
        schoolToken = getIntent().getStringExtra("school_token");

        Toolbar toolbar = findViewById(R.id.assessmentStudentsToolbar);
        // Falls back to "Assessment" when the test or its name is missing or blank.
        toolbar.setTitle(assessment != null && !SchoolUtils.isBlank(assessment.getTestName()) ? assessment.getTestName() : "Assessment");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        loader = findViewById(R.id.assessmentStudentsLoader);
        loader.setVisibility(View.GONE);
        emptyText = findViewById(R.id.assessmentStudentsEmpty);
        emptyText.setText("No student found");
        emptyText.setVisibility(View.GONE);
        studentList = findViewById(R.id.assessmentStudentsList);
        studentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Each call replaces the adapter with a new one, so a reload after a check shows the updated
     * marks, not stale rows.
     */
    private void loadStudents() {
        if (assessment == null) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        loader.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getSubjectiveStudentsPerformance("Token token=" + schoolToken, new StudentAssessmentListParams(assessment.getId()))
                .enqueue(new Callback<StudentAssessmentModel>() {
                    @Override
                    public void onResponse(Call<StudentAssessmentModel> call, Response<StudentAssessmentModel> response) {
                        loader.setVisibility(View.GONE);
                        // A null body, a null result and an empty result all show the empty text;
                        // an error body, when present, is shown as well.
                        if (response.body() != null && response.body().getResult() != null && !response.body().getResult().isEmpty()) {
                            // The test id is passed down so every row can open the check screen
                            // for this paper.
                            studentList.setAdapter(new StudentAnswerAdapter(response.body().getResult(), assessment.getId(), schoolToken));
                            emptyText.setVisibility(View.GONE);
                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                            if (response.errorBody() != null) {
                                UiUtils.showErrorMessage(TeacherStudentAssessmentList.this, response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentAssessmentModel> call, Throwable t) {
                        loader.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        // On a network failure the old adapter, if any, stays in place behind the
                        // empty text.
                        UiUtils.showToast(TeacherStudentAssessmentList.this, "Please check your internet connection");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A checked answer comes back from TeacherAssessmentUpload: the marks are read again.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            loadStudents();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_student_assessment_list);
        initViews();
        loadStudents();
    }

    /**
     * One card per student (student_assessment_row); "Upload response" opens a submitted answer to check.
     */
    private static final class StudentAnswerAdapter extends RecyclerView.Adapter<StudentAnswerAdapter.StudentViewHolder> {
        /**
         * The list from the response is kept as given and is not copied.
         */
        private final List<StudentAssessmentListObj> students;
        private final String questionPaperId;
        private final String schoolToken;

        StudentAnswerAdapter(List<StudentAssessmentListObj> students, String questionPaperId, String schoolToken) {
            this.students = students;
            this.questionPaperId = questionPaperId;
            this.schoolToken = schoolToken;
        }

        @Override
        public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AssessmentItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.student_assessment_row, parent, false);
            return new StudentViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(StudentViewHolder holder, int position) {
            StudentAssessmentListObj student = students.get(position);
            // Binds the whole student object; the layout reads the marks, class and time from it.
            holder.binding.setAssessment(student);
            // No submission time means the student did not answer.
            holder.binding.setIsSelected(SchoolUtils.isBlank(student.getCreatedAt()));
            // Hiding the button on unsubmitted rows means only answers that exist can be opened
            // for checking.
            holder.binding.button.setVisibility(SchoolUtils.isBlank(student.getCreatedAt()) ? View.GONE : View.VISIBLE);
            // The row's context is cast to Activity to start the screen for a result, so the 101
            // result comes back to this activity's onActivityResult.
            holder.binding.button.setOnClickListener(v -> ((Activity) v.getContext()).startActivityForResult(
                    new Intent(v.getContext(), TeacherAssessmentUpload.class).putExtra("assessmentStudent", student)
                            .putExtra("questionPaperId", questionPaperId).putExtra("school_token", schoolToken), 101));
            // Applies the bindings at once, so a recycled row does not briefly show the previous
            // student's data.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return students.size();
        }

        static final class StudentViewHolder extends RecyclerView.ViewHolder {
            private final AssessmentItemBindingBase binding;

            StudentViewHolder(AssessmentItemBindingBase binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
