/*
 * Runs a student registration screen tied to a school license. Launch details (school, standard,
 * license code, session token and a sibling flag) come from the Intent and are shown in read-only
 * fields. In sibling mode the submit button is enabled at once and only a child name is needed.
 * Otherwise the user must first request an OTP for a 10-digit mobile number; success enables
 * submit, may prefill and lock the father's name, and locks the send button for a 30-second resend
 * wait. Submit validates the form, sends one of three registration calls, and on a "true" status
 * opens the login screen with the returned auth token.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import remote.api.ApiClient;
import remote.api.ApiService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.StudentRegBinding;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.Objects;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request shows the binding's loader and clears it in both callbacks. Server messages arrive
 * as toasts.
 */
public final class StudentLicenseActivity extends AppCompatActivity {
    private StudentRegBinding binding;
    private ApiService apiInterface;
    private String schoolId;
    private String schoolName;
    private String standard;
    private String licenseCode;
    private String studentId;
    /**
     * Filled from the Intent in sibling mode, or replaced by a non-empty parent_id from a
     * successful OTP response for an existing account.
     */
    private String parentId;
    /**
     * Set only from a successful OTP response with a non-blank father_name. It is sent unchanged
     * by the isExistingStudent registration branch.
     */
    private String fathersName;
    private String sessionToken;
    private String authToken;
    /**
     * Read once in initData. It switches validation to name-only, enables submit without an OTP,
     * and routes submission through registerNewStudentWithParent.
     */
    private boolean isElStudent;
    private boolean isExistingStudent;

    /**
     * An OTP is requested only when the mobile field holds exactly 10 characters. For example, 9
     * characters or an empty field puts the error on the field and sends nothing.
     */
    private static final void onSendOtpClick(StudentLicenseActivity activity, View it) {
        CharSequence mobile = activity.binding.mobileEditText.getText();
        if (mobile != null && mobile.length() != 0
                && activity.binding.mobileEditText.getText().length() == 10) {
            activity.sendOtp(activity.binding.mobileEditText.getText().toString());
            return;
        }
        activity.binding.mobileEditText.setError(activity.getString(R.string.mobile_error));
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, putting the error on that
     * field. The child name is always required. Sibling mode then passes with the name alone.
     * Otherwise the form needs a non-empty father's name, a mobile of length 10 and an OTP of
     * length 6, so a 5-digit OTP such as "12345" fails.
     */
    private final boolean validateForm() {
        if (binding.nameEditText.getText() != null) {
            if (binding.nameEditText.getText().length() != 0) {
                if (isElStudent) {
                    return true;
                }
                if (binding.fatherNameEditText.getText() == null) {
                    binding.fatherNameEditText.setError(getString(R.string.father_name));
                    return false;
                }
                if (binding.fatherNameEditText.getText().length() == 0) {
                    binding.fatherNameEditText.setError(getString(R.string.father_name));
                    return false;
                }
                if (binding.mobileEditText.getText() == null) {
                    binding.mobileEditText.setError(getString(R.string.enter_phone));
                    return false;
                }
                if (binding.mobileEditText.getText().length() == 0) {
                    binding.mobileEditText.setError(getString(R.string.enter_phone));
                    return false;
                }
                if (binding.mobileEditText.getText().length() != 10) {
                    binding.mobileEditText.setError(getString(R.string.enter_phone));
                    return false;
                }
                // OTP field
                if (binding.motherNameEditText.getText() == null) {
                    binding.motherNameEditText.setError(getString(R.string.enter_otp));
                    return false;
                }
                if (binding.motherNameEditText.getText().length() == 0) {
                    binding.motherNameEditText.setError(getString(R.string.enter_otp));
                    return false;
                }
                if (binding.motherNameEditText.getText().length() != 6) {
                    binding.motherNameEditText.setError(getString(R.string.enter_otp));
                    return false;
                }

                return true;
            }
        }
        binding.nameEditText.setError(getString(R.string.child_name));
        return false;
    }

    /**
     * Called after an OTP response. True shows the server's father's name and locks the field;
     * false makes the field focusable again for manual entry.
     */
    private final void showFathersName(boolean z) {
        if (z) {
            TextView textView = binding.fatherNameEditText;
            textView.setText(fathersName);
            // The father's name comes from the server and cannot be edited
            binding.fatherNameEditText.setFocusable(0);
            return;
        }
        binding.fatherNameEditText.setFocusable(1);
    }

    private final void initData() {
        // The API service must be ready here because every later request goes through
        // apiInterface.
        Object create = ApiClient.getRetrofit().create(ApiService.class);
        apiInterface = (ApiService) create;
        // Submit stays disabled until a successful OTP response, or until sibling mode is detected
        // below.
        binding.secondaryButton.setEnabled(false);
        Intent intent = getIntent();
        if (intent != null) {
            // String.valueOf turns a missing extra into the text "null", so these fields are never
            // null.
            schoolId = String.valueOf(intent.getStringExtra("school_id"));
            schoolName = String.valueOf(intent.getStringExtra("school_name"));
            standard = String.valueOf(intent.getStringExtra("standard_name"));
            licenseCode = String.valueOf(intent.getStringExtra("license_code"));
            sessionToken = String.valueOf(intent.getStringExtra("session_token"));
            isElStudent = intent.getBooleanExtra("is_el_student", false);
            TextView textView = binding.addressEditText;
            textView.setText(schoolId);
            TextView textView2 = binding.dobEditText;
            textView2.setText(schoolName);
            TextView textView3 = binding.pinEditText;
            textView3.setText(standard);
            // Sibling mode also reads the student, parent and school token extras that its
            // registration call needs. It skips the OTP step by enabling submit immediately.
            if (isElStudent) {
                binding.setEnabled(false);
                binding.statusText.setText(getString(R.string.add_sibling));
                studentId = String.valueOf(intent.getStringExtra("student_id"));
                parentId = String.valueOf(intent.getStringExtra("parent_id"));
                authToken = String.valueOf(intent.getStringExtra("school_token"));
                binding.secondaryButton.setEnabled(true);
                return;
            }
            binding.setEnabled(true);
        }
    }

    /**
     * Builds the call from the current mode and field values. The loader is shown first and
     * cleared by either callback.
     */
    private final void submitRegistration() {
        binding.setShowLoader(true);
        Call<DefaultResponseModel> call;
        // The sibling check comes first, so when both flags are true the sibling call is used.
        if (isElStudent) {
            String name = binding.nameEditText.getText().toString();
            call = apiInterface.registerNewStudentWithParent(authToken, parentId, studentId, name, schoolId,
                    standard, licenseCode, sessionToken);
        } else if (isExistingStudent) {
            String name = binding.nameEditText.getText().toString();
            call = apiInterface.registerNewStudentWithFather("", parentId, "", name, schoolId, fathersName,
                    standard, licenseCode, sessionToken);
        } else {
            String name = binding.nameEditText.getText().toString();
            String fatherName = binding.fatherNameEditText.getText().toString();
            String mobile = binding.mobileEditText.getText().toString();
            String otp = binding.motherNameEditText.getText().toString();
            call = apiInterface.registerNewStudent(name, fatherName, mobile, "", schoolId, standard,
                    licenseCode, otp, sessionToken);
        }
        // Callbacks run on the main thread under Retrofit's Android default, so the views can be
        // updated directly inside them.
        call.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> apiCall, Response<DefaultResponseModel> apiResponse) {
                DefaultResponseModel defaultResponseModel = apiResponse.body();
                // Success needs a parsed body whose status is the exact string "true". Any other
                // body goes to the error branches.
                if (defaultResponseModel != null && defaultResponseModel.getStatus() != null
                        && Objects.equals(defaultResponseModel.getStatus(), "true")) {
                    Intent putExtra = new Intent(StudentLicenseActivity.this,
                            LoginActivityRe.class).putExtra("auth_token",
                            defaultResponseModel.getAuth_token());
                    // New task and clear the back stack
                    putExtra.setFlags(268468224);
                    StudentLicenseActivity.this.startActivity(putExtra);
                    StudentLicenseActivity studentLicenseActivity = StudentLicenseActivity.this;
                    Toast.makeText(studentLicenseActivity, defaultResponseModel.getMessage(),
                            Toast.LENGTH_LONG).show();
                } else if (apiResponse.code() == 400 && apiResponse.errorBody() != null) {
                    try {
                        DefaultResponseModel defaultResponseModel3 = new Gson().fromJson(apiResponse.errorBody().string(), DefaultResponseModel.class);
                        StudentLicenseActivity studentLicenseActivity2 = StudentLicenseActivity.this;
                        Toast.makeText(studentLicenseActivity2, defaultResponseModel3.getMessage(),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every onResponse branch, including the one that starts the login
                // screen.
                binding.setShowLoader(false);
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> apiCall, Throwable th) {
                binding.setShowLoader(false);
                Context context = StudentLicenseActivity.this;
                Toast.makeText(context, context.getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
            }
        });
    }

    private final void sendOtp(String mobile) {
        binding.setShowLoader(true);
        // The session token from the Intent goes with the mobile number so the server can tie the
        // OTP to this registration.
        apiInterface.requestRegistrationOtp(mobile, sessionToken).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> apiCall, Response<DefaultResponseModel> apiResponse) {
                DefaultResponseModel body = apiResponse.body();
                if (body != null && body.getStatus() != null && Objects.equals(body.getStatus(), "true")) {
                    Toast.makeText(StudentLicenseActivity.this, "OTP sent successfully on " + mobile,
                            Toast.LENGTH_LONG).show();
                    Toast.makeText(StudentLicenseActivity.this, body.getMessage(), Toast.LENGTH_LONG).show();
                    // The resend lock starts and submit is enabled only on success, so a failed
                    // request leaves the send button usable.
                    startResendCountdown();
                    binding.secondaryButton.setEnabled(true);
                    // Prefill happens only when the server marks the number as existing. A blank
                    // father_name leaves the field's focus state as it was.
                    if (Objects.equals(body.getExisting(), Boolean.TRUE)) {
                        String newParentId = body.getParent_id();
                        if (newParentId != null && newParentId.length() != 0) {
                            parentId = newParentId;
                        }
                        String fatherName = body.getFather_name();
                        if (!(fatherName == null || StringsKt.isBlank(fatherName))) {
                            fathersName = fatherName;
                            showFathersName(true);
                        }
                    } else {
                        showFathersName(false);
                    }
                } else if (apiResponse.code() == 400 && apiResponse.errorBody() != null) {
                    try {
                        DefaultResponseModel errorModel = new Gson().fromJson(apiResponse.errorBody().string(), DefaultResponseModel.class);
                        Toast.makeText(StudentLicenseActivity.this, errorModel.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Context context = StudentLicenseActivity.this;
                    Toast.makeText(context, context.getString(R.string.internet_connection), Toast.LENGTH_LONG)
                            .show();
                }
                binding.setShowLoader(false);
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> apiCall, Throwable th) {
                Context context = StudentLicenseActivity.this;
                Toast.makeText(context, context.getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
                binding.setShowLoader(false);
            }
        });
    }

    // Blocks the send OTP button for 30 seconds and shows the remaining seconds on it
    private final void startResendCountdown() {
        // Ticks every second for 30 seconds. Each tick disables submitButton, which is the send
        // OTP button and not the registration button.
        new CountDownTimer(30000L, 1000L) {
            @Override
            public void onFinish() {
                binding.submitButton.setText("Send OTP");
                binding.submitButton.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                binding.submitButton.setEnabled(false);
                // Integer division truncates the seconds, so 2500 ms left shows "2".
                binding.submitButton.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }

    /**
     * Submit goes through onSubmitClick so validation always runs before a request.
     */
    private final void setClickListeners() {
        binding.backButton.setOnClickListener(view -> onBackClick(this, view));
        binding.secondaryButton.setOnClickListener(view -> onSubmitClick(this, view));
        binding.submitButton.setOnClickListener(view -> onSendOtpClick(this, view));
    }

    private static final void onBackClick(StudentLicenseActivity activity, View it) {
        activity.onBackPressed();
    }

    private static final void onSubmitClick(StudentLicenseActivity activity, View it) {
        if (activity.validateForm()) {
            activity.submitRegistration();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StudentRegBinding inflate = StudentRegBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());
        // initData must run after the binding is inflated, because it writes to the binding's
        // views.
        initData();
        setClickListeners();
    }
}
