// Stand-in for PaymentData of Razorpay Checkout (com.razorpay).
package com.razorpay;

/**
 * The ids of a payment attempt; payment id and signature are null when nothing was paid.
 */
public class PaymentData {

    private final String orderId;

    private final String paymentId;

    private final String signature;

    PaymentData(String orderId, String paymentId, String signature) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.signature = signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PaymentData{orderId=" + orderId + ", paymentId=" + paymentId + "}";
    }
}
