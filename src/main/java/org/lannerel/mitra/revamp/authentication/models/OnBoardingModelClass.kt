/*
 * Data for one onboarding page: an Int image plus title and description that default to empty
 * text.
 */
package org.lannerel.mitra.revamp.authentication.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnBoardingModelClass(
    @SerializedName("description")
    val description: String = "",
    @SerializedName("image")
    val image: Int,
    @SerializedName("title")
    val title: String = ""
)
