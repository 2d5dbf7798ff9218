/*
 * Loads the visits of one day from the server and lists them, starting with today and moving to
 * whatever day is picked on the calendar. The school id and token come from the intent when it
 * carries non-blank values, otherwise from the saved session, so the screen works both when opened
 * for a given school and on its own. Every load builds a fresh list adapter. A checkout goes
 * through a confirmation dialog, a server call and then a reload of the same day.
 */
package org.lannerel.mitra.revamp.visitorentry;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.visitorentry.models.ConfirmOtpResponse;
import org.lannerel.mitra.revamp.visitorentry.models.VisitorHistoryResponse;

import app.api.UiUtils;
import app.binding.VisitorHistoryBinding;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import visitor.history.VisitorHistoryAdapter;

/**
 * Visitors of one day (today, or the day picked on the calendar). The gate (security) can check a
 * visitor out; the principal only views the log.
 */
public class VisitorHistory extends AppCompatActivity implements VisitorHistoryAdapter.VisitSelectListener {

    /**
     * Day, month and four-digit year joined by hyphens; the same string is shown on the date line
     * and sent as the visit date, so the two always match.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private VisitorHistoryBinding binding;
    private ApiService apiService;
    private String schoolId, schoolToken, visitDate;
    private boolean showCheckout;
    private boolean calendarShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visitor_history);
        Map<String, String> user = new SessionPrefs(this).getUserDetails();
        // An extra that is null or blank falls back to the session value; the token follows the
        // same rule on its own, so one can come from the intent and the other from the session.
        schoolId = SchoolUtils.isBlank(getIntent().getStringExtra("school_id")) ? user.get("school_id") : getIntent().getStringExtra("school_id");
        schoolToken = SchoolUtils.isBlank(getIntent().getStringExtra("school_token")) ? user.get("auth_token") : getIntent().getStringExtra("school_token");
        // Checkout is offered to every caller except one passing "School Principal" in any case; a
        // missing activity_type gives null, which equalsIgnoreCase treats as unequal, so checkout
        // stays on.
        showCheckout = !"School Principal".equalsIgnoreCase(getIntent().getStringExtra("activity_type"));
        apiService = ApiClient.getClient().create(ApiService.class);
        visitDate = dateFormat.format(new Date());

        binding.commonHeader.textView.setText("Visitors Log");
        binding.commonHeader.textView.setOnClickListener(v -> onBackPressed());
        // The date line opens and closes the calendar.
        binding.historyText.setOnClickListener(v -> {
            calendarShown = !calendarShown;
            binding.setExpanded(calendarShown);
        });
        binding.commonHeader.calendarView.setOnDateChangedListener((widget, date, selected) -> {
            // Picking a day replaces visitDate, so a reload after a checkout stays on that day
            // rather than going back to today.
            visitDate = dateFormat.format(date.getDate());
            loadVisits();
        });
        binding.rvVisitorHistory.setLayoutManager(new LinearLayoutManager(this));
        loadVisits();
    }

    private void loadVisits() {
        // The date line is updated before the request, so it shows the new day while the reply is
        // pending and even if the call fails.
        binding.historyText.setText(visitDate);
        apiService.getVisitHistory("Token token=" + schoolToken, visitDate, schoolId).enqueue(new Callback<VisitorHistoryResponse>() {
            @Override
            public void onResponse(Call<VisitorHistoryResponse> call, Response<VisitorHistoryResponse> response) {
                List<ConfirmOtpResponse.GuestInfo> visitors = new ArrayList<>();
                // A missing visitor list and an error reply both end in an empty list, which shows
                // the empty-state layout; only the error case also shows the server's error.
                if (response.body() != null && response.body().getVisitorList() != null) {
                    visitors.addAll(response.body().getVisitorList());
                } else if (response.errorBody() != null) {
                    UiUtils.showError(VisitorHistory.this, response.errorBody());
                }
                showVisitors(visitors);
            }

            @Override
            public void onFailure(Call<VisitorHistoryResponse> call, Throwable t) {
                // A network failure clears the list rather than leaving the previous day's
                // visitors on screen.
                showVisitors(new ArrayList<>());
                UiUtils.showToast(VisitorHistory.this, "Please check your internet connection");
            }
        });
    }

    private void showVisitors(List<ConfirmOtpResponse.GuestInfo> visitors) {
        // The empty-state layout is visible exactly when there are no visitors, and hidden
        // otherwise.
        binding.llCurrentVisitorLayout.setVisibility(visitors.isEmpty() ? View.VISIBLE : View.GONE);
        VisitorHistoryAdapter adapter = new VisitorHistoryAdapter(this, visitors, visitors, showCheckout);
        adapter.setVisitSelectListener(this);
        binding.rvVisitorHistory.setAdapter(adapter);
    }

    /**
     * Checking out asks for a confirmation first; the log reloads afterwards.
     */
    @Override
    public void onVisitSelected(String visitId) {
        new AlertDialog.Builder(this)
                .setMessage("Check out this visitor?")
                .setPositiveButton(R.string.ok, (dialog, which) -> checkOut(visitId))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void checkOut(String visitId) {
        // A reply with a body toasts the server's message and reloads visitDate's log; an error
        // reply shows the error and leaves the list as it was.
        apiService.parentCheckout("Token token=" + schoolToken, visitId).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                if (response.body() != null) {
                    UiUtils.showToast(VisitorHistory.this, UiUtils.emptyIfBlank(response.body().getMessage()));
                    loadVisits();
                } else if (response.errorBody() != null) {
                    UiUtils.showError(VisitorHistory.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                UiUtils.showToast(VisitorHistory.this, "Please check your internet connection");
            }
        });
    }
}
