package org.lannerel.mitra.revamp.geofencing.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Kept so shrinking leaves the class intact; field names come from the c_2 keys, so Kotlin names
 * may differ from the wire names.
 */
@Keep
data class SchoolLocationResponse(
    @c_2("message")
    val message: String,
    @c_2("schoolDetail")
    val schoolDetail: SchoolDetail,
    @c_2("status")
    val status: String
) {
    /**
     * Phone and postal numbers are typed Int, so values with leading zeros or beyond Int range
     * cannot be held as sent.
     */
    @Keep
    data class SchoolDetail(
        @c_2("address")
        val address: String,
        @c_2("city")
        val city: String,
        @c_2("contact_person")
        val contactPerson: String,
        @c_2("country")
        val country: String,
        @c_2("email")
        val email: String,
        @c_2("landline_no")
        val landlineNo: Int,
        @c_2("lat")
        val lat: Double,
        @c_2("lng")
        val lng: Double,
        @c_2("mobile_no")
        val mobileNo: Int,
        @c_2("postal_code")
        val postalCode: Int,
        @c_2("range")
        val range: Int,
        @c_2("schoolId")
        val schoolId: Int,
        @c_2("schoolName")
        val schoolName: String,
        @c_2("state")
        val state: String,
        @c_2("url")
        val url: String
    )
}
