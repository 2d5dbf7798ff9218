/*
 * Shows the school's vehicles through TransportListAdapter, loading them once in onCreate and
 * again on each swipe. The school id and token come from the intent when present and otherwise
 * from the stored session, so the same screen works with or without extras. Each reply either
 * installs a fresh adapter or clears the list and shows the empty text.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.transport.BusListResponse;

import app.api.UiUtils;
import app.school.adapters.TransportListAdapter;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's vehicles with their drivers, a call shortcut and live tracking. It is the transport
 * in-charge's home screen (opened without extras, so the signed-in session gives the school) and a
 * principal/admin module.
 */
public class TransportDetails extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyText;
    private String schoolId, schoolToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_details);
        // The title is set only when the theme provides an action bar; no up arrow is enabled
        // here.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.transport_details);
        }
        schoolId = getIntent().getStringExtra("school_id");
        schoolToken = getIntent().getStringExtra("school_token");
        // The session is read every time, but its values are used only for an extra that is blank.
        Map<String, String> user = new SessionPrefs(this).getUserDetails();
        if (SchoolUtils.isBlank(schoolId)) {
            // Each field falls back on its own, so an intent with a school id but no token uses
            // the session token with the passed school.
            schoolId = user.get("school_id");
        }
        if (SchoolUtils.isBlank(schoolToken)) {
            schoolToken = user.get("auth_token");
        }
        recyclerView = findViewById(R.id.transport_details_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.transport_details_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        emptyText = findViewById(R.id.transport_details_empty_text);
        loadVehicles();
    }

    private void loadVehicles() {
        refreshLayout.setRefreshing(true);
        // Every load creates a new ApiService instead of keeping one in a field.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getVehicles("Token token=" + schoolToken, schoolId).enqueue(new Callback<BusListResponse>() {
            @Override
            public void onResponse(Call<BusListResponse> call, Response<BusListResponse> response) {
                refreshLayout.setRefreshing(false);
                // A null body, a null list and an empty list all mean no vehicles: the empty text
                // shows and the adapter is detached.
                if (response.body() != null && response.body().getVehicle_details() != null && !response.body().getVehicle_details().isEmpty()) {
                    emptyText.setVisibility(View.GONE);
                    recyclerView.setAdapter(new TransportListAdapter(TransportDetails.this, response.body().getVehicle_details(), schoolId));
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(null);
                    // errorBody is present only for non-2xx replies, so an empty but successful
                    // reply shows no error.
                    if (response.errorBody() != null) {
                        UiUtils.showError(TransportDetails.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<BusListResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                // A failed request shows the empty text but keeps any adapter from an earlier
                // load.
                emptyText.setVisibility(View.VISIBLE);
                UiUtils.showToast(TransportDetails.this, "Please check your internet connection");
            }
        });
    }

    @Override
    public void onRefresh() {
        loadVehicles();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item, sent when the action bar shows an up arrow, acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
