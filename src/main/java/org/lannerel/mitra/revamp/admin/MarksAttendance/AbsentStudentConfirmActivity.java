package org.lannerel.mitra.revamp.admin.MarksAttendance;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.AbsentStudentAdapter;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AbsentStudentConfirmModel;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.StudentIsAbsent;

import app.api.UiUtils;
import app.network.AttendanceRequest;
import app.util.SchoolUtils;

/**
 * Confirms the absentees ticked in the register ("is_absent" and "confirmAbsent", JSON lists) and
 * submits them for the section. On success the result code 10001 tells the register to close or
 * reload.
 */
public class AbsentStudentConfirmActivity extends AppCompatActivity {

    private List<StudentIsAbsent> absentStudents = new ArrayList<>();
    private Button submitButton;
    private ProgressBar progressBar;
    private String sectionId, schoolToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_student_confirm);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        sectionId = getIntent().getStringExtra("section_id");
        schoolToken = getIntent().getStringExtra("school_token");
        Gson gson = new Gson();
        List<AbsentStudentConfirmModel> confirmModels = new ArrayList<>();
        // Both lists are absent when nobody was ticked; the submit then marks the whole section
        // present.
        if (!SchoolUtils.isBlank(getIntent().getStringExtra("is_absent"))) {
            absentStudents = gson.fromJson(getIntent().getStringExtra("is_absent"), new TypeToken<List<StudentIsAbsent>>() { }.getType());
        }
        if (!SchoolUtils.isBlank(getIntent().getStringExtra("confirmAbsent"))) {
            confirmModels = gson.fromJson(getIntent().getStringExtra("confirmAbsent"), new TypeToken<List<AbsentStudentConfirmModel>>() { }.getType());
        }

        TextView titleText = findViewById(R.id.absent_confirm_title);
        titleText.setText(confirmModels.isEmpty() ? getString(R.string.all_present_prompt) : getString(R.string.absent) + " (" + confirmModels.size() + ")");
        RecyclerView recyclerView = findViewById(R.id.absent_confirm_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AbsentStudentAdapter(this, confirmModels));
        progressBar = findViewById(R.id.absent_confirm_progress);
        submitButton = findViewById(R.id.absent_confirm_submit);
        submitButton.setOnClickListener(v -> submitAttendance());
    }

    /**
     * Sends one entry per absentee, {student_id, is_absent: "Y", shuffle_text: reason}.
     */
    private void submitAttendance() {
        JSONArray attendance = new JSONArray();
        try {
            for (StudentIsAbsent student : absentStudents) {
                JSONObject entry = new JSONObject();
                entry.put("student_id", student.getStudentId());
                entry.put("is_absent", "Y");
                entry.put("shuffle_text", student.getShuffleText());
                attendance.put(entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        submitButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        String url = "https://api.attendance-service.example/v3/schools/mark_attendance?section_id=" + sectionId;
        Volley.newRequestQueue(this).add(new AttendanceRequest(schoolToken, attendance, url, this::onSubmitted, this::onSubmitFailed));
    }

    private void onSubmitted(String response) {
        progressBar.setVisibility(View.GONE);
        String message = getString(R.string.attendance_successfully_marked);
        try {
            message = new JSONObject(response).optString("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.success)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    setResult(10001);
                    finish();
                })
                .show();
    }

    private void onSubmitFailed(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        submitButton.setEnabled(true);
        UiUtils.showNetworkError(this, error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
