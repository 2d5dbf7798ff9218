/*
 * Screen that takes a six-digit OTP for the mobile number passed in the launching intent, verifies
 * it with the server, stores the returned login data in SessionPrefs and routes the user to a
 * dashboard chosen by role. onCreate reads the extras and binds views, then wires listeners that
 * enable verification only at six characters, then starts a 30-second countdown that locks the
 * resend link. verifyOtp saves the response before navigateToDashboard, which decides using only
 * the first user in the response. The parent and staff-role branches then register the device's
 * Firebase push token through FcmTokenCallback. resendOtp asks for a new code and restarts the
 * countdown.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import org.laxmi.school.R;

import app.api.UiUtils;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import remote.api.ApiClient;
import remote.api.ApiService;

import org.lannerel.mitra.revamp.admin.ElAdminDashboard;
import org.lannerel.mitra.revamp.authentication.models.UserLoginBaseModel;
import org.lannerel.mitra.revamp.authentication.models.UsernameLoginResponse;
import org.lannerel.mitra.revamp.director.DirectorActivityNew;
import org.lannerel.mitra.revamp.principal.ElPrincipalDashboard;
import org.lannerel.mitra.revamp.principal.activities.TransportDetails;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.staff_module.ElStaffDashboard;
import org.lannerel.mitra.revamp.teacher_module.ElTeacherDashboard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOtpActivity extends AppCompatActivity {

    /**
     * Read from the "mobile" extra. verifyOtp sends it trimmed, while resendOtp sends it as
     * received.
     */
    private String mobile;
    /**
     * Starts as the "otp_message" extra, used to prefill the input. The verify click overwrites it
     * with whatever is typed.
     */
    private String otp;
    private OtpView otpView;
    private TextView resendText;
    private Button verifyButton;
    private ProgressBar loader;
    /**
     * Built in initViews; resendOtp returns early while it is still null.
     */
    private ApiService authApi;
    private LoginActivityRe loginActivity;

    private SessionPrefs sessionManager;
    /**
     * Forwarded as the "is_edumax_video" extra to the parent, teacher and staff screens and back
     * to login; it stays null when the intent lacks that extra.
     */
    private String edumaxVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        // The order matters: the listeners and the timer use the views and the otp value that
        // initViews sets.
        initViews();
        setupListeners();
        startResendTimer();
    }

    private void initViews() {

        if (getIntent().hasExtra("is_edumax_video")) {
            edumaxVideo = getIntent().getStringExtra("is_edumax_video");
        }

        // On an exception this leaves via onBackPressed and shows a toast, but it does not return,
        // so the rest of the view setup still runs.
        try {
            mobile = getIntent().getStringExtra("mobile");
            otp = getIntent().getStringExtra("otp_message");
        } catch (Exception e) {
            e.printStackTrace();
            onBackPressed();
            Toast.makeText(this, "Oops, Something went wrong, please try again", Toast.LENGTH_LONG).show();
        }

        authApi = ApiClient.getClient().create(ApiService.class);
        otpView = findViewById(R.id.otp_view);
        resendText = findViewById(R.id.otp_activity_resend_text);
        verifyButton = findViewById(R.id.otp_activity_verify_btn);
        sessionManager = new SessionPrefs(this);
        loader = findViewById(R.id.otp_activity_loader);
        loginActivity = new LoginActivityRe();

    }

    private void setVerifyEnabled(boolean enabled) {
        verifyButton.setEnabled(enabled);
    }

    private void setupListeners() {

        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendOtp();
            }
        });

        // Enables Verify when OtpView reports the code complete; the text watcher below disables
        // it again when characters are removed.
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                setVerifyEnabled(true);
            }
        });


        otpView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Reacts only when the changed Editable is the OtpView's own buffer.
                if (editable == otpView.getEditableText()) {
                    // For example, five characters disable Verify and six enable it. The click
                    // handler still sends only when the length is exactly 6.
                    setVerifyEnabled(otpView.getText().toString().length() < 6 ? false : true);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });


        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before the request; the null check skips this step if
                // the service is unavailable.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(verifyButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Copies the typed text into the field that verifyOtp sends, replacing any
                // prefilled value.
                otp = otpView.getText().toString();
                if (otp.length() == 6)
                    verifyOtp();
            }
        });

        // Placed after the TextWatcher is registered so that a six-character prefill fires it and
        // enables Verify without typing.
        if (!SchoolUtils.isBlank(otp)) {
            otpView.setText(otp);
        }
    }

    private void verifyOtp() {
        // The loader is hidden again in both onResponse and onFailure.
        loader.setVisibility(View.VISIBLE);
        // Sends the trimmed mobile and OTP together with a fixed app identifier string.
        authApi.verifyOtp(mobile.trim(), otp.trim(), "example_academy_app").enqueue(new Callback<UsernameLoginResponse>() {
            @Override
            public void onResponse(Call<UsernameLoginResponse> call, Response<UsernameLoginResponse> response) {
                loader.setVisibility(View.INVISIBLE);
                // Success needs both a parsed body and HTTP 200; any other combination falls
                // through to the error-body branch.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("true")) {
                        // The full response is stored first because WardSelectionActivity builds
                        // its ward list from getCompleteLoginData.
                        sessionManager.setCompleteLoginData(response.body());
                        if (response.body().getLogin_params() != null) sessionManager.setLoginParams(response.body().getLogin_params());
                        if (response.body().getFms_token() != null) sessionManager.setFmsToken(response.body().getFms_token());
                        navigateToDashboard(response, VerifyOtpActivity.this);
                    } else if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("false")) {
                        showSnackbar(response.body().getMessage());
                    }
                } else if (response.errorBody() != null) {
                    // Shows the parsed error text, or a generic message when parsing yields blank;
                    // the error body is parsed twice for this.
                    showSnackbar(!UiUtils.emptyIfBlank(UiUtils.parseErrorMessage(VerifyOtpActivity.this, response.errorBody())).equalsIgnoreCase("") ? UiUtils.parseErrorMessage(VerifyOtpActivity.this, response.errorBody()) : "Something went wrong, Please try again");
                }
            }

            @Override
            public void onFailure(Call<UsernameLoginResponse> call, Throwable t) {
                t.printStackTrace();
                loader.setVisibility(View.INVISIBLE);
                // Covers network or conversion failures, where no HTTP response exists.
                showSnackbar(getResources().getString(R.string.internet_connection));
            }
        });
    }

    /**
     * Decides from users.get(0) alone. The role is matched ignoring case, and each branch also
     * needs is_active equal to "true". Every dashboard launch clears the task, so Back cannot
     * return to this screen.
     */
    public void navigateToDashboard(Response<UsernameLoginResponse> response, Context context) {

        if (!SchoolUtils.isBlank(response.body().getUsers().get(0).getRole())) {
            if (response.body().getUsers().get(0).getRole().equalsIgnoreCase("parent") && response.body().getUsers().get(0).getIs_active().equalsIgnoreCase("true")) {
                // The parent path stores the parent token and user id and resets the step to 0;
                // WardSelectionActivity sets the step to 1 once a ward is opened.
                if (sessionManager != null) {
                    sessionManager.setParentToken(response.body().getUsers().get(0).getToken());
                    sessionManager.setParentUserId(response.body().getUsers().get(0).getUser_id());
                    sessionManager.setStepParent(0);
                }

                // The parent branch does not call saveLoginSession, so token registration depends
                // on user details already stored in the session.
                if (sessionManager.getUserDetails() != null)
                    fetchFcmToken();

                startActivity(new Intent(context, WardSelectionActivity.class).putExtra("is_edumax_video", edumaxVideo).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (response.body().getUsers().get(0).getRole().equalsIgnoreCase("School Principal") && response.body().getUsers().get(0).getIs_active().equalsIgnoreCase("true")) {
                // Each staff-type branch saves the session, which also triggers token
                // registration, before starting its screen.
                saveUserSession(response.body().getUsers().get(0));
                startActivity(new Intent(context, ElPrincipalDashboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (response.body().getUsers().get(0).getRole().equalsIgnoreCase("teacher") && response.body().getUsers().get(0).getIs_active().equalsIgnoreCase("true")) {
                saveUserSession(response.body().getUsers().get(0));
                startActivity(new Intent(context, ElTeacherDashboard.class).putExtra("is_edumax_video", edumaxVideo).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (response.body().getUsers().get(0).getRole().equalsIgnoreCase("Staff") && response.body().getUsers().get(0).getIs_active().equalsIgnoreCase("true")) {
                saveUserSession(response.body().getUsers().get(0));
                startActivity(new Intent(context, ElStaffDashboard.class).putExtra("is_edumax_video", edumaxVideo).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (response.body().getUsers().get(0).getRole().equalsIgnoreCase("School Admin") && response.body().getUsers().get(0).getIs_active().equalsIgnoreCase("true")) {
                saveUserSession(response.body().getUsers().get(0));
                startActivity(new Intent(context, ElAdminDashboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (response.body().getUsers().get(0).getRole().equalsIgnoreCase("director") && response.body().getUsers().get(0).getIs_active().equalsIgnoreCase("true")) {
                saveUserSession(response.body().getUsers().get(0));
                startActivity(new Intent(context, DirectorActivityNew.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (response.body().getUsers().get(0).getRole().equalsIgnoreCase("transport incharge") && response.body().getUsers().get(0).getIs_active().equalsIgnoreCase("true")) {
                saveUserSession(response.body().getUsers().get(0));
                startActivity(new Intent(context, TransportDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                // Reached for an unrecognised role or an inactive account of a known role; the
                // user returns to login and this screen closes.
                startActivity(new Intent(context, LoginActivityRe.class).putExtra("is_edumax_video", edumaxVideo).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        } else {
            // A blank role on the first user ends here.
            showSnackbar("Something went wrong, Please contact school administration");
            finish();
        }

    }

    /**
     * Saves school info, then the login session, and only then registers the token, because
     * sendFcmTokenToServer reads auth_token and user_id from getUserDetails.
     */
    private void saveUserSession(UserLoginBaseModel model) {
        sessionManager.saveSchoolInfo(model.getSchool_logo(), model.getSchool_name());
        sessionManager.saveLoginSession(model.getName(), model.getId(), model.getUser_id(), model.getToken(), model.getRole(), model.getSchool_id());

        if (sessionManager.getUserDetails() != null)
            fetchFcmToken();
    }

    /**
     * Token retrieval is asynchronous, and only a success listener is attached, so a failed token
     * task sends nothing. Only exceptions thrown while setting this up reach the catch.
     */
    private void fetchFcmToken() {
        try {
            final ApiService apiService = ApiClient.getClient().create(ApiService.class);
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(fcmToken -> {
                sendFcmTokenToServer(apiService, fcmToken);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFcmTokenToServer(ApiService apiService, String fcmToken) {
        // The auth header takes the form "Token token=" followed by the stored auth token. It is
        // sent with the user id, the push token and the platform string "Android".
        apiService.registerPushToken("Token token=" + sessionManager.getUserDetails().get("auth_token"), sessionManager.getUserDetails().get("user_id"), fcmToken, "Android").enqueue(new FcmTokenCallback(this));
    }

    private void showSnackbar(String message) {
        // The snackbar is anchored to verifyButton, so it shows inside this activity's view
        // hierarchy.
        com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(verifyButton, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.red));
        // Restyles the Material snackbar's own text view, found by its library id, to white
        // centred text on a red background.
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    private void resendOtp() {
        // Guards against a tap arriving before initViews has created the client.
        if (authApi == null) return;
        authApi.requestLoginOtp(mobile, "example_academy_app").enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                // Only a 200 response with status "true" restarts the countdown. A 404 shows the
                // register-mobile message, a 400 shows the invalid-number message, and other codes
                // show nothing.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        showSnackbar("OTP sent again on " + mobile);
                        // A new timer starts on each successful resend; the link stays disabled
                        // from the first tick until onFinish.
                        startResendTimer();
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else if (response.code() == 404) {
                    showSnackbar(getResources().getString(R.string.register_mobile_no));
                } else if (response.code() == 400) {
                    showSnackbar(getResources().getString(R.string.mobile_not_valid));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                t.printStackTrace();
                showSnackbar(getResources().getString(R.string.internet_connection));
            }
        });
    }

    private void startResendTimer() {
        // Runs for 30 seconds with one-second ticks. The label uses integer division, so 12,500 ms
        // remaining shows "Resend OTP after 12".
        new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Disabled on every tick; only onFinish enables the link again.
                resendText.setEnabled(false);
                resendText.setTextColor(getResources().getColor(R.color.primary_text));
                resendText.setText("Resend OTP after " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                resendText.setText("Resend OTP");
                resendText.setTextColor(getResources().getColor(R.color.colorPrimary));
                resendText.setEnabled(true);
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a teardown that happens before initViews has created the session
        // helper.
        if (sessionManager != null)
            sessionManager.releaseContext();
    }
}
