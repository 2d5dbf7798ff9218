/*
 * Splits notifications into read and unread lists, each with its own count, beside a status
 * string; both lists hold ReadNotif items, so read and unread entries share one shape.
 */
package org.lannerel.mitra.revamp.parent.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The counts are separate JSON fields, so nothing here ties readCount to readNotif.size.
 */
@Keep
data class BellNotificationResponse(
    @SerializedName("read_count")
    val readCount: Int,
    @SerializedName("read_notif")
    val readNotif: List<ReadNotif>,
    @SerializedName("status")
    val status: String,
    @SerializedName("unread_count")
    val unreadCount: Int,
    @SerializedName("unread_notif")
    val unreadNotif: List<ReadNotif>
) {
    /**
     * studentId and url are typed Any, so Gson picks their runtime type from the JSON value, for
     * example a number becomes a Double and an object a map; callers must check the type before
     * use.
     */
    @Keep
    data class ReadNotif(
        @SerializedName("body")
        val body: String,
        @SerializedName("event")
        val event: String,
        @SerializedName("eventDate")
        val eventDate: String,
        @SerializedName("event_id")
        val eventId: String,
        @SerializedName("notif_id")
        val notifId: String,
        @SerializedName("object_title")
        val objectTitle: String,
        @SerializedName("role")
        val role: String,
        @SerializedName("school_id")
        val schoolId: Int,
        @SerializedName("student_id")
        val studentId: Any,
        @SerializedName("url")
        val url: Any
    )

    /**
     * Same keys as ReadNotif, but eventId and notifId are Int here, while ReadNotif keeps them as
     * String.
     */
    @Keep
    data class UnreadNotif(
        @SerializedName("body")
        val body: String,
        @SerializedName("event")
        val event: String,
        @SerializedName("eventDate")
        val eventDate: String,
        @SerializedName("event_id")
        val eventId: Int,
        @SerializedName("notif_id")
        val notifId: Int,
        @SerializedName("object_title")
        val objectTitle: String,
        @SerializedName("role")
        val role: String,
        @SerializedName("school_id")
        val schoolId: Int,
        @SerializedName("student_id")
        val studentId: Any,
        @SerializedName("url")
        val url: Any
    )
}
