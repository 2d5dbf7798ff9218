/*
 * Models the JSON body of a timetable reply for Gson: a message and status flag wrap the period
 * details, which hold named days with their periods plus a separate substitution list. Gson binds
 * each field by its @SerializedName key. @Keep stops code shrinking from renaming the classes Gson
 * reads by reflection.
 */
package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeTableMainResponse(
    @SerializedName("message") val message: String,
    @SerializedName("period_details") val periodDetails: PeriodDetails,
    @SerializedName("status") val status: Boolean
) {
    /**
     * Days and substitutions are independent lists, and nothing here links a substitution to a
     * day.
     */
    @Keep
    data class PeriodDetails(
        @SerializedName("days") val days: List<Day>,
        @SerializedName("substitutions") val substitutions: List<Substitution>
    ) {
        @Keep
        data class Day(
            @SerializedName("name") val name: String,
            @SerializedName("periods") val periods: List<Period>
        ) {
            /**
             * Start and end times stay raw strings. Gson sets fields by reflection, so a missing
             * key can still leave a non-null property null.
             */
            @Keep
            data class Period(
                @SerializedName("end_at") val endAt: String,
                @SerializedName("is_free") val isFree: Boolean,
                @SerializedName("name") val name: String,
                @SerializedName("period_no") val periodNo: Int,
                @SerializedName("section") val section: String,
                @SerializedName("standard") val standard: String,
                @SerializedName("start_at") val startAt: String,
                @SerializedName("subject") val subject: String,
                @SerializedName("substitute") val substitute: Boolean,
                @SerializedName("teacher_name") val teacherName: String
            )
        }

        /**
         * Same fields and keys as Period but a distinct type, so one cannot be passed where the
         * other is expected without copying.
         */
        @Keep
        data class Substitution(
            @SerializedName("end_at") val endAt: String,
            @SerializedName("is_free") val isFree: Boolean,
            @SerializedName("name") val name: String,
            @SerializedName("period_no") val periodNo: Int,
            @SerializedName("section") val section: String,
            @SerializedName("standard") val standard: String,
            @SerializedName("start_at") val startAt: String,
            @SerializedName("subject") val subject: String,
            @SerializedName("substitute") val substitute: Boolean,
            @SerializedName("teacher_name") val teacherName: String
        )
    }
}
