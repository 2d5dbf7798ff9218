/*
 * Shows a student's dashboard of module categories and sends a tapped module to the screen that
 * handles it. When the view is created, the fragment reads a BasicInfo from its arguments and gets
 * a ParentDashViewModel scoped to the host activity. It asks that view model to load school
 * modules unless they are already loaded, then observes its schoolModules data. Each resource from
 * that data either toasts an error or rebuilds the RecyclerView with a CategoryAdapter of the
 * visible categories, and after that the empty-state flag is recomputed. Tile taps come back
 * through onModuleSelected, which maps the module's name to an Intent built from BasicInfo fields
 * and falls back to a web view page for modules that have no screen of their own.
 */
package app.hilt.fragments

import fragments.ManagedParentDashboardFragment
import app.principal.banner.CategoryAdapter
import app.principal.banner.ModuleTileAdapter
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
import org.laxmi.school.R
import org.lannerel.mitra.revamp.leave.ApplyLeaveActivity
import org.lannerel.mitra.revamp.library_module.LibraryBooks
import org.lannerel.mitra.revamp.parent.activities.ParentDashViewModel
import org.lannerel.mitra.revamp.parent.album.AlbumActivity
import org.lannerel.mitra.revamp.parent.assessment.AssessmentSelection
import org.lannerel.mitra.revamp.parent.attendance.StudentAttendanceActivity
import org.lannerel.mitra.revamp.parent.awards.AwardsActivity
import org.lannerel.mitra.revamp.parent.bulletin.BulletinBoardActivity
import org.lannerel.mitra.revamp.parent.calendar.ElCalendarActivity
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.parent.edoc.EDocActivity
import org.lannerel.mitra.revamp.parent.exam.ExamActivity
import org.lannerel.mitra.revamp.parent.feedback.FeedbackActivity
import org.lannerel.mitra.revamp.parent.gems.GemsActivity
import org.lannerel.mitra.revamp.parent.homeWork.HomeWorkActivity
import org.lannerel.mitra.revamp.parent.improvement.ImprovementActivity
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview
import org.lannerel.mitra.revamp.parent.my_teacher.MyTeacherActivity
import org.lannerel.mitra.revamp.parent.pay_fee.PayFeesActivity
import org.lannerel.mitra.revamp.parent.scholarships.ScholarshipsActivity
import org.lannerel.mitra.revamp.parent.schoolbustracker.SchoolBusTrackerActivity
import org.lannerel.mitra.revamp.parent.schoolprofile.SchoolProfileActivity
import org.lannerel.mitra.revamp.parent.sms_alert.SmsAlertActivity
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import org.lannerel.mitra.revamp.transport.ElRouteListActivity
import app.util.SchoolUtils

/**
 * Acts as the ModuleSelectListener handed to every CategoryAdapter it creates, so tile taps inside
 * the nested lists arrive at onModuleSelected here.
 */
class ParentDashboardFragment : ManagedParentDashboardFragment(), ModuleTileAdapter.ModuleSelectListener {

    /**
     * Assigned in onCreateView before any other method touches it, so every later use depends on
     * the view having been inflated first.
     */
    private lateinit var binding: SwitchListBinding
    private lateinit var viewModel: ParentDashViewModel
    /**
     * Only assigned when arguments exist, so the fragment must be built through newInstance.
     * Otherwise the first read in loadDashboard or onModuleSelected throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var basicInfo: BasicInfo

    companion object {
        /**
         * Stores the BasicInfo under "basic_info", the same key initialize reads back, so the two
         * strings must change together. putSerializable requires BasicInfo to be Serializable.
         */
        fun newInstance(basicInfo: BasicInfo): ParentDashboardFragment {
            val parentSchoolFrag = ParentDashboardFragment()
            val bundle = Bundle()
            bundle.putSerializable("basic_info", basicInfo)
            parentSchoolFrag.arguments = bundle
            return parentSchoolFrag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.parent_school_frag, container, false)
        // initialize must run before observeDashboard, because it assigns viewModel, which the
        // observer registration reads.
        initialize()
        setupRetryButton()
        observeDashboard()
        return binding.root
    }

    fun initialize() {
        // Passing the application context rather than the fragment keeps the tracker from holding
        // a reference to this short-lived screen.
        AnalyticsTracker.init(requireContext().applicationContext)
        // Scoping to the activity means the loaded modules outlive this fragment's view and are
        // shared with anything else using the same activity's provider.
        viewModel = ViewModelProvider(requireActivity()).get(ParentDashViewModel::class.java)
        if (arguments != null)
            basicInfo = arguments?.getSerializable("basic_info") as BasicInfo

        // Prevents a second network load when the view is recreated. The observer registered
        // afterwards still receives the value the LiveData already holds, so the list is rebuilt
        // without refetching.
        if (!viewModel.isSchoolModuleLoaded())
            loadDashboard()
    }

    /**
     * Hides the loading indicator and sets the binding's selected flag to true whenever there is
     * nothing to show, either because no adapter has been set or because the adapter reports zero
     * items. For example, a success whose categories were all filtered out yields an adapter with
     * itemCount 0, so the flag becomes true.
     */
    private fun updateEmptyState() {
        viewModel.visible.value = false

        val adapter = binding.recyclerView.adapter
        if (adapter != null) {
            binding.setSelected(binding.recyclerView.adapter!!.itemCount <= 0)
        } else {
            binding.setSelected(true)
        }
    }

    /**
     * Turns the loading indicator on before the request so it is visible until updateEmptyState
     * clears it when a resource arrives. The token and studentId come from basicInfo, which must
     * already be assigned.
     */
    private fun loadDashboard() {
        viewModel.visible.value = true
        viewModel.loadSchoolModules(basicInfo.token, basicInfo.studentId)
    }

    /**
     * Tapping the toolbar's message text reruns the same load, so it also re-shows the loading
     * indicator.
     */
    private fun setupRetryButton() {
        binding.toolbar.messageText.setOnClickListener { loadDashboard() }
    }

    /**
     * Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and never
     * touches a binding from a previous view.
     */
    private fun observeDashboard() {
        viewModel.schoolModules.observe(viewLifecycleOwner) { handleDashboardState(it) }
    }

    /**
     * A null resource skips every branch and only refreshes the empty state. LOADING changes
     * nothing, ERROR shows the resource's message as a long toast, and SUCCESS replaces the list's
     * adapter.
     */
    private fun handleDashboardState(resource: Resource<*>?) {
        resource?.apply {
            when (status) {
                LoadState.LOADING -> {}
                LoadState.ERROR -> {
                    Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
                }
                LoadState.SUCCESS -> {
                    // A data object of another type would throw ClassCastException here, while
                    // null data leaves the current adapter in place.
                    val model = data as ElDashboardBaseModel?
                    model?.apply {
                        val adapter = CategoryAdapter(
                            ArrayList<ModuleCategories?>().apply {
                                // Keeps a category only when its modules_categories list is
                                // non-null and non-empty and its show flag is true, preserving the
                                // server order. For example, categories A (shown, 3 modules), B
                                // (shown, 0 modules) and C (hidden, 2 modules) leave only A.
                                for (i in model.modulesCategories.indices) {
                                    val moduleCategories = model.modulesCategories[i]
                                    if (moduleCategories.modules_categories == null
                                        || moduleCategories.modules_categories.size <= 0
                                    ) continue
                                    if (moduleCategories.show)
                                        add(moduleCategories)
                                }
                            },
                            requireContext(),
                            this@ParentDashboardFragment
                        )
                        // A fresh adapter is created on every success, so a retry or re-delivered
                        // value fully replaces the previous list rather than merging into it.
                        binding.recyclerView.itemAnimator = DefaultItemAnimator()
                        binding.recyclerView.adapter = adapter
                        // isFees works as a one-shot request to open fee payment straight after
                        // the dashboard loads. It is cleared before the launch so a later SUCCESS
                        // in this fragment does not open the payment screen again. The extras
                        // match the "Pay Fees" tile, pay_fee_module 0, plus the school token.
                        if (basicInfo.isFees) {
                            basicInfo.isFees = false
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    PayFeesActivity::class.java
                                )
                                    .putExtra("intent_from", "parent")
                                    .putExtra("school_id", basicInfo.schoolId)
                                    .putExtra("pay_fee_module", 0)
                                    .putExtra("parent_id", basicInfo.parentId)
                                    .putExtra("student_id", basicInfo.studentId)
                                    .putExtra("user_id", basicInfo.userId)
                                    .putExtra("action_type", "Pay Fees")
                                    .putExtra("school_token", basicInfo.token)
                            )
                        }
                    }
                }
            }
        }
        // Runs after the adapter assignment above, so itemCount already reflects the newly
        // filtered list.
        updateEmptyState()
    }

    /**
     * Every tap is logged first, enabled or not, under an event name built from the module name.
     * For example, "Pay Fees" logs "parent_visit_Pay Fees" with module_name "Pay Fees" in the
     * bundle. Disabled modules only get the feature-not-available toast.
     */
    override fun onModuleSelected(dashBoardModel: ModuleBaseModel) {
        val url: String?
        val error: String
        val bundle = Bundle()
        bundle.putString("module_name", dashBoardModel.name)
        AnalyticsTracker.logEvent(
            "parent_visit_" + dashBoardModel.name,
            bundle
        )

        if (dashBoardModel.isEnabled) {
            // A null intent after the when means the module has no dedicated screen, which sends
            // it to the web view fallback below.
            var intent: Intent? = null
            // The module's web view URL is used by Assessment, by the fallback, and by the else
            // branch's check. The error text is what the user sees when that URL is needed but
            // blank.
            url = dashBoardModel.webview_url
            error = "Url Not found"

            // Routing depends on exact name matches, so a name that differs in case or spacing
            // lands in else. Extras vary per target. For example, Calendar and Album add
            // section_id, Scholarships and Competition share ScholarshipsActivity and differ only
            // in "Tag", and Library sends studentUserId under "user_id".
            when (dashBoardModel.name) {
                "Fee Summary" -> {
                    // Fee Summary, Pay Fees and Payment Details all open PayFeesActivity and
                    // differ only in pay_fee_module, 1, 0 and 2 respectively. The school token is
                    // added later at the common launch.
                    intent = Intent(
                        requireActivity(),
                        PayFeesActivity::class.java
                    )
                        .putExtra("intent_from", "parent")
                        .putExtra("school_id", basicInfo.schoolId)
                        .putExtra("pay_fee_module", 1)
                        .putExtra("parent_id", basicInfo.parentId)
                        .putExtra("student_id", basicInfo.studentId)
                        .putExtra("user_id", basicInfo.userId)
                        .putExtra("action_type", dashBoardModel.name)
                }
                "Pay Fees" -> {
                    intent = Intent(
                        requireActivity(),
                        PayFeesActivity::class.java
                    )
                        .putExtra("intent_from", "parent")
                        .putExtra("school_id", basicInfo.schoolId)
                        .putExtra("pay_fee_module", 0)
                        .putExtra("parent_id", basicInfo.parentId)
                        .putExtra("student_id", basicInfo.studentId)
                        .putExtra("user_id", basicInfo.userId)
                        .putExtra("action_type", dashBoardModel.name)
                }
                "Payment Details" -> {
                    intent = Intent(
                        requireActivity(),
                        PayFeesActivity::class.java
                    )
                        .putExtra("intent_from", "parent")
                        .putExtra("school_id", basicInfo.schoolId)
                        .putExtra("pay_fee_module", 2)
                        .putExtra("parent_id", basicInfo.parentId)
                        .putExtra("student_id", basicInfo.studentId)
                        .putExtra("user_id", basicInfo.userId)
                        .putExtra("action_type", dashBoardModel.name)
                }
                "My Teacher" -> intent = Intent(
                    requireActivity(),
                    MyTeacherActivity::class.java
                )
                    .putExtra("intent_from", "parent")
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Track School Bus" -> {
                    // Starts its own activity and returns, skipping the fallback and the common
                    // launch, so it sets school_token itself. It also passes student_userid
                    // alongside user_id.
                    startActivity(
                        Intent(requireActivity(), ElRouteListActivity::class.java)
                            .putExtra("intent_from", "parent")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("student_userid", basicInfo.studentUserId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                            .putExtra("intent_from", "parent")
                    )
                    // Returning here keeps the intent-null fallback from also opening a web view.
                    return
                }

                "School Bus Tracker" -> {
                    // Same pattern as Track School Bus, but it opens SchoolBusTrackerActivity with
                    // the same extras.
                    startActivity(
                        Intent(requireActivity(), SchoolBusTrackerActivity::class.java)
                            .putExtra("intent_from", "parent")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("student_userid", basicInfo.studentUserId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                            .putExtra("intent_from", "parent")
                    )
                    // Early return so no second activity starts from the shared code below.
                    return
                }

                "Calendar" -> intent = Intent(
                    requireActivity(),
                    ElCalendarActivity::class.java
                )
                    .putExtra("activity_type", "parentDashboard")
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("section_id", basicInfo.sectionId)
                    .putExtra("user_id", basicInfo.userId)
                "Assessment" ->
                    if (SchoolUtils.isBlank(url)) {
                        // Assessment needs the web view URL, so a blank one ends the tap with the
                        // "Url Not found" toast and nothing is launched.
                        UiUtils.showToast(requireActivity(), error)
                        return
                    } else {
                        // The URL travels under "live_class_url" and the action is "student". The
                        // school token is also set again later at the common launch with the same
                        // value.
                        intent = Intent(
                            requireActivity(),
                            AssessmentSelection::class.java
                        )
                            .putExtra("intent_from", "parent")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("live_class_url", url)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("school_token", basicInfo.token)
                            .putExtra("action_type", dashBoardModel.name)
                            .setAction("student")
                    }
                "Feedback" -> {
                    // Users with the role "School Admin" or "School Principal" get the
                    // feature-not-available toast and no screen. Any other role, including a null
                    // or blank one, opens FeedbackActivity.
                    if (!SchoolUtils.isBlank(basicInfo.role)) {
                        if (basicInfo.role == "School Admin") {
                            Toast.makeText(requireActivity(), getString(R.string.feature_not_avaialable), Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                    // Comparing a null role with == is simply false, so this second check needs no
                    // blank guard.
                    if (basicInfo.role == "School Principal") {
                        Toast.makeText(requireActivity(), getString(R.string.feature_not_avaialable), Toast.LENGTH_LONG).show()
                        return
                    }
                    // Feedback sends only the four ID extras, and the school token is appended at
                    // the common launch.
                    intent = Intent(
                        requireActivity(),
                        FeedbackActivity::class.java
                    )
                        .putExtra("school_id", basicInfo.schoolId)
                        .putExtra("parent_id", basicInfo.parentId)
                        .putExtra("student_id", basicInfo.studentId)
                        .putExtra("user_id", basicInfo.userId)
                }

                "Homework" -> intent = Intent(
                    requireActivity(),
                    HomeWorkActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Attendance" -> intent = Intent(
                    requireActivity(),
                    StudentAttendanceActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)

                "Gems" -> intent = Intent(
                    requireActivity(),
                    GemsActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                // Web-only modules open their page only when the web view is enabled
                "Book" -> if (!dashBoardModel.isOpen_webview) {
                    // When the flag is set, intent stays null, so the fallback opens webview_url,
                    // or shows the "Url Not found" toast if that URL is blank.
                    UiUtils.showToast(requireActivity(), error)
                    return
                }
                "Album" -> intent = Intent(
                    requireActivity(),
                    AlbumActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("section_id", basicInfo.sectionId)
                    .putExtra("user_id", basicInfo.userId)
                "Edocs" -> intent = Intent(
                    requireActivity(),
                    EDocActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Scholarships" -> intent = Intent(
                    requireActivity(),
                    ScholarshipsActivity::class.java
                )
                    .putExtra("Tag", "Scholarships")
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Hobby Classes" -> intent = null
                "Competition" -> intent = Intent(
                    requireActivity(),
                    ScholarshipsActivity::class.java
                )
                    .putExtra("Tag", "Competition")
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Live Classes" -> intent = null
                "Literacy Now" -> if (!dashBoardModel.isOpen_webview) {
                    // Same rule as Book: without the web view flag the tap ends here, and with it
                    // the fallback uses webview_url.
                    UiUtils.showToast(requireActivity(), error)
                    return
                }
                "Virtual PTM" -> intent = null
                "iversusi" -> if (!dashBoardModel.isOpen_webview) {
                    // Same web-view gate as Book and Literacy Now.
                    UiUtils.showToast(requireActivity(), error)
                    return
                }
                "Revise and Exam" -> intent = null
                "Bulletin Board" -> intent = Intent(
                    requireActivity(),
                    BulletinBoardActivity::class.java
                )
                    .putExtra("activity_type", "parentDashboard")
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Improvement" -> intent = Intent(
                    requireActivity(),
                    ImprovementActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Exam" -> intent = Intent(
                    requireActivity(),
                    ExamActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Library" -> intent = Intent(
                    requireActivity(),
                    LibraryBooks::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.studentUserId)
                "Alerts" -> intent = Intent(
                    requireActivity(),
                    SmsAlertActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Awards" -> intent = Intent(
                    requireActivity(),
                    AwardsActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "School Profile" -> intent = Intent(
                    requireActivity(),
                    SchoolProfileActivity::class.java
                )
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("user_id", basicInfo.userId)
                "Apply Leave" -> {
                    // Apply Leave builds and starts its intent itself, putting school_token
                    // directly instead of relying on the common launch below.
                    startActivity(
                        Intent(requireActivity(), ApplyLeaveActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("school_token", basicInfo.token)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)

                    )
                    // Ends the tap so the shared launch code does not run for this module.
                    return
                }
                // Unknown modules open silently only when they have a web view to show
                else -> if (SchoolUtils.isBlank(url) || !dashBoardModel.isOpen_webview) return
            }

            // Modules without their own screen fall back to the web view URL
            if (intent == null) {
                // Reached by modules that set intent to null or left it unset, such as Hobby
                // Classes, Live Classes, Virtual PTM, Revise and Exam, and the gated web-only
                // modules. A blank URL gives the toast and nothing starts. Otherwise
                // LiveClassWebview opens with the action "live_class" and the URL under
                // "live_class_url". Unknown names only arrive here with a non-blank URL, because
                // the else branch returns otherwise.
                if (SchoolUtils.isBlank(url))
                    UiUtils.showToast(requireActivity(), error)
                else
                    intent = Intent(
                        requireActivity(),
                        LiveClassWebview::class.java
                    )
                        .putExtra("intent_from", "parent")
                        .putExtra("school_id", basicInfo.schoolId)
                        .putExtra("live_class_url", url)
                        .putExtra("student_id", basicInfo.studentId)
                        .setAction("live_class")
                        .putExtra("action_type", dashBoardModel.name)
            }
            // Intent is still null only when the fallback found a blank URL, which has already
            // been reported by toast.
            if (intent != null) {
                // Every launch that reaches this point gets school_token appended here, which is
                // why most branches above leave it out.
                startActivity(intent.putExtra("school_token", basicInfo.token))
            }
        } else
            UiUtils.showToast(requireActivity(), getString(R.string.feature_not_avaialable))
    }
}
