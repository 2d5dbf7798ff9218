/*
 * Shows a principal's dashboard of module categories and opens the matching screen when a module
 * tile is tapped. newInstance stores a BasicInfo in the fragment arguments. onCreateView inflates
 * the layout, calls initData to read the token and school id and to request modules through the
 * activity-scoped view model, then calls observeDashboard to turn each result into a
 * CategoryAdapter. onModuleSelected logs an analytics event and matches on the module name to
 * start an activity, passing the school id and token as extras, or opens a configured web page.
 */
package app.hilt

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
import app.principal.viewmodel.PrincipalDashViewModel
import app.util.SchoolUtils
import org.laxmi.school.R
import org.lannerel.mitra.revamp.admin.activities.SendAlertAdmin
import org.lannerel.mitra.revamp.observation.ObservationListActivity
import org.lannerel.mitra.revamp.parent.bulletin.BulletinBoardActivity
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.parent.edoc.EdocSectionSelectPage
import org.lannerel.mitra.revamp.parent.feedback.FeedbackActivity
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview
import org.lannerel.mitra.revamp.parent.schoolprofile.SchoolProfileActivity
import org.lannerel.mitra.revamp.principal.activities.AppliedLeaveListActivity
import org.lannerel.mitra.revamp.principal.activities.DownloadActivity
import org.lannerel.mitra.revamp.principal.activities.FeeDefaulters
import org.lannerel.mitra.revamp.principal.activities.FeesCanceled
import org.lannerel.mitra.revamp.principal.activities.FeesCollection
import org.lannerel.mitra.revamp.principal.activities.SMSHistory
import org.lannerel.mitra.revamp.principal.activities.SelectAttendanceList
import org.lannerel.mitra.revamp.principal.activities.ShowAlertsActivity
import org.lannerel.mitra.revamp.principal.activities.StudentsList
import org.lannerel.mitra.revamp.principal.activities.TeacherList
import org.lannerel.mitra.revamp.principal.activities.TransportDetails
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import org.lannerel.mitra.revamp.timetable.TimeTableTabActivity
import org.lannerel.mitra.revamp.transport.ElRouteListActivity
import org.lannerel.mitra.revamp.visitorentry.VisitorHistory

/**
 * Passes itself to CategoryAdapter as the tile listener, so taps inside the nested category lists
 * come back to onModuleSelected.
 */
class PrincipalDashboardFragment : HiltFragmentC(), ModuleTileAdapter.ModuleSelectListener {

    /**
     * Inflated in onCreateView before anything reads it; updateEmptyState and the observer both
     * use its recyclerView, so neither may run earlier.
     */
    private lateinit var binding: SwitchListBinding
    private lateinit var basicInfo: BasicInfo
    private lateinit var viewModel: PrincipalDashViewModel
    /**
     * teacherId, token and schoolId are set only inside initData and only when arguments exist;
     * reading token or schoolId in onModuleSelected without them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var teacherId: String
    private lateinit var token: String
    private lateinit var schoolId: String

    companion object {
        /**
         * Stores the BasicInfo under "basic_info", the same key initData reads back, so the two
         * keys must stay identical.
         */
        fun newInstance(basicInfo: BasicInfo): PrincipalDashboardFragment {
            val fragment = PrincipalDashboardFragment()
            val args = Bundle()
            args.putSerializable("basic_info", basicInfo)
            fragment.arguments = args
            return fragment
        }
    }

    // Stops the loading state and flags the list as empty when there is nothing to show.
    private fun updateEmptyState() {
        // Runs after every emission the observer receives, including LOADING, ERROR and a null
        // resource, so each of them turns the loading flag off.
        viewModel.loadingState.value = false
        val adapter = binding.recyclerView.adapter
        // The empty flag follows the adapter, so a later non-empty result clears it.
        binding.setSelected(adapter == null || adapter.itemCount <= 0)
    }

    private fun initData() {
        AnalyticsTracker.init(requireContext().applicationContext)
        // Scoping to requireActivity() makes the view model outlive this fragment's view, so the
        // loaded flag and the cached result survive when the view is rebuilt.
        viewModel = ViewModelProvider(requireActivity()).get(PrincipalDashViewModel::class.java)
        if (arguments != null) {
            // The cast throws if "basic_info" is missing or holds another type, so the fragment
            // should be created through newInstance.
            basicInfo = arguments?.getSerializable("basic_info") as BasicInfo
            token = basicInfo.token
            schoolId = basicInfo.schoolId
            teacherId = basicInfo.teacherId
        }
        // Skips the request when the view model reports modules already loaded; otherwise
        // basicInfo must already be set above, or basicInfo.token below throws.
        if (!viewModel.schoolModulesLoaded) {
            viewModel.loadingState.value = true
            // The result is not returned here; it arrives through schoolModulesLive, which
            // observeDashboard watches.
            viewModel.getSchoolModules(basicInfo.token, "")
        }
    }

    private fun observeDashboard() {
        // Bound to viewLifecycleOwner rather than the fragment, so the observer is removed with
        // the view and a rebuilt view does not get a duplicate one.
        viewModel.schoolModulesLive.observe(viewLifecycleOwner, { resource: Resource<ElDashboardBaseModel?>? ->
            if (resource != null) {
                when (resource.status) {
                    LoadState.SUCCESS -> if (resource.data != null) {
                        val moduleCategories = resource.data?.modulesCategories
                        if (moduleCategories != null) {
                            // Keeps a category only when its modules list is non-null, non-empty
                            // and its show flag is true; for example, three categories where one
                            // is hidden and one has an empty list leave one row.
                            val categoriesModuleList = ArrayList<ModuleCategories>()
                            for (item in moduleCategories) {
                                val moduleBaseModels = item.modules_categories
                                if (moduleBaseModels != null && moduleBaseModels.size > 0) {
                                    if (item.show) categoriesModuleList.add(item)
                                }
                            }
                            // A fresh adapter replaces any earlier one on each success, so the
                            // list always shows the latest result rather than a merge.
                            binding.recyclerView.itemAnimator = DefaultItemAnimator()
                            val adapter = CategoryAdapter(categoriesModuleList, requireContext(), this)
                            binding.recyclerView.adapter = adapter
                        }
                    }
                    // On error the previous adapter, if any, stays in place, so updateEmptyState
                    // judges emptiness from the last successful list.
                    LoadState.ERROR -> Toast.makeText(requireActivity(), resource.message, Toast.LENGTH_LONG).show()
                    LoadState.LOADING -> {}
                }
            }
            // Called outside the null check, so even a null resource updates the empty flag from
            // the current adapter.
            updateEmptyState()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.parent_school_frag, container, false)
        // initData must run before observeDashboard, since the observer reads the viewModel that
        // initData assigns.
        initData()
        observeDashboard()
        return binding.root
    }

    /**
     * The analytics event name is the prefix plus the module name, and the same name also goes
     * into the bundle under "module_name".
     */
    override fun onModuleSelected(dashBoardModel: ModuleBaseModel) {
        val bundle = Bundle()
        bundle.putString("module_name", dashBoardModel.name)
        AnalyticsTracker.logEvent("principal_visit_" + dashBoardModel.name, bundle)
        // The event is logged before this check, so taps on disabled modules are counted too.
        if (dashBoardModel.isEnabled) {
            // Matches the exact display name. Several names share StudentsList or TeacherList and
            // differ only by the "activity_type", "action_type" and boolean extras; "Teachers" and
            // "Instructors" share one branch, and unlisted names fall through to the web page
            // branch.
            when (dashBoardModel.name) {
                "Review Feedbacks" -> startActivity(android.content.Intent(context, FeedbackActivity::class.java).putExtra("school_id", schoolId).putExtra("tag_principal", "tag_principal").putExtra("school_token", token))
                "Fee Collection" -> startActivity(android.content.Intent(context, FeesCollection::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Fee Defaulter" -> startActivity(android.content.Intent(context, FeeDefaulters::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Canceled Fee" -> startActivity(android.content.Intent(context, FeesCanceled::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Transport Details" -> startActivity(android.content.Intent(context, TransportDetails::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Students" -> startActivity(android.content.Intent(context, StudentsList::class.java).putExtra("absent_list", false).putExtra("school_token", token).putExtra("school_id", schoolId).putExtra("isEditable", dashBoardModel.isEdit).putExtra("activity_type", "School Principal").putExtra("action_type", "adminDashboard"))
                "Homework" -> startActivity(android.content.Intent(context, StudentsList::class.java).putExtra("school_id", schoolId).putExtra("school_token", token).putExtra("absent_list", false).putExtra("activity_type", "homework_admin"))
                "Classwork" -> startActivity(android.content.Intent(context, StudentsList::class.java).putExtra("school_id", schoolId).putExtra("school_token", token).putExtra("absent_list", false).putExtra("classwork", true).putExtra("activity_type", "classwork_admin"))
                "School Profile" -> startActivity(android.content.Intent(context, SchoolProfileActivity::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Album" -> startActivity(android.content.Intent(context, StudentsList::class.java).putExtra("absent_list", false).putExtra("school_token", token).putExtra("school_id", schoolId).putExtra("isEditable", dashBoardModel.isEdit).putExtra("activity_type", "album_module").putExtra("action_type", "adminDashboard"))
                "Calendar" -> startActivity(android.content.Intent(context, StudentsList::class.java).putExtra("absent_list", false).putExtra("school_token", token).putExtra("school_id", schoolId).putExtra("isEditable", dashBoardModel.isEdit).putExtra("activity_type", "calendar_module").putExtra("action_type", "adminDashboard"))
                "Visitors Log" -> startActivity(android.content.Intent(context, VisitorHistory::class.java).putExtra("school_id", schoolId).putExtra("activity_type", "School Principal").putExtra("school_token", token))
                "Bulletin" -> startActivity(android.content.Intent(context, BulletinBoardActivity::class.java).putExtra("school_id", schoolId).putExtra("isEditable", dashBoardModel.isEdit).putExtra("activity_type", "School Principal").putExtra("school_token", token))
                "Teachers", "Instructors" -> startActivity(android.content.Intent(context, TeacherList::class.java).putExtra("school_id", schoolId).putExtra("school_token", token).putExtra("isEditable", dashBoardModel.isEdit).putExtra("activity_type", "School Principal").putExtra("action_type", "teacher_list"))
                "E-Doc" -> startActivity(android.content.Intent(context, EdocSectionSelectPage::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Staff" -> startActivity(android.content.Intent(context, TeacherList::class.java).putExtra("school_id", schoolId).putExtra("school_token", token).putExtra("isEditable", dashBoardModel.isEdit).putExtra("activity_type", "School Principal").putExtra("action_type", "Staff_list"))
                "Staff Attendance" -> startActivity(android.content.Intent(context, SelectAttendanceList::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Student Attendance" -> startActivity(android.content.Intent(context, StudentsList::class.java).putExtra("absent_list", true).putExtra("school_id", schoolId).putExtra("activity_type", "principal_dashboard").putExtra("school_token", token))
                "Track School Bus" -> startActivity(android.content.Intent(context, ElRouteListActivity::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Approve Leave" -> startActivity(android.content.Intent(context, AppliedLeaveListActivity::class.java).putExtra("school_token", token))
                "Send Alert" -> startActivity(android.content.Intent(context, SendAlertAdmin::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Time Table" -> startActivity(android.content.Intent(context, TimeTableTabActivity::class.java).putExtra("absent_list", false).putExtra("school_token", token).putExtra("school_id", schoolId).putExtra("activity_type", "School Principal").putExtra("action_type", "adminDashboard"))
                "Alerts" -> startActivity(android.content.Intent(context, ShowAlertsActivity::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "Class Observation" -> startActivity(android.content.Intent(context, ObservationListActivity::class.java).putExtra("school_id", schoolId).putExtra("school_token", token).putExtra("absent_list", false).putExtra("classwork", true).putExtra("activity_type", "classwork_admin"))
                "Marks Report" -> startActivity(android.content.Intent(context, StudentsList::class.java).putExtra("school_id", schoolId).putExtra("school_token", token).putExtra("absent_list", false).putExtra("activity_type", "Marks_Report"))
                "App Downloads" -> startActivity(android.content.Intent(context, DownloadActivity::class.java).putExtra("school_id", schoolId).putExtra("school_token", token))
                "SMS History" -> startActivity(android.content.Intent(context, SMSHistory::class.java).putExtra("absent_list", false).putExtra("school_token", token).putExtra("school_id", schoolId).putExtra("activity_type", "School Principal").putExtra("action_type", "adminDashboard"))
                "Progress Tracker" -> if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                    // Unlike the fallback branch, this one only needs a non-blank URL and ignores
                    // isOpen_webview.
                    val intent = android.content.Intent(requireActivity(), LiveClassWebview::class.java)
                        .putExtra("live_class_url", dashBoardModel.webview_url)
                    intent.putExtra("school_token", token)
                    intent.putExtra("school_id", schoolId)
                    // Both web page branches set the same "live_class" action and differ only in
                    // the "action_type" extra.
                    intent.action = "live_class"
                    // The action type is fixed here, while the fallback branch passes the module
                    // name instead.
                    intent.putExtra("action_type", "Progress report")
                    requireActivity().startActivity(intent)
                } else {
                    // Uses a string resource, while the fallback branch shows a literal message.
                    UiUtils.showToast(requireActivity(), getString(R.string.url_not_available))
                }
                // Modules without a native screen open their web page, if one is configured.
                else -> if (!SchoolUtils.isBlank(dashBoardModel.webview_url) && dashBoardModel.isOpen_webview) {
                    // Needs both a non-blank webview_url and isOpen_webview; for example, a module
                    // with a URL but isOpen_webview false shows the "Url not found" toast.
                    val intent = android.content.Intent(requireActivity(), LiveClassWebview::class.java)
                        .putExtra("live_class_url", dashBoardModel.webview_url)
                    intent.putExtra("school_token", token)
                    intent.putExtra("school_id", schoolId)
                    intent.action = "live_class"
                    // Passes the module's own name as the action type, so the web screen receives
                    // whatever name the server sent.
                    intent.putExtra("action_type", dashBoardModel.name)
                    requireActivity().startActivity(intent)
                } else {
                    UiUtils.showToast(requireActivity(), "Url not found")
                }
            }
        } else {
            // Reached for any module whose isEnabled is false, whatever its name, so no screen is
            // started.
            UiUtils.showToast(requireActivity(), getString(R.string.feature_not_avaialable))
        }
    }
}
