/*
 * Shows a user's applied leaves in a list. onCreate registers a local receiver for "Refresh", and
 * initViews reads the token, role and id from the intent and starts the first loadLeaves. Each
 * load drops leaves whose status is "deleted" and sets a new LeaveListAdapter. Pull-to-refresh and
 * the Refresh broadcast sent by EditLeaveActivity after an edit both trigger loadLeaves again, and
 * the receiver is unregistered in onDestroy.
 */
package org.lannerel.mitra.revamp.leave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.leave.model.GetAppliedLeave;

import remote.api.ApiClient;
import remote.api.ApiService;

import app.api.UiUtils;

import app.leave.adapter.LeaveListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAppiledLeaveActivity extends AppCompatActivity implements LeaveListAdapter.LoadingListener {

    private ApiService apiService;
    private LeaveListAdapter leaveAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout noDataLayout;
    /**
     * Read once from intent extras in initViews and reused by every reload.
     */
    private String schoolToken, role, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_appiled_leave);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        // The receiver field is initialized when the activity is constructed, so it can be
        // registered before the views exist; onDestroy unregisters it.
        UiUtils.registerReceiver(this, refreshReceiver, "Refresh");
        initViews();
        setListeners();

    }

    /**
     * Method to initialise views
     */
    private void initViews() {
        // Any exception here is only printed, which leaves the screen without a first load.
        try {
            apiService = ApiClient.getInstance().create(ApiService.class);
            schoolToken = UiUtils.emptyIfBlank(getIntent().getStringExtra("school_token"));
            role = UiUtils.emptyIfBlank(getIntent().getStringExtra("role"));
            userId = UiUtils.emptyIfBlank(getIntent().getStringExtra("id"));
            swipeRefresh = findViewById(R.id.swipeRefresh);
            noDataLayout = findViewById(R.id.noDataLayout);
            recyclerView = findViewById(R.id.rv_applied_leave);
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            loadLeaves(schoolToken, role);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Call to load a list of applied leaves
     */
    private void loadLeaves(String schoolToken, String role) {
        swipeRefresh.setRefreshing(true);
        // The role is lowercased for the request; userId comes from the field, not a parameter.
        apiService.getAppliedLeaves(schoolToken, userId, role.toLowerCase()).enqueue(new Callback<GetAppliedLeave>() {
            @Override
            public void onResponse(Call<GetAppliedLeave> call, Response<GetAppliedLeave> response) {
                swipeRefresh.setRefreshing(false);
                if (response.body() != null) {

                    List<GetAppliedLeave.Leave> leaveList = new ArrayList<>();

                    // A null leave list gives an empty adapter, which still replaces any rows
                    // shown before.
                    if (response.body().getLeaves() != null)
                    for (int i = 0; i < response.body().getLeaves().size(); i++) {

                        GetAppliedLeave.Leave leave = response.body().getLeaves().get(i);
                        // Status matching ignores case, so "Deleted" and "DELETED" are dropped as
                        // well.
                        if (!leave.getCurrentStatus().equalsIgnoreCase("deleted")) {
                            leaveList.add(leave);
                        }
                    }

                    // Each load builds a new adapter with this activity as its loading listener,
                    // instead of updating the old one.
                    leaveAdapter = new LeaveListAdapter(GetAppiledLeaveActivity.this, leaveList, schoolToken);
                    leaveAdapter.notifyDataSetChanged();
                    recyclerView.setAdapter(leaveAdapter);
                } else if (response.errorBody() != null) {
                    Log.e("response>>>>", response.message());
                    UiUtils.showErrorMessage(GetAppiledLeaveActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<GetAppliedLeave> call, Throwable error) {
                swipeRefresh.setRefreshing(false);
                UiUtils.showToast(GetAppiledLeaveActivity.this, "Please check your internet connection");
            }
        });
    }

    /**
     * Shows or hides the refresh indicator of the swipeRefresh layout
     */
    @Override
    public void showProgress(boolean isRefreshing) {
        // Lets the adapter start or stop the same spinner that loadLeaves uses.
        swipeRefresh.setRefreshing(isRefreshing);
    }

    /**
     * {@link BroadcastReceiver} that reloads the leaves when a "Refresh"
     * broadcast is received
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only when the extra is true; EditLeaveActivity sets it to true after a
            // successful edit.
            if (intent.getBooleanExtra("refresh", false)) {
                loadLeaves(schoolToken, role);
            }
        }
    };

    /**
     * Method to implement listeners
     */
    private void setListeners() {
        // Pull-to-refresh reuses the token and role stored by initViews.
        swipeRefresh.setOnRefreshListener(() -> loadLeaves(schoolToken, role));
    }

    /**
     * Used to unregister the refresh BroadcastReceiver
     */
    @Override
    protected void onDestroy() {
        // Unregistering here stops broadcasts from reloading a destroyed activity.
        super.onDestroy();
        UiUtils.unregisterReceiver(this, refreshReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
