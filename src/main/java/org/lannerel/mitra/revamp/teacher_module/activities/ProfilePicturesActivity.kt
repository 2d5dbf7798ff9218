/*
 * Lets the user choose, crop and upload a new photo for a student, the mother or the father, then
 * refresh the matching image from the server reply. A tap stores the role and goes through the
 * permission check, which opens either a camera/gallery dialog or the CropImage activity.
 * onActivityResult sends camera and gallery results to ProcessPickedImage.startCrop, and sends
 * crop results to processSelectedImage. That method builds a File and passes it to uploadImage,
 * which posts a multipart request through ProfileViewModel. The changeProfilePic observer shows
 * the outcome and hides the progress flag; role, useDialogSource and studentPhotoFile carry state
 * between these callbacks.
 */
package org.lannerel.mitra.revamp.teacher_module.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import com.yalantis.ucrop.UCrop
import app.binding.InfoPanelBinding
import androidx.core.net.toFile
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.laxmi.school.R
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.principal.models.StudentBaseModel
import app.api.LoadState
import app.api.ProcessPickedImage
import app.studentprofile.ProfileViewModel
import app.util.SchoolUtils

class ProfilePicturesActivity : AppCompatActivity() {
    private lateinit var binding: InfoPanelBinding
    private var transferUtility: TransferUtility? = null
    private var s3Client: AmazonS3Client? = null
    /**
     * Rebuilt on each processSelectedImage call as millis plus studentId plus ".jpeg". For
     * example, 1000 and "42" give "100042.jpeg".
     */
    private var fileName: String? = null

    private var studentId = ""
    private var studentModel: StudentBaseModel? = null
    /**
     * Assigned in initData from the intent's model; reading either folder before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var studentS3Folder: String
    lateinit var parentS3Folder: String

    private var schoolToken = ""
    /**
     * uploadImage sends nothing unless this is "student", "father" or "mother", so a crop result
     * that arrives before any tap is not uploaded.
     */
    private var role = "none"
    /**
     * Set by createPhotoFile and read back when result code 1034 arrives, because that result is
     * taken from this file and not from the returned intent.
     */
    private var studentPhotoFile: File? = null
    private val permissions = arrayOf(
            android.Manifest.permission.CAMERA
    )


    private val permissionRequestCode = 111
    // set on newer Android versions, where the image comes from the camera/gallery dialog
    private var useDialogSource = false

    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.profile_pictures_activity)
        initData()
        setupListeners()
    }

    // reads the student from the intent and shows the saved photos
    private fun initData() {
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)

        intent.let { data ->
            this.studentId = data.getStringExtra("student_id") ?: ""
            this.schoolToken = data.getStringExtra("school_token") ?: ""
            // Precondition: the intent must carry a StudentBaseModel under this key. The non-null
            // cast throws if it is missing, and the !! reads below rely on it.
            this.studentModel = data.getSerializableExtra("studentBaseModel") as StudentBaseModel
            studentS3Folder = studentModel!!.student_s3_folder
            parentS3Folder = studentModel!!.parent_s3_folder

            // Each photo loads only when its URL is non-null; otherwise the view keeps its layout
            // image. resize(300, 0) fixes the width at 300 and keeps the aspect ratio.
            studentModel!!.profile_pic?.let {
                Picasso.get()
                        .load(it)
                        .placeholder(R.drawable.el_ic_student_avatar)
                        .error(R.drawable.el_ic_student_avatar)
                        .resize(300, 0)
                        .into(binding.statusIcon)
            }

            studentModel!!.mother_photo?.let {
                Picasso.get()
                        .load(it)
                        .placeholder(R.drawable.el_ic_mother)
                        .error(R.drawable.el_ic_mother)
                        .resize(300, 0)
                        .into(binding.rightIcon)
            }

            studentModel!!.father_photo?.let {
                Picasso.get()
                        .load(it)
                        .placeholder(R.drawable.el_ic_father)
                        .error(R.drawable.el_ic_father)
                        .resize(300, 0)
                        .into(binding.leftIcon)
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.lifecycleOwner = this
        // CREATES A NEW S3 CLIENT
        s3Client = AmazonS3Client(
                CognitoCachingCredentialsProvider(
                        applicationContext,
                        "ap-south-1:YOUR_IDENTITY_POOL_ID",
                        Regions.AP_SOUTH_1
                )
        )
    }


    private fun setupListeners() {
        binding.labelText.setOnClickListener { view-> onStudentClick(view) }
        binding.valueText.setOnClickListener { view-> onMotherClick(view) }
        binding.titleText.setOnClickListener { view-> onFatherClick(view) }

        // Status compares case-insensitively with "true", so "TRUE" counts as success.
        viewModel.changeProfilePic.observe(this) { action ->
            when(action.status){
                LoadState.SUCCESS -> {
                    (action.data as DefaultResponseModel?)?.let { response ->
                        if(!response.status.equals("true", true)) {
                            Toast.makeText(this, R.string.upload_failed, Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(this, "Successfully Uploaded!", Toast.LENGTH_LONG).show()
                            // Only URLs present in the reply are reloaded, so the other two images
                            // keep what they already show.
                            response.student_s3_photo_url?.let {
                                Picasso.get()
                                        .load(it)
                                        .placeholder(R.drawable.el_ic_student_avatar)
                                        .error(R.drawable.el_ic_student_avatar)
                                        .resize(300, 0)
                                        .into(binding.statusIcon)
                            }

                            response.mother_s3_photo_url?.let {
                                Picasso.get()
                                        .load(it)
                                        .placeholder(R.drawable.el_ic_mother)
                                        .error(R.drawable.el_ic_mother)
                                        .resize(300, 0)
                                        .into(binding.rightIcon)
                            }

                            response.father_s3_photo_url?.let {
                                Picasso.get()
                                        .load(it)
                                        .placeholder(R.drawable.el_ic_father)
                                        .error(R.drawable.el_ic_father)
                                        .resize(300, 0)
                                        .into(binding.leftIcon)
                            }
                        }
                    }
                }
                LoadState.ERROR -> Toast.makeText(this, action.message, Toast.LENGTH_LONG).show()
                else -> {}
            }
            // Runs after every emission, including states other than SUCCESS and ERROR, so the
            // progress flag is cleared whatever the state.
            binding.isVisible = false
        }
    }

    /**
     * The three click handlers differ only in the role they store before the shared permission and
     * pick path.
     */
    private fun onMotherClick(view: View) {
        role = "mother"
        checkPermissionsAndPick()
    }

    private fun onFatherClick(view: View) {
        role = "father"
        checkPermissionsAndPick()
    }

    private fun onStudentClick(view: View) {
        role = "student"
        checkPermissionsAndPick()
    }



    /**
     * Only RESULT_OK is handled, so a cancelled pick or crop does nothing and the stored role
     * stays as it was. The request-code checks are independent ifs, each matching one source.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            if (requestCode == 5000 && null != intent) {
                // The gallery returns a content URI in the intent data; it is cropped before any
                // upload.
                val imageUri = Uri.parse(intent.dataString)
                ProcessPickedImage.startCrop(this, imageUri)
            }

            if (requestCode == UCrop.REQUEST_CROP && null != intent) {
                handleCropResult(intent)
            }
            if (requestCode == 1034) {
                if (studentPhotoFile != null && studentPhotoFile!!.exists()) {
                    val imageUri = Uri.fromFile(studentPhotoFile)
                    ProcessPickedImage.startCrop(this, imageUri)
                }
            }
            // Result of startCrop, used below Android 11. The URI is passed with an empty path, so
            // processSelectedImage falls through to the URI branch while useDialogSource is false.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && null != intent) {
                val result = CropImage.getActivityResult(intent)
                val croppedImageUri = result.uri
                processSelectedImage(croppedImageUri, "")
            }
        }
    }

    /**
     * Accepts either a URI or a path. In dialog mode the path is compressed into a file named by
     * fileName. Otherwise a non-blank path is wrapped as a File, and failing that the URI is
     * converted with toFile. toFile accepts only file-scheme URIs and throws for others.
     */
    private fun processSelectedImage(croppedImageUri: Uri?, croppedImagePath: String) {
        var photo: File? = null
        fileName = System.currentTimeMillis().toString() + studentId + ".jpeg"
        // useDialogSource is set in checkPermissionsAndPick and never cleared in this class, so
        // once set it stays true for the rest of the activity.
        photo = if (useDialogSource) {
            ProcessPickedImage.getCompressedBitmapAsFile(this, croppedImagePath, fileName!!)
        } else {
            if (!SchoolUtils.isBlank(croppedImagePath)) {
                File(croppedImagePath)
            } else {
                if (croppedImageUri != null && croppedImageUri.getPath() != null) croppedImageUri.toFile() else null
            }
        }
        uploadImage(photo)
    }

    private fun startCrop() {
        startActivityForResult(CropImage.activity().getIntent(this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
    }

    /**
     * If CAMERA is not granted, this only requests it and opens no picker. The user must tap again
     * after granting it.
     */
    private fun checkPermissionsAndPick() {
        if (!UploadHomework.hasPermissions(this@ProfilePicturesActivity, *permissions)) {
            ActivityCompat.requestPermissions(this@ProfilePicturesActivity, permissions, permissionRequestCode)
        } else {
            // Greater than Q means Android 11 and above, which use the dialog and the UCrop flow
            // instead of CropImage.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                useDialogSource = true
                showImageSourceDialog()
            } else {
                startCrop()
            }
        }
    }

    /**
     * The progress flag is turned on before the role check. The role decides the multipart field
     * name; for example, role "mother" sends the image under "mother_img".
     */
    private fun uploadImage(photo: File?) {
        binding.isVisible = true
        var fileDomain: String? = null
        when (role) {
            "student" -> fileDomain = "stu_img"
            "father" -> fileDomain = "father_img"
            "mother" -> fileDomain = "mother_img"
            else -> return
        }
        // The student id goes as a plain-text part, and the two middle arguments are passed as
        // null.
        viewModel.changeProfilePicMultipart(schoolToken, toTextBody(studentId), null, null, createImagePart(photo!!, fileDomain))
    }

    /**
     * Pending uploads are cancelled only when transferUtility is non-null. The s3Client reference
     * is cleared only inside that same branch.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (transferUtility != null) {
            transferUtility!!.cancelAllWithType(TransferType.UPLOAD)
            transferUtility = null
            if (s3Client != null) {
                s3Client = null
            }
        }
    }

    /**
     * UCrop's output URI path is passed as the path argument. Any exception is printed and
     * swallowed, so a bad crop result leaves the screen as it is with no upload.
     */
    private fun handleCropResult(result: Intent) {
        try {
            val resultUri = UCrop.getOutput(result)
            if (resultUri != null) {
                processSelectedImage(null, resultUri.path!!)
            } else {
                SchoolUtils.showToast(this, "Something went wrong, please select the image again")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showImageSourceDialog() {
        // The click handler matches choices by their label text, so renaming an option means
        // changing its comparison too.
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select Image")
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                createPhotoFile()
            } else if (options[item] == "Choose from Gallery") {
                pickFromGallery()
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    private fun createPhotoFile() {
        studentPhotoFile = ProcessPickedImage.captureImage(this)
    }

    /**
     * Request code 5000 must match the check in onActivityResult that starts the crop.
     */
    private fun pickFromGallery() {
        // EXTERNAL_CONTENT_URI lists the images on shared storage, where camera and gallery photos are kept.
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 5000)
    }

    /**
     * Wraps a string as a text/plain request body for the multipart call.
     */
    private fun toTextBody(input: String): RequestBody {
        return input.toRequestBody("text/plain".toMediaType())
    }

    /**
     * The server-side file name is "profileImage_" plus the current millis plus ".jpg",
     * independent of fileName. For example, 1000 gives "profileImage_1000.jpg".
     */
    private fun createImagePart(imageFile: File, name: String): MultipartBody.Part {
        val requestFile = imageFile.asRequestBody("image/jpg".toMediaType())
        return MultipartBody.Part.createFormData(name, "profileImage_" + System.currentTimeMillis() + ".jpg", requestFile)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The action-bar up arrow enabled in initData is routed to onBackPressed.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
