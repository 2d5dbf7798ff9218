package org.lannerel.mitra.revamp.admin.MarksAttendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AbsentStudentConfirmModel;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AttendanceStudent;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.StudentIsAbsent;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import app.api.UiUtils;
import app.attendance.StudentAttendanceAdapter;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import labels.DefaultLabels;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One section's attendance register, opened from a class list. The adapter records the ticked
 * absentees in absentStudents; "marked" hands them to AbsentStudentConfirmActivity, and the all
 * present / no data buttons submit at once.
 */
public class StudentAttendanceList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by StudentAttendanceAdapter in "studentAttendanceActivity" mode; cleared on every
     * load of the register.
     */
    public static List<StudentIsAbsent> absentStudents = new ArrayList<>();

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout contentLayout;
    private LinearLayout allPresentLayout;
    private Button markedButton;
    private TextView classNameText;
    private String sectionId, schoolToken, uniqueIdentifier, standardName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_mark_attendance);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.class_attendance);
        }
        sectionId = getIntent().getStringExtra("section_id");
        schoolToken = getIntent().getStringExtra("school_token");
        uniqueIdentifier = getIntent().getStringExtra("uniqueIdentity");
        standardName = getIntent().getStringExtra("standard_name");
        if (SchoolUtils.isBlank(schoolToken)) {
            schoolToken = new SessionPrefs(this).getUserDetails().get("auth_token");
        }

        recyclerView = findViewById(R.id.rv_attendanceMarked);
        refreshLayout = findViewById(R.id.swipeRefresh);
        contentLayout = findViewById(R.id.Linear_Layout);
        allPresentLayout = findViewById(R.id.mark_att_list_all_present);
        markedButton = findViewById(R.id.bt_marked);
        classNameText = findViewById(R.id.tv_class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        if (!SchoolUtils.isBlank(standardName)) {
            classNameText.setText(standardName);
        }
        markedButton.setOnClickListener(v -> openConfirm());
        findViewById(R.id.mark_att_list_all_present_btn).setOnClickListener(v -> showConfirmDialog(true));
        findViewById(R.id.mark_att_list_no_data_btn).setOnClickListener(v -> showConfirmDialog(false));
        loadRegister();
    }

    private void loadRegister() {
        refreshLayout.setRefreshing(true);
        absentStudents = new ArrayList<>();
        StringRequest request = new StringRequest(Request.Method.GET, "https://api.campus-portal.example/v3/schools/attendance_register?section_id=" + sectionId + "&date",
                this::onRegister, this::onRegisterError) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));
        Volley.newRequestQueue(this).add(request);
    }

    private void onRegister(String response) {
        refreshLayout.setRefreshing(false);
        contentLayout.setVisibility(View.VISIBLE);
        markedButton.setVisibility(View.VISIBLE);
        allPresentLayout.setVisibility(View.VISIBLE);
        AttendanceStudent register = new Gson().fromJson(response, AttendanceStudent.class);
        if (register == null || register.getStudents() == null) {
            return;
        }
        List<String> labels = new SessionPrefs(this).getAttendanceLabels();
        // The school's saved labels win; without them the default absence reasons are offered.
        if (labels == null || labels.isEmpty()) {
            labels = new DefaultLabels(this).getLabels();
        }
        recyclerView.setAdapter(new StudentAttendanceAdapter(register.getStudents(), this, "studentAttendanceActivity", uniqueIdentifier, labels));
    }

    private void onRegisterError(VolleyError error) {
        refreshLayout.setRefreshing(false);
        contentLayout.setVisibility(View.VISIBLE);
        UiUtils.showNetworkError(this, error);
    }

    private void openConfirm() {
        List<AbsentStudentConfirmModel> confirmModels = new ArrayList<>();
        for (int i = 0; i < absentStudents.size(); i++) {
            confirmModels.add(new AbsentStudentConfirmModel("" + (i + 1), absentStudents.get(i).getStudentName(), absentStudents.get(i).getShuffleText()));
        }
        Gson gson = new Gson();
        Intent intent = new Intent(this, AbsentStudentConfirmActivity.class)
                .putExtra("is_absent", gson.toJson(absentStudents, new TypeToken<List<StudentIsAbsent>>() { }.getType()))
                .putExtra("confirmAbsent", gson.toJson(confirmModels, new TypeToken<List<AbsentStudentConfirmModel>>() { }.getType()))
                .putExtra("section_id", sectionId)
                .putExtra("school_token", schoolToken)
                .putExtra("uniqueIdentity", uniqueIdentifier);
        startActivityForResult(intent, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The confirm screen answers 10001 once the attendance is saved; the register is done.
        if (resultCode == 10001) {
            finish();
        }
    }

    private void showConfirmDialog(boolean allPresent) {
        new AlertDialog.Builder(this)
                .setTitle(allPresent ? R.string.mark_all_present : R.string.no_data_av)
                .setMessage(allPresent ? R.string.all_present_prompt : R.string.no_data_prompt)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> submitAttendance(allPresent))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    private void submitAttendance(boolean allPresent) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.markAttendance("Token token=" + schoolToken, sectionId, allPresent, !allPresent).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    UiUtils.showToast(StudentAttendanceList.this, response.body().getMessage());
                    finish();
                } else if (response.errorBody() != null) {
                    UiUtils.showError(StudentAttendanceList.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                UiUtils.showToast(StudentAttendanceList.this, getString(R.string.internet_connection));
            }
        });
    }

    @Override
    public void onRefresh() {
        loadRegister();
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
