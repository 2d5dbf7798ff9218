/*
 * Collects a homework or classwork post (description, link, up to three attachments and an
 * optional set of students) and sends it to the server through the Retrofit ApiService. onCreate
 * runs initViews, which reads intent extras and looks up views, then bindClickListeners and
 * populateExistingHomework, and loads the section's students unless in redo mode. Each attachment
 * click first stores the slot number in selectedSlot, and every later result handler
 * (onActivityResult, onPhotoPicked, ImageUploadTask, showSelectedAttachmentName) reads that shared
 * field to decide which slot's file, name, bitmap and MIME fields to fill. Images go through
 * ImageUploadTask, which saves the displayed bitmap to MediaStore and records its path. Documents
 * are copied to a cache file. submitHomework then Base64-encodes each filled slot and picks one of
 * three endpoints from the student selection and the edit flag.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ProcessPickedImage;

import app.binding.PostFormBinding;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.models.PreviousHomeworkResponse;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.principal.models.StudentBaseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsListResponse;

/**
 * Activity for uploading homework with support for:
 * - Multiple text formats (Text, Link, PDF, Images)
 * - Camera and Gallery image selection
 * - PDF selection via Document Picker
 * - Student selection (multi-select)
 * - Speech to Text
 */
public class UploadHomework extends AppCompatActivity {


    // UI Components - data binding
    private PostFormBinding binding;

    /**
     * Tapping one of these starts the image flow for slot 1, 2 or 3; each handler sets
     * selectedSlot before any picker or permission request opens.
     */
    private TextView chooseImageText1, chooseImageText2, chooseImageText3;
    /**
     * Document pickers for slots 1 to 3; each goes through checkStoragePermissionAndPick after
     * setting selectedSlot.
     */
    private TextView choosePdfText1, choosePdfText2, choosePdfText3;
    private TextView linkEditText;


    /**
     * Set by ProcessPickedImage.captureImage in the Take Photo branch for the current slot; the
     * request-1034 handling in onActivityResult reads it only when the result is RESULT_OK and it
     * is non-null.
     */
    private File cameraFile1, cameraFile2, cameraFile3;
    /**
     * File sent for each slot: either the MediaStore image path written by ImageUploadTask or a
     * cache copy of a picked document; submitHomework sends an empty Base64 string for a slot
     * whose file is null.
     */
    private File imageFile1, imageFile2, imageFile3;
    private Button uploadButton;

    private CardView linkPreviewCard;
    private RichLinkViewTwitter richLinkPreview;


    /**
     * File names sent with each slot; when the description is empty, onUploadClick accepts the
     * post only if slot 1 has both a file and a name.
     */
    private String imageName1, imageName2, imageName3;

    private EditText descriptionEditText;

    // Session and API
    private SessionPrefs sessionManager;
    /**
     * Created from ApiClient in initViews; used both for the student list request and for the
     * three submission calls.
     */
    private ApiService apiService;

    // User and context data
    private String userRole;
    /**
     * All read from intent extras, so a missing extra leaves null. loadUserIdForRole may replace
     * teacherId with the session user id, and schoolToken is sent as "Token token=" plus the token
     * on every request.
     */
    private String teacherId, sectionId, schoolToken, subjectId, subjectName;
    /**
     * Becomes "Classwork" in classwork mode; appended to the empty-description toast, the
     * permission snackbars and the success message.
     */
    private String homeworkType = "homework";
    /**
     * Optional extra; when non-blank, initViews preselects this student, which routes submission
     * to the individual endpoint.
     */
    private String studentId;
    /**
     * Switches the labels in initViews and is passed as true to the API in classwork mode;
     * homework calls pass null in that position instead.
     */
    private Boolean isClasswork = false;

    // Block selection
    private int selectedSlot = 1;

    /**
     * Id sent to editHomework; taken from the work_id extra and replaced by the existing
     * homework's id when the prefill model carries one.
     */
    private String workId;

    // Edit/Redo mode
    private boolean isRedo = false;

    /**
     * Checked-state array given to the multi-choice dialog; allocated to studentList's size in the
     * same step that loads the list, so it is non-null whenever the dialog can open.
     */
    private boolean[] checkedStudents;

    /**
     * Bitmaps read back from each slot's ImageView by ImageUploadTask; submitHomework re-encodes
     * them as JPEG at quality 70 for image attachments.
     */
    private Bitmap bitmap1, bitmap2, bitmap3;


    /**
     * True when a slot holds a document picked with request code 2 and false after any image flow;
     * submitHomework uses it to choose raw file encoding over bitmap encoding.
     */
    private boolean image1FromFile = false;
    private boolean image2FromFile = false, image3FromFile = false;
    /**
     * Set when a slot is encoded for sending or cleared by the user; these flags are sent only
     * with editHomework.
     */
    private boolean image1Changed = false, image2Changed = false, image3Changed = false;

    // Activity result launcher for speech-to-text
    private final ActivityResultLauncher<Intent> speechLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onSpeechActivityResult(result)
        );
    // ActivityResultLauncher for Photo Picker (modern gallery picker)

    private ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;

    /**
     * Records the last language picked in showLanguageDialog; both selection handlers also pass
     * their code straight to SchoolUtils.startSpeechRecognition.
     */
    private String languageCode = "en-US"; // Default language for speech recognition

    /**
     * Initializes all views from the layout and loads intent data.
     */
    private void initViews() {
        // Default header title; the classwork branch further down overwrites it once the classwork
        // extra is known.
        binding.headerLayout.labelText.setText(R.string.upload_homework);
        // Created before the extras are read because loadUserIdForRole needs it; onDestroy
        // releases its context.
        sessionManager = new SessionPrefs(this);
        // All extras in this block share one try, so an exception (for example a failed cast of
        // homeworkModel) skips every extra read after it and leaves those fields at their
        // defaults.
        try {
            // read intent data
            if (getIntent().hasExtra("is_redo")) {
                // Redo mode only suppresses fetchStudentsList in onCreate, which leaves the
                // student picker without data.
                isRedo = getIntent().getBooleanExtra("is_redo", false);
            }

            // A non-null model here makes populateExistingHomework prefill the form.
            if (getIntent().hasExtra("homeworkModel")) {
                existingHomework = (PreviousHomeworkResponse.HomeWorkClassObject.SubjectHomeworkBase)
                    getIntent().getSerializableExtra("homeworkModel");
            }

            if (getIntent().hasExtra("work_id")) {
                workId = getIntent().getStringExtra("work_id");
            }

            // When true and no students are selected, submitHomework calls editHomework with the
            // change flags and workId instead of uploadHomework.
            if (getIntent().hasExtra("isEdit")) {
                isEdit = getIntent().getBooleanExtra("isEdit", false);
            }
            teacherId = getIntent().getStringExtra("teacher_id");
            sectionId = getIntent().getStringExtra("section_id");
            schoolToken = getIntent().getStringExtra("school_token");
            subjectId = getIntent().getStringExtra("subject_id");
            subjectName = getIntent().getStringExtra("subject_name");

            // A single student id passed in by the caller; it is used at the end of initViews once
            // the binding is ready.
            if (getIntent().hasExtra("student_id")) {
                studentId = getIntent().getStringExtra("student_id");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }



        // The session role decides in loadUserIdForRole which id is sent as teacherId, and it is
        // also sent with each upload.
        userRole = sessionManager.getUserDetails().get("user_role");

        // Must run after userRole is set above, since it reads that field.
        loadUserIdForRole(); // Load correct teacher ID based on role
        // Read outside the try block, so it is set even when reading an earlier extra failed.
        isClasswork = getIntent().getBooleanExtra("classwork", false);


        TextView linkTextView = findViewById(R.id.upload_homework_link_text);

        // Views below are looked up by id alongside the data binding; bindClickListeners
        // dereferences several of these fields, so initViews must run first.
        apiService = ApiClient.getClient().create(ApiService.class);
        pdfNameText = findViewById(R.id.upload_homework_pdf_name);
        descriptionEditText = findViewById(R.id.upload_homework_description_et);
        imageView1 = findViewById(R.id.upload_homework_view_file);
        imageView2 = findViewById(R.id.upload_homework_view_file2);
        imageView3 = findViewById(R.id.upload_homework_view_file3);
        chooseImageText1 = findViewById(R.id.upload_homework_choose_image);
        chooseImageText2 = findViewById(R.id.upload_homework_choose_image2);
        chooseImageText3 = findViewById(R.id.upload_homework_choose_image3);
        choosePdfText1 = findViewById(R.id.upload_homework_choose_pdf);
        choosePdfText2 = findViewById(R.id.upload_homework_choose_pdf2);
        choosePdfText3 = findViewById(R.id.upload_homework_choose_pdf3);
        uploadButton = findViewById(R.id.upload_homework_upload_btn);
        richLinkPreview = findViewById(R.id.richLinkPreView);
        linkPreviewCard = findViewById(R.id.linkPreViewCardView);

        linkEditText = findViewById(R.id.upload_homework_link_et);

        previewLayout = findViewById(R.id.homework_file_preview_iv);

        // Exceptions while relabelling are swallowed, so a missing view or string leaves the
        // homework labels in place.
        try {
            if (isClasswork) {
                binding.headerLayout.labelText.setText(R.string.upload_classwork);
                homeworkType = "Classwork";
                linkTextView.setText(R.string.classwork_link);
                linkEditText.setHint(R.string.please_enter_classwork_link);
            }
        } catch (Exception ignored) {
        }


        // registerForActivityResult must be called before the activity reaches STARTED, which
        // holds here because initViews runs inside onCreate.
        registerPhotoPicker();

        // Adds the preset student to the selection and rebuilds the id text and editable flag; no
        // chip is added for this student.
        if (!SchoolUtils.isBlank(studentId)) {
            selectedStudentIds.add(studentId);
            updateSelectedStudentIds();
        }
    }

    // Student selection
    private ArrayList<StudentBaseModel> studentList = new ArrayList<>();
    /**
     * Ids in the order they were ticked, without duplicates; a non-empty list sends the post
     * through uploadIndividualClasswork.
     */
    private List<String> selectedStudentIds = new ArrayList<>();
    /**
     * Bracketed, comma-separated form built by updateSelectedStudentIds, for example ids 12 and 40
     * become "[12,40]".
     */
    private String selectedStudentIdsText; // For API submission

    private LinearLayout previewLayout;
    /**
     * One name label shared by all three slots; it shows the latest picked document name and is
     * hidden whenever an image is chosen for any slot.
     */
    private TextView pdfNameText;
    private ImageView imageView1, imageView2, imageView3;
    /**
     * MIME type per slot: "image/jpeg" after ImageUploadTask, the picker's type for documents, and
     * an empty string while the slot is unused.
     */
    private String mediaType1 = "" , mediaType2 = "", mediaType3 = "";
    private Boolean isEdit = false;

    // Homework object for edit/redo mode
    private PreviousHomeworkResponse.HomeWorkClassObject.SubjectHomeworkBase existingHomework = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is set before initViews because initViews writes to binding.headerLayout and
        // may call updateSelectedStudentIds, which uses the binding.
        super.onCreate(savedInstanceState);
        // Inflate layout using data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_homework);

        initViews();
        bindClickListeners();
        // Runs after initViews because existingHomework and workId are filled from the intent
        // there.
        populateExistingHomework();

        // In redo mode studentList stays empty, so onViewStudentsClick never opens the selection
        // dialog.
        if (!isRedo) {
            fetchStudentsList();
        }
    }

    /**
     * Populates existing homework data in edit/redo mode.
     */
    private void populateExistingHomework() {
        // The link is prefilled unless it is blank or contains the text ckmultiplelink; each
        // non-blank attachment location shows its preview and its clear control.
        if (existingHomework != null) {
            // Link and description
            if (!SchoolUtils.isBlank(existingHomework.getHomeworkLink()) && !existingHomework.getHomeworkLink().contains("ckmultiplelink")) {
                binding.commentInput.setText(existingHomework.getHomeworkLink());
            }
            if (!SchoolUtils.isBlank(existingHomework.getDescription())) {
                binding.inputText.setText(existingHomework.getDescription());
            }
            if (!SchoolUtils.isBlank(existingHomework.getHomework_id())) {
                workId = existingHomework.getHomework_id();
            }

            // The location's ending picks the preview: "pdf" shows the PDF icon, "doc" or "docx"
            // the document icon (for example notes.docx), and anything else is loaded as an image
            // by Picasso at width 300 with height 0 to keep the aspect ratio.
            if (!SchoolUtils.isBlank(existingHomework.getAttachment_location())) {
                binding.setSubmitting(true);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.hintText.setVisibility(View.VISIBLE);
                if (existingHomework.getAttachment_location().endsWith("pdf")) {
                    binding.attachIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.el_new_pdf_ic));
                } else if (existingHomework.getAttachment_location().endsWith("doc") || existingHomework.getAttachment_location().endsWith("docx")) {
                    binding.attachIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.el_new_doc_ic));
                } else {
                    Picasso.get().load(existingHomework.getAttachment_location())
                            .resize(300,0)
                            .error(R.drawable.el_image_preview_ic)
                            .placeholder(R.drawable.el_image_preview_ic)
                            .into(binding.attachIcon);
                }
            }
            // Same handling for the second stored attachment, shown in cameraIcon with labelText
            // as its clear control.
            if (!SchoolUtils.isBlank(existingHomework.getAttachment_location2())) {
                binding.setSubmitting(true);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.labelText.setVisibility(View.VISIBLE);
                if (existingHomework.getAttachment_location2().endsWith("pdf")) {
                    binding.cameraIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.el_new_pdf_ic));
                } else if (existingHomework.getAttachment_location2().endsWith("doc") || existingHomework.getAttachment_location2().endsWith("docx")) {
                    binding.cameraIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.el_new_doc_ic));
                } else {
                    Picasso.get().load(existingHomework.getAttachment_location2())
                            .resize(300,0)
                            .error(R.drawable.el_image_preview_ic)
                            .placeholder(R.drawable.el_image_preview_ic)
                            .into(binding.cameraIcon);
                }
            }
            // Same handling for the third stored attachment, shown in galleryIcon with actionText
            // as its clear control.
            if (!SchoolUtils.isBlank(existingHomework.getAttachment_location3())) {
                binding.setSubmitting(true);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.actionText.setVisibility(View.VISIBLE);
                if (existingHomework.getAttachment_location3().endsWith("pdf")) {
                    binding.galleryIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.el_new_pdf_ic));
                } else if (existingHomework.getAttachment_location3().endsWith("doc") || existingHomework.getAttachment_location3().endsWith("docx")) {
                    binding.galleryIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.el_new_doc_ic));
                } else {
                    Picasso.get().load(existingHomework.getAttachment_location3())
                            .resize(300,0)
                            .error(R.drawable.el_image_preview_ic)
                            .placeholder(R.drawable.el_image_preview_ic)
                            .into(binding.galleryIcon);
                }
            }
        }
    }

    /**
     * Binds click listeners to views.
     */
    private void bindClickListeners() {
        // Each clear control is the one that populateExistingHomework made visible for the
        // matching stored attachment.
        binding.hintText.setOnClickListener(this::onClearAttachment1Click);
        binding.labelText.setOnClickListener(this::onClearAttachment2Click);
        binding.actionText.setOnClickListener(this::onClearAttachment3Click);


        // titleText opens the student picker, avatar opens the speech language choice, and the
        // header label acts as a back button.
        binding.titleText.setOnClickListener(this::onViewStudentsClick);
        binding.avatar.setOnClickListener(this::onLanguageClick);
        binding.headerLayout.labelText.setOnClickListener(this::onBackClick);

        // Image choosing
        chooseImageText1.setOnClickListener(this::onChooseImage1Click);
        chooseImageText2.setOnClickListener(this::onChooseImage2Click);
        chooseImageText3.setOnClickListener(this::onChooseImage3Click);


        // PDF choosing
        choosePdfText1.setOnClickListener(this::onChoosePdf1Click);
        choosePdfText2.setOnClickListener(this::onChoosePdf2Click);
        choosePdfText3.setOnClickListener(this::onChoosePdf3Click);

        // Upload button
        uploadButton.setOnClickListener(this::onUploadClick);
    }

    /**
     * Handles clicking on attachment slot 3 to clear its contents.
     */
    private void onClearAttachment3Click(View view) {
        clearAttachment(3);
    }

    /**
     * Handles clicking on attachment slot 2 to clear its contents.
     */
    private void onClearAttachment2Click(View view) {
        clearAttachment(2);
    }

    /**
     * Handles clicking on attachment slot 1 to clear its contents.
     */
    private void onClearAttachment1Click(View view) {
        clearAttachment(1);
    }

    /**
     * Handles the upload button click.
     * Triggers submission validation and process.
     */
    private void onUploadClick(View view) {
        boolean isContentValid = !descriptionEditText.getText().toString().isEmpty() ? !descriptionEditText.getText().toString().trim().contains("https://") && !descriptionEditText.getText().toString().trim().contains("http://")
                : (imageFile1 != null && imageName1 != null);
        if (!isContentValid) {
            if (descriptionEditText.getText().toString().isEmpty()) {
                showToast(getString(R.string.add_description) +  homeworkType);
            } else {
                descriptionEditText.setError(getString(R.string.url_in_description));
            }
        } else {
            submitHomework();
        }
    }

    /**
     * Handles the choice of a file or camera from the dialog.
     */
    private void handleCameraDialogChoice(CharSequence[] options, DialogInterface dialog, int item) {
        // Options are matched by their literal labels, so the strings here must stay equal to
        // those built in showImageSourceDialog. Take Photo stores the capture file in the current
        // slot's camera field for onActivityResult, and Gallery opens ACTION_PICK with request
        // code 5000.
        if (options[item].equals("Take Photo")) {
            switch (selectedSlot) {
                case 1:
                    cameraFile1 = ProcessPickedImage.Companion.captureImage(this);
                    break;
                case 2:
                    cameraFile2 = ProcessPickedImage.Companion.captureImage(this);
                    break;
                case 3:
                    cameraFile3 = ProcessPickedImage.Companion.captureImage(this);
                    break;
            }
        } else if (options[item].equals("Choose from Gallery")) {
            openGalleryPicker();
        } else if (options[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }

    /**
     * Handles the choice of a file or camera from the dialog for picker-based launcher.
     */
    private void handlePickerDialogChoice(CharSequence[] options, DialogInterface dialog, int item) {
        // Same labels as showCameraOnlyDialog; here Gallery uses the photo picker limited to
        // images, whose result arrives in onPhotoPicked rather than onActivityResult.
        if (options[item].equals("Take Photo")) {
            switch (selectedSlot) {
                case 1:
                    cameraFile1 = ProcessPickedImage.Companion.captureImage(this);
                    break;
                case 2:
                    cameraFile2 = ProcessPickedImage.Companion.captureImage(this);
                    break;
                case 3:
                    cameraFile3 = ProcessPickedImage.Companion.captureImage(this);
                    break;
            }
        } else if (options[item].equals("Choose from Gallery")) {
            photoPickerLauncher.launch(
                    new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build()
            );
        } else if (options[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }

    /**
     * Handles click on view students.
     */
    private void onViewStudentsClick(View view) {
        // The dialog opens only after fetchStudentsList has loaded a non-empty list.
        if (studentList != null && studentList.size() > 0) {
            showStudentSelectionDialog();
        }
    }


    /**
     * Handles click on the language button to set speech input language.
     */
    private void onLanguageClick(View view) {
        showLanguageDialog();
    }

    /**
     * Handle toolbar back button click.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Handle choose image - block 1.
     */
    private void onChooseImage1Click(View view) {
        // selectedSlot is set first because every later result handler reads it to know which slot
        // to fill.
        selectedSlot = 1;
        checkCameraAndShowOptions();
    }

    /**
     * Handle choose image - block 2.
     */
    private void onChooseImage2Click(View view) {
        selectedSlot = 2;
        checkCameraAndShowOptions();
    }

    /**
     * Handle choose image - block 3.
     */
    private void onChooseImage3Click(View view) {
        selectedSlot = 3;
        checkCameraAndShowOptions();
    }

    /**
     * Handle choose PDF - block 1.
     */
    private void onChoosePdf1Click(View view) {
        // Setting the slot before the permission check matters because the picker may open only
        // after the permission callback returns.
        selectedSlot = 1;
        checkStoragePermissionAndPick();
    }

    /**
     * Handle choose PDF - block 2.
     */
    private void onChoosePdf2Click(View view) {
        selectedSlot = 2;
        checkStoragePermissionAndPick();
    }

    /**
     * Handle choose PDF - block 3.
     */
    private void onChoosePdf3Click(View view) {
        selectedSlot = 3;
        checkStoragePermissionAndPick();
    }

    /**
     * Handle photo picked from new photo picker (ActivityResultLauncher).
     * If picked Uri is not null, populate UI and start the background image task.
     *
     * @param uri selected media Uri by user
     */
    private void onPhotoPicked(Uri uri) {
        // A null Uri means the user left the picker without choosing. The image is put into the
        // slot's ImageView before the task starts, because ImageUploadTask reads the bitmap back
        // from that view.
        if (uri != null) {
            switch (selectedSlot) {
                case 1:
                    image1FromFile = false;
                    imageView1.setImageURI(uri);
                    binding.setSubmitting(true);
                    pdfNameText.setVisibility(View.INVISIBLE);
                    new ImageUploadTask().execute(getFilePathFromUri(uri));
                    break;
                case 2:
                    image2FromFile = false;
                    imageView2.setImageURI(uri);
                    binding.setSubmitting(true);
                    pdfNameText.setVisibility(View.INVISIBLE);
                    new ImageUploadTask().execute(getFilePathFromUri(uri));
                    break;
                case 3:
                    image3FromFile = false;
                    imageView3.setImageURI(uri);
                    binding.setSubmitting(true);
                    pdfNameText.setVisibility(View.INVISIBLE);
                    new ImageUploadTask().execute(getFilePathFromUri(uri));
                    break;
            }
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }

    /**
     * Called when speech result is returned from speech recognition activity.
     *
     * @param result activity result containing recognized text (if any)
     */
    private void onSpeechActivityResult(ActivityResult result) {
        // Unpacks the launcher's result into the code-and-data form that onSpeechResult expects.
        onSpeechResult(result.getResultCode(), result.getData());
    }

    /**
     * Called when user toggles student selection in multi-choice dialog.
     *
     * @param dialog  the dialog instance
     * @param which   index of the toggled student
     * @param isChecked whether it is selected now
     */
    private void onStudentSelectionChanged(DialogInterface dialog, int which, boolean isChecked) {
        // which indexes studentList in the same order as the names built in
        // showStudentSelectionDialog. Ticking adds the id only once but always adds a chip;
        // unticking removes the id and the first chip whose text equals the student's name.
        StudentBaseModel student = studentList.get(which);
        if (isChecked) {
            if (!selectedStudentIds.contains(student.getId())) {
                selectedStudentIds.add(student.getId());
            }
            addStudentChip(student.getName());
        } else {
            selectedStudentIds.remove(student.getId());
            removeStudentChip(student.getName());
        }
        updateSelectedStudentIds();
    }

    /**
     * Called when user presses OK in students dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Called when user presses Cancel in students dialog.
     */
    private static void dismissCancelDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Called after user confirms successful upload dialog.
     * Returns success result to the caller and finishes activity.
     */
    private void onSuccessDialogOk(DialogInterface dialog, int which) {
        // Returns result code 2200 with an empty Intent to the launching screen before closing.
        setResult(2200, new Intent());
        finish();
    }

    /**
     * Called when user presses ENABLE in Snackbar to open app settings (images).
     */
    private void onImagePermissionSettingsClick(View view) {
        openAppSettings();
    }

    /**
     * Called when user presses ENABLE in Snackbar to open app settings (documents).
     */
    private void onDocumentPermissionSettingsClick(View view) {
        openAppSettings();
    }

    /**
     * Called when user selects Hindi in language selection dialog.
     * Sets language to Hindi and starts speech recognition in that language.
     */
    private void selectHindiLanguage(DialogInterface dialog, int which) {
        // Stores the code and starts recognition through speechLauncher; the recognized text comes
        // back in onSpeechResult.
        languageCode = "hi-IN";
        SchoolUtils.startSpeechRecognition(speechLauncher, this, "hi-IN");
    }

    /**
     * Called when user selects English in language selection dialog.
     * Sets language to English and starts speech recognition in that language.
     */
    private void selectEnglishLanguage(DialogInterface dialog, int which) {
        // Same flow as the Hindi choice, using the en-US code.
        languageCode = "en-US";
        SchoolUtils.startSpeechRecognition(speechLauncher, this, "en-US");
    }

    /**
     * Above API 29 the document picker opens without any storage permission check; on API 29 and
     * below it needs both storage permissions, and the request uses code 222, which
     * onRequestPermissionsResult handles.
     */
    private void checkStoragePermissionAndPick() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || hasPermissions(this, storagePermissions)) {
            openDocumentPicker();
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, 222);
        }
    }

    private void openGalleryPicker() {
        // The result comes back to onActivityResult under request code 5000.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 5000);
    }

    /**
     * On API 29 and below, all three permissions lead to the crop screen; if any is missing they
     * are requested again under code 111.
     */
    private void requestImagePermissions() {
        if (!hasPermissions(this, allPermissions)) {
            ActivityCompat.requestPermissions(this, allPermissions, 111);
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                showImageSourceDialog();
            } else {
                startCropActivity();
            }
        }
    }

    /**
     * The crop screen returns under REQUEST_CROP_ICON, and onActivityResult reads the cropped
     * image Uri from CropImage.getActivityResult.
     */
    private void startCropActivity() {
        startActivityForResult(CropImage.activity()
                .getIntent(this), REQUEST_CROP_ICON);
    }

    /**
     * Above API 29 only the camera permission is needed (request code 112) and the dialog's
     * gallery option uses the photo picker. On API 29 and below, storage and camera are requested
     * together under code 111 before the crop path.
     */
    private void checkCameraAndShowOptions() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!hasPermissions(this, cameraPermissions)) {
                ActivityCompat.requestPermissions(this, cameraPermissions, 112);
            } else {
                showCameraOnlyDialog();
            }
        } else {
            if (!hasPermissions(this, allPermissions)) {
                ActivityCompat.requestPermissions(this, allPermissions, 111);
            } else {
                requestImagePermissions();
            }
        }
    }


    /**
     * Stops at the first matching chip, so only one chip is removed per call.
     */
    private void removeStudentChip(String studentName) {
        for (int i = 0; i < binding.tagGroup.getChildCount(); i++) {
            View chip = binding.tagGroup.getChildAt(i);
            if (chip instanceof Chip && ((Chip) chip).getText().equals(studentName)) {
                binding.tagGroup.removeView(chip);
                break;
            }
        }
    }

    /**
     * Constants and permissions
     */
    private static final int REQUEST_CROP_ICON = 203;
    /**
     * Requested together under code 111; onRequestPermissionsResult tests the first two entries,
     * the storage permissions.
     */
    private final String[] allPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private final String[] cameraPermissions = {Manifest.permission.CAMERA};
    /**
     * Requested under code 222 before opening the document picker on API 29 and below.
     */
    private final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns false on the first permission not granted. A null context, a null array or an empty
     * array returns true.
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

    /**
     * Used on the API 29-and-below path after all permissions are granted; its gallery option goes
     * through ACTION_PICK.
     */
    private void showImageSourceDialog() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        builder.setItems(options, (dialog, item) -> handleCameraDialogChoice(options, dialog, item));
        builder.show();
    }


    /**
     * Used above API 29; the same three options, but its gallery option launches the photo picker.
     */
    private void showCameraOnlyDialog() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        builder.setItems(options, (dialog, item) -> handlePickerDialogChoice(options, dialog, item));
        builder.show();
    }


    /**
     * Takes the first entry of the recognizer's result list and appends it after a space to the
     * text already in inputText. Example: "Read" plus "page five" gives "Read page five"; with
     * blank input the result is " page five", with a leading space.
     */
    private void onSpeechResult(int i, Intent i1) {
        if (i == RESULT_OK && i1 != null) {
            // Get the array of possible results
            ArrayList<String> results = i1.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);

            // Append the results to the existing text in the TextView
            String existingText = (binding.inputText.getText() != null &&
                    !SchoolUtils.isBlank(binding.inputText.getText().toString())) ? binding.inputText.getText().toString() : "";
            binding.inputText.setText(existingText + " " + results.get(0));
        }

    }


    /**
     * Lists openable documents whose MIME type starts with application/, such as PDF or Word
     * files; the result arrives under request code 2.
     */
    public void openDocumentPicker() {
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/*"), 2);
    }

    /**
     * Opens this package's app details screen so the user can grant permissions; any failure is
     * rethrown as a RuntimeException.
     */
    public void openAppSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    /**
     * The positive button picks Hindi and the negative button English; each starts speech
     * recognition at once.
     */
    public void showLanguageDialog() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.please_choose_language))
                .setPositiveButton("हिन्दी", (dialog, which) -> selectHindiLanguage(dialog, which))
                .setNegativeButton("English", (dialog, which) -> selectEnglishLanguage(dialog, which))
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes below are tested in independent if blocks, and each routes by
        // selectedSlot, which still holds the slot tapped before the external screen opened.
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result from openGalleryPicker: the Uri is shown in the slot's view, then
        // ImageUploadTask saves that bitmap and records the file.
        if (requestCode == 5000 && resultCode == RESULT_OK && data != null) {
            switch (selectedSlot) {
                case 1:
                    image1FromFile = false;
                    imageView1.setImageURI(Uri.parse(data.getDataString()));
                    binding.setSubmitting(true);
                    pdfNameText.setVisibility(View.INVISIBLE);
                    new ImageUploadTask().execute(ProcessPickedImage.Companion.getRealPathFromUri(Uri.parse(data.getDataString()), UploadHomework.this));
                    break;
                case 2:
                    image2FromFile = false;
                    imageView2.setImageURI(Uri.parse(data.getDataString()));
                    binding.setSubmitting(true);
                    pdfNameText.setVisibility(View.INVISIBLE);
                    new ImageUploadTask().execute(ProcessPickedImage.Companion.getRealPathFromUri(Uri.parse(data.getDataString()), UploadHomework.this));
                    break;
                case 3:
                    image3FromFile = false;
                    imageView3.setImageURI(Uri.parse(data.getDataString()));
                    binding.setSubmitting(true);
                    pdfNameText.setVisibility(View.INVISIBLE);
                    new ImageUploadTask().execute(ProcessPickedImage.Companion.getRealPathFromUri(Uri.parse(data.getDataString()), UploadHomework.this));
                    break;
            }
        }
        // Cropper result: the cropped image Uri is shown in the slot, which the background task
        // then reads.
        if (requestCode == REQUEST_CROP_ICON && resultCode == RESULT_OK && data != null) {
            switch (selectedSlot) {
                case 1:
                    image1FromFile = false;
                    Uri resultUri = CropImage.getActivityResult(data).getUri();
                    imageView1.setImageURI(resultUri);
                    binding.setSubmitting(true);
                    pdfNameText.setVisibility(View.INVISIBLE);
                    new ImageUploadTask().execute(getFilePathFromUri(resultUri));
                    break;
                case 2:
                    image2FromFile = false;
                    Uri resultUri2 = CropImage.getActivityResult(data).getUri();
                    imageView2.setImageURI(resultUri2);
                    binding.setSubmitting(true);
                    pdfNameText.setVisibility(View.INVISIBLE);

                    new ImageUploadTask().execute(getFilePathFromUri(resultUri2));
                    break;
                case 3:
                    image3FromFile = false;
                    Uri resultUri3 = CropImage.getActivityResult(data).getUri();
                    imageView3.setImageURI(resultUri3);
                    binding.setSubmitting(true);
                    pdfNameText.setVisibility(View.INVISIBLE);
                    new ImageUploadTask().execute(getFilePathFromUri(resultUri3));
                    break;
            }
        }

        // Each case handles only the current slot and does nothing unless the result is RESULT_OK
        // and that slot's camera file was set by the Take Photo branch.
        if (requestCode == 1034) {
            switch (selectedSlot) {
                case 1:
                    if (resultCode == RESULT_OK && cameraFile1 != null) {
                        image1FromFile = false;
                        imageView1.setImageURI(Uri.parse(cameraFile1.getAbsolutePath()));
                        binding.setSubmitting(true);
                        pdfNameText.setVisibility(View.INVISIBLE);
                        new ImageUploadTask().execute(getFilePathFromUri(Uri.parse(cameraFile1.getAbsolutePath())));
                    }
                    break;
                case 2:
                    if (resultCode == RESULT_OK && cameraFile2 != null) {
                        image2FromFile = false;
                        imageView2.setImageURI(Uri.parse(cameraFile2.getAbsolutePath()));
                        binding.setSubmitting(true);
                        pdfNameText.setVisibility(View.INVISIBLE);

                        new ImageUploadTask().execute(getFilePathFromUri(Uri.parse(cameraFile2.getAbsolutePath())));
                    }
                    break;
                case 3:
                    if (resultCode == RESULT_OK && cameraFile3 != null) {
                        image3FromFile = false;
                        imageView3.setImageURI(Uri.parse(cameraFile3.getAbsolutePath()));
                        binding.setSubmitting(true);
                        pdfNameText.setVisibility(View.INVISIBLE);
                        new ImageUploadTask().execute(getFilePathFromUri(Uri.parse(cameraFile3.getAbsolutePath())));
                    }
                    break;

            }
        }


        if (requestCode == 1034) {

            switch (selectedSlot) {
                case 1:
                    if (resultCode == RESULT_OK && cameraFile1 != null) {
                        image1FromFile = false;
                        imageView1.setImageBitmap(ProcessPickedImage.Companion.getResizedBitmap(cameraFile1));
                        binding.setSubmitting(true);
                        pdfNameText.setVisibility(View.INVISIBLE);
                        new ImageUploadTask().execute(getFilePathFromUri(Uri.parse(cameraFile1.getAbsolutePath())));
                    }
                    break;
                case 2:
                    if (resultCode == RESULT_OK && cameraFile2 != null) {
                        image2FromFile = false;
                        imageView2.setImageBitmap(ProcessPickedImage.Companion.getResizedBitmap(cameraFile2));
                        binding.setSubmitting(true);
                        pdfNameText.setVisibility(View.INVISIBLE);
                        new ImageUploadTask().execute(getFilePathFromUri(Uri.parse(cameraFile2.getAbsolutePath())));
                    }
                    break;
                case 3:
                    if (resultCode == RESULT_OK && cameraFile3 != null) {
                        image3FromFile = false;
                        imageView3.setImageBitmap(ProcessPickedImage.Companion.getResizedBitmap(cameraFile3));
                        binding.setSubmitting(true);
                        pdfNameText.setVisibility(View.INVISIBLE);
                        new ImageUploadTask().execute(getFilePathFromUri(Uri.parse(cameraFile3.getAbsolutePath())));
                    }
                    break;

            }
        }
        // Document picker result: the content is copied to a cache file, its name and the source
        // Uri's MIME type are stored for the slot, and the FromFile flag makes submitHomework send
        // the file bytes unchanged.
        if (requestCode == 2 & resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            switch (selectedSlot) {
                case 1:
                    image1FromFile = true;
                    imageFile1 = ProcessPickedImage.Companion.copyUriToCacheFile(uri, this);
                    imageName1 = ProcessPickedImage.Companion.getFileName(imageFile1, imageFile1.getAbsolutePath(), this);
                    showSelectedAttachmentName();
                    mediaType1 = ProcessPickedImage.Companion.getMimeType(uri, this);
                    break;
                case 2:
                    image2FromFile = true;
                    imageFile2 = ProcessPickedImage.Companion.copyUriToCacheFile(uri, this);
                    imageName2 = ProcessPickedImage.Companion.getFileName(imageFile2, imageFile2.getAbsolutePath(), this);
                    showSelectedAttachmentName();
                    mediaType2 = ProcessPickedImage.Companion.getMimeType(uri, this);
                    break;
                case 3:
                    image3FromFile = true;
                    imageFile3 = ProcessPickedImage.Companion.copyUriToCacheFile(uri, this);
                    imageName3 = ProcessPickedImage.Companion.getFileName(imageFile3, imageFile3.getAbsolutePath(), this);
                    showSelectedAttachmentName();
                    mediaType3 = ProcessPickedImage.Companion.getMimeType(uri, this);
                    break;
            }
        }
    }


    /**
     * Turns the image shown in the current slot's view into a stored file. onPreExecute raises the
     * uploading flag; doInBackground takes the view's bitmap, inserts it into MediaStore, and from
     * the returned Uri sets the slot's file, name and "image/jpeg" type; onPostExecute clears the
     * flag. If saving fails, the slot's file fields keep their previous values.
     */
    private class ImageUploadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            Uri bmpUri = null;
            switch (selectedSlot) {
                case 1:
                    bitmap1 = ((BitmapDrawable) imageView1.getDrawable()).getBitmap();
                    try {
                        bmpUri = saveBitmapToMediaStore(bitmap1);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (bmpUri != null) {
                        imageFile1 = new File(getFilePathFromUri(bmpUri));
                        imageName1 = imageFile1.getName();
                        mediaType1 = "image/jpeg";
                    }
                    break;
                case 2:
                    bitmap2 = ((BitmapDrawable) imageView2.getDrawable()).getBitmap();
                    try {
                        bmpUri = saveBitmapToMediaStore(bitmap2);

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (bmpUri != null) {
                        imageFile2 = new File(getFilePathFromUri(bmpUri));
                        imageName2 = imageFile2.getName();
                        mediaType2 = "image/jpeg";
                    }
                    break;
                case 3:
                    bitmap3 = ((BitmapDrawable) imageView3.getDrawable()).getBitmap();
                    try {
                        bmpUri = saveBitmapToMediaStore(bitmap3);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (bmpUri != null) {
                        imageFile3 = new File(getFilePathFromUri(bmpUri));
                        imageName3 = imageFile3.getName();
                        mediaType3 = "image/jpeg";
                    }
                    break;
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Each check clears the uploading flag when a slot bitmap exists; doInBackground
            // always returns "Executed", so the result test always passes.
            if (bitmap1 != null) {
                if (result.equalsIgnoreCase("Executed")) {
                    binding.setUploading(false);
                }
            }
            if (bitmap2 != null) {
                if (result.equalsIgnoreCase("Executed")) {
                    binding.setUploading(false);
                }
            }
            if (bitmap3 != null) {
                if (result.equalsIgnoreCase("Executed")) {
                    binding.setUploading(false);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            binding.setUploading(true);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }


    /**
     * The title is "IMG_" followed by the current year, month and day, an underscore, then minutes
     * and seconds (the pattern uses mm, so no hour), and a trailing underscore. insertImage
     * returns null when the insert fails; Uri.parse then throws, and ImageUploadTask catches that.
     */
    public Uri saveBitmapToMediaStore(Bitmap bitmap
    ) {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_mmss", Locale.getDefault()).format(new Date()) + "_";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        return Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, name, null));
    }

    /**
     * Returns the _DATA column's path when the provider has that column. Otherwise it builds a
     * cache-directory path from the row's _ID, and it returns an empty string when the query gives
     * no cursor or neither column exists.
     */
    public String getFilePathFromUri(Uri uri) {
        String path = "";

        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();

                // First, try to get the file path using _DATA column
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (columnIndex != -1) {
                    path = cursor.getString(columnIndex);
                } else {
                    // Fallback when the _DATA column is not available
                    columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    if (columnIndex != -1) {
                        long imageId = cursor.getLong(columnIndex);
                        // Build the URI for the image using the ID
                        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(Long.toString(imageId)).build();
                        path = getCachePathFromContentUri(contentUri);
                    } else {
                        Log.e("ImagePathHelper", "No suitable column found for file path");
                    }
                }

                cursor.close();
            }
        }

        return path;
    }

    /**
     * Builds a path string only and copies nothing. A non-content scheme or an empty last segment
     * returns null.
     */
    private String getCachePathFromContentUri(Uri contentUri) {
        // Only content URIs are mapped to a path in the cache directory
        if ("content".equals(contentUri.getScheme())) {
            String fileName = contentUri.getLastPathSegment();
            if (fileName != null && !fileName.isEmpty()) {
                File cacheDir = getCacheDir();
                return cacheDir.getPath() + "/" + fileName;
            }
        }
        return null;
    }

    /**
     * Updates only the current slot. A blank name returns early without setting the submitting
     * flag; otherwise the shared label shows the name. The icon is the PDF one only if the name
     * contains lowercase "pdf", so "report.PDF" gets the document icon.
     */
    private void showSelectedAttachmentName() {
        switch (selectedSlot) {
            case 1:
                if (SchoolUtils.isBlank(imageName1)) {
                    return;
                }
                pdfNameText.setText(imageName1);
                pdfNameText.setVisibility(View.VISIBLE);
                if (!imageName1.contains("pdf")) {
                    imageView1.setImageResource(R.drawable.el_new_doc_ic);
                } else {
                    imageView1.setImageResource(R.drawable.el_new_pdf_ic);
                }
                break;
            case 2:
                if (SchoolUtils.isBlank(imageName2)) {
                    return;
                }
                pdfNameText.setText(imageName2);
                pdfNameText.setVisibility(View.VISIBLE);
                if (!imageName2.contains("pdf")) {
                    imageView2.setImageResource(R.drawable.el_new_doc_ic);
                } else {
                    imageView2.setImageResource(R.drawable.el_new_pdf_ic);
                }
                break;
            case 3:
                if (SchoolUtils.isBlank(imageName3)) {
                    return;
                }
                pdfNameText.setText(imageName3);
                pdfNameText.setVisibility(View.VISIBLE);

                if (!imageName3.contains("pdf")) {
                    imageView3.setImageResource(R.drawable.el_new_doc_ic);
                } else {
                    imageView3.setImageResource(R.drawable.el_new_pdf_ic);
                }
                break;
            default:
                return;
        }
        binding.setSubmitting(true);
    }

    /**
     * Called from initViews, which keeps registration inside onCreate as the activity result API
     * requires.
     */
    private void registerPhotoPicker() {
        photoPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> onPhotoPicked(uri));
    }

    /**
     * Any role other than teacher (ignoring case) sends the session's user_id as teacherId; a null
     * role keeps the id from the intent.
     */
    private void loadUserIdForRole() {
        if (userRole != null && !userRole.equalsIgnoreCase("teacher")) {
            this.teacherId = sessionManager.getUserDetails().get("user_id");
        }
    }

    /**
     * Each row reads as the name followed by "(#admission number)". The list order matches
     * studentList, which onStudentSelectionChanged relies on for its index.
     */
    private void showStudentSelectionDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Select Students");

        // Create list of student names
        ArrayList<CharSequence> studentNames = new ArrayList<>();
        for (StudentBaseModel student : studentList) {
            studentNames.add(student.getName() + " (#" + student.getAdmission_number() + ")");
        }

        // Set up multi-choice items
        builder.setMultiChoiceItems(studentNames.toArray(new CharSequence[studentList.size()]),
                checkedStudents,
                (dialog, which, isChecked) -> onStudentSelectionChanged(dialog, which, isChecked));

        // Add OK button
        builder.setPositiveButton("OK", (dialog, which) -> UploadHomework.dismissDialog(dialog, which));

        // Add Cancel button
        builder.setNegativeButton("Cancel", (dialog, which) -> dismissCancelDialog(dialog, which));

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Each chip shows a student name and cannot be toggled; adding one also makes the tag group
     * visible.
     */
    private void addStudentChip(String studentName) {
        Chip chip = new Chip(this);
        chip.setText(studentName);
        chip.setCheckable(false);
        binding.tagGroup.addView(chip);
        binding.tagGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Joins ids without quotes or spaces, so ["12","40"] becomes "[12,40]" and an empty list
     * becomes "[]". The binding's editable flag is true only while at least one student is
     * selected.
     */
    private void updateSelectedStudentIds() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < selectedStudentIds.size(); i++) {
            if (i > 0) sb.append(",");
            sb.append(selectedStudentIds.get(i));
        }
        sb.append("]");
        selectedStudentIdsText = sb.toString();

        // Use selectedStudentIdsText for API calls
        System.out.println("Selected student IDs: " + selectedStudentIdsText);
        if (selectedStudentIds != null && selectedStudentIds.size() > 0){
            binding.setEditable(true);
        }else {
            binding.setEditable(false);
        }

    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * For each slot, an image (not FromFile) needs both a file and a bitmap and is encoded as JPEG
     * at quality 70; a document needs only its file and is encoded from the raw bytes. Any other
     * slot sends an empty string. Every encoded slot has its change flag set for editHomework.
     */
    private void submitHomework() {
        binding.setUploading(true);
        String base64Image1 = "", base64Image2 = "", base64Image3 = "";
        if (imageFile1 != null && bitmap1 != null && !image1FromFile) {
            base64Image1 = ProcessPickedImage.Companion.encodeToBase64(bitmap1, Bitmap.CompressFormat.JPEG, 70, imageFile1.getPath());
            image1Changed = true;
        } else if (imageFile1 != null && image1FromFile) {
            image1Changed = true;
            base64Image1 = ProcessPickedImage.Companion.fileToBase64(imageFile1);
        }
        if (imageFile2 != null && bitmap2 != null && !image2FromFile) {
            image2Changed = true;
            base64Image2 = ProcessPickedImage.Companion.encodeToBase64(bitmap2, Bitmap.CompressFormat.JPEG, 70, imageFile2.getPath());
        } else if (imageFile2 != null && image2FromFile) {
            image2Changed = true;
            base64Image2 = ProcessPickedImage.Companion.fileToBase64(imageFile2);
        }
        if (imageFile3 != null && bitmap3 != null && !image3FromFile) {
            image3Changed = true;
            base64Image3 = ProcessPickedImage.Companion.encodeToBase64(bitmap3, Bitmap.CompressFormat.JPEG, 70, imageFile3.getPath());
        } else if (imageFile3 != null && image3FromFile) {
            image3Changed = true;
            base64Image3 = ProcessPickedImage.Companion.fileToBase64(imageFile3);
        }
        String link = !SchoolUtils.isBlank(linkEditText.getText().toString().trim()) ? (!linkEditText.getText().toString().trim().contains("http://") && !linkEditText.getText().toString().trim().contains("https://") ? ("https://" + linkEditText.getText().toString().trim()) : linkEditText.getText().toString().trim()) : "";
        Call<DefaultResponseModel> dailyHomeworkUpload;

        // With students selected, uploadIndividualClasswork sends only slot 1's attachment and the
        // id list, without sectionId. Otherwise editHomework (when isEdit) or uploadHomework sends
        // all three slots. teacherId fills two argument positions in every call.
        if (isClasswork) {
            if (selectedStudentIds != null && selectedStudentIds.size() > 0) {
                dailyHomeworkUpload = apiService.uploadIndividualClasswork("Token token=" + schoolToken, teacherId, descriptionEditText.getText(), imageName1, subjectId, mediaType1, userRole, teacherId, base64Image1, link, isClasswork, selectedStudentIdsText);
            } else {
                if (!isEdit) {
                    dailyHomeworkUpload = apiService.uploadHomework("Token token=" + schoolToken, teacherId, sectionId, descriptionEditText.getText(), imageName1, imageName2, imageName3, subjectId, mediaType1, mediaType2, mediaType3, userRole, teacherId, base64Image1, base64Image2, base64Image3, link, isClasswork);
                } else {
                    dailyHomeworkUpload = apiService.editHomework("Token token=" + schoolToken, teacherId, sectionId, descriptionEditText.getText(), imageName1, imageName2, imageName3, subjectId, mediaType1, mediaType2, mediaType3, userRole, teacherId, base64Image1, base64Image2, base64Image3, link, isClasswork, image1Changed, image2Changed, image3Changed, workId);
                }
            }
        } else {
            if (selectedStudentIds != null && selectedStudentIds.size() > 0) {
                dailyHomeworkUpload = apiService.uploadIndividualClasswork("Token token=" + schoolToken, teacherId, descriptionEditText.getText(), imageName1, subjectId, mediaType1, userRole, teacherId, base64Image1, link, null, selectedStudentIdsText);
            }
            else {
                if (!isEdit) {
                    dailyHomeworkUpload = apiService.uploadHomework("Token token=" + schoolToken, teacherId, sectionId, descriptionEditText.getText(), imageName1, imageName2, imageName3, subjectId, mediaType1, mediaType2, mediaType3, userRole, teacherId, base64Image1, base64Image2, base64Image3, link, null);
                } else {
                    dailyHomeworkUpload = apiService.editHomework("Token token=" + schoolToken, teacherId, sectionId, descriptionEditText.getText(), imageName1, imageName2, imageName3, subjectId, mediaType1, mediaType2, mediaType3, userRole, teacherId, base64Image1, base64Image2, base64Image3, link, null, image1Changed, image2Changed, image3Changed, workId);
                }
            }
        }
        // Retrofit delivers these callbacks on the main thread, so the binding and dialogs can be
        // updated directly. Success needs a non-null body whose status equals "true", ignoring
        // case.
        dailyHomeworkUpload.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                binding.setUploading(false);
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("true")) {
                    showUploadSuccessDialog();
                } else {
                    showToast(getString(R.string.failed));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                showToast(getResources().getString(R.string.internet_connection));
                t.printStackTrace();
                binding.setUploading(false);
            }
        });
    }

    /**
     * The isFinishing check stops the dialog from opening if the activity is already closing when
     * the response arrives. OK returns result 2200 and finishes; the negative button only closes
     * the dialog.
     */
    private void showUploadSuccessDialog() {
        if (!isFinishing()) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.success)
                    .setMessage(subjectName + " " + homeworkType + getString(R.string.successfuly_uploaded))
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> onSuccessDialogOk(dialog, which))
                    .setNegativeButton(android.R.string.no, null).show();
        }
    }

    /**
     * Clear the attachment slot and placeholder image for the given slot.
     */
    private void clearAttachment(int slot) {
        // Puts the placeholder back in the slot's preview icon, marks the slot changed for
        // editHomework, and hides that slot's clear control.
        switch (slot) {
            case 1:
                Picasso.get()
                        .load(R.drawable.el_image_preview_ic)
                        .resize(300, 0)
                        .error(R.drawable.el_image_preview_ic)
                        .error(R.drawable.el_image_preview_ic)
                        .into(binding.attachIcon);
                image1Changed = true;
                binding.hintText.setVisibility(View.INVISIBLE);
                break;
            case 2:
                Picasso.get()
                        .load(R.drawable.el_image_preview_ic)
                        .resize(300, 0)
                        .error(R.drawable.el_image_preview_ic)
                        .error(R.drawable.el_image_preview_ic)
                        .into(binding.cameraIcon);
                image2Changed = true;
                binding.labelText.setVisibility(View.INVISIBLE);
                break;
            case 3:
                Picasso.get()
                        .load(R.drawable.el_image_preview_ic)
                        .resize(300, 0)
                        .error(R.drawable.el_image_preview_ic)
                        .error(R.drawable.el_image_preview_ic)
                        .into(binding.galleryIcon);
                image3Changed = true;
                binding.actionText.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Request the list of students for the current section.
     */
    private void fetchStudentsList() {
        // The uploading flag is raised here and cleared in both callbacks. A null body leaves the
        // student views as they were, and a null list hides them.
        binding.setUploading(true);

        apiService.getStudents("Token token=" + schoolToken, sectionId).enqueue(new Callback<StudentsListResponse>() {
            @Override
            public void onResponse(Call<StudentsListResponse> call, Response<StudentsListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStudentsList() != null) {
                        studentList = response.body().getStudentsList();
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.dateText.setVisibility(View.VISIBLE);
                        // Allocated together with studentList so the dialog's checked array always
                        // matches the list length.
                        checkedStudents = new boolean[studentList.size()];
                    } else {
                        binding.titleText.setVisibility(View.GONE);
                        binding.dateText.setVisibility(View.GONE);

                    }
                }
                binding.setUploading(false);
            }

            @Override
            public void onFailure(Call<StudentsListResponse> call, Throwable t) {
                t.printStackTrace();
                binding.setUploading(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the context held by the session prefs
        if (sessionManager != null) {
            // The session object exists only after initViews has run, hence the null check.
            sessionManager.releaseContext();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty result arrays mean the request was cancelled, and nothing happens. Code 222 opens
        // the document picker if the first storage permission was granted. Code 111 re-runs
        // requestImagePermissions when both storage entries were granted. Otherwise a snackbar
        // offers ENABLE, which opens app settings.
        switch (requestCode) {
            case 222:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    boolean imagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (imagePermission) {
                        openDocumentPicker();
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions to upload " + homeworkType + " files", Snackbar.LENGTH_LONG).setAction("ENABLE", this::onDocumentPermissionSettingsClick).show();
                    }
                }
                break;
            case 111:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    boolean imagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (imagePermission) {
                        requestImagePermissions();
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions to upload " + homeworkType + " image", Snackbar.LENGTH_LONG).setAction("ENABLE", this::onImagePermissionSettingsClick).show();
                    }
                }
                break;
        }
    }
}
