/*
 * Shows the student's module categories as a list and opens a module's link when it is tapped.
 * onCreateView reads the "basic_info" argument, takes a view model shared by the whole activity,
 * loads the modules if the view model has none yet, then observes two results: the module list and
 * a per-module URL. onDashboardChanged rebuilds the adapter from the filtered categories, and it
 * may open the Story Telling module at once. A tap either opens a stored URL directly or asks the
 * server for one, and that answer comes back through onCenturyUrlChanged. A shared loading flag is
 * set before each request and cleared when its result arrives.
 */
package dashboard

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
import androidx.recyclerview.widget.RecyclerView
import app.admin.viewmodels.AdminDashViewModel
import app.principal.banner.Dashboard
import app.principal.banner.DashboardAdapter
import app.binding.ListLoaderBinding
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.CenturyUrlResponse
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import app.api.LoadState
import app.api.Resource
import app.api.UiUtils
import app.util.SchoolUtils

class CenturyFragment : BaseCenturyFragment(), Dashboard.ModuleClickListener {

    /**
     * Every tap is tracked first. Modules flagged isAsk_for_url get their URL from the server, and
     * the reply is handled in onCenturyUrlChanged. Other modules use their stored webview_url: the
     * in-app LiveClassWebview if isOpen_webview is set, otherwise any app that can view the link.
     * A blank URL falls through to the "coming soon" toast.
     */
    override fun onModuleSelected(dashBoardModel: ModuleBaseModel, category: String) {


        viewModel.clickTracking(
            basicInfo.token,
            dashBoardModel.name,
            "Android",
            basicInfo.userId,
            null,
            "joined",
            dashBoardModel.name,
            "21_century_page"
        )

        if (dashBoardModel.isAsk_for_url) {
            // Set here and cleared in onCenturyUrlChanged once the URL result is delivered.
            viewModel.getLoading().value = true
            viewModel.getCenturyUrl(
                basicInfo.token, basicInfo.studentId, category,
                dashBoardModel.name
            )
        } else {
            if (dashBoardModel.isOpen_webview) {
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
                    // Returning skips the "coming soon" toast at the end, which is only for
                    // modules with a blank URL.
                    return
                }
            } else {
                if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dashBoardModel.webview_url)))
                    return
                }
            }
            UiUtils.showToast(requireActivity(), getString(R.string.coming_soon))
        }
    }

    private lateinit var binding: ListLoaderBinding

    /**
     * Comes from the fragment arguments in initViewModel, so the fragment must be built through
     * newInstance. Otherwise any read of this field throws UninitializedPropertyAccessException.
     */
    private lateinit var basicInfo: BasicInfo

    /**
     * Holds the filtered categories shown by the adapter. It is replaced with a new list on each
     * successful load.
     */
    private lateinit var dataset: ArrayList<ModuleCategories>

    private lateinit var viewModel: AdminDashViewModel

    /**
     * Called after every module-list emission, including LOADING and null ones, so the loading
     * flag is cleared on each. A missing adapter and an adapter with zero items both set the
     * refresh flag.
     */
    private fun updateEmptyState() {
        viewModel.getLoading().value = false

        val recyclerView: RecyclerView = binding.recyclerViewAdmin

        val adapter = recyclerView.adapter

        if (adapter != null) {
            binding.setIsRefresh(adapter.itemCount <= 0)
        } else {
            binding.setIsRefresh(true)
        }
    }

    /**
     * Opens Story Telling on its own when basicInfo asks for it. Each matching module in every
     * category is checked, so a name found twice launches twice. A match without isOpen_webview
     * does nothing, while one with a blank URL shows the toast.
     */
    private fun launchStoryTelling() {
        if (basicInfo.isStoryTelling == true) {

            dataset.forEach { category ->
                category.modules_categories.forEach { module ->
                    if (module.name == "Story Telling") {
                        if (module.isOpen_webview) {
                            if (!SchoolUtils.isBlank(module.webview_url)) {

                                startActivity(
                                    Intent(requireActivity(), LiveClassWebview::class.java)
                                        .putExtra("intent_from", "parent")
                                        .putExtra("school_id", basicInfo.schoolId)
                                        .putExtra("live_class_url", module.webview_url)
                                        .putExtra("student_id", basicInfo.studentId)
                                        .setAction("live_class")
                                        .putExtra("action_type", module.name)
                                        .putExtra("school_token", basicInfo.token)
                                )
                            } else {
                                UiUtils.showToast(
                                    requireActivity(),
                                    getString(R.string.coming_soon)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Cleared even when nothing matched, so later successful loads in this fragment do not
        // launch the module again.
        basicInfo.isStoryTelling = false
    }

    private fun loadDashboard() {
        viewModel.getLoading().value = true
        viewModel.getCenturyModules(basicInfo.token, basicInfo.studentId)
    }

    private fun initViewModel() {
        arguments?.let {
            basicInfo = it.getSerializable("basic_info") as BasicInfo
        }
        // The view model is scoped to the activity, so a loaded module list survives recreation of
        // this fragment and is not fetched twice.
        viewModel = ViewModelProvider(requireActivity()).get(AdminDashViewModel::class.java)
        if (!viewModel.isCenturyModulesLoaded()) {
            loadDashboard()
        }
    }

    private fun setupListeners() {
        // Tapping the message text in the loader layout retries the module request.
        binding.lottieLoaderLayout.messageText.setOnClickListener { onRetryClick(it) }
    }

    private fun onRetryClick(view: View) {
        loadDashboard()
    }

    private fun observeViewModel() {
        // viewLifecycleOwner stops the observers when the view is destroyed, and new ones are
        // added each time onCreateView runs.
        viewModel.getCenturyUrl().observe(viewLifecycleOwner, ::onCenturyUrlChanged);
        viewModel.getCenturyModules().observe(viewLifecycleOwner, ::onDashboardChanged);
    }

    /**
     * Example: three categories, one with an empty module list and one with show false or null,
     * give a single row.
     */
    private fun onDashboardChanged(resource: Resource<ElDashboardBaseModel>?) {
        resource?.let { it ->
            when (it.status) {
                LoadState.ERROR -> Toast.makeText(
                    requireActivity(), it.message, Toast.LENGTH_LONG
                ).show()
                LoadState.SUCCESS -> {
                    // A null data object or null category list leaves the current list and adapter
                    // untouched.
                    it.data?.modulesCategories?.let { dashboardItems ->
                        dataset = arrayListOf()

                        dashboardItems.forEach { it ->
                            if (it.modules_categories != null && it.modules_categories.size > 0) {
                                if (it.show == true) {
                                    dataset.add(it)
                                }
                            }
                        }

                        binding.recyclerViewAdmin.itemAnimator = DefaultItemAnimator()

                        val adapter = DashboardAdapter(dataset, requireContext(), this)
                        binding.recyclerViewAdmin.adapter = adapter
                        launchStoryTelling()
                    }
                }
                // Nothing is drawn for LOADING, but updateEmptyState below still runs.
                LoadState.LOADING -> Unit
            }
        }

        updateEmptyState()
    }

    /**
     * The loading flag is cleared on every emission, whatever its status, before the result is
     * read.
     */
    private fun onCenturyUrlChanged(resource: Resource<CenturyUrlResponse?>?) {
        viewModel.getLoading().value = false

        resource?.let { it ->
            when (it.status) {
                LoadState.ERROR -> Toast.makeText(
                    requireActivity(), it.message, Toast.LENGTH_LONG
                ).show()
                LoadState.SUCCESS -> {
                    // A success without data returns early and shows no toast.
                    val centuryUrlResponse = it.data ?: return

                    // The server reports success as the string "true". Any other value goes
                    // straight to the "coming soon" toast.
                    if (centuryUrlResponse.status == "true") {

                        val url = centuryUrlResponse.url

                        // openWebview with a non-empty URL opens the in-app view. A non-empty URL
                        // without it is opened outside the app. An empty URL shows the toast.
                        if (centuryUrlResponse.openWebview && !url.isNullOrEmpty()) {
                            startActivity(
                                Intent(requireActivity(), LiveClassWebview::class.java)
                                    .putExtra("intent_from", "parent")
                                    .putExtra("school_id", basicInfo.schoolId)
                                    .putExtra("live_class_url", centuryUrlResponse.url)
                                    .putExtra("student_id", basicInfo.studentId)
                                    .setAction("live_class")
                                    .putExtra("school_token", basicInfo.token),
                            )
                            return
                        }

                        if (centuryUrlResponse.url.isNullOrEmpty().not()) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(centuryUrlResponse.url)))
                            return
                        }
                    }

                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.coming_soon),
                        Toast.LENGTH_LONG
                    ).show()
                }
                LoadState.LOADING -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.parent_century_frag, container, false)
        initViewModel()
        setupListeners()
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its last value to new observers, so clearing it stops an old URL from
        // being opened again when the view is recreated.
        viewModel.clearCenturyUrl()
    }

    companion object {
        /**
         * The only way basicInfo reaches the fragment. It is read back under the same "basic_info"
         * key in initViewModel.
         */
        fun newInstance(basicInfo: BasicInfo): CenturyFragment {
            return CenturyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("basic_info", basicInfo)
                }
            }
        }
    }
}
