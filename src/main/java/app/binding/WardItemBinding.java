/*
 * Holds one ward list item's views (a selection checkbox, a name text, a card root and two
 * circular images) plus the Wards model that a subclass stores through setWard for binding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.lannerel.mitra.revamp.visitorentry.childescort.model.Wards;

public abstract class WardItemBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox wardCheck;

  @NonNull
  public final CircleImageView photoView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CardView wardRoot;

  protected Wards mWard;

  /**
   * Arguments are positional. circleImage precedes photoView and both share a type, so swapping
   * them compiles but puts each image reference in the wrong field.
   */
  protected WardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox wardCheck, TextView tvName, CardView wardRoot, CircleImageView circleImage,
      CircleImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wardCheck = wardCheck;
    this.photoView = photoView;
    this.circleImage = circleImage;
    this.tvName = tvName;
    this.wardRoot = wardRoot;
  }

  public abstract void setWard(@Nullable Wards ward);
}
