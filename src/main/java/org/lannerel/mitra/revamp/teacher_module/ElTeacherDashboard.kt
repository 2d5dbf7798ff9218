/*
 * Chooses between the intent's extras and the session to build one BasicInfo, then uses
 * TeacherDashViewModel throughout. loadDashboard starts the fetches, and the observers in
 * observeViewModel update the header, the banner strip and several session values. Views are
 * looked up by id in setupViews and kept in lateinit fields, so nothing may touch them before it
 * runs. showTab swaps the fragment under the bottom tabs and gives each one the shared basicInfo;
 * its isStoryTelling flag is set by the explore banner and cleared by the other tabs. onCreate
 * runs readIntent, setupViews, the observers and the fetches before showTab(0).
 */
package org.lannerel.mitra.revamp.teacher_module

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.LoadState
import app.api.UiUtils
import app.principal.banner.PrincipalBannerAdapter
import app.principal.banner.bannerWebView
import app.principal.banner.showBannerStrip
import app.util.SchoolUtils
import app.util.SessionPrefs
import century.CenturyFragment
import century.ParentDashboardFragment
import century.TeacherDashboardFragment
import com.airbnb.lottie.LottieAnimationView
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import ji.TeacherDashViewModel
import me.relex.circleindicator.CircleIndicator2
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse
import org.lannerel.mitra.revamp.parent.notification.AlertActivity
import org.lannerel.mitra.revamp.parent.webview.YoutubePlayerActivity
import org.lannerel.mitra.revamp.teacher_module.activities.ElTeacherProfile

/**
 * The teacher's dashboard: banners, bell, profile and the tabs Home, School and 21st Century, which
 * share TeacherDashViewModel. A principal opens it for one teacher with that teacher's extras and
 * role "Teacher"; otherwise everything comes from the session.
 */
class ElTeacherDashboard : BaseTeacherActivity(), PrincipalBannerAdapter.SdgCallback,
    PrincipalBannerAdapter.BannerActionListener {

    private lateinit var viewModel: TeacherDashViewModel
    private lateinit var sessionManager: SessionPrefs
    private lateinit var basicInfo: BasicInfo
    private lateinit var tabs: List<TextView>
    private lateinit var loader: LottieAnimationView
    private lateinit var bannerList: RecyclerView
    private lateinit var bannerIndicator: CircleIndicator2
    private lateinit var nameText: TextView
    private lateinit var profileImage: CircleImageView
    private var teacherName: String? = null
    private var edumaxVideo: String? = null
    /**
     * -1 until the first tab is shown, so showTab(0) in onCreate always builds a fragment.
     */
    private var selectedTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.el_teacher_dashboard)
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
        // Each value prefers the intent extra and falls back to the session. For example, a
        // principal's teacher_id and school_token extras replace the signed-in user's values, and
        // a value missing from both becomes an empty string.
        teacherName = intent.getStringExtra("teacher_name") ?: userDetails["name"]
        val role = intent.getStringExtra("role")
        // The role extra decides both the viewing mode and the role passed on: extras with role
        // "Teacher" give isAdminPrinci true and role Teacher, while no role extra gives
        // isAdminPrinci false and the session's role.
        basicInfo = BasicInfo(
            schoolId = intent.getStringExtra("school_id") ?: userDetails["school_id"] ?: "",
            token = intent.getStringExtra("school_token") ?: userDetails["auth_token"] ?: "",
            // Only a principal passes a role; the teacher then is viewed, not signed in.
            isAdminPrinci = role != null,
            parentId = "",
            userId = intent.getStringExtra("user_id") ?: userDetails["user_id"] ?: "",
            teacherId = intent.getStringExtra("teacher_id") ?: userDetails["object_id_user"] ?: "",
            role = role ?: sessionManager.userRole
        )
    }

    private fun setupViews() {
        // Each lookup asserts non-null, so the layout must contain every id used here or the
        // screen throws while starting.
        val bottomNavigation = findViewById<View>(R.id.el_teacher_dashboard_el_bottom_navigation_layout)!!
        // The bottom bar's three texts act as tabs; a text's position in this list is the index
        // showTab receives.
        tabs = listOf(
            bottomNavigation.findViewById<TextView>(R.id.labelText)!!,
            bottomNavigation.findViewById<TextView>(R.id.valueText)!!,
            bottomNavigation.findViewById<TextView>(R.id.actionText)!!
        )
        tabs[0].setText(R.string.home)
        tabs[1].setText(R.string.school)
        tabs[2].setText(R.string.century_skills)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }

        loader = findViewById<LottieAnimationView>(R.id.el_teacher_dashboard_loader_layout)!!
        bannerList = findViewById<RecyclerView>(R.id.parent_scholorship_cards)!!
        bannerIndicator = findViewById<CircleIndicator2>(R.id.el_parent_indicator)!!
        nameText = findViewById<TextView>(R.id.el_parent_dash_name)!!
        profileImage = findViewById<CircleImageView>(R.id.parent_profile_iv)!!
        findViewById<TextView>(R.id.el_parent_dash_welcome_tv)!!.setText(R.string.welcome)
        // The name from the extra or the session shows at once; a successful profile answer may
        // replace it.
        if (!SchoolUtils.isBlank(teacherName)) nameText.text = teacherName
        setLoading(false)

        // The bell passes the ids in use, plus is_admin_princi, which is true only when this
        // dashboard was opened with a role extra.
        findViewById<ImageView>(R.id.el_dash_bell_ic)!!.setOnClickListener {
            startActivity(
                Intent(this, AlertActivity::class.java)
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("school_token", basicInfo.token)
                    .putExtra("user_id", basicInfo.userId)
                    .putExtra("teacher_id", basicInfo.teacherId)
                    .putExtra("is_admin_princi", basicInfo.isAdminPrinci)
            )
        }
        // Opens the profile of the teacher in basicInfo, so a principal viewing a teacher sees
        // that teacher's profile, not their own.
        profileImage.setOnClickListener {
            startActivity(
                Intent(this, ElTeacherProfile::class.java)
                    .putExtra("teacher_id", basicInfo.teacherId)
                    .putExtra("school_token", basicInfo.token)
                    .putExtra("school_id", basicInfo.schoolId)
                    .putExtra("role", basicInfo.role)
            )
        }
    }

    private fun setLoading(loading: Boolean) {
        loader.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun observeViewModel() {
        // The tabs switch the loader through loadingState while they load.
        viewModel.loadingState.observe(this) { loading -> setLoading(loading == true) }
        viewModel.banners.observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS) {
                // Banners are drawn only on success with a non-null card list; a failure leaves
                // the strip unchanged.
                resource.data?.cards?.let { cards -> showBannerStrip(bannerList, bannerIndicator, cards) }
            }
        }
        viewModel.teacherProfile.observe(this) { resource ->
            val teacher = resource?.data?.teacherBaseModel
            // A blank name from the server keeps the current name; a failing picture load shows
            // the placeholder.
            if (resource != null && resource.status == LoadState.SUCCESS && teacher != null) {
                if (!SchoolUtils.isBlank(teacher.name)) nameText.text = teacher.name
                if (!SchoolUtils.isBlank(teacher.profile_pic)) {
                    Picasso.get().load(teacher.profile_pic).placeholder(R.drawable.teacher_placeholder)
                        .error(R.drawable.teacher_placeholder).into(profileImage)
                }
            }
        }
        viewModel.fmsToken.observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS && resource.data != null) {
                sessionManager.setFmsToken(resource.data!!.fmsToken)
            }
        }
        // Attendance marking reads its labels from the session.
        viewModel.attendanceLabels.observe(this) { resource ->
            if (resource != null && resource.status == LoadState.SUCCESS && resource.data != null) {
                // Only a successful, non-null answer replaces the stored labels, so a failure
                // keeps whatever the session already held.
                sessionManager.setLabelList(resource.data!!.attendanceLabels)
            }
        }
        // The syllabus screens read the teacher's CK account from the session.
        viewModel.ckTeacherInfo.observe(this) { resource ->
            val info = resource?.data
            if (resource != null && resource.status == LoadState.SUCCESS && info != null) {
                // These session values are written together only on success with data; the teacher
                // id is stored as text and skipped when the answer has no teacher.
                sessionManager.setCkToken(info.token)
                sessionManager.setSchoolCode(info.schoolCode)
                sessionManager.setAcademicYear(info.schoolAcademicYear)
                sessionManager.setPhoneNumber(info.phoneNumber)
                if (info.teacher != null) sessionManager.setTeacherId(info.teacher.teacherId.toString())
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
        // Each answer is handled by its own observer, so the order in which these fetches finish
        // does not matter.
        viewModel.fetchAttendanceLabels(basicInfo.token, basicInfo.schoolId)
        viewModel.fetchCkTeacherInfo(basicInfo.token)
        // The intro video plays once after sign-in, when the sign-in asked for it.
        if ("true".equals(edumaxVideo, ignoreCase = true)) {
            // A null extra counts as false and letter case is ignored, so "TRUE" also requests the
            // video.
            viewModel.fetchVideoUrl(basicInfo.token, "edumax")
        }
    }

    /**
     * Tabs: 0 Home, 1 School, 2 21st Century; each opens a fresh fragment built from basicInfo.
     */
    private fun showTab(tab: Int) {
        // Tapping the selected tab does nothing, so the fragment on screen is not rebuilt.
        if (tab == selectedTab) return
        selectedTab = tab
        // Any tab other than 2 clears the story flag, so Home and then 21st Century opens the
        // plain 21st Century fragment.
        if (tab != 2) basicInfo.isStoryTelling = false
        val fragment: Fragment = when (tab) {
            0 -> TeacherDashboardFragment.newInstance(basicInfo)
            1 -> ParentDashboardFragment.newInstance(basicInfo)
            else -> CenturyFragment.newInstance(basicInfo)
        }
        // replace leaves one tab fragment in el_dash_frag_container at a time.
        supportFragmentManager.beginTransaction().replace(R.id.el_dash_frag_container, fragment).commit()
        tabs.forEachIndexed { index, view -> view.isSelected = index == tab }
    }

    override fun onSdgToggled(enable: Boolean) {
        UiUtils.showToast(this, getString(R.string.coming_soon))
    }

    override fun onBannerTracked(card: ELDashBannerResponse.Card) {
        // Reports the click with the card's header and keyword, a fixed platform, action and
        // source, and null as the fifth argument.
        viewModel.clickTracking(
            basicInfo.token, card.header, "Android", basicInfo.userId, null,
            "clicked", card.keyword, "dashboard_banner"
        )
    }

    override fun onOpenWebView(card: ELDashBannerResponse.Card) {
        // The intent built from the card and basicInfo also carries the teacher id.
        startActivity(bannerWebView(card, basicInfo).putExtra("teacher_id", basicInfo.teacherId))
    }

    /**
     * The 21st Century tab opens the story sessions by itself when basicInfo asks for them.
     */
    override fun onExploreSessions(card: ELDashBannerResponse.Card) {
        basicInfo.isStoryTelling = true
        // Resetting selectedTab makes showTab rebuild tab 2 even when it is already on screen, so
        // the new fragment sees isStoryTelling true.
        selectedTab = -1
        showTab(2)
    }
}
