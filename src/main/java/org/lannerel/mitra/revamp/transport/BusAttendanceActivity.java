/*
 * Lets a user mark students present or absent on a bus route and sends those marks through
 * SchoolBusViewModel. onCreate reads the route, shift and vehicle from the intent and the
 * credentials from SessionPrefs. It then starts two loads: the route's students and the attendance
 * already marked. The student load builds the list adapter, while the marked-attendance load sets
 * the marked count and gives its register to the adapter. Both results are kept in fields, so they
 * meet whichever arrives first. Each radio change records a pending mark and submits it at once; a
 * successful submit clears the pending marks and reloads the students.
 */
package org.lannerel.mitra.revamp.transport;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.transport.models.BusAttendanceParams;
import org.lannerel.mitra.revamp.transport.models.BusAttendanceStudentReponse;
import org.lannerel.mitra.revamp.transport.models.MarkedAttendanceReponse;
import org.lannerel.mitra.revamp.transport.models.StudentMarkAttModel;

import transport.AttendanceAdapter;
import app.transport.viewmodel.SchoolBusViewModel;
import app.binding.BusAttendanceBinding;
import app.util.SessionPrefs;

public final class BusAttendanceActivity extends AppCompatActivity implements AttendanceAdapter.AttendanceListener{
    private SchoolBusViewModel viewModel;
    private BusAttendanceBinding binding;
    private AttendanceAdapter busStudentAdapter;
    private String routeId;
    private String shiftType;
    private String userId;
    private String token;
    private String vehicleId;
    private String fmsToken;
    private SessionPrefs sessionManager;
    /**
     * Holds marks not yet confirmed by the server. It is emptied after a successful submit, and
     * each request receives a copy.
     */
    private List<StudentMarkAttModel> studentList;
    /**
     * Starts empty so an adapter can be built before the marked attendance arrives; it is replaced
     * by the server's register once that loads.
     */
    private List<MarkedAttendanceReponse.AttedanceDetails.AttendanceRegister> attendanceRegisters = new ArrayList<>();
    /**
     * markedCount comes from the server register's size, not from pending marks. totalCount comes
     * from the loaded student list.
     */
    private int markedCount = 0;
    private int totalCount = 0;

    private void initFromIntent() {
        // String.valueOf turns a null extra into the text "null", while an absent extra leaves the
        // field null.
        if (getIntent().hasExtra("route_id")) {
            routeId = String.valueOf(getIntent().getStringExtra("route_id"));
        }

        if (getIntent().hasExtra("shiftType")) {
            shiftType = String.valueOf(getIntent().getStringExtra("shiftType"));
        }

        if (getIntent().hasExtra("vehicle_id")) {
            vehicleId = String.valueOf(getIntent().getStringExtra("vehicle_id"));
        }
        // Created before any load, so submitAttendance and onAttendanceChanged can always use it.
        studentList = new ArrayList<>();
        sessionManager = new SessionPrefs(this);
        userId = sessionManager.getUserId();
        token = sessionManager.getToken();
        fmsToken = sessionManager.getFmsToken();
        binding.includeBar.labelText.setText("Bus Attendance");
        // The view model must exist before loadStudents and loadFmsDetails, which both call it.
        viewModel = ViewModelProviders.of(this).get(SchoolBusViewModel.class);
        loadStudents();
        loadFmsDetails();
    }

    private void updateMarkedCount() {
        // Example: 3 register entries and 25 students give "Attendance Marked    3/25".
        binding.attendanceCountText.setText("Attendance Marked    "+markedCount + "/" + totalCount);
    }
    private void setupClickListeners() {
        binding.includeBar.labelText.setOnClickListener(v -> onBackPressed());

        binding.submitButton.setOnClickListener(v -> submitAttendance());
    }

    private void observeViewModel() {
        // Every status other than SUCCESS falls to default and shows the generic toast. After any
        // update the open flag is lowered.
        viewModel.getStudentsResponse().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    BusAttendanceStudentReponse data = resource.getData();
                    if (data != null) {
                        // A new adapter is built on each successful load, with this activity as
                        // its listener and the current register.
                        busStudentAdapter = new AttendanceAdapter(data.getStudentDetails(), this,attendanceRegisters);
                        binding.studentRecycler.setAdapter(busStudentAdapter);
                        // totalCount follows this list's size, while markedCount is left as it
                        // was.
                        totalCount = data.getStudentDetails().size();
                        updateMarkedCount();
                    }
                    break;

                default:
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
                    break;
            }
            binding.setOpen(Boolean.valueOf(false));
        });

        viewModel.getMarkResponse().observe(this, stringResource -> {
            switch (stringResource.getStatus()) {
                case SUCCESS:
                    DefaultResponseModel defaultResponse = stringResource.getData();
                    if (defaultResponse != null) {
                        // Success requires the status text to equal "true" exactly. Any other or
                        // empty status shows the generic toast and keeps the pending marks.
                        if (!TextUtils.isEmpty(defaultResponse.getStatus()) && defaultResponse.getStatus().equals("true")) {
                            Toast.makeText(this, defaultResponse.getMessage(), Toast.LENGTH_LONG).show();
                            studentList.clear();
                            // Only the students are reloaded here, so markedCount keeps its last
                            // value until marked attendance is fetched again.
                            loadStudents();
                        } else {
                            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;

                default:
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
                    break;
            }
            binding.setOpen(Boolean.valueOf(false));
        });

        // This observer does not change the open flag; the student observer lowers it.
        viewModel.getMarkedAttendanceResponse().observe(this, stringResource -> {
            switch (stringResource.getStatus()) {
                case SUCCESS:
                    MarkedAttendanceReponse response = stringResource.getData();
                    if (response != null) {
                        List<MarkedAttendanceReponse.AttedanceDetails.AttendanceRegister> attendanceRegister = response
                                .getAttedanceDetails().getAttendanceRegister();
                        if (attendanceRegister != null) {
                            attendanceRegisters = attendanceRegister;
                            // The count is the register length: 4 entries give 4, whatever local
                            // marks are pending.
                            markedCount = attendanceRegister.size();
                            updateMarkedCount();
                            // The adapter is missing if the students have not loaded yet. In that
                            // case the register reaches it through the constructor in the student
                            // observer instead.
                            if (busStudentAdapter != null) {
                                busStudentAdapter.setAttendanceRegister(attendanceRegisters);
                            }
                        }
                    }
                    break;

                default:
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    private void loadStudents() {
        // Raises the open flag, which the student observer lowers once any result arrives.
        binding.setOpen(true);
        viewModel.fetchStudents(token, routeId, vehicleId, userId, shiftType);
    }

    private void loadFmsDetails() {
        binding.setOpen(true);
        // This request uses fmsToken rather than the session token used for students and submits.
        viewModel.fetchMarkedAttendance(fmsToken, "https://transport.example/", routeId, shiftType);
    }

    private void submitAttendance() {

        // Blocks a submit with no pending marks, for example a button tap right after a successful
        // submit cleared the list.
        if (studentList.isEmpty()) {
            Toast.makeText(this, "Please mark at least one attendance before submitting", Toast.LENGTH_LONG).show();
            return;
        }
        binding.setOpen(true);

        // The params get a new ArrayList copy, so later changes to studentList do not alter a
        // request already handed over.
        BusAttendanceParams params = new BusAttendanceParams(
                routeId,
                shiftType,
                userId,
                vehicleId,
                new ArrayList<>(studentList)
        );

        viewModel.markAttendance(token, params);
    }

    @Override
    public void onAttendanceChanged(BusAttendanceStudentReponse.StudentDetail busStudent, RadioGroup radioGroup, int selectedId) {
        // Any radio id other than absent_radio counts as present. The flag is stored as the text
        // "true" or "false".
        boolean isAbsent = (selectedId == R.id.absent_radio);

        // Check if student is already in studentList
        boolean studentExists = false;
        // A repeat selection for a student already in the list updates the stored flag and submits
        // again, so a change made while the first submit is pending is sent too.
        for (StudentMarkAttModel model : studentList) {
            // Students are matched by source id, using TextUtils.equals, which accepts nulls.
            if (TextUtils.equals(model.getStudentId(), busStudent.getSourceId())) {
                model.setAbsent(String.valueOf(isAbsent));
                studentExists = true;
                break;
            }
        }

        // If student doesn't exist in list, add new entry
        if (!studentExists) {
            // A student's first selection is appended. Together with the clear on success, this
            // means each selection triggers a request carrying every mark still pending.
            StudentMarkAttModel model = new StudentMarkAttModel(String.valueOf(isAbsent), busStudent.getSourceId());
            studentList.add(model);
        }
        // The emptiness check inside submitAttendance always passes here, since an entry was just
        // added or updated.
        submitAttendance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before initFromIntent, which writes its label and open flag.
        binding =  BusAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initFromIntent();
        setupClickListeners();
        // Observers are registered after initFromIntent has already started both loads.
        observeViewModel();
    }
}
