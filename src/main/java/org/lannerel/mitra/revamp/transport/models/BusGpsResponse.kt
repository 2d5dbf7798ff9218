package org.lannerel.mitra.revamp.transport.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Top-level wrapper; gpsData is nullable, so callers must handle a response without data.
 */
@Keep
data class BusGpsResponse(
    @c_2("data")
    val gpsData: GpsData?,
    @c_2("status")
    val status: String
) {
    /**
     * Every section is nullable and may be absent independently of the others.
     */
    @Keep
    data class GpsData(
        @c_2("gps")
        val gps: Gps?,
        @c_2("stoppage")
        val stoppage: List<Stoppage>?,
        @c_2("studentStop")
        val studentStoppage: Stoppage?,
        @c_2("stopDetails")
        val stopDetails: StopDetails?
    ) {
        /**
         * This reuses the route list's stoppage type, not the Stoppage class declared below.
         */
        @Keep
        data class StopDetails(
            @c_2("stoppage")
            val stoppage: List<RouteListResponse.Route.Stoppage>
        )
        /**
         * Coordinates come as a list of strings, so they must be parsed before use. Speed is
         * non-nullable.
         */
        @Keep
        data class Gps(
            @c_2("cordinate")
            val cordinate: List<String>?,
            @c_2("ignition")
            val ignition: String?,
            @c_2("motion_state")
            val motionState: String?,
            @c_2("motion_status")
            val motionStatus: String?,
            @c_2("speed")
            val speed: Int
        )
        /**
         * Unlike GpsData, every field here is non-nullable.
         */
        @Keep
        data class Stoppage(
            @c_2("address")
            val address: Address,
            @c_2("amount")
            val amount: Int,
            @c_2("createdAt")
            val createdAt: String,
            @c_2("_id")
            val id: String,
            @c_2("isDeleted")
            val isDeleted: Boolean,
            @c_2("location")
            val location: Location,
            @c_2("name")
            val name: String,
            @c_2("schoolId")
            val schoolId: String,
            @c_2("updatedAt")
            val updatedAt: String,
            @c_2("__v")
            val v: Int
        ) {
            @Keep
            data class Address(
                @c_2("area")
                val area: String,
                @c_2("city")
                val city: String,
                @c_2("pinCode")
                val pinCode: String,
                @c_2("street")
                val street: String
            )
            /**
             * Latitude and longitude are strings and must be converted to numbers for mapping.
             */
            @Keep
            data class Location(
                @c_2("lat")
                val lat: String,
                @c_2("lng")
                val lng: String
            )
        }
    }
}
