/*
 * Gives typed access to one screen's views. These are an OTP entry, an input for another purpose,
 * and three cards for father, mother and guardian, each with a checkbox, a circular photo, a
 * button and a placeholder layout. It also holds a ward RecyclerView, a parent ListView with its
 * progress bar and a submit button. State enters only through three abstract setters, and the base
 * class itself never reads the fields they target.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.OtpView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.lannerel.mitra.revamp.visitorentry.childescort.model.Parent;

/**
 * Data binding base that exposes the views of one layout and declares three binding variables:
 * Parent, ParentSelected and OtherPurpose. Concrete subclasses implement the setters, which write the
 * m-prefixed fields.
 */
public abstract class BaseParentEscortBinding extends ViewDataBinding {
  public final OtpView otpView;

  public final EditText otherPurposeInput;

  public final CardView fatherLayout;

  public final AppCompatCheckBox fatherCheck;

  public final CircleImageView fatherImage;

  public final TextView parentsNameTxt;

  public final TextView pet;

  public final Button fatherButton;

  public final LinearLayout fatherPlaceholder;

  public final CardView guardianLayout;

  public final AppCompatCheckBox guardianCheck;

  public final CircleImageView guardianImage;

  public final TextView serviceNameTxt;

  public final TextView serviceNoteText;

  public final TextView servicePhoneTxt;

  public final Button guardianButton;

  public final LinearLayout guardianPlaceholder;

  public final RecyclerView wardList;

  public final CardView motherLayout;

  public final AppCompatCheckBox motherCheck;

  public final CircleImageView motherImage;

  public final TextView studentsStudentNameTxt;

  public final TextView studentsStudentUidTxt;

  public final Button motherButton;

  public final LinearLayout motherPlaceholder;

  public final LinearLayout detailsLayout;

  public final Button submitButton;

  public final ListView parentList;

  public final ProgressBar listProgress;

  public final Button purposeText;

  public final CardView topCard;

  public final CircleImageView circleImage;

  /**
   * Null until setParent runs, and nothing in this base class reads it, so its effect on the views
   * depends on the subclass.
   */
  protected Parent mParent;

  /**
   * Boxed Booleans, so ParentSelected and OtherPurpose can each be null as well as true or false.
   */
  protected Boolean mParentSelected;

  /**
   * Backs isOtherPurpose and stays null on a fresh binding until setOtherPurpose is called.
   */
  protected Boolean mOtherPurpose;

  /**
   * The three parent groups take the same sequence of types (CardView, AppCompatCheckBox,
   * CircleImageView, then text and Button, then LinearLayout). Passing the father, guardian or
   * mother views in the wrong slot therefore compiles and binds the wrong card.
   */
  protected BaseParentEscortBinding(Object _bindingComponent, View _root, int _localFieldCount,
    OtpView otpView, EditText otherPurposeInput, CardView fatherLayout,
    AppCompatCheckBox fatherCheck, CircleImageView fatherImage, TextView parentsNameTxt,
    TextView pet, Button fatherButton, LinearLayout fatherPlaceholder, CardView guardianLayout,
    AppCompatCheckBox guardianCheck, CircleImageView guardianImage, TextView serviceNameTxt,
    TextView serviceNoteText, TextView servicePhoneTxt, Button guardianButton,
    LinearLayout guardianPlaceholder, RecyclerView wardList,
    CardView motherLayout, AppCompatCheckBox motherCheck,
    CircleImageView motherImage, TextView studentsStudentNameTxt,
    TextView studentsStudentUidTxt, Button motherButton, LinearLayout motherPlaceholder,
    LinearLayout detailsLayout, Button submitButton, ListView parentList, ProgressBar listProgress,
    Button purposeText, CardView topCard, CircleImageView circleImage) {
    // The view fields are final, so these references cannot be replaced after construction; only
    // the three m-prefixed fields can change.
    super(_bindingComponent, _root, _localFieldCount);
    this.otpView = otpView;
    this.otherPurposeInput = otherPurposeInput;
    this.fatherLayout = fatherLayout;
    this.fatherCheck = fatherCheck;
    this.fatherImage = fatherImage;
    this.parentsNameTxt = parentsNameTxt;
    this.pet = pet;
    this.fatherButton = fatherButton;
    this.fatherPlaceholder = fatherPlaceholder;
    this.guardianLayout = guardianLayout;
    this.guardianCheck = guardianCheck;
    this.guardianImage = guardianImage;
    this.serviceNameTxt = serviceNameTxt;
    this.serviceNoteText = serviceNoteText;
    this.servicePhoneTxt = servicePhoneTxt;
    this.guardianButton = guardianButton;
    this.guardianPlaceholder = guardianPlaceholder;
    this.wardList = wardList;
    this.motherLayout = motherLayout;
    this.motherCheck = motherCheck;
    this.motherImage = motherImage;
    this.studentsStudentNameTxt = studentsStudentNameTxt;
    this.studentsStudentUidTxt = studentsStudentUidTxt;
    this.motherButton = motherButton;
    this.motherPlaceholder = motherPlaceholder;
    this.detailsLayout = detailsLayout;
    this.submitButton = submitButton;
    this.parentList = parentList;
    this.listProgress = listProgress;
    this.purposeText = purposeText;
    this.topCard = topCard;
    this.circleImage = circleImage;
  }

  /**
   * The signature allows null; what happens then is left to the subclass.
   */
  public abstract void setParent(Parent parent);

  /**
   * Takes a boxed Boolean, so null is a third value distinct from false, and this class offers no
   * getter to read it back.
   */
  public abstract void setParentSelected(Boolean parentSelected);

  /**
   * Also boxed, so callers may pass null to clear the value, which isOtherPurpose then returns.
   */
  public abstract void setOtherPurpose(Boolean otherPurpose);

  /**
   * Only OtherPurpose has a getter. It returns the stored field directly and can return null, so
   * unboxing the result without a check can throw NullPointerException.
   */
  public Boolean isOtherPurpose() {
    return mOtherPurpose;
  }
}
