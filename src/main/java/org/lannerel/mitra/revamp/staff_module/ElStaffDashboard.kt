/*
 * Builds a BasicInfo from the session alone, then lets one TeacherDashViewModel drive the screen.
 * loadDashboard starts the fetches, and the observers in observeViewModel write the results into
 * the header, the banner strip and the session. showTab swaps the fragment under the tabs and
 * hands each new fragment the same basicInfo, whose isStoryTelling flag the banner callbacks and
 * tab switches set and clear. Order in onCreate matters: readIntent runs before setupViews because
 * the name and click handlers read its fields, and setupViews runs before showTab(0) because
 * showTab touches the lateinit tabs list.
 */
package org.lannerel.mitra.revamp.staff_module

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api.LoadState
import app.api.UiUtils
import app.binding.StaffDashboardBinding
import app.principal.banner.PrincipalBannerAdapter
import app.principal.banner.bannerWebView
import app.principal.banner.showBannerStrip
import app.util.SchoolUtils
import app.util.SessionPrefs
import century.CenturyFragment
import century.ParentDashboardFragment
import century.TeacherDashboardFragment
import com.squareup.picasso.Picasso
import ji.TeacherDashViewModel
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse
import org.lannerel.mitra.revamp.parent.notification.AlertActivity
import org.lannerel.mitra.revamp.parent.webview.YoutubePlayerActivity
import org.lannerel.mitra.revamp.teacher_module.activities.ElTeacherProfile

/**
 * The staff dashboard: banners, bell, profile and the teacher's tabs Home, School and 21st Century,
 * which share TeacherDashViewModel and load the modules of the staff role. Everything comes from
 * the session.
 */
class ElStaffDashboard : InjectableStaffActivity(), PrincipalBannerAdapter.SdgCallback,
    PrincipalBannerAdapter.BannerActionListener {

    private lateinit var binding: StaffDashboardBinding
    private lateinit var viewModel: TeacherDashViewModel
    private lateinit var sessionManager: SessionPrefs
    private lateinit var basicInfo: BasicInfo
    private lateinit var tabs: List<TextView>
    private var staffName: String? = null
    private var edumaxVideo: String? = null
    /**
     * Index of the fragment on screen; -1 means none, so the first showTab(0) always builds a
     * fragment.
     */
    private var selectedTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.el_staff_dashboard)
        sessionManager = SessionPrefs(this)
        viewModel = ViewModelProvider(this)[TeacherDashViewModel::class.java]
        readIntent()
        setupViews()
        observeViewModel()
        loadDashboard()
        showTab(0)
    }

    private fun readIntent() {
        val userDetails = sessionManager.userDetails
        edumaxVideo = intent.getStringExtra("is_edumax_video")
        staffName = userDetails["name"]
        // The staff user is always the signed-in one: isAdminPrinci is false, the session's
        // object_id_user serves as the teacher id, and any missing session value becomes an empty
        // string.
        basicInfo = BasicInfo(
            schoolId = userDetails["school_id"] ?: "",
            token = userDetails["auth_token"] ?: "",
            isAdminPrinci = false,
            parentId = "",
            userId = userDetails["user_id"] ?: "",
            teacherId = userDetails["object_id_user"] ?: "",
            role = sessionManager.userRole
        )
    }

    private fun setupViews() {
        // The three header texts serve as tabs; a text's position in this list is the index
        // showTab receives.
        tabs = listOf(binding.includeHeader.labelText, binding.includeHeader.valueText, binding.includeHeader.actionText)
        tabs[0].setText(R.string.home)
        tabs[1].setText(R.string.school)
        tabs[2].setText(R.string.century_skills)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }

        binding.roleText.setText(R.string.welcome)
        // The session name shows at once; the profile observer may later replace it with the
        // server's name.
        if (!SchoolUtils.isBlank(staffName)) binding.nameText.text = staffName
        binding.setLoaded(false)

        binding.avatarImage.setOnClickListener {
            startActivity(
                Intent(this, AlertActivity::class.java)
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("school_token", basicInfo.token)
                    .putExtra("user_id", basicInfo.userId)
                    .putExtra("teacher_id", basicInfo.teacherId)
            )
        }
        binding.profileImage.setOnClickListener {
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
        viewModel.loadingState.observe(this) { loading -> binding.setLoaded(loading == true) }
        viewModel.banners.observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS) {
                // Banners are drawn only on success and only when the card list is non-null; a
                // failure leaves the strip as it was.
                resource.data?.cards?.let { cards -> showBannerStrip(binding.shortcutRecycler, binding.indicator, cards) }
            }
        }
        viewModel.teacherProfile.observe(this) { resource ->
            val teacher = resource?.data?.teacherBaseModel
            // Name and picture change only for a successful answer that carries a teacher; a blank
            // name keeps the session name, and a failing image load shows the placeholder.
            if (resource != null && resource.status == LoadState.SUCCESS && teacher != null) {
                if (!SchoolUtils.isBlank(teacher.name)) binding.nameText.text = teacher.name
                if (!SchoolUtils.isBlank(teacher.profile_pic)) {
                    Picasso.get().load(teacher.profile_pic).placeholder(R.drawable.teacher_placeholder)
                        .error(R.drawable.teacher_placeholder).into(binding.profileImage)
                }
            }
        }
        viewModel.fmsToken.observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS && resource.data != null) {
                sessionManager.setFmsToken(resource.data!!.fmsToken)
            }
        }
        viewModel.edumaxVideo.observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS && !SchoolUtils.isBlank(resource.data?.url)) {
                startActivity(Intent(this, YoutubePlayerActivity::class.java).putExtra("youtube_url", resource.data!!.url))
            }
        }
    }

    private fun loadDashboard() {
        viewModel.fetchBanners(basicInfo.token, "", basicInfo.schoolId)
        viewModel.fetchGeneralProfile(basicInfo.token, basicInfo.teacherId)
        viewModel.fetchFmsToken(basicInfo.token, basicInfo.userId)
        // The intro video plays once after sign-in, when the sign-in asked for it.
        if ("true".equals(edumaxVideo, ignoreCase = true)) {
            // The check treats a null extra as false and ignores letter case, so "TRUE" also asks
            // for the video.
            viewModel.fetchVideoUrl(basicInfo.token, "edumax")
        }
    }

    /**
     * Tabs: 0 Home, 1 School, 2 21st Century; each opens a fresh fragment built from basicInfo.
     */
    private fun showTab(tab: Int) {
        // Repeating the current tab does nothing, so tapping the selected tab never rebuilds its
        // fragment.
        if (tab == selectedTab) return
        selectedTab = tab
        // Any tab other than 2 clears the story flag, so after Home and then 21st Century the
        // plain 21st Century fragment opens.
        if (tab != 2) basicInfo.isStoryTelling = false
        val fragment: Fragment = when (tab) {
            0 -> TeacherDashboardFragment.newInstance(basicInfo)
            1 -> ParentDashboardFragment.newInstance(basicInfo)
            else -> CenturyFragment.newInstance(basicInfo)
        }
        // Only one tab fragment lives in el_dash_frag_container at a time.
        supportFragmentManager.beginTransaction().replace(R.id.el_dash_frag_container, fragment).commit()
        // Exactly one tab view ends up selected: the one at the new index.
        tabs.forEachIndexed { index, view -> view.isSelected = index == tab }
    }

    override fun onSdgToggled(enable: Boolean) {
        UiUtils.showToast(this, getString(R.string.coming_soon))
    }

    override fun onBannerTracked(card: ELDashBannerResponse.Card) {
        // Reports the banner click with the card's header and keyword, a fixed platform, action
        // and source, and null as the fifth argument.
        viewModel.clickTracking(
            basicInfo.token, card.header, "Android", basicInfo.userId, null,
            "clicked", card.keyword, "dashboard_banner"
        )
    }

    override fun onOpenWebView(card: ELDashBannerResponse.Card) {
        // The web view intent built by bannerWebView gains the teacher id before it starts.
        startActivity(bannerWebView(card, basicInfo).putExtra("teacher_id", basicInfo.teacherId))
    }

    /**
     * The 21st Century tab opens the story sessions by itself when basicInfo asks for them.
     */
    override fun onExploreSessions(card: ELDashBannerResponse.Card) {
        basicInfo.isStoryTelling = true
        // Clearing selectedTab forces showTab to rebuild tab 2 even when it is already shown, so
        // the new fragment sees isStoryTelling true.
        selectedTab = -1
        showTab(2)
    }
}
