package org.lannerel.mitra.revamp.driver.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Kept so shrinking leaves the names intact; the c_2 annotations tie each property to its wire
 * key.
 */
@Keep
data class ExpenseTypeResponse(
        @c_2("expenseType")
        val expenseType: List<String>,
        @c_2("fuelType")
        val fuelType: List<String>,
        @c_2("msg")
        val msg: String,
        @c_2("status")
        val status: Boolean
)
