/*
 * Shows a school dashboard home screen from a serialized BasicInfo passed in the fragment
 * arguments. It shares an AdminDashViewModel with the host activity and asks it for home modules
 * unless they are already loaded. It then observes the dashboard result and fills two lists:
 * school updates in a collapsible section, and module categories in the main list. Tapping a
 * module tile calls back into onModuleSelected, which maps the module's name to an activity Intent
 * carrying school id and token extras. onCreateView must inflate the binding before initData,
 * observeViewModel and setupListeners run, since all three use it.
 */
package dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.admin.viewmodels.AdminDashViewModel
import app.api.AnalyticsTracker
import app.api.LoadState
import app.api.Resource
import app.api.UiUtils
import app.binding.ToggleListBinding
import app.principal.banner.CategoryAdapter
import app.principal.banner.ModuleTileAdapter
import app.principal.banner.SchoolUpdateAdapter
import app.util.SchoolUtils
import app.util.SessionPrefs
import org.laxmi.school.R
import org.lannerel.mitra.revamp.admin.activities.SendAlertAdmin
import org.lannerel.mitra.revamp.lesson_plan.activities.LessonPlanListActivity
import org.lannerel.mitra.revamp.observation.ObservationListActivity
import org.lannerel.mitra.revamp.parent.album.AlbumActivity
import org.lannerel.mitra.revamp.parent.bulletin.BulletinBoardActivity
import org.lannerel.mitra.revamp.parent.calendar.ElCalendarActivity
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.parent.edoc.EdocSectionSelectPage
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview
import org.lannerel.mitra.revamp.parent.schoolprofile.SchoolProfileActivity
import org.lannerel.mitra.revamp.principal.activities.SMSHistory
import org.lannerel.mitra.revamp.principal.activities.ShowAlertsActivity
import org.lannerel.mitra.revamp.principal.activities.StudentsList
import org.lannerel.mitra.revamp.principal.activities.TeacherList
import org.lannerel.mitra.revamp.principal.activities.TransportDetails
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel

/**
 * Acts as the ModuleSelectListener for the CategoryAdapter it builds, so module taps from the list
 * come back to this fragment.
 */
class ParentHomeFragment : BaseParentHomeFragment(), ModuleTileAdapter.ModuleSelectListener {
    private lateinit var binding: ToggleListBinding
    /**
     * Filled only from the "basic_info" argument in initData. Without that argument, this field
     * and the three ids below stay unset, and the first read throws.
     */
    private lateinit var basicInfo: BasicInfo
    private lateinit var token: String
    private lateinit var schoolId: String
    private lateinit var viewModel: AdminDashViewModel
    private lateinit var teacherId: String

    /**
     * Set to true by a successful result with at least one notification. Both updateEmptyState and
     * onToggleClick read it to decide what to show.
     */
    private var hasNotifications: Boolean = false

    // Empty state shows only when there are no modules and no notifications
    private fun updateEmptyState() {
        // A missing adapter counts as empty. For example, no adapter yet and no notifications
        // gives true, and an adapter with 3 categories gives false.
        binding.setIsChecked(binding.itemList.adapter?.itemCount?.let { it <= 0 && !hasNotifications } ?: true)
    }

    /**
     * Marks loading before the request. The result does not come back here; it arrives through the
     * getHomeDashboard observer set up in observeViewModel.
     */
    private fun fetchDashboard() {
        viewModel.getLoading().setValue(true)
        viewModel.getHomeModules(
            basicInfo.token,
            ""
        )
    }

    private fun initData() {
        AnalyticsTracker.init(requireContext().applicationContext)

        // Scoped to the activity rather than the fragment, so loaded data outlives this fragment's
        // view and can be reused when the view is recreated.
        viewModel = ViewModelProvider(requireActivity()).get(AdminDashViewModel::class.java)

        arguments?.let {
            // The "as" cast throws if the argument is missing or has another type, so the fragment
            // must be created through newInstance.
            basicInfo = it.getSerializable("basic_info") as BasicInfo
            token = basicInfo.token
            schoolId = basicInfo.schoolId
            teacherId = basicInfo.teacherId
        }

        // Skips the network call when the shared ViewModel already holds modules. The screen is
        // then filled from whatever the dashboard observable delivers to the new observer.
        if (!viewModel.isHomeModulesLoaded()) fetchDashboard()
    }

    private fun setupListeners() {
        // Tapping the message text in the animation area reloads the dashboard without checking
        // isHomeModulesLoaded.
        binding.itemAnimation.messageText.setOnClickListener { onRefreshClick(it) }
        binding.itemInfo.titleText.setOnClickListener { onToggleClick(it) }
    }

    private fun onRefreshClick(view: View) {
        fetchDashboard()
    }

    /**
     * Flips the expanded flag first, then styles the header from the new value.
     */
    private fun onToggleClick(view: View?) {
        binding.setIsExpanded(!binding.getIsExpanded())
        if (binding.getIsExpanded()) {
            binding.itemInfo.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_new, 0)
            // The subtitle appears only when the section is open and there are no notifications.
            // For example, expanded with 0 notifications shows it, and expanded with 2 hides it,
            // because the updates list fills the space.
            if (!hasNotifications)
                binding.itemInfo.subtitleText.setVisibility(View.VISIBLE)
            else
                binding.itemInfo.subtitleText.setVisibility(View.GONE)
        } else {
            // When collapsed, the arrow points down and the subtitle is always hidden, whatever
            // the notification state.
            binding.itemInfo.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_new, 0)
            binding.itemInfo.subtitleText.setVisibility(View.GONE)
        }
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle so that results stop reaching the binding once the view is
        // destroyed, even though the ViewModel lives on with the activity.
        viewModel.getHomeDashboard().observe(viewLifecycleOwner) { this.onDashboardResult(it) }
    }

    /**
     * Handles each emitted Resource. A null resource or a non-success status leaves the lists as
     * they are, but the empty state is still recomputed at the end.
     */
    private fun onDashboardResult(resource: Resource<*>?) {
        resource?.let {
            when (it.status) {
                LoadState.SUCCESS -> {
                    it.data?.let { dashboard ->
                        val notifications = (dashboard as ElDashboardBaseModel).notifications
                        // Only ever sets the flag; an empty list leaves any earlier value in
                        // place.
                        if (notifications.isNotEmpty()) hasNotifications = true

                        // A new adapter is built on every successful result. It receives the
                        // student id, token, admin flag and a SessionPrefs instance for its own
                        // use.
                        binding.itemInfo.recyclerView.adapter = SchoolUpdateAdapter(
                            requireActivity(),
                            notifications,
                            basicInfo.studentId,
                            basicInfo.token,
                            basicInfo.isAdminPrinci,
                            SessionPrefs(requireActivity())
                        )

                        // Keeps only categories that are shown and have at least one module. For
                        // example, of 5 categories where one has null modules, one has an empty
                        // list and one has show false, 2 remain.
                        val filteredModules = ArrayList(
                            dashboard.modulesCategories
                                .filter {
                                    it.modules_categories != null && it.modules_categories.size > 0 && it.show
                                }
                        )
                        binding.itemList.setItemAnimator(DefaultItemAnimator())
                        // Passing this fragment as the listener is what routes tile taps to
                        // onModuleSelected.
                        binding.itemList.adapter =
                            CategoryAdapter(filteredModules, requireContext(), this@ParentHomeFragment)
                    }
                }

                // Loading needs no handling here, because the loading flag is set in
                // fetchDashboard.
                LoadState.LOADING -> {}
                // Shows the server or client message from the Resource; the lists already on
                // screen stay as they were.
                LoadState.ERROR -> Toast.makeText(requireActivity(), it.message, Toast.LENGTH_LONG).show()
            }
        }
        // Runs for every status, so an error before any success (no adapter, no notifications)
        // shows the empty state.
        updateEmptyState()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.parent_home_frag,
            container,
            false
        ) as ToggleListBinding

        // This order matters: initData creates the ViewModel that observeViewModel needs, and both
        // need the binding created above.
        initData()
        observeViewModel()
        setupListeners()

        return binding.root
    }


    /**
     * Logs the analytics event before the enabled check, so taps on disabled modules are recorded
     * too, under "admin_visit_" plus the module name.
     */
    override fun onModuleSelected(dashBoardModel: ModuleBaseModel) {
        val bundle = Bundle()
        bundle.putString("module_name", dashBoardModel.name)
        AnalyticsTracker.logEvent("admin_visit_" + dashBoardModel.name, bundle)
        // Disabled modules open nothing and only show a toast in the else branch.
        if (dashBoardModel.isEnabled()) {
            var intent: Intent
            // Routes by exact module name, so a name that differs in case or spelling falls
            // through to the webview branch at the end.
            when (dashBoardModel.getName()) {
                "E-Doc" -> intent = Intent(activity, EdocSectionSelectPage::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Album" -> intent = Intent(activity, AlbumActivity::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Bulletin" -> intent = Intent(activity, BulletinBoardActivity::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("school_token", token)
                    .putExtra("activity_type", "adminDashboard")

                "Student Attendance" -> intent = Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)
                    .putExtra("activity_type", "mark_attendance")
                    .putExtra("absent_list", true)

                "Marks Entry" -> intent = Intent(activity, StudentsList::class.java)
                    .putExtra("school_token", token)
                    .putExtra("school_id", schoolId)
                    .putExtra("activity_type", "admin_marks")

                "Alerts" -> intent = Intent(activity, ShowAlertsActivity::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Lesson Plan" -> intent = Intent(activity, LessonPlanListActivity::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Instructors", "Teachers" -> intent = Intent(activity, TeacherList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("action_type", "teacher_list")
                    .putExtra("activity_type", "adminDashboard")

                "Staff" -> intent = Intent(activity, TeacherList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("action_type", "Staff_list")
                    .putExtra("activity_type", "adminDashboard")

                "Students" -> intent = Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("action_type", "adminDashboard")
                    .putExtra("activity_type", "admin_student_list")
                    .putExtra("school_token", token)

                "Classwork" -> intent = Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)
                    .putExtra("absent_list", false)
                    .putExtra("classwork", true)
                    .putExtra("activity_type", "classwork_admin")

                "Homework" -> intent = Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)
                    .putExtra("absent_list", false)
                    .putExtra("activity_type", "homework_admin")

                "Class Observation" -> intent = Intent(activity, ObservationListActivity::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Send Alert" -> intent = Intent(activity, SendAlertAdmin::class.java)
                    .putExtra("school_token", token)
                    .putExtra("school_id", schoolId)

                "Transport Details" -> intent = Intent(activity, TransportDetails::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Calendar" -> intent = Intent(activity, ElCalendarActivity::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("school_token", token)
                    .putExtra("activity_type", "adminDashboard")

                "SMS History" -> intent = Intent(activity, SMSHistory::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Book" -> {
                    // A Book module without an internal URL does nothing and gives the user no
                    // message.
                    if (dashBoardModel.getInternal_url() == null || dashBoardModel.getInternal_url()
                            .isEmpty()
                    ) return
                    intent = Intent(activity, StudentsList::class.java)
                        .putExtra("school_token", token)
                        .putExtra("school_id", schoolId)
                        .putExtra("isEditable", dashBoardModel.isEdit)
                        .putExtra("activity_type", "book")
                        .putExtra("action_type", "book")
                        .putExtra("url", dashBoardModel.getInternal_url())
                }

                "Revise and Exam", "Progress Tracker" -> {
                    // These two names start their activity here and return early, skipping the
                    // shared startActivity call below. Both send the fixed action type "Progress
                    // report".
                    val liveClassUrl = dashBoardModel.webview_url
                    if (!SchoolUtils.isBlank(liveClassUrl)) {
                        intent =
                            Intent(requireActivity(), LiveClassWebview::class.java)
                                .putExtra("live_class_url", liveClassUrl)
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        intent.setAction("live_class")
                        intent.putExtra("action_type", "Progress report")
                        requireActivity().startActivity(intent)
                    } else UiUtils.showToast(requireActivity(), getString(R.string.url_not_available))
                    return
                }

                "School Profile", "Trust Profile" -> intent =
                    Intent(activity, SchoolProfileActivity::class.java)
                        .putExtra("school_id", schoolId)

                else -> {
                    val webViewUrl = dashBoardModel.webview_url
                    // Any other name opens a webview only when it has a non-blank URL and its
                    // open-webview flag is set. Otherwise the tap does nothing.
                    if (!SchoolUtils.isBlank(webViewUrl) && dashBoardModel.isOpen_webview()) {
                        intent = Intent(requireActivity(), LiveClassWebview::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("live_class_url", webViewUrl)
                            .setAction("live_class")
                            .putExtra("action_type", dashBoardModel.getName())
                            .putExtra("school_token", basicInfo.token)
                    } else return
                }
            }
            // Reached only by branches that assigned intent; every path that leaves it unassigned
            // returns earlier.
            startActivity(intent)
        } else {
            // The "!!" throws if the fragment is no longer attached to a context when the tap is
            // handled.
            UiUtils.showToast(
                activity,
                context!!.getString(R.string.feature_not_avaialable)
            )
        }
    }

    companion object {
        /**
         * This is the only place here that puts "basic_info" into the arguments, which initData
         * requires.
         */
        fun newInstance(basicInfo: BasicInfo): ParentHomeFragment {
            val fragment = ParentHomeFragment()
            val args = Bundle()
            args.putSerializable("basic_info", basicInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
