/*
 * Describes a Razorpay checkout order read by Gson, with its amount, currency, order id, key and
 * display options, plus nested types for the modal, notes, prefill and theme objects.
 * @SerializedName sets each JSON key, and @Keep stops shrinking from dropping these classes.
 */
package org.lannerel.mitra.revamp.parent.pay_fee.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RazorpayOrder(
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
) {
    @Keep
    data class Modal(
        @SerializedName("escape")
        val escape: Boolean
    )

    /**
     * Has no fields, so Gson ignores every key inside the JSON notes object.
     */
    @Keep
    class Notes
    /**
     * email is typed Any, so Gson keeps whatever JSON value arrives, such as a String or null.
     */
    @Keep
    data class Prefill(
        @SerializedName("contact")
        val contact: String,
        @SerializedName("email")
        val email: Any,
        @SerializedName("name")
        val name: String
    )

    @Keep
    data class Theme(
        @SerializedName("color")
        val color: String
    )
}
