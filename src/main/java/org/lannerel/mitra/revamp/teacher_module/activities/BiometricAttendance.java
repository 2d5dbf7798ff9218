/*
 * Shows biometric attendance rows for a teacher or a student, chosen by the intent extras.
 * onCreate inflates the binding, and initData reads the extras and obtains TeacherDashViewModel,
 * which must happen before loadAttendance uses the view model. The observer then turns each
 * emitted resource into a list adapter plus an empty-state flag. A Material date picker reloads
 * the rows for a chosen day, and the geofence button forwards the token and teacher id to
 * GeoFenceAttendance.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.teacher.adapters.AttendanceAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.binding.BiometricAttendanceBinding;

import com.google.android.material.datepicker.MaterialDatePicker;

import app.util.SchoolUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.geofencing.GeoFenceAttendance;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherAttendanceResponse;

import kotlin.text.StringsKt;

import ji.TeacherDashViewModel;

public final class BiometricAttendance extends AppCompatActivity {

    private String token, schoolId;
    private String teacherId, studentId;
    private ArrayList <TeacherAttendanceResponse.TeacherAttendanceBaseModel> att_details = new ArrayList <> ( );
    private AttendanceAdapter attendanceAdapter;
    private TeacherDashViewModel viewModel;

    private boolean fromNotification;

    private BiometricAttendanceBinding binding;

    // refresh empty state using adapter item count
    private void updateEmptyState() {

        // True when no adapter has been set yet or the current adapter has no rows; the binding's
        // checked variable carries this empty flag.
        boolean isEmpty = (attendanceAdapter == null || attendanceAdapter.getItemCount ( ) <= 0);
        binding.setChecked ( isEmpty );
    }

    private void loadAttendance(String date) {
        // Sets the binding's enabled flag while a request is in flight; the observer clears it
        // after every emitted result.
        binding.setEnabled ( true );
        // A non-blank teacherId selects the teacher endpoint; otherwise studentId is used. On the
        // first load the date is the empty string.
        if (!SchoolUtils.isBlank ( teacherId )) {
            viewModel.fetchTeacherBiometric (
                    token,
                    teacherId,
                    date
            );
        } else {
            viewModel.fetchStudentBiometric (
                    token,
                    studentId,
                    date
            );
        }
    }

    private void initData() {
        try {

            // A missing extra becomes an empty string rather than null, so that loadAttendance's
            // blank check routes the request to the student path.
            teacherId = getIntent ( )
                    .getStringExtra ( "teacher_id" ) != null ? getIntent ( ).getStringExtra ( "teacher_id" ) : "";
            studentId = getIntent ( )
                    .getStringExtra ( "student_id" ) != null ? getIntent ( ).getStringExtra ( "student_id" ) : "";

            token = getIntent ( ).getStringExtra ( "school_token" ) != null ? getIntent ( ).getStringExtra ( "school_token" ) : "";
            schoolId = getIntent ( ).getStringExtra ( "school_id" ) != null ? getIntent ( ).getStringExtra ( "school_id" ) : "";
            fromNotification = getIntent ( ).getBooleanExtra ( "NF_KEY",false );
        } catch (Exception e) {
            // If reading the extras throws, teacherId is reset so that the student path is taken.
            teacherId = "";
            e.printStackTrace ( );
        }

        viewModel = ViewModelProviders.of ( this ).get ( TeacherDashViewModel.class );
        binding.toolbar.labelText.setText ( getString (R.string.biometric_attendance ) );

        // The header starts on the current month, formatted as an abbreviated month name and a
        // four-digit year in the default locale.
        SimpleDateFormat month_date = new SimpleDateFormat (
                "MMM yyyy"
        );
        String monthYear = month_date.format ( new Date ( ) );
        binding.monthYearText.setText ( monthYear );
    }

    private void setClickListeners() {

        binding.geoFenceButton.setOnClickListener ( view -> {
            Intent intent = new Intent ( this,GeoFenceAttendance.class );
            startActivity ( intent.putExtra ( "school_token", this.token ).putExtra ( "teacher_id",this.teacherId ) );
        } );

        binding.toolbar.labelText.setOnClickListener ( view -> onBackPressed ( ) );

        binding.datePickerButton.setOnClickListener ( view -> showDatePicker ( ) );
    }

    private void observeViewModel() {

        viewModel.getTeacherAttendance ( ).observe ( this, resource -> {

            switch (resource.getStatus ( )) {

                case SUCCESS:
                    TeacherAttendanceResponse response = resource.getData ( );
                    // The adapter is replaced only when the response status equals "true",
                    // ignoring case; any other status keeps the previous adapter, and the empty
                    // flag is computed from it.
                    if (response != null && StringsKt.equals( response.getStatus ( ) , "true" , true )) {

                        attendanceAdapter = new AttendanceAdapter ( this, response.getAtt_details ( ) );
                        binding.attendanceList.setAdapter ( attendanceAdapter );
                    }
                    break;

                // After the toast, control falls through to default, so an error also detaches the
                // list adapter, just as every other non-success status does.
                case ERROR:
                    Toast.makeText ( this, resource.getMessage ( ), Toast.LENGTH_LONG ).show ( );
                    // falls through to clear the list

                default:

                    binding.attendanceList.setAdapter ( null );
                    break;
            }

            // Runs for every status: it recomputes the empty flag and clears the in-flight flag
            // set by loadAttendance.
            updateEmptyState ( );
            binding.setEnabled ( false );
        } );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate ( savedInstanceState );

        binding = BiometricAttendanceBinding.inflate ( getLayoutInflater ( ) );
        setContentView ( binding.getRoot ( ) );

        // initData must run first because it creates viewModel; the observer is attached after the
        // first request is issued.
        initData ( );
        setClickListeners ( );
        // Load data
        loadAttendance ( "" );
        observeViewModel ( );
    }

    public void showDatePicker() {

        // Build date picker
        MaterialDatePicker.Builder <Long> builder = MaterialDatePicker.Builder.datePicker ( );
        builder.setTitleText ( getString ( R.string.select_month_year ) );

        final MaterialDatePicker <Long> datePicker = builder.build ( );
        // The picker's selection is midnight UTC of the chosen day, so its fields are read in UTC.
        // In a zone five hours behind UTC, that midnight is 19:00 on the previous local day, which
        // would shift the result by one day.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone ( "UTC" ));
        datePicker.show ( getSupportFragmentManager ( ), datePicker.toString () );

        datePicker.addOnPositiveButtonClickListener ( selection -> {

            instance.setTimeInMillis ( selection );
            int month = instance.get ( Calendar.MONTH );
            int shortYear = instance.get ( Calendar.YEAR );
            int dayOfMonth = instance.get ( Calendar.DAY_OF_MONTH );

            // The picked day is copied into a calendar in the local zone for formatting. For
            // example, day 5 with MONTH 2 (months start at 0) formats as "05-03-" followed by the
            // year.
            Calendar instance1 = Calendar.getInstance ( );
            instance1.set ( shortYear, month, dayOfMonth );

            SimpleDateFormat dataFormat = new SimpleDateFormat (
                    "dd-MM-yyyy",
                    Locale.getDefault ( )
            );
            String formattedDateComplete = dataFormat.format ( instance1.getTime ( ) );

            SimpleDateFormat month_date = new SimpleDateFormat (
                    "MMM yyyy",
                    Locale.getDefault ( )
            );
            String monthYear = month_date.format ( instance1.getTime ( ) );

            // The data request takes the dd-MM-yyyy string, while the header shows only the month
            // and year of the pick.
            loadAttendance ( formattedDateComplete );
            binding.monthYearText.setText ( monthYear );
        } );
    }
}
