/*
 * Gson model for the license lookup response; the JSON "result" object maps to licenseData. @Keep
 * stops shrinking from renaming these classes, since Gson matches fields by reflection.
 */
package org.lannerel.mitra.revamp.authentication.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LicenseResponseModel(
    @SerializedName("code") val code: Int,
    @SerializedName("result") val licenseData: LicenseData,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean
) {

    @Keep
    data class LicenseData(
        @SerializedName("code") val code: String,
        @SerializedName("school_id") val schoolId: Int,
        @SerializedName("school_name") val schoolName: String,
        @SerializedName("standard") val standard: String,
        @SerializedName("session_token") val sessionToken: String,
        @SerializedName("subject") val subject: String,
        @SerializedName("for_teacher") val for_teacher: Boolean=false,
    )
}
