package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile header base. ivDisplayPic is a CircleImageView from the hdodenhof library, so the layout
 * must use that class.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final TextView className;

  public final TextView email;

  public final ConstraintLayout headerLayout;

  public final CircleImageView ivDisplayPic;

  public final ConstraintLayout layoutBottom;

  public final LinearLayout layoutTop;

  public final TextView phone;

  public final TextView profileName;

  public final TextView profileRole;

  public final TextView rollNo;

  public final TextView schoolName;

  /**
   * Parameter order is not field order: the layouts come last. The subclass call must match these
   * positions.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView className, TextView email, TextView phone, TextView profileName,
      CircleImageView ivDisplayPic, TextView profileRole, TextView rollNo, TextView schoolName,
      ConstraintLayout headerLayout, LinearLayout layoutTop, ConstraintLayout layoutBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.className = className;
    this.email = email;
    this.headerLayout = headerLayout;
    this.ivDisplayPic = ivDisplayPic;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.phone = phone;
    this.profileName = profileName;
    this.profileRole = profileRole;
    this.rollNo = rollNo;
    this.schoolName = schoolName;
  }
}
