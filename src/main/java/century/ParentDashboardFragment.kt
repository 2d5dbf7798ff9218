/*
 * Shows a dashboard of module tiles grouped into categories and opens the screen that matches a
 * tapped tile. onCreateView inflates the binding, then initViewModel reads the BasicInfo argument
 * and starts a fetch unless the activity-scoped view model has already loaded modules.
 * observeDashboard then renders each result into a CategoryAdapter. That adapter calls back into
 * onModuleSelected, which maps the tile name to a target activity and passes the teacher id, token
 * and school id taken from BasicInfo. The lateinit fields set in initViewModel must be filled
 * before any fetch or tile tap.
 */
package century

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
import app.api.UiUtils
import app.binding.SwitchListBinding
import app.principal.banner.CategoryAdapter
import app.principal.banner.ModuleTileAdapter
import app.util.SchoolUtils
import ji.TeacherDashViewModel
import org.lannerel.mitra.revamp.admin.MarksAttendance.StudentAttendanceActivity
import org.lannerel.mitra.revamp.admin.activities.PreviousHomework
import org.lannerel.mitra.revamp.authentication.activities.ScanQrActivity
import org.lannerel.mitra.revamp.leave.ApplyLeaveActivity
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
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import org.lannerel.mitra.revamp.timetable.TimeTableTabActivity
import org.lannerel.mitra.revamp.transport.ElRouteListActivity

/**
 * Implements ModuleSelectListener so that the CategoryAdapter built in observeDashboard can call
 * onModuleSelected when a tile is tapped.
 */
class ParentDashboardFragment : BaseParentDashboardFragment(), ModuleTileAdapter.ModuleSelectListener {
    companion object Factory {
        /**
         * Packs the BasicInfo as a Serializable under "basic_info", the same key initViewModel
         * reads back. A fragment built any other way has no arguments, so basicInfo and the id
         * fields stay uninitialised.
         */
        fun newInstance(basicInfo: BasicInfo): ParentDashboardFragment {
            val fragment = ParentDashboardFragment()
            val args = Bundle()
            args.putSerializable("basic_info", basicInfo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned first in onCreateView, because setupListeners, observeDashboard and
     * updateEmptyState all reach views through it.
     */
    private lateinit var binding: SwitchListBinding
    /**
     * Set only when arguments are present. fetchDashboard and the Apply Leave branch read it
     * directly, so reading it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var basicInfo: BasicInfo
    private lateinit var viewModel: TeacherDashViewModel
    /**
     * These three copies of BasicInfo fields are put as extras on almost every Intent built in
     * onModuleSelected.
     */
    private lateinit var teacherId:String
    private lateinit var token :String
    private lateinit var schoolId:String

    /**
     * Runs after every schoolModules emission. It clears the loading flag in the view model, then
     * sets the binding's selected variable from whether the adapter currently has rows.
     */
    private fun updateEmptyState() {
        viewModel.loadingState.setValue(false)

        // A missing adapter and an adapter with zero rows both give false. For example, an
        // itemCount of 0 sets selected to true, and an itemCount of 3 sets it to false.
        val hasAdapterData = binding.recyclerView.adapter?.itemCount?.let {
            it > 0
        } ?: false

        // Selection follows the adapter state, so it is cleared once data arrives.
        binding.setSelected(!hasAdapterData)
    }



    /**
     * Raises the loading flag before the request, so it is already true when the result lands and
     * updateEmptyState lowers it. Nothing is returned here; the outcome arrives through the
     * schoolModules observer.
     */
    private fun fetchDashboard() {
        viewModel.loadingState.setValue(true)

        // Reads the token from basicInfo rather than the token field, which holds the same value
        // once initViewModel has run. The second argument is always an empty string.
        viewModel.fetchSchoolModules(basicInfo.token,"")
    }



    /**
     * Must run before observeDashboard and before any tile tap, since both use viewModel and the
     * id fields set here.
     */
    private fun initViewModel() {
        AnalyticsTracker.init(requireContext().applicationContext)
        // Scoping to requireActivity() ties the view model to the host activity. It outlives this
        // fragment's view and is shared with other fragments of that activity, which is what lets
        // isSchoolModulesLoaded skip a refetch.
        viewModel = ViewModelProvider(requireActivity()).get(TeacherDashViewModel::class.java)

        // Without arguments the block is skipped, leaving basicInfo, token, schoolId and teacherId
        // unset.
        arguments?.let {
            basicInfo = it.getSerializable("basic_info") as BasicInfo
            token = basicInfo.token
            schoolId=basicInfo.schoolId
            teacherId=basicInfo.teacherId
        }

        // When modules are already loaded, no request is made. The observer added later in
        // onCreateView then receives whatever value schoolModules already holds, because LiveData
        // delivers its current value to a new observer.
        if(!viewModel.isSchoolModulesLoaded()){
            fetchDashboard()
        }


    }


    /**
     * Tapping the toolbar message text fetches again even if data is already loaded, so it works
     * as a manual retry after an error.
     */
    private fun setupListeners() {
        binding.toolbar.messageText.setOnClickListener {
            fetchDashboard()
        }
    }

    /**
     * Observing with viewLifecycleOwner stops callbacks once the fragment's view is destroyed, so
     * the binding is not touched after that point.
     */
    private fun observeDashboard() {
        viewModel.schoolModules.observe(viewLifecycleOwner, { resource ->
            if(resource !=null ) {

                when (resource.status) {
                    // The loading flag is raised in fetchDashboard, not here. Even so,
                    // updateEmptyState still runs below for this status and sets the flag back to
                    // false.
                    LoadState.LOADING -> {


                    }
                    LoadState.SUCCESS -> {
                        // A null data payload, or a null cast result, skips the rebuild entirely
                        // and leaves the previous adapter in place.
                        val model =resource.data as ElDashboardBaseModel?
                        model?.let {
                            // If modulesCategories is null, the recycler keeps its earlier
                            // adapter. updateEmptyState then reports on that old data.
                            if (it.modulesCategories!=null)
                            {
                                // A fresh list is built on every success, so categories from an
                                // earlier response never carry over.
                                val moduleCategoriesList =ArrayList<ModuleCategories>()

                                for(moduleCategory in it.modulesCategories){
                                    // A category is kept only if its inner module list exists and
                                    // is non-empty, and its show flag is true. For example, out of
                                    // one empty category, one with two modules but show false, and
                                    // one with four modules and show true, only the last survives.
                                    if (moduleCategory.modules_categories !=null && moduleCategory.modules_categories.size>0){
                                        val isVisible =moduleCategory.show
                                        if(isVisible){
                                            moduleCategoriesList.add(moduleCategory)
                                        }
                                    }
                                }

                                // A new animator and a new adapter are installed on every
                                // successful emission, replacing whatever the recycler showed
                                // before.
                                binding.recyclerView.itemAnimator =DefaultItemAnimator()
                                // Passing this fragment as the listener is what routes tile taps
                                // back to onModuleSelected.
                                binding.recyclerView.adapter=
                                    CategoryAdapter(moduleCategoriesList, requireContext(), this)



                            }
                        }

                    }
                    LoadState.ERROR -> {

                        // Only a toast is shown on error. The recycler keeps any adapter from an
                        // earlier success, so old tiles stay visible.
                        Toast.makeText(requireActivity(), resource.message, Toast.LENGTH_LONG).show()
                    }
                }

            }
            // Called outside the null check, so it runs for null resources and for every status,
            // LOADING included.
            updateEmptyState()
        })
    }

    /**
     * Inflates without attaching to the container (false), since the fragment manager adds the
     * returned root view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, org.laxmi.school.R.layout.parent_school_frag, container, false
        )
        // Order matters here: the view model and fields must exist before listeners fire, and
        // before the observer renders data and wires tile taps.
        initViewModel()
        setupListeners()
        observeDashboard()
        return binding.root
    }




    /**
     * Dispatches a tapped tile. It logs an analytics event, then either shows a disabled-feature
     * toast or opens a screen chosen by exact, case-sensitive match on the module name.
     */
    override fun onModuleSelected(dashBoardModel: ModuleBaseModel) {

        val bundle =Bundle()
        // The event name is built from the module name, so a tile named "Album" logs
        // "teacher_visit_Album" with module_name set to "Album". Logging happens before the
        // enabled check, so disabled tiles are recorded too.
        bundle.putString("module_name",dashBoardModel.name)
        AnalyticsTracker.logEvent("teacher_visit_"+dashBoardModel.name,bundle)

            //code for module enabled and not enabled
            if (dashBoardModel.isEnabled) {
                // Every listed name yields true, even when it only shows a "Url not found" toast.
                // The generic web view fallback below is therefore reached only for names absent
                // from this when.
                val handled = when (dashBoardModel.name) {
                    "Suggest Improvement" -> {
                        // Suggest improvement action
                        val intent = Intent(requireActivity(), TeacherStudentList::class.java)
                        // The teacher_id, school_token and school_id extras repeat across nearly
                        // every branch. The activity_type value is what tells shared targets such
                        // as SelectClassHomework which flow to run.
                        intent.putExtra("activity_type", "improvement")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Assessment" -> {
                        // Assessment action

                        if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {

                            // Open URL action
                            val intent = Intent(requireActivity(), AssessmentSelection::class.java)
                            // Unlike the other URL branches, Assessment opens AssessmentSelection
                            // rather than the web view. It still passes the URL under
                            // live_class_url and sets the action to "assessment".
                            intent.putExtra("live_class_url", dashBoardModel.webview_url)
                            intent.putExtra("teacher_id", teacherId)
                            intent.putExtra("school_token", token)
                            intent.putExtra("school_id", schoolId)
                            intent.action = "assessment"
                            intent.putExtra("action_type", "Assessment")
                            requireActivity().startActivity(intent)
                            true
                        } else {
                            // A blank URL ends with this toast and true, so the generic fallback
                            // is not tried for Assessment.
                            UiUtils.showToast(requireActivity(), "Url not found")
                            true
                        }

                    }

                    "Album" ->
                    {
                        val intent = Intent(requireActivity(), AlbumActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }
                    "Calendar" -> {
                        val intent = Intent(requireActivity(), ElCalendarActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Time Table" -> {
                        val intent = Intent(requireActivity(), TimeTableTabActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Library" -> {
                        val intent = Intent(requireActivity(), LibraryBooks::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Apply Leave" -> {
                        // Apply Leave action
                        val intent = Intent(requireActivity(), ApplyLeaveActivity::class.java)
                        intent.putExtra("teacher_id", teacherId)
                        // Apply Leave passes the user's role from BasicInfo instead of an
                        // activity_type.
                        intent.putExtra("role", basicInfo.role)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Homework" -> {


                        val intent = Intent(requireActivity(), PreviousHomework::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Marks Entry" -> {


                        val intent = Intent(requireActivity(), SelectClass::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Student List" -> {


                        // Student List, Gems, Fee Defaulter, Approve Leave and Edit Students all
                        // open SelectClassHomework. They differ only in the activity_type string
                        // each one passes.
                        val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                        intent.putExtra("activity_type", "class_teacher")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Literacy Now" -> {

                        // Literacy Now, iversusi and Book share one pattern. Each opens the web
                        // view with the "live_class" action and its own name as action_type, but
                        // only when webview_url is not blank.
                        if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {

                            // Open URL action
                            val intent = Intent(requireActivity(), LiveClassWebview::class.java)
                            intent.putExtra("live_class_url", dashBoardModel.webview_url)
                            intent.putExtra("teacher_id", teacherId)
                            intent.putExtra("school_token", token)
                            intent.putExtra("school_id", schoolId)
                            intent.action = "live_class"
                            intent.putExtra("action_type", "Literacy Now")
                            requireActivity().startActivity(intent)
                            true
                        } else {
                            UiUtils.showToast(requireActivity(), "Url not found")
                            true
                        }
                    }


                    "iversusi" -> {

                        if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {

                            // Open URL action
                            val intent = Intent(requireActivity(), LiveClassWebview::class.java)
                            intent.putExtra("live_class_url", dashBoardModel.webview_url)
                            intent.putExtra("teacher_id", teacherId)
                            intent.putExtra("school_token", token)
                            intent.putExtra("school_id", schoolId)
                            intent.action = "live_class"
                            intent.putExtra("action_type", "iversusi")
                            requireActivity().startActivity(intent)
                            true
                        } else {
                            UiUtils.showToast(requireActivity(), "Url not found")
                            true
                        }
                    }

                    "Book" -> {

                        if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {

                            // Open URL action
                            val intent = Intent(requireActivity(), LiveClassWebview::class.java)
                            intent.putExtra("live_class_url", dashBoardModel.webview_url)
                            intent.putExtra("teacher_id", teacherId)
                            intent.putExtra("school_token", token)
                            intent.putExtra("school_id", schoolId)
                            intent.action = "live_class"
                            intent.putExtra("action_type", "Book")
                            requireActivity().startActivity(intent)
                            true
                        } else {
                            UiUtils.showToast(requireActivity(), "Url not found")
                            true
                        }
                    }

                    "Live Classes","CTTP","Virtual PTM","Hobby Classes" -> {

                            // Open URL action
                            val intent = Intent(requireActivity(), LiveClassWebview::class.java)
                            // These four names open the web view without the blank-URL check, so
                            // whatever webview_url holds is passed on. All four send the same
                            // action_type, "Teacher Live Classes", whichever tile was tapped.
                            intent.putExtra("live_class_url", dashBoardModel.webview_url)
                            intent.putExtra("teacher_id", teacherId)
                            intent.putExtra("school_token", token)
                            intent.putExtra("school_id", schoolId)
                            intent.action = "live_class"
                            intent.putExtra("action_type", "Teacher Live Classes")
                            requireActivity().startActivity(intent)
                            true
                    }


                    "Gems" -> {


                        val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                        intent.putExtra("activity_type", "gems")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Class Observation" -> {


                        val intent = Intent(requireActivity(), ObservationListActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        // The role extra is fixed to "Teacher" here rather than taken from
                        // basicInfo.role, as the Apply Leave branch does.
                        intent.putExtra("role", "Teacher")
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Fee Defaulter" -> {


                        val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                        intent.putExtra("activity_type", "teacher_fee_defaulters")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Approve Leave" -> {


                        val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                        intent.putExtra("activity_type", "student_leave")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Edit Students" -> {


                        val intent = Intent(requireActivity(), SelectClassHomework::class.java)
                        intent.putExtra("activity_type", "edit_student")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "E-Doc" -> {


                        val intent = Intent(requireActivity(), EDocClassTeacherClassesActivity::class.java)
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Track School Bus" -> {

                        // Track School Bus builds its Intent from requireContext and starts it
                        // through the fragment's own startActivity. It passes only the school id
                        // and token.
                        val intent = Intent(requireContext(), ElRouteListActivity::class.java)
                        intent.putExtra("school_id", schoolId)
                        intent.putExtra("school_token", token)
                        startActivity(intent)
                        true
                    }

                    "Add EL Subject" -> {


                        // Add EL Subject reuses the QR scanner and marks the flow with two boolean
                        // extras, is_el_student and for_teacher, both set to true.
                        val intent = Intent(requireActivity(), ScanQrActivity::class.java)
                        intent.putExtra("school_id", schoolId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("is_el_student", true)
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("for_teacher",true)
                        startActivity(intent)
                        true

                    }

                    "School Profile" -> {


                        val intent = Intent(requireActivity(), SchoolProfileActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Class Attendance" -> {


                        val intent = Intent(requireActivity(), StudentAttendanceActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Bulletin Board" -> {


                        val intent = Intent(requireActivity(), BulletinBoardActivity::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "Alerts" -> {


                        val intent = Intent(requireActivity(), TeacherSmsAlerts::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    "My Attendance" -> {


                        val intent = Intent(requireActivity(), BiometricAttendance::class.java)
                        intent.putExtra("activity_type", "teacherDashboard")
                        intent.putExtra("teacher_id", teacherId)
                        intent.putExtra("school_token", token)
                        intent.putExtra("school_id", schoolId)
                        requireActivity().startActivity(intent)
                        true
                    }

                    else -> false
                }

                // Fallback for unlisted names: the web view opens only when the URL is non-blank
                // and isOpen_webview is true, with action_type set to the module name. For
                // example, a tile named "Quiz" with a URL and isOpen_webview false still gets "Url
                // not found", even though a URL exists.
                if (!handled) {
                    if (!SchoolUtils.isBlank(dashBoardModel.webview_url) && dashBoardModel.isOpen_webview) {

                        // Open URL action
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
                }

            } else {
                // Disabled modules never navigate. They only show the feature-not-available string
                // resource, after the analytics event above has already been logged.
                UiUtils.showToast(requireActivity(), getString(org.laxmi.school.R.string.feature_not_avaialable))
            }

    }
}
