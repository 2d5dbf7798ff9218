/*
 * Builds a leave request from the form and posts it with the school token. onCreate works out the
 * role and the person's id from the intent, sets both date fields to today and starts loading the
 * leave types. pickDate uses daysBetween to keep the first day no later than the last, and
 * pickLeaveType offers the types once they have arrived. applyLeave checks for a type and a
 * reason, counts the days with any half days taken off, and sends the request. A reply with a body
 * opens the applied-leave list and closes this screen. The texts of the two date fields are the
 * shared state: every date compared or sent is read back from them in dd-MM-yyyy.
 */
package org.lannerel.mitra.revamp.leave;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.leave.model.LeaveType;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import app.api.UiUtils;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies for a leave: type, first and last day, reason, and for teachers half-day first or last
 * days. A parent applies for the child (student_id), a teacher for themself (teacher_id). The
 * school's leave types are also kept in preferences for EditLeaveActivity. After applying, the
 * list of applied leaves opens.
 */
public class ApplyLeaveActivity extends AppCompatActivity {

    /**
     * Every date shown, compared and sent goes through this one pattern, so daysBetween can parse
     * the text views back into dates.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private TextView fromDate, toDate, startDayText, endDayText;
    private Switch startDaySwitch, endDaySwitch;
    private Button leaveTypeButton, applyButton;
    private EditText leaveReason;
    private ProgressDialog progressDialog;
    private ApiService apiService;
    /**
     * role ends up as the value sent to the backend: "student" for a parent, otherwise the given
     * role in lower case. personId is the student's or the teacher's id.
     */
    private String schoolId, schoolToken, personId, role;
    /**
     * Filled only by loadLeaveTypes and empty until its reply comes, so pickLeaveType refuses to
     * open until then.
     */
    private final List<LeaveType> leaveTypes = new ArrayList<>();
    /**
     * Null until a type is picked from the dialog; applyLeave will not send without it.
     */
    private LeaveType selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the edit-leave layout, whose editLeave button becomes the Apply button below.
        setContentView(R.layout.activity_edit_leave);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Apply Leave");
        }
        apiService = ApiClient.getInstance().create(ApiService.class);
        schoolId = getIntent().getStringExtra("school_id");
        schoolToken = getIntent().getStringExtra("school_token");
        role = getIntent().getStringExtra("role");
        // An intent without a role falls back to the role saved in the session.
        if (SchoolUtils.isBlank(role)) {
            role = new SessionPrefs(this).getUserRole();
        }
        // Teachers (and staff) apply for themselves; a parent applies for the child.
        boolean isParent = role != null && role.equalsIgnoreCase("parent");
        // For example, "Parent" becomes "student" and "Teacher" becomes "teacher".
        role = isParent ? "student" : UiUtils.emptyIfBlank(role).toLowerCase();
        // Which id extra is read depends on the role: student_id for a parent, teacher_id for
        // everyone else.
        personId = UiUtils.emptyIfBlank(isParent ? getIntent().getStringExtra("student_id") : getIntent().getStringExtra("teacher_id"));

        fromDate = findViewById(R.id.from_date);
        toDate = findViewById(R.id.to_date);
        startDayText = findViewById(R.id.tv_startDay);
        endDayText = findViewById(R.id.tv_endDay);
        startDaySwitch = findViewById(R.id.start_day_switch);
        endDaySwitch = findViewById(R.id.end_day_switch);
        leaveTypeButton = findViewById(R.id.leaveType);
        leaveReason = findViewById(R.id.leaveReason);
        applyButton = findViewById(R.id.editLeave);
        applyButton.setText("Apply");
        // Only non-parents see the half-day switches. A parent's switches stay checked, so both of
        // a parent's days count as full.
        findViewById(R.id.halDay_fullDayLayout).setVisibility(isParent ? View.GONE : View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        // Both days start as today, so setDates starts with the end-day card hidden.
        String today = dateFormat.format(new Date());
        setDates(today, today);
        // Checked means a full day. The listeners below only relabel the switch, and applyLeave
        // reads isChecked directly.
        startDaySwitch.setChecked(true);
        endDaySwitch.setChecked(true);
        startDaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> startDaySwitch.setText(isChecked ? "Full Day" : "Half Day"));
        endDaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> endDaySwitch.setText(isChecked ? "Full Day" : "Half Day"));
        fromDate.setOnClickListener(v -> pickDate(true));
        toDate.setOnClickListener(v -> pickDate(false));
        leaveTypeButton.setOnClickListener(v -> pickLeaveType());
        applyButton.setOnClickListener(v -> applyLeave());
        // Called last, once the views exist; the types arrive asynchronously.
        loadLeaveTypes(isParent);
    }

    /**
     * Sets both the picker fields and the labels of the half-day cards, keeping them equal;
     * applyLeave reads the first and last day from fromDate and toDate.
     */
    private void setDates(String start, String end) {
        fromDate.setText(start);
        toDate.setText(end);
        startDayText.setText(start);
        endDayText.setText(end);
        // A one-day leave has a single day to mark as half or full.
        findViewById(R.id.end_day_card).setVisibility(start.equals(end) ? View.GONE : View.VISIBLE);
    }

    private void pickDate(boolean isStart) {
        // The dialog always opens on today, whatever date is already set.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // The zero-based month from DatePickerDialog is also what Calendar expects, so it
            // passes through unchanged.
            picked.set(year, month, dayOfMonth);
            String date = dateFormat.format(picked.getTime());
            // For example, with 10-05 to 12-05 set, picking 14-05 as the first day gives 14-05 to
            // 14-05, while picking 11-05 keeps 12-05 as the end.
            if (isStart) {
                // A start after the current end moves the end along with it.
                setDates(date, daysBetween(date, toDate.getText().toString()) < 0 ? date : toDate.getText().toString());
            } else if (daysBetween(fromDate.getText().toString(), date) < 0) {
                // A last day before the first is refused and nothing changes; the same day is
                // allowed, since its difference is 0.
                UiUtils.showToast(this, "The last day cannot be before the first day");
            } else {
                setDates(fromDate.getText().toString(), date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Whole days from start to end (0 for the same day, negative when end is earlier).
     */
    private long daysBetween(String start, String end) {
        try {
            // Dividing by a day's milliseconds and rounding, rather than truncating, absorbs an
            // hour's shift across a daylight-saving change: 23 hours gives 1, not 0.
            return Math.round((double) (dateFormat.parse(end).getTime() - dateFormat.parse(start).getTime()) / TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            // Unparsable text counts as the same day, so it neither blocks a pick nor moves the
            // end.
            return 0;
        }
    }

    private void loadLeaveTypes(boolean isParent) {
        // The header is "Token token=" followed by the school token from the intent.
        apiService.getLeaveTypes("Token token=" + schoolToken, schoolId).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                if (response.body() != null) {
                    // Parents get the student leave types; everyone else gets the general list.
                    List<LeaveType> types = isParent ? response.body().getLeaveTypesStudent() : response.body().getLeaveTypes();
                    // The old list is cleared even when the reply carries no list, which leaves it
                    // empty.
                    leaveTypes.clear();
                    if (types != null) {
                        leaveTypes.addAll(types);
                    }
                    // EditLeaveActivity reads the same list from these preferences.
                    SharedPreferences.Editor editor = getSharedPreferences("LeaveTypeList", MODE_PRIVATE).edit();
                    // Saved on every reply with a body, possibly as an empty array.
                    editor.putString("leaveType", new Gson().toJson(leaveTypes));
                    editor.apply();
                } else if (response.errorBody() != null) {
                    UiUtils.showToast(ApplyLeaveActivity.this, UiUtils.parseErrorMessage(ApplyLeaveActivity.this, response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                // On a network failure the list stays as it was, so pickLeaveType keeps reporting
                // no leave types.
                UiUtils.showToast(ApplyLeaveActivity.this, "Please check your internet connection");
            }
        });
    }

    private void pickLeaveType() {
        if (leaveTypes.isEmpty()) {
            UiUtils.showToast(this, "No leave types");
            return;
        }
        // Titles are copied in list order, so the tapped index which maps back to the same
        // LeaveType.
        String[] titles = new String[leaveTypes.size()];
        for (int i = 0; i < leaveTypes.size(); i++) {
            titles[i] = leaveTypes.get(i).getTitle();
        }
        new AlertDialog.Builder(this).setItems(titles, (dialog, which) -> {
            selectedType = leaveTypes.get(which);
            leaveTypeButton.setText(titles[which]);
        }).show();
    }

    private void applyLeave() {
        // The reason is trimmed before the blank check and is sent trimmed.
        String reason = leaveReason.getText().toString().trim();
        if (selectedType == null) {
            UiUtils.showToast(this, "Please select the leave type");
            return;
        }
        // The checks run in order: a missing type shows a toast first, and only then does a blank
        // reason mark the field with an error.
        if (SchoolUtils.isBlank(reason)) {
            leaveReason.setError("Please enter the reason");
            return;
        }
        String start = fromDate.getText().toString();
        String end = toDate.getText().toString();
        boolean startHalf = !startDaySwitch.isChecked();
        // An unchecked switch means a half day. The end flag is forced false for a one-day leave,
        // whose end card is hidden, so only the start switch counts: for example, a single half
        // day gives 0 + 1 - 0.5 = 0.5.
        boolean endHalf = !start.equals(end) && !endDaySwitch.isChecked();
        // Each half day takes half a day off the count, e.g. 3 days with a half first day is 2.5.
        double days = daysBetween(start, end) + 1 - (startHalf ? 0.5 : 0) - (endHalf ? 0.5 : 0);
        // The dialog is dismissed in both callbacks, whatever the reply.
        progressDialog.show();
        // days is sent as text, such as "2.5" or "3.0", because String.valueOf of a double keeps a
        // decimal.
        apiService.applyLeave("Token token=" + schoolToken, selectedType.getLeaveTypeId(), start, end, reason, personId, role,
                startHalf, endHalf, String.valueOf(days)).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    UiUtils.showToast(ApplyLeaveActivity.this, UiUtils.emptyIfBlank(response.body().getMessage()));
                    // The list opens with the role and id that were sent, and finish removes this
                    // form from the back stack.
                    startActivity(new Intent(ApplyLeaveActivity.this, GetAppiledLeaveActivity.class)
                            .putExtra("school_token", schoolToken)
                            .putExtra("role", role)
                            .putExtra("id", personId));
                    finish();
                } else if (response.errorBody() != null) {
                    // On an error reply the form stays filled, so the user can correct it and send
                    // again.
                    UiUtils.showToast(ApplyLeaveActivity.this, UiUtils.parseErrorMessage(ApplyLeaveActivity.this, response.errorBody()));
                } else {
                    UiUtils.showToast(ApplyLeaveActivity.this, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                UiUtils.showToast(ApplyLeaveActivity.this, "Please check your internet connection");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
