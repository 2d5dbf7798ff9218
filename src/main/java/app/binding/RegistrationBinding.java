/*
 * Holds the registration form's views: name, email, phone, address and password inputs, a gender
 * radio group, date and photo pickers, image previews, buttons and an included toolbar binding. A
 * subclass supplies every reference through the constructor and implements setLoading, which
 * writes the loading flag. The class declares no inflate helper of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RegistrationBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText addressEditText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final AppCompatEditText confirmEditText;

  /**
   * A nested binding for an included layout, not a plain view; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final IconRowBinding toolbar;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final AppCompatEditText firstNameEditText;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final ImageView docImage;

  @NonNull
  public final AppCompatEditText lastNameEditText;

  @NonNull
  public final AppCompatButton pickDateButton;

  @NonNull
  public final AppCompatButton pickPhotoButton;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton otherRadio;

  /**
   * Has no m prefix, unlike the variable fields in sibling bindings. It is null until setLoading
   * writes it.
   */
  protected Boolean loading;

  /**
   * Takes twenty positional arguments, from submitButton first to toolbar last, in an order unlike
   * the field order. Seven are AppCompatEditText and three are RadioButton. Swapping two
   * same-typed arguments compiles but binds fields such as passwordEditText and confirmEditText to
   * the wrong widgets.
   */
  protected RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, AppCompatEditText firstNameEditText,
      AppCompatEditText lastNameEditText, AppCompatButton pickDateButton,
      AppCompatButton pickPhotoButton, AppCompatEditText emailEditText, AppCompatButton nextButton,
      AppCompatEditText phoneEditText, ImageView avatarImage, RadioButton maleRadio,
      RadioGroup genderGroup, RadioButton femaleRadio, AppCompatEditText addressEditText,
      ImageView docImage, AppCompatEditText passwordEditText, RadioButton otherRadio,
      ImageView clearImage, CircleImageView profileImage, AppCompatEditText confirmEditText,
      IconRowBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText = addressEditText;
    this.avatarImage = avatarImage;
    this.clearImage = clearImage;
    this.confirmEditText = confirmEditText;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.femaleRadio = femaleRadio;
    this.docImage = docImage;
    this.lastNameEditText = lastNameEditText;
    this.pickDateButton = pickDateButton;
    this.pickPhotoButton = pickPhotoButton;
    this.profileImage = profileImage;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.submitButton = submitButton;
    this.genderGroup = genderGroup;
    this.maleRadio = maleRadio;
    this.otherRadio = otherRadio;
  }

  public abstract void setLoading(@Nullable Boolean loading);
}
