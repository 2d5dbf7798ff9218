/*
 * Carries a JSON reply's code, status and url, each read from the key named in its annotation.
 */
package org.lannerel.mitra.revamp.parent.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EdumaxVideoResponse(

    @SerializedName("code") val code: Int,
    @SerializedName("status") val status: String,
    @SerializedName("url") val url: String

)
