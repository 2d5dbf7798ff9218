package org.lannerel.mitra.revamp.parent.pay_fee.model

import androidx.annotation.Keep
import wa.c_2

@Keep
data class RazorpayOrderData(
    @c_2("code")
    val code: Int,
    @c_2("message")
    val message: String,
    @c_2("options")
    val options: Options,
    @c_2("status")
    val status: Boolean
){
    /**
     * Each property is non-null, so reading a missing value yields nothing usable without a check.
     */
    @Keep
    data class Options(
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
    ){
        @Keep
        data class Modal(
            @c_2("escape")
            val escape: Boolean
        )

        /**
         * Notes declares no properties and is not a data class, so no note values can be read from
         * it, and two instances compare by identity.
         */
        @Keep
        class Notes

        @Keep
        data class Prefill(
            @c_2("contact")
            val contact: String,
            @c_2("email")
            val email: String,
            @c_2("name")
            val name: String
        )

        @Keep
        data class Theme(
            @c_2("color")
            val color: String
        )
    }
}
