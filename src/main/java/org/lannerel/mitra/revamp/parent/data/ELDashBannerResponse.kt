/*
 * Gson model of a dashboard banner API response, holding a status code and text, a reward count
 * and a list of cards. Each card carries its display text, a visibility flag, a sequence number,
 * click, redirect and tracking settings, and one nested details object. Each JSON key is bound
 * through SerializedName, so Kotlin property names can change without breaking parsing.
 */
package org.lannerel.mitra.revamp.parent.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing these classes or their fields, which Gson only reaches
 * through reflection. Gson can build these objects without running the Kotlin constructor, so a
 * missing JSON key can leave a non-null property holding null, zero or false.
 */
@Keep
data class ELDashBannerResponse(
    @SerializedName("cards")
    val cards: ArrayList<Card>,
    @SerializedName("code")
    val code: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("reward_count")
    val rewardCount: Int,
) {
    /**
     * The four trailing properties are var, so url, redirectModule, enableClick and enableTracking
     * can be changed on a parsed card, while the other properties stay fixed.
     */
    @Keep
    data class Card(
        @SerializedName("data")
        val cardDetails: CardDetails,
        @SerializedName("description")
        val description: String,
        @SerializedName("header")
        val header: String,
        @SerializedName("button_text")
        val buttonText: String,
        @SerializedName("header_icon")
        val headerIcon: String,
        @SerializedName("is_visible")
        val isVisible: Boolean,
        @SerializedName("keyword")
        val keyword: String,
        @SerializedName("sequence")
        val sequence: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("url")
        var url: String,
        @SerializedName("redirect_module")
        var redirectModule: String,
        @SerializedName("enable_click")
        var enableClick: Boolean,
        @SerializedName("enable_tracking")
        var enableTracking: Boolean
    ) {
        /**
         * The document properties are typed Any, so Gson fills each one with whatever the JSON
         * holds there, such as a string, a Double, a map or null.
         */
        @Keep
        data class CardDetails(
            @SerializedName("application_fee")
            val applicationFee: String,
            @SerializedName("banner_img")
            val bannerImg: String,
            @SerializedName("bulletin_type")
            val bulletinType: String,
            @SerializedName("category")
            val category: String,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("document_content_type")
            val documentContentType: Any,
            @SerializedName("document_file_name")
            val documentFileName: Any,
            @SerializedName("document_file_size")
            val documentFileSize: Any,
            @SerializedName("document_updated_at")
            val documentUpdatedAt: Any,
            @SerializedName("eligibility")
            val eligibility: String,
            @SerializedName("exam_date")
            val examDate: String,
            @SerializedName("exam_date_label")
            val examDateLabel: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("is_archived")
            val isArchived: Boolean,
            @SerializedName("is_published")
            val isPublished: Boolean,
            @SerializedName("is_sticky")
            val isSticky: Boolean,
            @SerializedName("last_date")
            val lastDate: String,
            @SerializedName("last_date_label")
            val lastDateLabel: String,
            @SerializedName("link")
            val link: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("updated_at")
            val updatedAt: String
        )
    }
}
