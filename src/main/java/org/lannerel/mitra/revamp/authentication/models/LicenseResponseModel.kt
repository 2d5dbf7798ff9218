package org.lannerel.mitra.revamp.authentication.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Keep stops these fields from being stripped or renamed, so the annotated keys still match the
 * response.
 */
@Keep
data class LicenseResponseModel(
    @c_2("code") val code: Int,
    @c_2("result") val licenseData: LicenseData,
    @c_2("message") val message: String,
    @c_2("status") val status: Boolean
) {

    @Keep
    data class LicenseData(
        @c_2("code") val code: String,
        @c_2("school_id") val schoolId: Int,
        @c_2("school_name") val schoolName: String,
        @c_2("standard") val standard: String,
        @c_2("session_token") val sessionToken: String,
        @c_2("subject") val subject: String,
        @c_2("for_teacher") val for_teacher: Boolean=false,
    )
}
