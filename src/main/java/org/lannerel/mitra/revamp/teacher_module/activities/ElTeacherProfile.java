/*
 * Shows a user's profile screen, styled by the role passed in the launching intent and, for
 * teachers, filled from server data. onCreate inflates the binding, then setupProfile reads the
 * intent extras into fields and creates the ProfileViewModel. The load methods pass the stored
 * token and teacher id to the view model, and observeData subscribes to its three results. Each
 * result handler turns its data into text on the binding and then clears the shared loading flag.
 * setupProfile must run before the load and observe calls, because it creates the view model and
 * stores the token and id they use.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import app.api.Resource;
import app.api.UiUtils;
import app.binding.ProfileBinding2;
import app.studentprofile.ProfileViewModel;
import app.util.SessionPrefs;

import com.squareup.picasso.Picasso;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AttendanceClass;
import org.lannerel.mitra.revamp.chnagePassword.ChangePasswordActivity;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherBaseModel;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherProfileResponse;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectClassesResponse;

public final class ElTeacherProfile extends AppCompatActivity {
    private ProfileBinding2 binding;
    private ProfileViewModel viewModel;
    /**
     * Filled from intent extras in setupProfile; teacherSubjectText and classTeacherText hold the
     * last text built by the result handlers before it is shown.
     */
    public String role, teacherId, token, schoolId, teacherSubjectText, classTeacherText;
    public SessionPrefs sessionManager;

    private void setupProfile() {
        setSessionManager(new SessionPrefs(ElTeacherProfile.this));
        // The view model is created here rather than in onCreate, so setupProfile must run before
        // loadAttendanceClasses and observeData, which both use viewModel.
        viewModel = ViewModelProviders.of(ElTeacherProfile.this).get(ProfileViewModel.class);

        // Set before any request starts; only the result handlers clear it.
        binding.setIsLoading(true);

        if (getIntent() != null) {
            // String.valueOf on a missing extra gives the text "null" rather than a null
            // reference, so these fields are never null after this block, and a missing role
            // reaches the default branch.
            setTeacherId(String.valueOf(getIntent().getStringExtra("teacher_id")));
            setToken(String.valueOf(getIntent().getStringExtra("school_token")));
            setSchoolId(String.valueOf(getIntent().getStringExtra("school_id")));
            setRole(String.valueOf(getIntent().getStringExtra("role")));
        }

        // role is null here only when getIntent() returned null and the block above was skipped.
        if (role != null && !getRole().isEmpty()) {
            switch (getRole()) {
                case "School Admin":
                    getWindow().setStatusBarColor(ContextCompat.getColor(ElTeacherProfile.this, R.color.admin_status));
                    binding.imgBackdrop.setImageDrawable(ContextCompat.getDrawable(ElTeacherProfile.this, R.drawable.admin_backdrop));
                    binding.toolbarTitle.setText(getString(R.string.admin_profile));
                    binding.setIsTeacher(false);
                    break;
                // Only the teacher roles request the subject classes and the general profile. The
                // other roles get only the class-teacher list started from onCreate, so their name
                // and detail fields keep the layout's text.
                case "Teacher":
                case "teacher":
                    getWindow().setStatusBarColor(ContextCompat.getColor(ElTeacherProfile.this, R.color.teacher_status));
                    binding.imgBackdrop.setImageDrawable(ContextCompat.getDrawable(ElTeacherProfile.this, R.drawable.teacher_backdrop));
                    binding.toolbarTitle.setText(getString(R.string.teacher_profile));
                    // These requests start before observeData subscribes; LiveData still delivers
                    // the latest value to an observer once the activity is started.
                    setSubjectClasses();
                    loadProfile();

                    binding.setIsTeacher(true);
                    break;
                case "School Principal":
                case "Director":
                    getWindow().setStatusBarColor(ContextCompat.getColor(ElTeacherProfile.this, R.color.eupheus_primary));
                    binding.imgBackdrop.setImageDrawable(ContextCompat.getDrawable(ElTeacherProfile.this, R.drawable.principal_backdrop));
                    binding.toolbarTitle.setText(getString(R.string.principal_profile));
                    binding.setIsTeacher(false);
                    break;
                case "Staff":
                    getWindow().setStatusBarColor(ContextCompat.getColor(ElTeacherProfile.this, R.color.staff_status));
                    binding.imgBackdrop.setImageDrawable(ContextCompat.getDrawable(ElTeacherProfile.this, R.drawable.staff_backdrop));
                    binding.toolbarTitle.setText(getString(R.string.staff_profile));
                    binding.setIsTeacher(false);
                    break;
                // Any other role, including the text "null", gets the teacher colours but keeps
                // the layout's title and teacher flag.
                default:
                    getWindow().setStatusBarColor(ContextCompat.getColor(ElTeacherProfile.this, R.color.teacher_status));
                    binding.imgBackdrop.setImageDrawable(ContextCompat.getDrawable(ElTeacherProfile.this, R.drawable.teacher_backdrop));
                    break;
            }
        }
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getRole() {
        return this.role;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public final String getTeacherId() {
        return this.teacherId;
    }

    public final void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public final SessionPrefs getSessionManager() {
        return this.sessionManager;
    }

    public final void setSessionManager(SessionPrefs sessionManager) {
        this.sessionManager = sessionManager;
    }

    public final String getTeacherSubjectText() {
        return this.teacherSubjectText;
    }

    public final void setTeacherSubjectText(String teacherSubjectText) {
        this.teacherSubjectText = teacherSubjectText;
    }

    public final String getClassTeacherText() {
        return this.classTeacherText;
    }

    public final void setClassTeacherText(String classTeacherText) {
        this.classTeacherText = classTeacherText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProfileBinding2 inflate = ProfileBinding2.inflate(getLayoutInflater());

        binding = inflate;

        setContentView(binding.getRoot());

        setupProfile();

        // Runs for every role, after setupProfile has stored the token and teacher id it sends.
        loadAttendanceClasses();

        observeData();

        setClickListeners();
    }

    private void setClickListeners() {
        // Tapping the toolbar title acts as the back button.
        binding.toolbarTitle.setOnClickListener(view -> handleBackClick(ElTeacherProfile.this, view));

        binding.changePasswordButton.setOnClickListener(view -> openChangePassword(ElTeacherProfile.this, view));

        binding.logoutButton.setOnClickListener(view -> showLogoutDialog(ElTeacherProfile.this, view));
    }

    private static final void handleBackClick(ElTeacherProfile activity, View v) {
        activity.onBackPressed();
    }

    private static final void openChangePassword(ElTeacherProfile activity, View v) {
        // Opens the password screen on top of this one; this activity stays on the back stack.
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    private static final void showLogoutDialog(ElTeacherProfile activity, View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ElAlertDialog);

        builder.setTitle("Logout!");
        builder.setMessage("Are you sure you want to logout?");

        // Only the positive button runs code; with a null listener, cancel just closes the dialog.
        builder.setPositiveButton("ok", (dialog, id) -> logout(activity, dialog, id));

        builder.setNegativeButton("cancel", null);

        builder.create();
        builder.show();
    }

    private static final void logout(ElTeacherProfile activity, DialogInterface dialog, int id) {
        // Hands off entirely to SessionPrefs; this activity does not finish or navigate here.
        activity.getSessionManager().logout();
    }

    private void observeData() {

        // Each observer is bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        viewModel.getClassTeacherClasses().observe(this, attendanceClass -> onAttendanceClassResult(this, attendanceClass));

        viewModel.getTeacherClasses().observe(this, subjectClasses -> onSubjectClassesResult(this, subjectClasses));

        viewModel.getGeneralProfile().observe(this, profile -> onProfileResult(this, profile));
    }

    private static final void onProfileResult(ElTeacherProfile activity, Resource results) {
        // Statuses other than SUCCESS and ERROR match no case but still reach the loading reset
        // below.
        switch (results.getStatus()) {
            case SUCCESS:
                TeacherProfileResponse it = (TeacherProfileResponse) results.getData();
                // A SUCCESS with no data changes nothing on screen.
                if (it != null) {
                    activity.populateProfile(it);
                }
                break;
            case ERROR:
                Toast.makeText(activity, results.getMessage(), Toast.LENGTH_LONG).show();
                break;
        }
        // Runs after every emission, so with three observers the first response to arrive hides
        // the loading state even while the others are pending.
        activity.binding.setIsLoading(false);
    }

    private static final void onAttendanceClassResult(ElTeacherProfile activity, Resource results) {
        switch (results.getStatus()) {
            case SUCCESS:
                AttendanceClass it = (AttendanceClass) results.getData();
                if (it != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int index = 0;

                    // With no classes the builder stays empty, so the class-teacher view is set to
                    // an empty string rather than left untouched.
                    if (it.getClasses() != null && !it.getClasses().isEmpty()) {
                        for (Object item : it.getClasses()) {
                            org.lannerel.mitra.revamp.admin.MarksAttendance.model.Class apxClass =
                                    (org.lannerel.mitra.revamp.admin.MarksAttendance.model.Class) item;
                            String name;
                            // the last class gets no blank lines after it
                            if (index == it.getClasses().size() - 1) {
                                // For classes V/A and VI/B, the first pass appends "V - (A)" plus
                                // two newlines and the last appends "VI - (B)", giving two entries
                                // separated by one blank line.
                                name = apxClass.getStandardName() + " - (" + apxClass.getSectionName() + ')';
                            } else {
                                name = apxClass.getStandardName() + " - (" + apxClass.getSectionName() + ")\n\n";
                            }

                            stringBuilder.append(name);
                            index++;
                        }
                    }

                    String string = stringBuilder.toString();

                    // The text is stored in the field first, then read back for the view.
                    activity.setClassTeacherText(string);

                    activity.binding.tvClassTeacher.setText(activity.getClassTeacherText());
                }
                break;
            case ERROR:
                Toast.makeText(activity, results.getMessage(), Toast.LENGTH_LONG).show();
                break;
        }
        activity.binding.setIsLoading(false);
    }

    private static final void onSubjectClassesResult(ElTeacherProfile activity, Resource results) {
        switch (results.getStatus()) {
            case SUCCESS:
                TeacherSubjectClassesResponse it = (TeacherSubjectClassesResponse) results.getData();
                if (it != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (it.getClasses() != null && !it.getClasses().isEmpty()) {
                        int index = 0;

                        for (Object item : it.getClasses()) {
                            // numberR keeps the value before the increment, so it is 0 for the
                            // first class and size minus one for the last.
                            int numberR = index++;

                            TeacherSubjectClassesResponse.Classe classItem = (TeacherSubjectClassesResponse.Classe) item;

                            StringBuilder stringBuilder1 = new StringBuilder();
                            // Every subject name is followed by ", ", including the last one, so
                            // subjects Math and Science give "Math, Science, ".
                            for (Object im : classItem.getSubjects()) {
                                stringBuilder1.append(((TeacherSubjectClassesResponse.Classe.Subject) im).getName() + ", ");
                            }

                            String string1;
                            // the last class gets no blank lines after it
                            if (numberR == it.getClasses().size() - 1) {
                                // For standard 5, section A with those subjects, the entry reads
                                // "5-A (Math, Science, )"; unlike the class-teacher list, there
                                // are no spaces around the hyphen.
                                string1 = classItem.getStandardName() + '-' + classItem.getSectionName() + " (" + stringBuilder1 + ')';
                            } else {
                                string1 = classItem.getStandardName() + '-' + classItem.getSectionName() + " (" + stringBuilder1 + ")\n\n";
                            }

                            stringBuilder.append(string1);
                        }
                    }

                    String classChore = stringBuilder.toString();

                    activity.setTeacherSubjectText(classChore);

                    activity.binding.tvTeacherSubjects.setText(activity.getTeacherSubjectText());
                }
                break;
            case ERROR:
                Toast.makeText(activity, results.getMessage(), Toast.LENGTH_LONG).show();
                break;
        }
        activity.binding.setIsLoading(false);
    }

    private void populateProfile(TeacherProfileResponse profile) {
        // The status is compared as text and ignores case, so "TRUE" also passes. Any other
        // status, or a missing base model, leaves every field as it was.
        if ("true".equalsIgnoreCase(profile.getStatus()) && profile.getTeacherBaseModel() != null) {
            TeacherBaseModel data = profile.getTeacherBaseModel();

            CharSequence chore = data.getName();
            // Each field is written only when its value is non-empty, so blank server values keep
            // whatever the view already shows.
            if (!(chore == null || chore.length() == 0)) {
                binding.tvName.setText(data.getName());
            }

            chore = data.getJoining_date();
            if (!(chore == null || chore.length() == 0)) {
                // The joining date is passed to UiUtils.formatDate with the pattern "MMM dd,
                // yyyy".
                binding.tvJoiningDate.setText(UiUtils.formatDate(data.getJoining_date(), "MMM dd, yyyy"));
            }

            chore = data.getQualification();
            if (!(chore == null || chore.length() == 0)) {
                binding.tvQualification.setText(data.getQualification());
            }

            chore = data.getBlood_group();
            if (!(chore == null || chore.length() == 0)) {
                binding.tvBloodGroup.setText(data.getBlood_group());
            }

            chore = data.getPermanent_address();
            if (!(chore == null || chore.length() == 0)) {
                binding.tvAddress.setText(data.getPermanent_address());
            }

            chore = data.getPhone_number();
            if (!(chore == null || chore.length() == 0)) {
                binding.tvPhone.setText(data.getPhone_number());
            }

            chore = data.getRemarks();
            if (!(chore == null || chore.length() == 0)) {
                binding.tvRemarks.setText(data.getRemarks());
            }

            chore = data.getPhone_number();
            if (!(chore == null || chore.length() == 0)) {
                binding.tvPhone.setText(data.getPhone_number());
            }

            chore = data.getProfile_pic();
            if (!(chore == null || chore.length() == 0)) {
                // Picasso loads asynchronously, shows the placeholder while loading and the same
                // drawable on failure, and scales the image to 300 by 300 pixels.
                Picasso.get()
                        .load(data.getProfile_pic())
                        .placeholder(R.drawable.ic_new_profile_holder)
                        .error(R.drawable.ic_new_profile_holder)
                        .resize(300, 300)
                        .into(binding.imgProfile);
            }

            chore = data.getAchivements();
            if (!(chore == null || chore.length() == 0)) {
                binding.tvAchievements.setText(data.getAchivements());
            }
        }
    }

    private void loadProfile() {
        // The result arrives through the getGeneralProfile observer, which calls populateProfile.
        viewModel.getGeneralProfile(getToken(), getTeacherId());
    }

    private void loadAttendanceClasses() {
        // The result is rendered by onAttendanceClassResult into tvClassTeacher.
        viewModel.getClassTeacherClasses(getToken(), getTeacherId(), false);
    }

    private void setSubjectClasses() {
        // The result is rendered by onSubjectClassesResult into tvTeacherSubjects.
        viewModel.getTeacherClasses(getToken(), getTeacherId(), false);
    }
}
