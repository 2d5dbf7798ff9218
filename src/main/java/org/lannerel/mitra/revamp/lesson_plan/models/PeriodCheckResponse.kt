/*
 * Holds the parsed JSON result of a period check, with each snake_case key bound to a Kotlin
 * property.
 */
package org.lannerel.mitra.revamp.lesson_plan.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PeriodCheckResponse(
    @SerializedName("is_first_record")
    val isFirstRecord: Boolean,
    @SerializedName("is_last_period")
    val isLastPeriod: Boolean,
    @SerializedName("previous_period_start")
    val previousPeriodStart: String,
    @SerializedName("status")
    val status: String
)
