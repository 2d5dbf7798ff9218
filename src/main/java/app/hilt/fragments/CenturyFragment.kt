/*
 * Shows a list of module categories loaded through a view model shared with the host activity, and
 * turns a tapped module into an in-app web view, an external link or a request for a URL.
 * onCreateView inflates the binding, reads BasicInfo from the arguments, loads the modules only
 * when the view model reports them not loaded yet, and observes two LiveData streams. A successful
 * module result is filtered into dataset, becomes the adapter, and may open a Story Telling module
 * once. URL results arrive on centuryUrl after onModuleSelected requests one, and onDestroyView
 * clears that stream.
 */
package app.hilt.fragments

import fragments.ManagedCenturyFragment
import app.principal.banner.DashboardAdapter
import app.principal.banner.Dashboard
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.api.LoadState
import app.api.Resource
import app.api.UiUtils
import app.binding.ListLoaderBinding
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.activities.ParentDashViewModel
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.CenturyUrlResponse
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import app.util.SchoolUtils

class CenturyFragment : ManagedCenturyFragment(), Dashboard.ModuleClickListener {

    /**
     * Assigned in setupViewModel only when arguments exist, which newInstance guarantees; reading
     * it before then throws.
     */
    private lateinit var basicInfo: BasicInfo
    private lateinit var viewModel: ParentDashViewModel
    private lateinit var binding: ListLoaderBinding
    /**
     * Rebuilt only on a successful module result with a non-null category list, and read by
     * launchStoryTelling straight after.
     */
    private lateinit var dataset: ArrayList<ModuleCategories>

    /**
     * Hides the loader and turns on the refresh or empty state when there is no adapter or it
     * holds zero items; for example, three items give setIsRefresh(false).
     */
    private fun updateEmptyState() {
        viewModel.visible.value = false
        val adapter = binding.recyclerViewAdmin.adapter
        if (adapter != null)
            binding.setIsRefresh(if (adapter.itemCount > 0) false else true)
        else binding.setIsRefresh(true)
    }

    /**
     * Walks every module of every kept category while the isStoryTelling flag is set, and opens
     * each one named "Story Telling" that is set to open in a web view, or shows a coming-soon
     * toast when its URL is blank.
     */
    private fun launchStoryTelling() {
        if (basicInfo.isStoryTelling == true) {
            for (category in dataset) {
                category.modules_categories!!.map {
                    if (it.name == "Story Telling" && it.isOpen_webview) {
                        if (!SchoolUtils.isBlank(it.webview_url)) {
                            startActivity(
                                Intent(requireActivity(), LiveClassWebview::class.java)
                                    .putExtra("intent_from", "parent")
                                    .putExtra("school_id", basicInfo.schoolId)
                                    .putExtra("live_class_url", it.webview_url)
                                    .putExtra("student_id", basicInfo.studentId)
                                    .setAction("live_class")
                                    .putExtra("action_type", it.name)
                                    .putExtra("school_token", basicInfo.token)
                            )
                        } else UiUtils.showToast(requireActivity(), getString(R.string.coming_soon))
                    }
                }
            }
        }
        // Cleared whether or not a match was found, so only the first successful load after the
        // flag is set can trigger the launch.
        basicInfo.isStoryTelling = false
    }

    private fun loadDashboard() {
        // The loader shown here is hidden again by updateEmptyState when the module result
        // arrives.
        viewModel.visible.value = true
        viewModel.loadCenturyModules(basicInfo.token, basicInfo.studentId)
    }

    private fun setupViewModel() {
        if (arguments != null) basicInfo =
            requireArguments().getSerializable("basic_info") as BasicInfo
        // Scoped to the activity, so loaded modules outlive this fragment's view and the check
        // below skips a second request when the view is recreated.
        viewModel = ViewModelProvider(requireActivity()).get(ParentDashViewModel::class.java)
        if (!viewModel.isCenturyModuleLoaded())
            loadDashboard()
    }

    private fun setupClickListeners() {
        // Tapping the loader's message text retries the module load.
        binding.lottieLoaderLayout.messageText.setOnClickListener(::onRetryClicked)
    }

    private fun onRetryClicked(view: View) = loadDashboard()

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so these observers go away with the view and are added
        // again on each onCreateView.
        viewModel.centuryUrl.observe(viewLifecycleOwner) { handleUrlResult(it) }
        viewModel.centuryModules.observe(viewLifecycleOwner) { handleDashboardResult(it) }
    }

    /**
     * LOADING changes nothing here, but updateEmptyState still runs after every emission,
     * including a null one.
     */
    private fun handleDashboardResult(resource: Resource<Any?>?) {
        if (resource != null)
            when (resource.status) {
                LoadState.LOADING -> {
                }
                LoadState.SUCCESS -> {
                    val responseBody = resource.data as ElDashboardBaseModel?
                    if (responseBody != null) {
                        val categoryList = responseBody.modulesCategories
                        if (categoryList != null) {
                            dataset = ArrayList()
                            for (moduleCategory in categoryList)
                                // Keeps a category only when show is true and it has at least one
                                // module; a category with an empty module list is dropped.
                                if (moduleCategory.modules_categories != null && moduleCategory.modules_categories!!.size > 0 && moduleCategory.show)
                                    dataset.add(moduleCategory)
                            // Each success installs a fresh animator and a new adapter instead of
                            // updating the old one.
                            binding.recyclerViewAdmin.itemAnimator = DefaultItemAnimator()
                            val dashboardAdapter =
                                DashboardAdapter(dataset, requireContext(), this@CenturyFragment)
                            binding.recyclerViewAdmin.adapter = dashboardAdapter
                            // Runs only after the adapter is built, so dataset already holds the
                            // filtered categories.
                            launchStoryTelling()
                        }
                    }
                }
                LoadState.ERROR ->
                    Toast.makeText(requireActivity(), resource.message, Toast.LENGTH_LONG).show()
            }
        updateEmptyState()
    }

    private fun handleUrlResult(it: Resource<Any?>?) {
        // Hides the loader on every emission, LOADING included, since this stream answers a
        // request started in onModuleSelected.
        viewModel.visible.value = false
        if (it != null)
            when (it.status) {
                LoadState.ERROR ->
                    Toast.makeText(requireActivity(), it.message, Toast.LENGTH_LONG).show()
                LoadState.SUCCESS -> {
                    // Null data ends handling without any message.
                    val centuryUrlResponse = it.data as CenturyUrlResponse? ?: return
                    // The server status is compared as the string "true"; any other value leads to
                    // the coming-soon toast.
                    if (centuryUrlResponse.status == "true") {
                        // Prefers the in-app web view when openWebview is set and the URL is
                        // non-empty; otherwise a non-empty URL is handed to the system viewer.
                        if (centuryUrlResponse.openWebview &&
                            !centuryUrlResponse.url.isNullOrEmpty())
                            startActivity(
                                Intent(requireActivity(), LiveClassWebview::class.java)
                                    .putExtra("intent_from", "parent")
                                    .putExtra("school_id", basicInfo.schoolId)
                                    .putExtra("live_class_url", centuryUrlResponse.url)
                                    .putExtra("student_id", basicInfo.studentId)
                                    .setAction("live_class")
                                    .putExtra("school_token", basicInfo.token)
                            )
                        else if (!centuryUrlResponse.url.isNullOrEmpty()) {
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(centuryUrlResponse.url))
                            // Started only when some installed app can handle the link; otherwise
                            // nothing happens.
                            if (intent.resolveActivity(requireActivity().packageManager) != null)
                                startActivity(intent)
                        } else Toast.makeText(requireActivity(), getString(R.string.coming_soon), Toast.LENGTH_LONG).show()
                    } else Toast.makeText(requireActivity(), getString(R.string.coming_soon), Toast.LENGTH_LONG).show()
                }
                LoadState.LOADING -> {
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.parent_century_frag, container, false)
        setupViewModel()
        setupClickListeners()
        observeViewModel()
        return binding.root
    }

    companion object {
        /**
         * Stores BasicInfo under "basic_info", the key setupViewModel reads back.
         */
        fun newInstance(basicInfo: BasicInfo): CenturyFragment {
            val fragment = CenturyFragment()
            val args = Bundle().apply {
                putSerializable("basic_info", basicInfo)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's URL state when the view is destroyed, because the view model
        // outlives this view and LiveData hands its latest value to each new observer.
        viewModel.clearCenturyUrl()
    }

    override fun onModuleSelected(dashBoardModel: ModuleBaseModel, category: String) {
        // Logs the tap before any navigation, passing the module name twice and fixed values for
        // platform, action and page.
        viewModel.trackClick(
            basicInfo.token,
            dashBoardModel.name,
            "Android",
            basicInfo.userId,
            basicInfo.studentId,
            "joined",
            dashBoardModel.name,
            "21_century_page"
        )
        // Checks in order: ask_for_url sends a request whose answer lands in handleUrlResult, then
        // open_webview opens the in-app viewer, then a non-blank URL opens externally, and
        // otherwise a toast is shown.
        if (dashBoardModel.isAsk_for_url) {
            viewModel.visible.value = true
            viewModel.loadCenturyUrl(basicInfo.token, basicInfo.studentId, category, dashBoardModel.name)
        } else if (dashBoardModel.isOpen_webview) {
            if (!SchoolUtils.isBlank(dashBoardModel.webview_url))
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
            else UiUtils.showToast(requireActivity(), getString(R.string.coming_soon))
        } else if (!SchoolUtils.isBlank(dashBoardModel.webview_url))
            // Reached only when neither flag is set and the web view URL is not blank.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dashBoardModel.webview_url)))
        else UiUtils.showToast(requireActivity(), getString(R.string.coming_soon))
    }
}
