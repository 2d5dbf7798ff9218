/*
 * Banner helpers shared by the dashboard activities. showBannerStrip puts the visible cards in a
 * horizontal list with a PrincipalBannerAdapter and pages it with a snap helper, which the circle
 * indicator follows. The activity is passed as the context and as both adapter callbacks, which is
 * why its type must implement both interfaces. bannerWebView builds the intent that opens a card's
 * URL in the live-class web view.
 */
package app.principal.banner

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import me.relex.circleindicator.CircleIndicator2
import org.lannerel.mitra.revamp.parent.data.BasicInfo
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview

/**
 * Every dashboard's banner strip: the visible cards, one page at a time, with the page indicator
 * shown only when there is more than one card.
 */
fun <A> A.showBannerStrip(list: RecyclerView, indicator: CircleIndicator2, cards: List<ELDashBannerResponse.Card>)
        where A : Activity, A : PrincipalBannerAdapter.SdgCallback, A : PrincipalBannerAdapter.BannerActionListener {
    // Hidden cards are dropped here, so the adapter and the indicator count below only ever see
    // visible ones.
    val visibleCards = ArrayList(cards.filter { it.isVisible })
    list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    list.adapter = PrincipalBannerAdapter(this, visibleCards, this, null, this)
    // The indicator needs the adapter in place and the list's snap helper.
    list.onFlingListener = null
    // The fling listener is cleared just above because attachToRecyclerView throws when the list
    // already has one, for example from an earlier call on the same list.
    val snapHelper = PagerSnapHelper()
    snapHelper.attachToRecyclerView(list)
    indicator.attachToRecyclerView(list, snapHelper)
    // For example, three cards with one hidden leave two, and the indicator shows. With one card
    // or none it is hidden.
    indicator.visibility = if (visibleCards.size > 1) View.VISIBLE else View.GONE
}

/** A banner's page in the live-class web view with the school's token and id; each role adds its own extras. */
fun Activity.bannerWebView(card: ELDashBannerResponse.Card, basicInfo: BasicInfo): Intent =
    Intent(this, LiveClassWebview::class.java)
        .setAction("live_class")
        .putExtra("live_class_url", card.url)
        .putExtra("school_token", basicInfo.token)
        .putExtra("school_id", basicInfo.schoolId)
        .putExtra("action_type", card.header)
