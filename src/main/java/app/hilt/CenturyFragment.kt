/*
 * Shows a parent's list of module categories and opens a chosen module in an in-app webview, the
 * system browser, or a coming-soon toast. newInstance stores BasicInfo in the arguments, and
 * onCreateView reads it back before loading modules or registering observers. The view model is
 * scoped to the activity, so its LiveData outlives this view. Module results rebuild the list and
 * may auto-launch the story-telling module. Clicks that ask for a URL go through the view model,
 * and the answer returns through the URL observer.
 */
package app.hilt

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
import app.api.UiUtils
import app.binding.ListLoaderBinding
import app.principal.banner.Dashboard
import app.principal.banner.DashboardAdapter
import app.principal.viewmodel.PrincipalDashViewModel
import app.util.SchoolUtils
import java.util.ArrayList
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.CenturyUrlResponse
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview
import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories

class CenturyFragment:HiltFragmentA(), Dashboard.ModuleClickListener {

  private lateinit var binding:ListLoaderBinding
  private lateinit var viewModel:PrincipalDashViewModel
  /**
   * Read from the arguments in setupViewModel, so the fragment must be created through newInstance
   * or later accesses throw.
   */
  private lateinit var basicInfo:BasicInfo
  /**
   * Assigned only on a successful modules result, and read afterwards by launchStoryTelling.
   */
  private lateinit var dataset:ArrayList<ModuleCategories>

  // Stops the loader and flags the list as empty when it has no items.
  private fun updateEmptyState() {
    viewModel.loadingState.setValue(false)
    // For example, a missing adapter or one with 0 items sets the refresh flag to true, while 3
    // items set it to false.
    binding.setIsRefresh(
      if (binding.recyclerViewAdmin.adapter != null) binding.recyclerViewAdmin.adapter!!.itemCount <= 0 else true)
  }

  private fun launchStoryTelling() {
    // The `== true` check treats a null flag as false. Every module named "Story Telling" whose
    // isOpen_webview is true, in any category, is launched.
    if (basicInfo.isStoryTelling == true) {
      dataset.forEach { c ->
        c.modules_categories.forEach { m ->
          if (m.name == "Story Telling") {
            if (m.isOpen_webview) {
              if (SchoolUtils.isBlank(m.webview_url))
                UiUtils.showToast(requireActivity() , getString(R.string.coming_soon))
              else startActivity(
                Intent(requireActivity() , LiveClassWebview::class.java).putExtra(
                  "intent_from" , "parent"
                ).putExtra("school_id" , basicInfo.schoolId).putExtra(
                  "live_class_url" , m.webview_url
                ).putExtra("student_id" , basicInfo.studentId).setAction(
                  "live_class"
                ).putExtra("action_type" , m.name).putExtra("school_token" , basicInfo.token)
              )
            }
          }
        }
      }
    }
    // The flag is reset even when nothing matched, so later module results do not relaunch it.
    basicInfo.isStoryTelling = false
  }

  private fun loadData() {
    viewModel.loadingState.setValue(true)
    viewModel.getCenturyModules(basicInfo.token , basicInfo.studentId)
  }

  private fun setupViewModel() {
    arguments?.run { basicInfo = getSerializable("basic_info") as BasicInfo }
    // Because the view model is activity-scoped, another fragment or an earlier view may already
    // have loaded the dashboard. In that case no request is sent, and observers receive the value
    // the LiveData already holds.
    viewModel = ViewModelProvider(requireActivity()).get(PrincipalDashViewModel::class.java)
    if (!viewModel.dashboardLoaded) loadData()
  }

  private fun setupClickListeners() {
    // Tapping the loader's message retries the modules request.
    binding.lottieLoaderLayout.messageText.setOnClickListener { loadData() }
  }

  private fun observeViewModel() {
    viewModel.centuryUrlLive.observe(viewLifecycleOwner) { urlRes ->
      viewModel.loadingState.setValue(false)
      urlRes?.apply {
        when(status) {
          LoadState.SUCCESS -> {
            (data as? CenturyUrlResponse)?.run {
              // Inside run, this `status` is the response's string field, not the outer LoadState.
              if (status == "true") {
                // An in-app webview is used only when openWebview is true and the URL is
                // non-empty. Otherwise a non-empty URL goes to the browser, and an empty one shows
                // coming soon.
                if (this.openWebview == true && !url.isNullOrEmpty()) startActivity(
                  Intent(requireActivity() , LiveClassWebview::class.java).putExtra(
                      "intent_from" , "parent"
                  ).putExtra("school_id" , basicInfo.schoolId).putExtra(
                      "live_class_url" , url
                  ).putExtra("student_id" , basicInfo.studentId).setAction(
                      "live_class"
                  ).putExtra("school_token" , basicInfo.token)
                )
                else {
                  if (!url.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW , Uri.parse(url)))
                  else Toast.makeText(
                    requireActivity() , getString(R.string.coming_soon) , Toast.LENGTH_LONG
                  ).show()
                }
              }
              else Toast.makeText(
                requireActivity() , getString(R.string.coming_soon) , Toast.LENGTH_LONG
              ).show()
            }
          }
          LoadState.ERROR -> Toast.makeText(requireActivity() , message , Toast.LENGTH_LONG).show()
          LoadState.LOADING -> Unit
        }
      }
    }
    viewModel.centuryModulesLive.observe(viewLifecycleOwner) { res ->
      res?.apply {
        when(status) {
          LoadState.SUCCESS -> {
            (data as? ElDashboardBaseModel)?.modulesCategories?.also { categories ->
              dataset = arrayListOf()

              // A category is kept only if it is shown and has at least one module. For example, a
              // shown category with 2 modules stays, while a hidden or empty one is dropped.
              categories.forEach { category ->
                if (!category.modules_categories.isNullOrEmpty() && category.show) dataset.add(category)
              }

              binding.recyclerViewAdmin.itemAnimator = DefaultItemAnimator()
              // A fresh adapter is built on each success, with this fragment receiving module
              // clicks.
              binding.recyclerViewAdmin.adapter = DashboardAdapter(dataset , requireContext() , this@CenturyFragment)
              // Called after the adapter is set, so the list is populated even if an activity
              // launches.
              launchStoryTelling()
            }
          }
          LoadState.ERROR -> Toast.makeText(requireActivity() , message , Toast.LENGTH_LONG).show()
          LoadState.LOADING -> Unit
        }
      }
      // Runs for every emission, null and LOADING included, so the loader always stops.
      updateEmptyState()
    }
  }

  override fun onCreateView(
    inflater:LayoutInflater , container:ViewGroup? , savedInstanceState:Bundle?
  ):View {
    // The binding must exist before setup, because the click listener and observers use it.
    // setupViewModel must run before observeViewModel so basicInfo is set.
    binding = DataBindingUtil.inflate(inflater , R.layout.parent_century_frag , container , false)

    setupViewModel()
    setupClickListeners()
    observeViewModel()

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears the URL result so a view recreated from the back stack does not replay the old
    // launch.
    viewModel.clearCenturyUrl()
  }

  override fun onDestroy() {
    super.onDestroy()
    viewModel.clearCenturyUrl()
  }

  override fun onModuleSelected(dashBoardModel:ModuleBaseModel , category:String) {
    // Every click is tracked before routing.
    viewModel.clickTracking(
      basicInfo.token ,
      dashBoardModel.name ,
      "Android" ,
      basicInfo.userId ,
      null ,
      "joined" ,
      dashBoardModel.name ,
      "21_century_page"
    )

    // isAsk_for_url takes priority over isOpen_webview, and the browser is the fallback.
    if (dashBoardModel.isAsk_for_url) {
      viewModel.loadingState.setValue(true)
      // The answer arrives through the centuryUrlLive observer, which also stops the loader.
      viewModel.getCenturyUrl(
        basicInfo.token , basicInfo.studentId , category , dashBoardModel.name
      )
    }
    else if (dashBoardModel.isOpen_webview) {
      if (SchoolUtils.isBlank(dashBoardModel.webview_url)) UiUtils.showToast(
        requireActivity() , getString(R.string.coming_soon)
      )
      else startActivity(
        Intent(requireActivity() , LiveClassWebview::class.java).putExtra(
          "intent_from" , "parent"
        ).putExtra("school_id" , basicInfo.schoolId).putExtra(
          "live_class_url" , dashBoardModel.webview_url
        ).putExtra("student_id" , basicInfo.studentId).setAction("live_class").putExtra(
          "action_type" , dashBoardModel.name
        ).putExtra("school_token" , basicInfo.token)
      )
    }
    else {
      if (SchoolUtils.isBlank(dashBoardModel.webview_url)) UiUtils.showToast(
        requireActivity() , getString(R.string.coming_soon)
      )
      else startActivity(Intent(Intent.ACTION_VIEW , Uri.parse(dashBoardModel.webview_url)))
    }
  }

  companion object CenturyFragmentFactory {
    /**
     * BasicInfo travels in the arguments Bundle, so setupViewModel can read it back when the
     * fragment is recreated.
     */
    fun newInstance(basicInfo:BasicInfo):CenturyFragment {
      return CenturyFragment().apply {
        arguments = Bundle().apply { putSerializable("basic_info" , basicInfo) }
      }
    }
  }
}
