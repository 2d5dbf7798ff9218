/*
 * Shows a form for adding a new student or editing an existing one, with the student's and both
 * parents' details and up to three photos, and sends it as one multipart request. Intent extras
 * supply the school, standard and section ids, the auth token and, in edit mode, the student id. A
 * non-null "action_type" extra switches the screen to edit mode, which first loads the profile and
 * fills the views. Each photo tap records which slot it is for in pendingPhotoType, then goes
 * through a permission check, a camera or gallery source and a crop step into onActivityResult.
 * setPickedImage then compresses the image and stores it as that slot's upload part. On submit,
 * values are read back from the views and sent only when the name and contact are filled in.
 */
package org.lannerel.mitra.revamp.admin.add_details;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import remote.api.ApiClient;
import remote.api.ApiService;
import app.binding.RegistrationBinding;
import app.api.ProcessPickedImage;
import app.util.SchoolUtils;

import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.student_profile.model.StudentProfileModel;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.teacher_module.activities.UploadHomework;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddStudentActivity extends AppCompatActivity {

    private ApiService apiService;
    private RegistrationBinding binding;

    private ImageView studentPicView, fatherPicView, motherPicView, addPhotoIcon;
    private EditText nameField, rollNoField, admissionNoField, fatherNameField, motherNameField, contactField, addressField;
    Button dobButton;
    private Button bloodGroupButton, admissionDateButton, submitButton;
    private RadioGroup genderGroup;

    private String schoolId = "";

    /**
     * Each photo part stays null until a photo is picked for that slot, and the null parts are
     * passed to the API call as they are.
     */
    private MultipartBody.Part studentPhotoPart, fatherPhotoPart, motherPhotoPart;
    private File studentPhotoFile, fatherPhotoFile, motherPhotoFile;
    /**
     * These flags are sent as "true" or "false" text parts in edit requests. Only setPickedImage
     * sets them, and nothing here resets them.
     */
    private Boolean studentPhotoChanged = false, motherPhotoChanged = false,fatherPhotoChanged = false;


    /**
     * The setters turn blank input into "", so every text part in submitForm is built from a
     * non-null string.
     */
    private String name = "",rollNo = "", admissionNo = "", fatherName = "", motherName = "", dob = "", contact = "", address = "", gender = "", bloodGroup = "";
    /**
     * This holds the file returned by captureImage. When an OK result with request code 1034
     * arrives and the file exists, it is passed to the crop step.
     */
    private File cameraFile;
    private String standardName;
    private String standardId = "";
    private String sectionId = "";
    private String admissionDate = "";
    private String schoolToken = "";

    private ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;
    private String actionType;
    private String studentId;

    /**
     * This must be set before a picker opens, because setPickedImage routes the cropped image by
     * this value and resets it to "" afterwards. A result that arrives while it is "" matches no
     * case and is dropped.
     */
    private String pendingPhotoType = ""; // student_picture / father_picture / mother_picture

    /**
     * The camera-plus-storage list is checked on API levels up to Q. The camera-only list is
     * checked above Q.
     */
    private String[] cameraPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private String[] cameraOnlyPermissions = {"android.permission.CAMERA"};

    /**
     * Each setter stores "" in place of a blank value. For example, setFatherName("  ") or
     * setFatherName(null) both leave fatherName as "", if SchoolUtils.isBlank treats those as
     * blank.
     */
    public void setFatherName(String name) {
        this.fatherName = SchoolUtils.isBlank(name)?"":name;
    }
    public void setMotherName(String name) {
        this.motherName = SchoolUtils.isBlank(name)?"":name;
    }
    public void setRollNo(String rollNo) {
        this.rollNo = SchoolUtils.isBlank(rollNo)?"":rollNo;
    }
    public void setAdmissionNo(String admissionNo) {
        this.admissionNo = SchoolUtils.isBlank(admissionNo)?"":admissionNo;
    }

    public void setName(String name) {
        this.name = SchoolUtils.isBlank(name)?"":name;
    }

    public void setDob(String dob) {
        this.dob = SchoolUtils.isBlank(dob)?"":dob;
    }

    public void setContact(String contact) {
        this.contact = SchoolUtils.isBlank(contact)?"":contact;
    }
    public void setAddress(String address) {
        this.address = SchoolUtils.isBlank(address)?"":address;
    }
    public void setGender(String gender) {
        this.gender = SchoolUtils.isBlank(gender)?"":gender;
    }
    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = SchoolUtils.isBlank(bloodGroup)?"":bloodGroup;
    }
    /**
     * Because this reads sectionId, the section must be set first, which initViews does from the
     * intent. With no section, a picked date is stored as "" while the button still shows it.
     */
    public void setAdmissionDate(String admissionDate) {
        // cleared while no section id is set
        this.admissionDate = SchoolUtils.isBlank(sectionId)?"":admissionDate;
    }
    public void setStandardId(String standardId) {
        this.standardId = SchoolUtils.isBlank(standardId)?"":standardId;
    }
    public void setSchoolId(String id) {
        this.schoolId = SchoolUtils.isBlank(id)?"":id;
    }
    public void setSectionId(String id) {
        this.sectionId = SchoolUtils.isBlank(id)?"":id;
    }
    public void setSchoolToken(String schoolToken) {
        this.schoolToken = SchoolUtils.isBlank(schoolToken)?"":schoolToken;
    }

    /**
     * Three result paths meet here: the camera capture (code 1034), the UCrop crop and the
     * CropImage activity used on older API levels. Each of them ends in setPickedImage.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("RequestCode>>>>", String.valueOf(requestCode));

        if (resultCode == RESULT_OK) {
            if(requestCode == 1034){
                if (cameraFile != null && cameraFile.exists()) {
                    ProcessPickedImage.Companion.startCrop(this,Uri.fromFile(cameraFile));

                }
            }

        }
        // The UCrop result is handled whatever its result code. Any exception while reading the
        // output is caught and logged in handleCropResult.
        if (requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        }
        // This is the path used on Q and below, where CropImage handles both picking and cropping
        // in one activity.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult imageResult = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                this.setPickedImage(imageResult.getUri());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                imageResult.getError();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which sets the toolbar title through
        // binding.toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_student);
        // initViews runs before setListeners because the listeners are attached to the views it
        // looks up.
        initViews();
        setListeners();
    }

    /**
     * This only builds and sends the request. The caller has already copied every value out of the
     * views and checked that name and contact are not blank.
     */
    private void submitForm() {
        binding.setLoading(true);

        RequestBody nameBody             = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody standardIdBody       = RequestBody.create(MediaType.parse("text/plain"), standardId);
        RequestBody sectionIdBody        = RequestBody.create(MediaType.parse("text/plain"), sectionId);
        RequestBody rollNoBody           = RequestBody.create(MediaType.parse("text/plain"), rollNo);
        RequestBody admissionNoBody      = RequestBody.create(MediaType.parse("text/plain"), admissionNo);
        RequestBody admissionDateBody    = RequestBody.create(MediaType.parse("text/plain"), admissionDate);
        RequestBody genderBody           = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody dobBody              = RequestBody.create(MediaType.parse("text/plain"), dob);
        RequestBody bloodGroupBody       = RequestBody.create(MediaType.parse("text/plain"), bloodGroup);
        RequestBody fatherNameBody       = RequestBody.create(MediaType.parse("text/plain"), fatherName);
        RequestBody motherNameBody       = RequestBody.create(MediaType.parse("text/plain"), motherName);
        RequestBody contactBody          = RequestBody.create(MediaType.parse("text/plain"), contact);
        RequestBody addressBody          = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody schoolIdBody         = RequestBody.create(MediaType.parse("text/plain"), schoolId);
        // In add mode studentId is null, so no body is built and only the edit call uses this
        // part.
        RequestBody studentIdBody         = !SchoolUtils.isBlank(studentId) ? RequestBody.create(MediaType.parse("text/plain"), studentId):null;
        // Boolean.toString gives the literal text "true" or "false" for each flag.
        RequestBody studentPhotoChangedBody         = RequestBody.create(MediaType.parse("text/plain"), studentPhotoChanged.toString());
        RequestBody fatherPhotoChangedBody         = RequestBody.create(MediaType.parse("text/plain"), fatherPhotoChanged.toString());
        RequestBody motherPhotoChangedBody         = RequestBody.create(MediaType.parse("text/plain"), motherPhotoChanged.toString());

        Call<DefaultResponseModel> apiCall;
        // Edit mode sends the same fields as add mode, plus the student id and the three
        // photo-changed flags.
        if(actionType != null)
            apiCall   = apiService.editStudent("Token token=" + schoolToken, nameBody, standardIdBody, sectionIdBody, rollNoBody, admissionNoBody, admissionDateBody, genderBody, dobBody, bloodGroupBody, fatherNameBody, motherNameBody, contactBody, addressBody, studentPhotoPart, fatherPhotoPart, motherPhotoPart, schoolIdBody,studentIdBody, studentPhotoChangedBody,fatherPhotoChangedBody, motherPhotoChangedBody);
        else
            apiCall   = apiService.addStudent("Token token=" + schoolToken, nameBody, standardIdBody, sectionIdBody, rollNoBody, admissionNoBody, admissionDateBody, genderBody, dobBody, bloodGroupBody, fatherNameBody, motherNameBody, contactBody, addressBody, studentPhotoPart, fatherPhotoPart, motherPhotoPart, schoolIdBody);

        // The button stays disabled until either callback runs, so a double tap cannot queue a
        // second request.
        submitButton.setEnabled(false);
        apiCall.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                submitButton.setEnabled(true);
                binding.setLoading(false);
                // Retrofit gives a null body for non-2xx responses, so those are shown with the
                // connection error text. Otherwise the title is picked from the status, compared
                // as "true" without regard to case.
                if(response.body()!=null){
                    showAlert(response.body().getStatus().equalsIgnoreCase("true")?getString(R.string.success):getString(R.string.error),response.body().getMessage());
                }else {
                    showAlert(getString(R.string.error),getString(R.string.internet_connection));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                submitButton.setEnabled(true);
                t.printStackTrace();
                binding.setLoading(false);
                Toast.makeText(AddStudentActivity.this, getString(R.string.error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * This is called only from initViews in edit mode. It fills the form asynchronously, so values
     * typed before the response arrives can be overwritten.
     */
    private void loadStudentProfile(){
        binding.setLoading(true);
        apiService.getStudentProfile("Token token=" + schoolToken,studentId).enqueue(new Callback<StudentProfileModel>() {
            @Override
            public void onResponse(Call<StudentProfileModel> call, Response<StudentProfileModel> response) {
                binding.setLoading(false);
                // A body without an id counts as a failure, so fillFormFromProfile always gets a
                // profile with an id.
                if(response.body()!=null && response.body().getId()!=null){
                    fillFormFromProfile(response);
                }else {
                    showAlert(getString(R.string.error),getString(R.string.internet_connection));
                }
            }

            @Override
            public void onFailure(Call<StudentProfileModel> call, Throwable t) {
                t.printStackTrace();
                binding.setLoading(false);
                showToast(getResources().getString(R.string.internet_connection));
            }
        });
    }

    /**
     * Only views are filled here, never the stored fields, because the submit handler reads every
     * value back from the views. A blank profile value leaves its view as it was.
     */
    private void fillFormFromProfile(Response<StudentProfileModel> response ) {
        StudentProfileModel profile = response.body();

        if(!SchoolUtils.isBlank(profile.getName())){
            nameField.setText(profile.getName());
        }
        // String.valueOf turns a null number into "null", which is not blank, so null is checked
        // first.
        if(profile.getStudent().getDetails().getRollNo()!=null && !SchoolUtils.isBlank(String.valueOf(profile.getStudent().getDetails().getRollNo()))){
            rollNoField.setText(String.valueOf(profile.getStudent().getDetails().getRollNo()));
        }
        if(profile.getStudent().getDetails().getAdmissionNumber()!=null && !SchoolUtils.isBlank(String.valueOf(profile.getStudent().getDetails().getAdmissionNumber()))){
            admissionNoField.setText(String.valueOf(profile.getStudent().getDetails().getAdmissionNumber()));
        }
        // The father field gets the first name, or "first last" when a last name is also present.
        // For example, "Ravi" and "Kumar" give "Ravi Kumar".
        if(!SchoolUtils.isBlank(profile.getParent().getDetails().getFirstName())){
            fatherNameField.setText(profile.getParent().getDetails().getFirstName());
            if(!SchoolUtils.isBlank(profile.getParent().getDetails().getLastName())) {
                fatherNameField.setText(profile.getParent().getDetails().getFirstName()+" "+profile.getParent().getDetails().getLastName());
            }
        }
        if(!SchoolUtils.isBlank(profile.getParent().getDetails().getMotherName())){
            motherNameField.setText(profile.getParent().getDetails().getMotherName());
        }
        if(!SchoolUtils.isBlank(profile.getStudent().getDetails().getDob())){
            dobButton.setText(profile.getStudent().getDetails().getDob());
        }
        if(!SchoolUtils.isBlank(profile.getStudent().getDetails().getAdmissionDate())){
            admissionDateButton.setText(profile.getStudent().getDetails().getAdmissionDate());
        }
        if(!SchoolUtils.isBlank(profile.getParent().getDetails().getContactNo())){
            contactField.setText(profile.getParent().getDetails().getContactNo());
        }
        if(!SchoolUtils.isBlank(profile.getParent().getDetails().getContactNo())){
            contactField.setText(profile.getParent().getDetails().getContactNo());
        }
        if(!SchoolUtils.isBlank(profile.getParent().getDetails().getContactNo())){
            contactField.setText(profile.getParent().getDetails().getContactNo());
        }
        if(!SchoolUtils.isBlank(profile.getParent().getDetails().getHomeAddress())){
            addressField.setText(profile.getParent().getDetails().getHomeAddress());
        }

        if(!SchoolUtils.isBlank(profile.getStudent().getDetails().getBloodGroup())){
            bloodGroupButton.setText(profile.getStudent().getDetails().getBloodGroup());
        }

        // This mirrors the submit mapping: "M" or "m" checks male, "F" or "f" checks female, and
        // any other non-blank value checks the no-gender button.
        if(!SchoolUtils.isBlank(profile.getStudent().getDetails().getGender())){
            if(profile.getStudent().getDetails().getGender().equalsIgnoreCase("M")) {
                genderGroup.check(R.id.add_student_male);
            }
            else if(profile.getStudent().getDetails().getGender().equalsIgnoreCase("F")) {
                genderGroup.check(R.id.add_student_female);
            }
            else {
                genderGroup.check(R.id.add_student_no_gender);
            }
        }

        // Remote photos are only displayed here. The photo parts stay null and the changed flags
        // stay false until the user picks a new image for that slot.
        if(!SchoolUtils.isBlank(profile.getStudent().getDetails().getImage())){
            Picasso.get()
                    .load(profile.getStudent().getDetails().getImage())
                    .placeholder(R.drawable.profileavtar)
                    .error(R.drawable.profileavtar)
                    .into(studentPicView);
        }
        if(!SchoolUtils.isBlank(profile.getParent().getPhoto().getFatherPhoto())){
            Picasso.get()
                    .load(profile.getParent().getPhoto().getFatherPhoto())
                    .placeholder(R.drawable.profileavtar)
                    .error(R.drawable.profileavtar)
                    .into(fatherPicView);
        }
        if(!SchoolUtils.isBlank(profile.getParent().getPhoto().getMotherPhoto())){
            Picasso.get()
                    .load(profile.getParent().getPhoto().getMotherPhoto())
                    .placeholder(R.drawable.profileavtar)
                    .error(R.drawable.profileavtar)
                    .into(motherPicView);
        }

    }

    private void initViews(){
        // This service instance is shared by the profile load and the submit calls.
        apiService = ApiClient.getInstance().create(ApiService.class);

        studentPicView      = findViewById(R.id.add_student_profilepic);
        addPhotoIcon      = findViewById(R.id.add_student_profile_add_icon);
        fatherPicView       = findViewById(R.id.add_student_fatherPic);
        motherPicView       = findViewById(R.id.add_student_motherPic);
        nameField           = findViewById(R.id.add_student_name);
        rollNoField         = findViewById(R.id.add_student_roll_number);
        admissionNoField    = findViewById(R.id.add_student_addmission_no);
        fatherNameField     = findViewById(R.id.add_student_father_name);
        motherNameField     = findViewById(R.id.add_student_mother_name);
        contactField        = findViewById(R.id.add_student_contact);
        addressField        = findViewById(R.id.add_student_address);
        submitButton        = findViewById(R.id.add_student);
        dobButton           = findViewById(R.id.add_student_dob);
        admissionDateButton = findViewById(R.id.add_student_admission_date);
        bloodGroupButton    = findViewById(R.id.add_student_blood_group);
        genderGroup         = findViewById(R.id.add_student_gender);

        // Each extra is applied only when present, so a missing one keeps the field's initial
        // value ("" for the ids and token, null for the name, action type and student id).
        if(getIntent().getStringExtra("standard_name")!=null){
            standardName = getIntent().getStringExtra("standard_name");
        }

        if(getIntent().getStringExtra("school_id")!=null){
            setSchoolId(getIntent().getStringExtra("school_id"));
        }
        if(getIntent().getStringExtra("standard_id")!=null){
            setStandardId(getIntent().getStringExtra("standard_id"));
        }
        if(getIntent().getStringExtra("section_id")!=null){
            setSectionId(getIntent().getStringExtra("section_id"));
        }
        if(getIntent().getStringExtra("school_token")!=null){
            setSchoolToken(getIntent().getStringExtra("school_token"));
        }
        if(getIntent().getStringExtra("action_type")!=null){
            actionType = getIntent().getStringExtra("action_type");
        }
        
        if(getIntent().getStringExtra("student_id")!=null){
            studentId = getIntent().getStringExtra("student_id");
        }

        // The title gets the standard name in brackets when one is given. For example, standard
        // "5A" gives the edit_details text followed by "(5A)".
        if(actionType!=null ){
            binding.toolbar.labelText.setText(!SchoolUtils.isBlank(standardName)?getString(R.string.edit_details)+"("+standardName+")":getString(R.string.edit_details));
            loadStudentProfile();
        }else {
            binding.toolbar.labelText.setText(!SchoolUtils.isBlank(standardName)?getString(R.string.add_student)+"("+standardName+")":getString(R.string.add_student));
        }

        // AndroidX requires this launcher to be registered before the activity is started, which
        // is why it happens during onCreate.
        pickImageLauncher =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                        uri -> onPhotoPicked(uri));

    }

    private void handleCropResult(Intent result) {
        try {
            setPickedImage(UCrop.getOutput(result));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The loading flag wraps the whole conversion and is cleared even on failure, because the
     * catch block swallows the exception.
     */
    private void setPickedImage(Uri pickedImgUri) {
        binding.setLoading(true);
        try {
            switch (pendingPhotoType) {

                case "student_picture": {

                    studentPicView.setImageURI(pickedImgUri);
                    studentPhotoChanged = true;
                    // Each slot follows the same steps: resolve the URI to a file path, write a
                    // compressed copy named after that file, then wrap the copy as an "image/png"
                    // form part under the slot's field name.
                    String studentCopyFilePath = SchoolUtils.getPathFromUri(this, pickedImgUri);

                    studentPhotoFile = new File(studentCopyFilePath);

                    studentPhotoFile = ProcessPickedImage.Companion.getCompressedBitmapAsFile(this, studentCopyFilePath, studentPhotoFile.getName());

                    RequestBody requestFile =  RequestBody.create(MediaType.parse("image/png"), studentPhotoFile);
                    studentPhotoPart = MultipartBody.Part.createFormData("student_photo", studentPhotoFile.getName(),requestFile);
                    // Clearing the slot here keeps a later stray crop result from overwriting this
                    // photo.
                    pendingPhotoType = "";

                    break;
                }

                case "father_picture": {

                    fatherPicView.setImageURI(pickedImgUri);
                    fatherPhotoChanged = true;
                    String fatherCopyFilePath = SchoolUtils.getPathFromUri(this, pickedImgUri);
                    fatherPhotoFile = new File(fatherCopyFilePath);

                    fatherPhotoFile = ProcessPickedImage.Companion.getCompressedBitmapAsFile(this, fatherCopyFilePath, fatherPhotoFile.getName());

                    RequestBody requestFile =  RequestBody.create(MediaType.parse("image/png"), fatherPhotoFile);
                    fatherPhotoPart = MultipartBody.Part.createFormData("father_photo", fatherPhotoFile.getName(),requestFile);

                    pendingPhotoType = "";

                    break;
                }

                case "mother_picture": {

                    motherPicView.setImageURI(pickedImgUri);
                    motherPhotoChanged = true;
                    String motherCopyFilePath = SchoolUtils.getPathFromUri(this, pickedImgUri);
                    motherPhotoFile = new File(motherCopyFilePath);

                    motherPhotoFile =  ProcessPickedImage.Companion.getCompressedBitmapAsFile(this, motherCopyFilePath, motherPhotoFile.getName());

                    RequestBody requestFile =  RequestBody.create(MediaType.parse("image/png"), motherPhotoFile);
                    motherPhotoPart = MultipartBody.Part.createFormData("mother_photo", motherPhotoFile.getName(),requestFile);

                    pendingPhotoType = "";

                    break;
                }
            }

        } catch (Exception e) {
            // A failure in path lookup or compression lands here. In that case the changed flag
            // may already be true, pendingPhotoType keeps its value and any earlier part for that
            // slot is kept.
            Log.e("Exception>>>", e.toString());
        }
        binding.setLoading(false);
    }

    private void setListeners(){
        // The toolbar label acts as the back control.
        binding.toolbar.labelText.setOnClickListener(v -> onBackClicked(v));
        dobButton.setOnClickListener(v -> showDatePicker(v));
        admissionDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today, and the max date set below stops future dates from
                // being picked.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        // The picker's month is zero-based, so months 0 to 8 (January to
                        // September) get a leading zero and the day is never padded. For example,
                        // month 2, day 5, 2015 shows "5-03-2015" and stores "2015-03-5".
                        if(month<=8){
                            admissionDateButton.setText(day + "-"+"0" + (month + 1) + "-" + year);
                            setAdmissionDate(year + "-"+"0" + (month + 1) + "-" + day);
                        }else{
                            admissionDateButton.setText(day + "-" + (month + 1) + "-" + year);
                            setAdmissionDate(year + "-" + (month + 1) + "-" + day);
                        }

                    }
                };

                DatePickerDialog dpDialog = new DatePickerDialog(AddStudentActivity.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dpDialog.getDatePicker().setMaxDate(new Date().getTime());
                dpDialog.show();
            }
        });
        bloodGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(AddStudentActivity.this);
                final String[] items = {"A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-"};

                dialog.create();

                // With -1 no item starts checked. A tap stores the chosen group, shows it on the
                // button and closes the list.
                dialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setBloodGroup(items[which]);
                        bloodGroupButton.setText(items[which]);
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text fields go through the setters, so blank input becomes "" before the
                // mandatory check below.
                setName(nameField.getText().toString().trim());
                setFatherName(fatherNameField.getText().toString().trim());
                setMotherName(motherNameField.getText().toString().trim());
                setRollNo(rollNoField.getText().toString().trim());
                setAdmissionNo(admissionNoField.getText().toString().trim());
                setContact(contactField.getText().toString().trim());
                setAddress(addressField.getText().toString().trim());
                // These three are read straight from the button text. The values sent are
                // therefore whatever each button displays, such as the day-month-year text from a
                // picker or a date filled in from the profile.
                admissionDate = admissionDateButton.getText().toString();
                dob = dobButton.getText().toString();
                bloodGroup = bloodGroupButton.getText().toString();

                // If no radio button is checked, gender keeps its previous value, which starts as
                // "".
                if (genderGroup.getCheckedRadioButtonId() == R.id.add_student_male) {
                    setGender("M");
                } else if (genderGroup.getCheckedRadioButtonId() == R.id.add_student_female) {
                    setGender("F");
                } else if (genderGroup.getCheckedRadioButtonId() == R.id.add_student_no_gender) {
                    setGender("N/A");
                }

                // Only the name and contact are required. Every other field may be sent as "".
                if (!SchoolUtils.isBlank(name) && !SchoolUtils.isBlank(contact)) {
                    submitForm();
                } else {
                    showToast(getString(R.string.please_fill_all_mandatory_fields));
                }
            }
        });
        addPhotoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each photo tap records its slot first, so the later crop result can be routed to
                // the right view and part.
                pendingPhotoType = "student_picture";
                checkPermissionsAndPickImage();
            }
        });
        fatherPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingPhotoType = "father_picture";
                checkPermissionsAndPickImage();
            }
        });
        motherPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingPhotoType = "mother_picture";
                checkPermissionsAndPickImage();
            }
        });

    }


    /**
     * Above Q (API 29) only the camera permission is needed, and the user then chooses between
     * camera and gallery. On older versions, storage is also required and CropImage is launched
     * directly. When a permission is missing, this call only requests it.
     */
    private void checkPermissionsAndPickImage() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            if (!UploadHomework.hasPermissions(this, cameraOnlyPermissions)) {
                ActivityCompat.requestPermissions(this, cameraOnlyPermissions, 1221);
            } else {
                showImageSourceDialog();
            }
        } else {
            if (!UploadHomework.hasPermissions(this, cameraPermissions)) {
                ActivityCompat.requestPermissions(AddStudentActivity.this, cameraPermissions, 111);
            } else {
                startActivityForResult(CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).getIntent(AddStudentActivity.this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    private void showImageSourceDialog(){
        final CharSequence[] items = {"Take Photo", "Choose from Gallery","Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(AddStudentActivity.this);
        builder.setTitle("Select Image");
        builder.setItems(items, (dialog, item) -> onImageOptionSelected(items,dialog,item));
        builder.show();
    }
    
    private void onImageOptionSelected(CharSequence[] items,DialogInterface dialog,int item){
        // Options are matched by their label text, so these strings must stay identical to those
        // in showImageSourceDialog.
        if (items[item].equals("Take Photo")) {
            cameraFile = null;

            // The returned file is kept so that onActivityResult can crop it once the camera
            // result comes back.
            cameraFile = ProcessPickedImage.Companion.captureImage(this);

        } else if (items[item].equals("Choose from Gallery")) {
            pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());

        } else if (items[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }

    /**
     * The photo picker returns null when the user leaves without choosing, and nothing changes in
     * that case.
     */
    private void onPhotoPicked(Uri uri) {
        if (uri != null) {
            ProcessPickedImage.Companion.startCrop(this,uri);
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }

    private void onBackClicked(View v){
        onBackPressed();
    }

    /**
     * The date-of-birth picker shares its callback logic with DobDateSetListener, which writes
     * back through the package-visible dobButton and setDob.
     */
    private void showDatePicker(View dobButton) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListener = new DobDateSetListener(this,calendar);

        DatePickerDialog dpDialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpDialog.getDatePicker().setMaxDate(new Date().getTime());
        dpDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        if(id== android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void showAlert(final String title, String message){
        // No dialog is built once the activity is finishing, since its window is going away.
        if(!this.isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Whether this matches depends on the text of the success string
                            // resource passed in as the title. On success, result code 123 is set
                            // and the screen closes. After an error, add mode stays open for
                            // corrections and edit mode closes.
                            if(title.equalsIgnoreCase("success")){
                                Intent intent = new Intent();
                                setResult(123, intent);
                            }else {
                                dialog.dismiss();
                                if(actionType==null)return;
                            }
                            finish();
                        }
                    }).show();
        }
    }

}
