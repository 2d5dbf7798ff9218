/*
 * Holds the views of a student row, name, roll, class, date and status texts with an avatar, a
 * menu button and a divider, and takes the StudentBaseModel to show through setStudent,
 * implemented by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.lannerel.mitra.revamp.principal.models.StudentBaseModel;

public abstract class StudentItemBinding extends ViewDataBinding {
  /**
   * Student model handed to the binding; no code in this class assigns it.
   */
  protected StudentBaseModel mStudent;

  public final TextView nameText;

  public final View divider;

  public final TextView rollText;

  public final TextView classText;

  public final ImageButton menuButton;

  public final TextView dateText;

  public final ImageView avatarImage;

  public final TextView statusText;

  /**
   * Stores each view unchanged in parameter order; the five TextViews are interchangeable by type.
   */
  protected StudentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, View divider, TextView rollText, TextView classText,
      ImageButton menuButton, TextView dateText, ImageView avatarImage, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.divider = divider;
    this.rollText = rollText;
    this.classText = classText;
    this.menuButton = menuButton;
    this.dateText = dateText;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
  }

  public abstract void setStudent(StudentBaseModel student);
}
