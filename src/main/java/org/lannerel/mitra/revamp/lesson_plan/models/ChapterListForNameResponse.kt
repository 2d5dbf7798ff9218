/*
 * Models the Gson-parsed reply that lists chapters, each with an id, a name and a next-period
 * string, alongside the reply's status and message.
 */
package org.lannerel.mitra.revamp.lesson_plan.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChapterListForNameResponse(
    @SerializedName("chapters")
    val chapters: List<Chapter>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
{

    /**
     * The nested class carries its own Keep because Gson also fills its fields by reflection,
     * matching the SerializedName keys.
     */
    @Keep
    data class Chapter(
        @SerializedName("chapter_id")
        val chapterId: String,
        @SerializedName("chapter_name")
        val chapterName: String,
        @SerializedName("next_period")
        val nextPeriod: String
    )
}
