/*
 * Holds the student profile screen's references: profile and detail cards, identity and contact
 * texts, dial, mail and share icons, a rating bar with a remarks field, five dividers and an
 * included toolbar binding. A subclass passes all forty references through the constructor. The
 * class itself only keeps them, and callers read and update the views through these public fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StudentDetailBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView admissionText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView bloodGroupText;

  @NonNull
  public final ImageView dialLandline2Button;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final CardView cardProfile;

  /**
   * Typed as plain View, so only generic View calls such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView dobText;

  @NonNull
  public final TextView emailText;

  /**
   * The TextInputLayout wrapping the remarks input; remarksEditText below is the editable field
   * itself.
   */
  @NonNull
  public final TextInputLayout remarksLayout;

  @NonNull
  public final EditText remarksEditText;

  /**
   * An included layout's binding rather than a view; the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final IconRowBinding toolbar;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView dialLandline1Button;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final ImageView mailImage;

  @NonNull
  public final TextView nameText;

  /**
   * A NestedScrollView, so it can host nested scrolling children within the details screen.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView parentText;

  @NonNull
  public final TextView guardianText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView religionText;

  @NonNull
  public final TextView rollText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView verifiedIcon;

  /**
   * Boxed, and stays null until something writes it; this class declares no setter for it.
   */
  protected Boolean mIsLoading;

  /**
   * Takes forty positional arguments, many of the same type, in an order unlike the field order.
   * Since matching is purely by position, swapping two TextViews or two ImageViews compiles yet
   * leaves a field pointing at the wrong widget. The toolbar is the only argument that is a
   * binding rather than a view.
   */
  protected StudentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardProfile, CardView cardDetails, IconRowBinding toolbar,
      EditText remarksEditText, Button actionButton, ImageView avatarImage, ImageView editImage,
      ImageView callImage, ImageView mailImage, ImageView shareImage, LinearLayout detailsContainer,
      NestedScrollView scrollView, CircleImageView profileImage, TextView nameText,
      TextView rollText, TextView classText, TextView dobText, TextView genderText,
      ImageView dialLandline2Button, ImageView verifiedIcon, ImageView dialLandline1Button, ImageView infoIcon,
      TextView addressText, TextView phoneText, RatingBar ratingBar, TextView feedbackText,
      Button submitButton, TextView emailText, TextView parentText, TextView guardianText,
      TextView bloodGroupText, TextView religionText, TextView categoryText,
      TextView admissionText, TextInputLayout remarksLayout, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, View dividerFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardProfile = cardProfile;
    this.cardDetails = cardDetails;
    this.toolbar = toolbar;
    this.remarksEditText = remarksEditText;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.editImage = editImage;
    this.callImage = callImage;
    this.mailImage = mailImage;
    this.shareImage = shareImage;
    this.detailsContainer = detailsContainer;
    this.scrollView = scrollView;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.rollText = rollText;
    this.classText = classText;
    this.dobText = dobText;
    this.genderText = genderText;
    this.dialLandline2Button = dialLandline2Button;
    this.verifiedIcon = verifiedIcon;
    this.dialLandline1Button = dialLandline1Button;
    this.infoIcon = infoIcon;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.ratingBar = ratingBar;
    this.feedbackText = feedbackText;
    this.submitButton = submitButton;
    this.emailText = emailText;
    this.parentText = parentText;
    this.guardianText = guardianText;
    this.bloodGroupText = bloodGroupText;
    this.religionText = religionText;
    this.categoryText = categoryText;
    this.admissionText = admissionText;
    this.remarksLayout = remarksLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
  }
}
