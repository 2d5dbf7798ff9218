package org.lannerel.mitra.revamp.driver.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so shrinking leaves the names intact; the SerializedName annotations tie each property to its wire
 * key.
 */
@Keep
data class ExpenseTypeResponse(
        @SerializedName("expenseType")
        val expenseType: List<String>,
        @SerializedName("fuelType")
        val fuelType: List<String>,
        @SerializedName("msg")
        val msg: String,
        @SerializedName("status")
        val status: Boolean
)
