/*
 * Shows a homework or assessment file named by the launching intent, copies it into a local temp
 * folder, lets the user open it in an image editor, and can upload it to S3 with a comment.
 * onCreate inflates the binding and builds the session, then readIntentAndSetup reads the action
 * and up to four key extras. For upload actions it also builds the dialogs, API service and S3
 * client before calling downloadFile. When that download finishes, its random local name goes into
 * uploadedFileName and reloadButton appears, which opens the editor; the editor's result goes back
 * to the caller through setResult. Tapping backIcon uploads the local file under s3Key1, then
 * saveHomeworkDetails posts the keys and comment and closes the screen once the user confirms.
 */
package org.lannerel.mitra.revamp.parent.webview;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

import download.FileDownloader;

import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import app.api.UiUtils;
import app.binding.AwsWebViewBinding;
import app.util.SessionPrefs;
import app.util.SchoolUtils;

import remote.api.ApiClient;
import remote.api.ApiService;

import com.droidninja.imageeditengine.ImageEditor;

import retrofit2.Call;
import retrofit2.Response;

public class AwsWebView extends AppCompatActivity {



    /**
     * The four key extras from the intent. In upload actions each names a remote object; otherwise
     * they are bound into the layout. They start empty, but getStringExtra replaces them and
     * returns null for a missing extra.
     */
    private String s3Key1 = "";
    private String s3Key2 = "";
    private String s3Key3 = "";
    private String s3Key4 = "";
    /**
     * Intent action that picks the mode; every branch compares it with equalsIgnoreCase, so the
     * launching intent is expected to set one.
     */
    private String action = "";
    private AwsWebViewBinding binding;
    /**
     * Caller's item position, read only in upload modes and echoed back in the editor result so
     * the caller can match the edited image to its item.
     */
    private String position = "";
    /**
     * Local temp folder, assigned only inside downloadFile; backIcon treats null as meaning no
     * download has been set up.
     */
    private File tempDir;
    private SessionPrefs session;
    private String schoolToken = "";
    private ProgressDialog uploadProgressDialog;
    private ProgressDialog saveProgressDialog;
    private ApiService apiService;
    /**
     * Latest URI published by FileDownloader; on Q and later, reloadButton resolves the file path
     * from it when it is present.
     */
    private Uri editedImageUri;
    private String pendingValue = "";
    private AmazonS3Client s3Client;
    private TransferUtility transferUtility;
    private String userId = "";
    private String homeworkId = "";
    private String comment = "";
    private String studentId = "";
    /**
     * Random local name of the downloaded file. It stays empty until a download reports
     * completion, and names both the file opened for editing and the file uploaded.
     */
    private String uploadedFileName = "";
    /**
     * Subfolder appended to the storage root: the app's downloads folder on Q and later, shared
     * external storage before. FileDownloader receives it as well, so downloads land where these
     * paths look.
     */
    String tempPath = "/campusapp/temp";


    /**
     * Removes any earlier local copy, then downloads objectName under a fresh random name and
     * observes FileDownloader for the result. For teacher assessments objectName is passed through
     * unchanged; otherwise the media host is prefixed to it.
     */
    private void downloadFile(String objectName) {
        if (checkStoragePermission()) {
           File file;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the app-specific downloads folder is used, which is why
                // checkStoragePermission returns true there; this branch does not create the
                // folder.
                tempDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + tempPath);
                if (action.equalsIgnoreCase("teacherAssessment")) {
                    // For teacher assessments the path points at the temp folder itself, not at a
                    // file inside it.
                    file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + tempPath);
                } else {
                    file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + tempPath + "/" + objectName);
                }

                if (tempDir.exists()) {
                    if (file.exists()) {
                        file.delete();
                    }
                }

            } else {
                tempDir = new File(Environment.getExternalStorageDirectory() + tempPath);
                if (action.equalsIgnoreCase("teacherAssessment")) {
                    file = new File(Environment.getExternalStorageDirectory() + tempPath);
                } else {
                    file = new File(Environment.getExternalStorageDirectory() + tempPath + "/" + objectName);
                }
                // Before Q the folder is created when absent; an old copy can exist only if the
                // folder already existed, so deletion is tried only then.
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                } else {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            Snackbar.make(binding.getRoot(), "Download starting in a while", Snackbar.LENGTH_SHORT).show();
           final String name;
            if (action.equalsIgnoreCase("teacherAssessment")) {
                // Example: objectName hw/page.jpg gives a name made of a random UUID followed by
                // .jpg. objectName must contain a dot, because lastIndexOf returns -1 otherwise
                // and substring(-1) throws.
                name=UUID.randomUUID().toString()+objectName.substring(objectName.lastIndexOf("."));
                 new FileDownloader(AwsWebView.this, name, tempPath).download(objectName);
            }else {
                name=UUID.randomUUID().toString()+objectName.substring(objectName.lastIndexOf("."));
                new FileDownloader(AwsWebView.this, name, tempPath).download("https://media-cdn.example/" + objectName);
            }
            // Both observers are bound to this activity's lifecycle. They are attached to
            // downloadedUri and downloadFinished, which are read as static members of
            // FileDownloader rather than through the instance just created.
            FileDownloader.downloadedUri.observe(AwsWebView.this, new Observer<Uri>() {
                @Override
                public void onChanged(Uri uri) {
                    AwsWebView.this.editedImageUri = uri;
                }
            });
            FileDownloader.downloadFinished.observe(AwsWebView.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean finished) {
                    // Both branches act alike: they reveal reloadButton and record the random name
                    // so reloadButton and uploadToS3 can find the file under tempDir.
                    if (finished) {
                        if (action.equalsIgnoreCase("teacherAssessment")) {
                            if(!SchoolUtils.isEmpty(tempDir.getPath()+name)){
                                binding.reloadButton.setVisibility(View.VISIBLE);
                                uploadedFileName=name;
                            }
                        } else {
                            if(!SchoolUtils.isEmpty(tempDir.getPath()+name)){
                                binding.reloadButton.setVisibility(View.VISIBLE);
                                uploadedFileName=name;
                            }
                        }

                    }
                }
            });
        }
    }


    /**
     * Returns true at once on Q and later, since downloads go to the app folder. Earlier versions
     * defer to UiUtils for write access to external storage.
     */
    private Boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        } else {
            return UiUtils.checkPermission(AwsWebView.this, 4, "storage", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Opens the image editor on the local path with stickers from the stickers asset folder; its
     * result comes back through onActivityResult.
     */
    private void showImageChooser(String path) {
        new ImageEditor.Builder(AwsWebView.this, path).setStickerAssets("stickers").disable(2).open();
    }

    private void setupListeners() {
        // Creates the temp folder if needed, then downloads every non-empty key, up to four, using
        // the key itself as the file name. Unlike downloadFile, it uses no random names and no
        // completion observers.
        binding.progressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()) {
                    File file;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + tempPath);
                    } else {
                        file = new File(Environment.getExternalStorageDirectory() + tempPath);
                    }
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    Snackbar.make(v, "Download starting in a while", Snackbar.LENGTH_SHORT).show();

                    if (!SchoolUtils.isEmpty(s3Key1)) {
                        new FileDownloader(v.getContext(), s3Key1, tempPath).download("https://media-cdn.example/" + s3Key1);
                    }
                    if (!SchoolUtils.isEmpty(s3Key2)) {
                        new FileDownloader(v.getContext(), s3Key2, tempPath).download("https://media-cdn.example/" + s3Key2);
                    }
                    if (!SchoolUtils.isEmpty(s3Key3)) {
                        new FileDownloader(v.getContext(), s3Key3, tempPath).download("https://media-cdn.example/" + s3Key3);
                    }
                    if (!SchoolUtils.isEmpty(s3Key4)) {
                        new FileDownloader(v.getContext(), s3Key4, tempPath).download("https://media-cdn.example/" + s3Key4);
                    }
                }
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AwsWebView.this.onBackPressed();
            }
        });
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment is read at tap time so saveHomeworkDetails sends what was typed.
                // tempDir is set only by downloadFile, which runs only after the S3 client and
                // dialogs are built, so this guard also ensures those exist.
                comment = binding.addressInput.getText().toString().trim();
                if (!SchoolUtils.isEmpty(s3Key1) && tempDir != null) {
                    uploadToS3();
                }
            }
        });
        binding.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Objects.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                String path = tempPath;

                // On Q and later the URI from FileDownloader is preferred; otherwise the path is
                // tempDir plus the random name, for example the temp folder followed by a UUID and
                // .jpg.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (editedImageUri != null) {
                        path = SchoolUtils.getPathFromUri(AwsWebView.this, editedImageUri);
                    } else {
                        path = tempDir.getPath() + "/" + uploadedFileName;

                    }
                } else {
                    path = tempDir.getPath() + "/" + uploadedFileName;
                }
                showImageChooser(path);

            }
        });
    }

    /**
     * Builds a TransferUtility around the S3 client made in readIntentAndSetup and uploads
     * tempDir/uploadedFileName under s3Key1. The default bucket on the builder is why upload needs
     * only the key and file. The listener drives the progress dialog and calls saveHomeworkDetails
     * only on COMPLETED; on FAILED it only closes the dialog.
     */
    private void uploadToS3() {
        TransferUtility.Builder builder = TransferUtility.builder();

        builder.context(getApplicationContext());
        AWSMobileClient credentialsProvider = AWSMobileClient.getInstance();
        credentialsProvider.getConfiguration();
        builder.awsConfiguration(null);
        builder.s3Client(s3Client);
        builder.defaultBucket("YOUR_S3_BUCKET");
        transferUtility = builder.build();
        TransferObserver observer = transferUtility.upload(s3Key1, new File(tempDir, uploadedFileName));
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.IN_PROGRESS == state) {
                    uploadProgressDialog.show();
                } else if (TransferState.COMPLETED == state) {
                    uploadProgressDialog.dismiss();
                    saveHomeworkDetails();

                } else if (TransferState.FAILED == state) {
                    uploadProgressDialog.dismiss();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Example: 512 of 2048 bytes gives 25.0, shown as 25 on the dialog's 0 to 100
                // scale; 0 of 0 gives NaN, which the int cast turns into 0.
                float uploadPerc = ((float) bytesCurrent / (float) bytesTotal) * 100;
                uploadProgressDialog.setProgress(((int) uploadPerc));
            }

            @Override
            public void onError(int id, Exception ex) {

            }
        });
    }

    /**
     * Posts the homework, student, comment, user and first two keys with the school token. Only a
     * successful response with a body shows the server message, or Success when that is empty. It
     * then shows a dialog whose ok button sets RESULT_OK and leaves. Failures only close the
     * progress dialog.
     */
    private void saveHomeworkDetails() {
        saveProgressDialog.show();
        Call<DefaultResponseModel> saveHomeworkCall = apiService.uploadReviewResponseTwoKeys(schoolToken, homeworkId, studentId, comment, userId, s3Key1, s3Key2);
        saveHomeworkCall.enqueue(new retrofit2.Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                saveProgressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (!SchoolUtils.isEmpty(response.body().getMessage())) {
                        UiUtils.showMessage(AwsWebView.this, response.body().getMessage());
                    } else {
                        UiUtils.showMessage(AwsWebView.this, "Success");
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(AwsWebView.this);
                    builder.setTitle("Success");
                    builder.setMessage("Uploaded file will reflect in 10 to 15 minutes.");
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            setResult(RESULT_OK);
                            AwsWebView.this.onBackPressed();
                        }
                    });
                    builder.show();

                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t1) {
                saveProgressDialog.dismiss();
            }
        });
    }

    /**
     * Needs binding and session to exist already, which onCreate ensures by creating them first.
     */
    private void readIntentAndSetup() {
        action = getIntent().getAction();
        s3Key1 = getIntent().getStringExtra("s3_key1");
        s3Key2 = getIntent().getStringExtra("s3_key2");
        s3Key3 = getIntent().getStringExtra("s3_key3");
        s3Key4 = getIntent().getStringExtra("s3_key4");
        // Outside teacher assessment, the four extras fill the layout's title, URL, user agent and
        // HTML variables.
        if (!action.equalsIgnoreCase("teacherAssessment")) {
            binding.setPageTitle(s3Key1);
            binding.setPageUrl(s3Key2);
            binding.setUserAgent(s3Key3);
            binding.setHtml(s3Key4);
        } else {
            binding.errorText.setText("Upload Assessment");
        }
        if (action.equalsIgnoreCase("s3_key4HomeworkUpload") ||
                action.equalsIgnoreCase("s3_key3HomeworkUpload") ||
                action.equalsIgnoreCase("s3_key1HomeworkUpload") ||
                action.equalsIgnoreCase("s3_key2HomeworkUpload") ||
                action.equalsIgnoreCase("teacherAssessment")) {
            // Upload modes share this setup. The API service, dialogs and S3 client are created
            // only here, so uploadToS3 and saveHomeworkDetails depend on one of these actions.
            binding.setLoading(true);
            position = getIntent().getStringExtra("position");
            apiService = ApiClient.getClient().create(ApiService.class);
            binding.toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            binding.toolbar.setTitle("");
            uploadProgressDialog = new ProgressDialog(AwsWebView.this);
            uploadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            uploadProgressDialog.setCancelable(false);
            uploadProgressDialog.setMessage("Uploading file...");
            uploadProgressDialog.setMax(100);
            saveProgressDialog = new ProgressDialog(AwsWebView.this);
            saveProgressDialog.setMessage("Saving Details, Please wait...");
            // A Cognito credentials provider supplies the credentials for the S3 client that
            // uploadToS3 uses.
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getApplicationContext(),
                    "YOUR_IDENTITY_POOL_ID", // Identity pool ID
                    Regions.AP_SOUTH_1 // Region
            );
            s3Client = new AmazonS3Client(credentialsProvider);

            homeworkId = getIntent().getStringExtra("homework_ID");
            // user_id comes from the saved session, the other ids and the token from the intent;
            // saveHomeworkDetails sends all of them later.
            userId = session.getUserDetails().get("user_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            // Two separate chains: the first handles the key1 and key2 uploads, the second key3,
            // key4 and teacher assessment. The action strings differ, so at most one branch runs,
            // and it downloads the matching key.
            if (action.equalsIgnoreCase("s3_key1HomeworkUpload")) {
                binding.setCanGoForward(true);
                downloadFile(s3Key1);
            } else if (action.equalsIgnoreCase("s3_key2HomeworkUpload")) {
                binding.setCanGoBack(true);
                downloadFile(s3Key2);
            }
            if (action.equalsIgnoreCase("s3_key3HomeworkUpload")) {
                binding.setShowToolbar(true);
                downloadFile(s3Key3);
            } else if (action.equalsIgnoreCase("s3_key4HomeworkUpload")) {
                binding.setFullscreen(true);
                downloadFile(s3Key4);
            } else if (action.equalsIgnoreCase("teacherAssessment")) {
                binding.setCanGoBack(true);
                binding.setCanGoForward(true);
                binding.setShowToolbar(true);
                binding.setFullscreen(true);
                // For teacher assessment, s3Key1 is loaded as given, with no host prefix, and the
                // image view is shown only after a successful load. The same key is then
                // downloaded for editing.
                Picasso.get()
                        .load(s3Key1)
                        .into(binding.imageView, new Callback() {
                            @Override
                            public void onError(Exception e) {

                            }

                            @Override
                            public void onSuccess() {
                                binding.imageView.setVisibility(View.VISIBLE);
                            }
                        });
                downloadFile(s3Key1);
            }
        } else {
            // Non-upload actions turn off every layout flag.
            binding.setLoading(false);
            binding.setCanGoBack(false);
            binding.setCanGoForward(false);
            binding.setShowToolbar(false);
            binding.setFullscreen(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the image editor: pass the edited image back to the caller
        if (requestCode == 52) {
            // Returns the edited file's URI with the caller's position; the edited copy is not
            // uploaded from here.
            if (resultCode == RESULT_OK && data != null) {
                final Uri editedUri = Uri.parse(data.getStringExtra("EXTRA_EDITED_PATH"));
                Intent intent = new Intent();
                intent.putExtra("uriImage", editedUri.toString());
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                AwsWebView.this.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and the session built before readIntentAndSetup, which uses
        // both; listeners are attached last.
        super.onCreate(savedInstanceState);
        binding = AwsWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session = new SessionPrefs(AwsWebView.this);
        readIntentAndSetup();
        setupListeners();
    }


    /**
     * Static helpers that prefix the media host to a relative key and let Picasso load it into the
     * given view; all four do the same thing.
     */
    public static class ImageLoader {
        public static void loadPhoto(ImageView photoImageView, String imgUrl) {
            Picasso.get().load("https://media-cdn.example/"+imgUrl).into(photoImageView);
        }

        public static void loadThumbnail(ImageView photoImageView, String imgUrl) {
            Picasso.get().load("https://media-cdn.example/"+imgUrl)
                    .into(photoImageView);
        }

        public static void loadAttachment(ImageView photoImageView, String imgUrl) {
            Picasso.get().load("https://media-cdn.example/"+imgUrl)
                    .into(photoImageView);
        }

        public static void loadPreview(ImageView photoImageView, String imgUrl) {
            Picasso.get().load("https://media-cdn.example/"+imgUrl)
                    .into(photoImageView);
        }

    }
}
