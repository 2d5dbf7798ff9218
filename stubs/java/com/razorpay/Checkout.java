// Stand-in for Checkout of Razorpay Checkout (com.razorpay): billing stand-in, every payment stays unpaid unless a test sets one paid.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Opens a payment for an order. No payment service is reached: the activity, when it is a
 * PaymentResultWithDataListener, is told on the main thread that the payment was not made. Only a
 * test, through {@link #setNextPaymentPaidForTest}, can make the next payment succeed.
 */
public class Checkout {

    /** Error code passed when the payment was not made. */
    static final int PAYMENT_CANCELED = 0;

    private static String testPaymentId;

    private static String testSignature;

    /**
     * Does nothing in this stub, while Razorpay Checkout preloads its payment resources here.
     */
    public static void preload(Context context) {
    }

    /**
     * For tests only: the next {@link #open} reports success with this payment id and signature,
     * after which payments are unpaid again.
     */
    public static void setNextPaymentPaidForTest(String paymentId, String signature) {
        testPaymentId = paymentId;
        testSignature = signature;
    }

    /**
     * The key is ignored in this stub, while Razorpay Checkout uses it to identify the merchant
     * for the payment.
     */
    public void setKeyID(String keyId) {
    }

    public void setImage(int drawableRes) {
    }

    public void open(Activity activity, JSONObject options) {
        String orderId = options.optString("order_id", null);
        String paymentId = testPaymentId;
        String signature = testSignature;
        testPaymentId = null;
        testSignature = null;
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId, new PaymentData(orderId, paymentId, signature));
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed",
                        new PaymentData(orderId, null, null));
            }
        });
    }
}
