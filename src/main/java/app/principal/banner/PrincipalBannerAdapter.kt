/*
 * A RecyclerView adapter that shows each banner card as an inflated slider item, fills its title,
 * description, button text and icon, and decides what a tap does. onCreateViewHolder inflates the
 * layout, BannerViewHolder looks up its views once, and onBindViewHolder fills them from
 * cards[position]. Taps on clickable cards are routed first by title and then by redirectModule to
 * a listener, a browser, or the scholarship details screen. On API 30 and later the context must
 * be an Activity, because its window metrics are read.
 */
package app.principal.banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Insets
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import app.util.SchoolUtils

import java.util.ArrayList

import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse
import org.lannerel.mitra.revamp.parent.scholarships.ScholarShipsDetailsActivity

class PrincipalBannerAdapter(
        private val context: Context,
        private val cards: ArrayList<ELDashBannerResponse.Card>,
        private val sdgCallback: SdgCallback,
        private val studentMitraListener: StudentMitraListener? = null,
        private val actionListener: BannerActionListener? = null
) : RecyclerView.Adapter<PrincipalBannerAdapter.BannerViewHolder>() {

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Set width using WindowMetrics for Android 11+ (API 30+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = (context as Activity).windowManager.currentWindowMetrics
            // Insets are taken ignoring visibility, so system bar space is subtracted even while
            // the bars are hidden.
            val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            // For example, bounds 1080 wide with 0 left and right insets give 1080 / 1 - 95 = 985
            // px; dividing by 1 leaves the value unchanged.
            val width =
                (windowMetrics.bounds.width() - insets.left - insets.right) / 1 - 95

            // Below API 30 this is skipped and the item keeps the width set by its layout.
            holder.itemView.layoutParams.width = width

        }

        val card = cards[position]
        holder.titleView.text = card.header
        // When buttonText is null or empty the button text is not set, so it keeps whatever text
        // the view already had.
        if (!card.buttonText.isNullOrEmpty()) {
            holder.button.text = card.buttonText
        }

        if (!card.headerIcon.isNullOrEmpty()) {
            // The icon loader is chosen by URL suffix: GIFs go to Glide so they animate, drawn
            // fit-centre at 300x300 with a cross-fade.
            if (card.headerIcon.endsWith(".gif")) {
                val requestOptions = RequestOptions().fitCenter().override(300, 300)
                Glide
                    .with(context)
                    .asGif()
                    .load(card.headerIcon)
                    .apply(requestOptions)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(holder.icon)
            } else {
                // Picasso shows the hat drawable while loading and on error; a height of 0 in
                // resize keeps the aspect ratio at 400 px wide.
                Picasso
                    .get()
                    .load(card.headerIcon)
                    .error(R.drawable.el_scholorship_hat)
                    .resize(400, 0)
                    .placeholder(R.drawable.el_scholorship_hat)
                    .into(holder.icon)
            }
        }
        holder.descriptionView.text = card.title

        if (card.enableClick) {
            holder.button.isEnabled = true
            // The listener is on the whole item, not the button; the button's enabled state only
            // mirrors enableClick.
            holder.itemView.setOnClickListener { v: View? ->
                if (card.enableTracking) {
                    // Tracking fires before routing, even when no branch below then acts.
                    actionListener?.onBannerTracked(card)
                }
                if (!card.title.isNullOrBlank()) {
                    // Checks run in order: SDG titles match exactly, StudentMitra ignores case,
                    // and only other titles fall through to redirectModule.
                    if (card.title == "Sustainable Development Goals" || card.title == "SDG") {
                        sdgCallback.onSdgToggled(true)
                    } else if (card.title.equals("StudentMitra", true)) {
                        studentMitraListener?.onStudentMitraClick(card)
                    } else if (!card.redirectModule.isNullOrEmpty()) {
                        when (card.redirectModule) {
                            "webview" -> if (!SchoolUtils.isBlank(card.url)) {
                                actionListener?.onOpenWebView(card)
                            }

                            "browser" -> if (!SchoolUtils.isBlank(card.url)) {
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(card.url))
                                // Starting only when some activity resolves the intent avoids an
                                // ActivityNotFoundException for URLs no installed app can open.
                                if (browserIntent.resolveActivity(context.packageManager) != null) {
                                    context.startActivity(browserIntent)
                                }
                            }

                            "details" -> {
                                val gson = Gson()
                                val intent = Intent(context, ScholarShipsDetailsActivity::class.java)
                                // The details screen receives the card details as a JSON string
                                // under "scholarships" and the header under "Tag".
                                intent.putExtra("scholarships", gson.toJson(card.cardDetails))
                                intent.putExtra("Tag", card.header)
                                context.startActivity(intent)
                            }

                            "none" -> Log.d("banner click", "none")
                            else -> Log.d("banner click", "no module found")
                        }
                    }
                }
            }
        } else {
            // Non-clickable card: only the Story Telling card opens a dialog
            holder.button.isEnabled = false
            // Only an exact "Story Telling" header gets a listener here.
            if (card.header == "Story Telling") {
                holder.itemView.setOnClickListener {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(card.header)
                    // The card title is inserted into the message as the next session text.
                    builder.setMessage("Next story telling session will be " + card.title +". Meanwhile, explore our previous story sessions by clicking on the link below.")
                    builder.setPositiveButton("Explore Sessions") { dialog, which ->
                        actionListener?.onExploreSessions(card)
                        // The listener is called before the dialog is dismissed.
                        dialog.dismiss()
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.el_scholorship_slider, parent, false)
        return BannerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Item ids equal positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position has its own view type, so RecyclerView never reuses a holder across
        // positions.
        return position
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! means the inflated layout must contain every one of these ids, or the holder
         * cannot be built.
         */
        val button: TextView = itemView.findViewById<TextView>(R.id.el_scholorship_btn)!!
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.princi_dash_banner_icon)!!
        val titleView: TextView = itemView.findViewById<TextView>(R.id.princi_dash_banner_ttile)!!
        val descriptionView: TextView = itemView.findViewById<TextView>(R.id.princi_dash_banner_description)!!
        private val layout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.princi_dash_banner_layout)!!

    }

    interface SdgCallback {
        /**
         * Called with true when an SDG card is tapped.
         */
        fun onSdgToggled(enable: Boolean)
    }

    interface StudentMitraListener {
        /**
         * Receives the tapped card whose title matches StudentMitra in any case.
         */
        fun onStudentMitraClick(card: ELDashBannerResponse.Card)
    }

    /**
     * Callback for banner-specific actions: dialogs, webview, tracking.
     */
    interface BannerActionListener {
        /**
         * Called for clickable cards with enableTracking set, before any redirect.
         */
        fun onBannerTracked(card: ELDashBannerResponse.Card)
        /**
         * Called only for the "webview" module with a non-blank url.
         */
        fun onOpenWebView(card: ELDashBannerResponse.Card)
        /**
         * Called from the Story Telling dialog's positive button.
         */
        fun onExploreSessions(card: ELDashBannerResponse.Card)
    }
}
