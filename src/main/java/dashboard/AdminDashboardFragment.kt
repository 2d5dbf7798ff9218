/*
 * Shows an admin's dashboard as a list of module categories loaded through a shared view model,
 * and opens a matching screen when a module is tapped. On view creation it reads BasicInfo from
 * the arguments, asks for modules only if the view model has none loaded, wires the retry text and
 * starts observing dashboard results. Each result is filtered into a CategoryAdapter, and every
 * emission ends by clearing the loading flag and setting the empty state. Taps come back through
 * onModuleSelected, which logs an analytics event and turns the module name into an Intent
 * carrying the school id and token.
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
import app.api.UiUtils
import app.binding.SwitchListBinding
import app.principal.banner.CategoryAdapter
import app.principal.banner.ModuleTileAdapter
import org.laxmi.school.R
import org.lannerel.mitra.revamp.admin.activities.SendAlertAdmin
import org.lannerel.mitra.revamp.observation.ObservationListActivity
import org.lannerel.mitra.revamp.parent.bulletin.BulletinBoardActivity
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
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import org.lannerel.mitra.revamp.transport.ElRouteListActivity
import app.util.SchoolUtils

/**
 * Acts as the ModuleSelectListener handed to CategoryAdapter, so taps on module tiles arrive in
 * onModuleSelected.
 */
class AdminDashboardFragment : BaseFragment(), ModuleTileAdapter.ModuleSelectListener {

    private lateinit var binding: SwitchListBinding
    private lateinit var viewModel: AdminDashViewModel
    /**
     * These three fields and basicInfo are assigned only when arguments are present, so the
     * fragment must be built through newInstance; otherwise reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String
    private lateinit var schoolId: String
    private lateinit var teacherId: String
    private lateinit var basicInfo: BasicInfo

    companion object Factory {
        /**
         * The "basic_info" key written here must match the key initData reads back.
         */
        fun newInstance(basicInfo: BasicInfo): AdminDashboardFragment {
            val fragment = AdminDashboardFragment()
            val args = Bundle()
            args.putSerializable("basic_info", basicInfo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the returned root is attached by the fragment
        // framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.parent_school_frag, container, false)
        // Must run before observeDashboard, which needs viewModel assigned.
        initData()
        setupRetryButton()
        observeDashboard()
        return binding.root
    }

    private fun refreshData() {
        // Raises the loading flag before the request; showEmptyState lowers it once the observer
        // receives a result.
        viewModel.getLoading().value = true
        viewModel.getSchoolModules(basicInfo.token, "")
    }

    private fun initData() {
        AnalyticsTracker.init(requireContext().applicationContext)
        // Scoped to the activity, so fragments in the same activity share this view model and any
        // modules it has already loaded.
        viewModel = ViewModelProvider(requireActivity()).get(AdminDashViewModel::class.java)
        arguments?.let {
            basicInfo = it.getSerializable("basic_info") as BasicInfo
            token = basicInfo.token
            schoolId = basicInfo.schoolId
            teacherId = basicInfo.teacherId
        }
        // Skips the network call when modules are already loaded; the LiveData observer still
        // delivers the latest stored result once it is registered.
        if (!viewModel.isSchoolModulesLoaded()) refreshData()
    }

    private fun setupRetryButton() {
        // The toolbar message text doubles as a retry control that repeats the module request.
        binding.toolbar.messageText.setOnClickListener { refreshData() }
    }

    /**
     * Called after each loading cycle ends. Clears the loading flag and, if the
     * RecyclerView has no modules, switches the binding to its empty state.
     */
    private fun showEmptyState() {
        viewModel.getLoading().setValue(false)
        val adapter = binding.recyclerView.adapter
        // Example: before the first success the adapter is null, so the empty state is selected;
        // after a success with three categories itemCount is 3 and it is cleared.
        binding.setSelected(adapter == null || adapter.itemCount <= 0)
    }

    private fun observeDashboard() {
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed, not
        // just when the fragment is.
        viewModel.getSchoolDashboard().observe(viewLifecycleOwner) { dataResource ->
            dataResource?.let {
                when (it.status) {
                    LoadState.SUCCESS -> {
                        // The cast keeps null possible, so a success without data leaves the
                        // current adapter untouched.
                        val dashboardModel = it.data as ElDashboardBaseModel?
                        if (dashboardModel != null) {
                            val categoriesList = dashboardModel.modulesCategories
                            if (categoriesList != null) {
                                val filteredCategories = ArrayList<ModuleCategories>()
                                for (categories in categoriesList) {
                                    // Keeps a category only if it has at least one module and show
                                    // is true; example: A(2 modules, shown), B(0 modules, shown),
                                    // C(3 modules, hidden) leaves only A.
                                    if ((categories.modules_categories?.size ?: 0) > 0
                                        && categories.show
                                    ) {
                                        filteredCategories.add(categories)
                                    }
                                }
                                // Each success builds a new adapter, so the list is fully replaced
                                // rather than updated item by item.
                                binding.recyclerView.itemAnimator = DefaultItemAnimator()
                                val categoryAdapter =
                                    CategoryAdapter(filteredCategories, requireContext(), this)
                                binding.recyclerView.adapter = categoryAdapter
                            }
                        }
                    }
                    // An error only shows its message; whatever adapter was set earlier stays in
                    // place.
                    LoadState.ERROR -> Toast.makeText(
                        requireActivity(), it.message,
                        Toast.LENGTH_LONG
                    ).show()
                    LoadState.LOADING -> {}
                }
            }
            // Runs for every emission, including a null resource and LOADING, so the empty state
            // is always re-evaluated.
            showEmptyState()
        }
    }

    override fun onModuleSelected(dashBoardModel: ModuleBaseModel) {
        val attrs = Bundle()
        attrs.putString("module_name", dashBoardModel.name)
        // The event name is built from the module name, e.g. "Students" logs
        // "admin_visit_Students" with the name repeated as an attribute.
        AnalyticsTracker.logEvent("admin_visit_" + dashBoardModel.name, attrs)

        // Disabled modules never reach the name mapping; they only show the "feature not
        // available" toast.
        if (dashBoardModel.isEnabled) {
            // Matches on exact, case-sensitive names; each branch yields an Intent started at the
            // end, except the branches that return early.
            val intent: Intent = when (dashBoardModel.name) {
                "Teachers", "Instructors" ->
                    Intent(activity, TeacherList::class.java)
                        .putExtra("school_id", schoolId)
                        .putExtra("school_token", token)
                        .putExtra("isEditable", dashBoardModel.isEdit)
                        .putExtra("action_type", "teacher_list")
                        .putExtra("activity_type", "adminDashboard")

                "Students" -> Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("action_type", "adminDashboard")
                    .putExtra("activity_type", "admin_student_list")
                    .putExtra("school_token", token)

                "Student Attendance" -> Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)
                    .putExtra("activity_type", "mark_attendance")
                    .putExtra("absent_list", true)

                "Homework" -> Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)
                    .putExtra("absent_list", false)
                    .putExtra("activity_type", "homework_admin")

                "Bulletin" -> Intent(activity, BulletinBoardActivity::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("school_token", token)
                    .putExtra("activity_type", "adminDashboard")

                "SMS History" -> Intent(activity, SMSHistory::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Classwork" -> Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)
                    .putExtra("absent_list", false)
                    .putExtra("classwork", true)
                    .putExtra("activity_type", "classwork_admin")

                "Send Alert" -> Intent(activity, SendAlertAdmin::class.java)
                    .putExtra("school_token", token)
                    .putExtra("school_id", schoolId)

                "Marks Entry" -> Intent(activity, StudentsList::class.java)
                    .putExtra("school_token", token)
                    .putExtra("school_id", schoolId)
                    .putExtra("activity_type", "admin_marks")

                "Staff" -> Intent(activity, TeacherList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("action_type", "Staff_list")
                    .putExtra("activity_type", "adminDashboard")

                "Transport Details" -> Intent(activity, TransportDetails::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Track School Bus" -> Intent(activity, ElRouteListActivity::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Revise and Exam", "Progress Tracker" -> {
                    // This branch starts its own activity inside also and then returns, so the
                    // shared startActivity below is never reached for it.
                    if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                        Intent(requireActivity(), LiveClassWebview::class.java)
                            .putExtra("live_class_url", dashBoardModel.webview_url)
                            .apply { putExtra("teacher_id", teacherId) }
                            .apply { putExtra("school_token", token) }
                            .apply { putExtra("school_id", schoolId) }
                            .apply { setAction("live_class") }
                            .putExtra("action_type", "Progress report")
                            .also { requireActivity().startActivity(it) }
                    } else {
                        // A blank webview_url gives a toast instead of opening an empty page.
                        UiUtils.showToast(
                            requireActivity(),
                            getString(R.string.url_not_available)
                        )
                    }
                    // Returning here keeps the branch from yielding a value and stops the activity
                    // from being started a second time.
                    return
                }

                "Alerts" -> Intent(activity, ShowAlertsActivity::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Album" -> Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("action_type", "adminDashboard")
                    .putExtra("activity_type", "album_module")
                    .putExtra("school_token", token)

                "Calendar" -> Intent(activity, StudentsList::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("isEditable", dashBoardModel.isEdit)
                    .putExtra("action_type", "adminDashboard")
                    .putExtra("activity_type", "calendar_module")
                    .putExtra("school_token", token)

                "School Profile", "Trust Profile" ->
                    Intent(activity, SchoolProfileActivity::class.java)
                        .putExtra("school_id", schoolId)
                        .putExtra("school_token", token)

                "Class Observation" ->
                    Intent(activity, ObservationListActivity::class.java)
                        .putExtra("school_id", schoolId)
                        .putExtra("school_token", token)

                "E-Doc" -> Intent(activity, EdocSectionSelectPage::class.java)
                    .putExtra("school_id", schoolId)
                    .putExtra("school_token", token)

                "Book" -> {
                    // Without an internal_url the tap does nothing: no screen and no toast.
                    if (dashBoardModel.internal_url.isNullOrEmpty()) return
                    Intent(activity, StudentsList::class.java)
                        .putExtra("school_token", token)
                        .putExtra("school_id", schoolId)
                        .putExtra("isEditable", dashBoardModel.isEdit)
                        .putExtra("activity_type", "book")
                        .putExtra("action_type", "book")
                        .putExtra("url", dashBoardModel.internal_url)
                }

                else -> {
                    // Any other module name opens in the webview only when a URL exists and
                    // isOpen_webview is true; otherwise the tap is ignored silently.
                    if (SchoolUtils.isBlank(dashBoardModel.webview_url)) return
                    if (!dashBoardModel.isOpen_webview) return
                    // Reads the id and token from basicInfo directly; initData copied the same
                    // values into schoolId and token.
                    Intent(requireActivity(), LiveClassWebview::class.java)
                        .putExtra("school_id", basicInfo.schoolId)
                        .putExtra("live_class_url", dashBoardModel.webview_url)
                        .setAction("live_class")
                        .putExtra("action_type", dashBoardModel.name)
                        .putExtra("school_token", basicInfo.token)
                }
            }
            // Reached only by branches that built an Intent without returning.
            startActivity(intent)
        } else {
            // context!! throws if the fragment is no longer attached when this runs.
            UiUtils.showToast(
                activity,
                context!!.getString(R.string.feature_not_avaialable)
            )
        }
    }
}
