/*
 * Screen that creates or edits a teacher record. The user fills a form, can add a profile photo by
 * camera, gallery or cropping, and the form is posted to the school API. The launching intent's
 * action, "add" or "edit", picks the mode. In edit mode onCreate fetches the teacher with a GET,
 * and the JSON reply fills the widgets and the stored date fields. Camera, photo-picker and crop
 * results arrive in onActivityResult or onPhotoPicked, which record the cropped file and set
 * imageChanged. On save, onSaveClicked copies widget values into the *Value fields and
 * submitTeacher posts them; one ApiCallback handles both GET and POST replies by their method
 * string.
 */
package org.lannerel.mitra.revamp.admin.add_details;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.model.EditTeacherModel;
import org.lannerel.mitra.revamp.admin.add_details.model.Teacher;
import org.lannerel.mitra.revamp.parent.edoc.EDocStudentListActivity;

import app.binding.AddTeacherBinding;
import graphics.BitmapUtils;
import app.api.ProcessPickedImage;
import app.api.UiUtils;
import com.android.volley.VolleyError;
import app.school.ApiCallback;
import app.school.ApiRequest;
import app.school.TeacherParamsBuilder;
import remote.api.ApiClient;
import remote.api.ApiService;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

/**
 * Implements OnClickListener so the blood group button, both date buttons, the photo icon and the
 * job title field share one onClick that switches on view id.
 */
public class AddTeacherActivity extends AppCompatActivity implements View.OnClickListener{

    private RelativeLayout rootLayout;
    /**
     * The blood group and date buttons double as display fields: onSaveClicked reads their text
     * back when the matching value field has not been filled.
     */
    private AppCompatButton bloodGroupButton, dobButton,joiningDateButton,saveButton;
    private AddTeacherBinding binding;
    private SessionPrefs sessionPrefs;
    private ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;
    /**
     * Comes from the "school_token" intent extra. It is passed as the token of the profile GET and
     * sent in the Authorization header of both POSTs.
     */
    private String schoolToken = "";
    private String schoolId = "";
    /**
     * Holds the intent action only when it is "add" or "edit", ignoring case. For any other action
     * it stays "", and then neither the profile load in onCreate nor either request branch of
     * submitTeacher runs.
     */
    private String action = "";
    /**
     * Set only in edit mode, from the "teacher_id" extra. It is used for the profile URL and the
     * update params.
     */
    private String teacherId = "";
    /**
     * Set true by either crop result handler. It gates photo encoding in onSaveClicked and is
     * passed to the update params, so an edit without a new photo keeps photoBase64 as "".
     */
    private boolean imageChanged = false;
    private Intent intent;
    /**
     * File-system path of the latest cropped image, resolved from its URI and handed to the Base64
     * encoder at save time.
     */
    private String imagePath = "";
    /**
     * Asked for on Android Q and below, where writing the captured photo also needs storage
     * permission.
     */
    private String[] cameraPermissions = new String[] {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Asked for above Android Q, where only the camera permission is requested.
     */
    private String[] cameraOnlyPermissions = new String[] {
            "android.permission.CAMERA"
    };
    /**
     * File the camera capture writes to. onActivityResult hands it to the cropper if it exists on
     * disk.
     */
    private File photoFile = null;
    private ApiService apiService;
    /**
     * Built in createCallback. It must exist before any ApiRequest is constructed, because the
     * requests receive this reference.
     */
    private ApiCallback callback = null;
    /**
     * Stays "" until a save runs with imageChanged true.
     */
    private String photoBase64 = "";
    private String photoName = "";
    private String imageType = "";
    private CircleImageView profileImage;
    private ImageView profileAddIcon;
    private AppCompatEditText nameField,guardianNameField,contactField,addressField,jobTitleField,qualificationField;
    private RadioGroup genderGroup;
    //data entry
    private String nameValue = "";
    private String guardianValue = "";
    private String contactValue = "";
    private String addressValue = "";
    private String jobTitleValue = "";
    private String qualificationValue = "";
    private String bloodGroupValue = "";
    private String dobValue = "";
    private String joiningDateValue = "";
    private String genderValue = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_teacher);
        // initViews must come first: it binds the views, reads the intent into action, schoolId,
        // schoolToken and teacherId, and registers the photo picker while the activity is still
        // being created.
        initViews();
        // The callback has to exist before loadTeacherProfile builds its ApiRequest.
        createCallback();
        // Runs after initViews because it attaches a listener to saveButton, which initViews looks
        // up.
        setListeners();

        if (action.equalsIgnoreCase("edit")) {
            loadTeacherProfile(teacherId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1034 is answered only when photoFile is set and the file exists. The captured
        // image then goes on to UCrop, whose result comes back under UCrop.REQUEST_CROP below.
        if (requestCode == 1034) {
            if (photoFile != null && photoFile.exists()) {
                ProcessPickedImage.Companion.startCrop(AddTeacherActivity.this, Uri.fromFile(photoFile));
            }
        }
        if(requestCode == UCrop.REQUEST_CROP){
            handleUcropResult(data);
        }

        // Result of the cropper activity started for Android Q and below. Only RESULT_OK updates
        // the image path, the preview and imageChanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            imageType = "image/jpeg";
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The path is kept so onSaveClicked can pass it to encodeToBase64 together with
                // the displayed bitmap.
                imagePath = SchoolUtils.getPathFromUri(this,resultUri);
                imageChanged = true;
                profileImage.setImageURI(resultUri);



            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    private void initViews() {
        sessionPrefs = new SessionPrefs(this);
        binding.toolbarLayout.labelText.setText("Add Teacher");
        rootLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        profileImage = (CircleImageView) findViewById(R.id.add_teacher_profilepic);
        profileAddIcon = (ImageView) findViewById(R.id.add_teacher_profile_add_icon);
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        nameField = (AppCompatEditText) findViewById(R.id.add_teacher_name);
        guardianNameField = (AppCompatEditText) findViewById(R.id.add_teacher_guardian_name);
        contactField = (AppCompatEditText) findViewById(R.id.add_teacher_contact);
        addressField = (AppCompatEditText) findViewById(R.id.add_teacher_address);
        jobTitleField = (AppCompatEditText) findViewById(R.id.add_teacher_jobTittle);
        qualificationField = (AppCompatEditText) findViewById(R.id.add_teacher_qualification);
        genderGroup = (RadioGroup) findViewById(R.id.add_teacher_gender);
        bloodGroupButton = (AppCompatButton) findViewById(R.id.add_teachers_blood_group);
        dobButton = (AppCompatButton) findViewById(R.id.add_teacher_dob);
        joiningDateButton = (AppCompatButton) findViewById(R.id.add_teacher_joiningDate);
        saveButton = (AppCompatButton) findViewById(R.id.add_teacher_save);

        //handle intent
        try{
            intent = getIntent();

            // Both modes read the same school extras, but only "edit" also reads teacher_id. Any
            // exception while reading resets the mode and ids to "".
            if(intent!=null&&intent.getAction()!=null&&intent.getAction().equalsIgnoreCase("edit")){
                this.action = intent.getAction();
                this.schoolId = intent.getStringExtra("school_id");
                this.schoolToken = intent.getStringExtra("school_token");
                this.teacherId = intent.getStringExtra("teacher_id");
            }else if(intent!=null&&intent.getAction()!=null&&intent.getAction().equalsIgnoreCase("add")) {
                this.action = intent.getAction();
                this.schoolId = intent.getStringExtra("school_id");
                this.schoolToken = intent.getStringExtra("school_token");
            }
        }catch(Exception e){
            this.action = "";
            this.schoolId = "";
            this.schoolToken = "";
        }
        bloodGroupButton.setOnClickListener(this);
        dobButton.setOnClickListener(this);
        joiningDateButton.setOnClickListener(this);
        profileAddIcon.setOnClickListener(this);
        jobTitleField.setOnClickListener(this);

        // Registered from onCreate, as the Activity Result API requires. A picked image, or null
        // if the user backs out, is delivered to onPhotoPicked.
        photoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                this::onPhotoPicked
        );

    }

    private void loadTeacherProfile(String teacherId) {
        // A GET with the school token. Its reply reaches the callback's "GET" branch, which fills
        // the form.
        binding.setLoading(false);
        String url = "https://api-v1.campus-portal.example/v3/schools/teacher_profile?id="+teacherId;
        ApiRequest request = new ApiRequest(callback,this);
        request.execute("GET", url, schoolToken);

    }

    private void submitTeacher() {
        binding.setLoading(true);
        Map<String, String> headers = new HashMap<>();
        // Header value is "Token token=" followed by the school token. It goes with a form-encoded
        // body built from the params map.
        headers.put("Authorization","Token token="+schoolToken);
        headers.put("Content-Type","application/x-www-form-urlencoded");
        // Stays disabled until the callback's onResponse or onError enables it again, which blocks
        // a second submit while one is in flight.
        saveButton.setEnabled(false);
        if(action.equalsIgnoreCase("add")) {
            // Add mode sends schoolId; edit mode below sends teacherId and the imageChanged flag
            // instead. Both send the same field values collected by onSaveClicked.
            Map<String, String> params = TeacherParamsBuilder.studentParams(
                    schoolId,
                    nameValue,
                    guardianValue,
                    dobValue,
                    genderValue,
                    contactValue,
                    bloodGroupValue,
                    jobTitleValue,
                    qualificationValue,
                    joiningDateValue,
                    addressValue,
                    photoBase64,
                    photoName,
                    imageType
            );
            String url = "https://api-v1.campus-portal.example/v3/teachers/new";
            ApiRequest request = new ApiRequest(callback, this);
            request.requestWithParams("POST", url, headers, params);
        }else if(action.equalsIgnoreCase("edit")) {
            Map<String, String> params = TeacherParamsBuilder.studentUpdateParams(
                    teacherId,
                    nameValue,
                    guardianValue,
                    dobValue,
                    genderValue,
                    contactValue,
                    bloodGroupValue,
                    jobTitleValue,
                    qualificationValue,
                    joiningDateValue,
                    addressValue,
                    photoBase64,     // will be "" if not changed
                    photoName,
                    imageType,
                    imageChanged
            );
            String url = "https://api-v1.campus-portal.example/v3/teachers/edit";
            ApiRequest request = new ApiRequest(callback,this);

            request.requestWithParams("POST", url, headers, params);
        }
    }



    private void createCallback() {
        callback = new ApiCallback() {
            // Network failure: clears the loading state, re-enables saving and shows the error.
            @Override
            public void onError(String requestCode, VolleyError error) {
                binding.setLoading(false);
                saveButton.setEnabled(true);
                UiUtils.showNetworkError(AddTeacherActivity.this, error);

            }

            @Override
            public void onResponse(String requestCode, String result) {
                saveButton.setEnabled(true);
                binding.setLoading(false);
                // Both save requests are POSTs. Only a reply with status true shows the finish
                // dialog and closes the screen. A false status leaves the form open without
                // showing the message, and a body that is not the expected JSON shows the parse
                // error text.
                if(requestCode.equalsIgnoreCase("POST")){
                    try {
                        JSONObject object = new JSONObject(result);
                        boolean status = object.getBoolean("status");
                        String msg = object.getString("message");
                        if(status){
                            UiUtils.showFinishDialog(AddTeacherActivity.this,msg,true);
                            finish();
                        }
                    } catch (JSONException e) {
                       UiUtils.showMessageDialog(AddTeacherActivity.this,e.getMessage());
                    }

                }
                if(requestCode.equalsIgnoreCase("GET")){
                    // The GET reply is mapped onto EditTeacherModel. A missing teacher leaves the
                    // form unchanged, and each blank field leaves its widget as it was.
                    EditTeacherModel model = new GsonBuilder().create().fromJson(result, EditTeacherModel.class);
                    Teacher teacher = model.getTeacher();
                    if(teacher!=null){
                        if(!SchoolUtils.isBlank(teacher.getPhoto())){
                            RequestCreator creator;
                            if (UiUtils.containsText(teacher.getPhoto(), "http://") || UiUtils.containsText(teacher.getPhoto(), "https://"))
                                creator = Picasso.get().load(teacher.getPhoto()).placeholder(R.drawable.teachericon).error(R.drawable.teachericon);
                            else
                                creator = Picasso.get().load("http://" + teacher.getPhoto());

                            creator.into(profileImage);
                        }
                        if(!SchoolUtils.isBlank(teacher.getName())){
                            nameField.setText(teacher.getName());
                        }
                        if(!SchoolUtils.isBlank(teacher.getGuardianName())){
                            guardianNameField.setText(teacher.getGuardianName());
                        }
                        if(!SchoolUtils.isBlank(teacher.getContactNo())){
                            contactField.setText(teacher.getContactNo());
                        }
                        if(!SchoolUtils.isBlank(teacher.getCorrespondenceAddress())){
                            addressField.setText(teacher.getCorrespondenceAddress());
                        }
                        if(!SchoolUtils.isBlank(teacher.getBloodGroup())){
                            // Only the button text is set here. onSaveClicked reads it back into
                            // bloodGroupValue, so the loaded group is sent unless the user picks
                            // another.
                            bloodGroupButton.setText(teacher.getBloodGroup());
                        }
                        if(!SchoolUtils.isBlank(teacher.getGender())){
                            // "M" and "F" (any case) select male or female. Any other non-blank
                            // value selects the no-gender option, matching the "N/A" that
                            // onSaveClicked sends for anything else.
                            if(teacher.getGender().equalsIgnoreCase("M")){
                                ((RadioButton)genderGroup.findViewById(R.id.add_teacher_male)).setChecked(true);
                            }else if(teacher.getGender().equalsIgnoreCase("F")){
                                ((RadioButton)genderGroup.findViewById(R.id.add_teacher_female)).setChecked(true);
                            }else {
                                ((RadioButton)genderGroup.findViewById(R.id.add_teacher_nogender)).setChecked(true);
                            }
                        }
                        if(!SchoolUtils.isBlank(teacher.getDob())){
                            // The button shows dd-MM-yyyy while dobValue keeps yyyy-MM-dd. Because
                            // dobValue is no longer blank, onSaveClicked sends this stored value
                            // rather than the button text.
                            dobButton.setText(UiUtils.formatDate(teacher.getDob(),"dd-MM-yyyy"));
                            dobValue = UiUtils.formatDate(teacher.getDob(),"yyyy-MM-dd");
                        }
                        if(!SchoolUtils.isBlank(teacher.getJoiningDate())){
                            // Same split as the date of birth: display form on the button,
                            // yyyy-MM-dd in joiningDateValue for the request.
                            joiningDateButton.setText(UiUtils.formatDate(teacher.getJoiningDate(),"dd-MM-yyyy"));
                            joiningDateValue = UiUtils.formatDate(teacher.getJoiningDate(),"yyyy-MM-dd");
                        }
                        if(!SchoolUtils.isBlank(teacher.getJobTitle())){
                            jobTitleField.setText(teacher.getJobTitle());
                        }
                        if(!SchoolUtils.isBlank(teacher.getQualification())){
                            qualificationField.setText(teacher.getQualification());
                        }
                    }

                }

            }
        };
    }

    private void setListeners() {
        // Tapping the toolbar label acts as back navigation.
        binding.toolbarLayout.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveButton.setOnClickListener(v->onSaveClicked(v));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // Every path of the photo icon case returns, so it never falls through into the job title
        // case.
        switch (v.getId()){
            case R.id.add_teachers_blood_group:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final String[] bloodGroups = new String[]{"A+","A-","B+","B-","O+","O-","AB+","AB-",};
                builder.create();

                // -1 means no item starts checked. A choice is stored and the dialog is closed in
                // onBloodGroupSelected.
                builder.setSingleChoiceItems(bloodGroups, -1, (di, which) -> onBloodGroupSelected(bloodGroups, di, which));
                builder.show();
                break;

            case R.id.add_teacher_dob:
            {
                final Calendar cal = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener datePickerListener = (view, year, monthOfYear, dayOfMonth) -> onDobSet(cal, view, year, monthOfYear, dayOfMonth);
                // The picker opens on today's date, and setMaxDate below stops any future date
                // from being chosen.
                DatePickerDialog cld = new DatePickerDialog(this, datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                DatePicker dp = cld.getDatePicker();
                Date dt = new Date();
                dp.setMaxDate(dt.getTime());
                cld.show();
            }
                break;
            case R.id.add_teacher_joiningDate:
            {
                final Calendar cal = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener datePickerListener = (view, year, monthOfYear, dayOfMonth) -> onJoiningDateSet(cal, view, year, monthOfYear, dayOfMonth);
                // Same picker setup as the date of birth, also capped at the current time, so a
                // future joining date cannot be chosen either.
                DatePickerDialog cld = new DatePickerDialog(this, datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                DatePicker dp = cld.getDatePicker();
                Date dt = new Date();
                dp.setMaxDate(dt.getTime());
                cld.show();
            }




                break;
            case R.id.add_teacher_profile_add_icon:
                int cSdkVersion = Build.VERSION.SDK_INT;
                // Above Android Q only the camera permission is needed before the Take
                // Photo/Gallery dialog. Without the permission the click just requests it with
                // code 223 and opens nothing.
                if(cSdkVersion > Build.VERSION_CODES.Q){

                    if (!EDocStudentListActivity.hasPermissions(this, cameraOnlyPermissions)) {
                        ActivityCompat.requestPermissions(this,cameraOnlyPermissions, 223);
                        return;
                    }
                    showImageSourceDialog();
                    return;

                }else{

                    if (!EDocStudentListActivity.hasPermissions(this, cameraPermissions)) {
                        ActivityCompat.requestPermissions(this,cameraPermissions, 223);
                        return;
                    }
                    if (cSdkVersion > Build.VERSION_CODES.Q) {
                        photoFile = null;
                        photoFile = ProcessPickedImage.Companion.captureImage(this);
                        return;
                    } else {
                        // On Q and below the cropper library's own activity is started. Its result
                        // returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE in onActivityResult.
                        startActivityForResult(CropImage.activity().getIntent(this),
                                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                        return;
                    }

                }

            case R.id.add_teacher_jobTittle:
                showJobTitleDialog();
                break;
        }


    }

    /**
     * A null URI means the picker was closed without a choice. A chosen image goes to UCrop before
     * it is shown.
     */
    private void onPhotoPicked(Uri uri) {
        if (uri != null) {
            ProcessPickedImage.Companion.startCrop(this, uri);
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }



    private void onBloodGroupSelected(String[] bloodGroups, DialogInterface di, int which) {
        // which is the index into the array passed to setSingleChoiceItems, for example 6 gives
        // "AB+".
        bloodGroupValue = bloodGroups[which];
        bloodGroupButton.setText(bloodGroupValue);
        di.dismiss();
    }

    private void onDobSet(Calendar cal, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // monthOfYear is zero-based, so values 0 to 8 are months 1 to 9 and get a leading zero.
        // Only the month is padded: year 1990, monthOfYear 2, day 5 gives "1990-03-5", and
        // monthOfYear 10, day 25 gives "1990-11-25".
        if(monthOfYear <= 8){

            dobValue = year+"-0"+(monthOfYear+1)+"-"+dayOfMonth;
        }else{

            dobValue = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
        }

        // The button shows the same year-first string that is sent, unlike the dd-MM-yyyy text
        // shown after a profile load.
        dobButton.setText(dobValue);
    }

    private void onJoiningDateSet(Calendar cal, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Same month padding as onDobSet. For example monthOfYear 0, day 12 in 2020 gives
        // "2020-01-12".
        if(monthOfYear <= 8){

            joiningDateValue = year+"-0"+(monthOfYear+1)+"-"+dayOfMonth;
        }else{

            joiningDateValue = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
        }

        joiningDateButton.setText(joiningDateValue);
    }

    private void showImageSourceDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {
                photoFile=null;
                // The returned file is kept in photoFile so onActivityResult can crop it once the
                // camera returns.
                photoFile=ProcessPickedImage.Companion.captureImage(this);
            } else if (items[item].equals("Choose from Gallery")) {
                // Limits the system photo picker to images; the result arrives in onPhotoPicked.
                photoPickerLauncher.launch(
                        new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build()
                );
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }



    private void onSaveClicked(View v) {
        // Each text field overwrites its value only when non-blank after trimming. A blank field
        // leaves the earlier value in place, which is "" unless an earlier save attempt set it.
        if(!SchoolUtils.isBlank(nameField.getText().toString().trim())){
            nameValue = nameField.getText().toString().trim();

        }
        if(SchoolUtils.isBlank(dobValue) && !SchoolUtils.isBlank(dobButton.getText().toString())){
            // Date values are taken from the button text only when no date was picked or loaded,
            // so a date shown from the server in dd-MM-yyyy is sent in yyyy-MM-dd form, like a
            // newly picked date.
            dobValue = dobButton.getText().toString();

        }
        // A picked or loaded joining date has already set joiningDateValue, so this only runs when
        // that value is still blank.
        if(SchoolUtils.isBlank(joiningDateValue) && !SchoolUtils.isBlank(joiningDateButton.getText().toString())){
            joiningDateValue = joiningDateButton.getText().toString();

        }
        // Picks up a blood group shown from the server, which the GET reply writes only to the
        // button.
        if(!SchoolUtils.isBlank(bloodGroupButton.getText().toString())){
            bloodGroupValue = bloodGroupButton.getText().toString();

        }
        if(!SchoolUtils.isBlank(guardianNameField.getText().toString().trim())){
            guardianValue = guardianNameField.getText().toString().trim();
        }
        if(!SchoolUtils.isBlank(contactField.getText().toString().trim())){
            contactValue = contactField.getText().toString().trim();

        }
        if(!SchoolUtils.isBlank(addressField.getText().toString().trim())){
            addressValue = addressField.getText().toString().trim();
        }
        if(!SchoolUtils.isBlank(jobTitleField.getText().toString().trim())){
            jobTitleValue = jobTitleField.getText().toString().trim();
        }
        if(!SchoolUtils.isBlank(qualificationField.getText().toString().trim())){
            qualificationValue = qualificationField.getText().toString().trim();
        }
        // Male gives "M" and female gives "F". The third button, or no selection at all, gives
        // "N/A".
        if(genderGroup.getCheckedRadioButtonId() == R.id.add_teacher_male){

            genderValue = "M";

        }else if(genderGroup.getCheckedRadioButtonId() == R.id.add_teacher_female){
            genderValue = "F";

        }else{

            genderValue = "N/A";
        }

        if(imageChanged){
            // The bitmap comes from the preview currently shown, so it reflects the last crop
            // result. It is encoded as JPEG at quality 50.
            Bitmap image_bitmap = BitmapUtils.drawableToBitmap(profileImage.getDrawable());
            // Name plus Date.toString() of the current time, so repeated uploads for the same name
            // get different file names.
            photoName = nameValue+"-"+new Date(System.currentTimeMillis());
            photoBase64 = ProcessPickedImage.Companion.encodeToBase64(image_bitmap, Bitmap.CompressFormat.JPEG, 50,imagePath);
        }

        submitTeacher();


    }

    private void onJobTitleSelected(CharSequence[] items, DialogInterface dialog, int which) {
        // Only the field text changes; onSaveClicked later copies it into jobTitleValue.
        jobTitleField.setText(items[which]);
    }

    private void showJobTitleDialog() {
        // Only these two titles are offered, both taken from string resources.
        final CharSequence[] items = {
                getString(R.string.teacher),
                getString(R.string.principal)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_job_title);

        builder.setItems(items, (dialog, which) ->
                onJobTitleSelected(items, dialog, which)
        );

        builder.show();
    }

    private void handleUcropResult(Intent data) {
        try {
            // Any exception here, such as from a missing or cancelled result, is printed and
            // leaves the previous image and imageChanged untouched.
            Uri resultUri = UCrop.getOutput(data);

             imagePath = SchoolUtils.getPathFromUri(this,resultUri);
             imageType = "image/jpeg";
             imageChanged = true;
            profileImage.setImageURI(resultUri);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // sessionPrefs is created in initViews with this activity as its context and is released
        // when the screen is destroyed.
        if (sessionPrefs != null) {
            sessionPrefs.releaseContext();
        }
    }

}
