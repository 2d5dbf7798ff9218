/*
 * Describes the JSON body of a bus attendance roster reply: a status flag plus a list of student
 * entries, each holding names, a source id, attendance flags and an optional full student record
 * with transport, session and skip-month data. Gson fills every class by reflection, matching JSON
 * keys through SerializedName rather than the Kotlin property names. Keep stops code shrinking
 * from removing or renaming these classes and members, which that reflective lookup depends on.
 * Only isAttendanceMarked is a var, so it is the one field callers can change after parsing.
 */
package org.lannerel.mitra.revamp.transport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Root of the parse; studentDetails keeps the JSON array order, so the list order comes from the
 * server.
 */
@Keep
data class BusAttendanceStudentReponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("studentDetails") val studentDetails: List<StudentDetail>
) {
    /**
     * Gson does not call the Kotlin constructor here because not all parameters have defaults, so
     * the "= false" defaults are not what applies. An absent isAttendanceMarked or isAbsent reads
     * as false only through the JVM default for boolean fields. Because isAttendanceMarked is a
     * var, code holding this object can flip it in place, and data class equals and hashCode
     * change with it.
     */
    @Keep
    data class StudentDetail(
        @SerializedName("_id") val id: String,
        @SerializedName("student") val student: Student?,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("sourceId") val sourceId: String,
        @SerializedName("isAttendanceMarked") var isAttendanceMarked: Boolean = false,
        @SerializedName("isAbsent") val isAbsent: Boolean = false,
    ) {
        /**
         * Nullable on the parent, so an entry can arrive without this record and readers must
         * null-check before using it. Fields typed Any take whatever Gson builds from the JSON
         * value: a String, a Double for any number, a Boolean, a List, a map, or null. For
         * example, a numeric admissionDate of 5 arrives as 5.0.
         */
        @Keep
        data class Student(
            @SerializedName("admissionDate") val admissionDate: Any,
            @SerializedName("admissionNo") val admissionNo: String,
            @SerializedName("birthCerificate") val birthCerificate: Boolean,
            @SerializedName("category") val category: String,
            @SerializedName("currentTranport") val currentTranport: CurrentTranport,
            @SerializedName("customeConcessionApplicable") val customeConcessionApplicable: List<Any>,
            @SerializedName("customeConcessionApplicableForPending") val customeConcessionApplicableForPending: List<Any>,
            @SerializedName("cycleStandConcession") val cycleStandConcession: Float,
            @SerializedName("disAllowFeeCollection") val disAllowFeeCollection: Boolean,
            @SerializedName("feeAjustment") val feeAjustment: List<Any>,
            @SerializedName("hostelAmount") val hostelAmount: String,
            @SerializedName("house") val house: String,
            @SerializedName("_id") val id: String,
            @SerializedName("isRte") val isRte: Boolean,
            @SerializedName("isStaffWard") val isStaffWard: Boolean,
            @SerializedName("previousSchool") val previousSchool: String,
            @SerializedName("rollNo") val rollNo: String,
            @SerializedName("schoolName") val schoolName: String,
            @SerializedName("section") val section: String,
            @SerializedName("sessionDetail") val sessionDetail: List<SessionDetail>,
            @SerializedName("sibling") val sibling: Boolean,
            @SerializedName("skipCoConcessions") val skipCoConcessions: Boolean,
            @SerializedName("skipCoDiscount") val skipCoDiscount: Boolean,
            @SerializedName("skipMonthForCylcleStand") val skipMonthForCylcleStand: List<Any>,
            @SerializedName("skipMonthForSession") val skipMonthForSession: List<Any>,
            @SerializedName("skipMonthForTransport") val skipMonthForTransport: List<String>,
            @SerializedName("skipMonthForTransportSessionWise") val skipMonthForTransportSessionWise: List<SkipMonthForTransportSessionWise>,
            @SerializedName("skipmonth") val skipmonth: List<Any>,
            @SerializedName("std") val std: String,
            @SerializedName("studentCode") val studentCode: Any,
            @SerializedName("studiesIn") val studiesIn: String,
            @SerializedName("tansport") val tansport: List<Tansport>,
            @SerializedName("transferCertificate") val transferCertificate: Boolean,
            @SerializedName("usingCycleStand") val usingCycleStand: Boolean,
            @SerializedName("usingHostel") val usingHostel: Boolean,
            @SerializedName("usingTransport") val usingTransport: Boolean
        ) {
            // Each element of the tansport array is one transport assignment, with its own stop
            // and morning and evening route ids. transportConcession is a Float here but Any in
            // CurrentTranport, so the two classes cannot share code that reads it.
            @Keep
            data class Tansport(
                @SerializedName("eveningRouteId") val eveningRouteId: String,
                @SerializedName("_id") val id: String,
                @SerializedName("inUse") val inUse: Boolean,
                @SerializedName("morningRouteId") val morningRouteId: String,
                @SerializedName("stop") val stop: Stop,
                @SerializedName("transportConcession") val transportConcession: Float
            ) {
                /**
                 * This Stop has the same shape as CurrentTranport.Stop but is a distinct type. A
                 * value of one cannot be passed where the other is expected without copying its
                 * fields across. The JSON key "__v" maps to v.
                 */
                @Keep
                data class Stop(
                    @SerializedName("address") val address: Address,
                    @SerializedName("amount") val amount: Float,
                    @SerializedName("createdAt") val createdAt: String,
                    @SerializedName("_id") val id: String,
                    @SerializedName("isDeleted") val isDeleted: Boolean,
                    @SerializedName("location") val location: Location,
                    @SerializedName("name") val name: String,
                    @SerializedName("schoolId") val schoolId: String,
                    @SerializedName("updatedAt") val updatedAt: String,
                    @SerializedName("__v") val v: Int
                ) {
                    /**
                     * Address parts stay as separate strings. pinCode is a String, so leading
                     * zeros in the JSON value are kept.
                     */
                    @Keep
                    data class Address(
                        @SerializedName("area") val area: String,
                        @SerializedName("city") val city: String,
                        @SerializedName("pinCode") val pinCode: String,
                        @SerializedName("street") val street: String
                    )

                    @Keep
                    data class Location(
                        @SerializedName("lat") val lat: String,
                        @SerializedName("lng") val lng: String
                    )
                }
            }

            // Pairs one session string with the month names skipped for transport in that session.
            // The flat skipMonthForTransport list on Student carries no session.
            @Keep
            data class SkipMonthForTransportSessionWise(
                @SerializedName("_id") val id: String,
                @SerializedName("month") val month: List<String>,
                @SerializedName("session") val session: String
            )

            // The JSON key "class" is a Kotlin keyword, so the property is named classX while
            // SerializedName keeps the wire key. Each entry records current and previous class,
            // section and session values.
            @Keep
            data class SessionDetail(
                @SerializedName("class") val classX: String,
                @SerializedName("_id") val id: String,
                @SerializedName("preClass") val preClass: String,
                @SerializedName("preSection") val preSection: String,
                @SerializedName("preSession") val preSession: String,
                @SerializedName("schoolSourceId") val schoolSourceId: String,
                @SerializedName("section") val section: String,
                @SerializedName("session") val session: String
            )

            // Holds the student's current transport, separate from the tansport list. Because
            // transportConcession is Any, a numeric value such as 10 arrives as the Double 10.0.
            @Keep
            data class CurrentTranport(
                @SerializedName("eveningRouteId") val eveningRouteId: String,
                @SerializedName("inUse") val inUse: Boolean,
                @SerializedName("morningRouteId") val morningRouteId: String,
                @SerializedName("stop") val stop: Stop,
                @SerializedName("transportConcession") val transportConcession: Any
            ) {
                /**
                 * Same field layout as Tansport.Stop, but a separate class; see the note there
                 * about not mixing the two types.
                 */
                @Keep
                data class Stop(
                    @SerializedName("address") val address: Address,
                    @SerializedName("amount") val amount: Float,
                    @SerializedName("createdAt") val createdAt: String,
                    @SerializedName("_id") val id: String,
                    @SerializedName("isDeleted") val isDeleted: Boolean,
                    @SerializedName("location") val location: Location,
                    @SerializedName("name") val name: String,
                    @SerializedName("schoolId") val schoolId: String,
                    @SerializedName("updatedAt") val updatedAt: String,
                    @SerializedName("__v") val v: Int
                ) {
                    /**
                     * Separate copy of the Address shape under this Stop; changes to one Address
                     * class do not carry over to the other.
                     */
                    @Keep
                    data class Address(
                        @SerializedName("area") val area: String,
                        @SerializedName("city") val city: String,
                        @SerializedName("pinCode") val pinCode: String,
                        @SerializedName("street") val street: String
                    )

                    /**
                     * As with the other Location class, the coordinates are strings and need
                     * conversion before numeric use.
                     */
                    @Keep
                    data class Location(
                        @SerializedName("lat") val lat: String,
                        @SerializedName("lng") val lng: String
                    )
                }
            }
        }

    }
}
