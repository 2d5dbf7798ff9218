/*
 * Gives the login and registration layout typed access to its fields for mobile number, username,
 * password and OTP, plus a remember-me checkbox, a QR scan button inside a card, a loader, a login
 * button and a Lottie animation. Unlike most bindings here it declares no bound variables and no
 * setters, so all state is driven by code that reads and writes these views directly. The
 * constructor only forwards the base arguments and stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.lannerel.mitra.revamp.principal.utils.NoChangingBackgroundTextInputLayout;

public abstract class LoginRegisterBinding extends ViewDataBinding {

    public final TextView qrScanButton;

    public final CardView qrScanButtonCard;

    public final ProgressBar loader;

    public final Button loginButton;

    public final TextView loginMobileText;

    public final EditText mobileEditText;

    /**
     * Each of mobile, username and password comes as a label TextView, a
     * NoChangingBackgroundTextInputLayout and an EditText, kept as separate fields so each can be
     * reached without walking the view tree.
     */
    public final NoChangingBackgroundTextInputLayout mobileInput;

    public final TextView mobileText;

    public final EditText passwordEditText;

    public final NoChangingBackgroundTextInputLayout passwordInput;

    public final TextView passwordText;

    public final EditText usernameEditText;

    public final NoChangingBackgroundTextInputLayout usernameInput;

    public final TextView usernameText;

    public final CheckBox rememberMeCheckBox;

    public final LottieAnimationView animationView;

    public final EditText otpMessage;


    /**
     * The generated subclass supplies these from its mapped view array in exactly this order.
     */
    protected LoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView qrScanButton, CardView qrScanButtonCard, ProgressBar loader, Button loginButton, TextView loginMobileText, EditText mobileEditText, NoChangingBackgroundTextInputLayout mobileInput, TextView mobileText, EditText passwordEditText, NoChangingBackgroundTextInputLayout passwordInput, TextView passwordText, EditText usernameEditText, NoChangingBackgroundTextInputLayout usernameInput, TextView usernameText, CheckBox rememberMeCheckBox, LottieAnimationView animationView, EditText otpMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrScanButton = qrScanButton;
        this.qrScanButtonCard = qrScanButtonCard;
        this.loader = loader;
        this.loginButton = loginButton;
        this.loginMobileText = loginMobileText;
        this.mobileEditText = mobileEditText;
        this.mobileInput = mobileInput;
        this.mobileText = mobileText;
        this.passwordEditText = passwordEditText;
        this.passwordInput = passwordInput;
        this.passwordText = passwordText;
        this.usernameEditText = usernameEditText;
        this.usernameInput = usernameInput;
        this.usernameText = usernameText;
        this.rememberMeCheckBox = rememberMeCheckBox;
        this.animationView = animationView;
        this.otpMessage = otpMessage;
    }

}
