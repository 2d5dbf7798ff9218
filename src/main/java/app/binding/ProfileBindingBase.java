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
  public final TextView admissionNo;

  public final TextView bloodGroup;

  public final TextView category;

  public final TextView dateTestEntry;

  public final TextView dob;

  public final TextView dueText;

  public final TextView email;

  public final TextView emergencyContact;

  public final TextView emergencyContactText;

  public final CardView cardTestResults;

  public final TextView feesTransport;

  public final TextView gender;

  public final TextView last;

  public final TextView linearTransportText;

  public final TextView linerHostelText;

  public final TextView phoneNo;

  public final TextView rollNo;

  public final ImageView btnHelp;

  public final LinearLayout linearTransportView;

  public final TextView rollNo2;

  public final TextView semester;

  public final TextView studentNameText;

  public final TextView subject;

  public final TextView textView418;

  public final TextView textView423;

  public final TextView textView424;

  public final LinearLayout linerHostelView;

  public final TextView trainPassText;

  public final TextView tvBus;

  public final TextView tvClass;

  public final CircleImageView ellipse1;

  public final TextView tvDueValue;

  public final TextView tvHostel;

  public final TextView tvPaidAmount;

  public final TextView tvPercentage;

  public final TextView textView425;

  public final TextView textView426;

  public final TextView textView427;

  public final LinearLayout linearLayout1;

  public final TextView textView428;

  public final TextView textView429;

  public final TextView textView430;

  public final TextView textView431;

  public final TextView textView432;

  public final TextView textView433;

  public final TextView textView434;

  public final TextView textView435;

  public final TextView textView436;

  public final TextView textView437;

  public final TextView textView438;

  public final TextView textView439;

  public final LinearLayout linearLayout2;

  public final TextView textView440;

  public final TextView textView441;

  public final ImageView imageView12;

  public final TextView textView442;

  public final TextView textView443;

  public final ImageView imageView13;

  public final ConstraintLayout constraintLayout;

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

  protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
    TextView admissionNo, TextView bloodGroup, TextView category, TextView dateTestEntry,
    TextView dob, TextView dueText, TextView email, TextView emergencyContact,
    TextView emergencyContactText, CardView cardTestResults, TextView feesTransport,
    TextView gender, TextView last, TextView linearTransportText, TextView linerHostelText,
    TextView phoneNo, TextView rollNo, ImageView btnHelp, LinearLayout linearTransportView,
    TextView rollNo2, TextView semester, TextView studentNameText, TextView subject,
    TextView textView418, TextView textView423, TextView textView424,
    LinearLayout linerHostelView, TextView trainPassText, TextView tvBus, TextView tvClass,
    CircleImageView ellipse1, TextView tvDueValue, TextView tvHostel, TextView tvPaidAmount,
    TextView tvPercentage, TextView textView425, TextView textView426, TextView textView427,
    LinearLayout linearLayout1, TextView textView428, TextView textView429, TextView textView430,
    TextView textView431, TextView textView432, TextView textView433, TextView textView434,
    TextView textView435, TextView textView436, TextView textView437, TextView textView438,
    TextView textView439, LinearLayout linearLayout2, TextView textView440, TextView textView441,
    ImageView imageView12, TextView textView442, TextView textView443, ImageView imageView13,
    ConstraintLayout constraintLayout, View view25, View view26, View view27, View viewUnderline,
    View viewUnderlineLine3g) {
    // The superclass must be built first. The arguments after _localFieldCount arrive in the same
    // order as the field declarations, so swapping two parameters of the same type compiles and
    // silently binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.admissionNo = admissionNo;
    this.bloodGroup = bloodGroup;
    this.category = category;
    this.dateTestEntry = dateTestEntry;
    this.dob = dob;
    this.dueText = dueText;
    this.email = email;
    this.emergencyContact = emergencyContact;
    this.emergencyContactText = emergencyContactText;
    this.cardTestResults = cardTestResults;
    this.feesTransport = feesTransport;
    this.gender = gender;
    this.last = last;
    this.linearTransportText = linearTransportText;
    this.linerHostelText = linerHostelText;
    this.phoneNo = phoneNo;
    this.rollNo = rollNo;
    this.btnHelp = btnHelp;
    this.linearTransportView = linearTransportView;
    this.rollNo2 = rollNo2;
    this.semester = semester;
    this.studentNameText = studentNameText;
    this.subject = subject;
    this.textView418 = textView418;
    this.textView423 = textView423;
    this.textView424 = textView424;
    this.linerHostelView = linerHostelView;
    this.trainPassText = trainPassText;
    this.tvBus = tvBus;
    this.tvClass = tvClass;
    this.ellipse1 = ellipse1;
    this.tvDueValue = tvDueValue;
    this.tvHostel = tvHostel;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPercentage = tvPercentage;
    this.textView425 = textView425;
    this.textView426 = textView426;
    this.textView427 = textView427;
    this.linearLayout1 = linearLayout1;
    this.textView428 = textView428;
    this.textView429 = textView429;
    this.textView430 = textView430;
    this.textView431 = textView431;
    this.textView432 = textView432;
    this.textView433 = textView433;
    this.textView434 = textView434;
    this.textView435 = textView435;
    this.textView436 = textView436;
    this.textView437 = textView437;
    this.textView438 = textView438;
    this.textView439 = textView439;
    this.linearLayout2 = linearLayout2;
    this.textView440 = textView440;
    this.textView441 = textView441;
    this.imageView12 = imageView12;
    this.textView442 = textView442;
    this.textView443 = textView443;
    this.imageView13 = imageView13;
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
   * Uses the default binding component from DataBindingUtil, which is null unless the app has set
   * one.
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
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself. Without a parent, layout params on the root element are not resolved. The cast
    // holds only while the binding built for this layout extends ProfileBindingBase; otherwise it
    // throws ClassCastException.
    return (ProfileBindingBase)inflateInternal(inflater, R.layout.activity_el_student_profile, null, false, bindingComponent);
  }
}
