/*
 * Holds a JSON response with a result code, message and status flag plus nested payment checkout
 * options; Gson fills each property from the key named in its @SerializedName.
 */
package org.lannerel.mitra.revamp.parent.pay_fee.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RazorpayOrderData(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("options")
    val options: Options,
    @SerializedName("status")
    val status: Boolean
){
    /**
     * Carries the amount, currency, order id and key, with display settings grouped into Modal,
     * Prefill and Theme.
     */
    @Keep
    data class Options(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("callback_url")
        val callbackUrl: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("key")
        val key: String,
        @SerializedName("modal")
        val modal: Modal,
        @SerializedName("name")
        val name: String,
        @SerializedName("notes")
        val notes: Notes,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("prefill")
        val prefill: Prefill,
        @SerializedName("redirect")
        val redirect: Boolean,
        @SerializedName("theme")
        val theme: Theme
    ){
        @Keep
        data class Modal(
            @SerializedName("escape")
            val escape: Boolean
        )

        /**
         * Declares no fields, so any entries under the "notes" key are dropped when parsed.
         */
        @Keep
        class Notes

        @Keep
        data class Prefill(
            @SerializedName("contact")
            val contact: String,
            @SerializedName("email")
            val email: String,
            @SerializedName("name")
            val name: String
        )

        /**
         * The colour is kept as the raw string from the response, with no parsing or checks.
         */
        @Keep
        data class Theme(
            @SerializedName("color")
            val color: String
        )
    }
}
