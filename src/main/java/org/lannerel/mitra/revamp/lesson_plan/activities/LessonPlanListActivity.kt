/*
 * Lists lesson plans for a school and lets the user narrow them by teacher, standard-section and
 * subject, and open, view, create, approve, reject or delete them. Each action sends a request
 * through LessonPlanViewModel, and the answer comes back through one of five LiveData observers.
 * Their handlers update the fields, the recycler and the binding's load and noData flags. The
 * selected teacher, section and subject ids are shared state read by fetchLessonPlans. The name
 * lists shown in popups are kept parallel to the model lists, so a popup position indexes both.
 * readIntentExtras must run first because it creates the view model and sets the token, school id
 * and role that every later call reads.
 */
package org.lannerel.mitra.revamp.lesson_plan.activities

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.api.LoadState
import app.api.Resource
import app.binding.LessonPlanListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.laxmi.school.R
import app.lessonplan.adapters.LessonPlanAdapter
import org.lannerel.mitra.revamp.lesson_plan.models.CreateLessonPlanStringParams
import org.lannerel.mitra.revamp.lesson_plan.models.LessonPlanListResponse
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherBaseModel
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherListResponse
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectClassesResponse
import app.util.SessionPrefs
import app.lessonplan.viewmodel.LessonPlanViewModel

/**
 * The adapter calls back into the LessonPlanListener overrides below for each row action.
 */
class LessonPlanListActivity : AppCompatActivity(), LessonPlanAdapter.LessonPlanListener {
    private lateinit var viewModel: LessonPlanViewModel
    private lateinit var binding: LessonPlanListBinding
    /**
     * token and schoolId are lateinit and set only from the "school_token" and "school_id" extras,
     * so without those extras the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var schoolId: String
    private lateinit var token: String
    /**
     * Compared case-insensitively with "Teacher" to choose between the teacher's own flow and the
     * teacher-picking flow.
     */
    private lateinit var role: String
    /**
     * The filter ids are null until chosen. resetSelections and onClassSectionSelected set
     * subjectId and sectionId to "", which fetchLessonPlans still copies into the request because
     * it skips only null.
     */
    private var subjectId: String? = null
    private var sectionId: String? = null
    /**
     * Comes from the "teacher_id" extra or from a teacher picked in the popup; loadTeacherSubjects
     * needs it non-null.
     */
    private var teacherId: String? = null
    private var pageSize: Int = 10
    private var pageLimit: Int = 10
    private var lessonPlans: List<LessonPlanListResponse.LessonPlan>? = null
    /**
     * Kept index-aligned with teacherDataList; both omit teachers whose name is null or empty.
     */
    private var teacherNameList: List<String>? = null
    private var teacherDataList: List<TeacherBaseModel>? = null
    /**
     * Null means the class list has not arrived yet, while an empty list means it arrived with no
     * classes; showClassSectionPopup shows a different message for each.
     */
    private var classSectionStringList: MutableList<String>? = null
    /**
     * Built from the selected class's subjects in their order, so it lines up with subjectList.
     */
    private var subjectStringList: MutableList<String>? = null
    private var classesList: List<TeacherSubjectClassesResponse.Classe>? = null
    private var subjectList: List<TeacherSubjectClassesResponse.Classe.Subject>? = null
    /**
     * Set in submitApproval and read in onApproveResult to pick the approved or rejected message;
     * it holds only the latest choice.
     */
    private var isApproving: Boolean = true

    /**
     * Order matters here. readIntentExtras creates the view model and reads the extras, and the
     * observers are registered before the first request. Only then are the list and the filters
     * requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LessonPlanListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        observeViewModel()
        setClickListeners()
        fetchLessonPlans()
        loadInitialFilters()
    }

    /**
     * Runs after onCreate on first start as well, so the list is requested from both; it also
     * reloads the list when this screen comes back to the front after the create or view screens.
     */
    override fun onResume() {
        super.onResume()
        fetchLessonPlans()
    }

    /**
     * Maps each subject to its name in order, so position i of the result is subject i; a null
     * subjects list yields an empty list.
     */
    private fun getSubjectNames(classesList: TeacherSubjectClassesResponse.Classe): List<String> {
        val classes = classesList.subjects.orEmpty()
        val subjectNames = classes.map { it.name }
        return subjectNames
    }

    /**
     * noData becomes true when no adapter is set or the adapter holds no items, for example after
     * an empty result removes the adapter.
     */
    private fun updateEmptyState() {
        binding.lessonPlanRecycler.adapter?.let { adapter ->
            val isEmpty = (adapter.itemCount <= 0)
            binding.noData = isEmpty
        } ?: run {
            binding.noData = true
        }
    }

    /**
     * Non-teacher roles first load the school's teachers to pick from. A teacher hides the picker
     * and loads their own classes with the teacherId taken from the intent.
     */
    private fun loadInitialFilters() {
        if (!role.equals("Teacher", true)) {
            binding.load = true
            viewModel.fetchTeachers(token, schoolId)
        } else {
            binding.teacherSelector.visibility = View.GONE
            loadTeacherSubjects()
        }
    }

    /**
     * Builds the request from whichever filter ids are non-null; with teacherId "12" and nothing
     * else chosen, only teacherId is set. onLessonPlansLoaded clears the load flag again.
     */
    private fun fetchLessonPlans() {
        binding.load = true
        val createLessonPlanStringParams = CreateLessonPlanStringParams()
        teacherId?.let { createLessonPlanStringParams.teacherId = it }
        sectionId?.let { createLessonPlanStringParams.sectionId = it }
        subjectId?.let { createLessonPlanStringParams.subjectId = it }

        if (role.equals("Teacher", true)) {
            viewModel.fetchLessonPlanList(token, createLessonPlanStringParams)
        } else {
            viewModel.fetchLessonPlanList(token, createLessonPlanStringParams)
        }
    }

    /**
     * Requires teacherId to be non-null, or the forced unwrap throws. The result arrives in
     * onSubjectsLoaded, which resets the class and subject choices.
     */
    private fun loadTeacherSubjects() {
        binding.load = true
        viewModel.fetchTeacherClasses(token, teacherId!!, false)
    }

    /**
     * Runs on the default dispatcher. Null or empty names are dropped, so the returned list can be
     * shorter than the input; teacherDataList drops the same teachers so the indices line up.
     */
    suspend fun processTeacherDataInBackground(teachers: List<TeacherBaseModel>): List<String> = withContext(Dispatchers.Default) {
        teachers
            .mapNotNull { it.name?.takeIf { name -> name.isNotEmpty() } }
    }

    /**
     * An extra that is present but null becomes "" for the token, school id, role and teacher id.
     * role falls back to the session only when no "role" extra exists at all.
     */
    private fun readIntentExtras() {
        binding.toolbar.labelText.text = "Lesson Plans"
        // The view model is created here, so no view model call may run before this method.
        viewModel = ViewModelProviders.of(this).get(LessonPlanViewModel::class.java)
        intent?.let {
            if (it.hasExtra("school_token")) {
                token = it.getStringExtra("school_token") ?: ""
            }
            if (it.hasExtra("school_id")) {
                schoolId = it.getStringExtra("school_id") ?: ""
            }
            if (it.hasExtra("role")) {
                role = it.getStringExtra("role") ?: ""
            }
            if (it.hasExtra("teacher_id")) {
                teacherId = it.getStringExtra("teacher_id") ?: ""
            }
        }

        // Fallback to session role
        if (!this::role.isInitialized) {
            val session = SessionPrefs(this)
            role = session.userRole
        }

        // The flag stays true until one of the result handlers clears it.
        binding.load = true
    }

    /**
     * Each selector and button goes to its own handler; the toolbar title also acts as the back
     * control.
     */
    private fun setClickListeners() {
        binding.refreshButton.setOnClickListener { onRefreshClicked(it) }
        binding.subjectSelector.setOnClickListener { onSubjectButtonClicked(it) }
        binding.teacherSelector.setOnClickListener { onTeacherButtonClicked(it) }
        binding.standardSectionSelector.setOnClickListener { onClassButtonClicked(it) }
        binding.createLessonPlanButton.setOnClickListener { onCreateClicked(it) }
        binding.toolbar.labelText.setOnClickListener { onBackClicked(it) }
    }

    private fun onRefreshClicked(view: View) {
        fetchLessonPlans()
    }

    private fun onSubjectButtonClicked(view: View) {
        showSubjectPopup(view)
    }

    private fun onTeacherButtonClicked(view: View) {
        showTeacherPopup(view)
    }

    private fun onClassButtonClicked(view: View) {
        showClassSectionPopup(view)
    }

    /**
     * teacher_id is passed only once a teacher is known, so for a non-teacher who has not picked
     * one the extra is absent.
     */
    private fun onCreateClicked(view: View) {
        val intent = Intent(this, CreateLessonPlanActivity::class.java)
            .putExtra("school_token", token)
            .putExtra("role", role)
            .putExtra("school_id", schoolId)
        teacherId?.let { intent.putExtra("teacher_id", it) }
        startActivity(intent)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Each LiveData feeds exactly one handler; with this activity as lifecycle owner, delivery
     * stops once it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.lessonPlanListLiveData.observe(this) { response ->
            onLessonPlansLoaded(response)
        }
        viewModel.teacherListLiveData.observe(this) { response ->
            onTeachersLoaded(response)
        }
        viewModel.deleteLessonPlanLiveData.observe(this) { response ->
            onDeleteResult(response)
        }
        viewModel.approveRejectLiveData.observe(this) { response ->
            onApproveResult(response)
        }
        viewModel.teacherClassesLiveData.observe(this) { response ->
            onSubjectsLoaded(response)
        }
    }

    /**
     * Only a SUCCESS with a non-empty list shows data. A null or empty list removes the adapter so
     * updateEmptyState shows the empty view. A SUCCESS with null data changes nothing, and ERROR
     * shows the message as a toast.
     */
    private fun onLessonPlansLoaded(lessonPlanListResource: Resource<LessonPlanListResponse?>?) {
        lifecycleScope.launch {
            if (lessonPlanListResource != null) {
                when (lessonPlanListResource.status) {
                    LoadState.SUCCESS -> {
                        val response = lessonPlanListResource.data
                        if (response != null) {
                            val plans = response.lessonPlans
                            if (!plans.isNullOrEmpty()) {
                                withContext(Dispatchers.Main) {
                                    lessonPlans = plans
                                    // Reuses the existing adapter by swapping its data; the first
                                    // result creates it with this activity as listener and the
                                    // current role.
                                    binding.lessonPlanRecycler.adapter?.let { adapter ->
                                        (adapter as LessonPlanAdapter).setLessonPlans(plans as MutableList<LessonPlanListResponse.LessonPlan>)
                                    } ?: run {
                                        binding.lessonPlanRecycler.adapter = LessonPlanAdapter(plans as MutableList<LessonPlanListResponse.LessonPlan>, this@LessonPlanListActivity, role)
                                    }
                                    pageSize = 10
                                    pageLimit = 10
                                }
                                updateEmptyState()
                            } else {
                                // Show empty state
                                binding.lessonPlanRecycler.adapter = null
                                updateEmptyState()
                            }
                        }
                    }
                    LoadState.ERROR -> Toast.makeText(this@LessonPlanListActivity, lessonPlanListResource.message, Toast.LENGTH_LONG).show()
                    else -> {}
                }
            }
        }
        // Cleared for every status and for a null resource.
        binding.load = false
    }

    /**
     * A null resource is ignored. On success the names are filtered on the default dispatcher, and
     * the teacher filter is made visible only after both lists are set. A null or empty teacher
     * list hides the filter.
     */
    private fun onTeachersLoaded(teacherListResponseResource: Resource<TeacherListResponse?>?) {
        if (teacherListResponseResource == null) {
            return
        }
        when (teacherListResponseResource.status) {
            LoadState.SUCCESS -> {
                val teacherData = teacherListResponseResource.data
                if (teacherData != null) {
                    val teachersList = teacherData.teachersList
                    if (!teachersList.isNullOrEmpty()) {
                        lifecycleScope.launch {
                            teacherNameList = processTeacherDataInBackground(teachersList)
                            // Applies the same null-or-empty rule as
                            // processTeacherDataInBackground, so position i in both lists is the
                            // same teacher; names ["A", null, "C"] give ["A", "C"] and the two
                            // matching teachers.
                            teacherDataList = teachersList.filter { !it.name.isNullOrEmpty() }
                            binding.teacherFilterLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.teacherFilterLayout.visibility = View.GONE
                    }
                }
            }
            LoadState.ERROR -> Toast.makeText(this, teacherListResponseResource.message, Toast.LENGTH_LONG).show()
            else -> {}
        }

    }

    /**
     * Success counts only when data.status is exactly the string "true"; null, empty or any other
     * value shows the generic error toast. A successful delete reloads the list.
     */
    private fun onDeleteResult(deleteResponseResource: Resource<DefaultResponseModel?>?) {
        if (deleteResponseResource != null) {
            when (deleteResponseResource.status) {
                LoadState.SUCCESS -> if (deleteResponseResource.data != null) {
                    if (deleteResponseResource.data?.status.isNullOrEmpty() || deleteResponseResource.data?.status != "true") {
                        Toast.makeText(
                            this,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.lesson_plan_successfully_deleted),
                            Toast.LENGTH_LONG
                        ).show()
                        fetchLessonPlans()
                    }
                }
                LoadState.ERROR -> Toast.makeText(this, deleteResponseResource.message, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
        binding.load = false
    }

    /**
     * Uses the same "true" status rule as onDeleteResult. On success the message follows
     * isApproving from the last submitApproval.
     */
    private fun onApproveResult(approveResponseResource: Resource<DefaultResponseModel?>?) {
        if (approveResponseResource == null) {
            return
        }
        binding.load = false
        when (approveResponseResource.status) {
            LoadState.SUCCESS -> if (approveResponseResource.data != null) {
                if (approveResponseResource.data?.status.isNullOrEmpty() || approveResponseResource.data?.status != "true") {
                    Toast.makeText(
                        this,
                        getString(R.string.something_went_wrong),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val message = if (this.isApproving) getString(R.string.lesson_plan_successfully_approved) else getString(
                        R.string.lesson_plan_successfully_rejected
                    )
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                    // The refetch sets the loading flag again and clears it when the list result
                    // arrives.
                    fetchLessonPlans()
                }
            }

            LoadState.ERROR -> Toast.makeText(this, approveResponseResource.message, Toast.LENGTH_LONG).show()
            else -> {}
        }
    }

    /**
     * The resource is assumed non-null. On success the earlier class and subject choices are
     * cleared first. The class display names are then stored in classesList order, so a popup
     * position indexes both. A null or empty classes list leaves classSectionStringList empty,
     * which the class popup reports as nothing allocated.
     */
    private fun onSubjectsLoaded(classesListResource: Resource<TeacherSubjectClassesResponse?>?) {
        when (classesListResource!!.status) {
            LoadState.SUCCESS -> {
                val response = classesListResource.data
                if (response != null) {
                    resetSelections()
                    val classesList = response.classes
                    val newList = mutableListOf<String>()
                    if (!classesList.isNullOrEmpty()) {
                        this.classesList = classesList
                        for (sClass in classesList) {
                            newList.add(sClass.display)
                        }
                       this.classSectionStringList = newList
                    } else {
                       this.classSectionStringList = newList
                    }
                }
            }
            LoadState.ERROR -> {
                Toast.makeText(this, classesListResource.message, Toast.LENGTH_LONG).show()
                // Clearing on error drops any earlier class and subject choice, so no old ids stay
                // in the filters.
                resetSelections()
            }
            else -> {}
        }

        binding.load = false
    }

    /**
     * Ids become "" rather than null, so later fetches send empty subject and section ids. The
     * name lists are cleared in place and the model lists replaced with empty ones, which keeps
     * each pair aligned at size zero.
     */
    private fun resetSelections() {
        subjectId = ""
        subjectStringList?.clear()
        subjectList = emptyList()
        sectionId = ""
        classSectionStringList?.clear()
        classesList = emptyList()
        binding.subjectSelector.text = "Select Subject"
        binding.standardSectionSelector.text = "Select Standard and Section"
    }

    /**
     * A null or empty subject list both mean no class has been chosen yet, so both cases show the
     * same prompt.
     */
    private fun showSubjectPopup(anchor: View) {
        subjectStringList?.let { list ->
            if (list.isNotEmpty()) {
                val subjectAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    list
                )
                val subjectPopup = ListPopupWindow(this)
                subjectPopup.setAdapter(subjectAdapter)
                subjectPopup.anchorView = anchor
                subjectPopup.isModal = true
                subjectPopup.setOnItemClickListener { parent, view, position, id ->
                    onSubjectSelected(subjectPopup, position)
                }
                subjectPopup.show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_select_standard_first),
                    Toast.LENGTH_LONG
                ).show()
            }
        } ?: run {
            Toast.makeText(
                this,
                getString(R.string.please_select_standard_first),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * position indexes subjectStringList and subjectList, which were built from the same subjects
     * in the same order.
     */
    private fun onSubjectSelected(popupWindow: ListPopupWindow, position: Int) {
        val selected = subjectStringList!![position]
        binding.subjectSelector.text = selected
        subjectId = subjectList!![position].id.toString()
        popupWindow.dismiss()
    }

    /**
     * A non-teacher with no class list yet is told to pick a teacher first, and a teacher with no
     * list yet is told to wait. An empty list means the chosen teacher has no section or subject.
     */
    private fun showClassSectionPopup(anchor: View) {
        if (!role.equals("Teacher", true) && classSectionStringList == null) {
            Toast.makeText(
                this,
                getString(R.string.please_select_teacher_first),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        classSectionStringList?.let { list ->
            if (list.isNotEmpty()) {
                val classAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    list
                )
                val classPopup = ListPopupWindow(this)
                classPopup.setAdapter(classAdapter)
                classPopup.anchorView = anchor
                classPopup.isModal = true
                classPopup.setOnItemClickListener { parent, view, position, id ->
                    onClassSectionSelected(classPopup, position)
                }
                classPopup.show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.this_teacher_doesn_t_have_any_section_or_subject_allocated),
                    Toast.LENGTH_LONG
                ).show()
            }
        } ?: run {

            Toast.makeText(
                this,
                getString(R.string.please_wait_while_we_get_the_standards),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Clears the subject choice before switching section, so the old subject id is not sent with
     * the new section. The class at position then supplies the section id, its subject names and
     * its subjects.
     */
    private fun onClassSectionSelected(popupWindow: ListPopupWindow, position: Int) {
        binding.subjectSelector.text = getString(R.string.select_subject)
        subjectId = ""
        subjectStringList = mutableListOf()
        subjectList = mutableListOf()
        val selected = classSectionStringList!![position]
        binding.standardSectionSelector.text = selected
        sectionId = classesList!![position].sectionId
        subjectStringList = getSubjectNames(classesList!![position]).toMutableList()
        subjectList = classesList!![position].subjects
        popupWindow.dismiss()
    }

    /**
     * No popup opens while teacherNameList is null, that is before a non-empty teacher list has
     * arrived.
     */
    private fun showTeacherPopup(anchor: View) {
        teacherNameList?.let { names ->
            val teacherAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                names
            )
            val teacherPopup = ListPopupWindow(this)
            teacherPopup.setAdapter(teacherAdapter)
            teacherPopup.anchorView = anchor
            teacherPopup.isModal = true
            teacherPopup.setOnItemClickListener { parent, view, position, id ->
                onTeacherSelected(teacherPopup, position)
            }
            teacherPopup.show()
        } ?: run {
            Toast.makeText(
                this,
                getString(R.string.oops_no_teachers_data_found_please_wait_or_try_again_later),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun onTeacherSelected(popupWindow: ListPopupWindow, position: Int) {
        // The position indexes both teacherNameList and teacherDataList; both drop teachers whose
        // name is null or empty, so they stay aligned.
        val selected = teacherNameList!![position]
        binding.teacherSelector.text = selected
        // The chosen teacher's id must be non-null. Loading that teacher's classes then resets the
        // section and subject.
        teacherId = teacherDataList!![position].id!!
        loadTeacherSubjects()
        popupWindow.dismiss()
    }

    override fun onEdit(lessonPlan: LessonPlanListResponse.LessonPlan) {
        showMarkCompleteDialog(true, lessonPlan)
    }

    /**
     * Opens the chapter named by the row's chapter_id and passes the same session extras.
     */
    override fun onOpen(lessonPlan: LessonPlanListResponse.LessonPlan) {
        val intent = Intent(this, ViewChapterActivity::class.java)
            .putExtra("chapter_id", lessonPlan.chapter_id)
            .putExtra("role", role)
            .putExtra("school_token", token)
            .putExtra("school_id", schoolId)
        startActivity(intent)
    }

    override fun onDelete(lessonPlan: LessonPlanListResponse.LessonPlan) {
        showMarkCompleteDialog(false, lessonPlan)
    }

    /**
     * Passes the row's lesson plan and, when known, the teacher id.
     */
    override fun onView(lessonPlan: LessonPlanListResponse.LessonPlan) {
        val intent = Intent(this, ViewLessonPlanActivity::class.java)
            .putExtra("school_token", token)
            .putExtra("role", role)
            .putExtra("school_id", schoolId)
            .putExtra("lesson_plan", lessonPlan)
        teacherId?.let { intent.putExtra("teacher_id", it) }
        startActivity(intent)
    }

    /**
     * Reopens the create screen with isEdit set to true and the row's plan.
     */
    override fun onSubmit(lessonPlan: LessonPlanListResponse.LessonPlan) {
        val intent = Intent(this, CreateLessonPlanActivity::class.java)
            .putExtra("school_token", token)
            .putExtra("role", role)
            .putExtra("school_id", schoolId)
            .putExtra("lesson_plan", lessonPlan)
            .putExtra("isEdit", true)
        startActivity(intent)
    }

    override fun onApprove(lessonPlan: LessonPlanListResponse.LessonPlan) {
        showDeleteConfirmation(lessonPlan)
    }

    /**
     * Only the Delete button sends a request; Cancel just closes the dialog.
     */
    private fun showDeleteConfirmation(lessonPlan: LessonPlanListResponse.LessonPlan) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.delete_lesson_plan))
            .setMessage(getString(R.string.delete_lesson_msg))
            .setPositiveButton(
                "Delete"
            ) { dialog: DialogInterface?, which: Int ->
                deleteLessonPlan(
                    lessonPlan,
                    dialog,
                    which
                )
            }
            .setNegativeButton(
                "Cancel"
            ) { dialog: DialogInterface?, which: Int ->
                dismissDeleteDialog(
                    dialog,
                    which
                )
            }
            .create()
            .show()
    }

    private fun deleteLessonPlan(lessonPlan: LessonPlanListResponse.LessonPlan, dialog: DialogInterface?, which: Int) {
        // The load flag is set before the request; onDeleteResult clears it.
        binding.load = true
        viewModel.deleteLessonPlan(token, lessonPlan.id)
        dialog!!.dismiss()
    }

    private fun dismissDeleteDialog(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

    /**
     * Shows the approve or reject dialog for a lesson plan.
     */
    private fun showMarkCompleteDialog(approve: Boolean, lessonPlan: LessonPlanListResponse.LessonPlan) {
        // The layout must contain all five ids, since each lookup is forced non-null. approve
        // picks the title, note and button text and is passed unchanged to submitApproval.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.mark_complete_lesson_plan_dialog_layout)
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialogTitle)!!
        val dialogDescription = dialog.findViewById<TextView>(R.id.dialogDescription)!!
        val remark = dialog.findViewById<EditText>(R.id.mark_lesson_plan_remark_et)!!
        val noBtn = dialog.findViewById<Button>(R.id.btnCancel)!!
        val yesMarkBtn = dialog.findViewById<Button>(R.id.btnmark_completeLessonPlan)!!

        if (approve) {
            dialogTitle.text = "Approve Lesson Plan"
            dialogDescription.text = "Note: Once Approved, it can't be changed"
            yesMarkBtn.text = "Approve"
        } else {
            dialogTitle.text = "Reject Lesson Plan"
            dialogDescription.text = "Note: Once Rejected, it can't be changed"
            yesMarkBtn.text = "Reject"
        }

        noBtn.setOnClickListener { v: View -> dismissDialog(dialog, v) }
        yesMarkBtn.setOnClickListener { v: View -> submitApproval(remark, lessonPlan, approve, dialog, v) }
        dialog.show()
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun submitApproval(remark: EditText, lessonPlan: LessonPlanListResponse.LessonPlan, approve: Boolean, dialog: Dialog, view: View) {
        // The remark is sent exactly as typed and may be empty. isApproving is recorded for
        // onApproveResult to choose its message, and load stays true until that handler runs.
        val remarkText = remark.text.toString()
        binding.load = true
        viewModel.approveRejectLessonPlan(token, lessonPlan.id, approve, remarkText)
        isApproving = approve
        dialog.dismiss()
    }
}
