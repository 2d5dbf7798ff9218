/*
 * Builds the student profile screen from its layout and hands out typed references to its text
 * fields, icons, cards and divider views. Callers get an instance from inflate, which in both
 * overloads inflates with no parent and without attaching. After that they set the loading state
 * through setLoading. Apart from mLoading, the binding holds no state beyond the final view
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.laxmi.school.R;

/**
 * Data binding base for R.layout.activity_el_student_profile. It exposes every view of that layout
 * as a final public field, set once in the constructor. The numbered names such as textView418 are
 * view ids and are used as they stand. A concrete subclass implements setLoading to drive the
 * Loading variable.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
  public final TextView aadhaarText;

  /**
   * Several attributes have two separate TextViews, for example bloodGroup and bloodGroupText, dob
   * and dobText, and gender and genderText. The fields are distinct views and easy to confuse when
   * writing values.
   */
  public final TextView bloodGroup;

  /**
   * scanQrButton and logoutButton are typed as TextView, not Button, so click handling is set
   * through the plain View listener API.
   */
  public final TextView scanQrButton;

  public final TextView admissionDateText;

  public final TextView dob;

  public final TextView admissionNoText;

  public final TextView email;

  public final TextView bloodGroupText;

  public final TextView emergencyContactText;

  public final CardView cardTestResults;

  public final TextView casteText;

  public final TextView gender;

  public final TextView categoryText;

  public final TextView linearTransportText;

  public final TextView linerHostelText;

  public final TextView phoneNo;

  public final TextView dobText;

  public final ImageView editIcon;

  public final LinearLayout linearTransportView;

  public final TextView rollNo2;

  public final TextView parentContactText;

  public final TextView studentNameText;

  public final TextView parentNameText;

  public final TextView textView418;

  public final TextView genderText;

  public final TextView textView424;

  public final LinearLayout linerHostelView;

  public final TextView trainPassText;

  public final TextView heightText;

  public final TextView tvClass;

  /**
   * A CircleImageView from the de.hdodenhof library, which draws its image cropped to a circle.
   */
  public final CircleImageView profileImage;

  public final TextView logoutButton;

  public final TextView motherContactText;

  public final TextView tvPaidAmount;

  public final TextView motherNameText;

  public final TextView textView425;

  public final TextView nameText;

  /**
   * unverifiedIcon is a TextView while verifiedIcon is an ImageView, so code that switches between
   * the two must use text methods on one and image methods on the other.
   */
  public final TextView unverifiedIcon;

  public final LinearLayout linearLayout1;

  public final TextView textView428;

  public final TextView penIdText;

  public final TextView textView430;

  public final TextView religionText;

  public final TextView textView432;

  public final TextView addressText;

  public final TextView textView434;

  public final TextView rollNoText;

  public final TextView sectionText;

  public final TextView specialCategoryText;

  public final TextView textView438;

  public final TextView classText;

  public final LinearLayout linearLayout2;

  public final TextView textView440;

  public final TextView textView441;

  public final ImageView verifiedIcon;

  public final TextView weightText;

  public final TextView textView443;

  public final ImageView backButton;

  /**
   * The only ConstraintLayout field, distinct from linearLayout1 and linearLayout2.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * view25, view26, view27 and the two underline fields are typed only as View. Only generic View
   * methods such as visibility or background work on them without a cast.
   */
  public final View view25;

  public final View view26;

  public final View view27;

  public final View viewUnderline;

  public final View viewUnderlineLine3g;

  /**
   * Primitive boolean, so Loading is false until setLoading is called. Unlike a boxed Boolean it
   * cannot be null.
   */
  protected boolean mLoading;

  /**
   * Arguments are positional and nearly all are TextView, so the compiler cannot catch two swapped
   * arguments. The order must stay in step with the field list, with each argument stored in the
   * field of the same name.
   */
  protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
    TextView aadhaarText, TextView bloodGroup, TextView scanQrButton, TextView admissionDateText,
    TextView dob, TextView admissionNoText, TextView email, TextView bloodGroupText,
    TextView emergencyContactText, CardView cardTestResults, TextView casteText,
    TextView gender, TextView categoryText, TextView linearTransportText, TextView linerHostelText,
    TextView phoneNo, TextView dobText, ImageView editIcon, LinearLayout linearTransportView,
    TextView rollNo2, TextView parentContactText, TextView studentNameText, TextView parentNameText,
    TextView textView418, TextView genderText, TextView textView424,
    LinearLayout linerHostelView, TextView trainPassText, TextView heightText, TextView tvClass,
    CircleImageView profileImage, TextView logoutButton, TextView motherContactText, TextView tvPaidAmount,
    TextView motherNameText, TextView textView425, TextView nameText, TextView unverifiedIcon,
    LinearLayout linearLayout1, TextView textView428, TextView penIdText, TextView textView430,
    TextView religionText, TextView textView432, TextView addressText, TextView textView434,
    TextView rollNoText, TextView sectionText, TextView specialCategoryText, TextView textView438,
    TextView classText, LinearLayout linearLayout2, TextView textView440, TextView textView441,
    ImageView verifiedIcon, TextView weightText, TextView textView443, ImageView backButton,
    ConstraintLayout constraintLayout, View view25, View view26, View view27, View viewUnderline,
    View viewUnderlineLine3g) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. This class
    // adds only the view fields and mLoading, which starts as false.
    super(_bindingComponent, _root, _localFieldCount);
    this.aadhaarText = aadhaarText;
    this.bloodGroup = bloodGroup;
    this.scanQrButton = scanQrButton;
    this.admissionDateText = admissionDateText;
    this.dob = dob;
    this.admissionNoText = admissionNoText;
    this.email = email;
    this.bloodGroupText = bloodGroupText;
    this.emergencyContactText = emergencyContactText;
    this.cardTestResults = cardTestResults;
    this.casteText = casteText;
    this.gender = gender;
    this.categoryText = categoryText;
    this.linearTransportText = linearTransportText;
    this.linerHostelText = linerHostelText;
    this.phoneNo = phoneNo;
    this.dobText = dobText;
    this.editIcon = editIcon;
    this.linearTransportView = linearTransportView;
    this.rollNo2 = rollNo2;
    this.parentContactText = parentContactText;
    this.studentNameText = studentNameText;
    this.parentNameText = parentNameText;
    this.textView418 = textView418;
    this.genderText = genderText;
    this.textView424 = textView424;
    this.linerHostelView = linerHostelView;
    this.trainPassText = trainPassText;
    this.heightText = heightText;
    this.tvClass = tvClass;
    this.profileImage = profileImage;
    this.logoutButton = logoutButton;
    this.motherContactText = motherContactText;
    this.tvPaidAmount = tvPaidAmount;
    this.motherNameText = motherNameText;
    this.textView425 = textView425;
    this.nameText = nameText;
    this.unverifiedIcon = unverifiedIcon;
    this.linearLayout1 = linearLayout1;
    this.textView428 = textView428;
    this.penIdText = penIdText;
    this.textView430 = textView430;
    this.religionText = religionText;
    this.textView432 = textView432;
    this.addressText = addressText;
    this.textView434 = textView434;
    this.rollNoText = rollNoText;
    this.sectionText = sectionText;
    this.specialCategoryText = specialCategoryText;
    this.textView438 = textView438;
    this.classText = classText;
    this.linearLayout2 = linearLayout2;
    this.textView440 = textView440;
    this.textView441 = textView441;
    this.verifiedIcon = verifiedIcon;
    this.weightText = weightText;
    this.textView443 = textView443;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.viewUnderline = viewUnderline;
    this.viewUnderlineLine3g = viewUnderlineLine3g;
  }

  /**
   * Implemented by a concrete subclass, which stores the value in mLoading and schedules
   * rebinding.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Passes DataBindingUtil's default component, so it behaves like the deprecated overload called
   * with that component.
   */
  public static ProfileBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ProfileBindingBase inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // The root is null and attachToRoot is false, so the returned root view has no parent. Layout
    // attributes that need a parent container are not applied, and the caller must attach the
    // view, for example with setContentView(binding.getRoot()).
    return (ProfileBindingBase)inflateInternal(inflater, R.layout.activity_el_student_profile, null, false, bindingComponent);
  }
}
