/*
 * Holds a reply parsed by Gson that has a token string under fms_token and a status string.
 */
package org.lannerel.mitra.revamp.transport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FmsTokenResponse(
    @SerializedName("fms_token")
    val fmsToken: String,
    @SerializedName("status")
    val status: String
)
