package org.lannerel.mitra.revamp.authentication.models

import androidx.annotation.Keep
import wa.c_2

@Keep
data class OnBoardingModelClass(
    @c_2("description")
    val description: String = "",
    @c_2("image")
    val image: Int,
    @c_2("title")
    val title: String = ""
)
