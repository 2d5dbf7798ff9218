/*
 * Lets a student view a subjective test's question file and send photos of the answers. onCreate
 * binds the layout, initViews builds the S3 client and the UploadAdapter, and loadPaper fetches
 * the paper. Photos from the camera or the gallery become files that addAnswerImage appends to
 * answerImages, a list shared with the adapter. The adapter reports its progress through
 * setProgressVisible, setUploadError and onItemRemoved. submit collects the keys of uploaded
 * images and sends them only when no upload is running and at least one key exists.
 */
package org.lannerel.mitra.revamp.parent.assessment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.assessment.model.AssessmentQuestionPaper;
import org.lannerel.mitra.revamp.parent.assessment.model.AssessmentQuestionPaperModel;
import org.lannerel.mitra.revamp.parent.assessment.model.SubmitAssessment;
import org.lannerel.mitra.revamp.parent.assessment.model.UploadAssessmentAdapterModel;
import org.lannerel.mitra.revamp.parent.webview.RevampWebViewActivity;

import app.api.UiUtils;
import app.assessment.teacher.UploadAdapter;
import app.binding.AssessmentPaperBinding;
import app.util.SchoolUtils;

import remote.api.ApiClient;
import remote.api.ApiService;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A student answers one subjective test: the paper (subject, topic, description, due time and the
 * question file) is shown, answer photos are taken or picked from the gallery and uploaded one by
 * one to assessment/, and Submit sends the uploaded keys. The result goes back to the test list
 * (request code 101).
 */
public class UploadSubjectiveAssessment extends AppCompatActivity implements UploadAdapter.UploadListener {

    private static final int CAPTURE_IMAGE = 1034;
    private static final int PICK_IMAGE = 1035;

    /**
     * Also drives the loading indicator through setIsLoading, which both the paper request and the
     * image uploads switch on and off.
     */
    private AssessmentPaperBinding binding;
    private ApiService apiService;
    private AmazonS3Client s3Client;
    private UploadAdapter uploadAdapter;
    /**
     * Shared with UploadAdapter by reference, so every add here needs a matching notify call.
     */
    private final List<UploadAssessmentAdapterModel> answerImages = new ArrayList<>();
    /**
     * Handed to the adapter starting as true; it is never changed in this class.
     */
    private final MutableLiveData<Boolean> isInternet = new MutableLiveData<>(true);
    /**
     * Stays null until loadPaper succeeds; until then openQuestionFile does nothing.
     */
    private AssessmentQuestionPaper paper;
    /**
     * Set before the camera starts and read when its result comes back, since the camera writes
     * into this file instead of returning data.
     */
    private File capturedFile;
    private boolean isUploading;
    /**
     * Set by the adapter; it only changes which message submit shows when no key is ready.
     */
    private boolean hasUploadError;

    /**
     * All read from intent extras in initViews; the ids go into the paper request, the file key
     * and the submission.
     */
    private String schoolToken, standardId, sectionId, studentId, subject, questionPaperId;

    private void initViews() {
        schoolToken = getIntent().getStringExtra("school_token");
        standardId = getIntent().getStringExtra("standard_id");
        sectionId = getIntent().getStringExtra("section_id");
        studentId = getIntent().getStringExtra("student_id");
        subject = getIntent().getStringExtra("subject_id");
        questionPaperId = getIntent().getStringExtra("questionPaperId");

        apiService = ApiClient.getClient().create(ApiService.class);
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getApplicationContext(),
                "YOUR_COGNITO_IDENTITY_POOL_ID", Regions.AP_SOUTH_1);
        s3Client = new AmazonS3Client(credentialsProvider);

        binding.txtScore.setText(SchoolUtils.isBlank(subject) ? "Assessment" : subject);
        binding.questionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        uploadAdapter = new UploadAdapter(answerImages, s3Client, this, isInternet);
        binding.questionList.setAdapter(uploadAdapter);
    }

    private void setupListeners() {
        // Pairs of views share one action: the timer and next open the question, the bottom bar
        // and flag pick from the gallery, and the summary and previous take a photo.
        binding.layoutTimer.setOnClickListener(v -> openQuestionFile());
        binding.btnNext.setOnClickListener(v -> openQuestionFile());
        binding.bottomLayout.setOnClickListener(v -> pickImage());
        binding.btnFlag.setOnClickListener(v -> pickImage());
        binding.layoutSummary.setOnClickListener(v -> captureImage());
        binding.btnPrevious.setOnClickListener(v -> captureImage());
        binding.btnFinish.setOnClickListener(v -> submit());
    }

    private void loadPaper() {
        binding.setIsLoading(true);
        apiService.getQuestionPaperData("Token token=" + schoolToken, questionPaperId, studentId, standardId, sectionId)
                .enqueue(new Callback<AssessmentQuestionPaperModel>() {
                    @Override
                    public void onResponse(Call<AssessmentQuestionPaperModel> call, Response<AssessmentQuestionPaperModel> response) {
                        binding.setIsLoading(false);
                        // A body without a result and no error body leaves paper null and shows
                        // nothing.
                        if (response.body() != null && response.body().getResult() != null) {
                            paper = response.body().getResult();
                            binding.setPaper(paper);
                        } else if (response.errorBody() != null) {
                            UiUtils.showErrorMessage(UploadSubjectiveAssessment.this, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<AssessmentQuestionPaperModel> call, Throwable t) {
                        binding.setIsLoading(false);
                        UiUtils.showToast(UploadSubjectiveAssessment.this, "Please check your internet connection");
                    }
                });
    }

    /**
     * A PDF opens in the document viewer, an image as a picture.
     */
    private void openQuestionFile() {
        if (paper == null || SchoolUtils.isBlank(paper.getQuestionFile())) {
            return;
        }
        // Compares the content type ignoring case; any type other than PDF, including a missing
        // one, is opened as an image.
        boolean isPdf = "application/pdf".equalsIgnoreCase(paper.getContentType());
        String link = isPdf ? "https://drive.google.com/viewerng/viewer?embedded=true&url=" + paper.getQuestionFile() : paper.getQuestionFile();
        startActivity(new Intent(this, RevampWebViewActivity.class)
                .putExtra("link", link)
                .putExtra("documentName", paper.getSubject())
                .putExtra("is_image", !isPdf));
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select answer image"), PICK_IMAGE);
    }

    private void captureImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The target file is created before the camera opens, so its key already follows
        // newFileKey.
        capturedFile = SchoolUtils.getImageFile(this, newFileKey());
        // The authority must match the FileProvider declared in the manifest; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri fileProvider = FileProvider.getUriForFile(this, "com.example.app.fileprovider", capturedFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
        // Without a camera app nothing starts, and no result ever arrives for capturedFile.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, CAPTURE_IMAGE);
        }
    }

    /**
     * The key under assessment/: student, paper and time, so two answers never share a key.
     */
    private String newFileKey() {
        // Example: studentId "s1", questionPaperId "9" and a clock of 1000 give "s1_9_1000.jpg";
        // the millisecond time keeps two photos apart.
        return studentId + "_" + questionPaperId + "_" + System.currentTimeMillis() + ".jpg";
    }

    private void addAnswerImage(File file) {
        // The file name doubles as the upload key, so the key sent on submit is the one newFileKey
        // built.
        answerImages.add(new UploadAssessmentAdapterModel(file, file.getName()));
        uploadAdapter.notifyItemInserted(answerImages.size() - 1);
    }

    private void submit() {
        List<String> keys = new ArrayList<>();
        for (UploadAssessmentAdapterModel image : answerImages) {
            if (image.isUploaded()) {
                keys.add(image.getFileKey());
            }
        }
        // The check comes before the empty check, so images still uploading count neither as ready
        // nor as missing.
        if (isUploading) {
            UiUtils.showToast(this, "Please wait while the images upload");
            return;
        }
        if (keys.isEmpty()) {
            // With no uploaded key the message depends on hasUploadError: after a failed upload
            // the student is told to add the images again.
            UiUtils.showToast(this, hasUploadError ? "Upload failed, please add the images again" : "Please add your answer images");
            return;
        }
        binding.setIsLoading(true);
        // Disabled until a callback runs, so one tap sends one submission.
        binding.btnFinish.setEnabled(false);
        apiService.submitAssessment("Token token=" + schoolToken, new SubmitAssessment(questionPaperId, studentId, standardId, sectionId, keys))
                .enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        binding.setIsLoading(false);
                        binding.btnFinish.setEnabled(true);
                        if (response.isSuccessful() && response.body() != null) {
                            // The dialog cannot be cancelled, so RESULT_OK reaches the test list
                            // only when ok is pressed.
                            new AlertDialog.Builder(UploadSubjectiveAssessment.this)
                                    .setMessage(SchoolUtils.isBlank(response.body().getMessage()) ? "Assessment submitted" : response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialog, which) -> {
                                        setResult(RESULT_OK);
                                        finish();
                                    })
                                    .show();
                        } else if (response.errorBody() != null) {
                            UiUtils.showErrorMessage(UploadSubjectiveAssessment.this, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        binding.setIsLoading(false);
                        binding.btnFinish.setEnabled(true);
                        UiUtils.showToast(UploadSubjectiveAssessment.this, "Please check your internet connection");
                    }
                });
    }

    @Override
    public void setUploadError(boolean isError) {
        hasUploadError = isError;
    }

    @Override
    public void onItemRemoved(int position) {
        // Hides the title once the last image is removed.
        binding.txtTitle.setVisibility(answerImages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setProgressVisible(boolean isShow) {
        // Blocks submit while the adapter is uploading and shows the shared loading indicator.
        isUploading = isShow;
        binding.setIsLoading(isShow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or pick changes nothing; the title visibility is not updated either.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Camera results are not checked for data, because with EXTRA_OUTPUT the image is in
        // capturedFile; the exists check skips a result whose file was never created.
        if (requestCode == CAPTURE_IMAGE && capturedFile != null && capturedFile.exists()) {
            addAnswerImage(capturedFile);
        } else if (requestCode == PICK_IMAGE && data != null && data.getData() != null) {
            // The picked image is copied into the app's files, so the upload reads a plain file.
            File file = SchoolUtils.getImageFile(this, newFileKey());
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks until read returns -1; write uses the count read, so the
                // last short chunk adds no stale bytes.
                byte[] buffer = new byte[8192];
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                addAnswerImage(file);
            } catch (Exception e) {
                // Any failure opening or copying skips addAnswerImage, so the list never gets an
                // unreadable file; both streams are still closed by the try.
                e.printStackTrace();
                UiUtils.showToast(this, "Could not read the image");
            }
        }
        // Runs after either branch, so the title appears as soon as the first image is added.
        binding.txtTitle.setVisibility(answerImages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews builds the adapter, and loadPaper runs last
        // because its callback writes to the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.upload_assessment);
        initViews();
        setupListeners();
        loadPaper();
    }
}
