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
 * Parent, Selected and Verified. Concrete subclasses implement the setters, which write the
 * m-prefixed fields.
 */
public abstract class BaseParentEscortBinding extends ViewDataBinding {
  /**
   * An OtpView from a third-party library, while mobileNo2 is a plain EditText; the two are
   * separate inputs.
   */
  public final OtpView mobileNo;

  public final EditText mobileNo2;

  public final CardView parentHeaderContainer;

  public final AppCompatCheckBox parentSelectedCheckbox;

  public final CircleImageView parentImg;

  public final TextView parentsNameTxt;

  public final TextView pet;

  public final Button petName;

  public final LinearLayout planetLayout;

  public final CardView rawContainer;

  public final AppCompatCheckBox rowSelectedCheckbox;

  public final CircleImageView rowStudentImg;

  public final TextView serviceNameTxt;

  public final TextView serviceNoteText;

  public final TextView servicePhoneTxt;

  public final Button serviceTypeBtn;

  public final LinearLayout services;

  public final RecyclerView studentsRecyclerview;

  public final CardView studentsSelectedHeaderContainer;

  public final AppCompatCheckBox studentsSelectedHeaderCheckbox;

  public final CircleImageView studentsStudentImg;

  public final TextView studentsStudentNameTxt;

  public final TextView studentsStudentUidTxt;

  public final Button studentsTxt;

  public final LinearLayout studentsViewNote;

  public final LinearLayout subContainer1;

  public final Button submitBtn;

  public final ListView listView;

  public final ProgressBar listProgress;

  public final Button cancelBtn;

  public final CardView topCard;

  public final CircleImageView topCardImg;

  /**
   * Holds whatever setParent was given, including null.
   */
  protected Parent mParent;

  /**
   * Boxed Booleans, so Selected and Verified can each be null as well as true or false.
   */
  protected Boolean mSelected;

  protected Boolean mVerified;

  protected BaseParentEscortBinding(Object _bindingComponent, View _root, int _localFieldCount,
    OtpView mobileNo, EditText mobileNo2, CardView parentHeaderContainer,
    AppCompatCheckBox parentSelectedCheckbox, CircleImageView parentImg, TextView parentsNameTxt,
    TextView pet, Button petName, LinearLayout planetLayout, CardView rawContainer,
    AppCompatCheckBox rowSelectedCheckbox, CircleImageView rowStudentImg, TextView serviceNameTxt,
    TextView serviceNoteText, TextView servicePhoneTxt, Button serviceTypeBtn,
    LinearLayout services, RecyclerView studentsRecyclerview,
    CardView studentsSelectedHeaderContainer, AppCompatCheckBox studentsSelectedHeaderCheckbox,
    CircleImageView studentsStudentImg, TextView studentsStudentNameTxt,
    TextView studentsStudentUidTxt, Button studentsTxt, LinearLayout studentsViewNote,
    LinearLayout subContainer1, Button submitBtn, ListView listView, ProgressBar listProgress,
    Button cancelBtn, CardView topCard, CircleImageView topCardImg) {
    // Superclass first; the parameters follow the field declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileNo = mobileNo;
    this.mobileNo2 = mobileNo2;
    this.parentHeaderContainer = parentHeaderContainer;
    this.parentSelectedCheckbox = parentSelectedCheckbox;
    this.parentImg = parentImg;
    this.parentsNameTxt = parentsNameTxt;
    this.pet = pet;
    this.petName = petName;
    this.planetLayout = planetLayout;
    this.rawContainer = rawContainer;
    this.rowSelectedCheckbox = rowSelectedCheckbox;
    this.rowStudentImg = rowStudentImg;
    this.serviceNameTxt = serviceNameTxt;
    this.serviceNoteText = serviceNoteText;
    this.servicePhoneTxt = servicePhoneTxt;
    this.serviceTypeBtn = serviceTypeBtn;
    this.services = services;
    this.studentsRecyclerview = studentsRecyclerview;
    this.studentsSelectedHeaderContainer = studentsSelectedHeaderContainer;
    this.studentsSelectedHeaderCheckbox = studentsSelectedHeaderCheckbox;
    this.studentsStudentImg = studentsStudentImg;
    this.studentsStudentNameTxt = studentsStudentNameTxt;
    this.studentsStudentUidTxt = studentsStudentUidTxt;
    this.studentsTxt = studentsTxt;
    this.studentsViewNote = studentsViewNote;
    this.subContainer1 = subContainer1;
    this.submitBtn = submitBtn;
    this.listView = listView;
    this.listProgress = listProgress;
    this.cancelBtn = cancelBtn;
    this.topCard = topCard;
    this.topCardImg = topCardImg;
  }

  public abstract void setParent(Parent parent);

  public abstract void setSelected(Boolean selected);

  public abstract void setVerified(Boolean verified);

  /**
   * Only Verified has a getter. It returns the stored field directly and can return null, so
   * unboxing the result without a check can throw NullPointerException.
   */
  public Boolean getVerified() {
    return mVerified;
  }
}
