/*
 * Signs a user in three ways. A ten-digit mobile number asks for an OTP and hands over to
 * VerifyOtpActivity. A user name and password, or a token from the launching intent, both go
 * through LoginCallback. On success LoginCallback saves the whole reply in the session. It then
 * sends accounts with several roles to SelectRoleActivity and everyone else to
 * navigateToRoleDashboard. That method maps the first user's role to a login code, saves the
 * session for that role, registers the push token and opens SchoolLogoSplash on a cleared task.
 * Two SessionPrefs are kept: one for the login session and one, built with the extra true flag,
 * for remembered credentials.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.authentication.models.UserLoginBaseModel;
import org.lannerel.mitra.revamp.authentication.models.UsernameLoginResponse;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import app.api.UiUtils;
import app.binding.LoginRegisterBinding;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen: a mobile number gets an OTP that VerifyOtpActivity checks, or a user name and
 * password sign in at once. The licence screens open it with an "auth_token" that signs in by
 * itself. navigateToRoleDashboard is also called by other screens on an instance of their own.
 */
public class LoginActivityRe extends AppCompatActivity {

    private LoginRegisterBinding binding;
    private ApiService apiService;
    private SessionPrefs sessionManager;
    /**
     * Built with the second constructor flag; it holds the remembered user name and password apart
     * from the login session.
     */
    private SessionPrefs rememberMeStore;
    /**
     * Passed on unchanged to VerifyOtpActivity and SchoolLogoSplash, and null when the intent
     * lacks it. On an instance that was never started it stays null.
     */
    private String edumaxVideo;
    /**
     * The screen starts in mobile mode; the label under the button switches to user name and
     * password and back.
     */
    private boolean isMobileLogin = true;

    private void initViews() {
        if (getIntent().hasExtra("is_edumax_video")) {
            edumaxVideo = getIntent().getStringExtra("is_edumax_video");
        }
        apiService = ApiClient.getClient().create(ApiService.class);
        sessionManager = new SessionPrefs(this);
        rememberMeStore = new SessionPrefs(this, true);

        // Saved credentials fill the password form, which then opens first.
        HashMap<String, String> credentials = rememberMeStore.getRememberCredentials();
        // A blank or missing saved user name keeps mobile mode and leaves the password form empty.
        if (!SchoolUtils.isBlank(credentials.get("username"))) {
            binding.usernameEditText.setText(credentials.get("username"));
            binding.passwordEditText.setText(credentials.get("password"));
            binding.rememberMeCheckBox.setChecked(true);
            isMobileLogin = false;
        }
        showLoginMode();
    }

    private void showLoginMode() {
        // The two groups always get opposite visibility, so only one form shows at a time.
        int mobileVisibility = isMobileLogin ? View.VISIBLE : View.GONE;
        int passwordVisibility = isMobileLogin ? View.GONE : View.VISIBLE;
        binding.mobileText.setVisibility(mobileVisibility);
        binding.mobileInput.setVisibility(mobileVisibility);
        binding.mobileEditText.setVisibility(mobileVisibility);
        binding.usernameText.setVisibility(passwordVisibility);
        binding.usernameInput.setVisibility(passwordVisibility);
        binding.usernameEditText.setVisibility(passwordVisibility);
        binding.passwordText.setVisibility(passwordVisibility);
        binding.passwordInput.setVisibility(passwordVisibility);
        binding.passwordEditText.setVisibility(passwordVisibility);
        binding.rememberMeCheckBox.setVisibility(passwordVisibility);
        // The label always names the other mode, the one a tap switches to.
        binding.loginMobileText.setText(isMobileLogin ? R.string.login_with_password : R.string.login_with_mobile);
    }

    private void setupListeners() {
        binding.loginMobileText.setOnClickListener(v -> {
            isMobileLogin = !isMobileLogin;
            showLoginMode();
        });
        binding.loginButton.setOnClickListener(v -> {
            UiUtils.hideKeyboard(LoginActivityRe.this);
            if (isMobileLogin) {
                requestOtp();
            } else {
                loginWithPassword();
            }
        });
        // A new user registers from a licence QR code.
        binding.qrScanButtonCard.setOnClickListener(v -> startActivity(new Intent(LoginActivityRe.this, ScanQrActivity.class)));
        binding.qrScanButton.setOnClickListener(v -> startActivity(new Intent(LoginActivityRe.this, ScanQrActivity.class)));
    }

    /**
     * Disabling the button while a request runs stops a second request from starting.
     */
    private void setLoading(boolean loading) {
        binding.loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.loginButton.setEnabled(!loading);
    }

    /**
     * Asks for a login OTP for a ten-digit number; on success VerifyOtpActivity takes over with the
     * number.
     */
    private void requestOtp() {
        final String mobile = binding.mobileEditText.getText().toString().trim();
        // Only the length of the trimmed text is checked here.
        if (mobile.length() != 10) {
            binding.mobileInput.setError(getString(R.string.mobile_error));
            return;
        }
        binding.mobileInput.setError(null);
        setLoading(true);
        // Both requests carry the same fixed app name string.
        apiService.requestLoginOtp(mobile, "example_academy_app").enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                setLoading(false);
                // Success needs HTTP 200 with a body whose status is "true". A 404 means the
                // number is not registered and a 400 means it is not valid.
                if (response.body() != null && response.code() == 200) {
                    if ("true".equalsIgnoreCase(response.body().getStatus())) {
                        // The OTP message text and edumaxVideo travel with the number to the
                        // verification screen.
                        startActivity(new Intent(LoginActivityRe.this, VerifyOtpActivity.class)
                                .putExtra("mobile", mobile)
                                .putExtra("otp_message", binding.otpMessage.getText().toString().trim())
                                .putExtra("is_edumax_video", edumaxVideo));
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else if (response.code() == 404) {
                    showSnackbar(getString(R.string.register_mobile_no));
                } else if (response.code() == 400) {
                    showSnackbar(getString(R.string.mobile_not_valid));
                } else {
                    showSnackbar(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
                showSnackbar(getString(R.string.internet_connection));
            }
        });
    }

    private void loginWithPassword() {
        String username = binding.usernameEditText.getText().toString().trim();
        String password = binding.passwordEditText.getText().toString().trim();
        // Both errors are set before returning, so both empty fields are flagged at once; null
        // clears an earlier error.
        binding.usernameInput.setError(SchoolUtils.isBlank(username) ? getString(R.string.required_field) : null);
        binding.passwordInput.setError(SchoolUtils.isBlank(password) ? getString(R.string.required_field) : null);
        if (SchoolUtils.isBlank(username) || SchoolUtils.isBlank(password)) {
            return;
        }
        setLoading(true);
        // The credentials travel with the callback so they are saved only after the server accepts
        // them.
        apiService.loginWithPassword(username, password, "example_academy_app").enqueue(new LoginCallback(username, password));
    }

    /**
     * The licence screens hand over the token of the account they just registered.
     */
    private void loginWithToken(String authToken) {
        setLoading(true);
        // Null credentials tell LoginCallback to skip saveCredentials.
        apiService.loginWithToken(authToken).enqueue(new LoginCallback(null, null));
    }

    /**
     * Only a password login that succeeds touches the saved credentials: kept when "remember me"
     * is ticked, dropped when it is not. The first-time flag in the same store stays.
     */
    private void saveCredentials(String username, String password) {
        if (binding.rememberMeCheckBox.isChecked()) {
            rememberMeStore.saveCredentials(username, password);
        } else {
            // Saving nulls clears any credentials remembered before.
            rememberMeStore.saveCredentials(null, null);
        }
    }

    private class LoginCallback implements Callback<UsernameLoginResponse> {
        private final String username;
        private final String password;

        LoginCallback(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public void onResponse(Call<UsernameLoginResponse> call, Response<UsernameLoginResponse> response) {
            setLoading(false);
            // Success needs HTTP 200, status "true" and at least one user; the list check also
            // protects the get(0) in navigateToRoleDashboard.
            if (response.body() != null && response.code() == 200) {
                UsernameLoginResponse body = response.body();
                if ("true".equalsIgnoreCase(body.getStatus()) && body.getUsers() != null && body.getUsers().size() > 0) {
                    // Only a password login has a user name here; a token login leaves the saved
                    // credentials alone.
                    if (username != null) {
                        saveCredentials(username, password);
                    }
                    // Stored before routing: WardSelectionActivity and SelectRoleActivity read it.
                    sessionManager.setCompleteLoginData(body);
                    // The login params and FMS token are stored only when the reply has them, so
                    // older values stay otherwise.
                    if (body.getLogin_params() != null) sessionManager.setLoginParams(body.getLogin_params());
                    if (body.getFms_token() != null) sessionManager.setFmsToken(body.getFms_token());
                    // Only a list with more than one role goes to the role picker; a missing or
                    // single-entry list goes straight on.
                    if (body.getUser_role_list() != null && body.getUser_role_list().size() > 1) {
                        // An account with several roles picks one; the pick comes back through
                        // navigateToRoleDashboard.
                        sessionManager.setRoleList(body.getUser_role_list());
                        sessionManager.setMultipleRole(true);
                        // The flags clear the task, so back from the next screen does not return
                        // here.
                        startActivity(new Intent(LoginActivityRe.this, SelectRoleActivity.class)
                                .putExtra("is_pay_fees", body.getFees() != null && body.getFees())
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        sessionManager.setMultipleRole(false);
                        navigateToRoleDashboard(response, LoginActivityRe.this);
                    }
                } else {
                    showSnackbar(!SchoolUtils.isBlank(body.getMessage()) ? body.getMessage() : getString(R.string.something_went_wrong));
                }
            } else if (response.errorBody() != null) {
                // When the parsed message is blank, a fixed fallback text is shown instead.
                String message = UiUtils.parseErrorMessage(LoginActivityRe.this, response.errorBody());
                showSnackbar(!UiUtils.emptyIfBlank(message).equalsIgnoreCase("") ? message : "Something went wrong, Please try again");
            }
        }

        @Override
        public void onFailure(Call<UsernameLoginResponse> call, Throwable t) {
            t.printStackTrace();
            setLoading(false);
            showSnackbar(getString(R.string.internet_connection));
        }
    }

    /**
     * SchoolLogoSplash's login code for a role, matched ignoring case: 0 parent, 1 admin, 2
     * director, 3 teacher, 4 principal, 5 transport in-charge, 6 security desk, 7 conductor, 8
     * driver, 9 staff; -1 for a role it does not know, which takes the user back to this screen.
     */
    static int getLoginCode(String role) {
        // role must not be null; navigateToRoleDashboard checks for a blank role before calling
        // this.
        if (role.equalsIgnoreCase("parent")) return 0;
        if (role.equalsIgnoreCase("School Admin")) return 1;
        if (role.equalsIgnoreCase("director")) return 2;
        if (role.equalsIgnoreCase("teacher")) return 3;
        if (role.equalsIgnoreCase("School Principal")) return 4;
        if (role.equalsIgnoreCase("transport incharge")) return 5;
        if (role.equalsIgnoreCase("Security Guard")) return 6;
        if (role.equalsIgnoreCase("Bus Conductor")) return 7;
        if (role.equalsIgnoreCase("Driver")) return 8;
        if (role.equalsIgnoreCase("Staff")) return 9;
        // Any other text, including a known role with extra spaces, gets -1.
        return -1;
    }

    /**
     * Saves the session of the first user in the reply and opens SchoolLogoSplash with that role's
     * login code. Callers such as RoleWardAdapter use an instance that was never started, so
     * everything here goes through the given context, never through this activity.
     */
    public void navigateToRoleDashboard(Response<UsernameLoginResponse> response, Context context) {
        SessionPrefs session = new SessionPrefs(context);
        UsernameLoginResponse body = response.body();
        // Only the first user counts; callers must make sure the list is not empty.
        UserLoginBaseModel user = body.getUsers().get(0);
        if (SchoolUtils.isBlank(user.getRole())) {
            UiUtils.showToast(context, "Something went wrong, Please contact school administration");
            return;
        }
        // Every role also needs an active account; an inactive one lands on the login screen.
        int loginCode = "true".equalsIgnoreCase(user.getIs_active()) ? getLoginCode(user.getRole()) : -1;
        if (loginCode == 0) {
            // A parent's session is saved when a ward is picked; here only the parent account.
            session.setParentToken(user.getToken());
            session.setParentUserId(user.getUser_id());
            session.setStepParent(0);
        } else if (loginCode > 0) {
            // Every staff role, code 1 to 9, gets a full session saved under the user's school.
            session.saveSchoolInfo(user.getSchool_logo(), user.getSchool_name());
            session.saveLoginSession(user.getName(), user.getId(), user.getUser_id(), user.getToken(), user.getRole(), user.getSchool_id());
            // This comes after saveLoginSession because registerPushToken reads the token from the
            // saved session.
            registerPushToken(session);
        }
        // Code -1 also opens SchoolLogoSplash, and nothing is saved for it.
        context.startActivity(new Intent(context, SchoolLogoSplash.class)
                .putExtra("intent_login_code", loginCode)
                .putExtra("is_pay_fees", body.getFees() != null && body.getFees())
                .putExtra("is_edumax_video", edumaxVideo)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The push token goes up with the session's credentials, so it is sent after the session is
     * saved.
     */
    private void registerPushToken(SessionPrefs session) {
        // Both values come from the session saved just before.
        final String authToken = session.getUserDetails().get("auth_token");
        final String userId = session.getUserDetails().get("user_id");
        // With no saved token, nothing is sent.
        if (SchoolUtils.isBlank(authToken)) {
            return;
        }
        try {
            final ApiService pushApi = ApiClient.getClient().create(ApiService.class);
            // The FCM token arrives asynchronously and the request goes out only then; failures of
            // either step are only logged.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(fcmToken ->
                    pushApi.registerPushToken("Token token=" + authToken, userId, fcmToken, "Android").enqueue(new Callback<DefaultResponseModel>() {
                        @Override
                        public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                            if (response.body() != null && "true".equalsIgnoreCase(response.body().getStatus())) {
                                Log.e("Firebase", "success");
                            }
                        }

                        @Override
                        public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                            t.printStackTrace();
                        }
                    }));
        } catch (Exception e) {
            // This catch only covers errors thrown while starting the token request; later
            // failures reach the callbacks.
            e.printStackTrace();
        }
    }

    private void showSnackbar(String message) {
        // The snackbar is anchored to the login button and styled as an error: red background,
        // white centred text.
        Snackbar snackbar = Snackbar.make(binding.loginButton, message, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.red));
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_re);
        initViews();
        setupListeners();
        // Token login runs after initViews and setupListeners because setLoading and the callback
        // use the bound views and the API service.
        String authToken = getIntent().getStringExtra("auth_token");
        if (!SchoolUtils.isBlank(authToken)) {
            loginWithToken(authToken);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sessionManager != null) {
            sessionManager.releaseContext();
        }
    }
}
