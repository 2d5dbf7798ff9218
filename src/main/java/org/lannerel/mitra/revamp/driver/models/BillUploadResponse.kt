/*
 * Gson model for the server's reply to a bill upload: a status flag, a message and the stored bill
 * under "data". @Keep stops shrinking from renaming these classes, so Gson's reflection still
 * finds the fields. @SerializedName binds each JSON key, mapping "_id" to id and "__v" to v.
 */
package org.lannerel.mitra.revamp.driver.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillUploadResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    val status: Boolean
) {
    /**
     * The saved bill record, in which amount and the timestamps stay strings and are not parsed
     * here.
     */
    @Keep
    data class Data(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("billImage")
        val billImage: String,
        @SerializedName("billType")
        val billType: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("description")
        val description: String,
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
        @SerializedName("__v")
        val v: Int,
        @SerializedName("vehicle")
        val vehicle: String
    )
}
