package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Pairs one date string with its substitutions; the list type comes from
 * SubstitutionsMainResponse.
 */
@Keep
data class SubstitutionsMap(
    @c_2("date") val date: String,
    @c_2("substitutions") val substitutions: List<SubstitutionsMainResponse.PeriodDetails.Substitution>
)
