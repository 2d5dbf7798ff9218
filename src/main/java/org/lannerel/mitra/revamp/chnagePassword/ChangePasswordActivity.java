/*
 * Lets the user change their password. initViews binds the fields, builds the API service and
 * reads the user id from the saved session. setListeners then attaches text watchers that check
 * each field as it is typed and record the trimmed current and confirm values. The button click
 * checks those stored values and, if they pass, calls changePassword, which sends the user id with
 * the old and new passwords through Retrofit and reports the result in a dialog or toast. onCreate
 * runs initViews before setListeners because the listeners use the views that initViews finds.
 */
package org.lannerel.mitra.revamp.chnagePassword;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import remote.api.ApiClient;
import remote.api.ApiService;

import com.google.android.material.textfield.TextInputLayout;

import app.api.UiUtils;

import java.util.HashMap;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ChangePasswordActivity extends AppCompatActivity {

    private EditText currentPasswordEdit, newPasswordEdit, confirmPasswordEdit;

    private TextInputLayout currentPasswordLayout, newPasswordLayout, confirmPasswordLayout;

    private Button changePasswordButton;

    private ProgressDialog progressDialog;

    private SessionPrefs sessionPrefs;

    /**
     * The two password values are filled only by the watchers, so both stay null until their field
     * first holds accepted text; userId is null when the session map has no "user_id" entry.
     */
    private String currentPasswordValue, confirmPasswordValue, authToken, userId;

    private ApiService apiService;



    /**
     * Looks up views and helpers in order; any exception is printed and swallowed, so a failing
     * step leaves every field after it unset.
     */
    private void initViews() {
        try {
            currentPasswordEdit = (EditText) findViewById(R.id.currentPassword);
            newPasswordEdit = (EditText) findViewById(R.id.newPassword);
            confirmPasswordEdit = (EditText) findViewById(R.id.confirmPassword);

            newPasswordLayout = (TextInputLayout) findViewById(R.id.newTl_Ed);
            currentPasswordLayout = (TextInputLayout) findViewById(R.id.currentTl_Ed);
            confirmPasswordLayout = (TextInputLayout) findViewById(R.id.confirmTL_Ed);
            changePasswordButton = (Button) findViewById(R.id.bt_changePassword);

            sessionPrefs = new SessionPrefs(this);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            // Not cancelable, so the dialog stays up until a callback dismisses it and the user
            // cannot send a second request meanwhile.
            progressDialog.setCancelable(false);

            apiService = ApiClient.getInstance().create(ApiService.class);

            // A missing "school_token" extra yields just the "Token token=" prefix; authToken is
            // built but not passed to the changePassword call below.
            authToken = "Token token=" + UiUtils.emptyIfBlank(getIntent().getStringExtra("school_token"));
            HashMap<String, String> user = sessionPrefs.getUserDetails();
            userId = user.get("user_id");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, then enqueues the request so it runs off the main thread;
     * Retrofit delivers onResponse or onFailure on the main thread, and each dismisses the dialog
     * first.
     */
    private void changePassword(String oldPassword, String newPassword) {
        progressDialog.show();

        Call<DefaultResponseModel> call = apiService.changePassword(
                userId, oldPassword, newPassword);

        call.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                progressDialog.dismiss();
                // A response with a body but a status other than "true" shows the server's message,
                // or a generic one when it has none.
                if (response.body() != null) {
                    // The status string is compared ignoring case, so "TRUE" also counts; a null
                    // status goes to the else branch.
                    if ("true".equalsIgnoreCase(response.body().getStatus())) {
                        // A dialog needs a live activity window, so it is skipped once the
                        // activity is finishing.
                        if (!ChangePasswordActivity.this.isFinishing()) {

                            AlertDialog.Builder alertDBuilder = new AlertDialog.Builder(ChangePasswordActivity.this);
                            alertDBuilder.setMessage(response.body().getMessage());
                            alertDBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK closes this screen and returns to the previous one.
                                    ChangePasswordActivity.this.finish();
                                }
                            });
                            alertDBuilder.create();
                            alertDBuilder.show();
                        }
                    } else {
                        UiUtils.showToast(ChangePasswordActivity.this, !SchoolUtils.isBlank(response.body().getMessage()) ? response.body().getMessage() : "Something went wrong! Please try after some time");
                    }
                } else if (response.errorBody() != null) {
                    // Retrofit leaves the body null for a non-2xx status, so this branch handles
                    // server error responses through their error body.
                    UiUtils.showErrorMessage(ChangePasswordActivity.this, response.errorBody());
                } else {
                    UiUtils.showToast(ChangePasswordActivity.this, "Something went wrong! Please try after some time");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                // Called for transport or conversion failures, not for error statuses; the message
                // always blames the connection.
                UiUtils.showToast(ChangePasswordActivity.this, "Please check your internet connection");
            }
        });
    }

    /**
     * Stored values are updated only from the watchers; the button checks them, and also that the
     * confirm value still equals the current new-password text.
     */
    private void setListeners() {
        currentPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field is an error; whitespace-only text passes and is stored as an
                // empty string after trimming.
                if (s.length() == 0) {
                    currentPasswordLayout.setError("mandatory field");
                } else {
                    currentPasswordLayout.setError("");
                    currentPasswordValue = currentPasswordEdit.getText().toString().trim();
                }
            }
        });


        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked on the untrimmed text, so "abc12345" (8 characters) passes and
                // "abc1234" (7) fails.
                if (s.length() < 8) {
                    newPasswordLayout.setError("Password should be more than 8 character");
                } else if (currentPasswordEdit.getText().toString().trim().equalsIgnoreCase(s.toString().trim())) {
                    newPasswordLayout.setError("new password could not be same as current password");
                } else {
                    newPasswordLayout.setError("");
                    newPasswordEdit.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.green)));
                }

            }
        });


        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks run in order: length, then same as current ignoring case, then an exact
                // match with the new password.
                if (s.length() < 8) {
                    confirmPasswordLayout.setError("Password should be more than 8 character");
                } else if (currentPasswordEdit.getText().toString().trim().equalsIgnoreCase(s.toString().trim())) {
                    confirmPasswordLayout.setError("Confirm password could not be same as current password");
                } else if (newPasswordEdit.getText().toString().trim().equals(s.toString().trim())) {
                    confirmPasswordLayout.setError("");
                    confirmPasswordEdit.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.green)));
                    // Set only when confirm matches the new password exactly; this is
                    // the value sent as the new password.
                    confirmPasswordValue = confirmPasswordEdit.getText().toString().trim();
                } else {
                    confirmPasswordLayout.setError("confirm password is not same as new password");
                }

            }
        });


        changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current value and a confirm value that matches the shown new password are
                // required.
                if (SchoolUtils.isBlank(currentPasswordValue) || SchoolUtils.isBlank(confirmPasswordValue)) {
                    // Only the first missing value gets an error, current before confirm.
                    if (SchoolUtils.isBlank(currentPasswordValue)) {
                        currentPasswordLayout.setError("mandatory field");
                    } else if (SchoolUtils.isBlank(confirmPasswordValue)) {
                        confirmPasswordLayout.setError("mandatory field");
                    }
                } else if (!confirmPasswordValue.equals(newPasswordEdit.getText().toString().trim())) {
                    confirmPasswordLayout.setError("confirm password is not same as new password");
                } else {
                    // Here the confirm value equals the trimmed new-password text, so it is the
                    // new password that is sent.
                    changePassword(currentPasswordValue, confirmPasswordValue);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chnages_password);
        // Fails at once with an exception if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        initViews();
        setListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
