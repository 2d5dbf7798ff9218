/*
 * Shows one student's profile, fetched through ProfileViewModel, and lets the user replace the
 * profile photo. onCreate inflates the binding and reads the ids and token from the launching
 * intent. It then requests the profile, attaches the LiveData observers and wires the buttons.
 * Tapping the photo, which is enabled only when the profile has an S3 folder, checks permissions
 * and starts a camera, gallery or crop activity. onActivityResult sends each result to
 * handleImageResult, which builds a File and uploads it as a multipart request; the profile-pic
 * observer then shows the new image. photoFile and isScopedStorage carry state between the picker
 * step and the result step.
 */
package org.lannerel.mitra.revamp.parent.student_profile;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import app.api.ProcessPickedImage;
import app.binding.ProfileBindingBase;
import app.studentprofile.ProfileViewModel;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.authentication.activities.ScanQrActivity;
import org.lannerel.mitra.revamp.parent.student_profile.model.Details;
import org.lannerel.mitra.revamp.parent.student_profile.model.Details_;
import org.lannerel.mitra.revamp.parent.student_profile.model.Parent;
import org.lannerel.mitra.revamp.parent.student_profile.model.Student;
import org.lannerel.mitra.revamp.parent.student_profile.model.StudentProfileModel;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.teacher_module.activities.UploadHomework;

import static app.api.UiUtils.formatDate;
import static app.util.SchoolUtils.isBlank;

/**
 * Holds the ids and token read from the launching intent; the token and student id are sent with
 * both the profile request and the photo upload.
 */
public final class ElStudentProfile extends AppCompatActivity {
    public String studentId;
    public SessionPrefs sessionManager;
    public String token;
    private ProfileBindingBase binding;
    private ProfileViewModel viewModel;
    private AmazonS3Client s3Client;
    /**
     * Set when the camera option is chosen in the source dialog and read back when a request code
     * 1034 result arrives, so it lives only as long as this activity instance.
     */
    private File photoFile;
    private String schoolId;
    private String userId;
    private String parentId;
    private String role;
    /**
     * Set to true only on the path for versions above Android 10, and never reset here. It makes
     * handleImageResult compress the picked file instead of using the path as is.
     */
    private boolean isScopedStorage;
    private String imageName;
    /**
     * One request code shared by both permission requests in enableProfileImageClick.
     */
    private final int requestCode = 111;
    /**
     * Requested on Android 10 and below, where a granted tap goes straight to the crop activity.
     */
    private final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };
    /**
     * Filled from the profile response only when the response's folder is non-blank.
     */
    private String s3Folder = "";
    private final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Needs binding to be inflated first, because setLoading is called on it. The view model must
     * exist before loadProfile runs.
     */
    private void initialize() {
        setSessionManager(new SessionPrefs(this));
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        binding.setLoading(true);
        if (getIntent() != null) {
            setStudentId(String.valueOf(getIntent().getStringExtra("student_id")));
            setToken(String.valueOf(getIntent().getStringExtra("school_token")));
            role = String.valueOf(getIntent().getStringExtra("role"));
            schoolId = String.valueOf(getIntent().getStringExtra("school_id"));
            userId = String.valueOf(getIntent().getStringExtra("user_id"));
            parentId = String.valueOf(getIntent().getStringExtra("parent_id"));
        }
        // INVISIBLE keeps the logout button's layout space, so the other views do not shift for
        // teachers.
        if (role != null) {
            if (Objects.equals(role, "Teacher")) {
                binding.logoutButton.setVisibility(View.INVISIBLE);
            }
        }
        // The profile request starts before onCreate attaches the observers. LiveData hands the
        // latest value to an observer when it attaches, so a fast response is still shown.
        loadProfile();
        s3Client = new AmazonS3Client(new CognitoCachingCredentialsProvider(getApplicationContext(), "YOUR_IDENTITY_POOL_ID", Regions.AP_SOUTH_1));

    }

    /**
     * The picked image comes back under 5000 and is passed to the cropper in onActivityResult.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 5000);
    }

    /**
     * The result comes back under 203 and is handled by reading the crop result's Uri.
     */
    private void startCropActivity() {
        Intent intent = CropImage.activity().getIntent(ElStudentProfile.this);
        startActivityForResult(intent, 203);
    }

    /**
     * Choices are matched by their label text, not by position, so the three strings must stay
     * distinct. The camera photo is picked up in onActivityResult under 1034 through photoFile.
     */
    private void showImageSourceDialog() {
        final CharSequence[] sequences = {
                getString(R.string.take_photo),
                getString(R.string.choose_from_gallery),
                getString(R.string.cancel)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ElStudentProfile.this);
        builder.setTitle(getString(R.string.select_image));
        builder.setItems(sequences, (dialog, which) -> {
            if (Objects.equals(sequences[which], getString(R.string.take_photo))) {
                photoFile = ProcessPickedImage.Companion.captureImage(ElStudentProfile.this);
            } else if (Objects.equals(sequences[which], getString(R.string.choose_from_gallery))) {
                openGallery();
            } else if (Objects.equals(sequences[which], getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void setupClickListeners() {

        binding.backButton.setOnClickListener(v -> onBackPressed());

        // Forwards the same ids and token to the QR scanner, plus a flag marking the student flow.
        binding.scanQrButton.setOnClickListener(v -> {
            Intent intent = new Intent(ElStudentProfile.this, ScanQrActivity.class);
            intent.putExtra("school_id", schoolId);
            intent.putExtra("school_token", getToken());
            intent.putExtra("is_el_student", true);
            intent.putExtra("student_id", getStudentId());
            intent.putExtra("parent_id", parentId);
            intent.putExtra("user_id", userId);
            startActivity(intent);
        });

        // Logout runs only after confirmation; the negative button has no listener, so it just
        // closes the dialog.
        binding.logoutButton.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(ElStudentProfile.this, R.style.ElAlertDialog);
            builder.setTitle(getString(R.string.logout_alert));
            builder.setMessage(getString(R.string.logout_confirm_msg));
            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                getSessionManager().logout();
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.create();
            builder.show();
        });
    }

    private void observeViewModel() {
        // The loading flag is cleared after every emission, whatever its status, including an
        // error or a success without data.
        viewModel.getProfile().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    StudentProfileModel studentProfileModel = (StudentProfileModel) resource.getData();
                    if (studentProfileModel != null) {
                        bindStudentProfile(studentProfileModel);
                    }
                    break;
                case ERROR:
                    Toast.makeText(ElStudentProfile.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            binding.setLoading(false);
        });

        viewModel.getProfilePic().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    DefaultResponseModel modal = (DefaultResponseModel) resource.getData();
                    if (modal != null) {
                        // Success is decided by the status string equalling "true"; any other
                        // value, such as "false", shows the failure toast.
                        if (modal.getStatus().equals("true")) {
                            Toast.makeText(ElStudentProfile.this, R.string.upload_success, Toast.LENGTH_LONG).show();
                            if (modal.getS3_img_url() != null && modal.getS3_img_url().length() != 0) {
                                // A target height of 0 makes Picasso keep the aspect ratio: a
                                // 600x900 image is loaded at 300x450. The badge then switches to
                                // the unverified icon for the new photo.
                                Picasso.get().load(modal.getS3_img_url())
                                        .placeholder(R.drawable.ic_new_profile_holder)
                                        .error(R.drawable.ic_new_profile_holder)
                                        .resize(300, 0)
                                        .into(binding.profileImage);
                                binding.verifiedIcon.setVisibility(View.INVISIBLE);
                                binding.unverifiedIcon.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(ElStudentProfile.this, R.string.upload_failed, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(ElStudentProfile.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            binding.setLoading(false);
        });
    }

    /**
     * Plain text part, used to send the student id beside the image.
     */
    private RequestBody createTextPart(final String data) {
        return RequestBody.Companion.create(data, MediaType.Companion.parse("text/plain"));
    }


    /**
     * requireNonNull throws when handleImageResult could build no file, for example with a blank
     * path and a null Uri.
     */
    private void uploadProfileImage(File file) {

        binding.setLoading(true);
        viewModel.uploadProfilePicMultipart(getToken(), createTextPart(getStudentId()), createImagePart(Objects.requireNonNull(file), "stu_img"));
    }

    /**
     * The form field name comes from the caller ("stu_img" for uploads). The file name sent is
     * built from the current time in milliseconds, so it differs on each call.
     */
    public final MultipartBody.Part
    createImagePart(File file, String partName) {
        RequestBody part = RequestBody.Companion.create(
                file,
                MediaType.Companion.parse("image/png")
        );
        return MultipartBody.Part.Companion.createFormData(
                partName,
                "profileImage_" + System.currentTimeMillis() + ".jpg",
                part
        );
    }


    /**
     * Takes either a Uri or a path. With the scoped flag set, the file at filePath is compressed
     * into a new file named from the current millis and the student id, for example 1234 and S12
     * give "1234S12.jpeg". Otherwise a non-blank path wins and the Uri's path is the fallback. The
     * 203 crop result passes "" as the path, so its Uri is used.
     */
    private void handleImageResult(Uri resultUri, String filePath) {
        File file = null;
        imageName = System.currentTimeMillis() + getStudentId() + ".jpeg";
        if (isScopedStorage) {
            file = ProcessPickedImage.Companion.getCompressedBitmapAsFile(ElStudentProfile.this, filePath, imageName);
        } else {
            if (!SchoolUtils.isBlank(filePath)) {
                file = new File(filePath);
            } else if ((resultUri != null ? resultUri.getPath() : null) != null) {
                file = new File((resultUri != null ? resultUri.getPath() : null));
            }
            // The spinner is shown here too, though uploadProfileImage sets it again before
            // sending.
            binding.setLoading(true);
        }
        uploadProfileImage(file);

    }

    /**
     * Assumes the student, parent and both details objects are non-null, since their getters are
     * called at once. A field with a blank value keeps whatever text the layout already has.
     */
    private void bindStudentProfile(StudentProfileModel studentProfileModel) {
        Student student = studentProfileModel.getStudent();
        Parent parent = studentProfileModel.getParent();
        Details details = student.getDetails();
        Details_ parentDetails = parent.getDetails();
        // The photo can be edited only when the response names an S3 folder; otherwise the image
        // view is disabled and gets no click listener.
        if (!isBlank(studentProfileModel.getS3_folder())) {
            binding.editIcon.setVisibility(View.VISIBLE);
            binding.profileImage.setEnabled(true);
            enableProfileImageClick();
        } else {
            binding.profileImage.setEnabled(false);
        }
        // Only one badge is made visible here and neither is hidden, so the layout's default
        // visibility decides the other one.
        if (studentProfileModel.isIs_img_verified()) {
            binding.verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            binding.unverifiedIcon.setVisibility(View.VISIBLE);
        }
        // The S3 URL is preferred; the details image is the fallback and uses a different
        // placeholder.
        if (!isBlank(studentProfileModel.getS3_img_url())) {
            Picasso.get().load(studentProfileModel.getS3_img_url())
                    .resize(300, 0)
                    .placeholder(R.drawable.ic_new_profile_holder)
                    .error(R.drawable.ic_new_profile_holder)
                    .into(binding.profileImage);
        } else {
            if (!isBlank(details.getImage())) {
                Picasso.get().load(details.getImage())
                        .resize(300, 0)
                        .placeholder(R.drawable.student_profile)
                        .error(R.drawable.student_profile)
                        .into(binding.profileImage);
            }
        }

        if (!isBlank(studentProfileModel.getName())) {
            binding.nameText.setText(studentProfileModel.getName());
        }
        if (!isBlank(studentProfileModel.getS3_folder())) {
            s3Folder = studentProfileModel.getS3_folder();
        }
        if (!isBlank(details.getDob())) {
            // formatDate is given the target pattern, so a valid date shows as day-month-year.
            binding.dobText.setText(formatDate(details.getDob(), "dd-MM-yyyy"));
        }
        if (!isBlank(details.getRollNo())) {
            binding.rollNoText.setText("Roll No. - " + details.getRollNo());
        }
        if (!isBlank(parentDetails.getContactNo())) {
            binding.parentContactText.setText(parentDetails.getContactNo());
        }
        if (!isBlank(parentDetails.getMother_contact_no())) {
            binding.motherContactText.setText(parentDetails.getMother_contact_no());
        }
        if (!isBlank(details.getStandard())) {
            binding.classText.setText("Class - " + details.getStandard());
        }
        if (!isBlank(details.getSection())) {
            binding.sectionText.setText("Section - " + details.getSection());
        }
        if (!isBlank(details.getAdmissionNumber())) {
            binding.admissionNoText.setText(details.getAdmissionNumber());
        }
        if (!isBlank(details.getAadhaarNo())) {
            binding.aadhaarText.setText(details.getAadhaarNo());
        }
        if (!isBlank(details.getGender())) {
            binding.genderText.setText(details.getGender());
        }
        if (!isBlank(details.getReligion())) {
            binding.religionText.setText(details.getReligion());
        }
        if (!isBlank(details.getCaste())) {
            binding.casteText.setText(details.getCaste());
        }
        if (!isBlank(details.getSpecial_category())) {
            binding.specialCategoryText.setText(details.getSpecial_category());
        }
        if (!isBlank(details.getAdmissionDate())) {
            binding.admissionDateText.setText(details.getAdmissionDate());
        }
        if (!isBlank(details.getCategory())) {
            binding.categoryText.setText(details.getCategory());
        }
        if (!isBlank(details.getBloodGroup())) {
            binding.bloodGroupText.setText(details.getBloodGroup());
        }
        if (!isBlank(details.getHeight())) {
            binding.heightText.setText(details.getHeight());
        }
        if (!isBlank(details.getWeight())) {
            binding.weightText.setText(details.getWeight());
        }
        if (!isBlank(details.getPen_id())) {
            binding.penIdText.setText(details.getPen_id());
        }
        // The mother's name is joined with the parent's last name, since the details hold no
        // separate surname for her.
        if (!isBlank(parentDetails.getMotherName())) {
            binding.motherNameText.setText(parentDetails.getMotherName() + " " + parentDetails.getLastName());
        }
        if (!isBlank(parentDetails.getFirstName())) {
            binding.parentNameText.setText(parentDetails.getFirstName() + " " + parentDetails.getLastName());
        }
        if (!isBlank(parentDetails.getHomeAddress())) {
            binding.addressText.setText(parentDetails.getHomeAddress());
        }
    }

    /**
     * Results arrive through the getProfile LiveData observed in observeViewModel.
     */
    private void loadProfile() {
        binding.setLoading(true);
        viewModel.getProfile(getToken(), getStudentId());
    }

    public final SessionPrefs getSessionManager() {
        return sessionManager;
    }

    public final void setSessionManager(SessionPrefs sessionPrefs) {
        sessionManager = sessionPrefs;
    }

    public final String getStudentId() {
        return studentId;
    }

    public final void setStudentId(String str) {
        this.studentId = str;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String str) {
        this.token = str;
    }

    /**
     * Any exception, including the requireNonNull on a null path, is caught and only printed, so
     * nothing is uploaded and no message is shown.
     */
    private void handleCropResult(Intent data) {
        try {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                String resultPath = resultUri.getPath();
                Objects.requireNonNull(resultPath);
                handleImageResult(null, resultPath);
            } else {
                SchoolUtils.showToast(this, "Something went wrong, please select the image again");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without the permissions the tap only asks for them, and a later tap goes on once they are
     * granted. Above Android 10 the source dialog is shown and the scoped flag is set; on older
     * versions the crop activity starts directly.
     */
    private void enableProfileImageClick() {
        binding.profileImage.setOnClickListener(v -> {
            // Above Android 10 only the camera permission is requested
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (!UploadHomework.hasPermissions(this, cameraPermissions)) {
                    ActivityCompat.requestPermissions(this, cameraPermissions, requestCode);
                } else {
                    isScopedStorage = true;
                    showImageSourceDialog();
                }
            } else {
                if (!UploadHomework.hasPermissions(this, storagePermissions)) {
                    ActivityCompat.requestPermissions(this, storagePermissions, requestCode);
                } else {
                    startCropActivity();
                }
            }
        });
    }

    /**
     * Results other than OK are ignored. The checks are separate ifs, each matching one request
     * code: 5000 gallery goes to the cropper, 1034 camera uploads photoFile without cropping, the
     * crop request code goes to handleCropResult, and 203 uses the cropper's Uri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 5000 && data != null) {
                ProcessPickedImage.Companion.startCrop(ElStudentProfile.this, Uri.parse(data.getDataString()));
            }

            if (requestCode == 1034) {
                if (photoFile != null) {
                    handleImageResult(null, photoFile.getAbsolutePath());
                }
            }

            //Image Crop code
            if (requestCode == UCrop.REQUEST_CROP && data != null) {
                handleCropResult(data);
            }
            if (requestCode == 203 && data != null) {
                handleImageResult(CropImage.getActivityResult(data).getUri(), "");
            }
        }
    }

    /**
     * The binding must be inflated before initialize, which sets the loading flag and reads views.
     * The observers and listeners need the view model created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileBindingBase.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        observeViewModel();
        setupClickListeners();
    }
}
