/*
 * Models a reply to an attendance mark as parsed by Gson: a message and a status wrap one details
 * object that holds the route, vehicle, shift and marker, plus one register entry for each user.
 */
package org.lannerel.mitra.revamp.transport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarkedAttendanceReponse(
    @SerializedName("attedance_details")
    val attedanceDetails: AttedanceDetails,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
) {
    @Keep
    data class AttedanceDetails(
        @SerializedName("attendance_register")
        val attendanceRegister: List<AttendanceRegister>,
        @SerializedName("marked_by")
        val markedBy: String,
        @SerializedName("route_id")
        val routeId: String,
        @SerializedName("shift")
        val shift: String,
        @SerializedName("vehicle_id")
        val vehicleId: String
    ) {
        /**
         * userType is typed Any, so Gson stores whatever JSON type arrives, such as a string, or a
         * Double for a number.
         */
        @Keep
        data class AttendanceRegister(
            @SerializedName("is_absent")
            val isAbsent: Boolean,
            @SerializedName("user_id")
            val userId: String,
            @SerializedName("user_type")
            val userType: Any
        )
    }
}
