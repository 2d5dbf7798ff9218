/*
 * Carries the Razorpay order id, payment id, signature and an SDK flag, with JSON keys given by
 * each @SerializedName rather than property names.
 */
package org.lannerel.mitra.revamp.parent.pay_fee.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentRequestBody(
    @SerializedName("isRzpSdk")
    var isRzpSdk: Boolean,
    @SerializedName("razorpay_order_id")
    var razorpayOrderId: String,
    @SerializedName("razorpay_payment_id")
    var razorpayPaymentId: String,
    @SerializedName("razorpay_signature")
    var razorpaySignature: String
)
