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

/**
 * Screen for changing the signed-in user's password; sends the current and confirmed new password
 * to the API and closes after the server reports success.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    private EditText currentPasswordEdit, newPasswordEdit, confirmPasswordEdit;

    private TextInputLayout currTl_ed, newTl_ed, confirmTl_ed;

    private Button bt_changepassword;

    private ProgressDialog progressDialog;

    private SessionPrefs sessionPrefs;

    private String current_password_value, confirm_password_value, auth_token, str_userId;

    private ApiService apiService;



    /**
     * Everything here sits in one try block, so a failure part way leaves later fields null and
     * the listeners set up afterwards can then throw.
     */
    private void initViews() {
        try {
            currentPasswordEdit = (EditText) findViewById(R.id.currentPassword);
            newPasswordEdit = (EditText) findViewById(R.id.newPassword);
            confirmPasswordEdit = (EditText) findViewById(R.id.confirmPassword);

            newTl_ed = (TextInputLayout) findViewById(R.id.newTl_Ed);
            currTl_ed = (TextInputLayout) findViewById(R.id.currentTl_Ed);
            confirmTl_ed = (TextInputLayout) findViewById(R.id.confirmTL_Ed);
            bt_changepassword = (Button) findViewById(R.id.bt_changePassword);

            sessionPrefs = new SessionPrefs(this);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);

            apiService = ApiClient.getInstance().create(ApiService.class);

            // A missing "school_token" extra yields just the "Token token=" prefix; auth_token is
            // built but not passed to the changePassword call below.
            auth_token = "Token token=" + UiUtils.emptyIfBlank(getIntent().getStringExtra("school_token"));
            HashMap<String, String> user = sessionPrefs.getUserDetails();
            str_userId = user.get("user_id");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable progress dialog; both callbacks dismiss it, so every path out of the
     * request must go through one of them.
     */
    private void changePassword(String oldpassword, String newpassword) {
        progressDialog.show();

        Call<DefaultResponseModel> call = apiService.changePassword(
                str_userId, oldpassword, newpassword);

        call.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                progressDialog.dismiss();
                // A response with a body but a status other than "true" shows the server's message,
                // or a generic one when it has none.
                if (response.body() != null) {
                    if ("true".equalsIgnoreCase(response.body().getStatus())) {
                        // Skips the dialog when the activity is already finishing, since showing
                        // one on a finishing activity can fail.
                        if (!ChangePasswordActivity.this.isFinishing()) {

                            AlertDialog.Builder alertDBuilder = new AlertDialog.Builder(ChangePasswordActivity.this);
                            alertDBuilder.setMessage(response.body().getMessage());
                            alertDBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Closing the screen only after the user taps ok keeps the
                                    // server's message visible.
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
                    UiUtils.showErrorMessage(ChangePasswordActivity.this, response.errorBody());
                } else {
                    UiUtils.showToast(ChangePasswordActivity.this, "Something went wrong! Please try after some time");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                progressDialog.dismiss();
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
                if (s.length() == 0) {
                    currTl_ed.setError("mandatory field");
                } else {
                    currTl_ed.setError("");
                    // Clearing the field to empty does not reset this value, so the last non-empty
                    // text stays and can still be submitted.
                    current_password_value = currentPasswordEdit.getText().toString().trim();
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
                // Length is checked before trimming, so eight spaces pass this test; exactly eight
                // characters also pass despite the wording.
                if (s.length() < 8) {
                    newTl_ed.setError("Password should be more than 8 character");
                } else if (currentPasswordEdit.getText().toString().trim().equalsIgnoreCase(s.toString().trim())) {
                    newTl_ed.setError("new password could not be same as current password");
                } else {
                    newTl_ed.setError("");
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
                if (s.length() < 8) {
                    confirmTl_ed.setError("Password should be more than 8 character");
                } else if (currentPasswordEdit.getText().toString().trim().equalsIgnoreCase(s.toString().trim())) {
                    confirmTl_ed.setError("Confirm password could not be same as current password");
                } else if (newPasswordEdit.getText().toString().trim().equals(s.toString().trim())) {
                    confirmTl_ed.setError("");
                    confirmPasswordEdit.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.green)));
                    // Set only when confirm matches the new password exactly; this is
                    // the value sent as the new password.
                    confirm_password_value = confirmPasswordEdit.getText().toString().trim();
                } else {
                    confirmTl_ed.setError("confirm password is not same as new password");
                }

            }
        });


        bt_changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current value and a confirm value that matches the shown new password are
                // required.
                if (SchoolUtils.isBlank(current_password_value) || SchoolUtils.isBlank(confirm_password_value)) {
                    if (SchoolUtils.isBlank(current_password_value)) {
                        currTl_ed.setError("mandatory field");
                    } else if (SchoolUtils.isBlank(confirm_password_value)) {
                        confirmTl_ed.setError("mandatory field");
                    }
                } else if (!confirm_password_value.equals(newPasswordEdit.getText().toString().trim())) {
                    confirmTl_ed.setError("confirm password is not same as new password");
                } else {
                    changePassword(current_password_value, confirm_password_value);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chnages_password);
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        initViews();
        setListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
