/*
 * Abstract holder for a card panel with an included header row, two constraint layouts and three
 * text-and-icon pairs for title, subtitle and value. Its only variable, a nullable expanded flag,
 * is written through the abstract setExpanded, so a subclass decides how the flag reaches the
 * views. No inflate helper is declared in this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardPanelBinding extends ViewDataBinding {
  /**
   * Written through setExpanded, and null is allowed, so readers must treat null as a distinct,
   * unset case.
   */
  protected Boolean expanded;

  @NonNull
  public final IconRowBinding header;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView subtitleIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView valueIcon;

  protected CardPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconRowBinding header, ConstraintLayout contentLayout, ConstraintLayout cardLayout,
      TextView titleText, ImageView titleIcon, TextView subtitleText, ImageView subtitleIcon,
      TextView valueText, ImageView valueIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.contentLayout = contentLayout;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
    this.subtitleText = subtitleText;
    this.subtitleIcon = subtitleIcon;
    this.valueText = valueText;
    this.valueIcon = valueIcon;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);
}
