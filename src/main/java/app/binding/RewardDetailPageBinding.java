/*
 * Holds the views of the reward detail page, which are two layout roots, images and several texts,
 * plus a selected variable. inflate builds the page layout through the default binding component
 * without attaching it, and a subclass supplies the views to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class RewardDetailPageBinding extends ViewDataBinding {
  public final ConstraintLayout cardRoot;

  public final ConstraintLayout rowRoot;

  public final ImageView badgeImage;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView footerText;

  public final TextView noteText;

  public final TextView statusChip;

  public final TextView timeText;

  /**
   * The three plain text views, textView, textView2 and textView3, are told apart only by their
   * position in the constructor.
   */
  public final TextView textView;

  public final ImageView iconImage;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * A Boolean object, so it may be null; no setter for it is declared here.
   */
  protected Boolean selected;

  /**
   * The parameters follow the field order, and each view is stored exactly as passed.
   */
  protected RewardDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardRoot, ConstraintLayout rowRoot, ImageView badgeImage,
      TextView amountText, TextView dateText, TextView footerText, TextView noteText,
      TextView statusChip, TextView timeText, TextView textView, ImageView iconImage,
      TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.rowRoot = rowRoot;
    this.badgeImage = badgeImage;
    this.amountText = amountText;
    this.dateText = dateText;
    this.footerText = footerText;
    this.noteText = noteText;
    this.statusChip = statusChip;
    this.timeText = timeText;
    this.textView = textView;
    this.iconImage = iconImage;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public static RewardDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardDetailPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must attach the root; the cast
    // holds for the binding class made for this layout.
    return (RewardDetailPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_detail_page, null, false, component);
  }
}
