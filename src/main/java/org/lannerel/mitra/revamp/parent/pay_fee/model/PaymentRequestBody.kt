package org.lannerel.mitra.revamp.parent.pay_fee.model

import androidx.annotation.Keep
import wa.c_2

/**
 * Property names can change freely, but the annotation strings are the wire keys and must stay
 * exactly as written.
 */
@Keep
data class PaymentRequestBody(
    @c_2("isRzpSdk")
    var isRzpSdk: Boolean,
    @c_2("razorpay_order_id")
    var razorpayOrderId: String,
    @c_2("razorpay_payment_id")
    var razorpayPaymentId: String,
    @c_2("razorpay_signature")
    var razorpaySignature: String
)
