/*
 * Shows a pager with two tabs, a time table and substitutions, and picks their titles and startup
 * work from the stored user role. onCreate inflates the binding first, because initScreen and
 * setupListeners both use it. initScreen reads the intent extras, creates the shared
 * SubstitutionsViewModel and attaches the tabs. setupListeners must run after it, since it
 * observes that view model. For principal roles the tabs are enabled and a teacher list is
 * requested. Each non-null teacher-list update disables the tabs again and shows a toast when the
 * update is an error.
 */
package org.lannerel.mitra.revamp.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Collection;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherListResponse;

import app.binding.TimeTableTabBinding;
import app.api.LoadState;
import app.api.Resource;
import app.util.SessionPrefs;
import app.timetable.ui.TimetableTabsAdapter;
import app.timetable.viewmodel.SubstitutionsViewModel;

/**
 * Hosts the time-table / substitutions tabs.
 */
public final class TimeTableTabActivity extends AppCompatActivity {

    private TimeTableTabBinding binding;
    private SubstitutionsViewModel viewModel;
    /**
     * Starts as an empty string, so the view model never receives null when an extra is missing.
     */
    private String schoolToken = "";
    private String teacherId = "";
    /**
     * Filled from SessionPrefs rather than the intent, and compared case-insensitively below.
     */
    private String userRole = ""; // teacher | principal
    private String schoolId = "";
    private String timeTableTitle = "";
    private String substitutionsTitle = "";

    private void initScreen() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // An extra is copied only when it is present, and a present but null extra becomes an
            // empty string. The same pattern repeats for the teacher and school ids.
            if (intent.hasExtra("school_token")) {
                String token = intent.getStringExtra("school_token");
                if (token == null) {
                    token = "";
                }

                this.schoolToken = token;
            }

            if (intent.hasExtra("teacher_id")) {
                String teacher = intent.getStringExtra("teacher_id");
                if (teacher == null) {
                    teacher = "";
                }

                this.teacherId = teacher;
            }

            if (intent.hasExtra("school_id")) {
                String school = intent.getStringExtra("school_id");
                if (school == null) {
                    school = "";
                }

                this.schoolId = school;
            }
        }

        final SessionPrefs sessionManager = new SessionPrefs(this);
        this.userRole = sessionManager.getUserRole();

        String substitutions;
        // Only a role equal to "teacher", in any case, gets the personal titles. Every other role,
        // including an empty one, gets the general titles.
        if ("teacher".equalsIgnoreCase(this.userRole)) {
            this.timeTableTitle = this.getString(R.string.my_time_table);
            substitutions = this.getString(R.string.my_substitutions);
        } else {
            this.timeTableTitle = this.getString(R.string.time_table);
            substitutions = this.getString(R.string.Substitutions);
        }

        this.substitutionsTitle = substitutions;

        // The view model is scoped to this activity and is initialized with the three extras and
        // the role read above.
        this.viewModel = ViewModelProviders.of(this).get(SubstitutionsViewModel.class);
        this.viewModel.initialize(this.schoolToken, this.teacherId, this.userRole, this.schoolId);

        // The bar label always shows the general time table string, whatever the role.
        this.binding.includeBar.labelText.setText(this.getString(R.string.time_table));
        TimetableTabsAdapter tabsAdapter = new TimetableTabsAdapter(this);
        this.binding.pager.setAdapter(tabsAdapter);

        TabLayout tabLayout = this.binding.tabLayout;
        ViewPager2 pager = this.binding.pager;
        // The mediator asks selectTabTitle for each page's title, so both title fields must be set
        // before attach is called.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager,
                (tab, position) -> selectTabTitle(this, tab, position));
        mediator.attach();

        // Only "principal" or "school principal", in any case, reaches the code below. Any other
        // role returns without enabling the tabs or fetching teachers.
        if (!"principal".equalsIgnoreCase(this.viewModel.getUserRole())) {
            if (!"school principal".equalsIgnoreCase(this.viewModel.getUserRole())) {
                return;
            }
        }

        this.binding.setTabsEnabled(true);
        // Token and school id are read back from the view model, which holds the values passed to
        // initialize.
        String token = this.viewModel.getToken();
        String school = this.viewModel.getSchoolId();
        this.viewModel.fetchTeachers(token, school);
    }

    /**
     * Position 0 gets the time table title and position 1 the substitutions title. Any other
     * position returns and leaves that tab's text unset.
     */
    private static final void selectTabTitle(TimeTableTabActivity activity, TabLayout.Tab tab, int position) {
        String title;
        if (position != 0) {
            if (position != 1) return;
            title = activity.substitutionsTitle;
        } else {
            title = activity.timeTableTitle;
        }
        tab.setText(title);
    }

    private void setupListeners() {
        // Tapping the bar label acts as back navigation.
        this.binding.includeBar.labelText.setOnClickListener(view -> onBackClick(this, view));

        this.viewModel.getTeacherList().observe(this, resource -> onTeachersChanged(this, resource));
    }

    private static void onBackClick(TimeTableTabActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * A null resource is ignored. On ERROR the resource message appears as a long toast, and any
     * status not listed in the switch shows nothing.
     */
    private static void onTeachersChanged(TimeTableTabActivity activity, Resource<TeacherListResponse> resource) {
        if (resource != null) {
            LoadState state = resource.getStatus();
            switch (state) {
                case SUCCESS:
                    TeacherListResponse data = resource.getData();
                    if (data != null) {
                        Collection<?> teachersList = data.getTeachersList();
                        if (teachersList != null) teachersList.isEmpty();
                    }
                    break;
                case ERROR:
                    Toast.makeText(activity, resource.getMessage(), Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs for every non-null resource whatever its state, so the tabs end up disabled
            // after each update.
            activity.binding.setTabsEnabled(Boolean.FALSE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is stored before initScreen and setupListeners, which both dereference it.
        TimeTableTabBinding inflatedTable = TimeTableTabBinding.inflate(this.getLayoutInflater());
        this.binding = inflatedTable;

        this.setContentView(inflatedTable.getRoot());
        this.initScreen();
        this.setupListeners();
    }
}
