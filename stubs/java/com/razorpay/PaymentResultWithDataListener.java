// Stand-in for PaymentResultWithDataListener of Razorpay Checkout (com.razorpay).
package com.razorpay;

/**
 * Implemented by the activity that opened a checkout, to hear how the payment ended.
 */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String paymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
