/*
 * Shows a teacher's dashboard of module tiles grouped by category, and opens the matching screen
 * when a tile is tapped. onCreateView inflates the binding, then initData reads the serialized
 * BasicInfo from the arguments and asks the activity-scoped view model to load school modules
 * unless they are already loaded. observeDashboard turns each successful result into a
 * CategoryAdapter of visible, non-empty categories and then updates the loader and the empty
 * state. The fragment passes itself to that adapter as the ModuleSelectListener, so taps arrive in
 * onModuleSelected, which builds an Intent carrying the teacher id, school token and school id for
 * the chosen module.
 */
package app.teacher.dashboard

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
import app.binding.SwitchListBinding
import app.principal.banner.CategoryAdapter
import app.principal.banner.ModuleTileAdapter
import ji.TeacherDashViewModel
import app.util.SchoolUtils
import org.laxmi.school.R
import org.lannerel.mitra.revamp.admin.MarksAttendance.StudentAttendanceActivity
import org.lannerel.mitra.revamp.admin.activities.PreviousHomework
import org.lannerel.mitra.revamp.authentication.activities.ScanQrActivity
import org.lannerel.mitra.revamp.leave.ApplyLeaveActivity
import org.lannerel.mitra.revamp.library_module.LibraryBooks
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
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import org.lannerel.mitra.revamp.timetable.TimeTableTabActivity
import org.lannerel.mitra.revamp.transport.ElRouteListActivity

/**
 * Must be created through newInstance so that the arguments carry "basic_info"; otherwise
 * basicInfo, token, schoolId and teacherId stay uninitialized and the first read of any of them
 * throws UninitializedPropertyAccessException.
 */
class TeacherDashboardFragment : BaseFragment(), ModuleTileAdapter.ModuleSelectListener {
    /**
     * Obtained from the activity's ViewModelProvider, so its loaded flag and cached result outlive
     * this fragment's view and are shared with anything else that uses the same activity scope.
     */
    private lateinit var viewModel: TeacherDashViewModel
    /**
     * Copied from basicInfo in initData and passed as "school_token" in every module Intent.
     */
    private lateinit var token: String
    private lateinit var schoolId: String
    private lateinit var teacherId: String
    private lateinit var basicInfo: BasicInfo
    /**
     * Assigned in onCreateView before the retry listener and the observer are set up, both of
     * which read it.
     */
    private lateinit var binding: SwitchListBinding

    /**
     * Runs from onCreateView, so it runs again each time the view is recreated; the fetch itself
     * is guarded by the view model's flag.
     */
    private fun initData() {
        // Initialized here, before any tile tap, because onModuleSelected logs an event for every
        // tap.
        AnalyticsTracker.init(requireContext().applicationContext)
        viewModel = ViewModelProvider(requireActivity())
            .get(TeacherDashViewModel::class.java)

        arguments?.let {
            // getSerializable returns null when the key is absent, and the non-null cast then
            // throws, so a missing "basic_info" fails here rather than later.
            basicInfo = it.getSerializable("basic_info") as BasicInfo
            token = basicInfo.token
            schoolId = basicInfo.schoolId
            teacherId = basicInfo.teacherId
        }

        // After a view recreation, such as a rotation, the flag is already set and no second
        // request is made; the observer attached below receives the last stored result instead,
        // and the list is rebuilt from it.
        if (!viewModel.isSchoolModulesLoaded) fetchDashboard()
    }

    /**
     * Turns the loader on before the request, and hideLoaderAndShowEmpty turns it off when the
     * observer next fires. The empty second argument is passed as it stands.
     */
    private fun fetchDashboard() {
        viewModel.loading.setValue(true)
        viewModel.fetchSchoolModules(basicInfo.token, "")
    }

    private fun setupRetryListener() {
        // Tapping the toolbar message text re-fetches unconditionally, without checking
        // isSchoolModulesLoaded.
        binding.toolbar.messageText.setOnClickListener { fetchDashboard() }
    }

    private fun observeDashboard() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed; a
        // fresh one is added by the next onCreateView. A null result skips straight to
        // hideLoaderAndShowEmpty.
        viewModel.schoolModules.observe(viewLifecycleOwner) { res: Resource<ElDashboardBaseModel>? ->
            if (res != null) {
                when (res.status) {
                    // If data or modulesCategories is null, nothing is done and whatever adapter
                    // was set before stays in place.
                    LoadState.SUCCESS -> res.data?.modulesCategories?.let { category ->
                        val filteredCategories: ArrayList<ModuleCategories> = ArrayList()

                        for (categories in category) {
                            // Only visible categories that contain modules
                            if (categories.modules_categories != null && categories.modules_categories.size > 0 && categories.show) {
                                filteredCategories.add(categories)
                            }
                        }

                        // Each success installs a new adapter built from the new list, replacing
                        // any adapter set earlier.
                        binding.recyclerView.itemAnimator = DefaultItemAnimator()
                        val adapter = CategoryAdapter(filteredCategories, requireContext(), this)
                        binding.recyclerView.adapter = adapter
                        // Reassigns the same value initData already read from basicInfo.
                        token = basicInfo.token
                    }
                    // An error only shows a toast. An adapter from an earlier success is kept, so
                    // the list stays visible and the empty state is not shown.
                    LoadState.ERROR -> Toast.makeText(requireActivity(), res.message, Toast.LENGTH_LONG).show()
                    // LOADING does no list work, but control still reaches hideLoaderAndShowEmpty
                    // below, so every emission, LOADING included, sets the loading value to false.
                    LoadState.LOADING -> {}
                }
            }
            hideLoaderAndShowEmpty()
        }
    }

    /**
     * The empty state is shown only when there is no adapter or it has no items. It is switched
     * back off when a later result leaves the adapter with items.
     */
    private fun hideLoaderAndShowEmpty() {
        // Called after every emission of schoolModules, whatever its status.
        viewModel.loading.setValue(false)
        val adapter = binding.recyclerView.adapter
        // For example, an error before any success leaves the adapter null, so selected becomes
        // true; a success with two visible categories gives itemCount 2, so it becomes false.
        binding.selected = adapter == null || adapter.itemCount == 0
    }

    companion object {
        /**
         * Stores BasicInfo under "basic_info", the same key initData reads back, so the two must
         * change together.
         */
        fun newInstance(basicInfo: BasicInfo): TeacherDashboardFragment {
            val fragment = TeacherDashboardFragment()
            val bundle = Bundle()
            bundle.putSerializable("basic_info", basicInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate<SwitchListBinding>(inflater, R.layout.parent_school_frag, container, false)

        // initData must run before observeDashboard because the observer uses viewModel, which
        // initData assigns; setupRetryListener needs the binding inflated just above.
        initData()
        setupRetryListener()
        observeDashboard()
        return binding.root
    }

    /**
     * Called by the adapter for a tapped tile. Each named branch starts its screen and returns, so
     * only unmatched or null names reach the generic web-view check at the end. Disabled modules
     * only get a toast.
     */
    override fun onModuleSelected(dashBoardModel: ModuleBaseModel) {
        val bundle = Bundle()
        bundle.putString("module_name", dashBoardModel.name)
        // The event is logged before the enabled check, so taps on disabled tiles are counted too.
        // A null name gives the event "teacher_visit_null", because Kotlin string concatenation
        // turns null into "null".
        AnalyticsTracker.logEvent("teacher_visit_" + dashBoardModel.name, bundle)

        if (dashBoardModel.isEnabled) {
            val name = dashBoardModel.name
            // A null name skips the whole when and goes to the URL check below.
            if (name != null) {
                // Names are matched exactly and case-sensitively, so "time table" would not match
                // "Time Table" and would fall through to the web-view check.
                when (name) {
                    "Time Table" -> {
                        val intent = Intent(requireActivity(), TimeTableTabActivity::class.java)
                        // Most branches pass the same four extras: activity_type, teacher_id,
                        // school_token and school_id. The target screen reads them under these
                        // exact keys.
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Suggest Improvement" -> {
                        val intent = Intent(requireActivity(), TeacherStudentList::class.java)
                        intent.putExtra("activity_type", "improvement")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Homework" -> {
                        val intent = Intent(requireActivity(), PreviousHomework::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Leave Approval" -> {
                        // SelectClassHomework serves several modules, and only activity_type tells
                        // them apart: student_leave here, then edit_student, gems, class_teacher
                        // and teacher_fee_defaulters below.
                        val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                        intent.putExtra("activity_type", "student_leave")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Track School Bus" -> {
                        // Unlike the other branches, this one builds the Intent with the nullable
                        // activity and starts it through the fragment's own startActivity. It
                        // sends no activity_type and no teacher_id.
                        val localIntent = Intent(activity, ElRouteListActivity::class.java)
                        localIntent.putExtra("school_id", schoolId)
                        localIntent.putExtra("school_token", token)
                        startActivity(localIntent)
                        return
                    }
                    "Marks Entry" -> {
                        val intent = Intent(requireActivity(), SelectClass::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }

                    "Edit Students" -> {
                        val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                        intent.putExtra("activity_type", "edit_student")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Alerts" -> {
                        val intent = Intent(requireActivity(), TeacherSmsAlerts::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }

                    "Add EL Subject" -> {
                        // Opens the QR scanner with two boolean flags, is_el_student and
                        // for_teacher, both set to true, alongside the usual ids; no activity_type
                        // is sent.
                        val scanIntent = Intent(requireActivity(), ScanQrActivity::class.java)
                        scanIntent.putExtra("school_id", schoolId)
                        scanIntent.putExtra("school_token", token)
                        scanIntent.putExtra("is_el_student", true)
                        scanIntent.putExtra("teacher_id", teacherId)
                        scanIntent.putExtra("for_teacher", true)
                        startActivity(scanIntent)
                        return
                    }
                    "My Attendance" -> {
                        val intent = Intent(requireActivity(), BiometricAttendance::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Album" -> {
                        val intent = Intent(requireActivity(), AlbumActivity::class.java)
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        // Album and Apply Leave also pass the user's role from basicInfo, which
                        // the other screens do not receive.
                        intent.putExtra("role", basicInfo.role)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Gems" -> {
                        val gemsIntent = Intent(requireActivity(), SelectClassHomework::class.java)
                        gemsIntent.putExtra("activity_type", "gems")
                        gemsIntent.putExtra("teacher_id", teacherId)
                        gemsIntent.putExtra("school_token", token)
                        gemsIntent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(gemsIntent)
                        return
                    }

                    "Student List" -> {
                        val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                        intent.putExtra(
                            "activity_type",
                            "class_teacher"
                        )
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Apply Leave" -> {
                        val intent = Intent(requireActivity(), ApplyLeaveActivity::class.java)
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("role", basicInfo.role)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)

                        requireActivity().startActivity(intent)
                        return
                    }

                    "Class Attendance" -> {
                        val intent = Intent(requireActivity(), StudentAttendanceActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Calendar" -> {
                        val intent = Intent(requireActivity(), ElCalendarActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Library" -> {
                        val intent = Intent(requireActivity(), LibraryBooks::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }

                    "E-Doc" -> {
                        // E-Doc and Bulletin Board send only the three ids, without activity_type.
                        val intent = Intent(requireActivity(), EDocClassTeacherClassesActivity::class.java)
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Bulletin Board" -> {
                        val intent = Intent(requireActivity(), BulletinBoardActivity::class.java)
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }

                    "Fee Defaulter" -> {
                        val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                        intent.putExtra(
                            "activity_type",
                            "teacher_fee_defaulters"
                        )
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "School Profile" -> {
                        val intent = Intent(requireActivity(), SchoolProfileActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        return
                    }
                    "Assessment" -> {
                        // The screen opens only when webview_url is non-blank; otherwise a toast
                        // is shown and the method still returns, so the generic fallback is never
                        // tried for this name.
                        if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                            val intent = Intent(requireActivity(), AssessmentSelection::class.java)
                            intent.putExtra("live_class_url", dashBoardModel.webview_url)
                            intent.putExtra("teacher_id", teacherId)
                            intent.putExtra("school_token", token)
                            intent.putExtra("school_id", schoolId)
                            // The action is set to "assessment" here, while the web-view branches
                            // below use "live_class".
                            intent.action = "assessment"
                            intent.putExtra("action_type", "Assessment")
                            requireActivity().startActivity(intent)
                        } else {
                            UiUtils.showToast(requireActivity(), "Url not found")
                        }
                        return
                    }

                    // Web modules that need a configured URL
                    "Literacy Now", "Book", "iversusi" -> {
                        // These three names need a non-blank URL and send the module's own name as
                        // action_type. A blank URL shows the toast and returns without reaching
                        // the fallback.
                        if (SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                            UiUtils.showToast(requireActivity(), "Url not found")
                        } else {
                            val intent = Intent(requireActivity(), LiveClassWebview::class.java)
                            intent.putExtra("live_class_url", dashBoardModel.webview_url)
                            intent.putExtra("teacher_id", teacherId)
                            intent.putExtra("school_token", token)
                            intent.putExtra("school_id", schoolId)

                            intent.action = "live_class"
                            intent.putExtra("action_type", dashBoardModel.name)
                            requireActivity().startActivity(intent)
                        }
                        return
                    }
                    "Hobby Classes", "CTTP", "Live Classes", "Virtual PTM" -> {
                        // These four names do not check webview_url here, so whatever value it
                        // holds, null included, is passed on. action_type is fixed to "Teacher
                        // Live Classes" instead of the module name.
                        val intent = Intent(requireActivity(), LiveClassWebview::class.java)
                        intent.putExtra("live_class_url", dashBoardModel.webview_url)
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)

                        intent.action = "live_class"
                        intent.putExtra(
                            "action_type",
                            "Teacher Live Classes"
                        )
                        requireActivity().startActivity(intent)
                        return
                    }
                }
            }

            // Any other module opens its web view when one is configured
            if (!SchoolUtils.isBlank(dashBoardModel.webview_url) && dashBoardModel.isOpen_webview) {
                val intent = Intent(requireActivity(), LiveClassWebview::class.java)
                intent.putExtra("live_class_url", dashBoardModel.webview_url)
                intent.putExtra("teacher_id", teacherId)
                intent.putExtra("school_token", token)
                intent.putExtra("school_id", schoolId)

                intent.action = "live_class"
                intent.putExtra("action_type", dashBoardModel.name)
                requireActivity().startActivity(intent)
            } else {
                UiUtils.showToast(requireActivity(), "Url not found")
            }
        } else {
            // Shows the "feature not available" string resource for disabled modules, whatever
            // their name or URL.
            UiUtils.showToast(requireActivity(), getString(R.string.feature_not_avaialable))
        }
    }
}
