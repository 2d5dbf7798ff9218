// Stand-in for OnOtpCompletionListener of android-otpview-pinview (com.mukesh).
package com.mukesh;

/**
 * Told the whole code once the last item of an OtpView is typed.
 */
public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
