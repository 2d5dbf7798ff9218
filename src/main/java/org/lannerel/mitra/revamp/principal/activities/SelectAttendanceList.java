/*
 * Loads a school's staff attendance using two fields: date, which starts as today, and
 * workShiftId, which starts empty. The work shifts are fetched once in onCreate at the same time
 * as the first attendance request, and the shift dialog can offer them only after that fetch
 * succeeds. Choosing a date in the picker or a shift in the dialog updates its field and calls
 * loadAttendance again. The answer's manual_attendance flag then decides which of two adapters
 * shows the rows.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.GetShift;
import org.lannerel.mitra.revamp.principal.models.WorkShift;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherAttendancePrinciModel;

import app.api.UiUtils;
import app.binding.SyllabusBinding;
import app.school.adapters.TeacherAttendanceAdapter;
import app.school.adapters.TeacherAttendanceAdapter2;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Staff attendance of the school for a day and work shift, from the biometric punches. Schools
 * that mark attendance by hand get the manual rows (absent/remark) instead of in and out times.
 * The header title picks the date; the filter icon picks the work shift.
 */
public class SelectAttendanceList extends AppCompatActivity {

    /**
     * The same formatter builds both the header text and the date sent to the server, so the two
     * always match; day and month are padded to two digits.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private SyllabusBinding binding;
    private ApiService apiService;
    /**
     * workShiftId starts empty, so the first request goes out without a shift; after that it keeps
     * the last chosen shift across date changes.
     */
    private String schoolId, schoolToken, date, workShiftId = "";
    private final List<WorkShift> workShifts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_attendance_list);
        schoolId = getIntent().getStringExtra("school_id");
        schoolToken = getIntent().getStringExtra("school_token");
        date = dateFormat.format(Calendar.getInstance().getTime());
        apiService = ApiClient.getClient().create(ApiService.class);

        // In this layout chapterList is the class_subject_rv list, which shows the punches.
        binding.chapterList.setLayoutManager(new LinearLayoutManager(this));
        binding.includedHeader.labelText.setText("Staff Attendance " + date);
        binding.includedHeader.labelText.setOnClickListener(v -> pickDate());
        binding.includedHeader.centerIcon.setOnClickListener(v -> pickShift());
        binding.includedHeader.centerIcon.setVisibility(View.VISIBLE);
        loadShifts();
        loadAttendance();
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, as Calendar's is, so the month value passes to
        // Calendar.set unchanged.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // Only year, month and day are set; the time of day left over from getInstance never
            // reaches the formatted string.
            picked.set(year, month, dayOfMonth);
            date = dateFormat.format(picked.getTime());
            binding.includedHeader.labelText.setText("Staff Attendance " + date);
            loadAttendance();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void loadShifts() {
        apiService.getWorkShifts("Token token=" + schoolToken).enqueue(new Callback<GetShift>() {
            @Override
            public void onResponse(Call<GetShift> call, Response<GetShift> response) {
                // A failed or empty answer leaves the list as it was; if the first load fails the
                // list stays empty and pickShift shows "No work shifts".
                if (response.body() != null && response.body().getWorkShifts() != null) {
                    workShifts.clear();
                    workShifts.addAll(response.body().getWorkShifts());
                }
            }

            @Override
            public void onFailure(Call<GetShift> call, Throwable t) {
                // The failure is only logged; the user sees it only as the empty shift list in
                // pickShift.
                t.printStackTrace();
            }
        });
    }

    private void pickShift() {
        if (workShifts.isEmpty()) {
            UiUtils.showToast(this, "No work shifts");
            return;
        }
        // The titles are built in the list's order, so the dialog's which index maps straight back
        // to workShifts; for example, the second title picks workShifts.get(1).
        CharSequence[] titles = new CharSequence[workShifts.size()];
        for (int i = 0; i < workShifts.size(); i++) {
            titles[i] = workShifts.get(i).getTitle();
        }
        new AlertDialog.Builder(this).setTitle("Select work shift").setItems(titles, (dialog, which) -> {
            workShiftId = workShifts.get(which).getWorkShiftId();
            loadAttendance();
        }).show();
    }

    private void loadAttendance() {
        binding.setLoading(true);
        // Every request sends the current date, the fixed type "staff" and the current shift id.
        apiService.getBiometricAttendance("Token token=" + schoolToken, schoolId, date, "staff", workShiftId).enqueue(new Callback<TeacherAttendancePrinciModel>() {
            @Override
            public void onResponse(Call<TeacherAttendancePrinciModel> call, Response<TeacherAttendancePrinciModel> response) {
                binding.setLoading(false);
                TeacherAttendancePrinciModel attendance = response.body();
                if (attendance != null && attendance.getPunchings() != null && !attendance.getPunchings().isEmpty()) {
                    binding.setIsEmpty(false);
                    // Schools that mark attendance by hand get TeacherAttendanceAdapter2; a null
                    // flag is treated as false and gives the punch-time adapter.
                    if (attendance.getManual_attendance() != null && attendance.getManual_attendance()) {
                        binding.chapterList.setAdapter(new TeacherAttendanceAdapter2(SelectAttendanceList.this, attendance.getPunchings()));
                    } else {
                        binding.chapterList.setAdapter(new TeacherAttendanceAdapter(SelectAttendanceList.this, attendance.getPunchings()));
                    }
                } else {
                    binding.setIsEmpty(true);
                    // Removing the adapter keeps rows from the previous date or shift from showing
                    // alongside the empty state.
                    binding.chapterList.setAdapter(null);
                    if (response.errorBody() != null) {
                        UiUtils.showError(SelectAttendanceList.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendancePrinciModel> call, Throwable t) {
                binding.setLoading(false);
                // On failure the previous adapter stays set, but the empty state is switched on.
                binding.setIsEmpty(true);
                UiUtils.showToast(SelectAttendanceList.this, "Please check your internet connection");
            }
        });
    }
}
