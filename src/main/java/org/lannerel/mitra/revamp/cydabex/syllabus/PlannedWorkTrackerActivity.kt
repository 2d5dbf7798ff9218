/*
 * Shows planned work items grouped by question type and book page, and lets the teacher toggle
 * items into a selection. The selection is sent either as classwork straight through the view
 * model or as homework through a dialog activity. Intent extras fill the grouped list and header
 * text, and session preferences supply tokens and class identifiers. Adapter taps reach
 * onPlannedWorkSelected, which edits tempDataset, the shared selection that both upload paths and
 * the completion marking read. A success response from the view model, or an OK homework dialog
 * result, stamps the selected items with today's date, clears the selection and refreshes the
 * panels.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.api.LoadState
import app.api.Resource
import app.binding.PlannedWorkTrackerBinding
import app.cydabex.viewmodel.CydabexViewModel
import app.util.SessionPrefs
import app.syllabus.ConceptAdapter
import app.syllabus.PlannedWorkAdapter.PlannedWorkListener
import org.lannerel.mitra.revamp.cydabex.models.AllBooks
import org.lannerel.mitra.revamp.cydabex.models.DefaultCKReponse
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse
import org.lannerel.mitra.revamp.cydabex.models.UploadHomeworkParams
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PlannedWorkTrackerActivity : AppCompatActivity(),PlannedWorkListener {
    private lateinit var binding: PlannedWorkTrackerBinding
    private lateinit var bookType: String
    private lateinit var allBooks: AllBooks
    private lateinit var plannedDataset: List<PlannedWorkResponse>
    /**
     * Assigned only when the planned extra holds items; markSelectedCompleted iterates it to reset
     * selection flags and stamp completion dates.
     */
    private lateinit var plannedWorkMap:Map<Pair<String,String>,List<PlannedWorkResponse>>
    private lateinit var lessonDisplayName: String
    private lateinit var conceptDisplayName: String
    /**
     * Current selection in tap order; onPlannedWorkSelected adds and removes items, both upload
     * paths read it, and it is cleared after a completed upload.
     */
    private lateinit var tempDataset: MutableList<PlannedWorkResponse>
    private lateinit var viewModel: CydabexViewModel
    private lateinit var ckToken: String
    private lateinit var token: String
    private lateinit var phoneNumber: String
    private lateinit var ckTeacherId: String
    private lateinit var teacherId: String
    private lateinit var ckStandard: String
    private lateinit var ckSection: String
    private lateinit var ckSubject: String
    private lateinit var schoolId: String
    private lateinit var sessionManager: SessionPrefs
    /**
     * Matched in onActivityResult to recognise the result coming back from the homework dialog.
     */
    private val HOMEWORK_REQUEST_CODE = 2002

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlannedWorkTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFromIntent()
        setupClickListeners()
        // initFromIntent must run first because the listeners and the observer use the view model
        // and selection list it creates.
        observeUploadState()
    }

    private fun initFromIntent() {
        sessionManager = SessionPrefs(this)
        intent?.let {
            lessonDisplayName = it.getStringExtra("lessonDisplay").orEmpty()
            conceptDisplayName = it.getStringExtra("conceptDisplay").orEmpty()

            binding.dueText.text = lessonDisplayName
            binding.titleText.text = conceptDisplayName

            // An absent extra leaves its lateinit field unassigned instead of giving it a default.
            it.getStringExtra("BookType")?.let { bt -> bookType = bt }
            it.getSerializableExtra("allbooks")?.let { ab -> allBooks = ab as AllBooks }
            it.getSerializableExtra("planned")?.let { pl ->
                plannedDataset = pl as List<PlannedWorkResponse>
            }
            // The isInitialized check avoids reading plannedDataset when the extra was absent;
            // with no items the adapter is not attached and the header flag is set to true.
            if (::plannedDataset.isInitialized && !plannedDataset.isNullOrEmpty()) {
                // Group the planned work by question type and book page
                plannedWorkMap = plannedDataset.groupBy { it.productSkillQuestionType to it.bookPageNo }
                val plannedWorkAdapter = ConceptAdapter(plannedWorkMap,allBooks,this)
                binding.trackerRecycler.adapter = plannedWorkAdapter
                binding.setHeaderVisible(false)
            }
            else{
                binding.setHeaderVisible(true)
            }
        }

        ckStandard = sessionManager.ckStandard
        ckSection = sessionManager.ckSection
        ckSubject = sessionManager.ckSubject
        token = sessionManager.token
        ckToken = sessionManager.ckToken
        ckTeacherId = sessionManager.ckTeacherId
        phoneNumber = sessionManager.ckPhoneNumber
        // userDetails values are cast to nullable String, so missing keys become empty strings.
        schoolId = sessionManager.userDetails["school_id"] as String? ?: ""
        teacherId = sessionManager.userDetails["object_id_user"] as String? ?: ""
        viewModel = ViewModelProviders.of(this).get(CydabexViewModel::class.java)
        // The selection starts empty every time the activity is created.
        tempDataset = mutableListOf()
    }

    private fun uploadSelectedWork(workType: String) {
        // Builds a comma-separated id list with no trailing comma; ids 5, 8 and 9 give "5,8,9".
        val ids = StringBuilder()
        val selectedItems = tempDataset
        // An empty selection sends nothing and leaves the footer as it was.
        if (selectedItems.isNotEmpty()) {
            selectedItems.forEachIndexed { index, item ->
                if (index == selectedItems.lastIndex) {
                    ids.append(item.assignedWorkId)
                } else {
                    ids.append(item.assignedWorkId.toString() + ",")
                }
            }
            // The footer stays visible until handleUploadResponse hides it, which it does for any
            // status.
            binding.setFooterVisible(true)
            viewModel.updatePlannedWork(
                ckToken,
                "https://api.example/",
                ckTeacherId,
                workType,
                phoneNumber,
                ids.toString()
            )
        }
    }

    private fun markSelectedCompleted() {
        val dateFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        val todayDate = LocalDateTime.now().format(dateFormatter)
        // Every item's selected flag is reset, but only items still in tempDataset get the date,
        // so this must run before the selection is cleared.
        for ((_,p) in plannedWorkMap){
            p.forEach { p->
                p.selected = false
                if(tempDataset.contains(p)){
                    p.completedOn = todayDate.toString()
                }
            }
        }
        // Pushes the mutated groups back into the adapter so the new flags and dates are redrawn.
        val plannedWorkAdapter = binding.trackerRecycler.adapter as ConceptAdapter
        plannedWorkAdapter.updateGroups(plannedWorkMap)
    }

    private fun setupClickListeners() {
        binding.rightPanel.setOnClickListener {
            openHomeworkDialog(it)
        }
        binding.headerLayout.setOnClickListener { view ->
            onBackClicked(view)
        }
        binding.plannedRow.setOnClickListener { view ->
            onClassworkClicked(view)
        }
    }

    private fun openHomeworkDialog(view: View) {
        // Question numbers are joined with ", " and image URLs with a literal separator string,
        // each without a trailing separator; q1 and q2 give "q1, q2".
        val selectedWork = StringBuilder()
        val selectedImages = StringBuilder()
        val selectedItems = tempDataset
        if (selectedItems.isNotEmpty()) {
            selectedItems.forEachIndexed { index, item ->
                if (index == selectedItems.lastIndex) {
                    selectedWork.append(item.qno)
                    selectedImages.append(item.bookPageImageUrl)
                } else {
                    selectedWork.append(item.qno + ", ")
                    selectedImages.append(item.bookPageImageUrl + "ckmultiplelink")
                }
            }
            // The section id is flagged as missing, so the parameters carry section, standard and
            // subject names instead.
            val uploadHomeworkParams = UploadHomeworkParams(
                homeworkLink = selectedImages.toString(),
                isClasswork = false,
                isSectionIdMissing = true,
                sectionName = ckSection,
                standardName = ckStandard,
                subjectName = ckSubject,
                subjectText = selectedWork.toString(),
                teacherId = teacherId,
                token = token,
                uploadedBy = "Teacher",
                uploadedById = teacherId,
                school_id = schoolId
            )
            val intent = Intent(this@PlannedWorkTrackerActivity, CkHomeworkDialog::class.java)
                .putExtra("ck_homework_params", uploadHomeworkParams)
            // The dialog's outcome comes back through onActivityResult under
            // HOMEWORK_REQUEST_CODE.
            startActivityForResult(intent, HOMEWORK_REQUEST_CODE)
        } else {
            Toast.makeText(this@PlannedWorkTrackerActivity, "Please select questions first", Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onClassworkClicked(view: View) {
        uploadSelectedWork("CLASSWORK")
    }

    private fun observeUploadState() {
        // The observer is bound to this activity's lifecycle, and every emission it receives goes
        // to handleUploadResponse.
        viewModel.getPlannedWork().observe(this) { response ->
            handleUploadResponse(response)
        }
    }

    private fun handleUploadResponse(response: Resource<*>) {
        when (response.status) {
            LoadState.SUCCESS -> {
                val data = (response.data as DefaultCKReponse?)
                if (data != null) {
                    // Only the exact message "Success!" counts; any other message, a null body or
                    // a non-success status skips the marking and keeps the selection.
                    if(!data.message.isNullOrEmpty() && data.message == "Success!"){
                        markSelectedCompleted()
                        tempDataset.clear()
                        updateSelectionUi()
                        Toast.makeText(this, "Questions updated", Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> {}
        }
        // Runs for every status, including non-success ones, and hides the progress footer shown
        // by uploadSelectedWork.
        binding.setFooterVisible(false)
    }

    private fun updateSelectionUi() {
        val displayText = StringBuilder()
        displayText.append("Selected Questions ")
        val selectedWork = tempDataset
        if (selectedWork.isNotEmpty()) {
            // Unlike the upload strings, each number here is followed by ", ", so the displayed
            // text ends with a trailing separator.
            selectedWork.forEach { item ->
                displayText.append(item.qno + ", ")
            }
            binding.leftPanel.visibility = View.VISIBLE
            binding.countText.text = displayText.toString()
            // Both action buttons are enabled only while at least one item is selected.
            binding.plannedRow.isEnabled = true
            binding.rightPanel.isEnabled = true
        } else {
            binding.leftPanel.visibility = View.GONE
            binding.countText.text = ""
            binding.plannedRow.isEnabled = false
            binding.rightPanel.isEnabled = false
        }
    }

    override fun onPlannedWorkSelected(plannedWork: PlannedWorkResponse) {
        // Toggle: a second tap on the same item removes it; contains and remove compare items with
        // their equals.
        if (tempDataset.contains(plannedWork)) {
            tempDataset.remove(plannedWork)
        } else {
            tempDataset.add(plannedWork)
        }
        updateSelectionUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                HOMEWORK_REQUEST_CODE -> {
                    // Only the status string "true" leads to the upload; any other value leaves
                    // the selection untouched.
                    val status = data!!.getStringExtra("status")
                    if (status == "true") {
                        // The upload call builds its id list from tempDataset before the following
                        // lines mark the items and clear the selection.
                        uploadSelectedWork("HOMEWORK")
                        markSelectedCompleted()
                        tempDataset.clear()
                        updateSelectionUi()
                    }
                }
            }
        }
    }
}
