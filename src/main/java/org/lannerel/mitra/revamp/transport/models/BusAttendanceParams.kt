package org.lannerel.mitra.revamp.transport.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Request body for marking bus attendance; the annotated keys are the wire names the server
 * expects.
 */
@Keep
data class BusAttendanceParams(
    @c_2("route_id")
    var routeId: String,
    @c_2("shift")
    var shift: String,
    @c_2("user_id")
    var userId: String,
    @c_2("vehicle_id")
    var vehicleId: String,
    @c_2("att_marked_list")
    var att_marked_list: List<StudentMarkAttModel>
)
