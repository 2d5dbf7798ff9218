/*
 * Renders the parent dashboard for one student and routes each module tile to its screen.
 * onCreateView inflates the binding and then runs three steps in order: setupViewModel reads the
 * BasicInfo from the arguments and fetches if needed, observeDashboard turns each homeModules
 * result into a notifications list and a module-category list, and setupListeners wires retry and
 * expand taps. The ViewModel is scoped to the hosting activity, so modules already loaded are
 * reused instead of fetched again when the view is rebuilt. The hasNotifications flag is shared by
 * the observer, the empty-state check and the expand toggle. Taps on module tiles reach
 * onModuleSelected, which starts an activity chosen by the module name and passes ids and the
 * token from basicInfo as extras.
 */
package app.hilt.fragments

import fragments.ManagedParentHomeFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.binding.ToggleListBinding
import app.principal.banner.CategoryAdapter
import app.principal.banner.ModuleTileAdapter
import app.principal.banner.SchoolUpdateAdapter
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
import app.api.AnalyticsTracker
import app.api.LoadState
import app.api.UiUtils
import app.util.SchoolUtils
import app.util.SessionPrefs

/**
 * Implements ModuleSelectListener so that the CategoryAdapter built in observeDashboard can take
 * this fragment as its listener and report tile taps back through onModuleSelected.
 */
class ParentHomeFragment : ManagedParentHomeFragment(), ModuleTileAdapter.ModuleSelectListener {

    /**
     * Obtained from the activity's ViewModelProvider rather than the fragment's, so its
     * homeModules LiveData and loaded flag outlive this fragment's view and can be shared with
     * anything else the activity hosts.
     */
    private lateinit var viewModel: ParentDashViewModel

    /**
     * Assigned at the start of onCreateView, before every other step, because the observer,
     * updateEmptyState and both click listeners all read it; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ToggleListBinding
    /**
     * Filled from the "basic_info" argument. It supplies the token and student id for fetching and
     * every id placed in the launch intents, so it must be set before fetchDashboard or any tile
     * tap.
     */
    private lateinit var basicInfo: BasicInfo
    /**
     * Rebuilt from scratch on each successful result that carries categories, and handed to a new
     * CategoryAdapter.
     */
    private lateinit var dataset: ArrayList<ModuleCategories>
    /**
     * Set to true only, when a non-empty notification list arrives; nothing here sets it back, so
     * it stays true for the life of this fragment instance. updateEmptyState and the expand toggle
     * both read it.
     */
    private var hasNotifications = false

    companion object {
        /**
         * Stores the BasicInfo as a Serializable under "basic_info", the same key that
         * setupViewModel reads back. Renaming one key without the other leaves basicInfo unset.
         */
        fun newInstance(basicInfo: BasicInfo): ParentHomeFragment {
            val fragment = ParentHomeFragment()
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
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = androidx.databinding.DataBindingUtil.inflate(
            inflater, R.layout.parent_home_frag, container, false
        )

        // setupViewModel has to run first: observeDashboard needs viewModel, and fetchDashboard
        // inside it needs basicInfo already read from the arguments.
        setupViewModel()
        observeDashboard()
        setupListeners()

        return binding.root
    }

    private fun setupViewModel() {
        // Initialised with the application context here, before any tile tap can reach the
        // logEvent call in onModuleSelected.
        AnalyticsTracker.init(requireContext().applicationContext)
        // Creating the ViewModel with requireActivity() means requireActivity() has to succeed
        // here, so this only works while the fragment is attached.
        viewModel = ViewModelProvider(requireActivity()).get(ParentDashViewModel::class.java)

        // Callers must build this fragment through newInstance. Without arguments the field stays
        // unset, and the fetch below and every tile launch read basicInfo.
        if (arguments != null) {
            basicInfo =
                arguments?.getSerializable("basic_info") as BasicInfo
        }

        // Only fetch if modules aren't loaded yet
        if (!viewModel.isHomeModuleLoaded()) {
            // When the activity-scoped ViewModel already holds the modules, nothing is fetched.
            // The observer still receives the cached value, because LiveData delivers its latest
            // value to a new observer.
            fetchDashboard()
        }
    }

    private fun fetchDashboard() {
        // Raised here and cleared only by updateEmptyState, which the observer calls for every
        // result that is not LOADING.
        viewModel.visible.setValue(true)
        // The session token is passed to loadHomeModules as its passCode argument, together with
        // the student id.
        val passCode = basicInfo.token
        val studentId = basicInfo.studentId

        // Called from two places: the first setup when nothing is loaded yet, and the retry tap in
        // setupListeners, which refetches even when modules were already loaded.
        viewModel.loadHomeModules(passCode, studentId)
    }

    private fun observeDashboard() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // onCreateView registers a fresh observer, so observers never pile up across view
        // rebuilds.
        viewModel.homeModules.observe(
            viewLifecycleOwner
        ) { result ->
            if (result != null) {
                // Dispatches on the status of the wrapped result. A null result skips straight to
                // updateEmptyState.
                when (result.status) {
                    LoadState.SUCCESS -> {
                        // A SUCCESS whose data is null renders nothing but still falls through to
                        // updateEmptyState, which then shows the empty state if no adapter was set
                        // earlier.
                        val moduleList: ElDashboardBaseModel? = result.data
                        if (moduleList != null) {
                            // Setup notifications
                            moduleList.notifications?.let { notifications ->
                                if (notifications.isNotEmpty()) {
                                    // Set before the adapter is installed so that the
                                    // updateEmptyState call later in this same emission already
                                    // sees that notifications are present.
                                    hasNotifications = true
                                    // The notifications adapter also receives the student id, the
                                    // token, the admin flag and a SessionPrefs built on the
                                    // activity.
                                    binding.itemInfo.recyclerView.adapter =
                                        SchoolUpdateAdapter(
                                            requireActivity(), notifications,
                                            basicInfo.studentId, basicInfo.token,
                                            basicInfo.isAdminPrinci, SessionPrefs(requireActivity())
                                        )
                                    // The section is made visible only when notifications are
                                    // non-empty. An empty or null list leaves it as it was.
                                    binding.itemInfo.rootLayout.visibility = View.VISIBLE
                                }
                            }

                            // Setup modules
                            moduleList.modulesCategories?.let { categories ->
                                dataset = ArrayList()
                                // Keeps only categories that are marked show and hold at least one
                                // module. For example, A with 3 modules and show=true, B with 0
                                // modules, and C with 2 modules but show=false give a dataset of
                                // just A.
                                for (moduleCategory in categories) {
                                    if (moduleCategory.modules_categories != null && moduleCategory.modules_categories.size > 0 && moduleCategory.show) {
                                        dataset.add(moduleCategory)
                                    }
                                }

                                // A new adapter replaces the old one on each success, so
                                // binding.itemList.adapter is never null after the first success
                                // that carries categories.
                                binding.itemList.itemAnimator = DefaultItemAnimator()
                                // Passing this fragment as the listener is what routes tile taps
                                // in the adapter to onModuleSelected.
                                binding.itemList.adapter = CategoryAdapter(
                                    dataset, requireContext(), this@ParentHomeFragment
                                )
                            }
                        }
                    }

                    // Loading leaves the spinner that fetchDashboard switched on, so
                    // updateEmptyState below is skipped for this state.
                    LoadState.LOADING -> {
                        // return@observe leaves only this lambda, so visible stays true and the
                        // empty state is left unchanged until the next result.
                        return@observe
                    }

                    LoadState.ERROR -> {
                        // Reports the error text, then falls through to updateEmptyState. Any
                        // adapter from an earlier success stays in place, so previously shown
                        // modules remain.
                        Toast.makeText(requireActivity(), result.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Runs for every emission except loading, including error, so the spinner is hidden and
            // the empty state refreshed even when no data came back.
            updateEmptyState()
        }
    }

    /**
     * Decides whether the empty state shows, which is the binding's isChecked flag. With an
     * adapter in place, isChecked is true only when it has 0 items and no notifications arrived: 0
     * tiles and no notifications give true, while 4 tiles or any notifications give false. With no
     * adapter yet, for example when the first result was an error, or a success without
     * categories, isChecked is true even if notifications were shown.
     */
    private fun updateEmptyState() {
        // Cleared first, whatever the outcome, so the loading indicator raised by fetchDashboard
        // is always taken down on a final result.
        viewModel.visible.setValue(false)
        val adapter = binding.itemList.adapter
        if (adapter != null) {
            val isEmptyModule = adapter.itemCount <= 0
            val isEmptyNotification = !hasNotifications
            binding.setIsChecked(isEmptyModule && isEmptyNotification)
        } else {
            binding.setIsChecked(true)
        }
    }

    private fun setupListeners() {
        // A tap on this message text retries the fetch. It calls fetchDashboard directly, skipping
        // the isHomeModuleLoaded guard, so the data is always requested again.
        binding.itemAnimation.messageText.setOnClickListener {
            fetchDashboard()
        }

        binding.itemInfo.titleText.setOnClickListener { view ->
            binding.setIsExpanded(!binding.getIsExpanded())
            if (binding.getIsExpanded()) {
                binding.itemInfo.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_new, 0)
                // While expanded, the subtitle shows only when no notifications have arrived. In
                // every other case it is hidden, and collapsing always hides it.
                if (!hasNotifications)
                    binding.itemInfo.subtitleText.visibility = View.VISIBLE
                else
                    binding.itemInfo.subtitleText.visibility = View.GONE
            } else {
                binding.itemInfo.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_new, 0)
                binding.itemInfo.subtitleText.visibility = View.GONE
            }
        }
    }

    /**
     * Handles a tile tap. The analytics event is logged first, even for disabled modules. For
     * enabled modules, the name is matched exactly and case-sensitively against the branches
     * below, and each matched branch returns after launching or toasting. A name with no branch
     * falls through to the generic web-view launch at the end, which does nothing if that launch's
     * conditions fail.
     */
    override fun onModuleSelected(dashBoardModel: ModuleBaseModel) {
        val bundle = Bundle()
        bundle.putString("module_name", dashBoardModel.name)
        // The event name is the module name with a fixed prefix. For example, "Attendance" logs
        // "parent_visit_Attendance", and the bundle repeats the name under "module_name".
        AnalyticsTracker.logEvent("parent_visit_" + dashBoardModel.name, bundle)
        if (dashBoardModel.isEnabled) {
            // These names come from the fetched module data, so if the module's name in that data
            // changes, the tile stops matching its branch and drops to the generic fallback below.
            when (dashBoardModel.name) {
                "Payment Details" -> {
                    // The three fee entries all open PayFeesActivity and differ only in
                    // "pay_fee_module" and "action_type": Payment Details sends 2, Fee Summary
                    // sends 1 and Pay Fees sends 0.
                    startActivity(
                        Intent(requireActivity(), PayFeesActivity::class.java)
                            .putExtra("intent_from", "parent")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("pay_fee_module", 2)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("action_type", dashBoardModel.name)
                            .putExtra("school_token", basicInfo.token)
                    )
                    // Each branch returns so that control never reaches the generic web-view
                    // fallback after the when block.
                    return
                }

                "Fee Summary" -> {
                    startActivity(
                        Intent(requireActivity(), PayFeesActivity::class.java)
                            .putExtra("intent_from", "parent")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("pay_fee_module", 1)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("action_type", dashBoardModel.name)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Pay Fees" -> {
                    startActivity(
                        Intent(requireActivity(), PayFeesActivity::class.java)
                            .putExtra("intent_from", "parent")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("pay_fee_module", 0)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("action_type", dashBoardModel.name)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Attendance" -> {
                    // Most branches send the same five extras, which are school_id, parent_id,
                    // student_id, user_id and school_token. A few add a tag such as "intent_from",
                    // "activity_type" or "Tag".
                    startActivity(
                        Intent(requireActivity(), StudentAttendanceActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Homework" -> {
                    startActivity(
                        Intent(requireActivity(), HomeWorkActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Classwork" -> {
                    // Opens the same activity as Homework with the same extras, plus "classwork"
                    // set to true.
                    startActivity(
                        Intent(requireActivity(), HomeWorkActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                            .putExtra("classwork", true)
                    )
                    return
                }

                "Assessment" -> {
                    // Unlike the Book group, Assessment needs only a non-blank webview_url per
                    // SchoolUtils.isBlank and ignores isOpen_webview. The url is passed under
                    // "live_class_url" with the intent action "student".
                    if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                        startActivity(
                            Intent(requireActivity(), AssessmentSelection::class.java)
                                .putExtra("intent_from", "parent")
                                .putExtra("school_id", basicInfo.schoolId)
                                .putExtra("live_class_url", dashBoardModel.webview_url)
                                .putExtra("student_id", basicInfo.studentId)
                                .putExtra("school_token", basicInfo.token)
                                .putExtra("action_type", dashBoardModel.name)
                                .setAction("student")
                        )
                    } else {
                        // A blank url shows a toast and still returns, so the generic fallback is
                        // not tried.
                        UiUtils.showToast(requireActivity(), "Url Not found")
                    }
                    return
                }

                "Exam" -> {
                    startActivity(
                        Intent(requireActivity(), ExamActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Calendar" -> {
                    // Sends "activity_type" as "parentDashboard", the same value the Bulletin
                    // Board branch sends.
                    startActivity(
                        Intent(requireActivity(), ElCalendarActivity::class.java)
                            .putExtra("activity_type", "parentDashboard")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "My Teacher" -> {
                    startActivity(
                        Intent(requireActivity(), MyTeacherActivity::class.java)
                            .putExtra("intent_from", "parent")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Gems" -> {
                    startActivity(
                        Intent(requireActivity(), GemsActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Album" -> {
                    startActivity(
                        Intent(requireActivity(), AlbumActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Edocs" -> {
                    startActivity(
                        Intent(requireActivity(), EDocActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Competition" -> {
                    // Competition and Scholarships share ScholarshipsActivity and differ only in
                    // the "Tag" extra, which carries the module name.
                    startActivity(
                        Intent(requireActivity(), ScholarshipsActivity::class.java)
                            .putExtra("Tag", "Competition")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Scholarships" -> {
                    startActivity(
                        Intent(requireActivity(), ScholarshipsActivity::class.java)
                            .putExtra("Tag", "Scholarships")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Improvement" -> {
                    startActivity(
                        Intent(requireActivity(), ImprovementActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Feedback" -> {
                    startActivity(
                        Intent(requireActivity(), FeedbackActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Bulletin Board" -> {
                    startActivity(
                        Intent(requireActivity(), BulletinBoardActivity::class.java)
                            .putExtra("activity_type", "parentDashboard")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "School Profile" -> {
                    startActivity(
                        Intent(requireActivity(), SchoolProfileActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Awards" -> {
                    startActivity(
                        Intent(requireActivity(), AwardsActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Apply Leave" -> {
                    // Built step by step rather than chained. It sends the same ids and token as
                    // the other plain branches.
                    val intent = Intent(requireActivity(), ApplyLeaveActivity::class.java)
                    intent.putExtra("school_id", basicInfo.schoolId)
                    intent.putExtra("school_token", basicInfo.token)
                    intent.putExtra("student_id", basicInfo.studentId)
                    intent.putExtra("parent_id", basicInfo.parentId)
                    intent.putExtra("user_id", basicInfo.userId)
                    intent.putExtra("school_token", basicInfo.token)
                    startActivity(intent)
                    return
                }

                "Alerts" -> {
                    startActivity(
                        Intent(requireActivity(), SmsAlertActivity::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "Library" -> {
                    // Library is the only branch that adds "standard_name" and "role" from
                    // basicInfo.
                    startActivity(
                        Intent(requireActivity(), LibraryBooks::class.java)
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("standard_name", basicInfo.standardName)
                            .putExtra("role", basicInfo.role)
                            .putExtra("school_token", basicInfo.token)
                    )
                    return
                }

                "School Bus Tracker" -> {
                    // Besides the standard five extras, this branch sets "intent_from" to
                    // "parent".
                    startActivity(
                        Intent(requireActivity(), SchoolBusTrackerActivity::class.java)
                            .putExtra("intent_from", "parent")
                            .putExtra("school_id", basicInfo.schoolId)
                            .putExtra("parent_id", basicInfo.parentId)
                            .putExtra("student_id", basicInfo.studentId)
                            .putExtra("user_id", basicInfo.userId)
                            .putExtra("school_token", basicInfo.token)
                            .putExtra("intent_from", "parent")
                    )
                    return
                }

                "Live Classes", "Revise and Exam", "Virtual PTM", "Hobby Classes" -> {
                    if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                        startActivity(
                            Intent(requireActivity(), LiveClassWebview::class.java)
                                .putExtra("intent_from", "parent")
                                .putExtra("school_id", basicInfo.schoolId)
                                .putExtra("live_class_url", dashBoardModel.webview_url)
                                .putExtra("student_id", basicInfo.studentId)
                                .setAction("live_class")
                                .putExtra("action_type", dashBoardModel.name)
                                .putExtra("school_token", basicInfo.token)
                        )
                    } else {
                        UiUtils.showToast(requireActivity(), "Url Not found")
                    }
                    return
                }

                "Book", "Literacy Now", "iversusi" -> {
                    // This group also requires isOpen_webview. If either check fails it toasts
                    // "Url Not found", whereas an unmatched name that fails the same check in the
                    // fallback gets no message at all.
                    if (!SchoolUtils.isBlank(dashBoardModel.webview_url) && dashBoardModel.isOpen_webview) {
                        startActivity(
                            Intent(requireActivity(), LiveClassWebview::class.java)
                                .putExtra("intent_from", "parent")
                                .putExtra("school_id", basicInfo.schoolId)
                                .putExtra("live_class_url", dashBoardModel.webview_url)
                                .putExtra("student_id", basicInfo.studentId)
                                .setAction("live_class")
                                .putExtra("action_type", dashBoardModel.name)
                                .putExtra("school_token", basicInfo.token)
                        )
                    } else {
                        UiUtils.showToast(requireActivity(), "Url Not found")
                    }
                    return
                }
            }
            // The fallback for enabled modules whose name matched no branch. It launches the web
            // view only when the url is non-blank and isOpen_webview is true, and otherwise
            // returns silently.
            if (!SchoolUtils.isBlank(dashBoardModel.webview_url) && dashBoardModel.isOpen_webview) {
                startActivity(
                    Intent(requireActivity(), LiveClassWebview::class.java)
                        .putExtra("intent_from", "parent")
                        .putExtra("school_id", basicInfo.schoolId)
                        .putExtra("live_class_url", dashBoardModel.webview_url)
                        .putExtra("student_id", basicInfo.studentId)
                        .setAction("live_class")
                        .putExtra("action_type", dashBoardModel.name)
                        .putExtra("school_token", basicInfo.token)
                )
            }
        } else {
            // Disabled modules only get this toast, but the visit was already logged above.
            UiUtils.showToast(requireActivity(), getString(R.string.feature_not_avaialable))
        }
    }
}
