/*
 * Inflates a syllabus layout, reads the teacher's identifiers from the session store and asks the
 * view model to load subjects through getDbSubjects. It observes the same teacher-subjects stream
 * used elsewhere and clears the layout's loading flag on every status. Binding must be assigned in
 * onCreate before observeViewModel, since the observer writes to it.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus;

import kotlin.NotImplementedError;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.syllabus.SectionSubjectAdapter;
import app.binding.SyllabusBinding;
import app.util.SessionPrefs;
import app.cydabex.viewmodel.CydabexViewModel;

import org.lannerel.mitra.revamp.cydabex.models.CkTeacherSubjectsResponse;

public final class SyllabusSyncer extends AppCompatActivity implements SectionSubjectAdapter.SubjectSelectListener {
    private SessionPrefs sessionManager;
    private CydabexViewModel viewModel;

    private String ckToken;
    private String schoolCode;
    private String teacherId;
    private String phoneNumber;
    private String academicYear;

    private SyllabusBinding binding;

    private void initData() {
        sessionManager = new SessionPrefs(this);

        Intent intent = getIntent();
        if (intent != null) {
            ckToken = intent.getStringExtra("school_token") != null ? intent.getStringExtra("school_token") : "";
            schoolCode = intent.getStringExtra("school_id") != null ? intent.getStringExtra("school_id") : "";
            teacherId = intent.getStringExtra("ck_teacher_id") != null ? intent.getStringExtra("ck_teacher_id") : "";
        }

        // These session values, not the intent extras, are what the subject request receives.
        ckToken = sessionManager.getCkToken();
        schoolCode = sessionManager.getCkSchoolcode();
        teacherId = sessionManager.getCkTeacherId();
        phoneNumber = sessionManager.getCkPhoneNumber();
        academicYear = sessionManager.getCkAcademicYear();

        // The view model is scoped to this activity, so the request and the observer below share
        // one instance.
        viewModel = ViewModelProviders.of(this).get(CydabexViewModel.class);

        // Fetch subjects
        viewModel.getDbSubjects(ckToken, "https://api.learning.example/", teacherId, schoolCode, phoneNumber, academicYear);
    }

    private void observeViewModel() {
        viewModel.getTeacherSubjects().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    CkTeacherSubjectsResponse data = resource.getData();
                    break;
                default:
                    break;
            }
            // Runs for every status, so the loading indicator is switched off whether the request
            // succeeded or failed.
            binding.setLoading(Boolean.FALSE);
        });
    }

    @Override
    public void onSubjectSelected(CkTeacherSubjectsResponse.TeacherAssignment subject) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before observeViewModel registers the observer that dereferences it.
        binding = SyllabusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        observeViewModel();
    }
}
