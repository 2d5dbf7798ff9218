/*
 * Loads the school's classes into a SendAlertAdapter list and then posts the typed message
 * together with the all-classes flag, the ticked section ids and the teacher and notification-only
 * choices. onCreate starts the class load at once, but the reply arrives later, so the adapter
 * stays null until then. The all-classes box and sendAlert both check for a null adapter: sending
 * before the list arrives sends an empty section list. Both network calls show the progress bar
 * and hide it again in either callback.
 */
package org.lannerel.mitra.revamp.admin.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsStandarsResponse;

import app.adapters.SendAlertAdapter;
import app.api.UiUtils;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends an SMS (or an app notification only) to the parents of the ticked sections, or of all
 * classes, optionally to the teachers as well.
 */
public class SendAlertAdmin extends AppCompatActivity {

    private EditText messageInput;
    private CheckBox allClassesBox, includeTeachersBox, notificationOnlyBox;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private Button sendButton;
    private SendAlertAdapter adapter;
    private ApiService apiService;
    /**
     * Both come from the launching intent's extras, and schoolToken is sent as "Token
     * token=<value>" on every call.
     */
    private String schoolId, schoolToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_alert_admin);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Send Alert");
        }
        schoolId = getIntent().getStringExtra("school_id");
        schoolToken = getIntent().getStringExtra("school_token");
        apiService = ApiClient.getClient().create(ApiService.class);
        messageInput = findViewById(R.id.send_alert_message);
        allClassesBox = findViewById(R.id.send_alert_all_classes);
        includeTeachersBox = findViewById(R.id.send_alert_include_teachers);
        notificationOnlyBox = findViewById(R.id.send_alert_notification_only);
        progressBar = findViewById(R.id.send_alert_progress);
        sendButton = findViewById(R.id.send_alert_send);
        recyclerView = findViewById(R.id.send_alert_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The box only changes the rows when the adapter already exists. The value sent is read
        // from the box itself in sendAlert, so a tick made before the list loads still counts as
        // all classes.
        allClassesBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (adapter != null) {
                adapter.setSelectAll(isChecked);
            }
        });
        sendButton.setOnClickListener(v -> sendAlert());
        loadClasses();
    }

    private void loadClasses() {
        progressBar.setVisibility(View.VISIBLE);
        // The bar stays visible until one of the two callbacks runs. A reply with neither a body
        // nor an error body hides it and shows nothing else.
        apiService.getAllClassDetails("Token token=" + schoolToken, schoolId, null).enqueue(new Callback<StudentsStandarsResponse>() {
            @Override
            public void onResponse(Call<StudentsStandarsResponse> call, Response<StudentsStandarsResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null && response.body().getStandards() != null) {
                    // A new adapter replaces any earlier one, so row selections from an earlier
                    // load are not kept.
                    adapter = new SendAlertAdapter(SendAlertAdmin.this, response.body().getStandards(), false, "");
                    recyclerView.setAdapter(adapter);
                } else if (response.errorBody() != null) {
                    UiUtils.showError(SendAlertAdmin.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<StudentsStandarsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                UiUtils.showToast(SendAlertAdmin.this, "Please check your internet connection");
            }
        });
    }

    private void sendAlert() {
        String message = messageInput.getText().toString().trim();
        if (SchoolUtils.isBlank(message)) {
            messageInput.setError("Please enter the message");
            return;
        }
        boolean allClasses = allClassesBox.isChecked();
        // The ticked ids are joined with commas, so ids 4 and 7 become "4,7". With no adapter the
        // value is "".
        String sectionIds = adapter != null ? TextUtils.join(",", adapter.getSelectedSectionIds()) : "";
        // Sending needs at least one of three things: all classes, a ticked section, or teachers.
        // For example, teachers alone with no section passes and sends "" as the section ids.
        if (!allClasses && SchoolUtils.isBlank(sectionIds) && !includeTeachersBox.isChecked()) {
            UiUtils.showToast(this, "Please select the sections");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button stops a second send while one is in flight; both callbacks enable
        // it again.
        sendButton.setEnabled(false);
        // All classes and include teachers go as the strings "true"/"false", notification-only
        // goes as a boolean, and the language is always "english".
        apiService.uploadCustomGroupAlert("Token token=" + schoolToken, String.valueOf(allClasses), sectionIds,
                String.valueOf(includeTeachersBox.isChecked()), message, "english", notificationOnlyBox.isChecked())
                .enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        progressBar.setVisibility(View.GONE);
                        sendButton.setEnabled(true);
                        if (response.body() != null) {
                            UiUtils.showToast(SendAlertAdmin.this, response.body().getMessage());
                            // Only a status of "true" (in any case) closes the screen. Any other
                            // status leaves the form as it is after the server message, so the
                            // user can edit and send again.
                            if ("true".equalsIgnoreCase(response.body().getStatus())) {
                                finish();
                            }
                        } else if (response.errorBody() != null) {
                            UiUtils.showError(SendAlertAdmin.this, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        sendButton.setEnabled(true);
                        UiUtils.showToast(SendAlertAdmin.this, "Please check your internet connection");
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
