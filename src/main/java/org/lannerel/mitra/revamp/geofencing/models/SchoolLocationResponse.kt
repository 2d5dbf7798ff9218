/*
 * Describes the JSON reply of a school-location lookup, which Gson reads into a status string, a
 * message and one nested SchoolDetail. The detail holds the school's contact and address fields,
 * its lat/lng coordinates and an integer range. Gson fills fields by reflection, so a key missing
 * from the JSON can leave a non-null Kotlin property null.
 */
package org.lannerel.mitra.revamp.geofencing.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so shrinking leaves the class intact; field names come from the SerializedName keys, so Kotlin names
 * may differ from the wire names.
 */
@Keep
data class SchoolLocationResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("schoolDetail")
    val schoolDetail: SchoolDetail,
    @SerializedName("status")
    val status: String
) {
    /**
     * Annotated on its own because the nested class is a separate class. postal_code, range and
     * schoolId parse as Int, so a non-numeric value there makes Gson fail.
     */
    @Keep
    data class SchoolDetail(
        @SerializedName("address")
        val address: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("contact_person")
        val contactPerson: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("landline_no")
        val landlineNo: String,
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double,
        @SerializedName("mobile_no")
        val mobileNo: String,
        @SerializedName("postal_code")
        val postalCode: Int,
        @SerializedName("range")
        val range: Int,
        @SerializedName("schoolId")
        val schoolId: Int,
        @SerializedName("schoolName")
        val schoolName: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("url")
        val url: String
    )
}
