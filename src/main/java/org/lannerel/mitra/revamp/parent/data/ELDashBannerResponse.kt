package org.lannerel.mitra.revamp.parent.data

import androidx.annotation.Keep
import wa.c_2

@Keep
data class ELDashBannerResponse(
    @c_2("cards")
    val cards: ArrayList<Card>,
    @c_2("code")
    val code: Int,
    @c_2("status")
    val status: String,
    @c_2("reward_count")
    val rewardCount: Int,
) {
    /**
     * One banner card; sequence, isVisible and the click and tracking flags travel with each card,
     * so ordering and filtering are left to whoever reads the list.
     */
    @Keep
    data class Card(
        @c_2("data")
        val cardDetails: CardDetails,
        @c_2("description")
        val description: String,
        @c_2("header")
        val header: String,
        @c_2("button_text")
        val buttonText: String,
        @c_2("header_icon")
        val headerIcon: String,
        @c_2("is_visible")
        val isVisible: Boolean,
        @c_2("keyword")
        val keyword: String,
        @c_2("sequence")
        val sequence: Int,
        @c_2("title")
        val title: String,
        @c_2("url")
        var url: String,
        @c_2("redirect_module")
        var redirectModule: String,
        @c_2("enable_click")
        var enableClick: Boolean,
        @c_2("enable_tracking")
        var enableTracking: Boolean
    ) {
        /**
         * Details nested under the card's "data" key. The document_* fields are typed Any because
         * the code fixes no concrete type for them, so callers must check the runtime type before
         * using them.
         */
        @Keep
        data class CardDetails(
            @c_2("application_fee")
            val applicationFee: String,
            @c_2("banner_img")
            val bannerImg: String,
            @c_2("bulletin_type")
            val bulletinType: String,
            @c_2("category")
            val category: String,
            @c_2("created_at")
            val createdAt: String,
            @c_2("description")
            val description: String,
            @c_2("document_content_type")
            val documentContentType: Any,
            @c_2("document_file_name")
            val documentFileName: Any,
            @c_2("document_file_size")
            val documentFileSize: Any,
            @c_2("document_updated_at")
            val documentUpdatedAt: Any,
            @c_2("eligibility")
            val eligibility: String,
            @c_2("exam_date")
            val examDate: String,
            @c_2("exam_date_label")
            val examDateLabel: String,
            @c_2("id")
            val id: Int,
            @c_2("is_archived")
            val isArchived: Boolean,
            @c_2("is_published")
            val isPublished: Boolean,
            @c_2("is_sticky")
            val isSticky: Boolean,
            @c_2("last_date")
            val lastDate: String,
            @c_2("last_date_label")
            val lastDateLabel: String,
            @c_2("link")
            val link: String,
            @c_2("name")
            val name: String,
            @c_2("title")
            val title: String,
            @c_2("updated_at")
            val updatedAt: String
        )
    }
}
