/*
 * Groups notifications under date strings: each NotificationData pairs a date with its list of
 * BellNotificationResponse.ReadNotif items, and status is a Boolean rather than a String.
 */
package org.lannerel.mitra.revamp.parent.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BellNotificationMapResponse(

    @SerializedName("notificationData")
    val notificationData: List<NotificationData>,

    @SerializedName("status")
    val status: Boolean

) {
    @Keep
    data class NotificationData(

        @SerializedName("date")
        val date: String,

        @SerializedName("notifications")
        val notifications: List<BellNotificationResponse.ReadNotif>

    )
}
