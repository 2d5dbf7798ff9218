/*
 * Gson model for a list of a driver's bills, with the JSON "data" array read into billHistory as
 * one BillHistory per entry. Here status is a String, whereas BillUploadResponse reads it as a
 * Boolean, so the two replies are parsed differently.
 */
package org.lannerel.mitra.revamp.driver.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExpenseHistoryResponse(
    @SerializedName("data")
    val billHistory: List<BillHistory>,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    val status: String
) {
    /**
     * Matches BillUploadResponse.Data plus fuelType and fuelQuantity, but has no "__v" field, and
     * Gson skips JSON keys that match no field.
     */
    @Keep
    data class BillHistory(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("billImage")
        val billImage: String,
        @SerializedName("billType")
        val billType: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("fuelType")
        val fuelType: String,
        @SerializedName("fuelQuantity")
        val fuelQuantity: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("driverName")
        val driverName: String,
        @SerializedName("driverSourceId")
        val driverSourceId: String,
        @SerializedName("_id")
        val id: String,
        @SerializedName("schoolId")
        val schoolId: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("vehicle")
        val vehicle: String
    )
}
