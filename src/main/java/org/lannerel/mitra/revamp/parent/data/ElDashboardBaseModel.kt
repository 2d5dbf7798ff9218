/*
 * Bundles a JSON reply's code and status with module categories and notifications; the
 * notifications use the top-level ReadNotif type, not BellNotificationResponse's nested one.
 */
package org.lannerel.mitra.revamp.parent.data

import androidx.annotation.Keep
import org.lannerel.mitra.revamp.parent.notification.model.ReadNotif
import org.lannerel.mitra.revamp.teacher_module.models.ModuleCategories
import com.google.gson.annotations.SerializedName

@Keep
data class ElDashboardBaseModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("modules_categories")
    val modulesCategories: ArrayList<ModuleCategories>,
    @SerializedName("notifications")
    val notifications: List<ReadNotif>,
    @SerializedName("status")
    val status: String
)
