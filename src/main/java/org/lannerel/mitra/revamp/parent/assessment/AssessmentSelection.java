/*
 * Takes the role from the intent action, then shows three cards whose clicks fetch test lists with
 * Retrofit into one RecyclerView. Every load first clears the list and shows the loader. The
 * callbacks then pass either an adapter or null to showList, which picks between the list and the
 * no-data text. For a student's submitted tests, two calls run one after the other and fill a
 * single shared list. The objective card makes no call at all and only forwards the intent extras
 * to the web view.
 */
package org.lannerel.mitra.revamp.parent.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.assessment.model.SubjectiveAssessmentModel;
import org.lannerel.mitra.revamp.parent.assessment.model.SubjectiveList;
import org.lannerel.mitra.revamp.parent.assessment.model.TeacherAssessmentListModel;
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview;

import app.api.UiUtils;
import app.assessment.teacher.SubjectiveAdapter;
import app.assessment.teacher.TeacherAssessmentAdapter;
import app.binding.SummaryCardBinding;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Assessment" module. The objective card opens the online test site (live_class_url) for
 * both roles. A student (action "student") gets the subjective tests open now from the subjective
 * card and the attempted or expired ones from the performance card; a teacher (action
 * "assessment") gets the subjective tests they set from the performance card, each leading to its
 * students' answers.
 */
public class AssessmentSelection extends AppCompatActivity {

    /**
     * Request code SubjectiveAdapter starts a test with; the open tests reload when it returns.
     */
    private static final int START_TEST = 101;

    private SummaryCardBinding binding;
    private RecyclerView assessmentList;
    private ProgressBar loader;
    private ApiService apiService;
    private SessionPrefs session;

    /**
     * All are read once from the launching intent in initViews, and any of them may be null.
     */
    private String liveClassUrl, schoolToken, schoolId, studentId, teacherId, actionType, intentFrom;
    private boolean isTeacher;

    private void initViews() {
        apiService = ApiClient.getClient().create(ApiService.class);
        session = new SessionPrefs(this);

        liveClassUrl = getIntent().getStringExtra("live_class_url");
        schoolToken = getIntent().getStringExtra("school_token");
        schoolId = getIntent().getStringExtra("school_id");
        studentId = getIntent().getStringExtra("student_id");
        teacherId = getIntent().getStringExtra("teacher_id");
        actionType = getIntent().getStringExtra("action_type");
        intentFrom = getIntent().getStringExtra("intent_from");
        // Only the action "assessment", in any letter case, makes a teacher; any other action, or
        // none, means a student.
        isTeacher = "assessment".equalsIgnoreCase(getIntent().getAction());

        assessmentList = findViewById(R.id.assessmentList);
        loader = findViewById(R.id.assessmentLoader);
        assessmentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        loader.setVisibility(View.GONE);

        // A teacher sets tests elsewhere, so only the objective and performance cards are theirs.
        binding.cardView3.setVisibility(isTeacher ? View.GONE : View.VISIBLE);
        binding.summaryNoDataTv.setText("No test found");
        binding.summaryNoDataTv.setVisibility(View.GONE);
    }

    private void setupListeners() {
        // The objective card behaves the same for both roles.
        binding.cardView2.setOnClickListener(v -> openObjectiveTests());
        // This card is hidden for a teacher, so only a student reaches this listener.
        binding.cardView3.setOnClickListener(v -> loadStudentTests(false));
        binding.cardView1.setOnClickListener(v -> {
            if (isTeacher) {
                loadTeacherTests();
            } else {
                loadStudentTests(true);
            }
        });
    }

    private void openObjectiveTests() {
        // A blank URL stops here with a toast, and no screen opens.
        if (SchoolUtils.isBlank(liveClassUrl)) {
            UiUtils.showToast(this, "Url not found");
            return;
        }
        startActivity(new Intent(this, LiveClassWebview.class)
                .putExtra("live_class_url", liveClassUrl)
                .putExtra("school_token", schoolToken)
                .putExtra("school_id", schoolId)
                .putExtra("student_id", studentId)
                .putExtra("teacher_id", teacherId)
                .putExtra("action_type", actionType)
                .putExtra("intent_from", intentFrom));
    }

    /**
     * The student's tests: the open ones, or (submitted) the past and the expired ones together,
     * which the list labels Attempted or Expired.
     */
    private void loadStudentTests(boolean submitted) {
        // Standard and section come from the session, read again on every load, not from the
        // intent.
        String standard = session.getKeyStandard();
        String section = session.getKeySectionId();
        String token = "Token token=" + schoolToken;
        // One or two responses fill this list in turn. The second call only starts after the first
        // has added its tests, so past tests always come before expired ones.
        List<SubjectiveList> tests = new ArrayList<>();
        // The loader is still hidden at this point, so showList(null) briefly shows the no-data
        // text, which setLoading(true) hides at once.
        showList(null);
        setLoading(true);
        Call<SubjectiveAssessmentModel> first = submitted
                ? apiService.getPastQuestionPaperList(token, standard, section, studentId, "subjective")
                : apiService.getQuestionPaperList(token, standard, section, studentId, "subjective");
        first.enqueue(new Callback<SubjectiveAssessmentModel>() {
            @Override
            public void onResponse(Call<SubjectiveAssessmentModel> call, Response<SubjectiveAssessmentModel> response) {
                // An error answer adds no tests but shows the server's message, and the flow
                // carries on.
                addTests(tests, response);
                if (!submitted) {
                    showStudentTests(tests, false, standard, section);
                    return;
                }
                // Expired tests are fetched only after the past ones, with the same parameters.
                apiService.getExpireQuestionPaperList(token, standard, section, studentId, "subjective").enqueue(new Callback<SubjectiveAssessmentModel>() {
                    @Override
                    public void onResponse(Call<SubjectiveAssessmentModel> call, Response<SubjectiveAssessmentModel> response) {
                        addTests(tests, response);
                        showStudentTests(tests, true, standard, section);
                    }

                    @Override
                    public void onFailure(Call<SubjectiveAssessmentModel> call, Throwable t) {
                        // If the expired call fails, the past tests already gathered are still
                        // shown, with no message.
                        showStudentTests(tests, true, standard, section);
                    }
                });
            }

            @Override
            public void onFailure(Call<SubjectiveAssessmentModel> call, Throwable t) {
                // A failure of the first call shows an empty list in either mode.
                setLoading(false);
                showList(null);
                UiUtils.showToast(AssessmentSelection.this, "Please check your internet connection");
            }
        });
    }

    private void addTests(List<SubjectiveList> tests, Response<SubjectiveAssessmentModel> response) {
        // A body with a null result and no error body adds nothing and shows nothing.
        if (response.body() != null && response.body().getResult() != null) {
            tests.addAll(response.body().getResult());
        } else if (response.errorBody() != null) {
            UiUtils.showErrorMessage(this, response.errorBody());
        }
    }

    private void showStudentTests(List<SubjectiveList> tests, boolean submitted, String standard, String section) {
        setLoading(false);
        // An empty list passes null, so showList shows the no-data text; submitted tells the
        // adapter these are past or expired tests.
        showList(tests.isEmpty() ? null : new SubjectiveAdapter(tests, schoolToken, standard, section, studentId, submitted, apiService));
    }

    /**
     * The subjective tests this teacher set; a row opens its students' answers.
     */
    private void loadTeacherTests() {
        // The body keys are camelCase, teacherId and schoolId; Gson's addProperty stores a null id
        // as JSON null.
        JsonObject body = new JsonObject();
        body.addProperty("teacherId", teacherId);
        body.addProperty("schoolId", schoolId);
        showList(null);
        setLoading(true);
        apiService.getSubjectiveTestName("Token token=" + schoolToken, body).enqueue(new Callback<TeacherAssessmentListModel>() {
            @Override
            public void onResponse(Call<TeacherAssessmentListModel> call, Response<TeacherAssessmentListModel> response) {
                setLoading(false);
                // An empty result counts as no data, the same as a missing one.
                if (response.body() != null && response.body().getResult() != null && !response.body().getResult().isEmpty()) {
                    showList(new TeacherAssessmentAdapter(response.body().getResult(), schoolToken));
                } else {
                    showList(null);
                    if (response.errorBody() != null) {
                        UiUtils.showErrorMessage(AssessmentSelection.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherAssessmentListModel> call, Throwable t) {
                setLoading(false);
                showList(null);
                UiUtils.showToast(AssessmentSelection.this, "Please check your internet connection");
            }
        });
    }

    /**
     * Shows the list, or the no-data text when there is nothing to list.
     */
    private void showList(RecyclerView.Adapter<?> adapter) {
        // A null adapter clears the old rows.
        assessmentList.setAdapter(adapter);
        binding.setIsEmpty(adapter == null);
        // The no-data text shows only when there is no adapter and the loader is hidden. While a
        // load runs, showList(null) therefore keeps it hidden.
        binding.summaryNoDataTv.setVisibility(adapter == null && loader.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    private void setLoading(boolean loading) {
        loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Switching loading off leaves the no-data text alone, because every caller calls showList
        // next and that decides it.
        if (loading) {
            binding.summaryNoDataTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.assessment_selection);
        initViews();
        setupListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a test that was left without finishing also triggers the
        // reload.
        if (requestCode == START_TEST) {
            loadStudentTests(false);
        }
    }
}
