package org.lannerel.mitra.revamp.observation.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reply of schools/observations_list: the class-observation reports, and the link of the form
 * that creates a new one.
 */
@Keep
data class ObservationListResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("new_form") val newForm: String? = null,
    @SerializedName("observations_list") val observationsList: List<Observations>? = null
) {
    /**
     * One report: the teacher observed, who observed and when, the rating out of the maximum and
     * the link that shows the report.
     */
    @Keep
    data class Observations(
        @SerializedName("teacher_name") val teacherName: String? = null,
        @SerializedName("given_by") val givenBy: String? = null,
        @SerializedName("on_date") val onDate: String? = null,
        @SerializedName("total_rating_recieved") val totalRatingRecieved: String? = null,
        @SerializedName("out_of") val outOf: String? = null,
        @SerializedName("view_url") val viewUrl: String? = null
    )
}
