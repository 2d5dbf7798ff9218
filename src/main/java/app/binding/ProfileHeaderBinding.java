/*
 * Holds the views of a profile header with a map bottom sheet: a circular display picture, driver,
 * bus, location, distance and time texts, call and directions buttons, and their layouts. A
 * subclass passes the views to the constructor, which only stores them, and no variables are
 * declared.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final TextView busNumberView;

  public final TextView callButton;

  public final ConstraintLayout headerLayout;

  /**
   * A circular image view from a third-party library that holds the display picture.
   */
  public final CircleImageView ivDisplayPic;

  public final ConstraintLayout mapBottomSheetLayout;

  public final LinearLayout layoutTop;

  public final TextView locationNameView;

  public final TextView distanceView;

  public final TextView driverNameView;

  public final TextView directionsButton;

  public final TextView timeView;

  /**
   * The parameter order differs from the field order; for example locationNameView is third and
   * headerLayout is ninth, so callers must follow this list and not the fields.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busNumberView, TextView callButton, TextView locationNameView, TextView distanceView,
      CircleImageView ivDisplayPic, TextView driverNameView, TextView directionsButton, TextView timeView,
      ConstraintLayout headerLayout, LinearLayout layoutTop, ConstraintLayout mapBottomSheetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busNumberView = busNumberView;
    this.callButton = callButton;
    this.headerLayout = headerLayout;
    this.ivDisplayPic = ivDisplayPic;
    this.mapBottomSheetLayout = mapBottomSheetLayout;
    this.layoutTop = layoutTop;
    this.locationNameView = locationNameView;
    this.distanceView = distanceView;
    this.driverNameView = driverNameView;
    this.directionsButton = directionsButton;
    this.timeView = timeView;
  }
}
