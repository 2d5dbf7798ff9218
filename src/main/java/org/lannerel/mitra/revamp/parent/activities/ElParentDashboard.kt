/*
 * Builds one child's dashboard from its launch intent. readIntent packs the extras, with session
 * fallbacks, into a single BasicInfo that every tab fragment, header button and request then
 * shares. The activity-scoped ParentDashViewModel feeds LiveData back to drive the loader, the
 * banner strip, the stored FMS token and the intro video. showTab swaps the fragment in the
 * container and marks the matching tab text as selected. The banner adapter calls the three
 * listener methods at the end to log a click, open a web page or jump straight to the story
 * sessions.
 */
package org.lannerel.mitra.revamp.parent.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api.LoadState
import app.api.UiUtils
import app.binding.ElParentDashboardBinding
import app.hilt.fragments.CenturyFragment
import app.hilt.fragments.ParentDashboardFragment
import app.hilt.fragments.ParentHomeFragment
import app.principal.banner.PrincipalBannerAdapter
import app.principal.banner.bannerWebView
import app.principal.banner.showBannerStrip
import app.util.SchoolUtils
import app.util.SessionPrefs
import com.squareup.picasso.Picasso
import org.laxmi.school.R
import org.lannerel.mitra.revamp.authentication.activities.WardSelectionActivity
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse
import org.lannerel.mitra.revamp.parent.notification.AlertActivity
import org.lannerel.mitra.revamp.parent.student_profile.ElStudentProfile
import org.lannerel.mitra.revamp.parent.webview.YoutubePlayerActivity
import org.lannerel.mitra.revamp.rewards.ConstantsRevamp
import org.lannerel.mitra.revamp.rewards.RewardListPage

/**
 * The parent's dashboard for one child: a banner strip, the bell, the child's profile and the three
 * tabs Home, School and 21st Century, which share ParentDashViewModel. An admin or principal opens
 * it for a student with is_admin_princi and role "School Admin".
 */
class ElParentDashboard : InjectableParentActivity(), PrincipalBannerAdapter.SdgCallback,
    PrincipalBannerAdapter.BannerActionListener {

    private lateinit var binding: ElParentDashboardBinding
    private lateinit var viewModel: ParentDashViewModel
    private lateinit var sessionManager: SessionPrefs
    private lateinit var basicInfo: BasicInfo
    private var studentName: String? = null
    private var profilePic: String? = null
    private var edumaxVideo: String? = null
    /**
     * -1 matches no tab, so the first showTab(0) is never skipped; onExploreSessions sets it back
     * to -1 to force a rebuild of the open tab.
     */
    private var selectedTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.el_parent_dashboard)
        sessionManager = SessionPrefs(this)
        // Scoped to this activity, so the three tab fragments see the same loaded modules.
        viewModel = ViewModelProvider(this)[ParentDashViewModel::class.java]
        // readIntent must run first, because the header, the listeners and the loads all read
        // basicInfo, and a lateinit read before it is set throws.
        readIntent()
        setupHeader()
        setupListeners()
        observeViewModel()
        loadDashboard()
        // Home is built on every onCreate, because selectedTab always starts at -1 in a new
        // activity instance.
        showTab(0)
    }

    /**
     * A missing id or token becomes "", while role and standardName stay null. The student name
     * and user id fall back to the values saved in SessionPrefs, and sectionId is always taken
     * from the session, never from the intent.
     */
    private fun readIntent() {
        val isAdminPrinci = intent.getBooleanExtra("is_admin_princi", false)
        studentName = intent.getStringExtra("student_name") ?: sessionManager.studentName
        profilePic = intent.getStringExtra("profile_pic")
        edumaxVideo = intent.getStringExtra("is_edumax_video")
        val userId = intent.getStringExtra("user_id") ?: sessionManager.userId
        basicInfo = BasicInfo(
            schoolId = intent.getStringExtra("school_id") ?: "",
            studentId = intent.getStringExtra("student_id") ?: "",
            token = intent.getStringExtra("school_token") ?: "",
            isAdminPrinci = isAdminPrinci,
            parentId = intent.getStringExtra("parent_id") ?: "",
            userId = userId,
            isFees = intent.getBooleanExtra("is_pay_fees", false),
            sectionId = sessionManager.keySectionId,
            // An admin or principal passes the student's own user id; a parent's comes from the
            // ward saved at selection.
            studentUserId = intent.getStringExtra("student_userid") ?: sessionManager.keyStudentUserId,
            role = intent.getStringExtra("role"),
            standardName = intent.getStringExtra("standard_name")
        )
    }

    private fun setupHeader() {
        binding.textTwo.setText(R.string.welcome)
        // With no name in either the intent or the session, the text keeps whatever the layout
        // gives it.
        if (!SchoolUtils.isBlank(studentName)) binding.textOne.text = studentName
        if (!SchoolUtils.isBlank(profilePic)) {
            // Picasso shows the student avatar drawable while loading and again if the load fails;
            // with no picture URL the image view is left untouched.
            Picasso.get().load(profilePic).placeholder(R.drawable.el_ic_student_avatar)
                .error(R.drawable.el_ic_student_avatar).into(binding.avatar)
        }
        // Only a parent can switch to another child; an admin or principal views one student.
        binding.setIsParent(!basicInfo.isAdminPrinci)
        binding.headerInclude.labelText.setText(R.string.home)
        binding.headerInclude.valueText.setText(R.string.school)
        binding.headerInclude.actionText.setText(R.string.century_skills)
    }

    private fun setupListeners() {
        binding.headerInclude.labelText.setOnClickListener { showTab(0) }
        binding.headerInclude.valueText.setOnClickListener { showTab(1) }
        binding.headerInclude.actionText.setOnClickListener { showTab(2) }
        // Switching child finishes this screen, so the previous child's dashboard is not left on
        // the back stack.
        binding.imageOne.setOnClickListener {
            startActivity(Intent(this, WardSelectionActivity::class.java))
            finish()
        }
        // The bell opens alerts for the same school, student and user, passing on the admin flag.
        binding.avatarTwo.setOnClickListener {
            startActivity(
                Intent(this, AlertActivity::class.java)
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("school_token", basicInfo.token)
                    .putExtra("parent_id", basicInfo.parentId)
                    .putExtra("user_id", basicInfo.userId)
                    .putExtra("is_admin_princi", basicInfo.isAdminPrinci)
            )
        }
        // The rewards button is visible for every role. It reads the FMS token from the session at
        // click time, so it carries whatever value observeViewModel last stored.
        binding.imageTwo.visibility = View.VISIBLE
        binding.imageTwo.setOnClickListener {
            startActivity(
                Intent(this, RewardListPage::class.java)
                    .putExtra(ConstantsRevamp.FMS_TOKEN, sessionManager.fmsToken)
                    .putExtra(ConstantsRevamp.USER_ID, basicInfo.userId)
                    .putExtra(ConstantsRevamp.STUDNET_ID, basicInfo.studentId)
            )
        }
        // The role falls back to the session's role whenever the intent gave none.
        binding.avatar.setOnClickListener {
            startActivity(
                Intent(this, ElStudentProfile::class.java)
                    .putExtra("student_id", basicInfo.studentId)
                    .putExtra("school_token", basicInfo.token)
                    .putExtra("role", basicInfo.role ?: sessionManager.userRole)
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("user_id", basicInfo.userId)
                    .putExtra("parent_id", basicInfo.parentId)
            )
        }
    }

    private fun observeViewModel() {
        // The tabs switch the loader through visible while they load.
        viewModel.visible.observe(this) { loading -> binding.setIsLoading(loading == true) }
        // Only a successful answer that has a card list fills the strip; loading, error or null
        // cards leave the strip as it was.
        viewModel.banners.observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS) {
                resource.data?.cards?.let { cards -> showBannerStrip(binding.list, binding.pageIndicator, cards) }
            }
        }
        // The token is saved so that later screens, such as the rewards page opened from here,
        // read it from SessionPrefs.
        viewModel.fmsToken.observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS && resource.data != null) {
                sessionManager.setFmsToken(resource.data!!.fmsToken)
            }
        }
        // A successful answer with a non-blank url starts the player with that url; any other
        // state does nothing.
        viewModel.videoUrl.observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS && !SchoolUtils.isBlank(resource.data?.url)) {
                startActivity(Intent(this, YoutubePlayerActivity::class.java).putExtra("youtube_url", resource.data!!.url))
            }
        }
    }

    private fun loadDashboard() {
        // Banners and the FMS token are requested on every creation; their answers arrive through
        // the observers set up just before.
        viewModel.loadBanners(basicInfo.token, basicInfo.studentId, basicInfo.schoolId)
        viewModel.loadFmsToken(basicInfo.token, basicInfo.userId)
        // The intro video plays once after sign-in, when the sign-in asked for it.
        if ("true".equals(edumaxVideo, ignoreCase = true)) {
            viewModel.loadVideoUrl(basicInfo.token, "edumax")
        }
    }

    /**
     * Tabs: 0 Home, 1 School, 2 21st Century; each opens a fresh fragment built from basicInfo.
     */
    private fun showTab(tab: Int) {
        // Clicking the tab that is already open does nothing, so its fragment and state are kept.
        if (tab == selectedTab) return
        selectedTab = tab
        // Story telling stays on only for the 21st Century tab. After a visit to Home or School,
        // that tab opens normally again rather than in the sessions.
        if (tab != 2) basicInfo.isStoryTelling = false
        // Any number other than 0 or 1 builds the 21st Century fragment.
        val fragment: Fragment = when (tab) {
            0 -> ParentHomeFragment.newInstance(basicInfo)
            1 -> ParentDashboardFragment.newInstance(basicInfo)
            else -> CenturyFragment.newInstance(basicInfo)
        }
        // replace removes the previous tab's fragment. commit is asynchronous, so the new fragment
        // attaches after this method returns.
        supportFragmentManager.beginTransaction().replace(R.id.el_dash_frag_container, fragment).commit()
        val tabs: List<TextView> = listOf(
            binding.headerInclude.labelText, binding.headerInclude.valueText, binding.headerInclude.actionText
        )
        // The list order has to match the tab numbers; for example, tab 1 marks only valueText as
        // selected.
        tabs.forEachIndexed { index, view -> view.isSelected = index == tab }
    }

    override fun onSdgToggled(enable: Boolean) {
        // Both directions of the switch only show the coming-soon toast; enable is not read.
        UiUtils.showToast(this, getString(R.string.coming_soon))
    }

    /**
     * Logs the click with the card's header and keyword, the platform "Android", the action
     * "clicked" and the source "dashboard_banner".
     */
    override fun onBannerTracked(card: ELDashBannerResponse.Card) {
        viewModel.trackClick(
            basicInfo.token, card.header, "Android", basicInfo.userId, basicInfo.studentId,
            "clicked", card.keyword, "dashboard_banner"
        )
    }

    override fun onOpenWebView(card: ELDashBannerResponse.Card) {
        // bannerWebView builds the intent from the card and basicInfo; the student id and the
        // "parent" source are added on top.
        startActivity(bannerWebView(card, basicInfo).putExtra("student_id", basicInfo.studentId).putExtra("intent_from", "parent"))
    }

    /**
     * The 21st Century tab opens the story sessions by itself when basicInfo asks for them.
     */
    override fun onExploreSessions(card: ELDashBannerResponse.Card) {
        basicInfo.isStoryTelling = true
        // Resetting selectedTab first gets past showTab's same-tab check. Even with the 21st
        // Century tab already open, a fresh fragment is built, and it sees isStoryTelling set to
        // true.
        selectedTab = -1
        showTab(2)
    }
}
