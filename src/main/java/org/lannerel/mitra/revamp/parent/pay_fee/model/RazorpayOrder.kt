package org.lannerel.mitra.revamp.parent.pay_fee.model

import androidx.annotation.Keep
import wa.c_2

@Keep
data class RazorpayOrder(
    @c_2("amount")
    val amount: Int,
    @c_2("callback_url")
    val callbackUrl: String,
    @c_2("currency")
    val currency: String,
    @c_2("description")
    val description: String,
    @c_2("image")
    val image: String,
    @c_2("key")
    val key: String,
    @c_2("modal")
    val modal: Modal,
    @c_2("name")
    val name: String,
    @c_2("notes")
    val notes: Notes,
    @c_2("order_id")
    val orderId: String,
    @c_2("prefill")
    val prefill: Prefill,
    @c_2("redirect")
    val redirect: Boolean,
    @c_2("theme")
    val theme: Theme
) {
    @Keep
    data class Modal(
        @c_2("escape")
        val escape: Boolean
    )

    /**
     * Notes declares no properties, so this model holds none of the notes content.
     */
    @Keep
    class Notes
    /**
     * email is typed Any, unlike its sibling fields, so it is not limited to a string.
     */
    @Keep
    data class Prefill(
        @c_2("contact")
        val contact: String,
        @c_2("email")
        val email: Any,
        @c_2("name")
        val name: String
    )

    @Keep
    data class Theme(
        @c_2("color")
        val color: String
    )
}
