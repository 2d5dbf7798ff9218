/*
 * Loads the students of one section, exam and subject exam and hands them to a MarksEntryAdapter
 * so a teacher can enter marks or grades. onCreate reads the intent extras and binds views in
 * initViews, then calls fetchMarksList, which pull-to-refresh also calls through onRefresh. The
 * intent action picks the request: "marks" asks for subject marks, "co_scholastic" for
 * co-scholastic entries, and co-scholastic is always treated as graded. Each response rebuilds the
 * adapter, sets the title and mark labels, and may open a note dialog whose once-only flags live
 * in fields, so later refreshes do not show it again.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.teacher.adapters.MarksEntryAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.MarksStudentListResponse;
import app.util.SchoolUtils;

public class MarksEntryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private MarksEntryAdapter adapter;
    private ArrayList<MarksStudentListResponse.MarksStudentBaseModel> students;
    private String schoolToken;
    private String sectionId;
    private String examId;
    private TextView titleView;
    private String standardName;
    private TextView maxMarksView;
    private TextView passMarksView;
    /**
     * Each flag lets its note dialog appear at most once per activity instance, even though
     * fetchMarksList runs again on every pull-to-refresh.
     */
    private boolean showNoteOnMarks = true;
    private boolean showNoteOnMaximum = true;
    private String subjectExamId;
    /**
     * Replaced by the intent action in initViews; "marks" or "co_scholastic" chooses both the
     * request and how grading is decided.
     */
    private String action = "";
    private ImageView backButton;
    private ImageView filterButton;
    private ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up every view by id.
        setContentView(org.laxmi.school.R.layout.activity_marks_entry);
        // initViews has to run before fetchMarksList, which uses api, swipeLayout and the ids read
        // from the intent.
        initViews();
        fetchMarksList();
        setupBackButton();
    }

    /**
     * Starts the request chosen by action and fills the screen when the callback arrives; each
     * call replaces the adapter rather than updating it.
     */
    private void fetchMarksList() {
        // The spinner stays on until onResponse or onFailure turns it off.
        swipeLayout.setRefreshing(true);
        Call<MarksStudentListResponse> call = null;
        // The comparison ignores case, so an action of "MARKS" selects the same request.
        if (action.equalsIgnoreCase("marks")) {
            call = api.getSubMarksStudentList("Token token=" + schoolToken,
                    sectionId, examId, subjectExamId);
        } else if (action.equalsIgnoreCase("co_scholastic")) {
            // created but unused; the request below goes through the shared api instance
            ApiService apiService = ApiClient.getAlternateClient().create(ApiService.class);
            // Co-scholastic entries have no maximum or passing marks, so both labels are removed
            // from the layout.
            passMarksView.setVisibility(View.GONE);
            maxMarksView.setVisibility(View.GONE);
            call = api.getCoScholasticStudentList("Token token=" + schoolToken,
                    sectionId, examId, subjectExamId);
        }

        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so views can be touched directly.
        call.enqueue(new Callback<MarksStudentListResponse>() {
            @Override
            public void onResponse(Call<MarksStudentListResponse> call, Response<MarksStudentListResponse> response) {
                swipeLayout.setRefreshing(false);

                // A missing body or student list keeps whatever adapter was already shown and only
                // shows a toast.
                if (response.body() == null || response.body().getStudent_list() == null) {
                    showToast("Oops! No data");
                    return;
                }

                // The server can send the literal text "null"; that and a real null both become
                // "N/A", while "100" stays "100".
                String maximumMarks = (response.body().getMaximum_marks() != null && !response.body().getMaximum_marks().equalsIgnoreCase("null")) ?
                        response.body().getMaximum_marks() : "N/A";

                // Passing marks fall back to "0" under the same rule.
                String passingMarks = (response.body().getPassing_marks() != null && !response.body().getPassing_marks().equalsIgnoreCase("null")) ?
                        response.body().getPassing_marks() : "0";

                students = response.body().getStudent_list();
                // The adapter gets is_grade as a string; for co-scholastic entries it always gets
                // "true".
                adapter = new MarksEntryAdapter(students, MarksEntryActivity.this, sectionId,
                        examId, subjectExamId, schoolToken,
                        action.equalsIgnoreCase("marks") ? response.body().getIs_grade() : "true",
                        action);

                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();


                // Boolean.valueOf is true only for "true" in any case, so a null or "yes" is_grade
                // means marks, not grades.
                boolean canGrade = action.equalsIgnoreCase("marks") ?
                        Boolean.valueOf(response.body().getIs_grade()) : true;

                if (canGrade) {
                    // Example: subject "Maths" with standard name "5A" gives "Enter Maths Grades
                    // 5A"; with a blank standard name it gives "Enter Maths Grades".
                    titleView.setText(SchoolUtils.isBlank(standardName) ?
                            "Enter " + response.body().getSubject_name() + " Grades" :
                            "Enter " + response.body().getSubject_name() + " Grades " + standardName);
                    // INVISIBLE hides the labels but keeps their space in the layout, unlike the
                    // GONE used for co-scholastic.
                    maxMarksView.setVisibility(View.INVISIBLE);
                    passMarksView.setVisibility(View.INVISIBLE);
                    if (showNoteOnMarks) {
                        // The grade message ignores the two mark arguments, so "0" is passed for
                        // both.
                        showNoteDialog("Please Note", true, "0", "0");
                        showNoteOnMarks = false;
                    }

                } else {
                    titleView.setText(SchoolUtils.isBlank(standardName) ?
                            "Enter " + response.body().getSubject_name() + " Marks" :
                            "Enter " + response.body().getSubject_name() + " Marks " + standardName);

                    if (action.equalsIgnoreCase("marks")) {
                        passMarksView.setText("Passing Marks : " + passingMarks);
                        maxMarksView.setText("Maximum Marks : " + maximumMarks);
                    }
                    if (showNoteOnMaximum) {
                        // The message quotes maximumMarks, for example "...maximum 100 marks", or
                        // "maximum N/A" when the server sent none.
                        showNoteDialog("Please Note", false, maximumMarks, passingMarks);
                        showNoteOnMaximum = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<MarksStudentListResponse> call, Throwable t) {
                // Network and parsing errors both arrive here.
                t.printStackTrace();
                swipeLayout.setRefreshing(false);
                showToast("Please check your internet connection");
            }
        });
    }



    /**
     * Builds a note dialog whose text depends on canGrades; only maximum_marks appears in the
     * text. Any exception while building or showing it is printed and swallowed, so the note is
     * simply not seen.
     */
    private void showNoteDialog(String title, boolean canGrades,String maximum_marks,String minimumMarks) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog dialog = builder.create();
            dialog.setTitle(title);
            // Touching outside the dialog does not close it, so the user has to press GOT IT.
            dialog.setCanceledOnTouchOutside(false);
            String message;
            if (canGrades) {
                message = "Please enter the respective grades only, otherwise it will not be " +
                        "updated. For example A,B,C,D,F etc";
            } else {
                message = "Please only enter the marks ranging from minimum 0 to maximum "+maximum_marks+" " +
                        "marks. You can enter the marks in decimal also.";
            }
            dialog.setMessage(message);
            dialog.setButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    "GOT IT",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(String message) {
        Toast.makeText(MarksEntryActivity.this, message, Toast.LENGTH_LONG).show();
    }

    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
    }

    /**
     * Reads the ids, token, standard name and action from the intent, then binds the views and the
     * API client. If reading throws, the three ids become empty strings and action is read again,
     * while schoolToken and standardName keep what they had.
     */
    private void initViews() {
        try {
            sectionId = getIntent().getStringExtra("section_id");
            examId = getIntent().getStringExtra("exam_id");
            subjectExamId = getIntent().getStringExtra("subject_exam_id");
            schoolToken = getIntent().getStringExtra("school_token");
            standardName = getIntent().getStringExtra("standard_name");
            action = getIntent().getAction();
        } catch (Exception exception) {
            exception.printStackTrace();
            sectionId = "";
            examId = "";
            subjectExamId = "";
            action = getIntent().getAction();
        }
        titleView = findViewById(R.id.marks_entry_title);
        maxMarksView = findViewById(R.id.marks_entry_max_marks);
        passMarksView = findViewById(R.id.marks_entry_pass_marks);
        filterButton = findViewById(R.id.marks_entry_filter_btn);
        backButton=findViewById(R.id.marks_entry_back_btn);
        // One client serves both request types in fetchMarksList.
        api = ApiClient.getClient().create(ApiService.class);
        swipeLayout = findViewById(R.id.marks_entry_swipe_layout);
        // This activity is the refresh listener, so a pull calls onRefresh and then
        // fetchMarksList.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        recyclerView = findViewById(R.id.marks_entry_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh() {
        fetchMarksList();
    }


}
