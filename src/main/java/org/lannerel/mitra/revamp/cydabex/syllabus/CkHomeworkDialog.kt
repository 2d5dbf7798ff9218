/*
 * Activity that reads upload parameters from its launching Intent, shows their subject text, and
 * lets the user append an optional note before sending it through the view model's uploadHomework
 * call. onCreate inflates the binding, then loads the parameters and view model, wires the buttons
 * and finally observes getHomework(), so each step can rely on the one before it. The result
 * handler closes the activity with a result only when the response status is the string "true".
 */
package org.lannerel.mitra.revamp.cydabex.syllabus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.api.LoadState
import app.api.Resource
import app.binding.HomeworkDialogBinding
import app.cydabex.viewmodel.CydabexViewModel
import app.util.SchoolUtils
import java.util.Calendar
import org.laxmi.school.R
import org.lannerel.mitra.revamp.cydabex.models.UploadHomeworkParams
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel

class CkHomeworkDialog : AppCompatActivity() {
    lateinit var binding: HomeworkDialogBinding
    private lateinit var viewModel: CydabexViewModel
    private val calendar = Calendar.getInstance()
    /**
     * Stays uninitialized when the Intent lacks the "ck_homework_params" extra, which is why
     * setupViews checks isInitialized before reading it.
     */
    private lateinit var uploadHomeworkParams: UploadHomeworkParams

    private fun loadParamsAndViewModel() {
        intent?.let {
            if (it.hasExtra("ck_homework_params")) {
                // The cast throws ClassCastException if the extra holds a different type.
                uploadHomeworkParams = it.getSerializableExtra("ck_homework_params") as UploadHomeworkParams
            }
        }
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(CydabexViewModel::class.java)
    }

    private fun setupViews() {
        binding.crossButton.setOnClickListener(this@CkHomeworkDialog::onCloseClicked)
        // The send listener is attached only when the parameters loaded, so onSubmitClicked can
        // read uploadHomeworkParams without a check; otherwise only the close button works.
        if (this@CkHomeworkDialog::uploadHomeworkParams.isInitialized) {
            if (!SchoolUtils.isBlank(uploadHomeworkParams.subjectText)) {
                binding.homeworkText.text = uploadHomeworkParams.subjectText
            }
            binding.sendButton.setOnClickListener(this@CkHomeworkDialog::onSubmitClicked)
        } else {
            Toast.makeText(this@CkHomeworkDialog, "Oops!, Something Went Wrong, we are looking into it. Kindly Go back and try again", Toast.LENGTH_LONG).show()
        }
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    private fun onSubmitClicked(v: View) {
        var toBeUploaded: String
        // With subject text "Read ch. 3" and note "Due Friday" this sends "Read ch. 3\nNote: Due
        // Friday"; an empty note sends the subject text unchanged.
        toBeUploaded = if (!(binding.noteEditText.text.isNullOrEmpty())) {
            uploadHomeworkParams.subjectText + "\nNote: " + binding.noteEditText.text
        } else {
            uploadHomeworkParams.subjectText
        }
        // Arguments are positional and must follow uploadHomework's parameter order; the outcome
        // arrives later through the LiveData observed in observeUploadResult.
        viewModel.uploadHomework(uploadHomeworkParams.token,
            uploadHomeworkParams.teacherId, toBeUploaded, uploadHomeworkParams.uploadedBy,
            uploadHomeworkParams.uploadedById, uploadHomeworkParams.homeworkLink, uploadHomeworkParams.isClasswork,
            uploadHomeworkParams.standardName, uploadHomeworkParams.sectionName, uploadHomeworkParams.subjectName,
            uploadHomeworkParams.isSectionIdMissing, uploadHomeworkParams.school_id)
    }

    private fun observeUploadResult() {
        // The observer is tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        viewModel.getHomework().observe(this, this::handleUploadResult)
    }

    private fun handleUploadResult(it: Resource<*>) {
        when(it.status) {
            LoadState.SUCCESS -> {
                val result: DefaultResponseModel? = it.data as DefaultResponseModel?
                if (!result?.status.isNullOrEmpty() && result?.status == "true") {
                    Toast.makeText(this, "Homework Uploaded Successfully", Toast.LENGTH_LONG).show()
                    val intent = Intent()
                    intent.putExtra("status", "true")
                    // Result code 2 tells the caller that the upload succeeded
                    setResult(2, intent)
                    finish()
                } else {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // Every status other than SUCCESS shows this same toast without closing the
                // activity.
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeworkDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setupViews and observeUploadResult, which use the parameters and the
        // view model it sets.
        loadParamsAndViewModel()
        setupViews()
        observeUploadResult()
    }
}
