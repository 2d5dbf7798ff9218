/*
 * Holds the views of a list item with a thumbnail, title, subtitle, separator and a nested
 * RecyclerView, with a selected flag passed in through an abstract setter implemented by a
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends ViewDataBinding {
  protected boolean isSelected;

  public final ImageView thumbImage;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  public final View separator;

  public final ConstraintLayout rootLayout;

  /**
   * Each argument is stored unchanged in its field, so a subclass must pass the views in this
   * exact order; the two TextViews are interchangeable by type.
   */
  protected RecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbImage, TextView titleText, RecyclerView recyclerView, TextView subtitleText,
      View separator, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.separator = separator;
    this.rootLayout = rootLayout;
  }

  public abstract void setSelected(boolean isSelected);
}
