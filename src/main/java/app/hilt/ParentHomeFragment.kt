/*
 * Shows a school dashboard screen with two lists: a collapsible list of school updates and a grid
 * of module categories whose tiles open other screens. onCreateView inflates the layout, reads a
 * BasicInfo from the arguments, gets a PrincipalDashViewModel shared with the host activity,
 * starts a load if none has happened, and then observes the result. A successful result fills both
 * RecyclerViews, and the empty-state flag is recomputed after each emission. A tile tap returns
 * through onModuleSelected, which maps the module name to an Intent, or falls back to a WebView
 * screen when the name has no native screen. The hasNotifications flag is shared between the
 * observer, the empty-state check and the expand toggle.
 */
package app.hilt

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
import app.principal.banner.CategoryAdapter
import app.principal.banner.ModuleTileAdapter
import app.principal.banner.SchoolUpdateAdapter
import app.principal.viewmodel.PrincipalDashViewModel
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
import org.lannerel.mitra.revamp.parent.feedback.FeedbackActivity
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview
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
import org.lannerel.mitra.revamp.visitorentry.VisitorHistory

/**
 * Implements ModuleTileAdapter.ModuleSelectListener and passes itself to CategoryAdapter, so tile
 * taps inside the category list call back into onModuleSelected here.
 */
class ParentHomeFragment : HiltFragmentB(), ModuleTileAdapter.ModuleSelectListener {
	private lateinit var binding: ToggleListBinding
	/**
	 * Assigned only when arguments are present, and newInstance is what supplies them; without
	 * arguments, reading this or token/schoolId later throws UninitializedPropertyAccessException.
	 */
	private lateinit var basicInfo: BasicInfo
	private lateinit var viewModel: PrincipalDashViewModel
	private var teacherId: String? = null
	private lateinit var token: String
	private lateinit var schoolId: String
	/**
	 * Set to true only by the observer, when a successful result has a non-empty notification
	 * list; the empty-state check and the expand toggle both read it.
	 */
	private var hasNotifications = false
	
	/**
	 * Computes whether to show the empty view and pushes it to the layout through setIsChecked.
	 * For example, with no notifications and a category adapter holding 0 items the result is
	 * true, while an adapter holding 3 items gives false.
	 */
	private fun updateEmptyState() {
		val rv = binding.itemList
		
		val hasNews = hasNotifications
		val hasCategories = rv.adapter != null && rv.adapter!!.itemCount > 0
		
		// While no category adapter has been set (before the first successful load), the screen
		// counts as empty even if notifications exist.
		val isEmpty = rv.adapter == null || (!hasNews && !hasCategories)
		binding.setIsChecked(isEmpty)
	}
	
	/**
	 * Raises the shared loading flag before the request; the observer lowers it again on every
	 * emission, whatever its status.
	 */
	private fun loadDashboard() {
		viewModel.loadingState.value = true
		viewModel.getHomeModules(basicInfo.token, "")
	}
	
	private fun setupArgumentsAndViewModel() {
		// Initialize AnalyticsTracker for this Fragment context
		AnalyticsTracker.init(requireContext().applicationContext)
		// Scoped to the activity, not the fragment, so homeModulesLoaded and the LiveData survive
		// recreation of this fragment's view and an earlier result is reused.
		viewModel = ViewModelProvider(requireActivity())[PrincipalDashViewModel::class.java]
		arguments?.let {
			// Expects the Serializable stored under "basic_info" by newInstance; the cast to
			// BasicInfo throws if another type is stored there.
			basicInfo = it.getSerializable("basic_info") as BasicInfo
			token = basicInfo.token
			schoolId = basicInfo.schoolId
			teacherId = basicInfo.teacherId
		}
		
		// Skips the network request when the shared ViewModel already holds home modules; the
		// observer then receives the cached value instead.
		if (!viewModel.homeModulesLoaded) {
			loadDashboard()
		}
	}
	private fun setupClickListeners() {
		// Retry button
		binding.itemAnimation.messageText.setOnClickListener {
			// Tapping the message text re-runs the same request as the first load, so it works as
			// a retry after an error.
			loadDashboard()
		}
		
		// Toggle school updates
		binding.itemInfo.titleText.setOnClickListener { v: View? ->
			binding.setIsExpanded(!binding.getIsExpanded())
			if (binding.getIsExpanded()) {
				binding.itemInfo.titleText.setCompoundDrawablesWithIntrinsicBounds(
					0, 0,
					R.drawable.ic_arrow_up_new, 0
				)
				// The subtitle serves as a placeholder and is shown only when the section is
				// opened and no notifications arrived.
				if (!hasNotifications) binding.itemInfo.subtitleText.visibility =
                    View.VISIBLE
			} else {
				binding.itemInfo.titleText.setCompoundDrawablesWithIntrinsicBounds(
					0, 0,
					R.drawable.ic_arrow_down_new, 0
				)
				
			}
			// Runs after the branch above and hides the subtitle whenever notifications exist or
			// the section is collapsed. Expanded with no notifications leaves it visible, while
			// collapsing always hides it.
			if (hasNotifications || !binding.getIsExpanded()) binding.itemInfo.subtitleText.visibility =
                View.GONE
		}
	}
	
	/**
	 * Observe ViewModel LiveData and update UI.
	 */
	private fun observeViewModel() {
		// Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
		// new one is added on the next onCreateView.
		viewModel.homeModulesLive.observe(viewLifecycleOwner) { resource: Resource<out Any>? ->
			// Always hide loading indicator when any LiveData emits
			if (resource != null) {
				when (resource.status) {
					LoadState.SUCCESS -> {
						// The Resource payload is untyped here and is cast to the dashboard model;
						// a null payload skips both lists.
						val model = resource.data as ElDashboardBaseModel?
						if (model != null) {
							val schoolNotificationsModels = model.notifications
							if (!schoolNotificationsModels.isEmpty()) hasNotifications = true
							// A new SchoolUpdateAdapter is built on each successful emission,
							// replacing any earlier one, and it receives the student id, token,
							// admin flag and a SessionPrefs instance from BasicInfo.
							binding.itemInfo.recyclerView.adapter =
                                SchoolUpdateAdapter(
                                    requireActivity(),
                                    schoolNotificationsModels!!, basicInfo.studentId, basicInfo.token,
                                    basicInfo.isAdminPrinci, SessionPrefs(requireActivity())
                                )
							
							val moduleCategories = model.modulesCategories
							val newModuleCategories: ArrayList<ModuleCategories> = java.util.ArrayList()
							// Keeps only categories that are marked show and have at least one
							// module. For example, from three categories where one is hidden and
							// one has an empty module list, one is kept.
							for (moduleCategory in moduleCategories!!) {
								if (moduleCategory.modules_categories != null && moduleCategory.modules_categories!!.size > 0 && moduleCategory.show) newModuleCategories.add(
									moduleCategory
								)
							}
							
							binding.itemList.itemAnimator = DefaultItemAnimator()
							// The filtered list drives the category grid, and its item count is
							// what updateEmptyState uses to decide emptiness.
							binding.itemList.adapter =
                                CategoryAdapter(newModuleCategories, requireContext(), this)
						}
					}
					
					LoadState.ERROR -> {
						// Errors only show the message as a toast; adapters from an earlier
						// success stay in place.
						Toast.makeText(requireActivity(), resource.message, Toast.LENGTH_LONG).show()
					}
					
					LoadState.LOADING -> {}
				}
			}
			// Runs for every emission, including null and LOADING, so the loading flag is cleared
			// even when the status is still loading.
			viewModel.loadingState.value = false
			// Called after the adapters are replaced, so the check sees the new item counts.
			updateEmptyState()
		}
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		// Inflated with attachToParent false because the fragment framework adds the returned root
		// view itself.
		binding =
            DataBindingUtil.inflate(inflater, R.layout.parent_home_frag, container, false)
		// Must run before observeViewModel, which uses the viewModel field assigned here.
		setupArgumentsAndViewModel()
		observeViewModel()
		setupClickListeners()
		return binding.root
	}
	
	override fun onModuleSelected(dashBoardModel: ModuleBaseModel) {
		val bundle = Bundle()
		bundle.putString("module_name", dashBoardModel.name)
		// The event name is built from the module name, and it is logged before the enabled check,
		// so taps on disabled modules are counted too.
		AnalyticsTracker.logEvent("principal_visit_" + dashBoardModel.name, bundle)
		
		if (dashBoardModel.isEnabled) {
			// Chooses the target screen by the exact module name string. Most branches pass the
			// school id and token as extras, and a name with no branch yields null so the WebView
			// fallback below handles it.
			val intent = when (dashBoardModel.name) {
				
				"Staff Attendance" -> {
					Intent(activity, SelectAttendanceList::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"Student Attendance" -> {
					Intent(activity, StudentsList::class.java).apply {
						putExtra("absent_list", true)
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"Classwork" -> {
					Intent(activity, StudentsList::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
						putExtra("absent_list", false)
						putExtra("classwork", true)
						putExtra("activity_type", "classwork_admin")
					}
				}
				
				"Homework" -> {
					Intent(activity, StudentsList::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
						putExtra("absent_list", false)
						putExtra("activity_type", "homework_admin")
					}
				}
				
				"Lesson Plan" -> {
					Intent(activity, LessonPlanListActivity::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
						putExtra("absent_list", false)
						putExtra("activity_type", "homework_admin")
					}
				}
				
				"Fee Collection" -> {
					Intent(activity, FeesCollection::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"Fee Defaulter" -> {
					Intent(activity, FeeDefaulters::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"Approve Leave" -> {
					Intent(activity, AppliedLeaveListActivity::class.java).apply {
						putExtra("school_token", token)
					}
				}
				
				"Students" -> {
					Intent(activity, StudentsList::class.java).apply {
						putExtra("absent_list", false)
						putExtra("school_token", token)
						putExtra("school_id", schoolId)
						putExtra("isEditable", dashBoardModel.isEdit)
						putExtra("activity_type", "School Principal")
						putExtra("action_type", "adminDashboard")
					}
				}
				
				"Teachers", "Instructors" -> {
					Intent(activity, TeacherList::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
						putExtra("isEditable", dashBoardModel.isEdit)
						putExtra("activity_type", "School Principal")
						putExtra("action_type", "teacher_list")
					}
				}
				
				"Staff" -> {
					Intent(activity, TeacherList::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
						putExtra("isEditable", dashBoardModel.isEdit)
						putExtra("activity_type", "School Principal")
						putExtra("action_type", "Staff_list")
					}
				}
				
				"Alerts" -> {
					Intent(activity, ShowAlertsActivity::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"Review Feedbacks" -> {
					Intent(activity, FeedbackActivity::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("tag_principal", "tag_principal")
						putExtra("school_token", token)
					}
				}
				
				"Calendar" -> {
					Intent(activity, ElCalendarActivity::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
						putExtra("isEditable", dashBoardModel.isEdit)
						putExtra("activity_type", "adminDashboard")
					}
				}
				
				"App Downloads" -> {
					Intent(activity, DownloadActivity::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"SMS History" -> {
					Intent(activity, SMSHistory::class.java).apply {
						putExtra("absent_list", false)
						putExtra("school_token", token)
						putExtra("school_id", schoolId)
						putExtra("activity_type", "School Principal")
						putExtra("action_type", "adminDashboard")
					}
				}
				
				"Visitors Log" -> {
					Intent(activity, VisitorHistory::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("activity_type", "School Principal")
						putExtra("school_token", token)
					}
				}
				
				"Class Observation" -> {
					Intent(activity, ObservationListActivity::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
						putExtra("absent_list", false)
						putExtra("classwork", true)
						putExtra("activity_type", "classwork_admin")
					}
				}
				
				"Canceled Fee" -> {
					Intent(activity, FeesCanceled::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"Marks Report" -> {
					Intent(activity, StudentsList::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
						putExtra("absent_list", false)
						putExtra("activity_type", "Marks_Report")
					}
				}
				
				"Book" -> {
					if (dashBoardModel.internal_url.isNullOrEmpty()) {
						// Leaves onModuleSelected entirely when the book module has no internal
						// URL, with no screen opened and no message shown.
						return // skip if no internal URL
					}
					Intent(activity, StudentsList::class.java).apply {
						putExtra("school_token", token)
						putExtra("school_id", schoolId)
						putExtra("isEditable", dashBoardModel.isEdit)
						putExtra("activity_type", "book")
						putExtra("action_type", "book")
						putExtra("url", dashBoardModel.internal_url)
					}
				}
				
				"Album" -> {
					Intent(activity, AlbumActivity::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"Bulletin" -> {
					Intent(activity, BulletinBoardActivity::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("isEditable", dashBoardModel.isEdit)
						putExtra("activity_type", "School Principal")
						putExtra("school_token", token)
					}
				}
				
				"E-Doc" -> {
					Intent(activity, EdocSectionSelectPage::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"Transport Details" -> {
					Intent(activity, TransportDetails::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				"Progress Tracker" -> {
					// Starts its own WebView screen and then returns, so this name never reaches
					// the shared launch or fallback code below.
					if (SchoolUtils.isBlank(dashBoardModel.webview_url)) {
						UiUtils.showToast(requireActivity(), getString(R.string.url_not_available))
					} else {
						val intentProgress =
                            android.content.Intent(requireActivity(), LiveClassWebview::class.java)
								.putExtra("live_class_url", dashBoardModel.webview_url)
						intentProgress.putExtra("school_token", token)
						intentProgress.putExtra("school_id", schoolId)
						// The action string and the action_type extra are set on the intent that
						// opens the WebView screen for the progress report.
						intentProgress.action = "live_class"
						intentProgress.putExtra("action_type", "Progress report")
						requireActivity().startActivity(intentProgress)
					}
					return
				}
				
				"Send Alert" -> {
					Intent(activity, SendAlertAdmin::class.java).apply {
						putExtra("school_id", schoolId)
						putExtra("school_token", token)
					}
				}
				
				
				else -> {
					// Unmatched names drop through to the WebView fallback.
					null
				}
			}
			
			if (intent != null) {
				// Known native module: launch directly
				startActivity(intent)
			} else {
				// Fallback: try WebView logic
				if (SchoolUtils.isBlank(dashBoardModel.webview_url) || !dashBoardModel.isOpen_webview) {
					UiUtils.showToast(requireActivity(), "Url not found")
				} else {
					val webIntent =
                        Intent(requireActivity(), LiveClassWebview::class.java)
					webIntent.putExtra("live_class_url", dashBoardModel.webview_url)
					webIntent.putExtra("school_token", token)
					webIntent.putExtra("school_id", schoolId)
					webIntent.action = "live_class"
					// Passes the module's own name as action_type, unlike the progress tracker
					// branch, which uses a fixed label.
					webIntent.putExtra("action_type", dashBoardModel.name)
					requireActivity().startActivity(webIntent)
				}
			}
			
		} else UiUtils.showToast(requireActivity(), getString(R.string.feature_not_avaialable))
	}

    companion object {
        /**
         * The supported way to create this fragment: it stores the BasicInfo under the
         * "basic_info" key that setupArgumentsAndViewModel reads back.
         */
        fun newInstance(basicInfo: BasicInfo): ParentHomeFragment {
            val fragment = ParentHomeFragment()
            val bundle = Bundle()
            bundle.putSerializable("basic_info", basicInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
