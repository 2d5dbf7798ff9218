package org.lannerel.mitra.revamp.admin

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api.LoadState
import app.api.UiUtils
import app.binding.ElParentDashboardBinding
import app.principal.banner.PrincipalBannerAdapter
import app.principal.banner.bannerWebView
import app.principal.banner.showBannerStrip
import app.admin.viewmodels.AdminDashViewModel
import app.util.SchoolUtils
import app.util.SessionPrefs
import com.squareup.picasso.Picasso
import dashboard.AdminDashboardFragment
import dashboard.CenturyFragment
import dashboard.ParentHomeFragment
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse
import org.lannerel.mitra.revamp.parent.notification.AlertActivity
import org.lannerel.mitra.revamp.teacher_module.activities.ElTeacherProfile

/**
 * The school admin's dashboard on the shared dashboard layout: banners, bell, profile and the tabs
 * Home, School and 21st Century, which share AdminDashViewModel. Everything comes from the session.
 */
class ElAdminDashboard : AdminBaseActivity(), PrincipalBannerAdapter.SdgCallback,
    PrincipalBannerAdapter.BannerActionListener {

    private lateinit var binding: ElParentDashboardBinding
    private lateinit var viewModel: AdminDashViewModel
    private lateinit var sessionManager: SessionPrefs
    private lateinit var basicInfo: BasicInfo
    private var displayName: String? = null
    private var selectedTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.el_parent_dashboard)
        sessionManager = SessionPrefs(this)
        viewModel = ViewModelProvider(this)[AdminDashViewModel::class.java]
        readIntent()
        setupHeader()
        setupListeners()
        observeViewModel()
        loadDashboard()
        showTab(0)
    }

    private fun readIntent() {
        val userDetails = sessionManager.userDetails
        displayName = userDetails["name"]
        basicInfo = BasicInfo(
            schoolId = userDetails["school_id"] ?: "",
            token = userDetails["auth_token"] ?: "",
            isAdminPrinci = true,
            parentId = "",
            userId = userDetails["user_id"] ?: "",
            teacherId = userDetails["object_id_user"] ?: "",
            role = sessionManager.userRole
        )
    }

    private fun setupHeader() {
        binding.textTwo.setText(R.string.welcome)
        if (!SchoolUtils.isBlank(displayName)) binding.textOne.text = displayName
        if (!SchoolUtils.isBlank(sessionManager.schoolLogo)) {
            Picasso.get().load(sessionManager.schoolLogo).placeholder(R.drawable.el_ic_teacher_avatar)
                .error(R.drawable.el_ic_teacher_avatar).into(binding.avatar)
        }
        binding.setIsParent(false)
        binding.headerInclude.labelText.setText(R.string.home)
        binding.headerInclude.valueText.setText(R.string.school)
        binding.headerInclude.actionText.setText(R.string.century_skills)
    }

    private fun setupListeners() {
        binding.headerInclude.labelText.setOnClickListener { showTab(0) }
        binding.headerInclude.valueText.setOnClickListener { showTab(1) }
        binding.headerInclude.actionText.setOnClickListener { showTab(2) }
        binding.avatarTwo.setOnClickListener {
            startActivity(
                Intent(this, AlertActivity::class.java)
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("school_token", basicInfo.token)
                    .putExtra("user_id", basicInfo.userId)
                    .putExtra("teacher_id", basicInfo.teacherId)
            )
        }
        binding.avatar.setOnClickListener {
            startActivity(
                Intent(this, ElTeacherProfile::class.java)
                    .putExtra("teacher_id", basicInfo.teacherId)
                    .putExtra("school_token", basicInfo.token)
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("role", basicInfo.role)
            )
        }
    }

    private fun observeViewModel() {
        // The tabs switch the loader through loadingState while they load.
        viewModel.getLoading().observe(this) { loading -> binding.setIsLoading(loading == true) }
        viewModel.getBanners().observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS) {
                resource.data?.cards?.let { cards -> showBannerStrip(binding.list, binding.pageIndicator, cards) }
            }
        }
        viewModel.getFmsToken().observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS && resource.data != null) {
                sessionManager.setFmsToken(resource.data!!.fmsToken)
            }
        }
        // Attendance marking reads its labels from the session.
        viewModel.getAttendanceLabels().observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS && resource.data != null) {
                sessionManager.setLabelList(resource.data!!.attendanceLabels)
            }
        }
    }

    private fun loadDashboard() {
        viewModel.getBanners(basicInfo.token, "", basicInfo.schoolId)
        viewModel.getFmsToken(basicInfo.token, basicInfo.userId)
        viewModel.getAttendanceLabels(basicInfo.token, basicInfo.schoolId)
    }

    /**
     * Tabs: 0 Home, 1 School, 2 21st Century; each opens a fresh fragment built from basicInfo.
     */
    private fun showTab(tab: Int) {
        if (tab == selectedTab) return
        selectedTab = tab
        if (tab != 2) basicInfo.isStoryTelling = false
        val fragment: Fragment = when (tab) {
            0 -> ParentHomeFragment.newInstance(basicInfo)
            1 -> AdminDashboardFragment.newInstance(basicInfo)
            else -> CenturyFragment.newInstance(basicInfo)
        }
        supportFragmentManager.beginTransaction().replace(R.id.el_dash_frag_container, fragment).commit()
        val tabs: List<TextView> = listOf(
            binding.headerInclude.labelText, binding.headerInclude.valueText, binding.headerInclude.actionText
        )
        tabs.forEachIndexed { index, view -> view.isSelected = index == tab }
    }

    override fun onSdgToggled(enable: Boolean) {
        UiUtils.showToast(this, getString(R.string.coming_soon))
    }

    override fun onBannerTracked(card: ELDashBannerResponse.Card) {
        viewModel.clickTracking(
            basicInfo.token, card.header, "Android", basicInfo.userId, null,
            "clicked", card.keyword, "dashboard_banner"
        )
    }

    override fun onOpenWebView(card: ELDashBannerResponse.Card) {
        startActivity(bannerWebView(card, basicInfo))
    }

    /**
     * The 21st Century tab opens the story sessions by itself when basicInfo asks for them.
     */
    override fun onExploreSessions(card: ELDashBannerResponse.Card) {
        basicInfo.isStoryTelling = true
        selectedTab = -1
        showTab(2)
    }
}
