/*
 * Fetches and lists either school feedback or teacher feedback from a web API, depending on the
 * intent that starts the screen. onCreate binds the layout, then setupViews reads the intent
 * extras into fields and picks the endpoint URL, then fetchFeedback sends a GET request carrying a
 * token header. The response is parsed with Gson into the model class that matches feedbackType
 * and handed to one of two adapters. feedbackType and schoolToken are set in setupViews and read
 * later by the request callbacks, so setupViews must run before fetchFeedback. An empty list, an
 * exception while parsing, or a network error shows the no-feedback text instead.
 */
package org.lannerel.mitra.revamp.parent.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feedback.SchoolFeedbackAdapter;
import app.feedback.TeachersFeedbackAdapter;
import app.binding.ListBindingBase;
import app.api.UiUtils;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.feedback.model.FeedbackModel;
import org.lannerel.mitra.revamp.parent.feedback.model.SchoolFeedback;
import org.lannerel.mitra.revamp.parent.feedback.model.SchoolFeedbackModel;
import org.lannerel.mitra.revamp.parent.feedback.model.TeachersFeedback;

public class School_FeedbackActivity extends AppCompatActivity {
    private ListBindingBase binding;
    private TextView noFeedbackText;
    /**
     * Stays null when the intent carries no "student_id" extra.
     */
    private String studentId = null;
    private String schoolId;
    /**
     * Chooses both the endpoint in setupViews and the model class in the response listener; only
     * "schoolFeedback" and "teacherFeedback" lead to a URL and a parsed list.
     */
    private String feedbackType = null;
    /**
     * Stays null unless feedbackType matches one of the two known values; onCreate passes it
     * straight to fetchFeedback.
     */
    private String feedbackUrl = null;
    private RecyclerView feedbackList;
    private SchoolFeedbackAdapter schoolFeedbackAdapter;
    private TeachersFeedbackAdapter teachersFeedbackAdapter;
    /**
     * Sent in the Authorization header and also given to SchoolFeedbackAdapter.
     */
    private String schoolToken=null;
    /**
     * Defaults to "parent"; only a case-insensitive match with "tag_principal" switches to the
     * school-wide endpoints.
     */
    private String userTag;

    /**
     * Must run after the binding is set, because it writes to the toolbar label. Example:
     * feedbackType "teacherFeedback", tag extra "tag_principal" and school_id "7" give
     * ".../schools/teacher_feedbacks?id=7", while any other tag gives
     * ".../students/view_teachers_feedback?id=" plus the student id.
     */
    private void setupViews(){
        binding.toolbar.labelText.setText("");
        try {
            // If reading the extra throws, the trace is printed and the token stays null, so the
            // header becomes "Token token=null".
            schoolToken=getIntent().getStringExtra("school_token");
        }catch (Exception e){
            e.printStackTrace();
        }
        // The value of the extra named "tag_principal" is compared below with the literal
        // "tag_principal"; an absent extra falls back to parent behaviour.
        userTag=getIntent().getStringExtra("tag_principal");
        if(userTag==null){
            userTag="parent";
        }
        schoolId=getIntent().getStringExtra("school_id");
        noFeedbackText=findViewById(R.id.no_feedback_text);
        feedbackList=findViewById(R.id.rv_schoolFeedback);
        // The toolbar label also works as a back button.
        binding.toolbar.labelText.setOnClickListener(this::onBackClicked);
        feedbackList.setHasFixedSize(true);
        // A vertical, non-reversed list, so items keep the order the API returns.
        feedbackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        if(getIntent().getStringExtra("feedbackType")!=null){
            feedbackType=getIntent().getStringExtra("feedbackType");
        }
        if(getIntent().getStringExtra("student_id")!=null){
            studentId=getIntent().getStringExtra("student_id");
        }
        // Principals get the school-wide list keyed by schoolId; everyone else gets the list keyed
        // by studentId.
        if(feedbackType.equals("schoolFeedback")){
            binding.toolbar.labelText.setText("School Feedback");
            if(!userTag.equalsIgnoreCase("tag_principal")){
                feedbackUrl= "https://api-v1.eduportal.example/v3/students/view_school_feedback?id="+studentId;
            }else{
                feedbackUrl= "https://api-v1.eduportal.example/v3/schools/school_feedbacks?id="+schoolId;
            }
        }else if(feedbackType.equals("teacherFeedback")) {
            binding.toolbar.labelText.setText("Teacher Feedback");
            if(!userTag.equalsIgnoreCase("tag_principal")){
                feedbackUrl= "https://api-v1.eduportal.example/v3/students/view_teachers_feedback?id="+studentId;
            }else{
                feedbackUrl= "https://api-v1.eduportal.example/v3/schools/teacher_feedbacks?id="+schoolId;
            }
        }
    }

    /**
     * Shows the refresh indicator, then queues an asynchronous GET; all UI updates after that
     * happen in the two listeners below.
     */
    private void fetchFeedback(String url){
        binding.setIsRefreshing(true);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The indicator is cleared before parsing, so it stops even if parsing throws.
                binding.setIsRefreshing(false);
                try{
                    GsonBuilder gsonBuilder=new GsonBuilder();
                    Gson gson=gsonBuilder.create();

                    if(feedbackType.equals("schoolFeedback")) {
                        SchoolFeedbackModel feedbackModel=gson.fromJson(response,SchoolFeedbackModel.class);
                        // A null model or a missing list leaves the list empty without showing the
                        // no-feedback text; only an empty list shows it.
                        if(feedbackModel!=null && feedbackModel.getSchoolFeedback()!=null) {
                            List<SchoolFeedback> schoolFeedbackList = feedbackModel.getSchoolFeedback();
                            if (schoolFeedbackList.size()>0) {
                                schoolFeedbackAdapter = new SchoolFeedbackAdapter(School_FeedbackActivity.this, schoolFeedbackList, schoolToken);
                                feedbackList.setAdapter(schoolFeedbackAdapter);
                            }else {
                                noFeedbackText.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    else if(feedbackType.equals("teacherFeedback")){
                        FeedbackModel feedbackModel=gson.fromJson(response,FeedbackModel.class);
                        // Either teacher list field counts; when both are present,
                        // getTeachersFeedback wins.
                        if((feedbackModel!=null && feedbackModel.getTeachersFeedback()!=null) || (feedbackModel.getTeachersFeedbacksSchool()!= null)){
                            // Use whichever of the two teacher feedback lists the response carries
                            List<TeachersFeedback> teachersFeedbacksList;
                            if(feedbackModel.getTeachersFeedback()!=null) {
                                teachersFeedbacksList = feedbackModel.getTeachersFeedback();
                            }else {
                                teachersFeedbacksList = feedbackModel.getTeachersFeedbacksSchool();
                            }

                            if (teachersFeedbacksList.size()>0) {
                                teachersFeedbackAdapter = new TeachersFeedbackAdapter(School_FeedbackActivity.this, teachersFeedbacksList);
                                feedbackList.setAdapter(teachersFeedbackAdapter);
                            }else {
                                noFeedbackText.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    noFeedbackText.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                binding.setIsRefreshing(false);
                noFeedbackText.setVisibility(View.VISIBLE);
                UiUtils.showNetworkError(School_FeedbackActivity.this, error);
            }
        }){
            @Override
            public Map<String, String> getHeaders(){
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Token token="+schoolToken);
                return params;
            }
        };
        // A new queue is created for each fetch.
        RequestQueue queue = Volley.newRequestQueue(School_FeedbackActivity.this);
        // A 30000 ms timeout with 0 retries, so each fetch makes exactly one attempt.
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(mRetryPolicy);
        queue.add(stringRequest);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school__feedback);
        setupViews();
        // The URL is final by now, because setupViews has filled feedbackUrl.
        fetchFeedback(feedbackUrl);
    }

}
