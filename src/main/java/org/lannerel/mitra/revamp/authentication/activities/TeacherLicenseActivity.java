/*
 * Lets a user register as a teacher for a school, standard and subject that arrive as extras on
 * the launching intent. onCreate reads those extras into fields and decides whether a teacher is
 * already linked. A linked teacher can submit at once; anyone else must enter a name and phone,
 * request an OTP and then submit with the 6-digit code. Both the OTP request and the registration
 * are asynchronous Retrofit calls on ApiService whose callbacks toggle the binding's loading state
 * and show the server's message. A successful registration clears the task and opens the login
 * screen with the returned auth token, and a 30-second countdown keeps the OTP button disabled
 * after each successful request.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import remote.api.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.teacher_module.ElTeacherDashboard;

import app.binding.TeacherLicenseBinding;

import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeacherLicenseActivity extends AppCompatActivity {

    private TeacherLicenseBinding binding;
    private ApiService apiInterface;
    /**
     * Filled from intent extras in populateFromIntent and forwarded unchanged to the registration
     * request; a missing extra is stored as the text "null" rather than null.
     */
    private String licenseCode;
    private String schoolId;
    private String schoolName;
    private String standard;
    private String subject;
    private String sessionToken;
    private String authToken;
    private String teacherId;
    /**
     * True only when both teacherId and authToken hold real values; it decides whether validation
     * is skipped, which registration call is made and whether the dashboard is started on success.
     */
    private boolean teacherLinked;
    /**
     * Sent with the OTP request; defaults to false when the extra is absent.
     */
    private boolean forTeacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TeacherLicenseBinding bindingInstance = TeacherLicenseBinding.inflate(getLayoutInflater());
        // Assigned before populateFromIntent and setupListeners run, because both dereference the
        // binding.
        binding = bindingInstance;
        setContentView(bindingInstance.getRoot());
        populateFromIntent();
        setupListeners();
    }

    private void populateFromIntent() {
        // Created before the null-intent early return, so requests can still be built when no
        // extras were passed.
        apiInterface = ApiClient.getRetrofit().create(ApiService.class);
        // Submit stays disabled until a linked teacher is detected below or an OTP request
        // succeeds.
        binding.submitButton.setEnabled(false);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // String.valueOf on a null extra yields the four-character text "null", which is why the
        // link check below compares against "null" as well as testing for null and empty.
        schoolId = String.valueOf(intent.getStringExtra("school_id"));
        schoolName = String.valueOf(intent.getStringExtra("school_name"));
        standard = String.valueOf(intent.getStringExtra("standard_name"));
        licenseCode = String.valueOf(intent.getStringExtra("license_code"));
        sessionToken = String.valueOf(intent.getStringExtra("session_token"));
        subject = String.valueOf(intent.getStringExtra("subject_name"));
        authToken = String.valueOf(intent.getStringExtra("school_token"));
        teacherId = String.valueOf(intent.getStringExtra("teacher_id"));
        forTeacher = intent.getBooleanExtra("for_teacher", false);

        // The school id, school name, standard and subject are shown read-only in these fields so
        // the user can see what they are registering for.
        binding.issueDateInput.setText(schoolId);
        binding.expiryDateInput.setText(schoolName);
        binding.remarksInput.setText(standard);
        binding.messageText.setText(subject);

        // A teacher is already linked when both a teacher id and a school token were passed in
        teacherLinked = teacherId != null
                && teacherId.length() != 0
                && !"null".equals(teacherId)
                && authToken != null
                && authToken.length() != 0
                && !"null".equals(authToken);

        // Passes the link state into the layout's hasError binding variable.
        binding.setHasError(teacherLinked);
        if (teacherLinked) {
            binding.titleText.setText(getString(R.string.add_subject));
            binding.submitButton.setEnabled(true);
        }
    }

    private void setupListeners() {
        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.submitButton.setOnClickListener(view -> {
            if (validateInputs()) {
                registerTeacher();
            }
        });
        binding.uploadButton.setOnClickListener(view -> {
            CharSequence phone = binding.nameInput.getText();
            // A non-empty number whose length is not exactly 10, for example 9 digits, gets an
            // error and no request; otherwise the field text is sent as it stands.
            if (phone != null && phone.length() != 0 && binding.nameInput.getText().length() != 10) {
                binding.nameInput.setError(getString(R.string.mobile_error));
            } else {
                requestOtp(binding.nameInput.getText().toString());
            }
        });
    }

    private boolean validateInputs() {
        // A linked registration uses only intent values, so the name, phone and OTP fields are not
        // checked.
        if (teacherLinked) {
            return true;
        }
        // Checks run in order and stop at the first failure, so only one field shows an error at a
        // time.
        CharSequence teacherName = binding.licenseNumberInput.getText();
        if (teacherName == null || teacherName.length() == 0) {
            binding.licenseNumberInput.setError(getString(R.string.teacher_name));
            return false;
        }
        CharSequence phone = binding.nameInput.getText();
        if (phone == null || phone.length() == 0 || binding.nameInput.getText().length() != 10) {
            binding.nameInput.setError(getString(R.string.enter_phone));
            return false;
        }
        CharSequence otp = binding.otpInput.getText();
        if (otp == null || otp.length() == 0 || binding.otpInput.getText().length() != 6) {
            binding.otpInput.setError(getString(R.string.enter_otp));
            return false;
        }
        return true;
    }

    private void startCountdown() {
        // 30,000 ms with 1,000 ms ticks gives about 30 ticks before onFinish.
        new TeacherLicenseActivityTimer(30000, 1000).start();
    }

    private void registerTeacher() {
        binding.setLoading(true);
        // The linked call sends the school token and teacher id; the other sends the typed name,
        // phone and OTP instead, with the same school, standard, subject, license and session
        // values.
        Call<DefaultResponseModel> call = teacherLinked
                ? apiInterface.registerNewTeacher(
                        authToken,
                        schoolId,
                        standard,
                        subject,
                        licenseCode,
                        teacherId,
                        sessionToken
                )
                : apiInterface.registerNewTeacherByName(
                        binding.licenseNumberInput.getText().toString(),
                        binding.nameInput.getText().toString(),
                        schoolId,
                        standard,
                        subject,
                        licenseCode,
                        binding.otpInput.getText().toString(),
                        sessionToken
                );
        call.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                // Success requires a body whose status is exactly the string "true"; a missing
                // body or status counts as failure.
                if (response.body() == null || response.body().getStatus() == null || !"true".equals(response.body().getStatus())) {
                    // Only a 400 with an error body is parsed; its JSON is read into the same
                    // model to pull out the message, and any parse or read exception is printed
                    // and swallowed.
                    if (response.code() == 400 && response.errorBody() != null) {
                        try {
                            DefaultResponseModel message = new com.google.gson.Gson().fromJson(
                                    response.errorBody().string(),
                                    DefaultResponseModel.class
                            );
                            Toast.makeText(TeacherLicenseActivity.this, message.getMessage(), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    if (teacherLinked) {
                        Intent principalIntent = new Intent(TeacherLicenseActivity.this, ElTeacherDashboard.class);
                        principalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(principalIntent);
                    }
                    // New-task plus clear-task flags remove this screen from the back stack, so
                    // pressing back on the login screen does not return here.
                    Intent teacherIntent = new Intent(TeacherLicenseActivity.this, LoginActivityRe.class);
                    teacherIntent.putExtra("auth_token", response.body().getAuth_token()).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    );
                    startActivity(teacherIntent);
                    Toast.makeText(TeacherLicenseActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
                // Runs after both branches, so the loading state is cleared whatever the outcome.
                binding.setLoading(false);
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                binding.setLoading(false);
                Toast.makeText(TeacherLicenseActivity.this, getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void requestOtp(String phoneNumber) {
        binding.setLoading(true);
        apiInterface.requestRegistrationOtpWithRole(phoneNumber, sessionToken, forTeacher).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                if (response.body() != null
                        && response.body().getStatus() != null
                        && "true".equals(response.body().getStatus())) {
                    Toast.makeText(TeacherLicenseActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    // When the server reports an existing user, the message is shown and loading
                    // cleared, but no countdown starts and submit stays disabled.
                    if (response.body().getExisting() != null && response.body().getExisting()) {
                        binding.setLoading(false);
                        return;
                    }
                    // The countdown disables the OTP button, so a second request cannot be sent
                    // until it finishes.
                    startCountdown();
                    binding.submitButton.setEnabled(true);
                } else if (response.code() == 400 && response.errorBody() != null) {
                    try {
                        DefaultResponseModel messageModel = new com.google.gson.Gson().fromJson(
                                response.errorBody().string(),
                                DefaultResponseModel.class
                        );
                        Toast.makeText(TeacherLicenseActivity.this, messageModel.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Any other unsuccessful response shows the same text as a network failure.
                    Toast.makeText(
                            TeacherLicenseActivity.this,
                            getString(R.string.internet_connection),
                            Toast.LENGTH_LONG
                    ).show();
                }
                binding.setLoading(false);
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                Toast.makeText(
                        TeacherLicenseActivity.this,
                        getString(R.string.internet_connection),
                        Toast.LENGTH_LONG
                ).show();
                binding.setLoading(false);
            }
        });
    }

    private final class TeacherLicenseActivityTimer extends CountDownTimer {

        TeacherLicenseActivityTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick so the button stays disabled for the whole countdown.
            binding.uploadButton.setEnabled(false);
            // Integer division drops the fraction, for example 29,400 ms remaining shows "29".
            binding.uploadButton.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so another OTP can be requested.
            binding.uploadButton.setText("Send OTP");
            binding.uploadButton.setEnabled(true);
        }
    }
}
