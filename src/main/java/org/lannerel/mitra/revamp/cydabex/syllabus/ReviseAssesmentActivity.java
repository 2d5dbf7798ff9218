/*
 * Shows a teacher's subjects and, for the chosen subject, its revision and assessment material.
 * onCreate inflates the binding, initData reads the session identifiers and starts the subject
 * fetch, and observeViewModel subscribes to both view-model streams. When subjects arrive, the
 * list gets an adapter with this activity as its listener, and its first row is tapped in code so
 * that onSubjectSelected starts the second fetch, keyed by section id. That result shows or hides
 * the planning header and its two PDF buttons and fills the exam list. The binding's revising flag
 * is set before each fetch and cleared after each result.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.syllabus.ReviseAssessmentAdapter;
import app.syllabus.SectionSubjectAdapter;
import app.binding.ReviseAssessmentBinding;
import app.util.SessionPrefs;
import app.cydabex.viewmodel.CydabexViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.lannerel.mitra.revamp.cydabex.models.CkTeacherSubjectsResponse;
import org.lannerel.mitra.revamp.cydabex.models.ReviseAndAssesmentResponse;

public final class ReviseAssesmentActivity extends AppCompatActivity implements SectionSubjectAdapter.SubjectSelectListener {
    /**
     * Read through getBinding, which throws until onCreate has stored the inflated layout, so no
     * method may touch it before then.
     */
    public ReviseAssessmentBinding binding;
    private SessionPrefs sessionManager;
    private CydabexViewModel viewModel;

    private String ckToken;
    private String schoolCode;
    private String teacherId;
    private String phoneNumber;
    private String academicYear;
    /**
     * Flipped on each header tap and never reset when a new subject loads, so the next tap toggles
     * from the last state rather than from collapsed.
     */
    private boolean expanded = false;

    private void initData() {
        sessionManager = new SessionPrefs(this);

        Intent intent = getIntent();
        if (intent != null) {
            ckToken = intent.getStringExtra("school_token") != null ? intent.getStringExtra("school_token") : "";
            schoolCode = intent.getStringExtra("school_id") != null ? intent.getStringExtra("school_id") : "";
            teacherId = intent.getStringExtra("ck_teacher_id") != null ? intent.getStringExtra("ck_teacher_id") : "";
        }

        // The fetches below use the identifiers read here from the session store.
        ckToken = sessionManager.getCkToken();
        schoolCode = sessionManager.getCkSchoolcode();
        teacherId = sessionManager.getCkTeacherId();
        phoneNumber = sessionManager.getCkPhoneNumber();
        academicYear = sessionManager.getCkAcademicYear();

        // Scoping the view model to this activity lets it outlive configuration changes, so both
        // observers reattach to the same streams.
        viewModel = ViewModelProviders.of(this).get(CydabexViewModel.class);
        getBinding().toolbar.labelText.setText("Revise and Exam");

        // Fetch subjects
        getBinding().setRevising(true);
        // This request's result arrives through getTeacherSubjects, which observeViewModel
        // subscribes to after this call. LiveData delivers its latest value once the observer is
        // active, so the response is not lost.
        viewModel.fetchSubjects(ckToken, "https://api.learning.example/", teacherId, schoolCode, phoneNumber, academicYear);
    }

    private void setupListeners() {
        // Tapping the toolbar title acts as the back action.
        getBinding().toolbar.labelText.setOnClickListener(v -> onBackPressed());
    }

    private void observeViewModel() {
        viewModel.getTeacherSubjects().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    CkTeacherSubjectsResponse data = resource.getData();
                    if (data != null) {
                        getBinding().subjectList.setAdapter(new SectionSubjectAdapter(data.getTeacherAssignments(), this));
                        // Select the first subject once the list is laid out
                        getBinding().subjectList.post(() -> {
                            // post defers this until after the RecyclerView's layout pass, when a
                            // holder for position 0 can exist. With an empty list it is null,
                            // nothing is selected and the exam list is never loaded.
                            RecyclerView.ViewHolder viewHolder = getBinding().subjectList.findViewHolderForAdapterPosition(0);
                            if (viewHolder != null) {
                                View view = viewHolder.itemView;
                                if (view != null) {
                                    // Simulates a tap on the first row so its click handling runs
                                    // as if the user had chosen that subject.
                                    view.performClick();
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
            // Runs after every status branch, so the loading flag is cleared whatever the outcome.
            getBinding().setRevising(false);
        });

        viewModel.getReviseAssessment().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    ReviseAndAssesmentResponse data = resource.getData();
                    if (data != null) {
                        ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse response = data.getReviseAndAssessSectionSubjectResponse();

                        // All three planning controls start hidden, so a result without a response
                        // or planning data never shows buttons left over from the previous
                        // subject.
                        getBinding().content.planningHeader.setVisibility(View.GONE);
                        getBinding().content.blueprintButton.setVisibility(View.GONE);
                        getBinding().content.syllabusButton.setVisibility(View.GONE);

                        if(response != null){
                            ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.AssessmentPlanningData it=response.getAssessmentPlanningData();

                            if(it!=null){
                                // Example: both URLs empty hides the header. A blueprint URL with
                                // an empty syllabus URL shows the header and the blueprint button
                                // and hides the syllabus button. TextUtils.isEmpty treats null as
                                // empty.
                                if (TextUtils.isEmpty(it.getBlueprintUrl()) && TextUtils.isEmpty(it.getSyllabusUrl())) {
                                    getBinding().content.planningHeader.setVisibility(View.GONE);
                                } else {
                                    getBinding().content.planningHeader.setVisibility(View.VISIBLE);

                                    // Each result installs a new listener, replacing the previous
                                    // one; planningDetails itself is only changed by these taps.
                                    getBinding().content.planningHeader.setOnClickListener(v -> {
                                        expanded = !expanded;
                                        getBinding().content.planningDetails.setVisibility(expanded ? View.VISIBLE : View.GONE);
                                    });

                                    if (!TextUtils.isEmpty(it.getBlueprintUrl())) {
                                        getBinding().content.blueprintButton.setVisibility(View.VISIBLE);
                                        getBinding().content.blueprintButton.setOnClickListener(v -> {
                                            // The lambda captures this result's planning data, so
                                            // the button opens the URL of the subject that was
                                            // loaded when it was set. The URL is passed to
                                            // PDFModeActivity under the "url" extra.
                                            startActivity(new Intent(ReviseAssesmentActivity.this, PDFModeActivity.class).putExtra("url", it.getBlueprintUrl()));
                                        });
                                    } else {
                                        getBinding().content.blueprintButton.setVisibility(View.GONE);
                                    }

                                    if (!TextUtils.isEmpty(it.getSyllabusUrl())) {
                                        getBinding().content.syllabusButton.setVisibility(View.VISIBLE);
                                        getBinding().content.syllabusButton.setOnClickListener(v -> {
                                            startActivity(new Intent(ReviseAssesmentActivity.this, PDFModeActivity.class).putExtra("url", it.getSyllabusUrl()));
                                        });
                                    } else {
                                        getBinding().content.syllabusButton.setVisibility(View.GONE);
                                    }
                                }
                            }

                        }

                        // Same object as response above, read again for the exam list.
                        ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse firstInfo = data.getReviseAndAssessSectionSubjectResponse();
                        if (firstInfo != null) {
                            List<ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams> firstExams = firstInfo.getReviseAndAssessExamsList();
                            if(firstExams!=null){
                                // Only exams with a teacher copy or an answer key reach the
                                // adapter. If the exam list is null, the previous adapter and its
                                // rows stay in place.
                                getBinding().content.examList.setAdapter(new ReviseAssessmentAdapter(filterExams(firstExams)));
                            }
                        }
                    }
                    break;
                case ERROR:
                    // Only the header is hidden on error; the buttons and exam list keep their
                    // previous state.
                    getBinding().content.planningHeader.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            getBinding().setRevising(false);
        });
    }

    // Drops exams that have neither a teacher copy nor an answer key
    private List<ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams> filterExams(List<ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams> list) {
        // An exam is kept when at least one of its two URLs is non-empty. Example: a teacher copy
        // of "" with a non-empty answer key is kept, while both null or empty drops it. The input
        // must not be null, and order is preserved.
        List<ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams> filteredList = new ArrayList<>();
        for (ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams exam : list) {
            if (!(TextUtils.isEmpty(exam.getPrsTeacherCopy()) && TextUtils.isEmpty(exam.getAnswerKeyPdfUrl()))) {
                filteredList.add(exam);
            }
        }
        return filteredList;
    }


    @Override
    public void onSubjectSelected(CkTeacherSubjectsResponse.TeacherAssignment subject) {

        getBinding().setRevising(true);

        // The section id is turned into a string for the request, so subject.getSection() must be
        // non-null. The result lands in the getReviseAssessment observer.
        viewModel.fetchReviseAssessment(ckToken, "https://api.learning.example/", teacherId, String.valueOf(subject.getSection().getId()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is stored before initData, because initData writes to it through getBinding.
        setBinding(ReviseAssessmentBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());

        // initData creates the view model that observeViewModel subscribes to, so it must run
        // first.
        initData();
        setupListeners();
        observeViewModel();
    }

    public ReviseAssessmentBinding getBinding() {
        ReviseAssessmentBinding reviseAssessmentBinding = this.binding;

        if (reviseAssessmentBinding != null) {
            return reviseAssessmentBinding;
        }
        // This always throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public void setBinding(ReviseAssessmentBinding v) {
        // Throws on null, so the binding can only be replaced by a real layout.
        Intrinsics.checkNotNullParameter(v, "<set-?>");
        this.binding = v;
    }
}
