/*
 * Exposes the views of the login form as public final fields, including mobile, username and
 * password inputs with their wrapping layouts, an OTP button, a login button and a loader.
 * LoginFormBindingImpl fills them from the inflated layout and uses the expanded flag to show or
 * hide parts of the form.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.lannerel.mitra.revamp.principal.utils.NoChangingBackgroundTextInputLayout;

public abstract class LoginFormBinding extends ViewDataBinding {
  /**
   * Boxed, so it is null before any value is set; the implementation unboxes null as false, which
   * keeps the form collapsed.
   */
  protected Boolean mIsExpanded;

  public final TextView loginButton;

  public final TextView mobileLabel;

  public final TextView otpButton;

  public final ImageView logoImage;

  public final ProgressBar loader;

  public final AppCompatEditText mobileInput;

  public final NoChangingBackgroundTextInputLayout mobileInputLayout;

  public final AppCompatEditText usernameInput;

  public final NoChangingBackgroundTextInputLayout usernameInputLayout;

  public final AppCompatEditText passwordInput;

  public final NoChangingBackgroundTextInputLayout passwordInputLayout;

  public final CheckBox rememberMeCheckBox;

  public final TextView forgotLabel;

  public final ImageView helpIcon;

  public final ConstraintLayout rootLayout;

  /**
   * Takes fifteen views in a fixed order and stores each unchanged; the implementation passes them
   * from the mapped bindings array by index, so reordering these parameters needs matching changes
   * there.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginButton, TextView mobileLabel, TextView otpButton, ImageView logoImage,
      ProgressBar loader, AppCompatEditText mobileInput,
      NoChangingBackgroundTextInputLayout mobileInputLayout, AppCompatEditText usernameInput,
      NoChangingBackgroundTextInputLayout usernameInputLayout,
      AppCompatEditText passwordInput, NoChangingBackgroundTextInputLayout passwordInputLayout,
      CheckBox rememberMeCheckBox, TextView forgotLabel, ImageView helpIcon,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.mobileLabel = mobileLabel;
    this.otpButton = otpButton;
    this.logoImage = logoImage;
    this.loader = loader;
    this.mobileInput = mobileInput;
    this.mobileInputLayout = mobileInputLayout;
    this.usernameInput = usernameInput;
    this.usernameInputLayout = usernameInputLayout;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.forgotLabel = forgotLabel;
    this.helpIcon = helpIcon;
    this.rootLayout = rootLayout;
  }
}
