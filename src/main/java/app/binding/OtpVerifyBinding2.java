/*
 * Holds the views of an OTP verification screen, including an OtpView entry field, submit, resend,
 * cancel and confirm buttons, text inputs and a progress bar, as final fields assigned once by the
 * constructor. Three Boolean state values, resend enabled, loading and verified, are set through
 * abstract setters that a subclass implements. Only verified has a getter here, returning the
 * stored value as is.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class OtpVerifyBinding2 extends ViewDataBinding {

    /**
     * These protected fields start as null; null is distinct from false, so code reading
     * getVerified must handle it before unboxing.
     */
    protected Boolean resendEnabled;

    protected Boolean loading;

    protected Boolean verified;

    public final OtpView otpView;

    public final ImageView backImage;

    public final Button submitButton;

    public final Button resendButton;

    public final LinearLayout container;

    public final ImageView closeImage;

    public final EditText phoneEditText;

    public final ImageView sideImage;

    public final ProgressBar progressBar;

    public final RelativeLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final EditText firstInput;

    public final EditText secondInput;

    public final Button cancelButton;

    public final Button confirmButton;


    /**
     * Arguments map to fields in this exact order, with the OtpView first.
     */
    protected OtpVerifyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                OtpView otpView, ImageView backImage, Button submitButton, Button resendButton, LinearLayout container, ImageView closeImage, EditText phoneEditText, ImageView sideImage, ProgressBar progressBar, RelativeLayout root, TextView titleText, TextView subtitleText, EditText firstInput, EditText secondInput, Button cancelButton, Button confirmButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpView = otpView;
        this.backImage = backImage;
        this.submitButton = submitButton;
        this.resendButton = resendButton;
        this.container = container;
        this.closeImage = closeImage;
        this.phoneEditText = phoneEditText;
        this.sideImage = sideImage;
        this.progressBar = progressBar;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setResendEnabled(Boolean resendEnabled);

    public abstract void setLoading(Boolean loading);

    public abstract void setVerified(Boolean verified);

    /**
     * Returns the field directly, so it reflects only what was last stored, or null if nothing
     * was.
     */
    public Boolean getVerified() {
        return verified;
    }
}
