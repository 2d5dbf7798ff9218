/*
 * Lets a user edit an existing leave request. onCreate loads the saved leave types, initViews
 * parses the leave passed as a JSON intent extra and fills the form, and setListeners wires the
 * type picker, the two day switches and the submit button. The `leave` object is the shared state:
 * the picker and switches update its type id, half-day flags and day count, and submit sends those
 * values with the trimmed reason to editLeave. On a non-null response body it sends a local
 * "Refresh" broadcast with refresh=true and finishes the screen.
 */
package org.lannerel.mitra.revamp.leave;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.leave.model.GetAppliedLeave;
import org.lannerel.mitra.revamp.leave.model.LeaveType;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import remote.api.ApiClient;
import remote.api.ApiService;

import app.api.UiUtils;

import app.util.SessionPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditLeaveActivity extends AppCompatActivity {
    private TextView fromDate, toDate, tv_startDay, tv_endDay;
    private Switch startDaySwitch, endDaySwitch;
    private String schoolToken, personId = null, role = null;
    private EditText leaveReason;
    private ApiService apiService;
    private SessionPrefs sessionPrefs;
    /**
     * Holds the values being edited; the picker, both switches and the submit button read or
     * update this object directly, so the screen needs a "leave" extra to work.
     */
    private GetAppliedLeave.Leave leave = null;//Edit Leave Data
    private ProgressDialog progressDialog;
    /**
     * Parallel to leaveTypeLists: index i of the titles array matches leaveTypes.get(i), which
     * lets the picker map a dialog position back to a type id.
     */
    private List<LeaveType> leaveTypes;
    private Button leaveType, edit_leaveBtn;
    private String[] leaveTypeLists;
    private LinearLayout fullDayLayout;
    private CardView noteCardView, endDaycard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_leave);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sessionPrefs = new SessionPrefs(this);
        apiService = ApiClient.getInstance().create(ApiService.class);

        // Leave types are read as a JSON array stored under "leaveType" in the "LeaveTypeList"
        // preferences file.
        SharedPreferences sharedPrefs = getSharedPreferences("LeaveTypeList", MODE_PRIVATE);
        String LeaveTypeList = sharedPrefs.getString("leaveType", "");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<LeaveType> type that erasure
        // would drop, so Gson builds LeaveType elements instead of maps.
        Type type = new TypeToken<List<LeaveType>>() {
        }.getType();
        leaveTypes = gson.fromJson(LeaveTypeList, type);

        // Titles are copied in list order so the dialog position and the list index stay aligned.
        leaveTypeLists = new String[leaveTypes.size()];

        for (int i = 0; i < leaveTypes.size(); i++) {
            leaveTypeLists[i] = leaveTypes.get(i).getTitle();
        }

        // initViews must run before setListeners, because the listeners attach to the views found
        // there.
        initViews();
        setListeners();
    }

    private void initViews() {
        // If any step throws, the catch block still restores the token and the leave data so the
        // form shows the existing request; role and personId then stay null.
        try {

            fromDate = findViewById(R.id.from_date);
            toDate = findViewById(R.id.to_date);
            tv_startDay = findViewById(R.id.tv_startDay);
            tv_endDay = findViewById(R.id.tv_endDay);
            startDaySwitch = findViewById(R.id.start_day_switch);
            endDaySwitch = findViewById(R.id.end_day_switch);
            leaveType = findViewById(R.id.leaveType);
            leaveReason = findViewById(R.id.leaveReason);
            fullDayLayout = findViewById(R.id.halDay_fullDayLayout);
            edit_leaveBtn = findViewById(R.id.editLeave);
            noteCardView = findViewById(R.id.noteCardView);
            endDaycard = findViewById(R.id.end_day_card);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");

            schoolToken = getIntent().getStringExtra("school_token");
            Log.e("Leave>>>>", getIntent().getStringExtra("leave"));
            leave = new Gson().fromJson(getIntent().getStringExtra("leave"), GetAppliedLeave.Leave.class);
            if (leave != null) {
                fillLeaveData();
            }

            // Only teachers see the half-day/full-day layout; for parents only personId is set,
            // from the student_id extra.
            if (sessionPrefs.getUserDetails().get("user_role").equalsIgnoreCase("teacher")) {
                role = "teacher";
                personId = UiUtils.emptyIfBlank(getIntent().getStringExtra("teacher_id"));
                fullDayLayout.setVisibility(View.VISIBLE);
            } else if (sessionPrefs.getUserDetails().get("user_role").equalsIgnoreCase("parent")) {
                personId = UiUtils.emptyIfBlank(getIntent().getStringExtra("student_id"));
            }

        } catch (Exception e) {
            schoolToken = getIntent().getStringExtra("school_token");
            leave = new Gson().fromJson(getIntent().getStringExtra("leave"), GetAppliedLeave.Leave.class);
            if (leave != null) {
                fillLeaveData();
            }
        }
    }

    /**
     * Api call to submit a edit leave
     */
    private void submitLeaveEdit(String schoolToken, String leaveId, String leaveTypeId, String reason, boolean isHalfDayBeg, boolean isHalfDayEnd, String leaveDayCount) {
        // The dialog is shown before the call is enqueued, and both onResponse and onFailure
        // dismiss it.
        progressDialog.show();
        apiService.editLeave(schoolToken, leaveId, leaveTypeId, reason, isHalfDayBeg, isHalfDayEnd,
                leaveDayCount).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                progressDialog.dismiss();
                // Any non-null body counts as success; the list screen reloads when it receives
                // "Refresh" with refresh set to true.
                if (response.body() != null) {

                    Intent i = new Intent("Refresh");
                    i.putExtra("refresh", true);
                    LocalBroadcastManager.getInstance(EditLeaveActivity.this).sendBroadcast(i);
                    Snackbar.make(edit_leaveBtn, "Leave Edited Successfully", Snackbar.LENGTH_SHORT).show();
                    finish();

                } else if (response.errorBody() != null) {
                    // An error body is turned into a readable message by UiUtils before it is
                    // shown.
                    UiUtils.showToast(EditLeaveActivity.this, UiUtils.parseErrorMessage(EditLeaveActivity.this, response.errorBody()));
                } else {
                    UiUtils.showToast(EditLeaveActivity.this, "Something went wrong");
                }


            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable error) {
                progressDialog.dismiss();
                UiUtils.showToast(EditLeaveActivity.this, "Please check your internet connection");
            }
        });
    }


    /**
     * Copies the leave into the form: both dates appear twice, in the range fields and on the day
     * labels. This runs before setListeners, so the setChecked calls here do not fire the switch
     * listeners and do not change the day count.
     */
    private void fillLeaveData() {
        fromDate.setText(UiUtils.emptyIfBlankAlt(leave.getStartDate()));
        toDate.setText(UiUtils.emptyIfBlankAlt(leave.getEndDate()));
        leaveType.setText(UiUtils.emptyIfBlankAlt(leave.getLeaveType()));
        leaveReason.setText(UiUtils.emptyIfBlank(leave.getReason()));
        tv_startDay.setText(UiUtils.emptyIfBlankAlt(leave.getStartDate()));
        tv_endDay.setText(UiUtils.emptyIfBlankAlt(leave.getEndDate()));

        String startDate = UiUtils.emptyIfBlankAlt(leave.getStartDate());
        String endDate = UiUtils.emptyIfBlankAlt(leave.getEndDate());

        // A leave that starts and ends on the same date has only one day to toggle, so the end-day
        // card is hidden.
        if (startDate.equalsIgnoreCase(endDate)) {
            endDaycard.setVisibility(View.GONE);
        }

        // Unchecked means half day and checked means full day, the same mapping the switch
        // listeners use.
        if (leave.isIs_start_half_day()) {
            startDaySwitch.setText("Half Day");
            startDaySwitch.setChecked(false);
        }
        if (leave.isIs_end_half_day()) {
            endDaySwitch.setText("Half Day");
            endDaySwitch.setChecked(false);
        }
    }


    private void setListeners() {
        // The chosen position indexes both leaveTypeLists and leaveTypes, so the label shows the
        // title while the leave stores the matching type id.
        leaveType.setOnClickListener(v -> {
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EditLeaveActivity.this);
                builder.setItems(leaveTypeLists, (dialog, which) -> {
                    leaveType.setText(leaveTypeLists[which]);
                    leave.setLeave_type_id(leaveTypes.get(which).getLeaveTypeId());
                });

                builder.create();
                builder.show();
            }

        });

        // Sends the leave's current type id, flags and day count, which the picker and switches
        // may have changed, together with the trimmed reason.
        edit_leaveBtn.setOnClickListener(v -> {
            leave.setReason(leaveReason.getText().toString().trim());
            submitLeaveEdit(schoolToken, leave.getLeaveId(), leave.getLeave_type_id(),
                    leave.getReason(), leave.isIs_start_half_day(), leave.isIs_end_half_day(), leave.getLeave_day_count());
        });

        // Each toggle moves the count by half a day; the stored count must parse as a number.
        // Example: "3" with the start switch turned off gives 2.5, and turning it back on gives
        // 3.0, stored as "3.0" because String.valueOf(Double) always keeps the decimal part.
        startDaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Double days = Double.valueOf(leave.getLeave_day_count());
            if (isChecked) {
                startDaySwitch.setText("Full Day");
                leave.setIs_start_half_day(false);
                days = days + 0.5;
            } else {
                startDaySwitch.setText("Half Day");
                leave.setIs_start_half_day(true);
                days = days - 0.5;
            }
            leave.setLeave_day_count(String.valueOf(days));
        });

        // Works like the start switch but for the last day; with both ends set to half day, "3"
        // becomes "2.0".
        endDaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Double days = Double.valueOf(leave.getLeave_day_count());
            if (isChecked) {
                endDaySwitch.setText("Full Day");
                leave.setIs_end_half_day(false);
                days = days + 0.5;
            } else {
                endDaySwitch.setText("Half Day");
                leave.setIs_end_half_day(true);
                days = days - 0.5;
            }
            leave.setLeave_day_count(String.valueOf(days));
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow in the action bar acts like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The isFinishing check skips the animation while the activity is being torn down.
     */
    public void onClick(View view) {
        if (!isFinishing()) {
            UiUtils.playBounceAnimation(this, noteCardView);
        }
    }

}
