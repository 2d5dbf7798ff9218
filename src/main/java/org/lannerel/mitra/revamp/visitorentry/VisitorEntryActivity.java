/*
 * Carries state between the registration steps in fields. verifiedMobile is set only when the OTP
 * check answers status "true", and submit refuses to run until it is set. guestId links the visit
 * to a known visitor, or stays empty for a new one. The two image pickers copy the chosen pictures
 * into cache files, and submit sends those files as multipart parts along with the text fields.
 * The meeting and purpose lists load once in onCreate and feed the pickers that open when those
 * fields are tapped.
 */
package org.lannerel.mitra.revamp.visitorentry;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.visitorentry.models.ConfirmOtpResponse;
import org.lannerel.mitra.revamp.visitorentry.models.VisitorListResponse;

import app.api.UiUtils;
import app.binding.VisitorEntryBinding;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The gate registers a visitor: an OTP to the visitor's mobile number, and once it matches, a known
 * visitor's details come filled in; then the name, address, number of visitors, whom they meet and
 * why, a photo and the ID card, and the visit is saved to the visitors log.
 */
public class VisitorEntryActivity extends AppCompatActivity {

    private VisitorEntryBinding binding;
    private ApiService apiService;
    /**
     * authHeader is built once from the session token, with the "Token token=" prefix.
     */
    private String schoolId, authHeader;
    /**
     * A null verifiedMobile means the number is not yet verified. An empty guestId means a new
     * visitor, and it is still sent as an empty part.
     */
    private String verifiedMobile, guestId = "";
    /**
     * Each file is null until an image is picked, and a null file leaves its part out of the
     * upload.
     */
    private File photoFile, idCardFile;
    /**
     * These lists are filled once by loadLists and stay empty until that answer arrives.
     */
    private final List<String> meetingWith = new ArrayList<>();
    private final List<String> purposes = new ArrayList<>();

    /**
     * The launchers are registered as field initialisers because result launchers must be
     * registered before the activity starts. When nothing is picked, the callback keeps the
     * earlier file.
     */
    private final ActivityResultLauncher<String> pickPhoto = registerForActivityResult(new ActivityResultContracts.GetContent(),
            uri -> photoFile = copyImage(uri, "visitor_photo", binding.imageView2, photoFile));
    private final ActivityResultLauncher<String> pickIdCard = registerForActivityResult(new ActivityResultContracts.GetContent(),
            uri -> idCardFile = copyImage(uri, "visitor_id_card", binding.imageView1, idCardFile));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VisitorEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Map<String, String> user = new SessionPrefs(this).getUserDetails();
        schoolId = user.get("school_id");
        authHeader = "Token token=" + user.get("auth_token");
        apiService = ApiClient.getClient().create(ApiService.class);

        binding.iconRow.labelText.setText("Visitor Entry");
        binding.iconRow.labelText.setOnClickListener(v -> onBackPressed());
        binding.textView8.setText("Visitor photo");
        binding.textView7.setText("ID card");
        // button2 sends the OTP, button1 checks it, button3 saves the visit.
        binding.button2.setOnClickListener(v -> requestOtp());
        binding.button1.setOnClickListener(v -> matchOtp());
        binding.imageView2.setOnClickListener(v -> pickPhoto.launch("image/*"));
        binding.imageView1.setOnClickListener(v -> pickIdCard.launch("image/*"));
        // Tapping these fields opens a list picker. Their text is sent as the meeting-with and
        // purpose parts.
        binding.editText4.setOnClickListener(v -> choose(binding.editText4, meetingWith));
        binding.editText6.setOnClickListener(v -> choose(binding.editText6, purposes));
        binding.button3.setOnClickListener(v -> submit());
        loadLists();
    }

    /** Whom a visitor may meet and the purposes, offered when those fields are tapped. */
    private void loadLists() {
        apiService.getVisitorList(authHeader, schoolId).enqueue(new Callback<VisitorListResponse>() {
            @Override
            public void onResponse(Call<VisitorListResponse> call, Response<VisitorListResponse> response) {
                if (response.body() != null) {
                    // The items are appended to the final lists, which is fine because loadLists
                    // runs only once, from onCreate.
                    if (response.body().getMeeting_with_list() != null) meetingWith.addAll(response.body().getMeeting_with_list());
                    if (response.body().getPurpose_list() != null) purposes.addAll(response.body().getPurpose_list());
                }
            }

            @Override
            public void onFailure(Call<VisitorListResponse> call, Throwable t) {
                UiUtils.showToast(VisitorEntryActivity.this, "Please check your internet connection");
            }
        });
    }

    private void choose(EditText field, List<String> items) {
        // Before the lists arrive, or when the server sent none, tapping the field does nothing.
        if (items.isEmpty()) {
            return;
        }
        // The picker's index maps straight back into the list, so the chosen text is the list
        // entry at that position.
        new AlertDialog.Builder(this).setItems(items.toArray(new CharSequence[0]), (dialog, which) -> field.setText(items.get(which))).show();
    }

    private void requestOtp() {
        String mobile = binding.editText5.getText().toString().trim();
        // Only the length is checked: any entry of exactly 10 characters after trimming passes.
        if (mobile.length() != 10) {
            UiUtils.showToast(this, "Please enter a valid mobile number");
            return;
        }
        // Verification is cleared before each request, so a newly requested number must be matched
        // again before submit.
        verifiedMobile = null;
        apiService.requestVisitorOtp(authHeader, mobile).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                if (response.body() != null) {
                    UiUtils.showToast(VisitorEntryActivity.this, UiUtils.emptyIfBlank(response.body().getMessage()));
                } else if (response.errorBody() != null) {
                    UiUtils.showError(VisitorEntryActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                UiUtils.showToast(VisitorEntryActivity.this, "Please check your internet connection");
            }
        });
    }

    /** The OTP matched: a visitor seen before comes back with the details of the last visit. */
    private void matchOtp() {
        // The number is read again from the field here, so verifiedMobile becomes whatever the
        // field holds when the OTP is checked.
        String mobile = binding.editText5.getText().toString().trim();
        String otp = binding.editText3.getText().toString().trim();
        if (SchoolUtils.isBlank(otp)) {
            UiUtils.showToast(this, "Please enter the OTP");
            return;
        }
        apiService.getGuestInfo(authHeader, mobile, otp).enqueue(new Callback<ConfirmOtpResponse>() {
            @Override
            public void onResponse(Call<ConfirmOtpResponse> call, Response<ConfirmOtpResponse> response) {
                // Only a status of "true", in any letter case, verifies the number. A successful
                // answer with another status changes nothing and shows no message.
                if (response.body() != null && "true".equalsIgnoreCase(response.body().getStatus())) {
                    verifiedMobile = mobile;
                    ConfirmOtpResponse.GuestInfo guest = response.body().getGuestInfo();
                    // A known guest fills in the name and address. Otherwise guestId is reset, so
                    // an earlier guest's id cannot carry over to a new number.
                    if (guest != null && !SchoolUtils.isBlank(guest.getGuest_id())) {
                        guestId = guest.getGuest_id();
                        binding.editText2.setText(guest.getName());
                        binding.editText1.setText(guest.getAddress());
                    } else {
                        guestId = "";
                    }
                    UiUtils.showToast(VisitorEntryActivity.this, "Verified");
                } else if (response.errorBody() != null) {
                    UiUtils.showError(VisitorEntryActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ConfirmOtpResponse> call, Throwable t) {
                UiUtils.showToast(VisitorEntryActivity.this, "Please check your internet connection");
            }
        });
    }

    private void submit() {
        String name = binding.editText2.getText().toString().trim();
        // Verification is checked before the name, so an unverified number is reported first.
        if (verifiedMobile == null) {
            UiUtils.showToast(this, "Please verify the mobile number first");
            return;
        }
        if (SchoolUtils.isBlank(name)) {
            UiUtils.showToast(this, "Please enter the visitor's name");
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // The parts are positional: name, mobile, address, meeting with, purpose, guest id,
        // editText7's text, photo and ID card. Their order must match addVisitor's parameters.
        apiService.addVisitor(authHeader,
                RequestBody.create(text, name),
                RequestBody.create(text, verifiedMobile),
                RequestBody.create(text, binding.editText1.getText().toString().trim()),
                RequestBody.create(text, binding.editText4.getText().toString().trim()),
                RequestBody.create(text, binding.editText6.getText().toString().trim()),
                RequestBody.create(text, guestId),
                RequestBody.create(text, binding.editText7.getText().toString().trim()),
                imagePart("photo", photoFile),
                imagePart("idPhoto", idCardFile)).enqueue(new Callback<ConfirmOtpResponse>() {
            @Override
            public void onResponse(Call<ConfirmOtpResponse> call, Response<ConfirmOtpResponse> response) {
                // Only a "true" status closes the screen; otherwise the form stays open and
                // filled, so the user can retry.
                if (response.body() != null && "true".equalsIgnoreCase(response.body().getStatus())) {
                    UiUtils.showToast(VisitorEntryActivity.this, "Visitor added");
                    finish();
                } else if (response.errorBody() != null) {
                    UiUtils.showError(VisitorEntryActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ConfirmOtpResponse> call, Throwable t) {
                UiUtils.showToast(VisitorEntryActivity.this, "Please check your internet connection");
            }
        });
    }

    private static MultipartBody.Part imagePart(String name, File file) {
        // A null file gives a null part, which Retrofit leaves out of the multipart body.
        return file == null ? null : MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** Copies the picked image into the cache, so it can be sent as a file part; shows it in the view. */
    private File copyImage(Uri uri, String name, ImageView view, File previous) {
        if (uri == null) {
            return previous;
        }
        // The timestamp in the name makes each pick a new file, so a later pick never overwrites
        // an earlier one.
        File file = new File(getCacheDir(), name + "_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams, including when the copy fails.
        try (InputStream input = getContentResolver().openInputStream(uri); OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // The copy runs in 8 KB chunks until read returns −1 at the end of the stream.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            view.setImageURI(Uri.fromFile(file));
            return file;
        } catch (Exception e) {
            UiUtils.showToast(this, "Could not read the image");
            return previous;
        }
    }
}
