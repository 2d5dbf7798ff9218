/*
 * Holds direct references to every view of the bus tracking card layout and inflates that layout,
 * optionally into a parent group. Two boolean flags, expanded and highlighted, are pushed in
 * through abstract setters that a subclass implements to update the card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class BusTrackCardBinding extends ViewDataBinding {
  /**
   * State fields behind setExpanded and setHighlighted; nothing in this class reads or writes
   * them, so their values come only from a subclass.
   */
  protected boolean isExpanded;

  protected boolean isHighlighted;

  public final TextView busNumberText;

  public final TextView routeText;

  public final View divider;

  public final TextView stopText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView driverText;

  public final ConstraintLayout cardLayout;

  public final TextView etaText;

  public final TextView distanceText;

  public final TextView capacityText;

  public final TextView nameText;

  public final ImageView busIcon;

  public final ImageView arrowIcon;

  public final LinearLayout detailsLayout;

  public final LinearLayout footerLayout;

  public final TextView noteText;

  public final TextView countText;

  /**
   * Stores the eighteen views in the order they are passed; callers must keep exactly this
   * parameter order, since many share the TextView type and a swap would still compile but bind
   * the wrong view.
   */
  protected BusTrackCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busNumberText, TextView routeText, View divider, TextView stopText,
      TextView timeText, TextView statusText, TextView driverText, ConstraintLayout cardLayout,
      TextView etaText, TextView distanceText, TextView capacityText, TextView nameText,
      ImageView busIcon, ImageView arrowIcon, LinearLayout detailsLayout,
      LinearLayout footerLayout, TextView noteText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busNumberText = busNumberText;
    this.routeText = routeText;
    this.divider = divider;
    this.stopText = stopText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.driverText = driverText;
    this.cardLayout = cardLayout;
    this.etaText = etaText;
    this.distanceText = distanceText;
    this.capacityText = capacityText;
    this.nameText = nameText;
    this.busIcon = busIcon;
    this.arrowIcon = arrowIcon;
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
    this.countText = countText;
  }

  public abstract void setExpanded(boolean isExpanded);

  public abstract void setHighlighted(boolean isHighlighted);

  public static BusTrackCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusTrackCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the caller adds the
    // view itself, the form a RecyclerView adapter needs; with true the card is added to root at
    // once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bus_track_card_layout, root, attachToRoot, component);
  }
}
