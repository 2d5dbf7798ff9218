/*
 * Lets a student or a teacher attach camera photos to up to four image slots of a homework
 * response and send them with a text description to the school API. A slot button records which
 * slot is active, checks camera (and on older releases storage) permission, then launches the
 * camera; onActivityResult shows the returned image in that slot and either opens the image editor
 * for teachers or runs ImageProcessTask. That task reads the bitmap back from the slot's
 * ImageView, resizes it, saves it to MediaStore and, for students, uploads it to S3 under a
 * timestamped key kept in uploadKey1 to uploadKey4. Submit sends the description, ids and those
 * four keys through Retrofit and leaves the screen on success. The slotNSelected flags and the
 * uploadKey fields are the state shared by these steps, so a slot must be chosen before its
 * capture result arrives.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import remote.api.ApiClient;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import app.binding.BaseHomeworkUploadBinding;
import app.api.UiUtils;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import remote.api.ApiService;

import retrofit2.Response;

/**
 * Works in one of two modes chosen from the launching intent's action, student or teacher, held in
 * isTeacher and used to decide whether captured images go to S3 or to the editor.
 */
public class HomeworkSubmission extends AppCompatActivity {

    private BaseHomeworkUploadBinding binding;
    private AmazonS3Client s3Client;
    private ProgressDialog uploadDialog, saveDialog;
    private TransferUtility transferUtility;
    private Bitmap bitmap;
    /**
     * S3 object keys per slot, sent as-is on submit; an empty string means no image key, and a
     * failed upload resets its key back to empty.
     */
    private String uploadKey1 = "", uploadKey2 = "", uploadKey3 = "", uploadKey4 = "", description = "", homeworkId = "";
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private String[] cameraPermissions = {Manifest.permission.CAMERA};
    /**
     * authToken gets a "Token token=" prefix only in student mode; in teacher mode the intent's
     * token is used unchanged.
     */
    private String authToken = "", pendingText = "", studentId = "", teacherId = "", editedPath = "", mimeType = "";
    private File imageFile1, imageFile2, imageFile3, imageFile4;
    /**
     * selectImageSlot clears the four slot flags before setting one, so at most one is true when a
     * capture result is handled.
     */
    private boolean slot1Selected, slot2Selected, slot3Selected, slot4Selected, imageChosen = false, isUploading = false, isTeacher = false;
    private SessionPrefs prefs;
    private ApiService apiService;
    /**
     * Set by openCamera and read when the camera result returns; if it is null the camera result
     * is ignored.
     */
    File capturedFile;
    public String photoFileName = "photo.jpg";

    /**
     * Builds both dialogs, the S3 client, session prefs and the Retrofit service, then reads the
     * intent by action; must run before any upload or submit, since all of them use these fields.
     */
    private void initState() {
        uploadDialog = new ProgressDialog(this);
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        uploadDialog.setCancelable(false);
        uploadDialog.setTitle("Please wait");
        uploadDialog.setMessage("Uploading file...");
        uploadDialog.setMax(100);
        saveDialog = new ProgressDialog(this);
        saveDialog.setMessage("Saving Details, Please wait...");
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getApplicationContext(),
                "YOUR_COGNITO_IDENTITY_POOL_ID", Regions.AP_SOUTH_1);
        s3Client = new AmazonS3Client(credentialsProvider);
        prefs = new SessionPrefs(this);
        apiService = ApiClient.getInstance().create(ApiService.class);
        try {
            homeworkId = getIntent().getStringExtra("homework_ID");
            // A missing action makes requireNonNull throw, which the catch below swallows, leaving
            // every id and the token as empty strings.
            if (Objects.requireNonNull(getIntent().getAction()).equalsIgnoreCase("student_homework_submission")) {
                studentId = prefs.getStudentId();
                isTeacher = false;
                authToken = "Token token=" + getIntent().getStringExtra("school_token");
            } else if (Objects.requireNonNull(getIntent().getAction()).equalsIgnoreCase("teacher_homework_submission")) {
                teacherId = prefs.getUserDetails().get("user_id");
                isTeacher = true;
                studentId = getIntent().getStringExtra("student_id");
                authToken = getIntent().getStringExtra("school_token");
                uploadKey1 = getIntent().getStringExtra("s3Key1");
                uploadKey2 = getIntent().getStringExtra("s3Key2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A value outside 1 to 4 leaves every flag false yet still opens the camera, so the result
     * would be shown in no slot.
     */
    private void selectImageSlot(int slotToBeSelected) {
        slot4Selected = slot3Selected = slot2Selected = slot1Selected = false;
        switch (slotToBeSelected) {
            case 1:
                slot1Selected = true;
                break;
            case 2:
                slot2Selected = true;
                break;
            case 3:
                slot3Selected = true;
                break;
            case 4:
                slot4Selected = true;
                break;
        }
        requestPermissionsAndCapture();
    }

    /**
     * Returns true when context or permissions is null; otherwise it stops at the first permission
     * not granted and returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void onSlot1Clicked(View view) {
        selectImageSlot(1);
    }

    private void onSlot2Clicked(View view) {
        selectImageSlot(2);
    }

    private void onSlot3Clicked(View view) {
        selectImageSlot(3);
    }

    private void onSlot4Clicked(View view) {
        selectImageSlot(4);
    }

    /**
     * Submits only if the trimmed description is non-blank or slot 1 or slot 2 holds a processed
     * file; images in slots 3 or 4 alone with an empty description do not trigger a submit.
     */
    private void onSubmitClicked(View view) {
        description = binding.descriptionInput.getText().toString().trim();
        if ((!SchoolUtils.isBlank(description)) || imageFile1 != null || imageFile2 != null) {
            submitHomework();
        }
    }

    /**
     * photoFileName is passed on every capture, and the camera app writes its full-size photo to
     * capturedFile through the content URI given as EXTRA_OUTPUT.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        capturedFile = SchoolUtils.getImageFile(this, photoFileName);
        // The authority string must match a FileProvider declared in the app manifest, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri fileProvider = FileProvider.getUriForFile(this, "com.example.app.fileprovider", capturedFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
        // With no app able to handle the capture intent nothing is launched and the user gets no
        // message.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, 1034);
        }
    }

    /**
     * On releases above Android 10 only CAMERA is checked; on Android 10 and below
     * WRITE_EXTERNAL_STORAGE is checked too. When anything is missing it asks with request code
     * 111 and returns, so this method opens the camera only when every listed permission is
     * already granted.
     */
    private void requestPermissionsAndCapture() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!hasPermissions(this, cameraPermissions)) {
                ActivityCompat.requestPermissions(this, cameraPermissions, 111);
                return;
            }
        } else {
            if (!hasPermissions(this, storagePermissions)) {
                ActivityCompat.requestPermissions(this, storagePermissions, 111);
                return;
            }
        }
        openCamera();
    }

    /**
     * Opens the image editor on a file path, with stickers read from the "stickers" asset folder.
     */
    private void previewImage(String previewFile) {
        new com.droidninja.imageeditengine.ImageEditor.Builder(this, previewFile)
                .setStickerAssets("stickers").disable(2).open();
    }

    private void setClickListeners() {
        binding.slot1Button.setOnClickListener(this::onSlot1Clicked);
        binding.slot2Button.setOnClickListener(this::onSlot2Clicked);
        binding.slot3Button.setOnClickListener(this::onSlot3Clicked);
        binding.slot4Button.setOnClickListener(this::onSlot4Clicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * Slots 1 and 2 live in the first row and slots 3 and 4 in the second, so the row is made
     * visible along with the image; nothing here ever hides a slot.
     */
    private void showSlotImage(int slotToBeShown) {
        switch (slotToBeShown) {
            case 1:
                binding.slotsRow1Layout.setVisibility(View.VISIBLE);
                binding.slot1Image.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.slotsRow1Layout.setVisibility(View.VISIBLE);
                binding.slot2Image.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.slotsRow2Layout.setVisibility(View.VISIBLE);
                binding.slot3Image.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.slotsRow2Layout.setVisibility(View.VISIBLE);
                binding.slot4Image.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds a fresh TransferUtility on each call, bound to the Cognito-backed s3Client and the
     * default bucket, so the key alone names the object.
     */
    private void uploadToS3(File inputFile, String key) {
        TransferUtility.Builder builder = TransferUtility.builder().context(getApplicationContext());
        AWSMobileClient.getInstance().getConfiguration();
        transferUtility = builder.awsConfiguration(null).s3Client(s3Client)
                .defaultBucket("example-upload-bucket").build();
        Log.e("awsUploadFile>>", key);
        // The upload runs asynchronously; the key is already stored in its uploadKey field before
        // this call, so a submit made before the transfer finishes still sends it.
        TransferObserver observer = transferUtility.upload(key, inputFile);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // The progress dialog opens on IN_PROGRESS and closes on COMPLETED or FAILED;
                // other states leave it as it is.
                if (TransferState.IN_PROGRESS == state) {
                    uploadDialog.show();
                } else if (TransferState.COMPLETED == state || TransferState.FAILED == state) {
                    uploadDialog.dismiss();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Float division avoids integer truncation: 512 of 2048 bytes gives 0.25 * 100 =
                // 25. With both counts at zero the result is NaN, which casts to 0.
                int percentage = (int) (bytesCurrent / (float) bytesTotal * 100);
                uploadDialog.setProgress(percentage);
            }

            @Override
            public void onError(int id, Exception ex) {
                // Clears whichever slot key matches the failed key, so the later submit does not
                // reference an object that never reached S3.
                if (key.equals(uploadKey1)) uploadKey1 = "";
                if (key.equals(uploadKey2)) uploadKey2 = "";
                if (key.equals(uploadKey3)) uploadKey3 = "";
                if (key.equals(uploadKey4)) uploadKey4 = "";
                Log.e("awsUploadError>>>>", String.valueOf(ex.getMessage()));
            }
        });
    }

    /**
     * Shows both the inline spinner and the save dialog; both are cleared in either callback.
     */
    private void submitHomework() {
        binding.progressBar.setVisibility(View.VISIBLE);
        saveDialog.show();
        // Argument order must match ApiService.uploadReviewResponse. For students teacherId is
        // still "", and for teachers the last two keys stay as set in initState.
        apiService.uploadReviewResponse(authToken, homeworkId, studentId, description, teacherId, uploadKey1,
                uploadKey2, uploadKey3, uploadKey4).enqueue(new retrofit2.Callback<DefaultResponseModel>() {

            @Override
            public void onResponse(retrofit2.Call<DefaultResponseModel> apiCall, Response<DefaultResponseModel> response) {
                binding.progressBar.setVisibility(View.GONE);
                saveDialog.dismiss();
                // A non-successful response or an empty body only hides the progress UI; no
                // message is shown and the screen stays open.
                if (response.isSuccessful() && response.body() != null) {
                    binding.progressBar.setVisibility(View.GONE);
                    // Falls back to "Success" when the server message is blank.
                    String message = "Success";
                    if (!SchoolUtils.isBlank(response.body().getMessage())) {
                        message = response.body().getMessage();
                    }
                    UiUtils.showToast(HomeworkSubmission.this, message);
                    // Leaves the screen after a successful save.
                    onBackPressed();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<DefaultResponseModel> apiCall, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                saveDialog.dismiss();
                Log.e("serverError>>>>", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Saves the bitmap into MediaStore under a title of "homework_" plus the current milliseconds
     * and returns its content URI; a null insert result makes Uri.parse throw, which
     * ImageProcessTask catches and treats as no image.
     */
    public Uri saveBitmapToUri(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "homework_" + System.currentTimeMillis(), null);
        return Uri.parse(path);
    }

    /**
     * Returns an empty string when there is no content resolver or the query returns no cursor.
     */
    public String getRealPathFromUri(Uri uri) {
        String result = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // Reads only the first row, through the MediaStore DATA column. A content URI
                // without that column gives index -1, and the result stays empty.
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx >= 0) result = cursor.getString(idx);
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Handles three request codes: 1034 for the camera capture, 203 for a crop result and 52 for
     * an edited image; each puts the image in whichever slot flag is set.
     */
    @SuppressLint("Range")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera capture result
        if (requestCode == 1034 && resultCode == RESULT_OK) {
            if (capturedFile == null) {
                return;
            }
            String finalPath = capturedFile.getAbsolutePath();
            if (slot1Selected) {
                imageChosen = true;
                binding.slot1Image.setImageURI(Uri.parse(finalPath));
                showSlotImage(1);
            }
            if (slot2Selected) {
                binding.slot2Image.setImageURI(Uri.parse(finalPath));
                showSlotImage(2);
            }
            if (slot3Selected) {
                binding.slot3Image.setImageURI(Uri.parse(finalPath));
                showSlotImage(3);
            }
            if (slot4Selected) {
                binding.slot4Image.setImageURI(Uri.parse(finalPath));
                showSlotImage(4);
            }
            if (isTeacher) {
                previewImage(finalPath);
            } else
                new ImageProcessTask().execute(finalPath);
        }
        // Cropped image result
        if (requestCode == 203 && resultCode == RESULT_OK && data != null) {
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            binding.slotsRow1Layout.setVisibility(View.VISIBLE);
            if (slot1Selected) {
                binding.slot1Image.setImageURI(resultUri);
                showSlotImage(1);
            }
            if (slot2Selected) {
                binding.slot2Image.setImageURI(resultUri);
                showSlotImage(2);
            }
            if (slot3Selected) {
                binding.slot3Image.setImageURI(resultUri);
                showSlotImage(3);
            }
            if (slot4Selected) {
                binding.slot4Image.setImageURI(resultUri);
                showSlotImage(4);
            }
            if (isTeacher) {
                previewImage(resultUri.getPath());
            } else
                new ImageProcessTask().execute(getRealPathFromUri(resultUri));
        }
        // Edited image result
        if (requestCode == 52 && resultCode == RESULT_OK && data != null) {
            Uri resultUri = Uri.parse(data.getStringExtra("EXTRA_EDITED_PATH"));
            // Use the URI to update the ImageView
            if (slot1Selected) {
                if (!isTeacher) {
                    // For students this key is replaced again by ImageProcessTask, which sets a
                    // new S3 key after the bitmap is saved.
                    uploadKey1 = editedPath;
                }
                binding.slot1Image.setImageURI(resultUri);
                showSlotImage(1);
            }
            if (slot2Selected) {
                if (!isTeacher) {
                    uploadKey2 = editedPath;
                }
                binding.slot2Image.setImageURI(resultUri);
                showSlotImage(2);
            }
            if (slot3Selected) {
                if (!isTeacher) {
                    uploadKey3 = editedPath;
                }
                binding.slot3Image.setImageURI(resultUri);
                showSlotImage(3);
            }
            if (slot4Selected) {
                if (!isTeacher) {
                    uploadKey4 = editedPath;
                }
                binding.slot4Image.setImageURI(resultUri);
                binding.slot4Image.setVisibility(View.VISIBLE);
                showSlotImage(4);
            }
            // Runs for both modes, but the task uploads only for students, so a teacher's edited
            // image is resized and saved locally while the teacher's keys stay as they were.
            new ImageProcessTask().execute(getRealPathFromUri(resultUri));
        }
    }

    /**
     * The layout binding must exist before initState and setClickListeners, since both use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_upload_homework);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.hintLayout.setVisibility(View.GONE);
        binding.emptyStateView.setVisibility(View.GONE);
        initState();
        setClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the resize, save and upload steps off the main thread, then hides the progress bar once
     * done.
     */
    private class ImageProcessTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... picturePath) {
            if (slot1Selected) {
                bitmap = ((BitmapDrawable) binding.slot1Image.getDrawable()).getBitmap();
            }
            if (slot2Selected) {
                bitmap = ((BitmapDrawable) binding.slot2Image.getDrawable()).getBitmap();
            }
            if (slot3Selected) {
                bitmap = ((BitmapDrawable) binding.slot3Image.getDrawable()).getBitmap();
            }
            if (slot4Selected) {
                bitmap = ((BitmapDrawable) binding.slot4Image.getDrawable()).getBitmap();
            }
            // Only the resized bitmap is saved to MediaStore, so the uploaded file is that copy
            // and not the full-size capture.
            bitmap = SchoolUtils.resizeBitmap(bitmap, 720);
            Uri selectedImageUri = null;
            try {
                selectedImageUri = saveBitmapToUri(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            File file;
            // If saving failed the URI stays null and no image file or key is set for this slot.
            if (selectedImageUri != null) {
                if (slot1Selected) {
                    file = new File(getRealPathFromUri(selectedImageUri));
                    imageFile1 = file;
                    if (!isTeacher) {
                        // The key joins prefix, milliseconds and file name with no separator, so
                        // 1234567890123 and "img.jpg" give "hw_response/1234567890123img.jpg".
                        uploadKey1 = "hw_response/" + System.currentTimeMillis() + imageFile1.getName();
                        uploadToS3(imageFile1, uploadKey1);
                    }
                    mimeType = "image/png";
                }
                if (slot2Selected) {
                    file = new File(getRealPathFromUri(selectedImageUri));
                    imageFile2 = file;
                    if (!isTeacher) {
                        uploadKey2 = "hw_response/" + System.currentTimeMillis() + imageFile2.getName();
                        uploadToS3(imageFile2, uploadKey2);
                    }
                    mimeType = "image/png";
                }
                if (slot3Selected) {
                    file = new File(getRealPathFromUri(selectedImageUri));
                    imageFile3 = file;
                    if (!isTeacher) {
                        uploadKey3 = "hw_response/" + System.currentTimeMillis() + imageFile3.getName();
                        uploadToS3(imageFile3, uploadKey3);
                    }
                    mimeType = "image/png";
                }
                if (slot4Selected) {
                    file = new File(getRealPathFromUri(selectedImageUri));
                    imageFile4 = file;
                    if (!isTeacher) {
                        uploadKey4 = "hw_response/" + System.currentTimeMillis() + imageFile4.getName();
                        uploadToS3(imageFile4, uploadKey4);
                    }
                    mimeType = "image/png";
                }
            }
            // Always returns "Executed", so the check in onPostExecute depends only on whether a
            // bitmap was produced.
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // If no bitmap was obtained the progress bar is left showing.
            if (bitmap != null) {
                if (result.equalsIgnoreCase("Executed")) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
