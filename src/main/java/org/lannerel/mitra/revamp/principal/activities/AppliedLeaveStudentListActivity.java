/*
 * Loads the school's leave list with the school token. It keeps the student leaves whose class and
 * section match the section passed in and lists them with an adapter that acts on each row. The
 * adapter reports back through LeaveActionListener: setLoading drives the pull-to-refresh spinner,
 * and onStatusChanged reloads the whole list after an action. The first load in onCreate and every
 * pull to refresh take the same loadLeaves path.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.AppliedLeaveModel;

import app.api.UiUtils;
import app.binding.ListScreenBinding;
import app.school.adapters.LeaveListAdapter;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class teacher's "Leave Approval": leave requests of the students of one section
 * (standard_name, e.g. "5-A"), approved or rejected row by row.
 */
public class AppliedLeaveStudentListActivity extends AppCompatActivity implements LeaveListAdapter.LeaveActionListener {

    private ListScreenBinding binding;
    private String schoolToken, standardName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_applied_leave_list2);
        schoolToken = getIntent().getStringExtra("school_token");
        standardName = getIntent().getStringExtra("standard_name");
        // Without a section name the header falls back to the generic applied-leave title.
        binding.headerInclude.labelText.setText(SchoolUtils.isBlank(standardName) ? getString(R.string.applied_leave_list) : standardName);
        binding.headerInclude.labelText.setOnClickListener(v -> onBackPressed());
        // The teacher and staff tabs of the principal's screen do not apply to student leaves.
        binding.listContainer.setVisibility(View.GONE);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(this::loadLeaves);
        loadLeaves();
    }

    private void loadLeaves() {
        setLoading(true);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The request fetches every leave of the school; the narrowing to one section happens on
        // the device in onResponse.
        apiService.getAppliedLeaveList("Token token=" + schoolToken).enqueue(new Callback<AppliedLeaveModel>() {
            @Override
            public void onResponse(Call<AppliedLeaveModel> call, Response<AppliedLeaveModel> response) {
                setLoading(false);
                List<AppliedLeaveModel.AppliedLeaves> leaves = new ArrayList<>();
                // A missing body, leaves object or student list each give an empty list; the
                // server error is shown only when the body itself is missing.
                if (response.body() != null && response.body().getLeaves() != null && response.body().getLeaves().getStudentLeaves() != null) {
                    // Example: a leave with class 5 and section A builds "5-A", which also matches
                    // a standardName of "5-a" because the comparison ignores case.
                    for (AppliedLeaveModel.AppliedLeaves leave : response.body().getLeaves().getStudentLeaves()) {
                        // Only this section's students; without a section name every student
                        // leave is shown.
                        if (SchoolUtils.isBlank(standardName) || standardName.equalsIgnoreCase(leave.get_class() + "-" + leave.getSection())) {
                            leaves.add(leave);
                        }
                    }
                } else if (response.errorBody() != null) {
                    UiUtils.showError(AppliedLeaveStudentListActivity.this, response.errorBody());
                }
                // titleText is the layout's empty-list message.
                binding.titleText.setVisibility(leaves.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter is set on every load, even an empty one, so rows from the previous
                // load are replaced; the header form of the token is passed along for the
                // adapter's own requests.
                binding.itemList.setAdapter(new LeaveListAdapter(AppliedLeaveStudentListActivity.this, leaves, true, true, "Token token=" + schoolToken));
            }

            @Override
            public void onFailure(Call<AppliedLeaveModel> call, Throwable t) {
                setLoading(false);
                // On failure the previous adapter and its rows stay in place while the empty
                // message is shown.
                binding.titleText.setVisibility(View.VISIBLE);
                UiUtils.showToast(AppliedLeaveStudentListActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        // Part of the listener interface, so the adapter as well as this screen can show or hide
        // the spinner.
        binding.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void onStatusChanged(Boolean showActions, Boolean studentView) {
        // Both arguments are ignored; any status change reloads from the server so the list shows
        // the new state.
        loadLeaves();
    }
}
