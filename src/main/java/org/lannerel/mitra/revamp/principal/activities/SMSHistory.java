/*
 * Shows the school's SMS balance, usage and still-to-allot count from one request, made in
 * onCreate with the intent's school token and id. The progress bar is shown before the call and
 * hidden in both callbacks. Any non-null body fills all four texts. A missing body shows the
 * server error if there is one, and a failed call shows only a toast, so in both cases the texts
 * stay as the layout has them.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.models.SMSBalanceResponse;

import app.api.UiUtils;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's SMS account: balance (coloured as the server says), SMS used and SMS yet to be
 * allotted.
 */
public class SMSHistory extends AppCompatActivity {

    private TextView balanceText, usedText, toBeAllotedText, messageText;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smshistory);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.sms_history);
        }
        balanceText = findViewById(R.id.sms_history_balance);
        usedText = findViewById(R.id.sms_history_used);
        toBeAllotedText = findViewById(R.id.sms_history_to_be_alloted);
        messageText = findViewById(R.id.sms_history_message);
        progressBar = findViewById(R.id.sms_history_progress);
        loadBalance(getIntent().getStringExtra("school_token"), getIntent().getStringExtra("school_id"));
    }

    private void loadBalance(String schoolToken, String schoolId) {
        progressBar.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getSMSBalance("Token token=" + schoolToken, schoolId).enqueue(new Callback<SMSBalanceResponse>() {
            @Override
            public void onResponse(Call<SMSBalanceResponse> call, Response<SMSBalanceResponse> response) {
                progressBar.setVisibility(View.GONE);
                SMSBalanceResponse balance = response.body();
                if (balance != null) {
                    // The balance and the message go through UiUtils.emptyIfBlank, the two counts
                    // through emptyIfBlankAlt, before they are displayed.
                    balanceText.setText(UiUtils.emptyIfBlank(balance.getBalance()));
                    // The colour comes as a name or #RRGGBB; anything else keeps the default.
                    if (!SchoolUtils.isBlank(balance.getSms_bal_color())) {
                        try {
                            // Example: "red" or "#FF0000" colours the balance, while a value such
                            // as "reddish" throws; the catch lets the remaining fields still be
                            // filled.
                            balanceText.setTextColor(Color.parseColor(balance.getSms_bal_color()));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    // Both counts get fixed English prefixes rather than string resources.
                    usedText.setText("SMS used: " + UiUtils.emptyIfBlankAlt(balance.getSms_used()));
                    toBeAllotedText.setText("SMS to be allotted: " + UiUtils.emptyIfBlankAlt(balance.getSms_to_be_alloted()));
                    messageText.setText(UiUtils.emptyIfBlank(balance.getMessage()));
                } else if (response.errorBody() != null) {
                    UiUtils.showError(SMSHistory.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<SMSBalanceResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // A failed call leaves every text as it was in the layout.
                UiUtils.showToast(SMSHistory.this, "Please check your internet connection");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
