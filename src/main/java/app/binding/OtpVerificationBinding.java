/*
 * Abstract holder for an OTP entry screen: an OtpView input, verify, resend and change-number
 * buttons, a timer text, a progress bar, a Lottie animation view, a circular profile image, a back
 * icon and two linear layouts. It has no bindable variables and no inflate helper. A subclass
 * passes the views into the constructor, and callers then work with them directly through the
 * public fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mukesh.OtpView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final Button changeNumberButton;

  @NonNull
  public final ImageView backIcon;

  /**
   * Three Button arguments have the same type, so passing them in the wrong order still compiles
   * but wires verify, resend and change-number to the wrong views.
   */
  protected OtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, OtpView otpView, LottieAnimationView loadingAnimation,
      LinearLayout formLayout, Button verifyButton, CircleImageView profileImage,
      ProgressBar progressBar, Button resendButton, TextView timerText,
      Button changeNumberButton, ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.otpView = otpView;
    this.loadingAnimation = loadingAnimation;
    this.formLayout = formLayout;
    this.verifyButton = verifyButton;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.resendButton = resendButton;
    this.timerText = timerText;
    this.changeNumberButton = changeNumberButton;
    this.backIcon = backIcon;
  }
}
