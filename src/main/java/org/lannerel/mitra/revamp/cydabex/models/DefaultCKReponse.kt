/*
 * Gson model of a server reply: message is a String, and the other fields are typed Any, so Gson's
 * defaults turn numbers into Double and objects into maps.
 */
package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DefaultCKReponse(
    @SerializedName("message") val message: String,
    @SerializedName("personId") val personId: Any,
    @SerializedName("schoolAcademicYear") val schoolAcademicYear: Any,
    @SerializedName("schoolCode") val schoolCode: Any,
    @SerializedName("schoolId") val schoolId: Any,
    @SerializedName("teacher") val teacher: Any
)
