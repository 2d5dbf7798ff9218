/*
 * Holds the views of a screen with a refreshable list: an included header binding, a headline
 * container with title text, the list inside a pull-to-refresh container, and empty and footer
 * texts. A subclass passes the views to the constructor, which stores them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final TextView footerText;

  /**
   * A nested binding for an included layout; its own views are reached through it.
   */
  public final IconRowBinding header;

  public final LinearLayout headlineRoot;

  public final RecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleText;

  /**
   * The parameters follow the field order, and each is stored as given.
   */
  protected SwipeRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, TextView footerText, IconRowBinding header, LinearLayout headlineRoot,
      RecyclerView list, SwipeRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.header = header;
    this.headlineRoot = headlineRoot;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
