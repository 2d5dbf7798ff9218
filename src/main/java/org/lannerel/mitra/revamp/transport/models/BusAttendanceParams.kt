/*
 * Describes a bus attendance submission for a route, shift, user and vehicle, with one
 * StudentMarkAttModel per marked student, sent as snake_case JSON keys.
 */
package org.lannerel.mitra.revamp.transport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BusAttendanceParams(
    @SerializedName("route_id")
    var routeId: String,
    @SerializedName("shift")
    var shift: String,
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("vehicle_id")
    var vehicleId: String,
    @SerializedName("att_marked_list")
    var att_marked_list: List<StudentMarkAttModel>
)
