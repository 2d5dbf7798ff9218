/*
 * Lists a student's module categories and opens whichever module is picked. It uses a view model
 * scoped to the host activity, so a recreated view can reuse modules already loaded. onCreateView
 * inflates the binding, reads the arguments and gets the view model, wires the retry text, then
 * observes two LiveData streams. Module results rebuild the list and may auto-open Story Telling.
 * URL results start a web view activity or an external viewer, or show a coming-soon toast. The
 * shared loadingState is set true before each fetch and set false when a result arrives.
 */
package century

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
import app.principal.banner.Dashboard
import app.principal.banner.DashboardAdapter
import ji.TeacherDashViewModel
import app.util.SchoolUtils
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.CenturyUrlResponse
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories

class CenturyFragment : BaseFragment(), Dashboard.ModuleClickListener {

    private lateinit var binding: ListLoaderBinding
    private lateinit var basicInfo: BasicInfo
    private lateinit var viewModel: TeacherDashViewModel
    /**
     * Assigned only when module data loads successfully; openStoryTelling reads it, and it runs
     * only right after that assignment.
     */
    private lateinit var dataset: ArrayList<ModuleCategories>

    companion object Factory {
        // The "basic_info" key must match the one setupViewModel reads back, since basicInfo is
        // set nowhere else.
        fun newInstance(basicInfo: BasicInfo) =
            CenturyFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("basic_info", basicInfo)
                arguments = bundle
            }
    }

    // Stops the loader and flags the list when it has no items to show.
    private fun updateEmptyState() {
        viewModel.loadingState.setValue(false)
        val adapter = binding.recyclerViewAdmin.adapter
        if (adapter != null) {
            // A successful load whose categories were all filtered out leaves zero items, so the
            // refresh flag is set just as when no adapter exists yet.
            binding.setIsRefresh(adapter.itemCount <= 0)
        } else {
            binding.setIsRefresh(true)
        }
    }

    // Opens the "Story Telling" module directly when it was requested, then clears the request.
    private fun openStoryTelling() {
        // Comparing to true treats null as not requested. The loops do not break, so every
        // matching module launches its own web view, and each one with a blank URL shows its own
        // toast.
        if (basicInfo.isStoryTelling == true) {
            for (category in dataset) {
                for (model in category.modules_categories) {
                    if (model.name == "Story Telling" && model.isOpen_webview) {
                        if (!SchoolUtils.isBlank(model.webview_url)) {
                            val intent = Intent(
                                requireActivity(),
                                LiveClassWebview::class.java
                            )
                                .putExtra("intent_from", "parent")
                                .putExtra("school_id", basicInfo.schoolId)
                                .putExtra("live_class_url", model.webview_url)
                                .putExtra("student_id", basicInfo.studentId)
                                .setAction("live_class")
                                .putExtra("action_type", model.name)
                                .putExtra("school_token", basicInfo.token)
                            startActivity(intent)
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
        // The flag is cleared even when no module matched. A later successful result, such as the
        // one LiveData redelivers after the view is recreated, then does not reopen Story Telling.
        basicInfo
            .also { it.isStoryTelling = false }
    }

    private fun loadData() {

        // Cleared by updateEmptyState once the modules result is observed.
        viewModel.loadingState.setValue(true)
        viewModel.fetchCenturyModules(basicInfo.token, basicInfo.studentId)

    }

    private fun setupViewModel() {
        arguments?.let {
            // If arguments are missing, basicInfo stays uninitialized and the first access to it
            // throws.
            basicInfo = it.getSerializable("basic_info") as BasicInfo
        }
        // The view model belongs to the activity, so it survives view recreation. isCenturyLoaded
        // lets a returning view skip the network call and rely on the value LiveData redelivers.
        viewModel = ViewModelProvider(requireActivity()).get(TeacherDashViewModel::class.java)
        if (!viewModel.isCenturyLoaded()) {
            loadData()
        }
    }


    private fun setupClickListeners() {
        // Tapping the loader's message text restarts the module fetch.
        binding.lottieLoaderLayout.messageText.setOnClickListener { onRetryClicked(it) }
    }

    private fun onRetryClicked(it: View?) {
        loadData()
    }

    private fun observeViewModel() {
        // A new observer receives the LiveData's current value, so whatever centuryUrl holds when
        // the view is recreated reaches onCenturyUrlResult again; onDestroyView calls
        // clearCenturyUrl for this stream.
        viewModel.centuryUrl.observe(viewLifecycleOwner) { result ->
            onCenturyUrlResult(result)
        }
        viewModel.centuryModules.observe(viewLifecycleOwner) { result ->
            onDashboardResult(result)
        }
    }

    private fun onDashboardResult(result: Resource<*>?) {
        result?.let {
            // Whatever the status, and even for a null result, execution falls through to
            // updateEmptyState. That hides the loader even on a LOADING emission.
            when (result.status) {
                LoadState.LOADING -> {
                }
                LoadState.SUCCESS -> {
                    (result.data as ElDashboardBaseModel?)?.let { dashboard ->
                        dashboard.modulesCategories?.let {
                            dataset = arrayListOf()
                            for (categories in it) {
                                // A category is kept only if its module list is non-null,
                                // non-empty and marked show. For example, from three categories
                                // where one has an empty list and one has show false, dataset
                                // holds one.
                                if (categories.modules_categories != null && categories.modules_categories.size > 0) {
                                    if (categories.show) dataset.add(categories)
                                }
                            }
                            binding.recyclerViewAdmin.itemAnimator = DefaultItemAnimator()
                            // Every successful result builds a new adapter, with this fragment as
                            // the click listener.
                            val adapter = DashboardAdapter(dataset, requireContext(), this)

                            binding.recyclerViewAdmin.adapter = adapter
                            // Runs after the adapter is set, so dataset is already filled when the
                            // Story Telling search reads it.
                            openStoryTelling()

                        }
                    }
                }
                LoadState.ERROR -> {
                    // On error the previous adapter and dataset are left as they were.
                    Toast.makeText(requireActivity(), it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
        updateEmptyState()
    }

    private fun onCenturyUrlResult(result: Resource<*>?) {

        // Set false before the status is checked, so a LOADING emission also ends the spinner that
        // onModuleSelected started.
        viewModel.loadingState.setValue(false)

        result?.let {
            when (it.status) {
                LoadState.LOADING -> {

                }
                LoadState.SUCCESS -> {
                    (result.data as CenturyUrlResponse?)?.let { response ->
                        val openWebview = response.openWebview; if (response.status == "true") {
                            if (openWebview && !response.url.isNullOrEmpty()) {
                                val intent = Intent(
                                    requireActivity(),
                                    LiveClassWebview::class.java
                                )
                                    .putExtra("intent_from", "parent")
                                    .putExtra("school_id", basicInfo.schoolId)
                                    .putExtra("live_class_url", response.url)
                                    .putExtra("student_id", basicInfo.studentId)
                                    .setAction("live_class")
                                    .putExtra("school_token", basicInfo.token)
                                startActivity(intent)
                                // Leaves the let block so the coming-soon toast below is skipped.
                                return@let
                            } else if (!response.url.isNullOrEmpty()) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(response.url)
                                    )
                                )
                                return@let
                            }
                        }
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.coming_soon), Toast.LENGTH_LONG
                        ).show()
                    }

                }
                LoadState.ERROR -> {
                    Toast.makeText(requireActivity(), it.message, Toast.LENGTH_LONG).show()
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Order matters: binding must exist before the click listener and observers use it, and
        // the view model must be set before observeViewModel subscribes to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.parent_century_frag, container, false)
        setupViewModel()
        setupClickListeners()
        observeViewModel()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls clearCenturyUrl on the activity-scoped view model as this view goes away.
        viewModel.clearCenturyUrl()
    }

    override fun onModuleSelected(dashBoardModel: ModuleBaseModel, category: String) {
        // A click is tracked for every selection, before the module is routed.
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
        // The server supplies the URL here; its answer arrives later through the centuryUrl
        // observer, and category is passed to the server with the module name.
        if (dashBoardModel.isAsk_for_url) {

            viewModel.loadingState.setValue(true)
            viewModel.fetchCenturyUrl(
                basicInfo.token,
                basicInfo.studentId,
                category,
                dashBoardModel.name
            )

        } else {
            // With the web view flag and a non-blank URL it opens in-app, and without the flag it
            // opens externally. A blank URL on either path reaches the toast at the end.
            if (dashBoardModel.isOpen_webview) {
                if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                    val intent = Intent(requireActivity(), LiveClassWebview::class.java)
                        .putExtra("intent_from", "parent")
                        .putExtra("school_id", basicInfo.schoolId)
                        .putExtra("live_class_url", dashBoardModel.webview_url)
                        .putExtra("student_id", basicInfo.studentId)
                        .setAction("live_class")
                        .putExtra("action_type", dashBoardModel.name)
                        .putExtra("school_token", basicInfo.token)
                    startActivity(intent)
                    return
                }
            } else {
                if (!SchoolUtils.isBlank(dashBoardModel.webview_url)) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(dashBoardModel.webview_url)
                        )
                    )
                    return
                }
            }
            UiUtils.showToast(requireActivity(), getString(R.string.coming_soon))
        }
    }

}
