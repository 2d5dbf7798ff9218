/*
 * Takes a license code from a scanned QR code or from typed input, checks it with the license API,
 * and opens a student or teacher license screen based on the reply. onCreate reads the caller's
 * role flags, ids and token and creates the API service. It then wires the buttons and checks the
 * camera permission, so the scanner starts either at once or from onRequestPermissionsResult.
 * onResume starts or builds the scanner, and onPause releases its camera. verifyLicense raises a
 * scanning flag on the binding, and each outcome of the request clears it again.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import remote.api.ApiClient;
import remote.api.ApiService;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.ScanMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import com.google.zxing.BarcodeFormat;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.authentication.models.LicenseResponseModel;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import app.binding.ScanQrBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScanQrActivity extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult to recognise the camera request.
     */
    private final int cameraPermissionRequestCode = 1001;
    private ScanQrBinding binding;
    private CodeScanner codeScanner;
    private ApiService apiInterface;
    private String authToken;
    private String teacherId;
    private String studentId;
    private boolean isElStudent;
    private boolean forTeacher;
    private String parentId;

    private void checkCameraPermission() {
        // If the permission is already held, the scanner starts now; otherwise the answer arrives
        // later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, cameraPermissionRequestCode);
        } else {
            startScanner();
        }
    }

    private void openAppSettings() {
        try {
            // Opens this app's system details page, where the camera permission can be switched
            // on; if starting that screen throws, a toast asks the user to go there manually.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.go_to_settings), Toast.LENGTH_LONG).show();
        }
    }

    private void startScanner() {

        // The scanner is built and configured only once; the callbacks and click listener below
        // are set again on every call.
        if (codeScanner == null) {
            CodeScannerView scannerView = binding.scannerView;

            codeScanner = new CodeScanner(this, scannerView);

            codeScanner.setCamera(-1);
            codeScanner.setFormats(CollectionsKt.listOf(BarcodeFormat.QR_CODE));  // Only scan QR codes
            codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
            // In single mode the preview stops after one decode, so tapping the view restarts it
            // for another attempt.
            codeScanner.setScanMode(ScanMode.SINGLE);
            codeScanner.setAutoFocusEnabled(true);
            codeScanner.setFlashEnabled(false);
        }

        // The library calls the decode callback off the main thread, so the work moves to the UI
        // thread before showing toasts or starting the request.
        codeScanner.setDecodeCallback(it -> {
            runOnUiThread(() -> {
                if (it.getText() != null && !it.getText().isEmpty()) {
                    verifyLicense(it.getText());
                } else
                    Toast.makeText(this,
                            "Couldn't read the qr, please try again", Toast.LENGTH_LONG).show();
            });
        });

        codeScanner.setErrorCallback(it -> {
            runOnUiThread(() -> {
                Toast.makeText(this, "Camera initialization error: "
                        + it.getMessage(), Toast.LENGTH_LONG).show();
            });
        });

        binding.scannerView.setOnClickListener(view ->
                codeScanner.startPreview());
    }

    private void readIntentExtras() {
        // The API service is created here so that it exists before any scan or button press can
        // call verifyLicense.
        apiInterface = ApiClient.getRetrofit().create(ApiService.class);
        Intent intent = getIntent();
        isElStudent = intent.getBooleanExtra("is_el_student", false);
        forTeacher = intent.getBooleanExtra("for_teacher", false);

        if (isElStudent) {
            // String.valueOf turns a missing extra into the text "null" rather than a null
            // reference.
            studentId = String.valueOf(getIntent().getStringExtra(
                    "student_id"));

            parentId = String.valueOf(getIntent().getStringExtra(
                    "parent_id"));

            authToken = String.valueOf(getIntent().getStringExtra("school_token"));
        }

        if (forTeacher) {
            // When both flags are set, the token comes from the same school_token extra in either
            // branch.
            teacherId = String.valueOf(getIntent().getStringExtra("teacher_id"));
            authToken = String.valueOf(getIntent().getStringExtra("school_token"));
        }
    }

    private void setupClickListeners() {
        binding.backIcon.setOnClickListener(view -> onBackPressed());

        binding.validateButton.setOnClickListener(view -> {
            // An empty field marks the input with an error and sends no request.
            if (!TextUtils.isEmpty(binding.licenseInput.getText())) {
                verifyLicense(binding.licenseInput.getText().toString());
            } else
                binding.licenseInput.setError(getString(R.string.enter_license));
        });
    }

    /**
     * Routing works by role: a student caller with a teacher license, or a teacher caller (not a
     * student) with a student license, is refused with a toast; any other valid license opens the
     * chosen screen with the extras below.
     */
    private void verifyLicense(String licenseCode) {
        binding.setIsScanning(true);
        apiInterface.getLicenseDetail(
                licenseCode).enqueue(new Callback<LicenseResponseModel>() {
            @Override
            public void onResponse(Call<LicenseResponseModel> call,
                                   Response<LicenseResponseModel> response) {
                Intent intent;
                // Success requires a body, a status that is true, and license data.
                if (response.body() != null
                        && response.body().getStatus() && response.body().getLicenseData() != null) {
                    LicenseResponseModel responseBody = response.body();
                    LicenseResponseModel.LicenseData data = responseBody.getLicenseData();

                    // The intent defaults to the student screen and is replaced by the teacher
                    // screen when the license is for teachers.
                    if (data != null) {
                        intent = new Intent(ScanQrActivity.this,
                                StudentLicenseActivity.class);

                        if (data.getFor_teacher()) {
                            intent = new Intent(ScanQrActivity.this,
                                    TeacherLicenseActivity.class)
                                    .putExtra("for_teacher", data.getFor_teacher())
                                    .putExtra("subject_name", data.getSubject());

                            if (forTeacher) {
                                // The teacher id and token are passed on only when this screen was
                                // opened for a teacher.
                                intent.putExtra("teacher_id",
                                                teacherId)
                                        .putExtra("school_token",
                                                authToken);
                            }
                        }

                        // These extras go onto whichever screen was chosen above.
                        intent.putExtra("school_name", data.getSchoolName())
                                .putExtra("school_id", String.valueOf(data.getSchoolId()))
                                .putExtra("standard_name", data.getStandard())
                                .putExtra("session_token", data.getSessionToken())
                                .putExtra("license_code", licenseCode)
                                .putExtra("is_el_student", isElStudent);

                        if (isElStudent) {
                            intent.putExtra("student_id", studentId)
                                    .putExtra("school_token", authToken)
                                    .putExtra("parent_id", parentId);
                        }

                        // Example: a student caller scans a license whose for_teacher is true, so
                        // a toast is shown and nothing opens.
                        if (isElStudent && data.getFor_teacher()) {
                            Toast.makeText(ScanQrActivity.this,
                                    getString(R.string.valid_qr_student),
                                    Toast.LENGTH_LONG).show();

                            binding.setIsScanning(false);
                            return;

                        } else if (!isElStudent && forTeacher && !data.getFor_teacher()) {
                            // A teacher caller who is not a student scanned a student license, so
                            // the request is refused in the same way.
                            binding.setIsScanning(false);
                            Toast.makeText(ScanQrActivity.this,
                                    getString(R.string.valid_qr_teacher),
                                    Toast.LENGTH_LONG).show();
                            return;

                        } else
                            startActivity(intent);
                    }
                } else if (response.body() != null &&
                        !TextUtils.isEmpty(response.body().getMessage())) {
                    // Reached when the body exists but status is false or license data is missing;
                    // the server's message is shown.
                    Toast.makeText(ScanQrActivity.this,
                            response.body().getMessage(), Toast.LENGTH_LONG).show();

                } else if (response.code() == 400 && response.errorBody() != null) {
                    // A 400 reply's error body is parsed as DefaultResponseModel to show its
                    // message; any parse or read failure is only logged.
                    try {
                        Gson gson = new Gson();
                        DefaultResponseModel errorResponse = gson.fromJson(
                                response.errorBody().string(),
                                DefaultResponseModel.class);

                        Toast.makeText(ScanQrActivity.this, errorResponse.getMessage(),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else
                    Toast.makeText(ScanQrActivity.this,
                            getString(R.string.internet_connection),
                            Toast.LENGTH_LONG).show();

                // Clears the scanning flag for every branch above except the two early returns,
                // which clear it themselves.
                binding.setIsScanning(false);
            }

            @Override
            public void onFailure(Call<LicenseResponseModel> call,
                                  Throwable t) {
                // Network or conversion failures end the request here and show the connection
                // message.
                binding.setIsScanning(false);
                t.printStackTrace();

                Toast.makeText(ScanQrActivity.this,
                        getString(R.string.internet_connection),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanQrBinding inflate = ScanQrBinding.inflate(getLayoutInflater());
        binding = inflate;
        ActionBar supportActionBar = getSupportActionBar();
        // Shows the up arrow in the action bar when the activity has one.
        if (supportActionBar != null)
            supportActionBar.setDisplayHomeAsUpEnabled(true);

        setContentView(binding.getRoot());
        readIntentExtras();
        setupClickListeners();
        checkCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == cameraPermissionRequestCode) {
            // The result arrays are empty when the request is interrupted, which is handled the
            // same way as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            } else {
                // The snackbar stays until its action is tapped, and tapping opens app settings
                // and dismisses it.
                Snackbar snackbarDialog = Snackbar.make(binding.getRoot(),
                        getString(R.string.grant_camera_message),
                        Snackbar.LENGTH_INDEFINITE);

                snackbarDialog.setAction(getString(R.string.give_access),
                        it -> {
                            openAppSettings();
                            snackbarDialog.dismiss();
                        });

                snackbarDialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume has no scanner yet, so it builds one; later resumes only restart the
        // preview.
        if (codeScanner != null) {
            codeScanner.startPreview();
        } else {
            startScanner();
        }
    }

    @Override
    protected void onPause() {
        // Frees the camera while the screen is hidden; onResume restarts the preview on return.
        if (codeScanner != null)
            codeScanner.releaseResources();
        super.onPause();
    }
}
