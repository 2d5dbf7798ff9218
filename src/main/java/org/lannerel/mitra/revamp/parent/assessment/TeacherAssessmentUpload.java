/*
 * Lets a teacher check one student's submitted answer pages, replace a page with a marked-up or
 * gallery copy, and send the marks and comment with the uploaded keys. onCreate binds the layout,
 * then initViews reads the extras and fills checkedImages with one entry per answer key.
 * AssessmentImageAdapter shows that list and reports back through onItemEdit and onLoadingChanged.
 * New pages arrive through onActivityResult and go into the list through setCheckedImage. submit
 * reads the same list and refuses to run while the adapter reports an upload in progress.
 */
package org.lannerel.mitra.revamp.parent.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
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
import org.lannerel.mitra.revamp.parent.assessment.model.CheckedSubjectiveSolXX;
import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentListObj;
import org.lannerel.mitra.revamp.parent.assessment.model.TeacherSubmitAssessmentModel;

import app.api.UiUtils;
import app.assessment.teacher.AssessmentImageAdapter;
import app.binding.AssessmentListBinding4;
import app.util.SchoolUtils;

import remote.api.ApiClient;
import remote.api.ApiService;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The teacher checks one student's answer to a subjective test (the "assessmentStudent" extra):
 * the answer pages are shown, a page opened in AwsWebView and marked up, or a checked copy picked
 * from the gallery, is uploaded to assessment/, and Submit sends the marks, the comment and the
 * uploaded keys. The result goes back to the student list (request code 101).
 */
public class TeacherAssessmentUpload extends AppCompatActivity implements AssessmentImageAdapter.OnEditListener {

    /**
     * Request codes that onActivityResult tells apart; 101 is also the code the student list waits
     * for, and each code picks a different extra to read.
     */
    private static final int AWS_WEB_VIEW = 101;
    private static final int IMAGE_EDITOR = 52;
    private static final int PICK_IMAGE = 1035;

    private AssessmentListBinding4 binding;
    private ApiService apiService;
    private AssessmentImageAdapter imageAdapter;
    /**
     * Single source of truth shared with the adapter: the adapter holds this same list, so every
     * change here must be followed by a notify call on imageAdapter.
     */
    private final List<CheckedSubjectiveSolXX> checkedImages = new ArrayList<>();
    /**
     * Set only from onLoadingChanged; submit checks it so marks are never sent while a page is
     * still uploading.
     */
    private boolean isUploading;
    /**
     * Remembers which page the teacher chose to edit; it stays -1 until onItemEdit is called, and
     * -1 makes setCheckedImage append instead of replace.
     */
    private int editPosition = -1;

    private String schoolToken, questionPaperId, studentId;

    private void initViews() {
        // The student extra must be present: its studentId and answer keys are read right away, so
        // a missing extra fails here.
        StudentAssessmentListObj student = (StudentAssessmentListObj) getIntent().getSerializableExtra("assessmentStudent");
        schoolToken = getIntent().getStringExtra("school_token");
        questionPaperId = getIntent().getStringExtra("questionPaperId");
        studentId = student.getStudentId();

        apiService = ApiClient.getClient().create(ApiService.class);
        // The S3 client built from these Cognito credentials is handed to the adapter, which uses
        // it to load and upload images.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getApplicationContext(),
                "YOUR_COGNITO_IDENTITY_POOL_ID", Regions.AP_SOUTH_1);
        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider);

        binding.setAssessment(student);
        binding.footerText.setText("Student's Answer");
        binding.emptyText.setText("Marks");
        binding.titleText.setText("No answer uploaded");
        binding.loadingBar.setVisibility(View.GONE);
        // Each answer page is listed by its key; the teacher replaces a page with its checked copy.
        if (student.getSubjectiveSolImage() != null) {
            for (String key : student.getSubjectiveSolImage()) {
                // Each placeholder carries the stored answer key and an empty File; only pages
                // replaced later carry a real file.
                checkedImages.add(new CheckedSubjectiveSolXX("", questionPaperId, studentId, key, "", new File(""), false, false, false));
            }
        }
        // The empty-state container shows only when the student uploaded no pages; setCheckedImage
        // hides it again once a page is added.
        binding.listContainer.setVisibility(checkedImages.isEmpty() ? View.VISIBLE : View.GONE);
        binding.assessmentRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter gets checkedImages itself, not a copy, which is why later set and add calls
        // here become visible after notifyItem calls.
        imageAdapter = new AssessmentImageAdapter(new ArrayList<>(), checkedImages, this, s3Client, true);
        binding.assessmentRecycler.setAdapter(imageAdapter);
    }

    private void setupListeners() {
        // Tapping the root view starts the gallery pick; the picked image is appended as an extra
        // page rather than replacing one.
        binding.root.setOnClickListener(v -> pickImage());
        binding.actionButton.setOnClickListener(v -> submit());
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select checked image"), PICK_IMAGE);
    }

    /**
     * The key under assessment/: student, paper and time, so two checked copies never share a key.
     */
    private String newFileKey() {
        // Example: studentId "42", questionPaperId "7" and a clock of 1000 give
        // "42_7_checked_1000.jpg"; the millisecond time keeps two copies of one page from
        // colliding.
        return studentId + "_" + questionPaperId + "_checked_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * A position past the end adds the image; otherwise it replaces the page at that position.
     */
    private void setCheckedImage(int position, File file) {
        CheckedSubjectiveSolXX image = new CheckedSubjectiveSolXX("", questionPaperId, studentId, file.getName(), "image/jpeg", file, true, false, false);
        // Example with three pages: position 1 replaces the second page in place, while position 3
        // or -1 appends as the fourth and scrolls to it.
        if (position >= 0 && position < checkedImages.size()) {
            checkedImages.set(position, image);
            imageAdapter.notifyItemChanged(position);
        } else {
            checkedImages.add(image);
            imageAdapter.notifyItemInserted(checkedImages.size() - 1);
            binding.assessmentRecycler.scrollToPosition(checkedImages.size() - 1);
        }
        binding.listContainer.setVisibility(View.GONE);
    }

    private void submit() {
        // Only pages whose flag says they were uploaded send their file name as a key; the
        // untouched original pages are not sent.
        List<String> keys = new ArrayList<>();
        for (CheckedSubjectiveSolXX image : checkedImages) {
            if (image.isUploaded()) {
                keys.add(image.getFile().getName());
            }
        }
        // The check comes before any network call, so a tap during an upload only shows a toast
        // and leaves the form as it is.
        if (isUploading) {
            UiUtils.showToast(this, "Please wait while the images upload");
            return;
        }
        binding.loadingBar.setVisibility(View.VISIBLE);
        // The button stays disabled until either callback runs, so one tap sends exactly one
        // request.
        binding.actionButton.setEnabled(false);
        TeacherSubmitAssessmentModel model = new TeacherSubmitAssessmentModel(questionPaperId, studentId,
                binding.searchInput.getText().toString().trim(), binding.searchEditText.getText().toString().trim(), keys);
        // The two text inputs are trimmed and sent as typed, with no check for empty or numeric
        // values here.
        apiService.checkAssessment("Token token=" + schoolToken, model).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                binding.loadingBar.setVisibility(View.GONE);
                binding.actionButton.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    // The dialog cannot be dismissed by tapping outside, so RESULT_OK is set only
                    // when the teacher presses ok; the list then reloads.
                    new AlertDialog.Builder(TeacherAssessmentUpload.this)
                            .setMessage(SchoolUtils.isBlank(response.body().getMessage()) ? "Assessment checked" : response.body().getMessage())
                            .setCancelable(false)
                            .setPositiveButton("ok", (dialog, which) -> {
                                setResult(RESULT_OK);
                                finish();
                            })
                            .show();
                } else if (response.errorBody() != null) {
                    // A failed response with no error body hides the spinner and shows nothing.
                    UiUtils.showErrorMessage(TeacherAssessmentUpload.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                binding.loadingBar.setVisibility(View.GONE);
                binding.actionButton.setEnabled(true);
                UiUtils.showToast(TeacherAssessmentUpload.this, "Please check your internet connection");
            }
        });
    }

    @Override
    public void onItemEdit(int position) {
        // The position is only stored; the edited image arrives later through onActivityResult
        // with IMAGE_EDITOR and is written to this slot.
        editPosition = position;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        isUploading = isLoading;
        binding.loadingBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or editor, or a result without data, leaves the page list unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == AWS_WEB_VIEW && data.getStringExtra("uriImage") != null) {
            // The page marked up in AwsWebView replaces the page it was opened from.
            setCheckedImage(Integer.parseInt(data.getStringExtra("position")), new File(data.getStringExtra("uriImage")));
        } else if (requestCode == IMAGE_EDITOR && data.getStringExtra("EXTRA_EDITED_PATH") != null) {
            // Uses the position stored by onItemEdit, because this result carries only the edited
            // path.
            setCheckedImage(editPosition, new File(data.getStringExtra("EXTRA_EDITED_PATH")));
        } else if (requestCode == PICK_IMAGE && data.getData() != null) {
            // The picked image is copied into the app's files, so the upload reads a plain file.
            File file = SchoolUtils.getImageFile(this, newFileKey());
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks until read returns -1; write uses the count actually read,
                // so the last short chunk adds no stale bytes.
                byte[] buffer = new byte[8192];
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // Passing the current size always appends, so a gallery pick never overwrites an
                // existing page.
                setCheckedImage(checkedImages.size(), file);
            } catch (Exception e) {
                // Any failure opening or copying skips setCheckedImage, so no half-read page
                // enters the list; both streams are still closed by the try.
                e.printStackTrace();
                UiUtils.showToast(this, "Could not read the image");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and setupListeners, since both read views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.teacher_assessment_upload);
        initViews();
        setupListeners();
    }
}
