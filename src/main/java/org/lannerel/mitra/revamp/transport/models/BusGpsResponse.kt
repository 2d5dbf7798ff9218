/*
 * Models the JSON reply for a bus GPS lookup: a status string and an optional data block holding
 * the vehicle's latest position, the route's stoppages, the student's own stop and further stop
 * details. Gson fills the fields by reflection, so a key missing from the JSON leaves even a
 * non-null Kotlin property null, or zero for numbers.
 */
package org.lannerel.mitra.revamp.transport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BusGpsResponse(
    @SerializedName("data")
    val gpsData: GpsData?,
    @SerializedName("status")
    val status: String
) {
    /**
     * Every part of the data block may be absent, and studentStop is a single Stoppage with the
     * same shape as the entries in the stoppage list.
     */
    @Keep
    data class GpsData(
        @SerializedName("gps")
        val gps: Gps?,
        @SerializedName("stoppage")
        val stoppage: List<Stoppage>?,
        @SerializedName("studentStop")
        val studentStoppage: Stoppage?,
        @SerializedName("stopDetails")
        val stopDetails: StopDetails?
    ) {
        /**
         * Uses RouteListResponse.Route.Stoppage rather than the Stoppage below, so the two
         * stoppage lists in one reply have different shapes.
         */
        @Keep
        data class StopDetails(
            @SerializedName("stoppage")
            val stoppage: List<RouteListResponse.Route.Stoppage>
        )
        /**
         * The key cordinate keeps the JSON's spelling and holds coordinates as strings, and
         * because speed is a plain Int, a missing speed reads as 0.
         */
        @Keep
        data class Gps(
            @SerializedName("cordinate")
            val cordinate: List<String>?,
            @SerializedName("ignition")
            val ignition: String?,
            @SerializedName("motion_state")
            val motionState: String?,
            @SerializedName("motion_status")
            val motionStatus: String?,
            @SerializedName("speed")
            val speed: Int
        )
        /**
         * The JSON keys _id and __v map to id and v.
         */
        @Keep
        data class Stoppage(
            @SerializedName("address")
            val address: Address,
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("createdAt")
            val createdAt: String,
            @SerializedName("_id")
            val id: String,
            @SerializedName("isDeleted")
            val isDeleted: Boolean,
            @SerializedName("location")
            val location: Location,
            @SerializedName("name")
            val name: String,
            @SerializedName("schoolId")
            val schoolId: String,
            @SerializedName("updatedAt")
            val updatedAt: String,
            @SerializedName("__v")
            val v: Int
        ) {
            @Keep
            data class Address(
                @SerializedName("area")
                val area: String,
                @SerializedName("city")
                val city: String,
                @SerializedName("pinCode")
                val pinCode: String,
                @SerializedName("street")
                val street: String
            )
            /**
             * Coordinates arrive as strings and must be parsed before any numeric use.
             */
            @Keep
            data class Location(
                @SerializedName("lat")
                val lat: String,
                @SerializedName("lng")
                val lng: String
            )
        }
    }
}
