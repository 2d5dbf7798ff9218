package org.lannerel.mitra.revamp.visitorentry.models

import androidx.annotation.Keep
import wa.c_2

@Keep
data class NewParentVisitorHistoryResponse(
    @c_2("status")
    val status: String,
    @c_2("visit_list")
    val visitList: List<Visit>
) {
    /**
     * Each key string is matched exactly against the response, so edit a key only together with
     * the payload, even where it differs from the property name.
     */
    @Keep
    data class Visit(
        @c_2("child")
        val child: List<Child>,
        @c_2("enter_at")
        val enterAt: String,
        @c_2("exit_at")
        val exitAt: String,
        @c_2("guest")
        val guest: Guest,
        @c_2("id")
        val id: Int,
        @c_2("parent")
        val parent: Parent,
        @c_2("purpose")
        val purpose: String,
        @c_2("visted_by")
        val vistedBy: String
    ) {
        @Keep
        data class Child(
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String,
            @c_2("photo")
            val photo: String,
            @c_2("section")
            val section: String,
            @c_2("standard")
            val standard: String
        )

        @Keep
        data class Guest(
            @c_2("guest_photo")
            val guestPhoto: String,
            @c_2("id_card_photo")
            val idCardPhoto: String,
            @c_2("mobile_no")
            val mobileNo: String,
            @c_2("name")
            val name: String,
            @c_2("purpose")
            val purpose: String,
            @c_2("relation")
            val relation: String,
            @c_2("visited_at")
            val visitedAt: String,
            @c_2("visitor_count")
            val visitorCount: String
        )

        /**
         * mobileNo is read as a Long, so it holds only digits and cannot keep a leading zero.
         */
        @Keep
        data class Parent(
            @c_2("id")
            val id: Int,
            @c_2("mobile_no")
            val mobileNo: Long,
            @c_2("name")
            val name: String,
            @c_2("photo")
            val photo: String,
            @c_2("realtion")
            val realtion: String
        )
    }
}
