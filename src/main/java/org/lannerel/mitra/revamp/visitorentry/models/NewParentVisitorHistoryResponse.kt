/*
 * Gson model for a visitor history reply: a status string plus a list of visits, each nesting its
 * children, one guest and one parent. Gson fills each property from the JSON key named in its
 * @SerializedName, so property names can differ from keys, and @Keep stops code shrinking from
 * removing these classes.
 */
package org.lannerel.mitra.revamp.visitorentry.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewParentVisitorHistoryResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("visit_list")
    val visitList: List<Visit>
) {
    /**
     * Entry and exit times stay raw strings, with no date parsing here, and each key, such as
     * "visted_by", is matched exactly as written.
     */
    @Keep
    data class Visit(
        @SerializedName("child")
        val child: List<Child>,
        @SerializedName("enter_at")
        val enterAt: String,
        @SerializedName("exit_at")
        val exitAt: String,
        @SerializedName("guest")
        val guest: Guest,
        @SerializedName("id")
        val id: Int,
        @SerializedName("parent")
        val parent: Parent,
        @SerializedName("purpose")
        val purpose: String,
        @SerializedName("visted_by")
        val vistedBy: String
    ) {
        @Keep
        data class Child(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String,
            @SerializedName("photo")
            val photo: String,
            @SerializedName("section")
            val section: String,
            @SerializedName("standard")
            val standard: String
        )

        /**
         * visitorCount arrives as a String, so any numeric use needs parsing by the caller.
         */
        @Keep
        data class Guest(
            @SerializedName("guest_photo")
            val guestPhoto: String,
            @SerializedName("id_card_photo")
            val idCardPhoto: String,
            @SerializedName("mobile_no")
            val mobileNo: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("purpose")
            val purpose: String,
            @SerializedName("relation")
            val relation: String,
            @SerializedName("visited_at")
            val visitedAt: String,
            @SerializedName("visitor_count")
            val visitorCount: String
        )

        /**
         * mobileNo is a Long, so the JSON value must be a number that fits in a Long.
         */
        @Keep
        data class Parent(
            @SerializedName("id")
            val id: Int,
            @SerializedName("mobile_no")
            val mobileNo: Long,
            @SerializedName("name")
            val name: String,
            @SerializedName("photo")
            val photo: String,
            @SerializedName("realtion")
            val realtion: String
        )
    }
}
