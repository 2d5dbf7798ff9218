/*
 * Pairs a student id with an absence flag kept as a mutable string, which can be changed before
 * Gson writes it out as is_absent.
 */
package org.lannerel.mitra.revamp.transport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StudentMarkAttModel(
    @SerializedName("is_absent")
    var isAbsent: String,
    @SerializedName("student_id")
    val studentId: String
)
