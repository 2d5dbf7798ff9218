/*
 * Shows a principal's list of applied leaves, split into a teacher tab and a staff tab. onCreate
 * runs initViews and then setClickListeners. initViews finds the views, reads the token and role,
 * sets the tab flags and starts loadLeaves. loadLeaves fetches the leaves with Retrofit and caches
 * the response in leaveModel, so tab clicks can switch lists without a new request. Every list
 * shown comes from the single appliedLeaves list, which replaceLeaves refills. The two selection
 * flags pick which part of the response is shown and are also passed to each new adapter.
 */
package org.lannerel.mitra.revamp.principal.activities;

import static java.util.Objects.requireNonNull;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.school.adapters.PrincipalLeaveAdapter;

import remote.api.ApiClient;
import remote.api.ApiService;

import app.binding.ListScreenBinding;

import kotlin.Unit;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.AppliedLeaveModel;
import org.lannerel.mitra.revamp.principal.models.AppliedLeaveModel.AppliedLeaves;

import app.api.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

public final class AppliedLeaveListActivity extends AppCompatActivity
        implements PrincipalLeaveAdapter.LeaveActionListener {

    private ListScreenBinding binding;

    private ApiService apiService;
    private PrincipalLeaveAdapter leaveAdapter;
    /**
     * Every adapter gets this same instance, so refilling it changes what the current adapter
     * holds.
     */
    private final List<AppliedLeaves> appliedLeaves = new ArrayList<>();
    /**
     * Tab clicks read from the last response stored here. onFailure replaces it with a fresh
     * model.
     */
    private AppliedLeaveModel leaveModel;

    private String token;
    private String role;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout leaveTeacherListLayout, leaveStudentListLayout;
    private TextView teacherLeaveCountView, studentLeaveCountView;
    private TextView leaveEmptyLayout;

    /**
     * The teacher tab is the default. initViews flips both flags for the Teacher role.
     */
    private boolean teacherListSelected = true;
    private boolean staffListSelected = false;

    private void updateEmptyState() {
        // While the list is empty the swipe layout is hidden, so pull-to-refresh is unavailable.
        // Tapping leaveEmptyLayout reloads instead.
        if (appliedLeaves.size() == 0) {
            requireNonNull(swipeRefreshLayout).setVisibility(View.GONE);
            requireNonNull(leaveEmptyLayout).setVisibility(View.VISIBLE);
        } else {
            requireNonNull(swipeRefreshLayout).setVisibility(View.VISIBLE);
            requireNonNull(leaveEmptyLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Calls the applied leave list web service
     */
    private Unit loadLeaves() {

        // The spinner stays on until onResponse or onFailure turns it off.
        requireNonNull(swipeRefreshLayout).setRefreshing(true);

        // The token is null if the intent had no school_token extra.
        requireNonNull(apiService).getAppliedLeaveList(token).enqueue(new Callback<AppliedLeaveModel>() {
            @Override
            public void onResponse(Call<AppliedLeaveModel> call, Response<AppliedLeaveModel> response) {

                requireNonNull(swipeRefreshLayout).setRefreshing(false);

                if (response.body() != null) {
                    leaveModel = response.body();
                    if (!appliedLeaves.isEmpty()) appliedLeaves.clear();

                    // studentLeaveCountView shows the staff count: with 3 staff leaves it reads
                    // "3".
                    requireNonNull(studentLeaveCountView).setText(String.valueOf(leaveModel != null && leaveModel.getLeaves() != null && leaveModel.getLeaves().getStaff_leaves() != null ? leaveModel.getLeaves().getStaff_leaves().size() : null));

                    requireNonNull(teacherLeaveCountView).setText(String.valueOf(leaveModel != null && leaveModel.getLeaves() != null && leaveModel.getLeaves().getTeacherLeaves() != null ? leaveModel.getLeaves().getTeacherLeaves().size() : null));

                    List<AppliedLeaves> leaves;
                    if (requireNonNull(response.body()).getLeaves() == null) {
                        // A body without leaves gives a null list, which replaceLeaves treats as empty.
                        leaves = null;
                    } else if (teacherListSelected) {
                        leaves = requireNonNull(response.body()).getLeaves().getTeacherLeaves();
                    } else {
                        leaves = requireNonNull(response.body()).getLeaves().getStaff_leaves();
                    }
                    // Each response builds a new adapter with the current flags, rather than
                    // reusing the old one.
                    leaveAdapter = new PrincipalLeaveAdapter(AppliedLeaveListActivity.this,
                            replaceLeaves(leaves), teacherListSelected, staffListSelected, token);
                    requireNonNull(leaveAdapter).notifyDataSetChanged();

                    requireNonNull(recyclerView).setAdapter(leaveAdapter);
                    requireNonNull(recyclerView).setVisibility(View.VISIBLE);

                } else {
                    // When there is neither a body nor an error body, this returns before
                    // updateEmptyState, so the visibility stays as it was.
                    if (response.errorBody() == null) {
                        return;
                    }
                    UiUtils.showToast(AppliedLeaveListActivity.this, UiUtils.parseErrorMessage(AppliedLeaveListActivity.this, response.errorBody()));
                }
                updateEmptyState();
            }

            @Override
            public void onFailure(Call<AppliedLeaveModel> call, Throwable t) {
                requireNonNull(swipeRefreshLayout).setRefreshing(false);

                // updateEmptyState is not called here, so the current list and empty view stay as
                // they were.
                leaveModel = new AppliedLeaveModel();

                UiUtils.showToast(AppliedLeaveListActivity.this, getString(R.string.something_went_wrong));
            }
        });
        return Unit.INSTANCE;
    }


    /**
     * Returns the shared field itself, not a copy. A null list leaves it empty.
     */
    private List<AppliedLeaves> replaceLeaves(List<? extends AppliedLeaves> list) {
        appliedLeaves.clear();
        if (list != null) appliedLeaves.addAll(list);
        return appliedLeaves;
    }

    private void setClickListeners() {
        requireNonNull(binding).headerInclude.labelText.setOnClickListener(view -> {
            onBackPressed();
        });
        requireNonNull(leaveEmptyLayout).setOnClickListener(view -> {
            loadLeaves();
        });
        // After a refresh the tab states follow the selection flags.
        requireNonNull(swipeRefreshLayout).setOnRefreshListener(() -> {
            // loadLeaves only enqueues the request, so the tab states below change right away, not
            // when the response arrives. The selected tab is disabled.
            loadLeaves();

            requireNonNull(leaveTeacherListLayout).setEnabled(!teacherListSelected);
            requireNonNull(leaveStudentListLayout).setEnabled(teacherListSelected);
        });
        requireNonNull(leaveTeacherListLayout).setOnClickListener(view -> {

            // The list changes only when the cached model has teacher leaves. The flags and tab
            // states change regardless, so the next loadLeaves fetches this tab.
            if (leaveModel != null && leaveModel.getLeaves() != null && leaveModel.getLeaves().getTeacherLeaves() != null) {
                leaveAdapter = null;
                List<AppliedLeaves> list = replaceLeaves(requireNonNull(leaveModel).getLeaves().getTeacherLeaves());
                leaveAdapter = new PrincipalLeaveAdapter(AppliedLeaveListActivity.this, list, true, false, token);
                requireNonNull(leaveAdapter).notifyDataSetChanged();

                requireNonNull(recyclerView).setAdapter(leaveAdapter);

                updateEmptyState();
            }

            teacherListSelected = true;
            staffListSelected = false;
            requireNonNull(leaveTeacherListLayout).setEnabled(false);
            requireNonNull(leaveStudentListLayout).setEnabled(true);
        });
        requireNonNull(leaveStudentListLayout).setOnClickListener(view -> {

            // Mirrors the teacher tab for staff leaves.
            if (leaveModel != null && leaveModel.getLeaves() != null && leaveModel.getLeaves().getStaff_leaves() != null) {
                leaveAdapter = null;
                List<AppliedLeaves> list = replaceLeaves(requireNonNull(leaveModel).getLeaves().getStaff_leaves());
                leaveAdapter = new PrincipalLeaveAdapter(AppliedLeaveListActivity.this, list, false, true, token);
                requireNonNull(leaveAdapter).notifyDataSetChanged();

                requireNonNull(recyclerView).setAdapter(leaveAdapter);

                updateEmptyState();
            }

            teacherListSelected = false;
            staffListSelected = true;
            requireNonNull(leaveStudentListLayout).setEnabled(false);
            requireNonNull(leaveTeacherListLayout).setEnabled(true);
        });
    }

    private void initViews() {
        requireNonNull(binding).headerInclude.labelText.setText(getString(R.string.applied_leave_list));

        // Any exception here is only logged, and loadLeaves is then never started.
        try {
            leaveTeacherListLayout = findViewById(R.id.leave_teacher_list);
            leaveStudentListLayout = findViewById(R.id.leave_student_list);
            teacherLeaveCountView = findViewById(R.id.teacher_leave_count);
            studentLeaveCountView = findViewById(R.id.student_leave_count);
            leaveEmptyLayout = findViewById(R.id.leave_empty_layout);
            swipeRefreshLayout = findViewById(R.id.leave_swipe_layout);
            recyclerView = findViewById(R.id.leave_recyclerview);

            // Views come from findViewById rather than the binding, so each one is null-checked
            // before use.
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
            if (recyclerView != null) recyclerView.setHasFixedSize(true);
            if (recyclerView != null)
                recyclerView.setLayoutManager(new LinearLayoutManager(this));

            apiService = ApiClient.getClient().create(ApiService.class);

            if (getIntent().hasExtra("school_token")) {
                // The raw token is prefixed: an extra "abc" becomes "Token token=abc".
                token = "Token token=" + getIntent().getStringExtra("school_token");
            }
            if (getIntent().hasExtra("role")) {
                role = getIntent().getStringExtra("role");
            }
            // A blank or missing role extra falls back to the role saved in session prefs.
            if (SchoolUtils.isBlank(role)) {
                role = new SessionPrefs(this).getUserRole();
            }
            // The match ignores case, so "teacher" also selects the staff tab and hides
            // listContainer.
            if ("Teacher".equalsIgnoreCase(role)) {
                teacherListSelected = false;
                staffListSelected = true;

                if (leaveTeacherListLayout != null) leaveTeacherListLayout.setEnabled(true);
                if (leaveStudentListLayout != null) leaveStudentListLayout.setEnabled(false);
                if (binding != null && binding.listContainer != null)
                    binding.listContainer.setVisibility(View.GONE);

            } else {
                teacherListSelected = true;
                staffListSelected = false;

                if (leaveTeacherListLayout != null) leaveTeacherListLayout.setEnabled(false);
                if (leaveStudentListLayout != null) leaveStudentListLayout.setEnabled(true);
            }

            // Runs after the flags are set, so the first response shows the matching tab.
            loadLeaves();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyLeaveFilters(boolean teacherListSelected, boolean staffListSelected) {
        // The flags are stored first, because loadLeaves' response reads them when it picks the
        // list.
        this.teacherListSelected = teacherListSelected;
        this.staffListSelected = staffListSelected;

        loadLeaves();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The adapter drives the same spinner that loadLeaves uses.
        requireNonNull(swipeRefreshLayout).setRefreshing(isLoading);
    }

    @Override
    public void onStatusChanged(Boolean teacherListSelected, Boolean staffListSelected) {
        // The Boolean arguments are unboxed here, so a null throws NullPointerException.
        applyLeaveFilters(teacherListSelected, staffListSelected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Set layout **/
        binding = DataBindingUtil.setContentView(this, R.layout.activity_applied_leave_list2);

        // initViews must run first: the listeners use views it finds, and requireNonNull throws if
        // any is missing.
        initViews();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
