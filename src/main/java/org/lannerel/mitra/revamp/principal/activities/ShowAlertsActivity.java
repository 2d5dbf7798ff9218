/*
 * Lists the alerts the school sent over a date range that the user picks with two date buttons.
 * onCreate reads the school, the token and the starting range from the intent. After that, every
 * change of either date and every swipe-to-refresh calls loadAlerts, which reads the shared
 * fromDate and toDate fields at the moment it runs. Each reply either fills the list with a fresh
 * AlertAdapter or clears it and shows the empty message.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.principal_models.AlertResponseModel;

import app.api.UiUtils;
import app.binding.SwipeRefreshListBinding;
import app.school.adapters.AlertAdapter;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SMS and notification alerts the school sent between two dates (both default to today, or to
 * the event_date of the notification that opened the screen).
 */
public class ShowAlertsActivity extends AppCompatActivity {

    /**
     * One formatter serves both the default date and every picked date, so the strings sent to the
     * server always have a zero-padded day and month and a four-digit year.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private SwipeRefreshListBinding binding;
    private ApiService apiService;
    private String schoolId, schoolToken, fromDate, toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_alerts);
        schoolId = getIntent().getStringExtra("school_id");
        schoolToken = getIntent().getStringExtra("school_token");
        String eventDate = getIntent().getStringExtra("event_date");
        // A blank or missing event_date falls back to the device's current day; otherwise the
        // notification's date goes through UiUtils.formatDate with the same pattern.
        fromDate = SchoolUtils.isBlank(eventDate) ? dateFormat.format(Calendar.getInstance().getTime()) : UiUtils.formatDate(eventDate, "dd-MM-yyyy");
        // The range starts as a single day, with from and to equal.
        toDate = fromDate;
        apiService = ApiClient.getClient().create(ApiService.class);

        binding.header.labelText.setText(R.string.alerts);
        binding.header.labelText.setOnClickListener(v -> onBackPressed());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(this::loadAlerts);
        // In this layout footerText is the start date button and emptyText the end date button;
        // titleText is the empty-list message.
        binding.footerText.setText(fromDate);
        binding.emptyText.setText(toDate);
        binding.footerText.setOnClickListener(v -> pickDate(binding.footerText, true));
        binding.emptyText.setOnClickListener(v -> pickDate(binding.emptyText, false));
        loadAlerts();
    }

    /**
     * isFrom decides which of the two shared range fields the chosen date overwrites; the other
     * field keeps its value, and the query reruns at once with both.
     */
    private void pickDate(TextView dateView, boolean isFrom) {
        // The dialog always opens on the device's current day, not on the date already shown in
        // dateView.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // DatePickerDialog reports a zero-based month, which is what Calendar.set expects, so
            // month 2 becomes 03 in the formatted text.
            picked.set(year, month, dayOfMonth);
            String date = dateFormat.format(picked.getTime());
            if (isFrom) {
                fromDate = date;
            } else {
                toDate = date;
            }
            dateView.setText(date);
            loadAlerts();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void loadAlerts() {
        binding.refreshLayout.setRefreshing(true);
        // The header value is the token after the prefix "Token token="; the two dates go exactly
        // as they appear on the buttons.
        apiService.getSchoolAlerts("Token token=" + schoolToken, schoolId, fromDate, toDate).enqueue(new Callback<AlertResponseModel>() {
            @Override
            public void onResponse(Call<AlertResponseModel> call, Response<AlertResponseModel> response) {
                binding.refreshLayout.setRefreshing(false);
                // A missing body, a missing list and an empty list all end the same way: the empty
                // message shows and the adapter is cleared, so rows from the previous range do not
                // stay on screen.
                if (response.body() != null && response.body().getAlertBaseModels() != null && !response.body().getAlertBaseModels().isEmpty()) {
                    binding.titleText.setVisibility(View.GONE);
                    binding.list.setAdapter(new AlertAdapter(ShowAlertsActivity.this, response.body().getAlertBaseModels()));
                } else {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.list.setAdapter(null);
                    // Retrofit fills errorBody only for non-2xx replies, so only server errors are
                    // reported here; a successful but empty reply just shows the message.
                    if (response.errorBody() != null) {
                        UiUtils.showError(ShowAlertsActivity.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<AlertResponseModel> call, Throwable t) {
                // On a network failure the empty message shows, but the adapter from an earlier
                // load stays attached.
                binding.refreshLayout.setRefreshing(false);
                binding.titleText.setVisibility(View.VISIBLE);
                UiUtils.showToast(ShowAlertsActivity.this, "Please check your internet connection");
            }
        });
    }
}
