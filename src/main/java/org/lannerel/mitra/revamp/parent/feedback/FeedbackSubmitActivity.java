/*
 * Lets a parent write and submit feedback, with a star rating, about a teacher or about the
 * school. Intent extras read in bindViews choose one of three modes in onCreate. In
 * teacherFeedback the student's teachers are loaded over the network, in myTeacherFeedback a
 * single teacher arrives as JSON, and in schoolFeedback the teacher and subject pickers are
 * hidden. The pickers fill shared fields (teacherId, subjectId, selectedTeacher, subjectNames and
 * the two selected flags), which the submit button reads before posting a form-encoded request
 * through submitFeedback. Both network calls show the progress card while pending and send the
 * school token in an Authorization header.
 */
package org.lannerel.mitra.revamp.parent.feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.my_teacher.model.MyTeacherModel;
import org.lannerel.mitra.revamp.parent.my_teacher.model.Teacher;

import app.animation.DampedCosineInterpolator;
import app.api.UiUtils;

public class FeedbackSubmitActivity extends AppCompatActivity {
    private CardView progressCardView;
    private TextView selectTeacherView;
    private TextView selectSubjectView;
    private EditText feedbackInput;
    private RatingBar ratingBar;
    private Toolbar toolbar;
    private String feedbackUrl;
    private String studentId = "";
    /**
     * Null until fetchTeachers parses a reply, and only teacherFeedback mode runs that fetch; the
     * teacher picker reads its list.
     */
    private MyTeacherModel teacherResponse = null;
    private Button submitButton;
    private String schoolToken;
    private String userId;
    private String schoolId;
    private String parentId;
    /**
     * Starts as the teacher_id extra and is overwritten with the chosen teacher's id when a
     * teacher is picked; sent as teacher_id.
     */
    private String teacherId = "";
    /**
     * Empty until a subject is picked, and reset to empty whenever the teacher changes, so a
     * submit before choosing a subject sends an empty subject_id.
     */
    private String subjectId = "";
    private String feedbackType = "";
    /**
     * Source of subject ids: its subject list must stay in the same order as subjectNames, because
     * the subject picker maps the chosen dialog index into it.
     */
    private Teacher selectedTeacher;
    private String[] subjectNames;
    private String[] teacherNames;
    /**
     * Text form of the bar's value, e.g. three stars gives "3.0".
     */
    private String rating = "";
    /**
     * Set by the teacher picker or preset in myTeacherFeedback mode; it gates both the subject
     * picker and teacher-mode submits.
     */
    private boolean teacherSelected = false;
    private boolean subjectSelected = false;
    private LinearLayout thumbsUpLayout;
    private TextInputLayout feedbackInputLayout;


    /**
     * Loads the teacher list from url and enables the teacher picker once the JSON parses into a
     * non-null model; the progress card stays visible until either listener runs.
     */
    private void fetchTeachers(String url) {
        progressCardView.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressCardView.setVisibility(View.GONE);
                try {
                    Gson gson = new GsonBuilder().create();
                    teacherResponse = gson.fromJson(response, MyTeacherModel.class);
                    // Gson returns null for an empty body, so in that case the picker stays
                    // disabled.
                    if (teacherResponse != null) {
                        selectTeacherView.setEnabled(true);
                    }
                } catch (Exception e) {
                    // A body that fails to parse ends here, and the picker is left disabled.
                    UiUtils.showToast(FeedbackSubmitActivity.this, getString(R.string.something_went_wrong));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressCardView.setVisibility(View.GONE);
                UiUtils.showNetworkError(FeedbackSubmitActivity.this, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }

    /**
     * Looks up the views and copies the launch extras into fields; onCreate calls it right after
     * setContentView because every later step reads these fields.
     */
    private void bindViews() {
        try {
            selectTeacherView = findViewById(R.id.tv_selectTeacher);
            selectSubjectView = findViewById(R.id.tv_selectSubject);
            progressCardView = findViewById(R.id.progressCardView);
            thumbsUpLayout = findViewById(R.id.thumbs_upLayout);
            feedbackInputLayout = findViewById(R.id.tl_feedback);
            feedbackInput = findViewById(R.id.ed_feedback);
            ratingBar = findViewById(R.id.submitFeedback_rating);
            // Whole-star steps keep getRating at values like 1.0 or 4.0, which the rating string
            // and the school-mode check depend on.
            ratingBar.setStepSize(1.0f);
            toolbar = findViewById(R.id.submitFeedbackToolbar);
            submitButton = findViewById(R.id.submitFeedback);
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            teacherId = getIntent().getStringExtra("teacher_id");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            // The mode check in onCreate compares this against the exact strings teacherFeedback,
            // schoolFeedback and myTeacherFeedback.
            feedbackType = getIntent().getStringExtra("feedbackType");
        } catch (Exception e) {
            // If anything above throws, the ids and the token fall back to empty strings.
            // feedbackType becomes a single space, which matches none of the modes, so onCreate
            // neither fetches nor retitles.
            schoolId = "";
            studentId = "";
            schoolToken = "";
            parentId = "";
            userId = "";
            feedbackType = " ";
        }

    }

    /**
     * Toolbar navigation handler; it ends the screen without keeping the form, and view is not
     * read.
     */
    private void closeActivity(View view) {
        finish();
    }

    //Submit Feedback
    private void submitFeedback(String studentId, String msg, String teacherId, String subId, String rating) {
        progressCardView.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.backend.example/v3/students/give_feedback", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressCardView.setVisibility(View.GONE);
                submitButton.setEnabled(true);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // On a false status the server message is shown and the form is kept. Only a
                    // true status clears the subject, rating and message.
                    if (responseObject.getBoolean("status")) {
                        UiUtils.showToast(FeedbackSubmitActivity.this, responseObject.getString("message"));
                        selectSubjectView.setText(getString(R.string.select_subject));
                        ratingBar.setRating(0);
                        feedbackInput.setText("");
                    } else {
                        // optString falls back to the generic error text when the reply has no
                        // message field.
                        UiUtils.showToast(FeedbackSubmitActivity.this, responseObject.optString("message", getString(R.string.something_went_wrong)));
                    }
                } catch (Exception e) {
                    // A body that is not JSON or has no status field ends here, and the dialog
                    // shows the parser's message.
                    UiUtils.showMessageDialog(FeedbackSubmitActivity.this, e.getMessage());
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressCardView.setVisibility(View.GONE);
                submitButton.setEnabled(true);
                UiUtils.showNetworkError(FeedbackSubmitActivity.this, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // id carries the student id, body the trimmed message, and star_count the rating
                // string such as "4.0".
                params.put("id", studentId);
                params.put("body", msg);
                params.put("teacher_id", teacherId);
                params.put("subject_id", subId);
                params.put("star_count", rating);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        // A 30-second timeout with zero retries means a timed-out post is not resent; the error
        // listener reports it and re-enables the button.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Sets up the mode, the header animation and three click handlers; bindViews must run first
     * because everything below reads the fields it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback_submit);
        bindViews();

        toolbar.setNavigationOnClickListener(view -> closeActivity(view));
        // Requires the feedbackType extra: calling equals on a null value would throw here.
        if (feedbackType.equals("teacherFeedback")) {
            // Teacher mode builds the list URL from the student id and starts the fetch; the
            // picker enables itself once the fetch succeeds.
            feedbackUrl = "https://api.backend.example/v3/students/teachers?id=" + studentId;
            toolbar.setTitle("Teacher Feedback");
            fetchTeachers(feedbackUrl);
        } else if (feedbackType.equals("schoolFeedback")) {
            toolbar.setTitle("School Feedback");
            // School feedback needs no teacher or subject, so both pickers are hidden and the
            // submit handler sends empty ids.
            selectTeacherView.setVisibility(View.GONE);
            selectSubjectView.setVisibility(View.GONE);
        } else if (feedbackType.equals("myTeacherFeedback")) {
            Gson gson = new GsonBuilder().create();
            // The teacher arrives as JSON in the teacherModel extra. Its subjects fill
            // subjectNames in order and teacherSelected is preset, so the subject picker works
            // without a fetch while teacherId keeps its intent value.
            selectedTeacher = gson.fromJson(getIntent().getStringExtra("teacherModel"), Teacher.class);
            selectTeacherView.setText(selectedTeacher.getName());
            subjectNames = new String[selectedTeacher.getSubjects().size()];
            for (int k = 0; k < selectedTeacher.getSubjects().size(); k++) {
                subjectNames[k] = selectedTeacher.getSubjects().get(k).getName();
            }
            teacherSelected = true;
        }
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animation1.setInterpolator(new DampedCosineInterpolator(0.2, 20.0));
        // The bounce on the thumbs-up header is played once, shaped by the damped interpolator set
        // just above.
        thumbsUpLayout.startAnimation(animation1);

        selectTeacherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only after fetchTeachers has enabled the view, which happens once
                // teacherResponse is parsed.
                if (selectTeacherView.isEnabled()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackSubmitActivity.this);
                    // Names are rebuilt from teacherResponse each time the dialog opens, in list
                    // order, so the dialog index which maps straight back to
                    // getTeachers().get(which).
                    teacherNames = new String[teacherResponse.getTeachers().size()];
                    //filling values in teachername array
                    for (int k = 0; k < teacherResponse.getTeachers().size(); k++) {
                        teacherNames[k] = teacherResponse.getTeachers().get(k).getName();
                    }
                    builder.setItems(teacherNames, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Picking a teacher replaces subjectNames with that teacher's
                            // subjects. The subject chosen earlier and subjectId are reset.
                            subjectNames = new String[teacherResponse.getTeachers().get(which).getSubjects().size()];
                            subjectId = "";
                            subjectSelected = false;
                            selectSubjectView.setText(getString(R.string.select_subject));
                            teacherId = String.valueOf(teacherResponse.getTeachers().get(which).getId());
                            // In teacher mode the whole chosen teacher becomes selectedTeacher. In
                            // other modes only its subject list is copied onto the existing
                            // selectedTeacher, which still keeps the subject picker's indices
                            // matching.
                            if (feedbackType.equalsIgnoreCase("teacherFeedback")) {
                                selectedTeacher = teacherResponse.getTeachers().get(which);
                            } else {
                                selectedTeacher.setSubjects(teacherResponse.getTeachers().get(which).getSubjects());
                            }
                            selectTeacherView.setText(teacherNames[which]);
                            //filling values in subjectName Array
                            for (int k = 0; k < teacherResponse.getTeachers().get(which).getSubjects().size(); k++) {
                                subjectNames[k] = teacherResponse.getTeachers().get(which).getSubjects().get(k).getName();
                            }
                            teacherSelected = true;
                        }
                    });
                    builder.setPositiveButton("Cancel", null);
                    builder.create();
                    builder.show();
                } else {
                    Toast.makeText(FeedbackSubmitActivity.this, "no teacher found yet", Toast.LENGTH_SHORT).show();
                }
            }
        });
//      SET Subject Name
        selectSubjectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only after a teacher is chosen and when that teacher has at least one
                // subject. A teacher with zero subjects gets the not-assigned message followed by
                // the teacher's name.
                if (teacherSelected && subjectNames.length > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackSubmitActivity.this);
                    builder.setItems(subjectNames, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectSubjectView.setText(subjectNames[which]);
                            // The index which is valid in selectedTeacher's subject list because
                            // subjectNames was filled from that same list in the same order; for
                            // example, picking the second name reads getSubjects().get(1).
                            subjectId = String.valueOf(selectedTeacher.getSubjects().get(which).getId());
                            subjectSelected = true;
                        }
                    });
                    builder.setPositiveButton(R.string.cancel, null);
                    builder.create();
                    builder.show();
                } else {
                    Snackbar snackbar;
                    if (!teacherSelected) {
                        snackbar = Snackbar.make(v, R.string.please_select_teacher, Snackbar.LENGTH_SHORT);
                    } else {
                        // The teacher name is taken from the picker's label, trimmed, and appended
                        // to the subject_not_assigned text.
                        snackbar = Snackbar.make(v, getString(R.string.subject_not_assigned) + selectTeacherView.getText().toString().trim(), Snackbar.LENGTH_SHORT);
                    }
                    snackbar.show();
                }
            }
        });
//SUBMIT BUTTON
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar snackbar;
                String msg;

                // Teacher modes submit once there is a message and a chosen teacher. Neither
                // subject nor rating is checked, so zero stars are sent as "0.0" and a missing
                // subject as an empty id.
                if (feedbackType.equalsIgnoreCase("teacherFeedback") || feedbackType.equalsIgnoreCase("myTeacherFeedback")) {
                    rating = String.valueOf(ratingBar.getRating());
                    msg = feedbackInput.getText().toString().trim();
                    if (!msg.isEmpty() && teacherSelected) {
                        submitFeedback(studentId, msg, teacherId, subjectId, rating);
                    } else {
                        if (msg.isEmpty()) {
                            // An empty message marks the text field with an error and shows the
                            // required-fields snackbar.
                            feedbackInputLayout.setError("Feedback Message");
                            snackbar = Snackbar.make(v, R.string.required_fields, Snackbar.LENGTH_SHORT);
                        } else if (!teacherSelected) {
                            snackbar = Snackbar.make(v, R.string.please_select_teacher, Snackbar.LENGTH_SHORT);
                        } else if (!subjectSelected) {
                            snackbar = Snackbar.make(v, R.string.please_select_subject, Snackbar.LENGTH_SHORT);
                        } else {
                            return;
                        }
                        snackbar.show();
                    }
                } else if (feedbackType.equals("schoolFeedback")) {
                    rating = String.valueOf(ratingBar.getRating());
                    msg = feedbackInput.getText().toString().trim();
                    // School mode needs both a message and at least one star: with a step size of
                    // 1, an untouched bar gives exactly "0.0", which is refused.
                    if (!msg.isEmpty() && !rating.equalsIgnoreCase("0.0")) {
                        submitFeedback(studentId, msg, "", "", String.valueOf(rating));
                    } else {
                        Toast.makeText(FeedbackSubmitActivity.this, R.string.feedback_error_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
