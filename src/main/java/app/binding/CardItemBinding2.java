/*
 * Holds references to the seven views of a card item layout, a title, icon, subtitle, value,
 * progress bar and footer, and binds no variables of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final CardView cardView;

  public final TextView subtitleText;

  public final TextView valueText;

  public final ProgressBar progressBar;

  public final TextView footerText;

  /**
   * Fields are assigned straight from the arguments, so a subclass must pass the views in this
   * order; the four TextViews are interchangeable by type.
   */
  protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, CardView cardView, TextView subtitleText,
      TextView valueText, ProgressBar progressBar, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.progressBar = progressBar;
    this.footerText = footerText;
  }
}
