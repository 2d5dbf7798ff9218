/*
 * Shows a teacher's dashboard of school updates and grouped module tiles, and opens the matching
 * screen when a tile is tapped. `newInstance` stores a `BasicInfo` in the arguments, and
 * `onCreateView` reads it back before any other step uses it. The activity-scoped view model is
 * asked to fetch home modules only when it reports them not yet loaded. Each `Resource` from
 * `homeModules` rebuilds the update list and the category list, then recomputes the empty state.
 * Taps come back through `onModuleSelected`, which logs an analytics event and then routes on the
 * module name, passing the teacher id, school token and school id to the next screen.
 */
package century

import app.principal.banner.CategoryAdapter
import app.principal.banner.ModuleTileAdapter
import app.principal.banner.SchoolUpdateAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.api.AnalyticsTracker
import app.api.LoadState
import app.api.Resource
import app.api.UiUtils
import app.binding.ToggleListBinding
import app.util.SchoolUtils
import app.util.SessionPrefs
import ji.TeacherDashViewModel
import org.laxmi.school.R
import org.lannerel.mitra.revamp.admin.MarksAttendance.StudentAttendanceActivity
import org.lannerel.mitra.revamp.admin.activities.PreviousHomework
import org.lannerel.mitra.revamp.authentication.activities.ScanQrActivity
import org.lannerel.mitra.revamp.cydabex.syllabus.ReviseAssesmentActivity
import org.lannerel.mitra.revamp.cydabex.syllabus.SyllabusActivity
import org.lannerel.mitra.revamp.leave.ApplyLeaveActivity
import org.lannerel.mitra.revamp.lesson_plan.activities.LessonPlanListActivity
import org.lannerel.mitra.revamp.library_module.LibraryBooks
import org.lannerel.mitra.revamp.observation.ObservationListActivity
import org.lannerel.mitra.revamp.parent.album.AlbumActivity
import org.lannerel.mitra.revamp.parent.assessment.AssessmentSelection
import org.lannerel.mitra.revamp.parent.bulletin.BulletinBoardActivity
import org.lannerel.mitra.revamp.parent.calendar.ElCalendarActivity
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview
import org.lannerel.mitra.revamp.parent.schoolprofile.SchoolProfileActivity
import org.lannerel.mitra.revamp.teacher_module.activities.BiometricAttendance
import org.lannerel.mitra.revamp.teacher_module.activities.SelectClass
import org.lannerel.mitra.revamp.teacher_module.activities.SelectClassHomework
import org.lannerel.mitra.revamp.teacher_module.activities.TeacherSmsAlerts
import org.lannerel.mitra.revamp.teacher_module.activities.TeacherStudentList
import org.lannerel.mitra.revamp.teacher_module.fragment.EDocClassTeacherClassesActivity
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel

/**
 * Acts as the tile listener for its own `CategoryAdapter`, so every tile tap in the list ends up
 * in `onModuleSelected`.
 */
class TeacherDashboardFragment : BaseDashboardFragment() , ModuleTileAdapter.ModuleSelectListener {

    /**
     * Bound in `onCreateView` before any other method touches it, so the listeners and the
     * observer can assume it is set.
     */
    private lateinit var binding: ToggleListBinding
    /**
     * Only ever set to true in this class and never reset, so after one successful response with
     * notifications it stays true for the life of this instance.
     */
    private var hasNotifications = false


    /**
     * Taken from the activity's `ViewModelProvider`, so it outlives this fragment's view and can
     * keep results across view re-creation.
     */
    private lateinit var viewModel: TeacherDashViewModel
    /**
     * Comes from the `basic_info` argument. If the fragment is created without that argument, this
     * stays unset, and the first read (for example in `loadDashboard`) throws.
     */
    private lateinit var basicInfo: BasicInfo

    /**
     * These three values are copied once from `basicInfo` in `readArguments` and are sent as
     * extras with nearly every screen launch below.
     */
    private lateinit var token: String
    private lateinit var schoolId: String
    private lateinit var teacherId: String

    // The empty view shows when there is no module adapter yet, or when neither modules nor notifications exist.
    private fun updateEmptyState() {
        // Example: no adapter gives true. An adapter with 0 items and no notifications gives true.
        // The same adapter with notifications gives false. An adapter with 3 items gives false in
        // either case.
        val isEmpty = binding.itemList.adapter?.let { it.itemCount <= 0 && !hasNotifications } ?: true
        // The result goes into the binding's `isChecked` variable, which the layout reads to
        // decide whether the empty view shows.
        binding.setIsChecked(isEmpty)
    }

    private fun loadDashboard() {
        // The loading flag is raised before the request, so the UI shows loading even when the
        // fetch answers at once.
        viewModel.loadingState.setValue(true)
        // The token always comes from `basicInfo`, so this must run only after `readArguments` has
        // set it. The second argument is always an empty string here.
        viewModel.fetchHomeModules(basicInfo.token, "")
    }

    private fun readArguments() {
        // Analytics is set up with the application context before any tap can reach
        // `AnalyticsTracker.logEvent` in `onModuleSelected`.
        AnalyticsTracker.init(requireContext().applicationContext)
        // Scoping to `requireActivity()` means every fragment in the same activity that asks for
        // this type gets the same view model instance.
        viewModel = ViewModelProvider(requireActivity()).get(TeacherDashViewModel::class.java)

        var extra = arguments
        if (extra != null) {
            extra = arguments

            // The cast fails if the bundle has no `basic_info` entry. The key must match the one
            // written in `newInstance`.
            basicInfo = extra?.getSerializable("basic_info") as BasicInfo
            token = basicInfo.token
            schoolId = basicInfo.schoolId
            teacherId = basicInfo.teacherId
        }

        // Fetches only when the shared view model has no loaded modules, so returning to this view
        // does not start a new request each time.
        if (!viewModel.isHomeModulesLoaded()) {
            loadDashboard()
        }
    }

    private fun setupClickListeners() {
        // Tapping this message text simply runs the same load again, which serves as a retry path
        // after a failed or empty load.
        binding.itemAnimation.messageText.setOnClickListener { loadDashboard() }

        // Each tap flips the binding's `isExpanded` value and then reads it back, so the branch
        // below works on the new state.
        binding.itemInfo.titleText.setOnClickListener {
            binding.setIsExpanded(!binding.getIsExpanded())
            // When expanded, the arrow points up and the subtitle text shows only if there are no
            // notifications. When collapsed, the arrow points down and the subtitle is always
            // hidden.
            if (binding.getIsExpanded()) {
                binding.itemInfo.titleText
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_new, 0)
                if (!hasNotifications) {
                    binding.itemInfo.subtitleText.setVisibility(View.VISIBLE)
                } else {
                    binding.itemInfo.subtitleText.setVisibility(View.GONE)
                }
            } else {
                binding.itemInfo.titleText
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_new, 0)
                binding.itemInfo.subtitleText.setVisibility(View.GONE)
            }
        }
    }

    private fun observeDashboard() {
        // The observer is tied to `viewLifecycleOwner`, so it stops when the view is destroyed and
        // a new one is added with the next view.
        viewModel.homeModules.observe(viewLifecycleOwner) { resource: Resource<ElDashboardBaseModel>? ->
            if (resource != null) {
                when (resource.status) {
                    LoadState.SUCCESS -> {
                        val model = resource.data
                        // A success without data changes nothing, leaving any adapters from an
                        // earlier success in place.
                        if (model != null) {

                            val notifications = model.notifications
                            // Only an empty notification list leaves the flag alone. The update
                            // adapter below is still replaced, even with an empty list.
                            if (notifications.isNotEmpty()) {
                                hasNotifications = true
                            }

                            // Builds a new update adapter on every successful emission. It gets
                            // the student id, token, admin-principal flag and a new `SessionPrefs`
                            // from the activity, in addition to the notifications.
                            binding.itemInfo.recyclerView
                                .setAdapter(
                                    SchoolUpdateAdapter(
                                        requireActivity(),
                                        notifications,
                                        basicInfo.studentId,
                                        basicInfo.token,
                                        basicInfo.isAdminPrinci,
                                        SessionPrefs(requireActivity())
                                    )
                                )

                            val allCategories = model.modulesCategories
                            // Keeps only categories that are shown and hold at least one module.
                            // Example: one category with a null list, one with an empty list, and
                            // one with two modules and `show` true leaves only the last. The
                            // result is copied into a new `ArrayList` for the adapter.
                            val categoryList = ArrayList(allCategories.filter {
                                it.modules_categories != null  &&
                                        (it.modules_categories?.size ?: 0) > 0 &&
                                        it.show
                            })


                            binding.itemList.setItemAnimator(DefaultItemAnimator())

                            // Passing this fragment as the listener is what routes tile taps from
                            // the category list into `onModuleSelected`.
                            val categoryAdapter =
                                CategoryAdapter(
                                    categoryList,
                                    requireContext(),
                                    this@TeacherDashboardFragment
                                )

                            // Replacing the adapter here is what `updateEmptyState` later reads
                            // when it checks the item count.
                            binding.itemList.adapter = categoryAdapter

                        }
                    }

                    LoadState.ERROR -> {
                        // Shows the resource's message as a long toast. The lists keep whatever
                        // they showed before.
                        Toast.makeText(requireActivity(), resource.message, Toast.LENGTH_LONG).show()
                    }

                     // Loading needs no work here, since `loadDashboard` already raised the view
                     // model's loading flag.
                     LoadState.LOADING -> {}
                }

            }
            // Runs after every emission, including loading, error and null ones, so the empty view
            // always matches the current adapter and notification flag.
            updateEmptyState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before `observeDashboard` and `setupClickListeners` run, because
        // both reach into its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.parent_home_frag, container, false)
        // Must come before `observeDashboard`, because the observer needs `viewModel` and the
        // success branch reads `basicInfo`.
        readArguments()
        observeDashboard()
        setupClickListeners()
        return binding.root
    }

    /**
     * Called by the category list when a tile is tapped. It logs the visit, blocks disabled
     * modules, then matches the module's exact, case-sensitive name to choose the screen to open.
     */
    override fun onModuleSelected(dashBoardModel: ModuleBaseModel) {

        val bundle = Bundle()
        bundle.putString("module_name", dashBoardModel.name)
        // Example: a tile named "Homework" logs the event "teacher_visit_Homework" with
        // `module_name` "Homework". This runs before the enabled check, so taps on disabled tiles
        // are logged too.
        AnalyticsTracker.logEvent(
            "teacher_visit_" + dashBoardModel.name,
            bundle
        )

        // Disabled modules stop here with a "feature not available" toast, so none of the branches
        // below run for them.
        if (!dashBoardModel.isEnabled) {
            UiUtils.showToast(requireActivity(), getString(R.string.feature_not_avaialable))
            return
        }

        when (dashBoardModel.name) {
            "Album" -> {
                val intentTest6 = Intent(requireActivity(), AlbumActivity::class.java)
                intentTest6.putExtra("activity_type", "teacherDashboard")
                intentTest6.putExtra("teacher_id", this.teacherId)
                intentTest6.putExtra("school_token", token)
                intentTest6.putExtra("school_id", schoolId)
                requireActivity().startActivity(intentTest6)
            }
            "Library" -> {
                // Library needs a non-empty user id from `basicInfo`. Without one, only a toast is
                // shown and nothing opens.
                if (basicInfo.userId.isNullOrEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        "This feature is not available for this role right now.",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val library = Intent(requireActivity(), LibraryBooks::class.java)
                    library.putExtra("activity_type", "teacherDashboard")
                    library.putExtra("teacher_id", this.teacherId)
                    library.putExtra("school_token", token)
                    library.putExtra("school_id", schoolId)
                    requireActivity().startActivity(library)
                }
            }
            "Literacy Now", "iversusi", "Book" -> {
                // These web modules open only with a non-blank `webview_url`, and pass their own
                // tile name as `action_type`.
                if (SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                    UiUtils.showToast(requireActivity(), "Url not found")
                } else {
                    val webViewIntent = Intent(requireActivity(), LiveClassWebview::class.java).also {
                        it.putExtra("live_class_url", dashBoardModel.webview_url)
                        it.putExtra("teacher_id", this.teacherId)
                        it.putExtra("school_token", token)
                        it.putExtra("school_id", schoolId)
                        it.action = "live_class"
                        it.putExtra("action_type", dashBoardModel.name)
                    }
                    requireActivity().startActivity(webViewIntent)
                }
            }

            "Bulletin Board" ->{
                val intentTest6 = Intent(requireActivity(), BulletinBoardActivity::class.java)
                intentTest6.putExtra("activity_type", "teacherDashboard")
                intentTest6.putExtra("teacher_id", teacherId)
                intentTest6.putExtra("school_token", token)
                intentTest6.putExtra("school_id", schoolId)
                requireActivity().startActivity(intentTest6)
            }
            "Student List" -> {
                // `SelectClassHomework` serves several tiles. Only the `activity_type` extra
                // differs: "class_teacher" here, and "edit_student", "teacher_fee_defaulters" and
                // "gems" below.
                val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                intent.putExtra("activity_type", "class_teacher")
                intent.putExtra("teacher_id", this.teacherId)
                intent.putExtra("school_token", token)
                intent.putExtra("school_id", schoolId)
                requireActivity().startActivity(intent)
            }
            "Suggest Improvement" -> {
                val sentIntent = Intent(requireActivity(), TeacherStudentList::class.java)
                sentIntent.putExtra("activity_type", "improvement")
                sentIntent.putExtra("teacher_id", this.teacherId)
                sentIntent.putExtra("school_token", token)
                sentIntent.putExtra("school_id", schoolId)
                requireActivity().startActivity(sentIntent)
            }
            "Edit Students" -> {
                val sentIntent = Intent(requireActivity(), SelectClassHomework::class.java)
                sentIntent.putExtra("activity_type", "edit_student")
                sentIntent.putExtra("teacher_id", this.teacherId)
                sentIntent.putExtra("school_token", token)
                sentIntent.putExtra("school_id", schoolId)
                requireActivity().startActivity(sentIntent)
            }
            "Alerts" -> {
                val sentIntent = Intent(requireActivity(), TeacherSmsAlerts::class.java)
                sentIntent.putExtra("activity_type", "teacherDashboard")
                sentIntent.putExtra("teacher_id", this.teacherId)
                sentIntent.putExtra("school_token", token)
                sentIntent.putExtra("school_id", schoolId)
                requireActivity().startActivity(sentIntent)
            }
            "Homework" -> {
                // Homework and Classwork open the same `PreviousHomework` screen. Homework sends
                // `role` "Teacher", while Classwork sends `classwork` true and no role.
                val intent =  Intent(requireActivity(), PreviousHomework::class.java)
                intent.putExtra("activity_type", "teacherDashboard")
                intent.putExtra("teacher_id", this.teacherId)
                intent.putExtra("school_token", token)
                intent.putExtra("role", "Teacher")
                intent.putExtra("school_id", schoolId)
                requireActivity().startActivity(intent)
            }
            "Class Observation" -> {

                val intent =  Intent(requireActivity(), ObservationListActivity::class.java)
                intent.putExtra("activity_type", "teacherDashboard")
                intent.putExtra("teacher_id", this.teacherId)
                intent.putExtra("school_token", token)
                intent.putExtra("role", "Teacher")
                intent.putExtra("school_id", schoolId)
                requireActivity().startActivity(intent)
            }
            "Class Attendance" -> {
                val attendanceIntent = Intent(requireActivity(), StudentAttendanceActivity::class.java)
                attendanceIntent.putExtra("activity_type", "teacherDashboard")
                attendanceIntent.putExtra("teacher_id", this.teacherId)
                attendanceIntent.putExtra("school_token", token)
                attendanceIntent.putExtra("school_id", schoolId)
                requireActivity().startActivity(attendanceIntent)
            }
            "Marks Entry" -> {
                val marksEntry = Intent(requireActivity(), SelectClass::class.java)
                marksEntry.putExtra("activity_type", "teacherDashboard")
                marksEntry.putExtra("teacher_id", this.teacherId)
                marksEntry.putExtra("school_token", token)
                marksEntry.putExtra("school_id", schoolId)
                requireActivity().startActivity(marksEntry)
            }
            "Fee Defaulter" -> {
                val marksEntry1 = Intent(requireActivity(), SelectClassHomework::class.java)
                marksEntry1.putExtra("activity_type", "teacher_fee_defaulters")
                marksEntry1.putExtra("teacher_id", this.teacherId)
                marksEntry1.putExtra("school_token", token)
                marksEntry1.putExtra("school_id", schoolId)
                requireActivity().startActivity(marksEntry1)
            }
            "My Attendance" -> {

                val intent =  Intent(requireActivity(), BiometricAttendance::class.java)
                intent.putExtra("activity_type", "teacherDashboard")
                intent.putExtra("teacher_id", this.teacherId)
                intent.putExtra("school_token", token)
                intent.putExtra("school_id", schoolId)
                requireActivity().startActivity(intent)

            }

            "E-Doc" ->{
                // Unlike most branches, E-Doc sends no `activity_type` extra, only the teacher id,
                // token and school id.
                val intent =  Intent(requireActivity(), EDocClassTeacherClassesActivity::class.java)
                intent.putExtra("teacher_id", this.teacherId)
                intent.putExtra("school_token", token)
                intent.putExtra("school_id", schoolId)
                requireActivity().startActivity(intent)
            }
            "Calendar"-> {
                val intent =  Intent(requireActivity(), ElCalendarActivity::class.java)
                intent.putExtra("activity_type", "teacherDashboard")
                intent.putExtra("teacher_id", this.teacherId)
                intent.putExtra("school_token", token)
                intent.putExtra("school_id", schoolId)
                requireActivity().startActivity(intent)
            }
            "Syllabus" -> {
                // This branch, "Revise and Exam" and "Add EL Subject" launch through the
                // fragment's own `startActivity`, with `for_teacher` true and no `activity_type`.
                val sentIntent = Intent(requireActivity(), SyllabusActivity::class.java)
                sentIntent.putExtra("school_id", this.schoolId)
                sentIntent.putExtra("school_token", this.token)
                sentIntent.putExtra("teacher_id", this.teacherId)
                sentIntent.putExtra("for_teacher", true)
                startActivity(sentIntent)
            }
            "Lesson Plan" -> {
                val sentIntent = Intent(requireActivity(), LessonPlanListActivity::class.java)
                sentIntent.putExtra("activity_type", "teacherDashboard")
                sentIntent.putExtra("teacher_id", this.teacherId)
                sentIntent.putExtra("school_token", token)
                // Sends the role from `basicInfo`, and falls back to "Teacher" only when that role
                // is null.
                sentIntent.putExtra("role", basicInfo.role ?: "Teacher")
                sentIntent.putExtra("school_id", schoolId)
                requireActivity().startActivity(sentIntent)
            }
            "Gems" -> {
                val intent =  Intent(requireActivity(), SelectClassHomework::class.java)
                intent.putExtra("activity_type", "gems")
                intent.putExtra("teacher_id", teacherId)
                intent.putExtra("school_token", token)
                intent.putExtra("school_id", schoolId)
                requireActivity().startActivity(intent)
            }
            "Classwork" -> {
                val sentIntent =  Intent(requireActivity(), PreviousHomework::class.java)
                sentIntent.putExtra("activity_type", "teacherDashboard")
                sentIntent.putExtra("teacher_id", teacherId)
                sentIntent.putExtra("school_token", token)
                sentIntent.putExtra("classwork", true)
                sentIntent.putExtra("school_id", schoolId)
                requireActivity().startActivity(sentIntent)
            }
            "Revise and Exam" -> {
                val sentIntent = Intent(requireActivity(), ReviseAssesmentActivity::class.java)
                sentIntent.putExtra("school_id", this.schoolId)
                sentIntent.putExtra("school_token", this.token)
                sentIntent.putExtra("teacher_id", this.teacherId)
                sentIntent.putExtra("for_teacher", true)
                startActivity(sentIntent)
            }

            "Live Classes", "Hobby Classes", "CTTP", "Virtual PTM" -> {
                // These four tiles share one web view launch with a fixed `action_type` of
                // "Teacher Live Classes". There is no blank-URL check, so the URL is passed as it
                // is.
                val liveClassesIntent =
                    Intent(requireActivity(), LiveClassWebview::class.java).also {
                        it.putExtra("live_class_url", dashBoardModel.webview_url)
                        it.putExtra("teacher_id", this.teacherId)
                        it.putExtra("school_token", token)
                        it.putExtra("school_id", schoolId)
                        it.action = "live_class"
                        it.putExtra("action_type", "Teacher Live Classes")
                    }
                requireActivity().startActivity(liveClassesIntent)
            }
            "Add EL Subject" -> {
                val sentIntent = Intent(requireActivity(), ScanQrActivity::class.java)
                sentIntent.putExtra("school_id", this.schoolId)
                sentIntent.putExtra("school_token", this.token)
                sentIntent.putExtra("teacher_id", this.teacherId)
                sentIntent.putExtra("for_teacher", true)
                startActivity(sentIntent)
            }
            "Assessment" -> {
                // The URL check runs first here, and a blank URL gives the same "Url not found"
                // toast as the other web branches.
                if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                    // Opens `AssessmentSelection` rather than the web view activity, with the
                    // intent action set to "assessment".
                    val Sintent = Intent(requireActivity(), AssessmentSelection::class.java).also {
                        it.putExtra("live_class_url", dashBoardModel.webview_url)
                        it.putExtra("teacher_id", this.teacherId)
                        it.putExtra("school_token", token)
                        it.putExtra("school_id", schoolId)
                        it.action = "assessment"
                        it.putExtra("action_type", "Assessment")
                    }
                    requireActivity().startActivity(Sintent)
                } else {
                    UiUtils.showToast(requireActivity(), "Url not found")
                }
            }
            "School Profile" -> {
                val sentIntent = Intent(requireActivity(), SchoolProfileActivity::class.java)
                sentIntent.putExtra("activity_type", "teacherDashboard")
                sentIntent.putExtra("teacher_id", this.teacherId)
                sentIntent.putExtra("school_token", token)
                sentIntent.putExtra("school_id", schoolId)
                requireActivity().startActivity(sentIntent)
            }
            "Apply Leave" -> {
                val sentIntent = Intent(requireActivity(), ApplyLeaveActivity::class.java)
                sentIntent.putExtra("teacher_id", this.teacherId)
                sentIntent.putExtra("school_token", token)
                sentIntent.putExtra("school_id", schoolId)
                requireActivity().startActivity(sentIntent)
            }
            else -> {
                // Any unmatched name opens a web view only when its URL is non-blank and
                // `isOpen_webview()` is true. A tile with a URL but the flag false still gets the
                // "Url not found" toast.
                if (!SchoolUtils.isBlank(dashBoardModel.webview_url) && dashBoardModel.isOpen_webview()) {
                    val liveClassesIntent = Intent(requireActivity(), LiveClassWebview::class.java)
                        .also {
                            it.putExtra("live_class_url", dashBoardModel.webview_url)
                            it.putExtra("teacher_id", this.teacherId)
                            it.putExtra("school_token", token)
                            it.putExtra("school_id", schoolId)
                            it.action = "live_class"
                            // Passes the tile's own name as `action_type`, unlike the fixed value
                            // used for live classes above.
                            it.putExtra("action_type", dashBoardModel.name)
                        }
                    requireActivity().startActivity(liveClassesIntent)
                } else {
                    UiUtils.showToast(requireActivity(), "Url not found")
                }
            }
        }
    }

    companion object Factory {
        /**
         * The supported way to create this fragment. The bundle key "basic_info" is the one
         * `readArguments` reads back, so both must stay the same.
         */
        fun newInstance(basicInfo: BasicInfo): TeacherDashboardFragment {
            val fragment = TeacherDashboardFragment()
            val args = Bundle()
            // `BasicInfo` goes in as a `Serializable`, which is why `readArguments` uses
            // `getSerializable` and a cast to read it.
            args.putSerializable("basic_info", basicInfo)
            fragment.arguments = args
            return fragment
        }
    }
 }
