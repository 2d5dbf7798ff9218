/*
 * Maps the JSON reply of a route list onto Gson data classes: two route lists, a status flag, and
 * nested route, stop, student and vehicle details. Gson fills the whole tree by reflection,
 * matching each JSON key through @SerializedName rather than the Kotlin property name. No code
 * here parses or checks values, so timestamps, coordinates and capacities stay as the strings
 * sent. Gson ignores Kotlin nullability, so a key missing from the reply leaves even a non-null
 * property null at runtime.
 */
package org.lannerel.mitra.revamp.transport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RouteListResponse(
    @SerializedName("data")
    val routes: List<Route>,
   @SerializedName("studentRoutes")
   val studentRoutes: List<Route>,
    @SerializedName("status")
    val status: Boolean
) {
/**
 * Stops are typed as BusGpsResponse.GpsData.Stoppage, not the Stoppage nested below. vehicle is
 * the only nullable field, so callers must handle a route without one.
 */
@Keep
data class Route(
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("previousVehicleDetails")
    val previousVehicleDetails: List<PreviousVehicleDetail>,
    @SerializedName("routeShift")
    val routeShift: String,
    @SerializedName("schoolId")
    val schoolId: String,
    @SerializedName("stoppage")
    val stoppage: List<BusGpsResponse.GpsData.Stoppage>,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("__v")
    val v: Int,
    @SerializedName("vehicle")
    val vehicle: Vehicle?
) {
        /**
         * vehicle is a plain string here, not a nested Vehicle object.
         */
        @Keep
        data class PreviousVehicleDetail(
            @SerializedName("status")
            val status: String,
            @SerializedName("updatedAt")
            val updatedAt: String,
            @SerializedName("vehicle")
            val vehicle: String
        )
           /**
            * isMarked and isPresent come from separate keys, and nothing here ties one to the
            * other.
            */
           @Keep
        data class BusStudent(
               @SerializedName("_id")
                val id: String,

               @SerializedName("name")
                val name: String,

               @SerializedName("standard")
                val standard: String,

               @SerializedName("section")
                val section: String,

               @SerializedName("isMarked")
                val isMarked: Boolean,

               @SerializedName("isPresent")
                val isPresent: Boolean
        )

        /**
         * order is kept as received; nothing here sorts stops by it.
         */
        @Keep
data class Stoppage(
    @SerializedName("_id")
    val id: String,
    @SerializedName("location")
    val location: Location,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int
) {
    @Keep
    data class Location(
        @SerializedName("lat")
        val lat: String,
        @SerializedName("lng")

        val lng: String
    )
}

/**
 * conductor is typed Any, so Gson stores whatever the JSON holds: a string stays a String, the
 * number 5 becomes the Double 5.0, and an object becomes a LinkedTreeMap. Key matching is
 * case-sensitive, so ChesisNumber, EngineNumber, VehicleColor and VehicleType must keep their
 * capitals.
 */
@Keep
data class Vehicle(
    @SerializedName("ChesisNumber")
    val chesisNumber: String,
    @SerializedName("conductor")
    val conductor: Any,
    @SerializedName("conductorName")
    val conductorName: String,
    @SerializedName("conductorNumber")
    val conductorNumber: String?,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("driver")
    val driver: String,
    @SerializedName("driverName")
    val driverName: String,
    @SerializedName("driverNumber")
    val driverNumber: String?,
    @SerializedName("EngineNumber")
    val engineNumber: String,
    @SerializedName("financeDetails")
    val financeDetails: String,
    @SerializedName("fitnessValidity")
    val fitnessValidity: String,
    @SerializedName("fuelCapacity")
    val fuelCapacity: String,
    @SerializedName("gpsDeviceId")
    val gpsDeviceId: String?,
    @SerializedName("_id")
    val id: String,
    @SerializedName("insuranceValidity")
    val insuranceValidity: String,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("manufactureDate")
    val manufactureDate: String,
    @SerializedName("mileage")
    val mileage: String,
    @SerializedName("modelNumber")
    val modelNumber: String,
    @SerializedName("ownerName")
    val ownerName: String,
    @SerializedName("polutionValidity")
    val polutionValidity: String,
    @SerializedName("previousDriverConductorDetails")
    val previousDriverConductorDetails: List<PreviousDriverConductorDetail>,
    @SerializedName("purchaseDate")
    val purchaseDate: String,
    @SerializedName("purchaseType")
    val purchaseType: String,
    @SerializedName("registrationDate")
    val registrationDate: String,
    @SerializedName("registrationNumber")
    val registrationNumber: String?,
    @SerializedName("schoolId")
    val schoolId: String,
    @SerializedName("seatingCapacity")
    val seatingCapacity: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("__v")
    val v: Int,
    @SerializedName("VehicleColor")
    val vehicleColor: String,
    @SerializedName("vehicleDetails")
    val vehicleDetails: List<VehicleDetail>,
    @SerializedName("VehicleType")
    val vehicleType: String
) {
    // All five fields, including deletedAt, are unparsed strings.
    @Keep
    data class PreviousDriverConductorDetail(
        @SerializedName("conductor")
        val conductor: String,
        @SerializedName("deletedAt")
        val deletedAt: String,
        @SerializedName("driver")
        val driver: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("updatedAt")
        val updatedAt: String
    )

    // issuedAt and expiredAt are raw strings, so they must be parsed before any expiry comparison.
    @Keep
     data class VehicleDetail(
        @SerializedName("certificate")
        val certificate: String,
        @SerializedName("documentType")
        val documentType: String,
        @SerializedName("expiredAt")
        val expiredAt: String,
        @SerializedName("_id")
        val id: String,
        @SerializedName("issuedAt")
        val issuedAt: String,
        @SerializedName("remarks")
        val remarks: String
    )
}
}}
