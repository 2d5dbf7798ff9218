/*
 * Menu screen for feedback. It reads school, student, user and token values from its launching
 * intent. Each of four buttons then opens either School_FeedbackActivity to view teacher or school
 * feedback or FeedbackSubmitActivity to submit it, passing feedbackType teacherFeedback or
 * schoolFeedback plus the ids it read. A tag_principal extra equal to "tag_principal" hides both
 * submit buttons. The header label doubles as a back button.
 */
package org.lannerel.mitra.revamp.parent.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.ActionButtonsBinding;

import org.laxmi.school.R;

public class FeedbackActivity extends AppCompatActivity {

    private String  schoolId;
    private String  schoolToken;
    private String studentId;
    private String userId;
    private String tagPrincipal;
    private String parentId;

    private ActionButtonsBinding binding;

    private void initViews()
    {
        binding.header.labelText.setText("Feedback");
        // getStringExtra returns null for a missing key rather than throwing, so absent extras
        // leave the fields null. The catch resets them to empty strings only when reading the
        // intent itself fails, and it leaves tagPrincipal as it was.
        try{
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            tagPrincipal = getIntent().getStringExtra("tag_principal");
        }
        catch (Exception mEx)
        {
            schoolId = "";
            studentId = "";
            schoolToken = "";
            parentId = "";
            userId = "";
        }
        // Matching ignores case, so TAG_PRINCIPAL also hides both submit buttons; null or any
        // other value keeps them visible.
        if (tagPrincipal!=null && tagPrincipal.equalsIgnoreCase("tag_principal"))
        {
            findViewById(R.id.bt_submitTeacherFeedback).setVisibility(View.GONE);
            findViewById(R.id.bt_submitSchoolFeedback).setVisibility(View.GONE);
        }

    }

    /**
     * Picks the target by the clicked view's id. The view buttons forward the school id and
     * tag_principal, while the submit buttons forward the user id instead; both kinds pass the
     * token and student id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_viewTeacherFeedback: {
                Intent viewStuIntent = new Intent(this, School_FeedbackActivity.class).putExtra("feedbackType", "teacherFeedback").putExtra("student_id",studentId)
                        .putExtra("school_token",schoolToken).putExtra("tag_principal",tagPrincipal).putExtra("school_id", schoolId);
                startActivity(viewStuIntent);
            }
            break;
            case R.id.bt_viewSchoolFeedback: {
                Intent viewStuIntent = new Intent(this, School_FeedbackActivity.class).putExtra("feedbackType", "schoolFeedback")
                        .putExtra("school_id", schoolId).putExtra("school_token",schoolToken).putExtra("tag_principal",tagPrincipal).putExtra("student_id",studentId);
                startActivity(viewStuIntent);
            }
            break;
            case R.id.bt_submitTeacherFeedback: {
                Intent viewStuIntent = new Intent(this, FeedbackSubmitActivity.class).putExtra("feedbackType","teacherFeedback").putExtra("school_token",schoolToken).
                        putExtra("user_id",userId).putExtra("student_id",studentId);
                startActivity(viewStuIntent);

            }
            break;
            case R.id.bt_submitSchoolFeedback: {
                Intent viewStuIntent = new Intent(this, FeedbackSubmitActivity.class).putExtra("feedbackType","schoolFeedback").putExtra("school_token",schoolToken).
                        putExtra("user_id",userId).putExtra("student_id",studentId);
                startActivity(viewStuIntent);
            }
            break;
        }
    }

    private void onToolbarBack(View v)
    {
        onBackPressed();
    }

    private void setListeners()
    {
        binding.header.labelText.setOnClickListener(this::onToolbarBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // initViews and setListeners both read binding, so the content view must be bound first.
        initViews();
        setListeners();
    }

}
