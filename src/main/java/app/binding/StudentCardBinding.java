/*
 * Exposes a card with two attachment slots, each with add and delete TextViews, an image and a
 * name, plus a divider View and two Guidelines. It also holds two primitive flags whose abstract
 * setters a concrete subclass applies to those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class StudentCardBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView addAttachment1Button;

  @NonNull
  public final TextView addAttachment2Button;

  @NonNull
  public final TextView deleteAttachment1Button;

  @NonNull
  public final TextView deleteAttachment2Button;

  @NonNull
  public final ImageView attachment1Image;

  @NonNull
  public final ImageView attachment2Image;

  @NonNull
  public final TextView attachment1Name;

  @NonNull
  public final TextView attachment2Name;

  /**
   * Primitive flags start false and cannot be null, so the setters take a plain boolean and no
   * unboxing happens.
   */
  protected boolean hasAttachment2;

  protected boolean hasAttachment1;

  /**
   * Each argument goes to the same-named field. The slot-1 and slot-2 views share types, so
   * swapping them compiles but binds the wrong slot.
   */
  protected StudentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline startGuide, Guideline endGuide, TextView addAttachment1Button,
      TextView addAttachment2Button, TextView deleteAttachment1Button, TextView deleteAttachment2Button, ImageView attachment1Image,
      ImageView attachment2Image, TextView attachment1Name, TextView attachment2Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.addAttachment1Button = addAttachment1Button;
    this.addAttachment2Button = addAttachment2Button;
    this.deleteAttachment1Button = deleteAttachment1Button;
    this.deleteAttachment2Button = deleteAttachment2Button;
    this.attachment1Image = attachment1Image;
    this.attachment2Image = attachment2Image;
    this.attachment1Name = attachment1Name;
    this.attachment2Name = attachment2Name;
  }

  /**
   * Each setter is implemented by the concrete subclass; the base class only declares it.
   */
  public abstract void setHasAttachment2(boolean hasAttachment2);

  public abstract void setHasAttachment1(boolean hasAttachment1);
}
