package org.lannerel.mitra.revamp.director;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.chnagePassword.ChangePasswordActivity;
import org.lannerel.mitra.revamp.director.models.DirectorDashBaseModel;
import org.lannerel.mitra.revamp.director.models.DirectorDashResponse;
import org.lannerel.mitra.revamp.director.models.DirectorDashboardModel;
import org.lannerel.mitra.revamp.director.models.DirectorSchoolResponse;

import app.api.UiUtils;
import app.binding.LeaveListContentBinding;
import app.director.adapters.DashboardGridAdapter;
import app.director.adapters.SchoolListAdapter;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The director's dashboard: figures across the director's schools in a grid, and the schools of
 * the chain below it; a school opens its principal's dashboard.
 */
public class DirectorActivityNew extends AppCompatActivity {

    private LeaveListContentBinding binding;
    private SessionPrefs sessionManager;
    private ApiService apiService;
    private String authToken;
    private String userId;
    /**
     * The two requests share one loader, hidden when the last of them answers.
     */
    private int pendingRequests = 0;

    private void setupViews() {
        sessionManager = new SessionPrefs(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        authToken = "Token token=" + UiUtils.emptyIfBlank(sessionManager.getUserDetails().get("auth_token"));
        userId = sessionManager.getUserDetails().get("user_id");

        String name = sessionManager.getUserDetails().get("name");
        binding.iconRow.labelText.setText(SchoolUtils.isBlank(name) ? getString(R.string.principal) : name);
        binding.iconRow.centerIcon.setVisibility(View.GONE);
        binding.iconRow.rightIcon.setOnClickListener(v -> showLogoutDialog());
        binding.iconRow.rightIcon.setVisibility(View.VISIBLE);
        binding.iconRow.leftIcon.setOnClickListener(v -> startActivity(new Intent(this, ChangePasswordActivity.class)
                .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"))));
        binding.iconRow.leftIcon.setVisibility(View.VISIBLE);

        binding.secondaryList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.primaryList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void showLogoutDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.logout));
        alertDialog.setMessage(getString(R.string.logout_confirm_msg));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), (dialog, which) -> sessionManager.logout());
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    private void requestStarted() {
        pendingRequests++;
        binding.setChecked(true);
    }

    private void requestFinished() {
        pendingRequests--;
        if (pendingRequests <= 0) {
            binding.setChecked(false);
        }
    }

    private void loadStats() {
        requestStarted();
        apiService.getDirectorDashboardStats(authToken, userId).enqueue(new Callback<DirectorDashResponse>() {
            @Override
            public void onResponse(Call<DirectorDashResponse> call, Response<DirectorDashResponse> response) {
                requestFinished();
                if (response.body() != null && response.code() == 200 && response.body().getDashboard() != null) {
                    showStats(response.body().getDashboard());
                } else if (response.errorBody() != null) {
                    UiUtils.showErrorMessage(DirectorActivityNew.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<DirectorDashResponse> call, Throwable t) {
                t.printStackTrace();
                requestFinished();
                UiUtils.showToast(DirectorActivityNew.this, getString(R.string.internet_connection));
            }
        });
    }

    private void showStats(DirectorDashBaseModel dashboard) {
        ArrayList<DirectorDashboardModel> items = new ArrayList<>();
        items.add(new DirectorDashboardModel(R.drawable.el_ic_student, "Students", dashboard.getStudentCount()));
        items.add(new DirectorDashboardModel(R.drawable.el_ic_teacher_avatar, "Teachers", dashboard.getTeachers_count()));
        items.add(new DirectorDashboardModel(R.drawable.el_ic_teacher_avatar, "Staff", dashboard.getStaff_count()));
        items.add(new DirectorDashboardModel(R.drawable.ic_edit_absentstudent, "Absent Today", dashboard.getAbsent_count()));
        items.add(new DirectorDashboardModel(R.drawable.el_ic_biometric, "Teacher Attendance", dashboard.getTeacher_attendance()));
        items.add(new DirectorDashboardModel(R.drawable.el_ic_biometric, "Staff Attendance", dashboard.getStaff_attendance()));
        items.add(new DirectorDashboardModel(R.drawable.fee_summary_ic, "Fees This Month", dashboard.getFees_this_month()));
        items.add(new DirectorDashboardModel(R.drawable.dash_default_ic, "SMS Sent Today", dashboard.getSms_sent_today()));
        items.add(new DirectorDashboardModel(R.drawable.el_dash_alert_ic, "Alerts", dashboard.getAlerts_count()));
        // The only tile that opens a screen, DirectorReports.
        items.add(new DirectorDashboardModel(R.drawable.edoc_report_card_ic, "Reports", ""));
        binding.secondaryList.setAdapter(new DashboardGridAdapter(this, items));
    }

    private void loadSchools() {
        requestStarted();
        apiService.getSchoolChains(authToken, userId).enqueue(new Callback<DirectorSchoolResponse>() {
            @Override
            public void onResponse(Call<DirectorSchoolResponse> call, Response<DirectorSchoolResponse> response) {
                requestFinished();
                if (response.body() != null && response.code() == 200 && response.body().getSchools() != null) {
                    binding.titleText.setVisibility(response.body().getSchools().isEmpty() ? View.GONE : View.VISIBLE);
                    binding.primaryList.setAdapter(new SchoolListAdapter(DirectorActivityNew.this, response.body().getSchools()));
                } else if (response.errorBody() != null) {
                    UiUtils.showErrorMessage(DirectorActivityNew.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<DirectorSchoolResponse> call, Throwable t) {
                t.printStackTrace();
                requestFinished();
                UiUtils.showToast(DirectorActivityNew.this, getString(R.string.internet_connection));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_director_new);
        setupViews();
        loadStats();
        loadSchools();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sessionManager != null) {
            sessionManager.releaseContext();
        }
    }
}
